/*
 * Robolectric tests of the points purchase screen against an AppServer on port 8080 that knows one
 * user with 100 points. Each test may seed the login through PrefUtil, then builds
 * WXPayEntryActivity and waits, by sleeping and idling the main looper, until the points area
 * shows and, when logged in, all six price cells exist. Payment results come from PayTask's static
 * resultStatus, which tests set by reflection and tearDown resets to 6001. Losing the server is
 * simulated by stopping it, either before opening (timeout toast) or after the pay-info reply
 * (pay-failed dialog).
 */
package com.privetia.history.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.privetia.history.R;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.more.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The 获取学币 screen against the app-server stand-in (tiers 1, 6, 12×1.1, 30×1.2, 50×1.25, 100×1.5). */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
	private static final String USER = "13800000000";
	private AppServer server;
	private WXPayEntryActivity act;

	@Before
	public void setUp() {
		// PrefUtil keeps its preferences in a static field; nulling it keeps this test from
		// reusing the previous test's object.
		PrefUtil.preferences = null;
		server = AppServer.start(8080, new File("."));
		// The server-side total matches the 100 points that open() saves locally for a logged-in
		// user.
		server.addUser(USER, "md5", 100);
	}

	@After
	public void tearDown() throws Exception {
		if (server != null) server.stop();
		// Resets the static pay result so that a test which set 9000 does not make the next test
		// pay.
		setPayStatus("6001");
	}

	/** The test-only setting of the PayTask stand-in ("6001" cancelled, "9000" paid). */
	private static void setPayStatus(String status) throws Exception {
		Field f = PayTask.class.getDeclaredField("resultStatus");
		f.setAccessible(true);
		f.set(null, status);
	}

	private static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// Runs up to 1000 rounds of a 10 ms sleep plus 20 ms of looper time; the final assert
		// fails the test if the condition never held.
		for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		assertTrue(cond.getAsBoolean());
	}

	private static BooleanSupplier toast(String text) {
		return () -> text.equals(ShadowToast.getTextOfLatestToast());
	}

	private void open(boolean loggedIn, Intent intent) throws InterruptedException {
		if (loggedIn) {
			PrefUtil.saveUsername(RuntimeEnvironment.getApplication(), USER);
			PrefUtil.savePoints(RuntimeEnvironment.getApplication(), 100);
		}
		act = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
		// Skipped when the test has already dropped the server, because the grid never fills then;
		// when logged out, only the shown points area is awaited.
		if (server != null) waitFor(() -> act.findViewById(R.id.points_scroll).getVisibility() == View.VISIBLE
				&& (!loggedIn || grid().getChildCount() == 6));
	}

	private void openLoggedIn() throws InterruptedException {
		open(true, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
	}

	private GridView grid() {
		return act.findViewById(R.id.points_sale_listview);
	}

	private String text(int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	private String cellText(int pos, int id) {
		return ((TextView) grid().getChildAt(pos).findViewById(id)).getText().toString();
	}

	private static int resId(ImageView iv) {
		return shadowOf(iv.getDrawable()).getCreatedFromResId();
	}

	/**
	 * A chosen cell shows the checked radio icon and the green border; any other shows the normal
	 * icon and the white border.
	 */
	private void assertSelected(int pos, boolean selected) {
		View cell = grid().getChildAt(pos);
		assertEquals(selected ? R.drawable.ic_radio_single_check_select : R.drawable.ic_radio_single_check_normal,
				resId(cell.findViewById(R.id.item_sale_gridview_iv_select)));
		assertEquals(selected ? R.drawable.board_green_corner_shape : R.drawable.board_white_corner_shape,
				shadowOf(cell.getBackground()).getCreatedFromResId());
	}

	/**
	 * No looper idling here; callers that need a delayed result wait with waitFor.
	 */
	private void click(int id) {
		act.findViewById(id).performClick();
	}

	@Test
	public void loggedOut_showsOnlyLoginLink_whichOpensLogin() throws Exception {
		open(false, new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
		assertEquals(View.GONE, act.findViewById(R.id.points_layout_pay_control).getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.points_to_login).getVisibility());
		click(R.id.points_to_login);
		assertEquals(LoginActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loggedIn_showsPointsAndPriceGrid() throws Exception {
		openLoggedIn();
		assertEquals(View.VISIBLE, act.findViewById(R.id.points_layout_pay_control).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.points_to_login).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.coin_layout02).getVisibility());
		assertEquals("100", text(R.id.coin_value01));
		assertEquals("1元", cellText(0, R.id.item_sale_gridview_tv_money));
		assertEquals("50学币", cellText(0, R.id.item_sale_gridview_tv_point));
		// Tiers with sale 1.0 show no bonus text, and the discount badge is hidden for them.
		assertEquals("", cellText(0, R.id.item_sale_gridview_tv_yuanjia));
		assertEquals(View.INVISIBLE, grid().getChildAt(1).findViewById(R.id.item_sale_gridview_iv_zhekou).getVisibility());
		// Points are price × 50 × sale: 12 × 50 × 1.1 = 660, shown as +60 over 600; for 50 yuan,
		// 50 × 50 × 1.25 = 3125, shown as +625.
		assertEquals("660学币", cellText(2, R.id.item_sale_gridview_tv_point));
		assertEquals("+60", cellText(2, R.id.item_sale_gridview_tv_yuanjia));
		assertEquals(R.drawable.ic_zhekou_01, resId(grid().getChildAt(2).findViewById(R.id.item_sale_gridview_iv_zhekou)));
		assertEquals("3125学币", cellText(4, R.id.item_sale_gridview_tv_point));
		assertEquals("+625", cellText(4, R.id.item_sale_gridview_tv_yuanjia));
		assertEquals(R.drawable.ic_zhekou_11, resId(grid().getChildAt(4).findViewById(R.id.item_sale_gridview_iv_zhekou)));
		assertEquals("50 元", text(R.id.points_sale_tip));
		// Cell 4 (50 yuan) is chosen when the screen opens, which is why the tip already reads 50
		// 元.
		assertSelected(4, true);
	}

	@Test
	public void fromLockedUnit_showsUnitTipAndPrice() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
		// These two extras fill the second coin row, which is otherwise gone.
		intent.putExtra(Constant.EXTRA_POINTS_TIP, "观看本集视频需要");
		intent.putExtra(Constant.EXTRA_POINTS_TIP_VALUE, "20");
		open(true, intent);
		assertEquals(View.VISIBLE, act.findViewById(R.id.coin_layout02).getVisibility());
		assertEquals("观看本集视频需要", text(R.id.coin_tip01));
		assertEquals("20", text(R.id.coin_tip_value01));
	}

	@Test
	public void choosingACell_showsItsAmountAndMovesTheHighlight() throws Exception {
		openLoggedIn();
		grid().performItemClick(grid().getChildAt(3), 3, 0);
		assertEquals("30 元", text(R.id.points_sale_tip));
		assertSelected(3, true);
		assertSelected(4, false);
	}

	@Test
	public void payWithoutChoice_asksToChooseAnAmount() throws Exception {
		// With no server the price grid never loads, so no cell is chosen and paying asks for one;
		// tearDown skips stop because server is null.
		server.stop();
		server = null;
		openLoggedIn();
		waitFor(toast("连接超时"));
		click(R.id.pay_commit);
		assertEquals("请点击选择充值金额", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alipayUnpaid_showsCancelAndAddsNoPoints() throws Exception {
		openLoggedIn();
		// With status 6001 from PayTask, the screen reports a cancel, and neither the local total
		// nor the server total changes.
		click(R.id.pay_commit);
		waitFor(toast("支付取消"));
		assertEquals("100", text(R.id.coin_value01));
		assertEquals(100, server.points(USER));
	}

	@Test
	public void alipayPaid_creditsTheChosenTiersPoints() throws Exception {
		setPayStatus("9000");
		openLoggedIn();
		click(R.id.pay_commit);
		waitFor(toast("充值成功"));
		// The server had 100, and the 50-yuan tier chosen on opening adds 3125, giving 3225.
		assertEquals(3225, server.points(USER));
		assertEquals("3225", text(R.id.coin_value01));
	}

	@Test
	public void alipayPaid_addPointsFailingTwice_showsPayFailedDialog_whoseRefreshAsksApp013() throws Exception {
		setPayStatus("9000");
		openLoggedIn();
		click(R.id.pay_commit);
		// 11 = MSG_GET_PAYINFO_NORMAL: App007 has answered; App005 is asked only after it is handled.
		for (int i = 0; i < 1000 && !act.myHandler.hasMessages(11); i++) Thread.sleep(10);
		// Stopping the server after the pay-info reply makes the point-adding call fail, which
		// leads to the pay-failed dialog.
		server.stop();
		waitFor(() -> payFailedDialog() != null);
		server = AppServer.start(8080, new File("."));
		// The new server already holds the total the payment would have given, so the refresh can
		// be checked against it, both on screen and in PrefUtil.
		server.addUser(USER, "md5", 3225);
		payFailedDialog().findViewById(R.id.commondialog_ok).performClick();
		waitFor(() -> "3225".equals(text(R.id.coin_value01)));
		assertEquals(3225, PrefUtil.getPoints(act));
	}

	private Dialog payFailedDialog() {
		// Searches all shown dialogs for a showing dialog with the point_failed text, because
		// other dialogs may be the latest one.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView msg = d.findViewById(R.id.commondialog_tipmsg);
			if (d.isShowing() && msg != null && msg.getText().toString().equals(act.getString(R.string.point_failed))) return d;
		}
		return null;
	}

	@Test
	public void payFailedDialog_contactButtonShowsTheWeChatTipOnce() throws Exception {
		setPayStatus("9000");
		openLoggedIn();
		click(R.id.pay_commit);
		for (int i = 0; i < 1000 && !act.myHandler.hasMessages(11); i++) Thread.sleep(10);
		server.stop();
		// Left null so that tearDown does not stop the server twice.
		server = null;
		waitFor(() -> payFailedDialog() != null);
		payFailedDialog().findViewById(R.id.commondialog_cancel).performClick();
		// The cancel button must open exactly one showing dialog that has the second tip view.
		assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.commondialog_tipmsg02) != null).count());
	}

	@Test
	public void weixin_withoutWeChat_asksToInstallIt() throws Exception {
		openLoggedIn();
		click(R.id.points_layout_weixin);
		assertEquals(R.drawable.ic_radio_single_check_select, resId(act.findViewById(R.id.weixin_check)));
		// With no WeChat app installed in the Robolectric environment, paying by WeChat only asks
		// for it to be installed.
		click(R.id.pay_commit);
		assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pointsAskedForEachTier_matchThePointsItsCellShows() throws Exception {
		openLoggedIn();
		int[] prices = { 1, 6, 12, 30, 50, 100 };
		for (int i = 0; i < prices.length; i++) {
			// shouldAddPoints must match each cell's text, for example 100 yuan gives 100 × 50 ×
			// 1.5 = 7500.
			assertEquals(cellText(i, R.id.item_sale_gridview_tv_point), act.shouldAddPoints(prices[i]) + "学币");
		}
	}
}
