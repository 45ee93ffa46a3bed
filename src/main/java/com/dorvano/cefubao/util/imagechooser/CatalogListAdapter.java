/*
 * Adapter that shows FileCatalog items as list rows, one row per image folder. Its overrides
 * supply three things: the row layout, a ViewHolder whose three views are bound by id, and
 * initView, which fills that holder from one item with a thumbnail, the folder name and the image
 * count.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;

public class CatalogListAdapter extends BaseSimpleAdapter<FileCatalog> {

	public CatalogListAdapter(Context c) {
		super(c);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_file_catalog;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new ViewHolder();
	}

	@Override
	protected void initView(FileCatalog data, BaseAdapter.BaseViewHolder holder, int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// Picasso loads the folder's icon image from disk, then scales and center-crops it to 120
		// by 120 pixels, so thumbnails of any size fill the same square.
		Picasso.with(mContext).load(new File(data.mIconPath)).resize(120, 120).centerCrop().into(viewHolder.mIvFileIcon);
		// The combined entry carries KEY_ALL_FILES as its name, so that name is swapped for a
		// fixed label; real folders show their directory name.
		String name = data.mName.equals(ImageChooser.KEY_ALL_FILES) ? "所有文件" : data.mName;
		viewHolder.mTvName.setText(name);
		viewHolder.mTvCount.setText(data.mFileCount + "张");
	}

	static class ViewHolder extends BaseAdapter.BaseViewHolder {
		@InjectView(R.id.iv_file_icon)
		ImageView mIvFileIcon;
		@InjectView(R.id.tv_name)
		TextView mTvName;
		@InjectView(R.id.tv_count)
		TextView mTvCount;
	}

}
