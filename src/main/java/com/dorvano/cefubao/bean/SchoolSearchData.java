/*
 * One page of School entries paired with a next flag read through getNext; no setters.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.School;
import java.util.List;

public class SchoolSearchData {

    private List<School> schools;
    private boolean next;

    public List<School> getSchools() {
        return schools;
    }

    public boolean getNext() {
        return next;
    }
}
