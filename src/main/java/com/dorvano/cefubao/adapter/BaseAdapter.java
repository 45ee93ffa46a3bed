package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * List adapter base: holds the list it is given (callers change that list and call
 * notifyDataSetChanged) and the context.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    /**
     * Static because the static nested view holders of the subclasses read it.
     */
    public static Context mContext;
    protected List<T> mList;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    /**
     * The item at position, or null past the list's end (subclasses that count extra rows, such as
     * a trailing "more" cell, get null for them).
     */
    public T getListItem(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row view holder; its fields are injected from the row by the generated $$ViewInjector.
     */
    public static class BaseViewHolder {
        public void findViews(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
