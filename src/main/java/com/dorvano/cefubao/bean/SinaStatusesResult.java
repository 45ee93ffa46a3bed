/*
 * Response wrapper that holds its SinaStatuses entries in a list field named statuses rather than
 * data, with a plain getter and setter.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.SinaStatuses;

import java.util.List;

/**
 * 新浪微博信息
 */
public class SinaStatusesResult extends BaseResult {

    private List<SinaStatuses> statuses;

    public List<SinaStatuses> getStatuses() {
        return statuses;
    }

    public void setStatuses(List<SinaStatuses> statuses) {
        this.statuses = statuses;
    }
}
