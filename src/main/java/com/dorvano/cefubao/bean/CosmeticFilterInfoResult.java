/*
 * Response wrapper carrying filter information as a CosmeticFilterInfoData payload on top of
 * BaseResult.
 */
package com.dorvano.cefubao.bean;

public class CosmeticFilterInfoResult extends BaseResult {

    private CosmeticFilterInfoData data;

    public CosmeticFilterInfoData getData() {
        return data;
    }

    public void setData(CosmeticFilterInfoData data) {
        this.data = data;
    }
}
