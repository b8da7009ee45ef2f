/*
 * Runs the coin top-up screen: it loads the price list, lets a signed-in user pick an amount and
 * either Alipay or WeChat, pays through that SDK, then asks the server to credit coins for the
 * order. Every network call and the blocking Alipay call run on a new thread and post a message to
 * myHandler, which handles each result on the UI thread and starts the next step. The fields
 * infoBean, selectPosition, money, payInfobean and currentChannel carry one purchase across these
 * steps. The price list must therefore be loaded and an entry chosen before paying, and
 * payInfobean must hold the order before a success result is credited. A credit that fails twice
 * is saved to preferences, and a dialog offers to re-query the point total from the server.
 */
package com.privetia.history.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.privetia.history.BaseActivity;
import com.privetia.history.R;
import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.bean.PayInfoBean;
import com.privetia.history.bean.PriceInfoBean;
import com.privetia.history.bean.SaleBean;
import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.MyGridView;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.more.LoginActivity;
import com.privetia.history.net.LoadDataManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {
	/**
	 * App id handed to both WXAPIFactory.createWXAPI and registerApp in onCreate.
	 */
	public static final String WX_APPID  = "YOUR_WX_APP_ID";
	/**
	 * Message code for the Alipay payV2 result map, posted by the thread in pay_zhifubao.
	 */
	private static final int SDK_PAY_FLAG = 100;
	/**
	 * Posted when a pay-info request returns null; the handler shows it as a connection timeout.
	 */
	public static final int MSG_NULL = -1;
	/**
	 * These are message what values: each worker thread posts one, and the matching case in
	 * myHandler acts on it. They must stay distinct from each other and from 0 and 1, which the
	 * price-list request uses.
	 */
	private static final int MSG_GET_PAYINFO_ERROR = 10;
	private static final int MSG_GET_PAYINFO_NORMAL = 11;
	/**
	 * Posted for any failed credit attempt, whether the reply was null or carried a code other
	 * than 1, so both kinds of failure feed the same retry logic.
	 */
	private static final int MSG_ADD_POINT_NULL = 19;
	private static final int MSG_ADD_POINT_ERROR = 20;
	private static final int MSG_ADD_POINT_NORMAL = 21;
	/**
	 * Posted after every refresh query, whatever its outcome, to redraw the points from
	 * preferences.
	 */
	private static final int MSG_QUERY_POINT = 23;
	private static final int MSG_GET_WX_INFO_NORMAL = 30;
	private static final int MSG_GET_WX_INFO_ERROR = 31;
	
	private TextView clickSelectTipTv;
	private TextView pointValueTv;
	private IWXAPI api;
	private RelativeLayout layoutZhifubao;
	private RelativeLayout layoutWeixin;
	private ImageView zhifubaoSelectIv;
	private ImageView weixinSelectIv;
	// 0 = Alipay, 1 = WeChat
	private int payKind;
	/**
	 * Arguments to showPopupWindow; these differ from payKind's 0 and 1, and onClick converts one
	 * into the other.
	 */
	private static final int KIND_ZHIFUBAO = 1;
	private static final int KIND_WEIXIN = 2;
	/**
	 * Index of the chosen entry in infoBean's sale list. The value -1 means nothing is chosen, and
	 * the pay button refuses to start while it is -1.
	 */
	private int selectPosition = -1;
	/**
	 * Price in yuan of the chosen entry. showPopupWindow sets it when payment starts, and it is
	 * reused when crediting the order and when saving a failed credit.
	 */
	private int money;
	private MyGridView mListView;
	private PriceInfoBean infoBean;
	private ScrollView mScrollView;
	private LoadDataManager loadManager;
	/**
	 * Server reply holding the order number. It is set in the handler for Alipay and by
	 * pay_weixin's thread for WeChat. Every credit call reads its order number, so it must be set
	 * before a payment result arrives.
	 */
	private PayInfoBean payInfobean;
	/**
	 * Count of failed credit attempts in this activity instance; MSG_ADD_POINT_NULL uses it to
	 * choose between a retry and saving the order.
	 */
	private int addPointFailedTime;
	private LinearLayout payControlLayout;
	private TextView toLoginTextView;
	/**
	 * Pay channel sent with a credit request: the Alipay path uses "01" and the WeChat path "02".
	 * doAddPointsInfo overwrites it, so a retry or a saved failure reuses the channel of the last
	 * attempt.
	 */
	private String currentChannel = "01";
	
	/**
	 * Built on the UI thread, so its cases may update views. Every case except the retry branch of
	 * MSG_ADD_POINT_NULL stops the progress dialog that the matching request opened.
	 */
	Handler myHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
        	super.handleMessage(msg);
        	switch(msg.what){
        	case MSG_NULL:
        		stopProgressDialog();
        		showToast("连接超时");
        		break;
        	case SDK_PAY_FLAG: {
    			stopProgressDialog();
                // msg.obj is the map that payV2 returned; PayResult pulls the status and result
                // strings out of it.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                @SuppressWarnings("unused")
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // Status 9000 means paid. The order is then credited on channel 01 with the coins
                // that shouldAddPoints computes for money.
                if (TextUtils.equals(resultStatus, "9000")) {
                    doAddPointsInfo("01", payInfobean.getOrderNumber(), money, shouldAddPoints(money), false);
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(WXPayEntryActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if(TextUtils.equals(resultStatus, "6001")) {
                        	Toast.makeText(WXPayEntryActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                        } else {
                        	Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        	}
        	case MSG_GET_PAYINFO_ERROR:
        		stopProgressDialog();
        		if(msg.obj != null){
        			showToast(msg.obj.toString());
        		}
        		break;
        	case MSG_GET_PAYINFO_NORMAL:
        		stopProgressDialog();
        		if(msg.obj != null){
        			// Stores the reply before paying so the later credit can read its order
        			// number. Its info field goes through CommonUtil.jiemi before it reaches
        			// payV2.
        			payInfobean = (PayInfoBean) msg.obj;
        			String jiemi = CommonUtil.jiemi(payInfobean.getInfo());
        			pay_zhifubao(jiemi);
        		}
        		break;
        	case MSG_ADD_POINT_NULL:
				// The first failure (count 1) retries once with the same order, money and channel.
				// From the second failure on, the order number, money and channel are kept in
				// preferences and the failure dialog appears.
				addPointFailedTime ++;
				if(addPointFailedTime < 2){
					doAddPointsInfo(currentChannel, payInfobean.getOrderNumber(), money, shouldAddPoints(money), true);
				}else{
					stopProgressDialog();
					PrefUtil.save_PAY_FAILED_ORDERNUMBER(mContext, payInfobean.getOrderNumber());
					PrefUtil.save_PAY_FAILED_MONEY(mContext, money);
					PrefUtil.save_PAY_FAILED_CHANNEL(mContext, currentChannel);
					showPayFailedDialog(getStringFromRes(R.string.point_failed));
				}
				break;
        	case MSG_ADD_POINT_NORMAL:
        		stopProgressDialog();
        		if(msg.obj != null){
        			// On success the server's total replaces both the shown value and the stored
        			// points.
        			ChangePointBean bean = (ChangePointBean) msg.obj;
        			setPointShow(bean.getCountPoints());
        			PrefUtil.savePoints(mContext, bean.getCountPoints());
        		}
        		// The worker only posts this code with a non-null bean, so the null check here
        		// never skips the update in practice.
        		showToast("充值成功");
        		break;
        	case MSG_QUERY_POINT:
        		stopProgressDialog();
        		// Shows the stored points, which the refresh thread updated only if its query
        		// returned code 1.
        		setPointShow(PrefUtil.getPoints(mContext));
        		break;
        	case MSG_GET_WX_INFO_NORMAL:
				stopProgressDialog();
				// Marks the WeChat channel, then hands the prepared request to the WeChat app. The
				// result comes back later through onResp, not through this handler.
				currentChannel = "02";
				api.sendReq(payInfobean.getPayReq());
        		break;
        	case MSG_GET_WX_INFO_ERROR:
        		stopProgressDialog();
        		if(msg.obj != null){
        			showToast(msg.obj.toString());
        		}
        		break;
        	// price info request failed
        	case 1:
        		stopProgressDialog();
        		if(msg.obj != null){
        			showToast(msg.obj.toString());
        		}
        		break;
        	// price info loaded
        	case 0:
        		stopProgressDialog();
        		setPointShow(getPoints());
        		// An empty sale list is replaced by one entry priced 1 yuan at rate 1.0, so an
        		// empty reply still offers one choice.
        		if(infoBean != null && infoBean.getSaleList() != null && infoBean.getSaleList().size() == 0){
        			SaleBean bean = new SaleBean();
        			bean.setPrice(1);
        			bean.setSale(1.0);
        			ArrayList<SaleBean> list = new ArrayList<>();
        			list.add(bean);
        			infoBean.setSaleList(list);
        		}
        		// With two or more entries the second-to-last is preselected; for example, four
        		// entries select index 2. With a single entry nothing is preselected.
        		if(infoBean.getSaleList().size() > 1){
        			selectPosition = infoBean.getSaleList().size() - 2;
        			clickSelectTipTv.setText(infoBean.getSaleList().get(selectPosition).getPrice() + " 元");
        		}
        		mListView.setAdapter(new ListViewAdapter());
        		// The scroll view hidden in onCreate becomes visible only once the grid has its
        		// adapter.
        		mScrollView.setVisibility(View.VISIBLE);
        		break;
        	}
        };
	};

	/**
	 * Shows the failed-credit message with two buttons. The positive one runs the same server
	 * query as the refresh link, stores the total only when the code is 1, and then redraws
	 * through MSG_QUERY_POINT. The cancel one opens a second dialog with the customer-service tip.
	 */
	private void showPayFailedDialog(String message){
		BuilderDialog mDialog = new BuilderDialog(mContext){

			@Override
			public void positiveDo(Dialog dialog) {
				dialog.cancel();
				WXPayEntryActivity.this.showProgressDialog("刷新中，请稍候...", true);
				new Thread(new Runnable() {
					@Override
					public void run() {
						ChangePointBean queryPayFailedBean = WXPayEntryActivity.this.loadManager.getCheckPayFailedBean();
						if (queryPayFailedBean != null && queryPayFailedBean.getCode() == 1) {
							PrefUtil.savePoints(WXPayEntryActivity.this.mContext, queryPayFailedBean.getCountPoints());
						}
						WXPayEntryActivity.this.myHandler.sendEmptyMessage(MSG_QUERY_POINT);
					}
				}).start();
			}
			
		};
		mDialog.setiCancelListener(new BuilderDialog.CancelListener() {
			@Override
			public void doCancel() {
				// This dialog's positive action does nothing; it only displays the two service tip
				// strings.
				BuilderDialog mDialog = new BuilderDialog(mContext){
					@Override
					public void positiveDo(Dialog dialog) {
					}
				};
				mDialog.showForgetDialog(getResources().getString(R.string.pay_dialog_tip01), getResources().getString(R.string.pay_dialog_tip02));
			}
		});
		mDialog.show("提示", message, "刷新学币", "联系客服微信", false);
	}

	/**
	 * Wires up the views and the WeChat API, then starts the price-list request, which the grid
	 * waits for.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_points);
		setTopbarTitle("获取学币");
		toLoginTextView = (TextView) findViewById(R.id.points_to_login);
		toLoginTextView.setOnClickListener(this);
		payControlLayout = (LinearLayout) findViewById(R.id.points_layout_pay_control);
		zhifubaoSelectIv = (ImageView) findViewById(R.id.zhifubao_check);
		weixinSelectIv = (ImageView) findViewById(R.id.weixin_check);
		// Alipay is the pay kind selected by default.
		payKind = 0;
		refreshPayKind();
		Bundle bundle = getIntent().getExtras();
		TextView coinTip01Tv = (TextView) findViewById(R.id.coin_tip01);
		TextView coinTipValue01Tv = (TextView) findViewById(R.id.coin_tip_value01);
		TextView pointTipTempTv = (TextView) findViewById(R.id.point_tip_temp_tv);
		// Extras supply an optional tip line; when the activity starts without extras, that row is
		// hidden.
		if(bundle != null){
			coinTip01Tv.setText(bundle.getString(Constant.EXTRA_POINTS_TIP));
			coinTipValue01Tv.setText(bundle.getString(Constant.EXTRA_POINTS_TIP_VALUE));
		}else{
			findViewById(R.id.coin_layout02).setVisibility(View.GONE);
		}
		
		mListView = (MyGridView) findViewById(R.id.points_sale_listview);
		mListView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mListView.setSelector(new ColorDrawable(0));
		clickSelectTipTv = (TextView) findViewById(R.id.points_sale_tip);
		// Tapping an entry records its index and shows its price. It then rebinds each child in
		// place by passing it to getView as convertView, which moves the highlight without
		// replacing the adapter.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectPosition = position;
				clickSelectTipTv.setText(infoBean.getSaleList().get(position).getPrice() + " 元");
				for(int i=0; i<parent.getCount(); i++){
					parent.getAdapter().getView(i, parent.getChildAt(i), parent);
				}
			}
		});
		loadManager = LoadDataManager.getInstance(this);
		layoutZhifubao = (RelativeLayout) findViewById(R.id.points_layout_zhifubao);
		layoutWeixin = (RelativeLayout) findViewById(R.id.points_layout_weixin);
		layoutZhifubao.setOnClickListener(this);
		layoutWeixin.setOnClickListener(this);
		mScrollView = (ScrollView) findViewById(R.id.points_scroll);
		mScrollView.setVisibility(View.INVISIBLE);
		TextView refreshTipTv = (TextView) findViewById(R.id.points_question_refresh);
		refreshTipTv.setOnClickListener(this);
		refreshTipTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		refreshTipTv.getPaint().setAntiAlias(true);

		TextView questionToQQ = (TextView) findViewById(R.id.points_question_qq);
		questionToQQ.setOnClickListener(this);
		questionToQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		questionToQQ.getPaint().setAntiAlias(true);
		// The service-contact link shows the value saved in preferences.
		questionToQQ.setText(PrefUtil.get_SERVICE_WECHAT(mContext));
		pointValueTv = (TextView) findViewById(R.id.coin_value01);
		TextView coinTitleTv = (TextView) findViewById(R.id.coin_title01);
		TextView coinValueTempTv = (TextView) findViewById(R.id.coin_value_temp);
		TextView coinTip01TempTv = (TextView) findViewById(R.id.coin_tip01);
		TextView coinTipValue01TempTv = (TextView) findViewById(R.id.coin_tip_value01);
		TextView payCommitTv = (TextView) findViewById(R.id.pay_commit);
		TextView pointSaleTitleTv = (TextView) findViewById(R.id.points_sale_title);
		TextView pointSaleTipQianTv = (TextView) findViewById(R.id.points_sale_tip_qian);
		TextView pointSaleTipTv = (TextView) findViewById(R.id.points_sale_tip);
		TextView zhifubaoTv = (TextView) findViewById(R.id.zhifubao_tv);
		TextView weixinTv = (TextView) findViewById(R.id.weixin_tv);
		coinTitleTv.setTypeface(typeface);
		coinValueTempTv.setTypeface(typeface);
		coinTip01TempTv.setTypeface(typeface);
		coinTipValue01TempTv.setTypeface(typeface);
		pointValueTv.setTypeface(typeface);
		pointTipTempTv.setTypeface(typeface);
		pointSaleTitleTv.setTypeface(typeface);
		pointSaleTipQianTv.setTypeface(typeface);
		pointSaleTipTv.setTypeface(typeface);
		zhifubaoTv.setTypeface(typeface);
		weixinTv.setTypeface(typeface);
		payCommitTv.setTypeface(typeface);
		payCommitTv.setOnClickListener(this);
		// handleIntent on the launching intent lets a pay result that started this activity reach
		// onResp. api must exist before onNewIntent uses it.
		api = WXAPIFactory.createWXAPI(this, WX_APPID, false);
		api.registerApp(WX_APPID);
		api.handleIntent(getIntent(), this);
		showProgressDialog();
		doGetPriceInfo();
	}
	
	/**
	 * setIntent keeps getIntent current, and handleIntent passes a WeChat result delivered to the
	 * running activity on to onResp.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onResp(BaseResp resp) {
		// Only pay responses are handled. errCode 0 credits the order on channel 02, -2 counts as
		// a cancel, and any other code counts as a failure.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			if(resp.errCode == 0){//支付成功
				showProgressDialog("充值中，请稍候...");
				doAddPointsInfo("02", payInfobean.getOrderNumber(), money, shouldAddPoints(money), false);
			}else if(resp.errCode == -2){
				Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onReq(BaseReq req) {}

	/**
	 * Checked on every resume, so coming back from the login screen shows the pay controls and
	 * current points. A null user name hides the controls behind the login link.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(PrefUtil.getUsername(mContext) != null){
			payControlLayout.setVisibility(View.VISIBLE);
			toLoginTextView.setVisibility(View.GONE);
			setPointShow(getPoints());
		}else{
			payControlLayout.setVisibility(View.GONE);
			toLoginTextView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Fetches the price list into infoBean on a worker thread. A null reply posts 1 with a timeout
	 * text, server code 1 posts 0, and any other code posts 1 with the server's message.
	 */
	private void doGetPriceInfo(){
		showProgressDialog("请求中，请稍候...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				infoBean = loadManager.getPriceInfoBean();
				if(infoBean == null){
					myHandler.obtainMessage(1, "连接超时").sendToTarget();
				}else{
					if(infoBean.getCode() == 1){
						myHandler.sendEmptyMessage(0);
					}else{
						myHandler.obtainMessage(1, infoBean.getMsg()).sendToTarget();
					}
				}
			}
		}).start();
	}
	
	/**
	 * Requests Alipay pay info for value yuan on channel 01. A null reply posts MSG_NULL, code 1
	 * posts the bean so payment can start, and other codes post the server's message.
	 */
	private void doGetPayInfo(final int value){
		showProgressDialog("连接中，请稍候...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				PayInfoBean bean = loadManager.getPayInfoBean("01", value);
				if(bean == null){
					myHandler.obtainMessage(MSG_NULL).sendToTarget();
				}else{
					if(bean.getCode() == 1){
						myHandler.obtainMessage(MSG_GET_PAYINFO_NORMAL, bean).sendToTarget();
					}else{
						myHandler.obtainMessage(MSG_GET_PAYINFO_ERROR, bean.getMsg()).sendToTarget();
					}
				}
			}
		}).start();
	}
	
	/**
	 * Asks the server, on a worker thread, to credit points for a paid order. Code 1 posts the
	 * bean and clears the saved failed money and order number. A null reply or any other code
	 * posts MSG_ADD_POINT_NULL.
	 */
	private void doAddPointsInfo(final String channel, final String orderNumber, final int money, final int points, final boolean isRetry){
		showProgressDialog("充值中，请稍候...");
		// Set before the request so that the handler's retry and saved failure use this channel.
		currentChannel = channel;
		new Thread(new Runnable() {
			@Override
			public void run() {
				ChangePointBean bean = loadManager.getAddPointBean(channel, orderNumber, money, points);
				if(bean == null){
					myHandler.obtainMessage(MSG_ADD_POINT_NULL).sendToTarget();
				}else{
					if(bean.getCode() == 1){
						myHandler.obtainMessage(MSG_ADD_POINT_NORMAL, bean).sendToTarget();
						PrefUtil.save_PAY_FAILED_MONEY(mContext, 0);
						PrefUtil.save_PAY_FAILED_ORDERNUMBER(mContext, null);
					}else{
						myHandler.obtainMessage(MSG_ADD_POINT_NULL).sendToTarget();
					}
				}
			}
		}).start();
	}
	
	private void setPointShow(int value){
		pointValueTv.setText(value + "");
	}
	
	/**
	 * payKind 0 checks the Alipay radio and 1 checks the WeChat one; any other value leaves both
	 * images as they were.
	 */
	private void refreshPayKind(){
		if(payKind == 0){
			zhifubaoSelectIv.setImageResource(R.drawable.ic_radio_single_check_select);
			weixinSelectIv.setImageResource(R.drawable.ic_radio_single_check_normal);
		}else if(payKind == 1){
			zhifubaoSelectIv.setImageResource(R.drawable.ic_radio_single_check_normal);
			weixinSelectIv.setImageResource(R.drawable.ic_radio_single_check_select);
		}
	}
	
    /**
     * 支付宝支付业务
     */
    public void pay_zhifubao(final String payInfo) {
        // payV2 blocks until the payment ends, so it runs off the UI thread, and its result map is
        // posted as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    /**
     * Fetches a prepared WeChat pay request for money yuan into payInfobean. Only a reply carrying
     * a PayReq continues to the WeChat app; otherwise the reply's message is posted as an error.
     */
    private void pay_weixin(final int money){
    	showProgressDialog("连接中，请稍候...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				payInfobean = loadManager.getPayInfoBean_wx(money);
				if(payInfobean == null){
					myHandler.sendEmptyMessage(MSG_NULL);
				}else{
					if(payInfobean.getPayReq() != null){
						myHandler.sendEmptyMessage(MSG_GET_WX_INFO_NORMAL);
					}else{
						myHandler.obtainMessage(MSG_GET_WX_INFO_ERROR, payInfobean.getMsg()).sendToTarget();
					}
				}
			}
		}).start();
    }

	/**
	 * Handles the help, pay, login, refresh and pay-kind views registered in onCreate.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.points_question_qq:
			BuilderDialog mDialog = new BuilderDialog(mContext){
				@Override
				public void positiveDo(Dialog dialog) {
				}
			};
			mDialog.showForgetDialog(getResources().getString(R.string.pay_dialog_tip01), getResources().getString(R.string.pay_dialog_tip02));
			break;
		case R.id.pay_commit:
			// Both kinds need a chosen amount. WeChat also needs the WeChat app installed, and
			// that is checked before the amount.
			if(payKind == 0){
				if(selectPosition == -1){
					showToast("请点击选择充值金额");
					return;
				}else{
					showPopupWindow(KIND_ZHIFUBAO);
				}
			}else if(payKind == 1){
				if(api.isWXAppInstalled()){
					if(selectPosition == -1){
						showToast("请点击选择充值金额");
						return;
					}else{
						showPopupWindow(KIND_WEIXIN);
					}
				}else{
					showToast("请先安装微信");
				}
			}
			break;
		case R.id.points_to_login:
			gotoActivity(new Bundle(), LoginActivity.class, false);
			break;
		case R.id.points_question_refresh:
			showProgressDialog("刷新中，请稍候...", true);
			// Re-queries the server for the point total. A reply with code 1 overwrites the stored
			// points, and MSG_QUERY_POINT redraws from storage either way.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ChangePointBean queryPayFailedBean = loadManager.getCheckPayFailedBean();
					if (queryPayFailedBean != null && queryPayFailedBean.getCode() == 1) {
						PrefUtil.savePoints(mContext, queryPayFailedBean.getCountPoints());
					}
					myHandler.sendEmptyMessage(MSG_QUERY_POINT);
				}
			}).start();
			break;
		case R.id.points_layout_zhifubao:
			payKind = 0;
			refreshPayKind();
			break;
		case R.id.points_layout_weixin:
			payKind = 1;
			refreshPayKind();
			break;
		}
	}
	
	/**
	 * 
	 * @param layoutKind 1是支付宝，2是微信
	 */
	private void showPopupWindow(int layoutKind){
		// Needs selectPosition in range, which onClick ensures. It reads the chosen price into
		// money and then starts the matching payment; a layoutKind other than 1 or 2 starts
		// nothing.
		money = infoBean.getSaleList().get(selectPosition).getPrice();
		if(layoutKind == 1){
			doGetPayInfo(money);
		}
		if(layoutKind == 2){
			pay_weixin(money);
		}
	}
    
    /**
     * Cached views of one grid cell, kept as the cell's tag so that a recycled cell skips
     * findViewById.
     */
    static class ViewHolder {
      public TextView yuanTv;
      public TextView valueTv;
      public TextView addTv;
      public ImageView huiIv;
      public ImageView selectIv;
    }
    
    /**
     * Reads infoBean's sale list directly, and reports a count of 0 until the list is loaded.
     */
    class ListViewAdapter extends BaseAdapter{

    	@Override
    	public int getCount() {
    		if(infoBean != null && infoBean.getSaleList() != null){
    			return infoBean.getSaleList().size();
    		}
    		return 0;
    	}

    	@Override
    	public Object getItem(int position) {
    		return null;
    	}

    	@Override
    	public long getItemId(int position) {
    		return 0;
    	}

    	@Override
    	public View getView(int position, View convertView, ViewGroup parent) {
    		ViewHolder holder;
    	    if (convertView == null) {
    	    	convertView = getLayoutInflater().inflate(R.layout.item_sale_grid, parent, false);
    	    	holder = new ViewHolder();
    	    	holder.yuanTv = (TextView) convertView.findViewById(R.id.item_sale_gridview_tv_money);
    	    	holder.valueTv = (TextView) convertView.findViewById(R.id.item_sale_gridview_tv_point);
    	    	holder.addTv = (TextView) convertView.findViewById(R.id.item_sale_gridview_tv_yuanjia);
    	    	holder.huiIv = (ImageView) convertView.findViewById(R.id.item_sale_gridview_iv_zhekou);
    	    	holder.selectIv = (ImageView) convertView.findViewById(R.id.item_sale_gridview_iv_select);
    	    	holder.yuanTv.setTypeface(typeface);
    	    	holder.addTv.setTypeface(typeface);
    	    	holder.valueTv.setTypeface(typeface);
    	    	convertView.setTag(holder);
    	    }else{
    	    	holder = (ViewHolder) convertView.getTag();
    	    }
    	    SaleBean saleBean = infoBean.getSaleList().get(position);
    	    holder.yuanTv.setText(saleBean.getPrice() + "元");
    	    // Coins are price × 50 at the base rate and price × sale × 50 with the bonus,
    	    // truncated to int. For example, price 10 and sale 1.5 give base 500, 750 shown and
    	    // "+250". Sale 1.0 leaves the bonus text blank.
    	    int base = saleBean.getPrice()*50;
    	    int value = (int) (saleBean.getPrice() * saleBean.getSale() * 50);
    	    int add = value - base;
    	    if(add == 0){
    	    	holder.addTv.setText("");
    	    }else{
    	    	holder.addTv.setText("+" + add);
    	    }
    	    holder.valueTv.setText(value + "学币");
    	    holder.huiIv.setVisibility(View.INVISIBLE);
    	    // Only a sale above 1.00 shows the badge; a rate with no matching picture falls back
    	    // to the generic badge.
    	    if(saleBean.getSale() > 1.00){
    	    	holder.huiIv.setVisibility(View.VISIBLE);
    	    	int resid = getZhekouCoverIvResId(saleBean.getSale());
    	    	if(resid == -1){
    	    		holder.huiIv.setImageResource(R.drawable.ic_price_hui);
    	    	}else{
    	    		holder.huiIv.setImageResource(resid);
    	    	}
    	    }
    	    // The unselected look is applied first, so a recycled cell does not keep an earlier
    	    // highlight.
    	    holder.selectIv.setImageResource(R.drawable.ic_radio_single_check_normal);
			convertView.setBackgroundResource(R.drawable.board_white_corner_shape);
		    if(position == selectPosition){
		    	holder.selectIv.setImageResource(R.drawable.ic_radio_single_check_select);
		    	convertView.setBackgroundResource(R.drawable.board_green_corner_shape);
		    }
    	    return convertView;
    	}
    }
    
    /**
     * Uses the rate of the highest tier whose price money reaches, which relies on the list rising
     * in price, and returns money × rate × 50 truncated. For example, with tiers 10→1.0, 50→1.5
     * and 100→2.0, money 60 takes 1.0, then 1.5, stops at 100 and keeps 1.5, giving 4500. Money
     * below the first price uses the first tier's rate, and an empty list keeps rate 1, giving
     * money × 50.
     */
    public int shouldAddPoints(int money){
    	double discount = 1;
		for(int i=0; i<infoBean.getSaleList().size(); i++){
			SaleBean saleBean = infoBean.getSaleList().get(i);
			if(money < saleBean.getPrice()){
				if(i == 0){
					discount = saleBean.getSale();
				}else{
					discount = infoBean.getSaleList().get(i-1).getSale();
				}
				break;
			}else if(money >= saleBean.getPrice()){
				discount = saleBean.getSale();
			}
			
		}
		return (int) (discount*money*50);
    }
    
    /**
     * Maps a sale rate to its badge picture by exact double comparison. A rate of 1, and any rate
     * not listed, gives -1, which the adapter turns into the generic badge.
     */
    public int getZhekouCoverIvResId(double zhekou){
    	if(zhekou == 1){
    		return -1;
    	}else if(zhekou == 1.1){
    		return R.drawable.ic_zhekou_01;
    	}else if(zhekou == 1.2){
    		return R.drawable.ic_zhekou_02;
    	}else if(zhekou == 1.3){
    		return R.drawable.ic_zhekou_03;
    	}else if(zhekou == 1.4){
    		return R.drawable.ic_zhekou_04;
    	}else if(zhekou == 1.5){
    		return R.drawable.ic_zhekou_05;
    	}else if(zhekou == 1.6){
    		return R.drawable.ic_zhekou_06;
    	}else if(zhekou == 1.7){
    		return R.drawable.ic_zhekou_07;
    	}else if(zhekou == 1.8){
    		return R.drawable.ic_zhekou_08;
    	}else if(zhekou == 1.9){
    		return R.drawable.ic_zhekou_09;
    	}else if(zhekou == 2.0){
    		return R.drawable.ic_zhekou_10;
    	}else if(zhekou == 1.25){
    		return R.drawable.ic_zhekou_11;
    	}
    	return -1;
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    }
}
