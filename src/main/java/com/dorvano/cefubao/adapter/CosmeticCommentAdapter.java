/*
 * Shows Comment items as rows built from item_cosmetic_comment. BaseSimpleAdapter gets the row
 * layout id and a new ViewHolder from the two overrides. initView then fills one holder from one
 * Comment: the author's avatar and nickname, a converted time stamp, age and skin labels, the
 * comment text, and a grid of the comment's images. Tapping a grid image opens it in the image
 * viewer.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Comment;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.imagechooser.ImageFileGridAdapter;
import com.dorvano.cefubao.widget.FitGridView;

public class CosmeticCommentAdapter extends BaseSimpleAdapter<Comment> {
    public CosmeticCommentAdapter(Context context) {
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
    protected void initView(final Comment item, BaseViewHolder holder, int position) {
        // Relies on the holder being one made by getViewHolder, which returns this class's
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        PicassoUtil.display(mContext, item.getUser().getHead(), viewHolder.mIvPhoto);
        viewHolder.mTvName.setText(item.getUser().getNick());
        // Time, age and skin type go through TimeUtils and ConvertUtil instead of being shown raw,
        // which is what sets this adapter apart from CosmeticCommentSimpleAdapter.
        viewHolder.mTvTime.setText(TimeUtils.getTimeByStamp((item.getCreate_time())));
        viewHolder.mTvAge.setText(ConvertUtil.getAgeById(item.getUser().getAge()));
        viewHolder.mTvSkin.setText(ConvertUtil.getSkinById(item.getUser().getMskintype()));
        viewHolder.mTvContent.setText(item.getContent());

        // A new grid adapter is built on every bind, so the grid shows this item's images even
        // when a holder is filled again for a different comment.
        ImageFileGridAdapter adapter = new ImageFileGridAdapter(mContext);
        adapter.setList(item.getImgs());
        // Keeps the nested grid from taking focus away from the list row that contains it.
        viewHolder.mGvImage.setFocusable(false);
        viewHolder.mGvImage.setAdapter(adapter);
        viewHolder.mGvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This position is the index of the tapped grid cell, not initView's row position,
                // so it indexes the comment's image list. item is final so that this listener can
                // read it.
                Router.openImageViewer(mContext, item.getImgs().get(position));
            }
        });
    }

    /**
     * Row holder whose annotated fields are filled by
     * CosmeticCommentAdapter$ViewHolder$$ViewInjector from the matching view ids.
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
