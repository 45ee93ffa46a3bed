/*
 * Grid adapter that shows each image URL as a 300x300 center-cropped thumbnail and opens the image
 * viewer for that URL on tap. It supplies BaseSimpleAdapter with the cell layout, a holder whose
 * image view is bound by id, and the per-item binding.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.util.Router;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NetworkImageGridAdapter extends BaseSimpleAdapter<String> {
    private List<String> mOriginList;

    public NetworkImageGridAdapter(Context context) {
        super(context);
    }

    public void setOriginList(List<String> originList) {
        this.mOriginList = originList;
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
    protected void initView(final String item, BaseAdapter.BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Resizing to 300x300 and then center-cropping fills the square cell without stretching;
        // the gray drawable shows until the image loads.
        Picasso.with(mContext).load(item)
                .resize(300, 300).placeholder(R.drawable.drawable_gray)
                .centerCrop().into(viewHolder.mIvImage);

        // A new listener is set on every bind, replacing any left on a reused cell, so a tap
        // always opens the URL bound last.
        viewHolder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.openImageViewer(mContext, item);
            }
        });
    }

    static class ViewHolder extends BaseAdapter.BaseViewHolder {
        @InjectView(R.id.iv_image)
        ImageView mIvImage;
    }
}
