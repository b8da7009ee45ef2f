/*
 * Wraps one SQLite database file in the app's storage path, which holds a book table of entries
 * and a history table of search strings. open must be called first: if the file is missing it
 * creates it through DataBaseFactory.initBook, then opens it read-write into mSQLiteDatabase,
 * which every other method uses. The query, insert and delete methods catch their exceptions and
 * report problems only as null, false, 0 or -1. close releases the connection if one was opened.
 */
package com.privetia.history.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.model.Book;

import java.io.File;
import java.util.ArrayList;

public class DataBookQueryHelper {

 

    private Context mContext = null;

 

    /**
     * Set by open. If opening an existing file throws, the exception is swallowed and the field
     * keeps its old value, so later calls end in their own catch blocks and return their failure
     * values.
     */
    private SQLiteDatabase mSQLiteDatabase = null;

 

    public void open(Context context) throws SQLException { 
    	String databasePath = CommonUtil.getPackageStorePath(context) + "/" + "highteach_book.db";

    	File file = new File(databasePath);
		// When the file is missing it is created first. This openDatabase call is outside any try,
		// so its exception reaches the caller of open.
		if(!file.exists()) {
			//数据文件不存在，则自己解密创建一个
			DataBaseFactory.initBook(context);
			mSQLiteDatabase = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
		} else {
			try {
				mSQLiteDatabase = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READWRITE);
			} catch (Exception e) {
			}
		}
    }

 

    public void close() {
    	if(mSQLiteDatabase != null)
    		mSQLiteDatabase.close();
    }

 

    //搜索单词 term是册级 -1为是搜索全部 bookversion是书本版本
	public ArrayList<Book> queryBookOfWord(String word, int term, int unit, int bookversion) {
		try {
			// A null or empty word returns null before any query runs, and so does a query that
			// finds no rows.
			if(word == null || word.length() < 1)
				return null;
			word = word.toLowerCase();
			
			// Lower-casing both the column and the word, and wrapping the word in % signs, gives a
			// case-insensitive substring match. For example, "Apple" is bound as "%apple%".
			String sql = "select * from book where lower(english) like ?";
			// A term of -1 leaves out the term filter and searches every term, while bookversion
			// is always filtered. For example, term 3 and bookversion 1 add " and term=3 and
			// bookversion=1".
			if(term != -1)
				sql += " and term=" + term;
			sql += " and bookversion=" + bookversion;

			Cursor cursor = mSQLiteDatabase.rawQuery(sql, new String[] { "%" + word + "%" });
			
			if (cursor == null || cursor.getCount() == 0) {
				if (cursor != null)
					cursor.close();
				return null;
			}
			
			ArrayList<Book> arrayList = new ArrayList<Book>();

			// The count check above guarantees at least one row, so the do-while reads the first
			// row before it advances.
			cursor.moveToFirst();
			do {
				Book book = new Book();
				book.setKey(cursor.getInt(cursor.getColumnIndex("_id")));
				book.setTerm(cursor.getInt(cursor.getColumnIndex("term")));
				book.setUnit(cursor.getInt(cursor.getColumnIndex("unit")));
				book.setTag(cursor.getInt(cursor.getColumnIndex("tag")));
				book.setEnglish(cursor.getString(cursor.getColumnIndex("english")));
				book.setChinese(cursor.getString(cursor.getColumnIndex("chinese")));
				book.setTopmenu(cursor.getString(cursor.getColumnIndex("topmenu")));
				book.setBookversion(cursor.getInt(cursor.getColumnIndex("bookversion")));
				arrayList.add(book);
			} while (cursor.moveToNext());
			cursor.close();
			return arrayList;
		} catch (Exception e) {
		}
		return null;
	}
	
	// 查询数据库中是否存在这本书的这个单元的数据, 存在为true
	public boolean checkBookInsertState(int term, int unit) {
		try {
			// True means at least one book row has this term and unit, whatever its bookversion.
			// The rows are only counted, never read.
			String sql = "select * from book where term=" + term + " and unit=" + unit;
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);	
			if(cursor == null)
				return false;
			
			if (cursor.getCount() > 0) {
				cursor.close();
				return true;
			} else {
				cursor.close();
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}

 

	/**
	 * Returns 0 for a null book, the row id from insert (which itself returns -1 when the insert
	 * fails), or -1 if an exception is thrown. _id is not put, so the database assigns it.
	 */
	public long insertBookData(Book book) {
		if(book == null)
			return 0;
		long rowId = 0;
		try{
			ContentValues initValues = new ContentValues();
			initValues.put("term", book.getTerm());
			initValues.put("unit", book.getUnit());
			initValues.put("tag", book.getTag());
			initValues.put("english", book.getEnglish());
			initValues.put("chinese", book.getChinese());
			initValues.put("topmenu", book.getTopmenu());
			initValues.put("bookversion", book.getBookversion());
			
			rowId = mSQLiteDatabase.insert("book", "_id", initValues);
			return rowId;
		}catch(Exception e){
			e.printStackTrace();
			return -1;
		}
	}
	
	//查询搜索记录历史列表---read
	public ArrayList<String> querySearchHistoryList() {
		try {
			// Descending _id with limit 20 returns at most the 20 highest-id entries, highest
			// first. An empty table gives null, not an empty list.
			String sql = "select * from history ORDER BY _id DESC limit 20";
			Cursor cursor = mSQLiteDatabase.rawQuery(sql, null);
			if (cursor == null || cursor.getCount() == 0) {
				if (cursor != null)
					cursor.close();
				return null;
			}
			
			ArrayList<String> arraylist = new ArrayList<String>();

			cursor.moveToFirst();
			do {
				String value = cursor.getString(cursor.getColumnIndex("value"));
				arraylist.add(value);
			} while (cursor.moveToNext());
			cursor.close();
			return arraylist;
		} catch (Exception e) {
		}

		return null;
	}
	
	
	//向记录历史添加数据
	public long insertSearchHistoryData(String value) {
		// Every call adds a row, even for a value already stored, so a repeated search appears
		// more than once in the history list.
		long rowId = 0;
		try{
			ContentValues initValues = new ContentValues();
			initValues.put("value",value);
			rowId = mSQLiteDatabase.insert("history", "_id", initValues);
		}catch(Exception e){
			return -1;
		}
		return rowId;
	}
	
	public boolean deleteAllHistory() {
		boolean b = false;
		try{
			// Deletes every history row. The result is true only if at least one row was removed,
			// so an already empty table returns false, just as a failure does.
			int count = mSQLiteDatabase.delete("history", null, null);
			if(count > 0)
				b=true;
		}catch(Exception e){
			return b;
		}
		return b;
	}
}
