/*
 * Lets the user pick an address for a cosmetic exchange. onCreate injects the views and the
 * cosmetic id, attaches an adapter backed by mList and requests the user's address list. Replies
 * arrive in callback as what 11 for the list and what 15 for the exchange. Submit sends the
 * cosmetic id, the user id and the checked address id, and a successful exchange closes the
 * screen.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.AddressAdapter;
import com.dorvano.cefubao.bean.AddressListResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.entity.Address;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.util.ArrayList;
import java.util.List;

/**
 * 化妆品兑换 - 地址选择
 */
public class CosmeticAddressActivity extends BaseActivity {

    @InjectView(R.id.lv_address)
    ListView mLvAddress;
    @InjectView(R.id.btn_submit)
    Button mBtnSubmit;

    private AddressAdapter mAdapter;
    /**
     * This single list is shared with the adapter. callback refills it in place and onClicks
     * indexes it by the checked list position, which keeps both aligned.
     */
    private List<Address> mList = new ArrayList<>();

    @InjectExtra(EXTRA_COSMETIC_ID)
    String mExtraCosmeticId;

    private String mParamAddressId;
    public static final String EXTRA_COSMETIC_ID = "cosmetic_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("选择地址");
        initLvAddress();
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Hides the loading shown by refreshData; a null result hides it and shows nothing
            // else.
            case 11:
                showLoading(false);
                AddressListResult listResult = (AddressListResult) msg.obj;
                if (listResult != null) {
                    // A ret of 0 means success. Any other value shows the server's message and
                    // keeps the previous rows.
                    if (listResult.getRet() == 0) {
                        mList.clear();
                        mList.addAll(listResult.getData());
                        // Passing mList again hands the adapter the refilled rows.
                        mAdapter.setList(mList);
                    } else {
                        ToastUtil.show(mContext, listResult.getMsg());
                    }

                }
                break;
            // This is the reply to cosmeticExchange from onClicks. Only ret 0 finishes the
            // activity; otherwise the user stays and can pick again.
            case 15:
                showLoading(false);
                ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {
                    if (comResult.getRet() == 0) {
                        ToastUtil.show(mContext, "兑换成功");
                        finish();
                    } else {
                        ToastUtil.show(mContext, comResult.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    void onClicks(View v) {
        // Loading stays visible until callback handles the reply with what 15. With no address
        // picked in the list, the id is empty and the server refuses the exchange.
        showLoading(true);
        // getCheckedItemPosition returns INVALID_POSITION when nothing is checked or when the
        // list's choice mode doesn't allow a single pick.
        int picked = mLvAddress.getCheckedItemPosition();
        mParamAddressId = picked == ListView.INVALID_POSITION ? "" : mList.get(picked).getId();
        getRequestAdapter().cosmeticExchange(mExtraCosmeticId, App.get().getUserId_2(), mParamAddressId);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        showLoading(true);
        getRequestAdapter().addressList(App.get().getUserId_2());
    }

    /**
     * 初始化地址列表
     */
    private void initLvAddress() {
        mAdapter = new AddressAdapter(mContext);
        mAdapter.setList(mList);
        mLvAddress.setAdapter(mAdapter);
    }
}
