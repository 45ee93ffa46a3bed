/*
 * Login account record adding user name, nickname, head and platform type to UMLoginBase, with a
 * text form of those four fields.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

public class UMLoginCom extends UMLoginBase {

	private String username;

	private String nickname;

	private String head;
	
	private String platformtype;
	
	
	
	@Override
	public String toString() {
		// Appends one "key=value\r\n" line per non-empty field in the order username, nickname,
		// head, platformtype; null and empty fields are skipped, so only nickname "x" gives
		// "nickname=x\r\n" and no fields give an empty result.
		StringBuffer sb = new StringBuffer();
		if(!TextUtils.isEmpty(username)){
			sb.append("username=" + username + "\r\n");
		}
		if(!TextUtils.isEmpty(nickname)){
			sb.append("nickname=" + nickname + "\r\n");
		}
		if(!TextUtils.isEmpty(head)){
			sb.append("head=" + head + "\r\n");
		}
		if(!TextUtils.isEmpty(platformtype)){
			sb.append("platformtype=" + platformtype + "\r\n");
		}
		return sb.toString();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}
	
	public String getPlatformtype() {
		return platformtype;
	}

	public void setPlatformtype(String platformtype) {
		this.platformtype = platformtype;
	}

}
