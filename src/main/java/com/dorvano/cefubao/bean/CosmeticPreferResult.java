/*
 * Response wrapper whose data is a bare list of Cosmetic entries rather than a nested data object;
 * it stays null if never set.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Cosmetic;

import java.util.List;

public class CosmeticPreferResult extends BaseResult {


    private List<Cosmetic> data;

    public List<Cosmetic> getData() {
        return data;
    }

    public void setData(List<Cosmetic> data) {
        this.data = data;
    }
}
