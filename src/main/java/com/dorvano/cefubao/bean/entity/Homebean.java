/*
 * Groups a SkinTestScore, two Hot_cosmetics lists, a TopicData block and a list of strings into
 * one object, with snake_case field names matching keys directly. Nothing is initialised, so every
 * getter returns null until its setter runs or a parser fills the field; check the lists for null
 * before iterating.
 */
package com.dorvano.cefubao.bean.entity;

import com.dorvano.cefubao.bean.TopicData;

import java.util.List;

public class Homebean {
   private SkinTestScore skin;
   private List<Hot_cosmetics> cosmetics;
   private List<Hot_cosmetics> prefer_cosmetics;
   private TopicData topics;
   private List<String> skin_pos;
public SkinTestScore getSkin() {
	return skin;
}
public void setSkin(SkinTestScore skin) {
	this.skin = skin;
}

public List<Hot_cosmetics> getCosmetics() {
	return cosmetics;
}
public void setCosmetics(List<Hot_cosmetics> cosmetics) {
	this.cosmetics = cosmetics;
}
public List<Hot_cosmetics> getPrefer_cosmetics() {
	return prefer_cosmetics;
}
public void setPrefer_cosmetics(List<Hot_cosmetics> prefer_cosmetics) {
	this.prefer_cosmetics = prefer_cosmetics;
}
public TopicData getTopics() {
	return topics;
}
public void setTopics(TopicData topics) {
	this.topics = topics;
}
public List<String> getSkin_pos() {
	return skin_pos;
}
public void setSkin_pos(List<String> skin_pos) {
	this.skin_pos = skin_pos;
}

}
