/*
 * Holds the app-wide constants: database versions and file, table and column names, server base
 * addresses, font sizes, message and broadcast codes, extra key names, file suffixes, numeric
 * category codes and storage path slots. The final fields with literal values are fixed at compile
 * time, while the many non-final statics act as shared mutable state that any class can reassign
 * at runtime and every later reader then sees. ROOT_PATH is built from the external storage
 * directory when the class first loads, and the directory and storage-path fields start as null
 * until some code assigns them.
 */
package com.privetia.history.common;

import android.os.Environment;

public class Constant {
	/**
	 * Primitive and String fields declared final with literal values are copied into every class
	 * that reads them when that class is compiled, so a change here only takes effect once those
	 * readers are recompiled as well.
	 */
	public static final int DB_VERSION = 1;
	/**
	 * The practice databases carry their own version number, separate from DB_VERSION, so each can
	 * be raised on its own.
	 */
	public static final int DB_VERSION_PRACTICE = 1;
	
	public static final String APP_ID = "10";
	public static final String WX_VALUE = "examplewx2015";
	// 连接超时
	public final static int CONN_TIME_OUT = 15000;
	// 传输超时
	public final static int READ_TIME_OUT = 20000;
	
	public final static int SECRET_INT = 1;
	public final static boolean IS_MY_SELF = false;
	
	public final static boolean IS_HUAWEI_TRY_USE = true;
	public final static int HUAWEI_TRY_USE_COUNT = 3;
	
	
	/**
	 * The base addresses end at the port with no trailing slash.
	 */
	public static final String URL_IP_FIRST = "http://203.0.113.1:8080";
	public static final String URL_IP_BACKUP = "http://203.0.113.2:8080";

	/**
	 * URL_IP_THIRD is not the starting value of either mutable address field below.
	 */
	public static final String URL_IP_THIRD = "http://203.0.113.3:8080";
	
	/*********************************项目名称及根目录名称******************************/
	public static String FILE_ROOT_DIR = "privetia_history_high";
	
	/*********************************子路径******************************/
	public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/privetia_history_high";
	/**
	 * DB_DIR_PATH and WORDS_DIR_PATH have no initializer, so they hold null until some code
	 * assigns them.
	 */
	public static String DB_DIR_PATH;
	public static String WORDS_DIR_PATH;
	
	/**
	 * URL_IP and URL_IP_OTHER start at the first and backup addresses but are not final;
	 * reassigning one changes the server for every later reader, while the final URL_IP_*
	 * constants stay fixed.
	 */
	public static String URL_IP = URL_IP_FIRST;
	public static String URL_IP_OTHER = URL_IP_BACKUP;
	/**
	 * Evaluated once when the class loads, giving "/privetia_history_high". Reassigning
	 * FILE_ROOT_DIR later does not update this value.
	 */
	public static String URL_DIR_ROOT = "/" + FILE_ROOT_DIR;

	/******************************** 字体大小 **********************************/
	public static final int FONT_SIZE_SMALL = 13;
	/**
	 * Sizes climb 13, 15, 17, 20 from SMALL to TOO_BIG.
	 */
	public static final int FONT_SIZE_MIDDLE = 15;
	public static final int FONT_SIZE_LARGE = 17;
	public static final int FONT_SIZE_TOO_BIG = 20;

	/******************************** 各种标识 **********************************/
	public static final int MSG_SHOW_DIALOG = 1;
	/**
	 * Message codes are plain ints, so a receiver tells them apart only by value; every code here
	 * is distinct except MSG_SCROLL and MSG_DOWNLOAD_RESULT.
	 */
	public static final int MSG_CHANGE_PROGRESS = 2;
	public static final int MSG_DOWNLOAD_FAILED = 3; 
	public static final int MSG_DOWNLOAD_SUCCEED = 4; 
	public static final int MSG_NO_POINTS = 5;
	public static final int MSG_CURRENT_MEDIAPLAY_LINE_INDEX = 6;//播放当前行
	public static final int MSG_CURRENT_PLAY_PROGRESS = 7;//播放进度
	public static final int MSG_REFRESH_PLAY_LISTVIEW = 8;//刷新播放界面
	public static final int MSG_CANCEL_DIALOG = 9;
	public static final int MSG_DISPLAY_START_IMAGE = 10;
	public static final int MSG_CHECK_DOWNLOAD_ALL_BTN_STATE = 11;
	public static final int MSG_MEDIA_CUR = 201;
	public static final int MSG_MEDIA_COMPLETE = 202;
	/**
	 * MSG_MEDIA_START and MSG_MEDIA_STOP are not final, so they cannot serve as case labels in a
	 * switch and any class may change their values at runtime.
	 */
	public static int MSG_MEDIA_START = 301;
	public static int MSG_MEDIA_STOP = 302;
	public static final int MSG_REGISTER_SHOW = 501;
	public static final int MSG_SCROLL = 13;
	public static final int MSG_REPLAY = 77;
	/**
	 * Same value, 13, as MSG_SCROLL, so code that switches on the number alone cannot tell the two
	 * apart.
	 */
	public static final int MSG_DOWNLOAD_RESULT = 13;
	
	/******************************** 播放形式 **********************************/
	public static final int PLAY_STYLE_LEARN = 0;
	/**
	 * Styles run 0, 1, 2 with LEARN as 0, so an int field left at its default of 0 means the learn
	 * style.
	 */
	public static final int PLAY_STYLE_LOOP = 1;
	public static final int PLAY_STYLE_INROW = 2;
	
	/******************************** 播放速度 **********************************/
	public static final float PLAY_SPEED01 = 0.8f;
	/**
	 * Speed factors step by 0.2 from 0.8 to 1.4, with 1.0 as the normal rate.
	 */
	public static final float PLAY_SPEED02 = 1.0f;
	public static final float PLAY_SPEED03 = 1.2f;
	public static final float PLAY_SPEED04 = 1.4f;
	
	/******************************** 循环播放时间  -1无限 **********************************/
	public static final int PLAY_TIME_01 = -1;
	/**
	 * After the -1 entry the loop times rise 10, 20, 30; code reading them has to check for -1
	 * before treating the value as a length of time.
	 */
	public static final int PLAY_TIME_02 = 10;
	public static final int PLAY_TIME_03 = 20;
	public static final int PLAY_TIME_04 = 30;
	
	/******************************** 积分提示 **********************************/
	public static String EXTRA_POINTS_TIP = "pointstip";
	public static String EXTRA_POINTS_TIP_VALUE = "pointstipvalue";
	

	//购买积分，当被播到第几个词语时
	public static int LARGEST_COUNT_SHOW_PAY = 5;
	/**
	 * Final 4, whereas LARGEST_COUNT_SHOW_PAY above is a mutable 5 that can change at runtime.
	 */
	public static final int LARGEST_COUNT_SHOW_PAY_VIDEO = 4;
	
	
	/**
	 * Point costs are mutable ints, with the book cost in a 10 and a 20 variant; a change made at
	 * runtime is seen by every class that reads these fields.
	 */
	public static int SPEND_SINGLE_POINTS_BOOK = 10;
	public static int SPEND_SINGLE_POINTS_BOOK_TWENTY = 20;
	public static int SPEND_SINGLE_POINTS_OTHER = 10;
	public static int SPEND_SINGLE_POINTS_VIDEO_GRAMMER = 20;
	
	/******************************** 广播id **********************************/
	public static String ACTION_CLICK_ITEM_PLAYER = "click.item.player";
	/**
	 * Action names are non-final Strings used on both the sending and the receiving side; the two
	 * match only while both read the same value, so reassigning one of these fields affects both
	 * ends at once.
	 */
	public static String ACTION_PAUSE = "click.pause";
	public static String ACTION_PLAYER = "click.player";
	public static String ACTION_MEDIA_CUR = "media.cur";
	public static String ACTION_CHANGE_PLAYSOURCE = "btn.change.source";
	public static String ACTION_COMPLETE_START_SERVICE = "complete.start.service";//播放完毕开启服务下一个
	public static String ACTION_COMPLETE_MEDIAPLAY = "complete.mediaplay";
	public static String ACTION_SHARED_REFRESH_POINTS = "click.share.points";//刷新积分广播
	
	/******************************** EXTRA标识 **********************************/
	public static String EXTRA_DATA_SOURCE = "dataSource";
	/**
	 * A value stored under a key is found only by the identical string, so each key text must stay
	 * the same where the value is put and where it is read.
	 */
	public static String EXTRA_MEIDA_CUR = "mediaCurPosition";
	public static String EXTRA_CLICK_PLAYER_TIME = "clickPlayTime";
	public static String EXTRA_TERM_INDEX = "termIndex";
	public static String EXTRA_GRID_INDEX = "gridIndex";
	public static String EXTRA_TERM_NAME = "termName";
	public static String EXTRA_UNIT_INDEX = "unitIndex";
	public static String EXTRA_UNIT_NAME = "unitName";
	public static String EXTRA_EXPLAIN_RAW_ID = "explain_raw_id";
	public static String EXTRA_HAVE_PRACTICE = "havePractice";
	public static String EXTRA_IS_RAW_JIAMI ="isJiami";
	public static String EXTRA_STORE_PATH_DIR = "storePathDir";
	public static String EXTRA_STORE_PATH_UNIT = "storePathDir_unit";
	public static String EXTRA_STORE_PATH_CI = "storePathDir_ci";
	public static String EXTRA_URL_PATH_TERM = "urlDir";
	public static String EXTRA_TERM_COUNT_ARRAY = "termCountArray";
	public static String EXTRA_UNIT_NAME_ARRAY = "unitNameArray";
	public static String EXTRA_UNIT_NAME_ARRAY_LITTLE = "unitNameArrayLittle";
	
	public static String EXTRA_FILE_SIZE_ARRAY = "fileSizeArray";
	public static String EXTRA_FILE_SIZE_ARRAY_OLD = "fileSizeArray_old";
	public static String EXTRA_WORD_TXT_FIRST_RAW_ID = "text_first_raw_id";
	public static String EXTRA_WORD_OTHER_FIRST_RAW_ID = "other_first_raw_id";
	public static String EXTRA_WORD_MP3_PATH = "mp3_path";
	public static String EXTRA_WORD_MP3_PATH02 = "mp3_path02";
	public static String EXTRA_WORD_RAW_ID = "word_raw_id";
	public static String EXTRA_OTHER_RAW_ID = "other_raw_id";
	public static String EXTRA_WORD_RAW_ARRAY_ID = "word_raw_array_id";
	public static String EXTRA_TOP_MENU_TITLE = "top_menu_title";
	public static String EXTRA_UNITLIST_POSITION = "unitlistpos";
	public static String EXTRA_TONGJI_STR = "tongji_str";
	
	//图文书上的
	public static String EXTRA_BOOK_PAGE_ARRAY = "bookPageArray";
	
	public static String EXTRA_PIC_TITLE_ARRAY ="pictitlearray";
	public static String EXTRA_WORD_VIDEO_TOP_IMG_RESID = "topimgid";
	//课文或词语介绍
	public static String EXTRA_INTRODUCE = "introduce_str";
	//Video
	public static String EXTRA_WORD_MP4_PATH = "mp4Path";
	
	public static String EXTRA_UNIT_TIME_ARRAY = "unittimearry";
	
	/**
	 * From here the extra keys are final, unlike the mutable ones above, so they cannot be
	 * reassigned at runtime.
	 */
	public static final String EXTRA_SINGLE_IS_WORD = "singleIsWord";
	public static final String EXTRA_SINGLE_RAW_ID = "singleRawId";
	
	public static final String EXTRA_PROJECT_TAG = "projectTag";
	public static final String EXTRA_TERM_TAG = "termTag";
	public static final String EXTRA_SUBTITLE_PATH = "subtitlePath";
	public static final String EXTRA_TERM_ADD_VALUE = "termAddValue";
	
	
	public static final String EXTRA_SPEND_SINGLE = "spendSingle";
	public static final String EXTRA_SEARCH_WORD = "searchword";
	

	/******************************** 数据库标识 DB_VERSION**********************************/
	public static final String DB_DB_NAME = "dict_more.db";
	
	public static final String DB_DB_BOOK = "highteach_book.db";
	
	/**
	 * Column name constants for the book table; "_id" matches the key column name that Android's
	 * CursorAdapter requires.
	 */
	public static final String DB_TABLE_BOOK = "book";
	public static final String TABLE_BOOK_KEY_ID = "_id";
	public static final String TABLE_BOOK_TOPMENU = "topmenu";
	public static final String TABLE_BOOK_UNIT = "unit";
	public static final String TABLE_BOOK_CHINESE = "chinese";
	public static final String TABLE_BOOK_ENGLISH = "english";
	public static final String TABLE_BOOK_TAG = "tag";
	public static final String TABLE_BOOK_VERSION = "bookversion";
	public static final String TABLE_BOOK_TERM = "term";
	
	//练习
	public static final String DB_DB_PRACTICE = "history2_3_02.db";
	public static final String DB_DB_PRACTICE_ERROR = "word_error.db";
	public static final String DB_TABLE_PRACTICE = "practice";
	public static final String TABLE_PRACTICE_ID = "_id";
	/**
	 * Each practice row has a question, an answer and exactly four option columns, option1 to
	 * option4, so a fifth option would need a new column constant.
	 */
	public static final String TABLE_PRACTICE_ANSWER = "answer";
	public static final String TABLE_PRACTICE_OPTION1 = "option1";
	public static final String TABLE_PRACTICE_OPTION2 = "option2";
	public static final String TABLE_PRACTICE_OPTION3 = "option3";
	public static final String TABLE_PRACTICE_OPTION4 = "option4";
	public static final String TABLE_PRACTICE_QUESTION = "question";
	/**
	 * The strings "unit", "term" and "explain" recur as column names in several tables; each table
	 * has its own constant, so one table's column can be renamed without touching the others.
	 */
	public static final String TABLE_PRACTICE_UNIT = "unit";
	public static final String TABLE_PRACTICE_EXPLAIN = "explain";
	public static final String TABLE_PRACTICE_ERROR = "error";
	public static final String TABLE_PRACTICE_TERM = "term";
	
	public static final String DB_DB_NAME_DOWNLOAD = "downloaded.db";
	public static final String DB_TABLE_DOWNLOAD = "download";
	public static final String TABLE_DOWNLOAD_KEY_ID = "_id";
	public static final String TABLE_DOWNLOAD_TERM= "term";
	public static final String TABLE_DOWNLOAD_UNIT= "unit";
	
	public static final String DB_NEWWORD_NAME = "newword.db";
	public static final String DB_TABLE_NEWWORDS = "newword";
	public static final String TABLE_NEWWORDS_KEY_ID = "_id";
	public static final String TABLE_NEWWORDS_WORD = "word";
	public static final String TABLE_NEWWORDS_YINBIAO = "yinbiao";
	public static final String TABLE_NEWWORDS_EXPLAIN = "explain";
	public static final String TABLE_NEWWORDS_TERM = "term";
	public static final String TABLE_NEWWORDS_UNIT = "unit";
	public static final String TABLE_NEWWORDS_HAVEMORE = "havemore";
	
	/********************************用户表	**********************************/
	// 历史记录
	public static final String DB_TABLE_HISTORY = "history";
	public static final String TABLE_HISTORY_KEY_ID = "_id";
	public static final String TABLE_HISTORY_VALUE = "value";
	/**
	 * The dict table reuses the english, chinese and tag column names also found in the book
	 * table.
	 */
	public static final String DB_TABLE_DICT = "worddict";
	public static final String TABLE_DICT_ID = "_id";
	public static final String TABLE_DICT_ENGLISH = "english";
	public static final String TABLE_DICT_CHINESE = "chinese";
	public static final String TABLE_DICT_USE_METHOD = "use_method";
	public static final String TABLE_DICT_EXAMPLE = "example";
	public static final String TABLE_DICT_TAG = "tag";
	

	/********************************  各种结尾 文件名拼的分界符 *******************************/
	public static  String FILE_LRC = ".txt";
	/**
	 * Suffixes include the leading dot and are not final, so a reassignment changes every file
	 * name built from them afterwards.
	 */
	public static  String FILE_MP3 = ".mp3";
	public static  String FILE_HOUZUI = "";
	
	/********************************  视频**********************************/
	public static String FILE_MP4 = ".mp4";
	/*********************************积分号***********************************/
	
	//历史练习
	public static final int ZERO_TERM_PRACTICE_EXAM = 100;//考试合集
	/**
	 * The category codes are all distinct multiples of 100 but are not declared in ascending order
	 * (4000 comes before 3800, and 10100 before 5000), so code should not assume that neighbouring
	 * constants are adjacent in value.
	 */
	public static final int ZERO_TERM_PRACTICE_BOOK_ZONG = 200;//课本合集
	public static final int ZERO_TERM_PRACTICE_MONI = 600;//模拟巩固合集
	
	/******************************** 题库 **********************************/
	public final static int ZERO_TERM_RJB = 0;
	
	public static final int ZERO_TERM_CAILIAOTI_EXPLAIN = 800;//材料题讲解
	public static final int ZERO_TERM_EXAM_POINT = 400;
	
	public final static int ZERO_TERM_YICUODIAN = 2400;
	public final static int ZERO_TERM_FUXI_OTHER = 3000;
	public final static int ZERO_TERM_KUOZHAN_READER = 2600;
	public static final int ZERO_TERM_CAILIAOTI_MONI = 2000;
	public static final int ZERO_TERM_CAILIAOTI_ZHENTI = 2200;

	public static final int ZERO_TERM_EXAM_LENG = 3200;
	
	public final static int ZERO_TERM_XUANXIU = 3400;
	public final static int ZERO_TERM_YLB = 3600;
	
	public static final int ZERO_TERM_BBB = 4000;
	public static final int ZERO_TERM_RMB = 3800;
	public static final int ZERO_TERM_FUXI = 2800;
	public static final int ZERO_TERM_FUXI_NEW = 10100;
	
	public final static int ZERO_TERM_ZHENGZHI= 5000;
	public final static int ZERO_TERM_DILI= 6000;

	public final static int ZERO_TERM_VIDEO_EXAM_HISTORY = 7000;//视频历史
	public final static int ZERO_TERM_VIDEO_EXAM_HISTORY_JIETI = 7500;//视频历史-解题
	public final static int ZERO_TERM_VIDEO_EXAM_ZHENGZHI = 8000;//政治
	public final static int ZERO_TERM_VIDEO_EXAM_DILI = 9000;//地理
	
	public final static int ZERO_TERM_VIDEO_BOOK_HISTORY = 9800;//图文书
	public final static int ZERO_TERM_VIDEO_EXAM_HISTORY_ZHENTI_QUANJIE= 9500;//全解视频
	public final static int ZERO_TERM_DILI_XJB= 10000;//地理新教版
	
	
	/******************************** 存储路径 **********************************/
	public static String STORAGE_PATH_USERINFO;
	public static String STORAGE_PATH_DESTORY;
	public static String STORAGE_PATH_DOWNLOADCOUNT;
 
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT;
	
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB;
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_RENMINGBAN;
	
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB;
	
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_XUANXIU;
	
	public static String STORAGE_PATH_ROOT_PREFIX_HISTORY_YUELUBAN;
	
	public static String STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI;
	public static String STORAGE_PATH_ROOT_PREFIX_BOOK_DILI;
	public static String STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB;
	public static String STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO;
	
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI;
	
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW;
	
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY;
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_ZHENTI_QUANJIE;
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_JIETI;
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_ZHENGZHI;
	public static String STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_DILI;
	
}
