/*
 * Shows the cosmetic home screen: a category grid that can expand and collapse, a hot list, and
 * two three-slot recommendation panels that take turns on screen. onCreateView inflates and binds
 * the views, onViewCreated sets up the list adapters, and refreshData then sends the category and
 * hot requests. Replies come back to callback, keyed by msg.what (1 for categories, 3 for hot plus
 * recommendations, 4 for a new recommendation batch); each case refills a shared list in place and
 * notifies its adapter. netWorkCount counts the two replies of one refresh, so loading ends only
 * after both arrive. When the category reply is missing and nothing is shown yet, cached data is
 * used instead.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseFragment;
import com.dorvano.cefubao.adapter.CosmeticAdapter;
import com.dorvano.cefubao.adapter.CosmeticCategoryAdapter;
import com.dorvano.cefubao.adapter.CosmeticRecommendAdapter;
import com.dorvano.cefubao.bean.CosmeticCategoryResult;
import com.dorvano.cefubao.bean.CosmeticHotResult;
import com.dorvano.cefubao.bean.CosmeticPreferResult;
import com.dorvano.cefubao.bean.entity.Category;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.util.AnimUtil;
import com.dorvano.cefubao.util.CacheUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.FitGridView;
import com.dorvano.cefubao.widget.FitListView;
import com.dorvano.cefubao.widget.HorizontalListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 美妆
 */
public class CosmeticFragment extends BaseFragment {
    // ########## UI ##########
    // 标题栏
    @InjectView(R.id.iv_left)
    public ImageView mIvLeft;
    /**
     * The title-bar views are filled by ButterKnife.inject and used by addActionBar.
     */
    @InjectView(R.id.tv_left)
    public TextView mTvLeft;
    @InjectView(R.id.iv_right)
    public ImageView mIvRight;
    @InjectView(R.id.tv_right)
    public TextView mTvRight;
    @InjectView(R.id.layout_left_container)
    public LinearLayout mLeftContainer;
    @InjectView(R.id.layout_title_container)
    public LinearLayout mTitleContainer;
    @InjectView(R.id.tv_title)
    public TextView mTvTitle;
    @InjectView(R.id.layout_right_container)
    public LinearLayout mRightContainer;

    /**
     * PULL_FROM_START mode is set in initScrollView. onRefreshComplete is called from callback
     * once both refresh replies are in.
     */
    @InjectView(R.id.scrollview)
    PullToRefreshScrollView mScrollView;
    @InjectView(R.id.gv_category)
    FitGridView mGvCategory;// 分类
    @InjectView(R.id.layout_category_more)
    LinearLayout mLayoutCategoryMore;// 展开分类布局
    @InjectView(R.id.gv_category_more)
    FitGridView mGvCategoryMore;
    @InjectView(R.id.layout_category_close)
    LinearLayout mLayoutCategoryClose;
    @InjectView(R.id.layout_category_close_1)
    LinearLayout mLayoutCategoryClose1;
    @InjectView(R.id.layout_category_close_2)
    LinearLayout mLayoutCategoryClose2;
    @InjectView(R.id.layout_category_close_3)
    LinearLayout mLayoutCategoryClose3;
    @InjectView(R.id.layout_category_close_4)
    LinearLayout mLayoutCategoryClose4;
    @InjectView(R.id.layout_category_close_5)
    LinearLayout mLayoutCategoryClose5;
    @InjectView(R.id.lv_hot)
    FitListView mLvHot;// 热卖
    @InjectView(R.id.tv_recommend_other)
    TextView mTvRecommendOther;// 换一批
    @InjectView(R.id.lv_recommend)
    HorizontalListView mLvRecommend;// 推荐
    @InjectView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;
    @InjectView(R.id.layout_recommendB)
    LinearLayout mLayoutRecommendB;

    @InjectViews({R.id.layout_recommend_1, R.id.layout_recommend_2, R.id.layout_recommend_3})
    List<LinearLayout> mLayoutRecommends;
    /**
     * Filled by initLvRecommend from mLayoutRecommends, so index i of mIvIcons, mTvNames and
     * mTvPrices all belong to slot i; refreshLvRecommend writes recommended item i into slot i.
     */
    private List<ImageView> mIvIcons = new ArrayList<>();
    private List<TextView> mTvNames = new ArrayList<>();
    private List<TextView> mTvPrices = new ArrayList<>();

    @InjectViews({R.id.layout_recommend_1b, R.id.layout_recommend_2b, R.id.layout_recommend_3b})
    List<LinearLayout> mLayoutRecommendsB;
    /**
     * These are the B panel's slot views, with the same index rule as mIvIcons, mTvNames and
     * mTvPrices.
     */
    private List<ImageView> mIvIconsB = new ArrayList<>();
    private List<TextView> mTvNamesB = new ArrayList<>();
    private List<TextView> mTvPricesB = new ArrayList<>();

    // ########## 数据 ##########
    private CosmeticCategoryAdapter mAdapterCategory;
    private CosmeticCategoryAdapter mAdapterCategoryMore;
    /**
     * The full category list, from the server or the cache. The two lists below are slices of it.
     */
    private List<Category> mListCategory = new ArrayList<>();
    /**
     * The first 9 categories while collapsed and the first 10 while expanded, or fewer when the
     * full list is shorter.
     */
    private List<Category> mListCategoryShow = new ArrayList<>();
    /**
     * Categories from index 10 to the end, shown in the expanded grid; empty when there are 10 or
     * fewer.
     */
    private List<Category> mListCategoryShowMore = new ArrayList<>();
    private CosmeticAdapter mAdapterHot;
    /**
     * Refilled in place with clear and addAll, each time followed by notifyDataSetChanged on
     * mAdapterHot.
     */
    private List<Cosmetic> mListHot = new ArrayList<>();

    private CosmeticRecommendAdapter mAdapterRecommend;
    /**
     * Shared by the horizontal list adapter and the two three-slot panels; refreshLvRecommend
     * reads its first three items.
     */
    private List<Cosmetic> mListRecommend = new ArrayList<>();

    // ########## 控制变量 ##########
    private boolean isCategoryOpen = false;// 分类展开标记
    /**
     * Cases 1 and 3 of callback each add one. At 2 the loading indicator and pull-to-refresh are
     * finished and the counter goes back to 0. Case 4 leaves it alone.
     */
    private int netWorkCount = 0;// 网络请求计数器

    // ########## 生命周期 ##########
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View view = inflater.inflate(
                R.layout.fragment_cosmetic,
                container, false);
        // Must come before addActionBar, which reads mTvTitle and mIvRight; these stay null until
        // injection.
        ButterKnife.inject(this, view);
        addActionBar();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hot and recommend adapters are built here, before refreshData, because callback case
        // 3 notifies them when its reply arrives. The category grid is built only later, in
        // initGvCategory, once category data exists.
        initScrollView();
        initLvHot();
        initLvRecommend();
        // true shows the loading indicator on first entry; a pull-to-refresh passes false instead.
        refreshData(true);
    }

    /**
     * Sets the title and turns the right-hand icon into a visible search button that opens the
     * cosmetic search screen.
     */
    public void addActionBar() {
        mTvTitle.setText(R.string.cosmetic_title);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.drawable.ic_com_search);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Router.openCosmeticSearch(mContext);
            }
        });
    }

    // ########## 异步回调处理方法 ##########

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // 分类
            case 1:
                // The count goes up before the result is checked, so a null or failed reply still
                // counts toward the two. Example: category reply first makes 1, hot reply second
                // makes 2, then loading ends and the count resets.
                netWorkCount++;
                if (netWorkCount == 2) {
                    showLoading(false);
                    mScrollView.onRefreshComplete();
                    netWorkCount = 0;
                }
                CosmeticCategoryResult resultCategory = (CosmeticCategoryResult) msg
                        .obj;
                // A null result counts as a failure. ret 0 means success: the result is cached,
                // mListCategory is replaced and the grids are rebuilt. Any other ret shows the
                // server's message and keeps the current data.
                if (resultCategory != null) {
                    if (resultCategory.getRet() == 0) {
                        // 缓存数据
                        CacheUtil.get(mContext).setCacheCosmeticCategory(
                                resultCategory);

                        mListCategory.clear();
                        mListCategory.addAll(resultCategory.getData());
                        initGvCategory();
                    } else {
                        ToastUtil.show(mContext, resultCategory.getMsg());
                    }
                } else {
                    // The cache is read only when nothing is on screen yet, so a failed
                    // pull-to-refresh keeps the categories already shown.
                    if(mListCategory.size() == 0){
                        getLocalData();
                    }
                }
                break;

            // 热卖+推荐
            case 3:
                netWorkCount++;
                if (netWorkCount == 2) {
                    showLoading(false);
                    mScrollView.onRefreshComplete();
                    netWorkCount = 0;
                }
                CosmeticHotResult resultHot = (CosmeticHotResult) msg.obj;
                if (resultHot != null) {
                    if (resultHot.getRet() == 0) {
                        // 缓存数据
                        CacheUtil.get(mContext).setCacheCosmeticHot(resultHot);

                        mListHot.clear();
                        // Hot and recommendation lists both come from this one reply, through
                        // getData().getHot() and getData().getPrefer().
                        mListHot.addAll(resultHot.getData().getHot());
                        mAdapterHot.notifyDataSetChanged();

                        mListRecommend.clear();
                        mListRecommend.addAll(resultHot.getData().getPrefer());
                        mAdapterRecommend.notifyDataSetChanged();
                        // Slides the current recommendation panel out and the other panel in with
                        // the new first three items.
                        refreshLvRecommend();
                    } else {
                        ToastUtil.show(mContext, resultHot.getMsg());
                    }
                }
                break;
            // 推荐
            case 4:
                // Reply to the single request made by the recommend-other button, so there is no
                // second reply to wait for and netWorkCount is not used.
                showLoading(false);
                CosmeticPreferResult resultPrefer = (CosmeticPreferResult) msg.obj;
                if (resultPrefer != null) {
                    if (resultPrefer.getRet() == 0) {
                        mListRecommend.clear();
                        mListRecommend.addAll(resultPrefer.getData());
                        mAdapterRecommend.notifyDataSetChanged();
                        refreshLvRecommend();
                    } else {
                        ToastUtil.show(mContext, resultPrefer.getMsg());
                    }
                }
                break;
        }
    }

    // ########## 点击事件方法 ##########

    @OnClick({R.id.layout_category_close, R.id.layout_mall, R.id.tv_recommend_other})
    void onClicks(View view) {
        // Injected listeners send clicks on three ids here. Collapsing does nothing when the grid
        // is already closed; otherwise it cuts the main grid back to 9 categories and hides the
        // extra panel.
        switch (view.getId()) {
            case R.id.layout_category_close:
                if (isCategoryOpen) {
                    mListCategoryShow.clear();
                    // Example with 14 categories: the expanded grid shows 0–9, and after this it
                    // shows 0–8, with 10–13 hidden in the closed panel.
                    mListCategoryShow.addAll(mListCategory.subList(0,
                            Math.min(9, mListCategory.size())));
                    mLayoutCategoryMore.setVisibility(View.GONE);
                    mAdapterCategory.notifyDataSetChanged();
                    isCategoryOpen = false;
                }
                break;
            case R.id.layout_mall:
                Router.openCosmeticMall(mContext);
                break;
            case R.id.tv_recommend_other:
                showLoading(false);
                // Asks for a new batch of PageUtil.COUNT recommendations; callback case 4 handles
                // the reply.
                getRequestAdapter().cosmeticPrefer(String.valueOf(PageUtil.COUNT));
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param isLoading 是否显示加载进度条
     */
    private void refreshData(boolean isLoading) {
        // Sends two requests whose replies arrive separately in callback as cases 1 and 3;
        // netWorkCount waits for both.
        showLoading(isLoading);
        getRequestAdapter().cosmeticCategory();
        // PageUtil.COUNT is passed as both arguments.
        getRequestAdapter()
                .cosmeticHot(
                        String.valueOf(PageUtil.COUNT),
                        String.valueOf(PageUtil.COUNT));
    }

    /**
     * 读取本地缓存
     */
    private void getLocalData() {
        // 分类数据
        CosmeticCategoryResult resultCategory = CacheUtil.get(
                mContext).getCacheCosmeticCategory();
        if (resultCategory == null) {// nothing is cached before the first successful load
            return;
        }
        // Categories are restored even when the hot cache turns out to be empty below.
        mListCategory.clear();
        mListCategory.addAll(resultCategory.getData());
        initGvCategory();

        // 热卖数据
        CosmeticHotResult resultHot = CacheUtil.get(mContext)
                .getCacheCosmeticHot();
        // Without a cached hot result, the hot and recommend lists keep their current content.
        if (resultHot == null) {
            return;
        }
        mListHot.clear();
        mListHot.addAll(resultHot.getData().getHot());
        mAdapterHot.notifyDataSetChanged();

        // 推荐数据
        mListRecommend.clear();
        mListRecommend.addAll(resultHot.getData().getPrefer());
        mAdapterRecommend.notifyDataSetChanged();
        refreshLvRecommend();
    }

    private void initScrollView() {
        // Only pull-down is enabled, which is why onPullUpToRefresh can stay empty.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // false because the pull-to-refresh header already shows progress;
                // onRefreshComplete comes from callback after both replies.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    /**
     * Rebuilds both category grids from mListCategory; it runs after each category reply and after
     * a cache load. A new adapter and a new item listener replace the old ones each time.
     */
    private void initGvCategory() {
        // 收起布局不显示
        mLayoutCategoryClose1.setVisibility(View.INVISIBLE);
        mLayoutCategoryClose2.setVisibility(View.INVISIBLE);
        mLayoutCategoryClose3.setVisibility(View.INVISIBLE);
        mLayoutCategoryClose4.setVisibility(View.INVISIBLE);
        mLayoutCategoryClose5.setVisibility(View.VISIBLE);
        ImageView mIvIcon = (ImageView) mLayoutCategoryClose5
                .findViewById(R.id.iv_icon);
        TextView mTvName = (TextView) mLayoutCategoryClose5
                .findViewById(R.id.tv_name);
        mIvIcon.setImageResource(R.drawable.ic_cosmetic_category_less);
        mTvName.setText("收起");

        mListCategoryShow.clear();
        // Example: with 5 categories, Math.min(9, 5) gives 5, so all five are shown and subList
        // never runs past the end.
        mListCategoryShow.addAll(mListCategory.subList(0,
                Math.min(9, mListCategory.size())));
        mAdapterCategory = new CosmeticCategoryAdapter(mContext);
        mAdapterCategory.setList(mListCategoryShow);
        mGvCategory.setAdapter(mAdapterCategory);
        mGvCategory
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View arg1, int position, long arg3) {
                        // A click on the position just past the last shown category is the
                        // expand/collapse cell. With 9 shown it is position 9; expanded with 10
                        // shown it is position 10.
                        if (position == mListCategoryShow.size()) {// 展开/收起
                            if (!isCategoryOpen) {
                                mListCategoryShow.clear();
                                mListCategoryShow.addAll(mListCategory.subList(
                                        0, Math.min(10, mListCategory.size())));
                                mLayoutCategoryMore
                                        .setAnimation(AnimUtil.showCategory());
                                mLayoutCategoryMore.setVisibility(View.VISIBLE);
                                isCategoryOpen = true;
                                mAdapterCategory.notifyDataSetChanged();
                            } else {
                                // Collapses as the close button does.
                                onClicks(mLayoutCategoryClose);
                            }
                        } else {
                            // Any other position is a category; its name and id open the category
                            // list, and the remaining arguments are empty strings.
                            Router.openCosmeticList(mContext,mListCategoryShow.get(position).getName(),
                                    "", mListCategoryShow.get(position).getId(), "", "", "","","");
                        }
                    }
                });

        mListCategoryShowMore.clear();
        // Example: 14 categories give subList(10, 14), four items; 7 categories give subList(7,
        // 7), an empty list.
        mListCategoryShowMore.addAll(mListCategory.subList(
                Math.min(10, mListCategory.size()), mListCategory.size()));
        mAdapterCategoryMore = new CosmeticCategoryAdapter(mContext);
        mAdapterCategoryMore.setList(mListCategoryShowMore);
        mGvCategoryMore.setAdapter(mAdapterCategoryMore);
        mGvCategoryMore
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent,
                                            View arg1, int position, long arg3) {
                        // The position indexes mListCategoryShowMore directly, since this grid
                        // shows only that slice.
                        Category item = mListCategoryShowMore.get(position);
                        Router.openCosmeticList(mContext, item.getName(),
                                "", item.getId(), "", "",
                                "", "", "");
                    }
                });
    }

    /**
     * Ties mListHot to its adapter and opens a product's detail page by the id of the clicked
     * item.
     */
    private void initLvHot() {
        mAdapterHot = new CosmeticAdapter(mContext);
        mAdapterHot.setList(mListHot);
        mLvHot.setAdapter(mAdapterHot);
        mLvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                Router.openCosmeticDetail(mContext,
                        String.valueOf(mAdapterHot.getItem(position).getId()));
            }
        });
    }

    /**
     * Sets up the horizontal recommend list and collects the icon, name and price views of the six
     * slots. The lists are cleared first so that running this again after the view is recreated
     * does not add a second set.
     */
    private void initLvRecommend() {
        mAdapterRecommend = new CosmeticRecommendAdapter(mContext);
        mAdapterRecommend.setList(mListRecommend);
        mLvRecommend.setAdapter(mAdapterRecommend);
        mLvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                Router.openCosmeticDetail(mContext,
                        String.valueOf(mAdapterRecommend.getItem(position).getId()));
            }
        });

        // 准备好控件，以便后用
        mIvIcons.clear();
        mTvNames.clear();
        mTvPrices.clear();
        mIvIconsB.clear();
        mTvNamesB.clear();
        mTvPricesB.clear();
        //A
        mIvIcons.add((ImageView) mLayoutRecommends.get(0).findViewById(R.id.iv_icon));
        mIvIcons.add((ImageView) mLayoutRecommends.get(1).findViewById(R.id.iv_icon));
        mIvIcons.add((ImageView) mLayoutRecommends.get(2).findViewById(R.id.iv_icon));
        mTvNames.add((TextView) mLayoutRecommends.get(0).findViewById(R.id.tv_name));
        mTvNames.add((TextView) mLayoutRecommends.get(1).findViewById(R.id.tv_name));
        mTvNames.add((TextView) mLayoutRecommends.get(2).findViewById(R.id.tv_name));
        mTvPrices.add((TextView) mLayoutRecommends.get(0).findViewById(R.id.tv_price));
        mTvPrices.add((TextView) mLayoutRecommends.get(1).findViewById(R.id.tv_price));
        mTvPrices.add((TextView) mLayoutRecommends.get(2).findViewById(R.id.tv_price));

        //B
        mIvIconsB.add((ImageView) mLayoutRecommendsB.get(0).findViewById(R.id.iv_icon));
        mIvIconsB.add((ImageView) mLayoutRecommendsB.get(1).findViewById(R.id.iv_icon));
        mIvIconsB.add((ImageView) mLayoutRecommendsB.get(2).findViewById(R.id.iv_icon));
        mTvNamesB.add((TextView) mLayoutRecommendsB.get(0).findViewById(R.id.tv_name));
        mTvNamesB.add((TextView) mLayoutRecommendsB.get(1).findViewById(R.id.tv_name));
        mTvNamesB.add((TextView) mLayoutRecommendsB.get(2).findViewById(R.id.tv_name));
        mTvPricesB.add((TextView) mLayoutRecommendsB.get(0).findViewById(R.id.tv_price));
        mTvPricesB.add((TextView) mLayoutRecommendsB.get(1).findViewById(R.id.tv_price));
        mTvPricesB.add((TextView) mLayoutRecommendsB.get(2).findViewById(R.id.tv_price));

        // Panel A starts visible and B gone. Because refreshLvRecommend checks whether A is
        // visible, the first result is drawn into panel B.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        mLayoutRecommendB.setVisibility(View.GONE);
    }

    /**
     * 刷新推荐列表（使用动画）
     */
    private void refreshLvRecommend() {
        // Fills whichever panel is not visible and slides it in while the visible one slides out.
        // Example: after initLvRecommend, A is VISIBLE, so data goes to B and A becomes INVISIBLE;
        // on the next call A is not VISIBLE, so the else branch fills A.
        if (mLayoutRecommend.getVisibility() == View.VISIBLE) {
            mLayoutRecommend
                    .setAnimation(AnimUtil.hideViewFromRight());
            mLayoutRecommend.setVisibility(View.INVISIBLE);
            //隐藏所有层
            for(int i = 0; i < mLayoutRecommendsB.size(); i++){
                mLayoutRecommendsB.get(i).setVisibility(View.INVISIBLE);
            }
            // With an empty list the old panel is hidden and the new one is not shown, so both end
            // up hidden.
            if (mListRecommend.size() > 0) {
                mLayoutRecommendB
                        .setAnimation(AnimUtil.showViewFromRight());
                mLayoutRecommendB.setVisibility(View.VISIBLE);
                for (int i = 0; i < Math.min(
                        mListRecommend.size(), 3); i++) {
                    // final so each slot's click listener opens its own item; every refresh
                    // replaces the listener.
                    final Cosmetic cosmetic = mListRecommend
                            .get(i);
                    // With no images, Picasso is not called and the icon is left unchanged;
                    // otherwise the first image loads, with default_cosmetic as the placeholder.
                    if (mListRecommend.get(i).getImgs().size() > 0)
                        PicassoUtil
                                .display(
                                        mContext,
                                        cosmetic.getImgs()
                                                .get(0),
                                        mIvIconsB.get(i),
                                        R.drawable.default_cosmetic);
                    mTvNamesB.get(i).setText(cosmetic.getTitle());
                    mTvPricesB.get(i).setText(
                            "￥："
                                    + cosmetic
                                    .getPrice());

                    mLayoutRecommendsB.get(i).setVisibility(View.VISIBLE);
                    mLayoutRecommendsB.get(i)
                            .setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                View view) {
                                            Router.openCosmeticDetail(mContext,
                                                    String.valueOf(cosmetic.getId()));
                                        }
                                    });
                }
            }
        } else {
            // Mirror of the branch above: B slides out and A's three slots are filled from the
            // first three items.
            mLayoutRecommendB
                    .setAnimation(AnimUtil.hideViewFromRight());
            mLayoutRecommendB.setVisibility(View.INVISIBLE);
            //隐藏所有层
            for(int i = 0; i < mLayoutRecommends.size(); i++){
                mLayoutRecommends.get(i).setVisibility(View.INVISIBLE);
            }
            // An empty list again leaves both panels hidden; the next call then takes the else
            // branch once more, because A is not VISIBLE.
            if (mListRecommend.size() > 0) {
                mLayoutRecommend
                        .setAnimation(AnimUtil.showViewFromRight());
                mLayoutRecommend.setVisibility(View.VISIBLE);
                for (int i = 0; i < Math.min(
                        mListRecommend.size(), 3); i++) {
                    final Cosmetic cosmetic = mListRecommend
                            .get(i);
                    if (mListRecommend.get(i).getImgs().size() > 0)
                        PicassoUtil
                                .display(
                                        mContext,
                                        cosmetic.getImgs()
                                                .get(0),
                                        mIvIcons.get(i),
                                        R.drawable.default_cosmetic);
                    mTvNames.get(i).setText(cosmetic.getTitle());
                    // The price is shown after the "￥：" prefix.
                    mTvPrices.get(i).setText(
                            "￥："
                                    + cosmetic
                                    .getPrice());

                    mLayoutRecommends.get(i).setVisibility(View.VISIBLE);
                    mLayoutRecommends.get(i)
                            .setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                View view) {
                                            Router.openCosmeticDetail(mContext,
                                                    String.valueOf(cosmetic.getId()));
                                        }
                                    });
                }
            }
        }

    }
}
