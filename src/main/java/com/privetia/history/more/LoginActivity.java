/*
 * Handles the login screen. It validates the username, the deregistered-user list, the password
 * and the consent checkbox, then hashes the password with MD5 and queries the server on a worker
 * thread. The thread posts a code to myHandler: 0 for success, 1 with a server message, or 2 for
 * no response. The handler closes the progress dialog and then either finishes with RESULT_OK or
 * shows a warning. onCreate also starts a background fetch of the customer-service WeChat id,
 * which ChangjianQuestionActivity later displays.
 */
package com.privetia.history.more;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetia.history.BaseActivity;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.bean.UserBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.HttpXmlClient;
import com.privetia.history.net.LoadDataManager;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private TextView loginTv, registerTv, findpwdTv;

    private EditText usernameEt, passwordEt; // 用户名/密码
    private ImageView controlIv; // 密码控制符
    /**
     * False means the password is masked; the eye icon in onClick toggles this flag.
     */
    private boolean mbDisplayFlg; // 密码显示标志
    private LoadDataManager loadManager; // 读取网络数据

    private TextView login_register_agree_tv;
    private CheckBox loginRegisterBox;

    /**
     * Read from the "from_download" extra and forwarded to RegisterActivity, so the register
     * screen receives the same flag.
     */
    boolean isFromDownload = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // 通过ID寻找对象
        usernameEt = (EditText) findViewById(R.id.login_edit_username);
        passwordEt = (EditText) findViewById(R.id.login_edit_password);
        loginTv = (TextView) findViewById(R.id.login_tv_commit);
        registerTv = (TextView) findViewById(R.id.login_tv_register);
        registerTv.setOnClickListener(this);
        findpwdTv = (TextView) findViewById(R.id.login_tv_findpwd);
        findpwdTv.setOnClickListener(this);
        usernameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        // setRawInputType changes only the requested keyboard to a numeric one and keeps the text
        // key listener set by the previous call, so non-digit characters can still be entered.
        usernameEt.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        Bundle extras = getIntent().getExtras();
        // When the screen is launched without extras, isFromDownload keeps its false default.
        if (extras != null) {
            //如果是下载去去登录界面，需要针对设置
            isFromDownload = extras.getBoolean("from_download");
        }

        setTopbarTitle(getStringFromRes(R.string.title_login));
        controlIv = (ImageView) findViewById(R.id.login_iv_control_pwd);
        // 取得加载数据的Manager
        loadManager = LoadDataManager.getInstance(this);

        loginTv.setOnClickListener(this);
        controlIv.setOnClickListener(this);

        loginTv.setTypeface(typeface);
        registerTv.setTypeface(typeface);
        findpwdTv.setTypeface(typeface);
        loginTv.setTypeface(typeface);


        //回车，也可以登录
        passwordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the GO action logs in. Returning false leaves the event unconsumed, so
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    doLogin(usernameEt.getText().toString(), passwordEt.getText().toString());
                }
                return false;
            }
        });

        //隐私政策声明
        loginRegisterBox = (CheckBox) findViewById(R.id.login_register_checkbox);
        login_register_agree_tv = (TextView) findViewById(R.id.login_register_agree_tiptext);
        TextView yinsi_tv = (TextView) findViewById(R.id.login_register_yinsi);
        yinsi_tv.setText(Html.fromHtml("<u>《隐私政策》</u>"));
        yinsi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                extras.putString(Constant.EXTRA_UNIT_NAME, "隐私政策");
                extras.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yinsi_shengming);

                Intent mIntent = new Intent();
                mIntent.setClass(mContext, YinsishengmingActivity.class);
                mIntent.putExtras(extras);
                mContext.startActivity(mIntent);
            }
        });

        TextView xieyi_tv = (TextView) findViewById(R.id.login_register_xieyi);
        xieyi_tv.setText(Html.fromHtml("<u>《用户协议》</u>"));
        xieyi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                //用户协议
                extras.putString(Constant.EXTRA_UNIT_NAME, "用户协议");
                extras.putInt(Constant.EXTRA_EXPLAIN_RAW_ID, R.raw.yonghu_xieyi);

                Intent mIntent = new Intent();
                mIntent.setClass(mContext, YinsishengmingActivity.class);
                mIntent.putExtras(extras);
                mContext.startActivity(mIntent);
            }
        });

        //获取客服微信号
        loadServiceWeChat();


    }

    /**
     * Skipping finishing or destroyed activities matters because login results arrive
     * asynchronously, possibly after the user has left, and a dialog cannot be shown on a dead
     * window.
     */
    private void showWarnDialog(String tipStr) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new BuilderDialog(mContext) {

            @Override
            public void positiveDo(Dialog dialog) {
                dialog.cancel();
            }
        }.showWarnDialog(tipStr, "我知道了");
    }

    /**
     * The checks run in order and stop at the first failure. For example, an empty username with
     * an empty password reports only the username. Deregistered names are refused before the
     * password is even checked.
     */
    private void doLogin(String username, String password) {
        // 验证用户名及密码
        if (TextUtils.isEmpty(username)) {
            showWarnDialog("用户名未填写！");
            return;
        }

        if (CommonUtil.isUserDesotry(HomeGroupActivity.destoryList, username)) {
            showWarnDialog("该用户已被注销。");
            return;
        }


        if (TextUtils.isEmpty(password)) {
            showWarnDialog("密码未填写！");
            return;
        }
        if (!loginRegisterBox.isChecked()) {
            showWarnDialog("请勾选同意《隐私政策》和《用户协议》");
            // The consent text turns red and nothing in this class turns it back, so it stays red
            // even after the box is ticked.
            login_register_agree_tv.setTextColor(getResources().getColor(R.color.common_red_color));
            return;
        }
        // dialog框提醒
        final String passwordMd5 = CommonUtil.getMD5Pwd(password);
        showProgressDialog("登录中，请稍候...");
        // The loadManager call runs off the main thread, and every outcome returns to the UI only
        // through myHandler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserBean bean = loadManager.getLoginBean(username, passwordMd5);
                // A null bean becomes message 2, which the handler reports as a connection
                // timeout.
                if (bean == null) {
                    myHandler.obtainMessage(2).sendToTarget();
                } else if (bean.getCode() == 1) {
                    // The username saved is the one returned by the server, not the typed text.
                    // Everything is stored before message 0 is sent, so the caller sees saved
                    // credentials by the time RESULT_OK arrives.
                    PrefUtil.saveUsername(LoginActivity.this, bean.getUsername());
                    PrefUtil.savePoints(LoginActivity.this, bean.getPoints());
                    PrefUtil.savePassword(LoginActivity.this, passwordMd5);
                    CommonUtil.saveUserInfoToFile(bean.getUsername(), passwordMd5);
                    myHandler.sendEmptyMessage(0);
                } else {
                    // The server's message travels as msg.obj. If it is null, the handler only
                    // closes the progress dialog and shows no warning.
                    myHandler.obtainMessage(1, bean.getMsg()).sendToTarget();
                }
            }
        }).start();

    }


    /*** 处理登录结果 */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The progress dialog is closed first for every result code.
            stopProgressDialog();
            if (msg.what == 0) {
                showToast("登录成功");
                // RESULT_OK tells an activity that started this one for a result that the login
                // succeeded.
                setResult(RESULT_OK);
                finish();
            } else if (msg.what == 1) {
                // 失败
                if (msg.obj != null) {
                    showWarnDialog(msg.obj.toString() + "！");
                }
            } else {
                showWarnDialog("连接超时！");
            }
        }
    };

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
        switch (v.getId()) {
            case R.id.login_tv_commit:
                doLogin(usernameEt.getText().toString(), passwordEt.getText().toString());
                break;
            case R.id.login_iv_control_pwd: // 更改密码规则
                // When the password is masked, the plain transformation shows it and the icon
                // switches to the hide image; the other branch does the reverse.
                if (!mbDisplayFlg) { // 显示密码
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    controlIv.setImageResource(R.drawable.ic_hide_pwd);
                } else {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    controlIv.setImageResource(R.drawable.ic_show_pwd);
                }
                mbDisplayFlg = !mbDisplayFlg;
                passwordEt.postInvalidate();
                // 光标移到末尾
                CharSequence charSequence = passwordEt.getText();
                if (charSequence.toString().length() > 0) {
                    if (charSequence instanceof Spannable) {
                        Spannable spannable = (Spannable) charSequence;
                        Selection.setSelection(spannable, charSequence.length());
                    }
                }

                break;
            case R.id.login_tv_register:
                // Only the "from_download" flag is forwarded, and only when it is true; otherwise
                // no bundle is passed.
                if (isFromDownload) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_download", isFromDownload);
                    gotoActivityNoAnim(bundle, RegisterActivity.class, true);
                } else {
                    gotoActivityNoAnim(null, RegisterActivity.class, true);
                }

                break;
            case R.id.login_tv_findpwd:

                // Forgot-password shows a dialog built from two string resources, and its positive
                // action is empty.
                new BuilderDialog(mContext) {
                    @Override
                    public void positiveDo(Dialog dialog) {

                    }
                }.showForgetDialog(getResources().getString(R.string.forget_dialog_tip01), getResources().getString(R.string.forget_dialog_tip02));

                break;
            default:
                break;
        }
    }

    /**
     * The fetch runs on its own thread. If the response contains "test" and an underscore, the
     * text after the first underscore is saved as the WeChat id, so "test_abc" saves "abc".
     * Otherwise nothing is saved and the previous value stays. The try block covers only starting
     * the thread, not the work done inside run.
     */
    private void loadServiceWeChat() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String contentStr = HttpXmlClient.get("http://contact.example/yinsi/value_contact.txt");
                    if (contentStr != null && contentStr.contains("test")) {
                        int index = contentStr.indexOf("_");
                        if (index != -1) {
                            //微信号
                            String weChatStr = contentStr.substring(index + 1);
                            //保存到本地
                            PrefUtil.save_SERVICE_WECHAT(mContext, weChatStr);
                        }
                    }
                }
            }).start();
        } catch (Exception e) {

        }
    }

    /**
     * Only delegates to the superclass finish.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
