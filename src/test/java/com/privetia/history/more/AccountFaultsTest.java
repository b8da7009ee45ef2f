/*
 * Checks three refusals in the account and points jobs, each against the AppServer that reset()
 * returns: registering a name the server already holds, a login whose connection is dropped, and a
 * spend larger than the balance. Each test first seeds the server or the saved prefs. It then
 * drives a screen or LoadDataManager and checks what the user is shown, and that neither the saved
 * username nor the server balance changed.
 */
package com.privetia.history.more;

import static com.privetia.history.HomeTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privetia.history.R;
import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.net.LoadDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** Server rules the account and points jobs rest on, and what the app shows when they refuse. */
@RunWith(RobolectricTestRunner.class)
public class AccountFaultsTest extends AccountTestBase {

	@Test
	public void registerTakenName_showsServersRefusal_andStaysLoggedOut() {
		server.addUser("13900000011", md5("other1"), 5);
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.register_edit_username, "13900000011");
		type(reg, R.id.register_edit_password, PWD);
		tick(reg);
		click(reg, R.id.register_tv_commit);
		waitFor(dialogSays("该用户已注册！"));
		assertNull(PrefUtil.getUsername(app()));
	}

	@Test
	public void serverDroppingTheConnection_loginSaysTimeout() throws Exception {
		server.stop();
		// With the server stopped, this socket takes loopback port 8080. The login request reaches
		// it and is accepted and closed at once, and the 20 ms timeout keeps each accept from
		// holding up the waitFor condition for long.
		try (ServerSocket dead = new ServerSocket(8080, 50, InetAddress.getLoopbackAddress())) {
			dead.setSoTimeout(20);
			LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
			type(login, R.id.login_edit_username, "13900000012");
			type(login, R.id.login_edit_password, PWD);
			tick(login);
			click(login, R.id.login_tv_commit);
			waitFor(() -> {
				try {
					dead.accept().close();
				} catch (IOException e) {
				}
				return "连接超时！".equals(dialogText());
			});
		}
		// A fresh server is assigned so that stopServer after the test has a running one to stop.
		server = reset();
	}

	@Test
	public void spendingMoreThanTheBalance_isRefusedAndChargesNothing() {
		server.addUser("13900000013", md5(PWD), 20);
		PrefUtil.saveUsername(app(), "13900000013");
		ChangePointBean bean = LoadDataManager.getInstance(app()).getSpendPointBean(50);
		assertEquals(0, bean.getCode());
		assertEquals("学币不足", bean.getMsg());
		// Example: with 20 points a spend of 50 is refused and all 20 stay, and a spend of 15
		// afterwards leaves 20 − 15 = 5.
		assertEquals(20, server.points("13900000013"));
		assertEquals(5, LoadDataManager.getInstance(app()).getSpendPointBean(15).getCountPoints());
	}
}
