/*
 * Drives the home screen: it requests the home data and shows the skin-test scores, a banner pager
 * of up to ten cosmetics that turns every few seconds, a horizontal recommendation list and a
 * topic list. refreshData sends the request. callback handles message 1: it refills the shared
 * lists in place, notifies both adapters, rebuilds the banner and caches the reply, and with no
 * reply and nothing on screen, getLocalData replays the cache. onStart starts a timer that posts
 * to myHandler, which turns the pager, and onStop shuts the timer down.
 */
package com.dorvano.cefubao.activity.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.HomeRecommendAdapter;
import com.dorvano.cefubao.adapter.HomeTopicAdapter;
import com.dorvano.cefubao.bean.HomeBeanResult;
import com.dorvano.cefubao.bean.entity.Hot_cosmetics;
import com.dorvano.cefubao.bean.entity.SkinTestScore;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.event.LoginStateEvent;
import com.dorvano.cefubao.util.BitmapUtil;
import com.dorvano.cefubao.util.CacheUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.FitListView;
import com.dorvano.cefubao.widget.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

	@InjectView(R.id.home_cflayout)
	RelativeLayout mHome_cflayout;
	@InjectView(R.id.home_nocflayout)
	RelativeLayout mHome_nocflayout;

	@InjectView(R.id.tv_total_score)
	TextView mTv_total_score;
	@InjectView(R.id.tv_lianjia)
	TextView mTv_lianjia;
	@InjectView(R.id.tv_etou)
	TextView mTv_etou;
	@InjectView(R.id.tv_yanbu)
	TextView mTv_yanbu;
	@InjectView(R.id.tv_xiaba)
	TextView mTv_xiaba;
	@InjectView(R.id.tv_Tqu)
	TextView mTv_Tqu;
	@InjectView(R.id.tv_total_numno)
	TextView mTv_total_numno;
	@InjectView(R.id.tv_nototal_scrole)
	TextView mTv_nototal_scrole;
	@InjectView(R.id.tv_leftlj)
	TextView mTv_leftlj;
	@InjectView(R.id.tv_rightlj)
	TextView mTv_rightlj;
	@InjectView(R.id.tv_noetou)
	TextView mTv_noetou;
	@InjectView(R.id.tv_noxiaba)
	TextView mTv_noxb;
	@InjectView(R.id.tv_notqu)
	TextView mTv_notqu;

	//未测肤和临时测肤
	@InjectView(R.id.iv_usertype)
	ImageView mIv_userType;
	@InjectView(R.id.iv_usettitle)
	TextView mTv_userTitle;

	@InjectView(R.id.homevp_banner)
	ViewPager mHomeViewPager;
	@InjectView(R.id.tv_homelike)
	TextView mTv_homelike;
	@InjectView(R.id.tv_homecomment)
	TextView mTv_homecomment;

	@InjectView(R.id.tv_info)
	TextView mTv_info;
	@InjectView(R.id.layout_share)
	RelativeLayout mLayout_Share;
	@InjectView(R.id.linear_01)
	LinearLayout mLinearLayout01;
	@InjectView(R.id.linear_02)
	LinearLayout mLinearLayout02;
	@InjectView(R.id.home_scrollview)
	PullToRefreshScrollView mHomeScrollView;
	@InjectView(R.id.home_listview)
	FitListView mListView;
	@InjectView(R.id.home_HorizontalListView)
	HorizontalListView mHorizontalLisView;

	private HomeRecommendAdapter mAdapterRecommendEffect;
	/**
	 * Banner source: initBanner builds one ImageView per entry up to ten, and myHandler and
	 * onPageSelected index into this list by page.
	 */
	private List<Hot_cosmetics> mVPHomecosmetics = new ArrayList<Hot_cosmetics>();
	private List<Hot_cosmetics> mHome_hotcosmetic = new ArrayList<Hot_cosmetics>();
	private List<ImageView> mIvBanner;
	private MyPagerAdapter myPagerAdapter;
	private HomeTopicAdapter mAdapter;
	/**
	 * Backs the topic list. Its item clicks read this list by position, so it has to stay in step
	 * with what the adapter shows.
	 */
	private List<Topic> mListTopics = new ArrayList<Topic>();

	/**
	 * Seconds, used both as the first delay and as the pause between banner turns in onStart.
	 */
	private int SWITCH_TIME = 3;
	private int oldPosition = 0;//记录上一次点的位置
	private boolean flag = false;
	private ScheduledExecutorService mScheduledExecutorService;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_home, container, false);
		ButterKnife.inject(this, view);
		// Paired with the unregister in onDestroyView, so each created view has one EventBus
		// registration and onEvent only runs while the view exists.
		EventBus.getDefault().register(this);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.inject(this, view);
		initListView();
		refreshData();
	}


	private void initListView() {

		mAdapter = new HomeTopicAdapter(mContext, this);
		mAdapter.setList(mListTopics);
		mListView.setAdapter(mAdapter);
		mAdapterRecommendEffect=new HomeRecommendAdapter(mContext);
		mAdapterRecommendEffect.setList(mHome_hotcosmetic);
		mHorizontalLisView.setAdapter(mAdapterRecommendEffect);

		mHomeScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Pull-down reloads the first page, and onRefreshComplete in callback ends the
				// indicator. Pull-up does nothing.
				refreshData();

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

			}
		});
		mHorizontalLisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Router.openCosmeticDetail(mContext, String.valueOf(mAdapterRecommendEffect.getItem(position).getId()));
			}
		});
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Router.openTopicDetailFromPush(mContext, mListTopics.get(position).getId());

			}
		});
	}

	/**
	 * A user ID of "0" sends request type "0" and sets the focus icon and its title. Any other ID
	 * sends "1" with the user-type icon and the recommendation title. The reply arrives in
	 * callback, where initBanner may set the icon and title again from the skin record.
	 */
	private void refreshData() {
		if (TextUtils.equals(App.get().getUserId_2(), "0")) {
			getRequestAdapter().getHomeInfos("0", String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
			mIv_userType.setBackgroundResource(R.drawable.homefocusicon);
			mTv_userTitle.setText("最受关注的化妆品");
		} else {
			getRequestAdapter().getHomeInfos("1", String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
			mIv_userType.setBackgroundResource(R.drawable.usertypeicon);
			mTv_userTitle.setText("根据毛孔现状推荐");
		}

	}

	private class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// This runs on the executor thread, so the page change, and the reads of the list and
			// currentItem it needs, are handed to myHandler instead of being done here.
			myHandler.obtainMessage().sendToTarget();

		}
	}


	@Override
	public void onStart() {
		super.onStart();

		// A new executor is made on every start, because onStop shuts down the previous one and a
		// shut-down executor rejects new tasks.
		mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// With a fixed delay, the first turn comes 3 s after onStart and each later turn 3 s after
		// the previous run ends, so runs never overlap.
		mScheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), SWITCH_TIME, SWITCH_TIME, TimeUnit.SECONDS);
	}


	@Override
	public void onDestroyView() {

		EventBus.getDefault().unregister(this);

		super.onDestroyView();
	}


	/**
	 * is_record chooses the panel. With a record, score entries 0 to 4 fill mTv_lianjia, mTv_etou,
	 * mTv_yanbu, mTv_xiaba and mTv_Tqu in that order. Without one, skinPos entries 0 to 4 fill the
	 * other panel. Either branch needs at least five entries, or get throws.
	 */
	public void updateSkin(SkinTestScore skinTestScore, List<String> skinPos) {
		if (skinTestScore.is_record()) {
			//测试肤质
			mHome_nocflayout.setVisibility(View.GONE);
			mHome_cflayout.setVisibility(View.VISIBLE);
			mTv_total_score.setText(skinTestScore.getSumscore());
			mTv_lianjia.setText(getSpanText(skinTestScore.getScore().get(0).getPos()));
			mTv_etou.setText(getSpanText(skinTestScore.getScore().get(1).getPos()));
			mTv_yanbu.setText(getSpanText(skinTestScore.getScore().get(2).getPos()));
			mTv_xiaba.setText(getSpanText(skinTestScore.getScore().get(3).getPos()));
			mTv_Tqu.setText(getSpanText(skinTestScore.getScore().get(4).getPos()));
		} else {
			//未测试肤质
			mHome_nocflayout.setVisibility(View.VISIBLE);
			mHome_cflayout.setVisibility(View.GONE);
			mTv_total_numno.setText(skinTestScore.getSkin_num());
			mTv_nototal_scrole.setText(skinTestScore.getAvg_sumscore());
			mTv_leftlj.setText(getSpanText(skinPos.get(0)));
			mTv_rightlj.setText(getSpanText(skinPos.get(1)));
			mTv_noetou.setText(getSpanText(skinPos.get(2)));
			mTv_noxb.setText(getSpanText(skinPos.get(3)));
			mTv_notqu.setText(getSpanText(skinPos.get(4)));
		}
	}

	/**
	 * Fills only the panel for users without a test record and leaves visibility unchanged.
	 * callback uses it when the user ID is "0".
	 */
	public void updateSkin(String skin_num, String avg_sumscore, List<String> skinPos) {//临时
		mTv_total_numno.setText(skin_num);
		mTv_nototal_scrole.setText(avg_sumscore);
		mTv_leftlj.setText(getSpanText(skinPos.get(0)));
		mTv_rightlj.setText(getSpanText(skinPos.get(1)));
		mTv_noetou.setText(getSpanText(skinPos.get(2)));
		mTv_noxb.setText(getSpanText(skinPos.get(3)));
		mTv_notqu.setText(getSpanText(skinPos.get(4)));
	}

	/**
	 * Appends the unit character 分 and shrinks only that last character to 10 dp. For "85" the
	 * text is "85分" and the span covers index 2 to 3, so the number keeps its normal size.
	 */
	public SpannableString getSpanText(String s) {
		String str = s + "分";
		SpannableString span = new SpannableString(str);
		span.setSpan(new AbsoluteSizeSpan(10, true), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return span;
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {

			case 1://首页数据接口
				HomeBeanResult mHBResult = (HomeBeanResult) msg.obj;
				// Ends the refresh indicator before any check, so it stops even when the reply is
				// null or carries a nonzero ret. Any ret other than 0 leaves the screen as it is.
				mHomeScrollView.onRefreshComplete();
				//接口成功进入首页
				if (mHBResult != null) {
					if (mHBResult.getRet() == 0) {
						if (!TextUtils.equals(App.get().getUserId_2(), "0")) {//已登陆
							updateSkin(mHBResult.getData().getSkin(), mHBResult.getData().getSkin_pos());
						} else {//临时数据
							updateSkin(mHBResult.getData().getSkin().getSkin_num(), mHBResult.getData().getSkin().getAvg_sumscore(), mHBResult.getData().getSkin_pos());
						}
						// Every load is the first page (a pull-down loads it again), so it replaces the lists.
						mVPHomecosmetics.clear();
						mHome_hotcosmetic.clear();
						mListTopics.clear();
						mVPHomecosmetics.addAll(mHBResult.getData().getCosmetics());//最热（banner）
						mHome_hotcosmetic.addAll(mHBResult.getData().getPrefer_cosmetics());//推荐的化妆品
						mListTopics.addAll(mHBResult.getData().getTopics().getTopics());//帖子列表
						mAdapter.notifyDataSetChanged();
						mAdapterRecommendEffect.notifyDataSetChanged();
						// The banner is rebuilt only after the lists are refilled, because
						// initBanner reads mVPHomecosmetics. The reply is then cached for
						// getLocalData.
						initBanner(mHBResult.getData().getSkin().is_record());
						CacheUtil.get(mContext).setCacheHome(mHBResult);
					}
				} else {//没有联网时，加载本地缓存数据
					// The cache is used only when no topics are shown, so a failed refresh keeps
					// the content already on screen instead of replacing it with older data.
					if (mListTopics.size() == 0) {
						getLocalData();
					}
				}
				break;
		}
	}

	/**
	 * EventBus delivers LoginStateEvent here through the onEvent method name. When logged in, it
	 * shows the scored panel and reloads through refreshData. When logged out, it shows the other
	 * panel and requests type "0" directly.
	 */
	public void onEvent(LoginStateEvent event) {

		if (CommonUtils.checkLoginStatus()) {
			mHome_cflayout.setVisibility(View.VISIBLE);
			mHome_nocflayout.setVisibility(View.GONE);
			refreshData();
		} else {
			mHome_cflayout.setVisibility(View.GONE);
			mHome_nocflayout.setVisibility(View.VISIBLE);
			getRequestAdapter().getHomeInfos("0", String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		// 当轮播组件不可见时，取消所有的转动任务，减少资源消耗
		mScheduledExecutorService.shutdown();
	}

	/**
	 * Index of the banner page last shown. onPageSelected writes it and myHandler advances it, so
	 * a manual swipe sets where the next automatic turn starts.
	 */
	private int currentItem;
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Capped at 10 like initBanner, so the pager is never asked for a page it lacks. With
			// four banners and currentItem 3, (3 + 1) % 4 gives 0 and the pager wraps to the first
			// page.
			int count = Math.min(mVPHomecosmetics.size(), 10);
			// 还没有banner数据时跳过本次轮播
			if (count == 0) {
				return;
			}
			currentItem = (currentItem + 1) % count;
			mHomeViewPager.setCurrentItem(currentItem);
		}
	};

	/**
	 * Replays the cached reply the way a successful callback does, and also stores its skin with
	 * SharedUtil. It does not call updateSkin, so the score panels keep their text. With no cache,
	 * nothing happens and no toast is shown.
	 */
	private void getLocalData() {
		HomeBeanResult mHBResult = CacheUtil.get(mContext).getCacheHome();
		if (mHBResult != null) {
			mHomeScrollView.onRefreshComplete();
			SharedUtil.getInstance(mContext).setCacheSkin(mHBResult.getData().getSkin());
			mVPHomecosmetics.clear();
			mHome_hotcosmetic.clear();
			mListTopics.clear();
			mVPHomecosmetics.addAll(mHBResult.getData().getCosmetics());//最热（banner）
			mHome_hotcosmetic.addAll(mHBResult.getData().getPrefer_cosmetics());//推荐的化妆品
			mListTopics.addAll(mHBResult.getData().getTopics().getTopics());//帖子列表
			mAdapter.notifyDataSetChanged();
			mAdapterRecommendEffect.notifyDataSetChanged();
			initBanner(mHBResult.getData().getSkin().is_record());
			ToastUtil.show(mContext, "联网失败，展示本地数据");
		}
	}


	/**
	 * With no entries it returns early and keeps any earlier adapter. Otherwise it sets the icon
	 * and title from is_record, builds up to ten ImageViews that Picasso fills from each image
	 * URL, fills page 0's title and counts, and sets a new adapter over the new views.
	 */
	void initBanner(boolean is_record) {
		if (mVPHomecosmetics == null || mVPHomecosmetics.size() == 0)//没有化妆品，没有banner
			return;
		if (is_record) {
			mIv_userType.setBackgroundResource(R.drawable.usertypeicon);
			mTv_userTitle.setText("根据毛孔现状推荐");
		} else {
			mIv_userType.setBackgroundResource(R.drawable.homefocusicon);
			mTv_userTitle.setText("最受关注的化妆品");
		}
		mIvBanner = new ArrayList<ImageView>();

		for (int i = 0; i < Math.min(mVPHomecosmetics.size(), 10); i++) {
			ImageView img = new ImageView(mContext);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// An entry with an empty URL still gets an ImageView, so page positions stay equal to
			// list indexes for onPageSelected.
			if (!TextUtils.isEmpty(mVPHomecosmetics.get(i).getImg())) {
				String img_url = mVPHomecosmetics.get(i).getImg();
				Drawable drawable = BitmapUtil.getBitmap(mContext, 550, 1000);
				Picasso.with(mContext).load(img_url).placeholder(drawable).error(drawable).into(img);
			}
			mIvBanner.add(img);
		}
		if (mVPHomecosmetics.size() > 0) {
			mTv_info.setText("#" + mVPHomecosmetics.get(0).getTitle());
			mTv_homelike.setText(mVPHomecosmetics.get(0).getPraise_num());
			mTv_homecomment.setText(mVPHomecosmetics.get(0).getPost_num());
		}
		myPagerAdapter = new MyPagerAdapter();
		mHomeViewPager.setAdapter(myPagerAdapter);
		mHomeViewPager.setOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		Hot_cosmetics mhot_cosmetic = mVPHomecosmetics.get(position);
		mTv_info.setText("#" + mhot_cosmetic.getTitle());
		mTv_homecomment.setText(mhot_cosmetic.getPost_num());
		mTv_homelike.setText(mhot_cosmetic.getPraise_num());
		oldPosition = position;
		currentItem = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Each page is one of the prebuilt ImageViews in mIvBanner, and the page key returned is that
	 * view itself, which is why isViewFromObject compares by identity. getCount reads mIvBanner,
	 * so this adapter must be created after initBanner fills it.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mIvBanner.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the prebuilt view when the pager asks for this page. destroyItem removes it
			// when the page leaves the pager's range.
			container.addView(mIvBanner.get(position));
			return mIvBanner.get(position);
		}
	}


}
