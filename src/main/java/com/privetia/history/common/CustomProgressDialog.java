/*
 * Progress dialog made by the static createDialog factory, which applies the commondialog style
 * and the dialog_progress layout, centres the window, makes it cancelable and stores it in a
 * shared static field. Whenever the window's focus changes, the loading image's background
 * animation is started, provided the factory has run at least once. setMessage puts text into the
 * message view when the layout contains it, and setTitile returns the dialog unchanged.
 */
package com.privetia.history.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.R;

public class CustomProgressDialog extends Dialog{  
	private Context context = null;  
	/**
	 * Shared slot for the most recently created dialog.
	 */
	private static CustomProgressDialog customProgressDialog = null;  
	public CustomProgressDialog(Context context){  
		super(context);  
		this.context = context;  
	}  
	public CustomProgressDialog(Context context, int theme) {  
		super(context, theme);  
	}  
	public static CustomProgressDialog createDialog(Context context){  
		// Each call replaces the shared instance.
		customProgressDialog = new CustomProgressDialog(context,R.style.commondialog);
		customProgressDialog.setContentView(R.layout.dialog_progress);
		Window window = customProgressDialog.getWindow();
		window.getAttributes().gravity = Gravity.CENTER;
		customProgressDialog.setCancelable(true);  
		return customProgressDialog;  
	}  
	@Override
	public void onWindowFocusChanged(boolean hasFocus){  
		if (customProgressDialog == null){  
			return;  
		}  
		// The cast assumes the loading image's background is an AnimationDrawable; any other
		// background throws ClassCastException.
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);  
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();  
		animationDrawable.start();  
	}  
  
	/** 
	 *  
	 * [Summary] setTitile 标题 
	 * @return 
	 *  
	 */  
	public CustomProgressDialog setTitile(String strTitle) {  
		return this;  
	}  
  
	/** 
	 *  
	 * [Summary] setMessage 提示内容 
	 * @param strMessage 
	 * @return 
	 *  
	 */  
	public CustomProgressDialog setMessage(String strMessage) {  
		// The view is found only after setContentView has run, as createDialog does; if it is
		// absent, the text is skipped and the dialog is still returned for chaining.
		TextView tvMsg = (TextView)findViewById(R.id.id_tv_loadingmsg);  
		  
		if (tvMsg != null){  
			tvMsg.setText(strMessage);  
		}  
		  
		return this;  
	}  
	
}
