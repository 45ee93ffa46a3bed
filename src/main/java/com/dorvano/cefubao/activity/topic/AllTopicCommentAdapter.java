/*
 * Binds TopicComment items into rows inflated from list_item_topic_detail, reusing
 * TopicDetailsAdapter's view holder so each comment row is filled by that holder's own init
 * routine. The listener stored by setTopicDetailListener is passed into each row as it is bound,
 * so set it before rows are drawn.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.adapter.BaseAdapter;
import com.dorvano.cefubao.adapter.BaseSimpleAdapter;
import com.dorvano.cefubao.bean.TopicComment;

public class AllTopicCommentAdapter extends BaseSimpleAdapter<TopicComment> {

	private TopicDetailsAdapter.TopicDetailListener mTopicDetailListener;

	public AllTopicCommentAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.list_item_topic_detail;
	}

	@Override
	protected BaseAdapter.BaseViewHolder getViewHolder() {
		return new TopicDetailsAdapter.TopicDetailViewHolder();
	}

	@Override
	protected void initView(TopicComment comment, BaseAdapter.BaseViewHolder holder, int position) {
		// This cast holds because getViewHolder always supplies a TopicDetailViewHolder.
		TopicDetailsAdapter.TopicDetailViewHolder holder_detail = (TopicDetailsAdapter.TopicDetailViewHolder) holder;
		holder_detail.init(mContext, comment.getAuthor(), false, comment, mTopicDetailListener, false);
	}

	public void setTopicDetailListener(TopicDetailsAdapter.TopicDetailListener listener) {
		mTopicDetailListener = listener;
	}
}
