/*
 * Response wrapper carrying the personal store as a CosmeticMallData payload on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

/**
 * 个人化妆品仓库
 */
public class CosmeticMallResult extends BaseResult {

    private CosmeticMallData data;

    public CosmeticMallData getData() {
        return data;
    }

    public void setData(CosmeticMallData data) {
        this.data = data;
    }
}
