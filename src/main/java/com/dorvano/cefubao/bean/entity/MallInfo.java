/*
 * Holds one price string, read only through its getter.
 */
package com.dorvano.cefubao.bean.entity;

public class MallInfo {

	private String price;

	public String getPrice() {
		return price;
	}
}
