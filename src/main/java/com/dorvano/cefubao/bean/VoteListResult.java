/*
 * Pairs a list of Vote rows with a next string, on top of the BaseResult fields. Both fields start
 * null until set.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Vote;

import java.util.List;

public class VoteListResult extends BaseResult {
	private String next;
	private List<Vote> rows;

	public String getNext() {
		return next;
	}

	public void setNext(String next) {
		this.next = next;
	}

	public List<Vote> getRows() {
		return rows;
	}

	public void setRows(List<Vote> rows) {
		this.rows = rows;
	}

}
