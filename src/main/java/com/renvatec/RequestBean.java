package com.renvatec;

/**
 * Base for request classes; subclasses set command in their constructors and write it as the
 * protocol ID of each request they encode.
 */
public class RequestBean {
	//消息ID
	protected int command;
}
