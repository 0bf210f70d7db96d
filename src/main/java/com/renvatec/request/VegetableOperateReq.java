/*
 * Sends one vegetable operation for a user: the planting slot index, an operation type and an item
 * id, along with the uid. The static request methods copy each argument into its field and then
 * call encode, which writes them into a new Request and sends it. The shorter overload passes
 * encrypt as false.
 */
package com.renvatec.request;

import com.net.Http;
import com.net.Request;
import com.renvatec.ProtocolDefine;
import com.renvatec.RequestBean;


/** 用模运营种菜请求 */

public class VegetableOperateReq extends RequestBean{
	public Request request;

	public  VegetableOperateReq()
	{
		command = ProtocolDefine.P15_VegetableOperate;
	}
//用模运营种菜请求
	public static   VegetableOperateReq request(Http http,long uid,int index,int opType,int itemId,boolean sync) 
	{
		return request(http,uid,index,opType,itemId,sync,false);
	}
	/**
	 * Arguments go through the setters before encode because encode reads only the fields. The
	 * returned object keeps the built Request in its public request field.
	 */
	public static   VegetableOperateReq request(Http http,long uid,int index,int opType,int itemId,boolean sync,boolean encrypt)
	{
		 VegetableOperateReq req = new  VegetableOperateReq();
		req.setUid(uid);
		req.setIndex(index);
		req.setOpType(opType);
		req.setItemId(itemId);
		req.encode(sync, http,encrypt);
		return req;
	}

	public   void encode(boolean sync, Http http,boolean encrypt) 
	{
		request = Request.newRequest(command);
		// Body layout: uid as a long, then index, opType and itemId as ints. Swapping two of the
		// int writes would silently exchange their meanings, since all three have the same type.
		request.writeLong(uid);
		request.writeInt(index);
		request.writeInt(opType);
		request.writeInt(itemId);
		request.send(sync, http,encrypt);
	}
	//请求者id
	private  long uid;
	//种的位置
	private  int index;
	//1查看，2浇水，3收割
	private  int opType;
	//不同蔬菜标识 
	private  int itemId;
	//请求者id

	public  long getUid()
	{
		return uid;
	}
	public  void setUid(long v)
	{
		this.uid = v;
	}
	//种的位置

	public  int getIndex()
	{
		return index;
	}
	public  void setIndex(int v)
	{
		this.index = v;
	}
	//1查看，2浇水，3收割

	public  int getOpType()
	{
		return opType;
	}
	public  void setOpType(int v)
	{
		this.opType = v;
	}
	//不同蔬菜标识 

	public  int getItemId()
	{
		return itemId;
	}
	public  void setItemId(int v)
	{
		this.itemId = v;
	}
}
