/*
 * Keeps only the text of a status, read through one getter.
 */
package com.dorvano.cefubao.bean.entity;

/**
 * One Weibo status.
 */
public class SinaStatuses {

	private String text;

	public String getText() {
		return text;
	}
}
