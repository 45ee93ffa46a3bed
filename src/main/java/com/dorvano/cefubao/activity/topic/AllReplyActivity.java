/*
 * Shows one topic comment with its replies, lets the user post a reply to the comment or to one of
 * its replies, and loads more replies when the user pulls up. onCreate injects views and extras,
 * builds a single detail row through TopicDetailsAdapter's view holder and requests the first
 * page. Results arrive later in callback, keyed by message code, which merges replies into
 * mTopicComment and redraws the row. mReplyComment holds the reply being answered and is shared by
 * the reply-click listener, onSubmitClick, onBackPressed and the reset after a successful post.
 */
package com.dorvano.cefubao.activity.topic;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.AllTopicReplyResult;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class AllReplyActivity extends BaseActivity {

    @InjectView(R.id.layout_container)
    LinearLayout mLayoutContainer;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView mScrollView;
    @InjectView(R.id.ed_content)
    EditText mEdContent;
    @InjectView(R.id.btn_submmit)
    Button mBtnSubmmit;
    @InjectView(R.id.layout_bottom_bar)
    LinearLayout mLayoutBottomBar;

    @InjectExtra("author")
    Author mAuthor;

    @InjectExtra("comment")
    TopicComment mTopicComment;

    /**
     * Holder for the single inflated detail row; refreshView rebinds it after every page merge.
     */
    private TopicDetailsAdapter.TopicDetailViewHolder mHolder;

    /**
     * Last page number reported by the server; pulling up asks for mPageNum + 1.
     */
    private int mPageNum = 1;

    /**
     * The reply the user tapped; null means a submission targets the top-level comment itself.
     */
    private TopicComment mReplyComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reply);
        setTitle(R.string.title_activity_all_reply);
        // Views and extras must be injected before mTopicComment and mLayoutContainer are used
        // below, or they would be null.
        ButterKnife.inject(this);
        Dart.inject(this);
        mTopicComment.setNext(false);
        // The container is passed as parent so the layout params apply, but the row is attached by
        // hand, so exactly one row is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.list_item_topic_detail, mLayoutContainer, false);
        mLayoutContainer.addView(view);
        mHolder = new TopicDetailsAdapter.TopicDetailViewHolder();
        mHolder.findViews(view);
        refreshView();
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getRequestAdapter().getTopicReply(mTopicComment.getTopicId(), mTopicComment.getId(),
                        mPageNum + 1);
            }
        });
        showLoading(true);
        getRequestAdapter().getTopicReply(mTopicComment.getTopicId(), mTopicComment.getId(),
                mPageNum);
    }

    /**
     * Rebinds the whole row from mTopicComment, so it runs after each page merge. The listener
     * receives the tapped reply, and a reply with no author falls back to mAuthor when the input
     * hint is built.
     */
    private void refreshView() {
        mHolder.init(this, mAuthor, false, mTopicComment, new TopicDetailsAdapter.TopicDetailListener() {
            @Override
            public void onReplyClick(TopicComment reply) {
                // Returns early when the user is not logged in, so mReplyComment is left
                // unchanged.
                if (CommonUtils.checkIsNotLogin(AllReplyActivity.this)) {
                    return;
                }
                mReplyComment = reply;
                Author author = reply.getAuthor();
                if (author == null) {
                    author = mAuthor;
                }
                mEdContent.setHint("回复" + author.getNick() + ":");
                CommonUtils.showKeyBoard(AllReplyActivity.this, mEdContent);
            }
        }, false);
        mHolder.mLikeTextView.setVisibility(View.GONE);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 77://评论结果
                showLoading(false);
                BaseResult commentResult = (BaseResult) msg.obj;
                if (commentResult != null) {
                    // A ret of 0 means success; any other value shows the server message and keeps
                    // the typed text.
                    if (commentResult.getRet() == 0) {
                        mReplyComment = null;
                        mEdContent.setText("");
                        mEdContent.setHint("回复楼主");
                        ToastUtil.show(this, "回复成功");
                        // Refetches from page 1, so the list is cleared and rebuilt. Pull-up is
                        // enabled again so later pages can still be loaded.
                        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        getRequestAdapter().getTopicReply(mTopicComment.getTopicId(), mTopicComment.getId(),
                                1);
                    } else {
                        ToastUtil.show(this, commentResult.getMsg());
                    }
                }
                break;
            case 78://所有评论结果
                showLoading(false);
                AllTopicReplyResult allTopicReplyResult = (AllTopicReplyResult) msg.obj;
                if (allTopicReplyResult != null) {
                    if (allTopicReplyResult.getRet() == 0) {
                        // The server's page number decides how replies are merged. Page 1 replaces
                        // the list, as after a post, while page 3 is appended to the pages 1 and 2
                        // already held.
                        mPageNum = allTopicReplyResult.getData().getPageNum();
                        if (mPageNum == 1) {
                            mTopicComment.getComments().clear();
                        }
                        mTopicComment.getComments().addAll(allTopicReplyResult.getData().getComments());
                        refreshView();
                        // Called on every path in this case so the pull-up indicator never keeps
                        // spinning.
                        mScrollView.onRefreshComplete();
                        // Pull-up is turned off once the server reports no next page. A successful
                        // reply turns it back on.
                        if (!allTopicReplyResult.getData().isNext()) {
                            mScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    } else {
                        mScrollView.onRefreshComplete();
                        ToastUtil.show(this, allTopicReplyResult.getMsg());
                    }
                } else {
                    mScrollView.onRefreshComplete();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first cancels a pending reply to a reply and restores the top-level hint; only a
        // second press leaves the screen.
        if (mReplyComment != null) {
            mReplyComment = null;
            mEdContent.setHint("回复楼主:");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.btn_submmit)
    void onSubmitClick() {
        if (CommonUtils.checkIsNotLogin(this)) return;
        String content = mEdContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            mEdContent.setError("请输入评论内容");
            return;
        }
        showLoading(true);
        // Defaults to the top-level comment id, and a chosen reply overrides it. For example,
        // tapping a reply with id r2 sends r2 as the reply target.
        String replyId = mTopicComment.getId();
        if (mReplyComment != null) {
            replyId = mReplyComment.getId();
        }
        CommonUtils.hideKeyBoard(this, mEdContent);
        showLoading(true);
        // The result comes back through callback code 77, which clears the input and reloads page
        // 1.
        getRequestAdapter().topicComment(mTopicComment.getTopicId(), replyId, content, null, null);
    }
}
