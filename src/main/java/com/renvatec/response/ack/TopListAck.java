/*
 * Decodes a ranking list reply into parallel arrays, one slot per entry, as soon as the object is
 * built. The constructor sets the P17 command and calls decode. decode reads a short entry count,
 * then for each entry a length prefix followed by uid, rank index, score and two strings. Index i
 * in every array refers to the same entry, and getArraySize reports the count.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class TopListAck extends AckBean {
	private short size;
	private long[] uidArry;
	private int[] orderIndexArry;
	private long[] orderScoreArry;
	private String[] otherIdArry;
	private String[] nameArry;
	
	private Response response;
	
	
	public TopListAck(Response response) {
		command = ProtocolDefine.P17_TopList;
		size = 0;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		// decode reads from the response's current position, so calling it a second time reads the
		// next bytes rather than this reply again.
		size = 0;
		size = response.readShort();
		// With a count of zero or less no arrays are allocated, so on a fresh object every array
		// getter returns null.
		if(size>0)
		{
			uidArry = new long[size];
			orderIndexArry = new int[size];
			orderScoreArry = new long[size];
			otherIdArry = new String[size];
			nameArry = new String[size];
			
			int i;
			for(i=0;i<size;i++)
			{
				// Position is taken before the length prefix, so the entry ends at TmpCurrPos +
				// TmpArrayLen; with start 10 and length 40, reads that stop at 44 leave 6 bytes to
				// skip, landing on 50.
				int TmpCurrPos = response.getCurrPos();
				int TmpArrayLen = response.readShort();
				
				uidArry[i] = response.readLong();
				orderIndexArry[i] = response.readInt();
				orderScoreArry[i] = response.readLong();
				otherIdArry[i] = response.readUTF();
				nameArry[i] = response.readUTF();
			
				// skip any bytes of this entry not consumed above
				if((response.getCurrPos() != TmpCurrPos + TmpArrayLen) 
				                && (response.getCurrPos() < TmpCurrPos + TmpArrayLen))
				{
					int skip = TmpCurrPos + TmpArrayLen - response.getCurrPos();
					// Skipping puts the next entry's length prefix at the right place when an
					// entry carries trailing bytes beyond the fields read here; if the reads went
					// past the end, nothing is rewound.
					response.skipBytes(skip);
				}
			}
		}
		response.printLog();
	}

	public long[] getUidArry() {
		return uidArry;
	}

	public void setUidArry(long[] uidArry) {
		this.uidArry = uidArry;
	}

	public int[] getOrderIndexArry() {
		return orderIndexArry;
	}

	public void setOrderIndexArry(int[] orderIndexArry) {
		this.orderIndexArry = orderIndexArry;
	}

	public long[] getOrderScoreArry() {
		return orderScoreArry;
	}

	public void setOrderScoreArry(long[] orderScoreArry) {
		this.orderScoreArry = orderScoreArry;
	}

	public String[] getOtherIdArry() {
		return otherIdArry;
	}

	public void setOtherIdArry(String[] otherIdArry) {
		this.otherIdArry = otherIdArry;
	}

	public String[] getNameArry() {
		return nameArry;
	}

	public void setNameArry(String[] nameArry) {
		this.nameArry = nameArry;
	}

	public short getArraySize()
	{
		return size;
	}
	
}
