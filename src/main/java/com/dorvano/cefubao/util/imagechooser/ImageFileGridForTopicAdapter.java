/*
 * Shows local image files for publishing a topic as 300 by 300 center-cropped Picasso thumbnails.
 * While there are fewer than nine images, one extra add-more cell is appended. In delete mode,
 * pressing a row's delete button does not change the list here. It passes the position to the
 * UpdateLayout callback, which is left to remove the item and refresh.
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

import java.io.File;

/**
 * 专用于话题发布的 FileAdapter
 */
public class ImageFileGridForTopicAdapter extends BaseSimpleAdapter<String> {

    private boolean mIsShowDelete = false;
    /**
     * Receives delete clicks. If no callback is set, delete presses do nothing.
     */
    private UpdateLayout mUpdateLayout;

    public ImageFileGridForTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The count is the images plus one add cell while there are fewer than nine. For example,
        // 3 paths give 4 cells, 9 paths give 9 cells with no add cell, and a null list gives 0.
        return mList != null ? (mList.size() < 9 ? mList.size() + 1 : mList.size()) : 0;
    }

    @Override
    public String getItem(int position) {
        // The add cell's position equals the list size, so its item is null.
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

        // This cancels pending loads for the recycled views before they are rebound.
        Picasso.with(mContext).cancelRequest(holder.mIvImage);
        Picasso.with(mContext).cancelRequest(holder.mIvImageDelete);

        if (mIsShowDelete) {
            holder.mIvImage.setVisibility(View.GONE);
            holder.mIvImageDelete.setVisibility(View.VISIBLE);
            holder.mIvDelete.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImage.setVisibility(View.VISIBLE);
            holder.mIvImageDelete.setVisibility(View.GONE);
            holder.mIvDelete.setVisibility(View.GONE);
        }

        // The add cell sets the icon on both image views so it shows in either mode, and its
        // delete button stays hidden.
        if (position == mList.size()) {
            holder.mIvImage.setImageResource(R.drawable.icon_add_more_image);
            holder.mIvImageDelete.setImageResource(R.drawable.icon_add_more_image);
            holder.mIvDelete.setVisibility(View.GONE);
        } else {
            if (mIsShowDelete) {
                // Items are local paths wrapped in File, unlike the string loads in
                // ImageFileGridAdapter.
                Picasso.with(mContext)
                        .load(new File(item))
                        .placeholder(R.drawable.ic_launcher)
                        .error(R.drawable.ic_launcher)
                        .resize(300, 300)
                        .centerCrop()
                        .into(holder.mIvImageDelete);
                holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position captured at bind time is sent out. Changing the list and
                        // refreshing the grid is left to the callback.
                        if (mUpdateLayout != null) {
                            mUpdateLayout.setOnUpdateLayout(position);
                        }
                    }
                });
            } else {
                Picasso.with(mContext)
                        .load(new File(item))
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

    /**
     * 内部点击删除更新layout从外层实现
     */
    public void setOnUpdateLayout(UpdateLayout updateLayout) {
        mUpdateLayout = updateLayout;
    }

    public interface UpdateLayout{
        void setOnUpdateLayout(int position);
    }
}
