/*
 * Response wrapper for a cosmetic's comments, holding them as a CosmeticCommentListData payload on
 * top of BaseResult.
 */
package com.dorvano.cefubao.bean;

/**
 * 化妆品详情-评论列表
 */
public class CosmeticCommentListReault extends BaseResult {

    private CosmeticCommentListData data;

    public CosmeticCommentListData getData() {
        return data;
    }

    public void setData(CosmeticCommentListData data) {
        this.data = data;
    }
}
