/*
 * Wraps one SkinV6ResponseData payload in its data field, alongside the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class SkinV6ResponseResult extends BaseResult {

	private SkinV6ResponseData data;

	public SkinV6ResponseData getData() {
		return data;
	}

	public void setData(SkinV6ResponseData data) {
		this.data = data;
	}
}
