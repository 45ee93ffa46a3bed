/*
 * Fields of a newly published topic, read only through getters.
 */
package com.dorvano.cefubao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic just published, with the addresses of its pictures.
 */
public class SchoolCreateTopicData {

    private String id;
    private String title;
    private String content;
    private List<String> imgList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgList() {
        // Creates and keeps an empty list when none was set, so callers can iterate without a null
        // check, and later calls return that same list.
        if (imgList == null) {
            imgList = new ArrayList<String>();
        }
        return imgList;
    }
}
