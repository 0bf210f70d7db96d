/*
 * Decodes the reply to an action on one message: the constructor sets the P13 command and calls
 * decode, which reads the message id mId, then an int status, and calls printLog.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class UserMessageOperateAck extends AckBean {
	private Response response;
	private long mId;
	private int status;
	
	public UserMessageOperateAck(Response response) {
		command = ProtocolDefine.P13_UserMessageOperate;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		mId = response.readLong();
		status = response.readInt();
		response.printLog();
	}

	public long getMId() {
		return mId;
	}

	public void setMId(long mId) {
		this.mId = mId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	
	
}
