/*
 * Decodes a list reply for one user: a uid, then a short count and that many length-prefixed
 * entries, each holding index, item id, status, time and a message string. The values land in five
 * parallel arrays that share index i per entry. The constructor sets the P16 command and calls
 * decode, so the arrays are filled once construction returns.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class VegetableListAck extends AckBean {
	private long uid;
	private short size;
	private int[] indexArry;
	private int[] itemIdArry;
	private int[] statusArry;
	private int[] timeArry;
	private String[] msgArry;
	
	private Response response;
	
	
	public VegetableListAck(Response response) {
		command = ProtocolDefine.P16_VegetableList;
		size = 0;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		uid = response.readLong();
		size = 0;
		size = response.readShort();
		// For a count of zero or less the arrays stay null; uid was read beforehand and keeps its
		// value.
		if(size>0)
		{
			indexArry = new int[size];
			itemIdArry = new int[size];
			statusArry = new int[size];
			timeArry = new int[size];
			msgArry = new String[size];
			
			int i;
			for(i=0;i<size;i++)
			{
				// The entry boundary is measured from before the length prefix: start 200 plus
				// length 30 gives an end of 230, so reads stopping at 226 cause a 4-byte skip, and
				// reads at or beyond 230 cause none.
				int TmpCurrPos = response.getCurrPos();
				int TmpArrayLen = response.readShort();
				
				indexArry[i] = response.readInt();
				itemIdArry[i] = response.readInt();
				statusArry[i] = response.readInt();
				timeArry[i] = response.readInt();
				msgArry[i] = response.readUTF();
				
				// skip any bytes of this entry not consumed above
				if((response.getCurrPos() != TmpCurrPos + TmpArrayLen) 
				                && (response.getCurrPos() < TmpCurrPos + TmpArrayLen))
				{
					int skip = TmpCurrPos + TmpArrayLen - response.getCurrPos();
					response.skipBytes(skip);
				}
			}
		}
		response.printLog();
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int[] getIndexArry() {
		return indexArry;
	}

	public void setIndexArry(int[] indexArry) {
		this.indexArry = indexArry;
	}

	public int[] getItemIdArry() {
		return itemIdArry;
	}

	public void setItemIdArry(int[] itemIdArry) {
		this.itemIdArry = itemIdArry;
	}

	public int[] getStatusArry() {
		return statusArry;
	}

	public void setStatusArry(int[] statusArry) {
		this.statusArry = statusArry;
	}

	public int[] getTimeArry() {
		return timeArry;
	}

	public void setTimeArry(int[] timeArry) {
		this.timeArry = timeArry;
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
