/*
 * Plays one video whose path, subtitle path and add-value come from the intent extras. Unless the
 * add-value is ZERO_TERM_VIDEO_BOOK_HISTORY, a file under the size limit is first copied to path +
 * "_.mp4" with its first block changed, and an existing copy is reused. The copy is made on a
 * worker thread, which then posts message 100. The handler creates GooglePlayVideo for full-screen
 * playback and closes the progress dialog. The player is paused in onPause and released in
 * onDestroy.
 */
package com.privetia.history.book;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.GooglePlayVideo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoPlayerActivity extends BaseActivity {

	private int termIndex;
	private int unitIndex;
	private String unitName;
	// 解密后MP4路径
	private String pathYinVideo_jiemi;
	// 加密后的MP4路径
	private String pathYinVideo;

	// 字幕的路径
	private String subtitlePath;

	// 整个视频的 addValue
	private int termAddValue;

	private GooglePlayVideo mGooglePlayVideo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player_google);

		// Any exception from initView is swallowed, e.g. a NullPointerException when the intent
		// has no extras, leaving the layout without a player.
		try {
			initView();
		} catch (Exception ex) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void initView() {
		try {
			// 显示屏幕时一直保持亮光不要变暗
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
								 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {

		}

		Bundle bundle = getIntent().getExtras();
		termIndex = bundle.getInt(Constant.EXTRA_TERM_INDEX);
		unitIndex = bundle.getInt(Constant.EXTRA_UNIT_INDEX);
		unitName = bundle.getString(Constant.EXTRA_UNIT_NAME);
		pathYinVideo = bundle.getString(Constant.EXTRA_WORD_MP4_PATH);
		termAddValue = getIntent().getExtras().getInt(Constant.EXTRA_TERM_ADD_VALUE);
		
		// 字幕的路径
		subtitlePath = bundle.getString("subtitlePath");
		
		showProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Videos of this group are played from the given path unchanged.
				if (termAddValue == Constant.ZERO_TERM_VIDEO_BOOK_HISTORY) {
					pathYinVideo_jiemi = pathYinVideo;
				} else {
					long fileSize = new File(pathYinVideo).length();
					// 如果文件长度 小于 20MB，则进行 解码
					if (fileSize < 20971520L) {
						pathYinVideo_jiemi = pathYinVideo + "_.mp4";
						// A copy left by an earlier run is reused instead of being decoded again.
						if (!new File(pathYinVideo_jiemi).exists()) {
							renameFileMp4_recycle(pathYinVideo, pathYinVideo_jiemi);
						}
					} else {
						pathYinVideo_jiemi = pathYinVideo;
					}
				}
				myHandler.sendEmptyMessage(100);
			}
		}).start();
	}

	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The isDestroyed check stops a player from being created if the activity finished
			// while the worker thread was running.
			if (msg.what == 100 && !isDestroyed()) {
				mGooglePlayVideo = new GooglePlayVideo(mContext);
				mGooglePlayVideo.initGooglePlay_video_full(VideoPlayerActivity.this, pathYinVideo_jiemi,subtitlePath);
				stopProgressDialog();
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		if (mGooglePlayVideo != null)
			mGooglePlayVideo.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mGooglePlayVideo != null)
			mGooglePlayVideo.releaseVideo();
	}
	
	/**
	 * Copies the source file to the destination in 102400-byte reads, changing only the first
	 * block. It returns early if the source cannot be opened, and deletes the destination if a
	 * read, write or close fails.
	 */
	public static void renameFileMp4_recycle(String sourcePathName, String destPathName) {
		CommonUtil.createFile(destPathName);
		File srcFile = new File(sourcePathName);
		File destFile = new File(destPathName);

		/******************** 以下是输入流内容的读取 ********************/
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(srcFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}

		/******************** 以下是输出到目标文件内容的写入 ********************/
		BufferedOutputStream bos = null;
		try {
			// Passing false truncates any existing destination instead of appending to it.
			bos = new BufferedOutputStream(new FileOutputStream(destFile, false));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		byte[] buffer = new byte[102400];
		boolean isFirstFileSelect = true;
		int len = 0;
		try {
			while ((len = fis.read(buffer, 0, 102400)) != -1) {
				/**
				 * 读取到的第一块数据，所有的byte值都减一，还原出原始内容
				 */
				if (isFirstFileSelect) {
					isFirstFileSelect = false;
					// The loop covers the whole buffer, not just the len bytes read, and the write
					// below only stores len of them.
					for (int i = 0; i < 102400; i++) {
						buffer[i] = (byte) (buffer[i] - 1);
					}
				}
				bos.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A copy cut short is deleted, so the next open decodes the file again.
			destFile.delete();
		}

		try {
			fis.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
			destFile.delete();
		}

	}
	
	
}
