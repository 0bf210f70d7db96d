/*
 * Base for acknowledgement objects: subclasses override decode to parse a response's content and
 * handle to act on it, with command identifying which message it is.
 */
package com.renvatec;

public class AckBean {
	//消息ID
	protected int command;
	//子类解析response的内容，默认没有内容可解析
	public void decode()
	{
	}

	//指定handle方法来处理ack，否则默认只是打印消息ID
	public void handle()
	{
		System.out.println("protocol not exit id=" + command);
	}

	public int getCommand() {
		return command;
	}

	public void setCommand(int command) {
		this.command = command;
	}
}
