/*
 * Turns the JSON strings returned by the server into result beans. Each parser returns null for
 * null input and reads rspcode and rspmsg with optInt and optString, so missing keys give 0 and an
 * empty string. Each one catches any Exception and prints its stack trace. All parsers except
 * getPayReq create their bean only after the JSON parses, so malformed text yields null; getPayReq
 * returns a bean for any non-null input. MSG_CODE_NORMAL, 1, marks success and gates the extra
 * fields in getPriceInfoBean and getUserBean.
 */
package com.privetia.history.net;

import android.content.Context;

import com.privetia.history.bean.ChangePointBean;
import com.privetia.history.bean.JsonResultBean;
import com.privetia.history.bean.PayInfoBean;
import com.privetia.history.bean.PriceInfoBean;
import com.privetia.history.bean.QueryPointBean;
import com.privetia.history.bean.SaleBean;
import com.privetia.history.bean.UserBean;
import com.privetia.history.update.VersionBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultHandler {

	public ResultHandler(Context context) {
		this.mContext = context;
	}

	private Context mContext;

	public static final int MSG_CODE_NORMAL = 1;
	

	/**
	 * 获得支付信息 包含外部订单号，发送给第三方用于回调
	 * 
	 * @param inString
	 * @return
	 */
	public PayInfoBean getPayInfoBean(String inString) {

		if (inString == null) {
			return null;
		}

		PayInfoBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new PayInfoBean();

			// optString gives an empty string, not null, when payinfo or out_trade_no is missing.
			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));
			result.setInfo(jSONObject.optString("payinfo"));
		    result.setOrderNumber(jSONObject.optString("out_trade_no"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 获得微信PayReq 包含外部订单号，发送给第三方用于回调
	 * 
	 * @param result
	 * @return PayInfoBean
	 */
	public PayInfoBean getPayReq(String result) {

		if (result == null) {
			return null;
		}

		// Created before parsing, so malformed JSON still returns this bean with nothing set;
		// callers cannot rely on null to detect failure here.
		PayInfoBean resultBean = new PayInfoBean();
		try {
			PayReq req = new PayReq();
			
			JSONObject resultJson = new JSONObject(result);
			
			// When the reply contains retcode, the PayReq keeps its fields unset and only the
			// order number, code and message are copied.
			if (!resultJson.has("retcode"))
			{
				req.appId = "YOUR_WECHAT_APP_ID";  
				// getString throws if any of these keys is missing; the catch then skips the
				// remaining lines, so the bean ends up with no PayReq, order number, code or
				// message.
				req.partnerId = resultJson.getString("partnerid");  
				req.prepayId = resultJson.getString("prepayid");  
				req.nonceStr = resultJson.getString("noncestr");  
				req.timeStamp = resultJson.getString("timestamp");  
				// The package value is read from the key package1.
				req.packageValue = resultJson.getString("package1");  
				req.sign = resultJson.getString("sign");  
				req.extData = "app data"; // optional
			}
            
            // Reached only when parsing and every getString above succeeded.
            resultBean.setPayReq(req);
            resultBean.setOrderNumber(resultJson.optString("out_trade_no"));
            resultBean.setCode(resultJson.optInt("rspcode"));
			resultBean.setMsg(resultJson.optString("rspmsg"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultBean;
	}
	
	/**
	 * 获得指定价钱的信息
	 * 
	 * @param inString
	 * @return
	 */
	public PriceInfoBean getPriceInfoBean(String inString) {

		if (inString == null) {
			return null;
		}

		PriceInfoBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new PriceInfoBean();

			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));

			// parse list
			if (result.getCode() == MSG_CODE_NORMAL) {
				// The sale list and payment flags are parsed only when rspcode is 1; any other
				// code leaves the bean with just code and message.
				JSONArray jsonArray = jSONObject.optJSONArray("list");
				ArrayList<SaleBean> saleList = new ArrayList<SaleBean>();
				// If list is absent, optJSONArray gives null and length() throws. A missing price
				// or sale in any entry makes getInt or getDouble throw. Either way the catch
				// returns the bean with code and message but no sale list, because setSaleList is
				// never reached.
				for (int i = 0; i < jsonArray.length(); i++) {
					SaleBean saleBean = new SaleBean();
					JSONObject subJSONObject = jsonArray.getJSONObject(i);
					// For example, an entry {"price":30,"sale":0.8} becomes a SaleBean with price
					// 30 and sale 0.8.
					saleBean.setPrice(subJSONObject.getInt("price"));
					saleBean.setSale(subJSONObject.getDouble("sale"));
					saleList.add(saleBean);
				}
				result.setSaleList(saleList);
				
				// 解析支付方式
				result.setAlipay(jSONObject.optInt("alipay"));
				// Each payment flag is read with optInt, so an absent flag becomes 0.
				result.setCardpay(jSONObject.optInt("cardpay"));
				result.setWechatpay(jSONObject.optInt("wechatpay"));
				
				result.setLiyupay(jSONObject.optInt("liyupay"));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回json对象
	 * 
	 * @param inString
	 * @return
	 */
	public JsonResultBean getJsonResultBean(String inString) {

		if (inString == null) {
			return null;
		}

		JsonResultBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new JsonResultBean();

			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获得查询积分
	 * 
	 * @param inString
	 * @return
	 */
	public QueryPointBean getQueryPointBean(String inString) {

		if (inString == null) {
			return null;
		}

		QueryPointBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new QueryPointBean();

			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));
			// The point total is read from UIntegarl here, whereas getChangePointBean reads
			// TIntegarl.
			result.setCountPoints(jSONObject.optInt("UIntegarl"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获得最新版本信息
	 * 
	 * @param inString
	 * @return
	 */
	public VersionBean getVersionBean(String inString) {

		if (inString == null) {
			return null;
		}

		VersionBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new VersionBean();
			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));
			result.setDescription(jSONObject.optString("description"));
			result.setDownload_url(jSONObject.optString("download_url"));
			// optInt gives 0 when number is absent.
			result.setNumber(jSONObject.optInt("number"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获得积分变更结果
	 * 
	 * @param inString
	 * @return
	 */
	public ChangePointBean getChangePointBean(String inString) {

		if (inString == null) {
			return null;
		}

		ChangePointBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new ChangePointBean();
			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));
			// The total comes from TIntegarl; if that key is missing the bean still gets 0.
			result.setCountPoints(jSONObject.optInt("TIntegarl"));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获得登录结果
	 * 
	 * @param inString
	 * @return UserBean
	 */
	public UserBean getUserBean(String inString) {

		if (inString == null) {
			return null;
		}
		UserBean result = null;
		try {
			JSONObject jSONObject = new JSONObject(inString);

			result = new UserBean();
			result.setCode(jSONObject.optInt("rspcode"));
			result.setMsg(jSONObject.optString("rspmsg"));

			// Username and points are copied only on code 1, so a failed login leaves them unset.
			if (result.getCode() == MSG_CODE_NORMAL) {
				result.setUsername(jSONObject.optString("UID"));
				result.setPoints(jSONObject.optInt("UIntegarl"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
