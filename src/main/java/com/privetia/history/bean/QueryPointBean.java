package com.privetia.history.bean;

/**
 * Points reply: the account's total points after the call.
 */
public class QueryPointBean extends JsonResultBean {
	private int countPoints;

	public int getCountPoints() { return countPoints; }
	public void setCountPoints(int countPoints) { this.countPoints = countPoints; }
}
