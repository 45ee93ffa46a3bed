/*
 * Binds Cosmetic items to item_cosmeticrecomment rows and lets the user pick up to five of them. A
 * mode flag chooses between a plain reference price and a mall layout with a struck-through price
 * and an exchange price. Picks live in the position-to-flag map isSelected and in the list
 * CheckData. setList rebuilds CheckData and pads the map, and each row's check image flips a flag
 * and reports to an optional CheckBoxInterface. setList must run before any row is bound or
 * clicked, because only it creates CheckData and the flags are unboxed without a null check.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CosmeticRecommentAdapter extends BaseSimpleAdapter<Cosmetic> {
    public static final int MODE_FOR_NORMAL = 0;
    public static final int MODE_FOR_MALL = 1;
    /**
     * Chosen items; this is null until the first setList, then rebuilt from isSelected on every
     * setList call.
     */
    private List<Cosmetic> CheckData;
    /**
     * Keyed by list position, not by item, and kept across setList calls, so a flag stays with its
     * index when the list changes.
     */
    private HashMap<Integer, Boolean> isSelected;

    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.iv_icon)
        ImageView mIvIcon;
        @InjectView(R.id.iv_tag)
        ImageView mIvTag;
        @InjectView(R.id.tv_name)
        TextView mTvName;
        @InjectView(R.id.tv_effect)
        TextView mTvEffect;
        @InjectView(R.id.tv_price)
        TextView mTvPrice;
        @InjectView(R.id.layout_mall)
        RelativeLayout mLayoutMall;
        @InjectView(R.id.tv_price_2)
        TextView mTvPrice2;
        @InjectView(R.id.tv_price_mall)
        TextView mTvPriceMall;
        @InjectView(R.id.tv_collect)
        TextView mTvCollect;
        @InjectView(R.id.tv_comment)
        TextView mTvComment;
        @InjectView(R.id.iv_cosmetic_check)
        ImageView mIv_Cosmetic;
    }

    /**
     * Read on every bind; any value other than the two MODE constants leaves both price views'
     * visibility unchanged.
     */
    private int MODE_FOR_WHAT = MODE_FOR_NORMAL;

    public CosmeticRecommentAdapter(Context context) {
        super(context);
        isSelected = new HashMap<Integer, Boolean>();
    }

    @Override
    public void setList(List<Cosmetic> list) {
        super.setList(list);
        CheckData = new ArrayList<Cosmetic>();
        // Assumes the keys run 0..size-1; flags past the end of a shorter list are not read.
        for (int i = 0; i < isSelected.size() && i < list.size(); i++) {
            // Example: flags {0:false, 1:true, 2:false} and a new five-item list put list.get(1)
            // into CheckData; the next loop then adds false for keys 3 and 4.
            if (isSelected.get(i)) {
                CheckData.add(list.get(i));
            }
        }
        // Pads new positions with false so the unboxing get(position) in initView and in the
        // listener finds an entry for every index.
        for (int j = isSelected.size(); j < list.size(); j++) {
            isSelected.put(j, false);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_cosmeticrecomment;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initView(final Cosmetic item, BaseViewHolder baseViewHolder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        switch (MODE_FOR_WHAT) {
            case MODE_FOR_NORMAL:
                viewHolder.mTvPrice.setVisibility(View.VISIBLE);
                viewHolder.mLayoutMall.setVisibility(View.GONE);
                break;
            case MODE_FOR_MALL:
                viewHolder.mTvPrice.setVisibility(View.GONE);
                viewHolder.mLayoutMall.setVisibility(View.VISIBLE);
                break;
        }
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            // Shows the first image URL, passing default_cosmetic to PicassoUtil.display; a null
            // or empty image list shows default_cosmetic directly.
            PicassoUtil.display(mContext, item.getImgs().get(0), viewHolder.mIvIcon, R.drawable.default_cosmetic);
        } else {
            viewHolder.mIvIcon.setImageResource(R.drawable.default_cosmetic);
        }
        // Only the exact strings hot and new show a badge; any other sign, or an empty one, hides
        // it.
        if (!TextUtils.isEmpty(item.getSign())) {
            if (item.getSign().equals("hot")) {
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_hot);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            } else if (item.getSign().equals("new")) {
                viewHolder.mIvTag.setImageResource(R.drawable.ic_cosmetic_new);
                viewHolder.mIvTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvTag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvTag.setVisibility(View.GONE);
        }
        viewHolder.mTvName.setText(item.getTitle());
        viewHolder.mTvEffect.setText("功效：" + item.getEffect());
        viewHolder.mTvPrice.setText("参考价￥：" + item.getPrice());
        viewHolder.mTvPrice2.setText("参考价￥：" + item.getPrice());
        // Strike-through is added to the paint flags already set.
        viewHolder.mTvPrice2.getPaint().setFlags(viewHolder.mTvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // An empty mall price clears the text in the view.
        if (!TextUtils.isEmpty(item.getMall_price())) {
            viewHolder.mTvPriceMall.setText("兑换价：" + item.getMall_price());
        } else {
            viewHolder.mTvPriceMall.setText("");
        }
        viewHolder.mTvCollect.setText(item.getPraise_num());
        viewHolder.mTvComment.setText(item.getPost_num());
        // Each click re-reads CheckData.size() and this row's flag. Example: with four picks,
        // tapping an unpicked row adds it (size 5), calls setCheckboxSize and shows ik_recomment.
        // With five picks, tapping an unpicked row only calls setToast. Tapping a picked row
        // clears its flag, calls setRemove and shows ik_norecomment at any count.
        viewHolder.mIv_Cosmetic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CheckData.size() >= 5) {
                    if (isSelected.get(position)) {
                        updateCheckbox(position, false);
                        if (mCheckBoxInterface != null) {
                            mCheckBoxInterface.setRemove(item);
                        }
                        viewHolder.mIv_Cosmetic.setImageResource(R.drawable.ik_norecomment);
                    } else {
                        if (mCheckBoxInterface != null) {
                            mCheckBoxInterface.setToast();
                        }
                    }
                } else {
                    if (isSelected.get(position)) {
                        updateCheckbox(position, false);
                        if (mCheckBoxInterface != null) {
                            mCheckBoxInterface.setRemove(item);
                        }
                        viewHolder.mIv_Cosmetic.setImageResource(R.drawable.ik_norecomment);
                    } else {
                        // Added before setCheckboxSize so the callback sees the new size.
                        CheckData.add(item);
                        if (mCheckBoxInterface != null) {
                            mCheckBoxInterface.setCheckboxSize(CheckData);
                        }
                        updateCheckbox(position, true);
                        viewHolder.mIv_Cosmetic.setImageResource(R.drawable.ik_recomment);
                    }
                }
            }
        });
        // Sets the icon from the stored flag on every bind, so the image follows isSelected rather
        // than whatever the view showed before.
        viewHolder.mIv_Cosmetic.setImageResource(getIsSelected().get(position) ? R.drawable.ik_recomment : R.drawable.ik_norecomment);
    }

    /**
     * Only stores the mode; rows already shown change when they are next bound.
     */
    public void setMode(int mode) {
        this.MODE_FOR_WHAT = mode;
    }

    /**
     * setCheckboxSize receives CheckData itself after an add, setRemove gets the item just
     * unchecked, and setToast is called when a pick is refused at five.
     */
    public interface CheckBoxInterface {
        void setCheckboxSize(List<Cosmetic> list);

        void setRemove(Cosmetic item);

        void setToast();
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    private void updateCheckbox(int position, boolean isChecked) {
        isSelected.put(position, isChecked);
        setIsSelected(isSelected);
    }

    public List<Cosmetic> getCheckData() {
        return CheckData;
    }

    private CheckBoxInterface mCheckBoxInterface;

    public void setOnCheckBox(CheckBoxInterface mInterface) {
        this.mCheckBoxInterface = mInterface;
    }
}
