package com.privetia.history.bean;

/**
 * One price tier: yuan and its bonus factor (points = price * sale * 50).
 */
public class SaleBean {
	private int price;
	private double sale;

	public int getPrice() { return price; }
	public void setPrice(int price) { this.price = price; }
	public double getSale() { return sale; }
	public void setSale(double sale) { this.sale = sale; }
}
