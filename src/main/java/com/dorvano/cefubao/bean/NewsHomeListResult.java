/*
 * Carries one batch of NewsHomeListData rows together with a next id string, on top of the
 * BaseResult fields. Neither field has a default, so both start null until set.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

/**
 * <pre>
 * Summary:首页资讯列表数据结果实体
 * </pre>
 */
public class NewsHomeListResult extends BaseResult {
	private String next; // 下一条新闻id
	private List<NewsHomeListData> rows;

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public List<NewsHomeListData> getRows() {
		return rows;
	}

	public void setRows(List<NewsHomeListData> rows) {
		this.rows = rows;
	}


}
