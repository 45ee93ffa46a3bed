/*
 * Response wrapper carrying a CoinListData payload alongside the BaseResult fields.
 */
package com.dorvano.cefubao.bean;

/**
 * 美币
 */
public class CoinListResult extends BaseResult {

    private CoinListData data;

    public CoinListData getData() {
        return data;
    }

    public void setData(CoinListData data) {
        this.data = data;
    }
}
