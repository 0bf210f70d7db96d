/*
 * Decodes a player's per-level results reply: a uid, then a count and that many length-prefixed
 * entries of level, score and star values. These are stored in three parallel arrays that share
 * index i per entry. The constructor sets the P11 command and decodes immediately, so the getters
 * hold decoded data once construction returns.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class UserGameLevelAck extends AckBean {
	private short size;
	private long uid;
	private int[] gameLevelArry;
	private long[] scoreArry;
	private int[] starArry;
	
	private Response response;
	
	
	public UserGameLevelAck(Response response) {
		command = ProtocolDefine.P11_UserGameLevel;
		size = 0;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		uid = response.readLong();
		size = 0;
		size = response.readShort();
		// A count of zero or less leaves the arrays null, while uid has already been read and set.
		if(size>0)
		{
			gameLevelArry = new int[size];
			scoreArry = new long[size];
			starArry = new int[size];
			
			int i;
			for(i=0;i<size;i++)
			{
				// The entry end is TmpCurrPos + TmpArrayLen; with start 100 and length 20, reads
				// ending at 118 leave 2 bytes to skip, while reads ending at or past 120 skip
				// nothing.
				int TmpCurrPos = response.getCurrPos();
				int TmpArrayLen = response.readShort();
				
				gameLevelArry[i] = response.readInt();
				scoreArry[i] = response.readLong();
				starArry[i] = response.readInt();
			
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

	public int[] getGameLevelArry() {
		return gameLevelArry;
	}

	public void setGameLevelArry(int[] gameLevelArry) {
		this.gameLevelArry = gameLevelArry;
	}

	public long[] getScoreArry() {
		return scoreArry;
	}

	public void setScoreArry(long[] scoreArry) {
		this.scoreArry = scoreArry;
	}

	public int[] getStarArry() {
		return starArry;
	}

	public void setStarArry(int[] starArry) {
		this.starArry = starArry;
	}

	public short getArraySize()
	{
		return size;
	}
	
}
