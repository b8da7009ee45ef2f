/*
 * Drives each account job through the screens a user would use, against the AppServer from
 * AccountTestBase: register, login, automatic login at start, password change, logout and account
 * destruction. Each test seeds the server or the prefs first. It then walks the form checks in the
 * order the app applies them and, after a success, checks what 我的 shows and what the server holds.
 * Tests that go back to 我的 after another screen call refreshMore so that it reads the new login
 * state.
 */
package com.privetia.history.more;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.privetia.history.HomeGroupActivity;
import com.privetia.history.R;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.Constant;
import com.privetia.history.common.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The account jobs, each from its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AccountTestBase {

	/**
	 * Marks the device as logged in by writing the username and balance straight to prefs, without
	 * going through the login screen.
	 */
	private void loggedIn(String user, int points) {
		PrefUtil.saveUsername(app(), user);
		PrefUtil.savePoints(app(), points);
	}

	@Test
	public void register_checksThenRegistersAndMoreShowsTheUser() {
		String user = "13900000001";
		HomeGroupActivity more = openMore();
		click(more, R.id.more_tv_register);
		RegisterActivity reg = next(RegisterActivity.class);
		// The checks run one at a time in this order: phone empty, phone not 11 digits, password
		// empty, password under 6 characters, agreement unticked; only after all of them does the
		// request reach the server.
		click(reg, R.id.register_tv_commit);
		assertEquals("手机号未填写！", dialogText());
		type(reg, R.id.register_edit_username, "1390000000");
		click(reg, R.id.register_tv_commit);
		assertEquals("错误，手机号是11位数字", dialogText());
		type(reg, R.id.register_edit_username, user);
		click(reg, R.id.register_tv_commit);
		// The password checks answer with a toast, while the phone and agreement checks answer
		// with a dialog.
		waitFor(toastSays("密码未填写！"));
		type(reg, R.id.register_edit_password, "12345");
		click(reg, R.id.register_tv_commit);
		waitFor(toastSays("密码至少6位！"));
		type(reg, R.id.register_edit_password, PWD);
		click(reg, R.id.register_tv_commit);
		assertEquals("请勾选同意《隐私政策》和《用户协议》", dialogText());
		tick(reg);
		click(reg, R.id.register_tv_commit);
		waitFor(toastSays("注册成功"));
		assertTrue(reg.isFinishing());
		// A newly registered account starts at 0 points on the server.
		assertEquals(0, server.points(user));
		refreshMore();
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_logined_layout).getVisibility());
		assertEquals(user, text(more, R.id.more_tv_username));
	}

	@Test
	public void login_checksServerAnswerThenMoreShowsUserAndFileIsWritten() {
		String user = "13900000002";
		server.addUser(user, md5(PWD), 80);
		HomeGroupActivity more = openMore();
		click(more, R.id.more_tv_login);
		LoginActivity login = next(LoginActivity.class);
		click(login, R.id.login_tv_findpwd);
		assertEquals(login.getString(R.string.forget_dialog_tip01), dialogText());
		// The tip dialog is closed before the next submit so that the dialog read next is the
		// form's own.
		dialog().dismiss();
		click(login, R.id.login_tv_commit);
		assertEquals("用户名未填写！", dialogText());
		type(login, R.id.login_edit_username, user);
		click(login, R.id.login_tv_commit);
		assertEquals("密码未填写！", dialogText());
		type(login, R.id.login_edit_password, "wrong1");
		click(login, R.id.login_tv_commit);
		assertEquals("请勾选同意《隐私政策》和《用户协议》", dialogText());
		// Submitting without ticking the agreement also turns the agreement text red.
		assertEquals(login.getResources().getColor(R.color.common_red_color),
				((TextView) login.findViewById(R.id.login_register_agree_tiptext)).getCurrentTextColor());
		tick(login);
		// The wrong password is only caught after ticking, because that check needs the server's
		// answer.
		click(login, R.id.login_tv_commit);
		waitFor(dialogSays("密码错误！"));
		type(login, R.id.login_edit_password, PWD);
		click(login, R.id.login_tv_commit);
		waitFor(toastSays("登录成功"));
		assertTrue(login.isFinishing());
		refreshMore();
		assertEquals(user, text(more, R.id.more_tv_username));
		assertEquals("80", text(more, R.id.more_point_value_tv));
		// The saved-account file holds the username and then the MD5 of the password.
		assertArrayEquals(new String[] { user, md5(PWD) }, CommonUtil.loadUserInfoFromFile());
		// kept in the app's private storage, not on external storage other apps can read
		assertFalse(new File(CommonUtil.getPackageStorePath(app()), "qqloliyu/temp.txt").exists());
	}

	@Test
	public void atStart_autoLoginFromFile_thenFailedSpendResentAndPointsRefreshed() {
		String user = "13900000003";
		server.addUser(user, md5(PWD), 70);
		// the saved-account file a login on this device left behind
		Constant.WORDS_DIR_PATH = CommonUtil.getPackageStorePath(app());
		CommonUtil.setAllPath(app());
		CommonUtil.saveUserInfoToFile(user, md5(PWD));
		openMore();
		// No username is in prefs, so it can only appear through the automatic login from that
		// file; the balance of 70 then comes from the server.
		waitFor(() -> user.equals(PrefUtil.getUsername(app())));
		waitFor(() -> PrefUtil.getPoints(app()) == 70);
		// The home screen is destroyed so that the next openMore is a new start.
		home.pause().stop().destroy();

		// A failed spend of 30 is recorded, and the next start sends it again: 70 − 30 = 40 both
		// in prefs and on the server, and the failed amount goes back to 0.
		PrefUtil.savePOINT_SPEND_FAILED(app(), 30);
		openMore();
		waitFor(() -> PrefUtil.getPoints(app()) == 40);
		assertEquals(40, server.points(user));
		assertEquals(0, PrefUtil.getPOINT_SPEND_FAILED(app()));
	}

	@Test
	public void modifyPassword_checksServerAnswerThenNewPasswordLogsIn() {
		String user = "13900000004";
		server.addUser(user, md5(PWD), 0);
		loggedIn(user, 0);
		HomeGroupActivity more = openMore();
		click(more, R.id.more_modifypwd_layout);
		ModifyPwdActivity modify = next(ModifyPwdActivity.class);
		// Both fields are checked for being empty before the old password is sent to the server.
		click(modify, R.id.modify_tv_commit);
		waitFor(toastSays("请输入旧密码"));
		type(modify, R.id.modify_edit_pwd_old, "wrong1");
		click(modify, R.id.modify_tv_commit);
		waitFor(toastSays("请输入新密码"));
		type(modify, R.id.modify_edit_password_new, "newpwd9");
		click(modify, R.id.modify_tv_commit);
		waitFor(toastSays("原密码错误"));
		type(modify, R.id.modify_edit_pwd_old, PWD);
		click(modify, R.id.modify_tv_commit);
		waitFor(toastSays("修改成功"));
		assertTrue(modify.isFinishing());

		// Logging in on a new screen with the new password shows that the server stored it.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_edit_username, user);
		type(login, R.id.login_edit_password, "newpwd9");
		tick(login);
		click(login, R.id.login_tv_commit);
		waitFor(toastSays("登录成功"));
	}

	@Test
	public void logoutThenDestroy_destroyedNameRefusedAtLoginAndRegister() {
		String user = "13900000005";
		server.addUser(user, md5(PWD), 10);
		loggedIn(user, 10);
		HomeGroupActivity more = openMore();
		click(more, R.id.more_btn_exit);
		assertEquals("确定要退出登录吗？", dialogText());
		clickDialog(R.id.commondialog_ok);
		// After logout, the logged-out layout shows, the points and password rows are hidden and
		// the saved username is cleared.
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_not_login_layout).getVisibility());
		assertFalse(more.findViewById(R.id.more_my_points_layout).isShown());
		assertFalse(more.findViewById(R.id.more_modifypwd_layout).isShown());
		assertNull(PrefUtil.getUsername(app()));

		loggedIn(user, 10);
		refreshMore();
		assertTrue(more.findViewById(R.id.more_modifypwd_layout).isShown());
		assertEquals("10", text(more, R.id.more_point_value_tv));
		// Destroying the account takes two confirmations, the second warning that all data is
		// lost; afterwards no dialog shows and 我的 is back in its logged-out layout.
		click(more, R.id.more_destory_zhanghao_tv);
		clickDialog(R.id.commondialog_ok);
		assertEquals("所有数据即将被全部销毁，确定要继续执行注销操作吗？", dialogText());
		clickDialog(R.id.commondialog_ok);
		assertFalse(dialog().isShowing());
		assertEquals(View.VISIBLE, more.findViewById(R.id.more_not_login_layout).getVisibility());

		click(more, R.id.more_tv_login);
		LoginActivity login = next(LoginActivity.class);
		// Only the username is typed, because the destroyed-account refusal comes before the
		// password check on both the login and the register screen.
		type(login, R.id.login_edit_username, user);
		click(login, R.id.login_tv_commit);
		assertEquals("该用户已被注销。", dialogText());
		// 我的 is still alive under the login screen, so its register row can be clicked.
		click(more, R.id.more_tv_register);
		RegisterActivity reg = next(RegisterActivity.class);
		type(reg, R.id.register_edit_username, user);
		click(reg, R.id.register_tv_commit);
		assertEquals("该手机号已被注销。请使用其他手机号进行注册。", dialogText());
	}
}
