/*
 * Builds and sends the request that fetches a user's messages; its body holds only the command id.
 * Both static request methods create an instance and encode it at once. The shorter overload
 * passes encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 获取用户消息请求 */

public class UserMessageReq extends RequestBean{
	public Request request;

	public  UserMessageReq()
	{
		command = ProtocolDefine.P12_UserMessage;
	}
//获取用户消息请求
	public static   UserMessageReq request(Http http,boolean sync) 
	{
		return request(http,sync,false);
	}
	public static   UserMessageReq request(Http http,boolean sync,boolean encrypt)
	{
		 UserMessageReq req = new  UserMessageReq();
		req.encode(sync, http,encrypt);
		return req;
	}

	/**
	 * The built Request is kept in the public request field of the object that request returns.
	 */
	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		request.send(sync, http,encrypt);
	}
}
