/*
 * Lists skin history records: BaseSimpleAdapter inflates item_skin_note, builds a ViewHolder and
 * calls initView with each SkinHistory and its position. initView writes the due time, the overall
 * score and a five-part breakdown, then styles the row by position, with row 0 in red under a
 * current-month heading and all others in gray.
 */
package com.dorvano.cefubao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.SkinHistory;
import com.dorvano.cefubao.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class SkinNoteListSimpleAdapter extends BaseSimpleAdapter<SkinHistory> {


    public SkinNoteListSimpleAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_skin_note;
    }

    @Override
    protected BaseViewHolder getViewHolder() {
        return new ViewHolder();
    }


    @Override
    protected void initView(SkinHistory item, BaseViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        GregorianCalendar gc = new GregorianCalendar();


        // Long.valueOf turns the due time into a Long for TimeUtils, and the pattern puts
        // month-day and hour:minute on two lines.
        viewHolder.mTvTime.setText(TimeUtils.TimeStamp2date(Long.valueOf(item.getDuetime()), "MM-dd\nHH:mm"));

        // With a sum score of 85 the label reads 颜值 on one line and 85分 below it.
        viewHolder.mTvPart.setText("颜值\n" + item.getSumscore() + "分");

        //拼接评分内容文本
        if (item.getDetail().size()==5){
            // The score text is filled only when the detail list has exactly five entries, read in
            // fixed order: cheek, forehead, eye area, T zone, chin. Otherwise mTvSore is
            // cleared.
            String score = "面颊:" + item.getDetail().get(0).getPos() + "分\n";

            // Each step appends one entry's getPos value; with values 80, 75, 90, 70 and 85 the
            // text has five lines ending in 下巴:85分, with no trailing newline.
            score = score + "额头:" + item.getDetail().get(1).getPos() + "分\n";
            score = score + "眼周:" + item.getDetail().get(2).getPos() + "分\n";
            score = score + "T区:" + item.getDetail().get(3).getPos() + "分\n";
            score = score + "下巴:" + item.getDetail().get(4).getPos() + "分";
            viewHolder.mTvSore.setText(score);
        } else {
            // Clearing here keeps a reused row from showing an earlier item's scores.
            viewHolder.mTvSore.setText("");
        }


        // Both branches set the same five views, so styling a reused row carried from another
        // position is overwritten.
        if (position==0){
            //第一项显示当前年月，标识为红色
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

            viewHolder.mTvSkinTime.setVisibility(View.VISIBLE);
            // The heading comes from the device clock through the yyyy-MM pattern, not from the
            // item.
            viewHolder.mTvSkinTime.setText(sdf.format(new Date()));

            viewHolder.mViewRed.setBackgroundResource(R.color.com_red);
            viewHolder.mTvPart.setTextColor(mContext.getResources().getColor(R.color.com_red_alpha));
            viewHolder.mTvSore.setBackgroundResource(R.drawable.ik_redsqure);

            viewHolder.mIvHeader.setImageResource(R.drawable.ic_xiaba);

        }else {
            //其余项标识为灰色
            viewHolder.mViewRed.setBackgroundResource(R.color.com_gray);
            viewHolder.mTvSkinTime.setVisibility(View.GONE);

            viewHolder.mTvPart.setTextColor(mContext.getResources().getColor(R.color.com_gray));
            viewHolder.mTvSore.setBackgroundResource(R.drawable.ik_graysqure);

            viewHolder.mIvHeader.setImageResource(R.drawable.ic_xiaba_xuanqian);
        }

    }


    /**
     * Holds the six row views bound by id; unlike the other holders it is an inner, non-static
     * class.
     */
    class ViewHolder extends BaseViewHolder {


        @InjectView(R.id.tv_skin_time)
        TextView mTvSkinTime;

        @InjectView(R.id.tv_time)
        TextView mTvTime;

        @InjectView(R.id.iv_header)
        ImageView mIvHeader;

        @InjectView(R.id.tv_part)
        TextView mTvPart;

        @InjectView(R.id.tv_score)
        TextView mTvSore;

        @InjectView(R.id.view_divider_red)
        View mViewRed;
    }
}
