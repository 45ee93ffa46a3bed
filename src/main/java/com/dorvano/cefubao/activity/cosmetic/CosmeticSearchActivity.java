/*
 * Runs a cosmetic search screen: a keyword box above a list of earlier keywords, read from and
 * written back to the app's shared settings. Submitting a keyword from the keyboard's search
 * action puts it at the top of the history and opens the cosmetic list for it. Tapping a history
 * row opens that keyword's list, and tapping the footer row clears the history. After mListKey is
 * handed to the adapter it is only changed in place, and each change is followed by
 * notifyDataSetChanged.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticSearchAdapter;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CosmeticSearchActivity extends BaseActivity {

    @InjectView(R.id.et_key)
    EditText mEtKey;
    @InjectView(R.id.iv_delete)
    ImageView mIvDelete;
    @InjectView(R.id.tv_cancel)
    TextView mTvCancel;
    @InjectView(R.id.listview)
    ListView mListView;

    /**
     * Search history with the newest entry first; initListView replaces it with the stored
     * history.
     */
    private List<String> mListKey = new ArrayList<>();
    private CosmeticSearchAdapter mAdapter;
    //防止重复点击
    private boolean isAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_search);
        // Views are injected before initEtKey and initListView run, because both use the injected
        // widgets.
        ButterKnife.inject(this);
        Dart.inject(this);
        showActionBar(false);

        initEtKey();
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag when the screen comes back, for example after returning from an opened
        // list, lets the next keyword search go through.
        isAgain = false;
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Only the text box is cleared; the history list is left as it is.
                mEtKey.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * 初始化输入框
     */
    private void initEtKey() {
        mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on every editor action, not just on search.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtKey.getWindowToken(), 0);
                //hide keyboard

                //搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = mEtKey.getText().toString().trim();
                    // The box is cleared before the check, so both branches leave it empty.
                    mEtKey.setText("");
                    // A blank key, or any key while isAgain is still set, takes the else branch.
                    if (!TextUtils.isEmpty(key) && !isAgain) {
                        isAgain = true;
                        boolean isExist = false;
                        // Linear scan for an exact, case-sensitive match; a repeated key keeps its
                        // place but is still saved and searched.
                        for (int i = 0; i < mListKey.size(); i++) {
                            if (key.equals(mListKey.get(i))) {
                                isExist = true;
                            }
                        }
                        //如果key值不存在，添加key值
                        if (!isExist) {
                            // A list already holding ten entries first drops its last, oldest
                            // entry, so it stays at ten after the add.
                            if (mListKey.size() == 10) {
                                mListKey.remove(9);
                            }
                            // Reversing, appending and reversing back puts the new key at index 0:
                            // for [b, a] and key c, reverse gives [a, b], add gives [a, b, c], and
                            // reverse gives [c, b, a].
                            Collections.reverse(mListKey);
                            mListKey.add(key);
                            Collections.reverse(mListKey);
                        }
                        // The whole list is stored each time, whether or not the key was new.
                        App.get().getSharedUtil().setSearchHostory(mListKey);
                        mAdapter.notifyDataSetChanged();

                        Router.openCosmeticList(mContext, key, key, "", "", "", "", "", "");
                    } else {
                        mEtKey.setText("");
                        ToastUtil.show(mContext, "关键字不能为空");
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // also runs.
                return false;
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // A null stored history falls back to an empty list, so the size checks in the click
        // handler never meet null.
        mListKey = App.get().getSharedUtil().getSearchHistory();
        if (mListKey == null) {
            mListKey = new ArrayList<>();
        }
        // The footer is added before setAdapter; ListView on platform versions before KitKat only
        // accepts footers added before an adapter is set.
        mListView.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.layout_cosmetic_search_footer,
                null));
        mAdapter = new CosmeticSearchAdapter(mContext);
        mAdapter.setList(mListKey);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer follows the keys, so a position past the last key is the clear-history
                // row; no header is added, so other positions index mListKey directly.
                if (position >= mListKey.size()) {//删除
                    // Clearing in place keeps the list the adapter was given. The tapped footer
                    // row is then removed, with any failure only logged, and the empty list is
                    // stored.
                    mListKey.clear();
                    try {
                        mListView.removeFooterView(view);
                    } catch (Exception e) {
                        LogUtil.printStackTrace(e);
                    }
                    App.get().getSharedUtil().setSearchHostory(mListKey);
                    mAdapter.notifyDataSetChanged();
                } else {//进入相应列表页
                    Router.openCosmeticList(mContext, mListKey.get(position), mListKey.get(position),
                            "", "", "", "", "", "");
                }
            }
        });
    }
}
