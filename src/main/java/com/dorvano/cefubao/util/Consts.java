package com.dorvano.cefubao.util;

public class Consts {

	/** from_type extra of the chat screen: opened from a school's room list / from a hot-room list. */
	public static final int FROM_TYPE_GROUP = 1;
	public static final int FROM_TYPE_HOTGROUP = 2;

	/** The stored message flag means "unread". */
	public static final boolean MSG_READ = false;
	public static final boolean MSG_UNREAD = true;

	/** Target link of every share. */
	public static final String LOG_URL = "http://127.0.0.1:18080/";

	public static final String SHARE_COSMETIC_TITLE = "测肤宝化妆品推荐";
	public static final String SHARE_COSMETIC_CONTENT = "我在测肤宝发现了一款适合我的化妆品，快来看看吧";
	public static final String SHARE_TOPIC_TITLE = " - 测肤宝话题";
	public static final String SHARE_TOPIC_CONTENT = "，来测肤宝一起聊聊吧";
}
