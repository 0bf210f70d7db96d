package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;

/**
*
* 游戏心跳ack
*
*/

public class BeatDataAck extends AckBean {
	
	private Response response;
	
	public BeatDataAck(Response Response)
	{
		// Carries no payload, so decode reads nothing and only logs the response.
		command = 200;
		this.response = Response;
		decode();
	}

	@Override
	public void decode() {
		response.printLog();
	}

	
}
