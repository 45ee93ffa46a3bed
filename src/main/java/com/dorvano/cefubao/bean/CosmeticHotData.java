/*
 * Pairs two Cosmetic lists from one response, the hot list and the prefer list. Neither field is
 * initialized, so either getter returns null until a value is set.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Cosmetic;

import java.util.List;

public class CosmeticHotData {

    /**
     * 热销
     */
    private List<Cosmetic> hot;

    /**
     * 推荐
     */
    private List<Cosmetic> prefer;

    public List<Cosmetic> getHot() {
        return hot;
    }

    public void setHot(List<Cosmetic> hot) {
        this.hot = hot;
    }

    public List<Cosmetic> getPrefer() {
        return prefer;
    }

    public void setPrefer(List<Cosmetic> prefer) {
        this.prefer = prefer;
    }
}
