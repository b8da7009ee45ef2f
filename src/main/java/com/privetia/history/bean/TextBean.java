package com.privetia.history.bean;

/**
 * One parsed line of a unit text: the part before the first "[" and the rest.
 */
public class TextBean {
	private String english, chinese;

	public String getEnglish() { return english; }
	public void setEnglish(String english) { this.english = english; }
	public String getChinese() { return chinese; }
	public void setChinese(String chinese) { this.chinese = chinese; }
}
