/*
 * One page of cosmetic comments paired with a next flag; there are only getters, no setters.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Comment;
import java.util.List;

public class CosmeticCommentListData {

    private List<Comment> comments;
    private boolean next;

    public List<Comment> getComments() {
        return comments;
    }

    public boolean isNext() {
        return next;
    }
}
