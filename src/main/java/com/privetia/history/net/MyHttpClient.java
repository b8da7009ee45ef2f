/*
 * Standalone harness that posts fixed sample requests to a server on the local machine and prints
 * each raw response. Each testAppNNN method builds its own complete map, including fixed values
 * for the device keys that getBaseMapParams fills at runtime. It posts that map with
 * HttpXmlClient.post to the same action path as the matching URLUtils constant, prints the reply
 * and returns the map it sent. main runs only testApp008, on a pool thread.
 */
package com.privetia.history.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyHttpClient {

	public static void main(String[] args) throws Exception {

		// A cached pool runs the chosen test on a worker thread; change the call inside run to
		// exercise another endpoint.
		ExecutorService pool = Executors.newCachedThreadPool();

		pool.execute(new Runnable() {
			@Override
			public void run() {
				testApp008();
			}
		});

		// shutdown stops the pool from accepting new tasks but lets the submitted one finish
		// before its threads end.
		pool.shutdown();

	}

	/**
	 * Uses the same action path as REGISTER_URL; the response text goes to standard output, and
	 * the method returns the params it sent, not the response.
	 */
	public static Map<String, String> testApp001() {
		/** 1注册 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UPWD", "123456");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");

		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App001Action.action", params);
		System.out.println(str);
		return params;
	}

	/**
	 * Uses LOGIN_URL's path and the same UID and UPWD as testApp001.
	 */
	public static Map<String, String> testApp002() {
		/** 2登录 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UPWD", "123456");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App002Action.action", params);
		System.out.println(str);
		return params;
	}

	/**
	 * Posts profile fields to App003Action, a path with no matching constant in URLUtils.
	 */
	public static Map<String, String> testApp003() {
		/** 3资料提交 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UPhoneNO", "0");
		params.put("UEmail", "0");
		params.put("UName", "0");
		params.put("USchool", "山东");
		params.put("ULocal", "0");
		params.put("USEX", "0");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App003Action.action", params);
		System.out.println(str);
		return params;
	}

	/**
	 * Mirrors getModifyBean on MODIFY_PWD_URL's path, with UPWD1 as the old password and UPWD2 as
	 * the new one.
	 */
	public static Map<String, String> testApp004() {
		/** 4密码修改 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UPWD1", "123456");
		params.put("UPWD2", "654321");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App004Action.action", params);
		System.out.println(str);
		return params;
	}

	public static Map<String, String> testApp005() {
		/** 5充值 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UAmt", "1");
		params.put("UpayNo", "0000001");
		params.put("Uchannel", "01");
		params.put("UIntegarl", "50");
		// Unlike getAddPointBean, this request also sends UAccno.
		params.put("UAccno", "user@mail.example");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App005Action.action", params);
		System.out.println(str);

		return params;
	}

	public static Map<String, String> testApp006() {
		/** 6消费 **/
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("UAmt", "1");
		params.put("UpayNo", "0000001");
		// Uchannel "1" matches what getSpendPointBean sends on SPEND_POINT_URL's path; UAmt,
		// UpayNo and UAccno are extra keys that method does not send.
		params.put("Uchannel", "1");
		params.put("UIntegarl", "50");
		params.put("UAccno", "user@mail.example");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App006Action.action", params);
		System.out.println(str);

		return params;
	}

	public static Map<String, String> testApp008() {
		/** 8 查询价格信息 */
		Map<String, String> params = new HashMap<String, String>();
		params.put("UID", "10000000000");
		params.put("Uchannel", "0");
		// Uses the same path as GET_PRICE_URL, but with UIntegarl "50" where getPriceInfoBean
		// sends "0".
		params.put("UIntegarl", "50");
		params.put("AID", "0001");
		params.put("VID", "001");
		params.put("SID", "123122322111");
		params.put("PID", "321233");
		params.put("UDID", "111111");
		String str = HttpXmlClient.post(
				"http://127.0.0.1:8080/cms/App008Action.action", params);
		System.out.println(str);

		return params;
	}

}
