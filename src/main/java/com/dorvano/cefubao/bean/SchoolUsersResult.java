/*
 * Response wrapper whose data payload is a SchoolUsersData, added on top of BaseResult.
 */
package com.dorvano.cefubao.bean;

public class SchoolUsersResult extends BaseResult {
    private SchoolUsersData data;

    public SchoolUsersData getData() {
        return data;
    }

    public void setData(SchoolUsersData data) {
        this.data = data;
    }
}
