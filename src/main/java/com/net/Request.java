/*
 * Builds one binary message in memory, beginning with the protocol ID as a single byte, through
 * chained write methods that also append each value to a text trace. writeTo and writeToHttp
 * register the request in Http.blocks under the count as a string key, then copy the bytes to a
 * stream. send passes the request to Http.sendMessage and starts the timeout clock only if that
 * returns true. checkTimeOut then reports expiry at most once per send.
 */
package com.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Request {

    ByteArrayOutputStream baos;
    DataOutputStream out;

    public static Request newRequest(int protocolID){
        return new Request(protocolID);
    }

    private Request(int protocolID){
        this.baos = new ByteArrayOutputStream();
        this.out = new DataOutputStream(baos);
        this.protocolID = protocolID;
        try {
            out.writeByte(protocolID);
        } catch (IOException e) {
            e.printStackTrace();
        }
        sb.append("发送协议[MSG]["+protocolID+"]Write:");
    }
    
    /**
     * Frames the payload as a count byte, a two-byte length and the bytes, then empties the buffer
     * so the request cannot be framed twice with the same data.
     */
    public void writeTo(DataOutputStream dos, int count) throws IOException{
    	Http.blocks.put(String.valueOf(count),this);
        dos.writeByte(count);
        dos.writeShort(baos.size());
        dos.write(baos.toByteArray(), 0, baos.size());        
        dos.flush();
        baos.reset();
    }

    int getHttpSize(){
        // Four less than the buffered byte count, so this is negative until four bytes are
        // buffered: with only the protocol byte it is -3.
        return baos.size()-4;
    }

    /**
     * Writes the raw buffer with no count or length prefix and leaves it intact, unlike writeTo.
     */
    public void writeToHttp(DataOutputStream dos, int count) throws IOException{
    	Http.blocks.put(String.valueOf(count),this);
        byte[] data = baos.toByteArray();
        dos.write(data, 0, data.length);
    }

    public final int protocolID;
    /**
     * Thirty seconds, in milliseconds.
     */
    private final long timeOut = 30 * 1000;
    private long sendTime;
    void initTimeOut(){
        checked = false;
        sendTime = System.currentTimeMillis();
    }

    public final void send(boolean block, Http http, boolean cache){
        this.block = block;
        if(http.sendMessage(this, block, cache)){
            initTimeOut();
        }
        // The trace is closed and logged with the block flag whether or not sendMessage accepted
        // the request.
        print("Close", "");
        Http.debug(sb.toString()+block);
	}

    public final void sendOtherNet(boolean block){
        this.block = block;
        // Starts the timeout clock unconditionally, without calling Http.
        initTimeOut();
        print("Close", "");
        Http.debug(sb.toString()+block);
    }

    public boolean block;

    public final Request writeBoolean(boolean b){
        print("Boolean", String.valueOf(b));
        try {
            out.writeBoolean(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request writeByte(int byt){
        // Out-of-range values are only marked in the trace. DataOutputStream keeps the low eight
        // bits, so 300 is sent as 44.
        print("Byte", (byt >= Byte.MIN_VALUE && byt <= Byte.MAX_VALUE) ? String.valueOf(byt) : "[OverFlow]" + byt);
        try {
            out.writeByte(byt);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request writeShort(int s){
        // As with writeByte, 70000 is logged as overflow and sent as 4464.
        print("Short", s >= Short.MIN_VALUE && s <= Short.MAX_VALUE ? String.valueOf(s) : "[OverFlow]" + s);
        try {
            out.writeShort(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request writeInt(int i){
        print("Int", String.valueOf(i));
        try {
            out.writeInt(i);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request writeLong(long l){
        print("Long", String.valueOf(l));
        try {
            out.writeLong(l);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    public final Request writeUTF(String str) {
        print("UTF", str);
        try {
            // Length is the char count, then two bytes per char, so "abc" takes 8 bytes.
            out.writeShort(str.length());
            out.writeChars(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request write(byte[] b) {
        print("ByteArray", "len="+b.length);
        try {
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }
    public final Request write(byte[] b,int offset,int len) {
        print("ByteArray", "len="+len);
        try {
            out.write(b, offset, len);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Collects every written value for the debug line printed on send.
     */
    StringBuffer sb = new StringBuffer();
    private void print(String str, String value) {
        sb.append("["+str+"]"+value);
    }

    private boolean checked;
    /**
     * Returns true at most once until initTimeOut clears the flag, once more than timeOut has
     * passed since the send.
     */
    public boolean checkTimeOut() {
        if(checked) {
            return false;
        }
        // With sendTime 1000, a call at 31001 gives 30001 > 30000, so it returns true.
        checked = System.currentTimeMillis() - sendTime > timeOut;
        return checked;
    }
    protected boolean sync = true;
	public boolean hasResponse = false;
    /**
     * Always 0 here.
     */
    public int size() {
    	return 0;
    }
	public void setSync(boolean isSync) {
		sync = isSync;
	}
}
