/*
 * Wraps the downloaded.db file that DataBaseFactory.initDownloaded creates, recording in its
 * download table which term and unit pairs have been downloaded. openDownload must run first. Open
 * failures are swallowed, so until an open succeeds mSQLiteDatabase stays null and the lookup and
 * insert return their defaults, false and -1.
 */
package com.privetia.history.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DataDownloadHelper {

	private Context mContext = null;

	public SQLiteDatabase mSQLiteDatabase = null;

	public void openDownload(Context context) throws SQLException {

		String dbName = Constant.DB_DIR_PATH + "/downloaded.db";
		try {
			mSQLiteDatabase = SQLiteDatabase.openDatabase(dbName, null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (Exception e) {
		}
	}

	public void close() {
		try {
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
		} catch (Exception e) {
			// If close throws, the handle is cleared so later calls take the not-open path.
			mSQLiteDatabase = null;
		}
	}

	/**
	 * Returns the new row id, or -1 when the database is not open or the insert fails, or 200 when
	 * the pair is already stored, so a pair is never inserted twice.
	 */
	public long insertDownloadData(int term, int unit) {
		long id = -1;
		if (mSQLiteDatabase == null)
			return id;
		try {
			if (wordHaveInDownload(term, unit))
				return 200;
			ContentValues args = new ContentValues();
			args.put("term", term);
			args.put("unit", unit);
			id = mSQLiteDatabase.insert("download", "_id", args);
		} catch (Exception e) {

		}
		return id;
	}

	public boolean wordHaveInDownload(int term, int unit) {
		boolean issure = false;
		if (mSQLiteDatabase == null)
			return issure;
		try {
			// limit 1 is enough because any row at all means the pair is present; a query error
			// gives false.
			String sql = "select * from download where term=" + term
					+ " and unit=" + unit + " limit 1";
			Cursor c = mSQLiteDatabase.rawQuery(sql, null);
			int rowCount = c.getCount();
			if (rowCount == 0) {
				issure = false;
				c.close();
			} else {
				issure = true;
				c.close();
			}
		} catch (Exception e) {

		}

		return issure;
	}
}
