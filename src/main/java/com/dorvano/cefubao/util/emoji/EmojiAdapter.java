package com.dorvano.cefubao.util.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of the emoji panel: each cell shows the drawable named by its item (ee_N or
 * ee_delete).
 */
public class EmojiAdapter extends ArrayAdapter<String> {

    private final int mCellHeight;

    public EmojiAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
        mCellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, mCellHeight));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        imageView.setImageResource(EmojiUtil.getDrawableId(getItem(position)));
        return imageView;
    }
}
