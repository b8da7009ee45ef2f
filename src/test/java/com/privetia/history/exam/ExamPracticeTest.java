/*
 * Checks the practice and exam screens under Robolectric by starting a screen, tapping a cell or
 * row, and then building the screen named by the captured intent with next(), so each step runs
 * with the same extras the app passes. The exam grid screen gives list screens their term values,
 * name arrays and raw ids. Those lists open tabbed explanation pages built from raw text files, or
 * practice cards whose right answers the tests read straight from the copied practice database.
 * Preferences are reset before each test, and loading done off the main thread is awaited with
 * waitUntil.
 */
package com.privetia.history.exam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privetia.history.GroupMainView;
import com.privetia.history.R;
import com.privetia.history.book.SecondXitiActivity;
import com.privetia.history.book.UnitBookActivity;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.explain.ExplainTabActivity;
import com.privetia.history.practice.DataPracticeHelper;
import com.privetia.history.practice.Practice;
import com.privetia.history.practice.PracticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** 模拟与真题, the explanation and paper lists, explanations and practice questions. */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The order here fixes the grid index 0 to 3 that cell and tap take.
	 */
	private static final int[] GRIDS = { R.id.group_exam_gridview01, R.id.group_exam_gridview02,
			R.id.group_exam_gridview03, R.id.group_exam_gridview04 };

	@Before
	public void freshPrefs() {
		// Drops cached preferences so settings such as night mode do not leak from an earlier
		// test.
		PrefUtil.preferences = null;
	}

	/**
	 * Allows 30 s of wall-clock time; each pass runs all due main-looper tasks and then sleeps 10
	 * ms so background loading can progress.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Starts the screen that from last started, as the app does. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Consumes the captured intent; a wrong target fails the assert, and no intent at all
		// fails with a NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	static View cell(Activity a, int grid, int pos) {
		return ((GridView) a.findViewById(GRIDS[grid])).getChildAt(pos);
	}

	/**
	 * Peeking leaves the intent in place, so several taps can be checked in a row.
	 */
	static Bundle tap(Activity a, int grid, int pos) {
		cell(a, grid, pos).performClick();
		return shadowOf(a).peekNextStartedActivity().getExtras();
	}

	private void assertList(Bundle b, int termAddValue, int array, int firstRaw) {
		assertEquals(termAddValue, b.getInt("termAddValue"));
		assertArrayEquals(app.getResources().getStringArray(array), b.getStringArray(Constant.EXTRA_UNIT_NAME_ARRAY));
		assertEquals(firstRaw, b.getInt(Constant.EXTRA_WORD_TXT_FIRST_RAW_ID));
	}

	private int color(int id) {
		return app.getResources().getColor(id);
	}

	@Test
	public void examScreenOpensEachListAndKeepsTheLastCellMarked() {
		ActivityController<SecondXitiActivity> c = Robolectric.buildActivity(SecondXitiActivity.class).setup();
		SecondXitiActivity a = c.get();
		assertEquals("真题练习", text(a.findViewById(R.id.topbar_text)));
		// Expected cell counts of the four grids in GRIDS order.
		int[] sizes = { 6, 4, 5, 4 };
		for (int g = 0; g < 4; g++) {
			assertEquals(sizes[g], ((GridView) a.findViewById(GRIDS[g])).getChildCount());
		}
		assertEquals("模拟 3", text(cell(a, 0, 2).findViewById(R.id.item_textview)));

		assertList(tap(a, 0, 2), 600, R.array.unitNameArray_practice_moni03, 0);
		// A second tap on the same cell reads its term index: the third cell of grid 0 gives 2.
		assertEquals(2, tap(a, 0, 2).getInt(Constant.EXTRA_TERM_INDEX));
		assertList(tap(a, 1, 1), 100, R.array.unitNameArray_practice_exam02, 0);
		assertList(tap(a, 2, 0), 800, R.array.unitNameArray_exam_other01, R.raw.exam_cailiaoti_explain00_00);
		assertList(tap(a, 2, 2), 2000, R.array.unitNameArray_exam_cailiaoti_moni02, R.raw.exam_cailiaoti_moni01_00);
		assertList(tap(a, 3, 3), 2200, R.array.unitNameArray_exam_cailiaoti_zhenti04, R.raw.exam_cailiaoti_zhenti03_00);
		assertEquals("2018 年", shadowOf(a).getNextStartedActivity().getStringExtra(Constant.EXTRA_TERM_NAME));

		// Pause and resume let the screen recolor the cells: only the last tapped cell, grid 3
		// cell 3, is blue.
		c.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		TextView last = cell(a, 3, 3).findViewById(R.id.item_textview);
		assertEquals(color(R.color.common_blue_color), last.getCurrentTextColor());
		assertEquals(color(R.color.common_txt_color),
				((TextView) cell(a, 0, 2).findViewById(R.id.item_textview)).getCurrentTextColor());

		c.pause().stop().destroy();
		// A newly built screen still marks the same cell, so the mark outlives the activity.
		a = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		assertEquals(color(R.color.common_blue_color),
				((TextView) cell(a, 3, 3).findViewById(R.id.item_textview)).getCurrentTextColor());
	}

	/** A finger held on a cell asks to delete its audio files and opens nothing on release. */
	@Test
	public void longPressOnCellOnlyAsksToDelete() {
		SecondXitiActivity a = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		View c = cell(a, 0, 1);
		long t = SystemClock.uptimeMillis();
		// Down, then fake time past the long-press timeout so the long press fires, then up at the
		// same spot; the up must not count as a tap.
		c.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
		c.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_tipmsg)).contains("听力文件"));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/**
	 * Reads a raw resource as UTF-8 and trims each line.
	 */
	private static List<String> lines(int raw) throws Exception {
		BufferedReader r = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getResources().openRawResource(raw), "utf-8"));
		List<String> out = new ArrayList<>();
		for (String l; (l = r.readLine()) != null;) {
			out.add(l.trim());
		}
		return out;
	}

	/**
	 * The page's WebView is the pager child at that index; its HTML is the data last passed to
	 * loadDataWithBaseURL.
	 */
	private String html(ViewPager pager, int page) {
		return shadowOf((WebView) pager.getChildAt(page)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Template text up to the first "12px"; a template without it makes substring throw.
	 */
	private String templateHead(int raw) {
		String t = CommonUtil.loadTextNormal(app, raw);
		return t.substring(0, t.indexOf("12px"));
	}

	@Test
	public void explanationListOpensTabbedPagesThatFollowTapsAndSwipes() throws Exception {
		SecondXitiActivity sx = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		cell(sx, 2, 1).performClick();
		ExplainUnitActivity list = next(sx, ExplainUnitActivity.class);
		String[] names = app.getResources().getStringArray(R.array.unitNameArray_exam_cailiaoti_moni01);
		ListView lv = list.findViewById(R.id.unit_listview);
		// One row more than the names, the footer.
		assertEquals(names.length + 1, lv.getCount());
		assertEquals(names[1], text(lv.getChildAt(1).findViewById(R.id.item_unit_textview)));
		lv.getChildAt(1).findViewById(R.id.item_unit_line_layout).performClick();
		Intent open = shadowOf(list).peekNextStartedActivity();
		// Row 1 opens the raw file ending in _01.
		assertEquals(R.raw.exam_cailiaoti_moni00_01, open.getIntExtra(Constant.EXTRA_EXPLAIN_RAW_ID, 0));

		ExplainTabActivity tabs = next(list, ExplainTabActivity.class);
		ViewPager pager = tabs.findViewById(R.id.play_viewpager);
		// The adapter is set after loading off the main thread, so the test waits for it.
		waitUntil(() -> pager.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(names[1], text(tabs.findViewById(R.id.topbar_text)));
		List<String> file = lines(R.raw.exam_cailiaoti_moni00_01);
		// The file's first line lists the tab names separated by "_".
		String[] tabNames = file.get(0).split("_");
		ViewGroup bar = tabs.findViewById(R.id.explain_tab_topmenu_layout);
		assertEquals(tabNames.length, bar.getChildCount());
		assertEquals(tabNames[1], text(bar.getChildAt(1).findViewById(R.id.item_tab_child_tv)));
		assertEquals(tabNames.length, pager.getAdapter().getCount());
		String page0 = html(pager, 0);
		// Content lines are shown with 16px replaced by the saved text size plus 2.
		int size = PrefUtil.get_PLAY_TEXT_SIZE(app) + 2;
		assertTrue(page0.startsWith(templateHead(R.raw.template_day)));
		assertTrue(page0.contains(file.get(1).replace("16px", size + "px")));
		// The second page holds the line after the "*" line.
		assertTrue(html(pager, 1).contains(file.get(file.indexOf("*") + 1).replace("16px", size + "px")));

		// A tab tap moves the pager, and a page change moves the underline; both directions are
		// checked.
		bar.getChildAt(1).findViewById(R.id.item_tab_child_tv).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, bar.getChildAt(1).findViewById(R.id.item_tab_child_bottomline).getVisibility());
		assertEquals(View.GONE, bar.getChildAt(0).findViewById(R.id.item_tab_child_bottomline).getVisibility());
		pager.setCurrentItem(0, true);
		assertEquals(View.VISIBLE, bar.getChildAt(0).findViewById(R.id.item_tab_child_bottomline).getVisibility());
		assertEquals(View.GONE, bar.getChildAt(1).findViewById(R.id.item_tab_child_bottomline).getVisibility());

		// Night mode is set first, then a new screen is built from the same intent, so its pages
		// use the night template.
		PrefUtil.save_NIGHT_THREE(app, 1);
		ExplainTabActivity night = Robolectric.buildActivity(ExplainTabActivity.class, open).setup().get();
		ViewPager nightPager = night.findViewById(R.id.play_viewpager);
		waitUntil(() -> nightPager.getAdapter() != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(html(nightPager, 0).startsWith(templateHead(R.raw.template_night)));
	}

	/**
	 * Reads the answer column in _id order from the practice database under the package store
	 * path; each value is a 0-based option index, e.g. 2 means "C".
	 */
	private static int[] answers(int term, int unit) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(CommonUtil.getPackageStorePath(
				RuntimeEnvironment.getApplication()) + "/history2_3_02.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select answer from practice where term=? and unit=? order by _id",
				new String[] { "" + term, "" + unit });
		int[] out = new int[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			out[i] = c.getInt(0);
		}
		c.close();
		db.close();
		return out;
	}

	private static RadioButton option(ViewGroup card, int i) {
		int[] ids = { R.id.item_practice_rb01, R.id.item_practice_rb02, R.id.item_practice_rb03, R.id.item_practice_rb04 };
		return card.findViewById(ids[i]);
	}

	/**
	 * Cards are added after loading, so this waits until at least one exists.
	 */
	private static ViewGroup waitForCards(PracticeActivity p) throws InterruptedException {
		ViewGroup cards = p.findViewById(R.id.activity_practice_content_layout);
		waitUntil(() -> cards.getChildCount() > 0);
		return cards;
	}

	@Test
	public void paperListOpensPracticeThatMarksTheAnswer() throws Exception {
		DataBaseFactory.initPractice(app);
		SecondXitiActivity sx = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		cell(sx, 1, 0).performClick();
		PracticeUnitActivity papers = next(sx, PracticeUnitActivity.class);
		assertEquals("2015 年", text(papers.findViewById(R.id.topbar_text)));
		ListView lv = papers.findViewById(R.id.unit_listview);
		assertEquals(app.getResources().getStringArray(R.array.unitNameArray_practice_exam01).length, lv.getCount());
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		PracticeActivity p = next(papers, PracticeActivity.class);
		ViewGroup cards = waitForCards(p);

		// Row 1 of the first paper list is term 100, unit 1.
		int[] answers = answers(100, 1);
		assertEquals("题目精练（共" + answers.length + "题）", text(p.findViewById(R.id.topbar_text)));
		assertEquals(answers.length, cards.getChildCount());
		// The operating tip shows on opening; answering clears its flag, as the last assert
		// checks.
		assertEquals(app.getString(R.string.practice_operate_tip),
				text(ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_tipmsg)));
		ViewGroup card = (ViewGroup) cards.getChildAt(0);
		assertTrue(text(card.findViewById(R.id.item_practice_question)).startsWith("2015 年真题 · 2 第1题：\n"));
		assertEquals("选项一", text(option(card, 0)));
		assertEquals(View.GONE, card.findViewById(R.id.item_practice_explain_tv).getVisibility());

		// The next option round the four, e.g. right 3 gives wrong 0.
		int right = answers[0], wrong = (right + 1) % 4;
		String wrongText = text(option(card, wrong));
		option(card, wrong).performClick();
		assertEquals("ABCD".substring(right, right + 1), text(card.findViewById(R.id.item_practice_answer_result_tv)));
		assertEquals(View.VISIBLE, card.findViewById(R.id.item_practice_answer_result_title).getVisibility());
		assertEquals(color(R.color.textgreen), option(card, right).getCurrentTextColor());
		assertEquals(color(R.color.common_red_color), option(card, wrong).getCurrentTextColor());
		// The wrong pick is marked red with " ×", and the right one turns green.
		assertEquals(wrongText + " ×", text(option(card, wrong)));
		assertEquals("选 " + "ABCD".charAt(right) + "。示例解析。", text(card.findViewById(R.id.item_practice_explain_tv)));
		assertFalse(PrefUtil.get_PRACTICE_OPERATE(app));
	}

	@Test
	public void historyBookPracticeRowOpensItsQuestions() throws Exception {
		Activity home = Robolectric.setupActivity(Activity.class);
		// The click starts the book screen; storage paths and the practice database are set up
		// before next() builds it.
		new GroupMainView(home).clickItem_book_old(0, "必修1");
		CommonUtil.initDirAndPath(app, true);
		DataBaseFactory.initPractice(app);
		UnitBookActivity book = next(home, UnitBookActivity.class);
		ListView lv = book.findViewById(R.id.unit_listview);
		// After the 27 lesson rows, position 27 is the first practice row: term 200, unit 0.
		lv.getAdapter().getView(27, null, lv).findViewById(R.id.item_unit_line_layout).performClick();
		PracticeActivity p = next(book, PracticeActivity.class);
		ViewGroup cards = waitForCards(p);
		assertEquals(answers(200, 0).length, cards.getChildCount());
		assertTrue(text(cards.getChildAt(0).findViewById(R.id.item_practice_question)).startsWith("历史 第1册 课后练习 · 1 第1题"));
	}

	@Test
	public void aRightPickOnlyTurnsGreenAndEmptyOptionsAreHidden() throws Exception {
		DataBaseFactory.initPractice(app);
		// Opens term 605 unit 2 directly, without a list screen.
		Intent intent = new Intent(app, PracticeActivity.class).putExtra(Constant.EXTRA_TERM_INDEX, 605)
				.putExtra(Constant.EXTRA_UNIT_INDEX, 2);
		PracticeActivity p = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
		ViewGroup cards = waitForCards(p);
		int[] answers = answers(605, 2);
		for (int q = 0; q < answers.length; q++) {
			ViewGroup card = (ViewGroup) cards.getChildAt(q);
			String[] words = { "选项一", "选项二", "选项三", "选项四" };
			for (int i = 0; i < 4; i++) {
				if (option(card, i).getVisibility() == View.VISIBLE) {
					assertEquals(words[i], text(option(card, i)));
				}
			}
			option(card, answers[q]).performClick();
			assertEquals("ABCD".substring(answers[q], answers[q] + 1), text(card.findViewById(R.id.item_practice_answer_result_tv)));
			for (int i = 0; i < 4; i++) {
				assertEquals(i == answers[q] ? color(R.color.textgreen) : color(R.color.common_txt_color), option(card, i).getCurrentTextColor());
				assertFalse(text(option(card, i)).endsWith("×"));
			}
		}
		// The third card has three options, so the fourth is hidden.
		ViewGroup threeOptions = (ViewGroup) cards.getChildAt(2);
		assertEquals(View.VISIBLE, option(threeOptions, 2).getVisibility());
		assertEquals(View.GONE, option(threeOptions, 3).getVisibility());
	}

	@Test
	public void theExplanationListFooterTakesNoTap() {
		SecondXitiActivity sx = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		cell(sx, 2, 0).performClick();
		ExplainUnitActivity list = next(sx, ExplainUnitActivity.class);
		ListView lv = list.findViewById(R.id.unit_listview);
		// The footer is the last position, whose index equals the number of names.
		int footer = lv.getCount() - 1;
		assertEquals(app.getResources().getStringArray(R.array.unitNameArray_exam_other01).length, footer);
		// ListView hands a tap on to the item listener only for an enabled position.
		assertFalse(lv.getAdapter().isEnabled(footer));
		assertTrue(lv.getAdapter().isEnabled(footer - 1));
	}

	@Test
	public void thePaperListTakesTheNightRowsAtNight() {
		// Night is set before the grid screen, so the paper list is built in night mode.
		PrefUtil.save_NIGHT_THREE(app, 1);
		SecondXitiActivity sx = Robolectric.buildActivity(SecondXitiActivity.class).setup().get();
		cell(sx, 0, 0).performClick();
		PracticeUnitActivity papers = next(sx, PracticeUnitActivity.class);
		View row = ((ListView) papers.findViewById(R.id.unit_listview)).getChildAt(0).findViewById(R.id.item_unit_textview);
		// getCurrent resolves the selector to the drawable for the present state.
		ColorDrawable night = (ColorDrawable) app.getDrawable(R.drawable.btn_item_click_selector_night).getCurrent();
		assertEquals(night.getColor(), ((ColorDrawable) row.getBackground().getCurrent()).getColor());
	}

	/** Every paper and unit that a list or a player opens has questions with a right option (after the start's copy). */
	@Test
	public void everyUnitThatOpensPracticeHasQuestions() {
		DataBaseFactory.initPractice(app);
		DataPracticeHelper db = new DataPracticeHelper();
		db.open(app);
		android.content.res.Resources res = app.getResources();
		// Each entry pairs a term value with its number of units.
		List<int[]> terms = new ArrayList<>(); // term, units
		for (int t = 0; t < 4; t++) {
			// Takes the arrays at consecutive resource ids from the first one named.
			terms.add(new int[] { 100 + t, res.getStringArray(R.array.unitNameArray_practice_exam01 + t).length });
		}
		for (int t = 0; t < 6; t++) {
			terms.add(new int[] { 600 + t, res.getStringArray(R.array.unitNameArray_practice_moni01 + t).length });
		}
		// Book lists start with these lesson rows as terms 0 to 2; the remaining rows are practice
		// units of terms 200 to 202.
		int[] lessons = { 27, 24, 24 };
		for (int t = 0; t < 3; t++) {
			terms.add(new int[] { 200 + t, res.getStringArray(R.array.unitNameArray_01 + t).length - lessons[t] });
			terms.add(new int[] { t, lessons[t] });
		}
		// Each entry is base term, unit count array and number of terms.
		int[][] players = { { 4000, R.array.termCountArray_bubianban, 5 }, { 5000, R.array.termCountArray_zhengzhi, 11 },
				{ 6000, R.array.termCountArray_dili, 2 } };
		for (int[] pl : players) {
			for (int t = 0; t < pl[2]; t++) {
				terms.add(new int[] { pl[0] + t, res.getIntArray(pl[1])[t] });
			}
		}
		for (int[] tu : terms) {
			for (int u = 0; u < tu[1]; u++) {
				ArrayList<Practice> qs = db.queryPracticeUnit(tu[0], u);
				// The message names the failing term and unit.
				assertFalse(tu[0] + "/" + u, qs.isEmpty());
				for (Practice q : qs) {
					assertNotNull(q.getOptionRight(app));
					assertFalse(q.getOptionRight(app).isEmpty());
				}
			}
		}
	}
}
