/*
 * Copies bundled SQLite databases from raw resources into app storage the first time they are
 * needed. Each static method builds a target path and returns early if that file already exists.
 * Otherwise it streams the raw resource into a new file, and on most copy errors it deletes the
 * partial file. The methods are synchronized on the class, so two callers never write a database
 * file at the same time. initDownloaded writes under Constant.DB_DIR_PATH and creates that
 * directory first; the other two write under CommonUtil.getPackageStorePath.
 */
package com.privetia.history.common;

import android.content.Context;
import android.util.Log;

import com.privetia.history.R;
import com.privetia.history.practice.Practice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseFactory {
	public static synchronized void initBook(Context context) {
		String dbName = "highteach_book.db";
		String dbPath = CommonUtil.getPackageStorePath(context) + "/" + dbName;
		// Any existing file at this path, whatever its size, makes the call a no-op.
		if (new File(dbPath).exists())
			return;

		InputStream is = null;
		OutputStream os = null;

		is = context.getResources().openRawResource(R.raw.highteach_book);

		try {
			os = new FileOutputStream(dbPath);
			byte[] buffer = new byte[2048];
			int l;
			Log.v("db load", "enter try");
			// read returns -1 at end of stream, and the loop stops on any count that is not
			// positive.
			while ((l = is.read(buffer)) > 0) {
				os.write(buffer, 0, l);
				Log.v("db load", "rest");
			}
			Log.v("db load", "all");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// Removing the partial copy means the next call will not see the file as present and
			// will retry the copy.
			new File(dbPath).delete();
		} finally {
			// Flush and close errors are ignored, and the input stream is closed whether or not
			// the copy succeeded.
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (IOException e) {
			}

			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static synchronized void initPractice(Context context) {
		String dbName = "history2_3_02.db";
		String dbPath = CommonUtil.getPackageStorePath(context) + "/" + dbName;
		Practice p = new Practice();
		// This runs on every call, before the existence check, so it still runs when the database
		// is already in place.
		p.getOptionRight(context);
		if (new File(dbPath).exists())
			return;

		InputStream is = null;
		OutputStream os = null;

		is = context.getResources().openRawResource(R.raw.history2_3_02);
		try {
			os = new FileOutputStream(dbPath);
			byte[] buffer = new byte[1024];
			int l;
			while ((l = is.read(buffer)) > 0) {
				os.write(buffer, 0, l);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			new File(dbPath).delete();
		} finally {
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (IOException e) {

			}
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static synchronized void initDownloaded(Context context) {
		// 创建数据库

		String dbName = "downloaded.db";
		String dbPath = Constant.DB_DIR_PATH + "/" + dbName;
		File dbDir = new File(Constant.DB_DIR_PATH);
		// mkdir creates only the last directory level. When the directory is new, the existence
		// check is skipped because the file cannot be there yet.
		if (!dbDir.exists())
			dbDir.mkdir();
		else {
			if (new File(dbPath).exists())
				return;
		}

		InputStream is = null;
		OutputStream os = null;

		is = context.getResources().openRawResource(R.raw.downloaded);
		try {
			os = new FileOutputStream(dbPath);
			byte[] buffer = new byte[1024];
			int l;
			while ((l = is.read(buffer)) > 0) {
				os.write(buffer, 0, l);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			new File(dbPath).delete();
		} finally {
			try {
				if (os != null) {
					os.flush();
					os.close();
				}
			} catch (IOException e) {

			}
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}
}
