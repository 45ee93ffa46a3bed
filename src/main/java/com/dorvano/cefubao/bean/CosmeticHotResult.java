/*
 * Response wrapper whose data payload is a CosmeticHotData holding both Cosmetic lists.
 */
package com.dorvano.cefubao.bean;

/**
 * 全部 热销&推荐
 */
public class CosmeticHotResult extends BaseResult {

    private CosmeticHotData data;

    public CosmeticHotData getData() {
        return data;
    }

    public void setData(CosmeticHotData data) {
        this.data = data;
    }
}
