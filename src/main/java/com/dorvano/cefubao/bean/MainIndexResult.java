/*
 * Response wrapper adding a MainIndexData payload to the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class MainIndexResult extends BaseResult {
	private MainIndexData data;

	public MainIndexData getData() {
		return data;
	}

	public void setData(MainIndexData data) {
		this.data = data;
	}
}
