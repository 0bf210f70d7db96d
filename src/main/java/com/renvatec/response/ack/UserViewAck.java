/*
 * Decodes a single player's profile reply into plain fields as soon as the object is built. The
 * constructor sets the P10 command and calls decode, which reads uid, two strings, rank index,
 * score and game level in that fixed order.
 */
package com.renvatec.response.ack;

import com.net.Response;
import com.renvatec.AckBean;
import com.renvatec.ProtocolDefine;

public class UserViewAck extends AckBean {
	private long 	uid;
	private String	otherId;
	private String	name;
	private int		orderIndex;
	private long	orderScore;
	private int		gameLevel;
	
	private Response response;
	
	public UserViewAck(Response response)
	{
		command = ProtocolDefine.P10_UserView;
		this.response = response;
		decode();
	}

	@Override
	public void decode() {
		// These reads have no length prefix to realign on, so any added or reordered read must
		// match the sender's layout exactly, or every later value is misread.
		uid = response.readLong();
		otherId = response.readUTF();
		name = response.readUTF();
		orderIndex = response.readInt();
		orderScore = response.readLong();
		gameLevel = response.readInt();
		
		response.printLog();
	}

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public String getOtherId() {
		return otherId;
	}

	public void setOtherId(String otherId) {
		this.otherId = otherId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getOrderIndex() {
		return orderIndex;
	}

	public void setOrderIndex(int orderIndex) {
		this.orderIndex = orderIndex;
	}

	public long getOrderScore() {
		return orderScore;
	}

	public void setOrderScore(long orderScore) {
		this.orderScore = orderScore;
	}

	public int getGameLevel() {
		return gameLevel;
	}

	public void setGameLevel(int gameLevel) {
		this.gameLevel = gameLevel;
	}

}
