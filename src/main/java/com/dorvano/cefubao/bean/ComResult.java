/*
 * Response wrapper whose data payload is a ComData, added on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

public class ComResult extends BaseResult {
    private ComData data;

    public ComData getData() {
        return data;
    }

    public void setData(ComData data) {
        this.data = data;
    }
}
