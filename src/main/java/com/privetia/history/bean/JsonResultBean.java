package com.privetia.history.bean;

/**
 * A server reply: rspcode (1 = done) and rspmsg.
 */
public class JsonResultBean {
	private int code;
	private String msg;

	public int getCode() { return code; }
	public void setCode(int code) { this.code = code; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
}
