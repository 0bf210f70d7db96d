/*
 * Sends the request for all vegetables a user has planted, carrying only the requester's uid. The
 * static request methods set uid and then encode, which builds and sends the Request. The shorter
 * overload passes encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 请求所有种的菜信息 */

public class VegetableListReq extends RequestBean{
	public Request request;

	public  VegetableListReq()
	{
		command = ProtocolDefine.P16_VegetableList;
	}
//请求所有种的菜信息
	public static   VegetableListReq request(Http http,long uid,boolean sync) 
	{
		return request(http,uid,sync,false);
	}
	public static   VegetableListReq request(Http http,long uid,boolean sync,boolean encrypt)
	{
		 VegetableListReq req = new  VegetableListReq();
		req.setUid(uid);
		req.encode(sync, http,encrypt);
		return req;
	}

	/**
	 * The body is the single long uid written after the command id, and the Request stays
	 * reachable through the public request field.
	 */
	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		request.writeLong(uid);
		request.send(sync, http,encrypt);
	}
	//请求者id
	private  long uid;
	//请求者id

	public  long getUid()
	{
		return uid;
	}
	public  void setUid(long v)
	{
		this.uid = v;
	}
}
