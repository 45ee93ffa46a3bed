/*
 * Response wrapper pairing the BaseResult fields with a CollectionListData payload held in its
 * data field.
 */
package com.dorvano.cefubao.bean;

/**
 * 收藏列表
 */
public class CollectionListResult extends BaseResult {

    private CollectionListData data;

    public CollectionListData getData() {
        return data;
    }

    public void setData(CollectionListData data) {
        this.data = data;
    }
}
