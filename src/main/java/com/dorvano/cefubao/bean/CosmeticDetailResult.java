/*
 * Response wrapper whose data payload is the CosmeticDetailData for one cosmetic.
 */
package com.dorvano.cefubao.bean;

/**
 * 化妆品详情
 */
public class CosmeticDetailResult extends BaseResult {

    private CosmeticDetailData data;

    public CosmeticDetailData getData() {
        return data;
    }

    public void setData(CosmeticDetailData data) {
        this.data = data;
    }
}
