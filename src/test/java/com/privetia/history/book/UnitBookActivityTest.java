/*
 * Exercises UnitBookActivity's list through BookTestSupport: what rows show for free, priced,
 * bought and downloaded units, the pay screen when points fall short, downloads from the local
 * server that charge both the preference balance and the server, continuing after an interruption,
 * and download all, re-download by long click and delete all. A file missing on the server ends in
 * the interruption dialog, so each test serves exactly the files a step must succeed on.
 */
package com.privetia.history.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.privetia.history.R;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The unit list of a book: prices, buying, downloading, download all, re-download, delete. */
public class UnitBookActivityTest extends BookTestSupport {

	static void waitToast(String text) {
		// Checks only the latest toast, so an earlier identical toast would end the wait at once;
		// ShadowToast.reset guards the second wait in downloadAll.
		waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void listShowsNamesSizesPricesAndState() throws Exception {
		login(100);
		Intent in = bbb();
		int[] size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY);
		// Unit 4 complete on the device and marked last clicked; unit 5 recorded as bought.
		sized(new File(Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB + "a0_4"), size[4]);
		PrefUtil.saveUnitLastClickIndex(app, 4000, 4);
		buy(4000, 5);
		UnitBookActivity a = open(in);

		View r0 = row(a, 0);
		String name = app.getResources().getStringArray(R.array.unitNameArray_bubianban01)[0];
		// The array entry must equal the four labels joined by a space, "_" and a space.
		assertEquals(name, text(r0, R.id.item_unit_textview_unit_index) + " " + text(r0, R.id.item_unit_textview_unitname)
				+ "_" + text(r0, R.id.item_unit_textview_bookindex) + " " + text(r0, R.id.item_unit_textview));
		assertEquals(a.formatFileSize(size[0]), text(r0, R.id.item_unit_size));
		assertEquals("免费", text(r0, R.id.item_unit_textview_price));
		assertEquals("10学币", text(row(a, 3), R.id.item_unit_textview_price));
		assertEquals(View.GONE, row(a, 3).findViewById(R.id.item_right).getVisibility());
		assertTrue(titleWidth(a, 3) > 0);
		// A bought unit shows "免费" even though it lies past the free units.
		assertEquals("免费", text(row(a, 5), R.id.item_unit_textview_price));

		View r4 = row(a, 4);
		// Downloaded unit 4 hides size and price, shows its right marker and a normal_blue_color
		// title.
		assertNull(text(r4, R.id.item_unit_size));
		assertNull(text(r4, R.id.item_unit_textview_price));
		assertEquals(View.VISIBLE, r4.findViewById(R.id.item_right).getVisibility());
		assertEquals(color(R.color.normal_blue_color), ((TextView) r4.findViewById(R.id.item_unit_textview)).getCurrentTextColor());
	}

	@Test
	public void buyingOneUnitNeedsPointsThenDownloadsAndCharges() throws Exception {
		// 5 points against the price of 10: OK must open the pay screen with tip value "10" and
		// leave no file.
		login(5);
		Intent in = examPoint();
		int[] size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY);
		served("/term_point0/unit3.mp3", size[3]);
		UnitBookActivity a = open(in);
		assertTrue(titleWidth(a, 3) > 0);
		click(row(a, 3));
		assertTrue(dialogText().contains(a.formatFileSize(size[3])));
		dialogOk();
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(app.getString(R.string.points_top_tip_book), pay.getStringExtra(Constant.EXTRA_POINTS_TIP));
		assertEquals("10", pay.getStringExtra(Constant.EXTRA_POINTS_TIP_VALUE));
		assertFalse(new File(pointFile(3)).exists());

		// login(25) resets both sides; the download charges 10, so 25 - 10 = 15 locally and, once
		// its update arrives, on the server.
		login(25);
		click(row(a, 3));
		dialogOk();
		waitToast("下载成功");
		assertEquals(size[3], new File(pointFile(3)).length());
		assertEquals(15, PrefUtil.getPoints(app));
		waitUntil(() -> server.points(USER) == 15);
		assertTrue(bought(400, 3));
		assertEquals(View.VISIBLE, row(a, 3).findViewById(R.id.item_right).getVisibility());
	}

	@Test
	public void failedDownloadOffersToContinue() throws Exception {
		Intent in = examPoint();
		// Nothing served at first, so the first try fails into the "继续下载" dialog; serving the file
		// and pressing OK then completes.
		int size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY)[0];
		UnitBookActivity a = open(in);
		click(row(a, 0));
		dialogOk();
		waitUntil(() -> dialog() != null && dialogText().contains("部分文件下载中断"));
		assertEquals("继续下载", ((TextView) dialog().findViewById(R.id.commondialog_ok)).getText().toString());

		served("/term_point0/unit0.mp3", size);
		dialogOk();
		waitToast("下载成功");
		assertEquals(size, new File(pointFile(0)).length());
	}

	/** A unit cut off at its last file: 继续下载 keeps the files already whole and fetches the rest. */
	@Test
	public void continuedUnitKeepsItsWholeFiles() throws Exception {
		login(100);
		Intent in = history();
		int size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY)[0];
		// Files a, b and c are served at size/4 each and d is missing; d later gets the rest, e.g.
		// size 1003 gives 250 each and 253 for d.
		for (String f : new String[] { "a", "b", "c" }) served("/term0/history_unitbook_" + f + "0.mp3", size / 4);
		UnitBookActivity a = open(in);
		click(row(a, 0));
		dialogOk();
		waitUntil(() -> dialog() != null && dialogText().contains("部分文件下载中断"));

		served("/term0/history_unitbook_d0.mp3", size - 3 * (size / 4));
		dialogOk();
		waitToast("下载成功");
		// The a-file kept from the first attempt must remain at its size/4 length.
		assertEquals(size / 4, new File(Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB + "a0_0").length());
		assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.item_right).getVisibility());
	}

	@Test
	public void downloadAllThenRedownloadAndDeleteAll() throws Exception {
		login(100);
		Intent in = examPoint();
		int[] size = in.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY);
		// Sum of all unit sizes, which the confirmation dialog must show formatted; the quoted 20
		// points take 100 to 80.
		int total = 0;
		for (int u = 0; u < size.length; u++) {
			served("/term_point0/unit" + u + ".mp3", size[u]);
			total += size[u];
		}
		UnitBookActivity a = open(in);
		View all = a.findViewById(R.id.unit_download_all);
		all.performClick();
		idle();
		assertTrue(dialogText().contains(a.formatFileSize(total)));
		assertTrue(dialogText().contains("下载共需花费 20 学币"));
		dialogOk();
		waitToast("下载成功");
		for (int u = 0; u < size.length; u++) assertEquals(size[u], new File(pointFile(u)).length());
		assertEquals(View.GONE, all.getVisibility());
		assertEquals(80, PrefUtil.getPoints(app));
		waitUntil(() -> server.points(USER) == 80);

		ShadowToast.reset();
		// A long click on a downloaded row offers re-download, which must not charge again, so
		// points stay at 80.
		row(a, 3).performLongClick();
		idle();
		assertTrue(dialogText().contains("重新下载"));
		dialogOk();
		waitToast("下载成功");
		assertEquals(size[3], new File(pointFile(3)).length());
		assertEquals(80, PrefUtil.getPoints(app));

		// Deleting takes two OKs, the second on "确定删除吗？"; afterwards every file is gone, unit 3
		// reads "免费" again and download all reappears.
		a.findViewById(R.id.topbar_right_iv).performClick();
		idle();
		dialogOk();
		assertEquals("确定删除吗？", dialogText());
		dialogOk();
		waitToast("删除成功");
		for (int u = 0; u < size.length; u++) assertFalse(new File(pointFile(u)).exists());
		assertEquals("免费", text(row(a, 3), R.id.item_unit_textview_price));
		assertEquals(View.VISIBLE, all.getVisibility());
	}
}
