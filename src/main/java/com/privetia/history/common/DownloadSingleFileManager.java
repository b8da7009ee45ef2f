/*
 * Downloads one APK from a URL on a background thread and starts the system installer when the
 * file is complete, showing progress in a MyProgressDialog. downloadOrReload checks connectivity
 * and asks for confirmation; confirming creates the dialog and calls download, which starts
 * DownloadThread. That thread posts MSG_SHOW_DIALOG, then runs downloadFile, which falls through
 * to downResumeFile when the target file already exists. It then posts MSG_DOWNLOAD_RESULT, and
 * the handler installs the APK or retries. The worker and the handler share mLoadCount,
 * singleFileSize and isSucced, and setValue must be called before any download starts.
 */
package com.privetia.history.common;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.privetia.history.R;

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

public class DownloadSingleFileManager {
	/**
	 * Built with no Looper argument, so messages run on the thread that constructs this manager;
	 * the dialog calls here depend on that being the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {  
			case Constant.MSG_SHOW_DIALOG:
				if (progressDialog != null && !progressDialog.isShowing()) {
					// A count of zero means no bytes have arrived yet, so the tip says it is
					// connecting. A nonzero count, as on a retry, puts the bar back at that
					// position.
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
			case Constant.MSG_DOWNLOAD_RESULT:
				if (isSucced) {
					cancelProgressDialog();
					// The install prompt appears only while the preference is set; confirming
					// clears it, so later downloads install straight away.
					if (PrefUtil
							.get_IS_SHOW_ASK_INSTALL(mContext)) {
						BuilderDialog builderDialog = new BuilderDialog(
								mContext) {
							@Override
							public void positiveDo(final Dialog dialog) {
								dialog.cancel();
								PrefUtil
										.save_IS_SHOW_ASK_INSTALL(
												mContext, false);
								installApk();
							}
						};
						String tip = mContext.getResources().getString(
								R.string.install_ask_tip_tuijian);
						builderDialog.show("", tip, "去授权", "取消", false);
					} else {
						installApk();
					}

				} else {
					// One automatic retry is allowed: the first failure sets failedTimes to 1 and
					// downloads again, and a second makes it 2, shows the toast and resets to 0.
					// The retry finds any partial file and resumes it.
					failedTimes++;
					if (failedTimes > 1) {
						cancelProgressDialog();
						showToast("下载失败");
						failedTimes = 0;
					} else
						download();
				}
				break;
			case Constant.MSG_CHANGE_PROGRESS:
				if (msg.obj != null) {
					progressDialog.setProgress(Integer.valueOf(msg.obj
							.toString()).intValue());
					progressDialog.setTip("文件下载中，请稍候...");
				}
				break;
			// Both download methods send this after reading Content-Length, and the long size is
			// narrowed to int for the dialog.
			case 102:// 设置进度条最大值
				progressDialog.setMax((int) singleFileSize);
				break;
			}
		}
	};

	private Context mContext;
	private MyProgressDialog progressDialog;

	private String urlLoad = null;
	private long singleFileSize;
	private String storePath = null;
	private String apkName = null;
	private long mLoadCount;

	public DownloadSingleFileManager(Context pContext) {
		mContext = pContext;
	}

	public void setValue(String urlStr, String storePath, String apkName) {
		this.urlLoad = urlStr;
		this.storePath = storePath;
		this.apkName = apkName;
	}

	/**
	 * Messages go out in order, and isSucced is written before the result message is sent, so the
	 * handler sees the final value.
	 */
	class DownloadThread implements Runnable {
		public DownloadThread() {
		}

		@Override
		public void run() {
			Message message = new Message();
			message.what = Constant.MSG_SHOW_DIALOG;
			myHandler.sendMessage(message);
			isSucced = downloadFile(urlLoad, storePath);
			Message message2 = new Message();
			message2.what = Constant.MSG_DOWNLOAD_RESULT;
			myHandler.sendMessage(message2);
		}
	}

	private void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT < 23) {// Android 6.0以下
			intent.setDataAndType(Uri.fromFile(new File(storePath)),
					"application/vnd.android.package-archive");
			mContext.startActivity(intent);
		} else if (Build.VERSION.SDK_INT == 23) {// Android 6.0
			Uri uri = Uri.fromFile(new File(storePath));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			mContext.startActivity(intent);

		} else if (Build.VERSION.SDK_INT >= 24) {// Android 7.0及以上
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			String packageName = mContext.getPackageName();
			String authority = packageName + ".provider";
			Uri apkUri = FileProvider.getUriForFile(mContext, authority,
					new File(storePath));
			intent.setDataAndType(apkUri,
					"application/vnd.android.package-archive");
			mContext.startActivity(intent);
		}
	}

	public void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.setProgress(0);
			progressDialog.cancel();
		}
	}

	public boolean haveInternet() {
		boolean flag = false;
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// True only when there is an active network that also reports itself connected.
		if (info == null || !info.isConnected()) {
			flag = false;
		} else {
			flag = true;
		}
		return flag;
	}

	public boolean isWifi() {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI);

		if (activeNetInfo.getState() == NetworkInfo.State.CONNECTED)
			return true;
		else
			return false;
	}

	protected void showToast(String msg) {
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	public void downloadOrReload() {
		if (!haveInternet()) {
			showToast("网络连接失败");
			return;
		}

		BuilderDialog builderDialog = new BuilderDialog(mContext) {
			@Override
			public void positiveDo(final Dialog dialog) {
				dialog.cancel();
				progressDialog = new MyProgressDialog(mContext, false);
				download();
			}
		};
		String tip = "确定要下载安装 [" + apkName + "] 吗？";
		// mLoadCount is reset only here, not in download, so an automatic retry continues from the
		// running count.
		mLoadCount = 0L;
		builderDialog.show("提示", tip, "下载", "取消", true);
	}

	private boolean isSucced;
	private int failedTimes;

	public void download() {
		DownloadThread downloadThread = new DownloadThread();
		Thread th = new Thread(downloadThread);
		th.start();
	}

	/**
	 * A fresh download writes the whole response. Success also needs at least 500 bytes on disk; a
	 * smaller file is deleted and reported as a failure. After an exception the partial file is
	 * kept, so the next call resumes it.
	 */
	public boolean downloadFile(String urlStr, String path) {
		boolean isSucceed = false;
		File apkFile = new File(path);
		InputStream inStream = null;
		if (apkFile.exists()) {
			// 断点续传
			return downResumeFile(urlStr, path);
		} else {
			BufferedOutputStream outputStream = null;
			try {
				URL url = new URL(urlStr);
				URLConnection conn = url.openConnection();
				conn.setConnectTimeout(Constant.CONN_TIME_OUT);
				conn.setReadTimeout(Constant.READ_TIME_OUT);
				inStream = conn.getInputStream();
				singleFileSize = conn.getContentLength();
				myHandler.sendEmptyMessage(102);// 设置进度条最大值
				inStream = new BufferedInputStream(inStream);
				outputStream = new BufferedOutputStream(new FileOutputStream(
						apkFile, false));
				byte[] buffers = new byte[1024 * 100];
				int readsize = 0;
				while ((readsize = inStream.read(buffers, 0, buffers.length)) != -1) {
					outputStream.write(buffers, 0, readsize);
					// The count goes out as a boxed Long, and the handler turns it into an int
					// through toString.
					mLoadCount += readsize;
					Message message = new Message();
					message.obj = mLoadCount;
					message.what = Constant.MSG_CHANGE_PROGRESS;
					myHandler.sendMessage(message);
				}
				outputStream.flush();

				if (apkFile.length() < 500) {
					apkFile.delete();
				} else
					isSucceed = true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inStream != null)
					try {
						inStream.close();
					} catch (IOException e) {
					}
				if (outputStream != null)
					try {
						outputStream.close();
					} catch (IOException e) {
					}
			}
		}
		return isSucceed;
	}

	/**
	 * Resumes from the current file length with a Range request. For example, with 300000 bytes on
	 * disk the header is "bytes=300000-". A reply with Content-Length 700000 sets singleFileSize
	 * to 1000000 and appends from offset 300000.
	 */
	public boolean downResumeFile(String urlStr, String path) {
		File downloadFile = null;
		RandomAccessFile oSavedFile = null;
		long nPos = 0;
		InputStream inStream = null;
		HttpURLConnection httpConnection = null;
		try {
			downloadFile = new File(path);
			if (!downloadFile.exists())
				downloadFile.createNewFile();

			oSavedFile = new RandomAccessFile(new File(path), "rw");
			nPos = oSavedFile.length();
			oSavedFile.seek(nPos);
			URL url = new URL(urlStr);
			httpConnection = (HttpURLConnection) url.openConnection();
			httpConnection.setConnectTimeout(Constant.CONN_TIME_OUT);
			httpConnection.setReadTimeout(Constant.READ_TIME_OUT);
			httpConnection.setRequestProperty("User-Agent", "NetFox");
			httpConnection.setRequestProperty("RANGE", "bytes=" + nPos + "-");
			byte[] b = new byte[1024];

			// When CommonUtil.isAlreadyWhole reports the file complete for this length, no body is
			// read.
			if (CommonUtil.isAlreadyWhole(httpConnection, nPos))
				return true;// 文件已下载完整
			inStream = httpConnection.getInputStream();
			if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
				nPos = 0;// 服务器忽略RANGE，返回整个文件
			singleFileSize = nPos + httpConnection.getContentLength();
			myHandler.sendEmptyMessage(102);// 设置进度条最大值

			// A reported content length of zero or less lands here and counts as already complete.
			if (nPos >= singleFileSize)
				return true;
			oSavedFile.setLength(nPos);
			int read = 0;
			while ((read = inStream.read(b)) != -1) {
				oSavedFile.write(b, 0, read);
				mLoadCount += read;
				Message message = new Message();
				message.obj = mLoadCount;
				message.what = Constant.MSG_CHANGE_PROGRESS;
				myHandler.sendMessage(message);
			}
			inStream.close();
			oSavedFile.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (inStream != null)
				try {
					inStream.close();
				} catch (IOException e) {
				}
			if (oSavedFile != null)
				try {
					oSavedFile.close();
				} catch (IOException e) {
				}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
		}
	}
}
