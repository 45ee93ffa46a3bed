/*
 * Uses the same row layout and holder fields as CosmeticCommentAdapter, but with a lighter bind.
 * initView puts the create time, age and skin type into their text views unconverted. The image
 * grid gets no item click handling. BaseSimpleAdapter takes the layout id and a new holder from
 * the two overrides, and initView fills that holder from one Comment.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Comment;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.imagechooser.ImageFileGridAdapter;
import com.dorvano.cefubao.widget.FitGridView;

public class CosmeticCommentSimpleAdapter extends BaseSimpleAdapter<Comment> {

    public CosmeticCommentSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_comment;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(Comment item, BaseViewHolder holder, int position) {
        // Relies on the holder coming from getViewHolder, which returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        PicassoUtil.display(mContext, item.getUser().getHead(), viewHolder.mIvPhoto);
        viewHolder.mTvName.setText(item.getUser().getNick());
        // Time, age and skin type are passed to setText as returned, with no TimeUtils or
        // ConvertUtil step.
        viewHolder.mTvTime.setText(item.getCreate_time());
        viewHolder.mTvAge.setText(item.getUser().getAge());
        viewHolder.mTvSkin.setText(item.getUser().getMskintype());
        viewHolder.mTvContent.setText(item.getContent());

        // A new grid adapter is made on every bind, so the grid shows this comment's images.
        ImageFileGridAdapter adapter = new ImageFileGridAdapter(mContext);
        adapter.setList(item.getImgs());
        // Stops the nested grid from taking focus from the list row. Since no click listener is
        // set, tapping an image does nothing here.
        viewHolder.mGvImage.setFocusable(false);
        viewHolder.mGvImage.setAdapter(adapter);
    }

    /**
     * Row holder filled by CosmeticCommentSimpleAdapter$ViewHolder$$ViewInjector.
     */
    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.iv_photo)
        ImageView mIvPhoto;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_time)
        TextView mTvTime;
        @InjectView(R.id.tv_age)
        TextView mTvAge;
        @InjectView(R.id.tv_skin)
        TextView mTvSkin;
        @InjectView(R.id.tv_content)
        TextView mTvContent;
        @InjectView(R.id.gv_image)
        FitGridView mGvImage;
    }
}
