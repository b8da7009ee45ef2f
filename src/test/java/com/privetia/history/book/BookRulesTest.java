/*
 * Checks pricing, charging and resume rules on the unit list and player settings that must survive
 * odd stored values, each test on top of BookTestSupport's per-test server, preferences and
 * content folder. Book intents come from clicks on the home tab views, audio is either served or
 * placed on the device as sparse files of the sizes those intents list, and charges are read back
 * from the points preference and the bought-units table.
 */
package com.privetia.history.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privetia.history.GroupExamView;
import com.privetia.history.R;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Prices, charging, resuming and player settings that must hold. */
public class BookRulesTest extends BookTestSupport {

	@Test
	public void firstThreeUnitsAreFreeWithoutLogin() throws Exception {
		// No login here: unit 2 is expected to download with no pay screen started, while unit 3
		// leads to WXPayEntryActivity.
		Intent in = examPoint();
		int size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY)[2];
		served("/term_point0/unit2.mp3", size);
		UnitBookActivity a = open(in);
		assertEquals("免费", text(row(a, 2), R.id.item_unit_textview_price));
		// text() gives null for a hidden label, so this asserts that row 3 shows no price at all.
		assertNull(text(row(a, 3), R.id.item_unit_textview_price));
		click(row(a, 2));
		dialogOk();
		UnitBookActivityTest.waitToast("下载成功");
		assertEquals(size, new File(pointFile(2)).length());
		assertNull(shadowOf(a).getNextStartedActivity());

		click(row(a, 3));
		dialogOk();
		assertEquals(WXPayEntryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newestReviewCostsTwenty() {
		login(5);
		// Item 200 of the exam group under "最新复习"; with only 5 points the 20-point price must
		// reach the pay screen's tip value too.
		UnitBookActivity a = open(bookIntent(h -> new GroupExamView(h).clickItem(200, 0, "最新复习")));
		assertEquals("20学币", text(row(a, 3), R.id.item_unit_textview_price));
		click(row(a, 3));
		dialogOk();
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(app.getString(R.string.points_top_tip_exam_fuxi), pay.getStringExtra(Constant.EXTRA_POINTS_TIP));
		assertEquals("20", pay.getStringExtra(Constant.EXTRA_POINTS_TIP_VALUE));
	}

	@Test
	public void boughtFreeUnitDownloadedAgainCostsNothing() throws Exception {
		login(50);
		// Unit 1 of termAdd 400 is already recorded as bought, so downloading it must leave the 50
		// points untouched.
		buy(400, 1);
		Intent in = examPoint();
		served("/term_point0/unit1.mp3", in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY)[1]);
		UnitBookActivity a = open(in);
		click(row(a, 1));
		dialogOk();
		UnitBookActivityTest.waitToast("下载成功");
		assertEquals(50, PrefUtil.getPoints(app));
	}

	@Test
	public void fileMissingOnServerIsNotTakenAsDownloadedOnResume() throws Exception {
		login(50);
		// A 1000-byte local file with nothing served for unit 3: the wait ends on a toast or a
		// dialog, and only the interruption dialog, no purchase record and 50 points may follow.
		sized(new File(pointFile(3)), 1000);
		UnitBookActivity a = open(examPoint());
		click(row(a, 3));
		dialogOk();
		waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()) || dialog() != null);
		assertTrue(dialogText().contains("部分文件下载中断"));
		assertFalse(bought(400, 3));
		assertEquals(50, PrefUtil.getPoints(app));
	}

	@Test
	public void singleFileUnitKeepsItsOwnPlayStyle() throws Exception {
		PrefUtil.save_PLAY_STYLE_POINT(app, 1);
		PrefUtil.save_PLAY_STYLE(app, 0);
		openUnit(examPoint(), 0, pointFile(0));
		assertTrue(player().isLooping());
	}

	@Test
	public void refusedSpeedFallsBackToNormal() throws Exception {
		PrefUtil.save_PLAY_SPEED_WORD(app, 3);
		PlayerBooksJiangjieActivity p = openUnit(examPoint(), 0, pointFile(0));
		// Message 101 reaches the player's handler before the replay; the stored speed 3 must then
		// fall back to 1.0 and "原速".
		p.myHandler.sendEmptyMessage(101);
		p.myHandler.sendEmptyMessage(Constant.MSG_REPLAY);
		idle();
		assertEquals(1.0f, PrefUtil.get_PLAY_SPEED_WORD(app), 0);
		assertEquals("原速", ((android.widget.TextView) p.findViewById(R.id.play_seekbar_speed_tv)).getText().toString());
		assertTrue(player().isPlaying());
	}
}
