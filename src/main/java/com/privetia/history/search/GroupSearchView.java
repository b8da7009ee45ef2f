/*
 * Builds and drives a textbook full-text search screen for three subjects. The screen is inflated
 * from a layout and handed to a host through getView. The constructor calls initView, which wires
 * listeners, applies night colours, picks per-subject arrays through setData and starts a worker
 * thread that loads search history. Queries and the one-time import of raw text resources into the
 * database run on background threads and report back as Message objects to the single Handler.
 * That Handler updates adapters, tips and the progress dialog on the thread that created it. The
 * fields projectTag, termAddValue, scopVersion and scopTermIndex decide which books a query covers
 * and how term numbers map to names and raw resources.
 */
package com.privetia.history.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.R;
import com.privetia.history.bean.TextBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyProgressDialog;
import com.privetia.history.model.Book;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class GroupSearchView {
	/**
	 * Absolute term number passed to queryBookOfWord as a filter; -1 means every book of the
	 * current subject. Set by fiterResult and reset by the subject list.
	 */
	private int scopTermIndex=-1;
	/**
	 * One of the VERSION_* codes chosen by setData; passed to every query and stored as
	 * bookversion on imported books.
	 */
	private int scopVersion=0;
	private DataBookQueryHelper dbBookHelper;
    private ImageView deleteHistoryIv,clearEditIv,scopTranIv;
	private EditText wordEdit;
	private TextView fiterResultTv,createDbTv,tipTv;
    private String searchStr;
	private Activity mActivity;
	/**
	 * Cap on the in-memory history list: insertHistory prepends and then drops the entry at this
	 * index, so the list never holds more than 20.
	 */
	public  static final int LARGEST_HISTORY_COUNT=20;
	private ListView listView,scopListView,projectListView;
	private View searchHistoryTitleLayout,searchResultTitleLayout,scopLayout;
	private SearchListAdapter listAdapter;
	private boolean isCreateDb,isNight;
	private GridView historyGridView;
	private GridViewHistoryAdapter mGridViewHistoryAdapter;
	private ArrayList<String> historyList;
	private ArrayList<Book> bookList;
	private ListViewScopAdapter mListViewScopAdapter;
	private ListViewProjectAdapter mListViewProjectAdapter;
	private boolean haveQuery;
	/**
	 * Row highlighted in the scope list: 0 is the all-books row, and -1 after a subject switch so
	 * no row is marked.
	 */
	private int fiterIndex;
	private String[] scopDataArray_common;
	private int termAddValue=0;//教材区分，通过对比其中了解教材属于哪个版本，同时对应不同教材的筛选类别

	private View rootView;
	/**
	 * Subject selector: 2 history, 3 politics, 4 geography. Project list row i sets it to i+2.
	 */
	private int projectTag;
	private TextView topbarTextView;

	//////////原始数据解析//////////////
	private static final int 
	VERSION_HISTORY=200,
	VERSION_ZHENGZHI=300,
	VERSION_DILI=400;
	////////////////////

	private static final int 
	MSG_INSERT_DB_END=100,
	MSG_QUERY_HISTORY_END=101,
	MSG_INSERT_DB_END_ERROR=107;
	/**
	 * Number of progress messages sent during an import. It travels as msg.obj with what 2 and
	 * becomes the dialog progress on its 0..100 scale; cancelProgressDialog resets it.
	 */
	private int loadCount;
	private MyProgressDialog progressDialog;


	/**
	 * Row index plus 2 equals projectTag, which is how ListViewProjectAdapter maps clicks and
	 * finds the selected row.
	 */
	private String[] projectArray={"历史","政治","地理"};

	/**
	 * Index 0 is the all-books row; index i>0 stands for term (i-1)+termAddValue in fiterResult,
	 * and getTermName reads names back with the matching +1 offset.
	 */
	private String[] scopDataArray_history={"全部教材","必修上","必修下","选修1","选修2","选修3"};
	private String[] scopDataArray_zhengzhi={"全部教材","必修1","必修2","必修3","必修4","选修1","选修2","选修3"};
	private String[] scopDataArray_dili={"全部教材","必修第一册","必修第二册","选修1","选修2","选修3"};

	/**
	 * The layout is inflated before initView because initView finds every child view through
	 * rootView.
	 */
	public GroupSearchView(Activity activity,int projectTag) {
		super();
		this.mActivity=activity;
		rootView=LayoutInflater.from(mActivity).inflate(R.layout.activity_group_search, null);
		this.projectTag=projectTag;
		initView();
	}

	public View getView(){
		return rootView;
	}

	/**
	 * Only clears haveQuery; the host has to call it, since nothing in this class does.
	 */
	protected void onResume() {
		haveQuery=false;
	}

	/**
	 * 初始化界面
	 */
	public void initView(){
		// The helper is opened once here, and every later query, history and import call goes
		// through it.
		dbBookHelper=new DataBookQueryHelper();
		dbBookHelper.open(mActivity);

		wordEdit=(EditText) rootView.findViewById(R.id.search_edit);
		wordEdit.setOnEditorActionListener(new EditText.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard search action starts a query. Returning false leaves the event
				// unconsumed.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					query(wordEdit.getText().toString().trim(),false);
				}
				return false;
			}
		});

		tipTv=(TextView)rootView.findViewById(R.id.search_tip);
		topbarTextView=(TextView)rootView.findViewById(R.id.topbar_text);

		clearEditIv=(ImageView)rootView.findViewById(R.id.search_clear_iv);
		clearEditIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				wordEdit.setText("");
				tipTv.setVisibility(View.GONE);
				showHistory();
				((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(wordEdit, 0);
			}
		});

		wordEdit.addTextChangedListener(mTextWatcher);

		isNight=CommonUtil.night(mActivity);

		// Must run before the insert-state check below, because that check reads termAddValue,
		// which setData assigns.
		setData();

		TextView goButton=(TextView) rootView.findViewById(R.id.search_go_tv);
		goButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				query(wordEdit.getText().toString().trim(),false);
			}
		});

		fiterResultTv=(TextView) rootView.findViewById(R.id.fiter_result_tv);
		fiterResultTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showScopList();
			}
		});

		createDbTv=(TextView)rootView.findViewById(R.id.search_create_db);

		listView=(ListView)rootView.findViewById(R.id.search_listview);

		listAdapter = new SearchListAdapter();
		listView.setAdapter(listAdapter);
		listView.setVisibility(View.GONE);


		// isCreateDb gates query: while it is false, query offers the import instead of searching,
		// and the MSG_INSERT_DB_END case turns it true.
		isCreateDb=dbBookHelper.checkBookInsertState(termAddValue+1,3);//检查是否加载过数据库;

		if(!isCreateDb){
			createDbTv.setVisibility(View.VISIBLE);
			createDbTv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					loadOriginDb();
				}
			});
		}else{
			createDbTv.setVisibility(View.GONE);
		}
		historyGridView=(GridView)rootView.findViewById(R.id.search_history_gridview);
		mGridViewHistoryAdapter=new GridViewHistoryAdapter();
		historyGridView.setAdapter(mGridViewHistoryAdapter);
		// A transparent selector stops the grid from drawing a highlight behind tapped history
		// entries.
		historyGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		deleteHistoryIv=(ImageView)rootView.findViewById(R.id.search_history_delete);
		deleteHistoryIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteHistory();
			}
		});


		searchHistoryTitleLayout=rootView.findViewById(R.id.search_history_title_layout);
		searchResultTitleLayout=rootView.findViewById(R.id.search_result_title_layout);




		scopLayout=rootView.findViewById(R.id.scope_layout);
		scopTranIv=(ImageView)rootView.findViewById(R.id.scope_tran_iv);
		scopListView=(ListView)rootView.findViewById(R.id.scope_listview);
		projectListView=(ListView)rootView.findViewById(R.id.scope_listview_project);

		scopTranIv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeScopList();
			}
		});

		//夜间模式
		View contentLayout=rootView.findViewById(R.id.content_layout);
		TextView resultTv=(TextView)rootView.findViewById(R.id.search_result_title_tv);
		TextView historyTv=(TextView)rootView.findViewById(R.id.search_history_title_tv);
		View toplayout=rootView.findViewById(R.id.search_toplayout);
		ImageView topLine=(ImageView)rootView.findViewById(R.id.search_top_line);
		ImageView topBgIv=(ImageView)rootView.findViewById(R.id.search_top_bg);

		// Night colours are applied once here; the adapters also read isNight when they build
		// their rows.
		if(isNight){

			contentLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.dark_bg_color));
			goButton.setBackgroundResource(R.drawable.btn_grey_night_selector);
			goButton.setTextColor(mActivity.getResources().getColor(R.color.normal_green_color));
			fiterResultTv.setBackgroundResource(R.drawable.btn_grey_night_selector);
			resultTv.setTextColor(mActivity.getResources().getColor(R.color.dark_select_text_color));
			historyTv.setTextColor(mActivity.getResources().getColor(R.color.dark_select_text_color));
			topBgIv.setBackgroundResource(R.drawable.board_search_edit_shape_night);
			wordEdit.setTextColor(mActivity.getResources().getColor(R.color.dark_normal_text_color));
			toplayout.setBackgroundColor(mActivity.getResources().getColor(R.color.dark_topbar_color));
			topLine.setBackgroundColor(mActivity.getResources().getColor(R.color.line_dark_color));
			scopListView.setBackgroundColor(mActivity.getResources().getColor(R.color.dark_topbar_color));
			projectListView.setBackgroundColor(mActivity.getResources().getColor(R.color.dark_topbar_color));
		}


		// History is shown before its background load finishes, so the grid stays empty until
		// MSG_QUERY_HISTORY_END fills it.
		showHistory();

		new Thread(new Runnable() {
			@Override
			public void run() {
				queryHistory();
				// historyList is assigned on this worker thread. The adapter only receives it in
				// the MSG_QUERY_HISTORY_END case on the handler's thread.
				handler.sendEmptyMessage(MSG_QUERY_HISTORY_END);
			}
		}).start();
	}


	/**
	 * Chooses title, hint, version code, scope names and term base from projectTag. Any value
	 * other than 2, 3 or 4 leaves the previous settings in place. It always resets fiterIndex to 0
	 * but leaves scopTermIndex alone. Example: projectTag 3 gives scopVersion 300, the eight
	 * politics scope names and termAddValue ZERO_TERM_ZHENGZHI.
	 */
	private void setData(){
		fiterIndex=0;
		if(projectTag==2){
			topbarTextView.setText("历史课文搜索");
			wordEdit.setHint("输入课文中的任意文字");
			scopVersion=VERSION_HISTORY;
			scopDataArray_common=scopDataArray_history;
			termAddValue=Constant.ZERO_TERM_BBB;
		}else if(projectTag==3){
			topbarTextView.setText("政治课文搜索");
			wordEdit.setHint("输入课文中的任意文字");
			scopVersion=VERSION_ZHENGZHI;
			scopDataArray_common=scopDataArray_zhengzhi;
			termAddValue=Constant.ZERO_TERM_ZHENGZHI;
		}else if(projectTag==4){
			topbarTextView.setText("地理课文搜索");
			wordEdit.setHint("输入课文中的任意文字");
			scopVersion=VERSION_DILI;
			scopDataArray_common=scopDataArray_dili;
			termAddValue=Constant.ZERO_TERM_DILI;
		}
	}
	/**
	 * 加载数据库
	 */
	private void loadOriginDb(){
		// Max is 100 because the what-2 messages push loadCount straight into setProgress.
		progressDialog = new MyProgressDialog(mActivity,false);
		progressDialog.setGoneSearch();
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.setTip("数据生成中...（不消耗手机流量）");
		progressDialog.show();

		// Starts the worker thread and returns at once. The dialog is closed by the handler on
		// either the success message or the error message.
		insertDataToDb();
	}

	/**
	 * showHistory and showResult are exact opposites: each shows one title and list pair and hides
	 * the other.
	 */
	private void showHistory(){
		searchResultTitleLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		searchHistoryTitleLayout.setVisibility(View.VISIBLE);
		historyGridView.setVisibility(View.VISIBLE);
	}

	private void showResult(){
		searchResultTitleLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		searchHistoryTitleLayout.setVisibility(View.GONE);
		historyGridView.setVisibility(View.GONE);
	}

	/**
	 *显示筛选列表
	 */
	private void showScopList(){

		// New adapters are built on every open, so the rows reflect the current fiterIndex and
		// projectTag.
		scopLayout.setVisibility(View.VISIBLE);

		mListViewScopAdapter=new ListViewScopAdapter();
		mListViewProjectAdapter=new ListViewProjectAdapter();

		scopListView.setAdapter(mListViewScopAdapter);
		projectListView.setAdapter(mListViewProjectAdapter);
	}
	/**
	 * 关闭筛选数据库列表
	 */
	private void closeScopList(){
		scopLayout.setVisibility(View.GONE);
	}

	/**
	 * 查询搜索记录主方法
	 */
	private void queryHistory(){
		// Called on the initView worker thread; the result may be null, which every reader of
		// historyList checks.
		historyList=dbBookHelper.querySearchHistoryList();//查询搜索记录队列
	}

	/*
	 * 插入搜索记录
	 */
	private void insertHistory(String string){
		//--若为连续相同搜索不重复记录
		if(historyList!=null && historyList.size()>0){
			if(historyList.get(0).equals(string)){
				return;
			}
		}
		dbBookHelper.insertSearchHistoryData(string);//插入新的搜索记录

		if(historyList==null){
			historyList=new ArrayList<String>();
		}
		if(historyList!=null){
			historyList.add(0,string);
		}

		if(historyList.size()>LARGEST_HISTORY_COUNT){
			historyList.remove(LARGEST_HISTORY_COUNT);
		}

		mGridViewHistoryAdapter.setTitlesGrid(historyList);
		mGridViewHistoryAdapter.notifyDataSetChanged();
	}

	private void deleteHistory(){
		// Deletion waits for the confirm button. The list is cleared rather than replaced, so the
		// grid adapter keeps pointing at the same object.
		new BuilderDialog(mActivity) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				dbBookHelper.deleteAllHistory();
				if(historyList!=null) historyList.clear();
				mGridViewHistoryAdapter.setTitlesGrid(historyList);
				mGridViewHistoryAdapter.notifyDataSetChanged();
			}
		}.show("", "确定要删除所有搜索记录吗？", "删除", "取消", false);
	}

	/**
	 * Turns a scope row into a term filter. Example: row 0 gives -1 (all books); row 2 gives
	 * 1+termAddValue, the second book. It then re-runs the current text with isFiter true.
	 */
	private void fiterResult(int fIndex){
		if((fIndex-1)==-1){
			scopTermIndex=-1;
		}else{
			scopTermIndex=(fIndex-1)+termAddValue;
		}
		fiterIndex=fIndex;
		closeScopList();
		query(wordEdit.getText().toString().trim(),true);
	}
	/**
	 * 查询课文
	 */
	public void query(String key,boolean isFiter){
		// Without imported data, the dialog offers the import and the query is dropped; searchStr
		// is not updated.
		if(!isCreateDb){
			new BuilderDialog(mActivity) {
				@Override
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
					loadOriginDb();
				}
			}.show("提示", mActivity.getResources().getString(R.string.search_dialog_tip), "确定", "取消", false);
			return;
		}

		searchStr=key;
		if(searchStr.length()==0){
			CommonUtil.showToast(mActivity, "请输入单词");
			return;
		}
		haveQuery=true;


		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(wordEdit.getWindowToken(), 0);
		// The worker reads searchStr, scopTermIndex and scopVersion when it runs. The list comes
		// back as message what 9, with the result in obj.
		new Thread(new Runnable() {
			@Override
			public void run() {
				ArrayList<Book> listBook=dbBookHelper.queryBookOfWord(searchStr,scopTermIndex,-1,scopVersion);
				Message message=new Message();
				message.obj=listBook;
				message.what=9;
				handler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * Message codes: 101 history loaded, 2 import progress, 9 query result, 107 import failed, 100
	 * import finished.
	 */
	Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_QUERY_HISTORY_END:
				mGridViewHistoryAdapter.setTitlesGrid(historyList);
				mGridViewHistoryAdapter.notifyDataSetChanged();
				// The tip replaces the empty grid, and its wording depends on whether the subject
				// data has been imported yet.
				if(historyList==null || historyList.size()==0){
					tipTv.setVisibility(View.VISIBLE);//顶部搜索提示
					if(isCreateDb){
						tipTv.setText(mActivity.getResources().getString(R.string.search_tip_other));
					}else{
						tipTv.setText(mActivity.getResources().getString(R.string.search_tip_first_other));
					}
				}else{
					tipTv.setVisibility(View.GONE);//顶部搜索提示	
				}
				break;

			case 2:

				if(msg.obj!=null){
					// obj is the boxed loadCount, read back through its string form.
					int progress=Integer.valueOf(msg.obj.toString());
					progressDialog.setProgress(progress);
				}
				break;

			// Shows the results and a tip when nothing matched. The tip names the filtered book
			// through getTermName when a filter is active, and otherwise refers to all books.
			case 9:

				if(msg.obj!=null){
					bookList=(ArrayList<Book>)msg.obj;
				}else{
					bookList=null;
				}

				String str=wordEdit.getText().toString();

				if(bookList==null || bookList.size()==0){
					tipTv.setVisibility(View.VISIBLE);//顶部搜索提示
					if(scopTermIndex!=-1){
						String tiptext=getTermName(scopTermIndex);
						tipTv.setText("在（"+tiptext+"）中，没有搜索到 "+str+" 的相关信息。（可尝试通过筛选，扩大搜索范围）");
					}else{
						tipTv.setText("在所有课本中都没有搜索到 "+str+" 的相关信息。");
					}
				}else{
					tipTv.setVisibility(View.GONE);
				}

				listView.setVisibility(View.VISIBLE);
				listAdapter.setDataList(bookList);
				listAdapter.notifyDataSetChanged();

				if(bookList!=null && bookList.size()>0){
					listView.smoothScrollToPosition(0);
				}

				// showResult also hides the history grid.
				showResult();

				// History is recorded only once results arrive, whether or not any matched.
				insertHistory(searchStr);//插入历史搜索记录

				break;
			case MSG_INSERT_DB_END_ERROR:
				cancelProgressDialog();

				CommonUtil.showToast(mActivity, "操作失败，请退出重试");
				break;
			case MSG_INSERT_DB_END:
				cancelProgressDialog();

				// Once the import succeeds, later queries search directly, and any text already in
				// the box is searched at once.
				isCreateDb=true;

				createDbTv.setVisibility(View.GONE);

				tipTv.setText(mActivity.getResources().getString(R.string.search_tip_other));

				CommonUtil.showToast(mActivity, "操作完成");

				if(!TextUtils.isEmpty(wordEdit.getText().toString())){
					query(wordEdit.getText().toString(),false);
				}	
				break;
			}

		};
	};


	/**
	 * 取消进度条
	 */
	public void cancelProgressDialog(){
		// Resetting loadCount here makes the next import start its progress from 1 again.
		// Exceptions are printed and swallowed, so closing never throws.
		try {
			if(progressDialog!=null){
				progressDialog.setProgress(0);
				loadCount=0;
				progressDialog.cancel();
			}
			listAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists the scope names of the current subject and marks the row at fiterIndex.
	 */
	class ListViewScopAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			if(scopDataArray_common==null){
				return 0;
			}
			return scopDataArray_common.length;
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
		public View getView(final int position, View v, ViewGroup parent) {

			ViewHolderScop viewHolder;
			if (v == null) {
				v = LayoutInflater.from(mActivity).inflate(
						R.layout.item_fiter_listview, parent, false);
				viewHolder = new ViewHolderScop();
				viewHolder.titleTv = (TextView) v.findViewById(R.id.item_fiter_list_tv);
				viewHolder.seletctIv=(ImageView)v.findViewById(R.id.item_fiter_list_select);

				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderScop) v.getTag();
			}

			viewHolder.titleTv.setText(scopDataArray_common[position]);

			viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_txt_color));

			viewHolder.seletctIv.setVisibility(View.GONE);
			if(position==fiterIndex){
				viewHolder.seletctIv.setVisibility(View.VISIBLE);
				viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_blue_color));
			}

			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// setData re-applies the subject settings and resets fiterIndex before
					// fiterResult sets the tapped row.
					setData();
					fiterResult(position);
				}
			});


			return v;
		}

	}
	/**
	 * Lists the three subjects. The row at projectTag-2 is drawn in blue on a contrasting
	 * background.
	 */
	class ListViewProjectAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			if(projectArray==null){
				return 0;
			}
			return projectArray.length;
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
		public View getView(final int position, View v, ViewGroup parent) {

			ViewHolderProject viewHolder;
			if (v == null) {
				v = LayoutInflater.from(mActivity).inflate(
						R.layout.item_fiter_project, parent, false);
				viewHolder = new ViewHolderProject();
				viewHolder.titleTv = (TextView) v.findViewById(R.id.item_fiter_list_tv);
				viewHolder.seletctIv=(ImageView)v.findViewById(R.id.item_fiter_list_select);

				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderProject) v.getTag();
			}

			viewHolder.titleTv.setText(projectArray[position]);

			viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.black_text_color));

			if(isNight){
				viewHolder.titleTv.setBackgroundColor(mActivity.getResources().getColor(R.color.dark_topbar_color));
			}else{
				viewHolder.titleTv.setBackgroundColor(mActivity.getResources().getColor(R.color.commonbg_color));
			}

			viewHolder.seletctIv.setVisibility(View.GONE);
			if(position==(projectTag-2)){
				viewHolder.seletctIv.setVisibility(View.GONE);
				viewHolder.titleTv.setTextColor(mActivity.getResources().getColor(R.color.common_blue_color));
				if(isNight){
					viewHolder.titleTv.setBackgroundColor(mActivity.getResources().getColor(R.color.black));
				}else{
					viewHolder.titleTv.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
				}

			}

			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Switching subject clears the results, shows history and removes the term
					// filter. No new query is run, and isCreateDb is not rechecked.
					projectTag=position+2;
					setData();
					listAdapter.setDataList(null);
					listAdapter.notifyDataSetChanged();
					showHistory();
					scopTermIndex=-1;
					fiterIndex=-1;
					ListViewProjectAdapter.this.notifyDataSetChanged();
					// The scope adapter exists here because showScopList creates both adapters
					// before any project row can be tapped.
					mListViewScopAdapter.notifyDataSetChanged();
				}
			});


			return v;
		}

	}

	static class ViewHolderScop {
		TextView titleTv;
		ImageView seletctIv;
	}
	static class ViewHolderProject {
		TextView titleTv;
		ImageView seletctIv;
	}

	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear icon shows only while the box has text; INVISIBLE keeps its layout space.
			if(wordEdit.getText().toString()==null || wordEdit.getText().toString().equals("")){
				clearEditIv.setVisibility(View.INVISIBLE);
			}else{
				clearEditIv.setVisibility(View.VISIBLE);
			}

		}
	};


	/**
	 * Shows history strings. Tapping one puts it into the box and searches it.
	 */
	class GridViewHistoryAdapter extends BaseAdapter{
		private ArrayList<String> titlesGrid;

		public void setTitlesGrid(ArrayList<String> titlesGrid) {
			this.titlesGrid = titlesGrid;
		}

		@Override
		public int getCount() {
			if(titlesGrid==null){
				return 0;
			}
			return titlesGrid.size();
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
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolderGrid viewHolder;
			if (v == null) {
				v = LayoutInflater.from(mActivity).inflate(
						R.layout.item_search_history, parent, false);
				viewHolder = new ViewHolderGrid();
				viewHolder.titleTv = (TextView) v.findViewById(R.id.item_textview);

				if(isNight){
					v.setBackgroundResource(R.drawable.board_dark_corner_selector);
				}

				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolderGrid) v.getTag();
			}

			// titlesGrid is the same list object as historyList, so changes made by insertHistory
			// and deleteHistory show after notifyDataSetChanged.
			viewHolder.titleTv.setText(titlesGrid.get(position));

			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					wordEdit.setText(titlesGrid.get(position));
					query(titlesGrid.get(position),false);
				}
			});


			return v;
		}

	}

	/**
	 * Shows query hits with a book and unit label, the translation, and the matched text in red.
	 * Tapping a row opens the detail screen.
	 */
	class SearchListAdapter extends BaseAdapter{
		public ArrayList<Book> dataList;

		public void setDataList(ArrayList<Book> dataList) {
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			if(dataList==null){
				return 0;
			}
			return dataList.size();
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
		public View getView(final int position, View v, ViewGroup parent) {
			ViewHolder viewHolder;
			if (v == null) {
				v = LayoutInflater.from(mActivity).inflate(
						R.layout.item_search, parent, false);
				viewHolder = new ViewHolder();

				viewHolder.termTv = (TextView) v.findViewById(R.id.item_termname);
				viewHolder.unitTv = (TextView) v.findViewById(R.id.item_unitname);
				viewHolder.wordEnglishTv = (TextView) v.findViewById(R.id.item_text_english);
				viewHolder.wordChineseTv = (TextView) v.findViewById(R.id.item_text_chinese);

				viewHolder.lineIv=(ImageView)v.findViewById(R.id.item_line);

				if(isNight){
					viewHolder.lineIv.setBackgroundColor(mActivity.getResources().getColor(R.color.line_dark_color));
					viewHolder.wordEnglishTv.setTextColor(mActivity.getResources().getColor(R.color.dark_normal_text_color));
					viewHolder.wordChineseTv.setTextColor(mActivity.getResources().getColor(R.color.explain_color_night));
					viewHolder.unitTv.setTextColor(mActivity.getResources().getColor(R.color.explain_color_night));
					v.setBackgroundResource(R.drawable.btn_grey_night_selector);
				}

				v.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) v.getTag();
			}

			final Book book=dataList.get(position);

			// Label format: book name, a space, the unit name, and then the topmenu in parentheses
			// when it is non-empty.
			String unitStr=getTermName(book.getTerm())+" "+getUnitName(book.getTerm(),book.getUnit());

			if(!TextUtils.isEmpty(book.getTopmenu())){
				unitStr+=" ("+book.getTopmenu()+")";
			}

			viewHolder.unitTv.setText(unitStr);


			viewHolder.wordChineseTv.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(book.getChinese())){
				viewHolder.wordChineseTv.setVisibility(View.VISIBLE);
				viewHolder.wordChineseTv.setText(book.getChinese());
			}

			// The stored text is parsed as HTML and flattened to plain text, so any tags do not
			// affect the match position.
			String result=Html.fromHtml(book.getEnglish()).toString();

			// Case-insensitive first match. Example: "Qin Dynasty" searched for "dynasty" gives
			// index 4, and the red span covers 4 to 11.
			int index=result.toLowerCase().indexOf(searchStr.toLowerCase());

			if(index==-1){
				viewHolder.wordEnglishTv.setText(result);
			}else{
				SpannableStringBuilder style=new SpannableStringBuilder(result);
				style.setSpan(new ForegroundColorSpan(Color.RED), index, index+searchStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				viewHolder.wordEnglishTv.setText(style);
			}

			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {

					// Passes the subject, the raw resource of the lesson from getRawDetail_other,
					// the same label shown in the row, the topmenu and the search word.
					Bundle bundle=new Bundle();
					bundle.putInt(Constant.EXTRA_PROJECT_TAG, projectTag);
					bundle.putBoolean("singleIsWord", false);
					bundle.putInt("singleRawId",getRawDetail_other(book));
					bundle.putString(Constant.EXTRA_TERM_NAME, getTermName(book.getTerm())+" "+getUnitName(book.getTerm(),book.getUnit()));
					bundle.putString(Constant.EXTRA_UNIT_NAME,book.getTopmenu());
					bundle.putString("searchword",searchStr);
					CommonUtil.gotoActivity(mActivity, bundle, SearchResultDetailActivity.class, false);
				}
			});


			return v;
		}

	}

	static class ViewHolder {
		TextView termTv,unitTv;
		TextView wordEnglishTv,wordChineseTv;

		ImageView lineIv;
	}

	static class ViewHolderGrid {
		TextView titleTv;
	}


	/**
	 * Holds one entry because the importers index it with p, and p is always 0.
	 */
	String[] topMenuArray_history={""};
	/**
	 * First raw resource of each history book. The importer and getRawDetail_other add the unit
	 * number to these ids, so they rely on each book's unit files having consecutive resource ids.
	 */
	int[] rawIds_history={
			R.raw.bbb_unitbook_a00_00,
			R.raw.bbb_unitbook_a01_00,
			R.raw.bbb_unitbook_a02_00,
			R.raw.bbb_unitbook_a03_00,
			R.raw.bbb_unitbook_a04_00};

	String[] topMenuArray_zhengzhi={""};
	int[] rawIds_zhengzhi={
			R.raw.zhengzhi_unitbook_a00_00,
			R.raw.zhengzhi_unitbook_a01_00,
			R.raw.zhengzhi_unitbook_a06_00,
			R.raw.zhengzhi_unitbook_a07_00,
			R.raw.zhengzhi_unitbook_a08_00,
			R.raw.zhengzhi_unitbook_a09_00,
			R.raw.zhengzhi_unitbook_a10_00};

	String[] topMenuArray_dili={""};
	int[] rawIds_dili={
			R.raw.dili_unitbook_a00_00,
			R.raw.dili_unitbook_a01_00,
			R.raw.dili_unitbook_a05_00,
			R.raw.dili_unitbook_a06_00,
			R.raw.dili_unitbook_a07_00};

	/**
	 * 获得课本名称
	 */
	private String getTermName(int term){
		// Adds 1 because index 0 of the scope arrays is the all-books row. Example: term
		// termAddValue+2 gives index 3, which in the history array is "选修1".
		int termCalculate=term-termAddValue+1;
		if(projectTag==2){
			return scopDataArray_history[termCalculate];
		}else if(projectTag==3){
			return scopDataArray_zhengzhi[termCalculate];
		}else if(projectTag==4){
			return scopDataArray_dili[termCalculate];
		}
		return "";
	}
	/**
	 * 获取课名
	 */
	public String getUnitName(int term,int unitId) {
		// bookIndex is the book's position within the subject. It picks the unit-name array, which unitId
		// then indexes.
		int bookIndex=term-termAddValue;
		if(projectTag==2){
			// 历史各课本的目录数组按资源id依次排列
			String[] unitNameArray=mActivity.getResources().getStringArray(bookIndex+R.array.unitNameArray_bubianban01);
			unitNameArray=formatMuluXiahua(unitNameArray);
			return unitNameArray[unitId];
		}else if(projectTag==3){
			// Politics books use non-consecutive arrays listed explicitly, in the same order as
			// rawIds_zhengzhi.
			int[] muluId={
					R.array.unitNameArray_zhengzhi01,
					R.array.unitNameArray_zhengzhi02,
					R.array.unitNameArray_zhengzhi07,
					R.array.unitNameArray_zhengzhi08,
					R.array.unitNameArray_zhengzhi09,
					R.array.unitNameArray_zhengzhi10,
					R.array.unitNameArray_zhengzhi11,
			};
			String[] unitNameArray=mActivity.getResources().getStringArray(muluId[bookIndex]);
			unitNameArray=formatMuluXiahua(unitNameArray);
			return unitNameArray[unitId];
		}else if(projectTag==4){
			int[] muluId={
					R.array.unitNameArray_dili01,
					R.array.unitNameArray_dili02,
					R.array.unitNameArray_dili06,
					R.array.unitNameArray_dili07,
					R.array.unitNameArray_dili08,
			};
			String[] unitNameArray=mActivity.getResources().getStringArray(muluId[bookIndex]);
			unitNameArray=formatMuluXiahua(unitNameArray);
			return unitNameArray[unitId];
		}
		return "";
	}

	/**
	 * Removes everything up to and including the first underscore of each name. Example: "01_导言"
	 * becomes "导言"; names without "_" are kept whole. The input array is left unchanged.
	 */
	private String[] formatMuluXiahua(String[] from){
		String[] to =new String[from.length];
		for(int i=0;i<from.length;i++){
			String name=from[i];
			int index=name.indexOf("_");
			if(index!=-1){
				name=name.substring(index+1);
			}
			to[i]=name;
		}

		return to;
	}

	/**
	 * Runs the import on a worker thread. A result below 1 is reported as failure.
	 */
	public void insertDataToDb(){
		new Thread(new Runnable() {

			@Override
			public void run() {
				long s=insertBookToDb();
				if(s<1){
					handler.sendEmptyMessage(MSG_INSERT_DB_END_ERROR);
				}else{
					handler.sendEmptyMessage(MSG_INSERT_DB_END);
				}
			}
		}).start();
	}

	/**
	 * Imports each subject whose marker term (4001, 5001, 6001) is not yet present. s keeps only
	 * the return value of the last insert performed, so when every subject is already present no
	 * insert runs and 0 is returned.
	 */
	private long insertBookToDb(){
		long s=0;

		//--历史
		boolean isWasInserted=dbBookHelper.checkBookInsertState(4001,1);
		if(!isWasInserted){
			ArrayList<Book> listBook=getRawTextId_history(Constant.ZERO_TERM_BBB);
			for(int i=0;i<listBook.size();i++){
				// Sends a progress message about every size/30 books, so one subject adds about 30
				// to loadCount. Example: 3000 books gives a message every 100th book.
				if(i%(listBook.size()/30)==0){
					loadCount++;
					handler.obtainMessage(2, loadCount).sendToTarget();
				}
				s=dbBookHelper.insertBookData(listBook.get(i));
			}
		}
		//--政治	
		isWasInserted=dbBookHelper.checkBookInsertState(5001,1);
		if(!isWasInserted){
			ArrayList<Book> listBook=getRawTextId_zhengzhi(Constant.ZERO_TERM_ZHENGZHI);
			for(int i=0;i<listBook.size();i++){
				if(i%(listBook.size()/30)==0){
					loadCount++;
					handler.obtainMessage(2,loadCount).sendToTarget();
				}
				s=dbBookHelper.insertBookData(listBook.get(i));
			}
		}	

		//--地理	
		isWasInserted=dbBookHelper.checkBookInsertState(6001,1);
		if(!isWasInserted){
			ArrayList<Book> listBook=getRawTextId_dili(Constant.ZERO_TERM_DILI);
			for(int i=0;i<listBook.size();i++){
				if(i%(listBook.size()/30)==0){
					loadCount++;
					handler.obtainMessage(2,loadCount).sendToTarget();
				}
				s=dbBookHelper.insertBookData(listBook.get(i));
			}
		}
		return s;
	}

	/**
	 * 返回某课的原始rawId
	 */
	private int getRawDetail_other(Book book) {
		if(projectTag==2){
			return rawIds_history[book.getTerm()-Constant.ZERO_TERM_BBB]+book.getUnit();
		}else if(projectTag==3){
			return rawIds_zhengzhi[book.getTerm()-Constant.ZERO_TERM_ZHENGZHI]+book.getUnit();
		}else if(projectTag==4){
			return rawIds_dili[book.getTerm()-Constant.ZERO_TERM_DILI]+book.getUnit();
		}else{
			return -1;
		}
	}

	/**
	 * 历史
	 */
	public  ArrayList<Book> getRawTextId_history(int termBase){
		ArrayList<Book> listTexts=new ArrayList<Book>();
		// Unit files per book, 100 in all. t picks the book and becomes term termBase+t, and u is
		// the unit and raw id offset.
		int[] unitCounts={29,23,18,15,15};
		for(int t=0;t<unitCounts.length;t++){
			for(int u=0;u<unitCounts[t];u++){
				// A one-element array, so p is always 0, which sets both the tag and the topmenu
				// index.
				int[] unitIds={rawIds_history[t]+u};
				for(int p=0;p<unitIds.length;p++){
					ArrayList<TextBean> textBeans=loadBook(unitIds[p]);
					for(int d=0;d<textBeans.size();d++){
						Book book=new Book();
						book.setTerm(termBase+t);
						book.setUnit(u);
						book.setTag(p);
						book.setBookversion(VERSION_HISTORY);

						book.setTopmenu(topMenuArray_history[p]);
						book.setEnglish(textBeans.get(d).getEnglish());
						book.setChinese(textBeans.get(d).getChinese());
						listTexts.add(book);
					}
				}
			}
		}

		return listTexts;
	}

	/**
	 *政治
	 */
	public  ArrayList<Book> getRawTextId_zhengzhi(int termBase){
		ArrayList<Book> listTexts=new ArrayList<Book>();
		// Politics unit counts per book, 137 files in all, in the order of rawIds_zhengzhi.
		int[] unitCounts={9,8,22,25,24,21,28};
		for(int t=0;t<unitCounts.length;t++){
			for(int u=0;u<unitCounts[t];u++){
				int[] unitIds={rawIds_zhengzhi[t]+u};
				for(int p=0;p<unitIds.length;p++){
					ArrayList<TextBean> textBeans=loadBook(unitIds[p]);
					for(int d=0;d<textBeans.size();d++){
						Book book=new Book();
						book.setTerm(termBase+t);
						book.setUnit(u);
						book.setTag(p);
						book.setBookversion(VERSION_ZHENGZHI);

						book.setTopmenu(topMenuArray_zhengzhi[p]);
						book.setEnglish(textBeans.get(d).getEnglish());
						book.setChinese(textBeans.get(d).getChinese());
						listTexts.add(book);
					}
				}
			}
		}

		return listTexts;
	}

	/**
	 *地理
	 */
	public  ArrayList<Book> getRawTextId_dili(int termBase){
		ArrayList<Book> listTexts=new ArrayList<Book>();
		// Geography unit counts per book, 69 files in all, in the order of rawIds_dili.
		int[] unitCounts={17,14,13,11,14};
		for(int t=0;t<unitCounts.length;t++){
			for(int u=0;u<unitCounts[t];u++){
				int[] unitIds={rawIds_dili[t]+u};
				for(int p=0;p<unitIds.length;p++){
					ArrayList<TextBean> textBeans=loadBook(unitIds[p]);
					for(int d=0;d<textBeans.size();d++){
						Book book=new Book();
						book.setTerm(termBase+t);
						book.setUnit(u);
						book.setTag(p);
						book.setBookversion(VERSION_DILI);

						book.setTopmenu(topMenuArray_dili[p]);
						book.setEnglish(textBeans.get(d).getEnglish());
						book.setChinese(textBeans.get(d).getChinese());
						listTexts.add(book);
					}
				}
			}
		}

		return listTexts;
	}

	/**
	 * 只有课文内容的数据库，加载只用到课文的课程
	 */
	public  ArrayList<TextBean> loadWord_onlytext(int resId){
		ArrayList<TextBean> listBook=new ArrayList<TextBean>();
		InputStream is;
		InputStreamReader isr=null;
		BufferedReader br=null;
		String line="";
		is=mActivity.getResources().openRawResource(resId);

		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		br= new BufferedReader(isr);
		try {
			while((line=br.readLine())!=null){
				TextBean bean=new TextBean();
				line=line.trim();
				int index=line.indexOf("[");
				if(index!=-1){
					String e=line.substring(0,index);//英文
					String cc=line.substring(index+1);//中文
					cc=cc.replace("[", "\n");
					bean.setEnglish(e);
					bean.setChinese(cc);
				}else{
					bean.setEnglish(line);
				}

				listBook.add(bean);

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The reader and its wrapped stream are closed after reading; close failures are only
		// printed.
		try {
			br.close();
			isr.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return listBook;
	}

	/**
	 * 加载课文，去除行首的单元序号
	 */
	public  ArrayList<TextBean> loadBook(int resId){
		ArrayList<TextBean> listBook=new ArrayList<TextBean>();
		InputStream is;
		InputStreamReader isr=null;
		BufferedReader br=null;
		String line="";

		is=mActivity.getResources().openRawResource(resId);

		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		br= new BufferedReader(isr);
		try {
			while((line=br.readLine())!=null){

				int index1=line.indexOf("[");
				int index2=line.indexOf("]");
				if(!(index1==-1 || index2==-1)){
					String unitNum=line.substring(index1+1, index2);
					line=line.substring(index2+1);//去除单元序号
				}

				TextBean bean=new TextBean();
				line=line.trim();
				int index=line.indexOf("[");
				if(index!=-1){
					String e=line.substring(0,index);//英文
					String cc=line.substring(index+1);//中文
					cc=cc.replace("[", "\n");
					bean.setEnglish(e);
					bean.setChinese(cc);
				}else{
					bean.setEnglish(line);
				}

				listBook.add(bean);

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

		return listBook;
	}

	/**
	 * 加载课本文本
	 */
	public  ArrayList<TextBean> loadText(int resId){
		int count=0;
		ArrayList<TextBean> listBook=new ArrayList<TextBean>();
		InputStream is;
		InputStreamReader isr=null;
		BufferedReader br=null;
		String line="";

		is=mActivity.getResources().openRawResource(resId);

		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		br= new BufferedReader(isr);
		try {
			TextBean bean=new TextBean();
			while((line=br.readLine())!=null){
				count++;
				int index=line.indexOf("]");
				if(count%2==1){
					line=line.substring(index+1);
					bean.setEnglish(line);
				}else{
					bean.setChinese(line);
					listBook.add(bean);

					bean=new TextBean();
				}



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

		return listBook;
	}

	/**
	 * 加载词汇表
	 */
	public  ArrayList<TextBean> loadWord(int resId){
		ArrayList<TextBean> listBook=new ArrayList<TextBean>();
		InputStream is;
		InputStreamReader isr=null;
		BufferedReader br=null;
		String line="";
		is=mActivity.getResources().openRawResource(resId);
		try {
			isr = new InputStreamReader(is, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		br= new BufferedReader(isr);
		try {
			while((line=br.readLine())!=null){
				if(line.trim().length()<=1){
					continue;
				}
				line=line.replace("#",   "  ");
				int index2=line.indexOf("]");
				line=line.substring(index2+1);//去除单元序号
				int index=line.indexOf("#");
				int index3=line.indexOf("]");
				String e=line;
				String cc="";
				if(index!=-1){
					e=line.substring(0,index);//英文
					cc=line.substring(index+1);//中文
				}else{
					if(index3!=-1){
						e=line.substring(0,index3+1);//英文
						cc=line.substring(index3+1);//中文
					}
				}
				TextBean bean=new TextBean();
				bean.setEnglish(e);
				bean.setChinese(cc);
				listBook.add(bean);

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

		return listBook;
	}
}
