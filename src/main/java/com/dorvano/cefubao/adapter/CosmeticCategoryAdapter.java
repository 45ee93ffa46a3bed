/*
 * Shows cosmetic categories as icon-and-name cells and, while there are at most nine categories,
 * adds a trailing 更多 cell after them. getCount decides whether that extra cell exists, and
 * initView recognises it because its position is one past the last category.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Category;
import com.dorvano.cefubao.util.PicassoUtil;

public class CosmeticCategoryAdapter extends BaseSimpleAdapter<Category> {

    public CosmeticCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // Example: 4 categories give 5 cells, with the extra cell at position 4; 10 categories
        // give 10 cells and no extra cell; an empty list gives only the extra cell.
        return mList.size()<=9?mList.size()+1:mList.size();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmetic_category;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    class ViewHolder extends BaseViewHolder{
        @InjectView(R.id.iv_icon)
        ImageView mIvIcon;
        @InjectView(R.id.tv_name)
        TextView mTvName;
    }

    @Override
    protected void initView(Category category, BaseViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The category argument is not read for the extra cell.
        if(position == mList.size()){
            viewHolder.mTvName.setText("更多");
            viewHolder.mIvIcon.setImageResource(R.drawable.ic_cosmetic_category_more);
        }else{
            PicassoUtil.display(mContext, category.getUrl(), viewHolder.mIvIcon);
            viewHolder.mTvName.setText(category.getName());
        }
    }
}
