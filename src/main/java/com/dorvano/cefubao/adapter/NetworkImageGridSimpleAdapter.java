/*
 * Lays out a grid of network images, one cell per item string: BaseSimpleAdapter takes the
 * grid_item_image layout and a one-ImageView holder from the two hooks, then calls initView, where
 * Picasso fetches the string into the cell.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NetworkImageGridSimpleAdapter extends BaseSimpleAdapter<String> {

    private List<String> mOriginList;




    public NetworkImageGridSimpleAdapter(Context context) {
        super(context);
    }

    public void setOriginList(List<String> mOriginList) {
        this.mOriginList = mOriginList;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_image;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final String item, BaseViewHolder baseViewHolder, final int position) {

        ViewHolder holder = (ViewHolder) baseViewHolder;


        // Each image is decoded to 300 by 300 and center-cropped to fill the square, with the gray
        // drawable shown while loading; Picasso accepts centerCrop only after a resize like this
        // one.
        Picasso.with(mContext)
                .load(item)
                .resize(300, 300)
                .placeholder(R.drawable.drawable_gray)
                .centerCrop()
                .into(holder.mIvImage);


        holder.mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }

    static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.iv_image)
        ImageView mIvImage;

    }

}
