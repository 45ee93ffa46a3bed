/*
 * Shows one skin result. onCreate reads the skin id extra and asks the request manager for its
 * details. handleMessage takes a message whose what is 4000, and on success hands the response
 * data to bindSkinData. bindSkinData fills a header (avatar, age, summary, type, status) and then
 * six recommendation sections: an overall one and five scored ones, all laid out alike. Each
 * section shows a horizontal list for several cosmetics or a single card for exactly one, shows a
 * more link only when a url is given, and is hidden entirely when there are none. Item and link
 * clicks go to Router.openUrl with appName.
 */
package com.dorvano.cefubao.activity.skin;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.SkinV6ResponseData;
import com.dorvano.cefubao.bean.SkinV7ResponseResult;
import com.dorvano.cefubao.bean.entity.Cosmetics;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.HorizontalListView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * mContext, getRequestManager and the handleMessage hook used below come from BaseActivity.
 */
public class SkinDetailV3Activity extends BaseActivity {

    private final String TAG = SkinDetailV3Activity.class.getSimpleName();
    /**
     * A fixed label passed as the second argument of every Router.openUrl call in this class.
     */
    private final String appName = "测肤宝";
    /**
     * The key the Dart injector reads for mExtraSkinId. Whoever starts this screen must put a
     * String under it, or Dart.inject in onCreate throws IllegalStateException.
     */
    public static final String EXTRA_SKIN_ID = "skin_id";

    // Views
    @InjectView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @InjectView(R.id.tv_age)
    TextView mTvAge;
    @InjectView(R.id.tv_summary)
    TextView mTvSummary;
    @InjectView(R.id.iv_readmore)
    ImageView mIvReadMore;
    @InjectView(R.id.tv_type)
    TextView mTvType;
    @InjectView(R.id.tv_status)
    TextView mTvStatus;
    /**
     * Views of the overall recommendation section. Unlike the five sections below, it has no score
     * text.
     */
    @InjectView(R.id.layout_cosmetic_all)
    LinearLayout mLayoutCosmeticAll;
    @InjectView(R.id.lv_cosmetic_all)
    HorizontalListView mLvCosmeticAll;
    @InjectView(R.id.tv_more_all)
    TextView mTvMoreAll;
    @InjectView(R.id.layout_one_all)
    LinearLayout mLayoutOneAll;
    @InjectView(R.id.iv_icon_all)
    ImageView mIvIconAll;
    @InjectView(R.id.tv_name_all)
    TextView mTvNameAll;
    @InjectView(R.id.tv_price_all)
    TextView mTvPriceAll;
    @InjectView(R.id.tv_score_moisture)
    TextView mTvScoreMoisture;
    @InjectView(R.id.layout_cosmetic_moisture)
    LinearLayout mLayoutCosmeticMoisture;
    @InjectView(R.id.lv_cosmetic_moisture)
    HorizontalListView mLvCosmeticMoisture;
    @InjectView(R.id.tv_more_moisture)
    TextView mTvMoreMoisture;
    @InjectView(R.id.layout_one_moisture)
    LinearLayout mLayoutOneMoisture;
    @InjectView(R.id.iv_icon_moisture)
    ImageView mIvIconMoisture;
    @InjectView(R.id.tv_name_moisture)
    TextView mTvNameMoisture;
    @InjectView(R.id.tv_price_moisture)
    TextView mTvPriceMoisture;
    @InjectView(R.id.tv_score_skinlight)
    TextView mTvScoreSkinlight;
    @InjectView(R.id.layout_cosmetic_skinlight)
    LinearLayout mLayoutCosmeticSkinlight;
    @InjectView(R.id.lv_cosmetic_skinlight)
    HorizontalListView mLvCosmeticSkinlight;
    @InjectView(R.id.tv_more_skinlight)
    TextView mTvMoreSkinlight;
    @InjectView(R.id.layout_one_skinlight)
    LinearLayout mLayoutOneSkinlight;
    @InjectView(R.id.iv_icon_skinlight)
    ImageView mIvIconSkinlight;
    @InjectView(R.id.tv_name_skinlight)
    TextView mTvNameSkinlight;
    @InjectView(R.id.tv_price_skinlight)
    TextView mTvPriceSkinlight;
    @InjectView(R.id.tv_score_fineline)
    TextView mTvScoreFineline;
    @InjectView(R.id.layout_cosmetic_fineline)
    LinearLayout mLayoutCosmeticFineline;
    @InjectView(R.id.lv_cosmetic_fineline)
    HorizontalListView mLvCosmeticFineline;
    @InjectView(R.id.tv_more_fineline)
    TextView mTvMoreFineline;
    @InjectView(R.id.layout_one_fineline)
    LinearLayout mLayoutOneFineline;
    @InjectView(R.id.iv_icon_fineline)
    ImageView mIvIconFineline;
    @InjectView(R.id.tv_name_fineline)
    TextView mTvNameFineline;
    @InjectView(R.id.tv_price_fineline)
    TextView mTvPriceFineline;
    @InjectView(R.id.tv_score_pore)
    TextView mTvScorePore;
    @InjectView(R.id.layout_cosmetic_pore)
    LinearLayout mLayoutCosmeticPore;
    @InjectView(R.id.lv_cosmetic_pore)
    HorizontalListView mLvCosmeticPore;
    @InjectView(R.id.tv_more_pore)
    TextView mTvMorePore;
    @InjectView(R.id.layout_one_pore)
    LinearLayout mLayoutOnePore;
    @InjectView(R.id.iv_icon_pore)
    ImageView mIvIconPore;
    @InjectView(R.id.tv_name_pore)
    TextView mTvNamePore;
    @InjectView(R.id.tv_price_pore)
    TextView mTvPricePore;
    @InjectView(R.id.tv_score_spot)
    TextView mTvScoreSpot;
    @InjectView(R.id.layout_cosmetic_spot)
    LinearLayout mLayoutCosmeticSpot;
    @InjectView(R.id.lv_cosmetic_spot)
    HorizontalListView mLvCosmeticSpot;
    @InjectView(R.id.tv_more_spot)
    TextView mTvMoreSpot;
    @InjectView(R.id.layout_one_spot)
    LinearLayout mLayoutOneSpot;
    @InjectView(R.id.iv_icon_spot)
    ImageView mIvIconSpot;
    @InjectView(R.id.tv_name_spot)
    TextView mTvNameSpot;
    @InjectView(R.id.tv_price_spot)
    TextView mTvPriceSpot;

    // Extras

    @InjectExtra(EXTRA_SKIN_ID)
    String mExtraSkinId;

    /**
     * The order of steps matters here. Views must exist before they are bound, and the id must be
     * injected before it is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_detail_v3);
        // Runs after setContentView, so the ids the view injector looks up are present in the
        // inflated layout.
        ButterKnife.inject(this);
        // Fills mExtraSkinId. It throws IllegalStateException when the skin_id extra is missing,
        // so the request below is never sent without an id.
        Dart.inject(this);
        // Sends the detail request with the injected id. No view is filled here; bindSkinData is
        // reached only through handleMessage.
        getRequestManager().requestSkinDetail(mExtraSkinId);

    }

    /**
     * BaseActivity's handling runs first, and then only what 4000 is handled. Its obj is cast to
     * SkinV7ResponseResult, so a different obj type under that code throws ClassCastException.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4000:
                SkinV7ResponseResult response = (SkinV7ResponseResult) msg.obj;
                // A null response is dropped without any message to the user.
                if (response != null) {
                    // Binding needs both ret 0 and non-null data. A response with ret 0 but null
                    // data also ends in the toast branch, which shows whatever getMsg returns.
                    if (response.getRet() == 0 && response.getData() != null) {
                        bindSkinData(response.getData());
                    } else {
                        ToastUtil.show(mContext, response.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * Fills the screen from one response. data is final because the read-more listener reads it at
     * click time. Each section decides by list size. For example, 3 cosmetics go to a new adapter,
     * 1 cosmetic fills the single card, and a null or empty list hides that section's container.
     */
    private void bindSkinData(final SkinV6ResponseData data) {
        // A null data leaves every view as the layout defines it.
        if (data != null) {
            // Avatar
            if (!TextUtils.isEmpty(data.getImg())) {
                // The avatar loads only for a non-empty image url, with default_avatar shown while
                // loading. With no url, the view keeps whatever image the layout gives it.
                Picasso.with(mContext)
                        .load(data.getImg())
                        .placeholder(R.drawable.default_avatar).into(mIvAvatar);
            }
            mTvAge.setText(data.getAge());
            // The summary is parsed as HTML for the text view, while the read-more dialog below
            // receives the raw string.
            mTvSummary.setText(Html.fromHtml(data.getSummary()));
            mIvReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trailing show() is called on what SkinDetailV3Dialog.show returns, and
                    // it is given the unparsed summary.
                    SkinDetailV3Dialog.show(mContext, data.getSummary()).show();
                }
            });
            mTvType.setText(data.getType());
            // The status is a fixed literal, not a value read from data.
            mTvStatus.setText("很好");

            // Cosmetic all
            if (data.getRecommends() != null && data.getRecommends().getCosmetics() != null &&
                    data.getRecommends().getCosmetics().size() > 0) {

                // Reached only when the list is non-null with at least one entry. It is held final
                // so the click listeners below can index into it.
                final List<Cosmetics> cosmetics = data.getRecommends().getCosmetics();
                // Two or more items fill the horizontal list. This branch changes no visibility,
                // so the list and the single card show as the layout sets them.
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    // The adapter gets the list from a second getCosmetics() call. Clicks look
                    // items up in cosmetics by position, so both must hold the same items in the
                    // same order.
                    adapter.setData(data.getRecommends().getCosmetics());
                    mLvCosmeticAll.setAdapter(adapter);
                    mLvCosmeticAll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i opens that item's url with no empty check, whereas the
                            // single-card click below skips empty urls.
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    // With exactly one item, the list is hidden and the single card is shown in
                    // its place.
                    mLvCosmeticAll.setVisibility(View.GONE);
                    mLayoutOneAll.setVisibility(View.VISIBLE);
                    // An empty image url gets the fixed loading drawable. Otherwise Picasso loads
                    // the url, showing the shared placeholder both while loading and on error.
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconAll);
                    } else {
                        mIvIconAll.setImageResource(R.drawable.timeline_image_loading);
                    }
                    // The card click reads cosmetics.get(0) at click time and does nothing when
                    // that item has no url.
                    mIvIconAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNameAll.setText(cosmetics.get(0).getName());
                    // The price follows the ￥ sign; a price of 128 shows as ￥128.
                    mTvPriceAll.setText("￥" + cosmetics.get(0).getPrice());
                }

                // The more link is decided for any non-empty list, whether its items went to the
                // list or to the card.
                final String url = data.getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMoreAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    // With no url, the more link is hidden.
                    mTvMoreAll.setVisibility(View.GONE);
                }
            } else {
                // A null or empty recommendation list hides the overall section's container.
                mLayoutCosmeticAll.setVisibility(View.GONE);
            }

            // Cosmetic moisture
            mTvScoreMoisture.setText(data.getMoisture().getScore());
            // The moisture section repeats the overall flow on data.getMoisture().getRecommends().
            // Its score text is written before this check, so it is set whether or not
            // recommendations exist.
            if (data.getMoisture().getRecommends() != null && data.getMoisture().getRecommends().getCosmetics() != null &&
                    data.getMoisture().getRecommends().getCosmetics().size() > 0) {

                final List<Cosmetics> cosmetics = data.getMoisture().getRecommends().getCosmetics();
                // As above, two or more items go to a fresh adapter, and a click opens the item at
                // that position.
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    adapter.setData(data.getMoisture().getRecommends().getCosmetics());
                    mLvCosmeticMoisture.setAdapter(adapter);
                    mLvCosmeticMoisture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    mLvCosmeticMoisture.setVisibility(View.GONE);
                    mLayoutOneMoisture.setVisibility(View.VISIBLE);
                    // A single item with an empty image url shows the fixed loading drawable
                    // instead of a Picasso load.
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconMoisture);
                    } else {
                        mIvIconMoisture.setImageResource(R.drawable.timeline_image_loading);
                    }
                    mIvIconMoisture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNameMoisture.setText(cosmetics.get(0).getName());
                    mTvPriceMoisture.setText("￥" + cosmetics.get(0).getPrice());
                }

                // The moisture more link depends only on this section's own url, not on the
                // overall one.
                final String url = data.getMoisture().getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMoreMoisture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    mTvMoreMoisture.setVisibility(View.GONE);
                }
            } else {
                // Hides only the moisture container; each other section is decided on its own.
                mLayoutCosmeticMoisture.setVisibility(View.GONE);
            }

            // Cosmetic skin light
            mTvScoreSkinlight.setText(data.getColor().getScore());
            // The skin light views read data.getColor(), so colour data ends up under
            // skinlight-named views.
            if (data.getColor().getRecommends() != null && data.getColor().getRecommends().getCosmetics() != null &&
                    data.getColor().getRecommends().getCosmetics().size() > 0) {

                final List<Cosmetics> cosmetics = data.getColor().getRecommends().getCosmetics();
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    adapter.setData(data.getColor().getRecommends().getCosmetics());
                    mLvCosmeticSkinlight.setAdapter(adapter);
                    mLvCosmeticSkinlight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    // A single cosmetic swaps the list for the card, as in the other sections.
                    mLvCosmeticSkinlight.setVisibility(View.GONE);
                    mLayoutOneSkinlight.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconSkinlight);
                    } else {
                        mIvIconSkinlight.setImageResource(R.drawable.timeline_image_loading);
                    }
                    mIvIconSkinlight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNameSkinlight.setText(cosmetics.get(0).getName());
                    // A price of 59.9 renders as ￥59.9.
                    mTvPriceSkinlight.setText("￥" + cosmetics.get(0).getPrice());
                }

                final String url = data.getColor().getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMoreSkinlight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    mTvMoreSkinlight.setVisibility(View.GONE);
                }
            } else {
                // With no colour recommendations, the skin light container is hidden.
                mLayoutCosmeticSkinlight.setVisibility(View.GONE);
            }

            // Cosmetic fineline
            mTvScoreFineline.setText(data.getMicrogroove().getScore());
            // The fine-line views are fed from data.getMicrogroove(), with its score written just
            // before this check.
            if (data.getMicrogroove().getRecommends() != null && data.getMicrogroove().getRecommends().getCosmetics() != null &&
                    data.getMicrogroove().getRecommends().getCosmetics().size() > 0) {

                final List<Cosmetics> cosmetics = data.getMicrogroove().getRecommends().getCosmetics();
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    adapter.setData(data.getMicrogroove().getRecommends().getCosmetics());
                    mLvCosmeticFineline.setAdapter(adapter);
                    mLvCosmeticFineline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    mLvCosmeticFineline.setVisibility(View.GONE);
                    mLayoutOneFineline.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconFineline);
                    } else {
                        mIvIconFineline.setImageResource(R.drawable.timeline_image_loading);
                    }
                    mIvIconFineline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The card click is skipped when the only item's url is empty.
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNameFineline.setText(cosmetics.get(0).getName());
                    mTvPriceFineline.setText("￥" + cosmetics.get(0).getPrice());
                }

                final String url = data.getMicrogroove().getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMoreFineline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    // A blank fine-line url hides its more link and leaves the rest of the section
                    // shown.
                    mTvMoreFineline.setVisibility(View.GONE);
                }
            } else {
                mLayoutCosmeticFineline.setVisibility(View.GONE);
            }

            // Cosmetic pore
            mTvScorePore.setText(data.getHoles().getScore());
            // The pore views are fed from data.getHoles().
            if (data.getHoles().getRecommends() != null && data.getHoles().getRecommends().getCosmetics() != null &&
                    data.getHoles().getRecommends().getCosmetics().size() > 0) {

                final List<Cosmetics> cosmetics = data.getHoles().getRecommends().getCosmetics();
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    adapter.setData(data.getHoles().getRecommends().getCosmetics());
                    mLvCosmeticPore.setAdapter(adapter);
                    mLvCosmeticPore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The tapped position indexes the local list, which must match the
                            // adapter's order.
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    mLvCosmeticPore.setVisibility(View.GONE);
                    mLayoutOnePore.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconPore);
                    } else {
                        mIvIconPore.setImageResource(R.drawable.timeline_image_loading);
                    }
                    mIvIconPore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNamePore.setText(cosmetics.get(0).getName());
                    mTvPricePore.setText("￥" + cosmetics.get(0).getPrice());
                }

                final String url = data.getHoles().getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMorePore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    // A blank url hides the pore more link.
                    mTvMorePore.setVisibility(View.GONE);
                }
            } else {
                mLayoutCosmeticPore.setVisibility(View.GONE);
            }

            // Cosmetic spot
            mTvScoreSpot.setText(data.getStain().getScore());
            // Spot is the last section and is fed from data.getStain(); nothing in bindSkinData
            // runs after it.
            if (data.getStain().getRecommends() != null && data.getStain().getRecommends().getCosmetics() != null &&
                    data.getStain().getRecommends().getCosmetics().size() > 0) {

                final List<Cosmetics> cosmetics = data.getStain().getRecommends().getCosmetics();
                if (cosmetics.size() > 1) {
                    SkinDetailV3Adapter adapter = new SkinDetailV3Adapter(mContext);
                    adapter.setData(data.getStain().getRecommends().getCosmetics());
                    mLvCosmeticSpot.setAdapter(adapter);
                    mLvCosmeticSpot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Router.openUrl(mContext, appName, cosmetics.get(i).getUrl());
                        }
                    });
                } else if (cosmetics.size() == 1) {
                    mLvCosmeticSpot.setVisibility(View.GONE);
                    mLayoutOneSpot.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(cosmetics.get(0).getImg())) {
                        Picasso.with(mContext)
                                .load(cosmetics.get(0).getImg())
                                .placeholder(PicassoUtil.getPlaceholder())
                                .error(PicassoUtil.getPlaceholder())
                                .into(mIvIconSpot);
                    } else {
                        // The fixed loading drawable stands in when the only spot cosmetic has no
                        // image url.
                        mIvIconSpot.setImageResource(R.drawable.timeline_image_loading);
                    }
                    mIvIconSpot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!TextUtils.isEmpty(cosmetics.get(0).getUrl())) {
                                Router.openUrl(mContext, appName, cosmetics.get(0).getUrl());
                            }
                        }
                    });
                    mTvNameSpot.setText(cosmetics.get(0).getName());
                    // Shows the ￥-prefixed price of the only spot cosmetic.
                    mTvPriceSpot.setText("￥" + cosmetics.get(0).getPrice());
                }

                final String url = data.getStain().getRecommends().getUrl();
                if (!TextUtils.isEmpty(url)) {
                    mTvMoreSpot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Router.openUrl(mContext, appName, url);
                        }
                    });
                } else {
                    mTvMoreSpot.setVisibility(View.GONE);
                }
            } else {
                // With no stain recommendations, the spot container is hidden; this is the last
                // view change bindSkinData makes.
                mLayoutCosmeticSpot.setVisibility(View.GONE);
            }

        }
    }

}
