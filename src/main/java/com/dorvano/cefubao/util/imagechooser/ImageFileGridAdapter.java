/*
 * Shows a list of image paths as 300 by 300 center-cropped thumbnails loaded with Picasso.
 * setIsShowDelete switches every row between a plain image and a second image view with a delete
 * button. Pressing delete removes that path from the list and redraws the grid.
 */
package com.dorvano.cefubao.util.imagechooser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Optional;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.squareup.picasso.Picasso;

public class ImageFileGridAdapter extends BaseSimpleAdapter<String> {

    /**
     * Read on every bind, so a change shows only once rows are rebound, for example after
     * notifyDataSetChanged.
     */
    private boolean mIsShowDelete = false;

    public ImageFileGridAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        // A null list or a position past the end returns null instead of throwing.
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_image;
    }

    @Override
    protected BaseAdapter.BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final String item, BaseAdapter.BaseViewHolder baseHolder, final int position) {
        ViewHolder holder = (ViewHolder) baseHolder;

        // Cancelling pending loads on both views of a reused row stops an earlier image from
        // landing in this cell.
        Picasso.with(mContext).cancelRequest(holder.mIvImage);
        Picasso.with(mContext).cancelRequest(holder.mIvImageDelete);

        if (mIsShowDelete) {
            // Delete mode hides the plain image view and shows the delete image view and its
            // button; normal mode does the reverse.
            holder.mIvImage.setVisibility(View.GONE);
            holder.mIvImageDelete.setVisibility(View.VISIBLE);
            holder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImage.setVisibility(View.VISIBLE);
            holder.mIvImageDelete.setVisibility(View.GONE);
            holder.mIvDelete.setVisibility(View.GONE);
        }

        if (position == mList.size()) {
            holder.mIvImage.setImageResource(R.drawable.ic_launcher);
            holder.mIvDelete.setVisibility(View.GONE);
        } else {
            if (mIsShowDelete) {
                // The item is passed to Picasso as a string, which Picasso parses as a URI.
                Picasso.with(mContext)
                        .load(item)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .resize(300, 300)
                        .centerCrop()
                        .into(holder.mIvImageDelete);

                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at bind time. notifyDataSetChanged
                        // rebinds every row, so each listener then holds its new position.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            } else {
                Picasso.with(mContext)
                        .load(item)
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .resize(300, 300)
                        .centerCrop()
                        .into(holder.mIvImage);
            }
        }

    }

    static class ViewHolder extends BaseAdapter.BaseViewHolder {

        @InjectView(R.id.iv_image)
        @Optional
        ImageView mIvImage;

        @InjectView(R.id.iv_image_delete)
        ImageView mIvImageDelete;

        @InjectView(R.id.iv_delete)
        ImageView mIvDelete;

    }

    public void setIsShowDelete(boolean isShowDelete) {
        mIsShowDelete = isShowDelete;
    }

}
