/*
 * Shows one school's header (avatar, title, counts, join state) above a pull-to-refresh list of
 * its topics, with join, leave and navigation actions. onCreate injects views and extras, adds the
 * header, sets up the list and then requests the school detail; network replies arrive in
 * callback, keyed by msg.what. The detail reply fills mSchool and the first page of topics, while
 * pull-up loads later pages through a topic search that shares the mRequestPage counter. mList is
 * handed to the adapter, and each reply changes it and then notifies the adapter. Pull-down, a
 * SchoolDetailRefreshEvent or a successful publish all reload from page one.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.TopicAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.SchoolDetailResult;
import com.dorvano.cefubao.bean.SchoolTopicSearchResult;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.event.SchoolDetailRefreshEvent;
import com.dorvano.cefubao.util.BitmapUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/** 帮详情 */
public class SchoolDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Both extras are required: the generated injector throws if either key is missing from the
	 * launch extras.
	 */
	@InjectExtra(EXTRA_SCHOOL_ID)
	String mExtraSchoolId;
	@InjectExtra(EXTRA_USER_ID)
	String mExtraUserId;

	public static final String EXTRA_SCHOOL_ID = "school_id";
	public static final String EXTRA_USER_ID = "user_id";

	@InjectView(R.id.listview)
	PullToRefreshListView mListView;// 话题列表
	@InjectView(R.id.iv_search)
	ImageView mIvSearch;// 搜索
	@InjectView(R.id.iv_step)
	ImageView mIvStep;// 浏览足迹
	@InjectView(R.id.iv_top)
	ImageView mIvTop;// 返回顶部

	private TopicAdapter mAdapter;
	/**
	 * Topics shown by the adapter; after an empty first page it holds one blank placeholder Topic
	 * instead.
	 */
	private List<Topic> mList = new ArrayList<>();

	private View mViewHeader;
	private ImageView mIvAvatar;
	private TextView mTvTitle;
	private TextView mTvTopicNum;
	private TextView mTvPostNum;
	private TextView mTvUserList;
	private TextView mTvRoomList;
	private TextView mTvRoomMy;
	private TextView mTvSchoolJoin;
	/**
	 * Null until the first successful detail reply sets it; the join label and initView read it.
	 */
	private School mSchool;

	/**
	 * Request code for the publish screen; onActivityResult reloads when it returns RESULT_OK.
	 */
	public static final int REQUEST_PUBLIC_TOPIC = 0;

	/**
	 * Page last requested: refreshData sets it to 1, getMoreData raises it, and a failed
	 * later-page search lowers it again.
	 */
	private int mRequestPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_detail);
		// Views must be bound before addHeader and initListView touch mListView, and extras before
		// refreshData reads the ids.
		ButterKnife.inject(this);
		Dart.inject(this);
		// Unregistered in onDestroy; while registered, onEvent reloads the list.
		EventBus.getDefault().register(this);
		setTitle("帮详情");
		addRightImageView(R.drawable.icon_new_bbs, 0);
		addHeader();
		initListView();
		// Hidden at start; the scroll listener shows it once the list is scrolled off its first
		// row.
		mIvTop.setVisibility(View.GONE);
		refreshData(true);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_PUBLIC_TOPIC:
					refreshData(false);
					break;
			}
		}
	}

	@Override
	protected void onMenuSelected(int id) {
		super.onMenuSelected(id);
		switch (id) {
			case 0:
				if (!CommonUtils.checkIsNotLogin(mContext)) {
					Router.openPublicTopicV2(mContext, REQUEST_PUBLIC_TOPIC, mExtraSchoolId, "");
				}
				break;
		}
	}

	@OnClick({R.id.iv_step, R.id.iv_top, R.id.iv_search})
	void onIvs(View v) {
		switch (v.getId()) {
			case R.id.iv_step:
				if (!CommonUtils.checkIsNotLogin(mContext)) {
					Router.openTopicHistory(mContext, mExtraSchoolId);
				}
				break;
			case R.id.iv_top:
				// Selecting row 0 of the inner ListView jumps to the very top, headers included.
				mListView.getRefreshableView().setSelection(0);
				break;
			case R.id.iv_search:
				Router.openTopicSearch(mContext,mExtraSchoolId);
				break;
		}
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
			// Detail reply: fills the header, keeps pull-up only when the server reports more
			// pages, and replaces the topic list with page one.
			case 48:
				showLoading(false);
				SchoolDetailResult detailResult = (SchoolDetailResult) msg.obj;
				if (detailResult != null) {
					if (detailResult.getRet() == 0) {
						mSchool = detailResult.getData().getDetail();
						initView();

						// Boolean.valueOf accepts only "true" in any letter case, so "TRUE" keeps
						// pull-up enabled while null, "1" or "yes" leave only pull-down.
						if (Boolean.valueOf(detailResult.getData().getTopics().getNext())) {
							mListView.setMode(PullToRefreshBase.Mode.BOTH);
						} else {
							mListView.onRefreshComplete();
							mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
						// refreshData has reset the counter to 1, so old topics are dropped before
						// the fresh page is added.
						if (mRequestPage == 1) {
							mList.clear();
						}

						// An empty page becomes one blank Topic with showAdd set and the header's
						// current height passed along, so the adapter can draw a placeholder below
						// the header.
						if (detailResult.getData().getTopics().getTopics().size() == 0) {
							mList.add(new Topic());
							mAdapter.mHeaderHeight = mViewHeader.getHeight();
							mAdapter.showAdd = true;
						} else {
							mAdapter.showAdd = false;
							mList.addAll(detailResult.getData().getTopics().getTopics());
						}
						mAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.show(mContext, detailResult.getMsg());
					}
				}
				// Runs for a null reply or a nonzero ret as well, so the pull indicator always
				// stops.
				mListView.onRefreshComplete();
				break;
			case 46:
				showLoading(false);
				BaseResult joinResult = (BaseResult) msg.obj;
				// On a null or failed join reply the label is left as it was and no message is
				// shown.
				if (joinResult != null && joinResult.getRet() == 0) {
					mSchool.setJoined("true");
					mTvSchoolJoin.setText("已加入");
				}
				break;
			case 47:
				showLoading(false);
				BaseResult leaveResult = (BaseResult) msg.obj;
				if (leaveResult != null) {
					if (leaveResult.getRet() == 0)
					{
						mSchool.setJoined("false");
						mTvSchoolJoin.setText("加入");
						ToastUtil.show(mContext, "已离开帮派");
					}
					else
						ToastUtil.show(mContext, leaveResult.getMsg());
				}
				break;
			case 49:
				showLoading(false);
				SchoolTopicSearchResult searchResult = (SchoolTopicSearchResult) msg.obj;
				// Rolls the counter back when a later page fails, so the next pull-up asks for the
				// same page again: page 3 fails, the counter drops from 3 to 2, and the next
				// getMoreData requests 3 again.
				if ((searchResult == null || searchResult.getRet() != 0) && mRequestPage > 1) {
					mRequestPage--;
				}
				if (searchResult != null) {
					if (searchResult.getRet() == 0) {
						if (Boolean.valueOf(searchResult.getData().getNext())) {
							mListView.setMode(PullToRefreshBase.Mode.BOTH);
						} else {
							mListView.onRefreshComplete();
							mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						}
						if (mRequestPage == 1) {
							mList.clear();
						}
						mList.addAll(searchResult.getData().getTopics());
						mAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.show(mContext, searchResult.getMsg());
					}
				}
				mListView.onRefreshComplete();
				break;
		}
	}

	/** 刷新主题列表 */
	public void onEvent(SchoolDetailRefreshEvent refresh) {
		refreshData(false);
	}

	private void refreshData(boolean isShowLoading) {
		// Reset before the request so the detail reply's page-one check clears the old topics.
		mRequestPage = 1;
		showLoading(isShowLoading);
		getRequestAdapter().schoolDetail(mExtraUserId,mExtraSchoolId);
	}

	private void getMoreData() {
		// Pre-increment: the first call after a reload requests "2". A failed request steps the
		// counter back in callback.
		getRequestAdapter().schoolTopicSearch(mExtraSchoolId, mExtraUserId, "", String.valueOf(++mRequestPage));
	}

	private void addHeader() {
		// Inflated without a parent; the AbsListView.LayoutParams set below give it the width and
		// height a list header needs.
		mViewHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_school_detail_header, null);
		mIvAvatar = (ImageView) mViewHeader.findViewById(R.id.iv_avatar);
		mTvTitle = (TextView) mViewHeader.findViewById(R.id.tv_title);
		mTvTopicNum = (TextView) mViewHeader.findViewById(R.id.tv_topic_num);
		mTvPostNum = (TextView) mViewHeader.findViewById(R.id.tv_post_num);
		mTvUserList = (TextView) mViewHeader.findViewById(R.id.tv_user_list);
		mTvRoomList = (TextView) mViewHeader.findViewById(R.id.tv_room_list);
		mTvRoomMy = (TextView) mViewHeader.findViewById(R.id.tv_room_my);
		mTvSchoolJoin = (TextView) mViewHeader.findViewById(R.id.tv_school_join);

		mTvUserList.setOnClickListener(this);
		mTvRoomList.setOnClickListener(this);
		mTvRoomMy.setOnClickListener(this);
		mTvSchoolJoin.setOnClickListener(this);

		mViewHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		// Item clicks land on this header at position 1, and onItemClick ignores them.
		mListView.getRefreshableView().addHeaderView(mViewHeader);
	}

	private void initListView() {
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getMoreData();
			}
		});
		mAdapter = new TopicAdapter(mContext, this);
		mAdapter.setList(mList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 1 is the school header; the first topic is at position 2, which maps to
				// mList index 0.
				if (position == 1)
					return;
				// While showAdd is set, mList holds only the blank placeholder Topic, which has
				// nothing to open.
				if (mAdapter.showAdd)
					return;
				// 列表前有两个头部视图
				int positionReal = position - 2;

				Topic topic = mList.get(positionReal);
				Router.openTopicDetailFromPush(mContext, topic.getId());
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Picasso picasso = Picasso.with(mContext);
				// Picasso loads tagged with mContext pause during a fling and resume when the list
				// is idle or being dragged by touch.
				if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					picasso.resumeTag(mContext);
				} else {
					picasso.pauseTag(mContext);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// firstVisibleItem counts header rows too, so the button appears as soon as the
				// top header scrolls out of first place.
				if (firstVisibleItem == 0) {
					mIvTop.setVisibility(View.GONE);
				} else {
					mIvTop.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void initView() {
		// A logged-in user who has not joined is joined automatically on every successful detail
		// reply, through the same path as tapping the join label.
		if (CommonUtils.checkLoginStatus() && !Boolean.valueOf(mSchool.getJoined())) {
			onClick(mTvSchoolJoin);
		}
		Picasso.with(mContext).load(mSchool.getImg()).placeholder(BitmapUtil.getBitmap(mContext, 500, 1000)).into(mIvAvatar);
		mTvTitle.setText(mSchool.getTitle());
		mTvTopicNum.setText("话题 " + mSchool.getTopic_num());
		mTvPostNum.setText("回复 " + mSchool.getPost_num());
		mTvUserList.setText(mSchool.getUser_num());
		// 是否加入
		if (Boolean.valueOf(mSchool.getJoined()))
			mTvSchoolJoin.setText("已加入");
		else
			mTvSchoolJoin.setText("加入");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_user_list:// 帮成员
				// These targets need only the school id and open without a login check, unlike "my
				// rooms" and join or leave below.
				Router.openSchoolUser(mContext, mExtraSchoolId);
				break;
			case R.id.tv_room_list:// 帮说列表
				Router.openRoomList(mContext, mExtraSchoolId);
				break;
			case R.id.tv_room_my:// 我的帮说
				if (!CommonUtils.checkIsNotLogin(mContext)) {
					Router.openRoomRecently(mContext, mExtraSchoolId, RoomRecentlyActivity.MODE_MY_ROOM);
				}
				break;
			case R.id.tv_school_join:// 加入退出
				if (!CommonUtils.checkIsNotLogin(mContext)) {
					// The joined flag decides between leave and join; the join and leave replies
					// update it.
					if (Boolean.valueOf(mSchool.getJoined()))// 已加入
						getRequestAdapter().schoolLeave(mExtraSchoolId, App.get().getUserId_2());
					else
						getRequestAdapter().schoolJoin(mExtraSchoolId, App.get().getUserId_2());
				}
				break;
		}
	}
}
