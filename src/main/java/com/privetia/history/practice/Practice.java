package com.privetia.history.practice;

import android.content.Context;

/**
 * One question of the practice table. answerIndex is 0 to 3 (A to D); option3/option4 may be "".
 */
public class Practice {

	private int id;
	private int termIndex;
	private int unitIndex;
	private String question;
	private String option1;
	private String option2;
	private String option3;
	private String option4;
	private int answerIndex;
	private String explain;
	private int error;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTermIndex(int termIndex) {
		this.termIndex = termIndex;
	}

	public void setUnitIndex(int unitIndex) {
		this.unitIndex = unitIndex;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getOption1() {
		return option1;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public String getOption2() {
		return option2;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public String getOption3() {
		return option3;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public String getOption4() {
		return option4;
	}

	public void setOption4(String option4) {
		this.option4 = option4;
	}

	public int getAnswerIndex() {
		return answerIndex;
	}

	public void setAnswerIndex(int answerIndex) {
		this.answerIndex = answerIndex;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public void setError(int error) {
		this.error = error;
	}

	/**
	 * The text of the right option, or null when answerIndex is outside 0 to 3 or the option is
	 * unset (as on a new Practice); it never throws.
	 */
	public String getOptionRight(Context context) {
		String[] options = { option1, option2, option3, option4 };
		return answerIndex >= 0 && answerIndex < options.length ? options[answerIndex] : null;
	}
}
