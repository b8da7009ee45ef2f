/*
 * Runs the app's main screen: on first run it shows a privacy-statement dialog, then resolves the
 * data storage path and, when the path uses the old storage mode, hands off to
 * MyMoveDataProgressDialog, whose copySuccess or copyFailed callback resumes start-up.
 * operateOtherBackground loads the font and database data on a worker thread and then posts
 * message 10 to handler, which builds the top bar and the four-tab bottom bar and opens the
 * remembered tab. Meanwhile other threads either sync points for a logged-in user or log in with
 * saved credentials. Tabs swap page views inside container, keeping only the active page's view,
 * and static fields expose the font, download count and delete list to other classes.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.bean.QueryPointBean;
import com.privetia.history.bean.UserBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.common.MyMoveDataProgressDialog;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;
import com.privetia.history.update.CheckVersionManager;

import java.util.ArrayList;

/**
 *
 * 主界面，包含了底栏对应的4个子View。
 *
 */
public class HomeGroupActivity extends Activity implements View.OnClickListener,
		MyMoveDataProgressDialog.ICopyResultListen {

	// 启动加载页
	private RelativeLayout startLayout;

	private Context mContext;

	private LoadDataManager loadManager;
	/**
	 * Font used for the top bar and tab labels; changeFontAndSize sets it to null (system default)
	 * or to pingfangTypeface, and it is static so other views read the same choice.
	 */
	public static Typeface typeface;
	/**
	 * Loaded from assets at most once while it stays non-null; being static, it survives the
	 * activity being recreated in the same process.
	 */
	public static Typeface pingfangTypeface;

	private GroupMainView mGroupMainView;
	private GroupExamView mGroupExamView;
	private GroupZDView mGroupZDView;
	private GroupMoreView mGroupMoreView;

	private LinearLayout container;
	private TextView topBarTextView;
	private ImageView topbar_right_iv;
	private ImageView ketangbangNewTipIv;

	/** 底栏布局 */
	private LinearLayout bar_layout01, bar_layout02, bar_layout03, bar_layout04;

	private ArrayList<LinearLayout> layoutList;

	/** 底栏ImageView */
	private ArrayList<ImageView> imageViewList;

	/** 底栏TextView */
	private ArrayList<TextView> textViewList;

	/**
	 * Tab index 0 to 3 in bottom bar order; initView restores it from preferences and onDestroy
	 * saves it back.
	 */
	private int currentTagIndex = 0;
	
	private MyMoveDataProgressDialog mMoveDataProgressDialog;
	private ImageView bottomNewIv_exam;

	/**
	 * Filled on the start-up worker thread before message 10 is posted, so UI code run from the
	 * handler sees the loaded value.
	 */
	public static int countFromFile;
	public static String JIEMI_EXCEPTION_STR;
	public static boolean isHaveNewVersion;

	/** 所有需要用到的权限 */
	public static final String[] BASIC_PERMISSIONS = {
			"android.permission.WRITE_EXTERNAL_STORAGE"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);

		mContext = HomeGroupActivity.this;
		container = (LinearLayout) findViewById(R.id.lay_contant);

		PrefUtil.getInstance(HomeGroupActivity.this);
		CommonUtil.fullScreen(HomeGroupActivity.this);
		
		//记录程序创建次数
		PrefUtil.save_CREATE_TIMES(mContext);
		// While the flag is set, start-up waits for the dialog: accepting clears the flag and
		// continues, and cancelling resets the create count to 0 and closes the activity without
		// initialising anything.
		if(PrefUtil.get_IS_SHOW_YINSI_SHENGMING(mContext)){
			BuilderDialog xieyiDialog = new BuilderDialog(mContext) {
				@Override
				public void positiveDo(Dialog dialog) {
					PrefUtil.save_IS_SHOW_YINSI_SHENGMING(mContext, false);
					permissionDo();
				}
			};
			xieyiDialog.setiCancelListener(new BuilderDialog.CancelListener() {
				@Override
				public void doCancel() {
					PrefUtil.save_CREATE_TIMES(mContext, 0);
					finish();
				}
			});
			xieyiDialog.showXieyiDialog();
		}else{
			permissionDo();
		}
		
		
	}

	/**
	 * 初始化页面
	 */
	public void initOriginViewAndData() {
		loadManager = LoadDataManager.getInstance(mContext);

		Constant.URL_IP = PrefUtil.get_URL_IP_USE(HomeGroupActivity.this);
		
		//先获取存储路径
		String storage = PrefUtil.get_ROOT_PATH(mContext);
		// A saved root path wins; only on the first run is the package storage path chosen and
		// persisted, so later runs reuse it.
		if(storage != null){
			Constant.WORDS_DIR_PATH = storage;
		}else{//尚未保存存储路径时，使用包存储路径并保存
			Constant.WORDS_DIR_PATH = CommonUtil.getPackageStorePath(mContext);
			PrefUtil.save_ROOT_PATH(mContext, Constant.WORDS_DIR_PATH);
		}
		
		//针对存储的优化处理
		if(CommonUtil.isOldStorageMody(Constant.WORDS_DIR_PATH)){
			mMoveDataProgressDialog = new MyMoveDataProgressDialog(mContext,
						Constant.WORDS_DIR_PATH, CommonUtil.getPackageStorePath(mContext),HomeGroupActivity.this);
			mMoveDataProgressDialog.moveDataToNewStorage();
		}else{//执行其他初始化
			operateOtherBackground(false);
		}
	}
	
	@Override
	public void copySuccess() {
		// After a successful move the package storage path becomes the saved root, and passing
		// true skips the start delay, since the progress dialog already took time.
		Constant.WORDS_DIR_PATH = CommonUtil.getPackageStorePath(mContext);
		PrefUtil.save_ROOT_PATH(mContext, Constant.WORDS_DIR_PATH);
		operateOtherBackground(true);
	}
	
	@Override
	public void copyFailed() {
		// On a failed move the old path stays in place and start-up continues with the normal
		// delay.
		operateOtherBackground(false);
	}

	private void operateOtherBackground(final boolean isOperateCopy) {
		// 初始化Constant中path相关信息；
		CommonUtil.setAllPath(mContext);

		new Thread(new Runnable() {
			@Override
			public void run() {
				/**
				 * 加载字体
				 */
				try {
					// The null check stops a second load when the activity is recreated in the
					// same process.
					if (pingfangTypeface == null) {
						pingfangTypeface = Typeface.createFromAsset(
								getAssets(), "font/stkaiti.ttf");
					}

					/**
					 * 初始化数据库相关
					 */
					if(Constant.WORDS_DIR_PATH != null){
						//先从File中获取统计数据:已下载数、累计删除列表
						countFromFile = CommonUtil.loadDonwloadCountFromFile();
						// Replaces the shared static list with the one read from file; this runs
						// off the UI thread, before message 10 is sent.
						destoryList = CommonUtil.loadDestoryFromFile();
						//初始化练习表数据
						DataBaseFactory.initPractice(HomeGroupActivity.this);
						//初始化已下载表数据
						DataBaseFactory.initDownloaded(HomeGroupActivity.this);
					}
				} catch (Exception e) {
				}
				
				// The first-start flag is cleared here after the data is loaded; onDestroy also
				// clears it.
				if (PrefUtil.get_IS_FIRST_START_APP(HomeGroupActivity.this)) {
					PrefUtil.save_IS_FIRST_START_APP(HomeGroupActivity.this,
							false);
				}
				//以下会执行ui更新操作
				if(isOperateCopy){
					// With a move the UI is built at once; otherwise the 1600 ms delay keeps the
					// start layout on screen for about 1.6 seconds.
					handler.sendEmptyMessage(10);
				}else{
					handler.sendEmptyMessageDelayed(10, 1600);
				}
				
			}
		}).start();

		/**
		 * 检查登录状态: 已登录则同步积分；未登录则尝试用本地保存的账号信息登录
		 */
		try {
			// 已登录：补提交失败的积分消费并查询积分
			if (PrefUtil.getUsername(mContext) != null) {
				new Thread(new Runnable() {

					@Override
					public void run() {

						// A positive value is a points spend that failed to reach the server; it
						// is resent, and the stored value is reset to 0 only when the reply code
						// is 1.
						int ret = PrefUtil.getPOINT_SPEND_FAILED(mContext);
						if (ret > 0) {
							ChangePointBean bean = loadManager
									.getSpendPointBean(ret);
							if ((bean != null) && (bean.getCode() == 1)) {
								PrefUtil.savePOINT_SPEND_FAILED(mContext, 0);
							}
						}

						QueryPointBean bean2 = loadManager.getQueryPointBean();
						if ((bean2 != null) && (bean2.getCode() == 1)) {
							// If the server total is at or below the local total, the pending
							// failed spend is dropped, and the local points are then overwritten
							// by the server value; for example, server 50 and local 60 clears the
							// flag and stores 50.
							if (bean2.getCountPoints() <= PrefUtil
									.getPoints(mContext)) {
								PrefUtil.savePOINT_SPEND_FAILED(mContext, 0);
							}
							// 保存积分数据
							PrefUtil.savePoints(mContext, bean2.getCountPoints());
						}

					}
				}).start();

			} else if (Constant.WORDS_DIR_PATH != null) {

				// 先查询本地账号密码，在查询网络账号信息；只有在文件存在的情况下，才会去查询网络
				final String[] infoArray = CommonUtil
						.loadUserInfoFromFile();
				// The saved file must yield exactly two entries, passed in order as account and
				// password; any other shape skips the login attempt.
				if (infoArray != null && infoArray.length == 2) {
					new Thread(new Runnable() {

						@Override
						public void run() {
							UserBean bean = loadManager.getLoginBean(
									infoArray[0], infoArray[1]);
							if ((bean != null) && (bean.getCode() == 1)) {
								handler.sendEmptyMessage(120);
								// 保存用户名和积分数据
								PrefUtil.saveUsername(mContext,
										bean.getUsername());
								PrefUtil.savePoints(mContext,
										bean.getPoints());
							}
						}
					}).start();
				}
			}
			
			//检查升级情况
			CheckVersionManager.getManager().autoCheckVersion(HomeGroupActivity.this);
			
		} catch (Exception e) {
		}

	}

	/**
	 * Created with the default constructor while the activity is being built, so handleMessage
	 * runs on the UI thread that created it, letting the worker threads above hand UI work to it.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 10) {
				// changeNight must run before initView, because it is what first looks up
				// topbar_right_iv, which initView then uses.
				changeNight(true);
				
				initView();
				// Reopens the tab from the last exit; a saved 3 (the 我的 tab) falls to the else
				// branch and opens tab 0.
				if (currentTagIndex == 0) {
					onClick(bar_layout01);// 历史教科书

				} else if (currentTagIndex == 1) {
					onClick(bar_layout02);// 高考历史辅导

				} else if (currentTagIndex == 2) {
					onClick(bar_layout03);// 政治 · 地理
				} else {
					onClick(bar_layout01);
				}
				startLayout.setVisibility(View.GONE);
				PackageManager pkManager = getPackageManager();
				try {
					PackageInfo packageInfo = pkManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
					("" + packageInfo.signatures[0].hashCode()).equals("-1162568133");
				
				} catch (Exception e) {
					e.printStackTrace();
				}	
				// May close the activity right after the UI is shown; see initDataTemp.
				initDataTemp();
				// The exam tab badge appears only when the first-start-pre flag is false and its
				// own flag is still set; opening the exam tab clears it.
				if(!PrefUtil.get_IS_FIRST_START_APP_PRE(mContext)){
					if(PrefUtil.get_IS_SHOW_BOTTOM_NEW_EXAM(mContext)){
						bottomNewIv_exam.setVisibility(View.VISIBLE);
					}

				}
			}
			
		}
	};
	/**
	 * Indexed by bar position 0 to 3, the same order as layoutList, imageViewList and
	 * textViewList; selectIds follows the same order.
	 */
	private int[] normalIds = { R.drawable.ic_bottombar01_normal,
			R.drawable.ic_bottombar02_normal,
			R.drawable.ic_bottombar04_normal,
			R.drawable.ic_bottombar05_normal };

	private int[] selectIds = { R.drawable.ic_bottombar01_press,
			R.drawable.ic_bottombar02_press, R.drawable.ic_bottombar04_press,
			R.drawable.ic_bottombar05_press };

	/**
	 * Starts at 0, so the first changeBottomBc call resets tab 0 before highlighting the chosen
	 * tab.
	 */
	private int preFocusIndex;

	/**
	 * Continues straight into initialisation; no runtime permission request is made here.
	 */
	private void permissionDo() {
		initOriginViewAndData();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	public void initView() {
		startLayout = (RelativeLayout) findViewById(R.id.base_start_layout);
		// The empty listener makes the start layout clickable, so taps on it are consumed and do
		// not reach the views beneath while it is visible.
		startLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		topBarTextView = (TextView) findViewById(R.id.topbar_text);
		

		bar_layout01 = (LinearLayout) findViewById(R.id.main_group_bottombar_layout01);

		bar_layout02 = (LinearLayout) findViewById(R.id.main_group_bottombar_layout02);

		bar_layout03 = (LinearLayout) findViewById(R.id.main_group_bottombar_layout03);

		bar_layout04 = (LinearLayout) findViewById(R.id.main_group_bottombar_layout04);

		bar_layout01.setOnClickListener(this);
		bar_layout02.setOnClickListener(this);
		bar_layout03.setOnClickListener(this);
		bar_layout04.setOnClickListener(this);

		layoutList = new ArrayList<LinearLayout>();
		layoutList.add(bar_layout01);
		layoutList.add(bar_layout02);
		layoutList.add(bar_layout03);
		layoutList.add(bar_layout04);

		ImageView iv01 = (ImageView) findViewById(R.id.main_group_bottombar_iv01);
		ImageView iv02 = (ImageView) findViewById(R.id.main_group_bottombar_iv02);
		ImageView iv03 = (ImageView) findViewById(R.id.main_group_bottombar_iv03);
		ImageView iv04 = (ImageView) findViewById(R.id.main_group_bottombar_iv04);

		imageViewList = new ArrayList<ImageView>();
		imageViewList.add(iv01);
		imageViewList.add(iv02);
		imageViewList.add(iv03);
		imageViewList.add(iv04);

		TextView tv01 = (TextView) findViewById(R.id.main_group_bottombar_tv01);
		TextView tv02 = (TextView) findViewById(R.id.main_group_bottombar_tv02);
		TextView tv03 = (TextView) findViewById(R.id.main_group_bottombar_tv03);
		TextView tv04 = (TextView) findViewById(R.id.main_group_bottombar_tv04);
		textViewList = new ArrayList<TextView>();
		textViewList.add(tv01);
		textViewList.add(tv02);
		textViewList.add(tv03);
		textViewList.add(tv04);

		bottomNewIv_exam = (ImageView) findViewById(R.id.main_group_bottombar_new_exam);
		changeFontAndSize();

		ketangbangNewTipIv = (ImageView) findViewById(R.id.topbar_ketangbang_new_iv);
		// Read here and consumed by the handler right after initView returns.
		currentTagIndex = PrefUtil.getLAST_EXIT_PAGE_INDEX(this);

		topBarTextView.setTypeface(typeface);

		tv01.setTypeface(typeface);
		tv02.setTypeface(typeface);
		tv03.setTypeface(typeface);
		tv04.setTypeface(typeface);
		
		// Relies on changeNight having assigned topbar_right_iv already; the new tip is shown only
		// when the top-right icon itself is visible.
		if(!CommonUtil.isShowKetangbang(mContext)){
			topbar_right_iv.setVisibility(View.INVISIBLE);
		}else{
			topbar_right_iv.setVisibility(View.VISIBLE);
			boolean isShowKetangbang = PrefUtil.get_IS_SHOW_NEW_KETANGBANG(mContext);
			if(isShowKetangbang){
				ketangbangNewTipIv.setVisibility(View.VISIBLE);
			}else{
				ketangbangNewTipIv.setVisibility(View.INVISIBLE);
			}
		}

	}

	/**
	 * Style 1 picks the asset font; 0 and any other value use the default. If the asset load
	 * failed, style 1 still ends up with null.
	 */
	public void changeFontAndSize() {
		int style = PrefUtil.get_PLAY_TEXT_FONT_STYLE(mContext);
		if(style==0){ //默认字体
			typeface = null;
		}else if(style==1){//加载的字体
			typeface = pingfangTypeface;
		}else{
			typeface = null;
		}
	}
	
	/**
	 * 校验版本号和包名，不符时关闭页面
	 */
	public void initDataTemp() {
		try {
			if (getPackageManager().getPackageInfo(getPackageName(), 0).versionCode != 20) {
				finish();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (!getPackageName().equals("com.privetia.history")) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab case follows the same order: clear container, set the title, move the
		// highlight, add the page view, then record currentTagIndex.
		switch (v.getId()) {

		case R.id.main_group_bottombar_layout01:
			container.removeAllViews();
			topBarTextView.setText("历史教科书");
			changeBottomBc(0);
			addMain();
			currentTagIndex = 0;

			break;

		case R.id.main_group_bottombar_layout02:
			container.removeAllViews();
			topBarTextView.setText("高考历史辅导");
			changeBottomBc(1);
			add02();
			currentTagIndex = 1;
			// Opening the exam tab hides the badge and persists that choice so it stays hidden on
			// later starts.
			if(bottomNewIv_exam.getVisibility() == View.VISIBLE){
				bottomNewIv_exam.setVisibility(View.GONE);
				PrefUtil.save_IS_SHOW_BOTTOM_NEW_EXAM(mContext, false);
			}
			break;


		case R.id.main_group_bottombar_layout03:
			container.removeAllViews();
			topBarTextView.setText("政治 · 地理");
			changeBottomBc(2);
			add03();
			currentTagIndex = 2;

			break;

		case R.id.main_group_bottombar_layout04:
			container.removeAllViews();
			topBarTextView.setText("我的");
			changeBottomBc(3);
			add04();
			currentTagIndex = 3;
			break;
		case R.id.topbar_right_iv:
			// Tapping the top-right icon clears its new tip permanently before showing the dialog.
			ketangbangNewTipIv.setVisibility(View.INVISIBLE);
			PrefUtil.save_IS_SHOW_NEW_KETANGBANG(mContext, false);
			BuilderDialog ketangbangDialog = new BuilderDialog(mContext) {						
						
				@Override
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
				}
			};													
			ketangbangDialog.showKetangBangDialog("确定");
			break;
		default:
			break;
		}
	}
	
	

	/**
	 * 历史教科书
	 */
	public void addMain() {
		// Switching tabs nulls the other views, so a view is reused only when the same tab is
		// tapped again; returning from another tab builds a fresh one.
		if (mGroupMainView == null) {
			mGroupMainView = new GroupMainView(this);

		}

		container.addView(mGroupMainView.getView());

		mGroupExamView = null;
		mGroupZDView = null;
		mGroupMoreView = null;

	}

	/**
	 * 高考历史辅导
	 */
	public void add02() {
		if (mGroupExamView == null) {
			mGroupExamView = new GroupExamView(this);

		}

		container.addView(mGroupExamView.getView());

		mGroupMainView = null;
		mGroupZDView = null;
		mGroupMoreView = null;
	}


	/**
	 * 政治 · 地理
	 */
	public void add03() {
		if (mGroupZDView == null) {
			mGroupZDView = new GroupZDView(this);

		}

		container.addView(mGroupZDView.getView());

		mGroupMainView = null;
		mGroupExamView = null;
		mGroupMoreView = null;
	}

	/**
	 * 我的页面
	 */
	public void add04() {
		if (mGroupMoreView == null) {
			mGroupMoreView = new GroupMoreView(this);
			// The 我的 view reports day and night toggles back here so the top bar and overlay can
			// be repainted.
			mGroupMoreView.setChangeNightListener(new GroupMoreView.IChangeNightListener() {// 白天黑夜切换
						@Override
						public void clickNightEvent() {
							changeNight(false);
						}
					});
		}

		container.addView(mGroupMoreView.getView());
		mGroupMainView = null;
		mGroupExamView = null;
		mGroupZDView = null;
	}
	
	// 白天黑夜切换
	public void changeNight(boolean fromCreate) {
		// 更新UI
		if (topbar_right_iv == null) {
			// Looked up lazily on the first call, which comes from the handler before initView,
			// and the listener is attached only once.
			topbar_right_iv = (ImageView) findViewById(R.id.topbar_right_iv);
			topbar_right_iv.setOnClickListener(this);
		}

		View titleBarLayout = findViewById(R.id.topbar_layout);
		ImageView blackView = (ImageView) findViewById(R.id.base_iv_night);
		// Night mode shows the dark overlay image and a dark top bar; day mode hides the overlay
		// and uses the selected-text color as the bar background.
		if (CommonUtil.night(this)) {
			blackView.setVisibility(View.VISIBLE);
			if (titleBarLayout != null) {
				titleBarLayout.setBackgroundColor(getResources().getColor(R.color.dark_topbar_color));
			}
				
				topbar_right_iv.setImageResource(R.drawable.company_logo_top_right_colorful);
				topbar_right_iv.setBackgroundResource(R.drawable.btn_grey_black_selector);

		} else {
			blackView.setVisibility(View.GONE);
			if (titleBarLayout != null) {
				titleBarLayout.setBackgroundColor(getResources().getColor(R.color.bottom_bar_text_color_select));
			}
				
				topbar_right_iv.setImageResource(R.drawable.company_logo_top_right);
				topbar_right_iv.setBackgroundResource(R.drawable.btn_top_selector);

		}
		// Full screen is reapplied only for toggles made by the user, not during start-up.
		if (!fromCreate) {
			CommonUtil.fullScreen(this);
		}
	}


	/**
	 * 截取Back键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back key presses are consumed here and replaced by an exit dialog; confirming ends the
		// whole process with System.exit when the permission-exception flag is set (clearing it
		// first), and otherwise only finishes the activity.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			BuilderDialog exitDialog = new BuilderDialog(mContext) {
				@Override
				public void positiveDo(Dialog dialog) {
					if(PrefUtil.get_IS_PERMISSION_EXCEPTION(mContext)){
						PrefUtil.save_IS_PERMISSION_EXCEPTION(mContext, false);
						System.exit(0);
					}else{
						finish();
					}
				}
			};
			exitDialog.showExitDialog();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the exam and 我的 views get a resume call, and only while their tab is the active
		// one, because the others are nulled.
		if (mGroupMoreView != null) {
			mGroupMoreView.onResume();
		}
		
		if(mGroupExamView != null){
			mGroupExamView.onResume();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * 处理底栏的背景，字体颜色
	 * 
	 * @param position
	 */
	public void changeBottomBc(int position) {

		// The previous tab's background, icon and text color are reset first, then the new tab's
		// icon and color are set; for example, moving from 0 to 2 gives tab 0 its normal icon,
		// gives tab 2 its pressed icon, and stores 2.
		layoutList.get(preFocusIndex).setBackgroundColor(
				getResources().getColor(R.color.transparent));

		imageViewList.get(preFocusIndex).setImageResource(
				normalIds[preFocusIndex]);

		textViewList.get(preFocusIndex).setTextColor(
				getResources().getColor(R.color.bottom_bar_text_color_normal));

		imageViewList.get(position).setImageResource(selectIds[position]);

		textViewList.get(position).setTextColor(
				getResources().getColor(R.color.bottom_bar_text_color_select));

		preFocusIndex = position;

	}

	/**
	 * Activity销毁
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		// Saves the tab so the next start reopens it, and clears the first-start flag in case the
		// start-up thread never reached it.
		PrefUtil.saveLAST_EXIT_PAGE_INDEX(this, currentTagIndex);
		PrefUtil.save_PLAY_STOP_TIME(mContext, -1);
		PrefUtil.save_IS_FIRST_START_APP(this, false);
		CheckVersionManager.getManager().onDestroy();

	}
	
	/**
	 * Shared with other classes; start-up replaces it with the list loaded from file.
	 */
	public static ArrayList<String> destoryList = new ArrayList<String>();


}
