package com.privetia.history.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the search screen and waits for its worker threads; shared by the search tests. */
abstract class SearchTestSupport {
	/** The search data built once through the app, reused by later tests of the same run. */
	private static byte[] builtDb;
	SearchActivity activity;

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 300000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			try { Thread.sleep(10); } catch (InterruptedException e) { }
		}
	}

	static File dbFile() {
		return new File(CommonUtil.getPackageStorePath(RuntimeEnvironment.getApplication()), "highteach_book.db");
	}

	SearchActivity start(int projectTag) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("projectTag", projectTag);
		ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, intent).setup();
		activity = c.get();
		idle();
		return activity;
	}

	/** Starts the screen with the search data built (the first time through the app's own build). */
	SearchActivity startBuilt(int projectTag) throws Exception {
		if (builtDb != null) {
			Files.write(dbFile().toPath(), builtDb);
			return start(projectTag);
		}
		start(projectTag);
		click(R.id.search_create_db);
		waitUntil(() -> "操作完成".equals(ShadowToast.getTextOfLatestToast()));
		builtDb = Files.readAllBytes(dbFile().toPath());
		return activity;
	}

	<T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	void click(int id) {
		view(id).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/** Types a word, taps 搜索 and waits for the answer (a shown result list). */
	void search(String word) {
		((EditText) view(R.id.search_edit)).setText(word);
		ListView list = view(R.id.search_listview);
		list.setVisibility(View.GONE);
		click(R.id.search_go_tv);
		waitUntil(() -> list.getVisibility() == View.VISIBLE);
		idle();
	}

	static View row(AbsListView list, int i) {
		idle();
		return list.getChildAt(i);
	}

	/** Text of view id in every row of a list, as each row shows when scrolled into view. */
	static List<String> texts(AbsListView list, int id) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	static void clickDialogButton(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		idle();
	}

	/** Some text (up to 10 chars) the user sees in the first text line of a unit file. */
	static String wordIn(int rawId) throws Exception {
		BufferedReader br = new BufferedReader(new InputStreamReader(
				RuntimeEnvironment.getApplication().getResources().openRawResource(rawId), "utf-8"));
		String line;
		while ((line = br.readLine()) != null) {
			line = line.substring(line.indexOf(']') + 1);
			String shown = Html.fromHtml(line).toString().trim();
			shown = shown.substring(0, Math.min(shown.length(), 10)).trim();
			if (shown.length() >= 2 && line.contains(shown)) {
				return shown;
			}
		}
		throw new AssertionError("no text in raw " + rawId);
	}
}
