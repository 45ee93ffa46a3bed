/*
 * One page of users as Author entries paired with a next flag read through getNext.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;
import java.util.List;

public class SchoolUsersData {

    private List<Author> users;
    private boolean next;

    public List<Author> getUsers() {
        return users;
    }

    public boolean getNext() {
        return next;
    }
}
