/*
 * Adds a SkinNoteListData page, which holds the note list and its next flag, to the BaseResult
 * fields.
 */
package com.dorvano.cefubao.bean;

/*皮肤管理器列表数据*/
public class SkinNoteListResult extends BaseResult {
	private SkinNoteListData data;

	public SkinNoteListData getData() {
		return data;
	}

	public void setData(SkinNoteListData data) {
		this.data = data;
	}
}
