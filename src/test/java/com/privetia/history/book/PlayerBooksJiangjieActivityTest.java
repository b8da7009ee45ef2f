/*
 * Drives PlayerBooksJiangjieActivity on units opened through openUnit: playback with timed line
 * highlighting, seeking, the practice and explain links, the settings dialog, night colours and
 * the text tab's WebView. Time passes through run(), which moves the main looper's clock, so the 6
 * s audio and a long stop timer play out without real waiting.
 */
package com.privetia.history.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.explain.ExplainTabActivity;
import com.privetia.history.practice.PracticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** A downloaded unit in the player (placeholder texts: lines at 0:00 and 0:03, audio 6 s). */
public class PlayerBooksJiangjieActivityTest extends BookTestSupport {

	/**
	 * Unlike idle(), advances by the given span rather than a fixed 50 ms.
	 */
	static void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	PlayerBooksJiangjieActivity openHistory() throws Exception {
		// Unit 0 of the "必修1" book from the old-edition tab, its first file under the RJB prefix.
		return openUnit(history(), 0, Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB + "a0_0");
	}

	@Test
	public void unitPlaysWithTabsTimedLinesSeekAndLinks() throws Exception {
		PlayerBooksJiangjieActivity p = openHistory();
		int[] tabs = { R.id.play_books_topmenu_tv01, R.id.play_books_topmenu_tv02, R.id.play_books_topmenu_tv03,
				R.id.play_books_topmenu_tv04 };
		String[] titles = { "原文", "要旨", "测评", "考点" };
		for (int i = 0; i < 4; i++) assertEquals(titles[i], ((TextView) p.findViewById(tabs[i])).getText().toString());
		assertEquals(View.GONE, p.findViewById(R.id.play_books_topmenu_layout05).getVisibility());
		assertEquals(2, lines(p).getCount());

		View play = p.findViewById(R.id.play_playorpause);
		play.performClick();
		run(2800);
		assertTrue(player().isPlaying());
		assertEquals(color(R.color.textgreen), lineColor(p, 1));
		assertEquals(color(R.color.common_txt_color), lineColor(p, 0));
		SeekBar bar = p.findViewById(R.id.play_books_seekbar);
		assertEquals(6000, bar.getMax());
		assertTrue(bar.getProgress() >= 2600);

		play.performClick();
		assertFalse(player().isPlaying());
		assertEquals(p.TAG_BTN_PLAY, play.getTag());

		ListView l = lines(p);
		l.performItemClick(null, 0, 0);
		run(300);
		assertTrue(player().isPlaying() && player().getCurrentPosition() < 1000);
		assertEquals(color(R.color.textgreen), lineColor(p, 0));

		bar.setProgress(4000);
		// setProgress is not a touch, so the listener's onStopTrackingTouch is called by hand to
		// seek to 4000; 2.5 s later, 4000 + 2500 runs past the 6000 end, so playback has stopped
		// and the button is back to play.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		run(100);
		assertTrue(player().getCurrentPosition() >= 4000 && player().getCurrentPosition() < 4500);
		run(2500);
		assertFalse(player().isPlaying());
		assertEquals(p.TAG_BTN_PLAY, play.getTag());

		p.findViewById(R.id.play_practice).performClick();
		Intent practice = shadowOf(p).getNextStartedActivity();
		assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
		assertEquals(0, practice.getIntExtra(Constant.EXTRA_TERM_INDEX, -1));
		p.findViewById(R.id.play_explain).performClick();
		Intent explain = shadowOf(p).getNextStartedActivity();
		assertEquals(ExplainTabActivity.class.getName(), explain.getComponent().getClassName());
		assertEquals(R.raw.book_explain00_00, explain.getIntExtra(Constant.EXTRA_EXPLAIN_RAW_ID, 0));
		assertEquals("拓展阅读", explain.getStringExtra(Constant.EXTRA_UNIT_NAME));
	}

	@Test
	public void settingsDialogTakesEffect() throws Exception {
		PlayerBooksJiangjieActivity p = openHistory();
		p.findViewById(R.id.play_set).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		// Size 04, play style 02, timer 02 and speed 04 are checked before OK; the test expects 20
		// sp lines, looping, "快速×2" and a visible counter.
		for (int id : new int[] { R.id.playdialog_size04, R.id.playdialog_playstyle02, R.id.playdialog_time02,
				R.id.playdialog_speed04 }) {
			((RadioButton) d.findViewById(id)).setChecked(true);
		}
		d.findViewById(R.id.playdialog_ok).performClick();
		run(50);
		TextView line = lines(p).getAdapter().getView(0, null, lines(p)).findViewById(R.id.item_textview_english);
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, app.getResources().getDisplayMetrics()),
				line.getTextSize(), 0.01);
		assertTrue(player().isLooping());
		assertEquals("快速×2", ((TextView) p.findViewById(R.id.play_seekbar_speed_tv)).getText().toString());
		TextView counter = p.findViewById(R.id.play_time_counter_tv);
		assertEquals(View.VISIBLE, counter.getVisibility());

		p.findViewById(R.id.play_playorpause).performClick();
		// 7 s is past the 6 s end, so still playing shows the loop; the 600000 ms that follow must
		// fire the timer toast, stop and hide the counter.
		run(7000);
		assertTrue(player().isPlaying());
		run(600000);
		assertEquals("定时停止", ShadowToast.getTextOfLatestToast());
		assertFalse(player().isPlaying());
		assertEquals(View.GONE, counter.getVisibility());
	}

	@Test
	public void nightModeColoursAndTextTab() throws Exception {
		PrefUtil.save_NIGHT_THREE(app, 1);
		PlayerBooksJiangjieActivity p = openUnit(bbb(), 0, Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB + "a0_0");
		assertEquals(color(R.color.dark_bg_color), ((ColorDrawable) p.findViewById(R.id.play_layout).getBackground()).getColor());
		assertEquals(color(R.color.dark_normal_text_color), lineColor(p, 1));
		assertEquals(color(R.color.dark_select_text_color), lineColor(p, 0));

		p.findViewById(R.id.play_books_topmenu_tv03).performClick();
		ViewGroup pager = p.findViewById(R.id.play_viewpager);
		waitUntil(() -> loaded(pager) != null);
		String html = loaded(pager);
		String template = CommonUtil.loadTextNormal(app, R.raw.template_night);
		// The page must begin with the night template up to "12px" and contain the content's first
		// line with "16px" raised to "17px".
		assertTrue(html.startsWith(template.substring(0, template.indexOf("12px"))));
		String content = CommonUtil.loadTextNormal(app, R.raw.bbb_unitbook_c00_00).trim();
		assertTrue(html.contains(content.substring(0, content.indexOf('\n')).trim().replace("16px", "17px")));
		assertEquals(View.GONE, p.findViewById(R.id.play_playorpause).getVisibility());
	}

	@Test
	public void textTabLeftWhileLoadingFillsItsOwnPage() throws Exception {
		PlayerBooksJiangjieActivity p = openUnit(bbb(), 0, Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB + "a0_0");
		// Leaving tab 3 for tab 2 before its page loads must still end with the content in a
		// WebView of the pager.
		p.findViewById(R.id.play_books_topmenu_tv03).performClick();
		p.findViewById(R.id.play_books_topmenu_tv02).performClick();
		ViewGroup pager = p.findViewById(R.id.play_viewpager);
		waitUntil(() -> loaded(pager) != null);
		String content = CommonUtil.loadTextNormal(app, R.raw.bbb_unitbook_c00_00).trim();
		assertTrue(loaded(pager).contains(content.substring(0, content.indexOf('\n')).trim().replace("16px", "17px")));
	}

	/**
	 * Data of the first WebView child that has received loadDataWithBaseURL, else null, which
	 * waitUntil polls.
	 */
	static String loaded(ViewGroup pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i);
			if (v instanceof WebView && shadowOf((WebView) v).getLastLoadDataWithBaseURL() != null) {
				return shadowOf((WebView) v).getLastLoadDataWithBaseURL().data;
			}
		}
		return null;
	}
}
