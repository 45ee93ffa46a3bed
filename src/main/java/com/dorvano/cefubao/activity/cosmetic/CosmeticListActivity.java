/*
 * Lists cosmetics matching a search built from nine intent extras, with pull-down refresh, pull-up
 * paging and four drop-down filter panels for effect, brand, price and element. onCreate binds
 * views and extras, prepares the adapters, then sends a filter-info request and a first-page
 * search together. Replies arrive in callback: the CosmeticSearchResult fills the result list, the
 * CosmeticFilterInfoResult fills the panels, and netWorkCount hides the loading indicator once two
 * replies are in. Picking a filter item overwrites the matching extra field, closes the panel and
 * searches again from the first page.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticAdapter;
import com.dorvano.cefubao.bean.CosmeticFilterInfoResult;
import com.dorvano.cefubao.bean.CosmeticSearchResult;
import com.dorvano.cefubao.bean.entity.Brand;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.bean.entity.Effect;
import com.dorvano.cefubao.bean.entity.Element;
import com.dorvano.cefubao.bean.entity.PriceRange;
import com.dorvano.cefubao.util.AnimUtil;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SessionUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mideto.sortlistview.CharacterParser;
import com.mideto.sortlistview.ClearEditText;
import com.mideto.sortlistview.PinyinComparator;
import com.mideto.sortlistview.SideBar;
import com.mideto.sortlistview.SortAdapter;
import com.mideto.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 化妆品搜索及次级页面
 */
public class CosmeticListActivity extends BaseActivity {
    /**
     * These are the extra names the Dart injector reads. Each of them, and
     * EXTRA_MODE_IS_FOR_SELECT, must be in the starting intent, or injection throws
     * IllegalStateException.
     */
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_KEY = "extra_kay";
    public static final String EXTRA_EFFECT = "extra_effect";
    public static final String EXTRA_BRAND = "extra_brand";
    public static final String EXTRA_PRICE_MIN = "extra_price_min";
    public static final String EXTRA_PRICE_MAX = "extra_price_max";
    public static final String EXTRA_ELEMENT = "extra_element";
    public static final String EXTRA_SHOW = "extra_show";

    /**
     * 为true时，点击化妆品后返回所选结果
     */
    public static final String EXTRA_MODE_IS_FOR_SELECT = "mode";

    /**
     * Besides holding the launch values, these fields are the live search parameters. The effect,
     * brand, price and element click handlers overwrite them, and refreshData and getMoreData send
     * whatever they hold at that moment. mExtraKey and mExtraCategory keep their intent values.
     */
    @InjectExtra(EXTRA_KEY)
    String mExtraKey;
    @InjectExtra(EXTRA_CATEGORY)
    String mExtraCategory;
    @InjectExtra(EXTRA_EFFECT)
    String mExtraEffect;
    @InjectExtra(EXTRA_BRAND)
    String mExtraBrand;
    @InjectExtra(EXTRA_PRICE_MIN)
    String mExtraPriceMin;
    @InjectExtra(EXTRA_PRICE_MAX)
    String mExtraPriceMax;
    @InjectExtra(EXTRA_ELEMENT)
    String mExtraElement;

    /**
     * When true, tapping a result sends it back to the caller instead of opening its detail page.
     */
    @InjectExtra(EXTRA_MODE_IS_FOR_SELECT)
    boolean mExtraIsForSelect;

    @InjectExtra(EXTRA_SHOW)
    String mExtraShow;

    @InjectView(R.id.lv_cosmetic)
    PullToRefreshListView mLvCosmetic;

    /**
     * The dim overlay shown together with any open filter panel. Tapping it closes the panel, and
     * onBackPressed uses its visibility to tell whether a panel is open.
     */
    @InjectView(R.id.layout_hint_black)
    LinearLayout mLayoutHintBlack;

    @InjectView(R.id.layout_filter_effect)
    LinearLayout mLayoutFilterEffect;
    @InjectView(R.id.gv_filter_effect)
    GridView mGvFilterEffect;

    @InjectView(R.id.layout_filter_brand)
    LinearLayout mLayoutFilterBrand;
    @InjectView(R.id.clear_edittext)
    ClearEditText mClearEditText;
    @InjectView(R.id.sidrbar)
    SideBar mSideBar;
    @InjectView(R.id.lv_filter_brand)
    ListView mLvFilterBrand;

    @InjectView(R.id.tv_show)
    TextView mTvShow;

    @InjectView(R.id.layout_filter_price)
    LinearLayout mLayoutFilterPrice;
    @InjectView(R.id.lv_filter_price)
    ListView mLvFilterPrice;

    @InjectView(R.id.layout_filter_element)
    LinearLayout mLayoutFilterElement;
    @InjectView(R.id.gv_filter_element)
    GridView mGvFilterElement;

    /**
     * The index order 0 effect, 1 brand, 2 price, 3 element is relied on by showFilter and by
     * every handler that relabels a button through mRbFilters.get.
     */
    @InjectViews({R.id.rb_filter_effect, R.id.rb_filter_brand, R.id.rb_filter_price, R.id.rb_filter_element})
    List<RadioButton> mRbFilters;

    /**
     * mEmptyView is inflated in initLvCosmetic and shown by the list when it has no rows. mTvMsg
     * inside it is switched between visible and gone by both replies in callback.
     */
    View mEmptyView;
    TextView mTvMsg;

    /**
     * callback clears and refills these same list objects before notifying their adapters, so the
     * lists handed to setList in initLvFilters are the ones whose contents change.
     */
    private List<Cosmetic> mList = new ArrayList<>();
    private List<Effect> mListEffect = new ArrayList<>();
    private List<Brand> mListBrand = new ArrayList<>();
    private List<PriceRange> mListPrice = new ArrayList<>();
    private List<Element> mListElement = new ArrayList<>();

    private CosmeticAdapter mAdapter;
    private CosmeticFilterEffectAdapter mAdapterEffect;
    private CosmeticFilterPriceAdapter mAdapterPrice;
    private CosmeticFilterElementAdapter mAdapterElement;

    /**
     * Counts replies since the last reset; the second reply hides loading and resets the count to
     * 0. onCreate's two requests go 0 to 1 to 2. Filter clicks add 1 before their single search,
     * so that one reply reaches 2.
     */
    private int netWorkCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cosmetic_list);
        // Views are bound first, after setContentView, because the lookups read the inflated
        // layout. Dart then fills the extras, so the title check below can read mExtraShow.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("化妆品列表");
        if (!TextUtils.isEmpty(mExtraShow)) {
            setTitle(mExtraShow);
        }
        // callback uses the adapters, mTvMsg and the list without null checks, so both init
        // methods run before the two requests go out.
        initLvFilters();
        initLvCosmetic();
        refreshFilter(true);
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Replies are told apart by msg.what, and each case casts msg.obj to its own result type.
        // Other values are ignored.
        switch (msg.what) {
            case 2:
                netWorkCount++;
                if (netWorkCount >= 2) {
                    showLoading(false);
                    // Setting mIsNetworkCallback stops the 500 ms runnable posted by refreshFilter
                    // or refreshData from showing the loading indicator after the replies are in.
                    mIsNetworkCallback = true;
                    netWorkCount = 0;
                }
                CosmeticSearchResult cr = (CosmeticSearchResult) msg.obj;
                // A null reply or a non-zero ret skips the list update. onRefreshComplete below
                // still runs, so the pull indicator always stops.
                if (cr != null) {
                    if (cr.getRet() == 0) {
                        if (cr.getData().getCosmetics().size() != 0) {
                            mTvMsg.setVisibility(View.GONE);
                        } else {
                            mTvMsg.setVisibility(View.VISIBLE);
                        }
                        // While the server reports a next page, the list allows pulling up to load
                        // more; otherwise only pull-down refresh remains.
                        if (cr.getData().isNext()){
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);

                        }else {
                            mLvCosmetic.onRefreshComplete();
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // With isPullRefresh set, the reply replaces the current rows; otherwise
                        // it appends a further page to them.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                        }
                        mList.addAll(cr.getData().getCosmetics());
                        mAdapter.setList(mList);
                    } else {
                        ToastUtil.show(mContext, cr.getMsg());
                    }
                }
                mLvCosmetic.onRefreshComplete();
                break;
            case 5:
                netWorkCount++;
                if (netWorkCount >= 2) {
                    showLoading(false);
                    mIsNetworkCallback = true;
                    netWorkCount = 0;
                }
                CosmeticFilterInfoResult cir = (CosmeticFilterInfoResult) msg.obj;
                if (cir != null) {
                    if (cir.getRet() == 0) {
                        // The empty message here reflects the result rows already loaded, not the
                        // filter data.
                        if (mList.size() != 0) {
                            mTvMsg.setVisibility(View.GONE);
                        } else {
                            mTvMsg.setVisibility(View.VISIBLE);
                        }
                        mListEffect.clear();
                        mListEffect.addAll(ConvertUtil.getEffectList(cir.getData().getEffects()));
                        mAdapterEffect.notifyDataSetChanged();

                        mListBrand.clear();
                        // A "全部" entry with only a title is put first. Picking it clears the brand
                        // filter in initFilterBrand's click handler.
                        Brand brand = new Brand();
                        brand.setTitle("全部");
                        mListBrand.add(brand);
                        mListBrand.addAll(cir.getData().getBrands());
                        // The brand panel is rebuilt from mListBrand rather than notified, because
                        // its rows are SortModel objects made in filledData.
                        initFilterBrand();

                        mListPrice.clear();
                        // Price ranges are used as received. Unlike effects and brands, no extra
                        // entry is added here.
                        mListPrice.addAll(cir.getData().getPriceRange());
                        mAdapterPrice.notifyDataSetChanged();

                        mListElement.clear();
                        mListElement.addAll(ConvertUtil.getElementList(cir.getData().getElements()));
                        mAdapterElement.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, cir.getMsg());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.rb_filter_effect, R.id.rb_filter_brand, R.id.rb_filter_price, R.id.rb_filter_element})
    void onRbFilters(View v) {
        if (v instanceof RadioButton) {
            // indexOf gives the button's position in mRbFilters, 0 to 3, and showFilter uses it to
            // open the matching panel.
            showFilter(true, mRbFilters.indexOf(v));
        }
    }

    @OnClick({R.id.layout_hint_black})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.layout_hint_black:
                // With isShow false the index is ignored, and all panels and the overlay are
                // hidden.
                showFilter(false,0);
                break;
            default:
                break;
        }
    }

    /**
     * 加载筛选数据
     */
    private void refreshFilter(final boolean isShowLoading) {
        // Clearing the flag and checking it after 500 ms means the loading indicator only appears
        // for slow replies. For example, a reply at 200 ms sets mIsNetworkCallback to true first,
        // so the runnable does nothing.
        mIsNetworkCallback = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsNetworkCallback) {
                    showLoading(isShowLoading);
                }
            }
        }, 500L);
        getRequestAdapter().cosmeticFilterInfo();
    }

    /**
     * 加载数据
     */
    private void refreshData(final boolean isShowLoading) {
        mIsNetworkCallback = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsNetworkCallback) {
                    showLoading(isShowLoading);
                }
            }
        }, 500L);
        // pageReset restarts paging from the first page. The values are sent as strings in this
        // order: page, page size, key, category, effect, brand, min price, max price, element.
        getRequestAdapter().cosmeticSearch(String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT)
                , mExtraKey, mExtraCategory, mExtraEffect, mExtraBrand, mExtraPriceMin, mExtraPriceMax, mExtraElement);
    }

    /**
     * 加载更多数据
     */
    private void getMoreData() {
        // pageAdd advances to the next page. For paging, no loading indicator is scheduled and
        // netWorkCount is not raised.
        getRequestAdapter().cosmeticSearch(String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT)
                , mExtraKey, mExtraCategory, mExtraEffect, mExtraBrand, mExtraPriceMin, mExtraPriceMax, mExtraElement);
    }

    private void initLvCosmetic() {
        //设置上下拉刷新
        mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty,null);
        mTvMsg = (TextView) mEmptyView.findViewById(R.id.textview);
        mLvCosmetic.setEmptyView(mEmptyView);
        mLvCosmetic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page one without the loading indicator.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });
        mAdapter = new CosmeticAdapter(mContext);
        mAdapter.setList(mList);
        mLvCosmetic.setAdapter(mAdapter);
        mLvCosmetic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item positions here run one ahead of the adapter's, so the first cosmetic
                // arrives as 1 and is read as item 0.
                int positionReal = position - 1;
                if (mExtraIsForSelect) {
                    // The chosen Cosmetic goes into the session under "cosmetic" rather than into
                    // a result intent, so the caller reads it from SessionUtil after RESULT_OK.
                    setResult(Activity.RESULT_OK);
                    SessionUtil.getSession().put("cosmetic", mAdapter.getItem(positionReal));
                    finish();
                } else {
                    Router.openCosmeticDetail(mContext, String.valueOf(mAdapter.getItem(positionReal).getId()));
                }

            }
        });
    }

    private void initLvFilters() {
        mAdapterEffect = new CosmeticFilterEffectAdapter(mContext);
        mAdapterEffect.setList(mListEffect);
        mGvFilterEffect.setAdapter(mAdapterEffect);
        mGvFilterEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing "全部" sends an empty effect and restores the button label "功效". Any
                // other item sends its name and shows that name on the button.
                mExtraEffect = mListEffect.get(position).getName();
                if (mExtraEffect.equals("全部")){
                    mExtraEffect = "";
                    mRbFilters.get(0).setText("功效");
                }else {
                    mRbFilters.get(0).setText(mListEffect.get(position).getName());
                }
                // Clearing every flag before setting the chosen one keeps exactly one effect
                // marked as selected.
                for (int i = 0;i<mListEffect.size();i++){
                    mListEffect.get(i).setSelect(false);
                }
                mListEffect.get(position).setSelect(true);
                mAdapterEffect.notifyDataSetChanged();
                showFilter(false, 0);
                // Raising the counter lets this search's single reply reach 2 and hide loading.
                // Example: the counter is 0, the user picks an effect and it becomes 1, the search
                // reply makes it 2, the indicator is hidden and the counter goes back to 0.
                netWorkCount++;
                refreshData(true);
            }
        });
        mAdapterPrice = new CosmeticFilterPriceAdapter(mContext);
        mAdapterPrice.setList(mListPrice);
        mLvFilterPrice.setAdapter(mAdapterPrice);
        mLvFilterPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A price range sets both bounds at once and labels button 2 with its text. There
                // is no "全部" case, so the bounds come straight from the chosen range.
                mRbFilters.get(2).setText(mListPrice.get(position).getText());
                mExtraPriceMin = mListPrice.get(position).getPrice_min();
                mExtraPriceMax = mListPrice.get(position).getPrice_max();
                for (int i = 0;i<mListPrice.size();i++){
                    mListPrice.get(i).setSelect(false);
                }
                mListPrice.get(position).setSelect(true);
                mAdapterPrice.notifyDataSetChanged();
                showFilter(false, 0);
                netWorkCount++;
                refreshData(true);
            }
        });
        mAdapterElement = new CosmeticFilterElementAdapter(mContext);
        mAdapterElement.setList(mListElement);
        mGvFilterElement.setAdapter(mAdapterElement);
        mGvFilterElement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This follows the effect pattern: "全部" clears the element filter and restores
                // "成分" on button 3.
                mExtraElement = mListElement.get(position).getName();
                if (mExtraElement.equals("全部")) {
                    mExtraElement = "";
                    mRbFilters.get(3).setText("成分");
                }else {
                    mRbFilters.get(3).setText(mListElement.get(position).getName());
                }
                for (int i = 0;i<mListElement.size();i++){
                    mListElement.get(i).setSelect(false);
                }
                mListElement.get(position).setSelect(true);
                mAdapterElement.notifyDataSetChanged();
                showFilter(false, 0);
                // Same counter step as the effect handler, so the one search reply hides loading.
                netWorkCount++;
                refreshData(true);
            }
        });
    }

    /**
     * 显示具体筛选面板
     *
     * @param isShow
     */
    private void showFilter(boolean isShow, int index) {
        // Hiding all four panels first means at most one is visible after this call.
        mLayoutFilterEffect.setVisibility(View.GONE);
        mLayoutFilterBrand.setVisibility(View.GONE);
        mLayoutFilterPrice.setVisibility(View.GONE);
        mLayoutFilterElement.setVisibility(View.GONE);

        if (isShow) {
            // Checking the radio button here keeps the tab state in step with the panel, even when
            // the panel is opened from code.
            mRbFilters.get(index).setChecked(true);
            switch (index) {
                case 0:
                    mLayoutFilterEffect.setAnimation(AnimUtil.showViewFromUp());
                    mLayoutFilterEffect.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mLayoutFilterBrand.setAnimation(AnimUtil.showViewFromUp());
                    mLayoutFilterBrand.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mLayoutFilterPrice.setAnimation(AnimUtil.showViewFromUp());
                    mLayoutFilterPrice.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mLayoutFilterElement.setAnimation(AnimUtil.showViewFromUp());
                    mLayoutFilterElement.setVisibility(View.VISIBLE);
                    break;
                // An index outside 0 to 3 shows only the overlay.
                default:
                    break;
            }
            mLayoutHintBlack.setVisibility(View.VISIBLE);
        } else {
            mLayoutHintBlack.setVisibility(View.GONE);
        }
    }

    /**
     * 返回键处理
     */
    @Override
    public void onBackPressed() {
        // Back closes an open panel first and only leaves the screen when none is open. isShown is
        // false if the overlay or any of its ancestors is hidden.
        if (mLayoutHintBlack.isShown()) {
            showFilter(false, 0);
        } else {
            super.onBackPressed();
        }
    }

    private SortAdapter mAdapterBrand;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * SourceDateList holds every brand row. The search box shows filtered subsets of it, and the
     * brand click handler clears the selection across all of it.
     */
    private List<SortModel> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * 初始化筛选品牌列表
     */
    private void initFilterBrand() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSideBar.setTextView(mTvShow);
        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapterBrand.getPositionForSection(s.charAt(0));
                // -1 means no row is found for that letter, so the list is left where it is.
                if (position != -1) {
                    mLvFilterBrand.setSelection(position);
                }

            }
        });
        // Brands are turned into SortModel rows that carry a sort letter. The "全部" row then gets
        // "0", so it falls into neither an A–Z group nor the "#" group.
        SourceDateList = filledData(mListBrand);
        for (int i = 0;i<SourceDateList.size();i++){
            if (SourceDateList.get(i).getName().equals("全部")){
                SourceDateList.get(i).setSortLetters("0");
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(SourceDateList, pinyinComparator);
        // A new adapter replaces any previous one each time filter info arrives.
        mAdapterBrand = new SortAdapter(this, SourceDateList);
        mLvFilterBrand.setAdapter(mAdapterBrand);
        mLvFilterBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                SortModel m = (SortModel) mAdapterBrand.getItem(position);
                // Positions refer to the adapter's current, possibly search-filtered rows, so the
                // row is read from the adapter rather than from SourceDateList. For "全部", the id
                // copied from a Brand built without setId is replaced by an empty string.
                mExtraBrand = m.getId();
                if (m.getName().equals("全部")){
                    mExtraBrand = "";
                    mRbFilters.get(1).setText("品牌");
                }else {
                    mRbFilters.get(1).setText(m.getName());
                }
                // Every brand row, including those the search box has hidden.
                for (int i = 0;i<SourceDateList.size();i++){
                    SourceDateList.get(i).setSelect(false);
                }
                ((SortModel) mAdapterBrand.getItem(position)).setSelect(true);
                mAdapterBrand.notifyDataSetChanged();
                showFilter(false, 0);
                // Same counter step as the other filters, so the single search reply hides
                // loading.
                netWorkCount++;
                refreshData(true);
            }
        });

        //根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                List<SortModel> filterDateList = new ArrayList<SortModel>();

                // An empty query shows the full SourceDateList again. Any other text keeps rows
                // whose name contains it or whose pinyin starts with it; for example, "BC" keeps a
                // row named "ABC" through indexOf.
                if (TextUtils.isEmpty(s.toString())) {
                    filterDateList = SourceDateList;
                } else {
                    filterDateList.clear();
                    for (SortModel sortModel : SourceDateList) {
                        String name = sortModel.getName();
                        if (name.indexOf(s.toString()) != -1 || characterParser.getSelling(name).startsWith(s.toString())) {
                            filterDateList.add(sortModel);
                        }
                    }
                }

                // 根据a-z进行排序
                Collections.sort(filterDateList, pinyinComparator);
                // The adapter gets the sorted subset, while SourceDateList itself keeps all rows
                // for the next query.
                mAdapterBrand.updateListView(filterDateList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData(List<Brand> date) {
        // Each Brand becomes a SortModel with the same title and id, plus a one-character section
        // letter taken from the first letter of the title's pinyin.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getTitle());
            sortModel.setId(date.get(i).getId());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getTitle());
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                // Only A–Z become section letters; for example, pinyin starting with "m" gives
                // "M", while anything else, such as a digit, is grouped under "#".
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }
}
