/*
 * Reads and updates practice questions stored in two SQLite databases: a main question database
 * opened by open and an error-book database opened by openErrorDb. Both unit queries build a
 * term/unit condition and share queryPractice, which turns each row of the practice table into a
 * Practice. Text columns pass through removeAndDecode, which URL-decodes and then lowers each char
 * by one. Option columns also go through getOption to strip an A./B./C./D. label.
 * addSecretAndEncode applies the reverse steps, and open or openErrorDb must run before the
 * matching query or update.
 */
package com.privetia.history.practice;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

public class DataPracticeHelper {

	/**
	 * Main question database; it stays null on a fresh helper if open fails, which makes
	 * queryPracticeUnit return null.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;
	private SQLiteDatabase errorSQLiteDatabase = null;
	private Context mContext = null;

	public DataPracticeHelper() {
	}

	/**
	 * 打开数据库
	 * 
	 * @throws SQLException
	 */
	public void open(Context context) throws SQLException {
		// The main database lives under the package store path; if opening throws, an existing
		// file at that path is deleted and the connection field keeps its previous value.
		String dbPath = CommonUtil.getPackageStorePath(context)
				+ "/history2_3_02.db";
		File dbFile = new File(dbPath);
		mContext = context;
		try {
			mSQLiteDatabase = SQLiteDatabase.openDatabase(dbPath, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
			if (dbFile.exists())
				dbFile.delete();
		}
	}

	/**
	 * 打开数据库
	 * 
	 * @throws SQLException
	 */
	public void openErrorDb(Context context) throws SQLException {
		File dbFile = new File(Constant.WORDS_DIR_PATH + "/word_error.db");
		mContext = context;
		// Failures are swallowed, so errorSQLiteDatabase stays null and queryPracticeError returns
		// null.
		try {
			errorSQLiteDatabase = SQLiteDatabase.openDatabase(
					Constant.WORDS_DIR_PATH + "/word_error.db", null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (Exception e) {
		}

	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		if (mSQLiteDatabase != null) {
			mSQLiteDatabase.close();
		}
		if (errorSQLiteDatabase != null) {
			errorSQLiteDatabase.close();
		}

	}

	/**
	 * 查询某一个单元的所有题目
	 * 
	 * @param term
	 * @param unit
	 */
	public ArrayList<Practice> queryPracticeUnit(int term, int unit) {
		if(mSQLiteDatabase==null){
			return null;
		}
		// Built by concatenation, e.g. term 2 and unit 1 give "term=2 and unit=1"; the ints need
		// no quoting.
		String condition = "term=" + term + " and unit=" + unit;
		return queryPractice(mSQLiteDatabase, condition);
	}

	/**
	 * 查询错题本
	 * 
	 * @param term
	 * @param unit
	 */
	public ArrayList<Practice> queryPracticeError(int term, int unit) {
		if(errorSQLiteDatabase==null){
			return null;
		}
		String condition = "term=" + term + " and unit=" + unit;
		return queryPractice(errorSQLiteDatabase, condition);
	}

	/**
	 * 
	 * 查询所有题目
	 * 
	 * @param db
	 *            数据库
	 * @param condition
	 *            查询条件，如 term = 2 and unit = 1
	 */
	public ArrayList<Practice> queryPractice(SQLiteDatabase db,
			String condition) {
		ArrayList<Practice> practiceList = new ArrayList<Practice>();
		// distinct=true drops duplicate rows over the eleven selected columns, and with no order
		// or limit every match is read in the order SQLite returns it.
		Cursor cursor = db.query(true, "practice",
				new String[] { "_id", "term",
						"unit", "question",
						"option1", "option2",
						"option3", "option4",
						"answer", "explain",
						"error" }, condition, null, null, null,
				null, null);
		// No rows yields an empty list rather than null, so callers can tell an empty unit from an
		// unopened database.
		if (cursor == null || cursor.getCount() == 0) {
			if (cursor != null)
				cursor.close();
			return practiceList;
		} else {
			cursor.moveToFirst();
			Practice practice = null;
			do {
				practice = new Practice();
				practice.setId(cursor.getInt(cursor
						.getColumnIndex("_id")));
				practice.setTermIndex(cursor.getInt(cursor
						.getColumnIndex("term")));
				practice.setUnitIndex(cursor.getInt(cursor
						.getColumnIndex("unit")));
				// Question and explanation are only decoded, while options also have their letter
				// label stripped.
				practice.setQuestion(removeAndDecode(cursor.getString(cursor.getColumnIndex("question"))));
				practice.setOption1(getOption(cursor.getString(cursor.getColumnIndex("option1")),"A"));
				practice.setOption2(getOption(cursor.getString(cursor.getColumnIndex("option2")),"B"));
				practice.setOption3(getOption(cursor.getString(cursor.getColumnIndex("option3")),"C"));
				practice.setOption4(getOption(cursor.getString(cursor.getColumnIndex("option4")),"D"));
				practice.setAnswerIndex(cursor.getInt(cursor.getColumnIndex("answer")));
				practice.setExplain(removeAndDecode(cursor.getString(cursor.getColumnIndex("explain"))));
				practice.setError(cursor.getInt(cursor.getColumnIndex("error")));
				practiceList.add(practice);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return practiceList;

	}

	/**
	 * 题目中可能有A.B.C.D等字母
	 * @param option
	 * @param letter
	 */
	private String getOption(String option,String letter) {
		// Strips a leading "A." style label. For "A.Qin" with letter "A" the marker is at 0,
		// so substring(2) gives "Qin".
		option = removeAndDecode(option);
		// 得到.在字符串中的位置
		int index = option.indexOf(letter + ".");
		// Falls back to a full-width dot and then an ideographic comma, so a label written either
		// way is found.
		if(index == -1){
			index = option.indexOf(letter + "．");
		}
		if(index == -1){
			index = option.indexOf(letter + "、");
		}

		// 有效的答案中的.都应该在第二个字符位置附近，即小于2
		if (index != -1 && index < 2) {
			// 得到.后的内容
			option = option.substring(index + 2);
		} else {
			// 得到A在字符串中的位置
			index = option.indexOf(letter);
			// A bare letter with no separator is stripped too, e.g. "BHan" with letter B gives
			// "Han"; a letter at index 2 or later is left alone so ordinary words keep their text.
			if (index != -1 && index < 2) {
				option = option.substring(index + 1);
			}
		}
		// When no label is found near the start, the decoded text comes back unchanged.
		return option;
	}

	/**
	 * 从错题集(word_error.db)中删除
	 */
	public boolean deleteErrorPractice(int practiceId) {
		// Deletes by primary key from the error book; it returns true only when at least one row
		// was removed.
		int c = errorSQLiteDatabase.delete("practice",
				"_id=" + practiceId, null);
		if (c > 0) {
			return true;
		} else
			return false;
	}

	/**
	 * 修改题目的错题状态，添加到错题本
	 */
	public boolean updatePracticeToError(Practice practice, int error) {
		ContentValues values = new ContentValues();
		values.put("error", error);
		// Sets the error column of the main-database row with the same _id, using the value the
		// caller passes.
		String whereClause = "_id=" + practice.getId();
		int c = mSQLiteDatabase.update("practice", values,
				whereClause, null);
		if (c > 0) {
			return true;
		} else
			return false;
	}

	/**
	 * 减
	 * 
	 * @param oriStr
	 */
	public static String removeSecret(String oriStr) {
		// Undoes addSecret with shift 1 by lowering each char by one, e.g. "BC" becomes "AB".
		StringBuffer sb = new StringBuffer("");
		char[] cc = oriStr.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			sb.append(((char) (cc[i] - 1)) + "");
		}
		return sb.toString();
	}

	/**
	 * URLDecoder.decode
	 * 
	 * @param oriStr
	 */
	public static String removeAndDecode(String oriStr) {
		try {
			// URL decoding runs before the shift, so percent sequences and '+' are resolved first;
			// an unsupported-charset exception is only printed and the string stays undecoded.
			oriStr = URLDecoder.decode(oriStr, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return removeSecret(oriStr);
	}

	public static String addSecretAndEncode(String oriStr) {
		String result = "";
		try {
			// Shifts up by one and then URL-encodes, the reverse order of removeAndDecode; an
			// empty string comes back if encoding throws.
			result = URLEncoder.encode(addSecret(oriStr, 1), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 加
	 * 
	 * @param oriStr
	 */
	public static String addSecret(String oriStr, int shift) {
		StringBuffer sb = new StringBuffer("");
		char[] cc = oriStr.toCharArray();
		for (int i = 0; i < cc.length; i++) {
			// Each char is raised by shift. addSecret("AB", 1) gives "BC".
			sb.append((((char) (cc[i] + shift))) + "");
		}

		return sb.toString();
	}
}
