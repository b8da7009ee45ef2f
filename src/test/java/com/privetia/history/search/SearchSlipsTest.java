/*
 * Robolectric checks of search-screen cases around subject switching, book filters, the tip after
 * a build and an empty history. They use the SearchTestSupport helpers to start the screen, build
 * or reuse the data and wait for results.
 */
package com.privetia.history.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchSlipsTest extends SearchTestSupport {

	@Test
	public void geographyBook2ShowsItsOwnUnitNames() throws Exception {
		startBuilt(4);
		search(wordIn(R.raw.dili_unitbook_a01_03));
		// The expected label joins 必修第二册 with the text after the first '_' of entry 3 of the
		// dili02 unit names.
		String unit = activity.getResources().getStringArray(R.array.unitNameArray_dili02)[3];
		assertTrue(texts(view(R.id.search_listview), R.id.item_unitname)
				.contains("必修第二册 " + unit.substring(unit.indexOf('_') + 1)));
	}

	@Test
	public void switchingSubjectDropsTheOldBookFilter() throws Exception {
		startBuilt(2);
		// Picks book row 2 of the current subject, then subject row 1, and closes the panel; a
		// later zhengzhi search must still list 必修3 units, so the old book choice no longer
		// narrows it.
		click(R.id.fiter_result_tv);
		row(view(R.id.scope_listview), 2).performClick();
		click(R.id.fiter_result_tv);
		row(view(R.id.scope_listview_project), 1).performClick();
		click(R.id.scope_tran_iv);

		search(wordIn(R.raw.zhengzhi_unitbook_a06_01));
		ListView list = view(R.id.search_listview);
		assertEquals(View.GONE, view(R.id.search_tip).getVisibility());
		assertTrue(texts(list, R.id.item_unitname).toString().contains("必修3 "));
	}

	@Test
	public void switchingSubjectClearsTheOldSubjectsResults() throws Exception {
		startBuilt(2);
		search(wordIn(R.raw.bbb_unitbook_a01_02));
		ListView list = view(R.id.search_listview);
		assertTrue(list.getAdapter().getCount() > 0);
		click(R.id.fiter_result_tv);
		// Choosing subject row 1 and closing the panel empties the result list and shows the
		// history grid again.
		row(view(R.id.scope_listview_project), 1).performClick();
		click(R.id.scope_tran_iv);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, view(R.id.search_history_gridview).getVisibility());
	}

	@Test
	public void afterTheBuildTheTipIsTheBuiltOne() {
		start(2);
		// After a plain start the tip is the first-time one; building through the button turns it
		// into the tip for built data.
		assertEquals(activity.getString(R.string.search_tip_first_other), text(R.id.search_tip));
		click(R.id.search_create_db);
		waitUntil(() -> "操作完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(activity.getString(R.string.search_tip_other), text(R.id.search_tip));
	}

	@Test
	public void deletingAnEmptyHistoryKeepsTheScreen() {
		start(2);
		// Deleting with no stored history still goes through the confirmation and leaves the grid
		// empty.
		click(R.id.search_history_delete);
		clickDialogButton(R.id.commondialog_ok);
		assertEquals(0, ((android.widget.GridView) view(R.id.search_history_gridview)).getAdapter().getCount());
	}
}
