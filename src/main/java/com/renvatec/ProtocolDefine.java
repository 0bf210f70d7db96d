/*
 * Holds the command ids shared by the request classes. Each request class stores one id in its
 * command field from its constructor and later passes it to Request.newRequest to start building
 * its message.
 */
package com.renvatec;

public class ProtocolDefine {

		public final static int P200_BeatData=200;//接收服务器心跳包
/**
 * The three negative codes differ from every positive command id in this class, so they can never
 * be mistaken for a request id.
 */
public final static int NET_ERROR=-3;//网络错误或者断线
public final static int HEAD_MESSAGE=-2;//P_HEAD_MESSAGE消息
public final static int COMMOM_MESSAGE =-1;//通用消息

//用户登陆请求
public final static int P1_UserLogin=1;
//用户注册请求
public final static int P2_UserRegister=2;
//请求获取用户信息
public final static int P10_UserView=10;
//用户闯关请求
public final static int P11_UserGameLevel=11;
//获取用户消息请求
public final static int P12_UserMessage=12;
//处理用户消息请求
public final static int P13_UserMessageOperate=13;
//帮忙请求
public final static int P14_FriendHelp=14;
//用模运营种菜请求
public final static int P15_VegetableOperate=15;
//请求所有种的菜信息
public final static int P16_VegetableList=16;
//请求排行榜信息
public final static int P17_TopList=17;




		
}
