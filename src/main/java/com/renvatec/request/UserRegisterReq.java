/*
 * Sends a registration request carrying a user name, a password, another name, a language code and
 * a version string. It encodes the same fields in the same order as the login request, and only
 * the command id differs. The static request methods fill the fields, call encode and return the
 * object. The shorter overload sends with encrypt false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 用户注册请求 */

public class UserRegisterReq extends RequestBean{
	public Request request;

	public  UserRegisterReq()
	{
		command = ProtocolDefine.P2_UserRegister;
	}
//用户注册请求
	public static   UserRegisterReq request(Http http,String userName,String passwd,String otherName,int lang,String version,boolean sync) 
	{
		return request(http,userName,passwd,otherName,lang,version,sync,false);
	}
	/**
	 * The setters must run before encode, because encode reads the fields and not the arguments.
	 */
	public static   UserRegisterReq request(Http http,String userName,String passwd,String otherName,int lang,String version,boolean sync,boolean encrypt)
	{
		 UserRegisterReq req = new  UserRegisterReq();
		req.setUserName(userName);
		req.setPasswd(passwd);
		req.setOtherName(otherName);
		req.setLang(lang);
		req.setVersion(version);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		// The request's sync flag is forced to false here, independent of the sync argument that
		// send still receives.
		request.setSync(false);
		// Body layout: userName, passwd and otherName as strings, lang as an int, then version as
		// a string. Changing this order changes which value occupies each position in the message.
		request.writeUTF(userName);
		request.writeUTF(passwd);
		request.writeUTF(otherName);
		request.writeInt(lang);
		request.writeUTF(version);
		request.send(sync, http,encrypt);
	}
	//字符
	private  String userName;
	//字符
	private  String passwd;
	//字符
	private  String otherName;
	//当前是哪种语言，1中文，2俄文 
	private  int lang;
	//当前的版本 
	private  String version;
	//字符

	public  String getUserName()
	{
		return userName;
	}
	public  void setUserName(String v)
	{
		this.userName = v;
	}
	//字符

	public  String getPasswd()
	{
		return passwd;
	}
	public  void setPasswd(String v)
	{
		this.passwd = v;
	}
	//字符

	public  String getOtherName()
	{
		return otherName;
	}
	public  void setOtherName(String v)
	{
		this.otherName = v;
	}
	//当前是哪种语言，1中文，2俄文 

	public  int getLang()
	{
		return lang;
	}
	public  void setLang(int v)
	{
		this.lang = v;
	}
	//当前的版本 

	public  String getVersion()
	{
		return version;
	}
	public  void setVersion(String v)
	{
		this.version = v;
	}
}
