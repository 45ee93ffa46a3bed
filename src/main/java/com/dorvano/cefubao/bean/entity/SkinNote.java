package com.dorvano.cefubao.bean.entity;

/**
 * One skin note of SkinNoteListData; no caller reads into it.
 */
public class SkinNote {

}
