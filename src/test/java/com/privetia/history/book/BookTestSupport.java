/*
 * Base class for the book tests: before each test it drops cached preferences, starts an AppServer
 * on port 8080 over a fresh temporary folder, rebuilds the storage paths and reloads the
 * downloaded-units data, and it stops the server after the test. Helpers obtain a book's intent by
 * clicking a home tab item inside a bare activity, open UnitBookActivity or the player with that
 * intent, click rows and common dialogs, and drive the main looper while background downloads run.
 * Files are created sparse at a chosen size, under the served folder or at the device path, so
 * size checks pass without real content.
 */
package com.privetia.history.book;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetia.history.GroupExamView;
import com.privetia.history.GroupMainView;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.common.DataDownloadHelper;
import com.privetia.history.common.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import appserver.AppServer;

/**
 * Content and points come from the server stand-in on 8080. The HTTP proxy setting (surefire's
 * argLine) brings every host of the app there, those the download code switches to after a failure too.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BookTestSupport {
	/**
	 * The account used by login() and by the server.points(USER) checks.
	 */
	static final String USER = "13900000000";
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Application app;
	AppServer server;
	File content;

	@Before
	public void setUpBook() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Clearing the static field keeps the previous test's preferences object from being
		// reused.
		PrefUtil.preferences = null;
		content = tmp.newFolder();
		server = AppServer.start(8080, content);
		// Cleared before initDirAndPath so a value from an earlier test is not kept.
		Constant.WORDS_DIR_PATH = null;
		CommonUtil.initDirAndPath(app, true);
		DataBaseFactory.initDownloaded(app);
	}

	@After
	public void tearDownBook() {
		if (server != null) server.stop();
	}

	/**
	 * Sets the balance on both sides, so a charge can be checked in PrefUtil.getPoints and in
	 * server.points; calling it again resets both.
	 */
	void login(int points) {
		PrefUtil.saveUsername(app, USER);
		PrefUtil.savePoints(app, points);
		server.addUser(USER, "md5", points);
	}

	static void idle() {
		// Moves the main looper's clock 50 ms, running posted and delayed tasks that fall due in
		// that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Polls every 10 ms and advances the looper each round, so callbacks posted from download
	 * threads run; fails with "timed out" after 60 s of wall time.
	 */
	static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 60000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try { Thread.sleep(10); } catch (InterruptedException e) { }
			idle();
		}
	}

	/** The intent a home tab starts for a book (gm: 必修/新版 tab, else 高考 tab). */
	static Intent bookIntent(Consumer<Activity> tabClick) {
		// The bare activity only hosts the tab view; the intent it starts is captured, not
		// launched.
		Activity host = Robolectric.setupActivity(Activity.class);
		tabClick.accept(host);
		return shadowOf(host).getNextStartedActivity();
	}

	static Intent examPoint() {
		return bookIntent(h -> new GroupExamView(h).clickItem(0, 0, "考点归纳"));
	}

	static Intent bbb() {
		return bookIntent(h -> new GroupMainView(h).clickItem_book_new(0, "必修上"));
	}

	static UnitBookActivity open(Intent intent) {
		UnitBookActivity a = Robolectric.buildActivity(UnitBookActivity.class, intent).setup().get();
		idle();
		return a;
	}

	static View row(UnitBookActivity a, int u) {
		ListView list = a.findViewById(R.id.unit_listview);
		// A fresh view from the adapter, so each call reflects the adapter's current data rather
		// than a laid-out list child.
		return list.getAdapter().getView(u, null, list);
	}

	/** The width the title of row u gets, laid out across the list. */
	static int titleWidth(UnitBookActivity a, int u) {
		View r = row(a, u);
		// Measures the row exactly at the list's width with unbounded height and lays it out, so
		// the title's width is computed; zero would mean the title got no room.
		r.measure(View.MeasureSpec.makeMeasureSpec(a.findViewById(R.id.unit_listview).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
		return r.findViewById(R.id.item_unit_textview).getWidth();
	}

	static String text(View v, int id) {
		TextView t = v.findViewById(id);
		// Both INVISIBLE and GONE give null, which tests use to assert a label is not shown.
		return t.getVisibility() == View.VISIBLE ? t.getText().toString() : null;
	}

	static void click(View row) {
		View line = row.findViewById(R.id.item_unit_line_layout);
		(line != null ? line : row).performClick();
		idle();
	}

	/** The last common dialog shown (not the progress dialog). */
	static Dialog dialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walks from the newest dialog back, skipping ones closed or without the common tip view;
		// null when none matches.
		for (int i = shown.size() - 1; i >= 0; i--) {
			if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.commondialog_tipmsg) != null) return shown.get(i);
		}
		return null;
	}

	static String dialogText() {
		return ((TextView) dialog().findViewById(R.id.commondialog_tipmsg)).getText().toString();
	}

	static void dialogOk() {
		dialog().findViewById(R.id.commondialog_ok).performClick();
		idle();
	}

	/** A file of the given size (sparse), in the stand-in's content folder or on the device. */
	static File sized(File f, long size) throws Exception {
		// setLength on a new file leaves it sparse, e.g. sized(f, 1000) gives 1000 zero bytes.
		f.getParentFile().mkdirs();
		try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
			r.setLength(size);
		}
		return f;
	}

	File served(String path, long size) throws Exception {
		// Served under Constant.URL_DIR_ROOT, so a path such as "/term_point0/unit3.mp3" is what
		// the download requests after that root.
		return sized(new File(content, Constant.URL_DIR_ROOT + path), size);
	}

	static boolean bought(int termAdd, int unit) {
		// The table is closed in finally, also when the query throws.
		DataDownloadHelper h = new DataDownloadHelper();
		h.openDownload(null);
		try {
			return h.wordHaveInDownload(termAdd, unit);
		} finally {
			h.close();
		}
	}

	static void buy(int termAdd, int unit) {
		DataDownloadHelper h = new DataDownloadHelper();
		h.openDownload(null);
		h.insertDownloadData(termAdd, unit);
		h.close();
	}

	/**
	 * Filled by the create listener openUnit installs; player() takes the most recent one.
	 */
	final List<MediaPlayer> players = new ArrayList<>();

	static Intent history() {
		return bookIntent(h -> new GroupMainView(h).clickItem_book_old(0, "必修1"));
	}

	/** Opens unit u from its book's list, its first audio file (localFile) complete on the device. */
	PlayerBooksJiangjieActivity openUnit(Intent book, int u, String localFile) throws Exception {
		// A local file at exactly the listed size for unit u, so the row click starts the player
		// instead of a download.
		sized(new File(localFile), book.getIntArrayExtra(Constant.EXTRA_FILE_SIZE_ARRAY)[u]);
		UnitBookActivity list = open(book);
		click(row(list, u));
		Intent in = shadowOf(list).getNextStartedActivity();
		for (String path : in.getStringArrayExtra(Constant.EXTRA_WORD_MP3_PATH)) {
			// Each audio path gets a 6000 ms duration so Robolectric's MediaPlayer can prepare it.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(6000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		PlayerBooksJiangjieActivity p = Robolectric.buildActivity(PlayerBooksJiangjieActivity.class, in).setup().get();
		// The list fills once the unit's timed lines have loaded.
		waitUntil(() -> lines(p).getCount() > 0);
		return p;
	}

	MediaPlayer player() {
		return players.get(players.size() - 1);
	}

	static ListView lines(Activity p) {
		return p.findViewById(R.id.play_viewpager).findViewById(R.id.play_listview_item);
	}

	static int lineColor(Activity p, int i) {
		ListView l = lines(p);
		return ((TextView) l.getAdapter().getView(i, null, l).findViewById(R.id.item_textview_english)).getCurrentTextColor();
	}

	int color(int id) {
		return app.getResources().getColor(id);
	}

	static String pointFile(int u) {
		// pointFile(3), for example, is that prefix followed by "0_3".
		return Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT + "0_" + u;
	}
}
