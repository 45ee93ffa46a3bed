/*
 * Reply envelope whose data is the list of categories, each with id, name and url.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Category;
import java.util.List;

public class CosmeticCategoryResult extends BaseResult {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
