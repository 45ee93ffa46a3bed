/*
 * Response wrapper that carries its collected items as a CosmeticListData payload on top of
 * BaseResult.
 */
package com.dorvano.cefubao.bean;

/**
 * 列表收藏
 */
public class CosmeticCollectionResult extends BaseResult {

    private CosmeticListData data;

    public CosmeticListData getData() {
        return data;
    }

    public void setData(CosmeticListData data) {
        this.data = data;
    }
}
