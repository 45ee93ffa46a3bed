/*
 * Carries a list of SkinHistory entries together with a PageBean, on top of the BaseResult fields.
 * Both fields start null until set.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.PageBean;

import java.util.List;

public class SkinHiData extends BaseResult {
	private PageBean page;
	private List<SkinHistory> skin;

	public List<SkinHistory> getSkin() {
		return skin;
	}

	public void setSkin(List<SkinHistory> skin) {
		this.skin = skin;
	}

	public PageBean getPage() {
		return page;
	}

	public void setPage(PageBean page) {
		this.page = page;
	}

}
