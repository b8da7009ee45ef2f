/*
 * Starts the home activity under Robolectric against the server returned by reset(). One test
 * checks the first-run statement dialog, the bottom tabs and the exit dialog. The other checks
 * that leaving the book tab stops one search-hint timer thread. Each test gets a fresh server in
 * setUp and stops it in tearDown.
 */
package com.privetia.history;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.common.PrefUtil;
import com.privetia.history.more.YinsishengmingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStartTest {
	private AppServer server;

	@Before
	public void setUp() {
		server = reset();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void newUserStatementThenTabsAndExitDialog() {
		// 取消 closes the start; the statement comes back on the next start.
		ActivityController<HomeGroupActivity> first = Robolectric.buildActivity(HomeGroupActivity.class).setup();
		ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_cancel).performClick();
		assertTrue(first.get().isFinishing());
		assertEquals(0, PrefUtil.get_CREATE_TIMES(app()));

		// On the second start the statement dialog shows again over the visible start layout, and
		// its text carries both policy links.
		HomeGroupActivity a = Robolectric.buildActivity(HomeGroupActivity.class).setup().get();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals(View.VISIBLE, a.findViewById(R.id.base_start_layout).getVisibility());
		TextView msg = d.findViewById(R.id.commondialog_tipmsg);
		assertTrue(msg.getText().toString().contains("欢迎您使用[高中历史]"));
		// The privacy link opens YinsishengmingActivity with its unit name and the raw statement
		// resource; for the agreement link only the unit name is checked.
		clickLink(msg, "《隐私政策》");
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(YinsishengmingActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("隐私政策", page.getStringExtra("unitName"));
		assertEquals(R.raw.yinsi_shengming, page.getIntExtra("explain_raw_id", 0));
		clickLink(msg, "《用户协议》");
		assertEquals("用户协议", shadowOf(a).getNextStartedActivity().getStringExtra("unitName"));

		// Accepting hides the dialog and clears the show-statement flag; after that, the start
		// layout goes away and the book tab binds its five entries.
		d.findViewById(R.id.commondialog_ok).performClick();
		assertFalse(d.isShowing());
		assertFalse(PrefUtil.get_IS_SHOW_YINSI_SHENGMING(app()));
		waitFor(() -> a.findViewById(R.id.base_start_layout).getVisibility() == View.GONE);
		idle();
		assertEquals("历史教科书", text(a, R.id.topbar_text));
		ListView books = a.findViewById(R.id.main_grid_view_new);
		assertEquals(5, books.getAdapter().getCount());
		assertEquals("必修上", text(books.getChildAt(0), R.id.item_group_main_tv));
		assertEquals("中外历史纲要上", text(books.getChildAt(0), R.id.item_group_main_tv_small));
		// The version check (versionCode must be 20, the build says 19) closes the home screen.
		assertTrue(a.isFinishing());

		// The tab checks run after isFinishing is already true. Each switch must change the
		// top-bar title and the text under lay_contant.
		View content = a.findViewById(R.id.lay_contant);
		tab(a, R.id.main_group_bottombar_layout02);
		assertEquals("高考历史辅导", text(a, R.id.topbar_text));
		assertTrue(hasText(content, "中国古代史"));
		tab(a, R.id.main_group_bottombar_layout03);
		assertEquals("政治 · 地理", text(a, R.id.topbar_text));
		assertTrue(hasText(content, "经济生活"));
		tab(a, R.id.main_group_bottombar_layout04);
		assertEquals("我的", text(a, R.id.topbar_text));
		assertEquals(View.VISIBLE, a.findViewById(R.id.more_not_login_layout).getVisibility());

		// The back key on the home screen must open the exit confirmation dialog with the quit
		// question.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("确定要退出吗？", text(exit.getWindow().getDecorView(), R.id.commondialog_tipmsg));
	}

	@Test
	public void leavingTheBookTabStopsItsSearchHintTimer() {
		HomeGroupActivity a = startHome();
		// Timer threads alive before the switches. After leaving the book tab, returning and
		// leaving again, the count must settle at one less than this.
		int running = timers();
		tab(a, R.id.main_group_bottombar_layout02);
		tab(a, R.id.main_group_bottombar_layout01);
		tab(a, R.id.main_group_bottombar_layout02);
		waitFor(() -> timers() == running - 1);
	}

	/** Live threads of java.util.Timer, which only the search hint's switcher starts. */
	private static int timers() {
		// Counts by thread name, since java.util.Timer names its threads Timer-N by default.
		return (int) Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}
}
