/*
 * Price, market price and capacity, all strings, so prices must be parsed before they can be
 * compared.
 */
package com.dorvano.cefubao.bean.entity;

public class PriceInfo {

	private String price;
	private String market_price;
	private String capacity;

	public String getPrice() {
		return price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public String getCapacity() {
		return capacity;
	}
}
