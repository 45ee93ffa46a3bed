/*
 * Fills each address-list row with the address's name, province, city, area, detail and phone. The
 * overrides give the base adapter the row layout and a new holder whose annotated fields name the
 * six text views. initView then casts that holder back to this adapter's ViewHolder and writes
 * each Address field into its view.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Address;

/**
 * 地址列表
*/
public class AddressAdapter extends BaseSimpleAdapter<Address> {

    private Context mContext;

    public AddressAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The layout has to contain all six ids the holder injects, because the injector requires each
     * one and fails on a missing id.
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_address;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(Address item, BaseViewHolder holder, int position) {
        // The cast works only as long as getViewHolder returns this class's ViewHolder; a holder
        // of another type would throw ClassCastException here.
        ViewHolder address_holder = (ViewHolder) holder;
        // An empty value clears the view, so no text from a recycled row remains. The
        // same applies to every field below.
        if (!TextUtils.isEmpty(item.getName())) {
            address_holder.mName.setText(item.getName());
        } else {
            address_holder.mName.setText("");
        }
        if (!TextUtils.isEmpty(item.getProvince())) {
            address_holder.mProvince.setText(item.getProvince());
        } else {
            address_holder.mProvince.setText("");
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            address_holder.mCity.setText(item.getCity());
        } else {
            address_holder.mCity.setText("");
        }
        if (!TextUtils.isEmpty(item.getArea())) {
            address_holder.mArea.setText(item.getArea());
        } else {
            address_holder.mArea.setText("");
        }
        if (!TextUtils.isEmpty(item.getDetail())) {
            address_holder.mDetail.setText(item.getDetail());
        } else {
            address_holder.mDetail.setText("");
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            address_holder.mPhone.setText(item.getPhone());
        } else {
            address_holder.mPhone.setText("");
        }
    }

    /**
     * The generated injector fills these fields by matching R.id values, so renaming an id in
     * item_address means changing it here and in the injector.
     */
    class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.tv_name)
        TextView mName;
        @InjectView(R.id.tv_province)
        TextView mProvince;
        @InjectView(R.id.tv_city)
        TextView mCity;
        @InjectView(R.id.tv_area)
        TextView mArea;
        @InjectView(R.id.tv_detail)
        TextView mDetail;
        @InjectView(R.id.tv_phone)
        TextView mPhone;
    }
}
