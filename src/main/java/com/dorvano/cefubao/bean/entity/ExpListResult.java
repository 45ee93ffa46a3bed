/*
 * Response wrapper adding one ExpListData payload to BaseResult; data is null until set.
 */
package com.dorvano.cefubao.bean.entity;

import com.dorvano.cefubao.bean.BaseResult;

public class ExpListResult extends BaseResult {
	private ExpListData data;

	public ExpListData getData() {
		return data;
	}

	public void setData(ExpListData data) {
		this.data = data;
	}

}
