/*
 * Searches users by the keyword typed in mEtKeyword and shows the matches. onCreate binds the
 * views and calls initEditText, which gives mList to the adapter and listens for the keyboard
 * action. A non-empty keyword goes to getSearchFocus through searcFocus, and the reply returns in
 * callback under code 85. There, mList is replaced and either the list or mTvWarm is shown.
 */
package com.dorvano.cefubao.activity.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.activity.topic.UserSearchFocusListSimpleAdapter;
import com.dorvano.cefubao.bean.UsersListResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字查找用户
 *
 */
public class SearchFocusActivity extends BaseActivity {

    @InjectView(R.id.listfocus)
    public ListView mListFocus;
    @InjectView(R.id.tvwarm)
    public TextView mTvWarm;
    @InjectView(R.id.et_search_focus)
    public EditText mEtKeyword;

    /**
     * Holds only the latest search's matches, because each successful reply clears it before
     * adding.
     */
    private List<Author> mList = new ArrayList<>();
    private UserSearchFocusListSimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_focus);
        // Must follow setContentView so the three annotated fields can be found in the inflated
        // layout.
        ButterKnife.inject(this);
        setTitle(R.string.searchfocus);

        initEditText();

    }

    /**
     * 初始化输入框
     */
    private void initEditText() {

        mAdapter = new UserSearchFocusListSimpleAdapter(mContext, true);
        mAdapter.setList(mList);
        mListFocus.setAdapter(mAdapter);

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden on any editor action, including when the keyword is empty
                // and only the toast appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtKeyword.getWindowToken(), 0);
                // TextUtils.isEmpty only rejects null or zero-length text, so a keyword of just
                // spaces is still sent.
                if (!TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    searcFocus(mEtKeyword.getText().toString());
                }else {
                    ToastUtil.show(SearchFocusActivity.this,"请输入关键字",Toast.LENGTH_LONG);
                }
                // Returning false lets the default handling of the editor action continue.
                return false;
            }

        });
    }

    @Override
    public void callback(Message msg) {
        // The base class sees every message first; only code 85 is handled here.
        super.callback(msg);
        switch (msg.what) {
            case 85:
                showLoading(false);
                UsersListResult result = (UsersListResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // Clearing before the size check means a successful empty result drops the
                        // previous matches.
                        mList.clear();
                        if (result.getData().getUsers().size() > 0) {
                            mList.addAll(result.getData().getUsers());
                            mAdapter.notifyDataSetChanged();
                            mListFocus.setVisibility(View.VISIBLE);
                            mTvWarm.setVisibility(View.GONE);
                        } else {
                            // An empty result hides the list and shows mTvWarm in its place.
                            mTvWarm.setVisibility(View.VISIBLE);
                            mListFocus.setVisibility(View.GONE);
                        }
                    }
                }

                break;
        }
    }

    /**
     * 按关键字获取用户
     *
     * @param keyword 查询关键字
     */
    public void searcFocus(String keyword) {
        // The overlay stays until callback receives code 85.
        showLoading(true);
        getRequestAdapter().getSearchFocus(keyword);
    }
}
