/*
 * Adds several row layouts to BaseListAdapter. getView asks getItemViewType for the row's type,
 * and on a fresh row inflates getItemLayoutId(type), builds the holder from getViewHolder(type),
 * lets it find its views and stores it in the view's tag. On every call initView then binds
 * position data through that holder, so subclasses supply the three type-keyed methods.
 */
package com.dorvano.cefubao.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An extension of single-adapter-single-type data list to a
 * single-adapter-multi-type data list
 */
public abstract class MultiTypeBaseListAdapter<T> extends BaseListAdapter<T> {

	protected MultiTypeBaseListAdapter(Context context) {
		super(context);
	}

	protected abstract int getItemLayoutId(int type);

	protected abstract BaseViewHolder getViewHolder(int type);

	protected abstract void initView(View convertView, final int type,
			BaseViewHolder holder, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		BaseViewHolder holder;
		if (convertView == null) {
			final int layoutId = getItemLayoutId(type);
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					layoutId, parent, false);
			holder = getViewHolder(type);
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			// On reuse the holder comes from the tag set when the view was inflated; its type is
			// not checked against the current row here.
			holder = (BaseViewHolder) convertView.getTag();
		}
		initView(convertView, type, holder, position);
		return convertView;
	}

}
