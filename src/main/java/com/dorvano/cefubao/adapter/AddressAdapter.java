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

    /**
     * Kept alongside the context passed to the superclass.
     */
    private Context mContext;

    public AddressAdapter(Context context) {
        super(context);
        mContext = context;
    }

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
        // This cast holds only while getViewHolder returns this adapter's ViewHolder.
        ViewHolder address_holder = (ViewHolder) holder;
        // An empty value skips setText, so the view keeps whatever text it already showed. The
        // same applies to every field below.
        if (!TextUtils.isEmpty(item.getName())) {
            address_holder.mName.setText(item.getName());
        }
        if (!TextUtils.isEmpty(item.getProvince())) {
            address_holder.mProvince.setText(item.getProvince());
        }
        if (!TextUtils.isEmpty(item.getCity())) {
            address_holder.mCity.setText(item.getCity());
        }
        if (!TextUtils.isEmpty(item.getArea())) {
            address_holder.mArea.setText(item.getArea());
        }
        if (!TextUtils.isEmpty(item.getDetail())) {
            address_holder.mDetail.setText(item.getDetail());
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            address_holder.mPhone.setText(item.getPhone());
        }
    }

    /**
     * The generated injector requires all six ids, so the row layout must contain each one.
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
