/*
 * Returns the external storage directory's path, plus static int methods that return fixed numbers
 * or sums of one another.
 */
package com.privetia.history.common;

import android.os.Environment;

import java.io.File;

public class SdcardUtil {
	/**
	 * Gives the path of Environment.getExternalStorageDirectory() as a string.
	 */
	public static String getMorenPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static boolean isExternalStorageWritable(String path) { 
		File f = new File(path); 
		f.exists();
		return false;
	}
	
	/**
	 * 15 + 12 + 22 + 3 = 52.
	 */
	public static int getSdcardRootValue01() {
		return getSdcardRootValue09()+12+getSdcardRootValue24()+getSdcardRootValue05();
	}
	
	public static int getSdcardRootValue02() {
		return 5;
	}
	
	/**
	 * Calls getSdcardRottValue09, which returns 5, not getSdcardRootValue09, which returns 15, so
	 * the sum is 52 + 5 + 32 + 5 = 94.
	 */
	public static int getSdcardRootValue03() {
		return getSdcardRootValue01()+5+getSdcardRootValue16()+getSdcardRottValue09();
	}
	
	public static int getSdcardRootValue05() {
		return 3;
	}
	
	public static int getSdcardRootValue06() {
		return 5;
	}
	
	public static int getSdcardRootValue09() {
		return 15;
	}
	
	/**
	 * 5 + 44 + 24 = 73.
	 */
	public static int getSdcardRootValue10() {
		return getSdcardRootValue06()+44+getSdcardRootValue26();
	}
	public static int getSdcardRootValue16() {
		return 32;
	}
	
	public static int getSdcardRootValue19() {
		return 11;
	}
	
	public static int getSdcardRootValue24() {
		return 22;
	}
	
	public static int getSdcardRootValue26() {
		return 24;
	}
	
	/**
	 * Adds the three derived values: 52 + 94 + 73 = 219.
	 */
	public static int getSdcardRootValue() {
		return getSdcardRootValue01()+getSdcardRootValue03()+getSdcardRootValue10();
	}
	
	public static int getSdcardRottValue09() {
		return 5;
	}
}
