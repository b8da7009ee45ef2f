package com.privetia.history.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.DownloadSingleFileManager;
import com.privetia.history.net.LoadDataManager;

/**
 * Asks the server (App012) for the latest versionCode. A newer one sets
 * HomeGroupActivity.isHaveNewVersion and offers its description in an update dialog, whose
 * button downloads download_url and hands the APK to the installer.
 */
public class CheckVersionManager {

	public interface ICheckManager {
		void onPre();

		void onPost();
	}

	private static CheckVersionManager manager;

	private Activity mActivity;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static CheckVersionManager getManager() {
		if (manager == null) {
			manager = new CheckVersionManager();
		}
		return manager;
	}

	/** At start: says nothing unless there is a newer version. */
	public void autoCheckVersion(Activity activity) {
		check(activity, null);
	}

	/** 检查更新: also says when nothing is newer or the check failed. */
	public void checkVersion(Activity activity, ICheckManager checkManager) {
		checkManager.onPre();
		check(activity, checkManager);
	}

	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		mActivity = null;
	}

	private void check(final Activity activity, final ICheckManager checkManager) {
		mActivity = activity;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final VersionBean bean = LoadDataManager.getInstance(activity)
						.getCheckUpdateBean(CommonUtil.getVersionCode(activity));
				handler.post(new Runnable() {
					@Override
					public void run() {
						onResult(bean, checkManager);
					}
				});
			}
		}).start();
	}

	/** On the UI thread; checkManager is null for the automatic check. */
	private void onResult(VersionBean bean, ICheckManager checkManager) {
		boolean manual = checkManager != null;
		if (manual)
			checkManager.onPost();
		if (mActivity == null)
			return;
		if (bean == null) {
			if (manual)
				CommonUtil.showToast(mActivity, "连接超时");
		} else if (bean.getCode() != 1) {
			if (manual)
				CommonUtil.showToast(mActivity, bean.getMsg());
		} else if (bean.getNumber() > CommonUtil.getVersionCode(mActivity)) {
			HomeGroupActivity.isHaveNewVersion = true;
			showUpdateDialog(bean);
		} else {
			HomeGroupActivity.isHaveNewVersion = false;
			if (manual)
				CommonUtil.showToast(mActivity, "当前已是最新版本");
		}
	}

	private void showUpdateDialog(final VersionBean bean) {
		final Activity activity = mActivity;
		new BuilderDialog(activity) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				DownloadSingleFileManager download = new DownloadSingleFileManager(activity);
				download.setValue(bean.getDownload_url(), CommonUtil.getPackageStorePath(activity)
						+ "/update_" + bean.getNumber() + ".apk", activity.getString(R.string.app_name));
				download.downloadOrReload();
			}
		}.show("发现新版本", "发现新版本\n" + bean.getDescription(), "立即更新", "以后再说", false);
	}
}
