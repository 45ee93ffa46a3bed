/*
 * Plain holder for one skin record. All of its scalar values are kept as strings: the identifiers,
 * the images value, the original and result scores and the total. Two string lists hold the
 * summary and explain entries.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

public class Recently_Skin {
    private String sid;
    private String user_id;
    private String pos;
    /**
     * A single string rather than a list; any splitting into separate images happens outside this
     * class.
     */
    private String images;
    /**
     * The scores are strings, so numeric comparison or arithmetic needs parsing by the caller
     * first.
     */
    private String oriScore;
    private String resultScore;
    private String total;
    /**
     * Neither list is created here, so getSummary and getExplain return null until they are set.
     */
    private List<String> summary;
    private List<String> explain;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getOriScore() {
        return oriScore;
    }

    public void setOriScore(String oriScore) {
        this.oriScore = oriScore;
    }

    public String getResultScore() {
        return resultScore;
    }

    public void setResultScore(String resultScore) {
        this.resultScore = resultScore;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<String> getSummary() {
        return summary;
    }

    public void setSummary(List<String> summary) {
        this.summary = summary;
    }

    public List<String> getExplain() {
        return explain;
    }

    public void setExplain(List<String> explain) {
        this.explain = explain;
    }
}
