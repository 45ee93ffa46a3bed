/*
 * Response wrapper whose data payload is a CosmeticSearchData, added on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

/**
 * 化妆品 品牌 搜索
 */
public class CosmeticSearchResult extends BaseResult {

    private CosmeticSearchData data;

    public CosmeticSearchData getData() {
        return data;
    }

    public void setData(CosmeticSearchData data) {
        this.data = data;
    }
}
