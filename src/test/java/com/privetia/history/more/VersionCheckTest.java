/*
 * Follows the version check, which runs at start and again from 我的's update row, against an
 * AppServer on port 8080 that serves an update file from a temporary folder. setVersion decides
 * what the server offers. Version 20, above the installed 19, leads through the notes dialog, the
 * download confirmation and the install question to an install intent for the saved file. A second
 * round shows that a complete saved file is reused. Offering 19 gets the no-update toast, and
 * HomeGroupActivity.isHaveNewVersion clears.
 */
package com.privetia.history.more;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import appserver.AppServer;

/** The version check: automatic at start and 我的 → 检查更新 (installed versionCode 19). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends AccountTestBase {

	@Test
	public void newerAtStart_tipDialogDownloadAndInstaller_thenManualSaysNothingNew() throws Exception {
		byte[] apk = new byte[4000];
		// Seeded random bytes let the byte comparison fail on an empty or wrong file.
		new Random(3).nextBytes(apk);
		File content = Files.createTempDirectory("apk").toFile();
		Files.write(new File(content, "update.apk").toPath(), apk);
		server.stop();
		// The default server is replaced by one on port 8080 that also serves the temporary
		// folder, from where update.apk is downloaded.
		server = AppServer.start(8080, content);
		server.setVersion(20, "修正若干问题", "http://127.0.0.1:8080/update.apk");
		HomeGroupActivity more = openMore();
		waitFor(() -> String.valueOf(dialogText()).contains("修正若干问题"));
		assertTrue(HomeGroupActivity.isHaveNewVersion);
		// Switching to another tab and back makes 我的 redraw with the new-version badge.
		click(more, R.id.main_group_bottombar_layout01);
		click(more, R.id.main_group_bottombar_layout04);
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_checkupdate_newtip).getVisibility());

		clickDialog(R.id.commondialog_ok); // 立即更新
		waitFor(dialogSays("确定要下载安装 [" + more.getString(R.string.app_name) + "] 吗？"));
		clickDialog(R.id.commondialog_ok); // 下载
		waitFor(dialogSays(more.getString(R.string.install_ask_tip_tuijian)));
		clickDialog(R.id.commondialog_ok); // 去授权
		Intent install = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved name carries the offered version: update_20.apk for version 20.
		File saved = new File(app().getExternalFilesDir("mounted"), "update_20.apk");
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

		// Installing was left undone: the next 立即更新 finds the whole file and installs it.
		click(more, R.id.more_checkupdate);
		waitFor(() -> String.valueOf(dialogText()).contains("修正若干问题"));
		clickDialog(R.id.commondialog_ok);
		waitFor(dialogSays("确定要下载安装 [" + more.getString(R.string.app_name) + "] 吗？"));
		clickDialog(R.id.commondialog_ok);
		// This time no install question comes up; the VIEW intent is started directly, and the
		// file is unchanged.
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));

		// Version 19 equals the installed one, so the manual check first shows its checking toast
		// and then the up-to-date toast, and the new-version flag goes back to false.
		server.setVersion(19, "", "");
		click(more, R.id.more_checkupdate);
		assertEquals("检查更新中...", ShadowToast.getTextOfLatestToast());
		waitFor(toastSays("当前已是最新版本"));
		assertFalse(HomeGroupActivity.isHaveNewVersion);
	}
}
