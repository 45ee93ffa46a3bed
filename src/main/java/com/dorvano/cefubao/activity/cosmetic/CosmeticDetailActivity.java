/*
 * Shows one cosmetic's details: the id from the launching intent is sent as a detail request, and
 * the reply, cast in callback, becomes mData, which setView spreads over the banner, price, info,
 * recommendation and comment views. The collect icon toggles a favourite through two requests
 * whose replies flip both the icon and mData's praised flag. Each request clears
 * mIsNetworkCallback and schedules a 500 ms check that shows the loading overlay only if no reply
 * has set it back. While started, an executor posts to the UI-thread handler every three seconds
 * to advance the banner.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticCommentAdapter;
import com.dorvano.cefubao.adapter.CosmeticRecommendAdapter;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.CosmeticDetailData;
import com.dorvano.cefubao.bean.CosmeticDetailResult;
import com.dorvano.cefubao.bean.entity.Comment;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.bean.entity.PriceInfo;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.TextViewUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.UmengUtil;
import com.dorvano.cefubao.widget.FitListView;
import com.dorvano.cefubao.widget.HorizontalListView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 页面：化妆品详情
 * 
 */
public class CosmeticDetailActivity extends BaseActivity {

	/**
	 * Index of the dot currently drawn with the theme colour; onPageSelected greys this one before
	 * highlighting the new page's dot.
	 */
	private int oldPosition = 0;// 记录上一次点的位置
	/**
	 * Page that the auto-switch task moves to next. It is written by the UI-thread handler and by
	 * the page listener.
	 */
	private int currentItem;// 当前页面

	/**
	 * These two keys match the ones the extra injector reads, and both extras are required, so any
	 * caller must pass the id and the flag.
	 */
	public static final String EXTRA_COSMETIC_ID = "cosmetic_id";
	public static final String EXTRA_COSMETIC_IS_SHOW_RECOMMEND = "cosmetic_is_show_recommend";
	/**
	 * Request code handed to the comment screen; onActivityResult matches it to switch to the
	 * comment tab and reload.
	 */
	public static final int REQUEST_COMMENT = 0;
	@InjectExtra(EXTRA_COSMETIC_ID)
	String mExtraCosmeticId;
	/**
	 * Read by initLvRecommend to show or hide the whole recommendation block, so Dart.inject must
	 * run before that method.
	 */
	@InjectExtra(EXTRA_COSMETIC_IS_SHOW_RECOMMEND)
	boolean mExtraIsShowRecommand;

	/**
	 * Stays null until the first successful detail reply. The click and share handlers skip their
	 * work while it is null.
	 */
	private CosmeticDetailData mData;

	@InjectView(R.id.iv_collect)
	ImageView mIvCollect;
	@InjectView(R.id.iv_comment)
	ImageView mIvComment;
	@InjectView(R.id.layout_buy) // 积分商城底部布局
	LinearLayout mLayoutBuy;
	@InjectView(R.id.tv_price_mall_buy)
	TextView mTvPriceMallBuy;
	@InjectView(R.id.iv_buy)
	ImageView mIvBuy;

	@InjectView(R.id.scrollview)
	PullToRefreshScrollView mScrollView;

	@InjectView(R.id.vp_banner)
	ViewPager mVpBanner;
	@InjectView(R.id.tv_name)
	TextView mTvName;
	@InjectView(R.id.layout_price_normal)
	RelativeLayout mLayoutPriceNormal;
	@InjectView(R.id.tv_price)
	TextView mTvPrice;
	@InjectView(R.id.tv_price_market)
	TextView mTvPriceMarket;
	@InjectView(R.id.tv_buyer_number)
	TextView mTvBuyerNumber;
	@InjectView(R.id.layout_price_mall)
	RelativeLayout mLayoutPriceMall;
	@InjectView(R.id.tv_price_mall)
	TextView mTvPriceMall;
	@InjectView(R.id.tv_buyer_number_mall)
	TextView mTvBuyerNumberMall;
	@InjectView(R.id.rb_info)
	RadioButton mRbInfo;
	@InjectView(R.id.rb_comment)
	RadioButton mRbComment;

	@InjectView(R.id.layout_info)
	LinearLayout mLayoutInfo;
	@InjectView(R.id.tv_brand)
	TextView mTvBrand;
	@InjectView(R.id.tv_capacity)
	TextView mTvCapacity;
	@InjectView(R.id.tv_category)
	TextView mTvCategory;
	@InjectView(R.id.tv_serie)
	TextView mTvSerie;
	@InjectView(R.id.tv_effect)
	TextView mTvEffect;
	@InjectView(R.id.tv_country)
	TextView mTvCountry;
	@InjectView(R.id.tv_element)
	TextView mTvElement;
	@InjectView(R.id.tv_element_more)
	TextView mTvElementMore;
	@InjectView(R.id.layout_usage)
	LinearLayout mLayoutUsage;
	@InjectView(R.id.tv_usage)
	TextView mTvUsage;

	@InjectView(R.id.layout_recommend)
	LinearLayout mLayoutRecommend;
	@InjectView(R.id.layout_recommend_price)
	LinearLayout mLayoutRecommendPrice;
	@InjectView(R.id.lv_recommend_price)
	HorizontalListView mLvRecommendPrice;
	@InjectView(R.id.layout_recommend_element)
	LinearLayout mLayoutRecommendElement;
	@InjectView(R.id.lv_recommend_element)
	HorizontalListView mLvRecommendElement;
	@InjectView(R.id.layout_recommend_effect)
	LinearLayout mLayoutRecommendEffect;
	@InjectView(R.id.lv_recommend_effect)
	HorizontalListView mLvRecommendEffect;

	@InjectView(R.id.layout_comment)
	LinearLayout mLayoutComment;
	@InjectView(R.id.lv_comment)
	FitListView mLvComment;
	@InjectView(R.id.tv_comment_empty)
	TextView mTvCommentEmpty;
	@InjectView(R.id.tv_comment_more)
	TextView mTvCommentMore;

	/**
	 * One adapter per recommendation row; each is given its own list below in initLvRecommend.
	 */
	private CosmeticRecommendAdapter mAdapterRecommendPrice, mAdapterRecommendElement,
			mAdapterRecommendEffect;
	private CosmeticCommentAdapter mAdapterComment;
	/**
	 * Handed to the adapters once during setup; setView later clears and refills them in place and
	 * calls notifyDataSetChanged instead of passing new lists.
	 */
	private List<Cosmetic> mListRecommendPrice = new ArrayList<Cosmetic>(), mListRecommendElement = new ArrayList<Cosmetic>(), mListRecommendEffect = new ArrayList<Cosmetic>();
	private List<Comment> mListComment = new ArrayList<Comment>();

	@InjectViews({ R.id.view_banner_dot_1, R.id.view_banner_dot_2, R.id.view_banner_dot_3,
			R.id.view_banner_dot_4, R.id.view_banner_dot_5 })
	List<View> mViewBannerDots;

	/**
	 * A new executor is built in each onStart and shut down in onStop, so the auto-switch runs
	 * only while the page is visible.
	 */
	private ScheduledExecutorService mScheduledExecutorService;
	/**
	 * Rebuilt by every initBanner call; the pager adapter reads this list for its count and pages.
	 */
	private List<ImageView> mIvBanner;

	private MyPagerAdapter mMyPagerAdapter;
	/**
	 * Seconds before the first automatic page change and between later ones.
	 */
	private int SWITCH_TIME = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before ButterKnife.inject, which looks every bound id up in
		// it.
		setContentView(R.layout.activity_cosmetic_detail);
		ButterKnife.inject(this);
		Dart.inject(this);
		setTitle(R.string.title_activity_cosmetic_detail);
		// MENU_SHARE is the same id that onMenuSelected switches on for share. Keep the two in step.
		addRightImageView(R.drawable.ic_com_share, MENU_SHARE);// 分享

		// initBaseView and initLvRecommend need injected views and extras, and refreshData comes
		// last so the adapters exist before any reply can fill their lists.
		initScrollView();
		initBaseView();
		initLvComment();
		initLvRecommend();
		// true means the loading overlay appears if no reply arrives within 500 ms on this first
		// load.
		refreshData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The embedded lists lose focusability on every resume, and the zero-distance smooth
		// scroll leaves the outer scroll position unchanged instead of letting a list take focus
		// and pull the page to it.
		mLvComment.setFocusable(false);
		mLvRecommendEffect.setFocusable(false);
		mLvRecommendElement.setFocusable(false);
		mLvRecommendPrice.setFocusable(false);
		mScrollView.getRefreshableView().smoothScrollBy(0, 0);
	}

	@Override
	public void onStart() {
		super.onStart();
		mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		// With a fixed delay the first switch comes 3 s after start and each later one 3 s after
		// the previous run ends.
		mScheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), SWITCH_TIME,
				SWITCH_TIME, TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		super.onStop();
		// shutdown stops further runs; a message already posted to the handler is still handled.
		mScheduledExecutorService.shutdown();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the comment screen counts; a cancelled one leaves the page
		// as it is.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_COMMENT:
				onClicks(mRbComment);
				// Reloads without the overlay so the new comment appears in the comment tab just
				// selected.
				refreshData(false);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onMenuSelected(int menuId) {
		super.onMenuSelected(menuId);
		switch (menuId) {
		case MENU_SHARE:// 分享
			if (mData != null) {
				// mData's image list is never empty after setView, since initBanner adds a blank
				// entry when there are none, so get(0) has an element.
				UmengUtil.openShare(mContext, null, 0, null, null,
						mData.getImgs().get(0));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void callback(Message msg) {
		super.callback(msg);
		switch (msg.what) {
		case 7:// 详情
			// Each reply hides the overlay, ends any pull refresh and sets mIsNetworkCallback,
			// which stops the pending 500 ms check from showing the overlay later.
			showLoading(false);
			mScrollView.onRefreshComplete();
			mIsNetworkCallback = true;

			CosmeticDetailResult result = (CosmeticDetailResult) msg.obj;
			// A null reply returns after the loading state has been reset, so the page keeps
			// whatever it showed before.
			if (result == null) {
				return;
			}
			if (result.getRet() == 0) {// 获取数据成功
				mData = result.getData();
				// Mall info is cleared on every detail reply before the page is drawn.
				mData.setMallInfo(null);
				setView();
			} else {
				ToastUtil.show(mContext, result.getMsg());
			}
			break;
		case 16:// 收藏
			showLoading(false);
			mScrollView.onRefreshComplete();
			mIsNetworkCallback = true;

			ComResult collectResult = (ComResult) msg.obj;
			if (collectResult == null) {
				return;
			}
			// On success both the icon and mData's praised flag change, so the next tap of the
			// collect icon sends the cancel request instead.
			if (collectResult.getRet() == 0) { // 赞成功
				ToastUtil.show(mContext, "收藏成功");
				mIvCollect.setImageResource(R.drawable.ic_cosmetic_detail_collect_on);
				mData.setPraised(true);
			} else {
				ToastUtil.show(mContext, collectResult.getMsg());
			}
			break;
		case 18:// 取消收藏
			showLoading(false);
			mScrollView.onRefreshComplete();
			mIsNetworkCallback = true;

			ComResult uncollectResult = (ComResult) msg.obj;
			if (uncollectResult == null) {
				return;
			}
			// Mirrors the collect case: the flag goes back to false so the next tap sends a
			// collect request.
			if (uncollectResult.getRet() == 0) { // 取消收藏成功
				ToastUtil.show(mContext, "取消收藏成功");
				mIvCollect.setImageResource(R.drawable.ic_cosmetic_detail_collect_off);
				mData.setPraised(false);
			} else {
				ToastUtil.show(mContext, uncollectResult.getMsg());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Besides clicks, this is called directly by initBaseView and onActivityResult to select a
	 * tab.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@OnClick({ R.id.iv_collect, R.id.iv_comment, R.id.iv_buy, R.id.rb_info, R.id.rb_comment,
			R.id.tv_element_more, R.id.tv_comment_more })
	void onClicks(View view) {
		switch (view.getId()) {
		case R.id.iv_collect:
			if (mData == null) {
				break;
			}
			// Cleared before the request so the delayed check below shows the overlay only when
			// the reply takes longer than 500 ms.
			mIsNetworkCallback = false;
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if (!mIsNetworkCallback) {
						showLoading(true);
					}
				}
			}, 500L);	

			// The current praised flag picks the request: true sends the cancel, false sends the
			// collect.
			if (mData.isPraised()) {
				getRequestAdapter().cosmeticCancelPraise(mData.getId(), App.get().getUserId_2());
			} else {
				getRequestAdapter().cosmeticPraise(mData.getId(), App.get().getUserId_2());
			}
			break;
		case R.id.iv_comment:
			if (mData == null) {
				break;
			}
			// Price passed to the comment screen: the mall price inside the mall, otherwise the
			// first price entry, otherwise an empty string when the list is missing or empty.
			String price;
			if (mData.isInMall()) {
				price = mData.getMallInfo().getPrice();
			} else if (mData.getPriceInfo() != null && mData.getPriceInfo().size() > 0) {
				// Outside the mall, the first entry of the price list is used.
				price = mData.getPriceInfo().get(0).getPrice();
			} else {
				price = "";
			}
			// Started with REQUEST_COMMENT so a successful comment comes back through
			// onActivityResult.
			Router.openCosmeticComment(mActivity, REQUEST_COMMENT, mData.isInMall(), mData.getId(),
					mData.getImgs().get(0), mData.getTitle(), price);
			break;
		case R.id.iv_buy:
			if (mData == null) {
				break;
			}
			Router.openCosmeticAddress(mContext, mData.getId());
			break;
		case R.id.rb_info:
			// The two radio buttons are set by hand so exactly one tab is checked and exactly one
			// content layout is visible.
			mRbInfo.setChecked(true);
			mRbComment.setChecked(false);
			mLayoutInfo.setVisibility(View.VISIBLE);
			mLayoutComment.setVisibility(View.GONE);
			break;
		case R.id.rb_comment:
			mRbInfo.setChecked(false);
			mRbComment.setChecked(true);
			mLayoutInfo.setVisibility(View.GONE);
			mLayoutComment.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_element_more:
			// Exactly 2 lines counts as collapsed and expands to 100; any other limit collapses
			// back to 2, so the link text and line limit flip together.
			if (mTvElement.getMaxLines() == 2) {
				mTvElementMore.setText("收起");
				mTvElement.setMaxLines(100);
			} else {
				mTvElementMore.setText("更多");
				mTvElement.setMaxLines(2);
			}
			break;
		case R.id.tv_comment_more:
			// setView shows this link only when the comments report a next page, and it sets that
			// visibility only from mData.
			Router.openCosmeticCommentList(mContext, mData.getId());
			break;
		default:
			break;
		}
	}

	/**
	 * show is passed to showLoading by the delayed check, so true brings up the overlay after 500
	 * ms without a reply and false does not.
	 */
	private void refreshData(final boolean show) {
		mIsNetworkCallback = false;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!mIsNetworkCallback) {
					showLoading(show);
				}
			}
		}, 500L);	

		// Asks for the detail of the injected cosmetic id for the current user; the reply is
		// handled asynchronously, so this method returns at once.
		getRequestAdapter().cosmeticDetail(mExtraCosmeticId, App.get().getUserId_2());
	}

	private void initScrollView() {
		// Only pulling down from the top is enabled, so the pull-up callback below has nothing to
		// do.
		mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				refreshData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
	}

	private void initBaseView() {
		// Opens on the info tab with the comment layout hidden.
		onClicks(mRbInfo);
	}

	private void initLvComment() {
		mAdapterComment = new CosmeticCommentAdapter(mContext);
		mAdapterComment.setList(mListComment);
		mLvComment.setAdapter(mAdapterComment);
	}

	private void initLvRecommend() {
		mAdapterRecommendPrice = new CosmeticRecommendAdapter(mContext);
		mAdapterRecommendPrice.setList(mListRecommendPrice);
		mLvRecommendPrice.setAdapter(mAdapterRecommendPrice);
		mLvRecommendPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A recommended item opens another detail page with recommendations hidden, so
				// chains of recommended pages show no further suggestions.
				Router.openCosmeticDetail(mContext, String.valueOf(mAdapterRecommendPrice
						.getItem(position).getId()), false);
			}
		});

		mAdapterRecommendElement = new CosmeticRecommendAdapter(mContext);
		mAdapterRecommendElement.setList(mListRecommendElement);
		mLvRecommendElement.setAdapter(mAdapterRecommendElement);
		mLvRecommendElement.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Router.openCosmeticDetail(mContext, String.valueOf(mAdapterRecommendElement
						.getItem(position).getId()), false);
			}
		});

		mAdapterRecommendEffect = new CosmeticRecommendAdapter(mContext);
		mAdapterRecommendEffect.setList(mListRecommendEffect);
		mLvRecommendEffect.setAdapter(mAdapterRecommendEffect);
		mLvRecommendEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Router.openCosmeticDetail(mContext, String.valueOf(mAdapterRecommendEffect
						.getItem(position).getId()), false);
			}
		});

		// 决定是否展示推荐
		if (mExtraIsShowRecommand) {
			mLayoutRecommend.setVisibility(View.VISIBLE);
		} else {
			mLayoutRecommend.setVisibility(View.GONE);
		}
	}

	void initBanner() {
		// All dots start hidden; the loop below shows one per image.
		for (int i = 0; i < mViewBannerDots.size(); i++) { // 初始化所有点
			mViewBannerDots.get(i).setVisibility(View.GONE);
		}
		// With no images, a single blank entry keeps one page in the pager and gives later code an
		// element at index 0.
		if (mData.getImgs() == null || mData.getImgs().size() == 0) {
			mData.setImgs(new ArrayList<String>());
			mData.getImgs().add("");
		}
		mIvBanner = new ArrayList<ImageView>();
		for (int i = 0; i < mData.getImgs().size(); i++) {
			ImageView imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// A blank or whitespace-only URL leaves the ImageView empty; otherwise the trimmed URL
			// is loaded with the default cosmetic drawable as placeholder.
			if (!TextUtils.isEmpty(mData.getImgs().get(i).trim())) {
				PicassoUtil.display(mContext, mData.getImgs().get(i).trim(), imageView,
						R.drawable.default_cosmetic);
			}
			mIvBanner.add(imageView);
			mViewBannerDots.get(i).setVisibility(View.VISIBLE);
		}
		// A single image hides its dot, so the indicator appears only for two or more images; for
		// three images dots 0 to 2 stay visible.
		if (mData.getImgs().size() == 0 || mData.getImgs().size() == 1) {
			mViewBannerDots.get(0).setVisibility(View.GONE);
		}
		mMyPagerAdapter = new MyPagerAdapter();
		mVpBanner.setAdapter(mMyPagerAdapter);
		mVpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mViewBannerDots.get(oldPosition).setBackgroundResource(R.drawable.shape_oval_gray);
				mViewBannerDots.get(position).setBackgroundResource(R.drawable.shape_oval_theme);
				oldPosition = position;
				// Syncing currentItem with a manual swipe makes the next automatic switch continue
				// from the page the user chose.
				currentItem = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	/**
	 * Pages are the prebuilt ImageViews; instantiateItem returns the view itself as the page key,
	 * which is why isViewFromObject compares by identity.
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
			// Removes only the view from the container; the ImageView stays in mIvBanner for
			// reuse.
			container.removeView(mIvBanner.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mIvBanner.get(position));
			return mIvBanner.get(position);
		}
	}

	/**
	 * Runs on the executor thread. It leaves the reads of mData and currentItem, and
	 * setCurrentItem, to the UI-thread handler.
	 */
	private class ViewPagerTask implements Runnable {
		public void run() {
			// Sends an empty message; the handler ignores its content and treats each one as one
			// step forward.
			handler.obtainMessage().sendToTarget();
		}
	}

	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread where touching the pager is allowed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 数据未加载时跳过
			if (mData == null || mData.getImgs() == null || mData.getImgs().size() == 0) {
				return;
			}
			// Advances one page and wraps to 0 after the last: with 3 images and currentItem 2, (2
			// + 1) % 3 gives 0.
			currentItem = (currentItem + 1) % mData.getImgs().size();
			mVpBanner.setCurrentItem(currentItem);
		}
	};

	private void setView() {
		// The collect icon follows the praised flag on every detail reply, including reloads.
		if (mData.isPraised()) {
			mIvCollect.setImageResource(R.drawable.ic_cosmetic_detail_collect_on);
		} else {
			mIvCollect.setImageResource(R.drawable.ic_cosmetic_detail_collect_off);
		}

		// banner
		initBanner();

		// 商品名称
		if (!TextUtils.isEmpty(mData.getTitle())) {
			mTvName.setText(mData.getTitle());
		} else {
			mTvName.setVisibility(View.GONE);
		}

		// 价格
		if (mData.isInMall()) {
			// Inside the mall the exchange price and the bottom buy bar show and the normal price
			// block hides; outside it is the other way round.
			mLayoutPriceNormal.setVisibility(View.GONE);
			mLayoutPriceMall.setVisibility(View.VISIBLE);
			mLayoutBuy.setVisibility(View.VISIBLE);
			mTvPriceMall.setText("兑换价：" + mData.getMallInfo().getPrice());
			mTvPriceMallBuy.setText("兑换价：" + mData.getMallInfo().getPrice());
			// A buyer count of 0 hides the line instead of showing zero buyers.
			if (mData.getBuy_num() != 0) {
				mTvBuyerNumberMall.setText(mData.getBuy_num() + "人已购买");
			} else {
				mTvBuyerNumberMall.setVisibility(View.GONE);
			}

		} else {
			mLayoutPriceNormal.setVisibility(View.VISIBLE);
			mLayoutPriceMall.setVisibility(View.GONE);
			mLayoutBuy.setVisibility(View.GONE);
			if (mData.getPriceInfo() != null && mData.getPriceInfo().size() > 0) {
				if (!TextUtils.isEmpty(mData.getPriceInfo().get(0).getPrice())) {
					mTvPrice.setText("商品价格:￥" + mData.getPriceInfo().get(0).getPrice());
				} else {
					mTvPrice.setVisibility(View.GONE);
				}
				Log.d("ssss", String.valueOf(mData.getPriceInfo().get(0).getMarket_price()));
				// The market price is hidden when it is empty or the string "0"; any other value
				// is shown.
				if (!TextUtils.isEmpty(mData.getPriceInfo().get(0).getMarket_price())
						&& !mData.getPriceInfo().get(0).getMarket_price().equals("0")) {
					mTvPriceMarket.setText("市场价:￥" + mData.getPriceInfo().get(0).getMarket_price());
				} else {
					mTvPriceMarket.setVisibility(View.GONE);
				}
				// OR-ing the strikethrough flag keeps the paint's existing flags while striking
				// the market price through.
				mTvPriceMarket.getPaint().setFlags(mTvPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
			} else {
				mTvPrice.setVisibility(View.GONE);
				mTvPriceMarket.setVisibility(View.GONE);
			}
			if (mData.getBuy_num() != 0) {
				mTvBuyerNumber.setText(mData.getBuy_num() + "人已购买");
			} else {
				mTvBuyerNumber.setVisibility(View.GONE);
			}
		}

		// 品牌
		TextViewUtil.setTextOrGone(mTvBrand, mData.getBrandInfo().getTitle(), "产品名称：");
		// 规格
		if (mData.getPriceInfo() != null && mData.getPriceInfo().size() > 0) {
			// Capacity comes from the first price entry, the same one that supplies the displayed
			// price.
			TextViewUtil
					.setTextOrGone(mTvCapacity, mData.getPriceInfo().get(0).getCapacity(), "参考规格：");
		} else {
			mTvCapacity.setVisibility(View.GONE);
		}
		// 种类
		TextViewUtil.setTextOrGone(mTvCategory, mData.getCategory(), "分        类：");
		// 系列
		TextViewUtil.setTextOrGone(mTvSerie, mData.getSeries(), "所属系列：");
		// 功效
		TextViewUtil.setTextOrGone(mTvEffect, mData.getEffect(), "功        效：");
		// 国家
		TextViewUtil.setTextOrGone(mTvCountry, mData.getBrandInfo().getCountry(), "原产国家：");
		// 产品名称
		TextViewUtil.setTextOrGone(mTvBrand, mData.getTitle(), "产品名称：");
		// 产品名称
		TextViewUtil.setTextOrGone(mTvBrand, mData.getTitle(), "产品名称：");
		// 产品名称
		TextViewUtil.setTextOrGone(mTvBrand, mData.getTitle(), "产品名称：");

		// 成分
		if (mData.getElement().size() > 0) {
			// The element list is turned into one string by ConvertUtil, preceded by the product
			// ingredients label.
			mTvElement.setText("产品成分：" + ConvertUtil.getStringByElement(mData.getElement()));
			if (mTvElement.getMaxLines() >= 2) {
				mTvElementMore.setText("更多");
				mTvElementMore.setVisibility(View.VISIBLE);
			}
		} else {
			mTvElement.setVisibility(View.GONE);
			mTvElementMore.setVisibility(View.GONE);
		}

		// 使用方法
		if (!TextUtils.isEmpty(mData.getDescription())) {
			// With no description the whole usage section hides, not just its text.
			mTvUsage.setText(mData.getDescription());
		} else {
			mLayoutUsage.setVisibility(View.GONE);
		}

		// 推荐
		if (mData.getPriceSug().size() > 0) {
			// Each recommendation row is refilled only when it has items; an empty one hides its
			// row.
			mListRecommendPrice.clear();
			mListRecommendPrice.addAll(mData.getPriceSug());
			mAdapterRecommendPrice.notifyDataSetChanged();
		} else {
			mLayoutRecommendPrice.setVisibility(View.GONE);
		}
		if (mData.getElementSug().size() > 0) {
			mListRecommendElement.clear();
			mListRecommendElement.addAll(mData.getElementSug());
			mAdapterRecommendElement.notifyDataSetChanged();
		} else {
			mLayoutRecommendElement.setVisibility(View.GONE);
		}
		if (mData.getEffectSug().size() > 0) {
			mListRecommendEffect.clear();
			mListRecommendEffect.addAll(mData.getEffectSug());
			mAdapterRecommendEffect.notifyDataSetChanged();
		} else {
			mLayoutRecommendEffect.setVisibility(View.GONE);
		}

		// 评论
		if (mData.getComments().getComments().size() == 0) {
			// With no comments the empty-state text replaces the list and the more link.
			mLvComment.setVisibility(View.GONE);
			mTvCommentEmpty.setVisibility(View.VISIBLE);
			mTvCommentMore.setVisibility(View.GONE);
		} else {
			mLvComment.setVisibility(View.VISIBLE);
			mTvCommentEmpty.setVisibility(View.GONE);
			if (mData.getComments().isNext()) {
				mTvCommentMore.setVisibility(View.VISIBLE);
			} else {
				mTvCommentMore.setVisibility(View.GONE);
			}
			mListComment.clear();
			mListComment.addAll(mData.getComments().getComments());
			// The same list object is passed to the adapter again after refilling it.
			mAdapterComment.setList(mListComment);
		}
	}
}
