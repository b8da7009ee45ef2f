/*
 * Base class for the app's screens. onCreate records the context, the screen size and the font
 * style and size read from preferences, and subclasses later call setTopbarTitle to apply night or
 * day colors and wire the back button. After a permission result, initOriginViewAndData sets up
 * storage paths and starts background loading of practice and download data, plus a login request
 * built from stored user info. gotoActivityNoAnim and finish share the finishNoAnim flag so that a
 * screen closed through gotoActivityNoAnim skips the slide-out animation. It also provides a
 * lazily built progress dialog, a free-space check and file size formatting.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetia.history.bean.UserBean;
import com.privetia.history.book.UnitVideoActivity;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.CustomProgressDialog;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;

import java.io.File;
import java.text.DecimalFormat;

public class BaseActivity extends Activity {

	/**
	 * Static, so every screen shares it: each changeFontAndSize call overwrites it for all
	 * instances, and null means the default system font.
	 */
	public static Typeface typeface;
	public int fontSize;
	public Context mContext;
	private ImageView nightIv;
	/**
	 * Set only by gotoActivityNoAnim just before finish, and cleared again inside finish.
	 */
	private boolean finishNoAnim = false;
	/**
	 * Built on the first show call and set back to null by stopProgressDialog, so the next show
	 * builds a fresh dialog.
	 */
	private CustomProgressDialog progressDialog = null;
	public int screenWidth;
	public int screenHeight;
	/**
	 * Assigned only inside setTopbarTitle, so it stays false until a subclass calls that method.
	 */
	public boolean isNight;
	/**
	 * This and selectTextColor are filled by setNightDisplayStyle and stay 0 until setTopbarTitle
	 * has run.
	 */
	public int lineResColor;
	public int selectTextColor;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A null result is treated as granted. Only a
		// grant for code 10 runs resultOperate_granted, and any denial passes permissionResume as
		// true.
		if (requestCode == 10) {
			if (grantResults == null) {
				initOriginViewAndData(false, true);
			} else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initOriginViewAndData(false, true);
			} else {
				initOriginViewAndData(true, false);
			}
		}
		// Code 12 follows the same branches as code 10 except that its grant path never runs
		// resultOperate_granted.
		if (requestCode == 12) {
			if (grantResults == null) {
				initOriginViewAndData(false, false);
			} else if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				initOriginViewAndData(false, false);
			} else {
				initOriginViewAndData(true, false);
			}
		}
	}

	/**
	 * Returns before the background loads finish, so the static fields assigned on
	 * HomeGroupActivity may still hold older values when this method returns. Any exception during
	 * loading is swallowed and leaves those fields unchanged.
	 */
	public void initOriginViewAndData(boolean permissionResume, boolean isPhotoResult) {
		CommonUtil.initDirAndPath(mContext, permissionResume);
		setClickResumePath();
		if (isPhotoResult) {
			resultOperate_granted();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					DataBaseFactory.initPractice(mContext);
					DataBaseFactory.initDownloaded(mContext);
					HomeGroupActivity.countFromFile = CommonUtil.loadDonwloadCountFromFile();
					HomeGroupActivity.destoryList = CommonUtil.loadDestoryFromFile();
				} catch (Exception e) {
				}
			}
		}).start();
		try {
			// Used only when no username is saved. The stored info must have exactly two entries,
			// which are passed in order to getLoginBean. A response code of 1 saves the username
			// and points, and any other result leaves preferences untouched.
			if (PrefUtil.getUsername(mContext) == null) {
				final String[] infoArray = CommonUtil.loadUserInfoFromFile();
				if (infoArray != null && infoArray.length == 2) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							LoadDataManager loadDataManager = LoadDataManager.getInstance(mContext);
							UserBean userBean = loadDataManager.getLoginBean(infoArray[0], infoArray[1]);
							if (userBean != null && userBean.getCode() == 1) {
								PrefUtil.saveUsername(mContext, userBean.getUsername());
								PrefUtil.savePoints(mContext, userBean.getPoints());
							}
						}
					}).start();

				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maps termAddValue to its storage directory. A value of -1, or a value matching no case,
	 * leaves storePathDir as it was.
	 */
	public void setClickResumePath() {
		if (UnitVideoActivity.termAddValue != -1) {
			if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_EXAM_HISTORY) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY;
			} else if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_EXAM_HISTORY_JIETI) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_JIETI;
			} else if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_EXAM_HISTORY_ZHENTI_QUANJIE) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_ZHENTI_QUANJIE;
			} else if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_EXAM_ZHENGZHI) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_ZHENGZHI;
			} else if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_EXAM_DILI) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_DILI;
			} else if (UnitVideoActivity.termAddValue == Constant.ZERO_TERM_VIDEO_BOOK_HISTORY) {
				UnitVideoActivity.storePathDir = Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO;
			}
		}
	}

	/**
	 * Clamps negative stored values to zero, so a stored -1 returns 0.
	 */
	public int getPoints() {
		int count = PrefUtil.getPoints(this);
		if (count < 0) {
			return 0;
		}
		return count;
	}

	public void showProgressDialog(String msg) {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	/**
	 * Cancelable is set only here, so a reused dialog keeps this setting for the one-argument
	 * calls until stopProgressDialog discards it.
	 */
	public void showProgressDialog(String msg, boolean cancelable) {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);
		progressDialog.setCancelable(cancelable);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	public void showProgressDialog() {
		if (progressDialog == null)
			progressDialog = CustomProgressDialog.createDialog(this);
		progressDialog.setMessage("数据加载中，请稍候...");
		progressDialog.show();
	}

	public void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Relies on mContext, so it works only after onCreate has run.
	 */
	protected void showToast(String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Must run after mContext is assigned, because the preference reads go through mContext.
		changeFontAndSize();
	}

	/**
	 * Style 1 selects the typeface held by HomeGroupActivity, and style 0 or any other value falls
	 * back to null.
	 */
	public void changeFontAndSize() {
		int style = PrefUtil.get_PLAY_TEXT_FONT_STYLE(mContext);
		if (style == 0) {
			typeface = null;
		} else if (style == 1) {
			typeface = HomeGroupActivity.pingfangTypeface;
		} else {
			typeface = null;
		}
		fontSize = PrefUtil.get_PLAY_TEXT_SIZE(mContext);
	}

	public boolean night() {
		return CommonUtil.night(mContext);
	}

	public void showOrHidderNightIv() {
		nightIv = (ImageView) findViewById(R.id.base_iv_night);
		Log.v("info", "" + nightIv);
		if (nightIv == null) {
			return;
		}
		boolean night = night();
		if (night) {
			nightIv.setVisibility(View.VISIBLE);
		} else {
			nightIv.setVisibility(View.GONE);
		}
	}

	public String createStringFromRes(int resId) {
		return mContext.getResources().getString(resId);
	}

	/**
	 * neededSize is in megabytes. Free bytes are blockSize times availableBlocks, truncated to
	 * whole MB by integer division: 4096 bytes times 1000 blocks gives 3 MB, so a request for 4
	 * returns false.
	 */
	public boolean checkSdStorge(int neededSize) {
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		if ((blockSize * availableBlocks) / 1024 / 1024 < neededSize) {
			return false;
		}
		return true;
	}

	public void showTipDialog(String msg, String tipYes) {
		BuilderDialog builder = new BuilderDialog(mContext) {

			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
			}
		};
		builder.showTipDialog(msg, tipYes);
	}

	/**
	 * With isFinish set, the overridden finish below also runs with finishNoAnim false and applies
	 * its own right-slide transition.
	 */
	public void gotoActivity(Bundle bundle, Class activity, boolean isFinish) {
		Intent intent = new Intent();
		intent.setClass(mContext, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		if (isFinish) {
			finish();
		}
	}

	public void gotoActivityNoAnim(Bundle bundle, Class activity, boolean isFinish) {
		Intent intent = new Intent();
		intent.setClass(mContext, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mContext.startActivity(intent);
		if (isFinish) {
			// Must be set before finish so the override skips its transition and then resets the
			// flag.
			finishNoAnim = true;
			finish();
		}
	}

	/**
	 * The transition is applied through getParent(), so this only works when the screen is hosted
	 * inside a parent activity.
	 */
	public void gotoActivityFromMain(Bundle bundle, Class activity) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		this.getParent().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Call after the content view is set, because every view is looked up by id and each one is
	 * skipped when absent. Line colors are computed first, and the header falls back to
	 * base_layout when base_topbar_layout is missing.
	 */
	public void setTopbarTitle(String title) {
		setNightDisplayStyle();
		CommonUtil.fullScreen(this);
		TextView titleTv = (TextView) findViewById(R.id.topbar_text);
		if (titleTv != null) {
			titleTv.setText(title);
			titleTv.setTypeface(typeface);

		}
		ImageView backTv = (ImageView) findViewById(R.id.topbar_left_iv);
		if (backTv != null) {
			backTv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		ImageView nightIv = (ImageView) findViewById(R.id.base_iv_night);
		isNight = night();
		if (nightIv != null) {
			if (isNight) {
				nightIv.setVisibility(View.VISIBLE);
			} else {
				nightIv.setVisibility(View.GONE);
			}
		}
		View view = findViewById(R.id.base_topbar_layout);
		if (view == null) {
			view = findViewById(R.id.base_layout);
		}
		if (isNight) {
			if (view != null) {
				view.setBackgroundColor(getResources().getColor(R.color.dark_bg_color));
			}
		} else {
			if (view != null) {
				view.setBackgroundColor(getResources().getColor(R.color.bottom_bar_text_color_select));
			}
		}
		View contentLayoutView = findViewById(R.id.content_layout);
		if (contentLayoutView != null) {
			if (CommonUtil.night(this)) {
				contentLayoutView.setBackgroundColor(getResources().getColor(R.color.dark_bg_color));
			} else {
				contentLayoutView.setBackgroundColor(getResources().getColor(R.color.bg_color));
			}
		}
	}

	private void setNightDisplayStyle() {
		if (night()) {
			lineResColor = getResources().getColor(R.color.line_dark_color);
			selectTextColor = getResources().getColor(R.color.dark_select_text_color);
		} else {
			lineResColor = getResources().getColor(R.color.line_grey_color);
			selectTextColor = getResources().getColor(R.color.dialog_title_txt_color);
		}
	}

	/**
	 * Empty hook for subclasses. It runs only when permission request code 10 is granted or
	 * returns a null result.
	 */
	public void resultOperate_granted() {
		/**
		 * do nothing
		 */
	}

	/**
	 * Input is in bytes. From 1 GiB upward the value is truncated to two decimals through string
	 * slicing: 1610612736 gives "1.5", padded to "1.5000", cut at dot index plus 3 to "1.50GB".
	 * The "000" padding keeps that cut in range, while smaller sizes are rounded to one decimal,
	 * so 1572864 gives "1.5M".
	 */
	public String formatFileSize(int fst) {
		if (fst == 0) {
			return "0M";
		}
		if (fst >= 1073741824) {
			float temp = fst / 1024f / 1024f / 1024f;
			String tempStr = String.valueOf(temp);
			int dianIndex = tempStr.indexOf(".");
			tempStr += "000";
			String gbStr = tempStr.substring(0, dianIndex + 3);
			return gbStr + "GB";
		}
		DecimalFormat df = new DecimalFormat("0.0");
		float valueFloat = fst / 1024f / 1024f;
		return df.format(valueFloat) + "M";
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * The flag is cleared on each use, so only the finish that immediately follows
	 * gotoActivityNoAnim skips the animation.
	 */
	@Override
	public void finish() {
		super.finish();
		if (finishNoAnim) {
			finishNoAnim = false;
		} else {
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}

	public String getStringFromRes(int id) {
		return getResources().getString(id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
