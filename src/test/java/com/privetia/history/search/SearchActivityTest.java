/*
 * Robolectric tests of the subject search screen, driven through the SearchTestSupport helpers
 * that start SearchActivity with a projectTag extra, type into the search box and poll the main
 * looper until results show. One test builds the search data through the dialog that the first
 * search offers. The others start with the data already built (startBuilt) and check result rows,
 * the red highlight of the matched word, book filtering, the search history and the unit detail
 * screen. Search words come from the app's raw unit files through wordIn, and expected unit names
 * come from its string arrays.
 */
package com.privetia.history.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends SearchTestSupport {

	/**
	 * Reads only the first span that getSpans returns, so it checks one highlight: it must be red
	 * and cover exactly the given word. Text with no ForegroundColorSpan fails on the array index.
	 */
	static void assertRed(TextView tv, String word) {
		Spanned s = (Spanned) tv.getText();
		ForegroundColorSpan span = s.getSpans(0, s.length(), ForegroundColorSpan.class)[0];
		assertEquals(Color.RED, span.getForegroundColor());
		assertEquals(word, s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString());
	}

	@Test
	public void firstSearchOffersToBuildTheDataThenRunsTheWaitingSearch() throws Exception {
		// Plain start writes no data file, so the screen expects to offer the build; the
		// create-data button is asserted visible.
		start(2);
		assertEquals("历史课文搜索", text(R.id.topbar_text));
		assertEquals(View.VISIBLE, view(R.id.search_create_db).getVisibility());
		String word = wordIn(R.raw.bbb_unitbook_a01_02);
		((EditText) view(R.id.search_edit)).setText(word);
		// With no data, tapping search opens the offer dialog instead of searching; the typed word
		// is searched only after the build.
		click(R.id.search_go_tv);

		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.search_dialog_tip),
				((TextView) offer.findViewById(R.id.commondialog_tipmsg)).getText().toString());
		// Confirming replaces the offer with the progress dialog, which becomes the latest dialog.
		offer.findViewById(R.id.commondialog_ok).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals("数据生成中...（不消耗手机流量）", ((TextView) progress.findViewById(R.id.download_tip)).getText().toString());

		// The build is over when the completion toast is the latest toast; waitUntil polls for up
		// to 5 minutes.
		waitUntil(() -> "操作完成".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
		assertEquals(View.GONE, view(R.id.search_create_db).getVisibility());
		ListView list = view(R.id.search_listview);
		// The waiting search shows its list only after the build, so it gets its own wait.
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		assertTrue(list.getAdapter().getCount() > 0);

		DataBookQueryHelper db = new DataBookQueryHelper();
		db.open(activity);
		// Each pair is handed to checkBookInsertState on the freshly built database, and every one
		// must pass.
		for (int[] firstAndLast : new int[][] {{4000, 0}, {4004, 14}, {5000, 0}, {5006, 27}, {6000, 0}, {6004, 13}}) {
			assertTrue(db.checkBookInsertState(firstAndLast[0], firstAndLast[1]));
		}
	}

	@Test
	public void searchAWord() throws Exception {
		startBuilt(2);
		((EditText) view(R.id.search_edit)).setText("  ");
		click(R.id.search_go_tv);
		assertEquals("请输入单词", ShadowToast.getTextOfLatestToast());

		String word = wordIn(R.raw.bbb_unitbook_a01_02);
		search(word);
		ListView list = view(R.id.search_listview);
		assertEquals(View.GONE, view(R.id.search_tip).getVisibility());
		// A row label is the book label, a space, and the text after the first '_' of the
		// unit-name entry, here entry 2 of the bubianban02 array.
		String unit = activity.getResources().getStringArray(R.array.unitNameArray_bubianban02)[2];
		assertTrue(texts(list, R.id.item_unitname).contains("必修下 " + unit.substring(unit.indexOf('_') + 1)));
		assertRed((TextView) row(list, 0).findViewById(R.id.item_text_english), word);

		// A string found in no book gives an empty list and the not-found tip naming the string.
		search("无此内容qxz");
		assertEquals(0, list.getAdapter().getCount());
		assertEquals("在所有课本中都没有搜索到 无此内容qxz 的相关信息。", text(R.id.search_tip));
	}

	@Test
	public void filterBySubjectBookAndAllBooks() throws Exception {
		startBuilt(3);
		// The first two characters of a zhengzhi unit line are short enough to match in several
		// books, which the end of the test relies on.
		search(wordIn(R.raw.zhengzhi_unitbook_a06_01).substring(0, 2));
		ListView list = view(R.id.search_listview);
		int all = list.getAdapter().getCount();

		// The filter button opens the scope panel that holds the book list.
		click(R.id.fiter_result_tv);
		assertEquals(View.VISIBLE, view(R.id.scope_layout).getVisibility());
		ListView books = view(R.id.scope_listview);
		// Row 3 of the book list is 必修3; row 0 is the all-books entry used below.
		View book = row(books, 3);
		assertEquals("必修3", ((TextView) book.findViewById(R.id.item_fiter_list_tv)).getText().toString());
		// Hiding the list first lets waitUntil notice when the filtered search shows it again; the
		// same is done at the second choice.
		list.setVisibility(View.GONE);
		book.performClick();
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, view(R.id.scope_layout).getVisibility());
		for (String unit : texts(list, R.id.item_unitname)) {
			assertTrue(unit, unit.startsWith("必修3 "));
		}

		click(R.id.fiter_result_tv);
		list.setVisibility(View.GONE);
		row(books, 0).performClick();
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		// Choosing all books gives back the unfiltered count.
		assertEquals(all, list.getAdapter().getCount());
		Set<String> bookNames = new HashSet<>();
		for (String unit : texts(list, R.id.item_unitname)) {
			// The book name is the unit label up to its first space.
			bookNames.add(unit.substring(0, unit.indexOf(' ')));
		}
		assertTrue(bookNames.size() > 1);
	}

	@Test
	public void historyIsKeptNewestFirstReSearchedAndDeleted() throws Exception {
		startBuilt(2);
		// These are 21 searches with no results (0 to 20), one more than the 20 entries the grid
		// is asserted to hold.
		for (int i = 0; i <= 20; i++) {
			search("无此内容" + i);
		}
		// The clear icon brings back the history grid, newest entry first.
		click(R.id.search_clear_iv);
		GridView grid = view(R.id.search_history_gridview);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("无此内容20", ((TextView) row(grid, 0).findViewById(R.id.item_textview)).getText().toString());

		ListView list = view(R.id.search_listview);
		// Tapping the second entry re-runs that search and puts its text in the box.
		row(grid, 1).performClick();
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		assertEquals("无此内容19", text(R.id.search_edit));
		assertEquals("在所有课本中都没有搜索到 无此内容19 的相关信息。", text(R.id.search_tip));

		// Restarting reloads the history, and the re-searched word now comes first.
		start(2);
		grid = view(R.id.search_history_gridview);
		assertEquals(20, grid.getAdapter().getCount());
		assertEquals("无此内容19", ((TextView) row(grid, 0).findViewById(R.id.item_textview)).getText().toString());
		assertEquals("无此内容2", texts(grid, R.id.item_textview).get(19));

		// Deletion is asked through the common dialog before anything is removed.
		click(R.id.search_history_delete);
		assertEquals("确定要删除所有搜索记录吗？", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(R.id.commondialog_tipmsg)).getText().toString());
		clickDialogButton(R.id.commondialog_ok);
		assertEquals(0, grid.getAdapter().getCount());
		// A restart in the same test keeps the data file that startBuilt wrote, so the tip is the
		// one for built data, and the history stays empty.
		start(2);
		assertEquals(0, ((GridView) view(R.id.search_history_gridview)).getAdapter().getCount());
		assertEquals(activity.getString(R.string.search_tip_other), text(R.id.search_tip));
	}

	@Test
	public void resultDetailShowsTheWholeUnitWithTheWordInRed() throws Exception {
		startBuilt(2);
		String word = wordIn(R.raw.bbb_unitbook_a02_05);
		search(word);
		ListView list = view(R.id.search_listview);
		// The title of the first row is kept to compare with the detail screen's top bar.
		View first = row(list, 0);
		String title = ((TextView) first.findViewById(R.id.item_unitname)).getText().toString();
		first.performClick();

		// Under Robolectric the click only records the intent; the detail activity is built by
		// hand from that intent.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchResultDetailActivity.class.getName(), next.getComponent().getClassName());
		SearchResultDetailActivity detail = Robolectric.buildActivity(SearchResultDetailActivity.class, next).setup().get();
		ListView lines = detail.findViewById(R.id.search_result_detail_listview);
		waitUntil(() -> lines.getAdapter().getCount() > 0);
		assertEquals(title, ((TextView) detail.findViewById(R.id.topbar_text)).getText().toString());

		// The singleRawId extra names the unit's raw file, and the detail list must have one row
		// per line of that file.
		BufferedReader br = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication()
				.getResources().openRawResource(next.getIntExtra("singleRawId", 0)), "utf-8"));
		int count = 0;
		while (br.readLine() != null) count++;
		assertEquals(count, lines.getAdapter().getCount());
		boolean red = false;
		// Scans rows until the first one with a colored span; that row must mark the searched word
		// in red.
		for (int i = 0; i < count && !red; i++) {
			TextView tv = lines.getAdapter().getView(i, null, lines).findViewById(R.id.item_textview);
			if (tv.getText() instanceof Spanned && ((Spanned) tv.getText()).getSpans(0, tv.length(), ForegroundColorSpan.class).length > 0) {
				assertRed(tv, word);
				red = true;
			}
		}
		assertTrue(red);
	}
}
