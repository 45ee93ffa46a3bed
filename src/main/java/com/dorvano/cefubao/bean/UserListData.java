/*
 * One page of users as Author entries paired with a next flag read through isNext.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Author;
import java.util.List;

public class UserListData {

    private List<Author> users;
    private boolean next;

    public List<Author> getUsers() {
        return users;
    }

    public boolean isNext() {
        return next;
    }
}
