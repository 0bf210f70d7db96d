package com.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * One answer frame of the server: its protocol ID and the payload that the matching ack reads, in
 * the layout Request writes.
 */
public class Response {

    private final int protocolID;
    private final int length;
    private final ByteArrayInputStream bais;
    private final DataInputStream in;

    public Response(int protocolID, byte[] data){
        this.protocolID = protocolID;
        this.length = data.length;
        this.bais = new ByteArrayInputStream(data);
        this.in = new DataInputStream(bais);
        // sb is set by its field initializer, which runs before this body even though it is
        // written further down.
        sb.append("接收协议[MSG]["+protocolID+"]Read:");
    }

    public int getProtocolID() {
        return protocolID;
    }

    /**
     * Bytes of the payload read or skipped so far.
     */
    public int getCurrPos() {
        // For example, after one readLong this is 8.
        return length - bais.available();
    }

    public void skipBytes(int n) {
        try {
            in.skipBytes(n);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public short readShort() {
        short s = 0;
        try {
            // Past the end of the payload, each read prints the stack trace and returns 0, and the
            // trace records that 0.
            s = in.readShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
        print("Short", String.valueOf(s));
        return s;
    }

    public int readInt() {
        int i = 0;
        try {
            i = in.readInt();
        } catch (IOException e) {
            e.printStackTrace();
        }
        print("Int", String.valueOf(i));
        return i;
    }

    public long readLong() {
        long l = 0;
        try {
            l = in.readLong();
        } catch (IOException e) {
            e.printStackTrace();
        }
        print("Long", String.valueOf(l));
        return l;
    }

    /**
     * Reads a short character count followed by two bytes per char, as Request.writeUTF writes.
     */
    public String readUTF() {
        StringBuffer str = new StringBuffer();
        try {
            // This is a char count, not the modified UTF-8 of DataInputStream.readUTF, so "菜bob"
            // takes 2 + 4 * 2 bytes. A negative count gives an empty string.
            int len = in.readShort();
            for (int i = 0; i < len; i++) {
                str.append(in.readChar());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        print("UTF", str.toString());
        return str.toString();
    }

    /**
     * Accumulates a readable trace of every value read, printed by printLog.
     */
    StringBuffer sb = new StringBuffer();
    private void print(String str, String value) {
        sb.append("["+str+"]"+value);
    }

    public void printLog() {
        Http.debug(sb.toString());
    }
}
