package com.dorvano.cefubao.bean;

import android.text.TextUtils;

import com.dorvano.cefubao.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic just published; imgList is built once from the comma-joined img.
 */
public class SchoolCreateTopicData {

    private String id;
    private String title;
    private String content;
    private String img;
    private transient List<String> imgList;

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
        if (imgList == null) {
            imgList = new ArrayList<String>();
            if (!TextUtils.isEmpty(img)) {
                imgList = ConvertUtil.arrayToList(img.split(","));
            }
        }
        return imgList;
    }
}
