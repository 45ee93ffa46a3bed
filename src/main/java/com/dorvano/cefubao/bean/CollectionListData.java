/*
 * One page of UserCollection entries paired with a next flag; the getters hand back the held
 * fields unchanged, and there are no setters.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.UserCollection;
import java.util.List;

public class CollectionListData {

    private List<UserCollection> collections;
    private boolean next;

    public List<UserCollection> getCollections() {
        return collections;
    }

    public boolean isNext() {
        return next;
    }
}
