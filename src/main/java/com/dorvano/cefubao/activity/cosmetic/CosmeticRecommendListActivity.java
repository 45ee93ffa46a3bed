/*
 * Shows a pageable, pull-to-refresh list of cosmetics searched with criteria passed in as extras.
 * Four drop-down panels (effect, brand, price, element) overwrite those criteria and re-run the
 * search from the first page. onCreate injects views and extras, sets up the adapters, then sends
 * two requests: one for the filter options and one for the first result page. Responses come back
 * through callback, keyed by msg.what. netWorkCount and mIsNetworkCallback together decide when
 * the loading indicator appears and disappears. Tapping a row either returns that cosmetic to the
 * caller or opens its detail page, and the send button submits the checked cosmetics as a
 * recommendation.
 */
package com.dorvano.cefubao.activity.cosmetic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.CosmeticRecommentAdapter;
import com.dorvano.cefubao.bean.BaseResult;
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
 * 推荐化妆品的时候列表
 */

public class CosmeticRecommendListActivity extends BaseActivity {

    /**
     * When true, tapping a row hands that cosmetic back to the caller through the session and
     * finishes the activity, instead of opening its detail page.
     */
    @InjectExtra("mode")
    boolean mExtraIsForSelect;
    @InjectExtra("extra_show")
    String mExtraShow;
    /**
     * Sent unchanged with every search request, first page or later page.
     */
    @InjectExtra("extra_kay")
    String mExtraKey;
    @InjectExtra("extra_category")
    String mExtraCategory;
    /**
     * This field and the brand, price and element fields below start from the extras. A pick in
     * the matching panel overwrites them, and picking a 全部 entry sets them to an empty string.
     */
    @InjectExtra("extra_effect")
    String mExtraEffect;
    @InjectExtra("extra_brand")
    String mExtraBrand;
    @InjectExtra("extra_price_min")
    String mExtraPriceMin;
    @InjectExtra("extra_price_max")
    String mExtraPriceMax;
    @InjectExtra("extra_element")
    String mExtraElement;

    public static final String EXTRA_MODE_IS_FOR_SELECT = "mode";
    public static final String EXTRA_SHOW = "extra_show";
    public static final String EXTRA_KEY = "extra_kay";
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_EFFECT = "extra_effect";
    public static final String EXTRA_BRAND = "extra_brand";
    public static final String EXTRA_PRICE_MAX = "extra_price_max";
    public static final String EXTRA_PRICE_MIN = "extra_price_min";
    public static final String EXTRA_ELEMENT = "extra_element";


    @InjectView(R.id.iv_cosmetic_left)
    ImageView mIv_cosmetic_left;
    @InjectView(R.id.btn_recommendcosmetic)
    Button mBtn_send;
    @InjectView(R.id.lv_cosmetic)
    PullToRefreshListView mLvCosmetic;
    /**
     * Shared by reference with mAdapter. Result pages are appended here, and the list is cleared
     * first when a refresh replaces the content.
     */
    private List<Cosmetic> mList = new ArrayList<Cosmetic>();
    private CosmeticRecommentAdapter mAdapter;

    /**
     * Dim overlay that is visible exactly while a filter panel is open. onBackPressed checks it to
     * decide whether Back should close the panel or leave the screen.
     */
    @InjectView(R.id.layout_hint_black)
    LinearLayout mLayoutHintBlack;

    @InjectView(R.id.layout_filter_effect)
    LinearLayout mLayoutFilterEffect;
    @InjectView(R.id.gv_filter_effect)
    GridView mGvFilterEffect;
    private CosmeticFilterEffectAdapter mAdapterEffect;
    /**
     * Filled from the filter-info response. Rows are marked selected one at a time so the grid can
     * highlight the active effect; the element and price lists below work the same way.
     */
    private List<Effect> mListEffect = new ArrayList<Effect>();


    @InjectView(R.id.layout_filter_brand)
    LinearLayout mLayoutFilterBrand;
    @InjectView(R.id.clear_edittext)
    ClearEditText mClearEditText;     //过滤文本输入框
    @InjectView(R.id.sidrbar)
    SideBar mSideBar;                   //a-z排序
    @InjectView(R.id.lv_filter_brand)
    ListView mLvFilterBrand;
    @InjectView(R.id.tv_show)
    TextView mTvShow;
    private SortAdapter mAdapterBrand;
    /**
     * Starts with a 全部 entry that has no id, followed by the brands from the filter-info response.
     */
    private List<Brand> mListBrand = new ArrayList<Brand>();

    private CharacterParser characterParser;

    /**
     * Full, sorted set of brand rows. The search box filters from this list, and selection flags
     * are cleared across it whenever a brand is picked.
     */
    private List<SortModel> SourceDateList;                    //过滤所需要的一个list

    private PinyinComparator pinyinComparator;
    View mEmptyView;
    /**
     * Message view inside the list's empty view. callback shows it when there are no cosmetics and
     * hides it otherwise.
     */
    TextView mTvMsg;

    @InjectView(R.id.layout_filter_price)
    LinearLayout mLayoutFilterPrice;
    @InjectView(R.id.lv_filter_price)
    ListView mLvFilterPrice;
    private CosmeticFilterPriceAdapter mAdapterPrice;
    private List<PriceRange> mListPrice = new ArrayList<>();

    @InjectView(R.id.layout_filter_element)
    LinearLayout mLayoutFilterElement;
    @InjectView(R.id.gv_filter_element)
    GridView mGvFilterElement;
    private CosmeticFilterElementAdapter mAdapterElement;
    private List<Element> mListElement = new ArrayList<>();

    /**
     * The id order fixes the indices: 0 effect, 1 brand, 2 price, 3 element. showFilter and the
     * panel click handlers depend on these values.
     */
    @InjectViews({R.id.rb_filter_effect,
            R.id.rb_filter_brand,
            R.id.rb_filter_price,
            R.id.rb_filter_element})
    List<RadioButton> mRbFilters;

    /**
     * Hides the loading indicator at the second response. Example: after onCreate, the search and
     * filter-info replies each add 1, so the count reaches 2, loading hides and the count resets
     * to 0. A panel pick adds 1 itself before its single search, so that one reply also reaches 2.
     */
    private int netWorkCount = 0;//计数已返回的请求，满两次才隐藏加载框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.inject so the ids can be found.
        // Dart.inject must run before refreshData, because the search reads the injected extras.
        setContentView(R.layout.activity_recommendcosmetic_list);
        ButterKnife.inject(this);
        Dart.inject(this);
        showActionBar(false);
        // The adapters and mTvMsg must exist before the requests go out, because callback writes
        // to them when the responses arrive.
        initLvFilters();
        initLvCosmetic();
        refreshFilter(true);
        refreshData(true);


    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 2:
                netWorkCount++;
                // Once both outstanding replies have arrived, loading is hidden and
                // mIsNetworkCallback is set. Setting that flag stops the delayed task in
                // refreshData or refreshFilter from showing the indicator afterwards.
                if (netWorkCount >= 2) {
                    showLoading(false);
                    mIsNetworkCallback = true;
                    netWorkCount = 0;
                }
                CosmeticSearchResult cosmeticSearchResult = (CosmeticSearchResult) msg.obj;
                if (cosmeticSearchResult != null) {
                    if (cosmeticSearchResult.getRet() == 0) {
                        if (cosmeticSearchResult.getData().getCosmetics().size() != 0) {
                            mTvMsg.setVisibility(View.GONE);
                        } else {
                            mTvMsg.setVisibility(View.VISIBLE);
                        }
                        // When the server reports another page, pull-up loading stays enabled
                        // (BOTH). Otherwise only pull-down refresh is allowed.
                        if (cosmeticSearchResult.getData().isNext()) {
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mLvCosmetic.onRefreshComplete();
                            mLvCosmetic.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }

                        // When a refresh is flagged, the fetched page replaces the list instead of
                        // being appended to it.
                        if (PageUtil.isPullRefresh) {
                            mList.clear();
                            mAdapter.getIsSelected().clear(); // the checks were of the rows replaced
                        }
                        mList.addAll(cosmeticSearchResult.getData().getCosmetics());
                        mAdapter.setList(mList);
                    } else {
                        ToastUtil.show(mContext, cosmeticSearchResult.getMsg());
                    }
                }
                // Runs even when the reply is null or reports an error, so the pull-to-refresh
                // spinner always stops.
                mLvCosmetic.onRefreshComplete();
                break;
            case 5:
                netWorkCount++;
                if (netWorkCount >= 2) {
                    showLoading(false);
                    mIsNetworkCallback = true;
                    netWorkCount = 0;
                }
                CosmeticFilterInfoResult cosmeticFilterInfoResult = (CosmeticFilterInfoResult) msg.obj;
                if (cosmeticFilterInfoResult != null) {
                    if (cosmeticFilterInfoResult.getRet() == 0) {
                        // The empty message is based on the cosmetics already loaded, not on this
                        // reply, because the filter-info reply carries no cosmetics.
                        if (mList.size() != 0) {
                            mTvMsg.setVisibility(View.GONE);
                        } else {
                            mTvMsg.setVisibility(View.VISIBLE);
                        }
                        mListEffect.clear();
                        mListEffect.addAll(ConvertUtil.getEffectList(cosmeticFilterInfoResult.getData().getEffects()));
                        mAdapterEffect.notifyDataSetChanged();

                        mListBrand.clear();
                        // Puts a synthetic 全部 ("all") brand, with no id, ahead of the server
                        // brands. The brand click handler treats it as clearing the brand filter.
                        Brand brand = new Brand();
                        brand.setTitle("全部");
                        mListBrand.add(brand);
                        mListBrand.addAll(cosmeticFilterInfoResult.getData().getBrands());
                        // The sort list and brand adapter are rebuilt from mListBrand every time
                        // filter info arrives.
                        initFilterBrand();

                        mListPrice.clear();
                        mListPrice.addAll(cosmeticFilterInfoResult.getData().getPriceRange());
                        mAdapterPrice.notifyDataSetChanged();

                        mListElement.clear();
                        mListElement.addAll(ConvertUtil.getElementList(cosmeticFilterInfoResult.getData().getElements()));
                        mAdapterElement.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, cosmeticFilterInfoResult.getMsg());
                    }
                }

                break;
            case 1999:
                BaseResult baseResult = (BaseResult) msg.obj;
                // A successful recommendation shows a toast and closes the screen. A null reply
                // shows the failure toast.
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "推荐成功", Toast.LENGTH_LONG);
                        finish();
                    }
                } else {
                    ToastUtil.show(mContext, "推荐失败", Toast.LENGTH_LONG);
                }
                break;
        }
    }

    @OnClick({R.id.rb_filter_effect,
            R.id.rb_filter_brand,
            R.id.rb_filter_price,
            R.id.rb_filter_element,
            R.id.btn_recommendcosmetic,
            R.id.iv_cosmetic_left})
    void onRbFilters(View view) {
        if (view instanceof RadioButton) {
            showFilter(true, mRbFilters.indexOf(view));
        } else {
            if (view.getId() == R.id.btn_recommendcosmetic) {
                // At least one cosmetic must be checked, otherwise the request is not sent and a
                // prompt is shown.
                if (mAdapter.getCheckData().size() > 0) {
                    getRequestAdapter().getRecommentCosmetic(App.get().getUserId_2(), getCosmeticIds());
                } else {
                    ToastUtil.show(mContext, "请选择一个化妆品", Toast.LENGTH_LONG);
                }
            } else {
                finish();
                System.gc();
            }
        }
    }

    /**
     * Joins the ids of the checked cosmetics, each followed by a comma. For example, ids 3 and 7
     * give "3,7,", and no checks give an empty string.
     */
    public String getCosmeticIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mAdapter.getCheckData().size(); i++) {
            sb.append(mAdapter.getCheckData().get(i).getId() + ",");
        }
        return sb.toString();
    }

    @OnClick({R.id.layout_hint_black})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.layout_hint_black:
                showFilter(false, 0);
                break;
        }
    }

    /**
     * Clears mIsNetworkCallback and schedules a check 500 ms later. If both replies have not
     * arrived by then, the loading indicator is shown, so fast replies never flash it.
     */
    private void refreshFilter(final boolean isShowLoading) {
        mIsNetworkCallback = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mIsNetworkCallback) {
                    showLoading(isShowLoading);
                }
            }
        }, 500);
        // The reply comes back to callback with what == 5.
        getRequestAdapter().cosmeticFilterInfo();
    }

    /**
     * Sends the first page, starting from PageUtil.pageReset, with the current filter fields. It
     * uses the same delayed-loading check as refreshFilter, and the reply comes back to callback
     * with what == 2.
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
        }, 500);
        getRequestAdapter().cosmeticSearch(String.valueOf(PageUtil.pageReset()), String.valueOf(PageUtil.COUNT),
                mExtraKey,
                mExtraCategory,
                mExtraEffect,
                mExtraBrand,
                mExtraPriceMin,
                mExtraPriceMax,
                mExtraElement);
    }


    /**
     * Requests the next page through PageUtil.pageAdd using the same filters, with no loading
     * indicator. callback appends the reply unless a refresh is flagged.
     */
    private void getMoreData() {
        getRequestAdapter().cosmeticSearch(String.valueOf(PageUtil.pageAdd()), String.valueOf(PageUtil.COUNT),
                mExtraKey,
                mExtraCategory,
                mExtraEffect,
                mExtraBrand,
                mExtraPriceMin,
                mExtraPriceMax,
                mExtraElement);
    }

    private void initLvCosmetic() {
        //设置上拉加载上下拉刷新
        mLvCosmetic.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty view is inflated without a parent and handed to the list, which shows it when
        // the adapter has no rows.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_data_empty, null);
        mTvMsg = (TextView) mEmptyView.findViewById(R.id.textview);
        mLvCosmetic.setEmptyView(mEmptyView);
        mLvCosmetic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from the first page without showing the loading indicator.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });

        mAdapter = new CosmeticRecommentAdapter(mContext);
        mAdapter.setList(mList);
        mLvCosmetic.setAdapter(mAdapter);


        mLvCosmetic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减一
                int i = position - 1;
                // In select mode, the result code is set before finish. The chosen item goes into
                // the session under "cosmetic", where the caller can read it.
                if (mExtraIsForSelect) {

                    setResult(RESULT_OK);
                    SessionUtil.getSession().put("cosmetic", mAdapter.getItem(i));
                    finish();
                } else {
                    Router.openCosmeticDetail(mContext, String.valueOf(mAdapter.getItem(i).getId()));
                }

            }
        });
        // Hooks called by the adapter as checkboxes change. setToast shows the limit message for
        // choosing too many, and setRemove takes a cosmetic out of the adapter's checked list.
        mAdapter.setOnCheckBox(new CosmeticRecommentAdapter.CheckBoxInterface() {
            @Override
            public void setCheckboxSize(List<Cosmetic> CheckData) {


            }

            @Override
            public void setToast() {
                ToastUtil.show(mContext, "最多选择五个", Toast.LENGTH_LONG);


            }

            @Override
            public void setRemove(Cosmetic cosmetic) {
                mAdapter.getCheckData().remove(cosmetic);

            }
        });


    }


    /**
     * Sets up the effect, price and element panels over lists that start empty. The brand panel is
     * built later in initFilterBrand, once filter data has arrived.
     */
    private void initLvFilters() {
        mAdapterEffect = new CosmeticFilterEffectAdapter(mContext);
        mAdapterEffect.setList(mListEffect);
        mGvFilterEffect.setAdapter(mAdapterEffect);
        mGvFilterEffect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mExtraEffect = mListEffect.get(position).getName();
                // Choosing 全部 clears this filter (empty string) and restores the button's default
                // label 功效. Any other pick puts the chosen name on the button.
                if (mExtraEffect.equals("全部")) {
                    mExtraEffect = "";
                    mRbFilters.get(0).setText("功效");
                } else {
                    mRbFilters.get(0).setText(mListEffect.get(position).getName());

                }
                // Single choice: every row is unselected before the tapped row is marked.
                for (int i = 0; i < mListEffect.size(); i++) {
                    mListEffect.get(i).setSelect(false);
                }
                mListEffect.get(position).setSelect(true);
                mAdapterEffect.notifyDataSetChanged();
                showFilter(false, 0);
                // Adds one ahead of the single search so its reply alone brings netWorkCount to 2
                // and hides the loading indicator.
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
                // Price rows have no 全部 special case. The label, minimum and maximum are copied as
                // given by the row.
                mRbFilters.get(2).setText(mListPrice.get(position).getText());
                mExtraPriceMin = mListPrice.get(position).getPrice_min();
                mExtraPriceMax = mListPrice.get(position).getPrice_max();
                for (int i = 0; i < mListPrice.size(); i++) {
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
                mExtraElement = mListElement.get(position).getName();
                if (mExtraElement.equals("全部")) {
                    mExtraElement = "";
                    mRbFilters.get(3).setText("成分");
                } else {
                    mRbFilters.get(3).setText(mListElement.get(position).getName());
                }
                for (int i = 0; i < mListElement.size(); i++) {
                    mListElement.get(i).setSelect(false);
                }
                mListElement.get(position).setSelect(true);
                mAdapterElement.notifyDataSetChanged();
                showFilter(false, 0);
                netWorkCount++;
                refreshData(true);
            }
        });
    }


    /**
     * Hides all four panels first, so at most one is ever visible. When isShow is true, filterType
     * must be 0 to 3, because mRbFilters.get throws for any other index before the switch runs.
     * When isShow is false, filterType is ignored and only the overlay is hidden.
     */
    private void showFilter(boolean isShow, int filterType) {
        mLayoutFilterEffect.setVisibility(View.GONE);
        mLayoutFilterBrand.setVisibility(View.GONE);
        mLayoutFilterPrice.setVisibility(View.GONE);
        mLayoutFilterElement.setVisibility(View.GONE);
        if (isShow) {
            mRbFilters.get(filterType).setChecked(true);
            switch (filterType) {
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
            }
            mLayoutHintBlack.setVisibility(View.VISIBLE);
        } else {
            mLayoutHintBlack.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes an open panel first. Only when no panel is open does it leave the screen.
        if (mLayoutHintBlack.isShown()) {
            showFilter(false, 0);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Builds the brand panel from mListBrand: it converts the brands to sort rows, sorts them, and
     * attaches the adapter, the side-bar letter jump and the search-box filter. It is called each
     * time filter info arrives.
     */
    private void initFilterBrand() {
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        mSideBar.setTextView(mTvShow);

        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapterBrand.getPositionForSection(s.charAt(0));
                // -1 means no brand starts with that letter, so the list position is left
                // unchanged.
                if (position != -1) {
                    mLvFilterBrand.setSelection(position);
                }

            }
        });


        SourceDateList = filledData(mListBrand);
        for(int i=0;i<SourceDateList.size();i++){
            // The 全部 row gets the sort letter "0" instead of the A–Z letter or "#" that filledData
            // assigned. The comparator sorts on these letters.
            if(SourceDateList.get(i).getName().equals("全部")){
                SourceDateList.get(i).setSortLetters("0");
            }
        }
        Collections.sort(SourceDateList, pinyinComparator);
        mAdapterBrand = new SortAdapter(this, SourceDateList);
        mLvFilterBrand.setAdapter(mAdapterBrand);

        mLvFilterBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //这里要利用adapter.getItem(position)来获取当前position所对应的对象
                SortModel sortModel = (SortModel) mAdapterBrand.getItem(position);

                // For the 全部 row the id is replaced with an empty string, which clears the brand
                // filter.
                mExtraBrand = sortModel.getId();
                if (sortModel.getName().equals("全部")) {
                    mExtraBrand = "";
                    mRbFilters.get(1).setText("品牌");
                } else {
                    mRbFilters.get(1).setText(sortModel.getName());
                }
                // Clearing flags across the full list also covers rows shown by a search, because
                // the filtered list holds the same SortModel objects.
                for (int i = 0; i < SourceDateList.size(); i++) {
                    SourceDateList.get(i).setSelect(false);
                }
                ((SortModel) mAdapterBrand.getItem(position)).setSelect(true);
                mAdapterBrand.notifyDataSetChanged();
                showFilter(false, 0);
                netWorkCount++;
                refreshData(true);
            }
        });

        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                List<SortModel> filterDateList = new ArrayList<SortModel>();

                // An empty query shows the full list again. The sort below then runs in place on
                // SourceDateList itself.
                if (TextUtils.isEmpty(s.toString())) {
                    filterDateList = SourceDateList;
                } else {
                    filterDateList.clear();
                    for (SortModel sortModel : SourceDateList) {
                        String name = sortModel.getName();
                        // A brand matches when the query appears anywhere in its name, or when its
                        // pinyin spelling starts with the query.
                        if (name.indexOf(s.toString()) != -1 || characterParser.getSelling(name).startsWith(s.toString())) {
                            filterDateList.add(sortModel);
                        }
                    }
                }

                //根据a-z进行排序
                Collections.sort(filterDateList, pinyinComparator);
                mAdapterBrand.updateListView(filterDateList);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(List<Brand> date) {
        // Turns each brand into a sort row carrying its title and id. The row's sort letter is the
        // uppercased first character of the title's pinyin, or "#" when that character is not A–Z;
        // for example, pinyin "meibao" gives "M". A title whose pinyin is empty makes substring
        // throw StringIndexOutOfBoundsException.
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
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


}
