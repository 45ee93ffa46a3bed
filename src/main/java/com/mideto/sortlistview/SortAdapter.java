package com.mideto.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvano.cefubao.R;

import java.util.List;

/**
 * The letter-sorted list (list sorted by PinyinComparator): the first row of each letter shows the
 * letter above its name; the selected row is highlighted.
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    private List<SortModel> mList;

    public SortAdapter(Context context, List<SortModel> list) {
        mContext = context;
        mList = list;
    }

    /** Shows list instead (a filtered copy). */
    public void updateListView(List<SortModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The first letter of the row at position. */
    private int getSectionForPosition(int position) {
        return mList.get(position).getSortLetters().charAt(0);
    }

    /** The first row filed under letter ch, or -1 when none is. */
    public int getPositionForSection(int ch) {
        for (int i = 0; i < getCount(); i++) {
            if (Character.toUpperCase(mList.get(i).getSortLetters().charAt(0)) == ch) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sort_list, parent, false);
        }
        TextView letter = (TextView) convertView.findViewById(R.id.tv_letter);
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        SortModel model = mList.get(position);
        int section = getSectionForPosition(position);
        boolean isLetter = (section >= 'A' && section <= 'Z') || section == '#';
        if (isLetter && position == getPositionForSection(section)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(model.getSortLetters());
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(model.getName());
        name.setTextColor(mContext.getResources().getColor(model.isSelect() ? R.color.com_theme : R.color.com_black));
        return convertView;
    }
}
