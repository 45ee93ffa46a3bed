/*
 * One page of UserCoin entries paired with a next flag; both are only read, as no setter exists.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.UserCoin;
import java.util.List;

public class CoinListData {

    private List<UserCoin> coins;
    private boolean next;

    public List<UserCoin> getCoins() {
        return coins;
    }

    public boolean isNext() {
        return next;
    }
}
