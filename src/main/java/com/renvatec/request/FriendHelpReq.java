/*
 * Sends a help request that carries a friend id and an operation type. The static request methods
 * set both fields first and then call encode, which builds the Request from command and sends it.
 * The shorter overload passes encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 帮忙请求 */

public class FriendHelpReq extends RequestBean{
	public Request request;

	public  FriendHelpReq()
	{
		command = ProtocolDefine.P14_FriendHelp;
	}
//帮忙请求
	public static   FriendHelpReq request(Http http,long fid,int opType,boolean sync) 
	{
		return request(http,fid,opType,sync,false);
	}
	public static   FriendHelpReq request(Http http,long fid,int opType,boolean sync,boolean encrypt)
	{
		 FriendHelpReq req = new  FriendHelpReq();
		req.setFid(fid);
		req.setOpType(opType);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		// Writes fid as a long and then opType as an int. This order is the layout of the message
		// body, so swapping these writes changes what each position holds.
		request = Request.newRequest(command);
		request.writeLong(fid);
		request.writeInt(opType);
		request.send(sync, http,encrypt);
	}
	//好友Id
	private  long fid;
	//1本人释放，2朋友帮忙
	private  int opType;
	//好友Id

	public  long getFid()
	{
		return fid;
	}
	public  void setFid(long v)
	{
		this.fid = v;
	}
	//1本人释放，2朋友帮忙

	public  int getOpType()
	{
		return opType;
	}
	public  void setOpType(int v)
	{
		this.opType = v;
	}
}
