/*
 * Holds one page of SkinNote entries together with a next flag.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.SkinNote;

import java.util.List;

public class SkinNoteListData {
	/**
	 * A primitive field, so it reads false when it is never set.
	 */
	private boolean next;
	private List<SkinNote> skins;

	public boolean isNext() {
		return next;
	}

	public void setNext(boolean next) {
		this.next = next;
	}

	public List<SkinNote> getSkins() {
		return skins;
	}

	public void setSkins(List<SkinNote> skins) {
		this.skins = skins;
	}

}
