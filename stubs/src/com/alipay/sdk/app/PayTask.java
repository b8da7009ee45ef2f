/**
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk:alipaysdk-android). The real payV2 hands the
 * order string to Alipay, which no machine here may reach; this one always answers "6001" (cancelled),
 * never "9000" (paid). Only a test may change the answer, by setting the private field through reflection.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	private static String resultStatus = "6001";

	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", resultStatus);
		result.put("result", "");
		result.put("memo", "");
		return result;
	}
}
