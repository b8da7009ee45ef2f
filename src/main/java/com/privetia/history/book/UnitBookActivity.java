/*
 * Lists the units of one term of a course book, downloads each unit's audio files in exchange for
 * points, and opens a player or practice screen for units already on disk. Intent extras supply
 * the term, the unit names and the expected byte sizes. termAddValue selects the content family,
 * which fixes the local file names, server paths, raw text ids and tab titles. A unit counts as
 * downloaded when the lengths of its local files add up to at least its expected size. Worker
 * threads stream the files, update shared counters and post progress and result messages to
 * myHandler, which retries, charges points and refreshes the list on the main thread.
 */
package com.privetia.history.book;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.DataDownloadHelper;
import com.privetia.history.common.MyProgressDialog;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;
import com.privetia.history.practice.PracticeActivity;
import com.privetia.history.wxapi.WXPayEntryActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Uses members it does not declare, such as mContext, typeface, night(), gotoActivity,
 * formatFileSize, showToast and the colour fields, which come from BaseActivity; every download
 * counter below is shared between the main thread and the worker threads.
 */
public class UnitBookActivity extends BaseActivity {
	private ListView mListView;
	/**
	 * Unit count per term, taken from the extras; termCountArray[termIndex] bounds the loops for
	 * download-all, delete and the "everything downloaded" check.
	 */
	public int[] termCountArray;
	/**
	 * Expected total bytes per unit, indexed by list position; a unit is complete once its local
	 * files sum to at least this value, and a value of 0 hides the row's tag icon.
	 */
	private int[] singleUnitFileSize;
	/**
	 * Previous expected sizes per unit, compared with singleUnitFileSize to spot outdated files;
	 * it stays null when the extra is absent, and checkDeleteOldFile then does nothing.
	 */
	private int[] singleUnitFileSize_old;
	private int termIndex;
	private String urlPathTerm;
	private String[] unitNameArray;
	private String[] unitNameArray_little;
	private BaseAdapter listAdapter;
	private MyProgressDialog progressDialog;
	/**
	 * Remaining bytes for a download-all run; it is set before the threads start because both
	 * threads send it as the progress dialog's maximum.
	 */
	private long allShouldLoadFileSize;
	/**
	 * Bytes received in the current run. Worker threads add to it inside synchronized(this), and a
	 * single-unit resume seeds it with the bytes already on disk so the progress bar continues
	 * from there.
	 */
	private long mLoadCount;
	/**
	 * Number of consecutive failed result rounds; rounds one to three retry automatically, and the
	 * fourth cancels and shows the failure dialog.
	 */
	private int failedTimes;
	/**
	 * Files fully written in the current run, counted per file rather than per unit; success needs
	 * at least one of them.
	 */
	private int succedCount;
	/**
	 * Files that failed in the current run; DownloadThread clears it at start and the result
	 * handler clears it after every evaluation.
	 */
	private int failedCount;
	private String exceptionDownload = "";
	/**
	 * Units fully fetched by a non-reload download in this run; this is the raw count handed to
	 * subPoints.
	 */
	private int pointCount;
	/**
	 * Of the units counted in pointCount, those for which CommonUtil.isHuaweiTryUse holds;
	 * subPoints subtracts them so they are not charged.
	 */
	private int huaweiCount;
	/**
	 * Counts download-all result messages so the handler evaluates only after both parallel
	 * threads have finished; it is reset to 0 when a download-all is confirmed.
	 */
	private int downloadResultReceivedCount = 0;
	/**
	 * Row waiting on the storage permission request; resultOperate_granted replays the click for
	 * it.
	 */
	private int tempPosition;
	/**
	 * Last opened unit. Both adapters highlight it in blue, and onDestroy persists it and uses it
	 * to pick the saved scroll offset.
	 */
	private int clickPosition;
	/**
	 * Points charged per unit; it is chosen in initView from termAddValue.
	 */
	private int spend_single;
	private Button downloadAllBtn;
	private ImageView rightToVideo_newpoint;
	String title;
	/**
	 * True only until the first onResume finishes, so that onResume skips the refresh work
	 * initView has just done.
	 */
	private boolean isCreate = true;
	private int currentBookVersion = 0;
	/**
	 * Content family selector; each branch below compares it against a Constant.ZERO_TERM_* value,
	 * and families no branch names get no files, no player and a download size of 0.
	 */
	private int termAddValue;
	/**
	 * Database of units already downloaded once, keyed by termOriginIndex_addvalue and position;
	 * the adapters show recorded units as free, and their repeat downloads are not charged.
	 */
	private DataDownloadHelper agoDownloadedHelper;
	private LoadDataManager loadManager;
	/**
	 * Units in the current run that were already recorded in agoDownloadedHelper; subPoints
	 * deducts them from the charge and resets this value.
	 */
	private int subAgoDownloadValue = 0;
	/**
	 * termIndex plus termAddValue, used as the key for the saved scroll index, the last-click
	 * index and the download records.
	 */
	private int termOriginIndex_addvalue;
	/**
	 * Set after an unlogged user is sent to the payment screen, so that UnitListAdapter starts
	 * showing prices although no username is stored.
	 */
	private boolean isShowPoints = false;
	/**
	 * Tag passed to getTongjiBean when points are charged; setTongjiStr leaves it null for
	 * families it does not name.
	 */
	private String tongjiStr;
	/**
	 * Per-unit flags, false until checkDeleteOldFile deletes outdated files for that unit; a true
	 * flag shows the row's update label and changes the download dialog text.
	 */
	private boolean[] isUpdateArray;

	/**
	 * initView must run before changeView, because changeView calls notifyDataSetChanged on the
	 * adapter that initView creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit);

		initView();
		changeView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume because logging in or finishing downloads elsewhere can change
		// whether the download-all button should show.
		checkDownLoadAllBtnState();
		// On later resumes the rows, title and button font are refreshed, and the download
		// database is reopened if its handle has been dropped to null.
		if (!isCreate) {
			listAdapter.notifyDataSetChanged();
			setTopbarTitle(title);
			downloadAllBtn.setTypeface(typeface);
			if (agoDownloadedHelper != null
					&& agoDownloadedHelper.mSQLiteDatabase == null) {
				agoDownloadedHelper.openDownload(mContext);
			}
		}
		isCreate = false;
	}

	public void initView() {
		// Reads the extras, derives the keys and price, picks the adapter, restores the scroll
		// position and wires the delete icon; onCreate calls it once.
		currentBookVersion = PrefUtil.get_BOOK_VERSION(this);
		agoDownloadedHelper = new DataDownloadHelper();
		agoDownloadedHelper.openDownload(this);
		// Every array the activity uses later comes from these extras; unitNameArray is
		// dereferenced two lines below the block.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			termIndex = bundle.getInt(Constant.EXTRA_TERM_INDEX);
			title = bundle.getString(Constant.EXTRA_TERM_NAME);
			setTopbarTitle(title);
			urlPathTerm = bundle.getString(Constant.EXTRA_URL_PATH_TERM);
			termCountArray = bundle
					.getIntArray(Constant.EXTRA_TERM_COUNT_ARRAY);
			unitNameArray = bundle
					.getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY);
			unitNameArray_little = bundle
					.getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY_LITTLE);
			singleUnitFileSize = bundle
					.getIntArray(Constant.EXTRA_FILE_SIZE_ARRAY);
			singleUnitFileSize_old = bundle
					.getIntArray(Constant.EXTRA_FILE_SIZE_ARRAY_OLD);

			termAddValue = bundle.getInt(Constant.EXTRA_TERM_ADD_VALUE);
		}
		// One flag per unit, all false at start; checkDeleteOldFile sets them as unit sizes are
		// measured.
		isUpdateArray = new boolean[unitNameArray.length];
		// Must come after termIndex and termAddValue are read, since the tag depends on both.
		setTongjiStr();

		// For example, termIndex 2 with termAddValue 10100 gives the key 10102, which is shared by
		// the preferences and the download database.
		termOriginIndex_addvalue = termIndex + termAddValue;
		clickPosition = PrefUtil.getUnitLastClickIndex(mContext,
				termOriginIndex_addvalue);
		// When termAddValue equals 10100 the per-unit price uses SPEND_SINGLE_POINTS_BOOK_TWENTY;
		// every other family uses SPEND_SINGLE_POINTS_BOOK.
		if (termAddValue == 10100) {
			spend_single = Constant.SPEND_SINGLE_POINTS_BOOK_TWENTY;
		} else {
			spend_single = Constant.SPEND_SINGLE_POINTS_BOOK;
		}
		downloadAllBtn = (Button) findViewById(R.id.unit_download_all);
		downloadAllBtn.setTypeface(typeface);
		mListView = (ListView) findViewById(R.id.unit_listview);
		// The exam-point family uses the simpler row layout of UnitListAdapterPoint; all other
		// families use UnitListAdapter, which splits titles into unit and lesson parts.
		if (termAddValue == Constant.ZERO_TERM_EXAM_POINT) {
			listAdapter = new UnitListAdapterPoint();
			mListView.setAdapter(listAdapter);
		} else {
			listAdapter = new UnitListAdapter();
			mListView.setAdapter(listAdapter);
		}
		mListView.addFooterView(CommonUtil.getFooterSpaceView(this));

		progressDialog = new MyProgressDialog(this, night());

		// Restores the offset that onDestroy saved under the same key.
		mListView.setSelection(PrefUtil.getListViewScrollIndex(mContext,
				termOriginIndex_addvalue));

		loadManager = LoadDataManager.getInstance(this);
		ImageView topRightImageView = (ImageView) findViewById(R.id.topbar_right_iv);
		topRightImageView.setVisibility(View.VISIBLE);
		topRightImageView.setImageResource(R.drawable.ic_delete_file);
		topRightImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteFile();
			}
		});
	}

	/**
	 * Builds the extras for the video variant of the history book. The local table has one row of
	 * unit byte sizes per term, and the row is selected by the termIndex parameter. The unit-name
	 * array id is book_history_video_title01 plus termIndex, which needs the per-term arrays to
	 * have consecutive resource ids.
	 */
	private Bundle getBundle_video_book_history(int termIndex, String title) {
		int[][] singleUnitFileSize = new int[][]{
				{38203582, 27279213, 26065000, 45341216, 32417236, 28025464,
						31984750, 26581828, 27852226, 20386764, 17712204,
						19285661, 32198686, 11181988, 11913862, 19832336,
						10883581, 14689476, 28935382, 18309901, 16521712,
						24122336, 25404199, 11890399, 14034955, 28050699,
						35819148, 19879455, 28805279, 22420768, 12738242,
						26771526, 16417754, 19472715, 14679341, 19203815,
						18207051, 22576699, 14382376, 19453630, 23595666,
						12971182, 16518782, 20453385, 15212162, 15426539,
						24917941, 15095496, 13195322, 31001516, 19598642,
						20411005, 16892875, 36956269, 27485134, 11828526,
						19066693, 15607699, 14837365, 27000559, 20603361,
						21069893, 22917058, 16657295, 15667412, 26867745,
						12899938, 17765818, 20523964, 22662375, 17119483,
						17750957, 20873891, 13077499, 19250564, 18876458,
						19844275, 22793513, 26314998, 17322022, 17909224,
						16033472, 17330798, 15080879, 13705649, 14333637},
				{59448470, 8783009, 53246761, 29442766, 41559817, 33574981,
						51678770, 34028684, 44918031, 28342445, 27333312,
						30821931, 45300141, 40116941, 17811342, 20192343,
						33273664, 43740955, 34602539, 44456902, 33392052,
						25049117, 23648288, 47234659, 17719332, 6007689,
						16148278, 33615803, 29489627, 34641386, 29189231,
						17412410, 20775007, 14670380, 18889105, 19259830,
						15065975, 15881648, 27236728, 17656183, 13901310,
						16809774, 18286578, 33033378, 26131777, 26965995,
						22965549, 27837587, 30111804, 26273175, 15889714,
						32276141, 34366414, 25723047, 17984296, 11402900,
						18652389, 9807928, 18804754, 14127251, 12826862,
						18587673, 13327146, 21487891, 27293496, 13650959,
						15630778, 14349858}};
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
		bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, Constant.ZERO_TERM_VIDEO_BOOK_HISTORY);
		bundle.putString(Constant.EXTRA_TERM_NAME, title);
		bundle.putString(Constant.EXTRA_STORE_PATH_DIR,
				Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO);
		bundle.putString(Constant.EXTRA_URL_PATH_TERM,
				"/a_video_book_history/term");
		bundle.putIntArray(
				Constant.EXTRA_TERM_COUNT_ARRAY,
				getResources().getIntArray(R.array.termCountArray_video_book_history));
		bundle.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, getResources()
				.getStringArray(R.array.book_history_video_title01 + termIndex));
		bundle.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY,
				singleUnitFileSize[termIndex]);
		bundle.putInt("spendSingle",
				Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);
		// Stays null when the screen's termIndex is neither 0 nor 1, and the tag extra is then not
		// put at all.
		String introduce = null;
		// 统计串和介绍按当前界面的 termIndex 选择
		if (this.termIndex == 0) {
			bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_b_h1");
			introduce = getResources().getString(
					R.string.introduce_book_history_video01);
		} else if (this.termIndex == 1) {
			bundle.putString(Constant.EXTRA_TONGJI_STR, "history_v_b_h2");
			introduce = getResources().getString(
					R.string.introduce_book_history_video02);
		}
		bundle.putString(Constant.EXTRA_INTRODUCE, introduce);
		return bundle;
	}

	/**
	 * Two confirmation dialogs in a row guard the deletion. The work then runs on a background
	 * thread, and message 2 tells exportHandler to close the progress dialog and refresh on the
	 * main thread.
	 */
	public void deleteFile() {
		new BuilderDialog(mContext) {

			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				new BuilderDialog(UnitBookActivity.this.mContext) {

					@Override
					public void positiveDo(Dialog dialog) {
						dialog.cancel();
						showProgressDialog("文件删除中，请稍候...");
						new Thread(new Runnable() {

							@Override
							public void run() {
								// Calling the measuring method with isdelete true deletes each
								// unit's local files as it sums them, and the returned sizes are
								// discarded.
								for (int j = 0; j < termCountArray[termIndex]; j++) {
									getSingleUnitAlreadyDownloadSizeInt(j,
											true);
								}
								exportHandler.sendEmptyMessage(2);
							}
						}).start();
					}
				}.show("警告！！！", "确定删除吗？", "确定删除", "取消", false);
			}
		}.show("警告！！！", getResources().getString(R.string.delete_file_tip),
				"确定删除", "取消", false);
	}

	public void changeView() {
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * Replays the click that was waiting on the storage permission; itemClick stores tempPosition
	 * before requesting permission with code 10.
	 */
	@Override
	public void resultOperate_granted() {
		itemClick(tempPosition);
	}

	/**
	 * Offers to continue an interrupted download. The percentage compares mLoadCount with
	 * allShouldLoadFileSize for download-all and with the unit's size otherwise. "Continue" reruns
	 * download with the same position, which for download-all is the upper bound sent in msg.arg1.
	 */
	private void showDownloadFailedDialog(final int position,
			final boolean downloadAll) {
		new BuilderDialog(this) {

			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				download(position, termIndex, downloadAll, false);
			}
		}.show(
				"提示",
				downloadAll ? CommonUtil.getUrlTag() + "已下载（"
						+ CommonUtil.getPercentStr(mLoadCount,
								allShouldLoadFileSize) + "），部分文件下载中断，点击下方按钮，可以继续下载。\n"
						+ CommonUtil.getExceptionShowStr(exceptionDownload) : CommonUtil.getUrlTag()
						+ "已下载（" + CommonUtil.getPercentStr(mLoadCount, singleUnitFileSize[position])
						+ "），部分文件下载中断，点击下方按钮，可以继续下载。\n" + CommonUtil.getExceptionShowStr(exceptionDownload),
				"继续下载", "取消", false);

	}

	/**
	 * Resets the bar to 0 before hiding it so the next showing starts empty, then redraws the rows
	 * to show the newly finished units.
	 */
	public void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.setProgress(0);
			progressDialog.cancel();
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * 全部下载按钮
	 */
	public void checkDownLoadAllBtnState() {
		// The button is hidden for users without a stored username and once every unit of the term
		// is complete; otherwise its click runs the permission check, the path set-up, the cost
		// check and then the two parallel downloads.
		if (PrefUtil.getUsername(mContext) == null || isAllFileAlreadyDownload()) {
			downloadAllBtn.setVisibility(View.GONE);
		} else {
			downloadAllBtn.setVisibility(View.VISIBLE);
			downloadAllBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Request code 12 is used here, while itemClick uses 10; only itemClick
					// records a row to replay after the grant.
					if (!CommonUtil.isHavePermissonSd(mContext)) {
						new BuilderDialog(mContext) {
							@Override
							public void positiveDo(Dialog dialog) {
								dialog.cancel();
								ActivityCompat
										.requestPermissions(
												(Activity) UnitBookActivity.this.mContext,
												HomeGroupActivity.BASIC_PERMISSIONS,
												12);
							}
						}.show("提示",
										getResources().getString(
												R.string.tip_offline_ask),
										"去授权", "取消", false);
						return;
					}
					// When the storage root is not set yet, the saved root path is restored and
					// the path constants are rebuilt; without a saved path, initOriginViewAndData
					// takes over.
					if (Constant.WORDS_DIR_PATH == null) {
						String rootPath = PrefUtil.get_ROOT_PATH(mContext);
						if (rootPath != null) {
							Constant.WORDS_DIR_PATH = rootPath;
							CommonUtil.setAllPath(mContext);
							setClickResumePath();
							listAdapter.notifyDataSetChanged();
						} else {
							initOriginViewAndData(false, false);
						}
					}
					// Counts units that are not complete, not recorded in the download database
					// and not try-use units. For example, 10 units with 3 complete and 1 recorded
					// give 6, so 6 × spend_single points are needed.
					final int shouldLoadCount = getShouldLoadUnitCount();
					final int currentPoints = getPoints();
					final int shouldSpendPoint = spend_single * shouldLoadCount;
					BuilderDialog builder = new BuilderDialog(mContext) {
						@Override
						public void positiveDo(Dialog dialog) {
							dialog.cancel();
							// Must be cleared before the two threads start, or a count left from
							// an earlier run would let the first result message be evaluated
							// alone.
							downloadResultReceivedCount = 0;
							// currentPoints and shouldSpendPoint were fixed when the dialog was
							// built, so a balance change while the dialog is open is not seen
							// here.
							if (currentPoints >= shouldSpendPoint) {
								// Splits the term between two threads: the first fetches units
								// below lessfirst from the main host, and the second fetches the
								// rest from the other host. With 51 units lessfirst is 25, or 20
								// for the RJB family, so the threads cover 0–19 and 20–50.
								int lessfirst = termCountArray[termIndex] / 2;
								if (termAddValue == Constant.ZERO_TERM_RJB) {
									lessfirst = lessfirst - 5;
								}
								download(lessfirst, termIndex, true, false);
								downloadOther(lessfirst,
										termCountArray[termIndex], termIndex);
							} else {
								new BuilderDialog(UnitBookActivity.this.mContext) {

									@Override
									public void positiveDo(Dialog dialog) {
										dialog.cancel();
										// Message 5 makes myHandler open the payment screen.
										myHandler.sendEmptyMessage(5);
									}
								}.show("提示", "全部下载共需要" + shouldSpendPoint
										+ "学币" + ",当前余额为" + currentPoints + "学币"
										+ "，是否充值？", "去充值", "取消", false);
							}
						}
					};
					// Computed before the threads start because both threads send it as the
					// progress maximum; mLoadCount starts from 0 because this total already
					// excludes bytes on disk.
					allShouldLoadFileSize = getAllUnloadFileSizeInt();
					mLoadCount = 0L;
					String message = null;
					if (CommonUtil.isWifi(mContext)) {
						message = "剩余的课件总大小为：" + formatFileSize((int) allShouldLoadFileSize) + "，下载共需花费 " + shouldSpendPoint + " 学币，当前帐号余额为 " + currentPoints + " 学币。";
					} else {
						message = "剩余的课件总大小为：" + formatFileSize((int) allShouldLoadFileSize) + "（请留意手机流量），下载共需花费 " + shouldSpendPoint + " 学币，当前帐号余额为 " + currentPoints + " 学币。";
					}
					builder.show("提示", message,
							"下载（" + shouldSpendPoint + "学币）", "取消", false);
				}
			});
		}
	}

	/**
	 * Builds one raw text id per tab by adding the unit index to the term's base id, so the
	 * generated resource ids for consecutive units must be consecutive. termIndex must be 0–2, or
	 * the array access throws.
	 */
	public int[] getRawId_fuxi(int index_unit) {
		int[] rawId_fuxi_word = new int[4];
		int[] rawId_unit_fuxi_a = new int[] { R.raw.fuxi_unit_a00_00,
				R.raw.fuxi_unit_a01_00, R.raw.fuxi_unit_a02_00 };
		int[] rawId_unit_fuxi_b = new int[] { R.raw.fuxi_unit_b00_00,
				R.raw.fuxi_unit_b01_00, R.raw.fuxi_unit_b02_00 };
		int[] rawId_unit_fuxi_c = new int[] { R.raw.fuxi_unit_c00_00,
				R.raw.fuxi_unit_c01_00, R.raw.fuxi_unit_c02_00 };
		int[] rawId_unit_fuxi_d = new int[] { R.raw.fuxi_unit_d00_00,
				R.raw.fuxi_unit_d01_00, R.raw.fuxi_unit_d02_00 };
		rawId_fuxi_word[0] = rawId_unit_fuxi_a[termIndex] + index_unit;
		rawId_fuxi_word[1] = rawId_unit_fuxi_b[termIndex] + index_unit;
		rawId_fuxi_word[2] = rawId_unit_fuxi_c[termIndex] + index_unit;
		rawId_fuxi_word[3] = rawId_unit_fuxi_d[termIndex] + index_unit;
		return rawId_fuxi_word;
	}

	/**
	 * Same scheme as getRawId_fuxi with three tabs instead of four; termIndex must be 0–2.
	 */
	public int[] getRawId_fuxi_new(int index_unit) {
		int[] rawId_fuxi_word = new int[3];
		int[] rawId_unit_fuxi_a = new int[] { R.raw.fuxi_unit_a_new00_00,
				R.raw.fuxi_unit_a_new01_00, R.raw.fuxi_unit_a_new02_00 };
		int[] rawId_unit_fuxi_b = new int[] { R.raw.fuxi_unit_b_new00_00,
				R.raw.fuxi_unit_b_new01_00, R.raw.fuxi_unit_b_new02_00 };
		int[] rawId_unit_fuxi_c = new int[] { R.raw.fuxi_unit_c_new00_00,
				R.raw.fuxi_unit_c_new01_00, R.raw.fuxi_unit_c_new02_00 };
		rawId_fuxi_word[0] = rawId_unit_fuxi_a[termIndex] + index_unit;
		rawId_fuxi_word[1] = rawId_unit_fuxi_b[termIndex] + index_unit;
		rawId_fuxi_word[2] = rawId_unit_fuxi_c[termIndex] + index_unit;
		return rawId_fuxi_word;
	}

	/**
	 * Four raw ids for the RJB player tabs, computed as base id of the term plus unit index;
	 * termIndex must be 0–2.
	 */
	public int[] getRawId_history_rjb(int index_unit) {
		int[] rawId_history_word = new int[4];
		int[] rawId_unit_history_a = new int[] { R.raw.history_unitbook_a00_00,
				R.raw.history_unitbook_a01_00, R.raw.history_unitbook_a02_00 };
		int[] rawId_unit_history_b = new int[] { R.raw.history_unitbook_b00_00,
				R.raw.history_unitbook_b01_00, R.raw.history_unitbook_b02_00 };
		int[] rawId_unit_history_c = new int[] { R.raw.history_unitbook_c00_00,
				R.raw.history_unitbook_c01_00, R.raw.history_unitbook_c02_00 };
		int[] rawId_unit_history_d = new int[] { R.raw.history_unitbook_d00_00,
				R.raw.history_unitbook_d01_00, R.raw.history_unitbook_d02_00 };
		rawId_history_word[0] = rawId_unit_history_a[termIndex] + index_unit;
		rawId_history_word[1] = rawId_unit_history_b[termIndex] + index_unit;
		rawId_history_word[2] = rawId_unit_history_c[termIndex] + index_unit;
		rawId_history_word[3] = rawId_unit_history_d[termIndex] + index_unit;
		return rawId_history_word;
	}

	/**
	 * Term 0 gets a fifth id from the e row, matching the five tab titles itemClick sets for term
	 * 0; other terms get four ids and never read the e row's -1 entries.
	 */
	private int[] getRawBBBTextId(int index_unit) {
		int[] rawId_bbb_word = null;

		int[] rawId_unitbook_a = {
				R.raw.bbb_unitbook_a00_00, R.raw.bbb_unitbook_a01_00,
				R.raw.bbb_unitbook_a02_00, R.raw.bbb_unitbook_a03_00,
				R.raw.bbb_unitbook_a04_00 };
		int[] rawId_unitbook_b = {
				R.raw.bbb_unitbook_b00_00, R.raw.bbb_unitbook_b01_00,
				R.raw.bbb_unitbook_b02_00, R.raw.bbb_unitbook_b03_00,
				R.raw.bbb_unitbook_b04_00 };
		int[] rawId_unitbook_c = {
				R.raw.bbb_unitbook_c00_00, R.raw.bbb_unitbook_c01_00,
				R.raw.bbb_unitbook_c02_00, R.raw.bbb_unitbook_c03_00,
				R.raw.bbb_unitbook_c04_00 };
		int[] rawId_unitbook_d = {
				R.raw.bbb_unitbook_d00_00, R.raw.bbb_unitbook_d01_00,
				R.raw.bbb_unitbook_d02_00, R.raw.bbb_unitbook_d03_00,
				R.raw.bbb_unitbook_d04_00 };
		int[] rawId_unitbook_e = {
				R.raw.bbb_unitbook_e00_00,
				-1,
				-1,
				-1,
				-1 };
		if (termIndex == 0) {
			rawId_bbb_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit,
					rawId_unitbook_e[termIndex] + index_unit };
		} else {
			rawId_bbb_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit };
		}

		return rawId_bbb_word;
	}

	/**
	 * Terms 0 and 1 get a fifth id from the e row, the only terms whose e entries are real ids;
	 * terms 2 and up get four. The arrays hold 11 entries, so termIndex must stay below 11.
	 */
	private int[] getRawZhengzhiTextId(int index_unit) {
		int[] rawId_zhengzhi_word = null;

		int[] rawId_unitbook_a = {
				R.raw.zhengzhi_unitbook_a00_00, R.raw.zhengzhi_unitbook_a01_00,
				R.raw.zhengzhi_unitbook_a02_00, R.raw.zhengzhi_unitbook_a03_00,
				R.raw.zhengzhi_unitbook_a04_00, R.raw.zhengzhi_unitbook_a05_00,
				R.raw.zhengzhi_unitbook_a06_00, R.raw.zhengzhi_unitbook_a07_00,
				R.raw.zhengzhi_unitbook_a08_00, R.raw.zhengzhi_unitbook_a09_00,R.raw.zhengzhi_unitbook_a10_00 };
		int[] rawId_unitbook_b = {
				R.raw.zhengzhi_unitbook_b00_00, R.raw.zhengzhi_unitbook_b01_00,
				R.raw.zhengzhi_unitbook_b02_00, R.raw.zhengzhi_unitbook_b03_00,
				R.raw.zhengzhi_unitbook_b04_00, R.raw.zhengzhi_unitbook_b05_00,
				R.raw.zhengzhi_unitbook_b06_00, R.raw.zhengzhi_unitbook_b07_00,
				R.raw.zhengzhi_unitbook_b08_00, R.raw.zhengzhi_unitbook_b09_00,R.raw.zhengzhi_unitbook_b10_00 };
		int[] rawId_unitbook_c = {
				R.raw.zhengzhi_unitbook_c00_00, R.raw.zhengzhi_unitbook_c01_00,
				R.raw.zhengzhi_unitbook_c02_00, R.raw.zhengzhi_unitbook_c03_00,
				R.raw.zhengzhi_unitbook_c04_00, R.raw.zhengzhi_unitbook_c05_00,
				R.raw.zhengzhi_unitbook_c06_00, R.raw.zhengzhi_unitbook_c07_00,
				R.raw.zhengzhi_unitbook_c08_00, R.raw.zhengzhi_unitbook_c09_00,R.raw.zhengzhi_unitbook_c10_00 };
		int[] rawId_unitbook_d = {
				R.raw.zhengzhi_unitbook_d00_00, R.raw.zhengzhi_unitbook_d01_00,
				R.raw.zhengzhi_unitbook_d02_00, R.raw.zhengzhi_unitbook_d03_00,
				R.raw.zhengzhi_unitbook_d04_00, R.raw.zhengzhi_unitbook_d05_00,
				R.raw.zhengzhi_unitbook_d06_00, R.raw.zhengzhi_unitbook_d07_00,
				R.raw.zhengzhi_unitbook_d08_00, R.raw.zhengzhi_unitbook_d09_00,R.raw.zhengzhi_unitbook_d10_00 };
		int[] rawId_unitbook_e = {
				R.raw.zhengzhi_unitbook_e00_00,
				R.raw.zhengzhi_unitbook_e01_00,
				-1,
				-1,
				-1, -1, -1,-1, -1, -1,-1 };

		if (termIndex < 2) {
			rawId_zhengzhi_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit,
					rawId_unitbook_e[termIndex] + index_unit };
		} else {
			rawId_zhengzhi_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit };
		}

		return rawId_zhengzhi_word;
	}

	/**
	 * Only term 1 reads the e row, where index 1 is the sole real id, giving five ids to match the
	 * five titles itemClick uses for term 1; every other term gets four. termIndex must be below 5
	 * because the e row has five entries.
	 */
	private int[] getRawDiliTextId(int index_unit) {
		int[] rawId_dili_word = null;

		int[] rawId_unitbook_a = {
				R.raw.dili_unitbook_a00_00, R.raw.dili_unitbook_a01_00,
				R.raw.dili_unitbook_a02_00, R.raw.dili_unitbook_a03_00,
				R.raw.dili_unitbook_a04_00, R.raw.dili_unitbook_a05_00,
				R.raw.dili_unitbook_a06_00, R.raw.dili_unitbook_a07_00 };
		int[] rawId_unitbook_b = {
				R.raw.dili_unitbook_b00_00, R.raw.dili_unitbook_b01_00,
				R.raw.dili_unitbook_b02_00, R.raw.dili_unitbook_b03_00,
				R.raw.dili_unitbook_b04_00, R.raw.dili_unitbook_b05_00,
				R.raw.dili_unitbook_b06_00, R.raw.dili_unitbook_b07_00 };
		int[] rawId_unitbook_c = {
				R.raw.dili_unitbook_c00_00, R.raw.dili_unitbook_c01_00,
				R.raw.dili_unitbook_c02_00, R.raw.dili_unitbook_c03_00,
				R.raw.dili_unitbook_c04_00, R.raw.dili_unitbook_c05_00,
				R.raw.dili_unitbook_c06_00, R.raw.dili_unitbook_c07_00 };
		int[] rawId_unitbook_d = {
				R.raw.dili_unitbook_d00_00, R.raw.dili_unitbook_d01_00,
				R.raw.dili_unitbook_d02_00, R.raw.dili_unitbook_d03_00,
				R.raw.dili_unitbook_d04_00, R.raw.dili_unitbook_d05_00,
				R.raw.dili_unitbook_d06_00, R.raw.dili_unitbook_d07_00 };
		int[] rawId_unitbook_e = {
				-1,
				R.raw.dili_unitbook_e01_00,
				-1,
				-1,
				-1 };
		if (termIndex == 1) {
			rawId_dili_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit,
					rawId_unitbook_e[termIndex] + index_unit };
		} else {
			rawId_dili_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit };
		}

		return rawId_dili_word;
	}

	/**
	 * Always four ids, one per row; termIndex must be below 5.
	 */
	private int[] getRawDiliTextId_xjb(int index_unit) {
		int[] rawId_dili_word = new int[4];

		int[] rawId_unitbook_a = {
				R.raw.dili_xjb_unitbook_a00_00, R.raw.dili_xjb_unitbook_a01_00,
				R.raw.dili_xjb_unitbook_a02_00, R.raw.dili_xjb_unitbook_a03_00,
				R.raw.dili_xjb_unitbook_a04_00 };
		int[] rawId_unitbook_b = {
				R.raw.dili_xjb_unitbook_b00_00, R.raw.dili_xjb_unitbook_b01_00,
				R.raw.dili_xjb_unitbook_b02_00, R.raw.dili_xjb_unitbook_b03_00,
				R.raw.dili_xjb_unitbook_b04_00 };
		int[] rawId_unitbook_c = {
				R.raw.dili_xjb_unitbook_c00_00, R.raw.dili_xjb_unitbook_c01_00,
				R.raw.dili_xjb_unitbook_c02_00, R.raw.dili_xjb_unitbook_c03_00,
				R.raw.dili_xjb_unitbook_c04_00 };
		int[] rawId_unitbook_d = {
				R.raw.dili_xjb_unitbook_d00_00, R.raw.dili_xjb_unitbook_d01_00,
				R.raw.dili_xjb_unitbook_d02_00, R.raw.dili_xjb_unitbook_d03_00,
				R.raw.dili_xjb_unitbook_d04_00 };

		rawId_dili_word[0] = rawId_unitbook_a[termIndex] + index_unit;
		rawId_dili_word[1] = rawId_unitbook_b[termIndex] + index_unit;
		rawId_dili_word[2] = rawId_unitbook_c[termIndex] + index_unit;
		rawId_dili_word[3] = rawId_unitbook_d[termIndex] + index_unit;

		return rawId_dili_word;
	}

	/**
	 * Term 0 gets three ids, and terms 1–3 add the d and e rows for five, matching the five titles
	 * in bbbTopbarTitleArrayC; the -1 at index 0 of those rows is therefore never read.
	 */
	private int[] getRawXuanxiuTextId(int index_unit) {
		int[] rawId_xuanxiu_word = null;

		int[] rawId_unitbook_a = {
				R.raw.xuanxiu_unitbook_a00_00, R.raw.xuanxiu_unitbook_a01_00,
				R.raw.xuanxiu_unitbook_a02_00, R.raw.xuanxiu_unitbook_a03_00 };
		int[] rawId_unitbook_b = {
				R.raw.xuanxiu_unitbook_b00_00, R.raw.xuanxiu_unitbook_b01_00,
				R.raw.xuanxiu_unitbook_b02_00, R.raw.xuanxiu_unitbook_b03_00 };
		int[] rawId_unitbook_c = {
				R.raw.xuanxiu_unitbook_c00_00, R.raw.xuanxiu_unitbook_c01_00,
				R.raw.xuanxiu_unitbook_c02_00, R.raw.xuanxiu_unitbook_c03_00 };
		int[] rawId_unitbook_d = {
				-1,
				R.raw.xuanxiu_unitbook_d01_00, R.raw.xuanxiu_unitbook_d02_00,
				R.raw.xuanxiu_unitbook_d03_00 };
		int[] rawId_unitbook_e = {
				-1,
				R.raw.xuanxiu_unitbook_e01_00, R.raw.xuanxiu_unitbook_e02_00,
				R.raw.xuanxiu_unitbook_e03_00 };
		if (termIndex == 0) {
			rawId_xuanxiu_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit };
		} else {
			rawId_xuanxiu_word = new int[] { rawId_unitbook_a[termIndex] + index_unit,
					rawId_unitbook_b[termIndex] + index_unit,
					rawId_unitbook_c[termIndex] + index_unit,
					rawId_unitbook_d[termIndex] + index_unit,
					rawId_unitbook_e[termIndex] + index_unit };
		}

		return rawId_xuanxiu_word;
	}

	/**
	 * Opens a complete unit in its player, or a practice screen for RJB practice rows; an
	 * incomplete unit goes to the download dialog. The permission and storage-path checks run
	 * first because both branches touch local files.
	 */
	private void itemClick(int position) {
		if (!CommonUtil.isHavePermissonSd(mContext)) {
			new BuilderDialog(mContext) {
				@Override
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
					// Stored so resultOperate_granted can repeat this click once permission is
					// granted.
					tempPosition = position;
					ActivityCompat.requestPermissions((Activity) UnitBookActivity.this.mContext,
							HomeGroupActivity.BASIC_PERMISSIONS, 10);
				}
			}.show("提示", getResources().getString(R.string.tip_offline_ask),
					"去授权", "取消", false);
			return;
		}
		if (Constant.WORDS_DIR_PATH == null) {
			String rootPath = PrefUtil.get_ROOT_PATH(mContext);
			if (rootPath != null) {
				Constant.WORDS_DIR_PATH = rootPath;
				CommonUtil.setAllPath(mContext);
				setClickResumePath();
				listAdapter.notifyDataSetChanged();
			} else {
				initOriginViewAndData(false, false);
			}
		}

		// unitFileExist also runs checkDeleteOldFile for some families, so an outdated unit may
		// have its files deleted here and be treated as not downloaded.
		if (unitFileExist(termIndex, position)) {
			// In the RJB family, rows at or after bookCount_rjb[termIndex] are practice entries
			// that always count as existing; for example, term 0 row 30 opens practice unit 3.
			if (termAddValue == Constant.ZERO_TERM_RJB
					&& position >= bookCount_rjb[termIndex]) {
				clickPosition = position;
				gotoPractice(termIndex, position - bookCount_rjb[termIndex],
						unitNameArray[position]);
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
				bundle.putInt(Constant.EXTRA_UNIT_INDEX, position);
				String unitNameStr = unitNameArray[position];
				int indexUnderline = unitNameStr.indexOf("_");
				// 去掉“_”前的单元名
				if (indexUnderline != -1) {
					unitNameStr = unitNameStr.substring(indexUnderline + 1);
				}
				bundle.putString(Constant.EXTRA_UNIT_NAME, unitNameStr);
				bundle.putInt(Constant.EXTRA_TERM_ADD_VALUE, termAddValue);
				bundle.putBoolean(Constant.EXTRA_HAVE_PRACTICE,
						isHavePractice(position));
				// Each local path is prefix + letter + termIndex + "_" + position + FILE_HOUZUI;
				// term 1 row 4 gives the file names a1_4 to d1_4 under the RJB prefix, the same
				// names downloadSingle writes.
				if (termAddValue == Constant.ZERO_TERM_RJB) {
					String[] mp3PathArray = new String[4];
					String[] up_prefix_array = new String[] { "a", "b", "c",
							"d" };
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB
							+ up_prefix_array[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB
							+ up_prefix_array[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[2] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB
							+ up_prefix_array[2]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[3] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB
							+ up_prefix_array[3]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawId_history_rjb(position));
					String[] topbarTitleArray = new String[] { "原文", "要旨", "测评",
							"考点" };
					bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
							topbarTitleArray);
					// The explanation raw id is the term's base id plus the row position, using
					// the same consecutive-id rule as the tab texts.
					int[] historyGuideRawIdArray = new int[] {
							R.raw.book_explain00_00, R.raw.book_explain01_00,
							R.raw.book_explain02_00 };
					bundle.putInt(Constant.EXTRA_EXPLAIN_RAW_ID,
							historyGuideRawIdArray[termIndex] + position);
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_FUXI) {
					String[] mp3PathArray = new String[3];
					String[] up_prefix_array = new String[] { "a", "b",
							"c" };
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI
							+ up_prefix_array[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI
							+ up_prefix_array[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[2] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI
							+ up_prefix_array[2]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawId_fuxi(position));
					String[] topbarTitleArray = new String[] { "考点1",
							"考点2", "考点3", "专题" };
					bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
							topbarTitleArray);
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_FUXI_NEW) {
					String[] mp3PathArray = new String[3];
					String[] up_prefix_array = new String[] { "a", "b",
							"c" };
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW
							+ up_prefix_array[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW
							+ up_prefix_array[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[2] = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW
							+ up_prefix_array[2]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawId_fuxi_new(position));
					String[] topbarTitleArray = new String[] { "考点1",
							"考点2", "考点3" };
					bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
							topbarTitleArray);
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_EXAM_POINT) {// 考点类
					// The exam-point family has one file per unit with no letter, so its path is
					// prefix + termIndex + "_" + position + FILE_HOUZUI, the same path loopFile
					// builds from its empty letter.
					String[] mp3PathArray = new String[1];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT
							+ termIndex + "_" + position + Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					int[] rawId_arr_history_word = new int[] {
							R.raw.exam_point00_00, R.raw.exam_point01_00,
							R.raw.exam_point02_00 };
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							new int[] { rawId_arr_history_word[termIndex]
									+ position });
					String[] topbarTitleArray = new String[] { "考点" };
					bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
							topbarTitleArray);
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_BBB) {
					String[] bbbFileType = new String[] { "a", "b" };
					String[] bbbTopbarTitleArrayA = new String[] { "原文",
							"讲解", "专题", "问答", "拓展" };
					String[] bbbTopbarTitleArrayB = new String[] { "课文", "知识点",
							"专题", "材料题" };
					String[] mp3PathArray = new String[2];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB
							+ bbbFileType[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB
							+ bbbFileType[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawBBBTextId(position));
					if (termIndex == 0) {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayA);
					} else {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayB);
					}
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_XUANXIU) {
					String[] bbbFileType = new String[] { "a" };
					String[] bbbTopbarTitleArrayA = new String[] { "知识点",
							"学思之窗", "本课测评" };
					String[] bbbTopbarTitleArrayB = new String[] { "知识点", "课文注释",
							"原始资料"};
					String[] bbbTopbarTitleArrayC = new String[] { "知识点", "学思之窗",
							"本课测评" , "课文注释", "原始资料"};
					String[] mp3PathArray = new String[1];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_XUANXIU
							+ bbbFileType[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawXuanxiuTextId(position));
					// In term 0 the listed positions get the three titles of array B instead of A.
					// Other terms use the five titles of C, which match the five raw ids.
					if (termIndex == 0) {
						if(position == 3||position == 7||position == 11||position == 15||position == 19||position == 23||position == 27||position == 32||position == 37){
							bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
									bbbTopbarTitleArrayB);
						}else {
							bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
									bbbTopbarTitleArrayA);
						}
					} else {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayC);
					}
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_ZHENGZHI) {
					String[] bbbFileType = new String[] { "a", "b" };
					String[] bbbTopbarTitleArrayA = new String[] { "原文",
							"知识点", "参考答案", "专题", "材料题" };
					String[] bbbTopbarTitleArrayB = new String[] { "原文", "知识点",
							"专题", "材料题" };
					String[] bbbTopbarTitleArrayC = new String[] { "原文", "知识点",
							"专题", "材料题" };
					String[] mp3PathArray = new String[2];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI
							+ bbbFileType[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI
							+ bbbFileType[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawZhengzhiTextId(position));
					// Terms below 2 get five titles to match their five raw ids. Term 6 uses array
					// C, whose titles are the same as B's.
					if (termIndex < 2) {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayA);
					} else if (termIndex == 6) {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayC);
					}else {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayB);
					}
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_DILI) {
					String[] bbbFileType = new String[] { "a", "b" };
					String[] bbbTopbarTitleArrayA = new String[] { "原文",
							"知识点", "专题", "测评" };
					String[] bbbTopbarTitleArrayB = new String[] { "原文", "知识点",
							"专题", "参考答案", "测评" };
					String[] bbbTopbarTitleArrayC = new String[] { "原文", "知识点",
							"专题", "参考答案" };
					String[] mp3PathArray = new String[2];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI
							+ bbbFileType[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI
							+ bbbFileType[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawDiliTextId(position));
					if (termIndex == 0) {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayA);
					} else if (termIndex == 1) {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayB);
					} else {
						bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
								bbbTopbarTitleArrayC);
					}
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				} else if (termAddValue == Constant.ZERO_TERM_DILI_XJB) {
					String[] bbbFileType = new String[] { "a", "b" };
					String[] bbbTopbarTitleArray = new String[] { "原文",
							"知识点", "拓展", "参考答案" };
					String[] mp3PathArray = new String[2];
					mp3PathArray[0] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB
							+ bbbFileType[0]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					mp3PathArray[1] = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB
							+ bbbFileType[1]
							+ termIndex
							+ "_"
							+ position
							+ Constant.FILE_HOUZUI;
					bundle.putStringArray(Constant.EXTRA_WORD_MP3_PATH,
							mp3PathArray);
					bundle.putIntArray(Constant.EXTRA_WORD_RAW_ARRAY_ID,
							getRawDiliTextId_xjb(position));
					bundle.putStringArray(Constant.EXTRA_TOP_MENU_TITLE,
							bbbTopbarTitleArray);
					gotoActivity(bundle, PlayerBooksJiangjieActivity.class,
							false);
				}
				// Set after the activity is launched so the row is highlighted when the list is
				// redrawn on return.
				clickPosition = position;
			}
		} else {
			// With reload false the dialog offers a first download or a resume of a partial one.
			downloadOrReload(position, false);
		}
	}

	/**
	 * Becomes the have-practice extra for the player: RJB terms below 3, every BBB and ZHENGZHI
	 * term, and DILI terms below 2; every other case returns false.
	 */
	private boolean isHavePractice(int position) {
		if (termAddValue == Constant.ZERO_TERM_RJB) {
			if (termIndex < 3) {
				return true;
			}
		} else if (termAddValue == Constant.ZERO_TERM_BBB) {
			return true;
		} else if (termAddValue == Constant.ZERO_TERM_ZHENGZHI) {
			return true;
		} else if (termAddValue == Constant.ZERO_TERM_DILI) {
			if (termIndex < 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A long press offers a forced re-download, but only for units with a non-zero expected size
	 * whose files are already complete.
	 */
	private void itemLongClick(int position) {
		if (singleUnitFileSize[position] > 0) {
			if (unitFileExist(termIndex, position)) {
				downloadOrReload(position, true);
			}
		}
	}

	/**
	 * Per-term number of book units in the RJB family; positions at or beyond this value are
	 * practice rows that need no files.
	 */
	int[] bookCount_rjb = new int[] { 27, 24, 24 };

	/**
	 * The term index is passed on with 200 added, and the position has already been reduced by
	 * bookCount_rjb in itemClick.
	 */
	public void gotoPractice(int termIndex, int position, String unitName) {
		Bundle bundle = new Bundle();
		bundle.putInt(Constant.EXTRA_TERM_INDEX, termIndex + 200);
		bundle.putInt(Constant.EXTRA_UNIT_INDEX, position);
		bundle.putString(Constant.EXTRA_UNIT_NAME, unitName);
		gotoActivity(bundle, PracticeActivity.class, false);
	}

	/**
	 * Shows a download or re-download confirmation. On confirm, the balance is checked only for a
	 * first download of a unit that is neither a try-use unit nor recorded in the download
	 * database; a short balance opens the payment screen through message 5.
	 */
	public void downloadOrReload(final int position, final boolean reload) {
		BuilderDialog builder = new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				int currentPoints = getPoints();
				// 排除华为
				if (!CommonUtil.isHuaweiTryUse(position, termIndex,
						termAddValue)) {
					if (!reload) {
						if (currentPoints < spend_single) {
							if (!agoDownloadedHelper.wordHaveInDownload(
									termOriginIndex_addvalue, position)) {
								myHandler.sendEmptyMessage(5);
								return;
							}
						}
					}
				}
				download(position, termIndex, false, reload);
			}
		};
		if (reload) {
			// A reload deletes and rewrites the files, so progress starts from zero.
			mLoadCount = 0;
			builder.show("提示", "如果出现无法播放语音的情况，可以重新下载文件。你确定要重新下载吗?", "重新下载",
					"取消", false);
		} else {
			String message = null;
			// Measuring the unit may delete outdated files and set isUpdateArray[position], so it
			// must run before the update flag is read below.
			long hasDownloadSize = getSingleUnitAlreadyDownloadSizeInt(position);
			mLoadCount = hasDownloadSize;
			if (isUpdateArray[position]) {
				message = "本课的学习课件有更新，新文件大小为："
						+ formatFileSize(singleUnitFileSize[position])
						+ "（更新不花费学币）";
				mLoadCount = 0L;
			} else {
				if (hasDownloadSize > 0) {
					// For example, an expected size of 10,000,000 bytes with 4,000,000 on disk
					// leaves 6,000,000; mLoadCount is seeded with 4,000,000 so the bar opens at
					// 40%.
					int remindDownloadSize = (int) (singleUnitFileSize[position] - hasDownloadSize);
					message = "你已下载该课的部分文件（"
							+ CommonUtil.getPercentStr(mLoadCount,
									singleUnitFileSize[position]) + "），剩余文件总大小为："
							+ formatFileSize(remindDownloadSize);
				} else {
					message = "本课的原文配音、考点、练习等文件总大小为："
							+ formatFileSize(singleUnitFileSize[position]);
					mLoadCount = 0L;
				}
			}
			builder.show(
					"提示",
					CommonUtil.isWifi(mContext) ? message + "。" : message
							+ " ，请留意您的手机流量。", "下载", "取消", false);
		}
	}

	/**
	 * Each call starts one new DownloadThread, which fetches either one unit or, for download-all,
	 * units 0 to position − 1 from the main host.
	 */
	public void download(final int position, final int termIndex,
			boolean downloadAll, boolean reload) {
		DownloadThread downThread = new DownloadThread(position, termIndex,
				downloadAll, reload);
		new Thread(downThread).start();
	}

	/**
	 * Starts the second half of a download-all, fetching units position to count − 1 from the
	 * other host.
	 */
	public void downloadOther(final int position, final int count,
			final int termIndex) {
		DownloadThreadOther downThread = new DownloadThreadOther(position,
				count, termIndex);
		new Thread(downThread).start();
	}

	/**
	 * Fetches every file of one unit for the current family. The remote name is the family's url
	 * name + position + FILE_MP3, and the local path uses the letter scheme that loopFile and
	 * itemClick read. A failure bumps failedCount and switches the host before the next file is
	 * tried. isOther picks URL_IP_OTHER, so the two download-all threads use different hosts.
	 */
	public void downloadSingle(int position, boolean reload, boolean isOther) {
		boolean isSuccessed = true;
		if (termAddValue == Constant.ZERO_TERM_RJB) {
			String[] url_name_array = new String[] { "/history_unitbook_a",
					"/history_unitbook_b", "/history_unitbook_c",
					"/history_unitbook_d" };
			String[] up_prefix_array = new String[] { "a", "b", "c", "d" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					// The base URL is rebuilt after the host change so any remaining letters of
					// this unit use the new address.
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_FUXI) {
			String[] url_name_array = new String[] { "/fuxi_unit_a",
					"/fuxi_unit_b", "/fuxi_unit_c" };
			String[] up_prefix_array = new String[] { "a", "b", "c" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_FUXI_NEW) {
			String[] url_name_array = new String[] { "/fuxi_unit_a_new",
					"/fuxi_unit_b_new", "/fuxi_unit_c_new" };
			String[] up_prefix_array = new String[] { "a", "b", "c" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_EXAM_POINT) {
			String download_url_a = "/unit";
			String urlTag = "";
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			if (!downloadFile(download_url + download_url_a + position
					+ Constant.FILE_MP3,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT
							+ urlTag + termIndex + "_" + position
							+ Constant.FILE_HOUZUI, reload)) {
				failedCount++;
				isSuccessed = false;
				if (!isOther) {
					CommonUtil.changeUriIp(this);
					download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				} else {
					CommonUtil.changeOtherUriIp(this);
					download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_BBB) {
			String[] url_name_array = new String[] { "/bbb_unitbook_a",
					"/bbb_unitbook_b" };
			String[] up_prefix_array = new String[] { "a", "b" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_XUANXIU) {
			String download_url_a = "/xuanxiu_unitbook_a";
			String[] up_prefix_array = new String[] { "a" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			if (!downloadFile(download_url + download_url_a + position
					+ Constant.FILE_MP3,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_XUANXIU
							+ up_prefix_array[0] + termIndex + "_" + position
							+ Constant.FILE_HOUZUI, reload)) {
				failedCount++;
				isSuccessed = false;
				if (!isOther) {
					CommonUtil.changeUriIp(this);
					download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				} else {
					CommonUtil.changeOtherUriIp(this);
					download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_YLB) {
			String download_url_a = "/yueluban_unitbook_a";
			String[] up_prefix_array = new String[] { "a" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			if (!downloadFile(download_url + download_url_a + position
					+ Constant.FILE_MP3,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_YUELUBAN
							+ up_prefix_array[0] + termIndex + "_" + position
							+ Constant.FILE_HOUZUI, reload)) {
				failedCount++;
				isSuccessed = false;
				if (!isOther) {
					CommonUtil.changeUriIp(this);
					download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				} else {
					CommonUtil.changeOtherUriIp(this);
					download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_RMB) {
			String download_url_a = "/renmingban_unitbook_a";
			String[] up_prefix_array = new String[] { "a" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			if (!downloadFile(download_url + download_url_a + position
					+ Constant.FILE_MP3,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RENMINGBAN
							+ up_prefix_array[0] + termIndex + "_" + position
							+ Constant.FILE_HOUZUI, reload)) {
				failedCount++;
				isSuccessed = false;
				if (!isOther) {
					CommonUtil.changeUriIp(this);
					download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				} else {
					CommonUtil.changeOtherUriIp(this);
					download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
							+ urlPathTerm + termIndex;
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_ZHENGZHI) {
			String[] url_name_array = new String[] { "/zhengzhi_unitbook_a",
					"/zhengzhi_unitbook_b" };
			String[] up_prefix_array = new String[] { "a", "b" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_DILI) {
			String[] url_name_array = new String[] { "/dili_unitbook_a",
					"/dili_unitbook_b" };
			String[] up_prefix_array = new String[] { "a", "b" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		} else if (termAddValue == Constant.ZERO_TERM_DILI_XJB) {
			String[] url_name_array = new String[] { "/dili_xjb_unitbook_a",
					"/dili_xjb_unitbook_b" };
			String[] up_prefix_array = new String[] { "a", "b" };
			String download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
					+ urlPathTerm + termIndex;
			if (isOther) {
				download_url = Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT
						+ urlPathTerm + termIndex;
			}
			for (int i = 0; i < up_prefix_array.length; i++) {
				if (!downloadFile(
						download_url + url_name_array[i] + position
								+ Constant.FILE_MP3,
						Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB
								+ up_prefix_array[i] + termIndex + "_"
								+ position + Constant.FILE_HOUZUI, reload)) {
					failedCount++;
					isSuccessed = false;
					if (!isOther) {
						CommonUtil.changeUriIp(this);
						download_url = Constant.URL_IP + Constant.URL_DIR_ROOT
								+ urlPathTerm + termIndex;
					} else {
						CommonUtil.changeOtherUriIp(this);
						download_url = Constant.URL_IP_OTHER
								+ Constant.URL_DIR_ROOT + urlPathTerm
								+ termIndex;
					}
				}
			}
		}

		// Only a non-reload run in which every file of the unit succeeded is recorded and counted
		// for charging. The lock is needed because the two download-all threads update these
		// counters at the same time.
		if (!reload && isSuccessed) {
			synchronized (this) {
				checkIsAgoDownload(position);
				pointCount++;
				if (CommonUtil.isHuaweiTryUse(position, termIndex, termAddValue)) {
					huaweiCount++;
				}
			}
		}

	}

	/**
	 * A unit already in the download database (and not a try-use unit) adds to subAgoDownloadValue
	 * so it is not charged again. Any other unit, try-use ones included, is inserted as a new
	 * record.
	 */
	private void checkIsAgoDownload(int position) {
		if (!CommonUtil.isHuaweiTryUse(position, termIndex, termAddValue) && agoDownloadedHelper.wordHaveInDownload(termOriginIndex_addvalue,position)) {
			subAgoDownloadValue++;
		} else {
			agoDownloadedHelper.insertDownloadData(termOriginIndex_addvalue,position);
		}
	}

	/**
	 * Returns true when the storage directory holds 22 or more entries or
	 * HomeGroupActivity.countFromFile is above 8. It returns false when the path is unset, missing
	 * or not a directory, or when any exception occurs.
	 */
	public boolean downloadFull() {
		try {
			if (Constant.WORDS_DIR_PATH == null) {
				return false;
			}
			File downloadFileDir = new File(Constant.WORDS_DIR_PATH);
			if (!downloadFileDir.exists()) {
				return false;
			}
			if (!downloadFileDir.isDirectory()) {
				return false;
			}
			int fileCount = downloadFileDir.listFiles() == null ? 0
					: downloadFileDir.listFiles().length;
			// 文件太多，
			if (fileCount >= 22) {
				return true;
			} else if (HomeGroupActivity.countFromFile > 8) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 扣除下载所花的学币，并上报统计
	 */
	private void subPoints(int count) {
		int already_points = PrefUtil.getPoints(this);
		// The stored download count grows by the raw count, before the free units are deducted.
		int already_download_count = PrefUtil.get_DOWNLOAD_COUNT(mContext,
				termAddValue);
		PrefUtil.save_DOWNLOAD_COUNT(mContext, termAddValue,
				already_download_count + count);
		// 再下载提示，都是不花钱的
		count = count - subAgoDownloadValue;
		subAgoDownloadValue = 0;
		// 减掉华为的
		count = count - huaweiCount;
		huaweiCount = 0;
		// Nothing is charged when the local balance is 0 or less; otherwise the new balance is
		// clamped at 0 and saved before the server is contacted.
		if (already_points > 0) {
			final int subValue = spend_single * count;
			int result = already_points - subValue;
			if (result <= 0) {
				result = 0;
			}
			PrefUtil.savePoints(this, result);

			// The server call runs off the main thread. If it fails or returns a code other than
			// 1, the amount is added to the saved failed-spend total.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// 先减学币
					ChangePointBean bean = loadManager
							.getSpendPointBean(subValue);
					if (bean == null || bean.getCode() != 1) {
						// 减学币失败
						int spendFailed = PrefUtil
								.getPOINT_SPEND_FAILED(mContext);
						PrefUtil.savePOINT_SPEND_FAILED(mContext, spendFailed
								+ subValue);
					}
					// TONGJI
					try {
						// subValue / spend_single gives back the number of charged units for the
						// statistics call, and any exception from it is ignored.
						loadManager.getTongjiBean(tongjiStr, subValue / spend_single);
					} catch (Exception e) {
					}
				}
			}).start();
		}
	}

	// 下载文件
	public boolean downloadFile(String fPath, String sPath, boolean reload) {
		// An existing file is resumed unless reload is set, in which case it is deleted and
		// fetched from the start.
		File f = new File(sPath);
		if (f.exists()) {
			if (!reload) {
				return downResumeFile(fPath, sPath);
			} else {
				f.delete();
			}
		}
		boolean flag = false;
		BufferedInputStream Input = null;
		BufferedOutputStream Output = null;
		try {
			URL url = new URL(fPath);
			URLConnection conn = url.openConnection();
			conn.setConnectTimeout(Constant.CONN_TIME_OUT);
			conn.setReadTimeout(Constant.READ_TIME_OUT);
			InputStream read = conn.getInputStream();
			Input = new BufferedInputStream(read);
			Output = new BufferedOutputStream(new FileOutputStream(f, false));
			byte buff[] = new byte[102400];
			int count;
			// Each chunk raises the shared byte counter under the lock and posts its value, so the
			// progress bar shows the run total across units and threads.
			while ((count = Input.read(buff, 0, buff.length)) != -1) {
				Output.write(buff, 0, count);
				synchronized (this) {
					mLoadCount += count;
				}
				Message message = new Message();
				message.obj = mLoadCount;
				message.what = Constant.MSG_CHANGE_PROGRESS;
				myHandler.sendMessage(message);
			}
			Output.flush();
			long fileSize = f.length();
			// A finished file shorter than 500 bytes is deleted and reported as a failure, so it
			// is fetched again on the next attempt.
			if (fileSize < 500) {
				f.delete();
			} else {
				flag = true;
				synchronized (this) {
					succedCount++;
				}
			}
		} catch (Exception e) {
			// The message is kept for the failure dialog that showDownloadFailedDialog builds.
			exceptionDownload = e.toString();
			e.printStackTrace();
		} finally {
			if (Input != null) {
				try {
					Input.close();
				} catch (IOException e) {
				}
			}
			if (Output != null) {
				try {
					Output.close();
				} catch (IOException e) {
				}
			}
		}
		return flag;
	}

	/**
	 * Appends the missing bytes to a partial file: it seeks to the current length and asks the
	 * server for the byte range from there on. It returns true on success or when nothing is left
	 * to fetch, and false on any exception.
	 */
	public boolean downResumeFile(String url, String path) {
		HttpURLConnection connection = null;
		RandomAccessFile output_stream = null;
		InputStream input_stream = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
			output_stream = new RandomAccessFile(new File(path), "rw");
			long currentSize = output_stream.length();
			output_stream.seek(currentSize);

			URL realURL = new URL(url);
			connection = (HttpURLConnection) realURL.openConnection();
			connection.setConnectTimeout(Constant.CONN_TIME_OUT);
			connection.setReadTimeout(Constant.READ_TIME_OUT);
			// 用户代理
			connection.setRequestProperty("User-Agent", "NetFox");
			// 请求下载位置
			connection.setRequestProperty("RANGE", "bytes=" + currentSize + "-");
			byte[] buffer = new byte[1024];

			// A file already whole asks for a range past its end, which the server refuses (416).
			if (CommonUtil.isAlreadyWhole(connection, currentSize)) {
				return true;
			}
			input_stream = connection.getInputStream();
			// 剩余部分的大小
			int expectedLength = connection.getContentLength();
			// 续传后文件应有的总大小
			long actualLength = currentSize + expectedLength;
			// 若是已经下载
			if (currentSize >= actualLength) {
				// This early success, like the one for a whole file, does not raise succedCount.
				return true;
			}
			int len = 0;

			while ((len = input_stream.read(buffer)) != -1) {
				output_stream.write(buffer, 0, len);
				synchronized (this) {
					mLoadCount += len;
				}
				Message message = new Message();
				message.obj = mLoadCount;
				message.what = Constant.MSG_CHANGE_PROGRESS;
				myHandler.sendMessage(message);
			}

			// 停止input流
			input_stream.close();
			// 释放output,随机访问文件流
			output_stream.close();
			// Counted only after the whole remaining range has been written and both streams are
			// closed.
			synchronized (this) {
				succedCount++;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			Log.v("info", "url_resume:" + url);
			exceptionDownload = e.toString() + "resume";
			e.printStackTrace();
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (input_stream != null) {
				try {
					input_stream.close();
				} catch (IOException e) {
				}
			}
			if (output_stream != null) {
				try {
					output_stream.close();
				} catch (IOException e) {
				}
			}
		}

		return true;
	}

	/**
	 * Runs on the main thread when the delete thread sends message 2: it closes the progress
	 * dialog, refreshes the rows and rechecks the download-all button.
	 */
	final Handler exportHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				stopProgressDialog();
				showToast("删除成功");
				listAdapter.notifyDataSetChanged();
				checkDownLoadAllBtnState();
			}
		}
	};

	/**
	 * Main-thread side of the downloads. Workers post the progress-dialog set-up, byte progress
	 * and end-of-run results here, and the user's path to payment also arrives as message 5.
	 */
	final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 5:
				// 跳到支付页面
				Bundle bundle = new Bundle();
				// Uses the same 10100 test as initView to pick the tip text, and passes
				// spend_single as the per-unit price shown on the payment screen.
				String topTipTv = termAddValue == 10100 ? getResources()
						.getString(R.string.points_top_tip_exam_fuxi)
						: getResources().getString(R.string.points_top_tip_book);
				bundle.putString(Constant.EXTRA_POINTS_TIP, topTipTv);
				bundle.putString(Constant.EXTRA_POINTS_TIP_VALUE, "" + spend_single);
				gotoActivity(bundle, WXPayEntryActivity.class, false);
				// An unlogged user who reaches payment once has prices shown in UnitListAdapter
				// from then on.
				if (PrefUtil.getUsername(mContext) == null && !isShowPoints){
					isShowPoints = true;
					listAdapter.notifyDataSetChanged();
				}
				break;
			case Constant.MSG_CHANGE_PROGRESS:
				if (msg.obj != null) {
					progressDialog.setProgress(Integer.valueOf(msg.obj.toString()));
					progressDialog.setTip("文件下载中，请稍候...");
				}
				break;
			case Constant.MSG_SHOW_DIALOG:
				if (msg.obj != null) {
					// The maximum is set on every message, but the dialog is shown only once, so
					// the second download-all thread does not reset it. A resume opens the bar at
					// the bytes already counted.
					progressDialog.setMax(Integer.valueOf(msg.obj.toString()));
				}
				if (progressDialog != null
						&& !progressDialog.isShowing()) {
					if (mLoadCount == 0) {
						progressDialog.setProgress(0);
						progressDialog.setTip("服务器连接中，请稍候...");
					} else {
						progressDialog.setProgress((int) mLoadCount);
						progressDialog.setTip("文件下载中，请稍候...");
					}
					progressDialog.show();
				}
				break;
			case Constant.MSG_CHECK_DOWNLOAD_ALL_BTN_STATE:
				checkDownLoadAllBtnState();
				break;
			case Constant.MSG_DOWNLOAD_RESULT:
				// 有同时的结束信号
				boolean isDownloadAll = Boolean.valueOf(msg.obj.toString());
				if (isDownloadAll) {
					downloadResultReceivedCount++;
				}
				if (!isDownloadAll || downloadResultReceivedCount > 1) {
					// 全部下载时，会开始两个线程，都返回下载结束信号
					if (failedCount == 0 && succedCount > 0) {
						// 成功了至少一个
						cancelProgressDialog();
						// 进度条清零
						showToast("下载成功");
						// Points are charged only here, on the main thread, after all threads of
						// the run have reported. pointCount, succedCount and failedTimes are
						// cleared so the next run starts from zero.
						subPoints(pointCount);
						pointCount = 0;
						succedCount = 0;
						failedTimes = 0;
					} else {
						// Rounds one to three call download again with the same arguments. For
						// download-all, arg1 is the sending thread's upper bound, so the retry
						// thread walks every unit below it from the main host and skips those
						// already complete.
						failedTimes++;
						if (failedTimes > 3) {
							// 失败了3次
							cancelProgressDialog();
							// Units that did finish before the fourth failure are still charged
							// before the dialog appears.
							if (succedCount > 0) {
								// 有下载成功的个数
								subPoints(pointCount);
								pointCount = 0;
								succedCount = 0;
							}
							failedTimes = 0; // 点击重试后初始化
							showDownloadFailedDialog(msg.arg1,
									Boolean.valueOf(msg.obj.toString()));
						} else {
							download(msg.arg1, termIndex,
									Boolean.valueOf(msg.obj.toString()),
									false);
						}
					}
					// Rechecked after each evaluation so the button disappears once every unit is
					// complete.
					checkDownLoadAllBtnState();
					failedCount = 0; // 点击重试后初始化
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 是否全部下载完成
	 */
	public boolean isAllFileAlreadyDownload() {
		int unitCount = termCountArray[termIndex];
		for (int i = 0; i < unitCount; i++) {
			boolean is_single_exist = unitFileExist(termIndex, i);
			if (!is_single_exist) {
				return false;
			}
		}
		return true;
	}

	public String getAllUnloadFileSizeStr() {
		return formatFileSize(getAllUnloadFileSizeInt());
	}

	/**
	 * Expected bytes minus bytes on disk over the whole term; sizes of 100 and 200 bytes with 50
	 * already on disk give 250. Measuring may delete outdated files, which raises the result.
	 */
	public int getAllUnloadFileSizeInt() {
		int unitCount = termCountArray[termIndex];
		int has_downloaded = 0;
		int should_count_down = 0;
		for (int i = 0; i < unitCount; i++) {
			has_downloaded += getSingleUnitAlreadyDownloadSizeInt(i);
			should_count_down += singleUnitFileSize[i];
		}
		return should_count_down - has_downloaded;
	}

	/**
	 * Loops over unitNameArray rather than termCountArray; a unit counts when it is incomplete,
	 * has no download record and is not a try-use unit.
	 */
	private int getShouldLoadUnitCount() {
		int unitCount = unitNameArray.length;
		int max = 0;
		for (int i = 0; i < unitCount; i++) {
			boolean is_single_exist = unitFileExist(termIndex, i);
			if (!is_single_exist
					&& !agoDownloadedHelper.wordHaveInDownload(
							termOriginIndex_addvalue, i)
					&& !CommonUtil.isHuaweiTryUse(i, termIndex, termAddValue)) {
				max++;
			}
		}
		return max;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Chooses the statistics tag: ZHENGZHI terms 2–5 and DILI terms 2–4 get the plain tag and
	 * other terms get the _n form. Families not listed leave tongjiStr null.
	 */
	private void setTongjiStr() {
		if (termAddValue == Constant.ZERO_TERM_RJB) {
			tongjiStr = "history_rjb";
		} else if (termAddValue == Constant.ZERO_TERM_BBB) {
			tongjiStr = "history_rjb_n";
		} else if (termAddValue == Constant.ZERO_TERM_YLB) {
			tongjiStr = "history_ylb";
		} else if (termAddValue == Constant.ZERO_TERM_RMB) {
			tongjiStr = "history_rmb";
		} else if (termAddValue == Constant.ZERO_TERM_ZHENGZHI) {
			if (termIndex >= 2 && termIndex < 6) {
				tongjiStr = "history_zheng";
			} else {
				tongjiStr = "history_zheng_n";
			}
		} else if (termAddValue == Constant.ZERO_TERM_DILI) {
			if (termIndex >= 2 && termIndex < 5) {
				tongjiStr = "history_dili";
			} else {
				tongjiStr = "history_dili_n";
			}
		} else if (termAddValue == Constant.ZERO_TERM_FUXI) {
			tongjiStr = "history_e_fuxi";
		}
	}

	/**
	 * RJB practice rows always count as present. Otherwise the unit is present when its bytes on
	 * disk reach the expected size, so an expected size of 0 is always present. Any exception,
	 * such as a position beyond the size arrays, counts as absent.
	 */
	public boolean unitFileExist(int termIndex, int position) {
		if (termAddValue == Constant.ZERO_TERM_RJB && position >= bookCount_rjb[termIndex]) {
			return true;
		} else {
			try {
				if (getSingleUnitAlreadyDownloadSizeInt(position) < singleUnitFileSize[position]) {
					return false;
				}
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}

	private long getSingleUnitAlreadyDownloadSizeInt(int position) {
		return getSingleUnitAlreadyDownloadSizeInt(position, false);
	}

	/**
	 * Sums the unit's local file lengths using each family's letter set. For RJB, BBB, ZHENGZHI
	 * and DILI, outdated files are also checked and possibly deleted. With isdelete true the files
	 * are removed but the size from before deletion is still returned. An unknown family returns
	 * 0.
	 */
	private long getSingleUnitAlreadyDownloadSizeInt(int position, boolean isdelete) {
		long already_downloaded_size = 0;
		if (termAddValue == Constant.ZERO_TERM_RJB) {
			String[] up_prefix_array = new String[] { "a", "b", "c", "d" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB, position,
					isdelete);
			already_downloaded_size = checkDeleteOldFile(
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB,
					up_prefix_array, position, already_downloaded_size);
		} else if (termAddValue == Constant.ZERO_TERM_FUXI) {
			String[] up_prefix_array = new String[] { "a", "b", "c" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI, position,
					isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_FUXI_NEW) {
			String[] up_prefix_array = new String[] { "a", "b", "c" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW,
					position, isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_EXAM_POINT) {
			String[] up_prefix_array = new String[] { "" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT,
					position, isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_BBB) {
			String[] up_prefix_array = new String[] { "a", "b" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB, position,
					isdelete);
			already_downloaded_size = checkDeleteOldFile(
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB,
					up_prefix_array, position, already_downloaded_size);
		} else if (termAddValue == Constant.ZERO_TERM_XUANXIU) {
			String[] up_prefix_array = new String[] { "a" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_XUANXIU, position,
					isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_YLB) {
			String[] up_prefix_array = new String[] { "a" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_YUELUBAN,
					position, isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_RMB) {
			String[] up_prefix_array = new String[] { "a" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RENMINGBAN,
					position, isdelete);
		} else if (termAddValue == Constant.ZERO_TERM_ZHENGZHI) {
			String[] up_prefix_array = new String[] { "a", "b" };
			already_downloaded_size = loopFile(
					up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI, position,
					isdelete);
			already_downloaded_size = checkDeleteOldFile(
					Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI,
					up_prefix_array, position, already_downloaded_size);
		} else if (termAddValue == Constant.ZERO_TERM_DILI) {
			String[] up_prefix_array = new String[] { "a", "b" };
			already_downloaded_size = loopFile(up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI, position,
					isdelete);
			already_downloaded_size = checkDeleteOldFile(
					Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI,
					up_prefix_array, position, already_downloaded_size);
		} else if (termAddValue == Constant.ZERO_TERM_DILI_XJB) {
			String[] up_prefix_array = new String[] { "a", "b" };
			already_downloaded_size = loopFile(up_prefix_array,
					Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB, position,
					isdelete);
		}
		return already_downloaded_size;
	}

	/**
	 * Path per letter is storagePathRoot + letter + termIndex + "_" + i + FILE_HOUZUI; it always
	 * uses the activity's termIndex field. Missing files add nothing, so a partly fetched unit
	 * returns a partial sum.
	 */
	private long loopFile(String[] up_prefix_array, String storagePathRoot,
			int i, boolean isdelete) {
		long already_downloaded_size = 0;
		for (int k = 0; k < up_prefix_array.length; k++) {
			String path = storagePathRoot + up_prefix_array[k] + termIndex + "_"
					+ i + Constant.FILE_HOUZUI;
			File file = new File(path);
			if (file.exists()) {
				already_downloaded_size += file.length();
				if (isdelete) {
					file.delete();
				}
			}
		}
		return already_downloaded_size;
	}

	/**
	 * Deletes a unit's files only when the old and new expected sizes differ and the bytes on disk
	 * equal the old size exactly. With old 10,000 and new 12,000, 10,000 on disk are deleted and
	 * the unit is marked updated, while 6,000 on disk are kept and resumed.
	 */
	private long checkDeleteOldFile(String storagePathRoot,
			String[] up_prefix_array, int i, long already_downloaded_size) {
		boolean hasDeletedOldFile = false;
		if (singleUnitFileSize_old != null) {
			int oldSize = singleUnitFileSize_old[i];
			if (oldSize != singleUnitFileSize[i]) {
				if (already_downloaded_size == oldSize) {
					for (int k = 0; k < up_prefix_array.length; k++) {
						String path = storagePathRoot + up_prefix_array[k]
								+ termIndex + "_" + i + Constant.FILE_HOUZUI;
						File file = new File(path);
						if (file.exists()) {
							file.delete();
						}
					}
					already_downloaded_size = 0L;
					hasDeletedOldFile = true;
				}
			}
		}
		if (hasDeletedOldFile && i < isUpdateArray.length) {
			isUpdateArray[i] = hasDeletedOldFile;
		}

		return already_downloaded_size;
	}

	/**
	 * Worker for one unit, or for the first part of a download-all from the main host; it always
	 * ends by posting MSG_DOWNLOAD_RESULT with its position or upper bound in arg1.
	 */
	private class DownloadThread implements Runnable {
		private int position;
		private boolean downloadAll;
		private int termIndex;
		private boolean reload;

		public DownloadThread(int position, int termIndex,
				boolean downloadAll, boolean reload) {
			this.position = position;
			this.downloadAll = downloadAll;
			this.termIndex = termIndex;
			this.reload = reload;
		}

		@Override
		public void run() {
			// Cleared here so a retry's result reflects only its own attempts.
			failedCount = 0; // 必须有，点击重试后初始化
			Message progressMessage = new Message();
			progressMessage.what = Constant.MSG_SHOW_DIALOG;

			if (downloadAll) {
				// 文件总大小
				progressMessage.obj = allShouldLoadFileSize;
				myHandler.sendMessage(progressMessage);
				// Units already complete are skipped, so a retry does not fetch or charge them
				// again.
				for (int i = 0; i < position; i++) {
					boolean is_single_exist = unitFileExist(
							termIndex, i);
					if (!is_single_exist) {
						downloadSingle(i, false, false);
					}
				}
			} else {
				// 文件总大小
				progressMessage.obj = singleUnitFileSize[position];
				myHandler.sendMessage(progressMessage);
				downloadSingle(position, reload, false);
			}
			// Adds this run's unit count to the shared total and writes it out; downloadFull
			// compares that total with its limit.
			HomeGroupActivity.countFromFile += pointCount;
			CommonUtil
					.inputDownloadCountToFile(HomeGroupActivity.countFromFile);
			Message resultMessage = new Message();
			resultMessage.what = Constant.MSG_DOWNLOAD_RESULT;
			if (downloadAll) {
				resultMessage.arg1 = termCountArray[termIndex];
			} else {
				resultMessage.arg1 = position;
			}
			resultMessage.obj = downloadAll;
			myHandler.sendMessage(resultMessage);
		}
	}

	/**
	 * Second download-all worker; it fetches units from position to count − 1 through the other
	 * host and always reports as part of a download-all.
	 */
	private class DownloadThreadOther implements Runnable {
		private int position;
		private int count;
		private int termIndex;

		public DownloadThreadOther(int position, int count, int termIndex) {
			this.position = position;
			this.count = count;
			this.termIndex = termIndex;
		}

		@Override
		public void run() {
			Message progressMessage = new Message();
			progressMessage.what = Constant.MSG_SHOW_DIALOG;

			// 文件总大小
			progressMessage.obj = allShouldLoadFileSize;
			myHandler.sendMessage(progressMessage);
			for (int i = position; i < count; i++) {
				boolean is_single_exist = unitFileExist(
						termIndex, i);
				if (!is_single_exist) {
					downloadSingle(i, false, true);
				}
			}
			HomeGroupActivity.countFromFile += pointCount;
			CommonUtil
					.inputDownloadCountToFile(HomeGroupActivity.countFromFile);
			Message resultMessage = new Message();
			resultMessage.what = Constant.MSG_DOWNLOAD_RESULT;
			resultMessage.arg1 = count;
			resultMessage.obj = true;
			myHandler.sendMessage(resultMessage);
		}
	}

	/**
	 * Closes the download database and saves the scroll position and last-clicked row under
	 * termOriginIndex_addvalue. When the clicked row lies more than 3 rows below the first visible
	 * one, the saved offset is moved 2 rows down; for example first visible 10 with click 20 saves
	 * 12.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (agoDownloadedHelper != null) {
			agoDownloadedHelper.close();
		}
		int firstIndex = mListView.getFirstVisiblePosition();
		if (clickPosition != 0 && clickPosition - firstIndex > 3) {
			PrefUtil.saveListViewScrollIndex(mContext,
					termOriginIndex_addvalue, firstIndex + 2);
		} else {
			PrefUtil.saveListViewScrollIndex(mContext,
					termOriginIndex_addvalue, firstIndex);
		}
		PrefUtil.saveUnitLastClickIndex(mContext, termOriginIndex_addvalue,
				clickPosition);
	}

	/**
	 * Caches the row views of the exam-point layout so recycled rows skip findViewById.
	 */
	static class ViewHolderPoint {
		ImageView itemTag;
		ImageView itemRight;
		TextView wordTextView;
		ImageView lineIv;
		TextView priceTextView;
		TextView littleTitleTv;
	}

	/**
	 * Row views of the book layout. sizeTextView and isUpdateTv are null-checked before use, and
	 * itemUnitCankao is looked up only for some families.
	 */
	static class ViewHolder {
		ImageView itemRight;
		ImageView itemTag;
		TextView wordTextView;
		ImageView lineIv;
		RelativeLayout lineLayout;
		TextView priceTextView;
		TextView sizeTextView;
		TextView wordTextView_index;
		ImageView unitLineIv;
		TextView unitNameTextView;// 单元名字
		TextView unitNameTextView_index;
		TextView itemUnitCankao;
		TextView isUpdateTv;
	}

	/**
	 * Rows for the exam-point family, with a title and subtitle per unit. Clicks are attached to
	 * each row view, which is why getItem and getItemId return placeholders.
	 */
	class UnitListAdapterPoint extends BaseAdapter {
		@Override
		public int getCount() {
			return unitNameArray == null ? 0 : unitNameArray.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolderPoint holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_unit_exampoint,
						parent, false);
				if(night()){
					convertView.setBackgroundResource(R.drawable.btn_item_click_selector_night);
				}else{
					convertView.setBackgroundResource(R.drawable.btn_word_more_selector);
				}
				holder = new ViewHolderPoint();
				holder.itemTag = (ImageView) convertView
						.findViewById(R.id.item_unit_tag);
				holder.itemTag.setVisibility(View.VISIBLE);

				holder.itemRight = (ImageView) convertView
						.findViewById(R.id.item_right);
				holder.lineIv = (ImageView) convertView
						.findViewById(R.id.item_unit_line);
				holder.lineIv.setBackgroundColor(lineResColor);

				holder.wordTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview);
				holder.littleTitleTv = (TextView) convertView
						.findViewById(R.id.item_little_title);
				holder.priceTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview_price);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderPoint) convertView.getTag();
			}
			holder.wordTextView.setTypeface(typeface);
			holder.littleTitleTv.setTypeface(typeface);
			holder.wordTextView.setTextColor(selectTextColor);
			holder.priceTextView.setVisibility(View.GONE);
			holder.itemTag.setImageResource(R.drawable.ic_reload_small);
			// A complete unit shows the arrow, in blue when it is the last clicked row. An
			// incomplete one shows "free" for try-use units, and for logged-in users either "free"
			// (already recorded) or spend_single points. Unlike UnitListAdapter, isShowPoints is
			// not checked here.
			if (unitFileExist(termIndex, position)) {
				holder.itemRight.setVisibility(View.VISIBLE);
				if (clickPosition == position) {
					holder.itemRight
							.setImageResource(R.drawable.ic_arrow_right_blue);
					holder.itemTag
							.setImageResource(R.drawable.ic_unit_read_tag_blue);
					holder.wordTextView.setTextColor(getResources().getColor(
							R.color.normal_blue_color));
				} else {
					holder.itemRight
							.setImageResource(R.drawable.ic_arrow_right_grey);
					holder.itemTag
							.setImageResource(R.drawable.ic_unit_read_tag_grey);
				}
			} else {
				holder.itemRight.setVisibility(View.GONE);
				if (CommonUtil.isHuaweiTryUse(position, termIndex, termAddValue)) {
					holder.priceTextView.setVisibility(View.VISIBLE);
					holder.priceTextView.setText("免费");
				} else if (PrefUtil.getUsername(mContext) != null) {
					holder.priceTextView.setVisibility(View.VISIBLE);
					if (agoDownloadedHelper.wordHaveInDownload(
							termOriginIndex_addvalue, position)) {
						holder.priceTextView.setText("免费");
					} else {
						holder.priceTextView.setText(spend_single
								+ "学币");
					}
				}
			}
			final String title = unitNameArray[position];
			holder.wordTextView.setText(title);
			holder.littleTitleTv.setText(unitNameArray_little[position]);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick(position);
				}
			});
			convertView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					itemLongClick(position);
					return true;
				}
			});
			return convertView;
		}
	}

	/**
	 * Rows for every family except exam points. Titles are split into unit and lesson parts, and
	 * the size, price and update labels are shown.
	 */
	class UnitListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return unitNameArray == null ? 0 : unitNameArray.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_unit_book,
						parent, false);
				holder = new ViewHolder();
				holder.lineLayout = (RelativeLayout) convertView
						.findViewById(R.id.item_unit_line_layout);
				if(night()){
					holder.lineLayout.setBackgroundResource(R.drawable.btn_item_click_selector_night);
				}else{
					holder.lineLayout.setBackgroundResource(R.drawable.btn_word_more_selector);
				}
				holder.itemRight = (ImageView) convertView
						.findViewById(R.id.item_right);
				holder.itemTag = (ImageView) convertView
						.findViewById(R.id.item_unit_tag);
				holder.lineIv = (ImageView) convertView
						.findViewById(R.id.item_unit_line);
				holder.lineIv.setBackgroundColor(lineResColor);

				holder.wordTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview);
				holder.wordTextView_index = (TextView) convertView
						.findViewById(R.id.item_unit_textview_bookindex);
				holder.unitLineIv = (ImageView) convertView
						.findViewById(R.id.item_unit_line_unitname);
				holder.unitLineIv.setBackgroundColor(lineResColor);
				holder.unitNameTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview_unitname);
				holder.unitNameTextView_index = (TextView) convertView
						.findViewById(R.id.item_unit_textview_unit_index);
				holder.priceTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview_price);
				holder.sizeTextView = (TextView) convertView
						.findViewById(R.id.item_unit_size);
				holder.isUpdateTv = (TextView) convertView
						.findViewById(R.id.item_unit_update);
				// The extra label is found and set once at inflation, and only for ZHENGZHI terms
				// below 2 or from 6 up, DILI, DILI_XJB and FUXI_NEW; recycled rows keep whatever
				// was set.
				if ((termAddValue == Constant.ZERO_TERM_ZHENGZHI
							&&(termIndex < 2 || termIndex >= 6))
						|| termAddValue == Constant.ZERO_TERM_DILI
						|| termAddValue == Constant.ZERO_TERM_DILI_XJB
						|| termAddValue == Constant.ZERO_TERM_FUXI_NEW){
					holder.itemUnitCankao = (TextView) convertView
							.findViewById(R.id.item_unit_cankao);
					holder.itemUnitCankao.setText("第一单");
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every view state is reset before the conditional branches because rows are recycled
			// between positions.
			holder.priceTextView.setVisibility(View.GONE);
			holder.wordTextView.setTextColor(selectTextColor);
			holder.wordTextView_index.setTextColor(selectTextColor);
			holder.wordTextView.setTypeface(typeface);
			holder.unitNameTextView.setTypeface(typeface);
			holder.wordTextView_index.setTypeface(typeface);
			holder.unitNameTextView_index.setTypeface(typeface);
			if (holder.sizeTextView != null) {
				holder.sizeTextView.setVisibility(View.GONE);
			}
			holder.itemTag.setImageResource(R.drawable.ic_reload_small);
			if (unitFileExist(termIndex, position)) {
				holder.itemRight.setVisibility(View.VISIBLE);
				if (clickPosition == position) {
					holder.itemRight
							.setImageResource(R.drawable.ic_arrow_right_blue);
					holder.itemTag
							.setImageResource(R.drawable.ic_unit_read_tag_blue);
					holder.wordTextView.setTextColor(getResources().getColor(
							R.color.normal_blue_color));
					holder.wordTextView_index.setTextColor(getResources()
							.getColor(R.color.normal_blue_color));
				} else {
					holder.itemRight
							.setImageResource(R.drawable.ic_arrow_right_grey);
					holder.itemTag
							.setImageResource(R.drawable.ic_unit_read_tag_grey);
				}
			} else {
				if (holder.sizeTextView != null) {
					holder.sizeTextView.setVisibility(View.VISIBLE);
					holder.sizeTextView.setText(formatFileSize(singleUnitFileSize[position]));
				}
				holder.itemRight.setVisibility(View.GONE);
				if (CommonUtil.isHuaweiTryUse(position, termIndex, termAddValue)) {
					holder.priceTextView.setVisibility(View.VISIBLE);
					holder.priceTextView.setText("免费");
				} else if (PrefUtil.getUsername(mContext) != null
						|| isShowPoints) {
					holder.priceTextView.setVisibility(View.VISIBLE);
					if (agoDownloadedHelper.wordHaveInDownload(
							termOriginIndex_addvalue, position)) {
						holder.priceTextView.setText("免费");
					} else {
						holder.priceTextView.setText(spend_single
								+ "学币");
					}
				}
			}
			// Units with no expected size hide the tag icon; unitFileExist treats them as
			// complete.
			if (singleUnitFileSize[position] == 0) {
				holder.itemTag.setVisibility(View.GONE);
			} else {
				holder.itemTag.setVisibility(View.VISIBLE);
			}
			if (holder.isUpdateTv != null){
				holder.isUpdateTv.setVisibility(View.GONE);
				// Bounds-checked because isUpdateArray follows unitNameArray's length.
				if (position < isUpdateArray.length && isUpdateArray[position]) {
					holder.isUpdateTv.setVisibility(View.VISIBLE);
				}
			}
			String title = unitNameArray[position];
			holder.unitNameTextView.setVisibility(View.GONE);
			holder.unitNameTextView_index.setVisibility(View.GONE);
			holder.unitLineIv.setVisibility(View.GONE);
			// A title of the form "unitIndex unitName_lessonIndex lessonTitle" fills the unit
			// header and the lesson line. For example "U1 Ancient_L3 Rivers" shows U1 and Ancient
			// above L3 and Rivers, and without an underscore the unit header stays hidden.
			int indexUnderline_unit = title.indexOf("_");
			// 单元名字
			if (indexUnderline_unit != -1) {
				String unitNameStr = title.substring(0, title.indexOf("_"));
				title = title.substring(title.indexOf("_") + 1);
				String unitIndexStr = "";
				int spaceIndex = unitNameStr.indexOf(" ");
				if (spaceIndex != -1) {
					unitIndexStr = unitNameStr.substring(0, spaceIndex);
					unitNameStr = unitNameStr.substring(spaceIndex + 1);
				}
				// 显示单元名
				holder.unitNameTextView.setText(unitNameStr);
				holder.unitNameTextView_index.setText(unitIndexStr);
				holder.unitNameTextView.setVisibility(View.VISIBLE);
				holder.unitNameTextView_index.setVisibility(View.VISIBLE);
				holder.unitLineIv.setVisibility(View.VISIBLE);
			}
			String indexStr = "";
			int spaceIndex = title.indexOf(" ");
			if (spaceIndex != -1) {
				indexStr = title.substring(0, spaceIndex);
				title = title.substring(spaceIndex + 1);
			}
			holder.wordTextView_index.setText(indexStr);
			holder.wordTextView.setText(title);
			holder.lineLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClick(position);
				}
			});
			holder.lineLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					itemLongClick(position);
					return true;
				}
			});
			return convertView;
		}
	}

}
