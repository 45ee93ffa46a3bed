/*
 * Holds one user's profile, counters, follow flags and message totals in the shape Gson reads from
 * JSON, and implements Serializable so a whole Author can be passed as one serialized object. Most
 * fields map by their own names, and @SerializedName maps a few snake_case keys onto camelCase
 * fields. Apart from getNick, which merges two name fields, each accessor reads or writes one
 * field unchanged. Several values that look related, such as the follow flags and the comment
 * totals, are stored and set independently.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including level, skin, honor and the
 * skinScore list, so each of their runtime values must also be serializable or writing an Author
 * throws NotSerializableException.
 */
public class Author implements Serializable {

	@Expose
	private String id;
	@Expose
	private String nick;
	@Expose
	private String nickname;
	@Expose
	private String phone;
	@Expose
	private String bgColor;
	@Expose
	private String bgImg;
	@Expose
	private String age;
	@Expose
	private String gender;
	@Expose
	private String address;
	@Expose
	private String exp;
	@Expose
	private String coin;
	@Expose
	private String expertIdentity;
	@Expose
	private String lastContent;
	/**
	 * 等级
	 */
	@Expose
	private Level level;
	@Expose
	private boolean eachFollowed;
	@Expose
	private int followedStatus;
	@Expose
	private boolean signed;
	/**
	 * The -1 initialiser survives when Gson builds the object through the no-argument constructor
	 * and the key is absent. So -1 means the count was not sent while 0 is a real zero, and the
	 * same holds for the other counters that start at -1.
	 */
	@Expose
	@SerializedName("fans_num")
	private int fansNum = -1;
	/**
	 * Filled from the JSON key follows_num, not from a key named after the field.
	 */
	@Expose
	@SerializedName("follows_num")
	private int idolNum = -1;
	@SerializedName("comment_num")
	private int cosmetic_comment_num = -1;
	@Expose
	private int commentNum = -1;
	@Expose
	@SerializedName("topic_num")
	private int topicNum = -1;
	@Expose
	@SerializedName("message_total")
	private int messageTotal;// 新消息
	@Expose
	@SerializedName("message_comment")
	private String messageComment;// 新评论
	@Expose
	@SerializedName("message_inbox")
	private int messageInbox;// 新私信
	@Expose
	private String summary;
	@Expose
	private String head;

	@Expose
	private String username;
	@Expose
	private String uid;
	@SerializedName("message_num")
	private String message_num;
	private String img;
	@Expose
	private boolean isExpert;
	@Expose
	private boolean attention;
	/**
	 * Key skin fills this string, while the Skin object comes from skin_info, so the two never
	 * collide.
	 */
	@Expose
	@SerializedName("skin")
	private String mskintype;
	@Expose
	private int unReadNum;
	
	@Expose
	private Object honor;

	private String role;
	
	/**
	 * A boxed Boolean, so getIsBanned returns null when nothing was set; unbox it only after a
	 * null check.
	 */
	private Boolean isBanned;
	
	private boolean followed;
	
	private String time;
	/**
	 * Starts as an empty list so getSkinScore is non-null by default, though setSkinScore or an
	 * explicit JSON null can still make it null.
	 */
	@Expose
	private List<Float> skinScore = new ArrayList<Float>();
	@SerializedName("skin_info")
	private Skin skin;
	
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public boolean isFirstLogin() {
		return firstLogin;
	}
	@Expose
	private boolean firstLogin;
	
	public String getAddress() {
		return address;
	}
	public String getPhone() {
		return phone;
	}
	public String getBgColor() {
		return bgColor;
	}
	public String getBgImg() {
		return bgImg;
	}
	public String getExpertIdentity() {
		return expertIdentity;
	}
	public String getSummary() {
		return summary;
	}
	public boolean isExpert() {
		return isExpert;
	}
	public boolean isAttention() {
		return attention;
	}
	public void setAttention(boolean attention) {
		this.attention = attention;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getLastContent() {
		return lastContent;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getHead() {
		return head;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getMskintype() {
		return mskintype;
	}
	public void setMskintype(String mskintype) {
		this.mskintype = mskintype;
	}
	public String getGender() {
		return gender;
	}
	public int getFansNum() {
		return fansNum;
	}
	public void setFansNum(int fansNum) {
		this.fansNum = fansNum;
	}
	public int getIdolNum() {
		return idolNum;
	}
	public void setIdolNum(int idolNum) {
		this.idolNum = idolNum;
	}
	public int getCommentNum() {
		return commentNum;
	}
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}
	public int getTopicNum() {
		return topicNum;
	}
	public void setTopicNum(int topicNum) {
		this.topicNum = topicNum;
	}
	public List<Float> getSkinScore() {
		return skinScore;
	}
	/**
	 * Returns nick unless it is null or empty, and otherwise returns nickname, which may itself be
	 * null; for example nick "" and nickname "abc" give "abc".
	 */
	public String getNick() {
		return TextUtils.isEmpty(nick)?nickname:nick;
	}
	public int getMessageTotal() {
		return messageTotal;
	}
	public void setMessageTotal(int messageTotal) {
		this.messageTotal = messageTotal;
	}
	public String getExp() {
		return exp;
	}
	public String getCoin() {
		return coin;
	}
	public Level getLevel() {
		return level;
	}
	public boolean isEachFollowed() {
		return eachFollowed;
	}
	public void setEachFollowed(boolean eachFollowed) {
		this.eachFollowed = eachFollowed;
	}
	public int getFollowedStatus() {
		return followedStatus;
	}
	public void setFollowedStatus(int followedStatus) {
		this.followedStatus = followedStatus;
	}
	public boolean isSigned() {
		return signed;
	}
	public void setSigned(boolean signed) {
		this.signed = signed;
	}
	public void setExp(String exp) {
		this.exp = exp;
	}
	public void setCoin(String coin) {
		this.coin = coin;
	}
	public void setLevel(Level level) {
		this.level = level;
	}
	public void setNick(String nick) {
		this.nick = nick;
	}
	public void setHead(String head) {
		this.head = head;
	}
	
	public String getInviteId() {
		return inviteId;
	}
	private String inviteId;
	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public Boolean getIsBanned() {
		return isBanned;
	}
	public void setIsBanned(Boolean isBanned) {
		this.isBanned = isBanned;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public int getCosmetic_comment_num() {
		return cosmetic_comment_num;
	}
	public void setCosmetic_comment_num(int cosmetic_comment_num) {
		this.cosmetic_comment_num = cosmetic_comment_num;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setSkinScore(List<Float> skinScore) {
		this.skinScore = skinScore;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public boolean isFollowed() {
		return followed;
	}
	public void setFollowed(boolean followed) {
		this.followed = followed;
	}
	public Skin getSkin() {
		return skin;
	}
	public void setSkin(Skin skin) {
		this.skin = skin;
	}
	public String getMessage_num() {
		return message_num;
	}
	public void setMessage_num(String message_num) {
		this.message_num = message_num;
	}
	public int getUnReadNum() {
		return unReadNum;
	}
	public void setUnReadNum(int unReadNum) {
		this.unReadNum = unReadNum;
	}
}
