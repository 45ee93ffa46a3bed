/*
 * One page of Cosmetic entries with a next flag; same shape as CosmeticListData and
 * CosmeticSearchData.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Cosmetic;
import java.util.List;

public class CosmeticMallData {

    private List<Cosmetic> cosmetics;
    private boolean next;

    public List<Cosmetic> getCosmetics() {
        return cosmetics;
    }

    public boolean isNext() {
        return next;
    }
}
