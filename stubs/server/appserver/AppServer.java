/*
 * Stand-in for the app's server (the cms App0NN endpoints of net.URLUtils and the content host of
 * Constant.URL_IP), which cannot be reached here. Keeps accounts, points and feedback in
 * memory while it runs; serves static content files (with HTTP Range) from a folder.
 * Alone: java stubs/server/appserver/AppServer.java <contentDir> [port] [versionNumber description apkUrl]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AppServer {

	/** The Triple DES key the app holds for pay info (CommonUtil.mainkey). */
	static final byte[] PAY_KEY = "000000000000000000000000".getBytes(StandardCharsets.US_ASCII);
	/** Price tiers of App008: {yuan, sale}; 1 yuan buys 50 × sale points. */
	static final Object[][] PRICES = { { 1, "1.0" }, { 6, "1.0" }, { 12, "1.1" }, { 30, "1.2" }, { 50, "1.25" }, { 100, "1.5" } };

	static class User {
		String md5;
		int points;
	}

	private final HttpServer http;
	private final File contentDir;
	private final Map<String, User> users = new HashMap<>();
	final List<String> feedback = new ArrayList<>();
	private final AtomicLong orderSeq = new AtomicLong(System.currentTimeMillis());
	private int versionNumber;
	private String versionDescription = "";
	private String versionUrl = "";

	private AppServer(int port, File contentDir) throws IOException {
		this.contentDir = contentDir;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
		http.createContext("/", this::handle);
		http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		http.start();
	}

	/** Waits (up to 5 minutes) while another run holds the port: every test run here uses 8080. */
	public static AppServer start(int port, File contentDir) {
		for (long end = System.currentTimeMillis() + 300_000;;) {
			try {
				return new AppServer(port, contentDir);
			} catch (java.net.BindException e) {
				if (System.currentTimeMillis() > end)
					throw new IllegalStateException("port " + port, e);
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
					throw new IllegalStateException(ie);
				}
			} catch (IOException e) {
				throw new IllegalStateException("port " + port, e);
			}
		}
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized void addUser(String name, String md5Password, int points) {
		User u = new User();
		u.md5 = md5Password;
		u.points = points;
		users.put(name, u);
	}

	public synchronized int points(String name) {
		return users.get(name).points;
	}

	public synchronized void setVersion(int number, String description, String downloadUrl) {
		versionNumber = number;
		versionDescription = description;
		versionUrl = downloadUrl;
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/cms/") && path.endsWith("Action.action")) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				String query = ex.getRequestURI().getRawQuery();
				Map<String, String> p = form(query == null ? body : query + "&" + body);
				String reply = api(path.substring(5, path.length() - 13), p);
				send(ex, reply == null ? 404 : 200, reply == null ? "no such action" : reply);
			} else {
				file(ex, new File(contentDir, path));
			}
		} catch (RuntimeException e) {
			send(ex, 500, String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	private synchronized String api(String action, Map<String, String> p) {
		String uid = p.getOrDefault("UID", "");
		User user = users.get(uid);
		switch (action) {
		case "App001": // register
			if (uid.isEmpty() || p.getOrDefault("UPWD", "").isEmpty())
				return fail("用户名或密码为空");
			if (user != null)
				return fail("该用户已注册");
			addUser(uid, p.get("UPWD"), 0);
			return ok("注册成功");
		case "App002": // login
			if (user == null)
				return fail("用户不存在");
			if (!user.md5.equals(p.get("UPWD")))
				return fail("密码错误");
			return ok("登录成功", "UID", uid, "UIntegarl", user.points);
		case "App004": // change password
			if (user == null)
				return fail("用户不存在");
			if (!user.md5.equals(p.get("UPWD1")))
				return fail("原密码错误");
			if (p.getOrDefault("UPWD2", "").isEmpty())
				return fail("新密码为空");
			user.md5 = p.get("UPWD2");
			return ok("修改成功");
		case "App005": // add points after a payment
			if (user == null)
				return fail("用户不存在");
			user.points += Integer.parseInt(p.get("UIntegarl"));
			return ok("充值成功", "TIntegarl", user.points);
		case "App006": // spend points
			if (user == null)
				return fail("用户不存在");
			int n = Integer.parseInt(p.get("UIntegarl"));
			if (n > user.points)
				return fail("学币不足", "TIntegarl", user.points);
			user.points -= n;
			return ok("消费成功", "TIntegarl", user.points);
		case "App007": // Alipay pay info
		case "App010": // WeChat pay info
			if (user == null)
				return fail("用户不存在");
			String no = "P" + orderSeq.incrementAndGet();
			String amt = p.get("UAmt");
			if (action.equals("App010"))
				return ok("", "partnerid", "stand-in-partner", "prepayid", "wx" + no, "noncestr",
						Long.toHexString(orderSeq.get()), "timestamp", "" + System.currentTimeMillis() / 1000,
						"package1", "Sign=WXPay", "sign", "unsigned-stand-in", "out_trade_no", no);
			String order = "out_trade_no=" + no + "&total_amount=" + amt + "&subject=xuebi&buyer_id=" + uid;
			return ok("", "payinfo", encrypt(order), "out_trade_no", no);
		case "App008": // price list
			StringBuilder list = new StringBuilder("[");
			for (Object[] t : PRICES)
				list.append(list.length() > 1 ? "," : "").append("{\"price\":").append(t[0]).append(",\"sale\":").append(t[1]).append('}');
			return ok("", "list", new Raw(list + "]"), "alipay", 1, "cardpay", 0, "wechatpay", 1, "liyupay", 0);
		case "App009": // query points
		case "App013": // pay-failed re-check: the current total
			if (user == null)
				return fail("用户不存在");
			return ok("", action.equals("App009") ? "UIntegarl" : "TIntegarl", user.points);
		case "App011": // feedback
			feedback.add(uid + ": " + p.get("FeedBackInfo"));
			return ok("感谢您的反馈");
		case "App012": // latest version
			return ok("", "number", versionNumber, "description", versionDescription, "download_url", versionUrl);
		default:
			return null;
		}
	}

	static String encrypt(String plain) {
		try {
			Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PAY_KEY, "DESede"));
			StringBuilder hex = new StringBuilder();
			for (byte b : c.doFinal(plain.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02X", b));
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static class Raw {
		final String json;

		Raw(String json) {
			this.json = json;
		}
	}

	private static String ok(String msg, Object... kv) {
		return json(1, msg, kv);
	}

	private static String fail(String msg, Object... kv) {
		return json(0, msg, kv);
	}

	private static String json(int code, String msg, Object... kv) {
		StringBuilder b = new StringBuilder("{\"rspcode\":").append(code).append(",\"rspmsg\":").append(quote(msg));
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			b.append(',').append(quote((String) kv[i])).append(':')
					.append(v instanceof String ? quote((String) v) : v instanceof Raw ? ((Raw) v).json : v);
		}
		return b.append('}').toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static void send(HttpExchange ex, int status, String text) throws IOException {
		byte[] b = text.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, b.length);
		ex.getResponseBody().write(b);
	}

	/** A file of the content folder; "Range: bytes=N-" (or N-M) answers 206 with the rest. */
	private static void file(HttpExchange ex, File f) throws IOException {
		if (!f.isFile()) {
			send(ex, 404, "not found");
			return;
		}
		long len = f.length(), from = 0, to = len - 1;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] r = range.substring(6).split("-", 2);
			// HTTP also defines a suffix range such as bytes=-500, meaning the last 500 bytes, and
			// lets a Range list several parts, as in bytes=0-1,5-6. This code reads only one
			// start-end pair, so in the first case r[0] is empty and in the second r[1] is
			// "1,5-6". Either one makes parseLong throw, and handle then answers 500.
			from = Long.parseLong(r[0].trim());
			if (r.length > 1 && !r[1].trim().isEmpty())
				to = Math.min(to, Long.parseLong(r[1].trim()));
		}
		long count = Math.max(0, to - from + 1);
		if (range != null)
			ex.getResponseHeaders().set("Content-Range", "bytes " + (count == 0 ? "*" : from + "-" + to) + "/" + len);
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		// a range that starts at or past the end can't be satisfied: 416, as an HTTP server answers
		ex.sendResponseHeaders(range == null ? 200 : from >= len ? 416 : 206, count == 0 ? -1 : count);
		if (ex.getRequestMethod().equals("HEAD") || count == 0)
			return;
		try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
			in.seek(from);
			OutputStream out = ex.getResponseBody();
			byte[] buf = new byte[64 * 1024];
			while (count > 0) {
				int n = in.read(buf, 0, (int) Math.min(buf.length, count));
				if (n < 0)
					break;
				out.write(buf, 0, n);
				count -= n;
			}
		}
	}

	public static void main(String[] args) {
		AppServer s = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, new File(args.length > 0 ? args[0] : "."));
		if (args.length > 4)
			s.setVersion(Integer.parseInt(args[2]), args[3], args[4]);
		System.out.println("app server stand-in on http://127.0.0.1:" + s.http.getAddress().getPort());
	}
}
