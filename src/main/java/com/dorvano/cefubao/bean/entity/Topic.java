/*
 * Holds one post mapped from JSON by Gson annotations: its text, images, counters, timestamps,
 * Author and linked items. Several values can arrive under two keys, and the getters merge each
 * pair, preferring the larger count or the post_time value. The setters write only one side of
 * each pair.
 */
package com.dorvano.cefubao.bean.entity;

import android.text.TextUtils;

import com.dorvano.cefubao.util.ConvertUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子
 */
public class Topic {

    /**
     * 姬蜜小p的id
     */
    public static final String JM_XIAO_P = "jmxiaop";
    @Expose
    private String id;
    @Expose
    private String effect;
    @Expose
    private String content;
    @Expose
    private String imgs;
    @Expose
    private String title;
    @Expose
    private String hot;
    @Expose
    private String official;
    @Expose
    private String time;
    /**
     * post_time and time are both kept; getTime prefers this one whenever it is non-null, even if
     * empty.
     */
    @SerializedName("post_time")
    @Expose
    private String postTime;
    @Expose
    private String tags;
    @Expose
    private String img;
    @Expose
    private Author author;
    @Expose
    private List<Object> cosmetics = new ArrayList<Object>();
    @Expose
    @SerializedName("visit_num")
    private int visitNum;
    @Expose
    private int visits;
    @Expose
    @SerializedName("reply_num")
    private int replyNum;
    @Expose
    private int posts;
    @Expose
    private boolean isFans;
    @Expose
    private String expertIdentity;


    public String getExpertIdentity() {
        return expertIdentity;
    }

    @Expose
    private String activeLink;

    private Chat chat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Merges the counts from keys visits and visit_num by taking the larger, so setVisits(5) with
     * visitNum 120 still reads 120.
     */
    public int getVisits() {
        return Math.max(visits, visitNum);
    }

    public void setVisits(int visits) {
        this.visits = visits;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    /**
     * Same merge for posts and reply_num: posts 0 with replyNum 7 yields 7, and setPosts only
     * changes the posts side.
     */
    public int getPosts() {
        return Math.max(posts, replyNum);

    }

    public void setPosts(int posts) {
        this.posts = posts;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTime() {
        return postTime != null ? postTime : time;

    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public List<Object> getCosmetics() {
        return cosmetics;
    }

    public void setCosmetics(List<Object> cosmetics) {
        this.cosmetics = cosmetics;
    }

    /**
     * Boxes the primitive isFans, so it is never null, but passing null to setIsFans throws
     * NullPointerException on unboxing.
     */
    public Boolean getIsFans() {
        return isFans;
    }

    public void setIsFans(Boolean isFans) {
        this.isFans = isFans;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    private List<String> imgList;

    /**
     * Built once on first call: imgs is split on commas and passed to ConvertUtil.arrayToList, or
     * an empty list is kept when imgs is null or empty. The result is cached, so a later setImgs
     * does not change it. The split keeps spaces, so "a.jpg, b.jpg," yields "a.jpg" and " b.jpg".
     */
    public List<String> getImgList() {
        if (imgList == null) {
            imgList = new ArrayList<>();
            if (!TextUtils.isEmpty(imgs)) {
                imgList = ConvertUtil.arrayToList(imgs.split(","));
            }
        }
        return imgList;
    }

    /**
     * Replaces the cache; passing null makes the next getImgList rebuild from imgs.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
