/*
 * One price-range filter option: label text, min and max bounds as strings, and a select flag that
 * setSelect can change.
 */
package com.dorvano.cefubao.bean.entity;

public class PriceRange {

	private String text;
	private String price_min;
	private String price_max;
	private boolean select;

	public String getText() {
		return text;
	}

	public String getPrice_min() {
		return price_min;
	}

	public String getPrice_max() {
		return price_max;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
