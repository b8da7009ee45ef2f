/*
 * Keeps the app's settings, one-time tip flags, counters and account fields in one private
 * SharedPreferences file, exposing each value as a static get/save pair keyed by the string
 * constants declared below. Every accessor except isDeAble first calls getInstance, which opens
 * the file once and caches it in the shared static preferences field, so later calls use that
 * handle whatever Context they pass. Getters return a fixed default when a key was never written,
 * which is why most boolean show flags read true until a caller saves false. Savers go through
 * commit, which writes synchronously before returning. A few getters map a stored index to a
 * Constant value, build keys from an argument, or combine two keys.
 */
package com.privetia.history.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

public class PrefUtil {
	/**
	 * Name of the preferences file; changing it would leave every previously saved value in the
	 * old file, and all getters would fall back to their defaults.
	 */
	private static String PREF = "pref";
	
	private static String USERNAME = "username";
	private static String PASSWORD = "password";
	private static String POINTS = "points";
	/**
	 * Key used by getUUID and saveUUID; the constant and the method names differ but refer to the
	 * same entry.
	 */
	private static String UDID = "udid";
	
	
	/**
	 * Field names are what callers use, while the string values are the stored keys. Changing a
	 * string orphans data saved under the old one, and the getter then returns its default as if
	 * nothing had been saved. The fields are public and not final, so reassigning one at runtime
	 * would redirect its accessors to another key.
	 */
	public static String PLAY_STYLE = "playStyle03";
	public static String PLAY_STYLE_POINT = "playStyle_point";
	/**
	 * Holds a speed index, not a speed; get_PLAY_SPEED_WORD turns the index into a float from
	 * Constant.
	 */
	public static String PLAY_SPEED_WORD = "play_speed_word";
	/**
	 * Holds a size index from 0 to 3, not a size; get_PLAY_TEXT_SIZE maps it to a Constant font
	 * size.
	 */
	public static String PLAY_TEXT_SIZE = "textsize";
	public static String PLAY_TEXT_FONT_STYLE = "textFontStyle03";
	public static String IS_BOOK_NEW = "book_new_pic01";
	
	public static String IS_SHOW_REMOVE_NEW_WORD_TIP = "isShowRemoveWordTip";
	
	
	public static String MORE_MOVE_NEW = "move_new";
	public static String IS_CLICK_YINBIAO = "click_yinbiao01";
	public static String PRACTICE_OPERATE = "practice_operate";
	/**
	 * Three distinct keys. get_IS_FIRST_START_APP reads only this one, and
	 * get_IS_FIRST_START_APP_PRE reads only the two below; no method in this class saves either of
	 * those two.
	 */
	public static String IS_FIRST_START_APP = "start_app19";
	public static String IS_FIRST_START_APP_PRE01 = "start_app18";
	public static String IS_FIRST_START_APP_PRE02 = "start_app17";
	public static String IS_SHOW_EXPLAIN = "showExplain";
	public static String IS_FIRST_OPEN_PLAY_BOOK_X_RJB = "firstopenplay_xrjb";
	
	
	public static String IS_SHOW_ADD_VERSITON_TIP = "showAddVersionTip";
	public static String IS_FIRST_OPEN_PLAY_BOOK_C_RJB = "firstopenplay_crjb";
	public static String IS_FIRST_OPEN_PLAY_BOOK_C_WYS = "firstopenplay_cwys";
	public static String IS_SHOW_BOTTOM_NEW_ZD = "bottom_new_zhengdi2_6";
	/**
	 * Base of a family of keys: get_DOWNLOAD_COUNT and save_DOWNLOAD_COUNT append a one-letter
	 * suffix chosen by book type, except for type 0, which uses this key unchanged.
	 */
	public static String DOWNLOAD_COUNT = "downloadcount_word_book";
	public static String BOOK_VERSION = "book_version";
	
	
	public static String IS_FIRST_OPEN_PLAY_BOOK_LISTEN = "firstopenplay_listen";
	public static String IS_FIRST_OPEN_PLAY_BOOK_OTHER = "firstopenplay_other";

	/**
	 * These keys are written by separate save methods, each with its own commit, so each value is
	 * stored independently of the others.
	 */
	public static String POINT_SPEND_FAILED = "pointsSpendFailed";
	public static String UNIQUE_STR = "unique_str";
	public static String PAY_FAILED_CHANNEL = "failedChannel";
	public static String PAY_FAILED_ORDERNUMBER = "failedOrderNumber";
	public static String PAY_FAILED_MONEY = "failedMoney";
	
	public static String IS_SHOW_CHANGE_VERSION = "versionChange";
	
	public static String IS_PUSH_ALIAN_SETED = "pushAlian";
	public static String IS_SHOW_NEW_VERSION_TIP_IV = "showVersionNewIv02";
	
	
	
	
	public static String IS_CONTROL_CHANGE_CLICK_SHOW = "control_show_tip";
	public static String IS_SHOW_ERROR_AUTO_ADD_TIP = "showErrorAddTip";
	public static String LAST_EXIT_PAGE_INDEX = "last_page_index02";
	
	public static String MAIN_SHOW_TO_KETAGNBANG = "main_show_to_ketangb";
	public static String MAIN_SCROLLVIEW_SCROLL_Y = "scrollY";
	/**
	 * Stored as a plain int; the matching saver names its parameter day.
	 */
	public static String CLICK_EXIT_DIALOG_MONTH = "click_exit_mouth";
	public static String IS_CLICK_FEEDBACK_DIALOG= "isclickfeed";
	public static String DOWNLOAD_COUNT_BOOK_VIDEO = "dcountbookbideo";
	
	public static String IS_PERMISSION_EXCEPTION = "isPermissonex";
	
	public static String SRT_SHOW = "srt_show";
	/**
	 * Until save_URL_IP_USE stores a value, get_URL_IP_USE returns the built-in default written in
	 * that getter.
	 */
	public static String URL_IP_USE = "url_ip_use09";
	
	
	public static String IS_SHOW_SRT_GOOGLE_PLAY = "srt_show_google";
	
	public static String IS_SHOW_ASK_INSTALL = "showAdkInstall";
	
	public static String ROOT_PATH = "root_path";
	/**
	 * Counter advanced by the one-argument save_CREATE_TIMES and overwritten by the two-argument
	 * overload.
	 */
	public static String CREATE_TIMES = "createtimes";
	
	public static String IDIOM_HISTORY = "idiom_history";//成语数据缓存
	
	public static String IS_CLICK_TOP_RIGHT_TO_VIDEO = "right_video";
	
	
	/**
	 * get_SERVICE_WECHAT supplies a built-in fallback string when nothing has been saved.
	 */
	public static String SERVICE_WECHAT = "wexinvalue";
	/**
	 * Only read in this class, through get_IS_NIGHT; nothing here writes it.
	 */
	public static String IS_NIGHT = "night_day";
	public static String NIGHT_THREE = "night_three";
	public static String IS_FIRST_OPEN_YINBIAO_PLAY = "yinbiao_player";
	public static String IS_SHOW_YINSI_SHENGMING = "is_show_yinsi";
	
	public static String PLAY_STOP_TIME = "playStopTime02";
	
	public static String IS_SHOW_NEW_ZHENTI_QUANJIE = "new_zhenti_quanjie";
	public static String IS_SHOW_BOTTOM_NEW_EXAM = "bottom_new_exam05";
	public static String IS_SHOW_NEW_FUXI = "isshownewfuxi";
	public static String IS_SHOW_NEW_KETANGBANG = "ketangbang";
	
	/**
	 * Null until the first getInstance call, then set once and never replaced. Code outside this
	 * class that reads it before any accessor has run gets null.
	 */
	public  static SharedPreferences preferences;
	
	
	/**
	 * Returns nothing despite its name; it only fills preferences on the first call. The Context
	 * passed matters only then, and MODE_PRIVATE keeps the file readable by this app alone.
	 */
	public static void getInstance(Context context){
		if(preferences == null){
			preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
		}
		
	}
	
	public static String get_ROOT_PATH(Context context){
		getInstance(context);
		// Null default, so a caller gets null until save_ROOT_PATH has stored a path.
		return preferences.getString(ROOT_PATH, null);
	}
	
	public static void save_ROOT_PATH(Context context,String rootPath){
		getInstance(context);
		preferences.edit().putString(ROOT_PATH, rootPath).commit();
	}
	
	
	
	public static int get_BOOK_VERSION(Context context){
		getInstance(context);
		return preferences.getInt(BOOK_VERSION, 0);
	}
	
	public static void save_BOOK_VERSION(Context context,int status){
		getInstance(context);
		preferences.edit().putInt(BOOK_VERSION, status).commit();
	}
	
	// book type codes: 0 plain key, 400/2800 "e", 5000 "z", 6000 "d", others "o"
	public static int get_DOWNLOAD_COUNT(Context context,int bookType){
		getInstance(context);
		if(bookType==0)
			return preferences.getInt(DOWNLOAD_COUNT, 0);
		else if(bookType==400||bookType==2800)
			return preferences.getInt(DOWNLOAD_COUNT+"e", 0);
		else if(bookType==5000)
			return preferences.getInt(DOWNLOAD_COUNT+"z", 0);
		else if(bookType==6000)
			return preferences.getInt(DOWNLOAD_COUNT+"d", 0);
		// Fallback for every type not matched above, so distinct unlisted types share a single
		// counter.
		return preferences.getInt(DOWNLOAD_COUNT+"o", 0);
	}
	
	/**
	 * Mirrors the branches of get_DOWNLOAD_COUNT. The two methods must change together, or counts
	 * would be written under one key and read from another.
	 */
	public static void save_DOWNLOAD_COUNT(Context context,int bookType,int status){
		getInstance(context);
		if(bookType==0)
			preferences.edit().putInt(DOWNLOAD_COUNT, status).commit();
		else if(bookType==400||bookType==2800)
			preferences.edit().putInt(DOWNLOAD_COUNT+"e", status).commit();
		else if(bookType==5000)
			preferences.edit().putInt(DOWNLOAD_COUNT+"z", status).commit();
		else if(bookType==6000)
			preferences.edit().putInt(DOWNLOAD_COUNT+"d", status).commit();
		else preferences.edit().putInt(DOWNLOAD_COUNT+"o", status).commit();
			
	}
	
	
	public static boolean get_IS_SHOW_SRT_GOOGLE_PLAY(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_SRT_GOOGLE_PLAY, true); 
	}
	
	public static void save_IS_SHOW_SRT_GOOGLE_PLAY(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_SRT_GOOGLE_PLAY,status).commit();
	}
	
	public static String get_URL_IP_USE(Context context){
		getInstance(context);
		return preferences.getString(URL_IP_USE, "http://203.0.113.10:8080");
	}
	
	/**
	 * Passing null removes the entry, as SharedPreferences.Editor defines, so get_URL_IP_USE
	 * returns its default again.
	 */
	public static void save_URL_IP_USE(Context context,String url_ip){
		getInstance(context);
		preferences.edit().putString(URL_IP_USE,url_ip).commit();
	}
	
	public static boolean get_IS_MAIN_SHOW_TO_KETAGNBANG(Context context){
		getInstance(context);
		return preferences.getBoolean(MAIN_SHOW_TO_KETAGNBANG, true); 
	}
	
	public static void save_IS_MAIN_SHOW_TO_KETAGNBANG(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(MAIN_SHOW_TO_KETAGNBANG,status).commit();
	}
	/**
	 * Defaults to false, unlike most flags in this class.
	 */
	public static boolean get_IS_NIGHT(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_NIGHT, false); 
	}
	public static int get_NIGHT_THREE(Context context){
		getInstance(context);
		return preferences.getInt(NIGHT_THREE, 0); 
	}
	
	public static void save_NIGHT_THREE(Context context,int status){
		getInstance(context);
		preferences.edit().putInt(NIGHT_THREE,status).commit();
	}
	
	/**
	 * The whole history is kept as one string; null when none has been saved.
	 */
	public static String get_IDIOM_HISTORY(Context context){
		getInstance(context);
		return preferences.getString(IDIOM_HISTORY, null);
	}
	
	public static void save_IDIOM_HISTORY(Context context,String idiom_history){
		getInstance(context);
		preferences.edit().putString(IDIOM_HISTORY,idiom_history).commit();
	}
	
	public static int get_CREATE_TIMES(Context context){
		getInstance(context);
		return preferences.getInt(CREATE_TIMES, 0); 
	}
	
	/**
	 * Read-increment-write in one call. A stored 4 becomes 5, and an absent key counts from 0 to
	 * 1. This is plain int addition, so a stored Integer.MAX_VALUE would wrap to
	 * Integer.MIN_VALUE.
	 */
	public static void save_CREATE_TIMES(Context context){
		getInstance(context);
		int status = preferences.getInt(CREATE_TIMES, 0)+1;
		preferences.edit().putInt(CREATE_TIMES,status).commit();
	}
	/**
	 * Sets the counter directly, for example back to 0, bypassing the increment above.
	 */
	public static void save_CREATE_TIMES(Context context,int status){
		getInstance(context);
		preferences.edit().putInt(CREATE_TIMES,status).commit();
	}
	
	public static boolean get_IS_CLICK_TOP_RIGHT_TO_VIDEO(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_CLICK_TOP_RIGHT_TO_VIDEO, true); 
	}
	
	public static void save_IS_CLICK_TOP_RIGHT_TO_VIDEO(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_CLICK_TOP_RIGHT_TO_VIDEO,status).commit();
	}
	
	
	public static String get_SERVICE_WECHAT(Context context){
		getInstance(context);
		return preferences.getString(SERVICE_WECHAT, "sampletest2015");
	}
	
	public static void save_SERVICE_WECHAT(Context context,String weChat){
		getInstance(context);
		preferences.edit().putString(SERVICE_WECHAT,weChat).commit();
	}
	
	/**
	 * Maps the stored index to a Constant size. With no saved value the default index 1 gives
	 * FONT_SIZE_MIDDLE. An index outside 0 to 3, such as 7 or -1, also yields FONT_SIZE_MIDDLE.
	 */
	public static int get_PLAY_TEXT_SIZE(Context context){
		getInstance(context);
		int sizeIndex = preferences.getInt(PrefUtil.PLAY_TEXT_SIZE, 1);
		if(sizeIndex==0){
			return Constant.FONT_SIZE_SMALL;
		}else if(sizeIndex==1){
			return Constant.FONT_SIZE_MIDDLE;
		}else if(sizeIndex==2){
			return Constant.FONT_SIZE_LARGE;
		}else if(sizeIndex==3){
			return Constant.FONT_SIZE_TOO_BIG;
		}else
			return Constant.FONT_SIZE_MIDDLE;
	}
	public static boolean get_IS_SHOW_YINSI_SHENGMING(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_YINSI_SHENGMING, true); 
	}
	
	public static void save_IS_SHOW_YINSI_SHENGMING(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_YINSI_SHENGMING,status).commit();
	}
	/**
	 * Stores the raw index without a range check; callers should pass 0 to 3, since the getter
	 * turns anything else into the middle size.
	 */
	public static void save_PLAY_TEXT_SIZE(Context context,int sizeIndex){
		getInstance(context);
		preferences.edit().putInt(PLAY_TEXT_SIZE,sizeIndex).commit();
	}
	
	/**
	 * Default style index is 1 when nothing is saved.
	 */
	public static int get_PLAY_TEXT_FONT_STYLE(Context context){
		getInstance(context);
		return preferences.getInt(PrefUtil.PLAY_TEXT_FONT_STYLE, 1);
	}
	
	public static void save_PLAY_TEXT_FONT_STYLE(Context context,int playFontStyle){
		getInstance(context);
		preferences.edit().putInt(PrefUtil.PLAY_TEXT_FONT_STYLE,playFontStyle).commit();
	}
	
	/**
	 * Kept under a separate key from PLAY_STYLE_POINT; the two are read and saved independently.
	 */
	public static int get_PLAY_STYLE(Context context){
		getInstance(context);
		return preferences.getInt(PrefUtil.PLAY_STYLE, 0);
	}
	public static void save_PLAY_STYLE(Context context,int playStyle){
		getInstance(context);
		preferences.edit().putInt(PrefUtil.PLAY_STYLE,playStyle).commit();
	}
	
	/**
	 * Does not touch preferences. Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo and
	 * returns false if reading it throws. For example, a null context raises NullPointerException
	 * inside the try, and the method returns false.
	 */
	public static boolean isDeAble(Context context){

	    try
	    {
	        ApplicationInfo info= context.getApplicationInfo();

	        // Masks the flags so only the debuggable bit decides the result; any other set bits
	        // are ignored.
	        return (info.flags&ApplicationInfo.FLAG_DEBUGGABLE)!=0;

	    }
	    catch (Exception e)
	    {

	        return false;
	    }

	}
	/**
	 * Its own key with default 0, stored separately from get_PLAY_STYLE.
	 */
	public static int get_PLAY_STYLE_POINT(Context context){
		getInstance(context);
		return preferences.getInt(PrefUtil.PLAY_STYLE_POINT, 0);
	}
	public static void save_PLAY_STYLE_POINT(Context context,int playStyle){
		getInstance(context);
		preferences.edit().putInt(PrefUtil.PLAY_STYLE_POINT,playStyle).commit();
	}
	/**
	 * Stores the raw int the caller passes; this class does not range-check it.
	 */
	public static int get_PLAY_STOP_TIME(Context context){
		getInstance(context);
		return preferences.getInt(PrefUtil.PLAY_STOP_TIME, Constant.PLAY_TIME_01);//默认无定时关闭功能
	}
	public static void save_PLAY_STOP_TIME(Context context,int time){
		getInstance(context);
		preferences.edit().putInt(PrefUtil.PLAY_STOP_TIME,time).commit();
	}
	public static boolean get_IS_SHOW_BOTTOM_NEW_ZD(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_BOTTOM_NEW_ZD, true); 
	}
	
	public static void save_IS_SHOW_BOTTOM_NEW_ZD(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_BOTTOM_NEW_ZD,status).commit();
	}
	
	
	public static boolean get_IS_SHOW_NEW_ZHENTI_QUANJIE(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_NEW_ZHENTI_QUANJIE, true); 
	}
	
	public static void save_IS_SHOW_NEW_ZHENTI_QUANJIE(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_NEW_ZHENTI_QUANJIE,status).commit();
	}
	
	
	/**
	 * The default index 1 gives PLAY_SPEED02, but a stored index outside 0 to 3 falls to
	 * PLAY_SPEED03. So an unset key and a stored 9 produce different speeds.
	 */
	public static float get_PLAY_SPEED_WORD(Context context){
		getInstance(context);
		int speedIndex = preferences.getInt(PrefUtil.PLAY_SPEED_WORD, 1);
		if(speedIndex==0){
			return Constant.PLAY_SPEED01;
		}else if(speedIndex==1){
			return Constant.PLAY_SPEED02;
		}else if(speedIndex==2){
			return Constant.PLAY_SPEED03;
		}else if(speedIndex==3){
			return Constant.PLAY_SPEED04;
		}else
			return Constant.PLAY_SPEED03;
	}
	/**
	 * Stores the index, not the speed; values outside 0 to 3 are kept as given and only mapped
	 * when read.
	 */
	public static void save_PLAY_SPEED_WORD(Context context,int speedIndex){
		getInstance(context);
		preferences.edit().putInt(PrefUtil.PLAY_SPEED_WORD,speedIndex).commit();
	}
	public static boolean get_IS_SHOW_BOTTOM_NEW_EXAM(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_BOTTOM_NEW_EXAM, true); 
	}
	
	public static void save_IS_SHOW_BOTTOM_NEW_EXAM(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_BOTTOM_NEW_EXAM,status).commit();
	}
	
	public static boolean get_IS_SHOW_NEW_FUXI(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_NEW_FUXI, true); 
	}
	
	public static void save_IS_SHOW_NEW_FUXI(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_NEW_FUXI,status).commit();
	}
	
	public static boolean get_IS_BOOK_NEW(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_BOOK_NEW, true); 
	}
	
	public static void save_IS_BOOK_NEW(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_BOOK_NEW,status).commit();
	}

	public static boolean get_IS_CLICK_YINBIAO(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_CLICK_YINBIAO, true); 
	}
	
	public static void save_IS_CLICK_YINBIAO(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_CLICK_YINBIAO,status).commit();
	}
	
	/**
	 * Reads true until a caller saves false, so the first run and a run after the file is cleared
	 * look the same.
	 */
	public static boolean get_IS_FIRST_START_APP(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_START_APP, true); 
	}
	
	public static void save_IS_FIRST_START_APP(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_START_APP,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_PLAY_BOOK_X_RJB(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_PLAY_BOOK_X_RJB, true); 
	}
	
	public static void save_IS_FIRST_OPEN_PLAY_BOOK_X_RJB(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_PLAY_BOOK_X_RJB,status).commit();
	}
	
	public static boolean get_IS_SHOW_ADD_VERSITON_TIP(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_ADD_VERSITON_TIP, true); 
	}
	
	public static void save_IS_SHOW_ADD_VERSITON_TIP(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_ADD_VERSITON_TIP,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_YINBIAO_PLAY(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_YINBIAO_PLAY, true); 
	}
	
	public static void save_IS_FIRST_OPEN_YINBIAO_PLAY(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_YINBIAO_PLAY,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_PLAY_BOOK_C_RJB(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_PLAY_BOOK_C_RJB, true); 
	}
	
	public static void save_IS_FIRST_OPEN_PLAY_BOOK_C_RJB(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_PLAY_BOOK_C_RJB,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_PLAY_BOOK_C_WYS(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_PLAY_BOOK_C_WYS, true); 
	}
	
	public static void save_IS_FIRST_OPEN_PLAY_BOOK_C_WYS(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_PLAY_BOOK_C_WYS,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_PLAY_BOOK_LISTEN(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_PLAY_BOOK_LISTEN, true); 
	}
	
	public static void save_IS_FIRST_OPEN_PLAY_BOOK_LISTEN(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_PLAY_BOOK_LISTEN,status).commit();
	}
	
	public static boolean get_IS_FIRST_OPEN_PLAY_BOOK_OTHER(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_FIRST_OPEN_PLAY_BOOK_OTHER, true); 
	}
	
	public static void save_IS_FIRST_OPEN_PLAY_BOOK_OTHER(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_FIRST_OPEN_PLAY_BOOK_OTHER,status).commit();
	}
	
	public static boolean get_IS_SHOW_REMOVE_NEW_WORD_TIP(Context context){
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_REMOVE_NEW_WORD_TIP, true); 
	}
	
	public static void save_IS_SHOW_REMOVE_NEW_WORD_TIP(Context context,boolean status){
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_REMOVE_NEW_WORD_TIP,status).commit();
	}
	
	
	
	
	
	
	
	
	
	/**
	 * This class only stores and returns the value; it yields null until saveUUID has run.
	 */
	public static String getUUID(Context context) {
		getInstance(context);
		return preferences.getString(UDID, null);
	}

	public static void saveUUID(Context context, String uuid) {
		getInstance(context);
		preferences.edit().putString(UDID, uuid).commit();
	}
	
	
	/**
	 * Null until saveUsername has stored a value.
	 */
	public static String getUsername(Context context) {
		getInstance(context);
		return preferences.getString(USERNAME, null);
	}

	public static void saveUsername(Context context, String username) {
		getInstance(context);
		preferences.edit().putString(USERNAME, username).commit();
	}
	
	/**
	 * Null until savePassword has stored a value.
	 */
	public static String getPassword(Context context) {
		getInstance(context);
		return preferences.getString(PASSWORD, null);
	}

	public static void savePassword(Context context, String password) {
		getInstance(context);
		preferences.edit().putString(PASSWORD, password).commit();
	}
	
	/**
	 * Defaults to 0 when never saved.
	 */
	public static int getPoints(Context context) {
		getInstance(context);
		return preferences.getInt(POINTS, 0);
	}

	public static void savePoints(Context context, int points) {
		getInstance(context);
		preferences.edit().putInt(POINTS, points).commit();
	}
	
	/**
	 * The key is built by appending type to a fixed prefix: type 3 reads "listScollIndex3" and
	 * type -1 reads "listScollIndex-1". Each type therefore keeps its own slot, and the prefix
	 * must match the saver exactly.
	 */
	public static int getListViewScrollIndex(Context context, int type) {
		getInstance(context);
		return preferences.getInt("listScollIndex"+type, 0);
	}

	public static void saveListViewScrollIndex(Context context,int type,int index) {
		getInstance(context);
		preferences.edit().putInt("listScollIndex"+type, index).commit();
	}
	
	/**
	 * Uses the prefix "lastUnitIndex", so type 2 reads "lastUnitIndex2". Each type keeps its own
	 * last unit index.
	 */
	public static int getUnitLastClickIndex(Context context, int type) {
		getInstance(context);
		return preferences.getInt("lastUnitIndex"+type, -1);//默认值为-1
	}

	/**
	 * Writes under the same prefix-plus-type key that getUnitLastClickIndex reads.
	 */
	public static void saveUnitLastClickIndex(Context context,int type,int unitIndex) {
		getInstance(context);
		preferences.edit().putInt("lastUnitIndex"+type, unitIndex).commit();
	}
	
	public static boolean get_MORE_MOVE_NEW(Context context) {
		getInstance(context);
		return preferences.getBoolean(MORE_MOVE_NEW, true);
	}

	public static void save_MORE_MOVE_NEW(Context context,boolean isNew) {
		getInstance(context);
		preferences.edit().putBoolean(MORE_MOVE_NEW, isNew).commit();
	}
	
	
	public static boolean get_PRACTICE_OPERATE(Context context) {
		getInstance(context);
		return preferences.getBoolean(PRACTICE_OPERATE, true);
	}

	public static void save_PRACTICE_OPERATE(Context context,boolean operate) {
		getInstance(context);
		preferences.edit().putBoolean(PRACTICE_OPERATE, operate).commit();
	}
	
	public static boolean get_IS_SHOW_EXPLAIN(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_EXPLAIN, true);
	}

	public static void save_IS_SHOW_EXPLAIN(Context context,boolean isNew) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_EXPLAIN, isNew).commit();
	}
	
	/**
	 * Defaults to 0 when never saved; savePOINT_SPEND_FAILED overwrites the value rather than
	 * adding to it.
	 */
	public static int getPOINT_SPEND_FAILED(Context context) {
		getInstance(context);
		return preferences.getInt(POINT_SPEND_FAILED, 0);
	}

	public static void savePOINT_SPEND_FAILED(Context context, int points) {
		getInstance(context);
		preferences.edit().putInt(POINT_SPEND_FAILED, points).commit();
	}
	
	public static String get_UNIQUE_STR(Context context) {
		getInstance(context);
		return preferences.getString(UNIQUE_STR, null);
	}

	public static void save_UNIQUE_STR(Context context, String uniqueStr) {
		getInstance(context);
		preferences.edit().putString(UNIQUE_STR, uniqueStr).commit();
	}
	
	/**
	 * True only when both older keys are absent or true. If PRE01 is false, PRE02 is not read and
	 * the result is false. If PRE01 is true and PRE02 is false, the result is false.
	 * IS_FIRST_START_APP plays no part.
	 */
	public static boolean get_IS_FIRST_START_APP_PRE (Context context){
		getInstance(context);
		boolean isFirst = preferences.getBoolean(IS_FIRST_START_APP_PRE01, true);
		if(isFirst)
			isFirst = preferences.getBoolean(IS_FIRST_START_APP_PRE02, true);
		return isFirst; 
	}
	
	public static String get_PAY_FAILED_CHANNEL(Context context) {
		getInstance(context);
		return preferences.getString(PAY_FAILED_CHANNEL, null);
	}

	/**
	 * The parameter is named points but holds the channel string stored under PAY_FAILED_CHANNEL.
	 */
	public static void save_PAY_FAILED_CHANNEL(Context context, String points) {
		getInstance(context);
		preferences.edit().putString(PAY_FAILED_CHANNEL, points).commit();
	}
	
	public static String get_PAY_FAILED_ORDERNUMBER(Context context) {
		getInstance(context);
		return preferences.getString(PAY_FAILED_ORDERNUMBER, null);
	}
	
	public static void save_PAY_FAILED_ORDERNUMBER(Context context, String number) {
		getInstance(context);
		preferences.edit().putString(PAY_FAILED_ORDERNUMBER, number).commit();
	}
	
	public static int get_PAY_FAILED_MONEY(Context context) {
		getInstance(context);
		return preferences.getInt(PAY_FAILED_MONEY, 0);
	}
	
	public static void save_PAY_FAILED_MONEY(Context context, int money) {
		getInstance(context);
		preferences.edit().putInt(PAY_FAILED_MONEY,money).commit();
	}
	
	public static boolean get_IS_SHOW_CHANGE_VERSION(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_CHANGE_VERSION, true);
	}
	public static void save_IS_SHOW_CHANGE_VERSION(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_CHANGE_VERSION, status).commit();
	}
	/**
	 * Defaults to false, so it reads unset until save_IS_PUSH_ALIAN_SETED stores true.
	 */
	public static boolean get_IS_PUSH_ALIAN_SETED(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_PUSH_ALIAN_SETED, false);
	}
	public static void save_IS_PUSH_ALIAN_SETED(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_PUSH_ALIAN_SETED, status).commit();
	}
	
	public static boolean get_IS_SHOW_NEW_VERSION_TIP_IV(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_NEW_VERSION_TIP_IV, true);
	}
	
	public static void save_IS_SHOW_NEW_VERSION_TIP_IV(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_NEW_VERSION_TIP_IV, status).commit();
	}
	
	public static boolean get_IS_SHOW_NEW_KETANGBANG(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_NEW_KETANGBANG, true);
	}
	
	public static void save_IS_SHOW_NEW_KETANGBANG(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_NEW_KETANGBANG, status).commit();
	}
	
	public static boolean get_IS_SHOW_ERROR_AUTO_ADD_TIP(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_ERROR_AUTO_ADD_TIP, true);
	}

	public static void save_IS_SHOW_ERROR_AUTO_ADD_TIP(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_ERROR_AUTO_ADD_TIP, status).commit();
	}
	public static boolean get_IS_CONTROL_CHANGE_CLICK_SHOW(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_CONTROL_CHANGE_CLICK_SHOW, true);
	}

	public static void save_IS_CONTROL_CHANGE_CLICK_SHOW(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_CONTROL_CHANGE_CLICK_SHOW, status).commit();
	}

	
	public static int getLAST_EXIT_PAGE_INDEX(Context context) {
		getInstance(context);
		return preferences.getInt(LAST_EXIT_PAGE_INDEX, 0);
	}

	public static void saveLAST_EXIT_PAGE_INDEX(Context context, int exitIndex) {
		getInstance(context);
		preferences.edit().putInt(LAST_EXIT_PAGE_INDEX, exitIndex).commit();
	}
	
	public static int getMAIN_SCROLLVIEW_SCROLL_Y(Context context) {
		getInstance(context);
		return preferences.getInt(MAIN_SCROLLVIEW_SCROLL_Y, 0);
	}

	public static void saveMAIN_SCROLLVIEW_SCROLL_Y(Context context, int scrollY) {
		getInstance(context);
		preferences.edit().putInt(MAIN_SCROLLVIEW_SCROLL_Y, scrollY).commit();
	}
	
	//判断点击了哪一个模块，
	public static int[] getMainClickGridIndex02(Context context) {
		getInstance(context);
		int[] indexList = new int[]{preferences.getInt("gridIndex02", -1),
				preferences.getInt("positionIndex02", -1)};
		return indexList;
	}

	/**
	 * The two keys are literal strings, not constants, and must match the getter. Each is
	 * committed separately, so a read between the two commits can see the new grid index with the
	 * old position.
	 */
	public static void saveMainClickGridIndex02(Context context, int gIndex,int pIndex) {
		getInstance(context);
		preferences.edit().putInt("gridIndex02", gIndex).commit();
		preferences.edit().putInt("positionIndex02", pIndex).commit();
	}
	
	
	public static int get_CLICK_EXIT_DIALOG_MONTH(Context context) {
		getInstance(context);
		return preferences.getInt(CLICK_EXIT_DIALOG_MONTH, 0);
	}
	
	/**
	 * Stores whatever int the caller passes under CLICK_EXIT_DIALOG_MONTH, although the parameter
	 * is named day.
	 */
	public static void save_CLICK_EXIT_DIALOG_MONTH(Context context,int day) {
		getInstance(context);
		preferences.edit().putInt(CLICK_EXIT_DIALOG_MONTH, day).commit();
	}
	
	public static boolean get_IS_CLICK_FEEDBACK_DIALOG(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_CLICK_FEEDBACK_DIALOG, true);
	}
	public static void save_IS_CLICK_FEEDBACK_DIALOG(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_CLICK_FEEDBACK_DIALOG, status).commit();
	}
	
	public static int get_DOWNLOAD_COUNT_BOOK_VIDEO(Context context) {
		getInstance(context);
		return preferences.getInt(PrefUtil.DOWNLOAD_COUNT_BOOK_VIDEO, 0);
	}
	
	public static void save_DOWNLOAD_COUNT_BOOK_VIDEO(Context context,int status) {
		getInstance(context);
		preferences.edit().putInt(PrefUtil.DOWNLOAD_COUNT_BOOK_VIDEO, status).commit();
	}
	
	/**
	 * Defaults to false, unlike the show flags that start true.
	 */
	public static boolean get_IS_PERMISSION_EXCEPTION(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_PERMISSION_EXCEPTION, false);
	}
	public static void save_IS_PERMISSION_EXCEPTION(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_PERMISSION_EXCEPTION, status).commit();
	}
	
	
	
	/**
	 * Stored as an int with default 0 rather than as a boolean flag.
	 */
	public static int get_SRT_SHOW(Context context) {
		getInstance(context);
		return preferences.getInt(SRT_SHOW, 0);
	}
	
	public static void save_SRT_SHOW(Context context,int status) {
		getInstance(context);
		preferences.edit().putInt(SRT_SHOW, status).commit();
	}
	
	
	/**
	 * Reads true until save_IS_SHOW_ASK_INSTALL stores false.
	 */
	public static boolean get_IS_SHOW_ASK_INSTALL(Context context) {
		getInstance(context);
		return preferences.getBoolean(IS_SHOW_ASK_INSTALL, true);
	}
	public static void save_IS_SHOW_ASK_INSTALL(Context context,boolean status) {
		getInstance(context);
		preferences.edit().putBoolean(IS_SHOW_ASK_INSTALL, status).commit();
	}
}
