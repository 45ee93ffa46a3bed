package com.dorvano.cefubao.adapter;

import android.content.Context;

import com.dorvano.cefubao.bean.entity.UserExp;

/**
 * Every UserExp row gets layout id 0, a null holder and an initView that sets nothing.
 */
public class ExpListAdapter extends BaseSimpleAdapter<UserExp> {
    
    public ExpListAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected int getItemLayoutId() {
        return 0;
    }
    
    @Override
    protected BaseViewHolder getViewHolder() {
        return null;
    }
    
    @Override
    protected void initView(UserExp item, BaseViewHolder baseViewHolder, int position) {
        
    }
    
}
