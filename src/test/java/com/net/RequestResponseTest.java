/*
 * Checks Request's encoding against Response's decoding without a network. frame turns a request
 * into one frame and a Response, and the tests then read the fields back and inspect the write
 * trace, the timeout flag and how TopListAck steps through list entries.
 */
package com.net;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.Test;

import com.renvatec.response.ack.TopListAck;

public class RequestResponseTest {

    /** Frames the request as Http posts it and reads the frame back as Http does. */
    private static Response frame(Request request, int count) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        request.writeTo(new DataOutputStream(bytes), count);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        // The count byte comes first. What follows is one frame holding the protocol ID byte and
        // the fields, and that frame must use up the whole output.
        assertEquals(count, in.readByte());
        byte[] frame = new byte[in.readShort()];
        in.readFully(frame);
        assertEquals(0, in.available());
        return new Response(frame[0] & 0xFF, Arrays.copyOfRange(frame, 1, frame.length));
    }

    @Test
    public void responseReadsBackWhatRequestWrites() throws Exception {
        Request request = Request.newRequest(200).writeLong(7).writeUTF("菜bob").writeShort(-5).writeInt(9);
        Response response = frame(request, 3);
        // writeTo registers the request in the static Http.blocks under its count as a string;
        // removing it here keeps it out of the shared table.
        assertSame(request, Http.blocks.remove("3"));
        assertEquals(200, response.getProtocolID());
        assertEquals(7, response.readLong());
        assertEquals(8, response.getCurrPos());
        assertEquals("菜bob", response.readUTF());
        // a short char count, then two bytes per char
        assertEquals(8 + 2 + 4 * 2, response.getCurrPos());
        assertEquals(-5, response.readShort());
        assertEquals(9, response.readInt());
        assertEquals("接收协议[MSG][200]Read:[Long]7[UTF]菜bob[Short]-5[Int]9", response.sb.toString());
    }

    @Test
    public void traceMarksOverflowingBytesAndShorts() {
        // 300 and 70000 lie outside the byte and short ranges and are marked OverFlow in the
        // trace. -128 and -32768 are the lowest in-range values and are not marked.
        Request request = Request.newRequest(1).writeByte(300).writeByte(-128).writeShort(70000).writeShort(-32768);
        assertEquals("发送协议[MSG][1]Write:[Byte][OverFlow]300[Byte]-128[Short][OverFlow]70000[Short]-32768",
                request.sb.toString());
    }

    @Test
    public void checkTimeOutCountsFromTheSend() {
        Request request = Request.newRequest(10);
        // never sent: overdue, and reported once
        assertTrue(request.checkTimeOut());
        assertFalse(request.checkTimeOut());
        request.sendOtherNet(false);
        assertFalse(request.checkTimeOut());
    }

    @Test
    public void listAckStepsOverTheRestOfALongerEntry() throws Exception {
        // entry 1 carries four bytes more than TopListAck reads; entry 2 must still decode
        Request request = Request.newRequest(17).writeShort(2)
                .writeShort(2 + 8 + 4 + 8 + 4 + 4 + 4).writeLong(5).writeInt(1).writeLong(90).writeUTF("a").writeUTF("b").writeInt(-1)
                .writeShort(2 + 8 + 4 + 8 + 4 + 4).writeLong(6).writeInt(2).writeLong(80).writeUTF("c").writeUTF("d");
        // Entry 1's length short says 34 bytes: 2 for the short itself, 8 uid, 4 index, 8 score,
        // two one-char strings of 4 bytes each, and 4 for the extra int. Entry 2 decoding as uid 6
        // shows that the ack skips by this length, not by the fields it reads.
        TopListAck ack = new TopListAck(frame(request, 4));
        assertEquals(2, ack.getArraySize());
        assertArrayEquals(new long[] {5, 6}, ack.getUidArry());
        assertArrayEquals(new long[] {90, 80}, ack.getOrderScoreArry());
        assertArrayEquals(new String[] {"b", "d"}, ack.getNameArry());
    }
}
