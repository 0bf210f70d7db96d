/*
 * Builds and sends the heartbeat request, whose body holds only the command id. Both static
 * request methods create an instance and call encode at once. The shorter overload sends without
 * encryption by passing encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 心跳包请求 */

public class BeatDataReq extends RequestBean{
	public Request request;

	public  BeatDataReq()
	{
		command = ProtocolDefine.P200_BeatData;
	}
//心跳包请求
	public static   BeatDataReq request(Http http,boolean sync) 
	{
		return request(http,sync,false);
	}
	public static   BeatDataReq request(Http http,boolean sync,boolean encrypt)
	{
		 BeatDataReq req = new  BeatDataReq();
		req.encode(sync, http,encrypt);
		return req;
	}

	/**
	 * The Request built here is kept in the public request field, so a caller can reach it through
	 * the object that request returns.
	 */
	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		request.send(sync, http,encrypt);
	}
}
