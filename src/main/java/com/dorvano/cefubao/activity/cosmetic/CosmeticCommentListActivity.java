/*
 * Shows a paged list of comments for one product, whose id arrives as a required extra. The first
 * page loads in onCreate. Pulling down reloads from a reset page and pulling up asks for the next
 * page; both go through the request adapter, and replies are handled in callback. Paging state
 * lives in the static PageUtil, whose isPullRefresh flag decides whether a reply replaces or
 * extends mListComment.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticCommentAdapter;
import com.dorvano.cefubao.bean.CosmeticCommentListReault;
import com.dorvano.cefubao.bean.entity.Comment;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表页
 */
public class CosmeticCommentListActivity extends BaseActivity {
    public static final String EXTRA_COSMETIC_ID = "cosmetic_id";
    @InjectView(R.id.lv_comment)
    PullToRefreshListView mLvComment;
    private CosmeticCommentAdapter mAdapterComment;
    private List<Comment> mListComment = new ArrayList<>();
    @InjectExtra(EXTRA_COSMETIC_ID)
    String mExtraCosmeticId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_comment_list);
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("评论列表");
        // The adapter must exist before refreshData runs, because the reply is appended through
        // it.
        initLvComment();
        refreshData(true);
    }


    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 9://评论列表
                showLoading(false);
                CosmeticCommentListReault resultComment = (CosmeticCommentListReault) msg.obj;
                if (resultComment != null) {
                    if (resultComment.getRet() == 0) {
                        // When the server reports no further page, pull-up is turned off, so only
                        // refresh stays possible.
                        if (resultComment.getData().isNext()) {
                            mLvComment.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mLvComment.onRefreshComplete();
                            mLvComment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // A reply to a refresh replaces the list, while a reply to a load-more
                        // appends to it; for example, 10 shown plus 10 more gives 20.
                        if (PageUtil.isPullRefresh) {
                            mListComment.clear();
                        }
                        mListComment.addAll(resultComment.getData().getComments());
                        mAdapterComment.setList(mListComment);
                    } else {
                        ToastUtil.show(mContext, resultComment.getMsg());
                    }
                }
                // Runs on every reply to this request, including a null or failed one, so a failed
                // or empty reply still ends the pull animation.
                mLvComment.onRefreshComplete();
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData(boolean showLoading) {
        showLoading(showLoading);
        // Page and count are sent as strings, and the page value comes from PageUtil.pageReset().
        getRequestAdapter().cosmeticCommentList(mExtraCosmeticId, String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
    }

    /**
     * 加载更多
     */
    private void getMoreData() {
        // No loading indicator is shown here; the pull-up animation takes its place, and the page
        // comes from PageUtil.pageAdd().
        getRequestAdapter().cosmeticCommentList(mExtraCosmeticId, String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT));
    }
    /**
     * 设置评论列表
     */
    private void initLvComment() {
        // Both pull directions start enabled; callback narrows this to pull-down only once no next
        // page remains.
        mLvComment.setMode(PullToRefreshBase.Mode.BOTH);
        // The list shows this view while the adapter is empty, including before the first reply
        // arrives.
        mLvComment.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty, null));
        mLvComment.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
        mAdapterComment = new CosmeticCommentAdapter(mContext);
        mAdapterComment.setList(mListComment);
        mLvComment.setAdapter(mAdapterComment);
    }
}
