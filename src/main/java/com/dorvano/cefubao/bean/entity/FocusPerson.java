/*
 * Plain holder for one person's summary: a numeric id, an avatar, a nickname, four counters and a
 * mutual-follow flag. The field names are the snake_case keys themselves, so a parser that matches
 * keys to field names, as Gson does by default, needs no annotations here. The id is a long rather
 * than a String. The counters are primitive ints, so an absent value reads 0, unlike Author's -1
 * defaults.
 */
package com.dorvano.cefubao.bean.entity;

/**
 * 我的关注好友
 */
public class FocusPerson {

	private long id;
	private String head;
	private String nick;
	private int fans_num;
	private int follows_num;
	private int cosmetic_comment_num;
	private int topic_num;
	private boolean eachFollowed;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public String getNick() {
		return nick;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public int getFans_num() {
		return fans_num;
	}
	public void setFans_num(int fans_num) {
		this.fans_num = fans_num;
	}
	public int getFollows_num() {
		return follows_num;
	}
	public void setFollows_num(int follows_num) {
		this.follows_num = follows_num;
	}
	public int getCosmetic_comment_num() {
		return cosmetic_comment_num;
	}
	public void setCosmetic_comment_num(int cosmetic_comment_num) {
		this.cosmetic_comment_num = cosmetic_comment_num;
	}
	public int getTopic_num() {
		return topic_num;
	}
	public void setTopic_num(int topic_num) {
		this.topic_num = topic_num;
	}
	public boolean isEachFollowed() {
		return eachFollowed;
	}
	public void setEachFollowed(boolean eachFollowed) {
		this.eachFollowed = eachFollowed;
	}
	
}
