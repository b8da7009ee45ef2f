/*
 * Registers a new account by phone number and password. Both the commit button and the keyboard's
 * Go action call doRegister, which checks the input in a fixed order, hashes the password and
 * calls loadManager.getRegisterBean on a background thread. On success the worker saves the
 * username and hashed password to preferences and to a file, then signals myHandler. The handler
 * closes the progress dialog and finishes with RESULT_OK, or shows the failure in a warning
 * dialog. The two agreement links open YinsishengmingActivity with a title and a raw resource id.
 * The login link switches to LoginActivity, passing the from_download flag on when it is set.
 */
package com.privetia.history.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.bean.JsonResultBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements OnClickListener {

	private TextView toLoginTv;
	private TextView registerTv;
	private ImageView controlIv;
	private EditText usernameEt;
	private EditText passwordEt;
	/**
	 * Read once from the launching intent; its only use is to forward the same flag to
	 * LoginActivity.
	 */
	private boolean isFromDownload = false;

	private LoadDataManager loadManager;
	private boolean mbDisplayFlg;
	private CheckBox loginRegisterBox;
	private TextView login_register_agree_tv;

	/**
	 * Codes match what the worker sends: 0 is success, 1 is a server rejection with its text in
	 * obj, and anything else (2 for a missing result) is shown as a timeout. The progress dialog
	 * is closed first in every case.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			stopProgressDialog();
			if (msg.what == 0) {
				showToast("注册成功");
				setResult(Activity.RESULT_OK);
				finish();
			} else if (msg.what == 1) {
				if (msg.obj != null) {
					showWarnDialog(msg.obj.toString() + "！");
				}
			} else {
				showWarnDialog("连接超时！");
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		usernameEt = (EditText) findViewById(R.id.register_edit_username);
		passwordEt = (EditText) findViewById(R.id.register_edit_password);
		registerTv = (TextView) findViewById(R.id.register_tv_commit);
		controlIv = (ImageView) findViewById(R.id.register_iv_control_pwd);

		loadManager = LoadDataManager.getInstance(this);

		toLoginTv = (TextView) findViewById(R.id.register_tv_to_login);
		toLoginTv.setOnClickListener(this);

		// Without extras, getExtras returns null and isFromDownload keeps its false default.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isFromDownload = bundle.getBoolean("from_download");
		}

		setTopbarTitle(getStringFromRes(R.string.title_register));

		registerTv.setOnClickListener(this);
		controlIv.setOnClickListener(this);
		registerTv.setTypeface(typeface);
		toLoginTv.setTypeface(typeface);
		passwordEt.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only IME_ACTION_GO submits; returning false leaves the action unconsumed, so the
				// framework still applies its default handling.
				if (actionId == EditorInfo.IME_ACTION_GO) {
					doRegister(usernameEt.getText().toString(), passwordEt
							.getText().toString());
				}
				return false;
			}
		});
		loginRegisterBox = (CheckBox) findViewById(R.id.login_register_checkbox);
		login_register_agree_tv = (TextView) findViewById(R.id.login_register_agree_tiptext);

		TextView login_register_yinsi = (TextView) findViewById(R.id.login_register_yinsi);
		// The u tags make Html.fromHtml render the label underlined, so it reads as a link.
		login_register_yinsi.setText(Html.fromHtml("<u>" + "《隐私政策》"
				+ "</u>"));
		login_register_yinsi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// YinsishengmingActivity uses the name as its title and to choose which page to
				// load, and the raw id as its offline fallback text.
				bundle.putString(Constant.EXTRA_UNIT_NAME, "隐私政策");
				bundle.putInt(Constant.EXTRA_EXPLAIN_RAW_ID,
						R.raw.yinsi_shengming);
				Intent intent = new Intent();
				intent.setClass(mContext, YinsishengmingActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});

		TextView login_register_xieyi = (TextView) findViewById(R.id.login_register_xieyi);
		login_register_xieyi.setText(Html.fromHtml("<u>" + "《用户协议》"
				+ "</u>"));
		login_register_xieyi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString(Constant.EXTRA_UNIT_NAME, "用户协议");
				bundle.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yonghu_xieyi);
				Intent intent = new Intent();
				intent.setClass(mContext, YinsishengmingActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	private void showWarnDialog(String msg) {
		// A server reply can arrive after the user has left the screen; showing a dialog on a
		// finishing or destroyed activity fails, so the warning is dropped.
		if (isFinishing() || isDestroyed()) {
			return;
		}
		new BuilderDialog(mContext) {
			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
			}
		}.showWarnDialog(msg, "我知道了");
	}

	/**
	 * Checks stop at the first failure. For example, an empty number with a 3-character password
	 * reports only the number. Problems with the number and the agreement use a dialog, while
	 * password problems use a toast.
	 */
	private void doRegister(final String username, final String password) {
		if (TextUtils.isEmpty(username)) {
			showWarnDialog("手机号未填写！");
			return;
		}
		// Only the length is tested here, and it must be exactly 11 characters.
		if (username.length() != 11) {
			showWarnDialog("错误，手机号是11位数字");
			return;
		}
		// A number for which CommonUtil.isUserDesotry returns true against the static
		// HomeGroupActivity.destoryList is refused before any request is made.
		if (CommonUtil.isUserDesotry(HomeGroupActivity.destoryList, username)) {
			showWarnDialog("该手机号已被注销。请使用其他手机号进行注册。");
			return;
		}

		if (TextUtils.isEmpty(password)) {
			showToast("密码未填写！");
			return;
		}
		if (password.length() < 6) {
			showToast("密码至少6位！");
			return;
		}
		// The agreement tip turns red to point at the unticked box; nothing here resets the colour
		// once the box is ticked.
		if (!loginRegisterBox.isChecked()) {
			showWarnDialog("请勾选同意《隐私政策》和《用户协议》");
			login_register_agree_tv.setTextColor(getResources().getColor(
					R.color.common_red_color));
			return;
		}

		// From here on only the hash is used: it is what is sent, saved to preferences and written
		// to file.
		final String passwordMd5 = CommonUtil.getMD5Pwd(password);
		// 开启提示框
		showProgressDialog("注册中，请稍候...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				JsonResultBean mBean = loadManager.getRegisterBean(username,
						passwordMd5);
				if (mBean == null) {
					myHandler.obtainMessage(2).sendToTarget();
				} else if (mBean.getCode() == 1) {
					// 保存账号信息
					PrefUtil.saveUsername(mContext, username);
					// These writes run on the worker thread before message 0 is posted, so the
					// username and hashed password are stored by the time the activity finishes.
					PrefUtil.savePassword(mContext, passwordMd5);
					CommonUtil.saveUserInfoToFile(username, passwordMd5);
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

	@Override
	public void onClick(View v) {
		// One listener serves the three views wired in onCreate, told apart by id.
		switch (v.getId()) {
		case R.id.register_tv_to_login:
			// The from_download flag is forwarded only when true; otherwise LoginActivity is
			// started with no extras.
			if (isFromDownload) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("from_download", isFromDownload);
				gotoActivityNoAnim(bundle, LoginActivity.class, true);
			} else {
				gotoActivityNoAnim(null, LoginActivity.class, true);
			}
			break;
		case R.id.register_iv_control_pwd:
			// Same toggle as in the password-change screen: a false flag means the text is masked,
			// so this tap reveals it and swaps the icon.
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
			// Keeps the cursor at the end after the transformation change; empty text is skipped.
			if (passwordEt.getText().toString().length() > 0) {
				CharSequence text = passwordEt.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
			break;
		case R.id.register_tv_commit:
			doRegister(usernameEt.getText().toString(), passwordEt.getText()
					.toString());
			break;
		}
	}
}
