/*
 * Heartbeat reply: the constructor sets the P200 command and decodes at once, and decode reads no
 * fields, only calling printLog.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

/**
*
* 游戏心跳ack
*
*/

public class BeatDataAck extends AckBean {
	
	private Response response;
	
	public BeatDataAck(Response response)
	{
		command = ProtocolDefine.P200_BeatData;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		response.printLog();
	}

	
}
