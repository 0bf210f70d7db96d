/*
 * Decodes the reply to a single-item operation: the constructor sets the P15 command and calls
 * decode. decode reads an int result, then uid, index, item id, status, time and a message string,
 * in that order. All fields are filled by the time construction returns, and the setters only
 * overwrite these decoded values.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class VegetableOperateAck extends AckBean {
	private Response response;
	private int result;
	private long uid;
	private int index;
	private int itemId;
	private int status;
	private int time;
	private String msg;
	
	public VegetableOperateAck(Response response) {
		command = ProtocolDefine.P15_VegetableOperate;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		// result comes first on the wire, ahead of uid, while the list reply begins with uid.
		result = response.readInt();
		uid = response.readLong();
		index = response.readInt();
		itemId = response.readInt();
		status = response.readInt();
		time = response.readInt();
		msg = response.readUTF();
		response.printLog();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
}
