/*
 * Pairs a list of SkinV6HistoryData rows with a next string, on top of the BaseResult fields.
 * Neither has a default, so both start null until set.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

public class SkinV6HistoryResult extends BaseResult {
	private String next;
	private List<SkinV6HistoryData> rows;

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public List<SkinV6HistoryData> getRows() {
		return rows;
	}

	public void setRows(List<SkinV6HistoryData> rows) {
		this.rows = rows;
	}

}
