/*
 * Decodes the friend-help reply as soon as it is built: the constructor sets the P14 command,
 * keeps the response and calls decode, which reads fid, time and type in that order and then calls
 * printLog.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class FriendHelpAck extends AckBean {
	private Response response;
	private long fid;
	private int time;
	private long type;
	
	public FriendHelpAck(Response response)
	{
		command = ProtocolDefine.P14_FriendHelp;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		// The reads are positional, so swapping two of them shifts every later field.
		fid = response.readLong();
		time = response.readInt();
		type = response.readLong();
		response.printLog();
	}

	public long getFid() {
		return fid;
	}

	public void setFid(long fid) {
		this.fid = fid;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}
	
}
