package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.School;

/**
 * Reply of schoolCreate: the new school (id).
 */
public class SchoolCreateResult extends BaseResult {

    private School data;

    public School getData() {
        return data;
    }
}
