/*
 * Shows a pull-to-refresh list of School items under a header with an auto-rotating banner of up
 * to five activity images, plus a title bar whose right icon carries an unread badge.
 * onViewCreated adds the header, sets up the list and requests page 1. callback handles message
 * 42, which rebuilds the banner, caches page-1 results and updates the badge, and message 43,
 * which only updates the list. Both choose the pull mode from whether another page exists and add
 * a footer on the last page. onStart and onStop start and shut down a single-thread scheduler that
 * advances currentItem and posts to handler, which turns the ViewPager on the main thread.
 */
package com.dorvano.cefubao.activity.topic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.bean.MainIndexResult;
import com.dorvano.cefubao.bean.entity.ActivityMy;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.util.CacheUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TopicFragment extends BaseFragment {

    @InjectView(R.id.listview)
    PullToRefreshListView mListView;

    @InjectView(R.id.iv_search)
    ImageView mIvSearch;

    @InjectView(R.id.iv_step)
    ImageView mIvStep;

    @InjectView(R.id.iv_top)
    ImageView mIvTop;

    @InjectView(R.id.iv_left)
    public ImageView mIvLeft;

    @InjectView(R.id.tv_left)
    public TextView mTvLeft;

    @InjectView(R.id.iv_right)
    public ImageView mIvRight;

    @InjectView(R.id.tv_right)
    public TextView mTvRight;

    @InjectView(R.id.tv_title)
    public TextView mTvTitle;

    @InjectView(R.id.layout_title_container)
    public LinearLayout mTitleContainer;

    @InjectView(R.id.layout_left_container)
    public LinearLayout mLeftContainer;

    @InjectView(R.id.layout_right_container)
    public RelativeLayout mRightContainer;

    private SchoolAdapter mAdapter;

    /**
     * Backing list shared with mAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<School> mListSchool = new ArrayList<>();

    private View mViewHeader;
    private View mViewFooter;

    private ViewPager mVpBanner;
    private MyPagerAdapter mMyPagerAdapter;
    /**
     * The five dot views from the header, indexed the same as banner pages.
     */
    private List<View> mViewBannerDots;
    private List<ImageView> mIvBanner;
    private TextView mTvBannerTitle;

    private List<ActivityMy> mListActivityMy;


    /**
     * Index of the dot currently lit, so onPageSelected knows which one to switch off.
     */
    private int oldPosition = 0;
    /**
     * Written both by ViewPagerTask on the scheduler thread and by initBanner and onPageSelected
     * on the main thread.
     */
    private int currentItem;
    /**
     * Seconds, used both as the initial delay and as the delay between banner ticks.
     */
    private int SWITCH_TIME = 3;

    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * Page number of the latest list request. refreshData resets it to 1, getMoreData
     * pre-increments it, and a failed message 43 decrements it again.
     */
    private int mRequestPage = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        ButterKnife.inject(this, view);

        addActionBar();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addHeader();
        initListView();

        refreshData(true);

    }


    @Override
    public void onStart() {
        super.onStart();
        // A new executor is created on each start because the one from the previous onStop has
        // been shut down and cannot accept tasks.
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        mScheduledExecutorService.scheduleWithFixedDelay(
                new ViewPagerTask(),
                SWITCH_TIME,
                SWITCH_TIME,
                TimeUnit.SECONDS);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops further ticks. A message already posted to handler may still be delivered.
        mScheduledExecutorService.shutdown();
    }


    @Override
    public void callback(Message message) {
        switch (message.what) {

            case 42:
                showLoading(false);
                // Ends the pull animation first, so it stops even when the result is null or an
                // error.
                mListView.onRefreshComplete();
                MainIndexResult mainIndexResult = (MainIndexResult) message.obj;
                if (mainIndexResult != null) {
                    if (mainIndexResult.getRet() == 0) {

                        // The banner is rebuilt from every successful response, not only the first
                        // one.
                        mListActivityMy = mainIndexResult.getData().getActivities();
                        initBanner();

                        // BOTH keeps pull-up enabled so it calls getMoreData. PULL_FROM_START
                        // leaves only pull-down refresh and marks the end with the footer.
                        if (mainIndexResult.getData().getNext()) {
                            //还有下一页
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            //没有下一页了
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            addFooter();
                        }

                        // Only page 1 replaces the list and is written to the cache that
                        // getLocalData reads when a load fails.
                        if (mRequestPage == 1) {
                            mListSchool.clear();
                            CacheUtil.get(mContext).setCacheTopic(mainIndexResult);
                        }

                        mListSchool.addAll(mainIndexResult.getData().getSchools());
                        mAdapter.notifyDataSetChanged();

                        //未读学堂消息数
                        if (mainIndexResult.getData().getUnread() > 0) {
                            mTvRight.setVisibility(View.VISIBLE);
                            // Example: 5 unread shows "5", while 99 or 150 both show "+99".
                            if (mainIndexResult.getData().getUnread() >= 99) {
                                mTvRight.setText("+99");
                            } else {
                                mTvRight.setText(String.valueOf(mainIndexResult.getData().getUnread()));
                            }
                        } else {
                            mTvRight.setText("");
                            mTvRight.setVisibility(View.GONE);
                        }

                    } else {
                        // On a non-zero ret the server message is shown and the current list is
                        // left as it was.
                        ToastUtil.show(mContext, mainIndexResult.getMsg());
                    }
                } else {
                    // The cache is used only while nothing is shown, because getLocalData appends
                    // without clearing and would otherwise duplicate rows.
                    if (mListSchool.size() == 0) {
                        getLocalData();
                    }
                }
                break;


            // Handles a further page: the list and pull mode are updated, but not the banner, the
            // cache or the badge.
            case 43:
                mListView.onRefreshComplete();
                mainIndexResult = (MainIndexResult) message.obj;
                if (mainIndexResult != null) {
                    if (mainIndexResult.getRet() == 0) {
                        if (mainIndexResult.getData().getNext()) {
                            //还有下一页
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            //没有下一页了
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            addFooter();
                        }

                        if (mRequestPage == 1) {
                            mListSchool.clear();
                        }

                        mListSchool.addAll(mainIndexResult.getData().getSchools());
                        mAdapter.notifyDataSetChanged();

                    } else {
                        // Undoes the increment from getMoreData. Example: the counter goes 1→2 for
                        // the request, back to 1 on failure, and the next pull-up asks for page 2
                        // again.
                        mRequestPage--;
                        ToastUtil.show(mContext, mainIndexResult.getMsg());
                    }
                } else {
                    mRequestPage--;
                }
                break;

        }
    }


    @OnClick({R.id.iv_step, R.id.iv_top, R.id.iv_search})
    void onIvs(View v) {
        // Bound to the step, top and search icons. It branches on the clicked view's id.
        switch (v.getId()) {
            case R.id.iv_step://发贴历史
                // History opens only when checkIsNotLogin returns false.
                if (!CommonUtils.checkIsNotLogin(mContext)) {
                    Router.openTopicHistory(mContext,"");
                }
                break;
            case R.id.iv_search:
                Router.openTopicSearch(mContext,"");
                break;
            case R.id.iv_top:
                // Jumps the inner ListView to its first row, which puts the banner header back at
                // the top.
                mListView.getRefreshableView().setSelection(0);
                break;
        }
    }


    /**
     * Resets paging and removes any last-page footer before asking for page 1 again. The first
     * load passes true to show the loading view; pull-down passes false.
     */
    private void refreshData(boolean isLoading) {
        mRequestPage = 1;
        removeFooter();
        showLoading(isLoading);
        getRequestAdapter().schoolIndex(App.get().getUserId_2());
    }

    private void getMoreData() {
        // Pre-increment, so the request carries the new page number, e.g. the counter goes from 1
        // to 2 and "2" is sent.
        getRequestAdapter().schoolMore(App.get().getUserId_2(), String.valueOf(++mRequestPage));
    }

    /**
     * Mirrors message 42 using the cached page-1 result and then tells the user that local data is
     * shown. Nothing happens when there is no cache.
     */
    private void getLocalData() {
        MainIndexResult mainIndexResult = CacheUtil.get(mContext).getCacheTopic();
        if (mainIndexResult != null) {
            mListActivityMy = mainIndexResult.getData().getActivities();
            initBanner();

            if (mainIndexResult.getData().getNext()) {
                //还有下一页
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                //没有下一页了
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                addFooter();
            }

            mListSchool.addAll(mainIndexResult.getData().getSchools());
            mAdapter.notifyDataSetChanged();

            //未读学堂消息数
            if (mainIndexResult.getData().getUnread() > 0) {
                mTvRight.setVisibility(View.VISIBLE);
                if (mainIndexResult.getData().getUnread() >= 99) {
                    mTvRight.setText("+99");
                } else {
                    mTvRight.setText(String.valueOf(mainIndexResult.getData().getUnread()));
                }
            } else {
                mTvRight.setText("");
                mTvRight.setVisibility(View.GONE);
            }

            ToastUtil.show(mContext, "联网失败，展示本地数据");
        }
    }


    /**
     * 设置标题栏显示
     */
    public void addActionBar() {

        // Runs from onCreateView right after injection, so the title views are already bound.
        mTvTitle.setText(R.string.topic_group);

        mIvRight.setImageResource(R.drawable.ic_school_recently);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, the badge is cleared and hidden before the recent-rooms screen
                // opens.
                if (!CommonUtils.checkIsNotLogin(mContext)) {
                    mTvRight.setText("");
                    mTvRight.setVisibility(View.GONE);
                    Router.openRoomRecently(mContext, "",RoomRecentlyActivity.MODE_RECENTLY);
                }
            }
        });

    }


    private void addHeader() {
        // Inflating against mListView without attaching lets the XML sizes resolve. The params are
        // then replaced with AbsListView ones, the type a ListView header needs.
        mViewHeader = LayoutInflater.from(mContext).inflate(R.layout.layout_school_list_header, mListView, false);
        mViewHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // addHeader runs before initListView sets the adapter; older Android versions require
        // headers to be added before setAdapter.
        mListView.getRefreshableView().addHeaderView(mViewHeader);
    }

    private void addFooter() {

        // Each call inflates a new footer view and overwrites the previous reference.
        mViewFooter = LayoutInflater.from(mContext).inflate(R.layout.layout_school_list_footer, mListView, false);
        mViewFooter.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // The footer is shown only when the stored create-school flag is set. removeFooter checks
        // the same flag.
        if (SharedUtil.getInstance(mContext).getCanSchoolCreate()) {
            mListView.getRefreshableView().addFooterView(mViewFooter);
        }

    }

    private void removeFooter() {
        if (SharedUtil.getInstance(mContext).getCanSchoolCreate()) {
            mListView.getRefreshableView().removeFooterView(mViewFooter);
        }
    }


    /**
     * Rebuilds the whole banner from mListActivityMy: it resets the dots and indexes, creates one
     * image view per shown activity and installs a fresh adapter and page listener.
     */
    void initBanner() {
        mVpBanner = (ViewPager) mViewHeader.findViewById(R.id.vp_banner);

        mViewBannerDots = new ArrayList<View>();
        mViewBannerDots.add(0, mViewHeader.findViewById(R.id.view_banner_dot_1));
        mViewBannerDots.add(1, mViewHeader.findViewById(R.id.view_banner_dot_2));
        mViewBannerDots.add(2, mViewHeader.findViewById(R.id.view_banner_dot_3));
        mViewBannerDots.add(3, mViewHeader.findViewById(R.id.view_banner_dot_4));
        mViewBannerDots.add(4, mViewHeader.findViewById(R.id.view_banner_dot_5));

        mTvBannerTitle = (TextView) mViewHeader.findViewById(R.id.tv_banner_title);

        // Every dot starts hidden and off. Only the first min(size, 5) are made visible below.
        for (int i = 0; i < 5; i++) {
            mViewBannerDots.get(i).setVisibility(View.GONE);
            mViewBannerDots.get(i).setBackgroundResource(R.drawable.ic_topic_banner_dot_off);
        }
        mViewBannerDots.get(0).setBackgroundResource(R.drawable.ic_topic_banner_dot_on);
        oldPosition = 0;
        currentItem = 0;

        // A null or empty list becomes a single placeholder entry, so the pager has one page and
        // the title and click lookups have an element. Its topic is empty, so clicking it opens
        // nothing.
        if (mListActivityMy == null || mListActivityMy.size() == 0) {
            mListActivityMy = new ArrayList<ActivityMy>();
            ActivityMy activityMy = new ActivityMy();
            activityMy.setImg("123");
            activityMy.setTitle("");
            activityMy.setTopic("");
            mListActivityMy.add(activityMy);
        }

        mIvBanner = new ArrayList<ImageView>();
        // At most five pages, matching the five dot views. Example: 7 activities give 5 image
        // views with dots 0–4 visible.
        for (int i = 0; i < Math.min(mListActivityMy.size(), 5); i++) {
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the pager's current page instead of the loop index, and opens a topic
                    // only when that activity has one.
                    int position = mVpBanner.getCurrentItem();
                    if (!TextUtils.isEmpty(mListActivityMy.get(position).getTopic()))
                        Router.openTopicDetailFromPush(mContext, mListActivityMy.get(position).getTopic());
                }
            });
            // Empty image URLs are skipped. Otherwise the loading drawable is shown both while
            // loading and on error.
            if (!TextUtils.isEmpty(mListActivityMy.get(i).getImg())) {
                Picasso.with(mContext).load(mListActivityMy.get(i).getImg()).placeholder(R.drawable.timeline_image_loading).error(R.drawable.timeline_image_loading).into(iv);
            }
            mIvBanner.add(iv);

            mViewBannerDots.get(i).setVisibility(View.VISIBLE);
        }

        if(mListActivityMy.size() > 0){
            mTvBannerTitle.setText(mListActivityMy.get(0).getTitle());
        }

        // A new adapter makes the pager take its pages from the newly built mIvBanner.
        mMyPagerAdapter = new MyPagerAdapter();
        mVpBanner.setAdapter(mMyPagerAdapter);
        mVpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is below min(size, 5), so it is valid both for mListActivityMy and for
                // the dot list.
                mTvBannerTitle.setText(mListActivityMy.get(position).getTitle());

                mViewBannerDots.get(oldPosition)
                        .setBackgroundResource(R.drawable.ic_topic_banner_dot_off);
                mViewBannerDots.get(position)
                        .setBackgroundResource(R.drawable.ic_topic_banner_dot_on);

                // Syncing currentItem makes the next timer tick continue from the page the user
                // swiped to.
                oldPosition = position;
                currentItem = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void initListView() {
        // Starts with both directions enabled. callback narrows this to PULL_FROM_START once the
        // last page arrives.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setEmptyView(CommonUtils.getErrorView(mContext, "暂无数据（测试测试）"));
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

        mAdapter = new SchoolAdapter(mContext, mListSchool);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The offset of 2 treats list positions 0 and 1 as header rows, with 1 the banner
                // header. Example: position 3 maps to mListSchool index 1.
                int positionReal = position - 2;

                if (position == 1) {//头部点击不触发item事件

                } else if (position == parent.getCount() - 1) {//底部点击打开学堂搜索
                    Router.openSchoolSearch(mContext);
                } else {

                    School school = mListSchool.get(positionReal);

                    Router.openSchoolDetail(mContext, App.get().getUserId_2(), school.getId());
                }

            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Picasso requests tagged with mContext are paused during a fling and resumed when
                // the list is idle or being dragged.
                Picasso pic = Picasso.with(mContext);
                if (scrollState == SCROLL_STATE_IDLE ||
                        scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    pic.resumeTag(mContext);
                } else {
                    pic.pauseTag(mContext);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The back-to-top icon stays hidden while one of the first two rows is at the top,
                // and appears once the list scrolls past them.
                if (firstVisibleItem == 1 || firstVisibleItem == 0) {
                    mIvTop.setVisibility(View.GONE);
                } else {
                    mIvTop.setVisibility(View.VISIBLE);
                }

            }
        });

    }


    /**
     * 定时切换轮播图任务
     */
    private class ViewPagerTask implements Runnable {
        /**
         * Runs on the scheduler thread. It reads the list once into a local and advances the index
         * modulo min(size, 5); e.g. with 3 activities the index goes 0→1→2→0.
         */
        public void run() {
            // 数据尚未返回时跳过，避免异常终止定时任务
            List<ActivityMy> list = mListActivityMy;
            if (list == null || list.isEmpty()) {
                return;
            }
            currentItem = (currentItem + 1) % (Math.min(list.size(), 5));
            // The page change is posted to handler because views may only be touched on the main
            // thread.
            handler.obtainMessage().sendToTarget();
        }
    }


    /**
     * 使用Handler切换图片
     */
    private Handler handler = new Handler() {
        // Created with the fragment on the thread that constructs it. The message carries nothing;
        // currentItem is read only when the message is handled.
        @Override
        public void handleMessage(android.os.Message msg) {
            // Changing the page fires onPageSelected, which updates the title and the dots.
            mVpBanner.setCurrentItem(currentItem);
        }
    };

    /**
     * Pages are the image views prebuilt in mIvBanner. instantiateItem adds the view and returns
     * it as the page key, so isViewFromObject is an identity check.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mIvBanner.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so it can be added again when the
            // page comes back.
            container.removeView(mIvBanner.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mIvBanner.get(position));
            return mIvBanner.get(position);
        }
    }




}
