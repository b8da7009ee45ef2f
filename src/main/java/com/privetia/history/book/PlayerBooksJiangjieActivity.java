/*
 * Plays a unit's audio tracks alongside their time-stamped text lines and shows any remaining tabs
 * as HTML pages, one ViewPager page per tab. initView reads the unit's data from the launching
 * intent, builds one list page per audio file followed by one WebView per extra title, and loads
 * the first page. Every later tab change goes through toSelect, toNext, toPre or a swipe, after
 * which PlayerPagerChangeListener calls changeFlipper. changeFlipper reads a raw resource on a
 * worker thread and posts the result to myHandler, which fills the list or WebView on the main
 * thread. PlayerHandler does the playback and reports position and completion back through
 * myHandler, which highlights the current line, scrolls to it and advances pages by play style;
 * flipperIndex, timeList, wordsList, mListView and webContent are shared across these steps.
 */
package com.privetia.history.book;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyCountDownTimer_play;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.explain.ExplainTabActivity;
import com.privetia.history.practice.PracticeActivity;
import com.privetia.history.second.PlayerHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Tab position i indexes both arrays: mp3PathArray[i] and rawArrayId[i] describe the same audio
 * page, while rawArrayId[i] for i at or past mp3ItemCount is the HTML fragment of a WebView page.
 */
public class PlayerBooksJiangjieActivity extends BaseActivity implements View.OnClickListener {
	
	private int termIndex;
	private int unitIndex;
	private String unitName;
	/**
	 * Added to termIndex only when opening the practice screen; the explain screen gets the plain
	 * termIndex.
	 */
	private int termAddValue;
	
	/**
	 * Zero keeps the explain button hidden; any other value is passed on to the explain screen.
	 */
	private int explainRawId;
	private boolean isHavePractice;
	/**
	 * Raw resource ids by tab position; for audio tabs the file holds the timed text lines, for
	 * later tabs an HTML fragment.
	 */
	int[] rawArrayId;
	/**
	 * Tabs below this index are audio list pages, tabs from it on are WebView pages.
	 */
	int mp3ItemCount;//mp3个数
	String[] mp3PathArray;
	/**
	 * Set by changeFlipper just before startPlayerService hands it to the player.
	 */
	private String filePath;//正在播放的那个文件的地址
	
	private TextView countTimeTv;
	private TextView startTimeTextView;
	private TextView endTimeTextView;
	/**
	 * True while the user drags the seek bar, so position reports from the player do not move the
	 * thumb under the finger.
	 */
	private boolean isSeekbarMoving = false;
	private ImageButton setBtn;
	
	/**
	 * Compared with the stored stop time when the settings dialog is confirmed; it starts at 0, so
	 * on the first confirm any stored value other than 0 either starts a timer or hides the
	 * counter.
	 */
	private int countTimeValue;//定时停止时间（分钟）
	private MyCountDownTimer_play myCountDownTimer;

	private ViewPager playViePager;
	private PlayerPageAdapter mPagerAdapter;
	private PlayerPagerChangeListener mChangeListener;
	private TextView operateShowExplainTv;//显示或隐藏翻译

	private SeekBar progressbar;

	private ImageButton operateBtn;
	private ImageButton toPracticeBtn;
	private ImageButton toExplainBtn;
	private TextView rightTv;

	private TextView speedValueTv;

	private WordsListAdapter listAdapter;
	/**
	 * Running total in milliseconds, growing by one full pass (last line start plus 10 s) each
	 * time the last line is reached, and checked against the stop time.
	 */
	private long timeClock;//记录播放进度

	private int normalTextColor;
	private int selectTextColor;
	private int tabNormalTextColor;
	private int tabSelectTextColor;
	private int explainTextColor;
	private int tabSelectBgColor;
	
	private PlayerHandler mPlayerHandler;

	/**
	 * Start time in milliseconds of each text line, in the same order as wordsList; rebuilt by
	 * loadBook.
	 */
	private ArrayList<Integer> timeList;
	private ArrayList<String> wordsYinbiaoList;//音标list
	private ArrayList<String> wordsList;//单词说的话list

	/**
	 * Index of the current tab and pager page; getRawId also uses it to pick the raw resource.
	 */
	private int flipperIndex;
	private ArrayList<View> viewList;
	private ListView mListView;
	private WebView mWebView;
	private boolean autoPlayBook;
	private boolean night;

	/**
	 * Row drawn in the highlight colour; -1 highlights nothing, changeFlipper resets it to 0 and
	 * position reports move it.
	 */
	private int curPlayIndex = -1;
	/**
	 * Lets the last-line stop check run once per pass; set back to true while playback is on one
	 * of the first two lines.
	 */
	private boolean isTimeRemark = true;

	/**
	 * Stored as the play button's tag so onClick and showPopupWindow can tell whether audio is
	 * playing: the pause tag means it is.
	 */
	public String TAG_BTN_PLAY = "play";
	public String TAG_BTN_PAUSE = "pause";
	
	private String[] prefixArray = new String[]{"a","b","c","d"};

	/**
	 * Whether audio was playing when the settings dialog opened; decides whether either dialog
	 * button resumes playback.
	 */
	private boolean clickAutoPlay;
	/**
	 * True until the first startPlayerService call, which initialises the player; later calls only
	 * swap its source.
	 */
	private boolean isCreate = true;
	
	private boolean showExplain = true;

	/**
	 * 几个tab以及底下对应的图片
	 */
	private View[] topMenuLayoutArray = new View[5];
	/**
	 * The five slots are fixed and initView hides those past the title count, so topMenuTitleArray
	 * must not hold more than five titles.
	 */
	private TextView[] topMenuTvArray = new TextView[5];
	private ImageView[] topMenuSelectIvArray = new ImageView[5];
	
	private TextView topMenuTv01;
	private TextView topMenuTv02;
	private TextView topMenuTv03;
	private TextView topMenuTv04;
	private TextView topMenuTv05;
	private ImageView topMenuSelectIv01;
	private ImageView topMenuSelectIv02;
	private ImageView topMenuSelectIv03;
	private ImageView topMenuSelectIv04;
	private ImageView topMenuSelectIv05;
	
	/**
	 * Comes from the intent; its length is the total number of tabs and pages, audio pages first.
	 */
	String[] topMenuTitleArray = null;
	
	/**
	 * HTML wrapper built on the first WebView load and reused afterwards; its font sizes and day
	 * or night styling come from that first build.
	 */
	String templateStr;
	/**
	 * Full HTML of the WebView page loaded last, written by a worker thread and read by handler
	 * case 112.
	 */
	String webContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_books_jiangjie);
		// A failure anywhere in setup is shown as a dialog with the exception text instead of
		// closing the screen.
		try{
			initView();
		}catch (Exception e) {
			showTipDialog(e.toString(), "ok");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressWarnings({ "deprecation" })
	public void initView(){
		
		try{
			// Keeps the display on during playback; a failure here is ignored.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}catch (Exception e) {}
		
		// These extras are required: mp3PathArray and topMenuTitleArray have their lengths read
		// directly.
		Bundle extras = getIntent().getExtras();
		termIndex = extras.getInt(Constant.EXTRA_TERM_INDEX);
		unitIndex = extras.getInt(Constant.EXTRA_UNIT_INDEX);
		unitName = extras.getString(Constant.EXTRA_UNIT_NAME);
		termAddValue = extras.getInt(Constant.EXTRA_TERM_ADD_VALUE);
		explainRawId = extras.getInt(Constant.EXTRA_EXPLAIN_RAW_ID);
		isHavePractice = extras.getBoolean(Constant.EXTRA_HAVE_PRACTICE);
		rawArrayId = extras.getIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID);
		topMenuTitleArray = extras.getStringArray(Constant.EXTRA_TOP_MENU_TITLE);
		
		mp3PathArray =  extras.getStringArray(Constant.EXTRA_WORD_MP3_PATH);
		mp3ItemCount = mp3PathArray.length;

		timeList = new ArrayList<Integer>();
		wordsList = new ArrayList<String>();
		wordsYinbiaoList = new ArrayList<String>();
		
		topMenuLayoutArray[0] = findViewById(R.id.play_books_topmenu_layout01);
		topMenuLayoutArray[1] = findViewById(R.id.play_books_topmenu_layout02);
		topMenuLayoutArray[2] = findViewById(R.id.play_books_topmenu_layout03);
		topMenuLayoutArray[3] = findViewById(R.id.play_books_topmenu_layout04);
		topMenuLayoutArray[4] = findViewById(R.id.play_books_topmenu_layout05);
		//隐藏不需要显示的tab项
		for (int i = topMenuTitleArray.length;i<5;i++) {
			// Example: with three titles, slots 3 and 4 are hidden.
			topMenuLayoutArray[i].setVisibility(View.GONE);
		}

		topMenuTv01 = (TextView) findViewById(R.id.play_books_topmenu_tv01); 
		topMenuTv02 = (TextView) findViewById(R.id.play_books_topmenu_tv02);
		topMenuTv03 = (TextView) findViewById(R.id.play_books_topmenu_tv03);
		topMenuTv04 = (TextView) findViewById(R.id.play_books_topmenu_tv04);
		topMenuTv05 = (TextView) findViewById(R.id.play_books_topmenu_tv05);
		topMenuSelectIv01 = (ImageView) findViewById(R.id.play_books_topmenu_line01);
		topMenuSelectIv02 = (ImageView) findViewById(R.id.play_books_topmenu_line02);
		topMenuSelectIv03 = (ImageView) findViewById(R.id.play_books_topmenu_line03);
		topMenuSelectIv04 = (ImageView) findViewById(R.id.play_books_topmenu_line04);
		topMenuSelectIv05 = (ImageView) findViewById(R.id.play_books_topmenu_line05);
		
		topMenuSelectIvArray[0] = topMenuSelectIv01;
		topMenuSelectIvArray[1] = topMenuSelectIv02;
		topMenuSelectIvArray[2] = topMenuSelectIv03;
		topMenuSelectIvArray[3] = topMenuSelectIv04;
		topMenuSelectIvArray[4] = topMenuSelectIv05;
		
		topMenuTvArray[0] = topMenuTv01;
		topMenuTvArray[1] = topMenuTv02;
		topMenuTvArray[2] = topMenuTv03;
		topMenuTvArray[3] = topMenuTv04;
		topMenuTvArray[4] = topMenuTv05;
		
		// Only slots that have a title get text, the click listener and the font.
		for (int i = 0;i<topMenuTitleArray.length;i++) {
			topMenuTvArray[i].setText(topMenuTitleArray[i]);
			topMenuTvArray[i].setOnClickListener(this);
			topMenuTvArray[i].setTypeface(typeface);
		}
		
		//进来默认的都是播放第一个
		flipperIndex = 0;
		
		progressbar =  (SeekBar) findViewById(R.id.play_books_seekbar);
		View progressLayout = findViewById(R.id.play_books_seekbar_layout);
		// Widens the seek bar's touch area: a touch within 23 dp above or below the bar and inside
		// its horizontal bounds is rewritten with x relative to the bar's left edge and y at the
		// bar's vertical centre, then handed to the bar; other touches are not consumed.
		progressLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent) {
				Rect rect = new Rect();
				progressbar.getHitRect(rect);
				if (motionEvent.getY() >= rect.top-CommonUtil.dipToPx(mContext, 23)
						&& motionEvent.getY() <= rect.bottom+CommonUtil.dipToPx(mContext, 23)) {
					if (motionEvent.getX() >= rect.left && motionEvent.getX() <= rect.right) {
						// Example: with the bar's left edge at 40 px, a touch at x 140 px reaches
						// the bar as x 100 px.
						MotionEvent event = MotionEvent.obtain(
								motionEvent.getDownTime(), motionEvent.getEventTime(),
								motionEvent.getAction(), motionEvent.getX() - rect.left,
								rect.top + rect.height() / 2f,
								motionEvent.getMetaState());
						return progressbar.onTouchEvent(event);
					} else {
						return false;
					}
				}else{
					return false;
				}
			}
		});
		progressbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Updates the elapsed-time label for both drags and player updates, since both
				// change the progress.
				startTimeTextView.setText(CommonUtil.msecToTime(progress));
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				isSeekbarMoving = true;
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeking happens only when the drag ends; sendClickPlayerMessage also plays from
				// that point.
				isSeekbarMoving = false;
				int progress = seekBar.getProgress();
				sendClickPlayerMessage(progress);
			}
		});


		listAdapter = new WordsListAdapter();

		//下面的
		operateBtn = (ImageButton) findViewById(R.id.play_playorpause);
		setBtn = (ImageButton) findViewById(R.id.play_set);
		toExplainBtn = (ImageButton) findViewById(R.id.play_explain);
		toPracticeBtn = (ImageButton) findViewById(R.id.play_practice);
		// The explain and practice buttons stay hidden unless the intent provides them.
		if (explainRawId != 0) {
			toExplainBtn.setVisibility(View.VISIBLE);
		}
		if (isHavePractice) {
			toPracticeBtn.setVisibility(View.VISIBLE);
		}
		
		//上面的
		//右侧名称加 及显示拓展
		rightTv = (TextView) findViewById(R.id.topbar_right_tv);
		// Same view as rightTv; it is hidden, but its text still follows the stored
		// show-translation flag.
		operateShowExplainTv = (TextView) findViewById(R.id.topbar_right_tv);
		//显示解释
		operateShowExplainTv.setOnClickListener(this);
		operateShowExplainTv.setVisibility(View.GONE);
		showExplain = PrefUtil.get_IS_SHOW_EXPLAIN(mContext);
		operateExplainControlTv();
		
		//上面进度和时间
		startTimeTextView = (TextView) findViewById(R.id.play_seekbar_time_start_tv);
		endTimeTextView = (TextView) findViewById(R.id.play_seekbar_time_end_tv);
		countTimeTv = (TextView) findViewById(R.id.play_time_counter_tv);//倒计时
		
		// Must run after the bottom buttons are found, since night mode sets their backgrounds,
		// and before changeTopMenuBg, which uses the tabNormalTextColor set here.
		setChangeNightStyle();

		// PlayerHandler reports back through myHandler, so all playback events arrive as messages
		// handled below.
		mPlayerHandler = new PlayerHandler(this, myHandler);
		isCreate = true;
		changeTopMenuBg(0);
		
		viewList = new ArrayList<View>();
		LayoutInflater mLi = getLayoutInflater();
		// One list page per audio file, in tab order.
		for (int i =0;i<mp3ItemCount;i++) {
			View view = mLi.inflate(R.layout.viewpager_lv, null);
			viewList.add(view);
		}
		
		// Each remaining title gets a transparent WebView page whose content is loaded when that
		// page is selected.
		for (int i = mp3ItemCount;i<topMenuTitleArray.length;i++) {
			WebView webView = new WebView(mContext);
			webView.setVerticalScrollBarEnabled(false);
			webView.setBackgroundColor(0);
			viewList.add(webView);
		}
		
		// With a single tab the whole tab bar is hidden.
		if(topMenuTitleArray.length == 1){
			findViewById(R.id.play_books_topmenu_layout).setVisibility(View.GONE);
		}
		
		mPagerAdapter = new PlayerPageAdapter();
		mChangeListener = new PlayerPagerChangeListener();
		// The first page is loaded directly at the end of initView without autoplay.
		mChangeListener.setAutoPlay(false);

		playViePager = (ViewPager) findViewById(R.id.play_viewpager);
		playViePager.setAdapter(mPagerAdapter);
		playViePager.setCurrentItem(0);
		playViePager.setOnPageChangeListener(mChangeListener);
		
		//播放语速的设置
		speedValueTv = (TextView) findViewById(R.id.play_seekbar_speed_tv);
		speedValueTv.setOnClickListener(this);
		speedValueTv.setText(CommonUtil.getSpeedStr_word(this));
		
		operateShowPlay();

		setTopbarTitle(unitName);
		initButtonClickListener();

		// The list of page 0 is taken before changeFlipper, because message 100 binds the loaded
		// lines to whatever mListView points at.
		mListView = (ListView) viewList.get(0).findViewById(R.id.play_listview_item);
		changeFlipper(false);
	}
	
	/**刷新顶部的textview的字体*/
	private void refreshTypface(){
		for(int i = 0 ;i<topMenuTvArray.length;i++){
			topMenuTvArray[i].setTypeface(typeface);
		}
		setTopbarTitle(unitName);
	}
	
	/**显示或隐藏翻译的文字*/
	private void operateExplainControlTv(){
		// The link text names the action a tap would take: hide when translations are shown, show
		// when hidden.
		if(showExplain){
			operateShowExplainTv.setText(Html.fromHtml("<u>隐藏翻译</u>"));
		}else{
			operateShowExplainTv.setText(Html.fromHtml("<u>显示翻译</u>"));
		}
	}
	
	/**
	 * 夜间模式的设置
	 */
	private void setChangeNightStyle(){
		// Picks every text, tab and background colour for day or night once; rows and tabs drawn
		// later read these fields.
		night = night();
		View parentView = findViewById(R.id.play_layout);
		View bottomView = findViewById(R.id.play_bottombar_layout);
		if(night){//夜间模式
			normalTextColor = getResources().getColor(R.color.dark_normal_text_color);
			selectTextColor = getResources().getColor(R.color.dark_select_text_color);
			parentView.setBackgroundColor(getResources().getColor(R.color.dark_bg_color));
			tabNormalTextColor = getResources().getColor(R.color.dark_normal_text_color);
			tabSelectTextColor = getResources().getColor(R.color.dark_select_text_color);
			tabSelectBgColor = getResources().getColor(R.color.dark_bg_color);
			explainTextColor = getResources().getColor(R.color.explain_color_night);
			
			bottomView.setBackgroundColor(getResources().getColor(R.color.dark_bottom_color));
			findViewById(R.id.play_top_line_iv).setBackgroundColor(lineResColor);
			
			toExplainBtn.setBackgroundResource(R.drawable.btn_top_selector);
			operateBtn.setBackgroundResource(R.drawable.btn_top_selector);
			toPracticeBtn.setBackgroundResource(R.drawable.btn_top_selector);
			setBtn.setBackgroundResource(R.drawable.btn_top_selector);
		}else{
			normalTextColor = getResources().getColor(R.color.common_txt_color);
			selectTextColor = getResources().getColor(R.color.textgreen);
			parentView.setBackgroundColor(getResources().getColor(R.color.white));
			tabNormalTextColor = getResources().getColor(R.color.common_txt_color);
			tabSelectTextColor = getResources().getColor(R.color.black);
			tabSelectBgColor = getResources().getColor(R.color.commonbg_color);
			explainTextColor = getResources().getColor(R.color.explain_color_day);
			
			bottomView.setBackgroundColor(getResources().getColor(R.color.bottom_bar_bg_color));
		}
	}

	/**
	 * Loads the page at flipperIndex. For an audio page it points the player at that page's file,
	 * then reads the timed text on a worker thread and posts message 100 with the lines and the
	 * autoPlay flag, or 109 on failure. For an HTML page it hides the play controls, builds the
	 * page's HTML on a worker thread and posts 112 with the page index.
	 */
	public void changeFlipper(final boolean autoPlay) {
		if(flipperIndex<mp3ItemCount){
			playBtnShow();
			
			filePath = mp3PathArray[flipperIndex];//播放这个文件
			// Highlighting starts again from the first line of the new text.
			curPlayIndex = 0;
			startPlayerService();
			new Thread(new Runnable() {
				@Override
				public void run() {
					ArrayList<String> tempList = loadData();//读文件
					if (tempList == null) {//读文件失败
						myHandler.sendEmptyMessage(109);
						return;
					} else {
						Message msg = new Message();
						msg.what = 100;
						Bundle data = new Bundle();
						data.putStringArrayList("datalist", tempList);//读文件得list给自己
						data.putBoolean("autoplay", autoPlay);//是否自动播放
						msg.setData(data);
						myHandler.sendMessage(msg);
					}
				}
			}).start();
		}else{
			playBtnHidden();
			// Captured so the worker loads and reports the page that was current at the call, even
			// if flipperIndex changes in the meantime.
			final int pageIndex = flipperIndex;
			new Thread(new Runnable() {
				@Override
				public void run() {
					webContent = loadTextJiangjie(rawArrayId[pageIndex]);
					if (webContent == null) {
						myHandler.sendEmptyMessage(109);
						return;
					}
					// Built only once; night is set only in initView, and later fontSize changes
					// reach only the content sizes replaced below.
					if(templateStr==null){
						if(night){
							templateStr = CommonUtil.loadTextNormal(mContext, R.raw.template_night);
						}else{
							templateStr = CommonUtil.loadTextNormal(mContext, R.raw.template_day);
						}
						if(typeface!=null){
							// With a custom typeface, the font and body stylesheets from the app
							// assets are linked just before the closing head tag.
							templateStr = templateStr.replace("</head>",
							"<link href=\"file:///android_asset/myfont.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"
							+ "<link href=\"file:///android_asset/body.css\" rel=\"stylesheet\" type=\"text/css\"/>\n"
							+"</head>");
						}
						// Example: fontSize 16 turns 12px into 16px and 13px into 17px in the
						// template.
						templateStr = templateStr.replace("12px",fontSize+"px");
						templateStr = templateStr.replace("13px",(fontSize+1)+"px");
					}
					// Both content sizes become fontSize plus 2, which is 18px for fontSize 16.
					webContent = webContent.replace("16px",(fontSize+2)+"px");
					webContent = webContent.replace("14px",(fontSize+2)+"px");
					// The content replaces the marker text content_value inside the template.
					webContent = templateStr.replace("content_value",webContent);
					myHandler.obtainMessage(112, pageIndex, 0).sendToTarget();
				}
			}).start();
		}
	}

	/**
	 * Reads flipperIndex at call time, so loadBook reads whichever page is current when its worker
	 * runs.
	 */
	public int getRawId(){
		return rawArrayId[flipperIndex];
	}

	/**
	 * Binds the shared adapter to a page's list and makes row taps seek to that row's start time.
	 */
	public void stuffFlipView(ListView flipListView){
		flipListView.setAdapter(listAdapter);
		initListListener(flipListView);
	}

	public void initListListener(ListView listview){
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Seeks to the row's entry in timeList, which is filled in the same order as the
				// rows.
				sendClickPlayerMessage(timeList.get(position));
			}
		});
	}
	

	/**
	 * Pauses first so audio stops behind the practice screen; the practice term index includes
	 * termAddValue.
	 */
	public void gotoPractice(){
		sendPauseMessage();
		Bundle data = new Bundle();
		data.putInt(Constant.EXTRA_TERM_INDEX, termIndex+termAddValue);
		data.putInt(Constant.EXTRA_UNIT_INDEX, unitIndex);
		gotoActivity(data, PracticeActivity.class, false);
	}
	
	/**
	 * Pauses first, then opens the explain screen with the raw id given by the intent.
	 */
	public void gotoExplainShow(){
		sendPauseMessage();
		Bundle data = new Bundle();
		data.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
		data.putInt(Constant.EXTRA_UNIT_INDEX,unitIndex);
		data.putString(Constant.EXTRA_UNIT_NAME,"拓展阅读");
		data.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, explainRawId);
		gotoActivity(data, ExplainTabActivity.class, false);
	}

	public void initButtonClickListener(){
		operateBtn.setOnClickListener(this);
		toPracticeBtn.setOnClickListener(this);
		toExplainBtn.setOnClickListener(this);
		setBtn.setOnClickListener(this);
		rightTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_practice://练习
			gotoPractice();
			break;
		case R.id.play_explain://拓展阅读查看
			gotoExplainShow();
			break;
		case R.id.play_playorpause:
			// The tag matches the current icon: the play tag means audio is stopped, so a tap
			// starts it.
			if(operateBtn.getTag().toString().equals(TAG_BTN_PLAY)) {
				sendPlayerMessage();
			} else {
				sendPauseMessage();
			}
			break;
		case R.id.play_books_topmenu_tv01:
			// Tab taps never autoplay the new page.
			toSelect(0, false);
			checkTipDialog();
			break;
		case R.id.play_books_topmenu_tv02:
			toSelect(1, false);
			checkTipDialog();
			break;
		case R.id.play_books_topmenu_tv03:
			toSelect(2, false);
			checkTipDialog();
			break;
		case R.id.play_books_topmenu_tv04:
			toSelect(3, false);
			checkTipDialog();
			break;
		case R.id.play_books_topmenu_tv05:
			toSelect(4, false);
			checkTipDialog();
			break;
		case R.id.play_set:
			showPopupWindow();
			break;
		}
	}

	/**
	 * Shows the tab tip once, then clears the stored flag.
	 */
	private void checkTipDialog(){
		if(PrefUtil.get_IS_CONTROL_CHANGE_CLICK_SHOW(this)){
			showTipDialog(getResources().getString(R.string.control_change_tip_click), "我知道了");
			PrefUtil.save_IS_CONTROL_CHANGE_CLICK_SHOW(this, false);
		}
	}

	/**切换顶部tab的选中状态*/
	public void changeTopMenuBg(int index){
		// Resets all five tabs, hidden ones included, before marking the chosen one with the
		// select colour and underline.
		for(int i = 0 ;i<topMenuTvArray.length;i++){
			topMenuTvArray[i].setBackgroundColor(getResources().getColor(R.color.transparent));
			topMenuTvArray[i].setTextColor(tabNormalTextColor);
			topMenuSelectIvArray[i].setVisibility(View.INVISIBLE);
		}
		topMenuTvArray[index].setTextColor(getResources().getColor(R.color.bottom_bar_text_color_select));
		topMenuSelectIvArray[index].setVisibility(View.VISIBLE);
	}

	/**
	 * The autoplay choice is stored on the listener before setCurrentItem so onPageSelected can
	 * pass it to changeFlipper; selecting the current tab does nothing, so it does not reload.
	 */
	public void toSelect(int index,boolean canPlay){
		if(flipperIndex == index){//不是切换过来的
			return;
		}
		changeTopMenuBg(index);
		flipperIndex = index;
		mChangeListener.setAutoPlay(canPlay);
		playViePager.setCurrentItem(flipperIndex);
	}

	/**
	 * Steps back one tab without autoplay; does nothing on the first tab.
	 */
	public void toPre(){
		if(flipperIndex == 0){
			return;
		}
		flipperIndex--;
		changeTopMenuBg(flipperIndex);
		mChangeListener.setAutoPlay(false);
		playViePager.setCurrentItem(flipperIndex);
	}

	/**
	 * Steps forward one tab across all titles, audio and HTML alike; does nothing on the last tab.
	 */
	public void toNext(boolean canPlay){
		if(flipperIndex == topMenuTitleArray.length-1){
			return;
		}
		flipperIndex++;
		changeTopMenuBg(flipperIndex);
		mChangeListener.setAutoPlay(canPlay);
		playViePager.setCurrentItem(flipperIndex);
	}

	//设置按钮，设置定时时间与播放模式
	private void showPopupWindow() {
		// Remembers whether audio was playing (pause icon shown), then pauses while the settings
		// dialog is open; either button resumes playback only in that case.
		if(operateBtn.getTag().toString().equals(TAG_BTN_PAUSE)){
			clickAutoPlay = true;
		}else{
			clickAutoPlay = false;
		}
		sendPauseMessage();
		BuilderDialog set = new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				// Confirm applies the settings stored by the dialog: the speed label, loop mode
				// from the play style, and the stop timer.
				speedValueTv.setText(CommonUtil.getSpeedStr_word(mContext));
				if(getPlayStyle() == Constant.PLAY_STYLE_LOOP){//单句循环
					mPlayerHandler.setLoop(true);
				}else{
					mPlayerHandler.setLoop(false);
				}
				int time = PrefUtil.get_PLAY_STOP_TIME(mContext);
				// The timer is rebuilt only when the stored minutes differ from the last applied
				// value; -1 means no timer.
				if(countTimeValue != time){//时间变化的
					if(myCountDownTimer!=null){
						myCountDownTimer.cancel();
					}
					countTimeValue = time;
					if (time == -1) {//现在设置的是永不
						countTimeTv.setVisibility(View.GONE);
					} else {
						countTimeTv.setVisibility(View.VISIBLE);
						// Minutes are turned into milliseconds with a one-second tick; for
						// example, 10 minutes gives 600000 ms.
						myCountDownTimer = new MyCountDownTimer_play(countTimeTv,time*60*1000, 1000L);
						myCountDownTimer.setiCountStopListener(new MyCountDownTimer_play.CountStopListener() {
							@Override
							public void doStopTimeCount() {
								showToast("定时停止");
								countTimeTv.setVisibility(View.GONE);
								// The stored stop time returns to -1 once the timer fires, so a
								// later confirm sees no timer.
								PrefUtil.save_PLAY_STOP_TIME(mContext,-1);
								sendPauseMessage();
							}
						});
						myCountDownTimer.start();
					}
				}
				dialog.cancel();
				// That handler case refreshes the list's font and size and resumes playback if
				// audio was playing before.
				myHandler.sendEmptyMessage(Constant.MSG_REFRESH_PLAY_LISTVIEW);//刷新listview
			}

			@Override
			public void negativeDo() {
				super.negativeDo();
				if(clickAutoPlay){
					sendPlayerMessage();
				}
			}
		};
		// Dialog mode 0 is used for several files and 1 for a single file, matching the preference
		// getPlayStyle reads.
		if(mp3PathArray!=null && mp3PathArray.length>1){//多个文件
			set.showPopupWindowSet(this, 0);
		}else{
			set.showPopupWindowSet(this, 1);
		}
	}
	
	/**根据文件个数取播放模式*/
	private int getPlayStyle(){
		// Several files and a single file keep separate stored play styles.
		if(mp3PathArray!=null&&mp3PathArray.length>1){//多个文件
			return PrefUtil.get_PLAY_STYLE(mContext);
		}else{
			return PrefUtil.get_PLAY_STYLE_POINT(mContext);
		}
	}

	/**
	 * Shows the pause icon and has the player play from time, in milliseconds, at the stored word
	 * speed.
	 */
	public void sendClickPlayerMessage(int time) {
		operateShowPause();
		mPlayerHandler.clickItemPlay(time,PrefUtil.get_PLAY_SPEED_WORD(this));
	}

	public void sendPauseMessage() {
		operateShowPlay();
		mPlayerHandler.pause();
	}

	public void sendPlayerMessage() {
		operateShowPause();
		mPlayerHandler.play(PrefUtil.get_PLAY_SPEED_WORD(this));
	}

	public void sendChangeSourceMessage(){
		mPlayerHandler.changePlaySource(filePath);
	}

	/**
	 * The first call initialises the player with the file and loop flag; later calls only swap the
	 * source, so the loop mode set by the settings dialog is kept.
	 */
	public void startPlayerService() {
		if(isCreate){
			boolean isloop = getPlayStyle()==Constant.PLAY_STYLE_LOOP;
			mPlayerHandler.initData(filePath,isloop);
		}else{
			mPlayerHandler.changePlaySource(filePath);
		}
		isCreate = false;
	}

	/**
	 * 按钮显示为播放
	 */
	public void operateShowPlay(){
		operateBtn.setTag(TAG_BTN_PLAY);
		operateBtn.setImageResource(R.drawable.ic_play);
	}
	
	/**
	 * 按钮显示为暂停
	 */
	public void operateShowPause(){
		operateBtn.setTag(TAG_BTN_PAUSE);
		operateBtn.setImageResource(R.drawable.ic_pause);
	}
	
	/**
	 * HTML pages have no audio, so the play button, seek bar and speed label are hidden;
	 * playBtnShow restores them.
	 */
	private void playBtnHidden(){
		operateBtn.setVisibility(View.GONE);
		progressbar.setVisibility(View.GONE);
		speedValueTv.setVisibility(View.GONE);
	}
	
	private void playBtnShow(){
		operateBtn.setVisibility(View.VISIBLE);
		progressbar.setVisibility(View.VISIBLE);
		speedValueTv.setVisibility(View.VISIBLE);
	}
	
	//读取数据
	public ArrayList<String> loadData() {
		return loadBook();
	}

	/**
	 * Reads a raw resource as UTF-8, trims each line and ends every line, the last included, with
	 * CRLF; read errors are printed and the text read so far is returned.
	 */
	public String loadTextJiangjie(int rawId) {
		StringBuffer result = new StringBuffer();
		InputStream in = getResources().openRawResource(rawId);
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(in, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);
		try {
			String lineContent = null;
			while ((lineContent = br.readLine()) != null) {
				result.append(lineContent.trim());
				result.append("\r\n");//换行
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result.toString();
	}

	//读取信息
	public ArrayList<String> loadBook() {
		// Reads the current page's raw text into one entry per line and rebuilds timeList
		// alongside it. A line like [00:05.20]Hello gives time 00:05.20 and text Hello; a line
		// without both brackets keeps its whole text and gets 00:00.00, which timeToMsec turns
		// into -400.
		String result = "";
		ArrayList<String> list = new ArrayList<String>();
		if(timeList!=null){
			timeList.clear();
		}
		InputStream in = getResources().openRawResource(getRawId());
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(in, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(isr);
		try {
			StringBuffer buffer = new StringBuffer("");
			String line = "";
			while ((line = br.readLine()) != null) {
				String time = "";
				int index1 = line.indexOf("[");
				int index2 = line.indexOf("]");
				if(index1 != -1 && index2 != -1){
					time = line.substring(index1 + 1, index2);
					line = line.substring(index2 + 1);
				}else{
					time = "00:00.00";
				}
				// One timestamp per line, so timeList and the returned list stay the same length
				// and order.
				timeList.add(timeToMsec(time));
				result = buffer.append(line).toString();
				list.add(result);
				buffer = new StringBuffer("");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}


	/**
	 * Parses mm:ss.xx, where xx is hundredths, and subtracts 400 ms, so each line starts 400 ms
	 * before its stamp. Example: 01:02.50 gives (60 + 2) * 1000 + 50 * 10 - 400 = 62100. The text
	 * needs both ':' and '.' with numbers around them, or parsing throws.
	 */
	public int timeToMsec(String time) {
		int index1 = time.indexOf(":");
		int index2 = time.indexOf(".");

		int minute = Integer.valueOf(time.substring(0, index1));
		int second = Integer.valueOf(time.substring(index1 + 1, index2));
		int msec = Integer.valueOf(time.substring(index2 + 1));
		int result = (minute * 60 + second * 1) * 1000 + msec * 10 - 400;
		return result;
	}

	//每个字符减1还原内容
	public String removeSecret(String content){
		// Example: 'B' becomes 'A'; characters are UTF-16 units, so a zero unit wraps to the
		// highest value.
		StringBuffer result = new StringBuffer();
		char[] chars = content.toCharArray();
		for(int i = 0;i<chars.length;i++){
			result.append((char)(chars[i]-1)+"");
		}
		return result.toString();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases the player and timer, and clears any stored stop time so the next screen starts
		// without one.
		if (mPlayerHandler != null) {
			mPlayerHandler.destory();
		}
		if(myCountDownTimer!=null){
			myCountDownTimer.cancel();
		}
		if(PrefUtil.get_PLAY_STOP_TIME(mContext)!=-1){
			PrefUtil.save_PLAY_STOP_TIME(mContext,-1);
		}
		super.onDestroy();
	}

	/**
	 * Runs on the main thread and is where worker results and PlayerHandler events change the
	 * views.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// Audio text loaded: sizes the seek bar, installs the new lines, then plays or
				// waits according to the autoplay flag carried in the message.
				stopProgressDialog();
				doChange();
				if(timeList.size()>0){
					int maxTime = 0;
					// The seek bar length comes from the player's duration when known; otherwise
					// the last line's start time is used, e.g. 62100 ms shown as the end time.
					if(mPlayerHandler!=null&&mPlayerHandler.getMediaPlayerDuration()>0){
						maxTime = mPlayerHandler.getMediaPlayerDuration();
					}else{
						maxTime = timeList.get(timeList.size()-1);
					}
					progressbar.setMax(maxTime);
					endTimeTextView.setText(CommonUtil.msecToTime(maxTime));
					progressbar.setProgress(0);
				}
				Bundle data = msg.getData();
				wordsList = data.getStringArrayList("datalist");
				autoPlayBook = data.getBoolean("autoplay");
				// Attaches the adapter to the list that onPageSelected made current.
				stuffFlipView(mListView);
				listAdapter.notifyDataSetChanged();
				if (autoPlayBook) {
					sendPlayerMessage();
				} else {
					operateShowPlay();
				}
				// The first-open tip appears once and is then switched off in preferences.
				if(PrefUtil.get_IS_FIRST_OPEN_PLAY_BOOK_X_RJB(mContext)){
					showTipDialog(getResources().getString(R.string.book_word_show_tip),"我知道了");
					PrefUtil.save_IS_FIRST_OPEN_PLAY_BOOK_X_RJB(mContext, false);
				}
				break;
			case 102:
				if (msg.obj != null) {
					String exception = msg.obj.toString();
					showTipDialog("播放失败\n"+exception, "我知道了");
				}
				break;
			case Constant.MSG_REPLAY:
				sendPlayerMessage();
				break;
			case Constant.MSG_REFRESH_PLAY_LISTVIEW:
				changeFontAndSize();
				listAdapter.notifyDataSetChanged();
				refreshTypface();
				if(clickAutoPlay){
					sendPlayerMessage();
				}
				break;
			case 109://加载失败
				stopProgressDialog();
				// A stored error text longer than two characters is shown in full; otherwise only
				// a short toast appears.
				if(HomeGroupActivity.JIEMI_EXCEPTION_STR!=null&&HomeGroupActivity.JIEMI_EXCEPTION_STR.length()>2){
					showTipDialog("加载失败:\n"+HomeGroupActivity.JIEMI_EXCEPTION_STR, "我知道了");
				}else{
					showToast("加载失败");
				}
				break;
			case 112:
				// arg1 is the page index captured in changeFlipper, so the content goes to the
				// WebView it was built for.
				mWebView = (WebView) viewList.get(msg.arg1);
				mWebView.loadDataWithBaseURL(null, webContent, "text/html", "utf-8", null);
				break;
			case 101://语速越界自动调节
				showToast("语速设置异常，恢复正常语速播放");
				// Speed is reset to 1 in preferences and the label is refreshed.
				PrefUtil.save_PLAY_SPEED_WORD(mContext, 1);
				speedValueTv.setText(CommonUtil.getSpeedStr_word(mContext));
				break;
			case 200:
				// Replaces the rows with the list in msg.obj when one is given; otherwise the rows
				// stay empty.
				if(wordsList.size()>0){
					wordsList.clear();
				}
				if(msg.obj!=null){
					wordsList = (ArrayList<String>) msg.obj;
				}
				listAdapter.notifyDataSetChanged();
				break;
			case Constant.MSG_MEDIA_CUR:
				// Position in milliseconds; a line whose start lies 0 to 1000 ms before it becomes
				// the highlighted row, and a later match wins. Example: with starts -400 and 2100
				// and position 2500, row 0 gives 2900 and is out of range, row 1 gives 400, so row
				// 1 is highlighted.
				int currentPositon = (Integer) msg.obj;
				if (!isSeekbarMoving) {
					progressbar.setProgress(currentPositon);
				}
				for (int i = 0; i < timeList.size(); i++) {
					int curTime = currentPositon - timeList.get(i);
					if ((curTime >= 0 && curTime <= 1000)) {
						curPlayIndex = i;
						listAdapter.notifyDataSetChanged();
						if(curPlayIndex==0){
							mListView.setSelection(0);
						}
						if(curPlayIndex<2){
							isTimeRemark = true;
						}
						// When the highlighted row is the last visible one, the list scrolls one
						// row further so the next line comes into view.
						if(mListView!=null&&curPlayIndex == mListView.getLastVisiblePosition()){
							if(flipperIndex == 0){
								if(mListView!=null){
									mListView.smoothScrollToPosition(curPlayIndex+1);
								}
							}else{
								if(mListView!=null){
									mListView.smoothScrollToPosition(curPlayIndex+1);
								}
							}
						}
						
						// Once per pass, on reaching the last row, a pass is counted as the last
						// start time plus 10 s. Example: a 5-minute stop (300000 ms) and a last
						// start of 59600 ms add 69600 per pass, so playback pauses on the fifth
						// pass, at 348000.
						if(isTimeRemark){
							if(curPlayIndex == listAdapter.getCount()-1){//快播完的时候
								isTimeRemark = false;
								//定时停止播放
								int stopTime = PrefUtil.get_PLAY_STOP_TIME(mContext);
								if(stopTime!=-1){
									if(timeList.size()>0){
										timeClock+=(timeList.get(timeList.size()-1)+10000);
										if(timeClock>=stopTime*60*1000){
											operateShowPlay();
											sendPauseMessage();
											showToast("定时停止播放");
											timeClock = 0;
											// Leaves handleMessage at once, skipping the remaining
											// rows.
											return;
										}
									}
								}
							}
						}
					}
				}
				break;
			case Constant.MSG_MEDIA_COMPLETE://播放完毕
				// Learn style stops with the play icon; loop style does nothing here; any other
				// style moves on to the next audio tab with autoplay, wrapping from the last audio
				// tab to tab 0.
				int curStyle = getPlayStyle();
				if(curStyle==Constant.PLAY_STYLE_LEARN){
					operateShowPlay();
				}else if(curStyle==Constant.PLAY_STYLE_LOOP){//单句循环
					
				}else{
					if(mp3PathArray!=null){
						if(flipperIndex==mp3PathArray.length-1){
							// With a single audio file flipperIndex is already 0, so toSelect
							// returns without reloading.
							toSelect(0, true);
						}else if(flipperIndex<mp3PathArray.length-1){
							toNext(true);
						}
					}else{
						operateShowPlay();
					}
				}
			default:
				break;
			}
		}
	};
	
	public void doChange(){}

	public void gotoNewword(){}

	/**
	 * Shows wordsList with one row per line and the row at curPlayIndex in the select colour; font
	 * and size are reapplied on every bind, so settings changes appear after notifyDataSetChanged.
	 */
	class WordsListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return wordsList==null?0:wordsList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				vh = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.item_play_book, parent, false);
				convertView.setTag(vh);
				vh.textview_en = (TextView) convertView.findViewById(R.id.item_textview_english);
				vh.textview_ch = (TextView) convertView.findViewById(R.id.item_textview_chinese);
				vh.lineIv = (ImageView) convertView.findViewById(R.id.item_unit_line);
				vh.lineIv.setBackgroundColor(lineResColor);
				if(night){
					convertView.setBackgroundResource(R.drawable.btn_item_click_selector_night);
				}else{
					convertView.setBackgroundResource(R.drawable.btn_word_more_selector);
				}
			} else {
				vh = (ViewHolder) convertView.getTag();
			}
			vh.textview_en.setTypeface(typeface);
			vh.textview_en.setTextSize(fontSize);
			vh.textview_ch.setTypeface(typeface);
			// The Chinese text is drawn 2 units smaller than the English.
			vh.textview_ch.setTextSize(fontSize-2);
			vh.textview_en.getPaint().setFakeBoldText(false);
			if (position == curPlayIndex) {
				vh.textview_en.setTextColor(selectTextColor);
			} else {
				vh.textview_en.setTextColor(normalTextColor);
			}
			vh.textview_en.setVisibility(View.GONE);
			vh.textview_ch.setVisibility(View.GONE);
			String showTxt = wordsList.get(position);
			// A line containing 【 is split there: the part before is English HTML, the rest is
			// Chinese with each # turned into a line break. Example: Hi【你好#问候】 gives Hi, and 【你好
			// and 问候】 on two lines.
			int indexC = showTxt.indexOf("【");
			if(indexC!=-1){//代表有中文解释的时候
				String en = showTxt.substring(0,indexC);
				String ch = showTxt.substring(indexC).replaceAll("#", "\n");
				vh.textview_en.setVisibility(View.VISIBLE);
				vh.textview_en.setText(Html.fromHtml(en));
				vh.textview_ch.setText(ch);
				vh.textview_ch.setVisibility(View.VISIBLE);
			}else{//正常的显示
				vh.textview_en.setVisibility(View.VISIBLE);
				vh.textview_en.setText(Html.fromHtml(showTxt));
			}
			return convertView;
		}
	}

	public String formatShowText(String sourceStr){
		return sourceStr;
	}
	
	static class ViewHolder {
		TextView textview_en;
		TextView textview_ch;
		ImageView lineIv;
	}

	/**
	 * Hands out the views prebuilt in viewList, adding them to and removing them from the
	 * container; nothing is inflated here, so each page keeps its views.
	 */
	class PlayerPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return viewList.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = viewList.get(position);
			container.addView(view);
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
	
	/**
	 * Carries the autoplay choice from toSelect or toNext into the page load; a swipe uses
	 * whichever value was set last.
	 */
	class PlayerPagerChangeListener implements ViewPager.OnPageChangeListener{
		
		private boolean autoPlay;
		
		public boolean isAutoPlay(){
			return autoPlay;
		}
		
		public void setAutoPlay(boolean canPlay){
			this.autoPlay = canPlay;
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		/**
		 * Clears and pauses the old page, then points mListView or mWebView at the new page and
		 * loads it through changeFlipper.
		 */
		@Override
		public void onPageSelected(int position) {
			if(wordsList!=null){
				wordsList.clear();
			}
			if(listAdapter!=null){
				listAdapter.notifyDataSetChanged();
			}
			sendPauseMessage();
			// The old list loses the adapter; message 100 binds the shared adapter again to the
			// new page's list.
			mListView.setAdapter(null);
			flipperIndex = position;
			changeTopMenuBg(position);
			
			if(flipperIndex<mp3ItemCount){
				mListView = null;
				mListView = (ListView) viewList.get(position).findViewById(R.id.play_listview_item);
			}else{
				mWebView = null;
				mWebView = (WebView) viewList.get(position);
			}
			changeFlipper(autoPlay);
		}
	}

}
