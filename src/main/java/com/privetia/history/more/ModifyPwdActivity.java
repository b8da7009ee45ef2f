/*
 * Lets the user change their password. The commit button hands the old and new text to
 * doModifyPwd, which checks that both are filled in, hashes them with CommonUtil.getMD5Pwd, opens
 * a progress dialog and calls loadManager.getModifyBean on a background thread. The worker reports
 * back through myHandler with a message code. The handler, created on the main thread with the
 * activity, closes the dialog and either finishes with RESULT_OK or shows a toast. A separate icon
 * toggles masking of the new-password field.
 */
package com.privetia.history.more;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.bean.JsonResultBean;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.net.LoadDataManager;

public class ModifyPwdActivity extends BaseActivity {

	private EditText oldEt;
	private EditText passwordEt;
	private TextView modifyTv;
	private ImageView controlIv;

	private LoadDataManager loadManager;
	/**
	 * False while the new password is masked; each tap on controlIv flips it.
	 */
	private boolean mbDisplayFlg;
	/**
	 * Message codes: 0 means the server accepted the change, 1 carries the server's text in obj,
	 * and anything else (the worker sends 2 when no result came back) is reported as a timeout.
	 * stopProgressDialog runs first, so every outcome closes the dialog opened in doModifyPwd.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			stopProgressDialog();
			if (msg.what == 0) {
				showToast("修改成功");
				setResult(Activity.RESULT_OK);
				finish();
			} else if (msg.what == 1) {
				// A rejection whose message is null closes the dialog with no toast at all.
				if (msg.obj != null) {
					showToast(msg.obj.toString());
				}
			} else {
				showToast("连接超时");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_pwd);

		oldEt = (EditText) findViewById(R.id.modify_edit_pwd_old);
		passwordEt = (EditText) findViewById(R.id.modify_edit_password_new);
		modifyTv = (TextView) findViewById(R.id.modify_tv_commit);
		controlIv = (ImageView) findViewById(R.id.modify_iv_control_pwd);

		loadManager = LoadDataManager.getInstance(this);
		setTopbarTitle("密码修改");

		modifyTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				doModifyPwd(oldEt.getText().toString(), passwordEt.getText()
						.toString());
			}
		});

		controlIv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A false flag means the text is masked, so this tap reveals it and shows the hide
				// icon; the next tap restores PasswordTransformationMethod and the show icon.
				if (!mbDisplayFlg) {
					passwordEt
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					controlIv.setImageResource(R.drawable.ic_hide_pwd);

				} else {
					passwordEt
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					controlIv.setImageResource(R.drawable.ic_show_pwd);
				}
				mbDisplayFlg = !mbDisplayFlg;
				passwordEt.postInvalidate();
				// Swapping the transformation method can move the cursor, so it is put back at the
				// end of the text; empty text is left alone.
				if (passwordEt.getText().toString().length() > 0) {
					CharSequence text = passwordEt.getText();
					if (text instanceof Spannable) {
						Spannable spanText = (Spannable) text;
						Selection.setSelection(spanText, text.length());
					}
				}
			}
		});
	}

	/**
	 * Both passwords are hashed before the worker starts, and only the hashes reach the network
	 * call; the old password is checked only for emptiness here.
	 */
	private void doModifyPwd(final String oldPwd, final String newPwd) {
		if (TextUtils.isEmpty(oldPwd)) {
			showToast("请输入旧密码");
			return;
		}
		if (TextUtils.isEmpty(newPwd)) {
			showToast("请输入新密码");
			return;
		}
		final String oPwdMd5 = CommonUtil.getMD5Pwd(oldPwd);
		final String nPwdMd5 = CommonUtil.getMD5Pwd(newPwd);

		// 开启提示框
		showProgressDialog("修改中，请稍候...");
		// The request runs on a plain thread so the UI thread is not blocked; it reports back
		// through myHandler rather than touching views itself.
		new Thread(new Runnable() {

			@Override
			public void run() {
				JsonResultBean mBean = loadManager.getModifyBean(oPwdMd5,
						nPwdMd5);
				if (mBean == null) {
					myHandler.obtainMessage(2).sendToTarget();
				} else if (mBean.getCode() == 1) {
					myHandler.sendEmptyMessage(0);

				} else {
					myHandler.obtainMessage(1, mBean.getMsg()).sendToTarget();
				}
			}
		}).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
