package com.privetia.history.net;

import com.privetia.history.common.Constant;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP calls to the app server; plain JVM classes only (MyHttpClient.main uses it).
 * Every failure (I/O, timeout, HTTP status not 2xx) gives null, which callers show as 连接超时.
 */
public class HttpXmlClient {

	/** POSTs params as a UTF-8 form (a null value goes as empty) and returns the reply text. */
	public static String post(String url, Map<String, String> params) {
		StringBuilder form = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			return request(url, form.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			return null;
		}
	}

	/** GETs url and returns the reply text. */
	public static String get(String url) {
		return request(url, null);
	}

	private static String request(String url, byte[] body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(Constant.CONN_TIME_OUT);
			conn.setReadTimeout(Constant.READ_TIME_OUT);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			if (conn.getResponseCode() / 100 != 2)
				return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				text.write(buf, 0, n);
			in.close();
			return text.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}
}
