/*
 * Has the same shape as SkinV6ResponseResult: its data field is also a SkinV6ResponseData,
 * alongside the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

public class SkinV7ResponseResult extends BaseResult {

	private SkinV6ResponseData data;

	public SkinV6ResponseData getData() {
		return data;
	}

	public void setData(SkinV6ResponseData data) {
		this.data = data;
	}
}
