/*
 * Carries a price list reply on top of the shared code and message: a list of price tiers and one
 * int per pay channel.
 */
package com.privetia.history.bean;

import java.util.ArrayList;

/**
 * Price list reply: the tiers and which pay channels are open.
 */
public class PriceInfoBean extends JsonResultBean {
	private ArrayList<SaleBean> saleList;
	/**
	 * Each channel value is written only through its own setter below; unset ones stay 0.
	 */
	private int alipay, cardpay, wechatpay, liyupay;

	public ArrayList<SaleBean> getSaleList() { return saleList; }
	public void setSaleList(ArrayList<SaleBean> saleList) { this.saleList = saleList; }
	public void setAlipay(int alipay) { this.alipay = alipay; }
	public void setCardpay(int cardpay) { this.cardpay = cardpay; }
	public void setWechatpay(int wechatpay) { this.wechatpay = wechatpay; }
	public void setLiyupay(int liyupay) { this.liyupay = liyupay; }
}
