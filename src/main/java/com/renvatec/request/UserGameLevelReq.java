/*
 * Sends a level attempt carrying a user id, operation type, level number, score and star count.
 * The static request methods copy their arguments into the fields, then call encode, which writes
 * those fields into a new Request and sends it with the given sync and encrypt flags. The shorter
 * overload fixes encrypt at false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 用户闯关请求 */

public class UserGameLevelReq extends RequestBean{
	public Request request;

	public  UserGameLevelReq()
	{
		command = ProtocolDefine.P11_UserGameLevel;
	}
//用户闯关请求
	public static   UserGameLevelReq request(Http http,long uid,int opType,int gameLevel,long score,int star,boolean sync) 
	{
		return request(http,uid,opType,gameLevel,score,star,sync,false);
	}
	/**
	 * The setters must run before encode, because encode reads the fields rather than the method
	 * arguments. The returned object keeps the built Request in its public request field.
	 */
	public static   UserGameLevelReq request(Http http,long uid,int opType,int gameLevel,long score,int star,boolean sync,boolean encrypt)
	{
		 UserGameLevelReq req = new  UserGameLevelReq();
		req.setUid(uid);
		req.setOpType(opType);
		req.setGameLevel(gameLevel);
		req.setScore(score);
		req.setStar(star);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		// Write order is the body layout: uid as a long, opType as an int, gameLevel as an int,
		// score as a long, then star as an int. Reordering these writes or changing a write's type
		// shifts every field that follows.
		request = Request.newRequest(command);
		request.writeLong(uid);
		request.writeInt(opType);
		request.writeInt(gameLevel);
		request.writeLong(score);
		request.writeInt(star);
		request.send(sync, http,encrypt);
	}
	//用户ID
	private  long uid;
	//1读取  2 写入 
	private  int opType;
	//当前的游戏的关卡数
	private  int gameLevel;
	//当前分数 
	private  long score;
	//星级 
	private  int star;
	//用户ID

	public  long getUid()
	{
		return uid;
	}
	public  void setUid(long v)
	{
		this.uid = v;
	}
	//1读取  2 写入 

	public  int getOpType()
	{
		return opType;
	}
	public  void setOpType(int v)
	{
		this.opType = v;
	}
	//当前的游戏的关卡数

	public  int getGameLevel()
	{
		return gameLevel;
	}
	public  void setGameLevel(int v)
	{
		this.gameLevel = v;
	}
	//当前分数 

	public  long getScore()
	{
		return score;
	}
	public  void setScore(long v)
	{
		this.score = v;
	}
	//星级 

	public  int getStar()
	{
		return star;
	}
	public  void setStar(int v)
	{
		this.star = v;
	}
}
