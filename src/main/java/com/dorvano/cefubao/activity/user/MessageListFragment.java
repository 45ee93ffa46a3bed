/*
 * Shows a paged list of Author entries, each with an unread count, where tapping a row opens a
 * chat with that user. onViewCreated binds the views, gives mList to a UserListAdapter and
 * requests the first page. Each request goes out through getRequestAdapter().messageUserList, and
 * its reply arrives in callback, which fills mList and sets the pull mode from whether another
 * page exists. Pull-down restarts paging and pull-up asks for the next page.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.activity.topic.UserListAdapter;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.MessageUserListResult;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class MessageListFragment extends BaseFragment {

    /**
     * Holds rows across load-more pages and is passed to the adapter's setList; it is cleared only
     * when a reply arrives with PageUtil.isPullRefresh set.
     */
    private ArrayList<Author> mList = new ArrayList<>();
    private UserListAdapter mListAdapter;

    @InjectView(R.id.list_user)
    PullToRefreshListView mListView;
    @InjectView(R.id.tv_empty)
    TextView mEmptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the views are used below, since mListView and mEmptyTextView stay null
        // until injection fills them.
        ButterKnife.inject(this, view);

        mListAdapter = new UserListAdapter(getActivity());
        mListAdapter.setList(mList);

        mListView.setAdapter(mListAdapter);
        mEmptyTextView.setText("亲，您尚未收到私信。");
        // Once set as the empty view, the text shows whenever the adapter has no rows, including
        // before the first reply arrives.
        mListView.setEmptyView(mEmptyTextView);
        // Pull-down reloads from the first page without the loading overlay; pull-up requests the
        // next page with it.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData(true);
            }
        });

        // Initial load, shown with the loading overlay; its reply is handled in callback under
        // code 35.
        refreshData(true);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row through the parent's adapter rather than mList, so the position is
                // resolved by the adapter the list view actually uses; rows that yield null or a
                // non-Author are ignored.
                Object obj = parent.getAdapter().getItem(position);
                if (obj != null && obj instanceof Author) {
                    Author user = (Author) obj;
                    // Zeroing the unread count and notifying the adapter updates the row at once,
                    // before the two server calls below are sent.
                    user.setUnReadNum(0);
                    mListAdapter.notifyDataSetChanged();
                    getRequestAdapter().readMessage(user.getUid());
                    getRequestAdapter().messageReadNoty(user.getId(), user.getUid());
                    // The chat is opened by the same uid sent to readMessage; messageReadNoty also
                    // takes the entry's id.
                    Router.openChat(getActivity(), user.getUid());
                }
            }
        });
    }

    @Override
    public void callback(Message msg) {
        // Only code 35 is handled; any other msg.what passes through with nothing done.
        switch (msg.what) {
            case 35:
                // Hides the overlay from refreshData(true) or getMoreData(true) on every reply
                // under this code, whatever its outcome.
                showLoading(false);
                MessageUserListResult result = (MessageUserListResult) msg.obj;
                if (result != null) {
                    Log.e("dreaming", "data != null");
                    if (result.getRet() == 0) {
                        // A refresh drops the old rows before adding the new page, while load-more
                        // appends: two pages of n users give 2n rows.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(result.getData().getUsers());
                        Log.e("dreaming", "mList.size==" + mList.size());
                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // A true getNext enables both pull directions so the user can pull up for
                        // the following page; false leaves only pull-down, so load-more stops
                        // being offered after the last page.
                        if (result.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // With a non-zero ret, or a null result below, the rows and pull mode stay
                        // as they were; onRefreshComplete still runs so the pull indicator stops.
                        mListView.onRefreshComplete();
                    }
                } else {
                    Log.e("dreaming", "data == null");
                    mListView.onRefreshComplete();
                }
                break;
        }

    }

    /**
     * 刷新页面
     */
    private void refreshData(boolean showLoading) {
        // refreshData asks for the first page and getMoreData for the next. Whether the reply
        // replaces or extends mList depends on PageUtil.isPullRefresh, which each sets.
        showLoading(showLoading);
        // Sends the user id, the page number from PageUtil.pageReset and the page size
        // PageUtil.COUNT, all as strings.
        getRequestAdapter().messageUserList(App.get().getUserId_2(), String.valueOf(PageUtil.pageReset()),
                String.valueOf(PageUtil.COUNT));
    }

    /**
     * 加载页面
     */
    private void getMoreData(boolean showLoading) {
        showLoading(showLoading);
        // Same request shape as refreshData, but the page number comes from PageUtil.pageAdd.
        getRequestAdapter().messageUserList(App.get().getUserId_2(), String.valueOf(PageUtil.pageAdd()),
                String.valueOf(PageUtil.COUNT));
    }
}
