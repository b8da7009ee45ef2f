package com.privetia.history.bean;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Pay info reply: the encrypted Alipay order (info) or the WeChat PayReq, and the order number.
 */
public class PayInfoBean extends JsonResultBean {
	private String info;
	private String orderNumber;
	private PayReq payReq;

	public String getInfo() { return info; }
	public void setInfo(String info) { this.info = info; }
	public String getOrderNumber() { return orderNumber; }
	public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
	public PayReq getPayReq() { return payReq; }
	public void setPayReq(PayReq payReq) { this.payReq = payReq; }
}
