/*
 * Grid adapter for FileInfo entries. Each row shows a 120 by 120 center-cropped thumbnail of the
 * entry's file, plus a check mark when the entry is selected.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageGridSimpleAdapter extends BaseSimpleAdapter<FileInfo> {

    public ImageGridSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_file;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(FileInfo item, BaseAdapter.BaseViewHolder baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        // INVISIBLE rather than GONE keeps the check mark's space, so the cell layout does not
        // shift when the selection changes. The flag is read on each bind, so a toggle shows only
        // after a rebind.
        holder.mCheck.setVisibility(item.mIsSelected ? View.VISIBLE : View.INVISIBLE);

        Picasso.with(mContext)
                .load(new File(item.mFilePath))
                .resize(120, 120)
                .centerCrop()
                .into(holder.mImageView);

    }

    static class ViewHolder extends BaseAdapter.BaseViewHolder {

        @InjectView(R.id.iv_file_grid_icon)
        ImageView mImageView;

        @InjectView(R.id.iv_check)
        ImageView mCheck;

    }

}
