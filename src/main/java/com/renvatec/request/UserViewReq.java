/*
 * Sends a request to view user information, carrying the requester's id and a string id of another
 * user. The static request methods set both fields and call encode, which writes them into a new
 * Request and sends it. The shorter overload passes encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 请求获取用户信息 */

public class UserViewReq extends RequestBean{
	public Request request;

	public  UserViewReq()
	{
		command = ProtocolDefine.P10_UserView;
	}
//请求获取用户信息
	public static   UserViewReq request(Http http,long uid,String otherId,boolean sync) 
	{
		return request(http,uid,otherId,sync,false);
	}
	public static   UserViewReq request(Http http,long uid,String otherId,boolean sync,boolean encrypt)
	{
		 UserViewReq req = new  UserViewReq();
		req.setUid(uid);
		req.setOtherId(otherId);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		// uid is written as a long, followed by otherId as a string. The field comment speaks of
		// non-zero, but otherId is a String here, so it is written as text.
		request.writeLong(uid);
		request.writeUTF(otherId);
		request.send(sync, http,encrypt);
	}
	//请求者id
	private  long uid;
	//非零时查看其他人的话
	private  String otherId;
	//请求者id

	public  long getUid()
	{
		return uid;
	}
	public  void setUid(long v)
	{
		this.uid = v;
	}
	//非零时查看其他人的话

	public  String getOtherId()
	{
		return otherId;
	}
	public  void setOtherId(String v)
	{
		this.otherId = v;
	}
}
