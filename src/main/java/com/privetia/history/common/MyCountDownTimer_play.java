/*
 * Counts down on a TextView. On each tick it shows the remaining time through
 * CommonUtil.msecToTime, and at the end it shows "00:00" and tells an optional CountStopListener
 * that time ran out.
 */
package com.privetia.history.common;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDownTimer_play extends CountDownTimer {
	private TextView mTextView;
	private CountStopListener iCountStopListener;

	public interface CountStopListener {
		public void doStopTimeCount();
	}

	public MyCountDownTimer_play(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mTextView = textView;
	}

	@Override
	public void onFinish() {
		mTextView.setText("00:00");

		// The listener is optional; setting it at any point before the count ends is enough for it
		// to be called.
		if (iCountStopListener != null)
			iCountStopListener.doStopTimeCount();

	}

	@Override
	public void onTick(long millisUntilFinished) {
		String timeStr = CommonUtil.msecToTime(millisUntilFinished);
		mTextView.setText(timeStr);
	}

	public CountStopListener getiCountStopListener() {
		return iCountStopListener;
	}

	public void setiCountStopListener(CountStopListener iCountStopListener) {
		this.iCountStopListener = iCountStopListener;
	}

}
