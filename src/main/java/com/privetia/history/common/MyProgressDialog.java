/*
 * Wraps a non-cancelable Dialog that shows a progress bar, a size line, a percentage and a tip, on
 * a light or dark background chosen at construction. The context must be an Activity because its
 * layout inflater is used. setMax has to come before setProgress, since progress is compared with
 * max and divided by it; reaching max closes the dialog instead of drawing.
 */
package com.privetia.history.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetia.history.R;

import java.text.DecimalFormat;

public class MyProgressDialog {

	private Context mContext;
	private Dialog downloadDialog;
	private TextView  sizeTv;
	private TextView percentTv;
	private TextView tipTv;
	private ProgressBar progressBar;
	private int max;
	

	public MyProgressDialog(Context ctx,boolean isDarkBg) {
		mContext=ctx;
		initDownloadDialog(isDarkBg);
	}

	private void initDownloadDialog(boolean isDarkBg) {
		LayoutInflater mInflater = ((Activity) mContext).getLayoutInflater();
		View localView = mInflater.inflate(R.layout.dialog_download, null);
		downloadDialog = new Dialog(mContext, R.style.commondialog);
		sizeTv = (TextView) localView.findViewById(R.id.download_size_tv);
		percentTv = (TextView) localView.findViewById(R.id.download_percent_tv);
		tipTv=(TextView)localView.findViewById(R.id.download_tip);
		progressBar = (ProgressBar) localView.findViewById(R.id.download_progressbar);
		View contentView=localView.findViewById(R.id.dialog_content_layout);
		if(isDarkBg) {
			contentView.setBackgroundColor(mContext.getResources().getColor(R.color.dark_bg_color));
		}else {
			contentView.setBackgroundColor(mContext.getResources().getColor(R.color.commonbg_color));
		}
		
        downloadDialog.setContentView(localView);
        // A back press does not close the dialog; only cancel() or reaching max does.
        downloadDialog.setCancelable(false);
	}
	
	public void setMax(int maxNum) {
		max=maxNum;
		progressBar.setMax(max);
	}
	
	public void setGoneSearch(){
		if(sizeTv!=null) {
			sizeTv.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setTip(String text){
		tipTv.setText(text);
	}
	
	public boolean isShowing() {
		return downloadDialog.isShowing();
	}
	
	public void setProgress(int progress) {
		// Only an exact match closes it: with max 4, progress 4 cancels, while 5 still draws and
		// shows 100%.
		if(progress == max) {
			cancel();
			return;
		}
		
		progressBar.setProgress(progress);
		DecimalFormat df=new DecimalFormat("0.0");//格式化小数
		// Values are treated as bytes and shown in megabytes with one decimal, for example 1572864
		// of 3145728 shows "1.5/3.0M".
		String currentSizeStr =df.format(progress/1024f/1024f)+"";
		String totalStr = df.format(max/1024f/1024f)+"M";
		String progressText=currentSizeStr+"/"+totalStr;
		sizeTv.setText(progressText);
		// Float division keeps the fraction, so 3 of 4 gives 75; the cap shows any progress above
		// max as 100%.
		int progressPercent=(int)((progress/(float)max)*100);
		progressPercent=progressPercent>100?100:progressPercent;
		String persent=progressPercent+"%";
		percentTv.setText(persent);
	}
	
	public void show() {
		downloadDialog.show();
	}
	
	public void cancel() {
		downloadDialog.cancel();
	}

}
