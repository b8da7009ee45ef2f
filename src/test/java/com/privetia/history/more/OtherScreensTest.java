/*
 * Checks the screens reached from 我的 and the home screen, the privacy pages, the learning-app
 * dialog, sharing, night mode, the exit dialog and the move of old storage into the app's own
 * folder. Unlike the account tests, it keeps its own AppServer, made fresh by reset() before each
 * test and stopped afterwards. Most tests start the home screen through startHome and then read
 * the intent an activity fires with the shadow's getNextStartedActivity. Where a test follows that
 * intent, it builds the target activity with the same intent so that its extras arrive. Dialog
 * texts are read from the latest dialog's window so that the lookup stays inside that dialog.
 */
package com.privetia.history.more;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;

import appserver.AppServer;

/** The screens reached from 我的 and the home screen, the privacy pages and the storage move. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
	private static final String USER = "13800000001";
	private AppServer server;

	@Before
	public void setUp() {
		server = reset();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens 我的 on a started home screen, taps the row and starts the screen it asks for. */
	private static <T extends Activity> T fromMore(int row, Class<T> screen) {
		HomeGroupActivity a = startHome();
		tab(a, R.id.main_group_bottombar_layout04);
		a.findViewById(row).performClick();
		// The intent is read from the activity's own shadow, not the application's, so fromMore
		// does not depend on AccountTestBase.
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void aboutUs() {
		AboutUsActivity about = fromMore(R.id.more_aboutus, AboutUsActivity.class);
		assertEquals("关于我们", text(about, R.id.topbar_text));
		int year = Calendar.getInstance().get(Calendar.YEAR);
		assertEquals("Copyright © " + year + " 版权所有", text(about, R.id.about_us_tv04));
		about.findViewById(R.id.yinsi_tv).performClick();
		// The privacy link passes the page's name as an extra, and the agreement link passes the
		// raw resource id of its bundled copy.
		assertEquals("隐私政策", next(about).getStringExtra(Constant.EXTRA_UNIT_NAME));
		about.findViewById(R.id.yonghu_xieyi_tv).performClick();
		assertEquals(R.raw.yonghu_xieyi, next(about).getIntExtra(Constant.EXTRA_EXPLAIN_RAW_ID, 0));
		about.findViewById(R.id.yinsi_tv_feedback).performClick();
		assertEquals(about.getString(R.string.yinsi_feedback),
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.commondialog_tipmsg));
		about.findViewById(R.id.beian_tv).performClick();
		Intent web = next(about);
		// The filing link leaves the app with a VIEW intent to a web address.
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://beian.miit.gov.cn", web.getDataString());
		about.findViewById(R.id.about_us_lianxi_qq).performClick();
		// The contact row leads to the FAQ screen.
		assertEquals(ChangjianQuestionActivity.class.getName(), next(about).getComponent().getClassName());
	}

	@Test
	public void faqShowsSupportWechatAndContactDialog() {
		ChangjianQuestionActivity faq = fromMore(R.id.more_feedback, ChangjianQuestionActivity.class);
		assertEquals("常见问题", text(faq, R.id.topbar_text));
		assertEquals("客服微信：sampletest2015", text(faq, R.id.about_us_lianxi_qq_number));
		faq.findViewById(R.id.about_us_lianxi_qq).performClick();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(faq.getString(R.string.advice_dialog_tip01), text(dialog, R.id.commondialog_tipmsg));
		assertEquals("sampletest2015", text(dialog, R.id.weixin_tv));
	}

	@Test
	public void privacyPageFallsBackToTheAppsOwnCopy() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		about.findViewById(R.id.yonghu_xieyi_tv).performClick();
		// The page is built with the intent the About screen fired, so it opens as the user
		// agreement.
		YinsishengmingActivity page = Robolectric.buildActivity(YinsishengmingActivity.class, next(about))
				.setup().get();
		assertEquals("用户协议", text(page, R.id.topbar_text));
		WebView web = page.findViewById(R.id.web_view);
		assertEquals("http://docs.example/policy/user_agreement.html", shadowOf(web).getLastLoadedUrl());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// -2 is WebViewClient's host-lookup error; on it the page closes its loading dialog and
		// loads its bundled agreement HTML through loadDataWithBaseURL instead.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
		assertFalse(loading.isShowing());
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("用户协议"));
	}

	@Test
	public void ketangbangDialogOpensAppDetail() throws Exception {
		// Logged in with 5 points in prefs, and the same user with 5 points on the server.
		PrefUtil.saveUsername(app(), USER);
		PrefUtil.savePoints(app(), 5);
		PrefUtil.save_CREATE_TIMES(app(), 1);
		server.addUser(USER, "md5", 5);
		HomeGroupActivity a = startHome();
		assertEquals(View.VISIBLE, a.findViewById(R.id.topbar_right_iv).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.topbar_ketangbang_new_iv).getVisibility());
		a.findViewById(R.id.topbar_right_iv).performClick();
		// The new-item flag is cleared as soon as the top-bar icon is clicked.
		assertFalse(PrefUtil.get_IS_SHOW_NEW_KETANGBANG(app()));
		idle();
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ketangbang_gridview);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("学音标", text(grid.getChildAt(0), R.id.item_ketangbang_tv));
		// Clicking the first of the 4 items starts the detail screen, whose url extra ends in that
		// item's package path.
		grid.getChildAt(0).performClick();
		Intent detail = next(a);
		assertTrue(detail.getStringExtra("url").endsWith("/upload/privetia_yinbiao.apk"));
		KetangbangDetailActivity d = Robolectric.buildActivity(KetangbangDetailActivity.class, detail).setup().get();
		assertEquals("学习更多", text(d, R.id.topbar_text));
		assertEquals("学音标", text(d, R.id.ketangbang_detail_name));
		// The detail texts come from resource arrays at the clicked item's index, here 0.
		String[] words = d.getResources().getStringArray(R.array.ketangbang_single_word_array);
		assertEquals(words[0], text(d, R.id.ketangbang_detail_singleword));
		String[] sizes = d.getResources().getStringArray(R.array.ketangbang_filesize_array);
		assertEquals("下载安装（" + sizes[0] + ")", text(d, R.id.ketangbang_detail_download));

		// The app's fixed address: the proxy setting brings it to the stand-in, which serves target/.
		byte[] apk = new byte[4096];
		File served = new File("target/upload/privetia_yinbiao.apk");
		served.getParentFile().mkdirs();
		Files.write(served.toPath(), apk);
		d.findViewById(R.id.ketangbang_detail_download).performClick();
		// The download first asks for confirmation, which is accepted here.
		ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_ok).performClick();
		// Downloaded, it asks for the installer (VersionCheckTest follows the same install on).
		waitFor(() -> hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				d.getString(R.string.install_ask_tip_tuijian)));
		// The file is stored in the package store as the day of the month, an underscore and the
		// storeFileName extra (7_ and the name on the 7th), and its bytes must equal the served
		// ones.
		String stored = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "_" + detail.getStringExtra("storeFileName");
		assertArrayEquals(apk, Files.readAllBytes(new File(CommonUtil.getPackageStorePath(d), stored).toPath()));
	}

	@Test
	public void shareHandsThumbnailToWechatSdk() throws Exception {
		// WeChat installed, signed as the SDK checks.
		Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
		sig.setAccessible(true);
		PackageInfo wx = new PackageInfo();
		wx.packageName = "com.tencent.mm";
		wx.applicationInfo = new ApplicationInfo();
		wx.applicationInfo.packageName = wx.packageName;
		wx.signatures = new Signature[] { new Signature((String) sig.get(null)) };
		// Installing it through the shadow package manager makes WeChat look present to the SDK.
		shadowOf(app().getPackageManager()).installPackage(wx);

		HomeGroupActivity a = startHome();
		tab(a, R.id.main_group_bottombar_layout04);
		a.findViewById(R.id.more_share_weixin).performClick();
		// The share reaches WeChat as an intent addressed to its package.
		Intent sent = next(a);
		assertNotNull(sent);
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		byte[] thumb = sent.getByteArrayExtra("_wxobject_thumbdata");
		// The thumbnail must be more than 8 bytes and at most 32 × 1024 = 32768, and it starts
		// with the PNG signature bytes 0x89 and 'P'.
		assertTrue(thumb.length > 8 && thumb.length <= 32 * 1024);
		assertEquals((byte) 0x89, thumb[0]);
		assertEquals('P', thumb[1]);
		assertEquals("高中历史课堂", sent.getStringExtra("_wxobject_title"));
		// Scene 0 is the one the share sends.
		assertEquals(0, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
	}

	@Test
	public void nightModePopupDarkensHome() {
		HomeGroupActivity a = startHome();
		tab(a, R.id.main_group_bottombar_layout04);
		assertEquals("关闭", text(a, R.id.more_style_tv_value));
		a.findViewById(R.id.more_style_layout).performClick();
		// The popup is taken from the application shadow, and idle() then lets the list lay out
		// its rows.
		PopupWindow pw = shadowOf(app()).getLatestPopupWindow();
		idle();
		ListView lv = pw.getContentView().findViewById(R.id.popup_night_choose_lv);
		assertEquals(3, lv.getAdapter().getCount());
		assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.popup_night_select01).getVisibility());
		assertEquals("开启", text(lv.getChildAt(1), R.id.popup_night_item_tv));
		// Choosing item 1 closes the popup, stores 1 as the night setting, relabels the row and
		// darkens the overlay, the top bar and the status bar.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		assertFalse(pw.isShowing());
		assertEquals(1, PrefUtil.get_NIGHT_THREE(app()));
		assertEquals("开启", text(a, R.id.more_style_tv_value));
		int dark = a.getColor(R.color.dark_topbar_color);
		assertEquals(View.VISIBLE, a.findViewById(R.id.base_iv_night).getVisibility());
		assertEquals(dark, ((ColorDrawable) a.findViewById(R.id.topbar_layout).getBackground()).getColor());
		assertEquals(dark, a.getWindow().getStatusBarColor());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void exitDialogWithReviewPromptOncePerTwentyDays() {
		PrefUtil.save_IS_SHOW_YINSI_SHENGMING(app(), false);
		PrefUtil.savePoints(app(), 5);
		// The last exit prompt is set far in the past so that the review prompt is due.
		PrefUtil.save_CLICK_EXIT_DIALOG_MONTH(app(), -1000);
		// Still on the start screen, before the home screen closes itself.
		HomeGroupActivity a = Robolectric.buildActivity(HomeGroupActivity.class).setup().get();
		// Back is pressed while the start screen still shows, before the home screen closes it.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, d.findViewById(R.id.commondialog_top_title).getVisibility());
		assertEquals("直接退出", text(d.getWindow().getDecorView(), R.id.commondialog_ok));
		// Clicking the review link opens the store page for the app's package and clears the
		// feedback flag.
		clickLink(d.findViewById(R.id.commondialog_tipmsg), "五星好评");
		assertEquals("market://details?id=com.privetia.history", next(a).getDataString());
		assertFalse(PrefUtil.get_IS_CLICK_FEEDBACK_DIALOG(app()));

		// Shown today: even with the flag back on, the next exit dialog is the plain one.
		PrefUtil.save_IS_CLICK_FEEDBACK_DIALOG(app(), true);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d = ShadowDialog.getLatestDialog();
		// The plain dialog has no title, and the activity only finishes once its OK button is
		// clicked.
		assertEquals(View.GONE, d.findViewById(R.id.commondialog_top_title).getVisibility());
		assertFalse(a.isFinishing());
		d.findViewById(R.id.commondialog_ok).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void oldStorageIsMovedIntoTheAppFolder() throws Exception {
		// Old data is laid out in the external root folder, and ROOT_PATH points there so that the
		// start moves it.
		File old = new File(Environment.getExternalStorageDirectory(), Constant.FILE_ROOT_DIR);
		new File(old, "record").mkdirs();
		Files.write(new File(old, "record/r0").toPath(), "rec".getBytes());
		new File(Environment.getExternalStorageDirectory(), "qqloliyu").mkdirs();
		Files.write(new File(old, "a0_0").toPath(), "book".getBytes());
		Files.write(new File(old, "e_v0_0").toPath(), "video".getBytes());
		PrefUtil.save_ROOT_PATH(app(), old.getPath());
		HomeGroupActivity a = startHome();
		// The migration dialog has shown and been closed by the time startHome returns.
		assertEquals("新版课件加载中，请稍候...\n（不消耗流量，请勿中途退出）",
				text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.download_tip));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		String pkg = CommonUtil.getPackageStorePath(a);
		assertEquals(pkg, PrefUtil.get_ROOT_PATH(app()));
		// Example: a0_0 is copied and stays in the old folder, e_v0_0 is moved and is gone from
		// it, and record/r0 comes across with its subfolder.
		assertEquals("book", new String(Files.readAllBytes(new File(pkg, "a0_0").toPath())));
		assertTrue(new File(pkg, "e_v0_0").exists());
		assertFalse(new File(old, "e_v0_0").exists());
		assertTrue(new File(old, "a0_0").exists());
		assertTrue(new File(pkg, "record/r0").exists());
	}

	@Test
	public void missingOldStorageStillStarts() {
		// With ROOT_PATH naming a folder that does not exist, the start goes on as usual and
		// leaves ROOT_PATH unchanged.
		String gone = new File(Environment.getExternalStorageDirectory(), Constant.FILE_ROOT_DIR + "_gone").getPath();
		PrefUtil.save_ROOT_PATH(app(), gone);
		HomeGroupActivity a = startHome();
		assertEquals("历史教科书", text(a, R.id.topbar_text));
		assertEquals(gone, PrefUtil.get_ROOT_PATH(app()));
	}
}
