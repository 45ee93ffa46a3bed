/*
 * Fills a grid of test-result cells: each shows its part name, then either the taken photo with a
 * check mark or the add-test icon. BaseSimpleAdapter takes the grid_item_test_skin layout and a
 * four-view holder from the two hooks and calls initView once per item.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.TestResultBean;
import com.squareup.picasso.Picasso;

import java.io.File;

public class TestSkinGridSimpleAdapter extends BaseSimpleAdapter<TestResultBean> {


    public TestSkinGridSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.grid_item_test_skin;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final TestResultBean item, BaseViewHolder baseViewHolder, final int position) {

        ViewHolder holder = (ViewHolder) baseViewHolder;



        holder.mTvTitle.setText(item.getPart());

        //如果图片已拍摄，和selected 选中状态一致
        //图片拍摄了，和选中的状态一致
        if (item.isTested()){

            holder.mIvCheckStatus.setVisibility(View.VISIBLE);
            holder.mIvCheckStatus.setSelected(item.isSelected());

            // A tested item needs a non-null photo path, since new File(null) throws
            // NullPointerException; the file is decoded to 300 by 300 and center-cropped, with the
            // add-test icon as the loading placeholder.
            String requestPath = item.getPhotoFile();
            Picasso.with(mContext)
                    .load(new File(requestPath))
                    .resize(300,300)
                    .placeholder(R.drawable.icon_add_test)
                    .centerCrop()
                    .into(holder.mImageView);
        }else {
            holder.mIvCheckStatus.setVisibility(View.GONE);
            // Cancelling first keeps a still-pending photo load for this reused ImageView from
            // overwriting the add-test icon set on the next line.
            Picasso.with(mContext).cancelRequest(holder.mImageView);
            holder.mImageView.setImageResource(R.drawable.icon_add_test);
        }


    }



    static class ViewHolder extends BaseViewHolder {

        @InjectView(R.id.iv_check_status)
        ImageView mIvCheckStatus;
        @InjectView(R.id.layout_add_test)
        RelativeLayout mLayoutAddTest;
        @InjectView(R.id.tv_title)
        TextView mTvTitle;
        @InjectView(R.id.iv_add_test)
        ImageView mImageView;

    }


}
