package com.privetia.history.bean;

/**
 * Login reply: the account name (UID) and its points (UIntegarl).
 */
public class UserBean extends JsonResultBean {
	private String username;
	private int points;

	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public int getPoints() { return points; }
	public void setPoints(int points) { this.points = points; }
}
