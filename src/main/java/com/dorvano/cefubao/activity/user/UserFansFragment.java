/*
 * Lists a user's fans in a pull-to-refresh list that is paged through PageUtil. onViewCreated
 * builds the list and adapter, onResume asks for the first page each time the fragment resumes,
 * and callback with what 24 replaces or extends mList from the reply. An empty user id is replaced
 * by the signed-in user's id before each request. The adapter's isDisplayFocus flag is decided
 * once, from the id as it stood before that replacement.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.activity.topic.UserFansListSimpleAdapter;
import com.dorvano.cefubao.bean.UsersListResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
public class UserFansFragment extends BaseFragment {

    @InjectView(R.id.userstopics_listview)
    PullToRefreshListView mListview;
    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    /**
     * Given mList in initListView; callback changes mList and then notifies it.
     */
    private UserFansListSimpleAdapter mAdapter;
    private List<Author> mList;
    /**
     * Null from the no-argument constructor; refreshData and getMoreData fill it with the
     * signed-in id when it is empty.
     */
    private String mUserId;

    public UserFansFragment() {
        this(null);
    }

    public UserFansFragment(String userId) {
        mList = new ArrayList<>();
        mUserId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.topics_listview, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView(); 
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads from the first page with the
        // loading indicator; initListView has already run in onViewCreated by then.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 24:
                showLoading(false);
                UsersListResult result = (UsersListResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        if (result.getData().isNext()) {
                            // With a next page both pulls are allowed; without one only pull down
                            // stays, so no further page can be asked for.
                            mListview.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListview.onRefreshComplete();
                            mListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        if (PageUtil.isPullRefresh) {
                            // A refresh replaces the rows, while a next page is appended.
                            mList.clear();
                        }
                        mList.addAll(result.getData().getUsers());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                // Every path through case 24 ends the pull here, whatever the reply was.
                mListview.onRefreshComplete();
                break;
        }
    }

    /*
        初始化listview
     */
    private void initListView() {
        mEmptyTextView.setText("亲,您没有关注的粉丝。");
        mListview.setEmptyView(mEmptyTextView);
        // Pull down reloads the first page without the loading indicator; pull up loads the next
        // page with it.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });
        // equals is called on the signed-in id, so a null mUserId is allowed here. This runs
        // before refreshData fills in an empty id, which stands for the signed-in user's list.
        boolean isDisplayFocus = TextUtils.isEmpty(mUserId) || App.get().getUserId_2().equals(mUserId);
        // isDisplayFocus is fixed when the adapter is built; later changes to mUserId do not
        // change it.
        mAdapter = new UserFansListSimpleAdapter(mContext,isDisplayFocus);
        mAdapter.setList(mList);
        mListview.setAdapter(mAdapter);
    }

    /*
        加载最新数据
     */
    private void refreshData(boolean isShowLoading) {
        // Worked case: opened with no id, the first call sets mUserId to the signed-in id, and
        // every later request keeps that id.
        if(TextUtils.isEmpty(mUserId))
            mUserId = App.get().getUserId_2();
        showLoading(isShowLoading);
        // pageReset() gives the page for a fresh load and COUNT the page size, both sent as
        // strings.
        getRequestAdapter().userFansList(mUserId, String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    // 获取下一页数据
    private void getMoreData(boolean isShowLoading) {
        if(TextUtils.isEmpty(mUserId))
            mUserId = App.get().getUserId_2();
        showLoading(isShowLoading);
        // PageUtil's page methods and its isPullRefresh flag are static and are also used by
        // UserCosmeticCommentFragment.
        getRequestAdapter().userFansList(mUserId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }

}
