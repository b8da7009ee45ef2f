/*
 * Holds at most one MediaPlayer, which changePlaySource replaces on each call. play starts it and
 * posts progressRunnable to the screen's handler, and that runnable re-posts itself while playing.
 * pause, completion and destory each remove the runnable first, so position reports stop. With no
 * prepared player, play and clickItemPlay return at once and the duration reads 0.
 */
package com.privetia.history.second;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;

import com.privetia.history.common.Constant;

/**
 * Plays one downloaded file with MediaPlayer and reports to the screen's handler: 201 (position,
 * every 200 ms while playing), 202 (end, not when looping), 102 (error text), 101 (speed refused)
 * followed by 77 (play again).
 */
public class PlayerHandler {
	private Handler mHandler;
	private MediaPlayer mMediaPlayer;
	private boolean loop;

	/**
	 * Runs on the handler's thread and stops rescheduling itself once the player is gone or not
	 * playing, so reports end even without removeCallbacks.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
				mHandler.obtainMessage(Constant.MSG_MEDIA_CUR, mMediaPlayer.getCurrentPosition()).sendToTarget();
				mHandler.postDelayed(this, 200);
			}
		}
	};

	public PlayerHandler(Context context, Handler handler) {
		mHandler = handler;
	}

	public void initData(String path, boolean loop) {
		this.loop = loop;
		changePlaySource(path);
	}

	/** Prepares the file; playback waits for play(). */
	public void changePlaySource(String path) {
		// Releases the old player first so only one is held; a failed prepare below also releases,
		// leaving mMediaPlayer null.
		destory();
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(path);
			mMediaPlayer.setLooping(loop);
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mHandler.removeCallbacks(progressRunnable);
					mHandler.sendEmptyMessage(Constant.MSG_MEDIA_COMPLETE);
				}
			});
			mMediaPlayer.prepare();
		} catch (Exception e) {
			destory();
			mHandler.obtainMessage(102, e.toString()).sendToTarget();
		}
	}

	public void play(float speed) {
		if (mMediaPlayer == null) {
			return;
		}
		// Speed needs API 23; on older devices the speed argument is ignored and playback runs at
		// normal rate.
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
			} catch (Exception e) {
				mHandler.sendEmptyMessage(101);
				mHandler.sendEmptyMessage(Constant.MSG_REPLAY);
				return;
			}
		}
		mMediaPlayer.start();
		// Removing before posting keeps a single progress loop when play is called repeatedly.
		mHandler.removeCallbacks(progressRunnable);
		mHandler.post(progressRunnable);
	}

	public void pause() {
		mHandler.removeCallbacks(progressRunnable);
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			mMediaPlayer.pause();
		}
	}

	public void clickItemPlay(int msec, float speed) {
		if (mMediaPlayer == null) {
			return;
		}
		mMediaPlayer.seekTo(Math.max(0, msec));
		play(speed);
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
		if (mMediaPlayer != null) {
			mMediaPlayer.setLooping(loop);
		}
	}

	public int getMediaPlayerDuration() {
		return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
	}

	public void destory() {
		mHandler.removeCallbacks(progressRunnable);
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}
}
