/*
 * Shows a fixed list of names ordered by their pinyin, with a letter side bar and a filter field.
 * onCreate turns NAMES into SortModel rows through filledData, sorts them with PinyinComparator
 * and gives them to a SortAdapter. SourceDateList stays the full sorted list, while the adapter
 * may show a filtered part of it. The side bar asks the adapter for the first row of a letter,
 * each edit of the filter rebuilds the shown rows from SourceDateList, and a tap marks one row as
 * selected.
 */
package com.dorvano.cefubao.test;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.ToastUtil;
import com.mideto.sortlistview.CharacterParser;
import com.mideto.sortlistview.ClearEditText;
import com.mideto.sortlistview.PinyinComparator;
import com.mideto.sortlistview.SideBar;
import com.mideto.sortlistview.SortAdapter;
import com.mideto.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 字母排序列表: names sorted by their pinyin initial, a letter side bar that jumps to a letter, and
 * a field that filters by name or pinyin.
 */
public class TestSortListActivity extends BaseActivity {

    private static final String[] NAMES = new String[]{"兰蔻", "雅诗兰黛", "倩碧", "资生堂", "欧莱雅",
            "迪奥", "香奈儿", "娇兰", "百雀羚", "佰草集", "自然堂", "玉兰油", "薇姿", "理肤泉", "悦诗风吟",
            "Clinique", "3CE"};

    @InjectView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @InjectView(R.id.lv_sort)
    ListView mListView;
    @InjectView(R.id.sidebar)
    SideBar mSideBar;
    @InjectView(R.id.tv_dialog)
    TextView mTvDialog;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * The full list in sorted order. Every filter starts from this list, so rows hidden by a
     * filter come back when the text is cleared.
     */
    private List<SortModel> SourceDateList;
    private SortAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_sort_list);
        ButterKnife.inject(this);
        setTitle("字母排序列表");

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSideBar.setTextView(mTvDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means no name is filed under that letter, so the list keeps its position.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        SourceDateList = filledData(NAMES);
        // Sorted here with the same comparator the filter uses, so the full list and the filtered
        // list keep one order.
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapter = new SortAdapter(this, SourceDateList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // m comes from the adapter, whose rows after filtering are objects taken from
                // SourceDateList. Clearing the flags over SourceDateList therefore also clears a
                // row selected earlier, whether it is shown now or hidden.
                SortModel m = (SortModel) mAdapter.getItem(position);
                for (SortModel model : SourceDateList) {
                    model.setSelect(false);
                }
                m.setSelect(true);
                // Redraws the rows so the old selection disappears and the new one appears.
                mAdapter.notifyDataSetChanged();
                ToastUtil.show(mContext, m.getName());
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input shows the whole list; other text keeps the names that contain it or
                // whose pinyin starts with it.
                List<SortModel> filterDateList = new ArrayList<SortModel>();
                if (TextUtils.isEmpty(s.toString())) {
                    // The list itself is passed on, not a copy. The sort below then reorders
                    // SourceDateList in place, and the order does not change because it was
                    // already sorted.
                    filterDateList = SourceDateList;
                } else {
                    for (SortModel sortModel : SourceDateList) {
                        String name = sortModel.getName();
                        // A name matches on a substring anywhere, a pinyin spelling only at its
                        // start. For example, typing 兰 keeps 兰蔻, 雅诗兰黛, 娇兰 and 玉兰油.
                        if (name.indexOf(s.toString()) != -1 || characterParser.getSelling(name).startsWith(s.toString())) {
                            filterDateList.add(sortModel);
                        }
                    }
                }
                Collections.sort(filterDateList, pinyinComparator);
                mAdapter.updateListView(filterDateList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One row per name, filed under the upper-cased first letter of its pinyin, or "#" when that
     * is not a letter.
     */
    private List<SortModel> filledData(String[] names) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        // i becomes the row's id, so ids follow the order of NAMES, not the sorted order.
        for (int i = 0; i < names.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setId(String.valueOf(i));
            sortModel.setName(names[i]);
            // Only the first character of the spelling decides the letter. A name whose spelling
            // begins with a digit, such as one starting with "3", fails [A-Z] and is filed under
            // "#".
            String sortString = characterParser.getSelling(names[i]).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString);
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

}
