/*
 * Reply envelope, with ret and msg from BaseResult, whose data is a list of addresses.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Address;
import java.util.List;

public class AddressListResult extends BaseResult {

    private List<Address> data;

    public List<Address> getData() {
        return data;
    }
}
