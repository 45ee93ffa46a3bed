/*
 * Extends BaseResult and carries a list of SkinHistory records in its skin field.
 */
package com.dorvano.cefubao.bean;

import java.util.List;

public class SkinData extends BaseResult {

    private List<SkinHistory> skin;

    public List<SkinHistory> getSkin() {
        return skin;
    }

    public void setSkin(List<SkinHistory> skin) {
        this.skin = skin;
    }
}
