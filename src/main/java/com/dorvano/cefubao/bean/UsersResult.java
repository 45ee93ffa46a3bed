/*
 * Holds a list of Author entries, a string next flag and a locally recorded request page alongside
 * the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class UsersResult extends BaseResult {
    private int mRequestPage;

    @Expose
    private String next;

    /**
     * Starts as an empty list, so getData returns a list even before any data is assigned.
     */
    @Expose
    private List<Author> data = new ArrayList<Author>();

    public int getRequestPage() {
        return mRequestPage;
    }

    public void setReqeustPage(int page) {
        mRequestPage = page;
    }

    /**
     * Only "true" or "1" yield true; null, "false", "0" or any other text yield false.
     */
    public boolean getNext() {
        return "true".equals(next) || "1".equals(next);
    }

    public List<Author> getData() {
        return data;
    }

    public void setData(List<Author> data) {
        this.data = data;
    }
}
