/*
 * Sends an operation on one user message, identified by its message id, with an operation type.
 * The static request methods set both fields, then call encode, which writes them into a new
 * Request and sends it. The shorter overload passes encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 处理用户消息请求 */

public class UserMessageOperateReq extends RequestBean{
	public Request request;

	public  UserMessageOperateReq()
	{
		command = ProtocolDefine.P13_UserMessageOperate;
	}
//处理用户消息请求
	public static   UserMessageOperateReq request(Http http,long mId,int opType,boolean sync) 
	{
		return request(http,mId,opType,sync,false);
	}
	public static   UserMessageOperateReq request(Http http,long mId,int opType,boolean sync,boolean encrypt)
	{
		 UserMessageOperateReq req = new  UserMessageOperateReq();
		req.setMId(mId);
		req.setOpType(opType);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		// mId goes first as a long and opType second as an int. This order is the body layout, so
		// swapping the writes changes how the body splits into its two values.
		request.writeLong(mId);
		request.writeInt(opType);
		request.send(sync, http,encrypt);
	}
	//消息ID
	private  long mId;
	//1读取，2删除本地
	private  int opType;
	//消息ID

	public  long getMId()
	{
		return mId;
	}
	public  void setMId(long v)
	{
		this.mId = v;
	}
	//1读取，2删除本地

	public  int getOpType()
	{
		return opType;
	}
	public  void setOpType(int v)
	{
		this.opType = v;
	}
}
