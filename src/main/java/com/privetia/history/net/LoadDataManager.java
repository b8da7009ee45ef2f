/*
 * Builds and sends the app's requests to its servers. Each public method starts from the device
 * fields of getBaseMapParams, adds the keys its endpoint expects, and posts the map with
 * HttpXmlClient.post to a URLUtils address. The returned string goes to the single ResultHandler,
 * which parses it into a bean. The one instance holds the Context, which is used both to read the
 * stored username through PrefUtil and to fill the device fields.
 */
package com.privetia.history.net;

import android.content.Context;

import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.bean.JsonResultBean;
import com.privetia.history.bean.PayInfoBean;
import com.privetia.history.bean.PriceInfoBean;
import com.privetia.history.bean.QueryPointBean;
import com.privetia.history.bean.UserBean;
import com.privetia.history.common.CommonUtil;
import com.privetia.history.common.PrefUtil;
import com.privetia.history.update.VersionBean;

import java.util.HashMap;
import java.util.Map;

public class LoadDataManager {

	/**
	 * Created by the first getInstance call and reused afterwards; nothing here resets it.
	 */
	private static LoadDataManager Instance;
	private Context context;
	private ResultHandler resultHandler;

	/**
	 * Only the Context from the first call is kept; a later call with another Context gets the
	 * existing instance back unchanged.
	 */
	public static LoadDataManager getInstance(Context context) {
		if (Instance == null) {
			Instance = new LoadDataManager(context);
		}
		return Instance;
	}

	private LoadDataManager(Context context) {
		this.context = context;
		// One parser per manager, built with the same Context.
		resultHandler = new ResultHandler(context);
	}

	public JsonResultBean getTongjiBean(String pageId, int duration) {

		String result = null;
		Map<String, String> params = getBaseMapParams();
		
		// String concatenation turns a null pageId into the text "null" rather than leaving the
		// key out; a duration of 30 is sent as "30".
		params.put("PageId", "" + pageId);
		params.put("DCount", "" + duration);
		// GET_TONGJI_URL is a full address of its own rather than being built from URLUtils.URL
		// like the other endpoints.
		result = HttpXmlClient.post(URLUtils.GET_TONGJI_URL, params);	
		return resultHandler.getJsonResultBean(result);
	}
	
	public PayInfoBean getPayInfoBean(String type, int price) {

		String result = null;
		Map<String, String> params = getBaseMapParams();
		
		params.put("MType", type);
		params.put("UAmt", "" + price);
		// UID comes from the username stored through PrefUtil, not from an argument.
		params.put("UID", PrefUtil.getUsername(context));
		params.put("Mid", "1");

		result = HttpXmlClient.post(URLUtils.GET_PAY_INFO_URL, params);
		// The reply's rspcode, rspmsg, payinfo and out_trade_no are copied into the bean.
		return resultHandler.getPayInfoBean(result);
	}

	public PayInfoBean getPayInfoBean_wx(int price) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		// Same keys as getPayInfoBean with MType fixed, but posted to another endpoint and parsed
		// by getPayReq, so the bean carries a PayReq instead of a pay info string.
		params.put("MType", "02");
		params.put("UAmt", "" + price);
		params.put("UID", PrefUtil.getUsername(context));
		params.put("Mid", "1");

		result = HttpXmlClient.post(URLUtils.GET_WEXIN_PAYINFO_URL, params);

		return resultHandler.getPayReq(result);
	}

	public ChangePointBean getAddPointBean(String payWay, String outerTransNumber, int price, int moneyNum) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		// Maps arguments onto server keys: payWay to Uchannel, outerTransNumber to UpayNo and
		// moneyNum to UIntegarl; getChangePointBean reads the new total from the reply's
		// TIntegarl.
		params.put("Uchannel", payWay);
		params.put("UAmt", "" + price);
		params.put("UpayNo", outerTransNumber);
		params.put("UIntegarl", "" + moneyNum);
		params.put("UID", PrefUtil.getUsername(context));

		result = HttpXmlClient.post(URLUtils.ADD_POINT_URL, params);

		return resultHandler.getChangePointBean(result);
	}

	public ChangePointBean getCheckPayFailedBean() {
		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		// Only the user id is added, and the reply is parsed the same way as a point change.
		params.put("UID", PrefUtil.getUsername(context));
		result = HttpXmlClient.post(URLUtils.GET_PAY_FAILED_URL, params);

		return resultHandler.getChangePointBean(result);
	}

	public QueryPointBean getQueryPointBean() {
		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		params.put("UID", PrefUtil.getUsername(context));
		result = HttpXmlClient.post(URLUtils.QUERY_POINT_URL, params);

		return resultHandler.getQueryPointBean(result);
	}

	public VersionBean getCheckUpdateBean(int versionCode) {
		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		// CodeNum carries the caller's versionCode; the reply's number, description and
		// download_url land in the VersionBean.
		params.put("CodeNum", "" + versionCode);
		params.put("UID", PrefUtil.getUsername(context));
		result = HttpXmlClient.post(URLUtils.GET_CHECK_UPDATE_URL, params);

		return resultHandler.getVersionBean(result);
	}

	public PriceInfoBean getPriceInfoBean() {
		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		// Uchannel and UIntegarl are both sent as "0" here, while getSpendPointBean sends Uchannel
		// "1".
		params.put("Uchannel", "0");
		params.put("UIntegarl", "0");
		params.put("UID", PrefUtil.getUsername(context));

		result = HttpXmlClient.post(URLUtils.GET_PRICE_URL, params);

		return resultHandler.getPriceInfoBean(result);
	}

	public ChangePointBean getSpendPointBean(int moneyNum) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		
		params.put("UIntegarl", "" + moneyNum);
		params.put("Uchannel", "1");
		params.put("UID", PrefUtil.getUsername(context));

		result = HttpXmlClient.post(URLUtils.SPEND_POINT_URL, params);
		return resultHandler.getChangePointBean(result);
	}

	public JsonResultBean getRegisterBean(String username, String password) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		// Registration and login take the username as an argument instead of reading it from
		// PrefUtil.
		params.put("UID", username);
		params.put("UPWD", password);

		result = HttpXmlClient.post(URLUtils.REGISTER_URL, params);
		return resultHandler.getJsonResultBean(result);
	}

	public JsonResultBean getModifyBean(String passwordOld, String passwordNew) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		params.put("UID", PrefUtil.getUsername(context));
		// UPWD1 carries the old password and UPWD2 the new one.
		params.put("UPWD1", passwordOld);
		params.put("UPWD2", passwordNew);

		result = HttpXmlClient.post(URLUtils.MODIFY_PWD_URL, params);
		return resultHandler.getJsonResultBean(result);
	}

	public UserBean getLoginBean(String username, String password) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		params.put("UID", username);
		params.put("UPWD", password);

		result = HttpXmlClient.post(URLUtils.LOGIN_URL, params);
		// Login is the only call parsed into a UserBean, whose username and points are set only
		// when the server returns code 1.
		return resultHandler.getUserBean(result);
	}
	
	public JsonResultBean getFeedback(String logInfo,String username) {

		String result = null;

		Map<String, String> params = getBaseMapParams();
		params.put("FType", "1");
		params.put("FeedBackInfo", logInfo);
		// When username is null the UID key is left out entirely, so feedback can be sent without
		// a user.
		if(null != username){
			params.put("UID", username);
		}
		result = HttpXmlClient.post(URLUtils.GET_FEEDBACK_URL, params);
		return resultHandler.getJsonResultBean(result);
	}

	public Map<String, String> getBaseMapParams() {

		// A new map on each call, so a caller's added keys never leak into other requests.
		Map<String, String> params = new HashMap<String, String>();

		// Every request gets these five fields; concatenating with "" turns the integer results
		// into decimal strings, and AID is a fixed value.
		String VID = "" + CommonUtil.getVersionCode(context);
		String SID = "" + CommonUtil.getAndroidSDKVersion();
		String PID = CommonUtil.getOSModel();
		String AID = "10";
		String UDID = CommonUtil.getLocalMacInfo(context);

		params.put("VID", VID);
		params.put("SID", SID);
		params.put("PID", PID);
		params.put("AID", AID);
		params.put("UDID", UDID);

		return params;
	}
}
