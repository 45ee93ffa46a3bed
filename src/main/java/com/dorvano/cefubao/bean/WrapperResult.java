/*
 * Bundles a BaseResult subtype with an arbitrary parameter object; both are fixed at construction
 * and can only be read afterwards.
 */
package com.dorvano.cefubao.bean;

public class WrapperResult<T extends BaseResult> {
    private T mResult;
    private Object mParam;

    public WrapperResult(T data, Object param) {
        mResult = data;
        mParam = param;
    }

    public T getResult() {
        return mResult;
    }

    public Object getParam() {
        return mParam;
    }
}
