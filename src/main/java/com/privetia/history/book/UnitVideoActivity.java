/*
 * Presents one term's units as a list of videos, opening a unit's video when its file is complete
 * and otherwise offering a paid or free download. Downloads run on background threads that write
 * into storePathDir, update shared counters (mLoadCount, succedCount, failedCount) and post
 * messages to myHandler. On the main thread, myHandler drives the progress dialog, retries, the
 * points deduction and the "download all" button. A bulk download splits the units between a
 * primary and an alternate server, and the handler waits for both threads to report before judging
 * the round. Scroll position and the last clicked unit are saved per term in onDestroy and
 * restored in initView.
 */
package com.privetia.history.book;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.privetia.history.common.MyScaleImageView;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;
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

public class UnitVideoActivity extends BaseActivity {
	private ListView mListView;
	private UnitListAdapter listAdapter;
	private String title, tongjiStr, introduceStr;
	private String[] unitNameArray;
	private String[] picTitleArray;
	private String[] pageArray;
	private int[] singleUnitFileSize;
	private boolean isCreate = true;// 第一次进入时，不会重载onResume方法
	private ImageView rightDeleteIv;
	/**
	 * Indexed by termIndex, gives the number of units in this term; it bounds the existence
	 * checks, the size sums and the deletion loop.
	 */
	public int[] termCountArray;
	private String urlPathTerm;
	/**
	 * Static, so a later instance of this activity overwrites it; each unit's file is this prefix
	 * plus termIndex, "_", the unit index and Constant.FILE_HOUZUI.
	 */
	public static String storePathDir;
	private int termIndex;
	private int firstWordRawId;
	private MyProgressDialog progressDialog;
	/**
	 * Bytes handled in the current download session, starting from any partial file's length;
	 * background threads add to it under synchronized(this) and the handler shows it, cast to int,
	 * as progress.
	 */
	private long mLoadCount;
	/**
	 * Per-round unit counters; succedCount is cleared only after the handler charges points,
	 * failedCount at the start of each DownloadThread and after each handled result.
	 */
	private int failedCount, succedCount;
	/**
	 * Unit tapped while storage permission was missing, replayed by resultOperate_granted.
	 */
	private int tempPosition;
	private int spend_single;
	private LoadDataManager loadManager;
	/**
	 * Consecutive failed result rounds; once it passes 3 the handler stops retrying and shows the
	 * failure dialog.
	 */
	private int failedTimes;
	private MyScaleImageView topImageView;
	private View headView;
	private int topImageResid;
	/**
	 * Last opened unit, highlighted in the list and saved per term in onDestroy.
	 */
	private int clickPosition;
	private int spaceViewColor;
	/**
	 * Bytes still missing across the term when "download all" was confirmed; it is the progress
	 * maximum and the percentage base in the bulk failure dialog.
	 */
	private long allShouldLoadFileSize;
	/**
	 * Key for the saved scroll and click positions and for the helper's record of units downloaded
	 * before.
	 */
	private int termOriginIndex_addvalue;// 教材对应的原来索引
	private boolean night;
	private TextView downloadAllBtn;
	/**
	 * Counts bulk results so the first of the two threads' results can be ignored.
	 */
	private int downloadResultReceivedCount;
	/**
	 * Units fetched in this round that the helper already recorded, so subPoints does not charge
	 * for them again.
	 */
	private int subAgoDownloadValue;
	private View contentLayoutView;
	int lineColor = 0;
	private int selectTextColor;
	/**
	 * Set to 1 when unit 0 is fetched in this round, so subPoints does not charge for it.
	 */
	private int firstFreeCount;
	/**
	 * Opened in initView, reopened in onResume if its database is null, closed in onDestroy.
	 */
	private DataDownloadHelper agoDownloadedHelper;
	/**
	 * Text of the last download exception, appended to the failure dialog message.
	 */
	private String exceptionDownload = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unit_video);
		initView();
		changeView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume because login state or files may have changed while away.
		checkDownLoadAllBtnState();
		// On the first resume the list was just built; later resumes refresh the row marks and
		// reopen the helper's database if it was closed.
		if (!isCreate) {
			listAdapter.notifyDataSetChanged();
			if (agoDownloadedHelper != null
					&& agoDownloadedHelper.mSQLiteDatabase == null) {
				agoDownloadedHelper.openDownload(mContext);
			}
		}
		isCreate = false;
	}

	public void initView() {
		// Opened before anything reads it, since getView and getShouldLoadUnitCount query its
		// records.
		agoDownloadedHelper = new DataDownloadHelper();
		agoDownloadedHelper.openDownload(this);

		Bundle tBundle = getIntent().getExtras();
		if (tBundle != null) {
			termIndex = tBundle.getInt(Constant.EXTRA_TERM_INDEX);
			title = tBundle.getString(Constant.EXTRA_TERM_NAME);
			storePathDir = tBundle.getString(Constant.EXTRA_STORE_PATH_DIR);
			urlPathTerm = tBundle.getString(Constant.EXTRA_URL_PATH_TERM);
			termCountArray = tBundle
					.getIntArray(Constant.EXTRA_TERM_COUNT_ARRAY);
			unitNameArray = tBundle
					.getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY);
			pageArray = tBundle.getStringArray(Constant.EXTRA_BOOK_PAGE_ARRAY);
			picTitleArray = tBundle
					.getStringArray(Constant.EXTRA_PIC_TITLE_ARRAY);
			singleUnitFileSize = tBundle
					.getIntArray(Constant.EXTRA_FILE_SIZE_ARRAY);
			firstWordRawId = tBundle
					.getInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID);
			termAddValue = tBundle.getInt(Constant.EXTRA_TERM_ADD_VALUE);
			topImageResid = tBundle
					.getInt(Constant.EXTRA_WORD_VIDEO_TOP_IMG_RESID);
			tongjiStr = tBundle.getString(Constant.EXTRA_TONGJI_STR);
			spend_single = tBundle.getInt("spendSingle");
			introduceStr = tBundle.getString(Constant.EXTRA_INTRODUCE);
			termOriginIndex_addvalue = termIndex + termAddValue;
			setTopbarTitle(title);
		}

		headView = this.getLayoutInflater().inflate(
				R.layout.unit_video_ying_header, null, false);
		// Restores the highlighted unit saved under this term's key.
		clickPosition = PrefUtil.getUnitLastClickIndex(mContext,
				termOriginIndex_addvalue);
		// Must run after headView is inflated, since it colours the header's content layout, and
		// before rows are built, since it sets night and selectTextColor used by getView and
		// below.
		this.setChangeNightStyle();
		downloadAllBtn = (TextView) headView
				.findViewById(R.id.unit_download_all);
		mListView = (ListView) this.findViewById(R.id.unit_listview);
		mListView.addHeaderView(headView);
		listAdapter = new UnitListAdapter();
		mListView.setAdapter(listAdapter);
		mListView.addFooterView(CommonUtil.getFooterSpaceView(this));

		progressDialog = new MyProgressDialog(this, this.night());

		// Restores the scroll index that onDestroy saved for the same term key.
		mListView.setSelection(PrefUtil.getListViewScrollIndex(mContext,
				termOriginIndex_addvalue));

		loadManager = LoadDataManager.getInstance(this);

		topImageView = (MyScaleImageView) headView
				.findViewById(R.id.unit_video_ad_iv);
		// The listener only unregisters itself on the first layout pass.
		topImageView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						topImageView.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
					}
				});
		View layoutView = headView.findViewById(R.id.headview_info_layout);
		if (night()) {
			layoutView
					.setBackgroundResource(R.drawable.board_dark_corner_shape);
			topImageView
					.setImageResource(R.drawable.bg_cover_corner_heng_full_dark);
		} else {
			topImageView.setImageResource(R.drawable.bg_cover_corner_heng_full);
			layoutView
					.setBackgroundResource(R.drawable.board_white_corner_shape);
		}
		// A zero resource id from the extras hides the cover image entirely.
		if (topImageResid != 0) {
			topImageView.setBackgroundResource(topImageResid);
		} else {
			topImageView.setVisibility(View.GONE);
		}

		TextView bookVideoTitleBold = (TextView) headView
				.findViewById(R.id.unit_video_title_bold_tv);
		TextView titleTv = (TextView) headView
				.findViewById(R.id.unit_video_title_tv);
		TextView titleTvNum = (TextView) headView
				.findViewById(R.id.unit_video_title_tv_num);

		bookVideoTitleBold.setTypeface(typeface);
		titleTv.setTypeface(typeface);
		titleTvNum.setTypeface(typeface);
		downloadAllBtn.setTypeface(typeface);

		if (night) {
			bookVideoTitleBold.setTextColor(selectTextColor);
			titleTv.setTextColor(selectTextColor);
			ImageView line = (ImageView) headView
					.findViewById(R.id.unit_video_title_line);
			if (line != null) {
				line.setBackgroundColor(this.lineResColor);
			}
		}
		titleTv.setText(introduceStr);
		// The header shows the unit count for this term from termCountArray.
		titleTvNum.setText(termCountArray[termIndex] + " 小节");

		rightDeleteIv = (ImageView) this.findViewById(R.id.topbar_right_iv);
		rightDeleteIv.setVisibility(View.VISIBLE);
		rightDeleteIv.setImageResource(R.drawable.ic_delete_file);
		rightDeleteIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// deleteFile takes termIndex, but its worker thread reads the activity's field.
				deleteFile(termIndex);
			}
		});
	}

	/**
	 * Caches night mode and chooses line, text and spacer colours plus backgrounds for the
	 * activity and header content layouts.
	 */
	private void setChangeNightStyle() {
		night = this.night();
		contentLayoutView = findViewById(R.id.content_layout);
		View headerView = headView.findViewById(R.id.content_layout);
		if (night) {
			lineColor = getResources().getColor(R.color.black);
			selectTextColor = getResources().getColor(
					R.color.dark_select_text_color);
			contentLayoutView.setBackgroundColor(getResources().getColor(
					R.color.dark_bg_color));
			spaceViewColor = getResources().getColor(R.color.tran);
			headerView.setBackgroundColor(getResources().getColor(
					R.color.dark_bg_color));

		} else {
			lineColor = getResources().getColor(R.color.line_grey_color);
			selectTextColor = getResources().getColor(
					R.color.dialog_title_txt_color);
			contentLayoutView.setBackgroundColor(getResources().getColor(
					R.color.commonbg_color));
			spaceViewColor = getResources().getColor(R.color.bg_color);
			headerView.setBackgroundColor(getResources().getColor(
					R.color.commonbg_color));
		}
	}

	/**
	 * Redraws every row so price and completion marks match the files on disk.
	 */
	public void changeView() {
		listAdapter.notifyDataSetChanged();
	}

	@Override
	public void resultOperate_granted() {
		itemClick(tempPosition);
	}

	/**
	 * For a bulk download position is the term's unit count and the percentage uses
	 * allShouldLoadFileSize; for one unit it uses singleUnitFileSize[position]. Continuing
	 * restarts download with the same position, so a bulk retry walks every missing unit through
	 * the primary server in a single thread.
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
				downloadAll ? "已下载（"
						+ CommonUtil.getPercentStr(mLoadCount,
								this.allShouldLoadFileSize)
						+ "），部分文件下载中断，点击下方按钮，可以继续下载。"
								+ "\n"
								+ CommonUtil.getExceptionShowStr(exceptionDownload)
						: "已下载（"
								+ CommonUtil.getPercentStr(mLoadCount,
										singleUnitFileSize[position])
								+ "），部分文件下载中断，点击下方按钮，可以继续下载。"
								+ "\n"
								+ CommonUtil.getExceptionShowStr(exceptionDownload),
				"继续下载", "取消", false);
	}

	/**
	 * Progress is zeroed before closing so the next show starts clean; the list refresh drops
	 * price labels from completed units.
	 */
	public void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.setProgress(0);
			progressDialog.cancel();
		}
		listAdapter.notifyDataSetChanged();
	}

	/**
	 * The button is hidden when no user name is saved; otherwise it is visible only while at least
	 * one unit is incomplete, and a new click listener is attached on each call.
	 */
	public void checkDownLoadAllBtnState() {
		if (PrefUtil.getUsername(mContext) == null) {
			downloadAllBtn.setVisibility(View.GONE);
		} else {

			boolean isAllFileAlreadyDownload = isAllFileAlreadyDownload();
			if (!isAllFileAlreadyDownload) {
				downloadAllBtn.setVisibility(View.VISIBLE);
				downloadAllBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Without storage permission the tap only offers a permission request
						// (code 12) and stops.
						if (!CommonUtil.isHavePermissonSd(mContext)) {
							new BuilderDialog(mContext) {
								@Override
								public void positiveDo(Dialog dialog) {
									dialog.cancel();
									ActivityCompat.requestPermissions(
											(Activity) mContext,
											new String[] {
													"android.permission.READ_EXTERNAL_STORAGE",
													"android.permission.WRITE_EXTERNAL_STORAGE" },
											12);
								}
							}.show("提示", getResources().getString(
									R.string.tip_offline_ask), "去授权", "取消",
									false);
							return;
						}
						// Resolves the storage root if unset, from preferences when available,
						// recomputing paths; otherwise initOriginViewAndData is called.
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
						// Cleared so a free unit from an earlier round is not subtracted from this
						// charge.
						firstFreeCount=0;
						// count excludes unit 0 and units recorded before; with spend_single 2 and
						// 5 such units, needPoint is 10.
						final int count = getShouldLoadUnitCount();
						final int currentPoints = PrefUtil.getPoints(mContext);
						final int needPoint = spend_single * count;
						BuilderDialog builderDialog = new BuilderDialog(mContext) {
							@Override
							public void positiveDo(Dialog dialog) {
								dialog.cancel();
								// Recharge is offered only when both getPoints() and the stored
								// points fall short; a zero balance goes straight to the recharge
								// screen (message 5), otherwise a dialog shows the need and
								// balance first.
								if (getPoints() < needPoint
										&& PrefUtil.getPoints(mContext) < needPoint) {
									if (currentPoints == 0) {
										myHandler
												.sendEmptyMessage(5);
									} else {
										new BuilderDialog(mContext) {
											@Override
											public void positiveDo(Dialog dialog) {
												dialog.cancel();
												myHandler
														.sendEmptyMessage(5);
											}
										}.show("提示", "全部下载共需要"
												+ needPoint
												+ "学币,当前仅剩余"
												+ currentPoints
												+ "，是否充值？", "去充值",
												"取消", false);
									}
									return;
								}

								// With 7 units half is 3: the first thread fetches units 0 to 2
								// from Constant.URL_IP, the second 3 to 6 from
								// Constant.URL_IP_OTHER. The counter reset lets the handler skip
								// whichever thread finishes first.
								downloadResultReceivedCount = 0;
								int half = termCountArray[termIndex]/2;
								download(half,termIndex, true,false);
								downloadOther(half,termCountArray[termIndex], termIndex);
							}
						};
						// Computed before the dialog; mLoadCount restarts at zero so progress
						// covers the whole remaining term.
						allShouldLoadFileSize = getAllUnloadFileSizeInt();
						mLoadCount = 0;
						String tip = "";
						// Off wifi the tip adds a warning about mobile data.
						if (CommonUtil.isWifi(mContext)) {
							tip = "剩余的视频文件总大小为："
									+ formatFileSize((int) allShouldLoadFileSize)
									+ "，下载共需花费 " + spend_single * count
									+ " 学币，当前帐号余额为 " + currentPoints + " 学币。";
						} else {
							tip = "剩余的视频文件总大小为："
									+ formatFileSize((int) allShouldLoadFileSize)
									+ "（请留意手机流量），下载共需花费 "
									+ spend_single * count + " 学币，当前帐号余额为 "
									+ currentPoints + " 学币。";
						}
						builderDialog
								.show("提示", tip, "下载 （" + spend_single * count
										+ "学币）", "取消", false);
					}
				});
			} else {
				downloadAllBtn.setVisibility(View.GONE);
			}
		}
	}

	private void itemClick(int position) {

		if (!CommonUtil.isHavePermissonSd(mContext)) {
			new BuilderDialog(mContext) {
				@Override
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
					// Stored so resultOperate_granted can replay this click once permission is
					// granted.
					tempPosition = position;
					ActivityCompat.requestPermissions((Activity) mContext,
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

		// A complete file, as judged by unitFileExist, opens VideoPlayerActivity with the unit's
		// indices, name and path; anything else goes to the download prompt.
		if (unitFileExist(termIndex, position)) {
			clickPosition = position;
			Bundle b = new Bundle();
			b.putInt(Constant.EXTRA_TERM_INDEX, termIndex);
			b.putInt(Constant.EXTRA_UNIT_INDEX, position);
			String unitName = unitNameArray[position];
			b.putString(Constant.EXTRA_UNIT_NAME, unitName);
			b.putInt(Constant.EXTRA_TERM_ADD_VALUE, termAddValue);
			String path = storePathDir + termIndex + "_" + position;
			b.putString(Constant.EXTRA_WORD_MP4_PATH, path);
			gotoActivity(b, VideoPlayerActivity.class, false);
		} else {
			downloadOrReload(position, false);
		}
	}

	/**
	 * Only complete units with a non-zero expected size can be re-downloaded; other long presses
	 * are ignored.
	 */
	private void itemLongClick(int position) {
		if (this.singleUnitFileSize[position] <= 0
				|| !unitFileExist(this.termIndex, position)) {
			return;
		}
		downloadOrReload(position, true);
	}

	/**
	 * One row per unitNameArray entry; getItem and getItemId return placeholders because rows are
	 * driven by position alone.
	 */
	class UnitListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return unitNameArray == null ? 0 : unitNameArray.length;
		}

		@Override
		public Object getItem(int location) {
			return null;
		}

		@Override
		public long getItemId(int id) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Row views are built once and cached in ViewHolder with fixed styling; every
			// per-position value below is set on each bind because rows are recycled.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(
						R.layout.item_unit_video_grammer, parent, false);
				holder = new ViewHolder();
				holder.itemRight = (ImageView) convertView
						.findViewById(R.id.item_right);
				holder.wordTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview);
				holder.wordTextView_small = (TextView) convertView
						.findViewById(R.id.item_unit_textview_small);
				holder.unit_play_pic_txt = (TextView) convertView
						.findViewById(R.id.item_unit_play_pic_txt);
				holder.unit_name_title_tv = (TextView) convertView
						.findViewById(R.id.item_unit_play_unittitle);
				holder.sizeTextView = (TextView) convertView
						.findViewById(R.id.item_unit_size);
				holder.pageTextView = (TextView) convertView
						.findViewById(R.id.item_unit_page);
				holder.priceTextView = (TextView) convertView
						.findViewById(R.id.item_unit_textview_price);
				holder.layoutView = convertView
						.findViewById(R.id.item_video_layout);
				holder.itemPicIv = (ImageView) convertView
						.findViewById(R.id.item_unit_play_pic);

				holder.wordTextView.setTypeface(typeface);
				holder.sizeTextView.setTypeface(typeface);
				holder.priceTextView.setTypeface(typeface);
				if (night) {
					holder.itemPicIv
							.setImageResource(R.drawable.bg_cover_corner_chang_item_dark);
					holder.layoutView
							.setBackgroundResource(R.drawable.board_dark_corner_selector);
				} else {
					holder.itemPicIv
							.setImageResource(R.drawable.bg_cover_corner_chang_item02);
					holder.layoutView
							.setBackgroundResource(R.drawable.btn_white_corner_selector);
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (isNight) {
				holder.wordTextView.setTextColor(selectTextColor);
			} else {
				holder.wordTextView.setTextColor(getResources().getColor(
						R.color.black_text_color));
			}
			// The last opened unit is highlighted in blue, overriding the night or day colour.
			if (clickPosition == position) {
				holder.wordTextView.setTextColor(getResources().getColor(
						R.color.normal_blue_color));
			}

			// Complete units show the check image; others show a price only when logged in, with
			// unit 0 and units the helper recorded before labelled free and the rest priced at
			// spend_single.
			holder.priceTextView.setVisibility(View.GONE);
			holder.itemRight.setVisibility(View.GONE);
			if (unitFileExist(termIndex, position)) {
				holder.itemRight.setVisibility(View.VISIBLE);
			} else {
				holder.priceTextView.setVisibility(View.VISIBLE);
				holder.priceTextView.setText("");
				if (PrefUtil.getUsername(mContext) != null) {
					if (position == 0) {
						holder.priceTextView.setText("免费");
					} else if (agoDownloadedHelper.wordHaveInDownload(
							termOriginIndex_addvalue, position)) {
						holder.priceTextView.setText("免费");
					} else {
						holder.priceTextView.setText(spend_single + "学币");
					}
				}
			}

			String unitTitle = unitNameArray[position];
			holder.unit_name_title_tv.setVisibility(View.GONE);
			// The title splits at the first underscore: "A_B" shows heading "A" and title "B";
			// without one the heading is hidden.
			int index = unitTitle.indexOf("_");
			if (index != -1) {
				holder.unit_name_title_tv.setVisibility(View.VISIBLE);
				holder.unit_name_title_tv.setText(unitTitle.substring(0, index));
				unitTitle = unitTitle.substring(index + 1);
			}
			if (picTitleArray != null) {
				String pictitle = picTitleArray[position];
				holder.unit_play_pic_txt.setText(pictitle);
			}
			holder.wordTextView.setText(unitTitle);
			holder.wordTextView_small.setText("");
			holder.sizeTextView.setText(formatFileSize(singleUnitFileSize[position]));
			holder.pageTextView.setText("");

			// Listeners are reattached on each bind so a recycled row acts on its current
			// position.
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
	 * Shows a redownload confirmation when isReDown is true, otherwise a prompt with the full or
	 * remaining size; the positive button decides whether the download may start.
	 */
	public void downloadOrReload(final int position, final boolean isReDown) {
		BuilderDialog dialog = new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				// Downloading goes ahead for a redownload, when either points source covers
				// spend_single, or for unit 0. Otherwise a user without a saved name who has fewer
				// than 4 recorded video downloads may still download while downloadFull is false;
				// everything else opens recharge.
				int pointSP = getPoints();
				firstFreeCount = 0;
				if (isReDown || pointSP >= spend_single
						|| PrefUtil.getPoints(mContext) >= spend_single
						|| position == 0) {
					download(position, termIndex, false, isReDown);
				} else {
					if (PrefUtil.getUsername(mContext) == null
							&& PrefUtil.get_DOWNLOAD_COUNT_BOOK_VIDEO(mContext) < 4) {
						if (!downloadFull()) {
							download(position, termIndex, false, isReDown);
							return;
						}
					}
					myHandler.sendEmptyMessage(5);
				}
			}
		};
		if (isReDown) {
			// Reset because downloadFile deletes the existing file for a redownload, so progress
			// starts from zero.
			mLoadCount = 0;
			dialog.show("提示",
					"如果出现无法播放语音的情况，可以重新下载文件。你确定要重新下载吗?",
					"重新下载", "取消", false);
		} else {
			String unitVideoPath = storePathDir + termIndex + "_" + position
					+ Constant.FILE_HOUZUI;
			File file = new File(unitVideoPath);
			String msgTip = "";
			// A partial file seeds mLoadCount with its length so progress continues; expected
			// 5,000,000 with 2,000,000 on disk shows 3,000,000 remaining.
			if (file.exists()) {
				mLoadCount = file.length();
				int lastFileSize = (int) (this.singleUnitFileSize[position] - mLoadCount);
				msgTip = "你已下载部分文件（"
						+ CommonUtil.getPercentStr(mLoadCount,
								this.singleUnitFileSize[position])
						+ "），剩余文件总大小为："
						+ formatFileSize(lastFileSize);
			} else {
				msgTip = "本节视频文件的总大小为："
						+ formatFileSize(singleUnitFileSize[position]);
				mLoadCount = 0;
			}
			dialog.show("提示", CommonUtil.isWifi(mContext) ? msgTip + "。" : msgTip
					+ " ，请留意您的手机流量。",
					"下载", "取消", false);
		}
	}

	/**
	 * Each call starts one background thread; all UI updates come back through myHandler.
	 */
	public void download(final int position, int termIndex,
			final boolean downloadAll, final boolean isReDown) {
		DownloadThread runnable = new DownloadThread(position, termIndex,
				downloadAll, isReDown);
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * With downloadAll, position is the exclusive upper bound of units fetched from the primary
	 * server; otherwise it is the single unit to fetch.
	 */
	class DownloadThread implements Runnable {
		private boolean downloadAll;
		private boolean reload;
		private int position;
		private int termIndex;

		public DownloadThread(int position, int termIndex,
				boolean downloadAll, boolean reload) {
			this.position = position;
			this.downloadAll = downloadAll;
			this.termIndex = termIndex;
			this.reload = reload;
		}

		@Override
		public void run() {
			// Clears failures so this round is judged on its own.
			failedCount = 0;
			Message message = new Message();
			// 显示进度条
			message.what = Constant.MSG_SHOW_DIALOG;
			// A bulk round uses allShouldLoadFileSize as the progress maximum.
			if (downloadAll) {
				message.obj = allShouldLoadFileSize;
				myHandler.sendMessage(message);
				for (int i = 0; i < position; i++) {
					if (!unitFileExist(this.termIndex, i)) {
						downloadSingle(i, false,false);
					}
				}
			} else {
				message.obj = singleUnitFileSize[position];
				myHandler.sendMessage(message);
				downloadSingle(position, reload,false);
			}
			// Adds succedCount to the shared counter and writes it to file, whichever branch ran.
			HomeGroupActivity.countFromFile += succedCount;
			CommonUtil.inputDownloadCountToFile(HomeGroupActivity.countFromFile);
			Message msg = new Message();
			// 下载结束
			msg.what = Constant.MSG_DOWNLOAD_RESULT;
			// For a bulk round arg1 is the unit count, so a retry or the failure dialog reuses it
			// as an upper bound covering every unit; for one unit it is that unit's index.
			if (downloadAll) {
				msg.arg1 = termCountArray[this.termIndex];
			} else {
				msg.arg1 = position;
			}
			msg.obj = downloadAll;
			myHandler.sendMessage(msg);
		}
	}
	
	
	public void downloadOther(final int startPosition,final int endPosition,final int termIndex) {
		DownloadThreadOther runnable = new DownloadThreadOther(startPosition, endPosition, termIndex);
		Thread thread = new Thread(runnable);
		thread.start();
	}	
	
	/**
	 * Fetches units from startPosition up to endPosition from the alternate server; unlike
	 * DownloadThread it does not clear failedCount, and it always reports a bulk result with arg1
	 * set to endPosition.
	 */
	private class DownloadThreadOther implements Runnable{
		
		private int startPosition,endPosition,termIndex;
		
		public DownloadThreadOther(int startPosition,int endPosition,int termIndex){
			this.startPosition=startPosition;
			this.endPosition=endPosition;
			this.termIndex=termIndex;
		}

		@Override
		public void run() {
			Message message = new Message();
			message.what = Constant.MSG_SHOW_DIALOG;
			message.obj = allShouldLoadFileSize;
			myHandler.sendMessage(message);
			for (int i = startPosition; i < endPosition; i++) {
				if (!unitFileExist(this.termIndex, i)) {
					downloadSingle(i, false,true);
				}
			}
			HomeGroupActivity.countFromFile += succedCount;
			CommonUtil.inputDownloadCountToFile(HomeGroupActivity.countFromFile);
			Message msg = new Message();
			msg.what = Constant.MSG_DOWNLOAD_RESULT;
			msg.arg1 = endPosition;
			msg.obj = true;
			myHandler.sendMessage(msg);	
		}
		
	}

	/**
	 * Builds the unit URL from the primary or alternate host, urlPathTerm, termIndex and "/unit"
	 * plus the position, and stores it at the unit's local path; the redownload flag passes
	 * through to downloadFile.
	 */
	public void downloadSingle(int position, boolean reload, boolean downOtherIp) {		
		String url=Constant.URL_IP + Constant.URL_DIR_ROOT + urlPathTerm + this.termIndex;		
		if (downOtherIp) {
			url=Constant.URL_IP_OTHER + Constant.URL_DIR_ROOT + urlPathTerm + this.termIndex;
		}
		url+= "/unit" + position + Constant.FILE_MP4;
		String storePath = storePathDir + this.termIndex + "_" + position + Constant.FILE_HOUZUI;
		boolean result = downloadFile(url, storePath, reload);
		if (!result) {
			// Synchronized on the activity because both bulk threads may fail at the same time.
			synchronized (this) {
				failedCount++;
			}
			if (downOtherIp) {
				// After a failure CommonUtil switches the host for the server that failed.
				CommonUtil.changeOtherUriIp(this);
			}else {
				CommonUtil.changeUriIp(this);
			}
			return;
		}
		// A success is either recorded in the helper or counted as already downloaded; fetching
		// unit 0 sets firstFreeCount so it is not charged.
		this.checkIsAgoDownload(position);
		if (position==0) {
			firstFreeCount=1;
		}
	}

	/**
	 * Synchronized because both bulk threads call it. Unit 0 always takes the insert branch, so it
	 * never adds to subAgoDownloadValue.
	 */
	private synchronized void checkIsAgoDownload(int position) {
		if (position != 0 && agoDownloadedHelper.wordHaveInDownload(termOriginIndex_addvalue,
				position)) {
			subAgoDownloadValue++;
		} else {
			agoDownloadedHelper.insertDownloadData(termOriginIndex_addvalue,
					position);
		}
	}

	/**
	 * Returns true when the storage root holds at least 14 entries or the shared counter exceeds
	 * 10, and false when the root is missing, not a directory, or any exception occurs; it gates
	 * free downloads for users without a saved name.
	 */
	public boolean downloadFull() {
		try {
			if (Constant.WORDS_DIR_PATH == null) {
				Constant.WORDS_DIR_PATH = PrefUtil.get_ROOT_PATH(this);
			}
			File dir = new File(Constant.WORDS_DIR_PATH);
			if (!dir.exists()) {
				return false;
			}
			if (!dir.isDirectory()) {
				return false;
			}
			// A null listing counts as zero entries.
			int length = dir.listFiles() == null ? 0 : dir.listFiles().length;
			if (length >= 14) {
				return true;
			}
			int fileNum = HomeGroupActivity.countFromFile;
			if (fileNum > 10) {
				return true;
			}
		} catch (Exception e) {
		}

		return false;
	}

	/**
	 * The recorded download count grows by every success, but the charge drops firstFreeCount and
	 * subAgoDownloadValue. With spend_single 2 and 5 successes including unit 0 and one earlier
	 * unit, 3 units cost 6; a stored balance of 4 clamps to 0.
	 */
	private void subPoints(int succedCount2) {
		int pointSP = PrefUtil.getPoints(this);
		int count = PrefUtil.get_DOWNLOAD_COUNT_BOOK_VIDEO(mContext)
				+ succedCount2;
		PrefUtil.save_DOWNLOAD_COUNT_BOOK_VIDEO(mContext, count);
		succedCount2 =succedCount2-firstFreeCount;
		firstFreeCount=0;
		succedCount2 = succedCount2 - subAgoDownloadValue;
		subAgoDownloadValue=0;
		if (succedCount2 < 0) {
			succedCount2 = 0;
		}
		// Nothing is deducted when the stored balance is already zero or no chargeable unit
		// remains.
		if (pointSP > 0 && succedCount2 > 0) {
			final int countValue = succedCount2;
			final int subValue = spend_single * countValue;
			pointSP -= subValue;
			if (pointSP <= 0) {
				pointSP = 0;
			}
			PrefUtil.savePoints(this, pointSP);
			// The server deduction runs off the main thread; code 1 replaces the local balance
			// with the server's total, otherwise the amount accumulates in POINT_SPEND_FAILED.
			// getTongjiBean then receives tongjiStr and the charged count, ignoring any exception.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ChangePointBean bean = loadManager.getSpendPointBean(subValue);
					if (bean != null && bean.getCode() == 1) {
						PrefUtil.savePoints(mContext, bean.getCountPoints());
					} else {
						int pointSpendFailed = PrefUtil.getPOINT_SPEND_FAILED(mContext);
						PrefUtil.savePOINT_SPEND_FAILED(mContext,pointSpendFailed + subValue);
					}
					try {
						loadManager.getTongjiBean(tongjiStr, countValue);
					} catch (Exception e) {
					}
				}
			}).start();
		}

	}

	/**
	 * An existing file is resumed unless del is true, in which case it is deleted and fetched
	 * whole. It returns true only when the copied file is at least 10000 bytes.
	 */
	public boolean downloadFile(String urlPath, String localPath, boolean del) {
		File file = new File(localPath);
		if (file.exists()) {
			if (!del) {
				return downResumeFile(urlPath, localPath);
			} else {
				file.delete();
			}
		}
		InputStream inputStream = null;
		BufferedOutputStream bos = null;
		BufferedInputStream bis = null;
		boolean ret = false;
		try {
			URL url = new URL(urlPath);
			URLConnection uc = url.openConnection();
			uc.setConnectTimeout(Constant.CONN_TIME_OUT);
			uc.setReadTimeout(Constant.READ_TIME_OUT);
			inputStream = uc.getInputStream();
			bis = new BufferedInputStream(inputStream);
			bos = new BufferedOutputStream(new FileOutputStream(file, false));
			// Data is copied in 100 KB chunks, each added to mLoadCount and posted as a progress
			// message.
			byte[] bytes = new byte[1024 * 100];
			int len = 0;
			while ((len = bis.read(bytes, 0, bytes.length)) != -1) {
				bos.write(bytes, 0, len);
				synchronized (this) {
					mLoadCount += len;
				}
				Message message = new Message();
				message.obj = mLoadCount;
				message.what = Constant.MSG_CHANGE_PROGRESS;
				myHandler.sendMessage(message);
			}
			bos.flush();
			// Files under 10000 bytes count as failed and are removed.
			if (file.length() < 10000) {
				file.delete();
			} else {
				ret = true;
				synchronized (this) {
					succedCount++;
				}
			}
		} catch (Exception e) {
			// The exception text is kept for the failure dialog; ret stays false.
			this.exceptionDownload = e.toString();
			e.printStackTrace();
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
		}
		return ret;
	}

	/**
	 * Appends to the local file from its current length by sending a Range header starting at that
	 * offset.
	 */
	public boolean downResumeFile(String urlStr, String fileName) {
		HttpURLConnection httpConn = null;
		RandomAccessFile raFile = null;
		InputStream input = null;
		try {
			File file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			raFile = new RandomAccessFile(new File(fileName),
					"rw");
			long position = raFile.length();
			raFile.seek(position);
			URL url = new URL(urlStr);
			httpConn = (HttpURLConnection) url.openConnection();
			httpConn.setConnectTimeout(Constant.CONN_TIME_OUT);
			httpConn.setReadTimeout(Constant.READ_TIME_OUT);
			httpConn.setRequestProperty("User-Agent", "NetFox");
			httpConn.setRequestProperty("RANGE", "bytes=" + position + "-");
			byte[] buffer = new byte[1024];
			input = httpConn.getInputStream();
			int len;
			// Because position cancels out, this holds when getContentLength() is zero or negative
			// (-1 when unknown); it then returns true without writing or incrementing succedCount.
			if (position >= httpConn.getContentLength() + position) {
				return true;
			} else {
				while ((len = input.read(buffer)) != -1) {
					raFile.write(buffer, 0, len);
					synchronized (this) {
						mLoadCount += len;
					}
					Message message = new Message();
					message.obj = mLoadCount;
					message.what = Constant.MSG_CHANGE_PROGRESS;
					myHandler.sendMessage(message);
				}
				input.close();
				raFile.close();
				synchronized (this) {
					succedCount++;
				}
			}
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
			return false;
		} catch (Exception e) {
			this.exceptionDownload = e.toString() + "resume";
			e.printStackTrace();
			return false;
		} finally {
			if (httpConn != null) {
				httpConn.disconnect();
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
				}
			}
			if (raFile != null) {
				try {
					raFile.close();
				} catch (IOException e) {
				}
			}
		}
		return true;
	}

	/**
	 * Created on the main thread, so every message below runs there and may touch views.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// obj sets the maximum; if the dialog is hidden it opens at mLoadCount so a resumed
			// file continues, while a second message during a bulk round only updates the maximum.
			case Constant.MSG_SHOW_DIALOG:// 显示进度条
				if (msg.obj != null) {
					progressDialog.setMax(Integer.valueOf(msg.obj.toString()));
				}
				if (progressDialog != null && !progressDialog.isShowing()) {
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
			case Constant.MSG_CHANGE_PROGRESS:// 更新进度条
				if (msg.obj != null) {
					progressDialog
							.setProgress(Integer.valueOf(msg.obj.toString()));
					progressDialog.setTip("文件下载中，请稍候...");
				}
				break;
			// Opens the recharge screen with the video tip and spend_single as the price.
			case 5:// 跳转充值
				Bundle b = new Bundle();
				b.putString(Constant.EXTRA_POINTS_TIP, getResources()
						.getString(R.string.points_top_tip_video));
				b.putString(Constant.EXTRA_POINTS_TIP_VALUE, spend_single + "");
				gotoActivity(b, WXPayEntryActivity.class, false);
				break;
			case Constant.MSG_CHECK_DOWNLOAD_ALL_BTN_STATE:
				checkDownLoadAllBtnState();
				break;
			case Constant.MSG_DOWNLOAD_RESULT:// 下载结束
				// The first bulk result of a two-thread pair is skipped; the counter is reset only
				// when "download all" is confirmed, so later bulk results, such as from a retry,
				// are handled at once.
				boolean downAll = Boolean.valueOf(msg.obj.toString());
				if (downAll) {
					downloadResultReceivedCount++;
				}
				if (downAll && downloadResultReceivedCount <= 1) {
					return;
				}
				// Success needs no failures and at least one completed unit; a round where nothing
				// failed and nothing new completed also counts as failed. Rounds 1 to 3 retry with
				// the same arg1; the fourth charges for what completed and shows the failure
				// dialog.
				if (failedCount == 0 && succedCount > 0) {
					cancelProgressDialog();
					showToast("下载成功");
					subPoints(succedCount);
					succedCount = 0;
					failedTimes = 0;
				} else {
					failedTimes++;
					if (failedTimes > 3) {
						cancelProgressDialog();
						if (succedCount > 0) {
							subPoints(succedCount);
							succedCount = 0;
						}
						failedTimes = 0;
						showDownloadFailedDialog(msg.arg1, downAll);
					} else {
						download(msg.arg1, termIndex, downAll, false);
					}
				}
				// 检查全部下载按钮状态
				checkDownLoadAllBtnState();
				// Cleared so the next round starts without old failures.
				failedCount = 0;
				break;
			default:
				break;
			}
		}
	};

	public String getAllUnloadFileSizeStr() {
		int fileSize = getAllUnloadFileSizeInt();
		return formatFileSize(fileSize);
	}

	/**
	 * Sums expected sizes and subtracts the bytes on disk: sizes 300 and 500 with unit 0's file at
	 * 300 and unit 1 absent give 500. Partial files subtract their current length.
	 */
	public int getAllUnloadFileSizeInt() {
		int existFileSize = 0;
		int allSize = 0;
		for (int i = 0; i < termCountArray[this.termIndex]; i++) {
			String unitVideoPath = storePathDir + this.termIndex + "_" + i
					+ Constant.FILE_HOUZUI;
			File file = new File(unitVideoPath);
			if (file.exists()) {
				existFileSize += file.length();
			}
			allSize += singleUnitFileSize[i];
		}
		return allSize - existFileSize;
	}

	/**
	 * True when every unit passes unitFileExist, including units whose expected size is zero.
	 */
	public boolean isAllFileAlreadyDownload() {
		for (int i = 0; i < termCountArray[this.termIndex]; i++) {
			if (!unitFileExist(this.termIndex, i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts at unit 1 because unit 0 is free, and skips units the helper already records; only
	 * the rest are charged in the bulk dialog.
	 */
	private int getShouldLoadUnitCount() {
		int count = 0;
		for (int i = 1; i < unitNameArray.length; i++) {
			if (!unitFileExist(this.termIndex, i)) {
				if (!agoDownloadedHelper.wordHaveInDownload(
						termOriginIndex_addvalue, i)) {
					count++;
				}
			}
		}
		return count;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * An expected size of 0 always counts as present; otherwise the file must be at least the
	 * expected size, and a missing file counts as length 0.
	 */
	public boolean unitFileExist(int termIndex, int unitIndex) {
		if (singleUnitFileSize[unitIndex] == 0) {
			return true;
		}
		String unitVideoPath = storePathDir + termIndex + "_" + unitIndex
				+ Constant.FILE_HOUZUI;
		File file = new File(unitVideoPath);
		long fileSize = 0;
		if (file.exists()) {
			fileSize = file.length();
		}
		if (fileSize < singleUnitFileSize[unitIndex]) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * After two confirmations a background thread deletes every unit file of the current term and
	 * signals exportHandler with message 2. Helper records stay, so re-fetched units later show as
	 * free and are not charged.
	 */
	public void deleteFile(int termIndex) {
		new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				new BuilderDialog(mContext) {
					@Override
					public void positiveDo(Dialog dialog) {
						dialog.cancel();
						showProgressDialog("文件删除中，请稍候...");
						new Thread(new Runnable() {
							@Override
							public void run() {
								int currentTerm = UnitVideoActivity.this.termIndex;
								for (int i = 0; i < termCountArray[currentTerm]; i++) {
									String unitVideoPath = storePathDir
											+ currentTerm + "_" + i + Constant.FILE_HOUZUI;
									File file = new File(unitVideoPath);
									if (file.exists()) {
										file.delete();
									}
								}
								exportHandler.sendEmptyMessage(2);
							}
						}).start();
					}
				}.show("警告！！！", "确定删除吗？", "确定删除", "取消", false);
			}
		}.show("警告！！！", "已下载的课程文件，可以通过点击该按钮，进行删除。确定要继续执行删除操作吗？ 【注】文件删除后不可恢复，以后若要再次使用，需要重新花费学币下载。",
				"确定删除", "取消", false);
	}

	/**
	 * Handles the end of deletion: hides the progress dialog, shows a toast and refreshes rows to
	 * show prices again.
	 */
	Handler exportHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 2) {
				UnitVideoActivity.this.stopProgressDialog();
				showToast("删除成功");
				listAdapter.notifyDataSetChanged();
			}
		}
	};

	static class ViewHolder {
		ImageView itemRight;
		TextView wordTextView;
		TextView wordTextView_small;
		TextView unit_name_title_tv;
		TextView unit_play_pic_txt;
		TextView sizeTextView;
		TextView pageTextView;
		TextView priceTextView;
		View layoutView;
		ImageView itemPicIv;
	}

	/**
	 * Static; set from the extras in initView and reset to -1 in onDestroy.
	 */
	public static int termAddValue = -1;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		termAddValue = -1;
		if (agoDownloadedHelper != null) {
			agoDownloadedHelper.close();
		}
		// When the clicked unit lies more than 3 rows below the first visible one, the saved index
		// moves 2 rows down: first visible 5 and clicked 10 save 7. A clickPosition of 0 saves the
		// position unchanged.
		int listViewPosition = mListView.getFirstVisiblePosition();
		if (clickPosition != 0 && this.clickPosition - listViewPosition > 3) {
			listViewPosition += 2;
			PrefUtil.saveListViewScrollIndex(this.mContext,
					this.termOriginIndex_addvalue, listViewPosition);
		} else {
			PrefUtil.saveListViewScrollIndex(this.mContext,
					this.termOriginIndex_addvalue, listViewPosition);
		}
		PrefUtil.saveUnitLastClickIndex(this.mContext,
				this.termOriginIndex_addvalue, clickPosition);
	}
}
