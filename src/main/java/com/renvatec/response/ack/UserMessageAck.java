/*
 * Decodes a message-list reply into five parallel arrays, where index i across mIdArry,
 * fromIdArry, typeArry, statusArry and msgArry describes one message. The constructor sets the P12
 * command and runs decode right away. decode reads a short count, then for each message a length
 * prefix followed by two longs, two ints and a string, and finally calls printLog.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class UserMessageAck extends AckBean {
	private short size;
	private long[] mIdArry;
	private long[] fromIdArry;
	private int[] typeArry;
	private int[] statusArry;
	private String[] msgArry;
	
	private Response response;
	
	
	public UserMessageAck(Response response) {
		command = ProtocolDefine.P12_UserMessage;
		size = 0;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		size = 0;
		size = response.readShort();
		// No arrays are built for a count of zero or less, so the array getters return null and
		// getArraySize returns that count.
		if(size>0)
		{
			mIdArry = new long[size];
			fromIdArry = new long[size];
			typeArry = new int[size];
			statusArry = new int[size];
			msgArry = new String[size];
			
			int i;
			for(i=0;i<size;i++)
			{
				int TmpCurrPos = response.getCurrPos();
				int TmpArrayLen = response.readShort();
				
				mIdArry[i] = response.readLong();
				fromIdArry[i] = response.readLong();
				typeArry[i] = response.readInt();
				statusArry[i] = response.readInt();
				msgArry[i] = response.readUTF();
				
				// skip any bytes of this entry not consumed above
				if((response.getCurrPos() != TmpCurrPos + TmpArrayLen) 
				                && (response.getCurrPos() < TmpCurrPos + TmpArrayLen))
				{
					int skip = TmpCurrPos + TmpArrayLen - response.getCurrPos();
					// Moves past the message's unread trailing bytes so the next length prefix is
					// read from the right place; for example, an end of 80 with the position at 74
					// skips 6.
					response.skipBytes(skip);
				}
			}
		}
		response.printLog();
	}

	public long[] getMIdArry() {
		return mIdArry;
	}

	public void setMIdArry(long[] mIdArry) {
		this.mIdArry = mIdArry;
	}

	public long[] getFromIdArry() {
		return fromIdArry;
	}

	public void setFromIdArry(long[] fromIdArry) {
		this.fromIdArry = fromIdArry;
	}

	public int[] getTypeArry() {
		return typeArry;
	}

	public void setTypeArry(int[] typeArry) {
		this.typeArry = typeArry;
	}

	public int[] getStatusArry() {
		return statusArry;
	}

	public void setStatusArry(int[] statusArry) {
		this.statusArry = statusArry;
	}

	public String[] getMsgArry() {
		return msgArry;
	}

	public void setMsgArry(String[] msgArry) {
		this.msgArry = msgArry;
	}

	public short getArraySize()
	{
		return size;
	}
	
}
