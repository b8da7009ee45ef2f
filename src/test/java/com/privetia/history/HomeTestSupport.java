package com.privetia.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetia.history.common.PrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Shared steps of the home-screen tests: fresh prefs, the server stand-in, a started home screen. */
public class HomeTestSupport {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Forgets the previous test's cached prefs and points the content host at the stand-in. */
	public static AppServer reset() {
		PrefUtil.preferences = null;
		HomeGroupActivity.isHaveNewVersion = false;
		PrefUtil.save_URL_IP_USE(app(), "http://127.0.0.1:8080");
		return AppServer.start(8080, new File("target"));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper (and its clock) while background threads work, until cond holds. */
	public static void waitFor(BooleanSupplier cond) {
		for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(cond.getAsBoolean());
	}

	/** Starts the home screen of a user who has accepted the statement, and waits until its tabs show. */
	public static HomeGroupActivity startHome() {
		PrefUtil.save_IS_SHOW_YINSI_SHENGMING(app(), false);
		HomeGroupActivity a = Robolectric.buildActivity(HomeGroupActivity.class).setup().get();
		waitFor(() -> a.findViewById(R.id.base_start_layout).getVisibility() == View.GONE);
		return a;
	}

	public static void tab(HomeGroupActivity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	public static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static boolean hasText(View v, String s) {
		if (v instanceof TextView && s.equals(((TextView) v).getText().toString()))
			return true;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (hasText(((ViewGroup) v).getChildAt(i), s))
					return true;
		return false;
	}

	/** Touches the link's text that starts at label, as a finger does, through the TextView's movement method. */
	public static void clickLink(TextView tv, String label) {
		idle();
		Layout l = tv.getLayout();
		int at = tv.getText().toString().indexOf(label) + 1;
		int line = l.getLineForOffset(at);
		float x = (l.getPrimaryHorizontal(at) + l.getPrimaryHorizontal(at + 1)) / 2 + tv.getTotalPaddingLeft();
		float y = (l.getLineTop(line) + l.getLineBottom(line)) / 2f + tv.getTotalPaddingTop();
		long t = SystemClock.uptimeMillis();
		tv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		tv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
