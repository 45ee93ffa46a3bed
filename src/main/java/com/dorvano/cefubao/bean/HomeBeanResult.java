/*
 * Response wrapper holding a Homebean payload plus an is_ios_examine integer that sits beside data
 * rather than inside it.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Homebean;

public class HomeBeanResult extends BaseResult {
    private Homebean data;
    /**
     * Primitive int, so it reads 0 when the response omits it.
     */
    private int is_ios_examine;

    public Homebean getData() {
        return data;
    }

    public void setData(Homebean data) {
        this.data = data;
    }

    public int getIs_ios_examine() {
        return is_ios_examine;
    }

    public void setIs_ios_examine(int is_ios_examine) {
        this.is_ios_examine = is_ios_examine;
    }
}
