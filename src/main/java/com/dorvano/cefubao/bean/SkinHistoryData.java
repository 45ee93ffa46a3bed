package com.dorvano.cefubao.bean;

/**
 * One page of skin notes; next sits on the result itself.
 */
public class SkinHistoryData extends BaseResult {

    private boolean next;
    private SkinHiData data;

    public boolean isNext() {
        return next;
    }

    public SkinHiData getData() {
        return data;
    }
}
