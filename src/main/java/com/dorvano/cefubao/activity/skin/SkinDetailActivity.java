/*
 * Shows a skin test result picked by the skin_id extra: onCreate binds views and the extra, then
 * refreshData shows a loader and asks the request adapter for the data. The reply arrives in
 * callback as message code 86; with ret 0 it is converted into data, and initView fills a cover
 * flow with the totals of the first five score parts. Selecting a cover-flow item stores its
 * position in currentPart and simulates a tap on the first item label, so onClicks redraws score,
 * images and texts for that part and item. The recommend button opens the cosmetic recommend list.
 */
package com.dorvano.cefubao.activity.skin;

import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.SkinDetailResult;
import com.dorvano.cefubao.bean.entity.SkinSubmitData;
import com.dorvano.cefubao.bean.entity.SkinSubmitScore;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.PicassoUtil;
import com.dorvano.cefubao.util.Router;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

import java.util.ArrayList;
import java.util.List;

public class SkinDetailActivity extends BaseActivity {

    public static final String EXTRA_SKIN_ID = "skin_id";

    @InjectExtra(EXTRA_SKIN_ID)
    String mExtraSkinId;
    @InjectView(R.id.fancyCoverFlow)
    FancyCoverFlow fancyCoverFlow;
    @InjectView(R.id.tv_item)
    TextView mTvItem;
    @InjectView(R.id.tv_score)
    TextView mTvScore;
    @InjectView(R.id.iv_image_1)
    ImageView mIvImage1;
    @InjectView(R.id.iv_image_2)
    ImageView mIvImage2;
    @InjectView(R.id.tv_success_num)
    TextView mTvSuccessNum;
    @InjectView(R.id.tv_success_up)
    TextView mTvSuccessUp;
    @InjectView(R.id.layout_recommend)
    LinearLayout mLayoutRecommend;
    @InjectView(R.id.btn_recommend)
    Button mBtnRecommend;
    @InjectView(R.id.tv_summary)
    TextView mTvSummary;
    @InjectView(R.id.tv_explain)
    TextView mTvExplain;
    @InjectViews({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6})
    List<TextView> mTvItems;

    /**
     * Null until a successful reply arrives; label taps are ignored while it is null.
     */
    private SkinSubmitData data;
    private FancyCoverFlowSampleAdapter mAdapter;
    /**
     * Total-score strings for the cover flow, one per score part, in part order 0 to 4.
     */
    private List<String> mList = new ArrayList<String>();
    /**
     * Index into data.getScores() of the part chosen in the cover flow; 0 until a selection
     * happens.
     */
    private int currentPart = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_detail);
        // setContentView must come before ButterKnife.inject so the ids resolve, and Dart.inject
        // must come before refreshData, which sends mExtraSkinId.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle(R.string.title_activity_skin_detail);
        showActionBar(false);
        refreshData();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            case 86:
                showLoading(false);
                SkinDetailResult result = (SkinDetailResult) msg.obj;
                // On a null result or a non-zero ret the loader is hidden but data and the views
                // stay unchanged.
                if (result != null && result.getRet() == 0) {
                    data = ConvertUtil.getDataForClient(result.getData().getSkinInfo());
                    initView();
                }
                break;
        }
    }

    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5, R.id.tv_item_6, R.id.btn_recommend})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_item_1:
            case R.id.tv_item_2:
            case R.id.tv_item_3:
            case R.id.tv_item_4:
            case R.id.tv_item_5:
            case R.id.tv_item_6:
                if (data == null) {
                    break;
                }
                // indexOf relies on mTvItems keeping label order, so tv_item_3 gives 2; that index
                // picks the label text, score, summary, explanation and second image.
                int currentItem = mTvItems.indexOf(view);
                // Every label is reset to transparent gray before the chosen one is highlighted,
                // so only one looks selected.
                for (int i = 0; i < mTvItems.size(); i++) {
                    mTvItems.get(i).setBackgroundColor(getResources().getColor(R.color.com_transparent));
                    mTvItems.get(i).setTextColor(getResources().getColor(R.color.com_gray));
                }
                mTvItems.get(currentItem).setBackgroundColor(getResources().getColor(R.color.com_theme));
                mTvItems.get(currentItem).setTextColor(getResources().getColor(R.color.com_white));

                switch (currentItem) {
                    case 0:
                        mTvItem.setText("美白");
                        break;
                    case 1:
                        mTvItem.setText("水分");
                        break;
                    case 2:
                        mTvItem.setText("均与度");
                        break;
                    case 3:
                        mTvItem.setText("毛孔");
                        break;
                    case 4:
                        mTvItem.setText("细纹");
                        break;
                    case 5:
                        mTvItem.setText("色斑");
                        break;
                }
                // Scores are stored as strings and parsed here, so a non-numeric value throws
                // NumberFormatException; for "8.5" mTvScore shows 8.5分 and mTvSuccessNum shows 85.
                Float score = Float.valueOf(data.getScores().get(currentPart).getResultScore().get(currentItem));
                mTvScore.setText(score + "分");
                mTvSuccessNum.setText("" + (int) (score * 10));
                mTvSuccessUp.setText("3分");

                // The recommend row appears only for a score strictly above 9, so 9.0 hides it and
                // 9.5 shows it.
                if (Float.valueOf(data.getScores().get(currentPart).getResultScore().get(currentItem)) > 9) {
                    mLayoutRecommend.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRecommend.setVisibility(View.GONE);
                }

                // Image 0 appears for every item while the second image is taken at currentItem +
                // 1, so item 0 uses image 1 and item 5 uses image 6; the list needs at least seven
                // entries.
                PicassoUtil.display(mContext, data.getScores().get(currentPart).getImages().get(0), mIvImage1);
                PicassoUtil.display(mContext, data.getScores().get(currentPart).getImages().get(currentItem + 1), mIvImage2);
                mTvSummary.setText(data.getScores().get(currentPart).getSummary().get(currentItem));
                mTvExplain.setText(data.getScores().get(currentPart).getExplain().get(currentItem));
                break;

            case R.id.btn_recommend:
                Router.openCosmeticRecommendList(mContext);
                break;
        }
    }


    /**
     * callback hides this loader when message code 86 arrives.
     */
    private void refreshData() {
        showLoading(true);
        getRequestAdapter().getSkinData(mExtraSkinId);
    }

    /**
     * Requires at least five score parts in data; the cover flow gets one total per part in part
     * order.
     */
    private void initView() {
        mList.add(data.getScores().get(0).getTotal());
        mList.add(data.getScores().get(1).getTotal());
        mList.add(data.getScores().get(2).getTotal());
        mList.add(data.getScores().get(3).getTotal());
        mList.add(data.getScores().get(4).getTotal());

        mAdapter = new FancyCoverFlowSampleAdapter(mContext, mList);
        fancyCoverFlow.setAdapter(mAdapter);
        fancyCoverFlow.setUnselectedAlpha(1.0f);
        fancyCoverFlow.setUnselectedSaturation(0.0f);
        fancyCoverFlow.setUnselectedScale(0.5f);
        fancyCoverFlow.setSpacing(20);
        fancyCoverFlow.setMaxRotation(2);
        fancyCoverFlow.setScaleDownGravity(0.2f);
        fancyCoverFlow.setActionDistance(Integer.MAX_VALUE);
        fancyCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter position equals the score-part index because mList was filled in
                // part order.
                currentPart = position;
                // Re-running onClicks with the first label resets the display to item 0 of the
                // newly selected part.
                onClicks(findViewById(R.id.tv_item_1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public String getImagePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
