/*
 * Builds the settings tab's view from a layout and wires its rows: login and register, points,
 * password change, logout, account cancellation, night-mode choice, update check, WeChat sharing,
 * feedback and about. Login state lives in PrefUtil, and changeLoginStat rereads it to switch
 * between the logged-out and logged-in sections, both at build time and from onResume. The night
 * setting is stored as an index into screenStyleTopMiddle, picked in a popup list drawn by
 * ChooseListViewAdapter, and a change is reported to the host through IChangeNightListener.
 */
package com.privetia.history;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetia.history.common.BuilderDialog;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.MyListView;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.common.Util;
import com.privetia.history.more.AboutUsActivity;
import com.privetia.history.more.ChangjianQuestionActivity;
import com.privetia.history.more.LoginActivity;
import com.privetia.history.more.ModifyPwdActivity;
import com.privetia.history.more.RegisterActivity;
import com.privetia.history.update.CheckVersionManager;
import com.privetia.history.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Rows registered with this object as listener are dispatched by view id in onClick; the about row
 * and the cancellation text end up with their own anonymous listeners instead.
 */
public class GroupMoreView implements View.OnClickListener {

	private Activity mActivity;
	private View rootView;
	private LinearLayout notLoginLayout;
	private TextView loginTv, registerTv;
	private RelativeLayout loginEdLayout;
	private RelativeLayout myPointsLayout, modifyPwdLayout;
	private TextView usernameTv, myPointsValueTv;

	private RelativeLayout styleLayout;
	private TextView styleTv;
	private ImageView styleIcon;
	/**
	 * The stored night setting is used directly as an index into this array by showStyle and by
	 * the popup, so its order must match the values PrefUtil stores, from 0 to 2.
	 */
	private String[] screenStyleTopMiddle = { "关闭", "开启", "跟随系统" };
	private TextView screenStyleValueTv;
	/**
	 * A new window is built each time the popup opens, and the item listener dismisses whichever
	 * instance is current.
	 */
	private PopupWindow screenStylePw;

	private RelativeLayout checkUpdateLayout, shareWeixinLayout,
			shareFriendLayout, ketangbangLayout, feedbackLayout;
	private TextView exitBtn;
	private TextView haveNewVersionTv;
	private TextView destoryZhanghaoTv;
	/**
	 * Stays null until setChangeNightListener is called; the popup checks for null before
	 * notifying.
	 */
	private IChangeNightListener changeNightListener;

	/**
	 * Fired only after the user picks a night setting that differs from the stored one, and after
	 * the new value has been saved.
	 */
	interface IChangeNightListener {
		void clickNightEvent();
	}

	/**
	 * Inflates with no parent, so the caller must place getView() in its own container; initView
	 * runs here, so every field is bound before the constructor returns.
	 */
	public GroupMoreView(Activity mActivity) {
		this.mActivity = mActivity;
		rootView = LayoutInflater.from(mActivity).inflate(R.layout.activity_more, null);
		initView();
	}

	public View getView() {
		return rootView;
	}

	public void setChangeNightListener(IChangeNightListener changeNightListener) {
		this.changeNightListener = changeNightListener;
	}

	/**
	 * changeLoginStat is called only at the very end because it touches exitBtn and
	 * destoryZhanghaoTv, which are looked up near the bottom of this method.
	 */
	protected void initView() {
		notLoginLayout = ((LinearLayout) rootView
				.findViewById(R.id.more_not_login_layout));
		loginTv = (TextView) rootView.findViewById(R.id.more_tv_login);
		registerTv = (TextView) rootView.findViewById(R.id.more_tv_register);

		loginTv.setOnClickListener(this);
		registerTv.setOnClickListener(this);

		this.loginEdLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_logined_layout));
		this.myPointsLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_my_points_layout));
		this.modifyPwdLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_modifypwd_layout));
		this.usernameTv = ((TextView) this.rootView
				.findViewById(R.id.more_tv_username));
		this.myPointsValueTv = ((TextView) this.rootView
				.findViewById(R.id.more_point_value_tv));

		modifyPwdLayout.setOnClickListener(this);
		myPointsLayout.setOnClickListener(this);

		styleLayout = (RelativeLayout) rootView
				.findViewById(R.id.more_style_layout);
		styleTv = (TextView) rootView.findViewById(R.id.more_style_tv);
		styleIcon = (ImageView) rootView.findViewById(R.id.more_style_icon);
		styleLayout.setOnClickListener(this);

		screenStyleValueTv = (TextView) rootView
				.findViewById(R.id.more_style_tv_value);
		// Needs screenStyleValueTv bound just above; shows the currently stored night setting as
		// text.
		showStyle();

		this.exitBtn = (TextView) this.rootView
				.findViewById(R.id.more_btn_exit);
		this.exitBtn.setOnClickListener(this);
		this.checkUpdateLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_checkupdate));
		this.checkUpdateLayout.setOnClickListener(this);
		this.ketangbangLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_ketangbang));
		this.ketangbangLayout.setOnClickListener(this);

		ImageView ketangbangLineIv = (ImageView) rootView
				.findViewById(R.id.more_ketangbang_line);
		// The row and its divider line are toggled together, so no stray divider is left when the
		// row is hidden.
		if (!CommonUtil.isShowKetangbang(mActivity)) {
			ketangbangLayout.setVisibility(View.GONE);
			ketangbangLineIv.setVisibility(View.GONE);
		} else {
			ketangbangLayout.setVisibility(View.VISIBLE);
			ketangbangLineIv.setVisibility(View.VISIBLE);
		}

		haveNewVersionTv = ((TextView) rootView
				.findViewById(R.id.more_checkupdate_newtip));
		// The static flag is read once, when the view is built. INVISIBLE keeps the tip's space in
		// the row, so the row layout does not shift between the two states.
		if (HomeGroupActivity.isHaveNewVersion) {
			haveNewVersionTv.setVisibility(View.VISIBLE);
		} else {
			haveNewVersionTv.setVisibility(View.INVISIBLE);
		}

		this.feedbackLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_feedback));
		this.feedbackLayout.setOnClickListener(this);

		this.shareWeixinLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_share_weixin));
		this.shareWeixinLayout.setOnClickListener(this);
		this.shareFriendLayout = ((RelativeLayout) this.rootView
				.findViewById(R.id.more_share_friend));
		this.shareFriendLayout.setOnClickListener(this);

		shareWeixinLayout.setVisibility(View.VISIBLE);
		shareFriendLayout.setVisibility(View.VISIBLE);

		rootView.findViewById(R.id.more_aboutus).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						CommonUtil.gotoActivity(mActivity, null,
								AboutUsActivity.class);
					}
				});

		usernameTv.setTypeface(HomeGroupActivity.typeface);
		myPointsValueTv.setTypeface(HomeGroupActivity.typeface);
		loginTv.setTypeface(HomeGroupActivity.typeface);
		registerTv.setTypeface(HomeGroupActivity.typeface);

		styleTv.setTypeface(HomeGroupActivity.typeface);

		((TextView) rootView.findViewById(R.id.more_tv_point))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_gopay_tv))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_modifypwd_title))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_checkupdate_title))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_feedback_title))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_ketangbang_title))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_friend_title))
				.setTypeface(HomeGroupActivity.typeface);
		((TextView) rootView.findViewById(R.id.more_weixin_title))
				.setTypeface(HomeGroupActivity.typeface);

		((TextView) rootView.findViewById(R.id.more_aboutus_title))
				.setTypeface(HomeGroupActivity.typeface);

		exitBtn.setTypeface(HomeGroupActivity.typeface);
		destoryZhanghaoTv = ((TextView) this.rootView
				.findViewById(R.id.more_destory_zhanghao_tv));
		destoryZhanghaoTv.setTypeface(HomeGroupActivity.typeface);
		destoryZhanghaoTv.setOnClickListener(this);

		// Cancellation takes two confirmations: the first dialog's positive button opens a second,
		// and only that one acts. It saves the current name through saveDestoryToFile, adds it to
		// HomeGroupActivity.destoryList when that list exists, then clears the stored login as
		// logout does and switches to the logged-out layout.
		destoryZhanghaoTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new BuilderDialog(mActivity) {
					public void positiveDo(Dialog dialog) {
						dialog.cancel();
						new BuilderDialog(mActivity) {
							public void positiveDo(Dialog dialog) {
								dialog.cancel();
								String destoryName = PrefUtil
										.getUsername(mActivity);
								CommonUtil.saveDestoryToFile(destoryName);
								if (HomeGroupActivity.destoryList != null)
									HomeGroupActivity.destoryList
											.add(destoryName);

								// These are the same keys logout clears, so changeLoginStat
								// afterwards finds a null username and shows the logged-out
								// section.
								PrefUtil.saveUsername(mActivity, null);
								PrefUtil.savePassword(mActivity, null);
								PrefUtil.savePoints(mActivity, 0);

								CommonUtil.saveUserInfoToFile("", "");
								changeLoginStat();

							};
						}.show("警告", "所有数据即将被全部销毁，确定要继续执行注销操作吗？", "继续注销", "取消",
								false);
					}
				}.show("警告", "警告！！\n注销后，该帐号的所有信息都将被销毁，无法再次登录。确定要注销该账号吗？", "确定注销",
						"取消", false);
			}
		});

		changeLoginStat();
	}

	/**
	 * Rereads the stored login, so a login, registration or logout done on another screen shows
	 * here once this view is back in front.
	 */
	protected void onResume() {
		changeLoginStat();
	}

	/**
	 * A null stored username means logged out. Otherwise the name and points are filled in, with
	 * points turned into text by concatenating an empty string.
	 */
	private void changeLoginStat() {
		if (PrefUtil.getUsername(mActivity) == null) { // 没有登陆
			notLoginLayout.setVisibility(View.VISIBLE);
			loginEdLayout.setVisibility(View.GONE);
			exitBtn.setVisibility(View.GONE);
			destoryZhanghaoTv.setVisibility(View.GONE);
		} else { // 已经登陆
			notLoginLayout.setVisibility(View.GONE);
			loginEdLayout.setVisibility(View.VISIBLE);
			exitBtn.setVisibility(View.VISIBLE);
			destoryZhanghaoTv.setVisibility(View.VISIBLE);
			usernameTv.setText(PrefUtil.getUsername(mActivity));
			myPointsValueTv.setText(PrefUtil.getPoints(mActivity) + "");
		}
	}

	@Override
	public void onClick(View v) {
		// Ids with no matching case fall through and are ignored.
		switch (v.getId()) {
		case R.id.more_tv_login:
			CommonUtil.gotoActivity(mActivity, null, LoginActivity.class);
			break;
		case R.id.more_tv_register:
			CommonUtil.gotoActivity(mActivity, null, RegisterActivity.class);
			break;

		case R.id.more_btn_exit:
			// On confirmation, logout clears username, points and password, blanks the saved user
			// info file, and refreshes the layout.
			new BuilderDialog(mActivity) {
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
					PrefUtil.saveUsername(mActivity, null);
					PrefUtil.savePoints(mActivity, 0);
					PrefUtil.savePassword(mActivity, null);
					CommonUtil.saveUserInfoToFile("", "");
					changeLoginStat();
				};
			}.show("提示", "确定要退出登录吗？", "确定", "取消", true);
			break;
		case R.id.more_checkupdate:
			// Only onPre does anything here, showing a toast; the outcome of the check is left to
			// CheckVersionManager.
			CheckVersionManager.getManager().checkVersion(mActivity,
					new CheckVersionManager.ICheckManager() {

						@Override
						public void onPre() {
							CommonUtil.showToast(mActivity, "检查更新中...");
						}

						@Override
						public void onPost() {
						}
					});
			break;
		case R.id.more_ketangbang:
			new BuilderDialog(mActivity) {
				public void positiveDo(Dialog dialog) {
					dialog.cancel();
				};
			}.showKetangBangDialog("确定");

			break;
		case R.id.more_feedback:
			CommonUtil.gotoActivity(mActivity, null,
					ChangjianQuestionActivity.class);
			break;

		// shareToWeixin treats 0 as the timeline scene and any other value as a chat session, so
		// this row posts to the timeline and the next one sends to a chat.
		case R.id.more_share_friend:
			shareToWeixin(0);
			break;
		case R.id.more_share_weixin:
			shareToWeixin(1);
			break;
		case R.id.more_modifypwd_layout:
			CommonUtil.gotoActivity(mActivity, null, ModifyPwdActivity.class);
			break;
		case R.id.more_my_points_layout:
			CommonUtil
					.gotoActivity(mActivity, null, WXPayEntryActivity.class);
			break;
		case R.id.more_style_layout:
			showChangeScreenStylePop();
			break;
		}

	}

	/**
	 * Expects the stored index to be 0, 1 or 2, since it indexes screenStyleTopMiddle directly.
	 */
	private void showStyle() {
		screenStyleValueTv
				.setText(screenStyleTopMiddle[PrefUtil.get_NIGHT_THREE(mActivity)]);
	}

	/**
	 * Builds a fresh popup anchored under the value label, fills its list with the three choices,
	 * and marks the stored one.
	 */
	public void showChangeScreenStylePop() {
		screenStylePw = null;
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(mActivity).inflate(
				R.layout.popup_screen_choose_view, null);

		screenStylePw = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// A non-null background is what lets outside touches and the back key dismiss the popup on
		// older Android versions.
		screenStylePw.setBackgroundDrawable(new BitmapDrawable());

		// Focusable so the popup takes touches and key events; outside-touchable so tapping
		// elsewhere closes it.
		screenStylePw.setFocusable(true);
		screenStylePw.setOutsideTouchable(true);

		screenStylePw.showAsDropDown(screenStyleValueTv, 0, 0);

		MyListView lv = (MyListView) contentView
				.findViewById(R.id.popup_night_choose_lv);
		// The adapter gets the stored index once; since the popup is rebuilt on every open, the
		// mark always shows the latest saved choice.
		lv.setAdapter(new ChooseListViewAdapter(this.screenStyleTopMiddle,
				PrefUtil.get_NIGHT_THREE(mActivity)));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Picking the current choice only closes the popup, without saving or notifying
				// the listener.
				if (PrefUtil.get_NIGHT_THREE(mActivity) == position) {
					screenStylePw.dismiss();
					return;
				}

				// Saves before updating the label and notifying, so a listener that reads PrefUtil
				// sees the new value.
				PrefUtil.save_NIGHT_THREE(mActivity, position);
				screenStyleValueTv.setText(screenStyleTopMiddle[position]);
				screenStylePw.dismiss();

				if (changeNightListener != null)
					changeNightListener.clickNightEvent();

			}
		});

	}

	// 分享至微信：flag 为 0 时发到朋友圈，否则发给好友
	private void shareToWeixin(int flag) {
		// A WeChat API object is created and registered again on every share, so this method keeps
		// no state between calls.
		final IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity,
				"YOUR_WECHAT_APP_ID");
		wxapi.registerApp("YOUR_WECHAT_APP_ID");

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.privetia.history";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "高中历史课堂";
		msg.description = "高中历史背诵、讲解、练习";

		Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(),
				R.drawable.icon_app);
		// The app icon is decoded and converted to bytes to serve as the shared page's thumbnail.
		msg.thumbData = Util.bmpToByteArray(bmp, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction tag is "webpage" followed by the current time in milliseconds, so
		// requests made at different moments get distinct tags.
		req.transaction = this.buildTransaction("webpage");
		req.message = msg;
		// Any nonzero flag sends to a chat session; only 0 selects the timeline.
		req.scene = flag != 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		wxapi.sendReq(req);
	}

	/**
	 * A null sign gives just the millisecond timestamp; otherwise the timestamp is appended to the
	 * sign.
	 */
	private String buildTransaction(String sign) {
		return (sign == null) ? String.valueOf(System.currentTimeMillis())
				: (sign + System.currentTimeMillis());
	}

	/**
	 * Draws one text row per title and shows the check icon only on the row whose position equals
	 * selectIndex, which is fixed when the adapter is built.
	 */
	class ChooseListViewAdapter extends BaseAdapter {

		String[] titles;
		int selectIndex = -1;

		public ChooseListViewAdapter(String[] titles, int selectIndex) {
			this.titles = titles;
			this.selectIndex = selectIndex;
		}

		@Override
		public int getCount() {
			// A null titles array yields an empty list rather than an exception.
			return titles == null ? 0 : titles.length;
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
			// Rows are reused when the list passes one in, so the check icon is first hidden and
			// then shown only for the selected position; without the reset, a reused row could
			// keep an old mark.
			if (convertView == null) {
				convertView = LayoutInflater.from(mActivity).inflate(
						R.layout.item_group_pop_choose_list, parent, false);
			}
			TextView titleTv = (TextView) convertView
					.findViewById(R.id.popup_night_item_tv);
			ImageView selectedIcon = (ImageView) convertView
					.findViewById(R.id.popup_night_select01);

			titleTv.setText(titles[position]);

			selectedIcon.setVisibility(View.GONE);
			if (selectIndex == position)
				selectedIcon.setVisibility(View.VISIBLE);

			return convertView;
		}
	}

	protected void onDestroy() {

	}

}
