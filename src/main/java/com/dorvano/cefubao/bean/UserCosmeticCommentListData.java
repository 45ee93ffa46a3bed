/*
 * One page of CommentCosmetic entries, each joining a comment to its user and cosmetic, paired
 * with a next flag.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.CommentCosmetic;
import java.util.List;

public class UserCosmeticCommentListData {

    private List<CommentCosmetic> commentCosmetics;
    private boolean next;

    public List<CommentCosmetic> getCommentCosmetics() {
        return commentCosmetics;
    }

    public boolean isNext() {
        return next;
    }
}
