/*
 * A named filter option with a select flag that can be toggled through setSelect.
 */
package com.dorvano.cefubao.bean.entity;

public class Effect {

	private String name;
	private boolean select;

	public String getName() {
		return name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
