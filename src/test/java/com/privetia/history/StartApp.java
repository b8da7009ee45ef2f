package com.privetia.history;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.privetia.history.common.PrefUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import appserver.AppServer;

/**
 * The start command (README: mvn -B test -Dtest=StartApp): runs the server stand-in, launches
 * HomeGroupActivity under Robolectric as a new user sees it and saves the screen to
 * target/start-screen.png. main() runs the same from a plain class path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		AppServer server = AppServer.start(8080, new File("target"));
		try {
			PrefUtil.save_URL_IP_USE(RuntimeEnvironment.getApplication(), "http://127.0.0.1:8080");
			Robolectric.buildActivity(HomeGroupActivity.class).setup();
			shadowOf(Looper.getMainLooper()).idle();
			Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
			new File("target").mkdirs();
			try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
				screen.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} finally {
			server.stop();
		}
	}
}
