/*
 * Drives the unit video list screen under Robolectric against a local AppServer that serves four
 * generated mp4 units, checking prices, downloads, charges, deletion and playback. setUp writes
 * the served files in their stored (shifted) form, starts the server and resets the app's storage
 * and download table. Each test sets its state with login, buy or direct file writes before open()
 * builds the activity, because the list reads that state when it is set up. Downloads run off the
 * main thread, so waitFor and waitForToast advance the main looper and sleep until a condition
 * holds. Points are checked both in preferences and on the server, which is charged separately and
 * so is polled.
 */
package com.privetia.history.book;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.DataBaseFactory;
import com.privetia.history.common.DataDownloadHelper;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;
import com.privetia.history.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Tests share per-test fields set in setUp and open(); controller, activity and list stay null
 * until a test calls open().
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUnitListTest {
	static final String USER = "stu";
	/**
	 * Built once when the class loads; stored and served files are compared with shifted(VIDEO),
	 * while the player's decoded copy is compared with VIDEO itself.
	 */
	static final byte[] VIDEO = mp4();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Context ctx;
	AppServer server;
	ActivityController<UnitVideoActivity> controller;
	UnitVideoActivity activity;
	ListView list;
	File term;

	@Before
	public void setUp() throws IOException {
		ctx = RuntimeEnvironment.getApplication();
		File content = tmp.newFolder();
		// Served folder for term index 0; open() passes the URL path "/a_video_exam_history/term"
		// and term index 0, which match this folder.
		term = new File(content, Constant.URL_DIR_ROOT + "/a_video_exam_history/term0");
		term.mkdirs();
		// Four units match the four names and sizes open() passes; each is served already shifted,
		// so a finished download is expected to equal shifted(VIDEO) byte for byte.
		for (int u = 0; u < 4; u++)
			Files.write(new File(term, "unit" + u + ".mp4").toPath(), shifted(VIDEO));
		// Bound to port 8080 and rooted at the served folder; tearDown stops it so the next test
		// can bind the same port.
		server = AppServer.start(8080, content);
		// App storage uses a second temporary folder, so local(u) exists only after a download or
		// an explicit write by the test.
		prepareStorage(ctx, tmp.newFolder());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What the app sets up at start: storage root and paths, the download table. */
	static void prepareStorage(Context ctx, File root) {
		// Clearing the cached preferences and the LoadDataManager singleton keeps values from an
		// earlier test from carrying into this one.
		PrefUtil.preferences = null;
		ReflectionHelpers.setStaticField(LoadDataManager.class, "Instance", null);
		PrefUtil.save_ROOT_PATH(ctx, root.getPath());
		CommonUtil.initDirAndPath(ctx, true);
		DataBaseFactory.initDownloaded(ctx);
		HomeGroupActivity.countFromFile = 0;
	}

	/**
	 * The same points go to preferences and to the server, so local and server balances start
	 * equal; tests that skip this run logged out.
	 */
	void login(int points) {
		PrefUtil.saveUsername(ctx, USER);
		PrefUtil.savePoints(ctx, points);
		server.addUser(USER, "pw", points);
	}

	/** Opens the list with the extras GroupExamView.getBundle_video_exam_history gives (small sizes). */
	void open() {
		Bundle b = new Bundle();
		// Only the first name holds an underscore; listShowsHeaderAndUnitsWithPrices expects its
		// two halves as the row's title and subtitle.
		String[] names = { "第一章_先秦", "秦汉", "魏晋", "隋唐" };
		int[] sizes = new int[4];
		// Every size is VIDEO.length, so each row's size text equals formatFileSize(VIDEO.length).
		Arrays.fill(sizes, VIDEO.length);
		b.putInt(Constant.EXTRA_TERM_INDEX, 0);
		// 7000 is also the key that buy() writes, so units recorded there count as bought for this
		// term.
		b.putInt("termAddValue", 7000);
		b.putString(Constant.EXTRA_TERM_NAME, "中国古代史");
		b.putString(Constant.EXTRA_STORE_PATH_DIR, Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY);
		b.putString(Constant.EXTRA_URL_PATH_TERM, "/a_video_exam_history/term");
		b.putIntArray(Constant.EXTRA_TERM_COUNT_ARRAY, new int[] { 4 });
		b.putStringArray(Constant.EXTRA_UNIT_NAME_ARRAY, names);
		b.putStringArray(Constant.EXTRA_PIC_TITLE_ARRAY, names);
		b.putIntArray(Constant.EXTRA_FILE_SIZE_ARRAY, sizes);
		b.putString(Constant.EXTRA_TONGJI_STR, "history_v_h");
		b.putInt("spendSingle", Constant.SPEND_SINGLE_POINTS_VIDEO_GRAMMER);
		b.putString(Constant.EXTRA_INTRODUCE, "古代史导学");
		// setup() runs create, start and resume, so the list is filled by the time open() returns.
		controller = Robolectric.buildActivity(UnitVideoActivity.class,
				new Intent(ctx, UnitVideoActivity.class).putExtras(b)).setup();
		activity = controller.get();
		list = activity.findViewById(R.id.unit_listview);
	}

	/**
	 * Position 0 is the header, so unit u sits at u + 1; passing a null convert view builds a
	 * fresh row, which shows the state at the time of the call, e.g. after a download.
	 */
	View row(int u) {
		return list.getAdapter().getView(u + 1, null, list);
	}

	View header() {
		return list.getAdapter().getView(0, null, list);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * The prefix open() passes as EXTRA_STORE_PATH_DIR plus "0_" and the unit index; the tests
	 * read this file as the stored copy of unit u.
	 */
	static File local(int u) {
		return new File(Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY + "0_" + u);
	}

	static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/**
	 * Only the most recent dialog is clicked, so each call must come right after the dialog it is
	 * meant to confirm.
	 */
	static void confirm() {
		ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_ok).performClick();
	}

	/**
	 * Each pass advances the paused main looper by 10 ms of fake time and sleeps 5 ms so
	 * background threads progress; after at most 1500 passes (about 7.5 s of sleep) the final
	 * assert fails the test if the condition never held.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
		assertTrue(done.getAsBoolean());
	}

	void waitForToast(String text) throws InterruptedException {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Click, confirm, wait for the success toast, then check that the stored bytes equal the
	 * served bytes.
	 */
	void download(int u) throws InterruptedException {
		row(u).performClick();
		confirm();
		waitForToast("下载成功");
		assertArrayEquals(shifted(VIDEO), read(local(u)));
	}

	/**
	 * Records unit u under term value 7000 in the download table directly, so it reads as bought
	 * without any charge.
	 */
	void buy(int u) {
		DataDownloadHelper table = new DataDownloadHelper();
		table.openDownload(ctx);
		table.insertDownloadData(7000, u);
		table.close();
	}

	/**
	 * Turns an IOException, including a missing file, into an AssertionError so callers need no
	 * checked exception.
	 */
	static byte[] read(File f) {
		try {
			return Files.readAllBytes(f.toPath());
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void listShowsHeaderAndUnitsWithPrices() throws Exception {
		login(100);
		// Unit 1 is bought, unit 3 is already on disk and unit 2 is neither; with unit 0 free as
		// the first unit, the rows below show 免费, 免费, 20学币 and a hidden price with the right icon
		// shown.
		buy(1);
		Files.write(local(3).toPath(), shifted(VIDEO));
		open();
		assertEquals("中国古代史", text(activity.findViewById(R.id.topbar_text), R.id.topbar_text));
		assertEquals("古代史导学", text(header(), R.id.unit_video_title_tv));
		assertEquals("4 小节", text(header(), R.id.unit_video_title_tv_num));
		assertEquals(View.VISIBLE, header().findViewById(R.id.unit_download_all).getVisibility());
		View first = row(0);
		assertEquals("第一章", text(first, R.id.item_unit_play_unittitle));
		assertEquals("先秦", text(first, R.id.item_unit_textview));
		assertEquals(activity.formatFileSize(VIDEO.length), text(first, R.id.item_unit_size));
		assertEquals("免费", text(first, R.id.item_unit_textview_price));
		assertEquals("免费", text(row(1), R.id.item_unit_textview_price));
		assertEquals("20学币", text(row(2), R.id.item_unit_textview_price));
		assertEquals(View.GONE, row(2).findViewById(R.id.item_right).getVisibility());
		assertEquals(View.VISIBLE, row(3).findViewById(R.id.item_right).getVisibility());
		assertEquals(View.GONE, row(3).findViewById(R.id.item_unit_textview_price).getVisibility());
	}

	@Test
	public void downloadOneUnitChargesHereAndOnServer() throws Exception {
		login(100);
		open();
		row(2).performClick();
		assertTrue(dialogText(R.id.commondialog_tipmsg).startsWith("本节视频文件的总大小为"));
		confirm();
		waitForToast("下载成功");
		assertArrayEquals(shifted(VIDEO), read(local(2)));
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.item_right).getVisibility());
		// The server charge lands separately, so it is polled: 100 − 20 = 80.
		waitFor(() -> server.points(USER) == 80);
		assertEquals(80, PrefUtil.getPoints(ctx));
	}

	/** A body too short to keep is deleted: the unit is not charged, and the retries end in 继续下载. */
	@Test
	public void tooShortBodyIsNotCharged() throws Exception {
		login(100);
		// Serves a 100-byte zero body for unit 2 in this test only; setUp rewrites every unit
		// before each test.
		Files.write(new File(term, "unit2.mp4").toPath(), new byte[100]);
		open();
		row(2).performClick();
		confirm();
		// The null check comes first because the latest dialog may lack a message view, and
		// dialogText would then throw.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.commondialog_tipmsg) != null
				&& dialogText(R.id.commondialog_tipmsg).contains("部分文件下载中断"));
		assertFalse(local(2).exists());
		assertEquals(100, PrefUtil.getPoints(ctx));
		assertEquals(100, server.points(USER));
	}

	@Test
	public void firstUnitIsFreeWithoutPoints() throws Exception {
		login(0);
		open();
		download(0);
		// No started activity means zero points did not send the user to the points screen.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, server.points(USER));
	}

	@Test
	public void loggedOutDownloadsWhileFreeDownloadsLast() throws Exception {
		open();
		// Logged out, a paid unit shows an empty price text.
		assertEquals("", text(row(2), R.id.item_unit_textview_price));
		download(2);
		// The free download count goes from 0 to 1 after one logged-out download.
		assertEquals(1, PrefUtil.get_DOWNLOAD_COUNT_BOOK_VIDEO(ctx));
	}

	@Test
	public void tooFewPointsOpensPointsScreenWithVideoTip() throws Exception {
		login(10);
		open();
		row(2).performClick();
		confirm();
		// One idle runs what the confirm posted; with 10 points against a price of 20 no download
		// starts.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(ctx.getString(R.string.points_top_tip_video), next.getStringExtra(Constant.EXTRA_POINTS_TIP));
		assertEquals("20", next.getStringExtra(Constant.EXTRA_POINTS_TIP_VALUE));
		assertFalse(local(2).exists());
	}

	/** The quote leaves out the free first unit, so exactly the quoted points are enough and charged. */
	@Test
	public void downloadAllQuotesAndChargesThePaidUnits() throws Exception {
		login(60);
		open();
		header().findViewById(R.id.unit_download_all).performClick();
		// Quote = 3 paid units × 20 = 60, unit 0 being free, so a balance of 60 ends at exactly 0.
		assertEquals("下载 （60学币）", dialogText(R.id.commondialog_ok));
		confirm();
		waitForToast("下载成功");
		for (int u = 0; u < 4; u++)
			assertArrayEquals(shifted(VIDEO), read(local(u)));
		waitFor(() -> server.points(USER) == 0);
		assertEquals(0, PrefUtil.getPoints(ctx));
		// With all four units on disk, the download-all button is hidden.
		assertEquals(View.GONE, header().findViewById(R.id.unit_download_all).getVisibility());
	}

	/** A unit fetched before a delete-all is in the download table: 全部下载 still charges what it quoted. */
	@Test
	public void downloadAllAfterDeleteChargesWhatItQuoted() throws Exception {
		login(100);
		open();
		download(0);
		deleteAll();
		header().findViewById(R.id.unit_download_all).performClick();
		// The quote is still 60 after unit 0 was fetched and deleted, and 100 − 60 = 40 on both
		// sides.
		assertEquals("下载 （60学币）", dialogText(R.id.commondialog_ok));
		confirm();
		waitForToast("下载成功");
		waitFor(() -> server.points(USER) < 100);
		assertEquals(40, server.points(USER));
		assertEquals(40, PrefUtil.getPoints(ctx));
	}

	/** A second download-all on the same screen waits for both threads' reports again. */
	@Test
	public void secondDownloadAllEndsOnceAfterBothThreads() throws Exception {
		login(100);
		open();
		header().findViewById(R.id.unit_download_all).performClick();
		confirm();
		waitForToast("下载成功");
		deleteAll();
		// Cycling pause and resume stands in for returning to the screen; resetting toasts makes
		// the later count cover the second round only.
		controller.pause().resume();
		ShadowToast.reset();
		header().findViewById(R.id.unit_download_all).performClick();
		confirm();
		// let both threads finish before the screen handles either report
		for (int i = 0; i < 1000 && !(local(0).length() == VIDEO.length && local(3).length() == VIDEO.length
				&& activity.myHandler.hasMessages(13)); i++)
			Thread.sleep(5);
		// The busy loop above never idles the looper, so reports from both threads queue up; the
		// extra wait lets both arrive before the 100 passes below handle them together.
		Thread.sleep(300);
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(5);
		}
		// Exactly one toast proves the end of the second round was handled once.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View ok = d.findViewById(R.id.commondialog_ok);
			assertFalse(ok != null && "继续下载".equals(text(ok, R.id.commondialog_ok)));
		}
		// The first round took 60 of 100; the second round charges nothing more.
		assertEquals(40, server.points(USER));
	}

	/**
	 * Delete-all asks for confirmation twice before it deletes anything.
	 */
	void deleteAll() throws InterruptedException {
		activity.findViewById(R.id.topbar_right_iv).performClick();
		confirm();
		confirm();
		waitForToast("删除成功");
	}

	@Test
	public void deleteAllRemovesTheTermsFiles() throws Exception {
		login(100);
		Files.write(local(1).toPath(), shifted(VIDEO));
		Files.write(local(2).toPath(), shifted(VIDEO));
		open();
		deleteAll();
		assertFalse(local(1).exists() || local(2).exists());
		// Once its file is gone, unit 2 shows its price again.
		assertEquals("20学币", text(row(2), R.id.item_unit_textview_price));
	}

	@Test
	public void longPressReDownloadsABoughtUnitFree() throws Exception {
		login(100);
		buy(2);
		// Right length but wrong bytes; the long-press re-download must replace them, and points
		// stay at 100 because unit 2 is bought.
		Files.write(local(2).toPath(), new byte[VIDEO.length]);
		open();
		row(2).performLongClick();
		assertTrue(dialogText(R.id.commondialog_tipmsg).contains("重新下载"));
		confirm();
		waitForToast("下载成功");
		assertArrayEquals(shifted(VIDEO), read(local(2)));
		assertEquals(100, PrefUtil.getPoints(ctx));
		assertEquals(100, server.points(USER));
	}

	@Test
	public void downloadedUnitPlaysDecodedWithControlsAndBack() throws Exception {
		// Works logged out; only the file on disk matters for playing.
		Files.write(local(1).toPath(), shifted(VIDEO));
		open();
		row(1).performClick();
		ActivityController<VideoPlayerActivity> player = VideoPlayerTest.open(shadowOf(activity).getNextStartedActivity());
		VideoPlayerActivity screen = player.get();
		ExoPlayer exo = VideoPlayerTest.player(screen);
		// The player opens a copy at the stored path plus "_.mp4" whose bytes equal the unshifted
		// VIDEO.
		assertEquals(local(1).getPath() + "_.mp4", VideoPlayerTest.playing(exo));
		assertArrayEquals(VIDEO, read(new File(local(1).getPath() + "_.mp4")));
		waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
		// 1000 ms is the single sample's duration written by mp4().
		assertEquals(1000, exo.getDuration());
		screen.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play_pause).performClick();
		assertTrue(exo.getPlayWhenReady());
		screen.findViewById(com.google.android.exoplayer2.ui.R.id.exo_play_pause).performClick();
		assertFalse(exo.getPlayWhenReady());
		screen.findViewById(R.id.play_back).performClick();
		assertTrue(screen.isFinishing());
		// Takes the player screen down to destroy so its player is released before the next test.
		player.pause().stop().destroy();
	}

	/** The stored form of a video under 20 MiB: its first 102400 bytes each shifted by +1. */
	static byte[] shifted(byte[] video) {
		byte[] s = video.clone();
		for (int i = 0; i < Math.min(102400, s.length); i++)
			s[i]++;
		return s;
	}

	/** A playable mp4: one 16x16 grey H.264 frame (an I_PCM macroblock) lasting 1 s, padded past 100 KiB by a free box. */
	static byte[] mp4() {
		byte[] sps = { 0x67, 0x42, (byte) 0xC0, 0x0A, (byte) 0xF4, (byte) 0xF2 }, pps = { 0x68, (byte) 0xCE, 0x38, (byte) 0x80 };
		// Five fixed bytes, then 385 bytes that the fill sets to 0x80.
		byte[] nal = new byte[5 + 384 + 1];
		System.arraycopy(new byte[] { 0x65, (byte) 0x88, (byte) 0x84, 0x08, 0x68 }, 0, nal, 0, 5);
		Arrays.fill(nal, 5, nal.length, (byte) 0x80);
		// The sample is its NAL unit preceded by a 4-byte big-endian length.
		byte[] sample = cat(i32(nal.length), nal), ftyp = box("ftyp", "isom".getBytes(), i32(512), "isomavc1".getBytes());
		byte[] mtx = cat(i32(0x10000), new byte[12], i32(0x10000), new byte[12], i32(0x40000000)), moov = null;
		// The stco entry must hold the sample's file offset, which lies after moov. Pass 0 counts
		// no moov; pass 1 uses pass 0's moov length. Every field is fixed width, so moov's length
		// is the same in both passes and pass 1's offset is exact: ftyp + moov + the 8-byte mdat
		// header.
		for (int pass = 0; pass < 2; pass++) {
			int offset = ftyp.length + (moov == null ? 0 : moov.length) + 8;
			byte[] avc1 = box("avc1", new byte[6], i16(1), new byte[16], i16(16), i16(16), i32(0x480000), i32(0x480000),
					new byte[4], i16(1), new byte[32], i16(24), i16(-1), box("avcC", new byte[] { 1, 0x42, (byte) 0xC0, 0x0A,
							(byte) 0xFF, (byte) 0xE1 }, i16(sps.length), sps, new byte[] { 1 }, i16(pps.length), pps));
			byte[] stbl = box("stbl", box("stsd", i32(0), i32(1), avc1), box("stts", i32(0), i32(1), i32(1), i32(1000)),
					box("stsc", i32(0), i32(1), i32(1), i32(1), i32(1)), box("stsz", i32(0), i32(0), i32(1), i32(sample.length)),
					box("stco", i32(0), i32(1), i32(offset)));
			byte[] minf = box("minf", box("vmhd", i32(1), new byte[8]),
					box("dinf", box("dref", i32(0), i32(1), box("url ", i32(1)))), stbl);
			byte[] mdia = box("mdia", box("mdhd", new byte[12], i32(1000), i32(1000), i16(0x55C4), i16(0)),
					box("hdlr", new byte[8], "vide".getBytes(), new byte[13]), minf);
			byte[] trak = box("trak", box("tkhd", i32(3), new byte[8], i32(1), new byte[4], i32(1000), new byte[16], mtx,
					i32(16 << 16), i32(16 << 16)), mdia);
			moov = box("moov", box("mvhd", new byte[12], i32(1000), i32(1000), i32(0x10000), i16(0x100), new byte[10], mtx,
					new byte[24], i32(2)), trak);
		}
		// Padding bytes cycle 0 to 255 and push the file past 150000 bytes.
		byte[] free = new byte[150000];
		for (int i = 0; i < free.length; i++)
			free[i] = (byte) i;
		// mdat must follow moov directly, as the offset in the loop assumes.
		return cat(ftyp, moov, box("mdat", sample), box("free", free));
	}

	/**
	 * Prefixes a 4-byte big-endian size that counts the 8-byte header, then the type; a 4-byte
	 * body gives size 12. The type must be four characters, hence the trailing space in "url ".
	 */
	static byte[] box(String type, byte[]... parts) {
		byte[] body = cat(parts);
		return cat(i32(body.length + 8), type.getBytes(), body);
	}

	/**
	 * Big-endian; i32(1000) gives {0, 0, 3, (byte) 0xE8}.
	 */
	static byte[] i32(int v) {
		return new byte[] { (byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v };
	}

	/**
	 * Keeps the low 16 bits, big-endian; i16(-1) gives two 0xFF bytes.
	 */
	static byte[] i16(int v) {
		return new byte[] { (byte) (v >> 8), (byte) v };
	}

	/**
	 * Joins the parts in order; no parts give an empty array.
	 */
	static byte[] cat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts)
			out.write(p, 0, p.length);
		return out.toByteArray();
	}
}
