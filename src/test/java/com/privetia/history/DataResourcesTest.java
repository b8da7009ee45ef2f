package com.privetia.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The code reads unit u of a term as R.raw.<family><letter><tt>_00 + u and the unit names of term t
 * as the first name array + t: those runs must hold, with the counts of the count arrays.
 */
@RunWith(RobolectricTestRunner.class)
public class DataResourcesTest {

	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	/** Checks ids first..first+count-1 are name00_00.. of one term, and that the term ends there. */
	private void assertRun(String name, int count) throws Exception {
		int first = R.raw.class.getField(name + "_00").getInt(null);
		for (int u = 0; u < count; u++) {
			assertEquals(String.format("%s_%02d", name, u), res.getResourceEntryName(first + u));
		}
		assertNotEquals(String.format("%s_%02d", name, count), entry(first + count));
	}

	private String entry(int id) {
		try {
			return res.getResourceEntryName(id);
		} catch (Resources.NotFoundException e) {
			return "";
		}
	}

	private static boolean hasRaw(String name) {
		try {
			R.raw.class.getField(name + "_00");
			return true;
		} catch (NoSuchFieldException e) {
			return false;
		}
	}

	/** Each letter's terms run on with the unit counts; every term has at least the first letter. */
	private void assertFamily(String prefix, String[] letters, int[] counts) throws Exception {
		for (int t = 0; t < counts.length; t++) {
			for (int l = 0; l < letters.length; l++) {
				String name = String.format("%s%s%02d", prefix, letters[l], t);
				if (l == 0 || hasRaw(name)) {
					assertRun(name, counts[t]);
				}
			}
		}
	}

	/** termCountArray[t] is the length of the name array first + t; returns the counts. */
	private int[] counts(int countArray, int firstNames) {
		int[] counts = res.getIntArray(countArray);
		for (int t = 0; t < counts.length; t++) {
			assertEquals(counts[t], res.getStringArray(firstNames + t).length);
		}
		return counts;
	}

	private int[] lengths(int firstNames, int terms) {
		int[] counts = new int[terms];
		for (int t = 0; t < terms; t++) {
			counts[t] = res.getStringArray(firstNames + t).length;
		}
		return counts;
	}

	@Test
	public void everyTermsUnitsRunOnWithTheArraysCounts() throws Exception {
		String[] abcde = { "a", "b", "c", "d", "e" };
		assertFamily("bbb_unitbook_", abcde,
				counts(R.array.termCountArray_bubianban, R.array.unitNameArray_bubianban01));
		assertFamily("xuanxiu_unitbook_", abcde,
				counts(R.array.termCountArray_xuanxiu, R.array.unitNameArray_xuanxiu01));
		assertFamily("zhengzhi_unitbook_", abcde,
				counts(R.array.termCountArray_zhengzhi, R.array.unitNameArray_zhengzhi01));
		assertFamily("dili_unitbook_", abcde, counts(R.array.termCountArray_dili, R.array.unitNameArray_dili01));
		assertFamily("dili_xjb_unitbook_", abcde,
				counts(R.array.termCountArray_dili_xjb, R.array.unitNameArray_dili_xjb01));
		assertFamily("fuxi_unit_", abcde,
				counts(R.array.termCountArray_exam_fuxi, R.array.unitNameArray_exam_fuxi01));
		assertFamily("fuxi_unit_", new String[] { "a_new", "b_new", "c_new" },
				counts(R.array.termCountArray_exam_fuxi_new, R.array.unitNameArray_exam_fuxi_new01));
		int[] points = counts(R.array.termCountArray_exam_point, R.array.unitNameArray_exam_point01);
		assertFamily("exam_point", new String[] { "" }, points);
		for (int t = 0; t < points.length; t++) {
			assertEquals(points[t], res.getStringArray(R.array.unitNameArray_exam_point_little01 + t).length);
		}
		// The old history rows are lessons (UnitBookActivity.bookCount_rjb) followed by practice rows.
		counts(R.array.termCountArray_history, R.array.unitNameArray_01);
		int[] lessons = { 27, 24, 24 };
		assertFamily("history_unitbook_", abcde, lessons);
		assertFamily("book_explain", new String[] { "" }, lessons);
		// Explanation lists: one file per name of the list's array.
		assertFamily("exam_cailiaoti_explain", new String[] { "" }, lengths(R.array.unitNameArray_exam_other01, 1));
		assertFamily("exam_cailiaoti_moni", new String[] { "" },
				lengths(R.array.unitNameArray_exam_cailiaoti_moni01, 4));
		assertFamily("exam_cailiaoti_zhenti", new String[] { "" },
				lengths(R.array.unitNameArray_exam_cailiaoti_zhenti01, 4));
		assertFamily("fuxi_other", new String[] { "" }, lengths(R.array.unitNameArray_exam_fuxi_other01, 1));
		// Video lists have no raw files, only their counts.
		counts(R.array.termCountArray_video_book_history, R.array.unitNameArray_video_book_history01);
		counts(R.array.termCountArray_video_history, R.array.unitNameArray_video_exam_history01);
		counts(R.array.termCountArray_video_history_jieti, R.array.unitNameArray_video_exam_history_jieti01);
		counts(R.array.termCountArray_video_history_zhenti, R.array.unitNameArray_video_exam_history_zhenti01);
		counts(R.array.termCountArray_video_zhengzhi, R.array.unitNameArray_video_exam_zhengzhi01);
		counts(R.array.termCountArray_video_dili, R.array.unitNameArray_video_exam_dili01);
	}

	/** GroupSearchView and SecondXitiActivity add positions to these arrays' ids, so the ids stay pinned. */
	@Test
	public void arraysTheCodeNamesByNumberKeepTheirIds() {
		assertEquals(2130903068, R.array.unitNameArray_bubianban01);
		assertEquals(2130903086, R.array.unitNameArray_exam_cailiaoti_moni01);
		assertEquals(2130903090, R.array.unitNameArray_exam_cailiaoti_zhenti01);
		assertEquals(2130903103, R.array.unitNameArray_exam_other01);
		assertEquals(2130903122, R.array.unitNameArray_practice_exam01);
		assertEquals(2130903126, R.array.unitNameArray_practice_moni01);
	}
}
