/*
 * Mutable value object filled field by field through setters, with no constructor logic,
 * validation or equality, so two copies of one row are distinct objects.
 */
package com.privetia.history.model;

/**
 * One row of table book in highteach_book.db.
 */
public class Book {
	/**
	 * Unset int fields stay 0 and unset strings stay null, so readers must allow for both when a
	 * column was never copied in.
	 */
	private int key, term, unit, tag, bookversion;
	private String english, chinese, topmenu;

	public void setKey(int key) { this.key = key; }
	public int getTerm() { return term; }
	public void setTerm(int term) { this.term = term; }
	public int getUnit() { return unit; }
	public void setUnit(int unit) { this.unit = unit; }
	public int getTag() { return tag; }
	public void setTag(int tag) { this.tag = tag; }
	public String getEnglish() { return english; }
	public void setEnglish(String english) { this.english = english; }
	public String getChinese() { return chinese; }
	public void setChinese(String chinese) { this.chinese = chinese; }
	public String getTopmenu() { return topmenu; }
	public void setTopmenu(String topmenu) { this.topmenu = topmenu; }
	public int getBookversion() { return bookversion; }
	public void setBookversion(int bookversion) { this.bookversion = bookversion; }
}
