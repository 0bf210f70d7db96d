/*
 * Builds and sends the ranking request, whose body holds only the command id. Both static request
 * methods create an instance and call encode right away. The shorter overload sends without
 * encryption by passing encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 用户排行请求 */

public class TopListReq extends RequestBean{
	public Request request;

	public  TopListReq()
	{
		command = ProtocolDefine.P17_TopList;
	}
//用户排行请求
	public static   TopListReq request(Http http,boolean sync) 
	{
		return request(http,sync,false);
	}
	public static   TopListReq request(Http http,boolean sync,boolean encrypt)
	{
		 TopListReq req = new  TopListReq();
		req.encode(sync, http,encrypt);
		return req;
	}

	/**
	 * The built Request stays in the public request field of the returned object, so a caller can
	 * still reach it after the send.
	 */
	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		request.send(sync, http,encrypt);
	}
}
