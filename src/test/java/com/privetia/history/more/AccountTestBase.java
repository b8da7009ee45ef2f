/*
 * Shared steps for the account tests, the parts of 我的 they use and the forms and dialogs those
 * tests drive. Each test gets a fresh AppServer from reset() before it runs and stops it
 * afterwards. openMore keeps the home controller in home, which refreshMore and the tests later
 * use to pause, resume or destroy the screen. click and clickDialog run idle() after the click so
 * that posted work and new dialogs are in place before the next check. dialogSays and toastSays
 * wrap a check as a BooleanSupplier for waitFor.
 */
package com.privetia.history.more;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.PrefUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The account jobs' steps: the server stand-in, 我的 on the home screen, the forms and their dialogs. */
public abstract class AccountTestBase {
	static final String PWD = "abc123";
	AppServer server;
	ActivityController<HomeGroupActivity> home;

	@Before
	public void startServer() {
		server = reset();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static String md5(String pwd) {
		return CommonUtil.getMD5Pwd(pwd);
	}

	/** Starts the app as a user does (statement accepted before) and opens 我的. */
	HomeGroupActivity openMore() {
		// Turning the statement flag off keeps the privacy dialog from covering the start.
		PrefUtil.save_IS_SHOW_YINSI_SHENGMING(app(), false);
		home = Robolectric.buildActivity(HomeGroupActivity.class).setup();
		// The start layout going away marks the end of the start screen; the fourth bottom-bar tab
		// is 我的.
		waitFor(() -> home.get().findViewById(R.id.base_start_layout).getVisibility() == View.GONE);
		tab(home.get(), R.id.main_group_bottombar_layout04);
		return home.get();
	}

	/** Back on 我的 after another screen. */
	void refreshMore() {
		home.pause().resume();
	}

	<T extends Activity> T next(Class<T> screen) {
		// Takes the application's next started intent, checks that it names screen, and starts
		// that screen with the same intent so that its extras arrive.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	static void type(Activity a, int id, String value) {
		((TextView) a.findViewById(id)).setText(value);
	}

	/**
	 * One id serves as the agreement checkbox on both the login and the register form.
	 */
	static void tick(Activity a) {
		((CheckBox) a.findViewById(R.id.login_register_checkbox)).setChecked(true);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The message of the dialog on top, or null when none with a message shows. */
	static String dialogText() {
		Dialog d = dialog();
		// The result is null when there is no dialog, when it is hidden, or when it has no tipmsg
		// view.
		TextView tip = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.commondialog_tipmsg);
		return tip == null ? null : tip.getText().toString();
	}

	static void clickDialog(int id) {
		dialog().findViewById(id).performClick();
		idle();
	}

	static BooleanSupplier dialogSays(String text) {
		// A null message makes text.equals false, so a missing dialog counts as not yet.
		return () -> text.equals(dialogText());
	}

	static BooleanSupplier toastSays(String text) {
		return () -> text.equals(ShadowToast.getTextOfLatestToast());
	}
}
