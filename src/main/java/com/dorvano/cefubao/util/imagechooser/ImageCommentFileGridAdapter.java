/*
 * Backs a grid of comment images whose items are path strings in the inherited items list. Layout
 * and holder come from getLayoutId and createViewHolder. bindItem casts each item to String and
 * passes it to loadImage, which fills the holder's ImageView with Picasso.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Context;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Optional;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.util.PicassoUtil;
import com.squareup.picasso.Picasso;

public class ImageCommentFileGridAdapter extends BaseSimpleAdapter {

	@Override
	protected void bindItem(Object object, BaseAdapter.BaseViewHolder holder, int posi) {
		loadImage((String) object, holder, posi);
	}

	@Override
	public Object getItem(int position) {
		return getPath(position);
	}

	public ImageCommentFileGridAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Needs items to be non-null, unlike getPath, which checks for that.
		return items.size();
	}

	public String getPath(int position) {
		// A null list or an index at or past the end returns null; for example, position 3 of a
		// 3-item list gives null.
		if (items == null || position >= items.size())
			return null;
		String bean = items.get(position);
		return bean;
	}

	static class ViewHolder extends BaseAdapter.BaseViewHolder {

		@InjectView(R.id.iv_image)
		@Optional
		ImageView mIvImage;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.grid_item_commentimage;
	}

	@Override
	protected BaseAdapter.BaseViewHolder createViewHolder() {
		return new ViewHolder();
	}

	private boolean editable = false;

	protected void loadImage(String o, BaseAdapter.BaseViewHolder holder, int position) {
		ViewHolder h = (ViewHolder) holder;
		// Cancel any pending load for this (possibly recycled) view before starting a new one
		Picasso.with(context).cancelRequest(h.mIvImage);
		// The request gets PicassoUtil's default image twice and the values 300 by 300, then loads
		// into the holder's view.
		Picasso.with(context).load(o).a(PicassoUtil.getDefaultImage()).b(PicassoUtil.getDefaultImage())
				.b(300, 300).d().into(h.mIvImage);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
