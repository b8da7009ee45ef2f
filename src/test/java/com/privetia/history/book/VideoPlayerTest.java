/*
 * Opens VideoPlayerActivity with intents shaped as the unit list builds them and inspects the
 * ExoPlayer attached to its StyledPlayerView. Storage is prepared by
 * VideoUnitListTest.prepareStorage on a temporary folder before each test, and its waitFor polls
 * until the player exists or is ready. The cases check that stored files at the exam and book
 * video paths play from their own path with no "_.mp4" copy beside them, that a missing file still
 * opens, and that the subtitle button toggles caption visibility.
 */
package com.privetia.history.book;

import static com.privetia.history.book.VideoUnitListTest.VIDEO;
import static com.privetia.history.book.VideoUnitListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.privetia.history.R;
import com.privetia.history.common.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Kept in a field so each test can destroy the activity it opened.
	 */
	ActivityController<VideoPlayerActivity> controller;

	@Before
	public void setUp() throws Exception {
		VideoUnitListTest.prepareStorage(RuntimeEnvironment.getApplication(), tmp.newFolder());
	}

	/** The player screen as UnitVideoActivity.itemClick starts it; returns its player once built. */
	ExoPlayer play(int termAddValue, String path) throws Exception {
		Bundle b = new Bundle();
		// Term 0, unit 1 and the given termAddValue; these tests use 7000 for the exam video path
		// and 9800 for the book video path.
		b.putInt(Constant.EXTRA_TERM_INDEX, 0);
		b.putInt(Constant.EXTRA_UNIT_INDEX, 1);
		b.putString(Constant.EXTRA_UNIT_NAME, "秦汉");
		b.putInt("termAddValue", termAddValue);
		b.putString(Constant.EXTRA_WORD_MP4_PATH, path);
		controller = open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtras(b));
		return player(controller.get());
	}

	static ActivityController<VideoPlayerActivity> open(Intent intent) throws Exception {
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
		// The player may be attached after setup, so this waits until the view has one.
		waitFor(() -> player(controller.get()) != null);
		return controller;
	}

	static ExoPlayer player(VideoPlayerActivity screen) {
		return (ExoPlayer) ((StyledPlayerView) screen.findViewById(R.id.player_view)).getPlayer();
	}

	static String playing(ExoPlayer player) {
		// The current item's URI path, compared with the stored file's path to show which file is
		// played.
		return player.getCurrentMediaItem().localConfiguration.uri.getPath();
	}

	@Test
	public void fileOf20MiBPlaysWithoutCopy() throws Exception {
		File stored = new File(Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY + "0_1");
		try (RandomAccessFile f = new RandomAccessFile(stored, "rw")) {
			// 20 * 1024 * 1024 = 20971520 bytes, sparse, so the size costs no disk writes.
			f.setLength(20 * 1024 * 1024);
		}
		assertEquals(stored.getPath(), playing(play(7000, stored.getPath())));
		assertFalse(new File(stored.getPath() + "_.mp4").exists());
		controller.destroy();
	}

	@Test
	public void missingVideoOpensWithoutCopy() throws Exception {
		String stored = Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY + "0_1";
		// Nothing exists at this path; only the open and the absent copy are checked.
		play(7000, stored);
		assertFalse(new File(stored + "_.mp4").exists());
		controller.destroy();
	}

	@Test
	public void bookVideoPlaysStoredFileAsIs() throws Exception {
		File stored = new File(Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO + "0_1");
		Files.write(stored.toPath(), VIDEO);
		ExoPlayer player = play(9800, stored.getPath());
		assertEquals(stored.getPath(), playing(player));
		// VIDEO holds playable bytes, so the player must reach STATE_READY, not only be built.
		waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
		controller.destroy();
	}

	@Test
	public void subtitleButtonTurnsCaptionsOffAndOn() throws Exception {
		File stored = new File(Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO + "0_1");
		Files.write(stored.toPath(), VIDEO);
		File srt = tmp.newFile("0_1.srt");
		// A single SRT cue from 0 to 1 s; the button starts at "字幕开", and each click flips its
		// label and the SubtitleView between GONE and VISIBLE.
		Files.write(srt.toPath(), "1\n00:00:00,000 --> 00:00:01,000\n秦汉\n".getBytes("UTF-8"));
		controller = open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("termAddValue", 9800)
				.putExtra(Constant.EXTRA_WORD_MP4_PATH, stored.getPath()).putExtra(Constant.EXTRA_SUBTITLE_PATH, srt.getPath()));
		TextView button = controller.get().findViewById(R.id.play_srt_show_or_close);
		SubtitleView captions = ((StyledPlayerView) controller.get().findViewById(R.id.player_view)).getSubtitleView();
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("字幕开", button.getText().toString());
		button.performClick();
		assertEquals("字幕关", button.getText().toString());
		assertEquals(View.GONE, captions.getVisibility());
		button.performClick();
		assertEquals(View.VISIBLE, captions.getVisibility());
		controller.destroy();
	}
}
