/*
 * One page of UserExp entries paired with a next flag; no setters.
 */
package com.dorvano.cefubao.bean.entity;

import java.util.List;

public class ExpListData {

	private List<UserExp> exps;
	private boolean next;

	public List<UserExp> getExps() {
		return exps;
	}

	public boolean isNext() {
		return next;
	}
}
