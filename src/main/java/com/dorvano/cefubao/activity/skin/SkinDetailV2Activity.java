/*
 * Shows one skin-test result in two stages: a summary with the skin-age score, and a detail panel
 * for one of six scored aspects chosen by tapping a part image. onCreate binds the views and
 * requests the result for mExtraSkinId. handleMessage stores a successful reply in skinData and
 * renders it through showPart. Every click goes to the one OnClicks listener, which switches on
 * view id. Part taps wobble the part, move currentStep from stepOne to stepTwo with a
 * summary-out/item-in animation, and call showPart with an index from 0 to 5. Tabs swap among four
 * detail panels, and back returns to the summary or finishes the activity; showPart does nothing
 * until skinData is set, and it reads the shared currentStep to choose the header text.
 */
package com.dorvano.cefubao.activity.skin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.SkinV6ResponseData;
import com.dorvano.cefubao.bean.SkinV6ResponseResult;
import com.dorvano.cefubao.bean.entity.SkinV6ResponseItem;
import com.dorvano.cefubao.util.AnimUtil;
import com.dorvano.cefubao.util.AssetUtil;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.ConvertUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 测肤-详情-V2
 */
public class SkinDetailV2Activity extends BaseActivity {

    private final String tag = SkinDetailV2Activity.class.getSimpleName();

    /**
     * Key of the required string extra; the generated injector looks up this same literal and
     * throws IllegalStateException when the intent lacks it.
     */
    public static final String EXTRA_SKIN_ID = "skin_id";

    /**
     * Filled by Dart.inject in onCreate before the API request that sends it; it is
     * package-private so the injector class in this package can assign it directly.
     */
    @InjectExtra(EXTRA_SKIN_ID) String mExtraSkinId;

    private LinearLayout resultLayout;

    private ImageView backView;

    /**
     * Header pair of hint label and number; showPart and the back button switch it between skin
     * age (skinData.getScore) and the selected aspect's total.
     */
    private TextView scoreHintText;
    private TextView scoreText;
    private ImageView shareView;

    /**
     * Six part buttons, each with a background image and a tag image. A tap on the image or its
     * background runs the same case, and the selected image plus the visible tag mark the current
     * part, which handleMessage reads back through isSelected.
     */
    private ImageView partBgView;
    private ImageView part1View;
    private ImageView part2View;
    private ImageView part3View;
    private ImageView part4View;
    private ImageView part5View;
    private ImageView part6View;
    private ImageView part1BgView;
    private ImageView part2BgView;
    private ImageView part3BgView;
    private ImageView part4BgView;
    private ImageView part5BgView;
    private ImageView part6BgView;
    private ImageView part1TagView;
    private ImageView part2TagView;
    private ImageView part3TagView;
    private ImageView part4TagView;
    private ImageView part5TagView;
    private ImageView part6TagView;

    /**
     * summaryLayout and itemLayout are the two stages that AnimUtil swaps when currentStep moves
     * between stepOne and stepTwo.
     */
    LinearLayout summaryLayout;
    private ImageView faceView;
    private TextView summaryText;

    LinearLayout itemLayout;
    private ImageView faceHalfView;
    /**
     * Four tabs, each an image plus a text, that choose which of item1Layout to item4Layout is
     * visible; the selected tab's text is size 18 and the others 14.
     */
    private ImageView item1View;
    private ImageView item2View;
    private ImageView item3View;
    private ImageView item4View;

    private TextView item1Text;
    private TextView item2Text;
    private TextView item3Text;
    private TextView item4Text;

    /**
     * Band panel: five indicator images and five labels, one per score band from 90-100 down to
     * 0-60. showPart shows only the matching image and enlarges only the matching label.
     */
    private RelativeLayout item1Layout;
    private ImageView item1Image1View;
    private ImageView item1Image2View;
    private ImageView item1Image3View;
    private ImageView item1Image4View;
    private ImageView item1Image5View;
    private TextView item1Label1Text;
    private TextView item1Label2Text;
    private TextView item1Label3Text;
    private TextView item1Label4Text;
    private TextView item1Label5Text;

    /**
     * Per-region panel: five title/value pairs for forehead, T-zone, left cheek, right cheek and
     * jaw, each showing a score and an exceed percentage.
     */
    private RelativeLayout item2Layout;

    private TextView item2Group1Title;
    private TextView item2Group1Value;

    private TextView item2Group2Title;
    private TextView item2Group2Value;

    private TextView item2Group3Title;
    private TextView item2Group3Value;

    private TextView item2Group4Title;
    private TextView item2Group4Value;

    private TextView item2Group5Title;
    private TextView item2Group5Value;

    /**
     * Comparison panel: bar 1 shows the previous score (getLast_score) and bar 2 the current one,
     * with heights scaled from a drawable's intrinsic height.
     */
    private RelativeLayout item3Layout;

    private ImageView item3Bar1BgView;
    private ImageView item3Bar1ContentView;
    private TextView item3Bar1ScoreText;
    private ImageView item3Bar2BgView;
    private ImageView item3Bar2ContentView;
    private TextView item3Bar2ScoreText;

    /**
     * Population panel: the exceed percentage as text, plus a foreground image whose height
     * shrinks as the percentage grows.
     */
    private RelativeLayout item4Layout;
    private TextView item4PercentText;
    private ImageView item4HintView;
    private ImageView item4ForeView;

    /**
     * Latest successful response; it is null until handleMessage receives ret 0, and showPart
     * returns early while it is null.
     */
    private SkinV6ResponseData skinData;

    /**
     * stepOne means the summary stage is showing. Any part tap sets stepTwo, and back either
     * resets it to stepOne or finishes the activity when it is already stepOne.
     */
    private int currentStep;
    private final int stepOne = 1;
    private final int stepTwo = 2;
    private final int stepThree = 3;
    private final int stepFour = 4;
    private final int stepFive = 5;
    private final int stepSix = 6;

    /**
     * Wobble settings used by wobbleView: each half-swing lasts 100 ms and goes between +3.5 and
     * -3.5 degrees about the centre of an 80 x 94 dp box.
     */
    private static final int rotateDurationMs = 100;
    private static final int rotateWidthDp = 80;
    private static final int rotateHeightDp = 94;
    private static final float rotateAngle = 3.5f;

    /**
     * Display density, refreshed on every wobbleView call to turn the dp pivot into pixels.
     */
    float density;

    /**
     * Shared by every wobbling view: while it is true, each finished half-swing starts the
     * opposite one. Part clicks set it true and post a reset to false 800 ms later.
     */
    boolean rotating = false;

    private boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_detail_v2);

        // Dart.inject has to run before getSkinV6Result below, which sends mExtraSkinId; a missing
        // extra throws IllegalStateException here, before any request is made.
        Dart.inject(this);

        // The title is set, but the action bar is hidden when present, so navigation relies on the
        // layout's own back and share images.
        setTitle(R.string.title_activity_skin_result);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // initViews must come first, because initListeners and the visibility calls below
        // dereference the fields it fills.
        initViews();
        initListeners();

        // Start in the summary stage; a back tap from here finishes the activity.
        currentStep = stepOne;

        // Summary and item stages stay invisible until handleMessage gets the reply and makes both
        // visible.
        resultLayout.setVisibility(View.VISIBLE);
        summaryLayout.setVisibility(View.INVISIBLE);
        itemLayout.setVisibility(View.INVISIBLE);

        // The item stage begins with the same AnimUtil.animateOut the back button applies
        // (argument 1 here, 500 there), pairing it with the animateIn that the first part tap
        // runs.
        AnimUtil.animateOut(itemLayout, 1);

        // The band panel is the default detail panel, matching tab 1, although no tab is marked
        // selected yet.
        item1Layout.setVisibility(View.VISIBLE);
        item2Layout.setVisibility(View.GONE);
        item3Layout.setVisibility(View.GONE);
        item4Layout.setVisibility(View.GONE);

        // The summary text gets the same AssetUtil typeface that initListeners applies to the
        // detail panels.
        summaryText.setTypeface(AssetUtil.getTypeface(mActivity));

        // The reply arrives later as message 3003 in handleMessage; nothing is rendered before
        // then.
        getApiClient().getSkinV6Result(mExtraSkinId);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 3003: // skin result V6 response
                // Both stages become visible on any 3003 reply, even a null result or a nonzero
                // ret; in those cases skinData keeps its old value and showPart is not called.
                itemLayout.setVisibility(View.VISIBLE);
                summaryLayout.setVisibility(View.VISIBLE);
                SkinV6ResponseResult v6Result = (SkinV6ResponseResult) msg.obj;
                if (v6Result != null) {
                    // ret 0 is the only outcome that stores data and renders it.
                    if (v6Result.getRet() == 0) {
                        skinData = v6Result.getData();
                        // If no part has been tapped yet, currentStep is still stepOne. The header
                        // then shows skin age while the item panel fills with part 0. A part
                        // tapped before the response was ignored by showPart, so the selected part
                        // is loaded here, or part 0 when none is selected.
                        int part = part2View.isSelected() ? 1 : part3View.isSelected() ? 2
                                : part4View.isSelected() ? 3 : part5View.isSelected() ? 4
                                : part6View.isSelected() ? 5 : 0;
                        showPart(part);
                    }
                }
                break;
        }
    }

    /**
     * Binds every view field from activity_skin_detail_v2. It must run after setContentView,
     * otherwise findViewById returns null and later calls fail on those fields.
     */
    private void initViews() {

        resultLayout = (LinearLayout) findViewById(R.id.layout_result);

        backView = (ImageView) findViewById(R.id.iv_back);
        scoreHintText = (TextView) findViewById(R.id.tv_score_hint);
        scoreText = (TextView) findViewById(R.id.tv_score);
        shareView = (ImageView) findViewById(R.id.iv_share);

        partBgView = (ImageView) findViewById(R.id.iv_part_bg);
        part1View = (ImageView) findViewById(R.id.iv_part_1);
        part2View = (ImageView) findViewById(R.id.iv_part_2);
        part3View = (ImageView) findViewById(R.id.iv_part_3);
        part4View = (ImageView) findViewById(R.id.iv_part_4);
        part5View = (ImageView) findViewById(R.id.iv_part_5);
        part6View = (ImageView) findViewById(R.id.iv_part_6);
        part1BgView = (ImageView) findViewById(R.id.iv_part_1_bg);
        part2BgView = (ImageView) findViewById(R.id.iv_part_2_bg);
        part3BgView = (ImageView) findViewById(R.id.iv_part_3_bg);
        part4BgView = (ImageView) findViewById(R.id.iv_part_4_bg);
        part5BgView = (ImageView) findViewById(R.id.iv_part_5_bg);
        part6BgView = (ImageView) findViewById(R.id.iv_part_6_bg);
        part1TagView = (ImageView) findViewById(R.id.iv_part_1_tag);
        part2TagView = (ImageView) findViewById(R.id.iv_part_2_tag);
        part3TagView = (ImageView) findViewById(R.id.iv_part_3_tag);
        part4TagView = (ImageView) findViewById(R.id.iv_part_4_tag);
        part5TagView = (ImageView) findViewById(R.id.iv_part_5_tag);
        part6TagView = (ImageView) findViewById(R.id.iv_part_6_tag);

        summaryLayout = (LinearLayout) findViewById(R.id.layout_summary);
        faceView = (ImageView) findViewById(R.id.iv_face);
        summaryText = (TextView) findViewById(R.id.tv_summary);

        itemLayout = (LinearLayout) findViewById(R.id.layout_item);
        faceHalfView = (ImageView) findViewById(R.id.iv_face_half);
        item1View = (ImageView) findViewById(R.id.iv_item_1);
        item2View = (ImageView) findViewById(R.id.iv_item_2);
        item3View = (ImageView) findViewById(R.id.iv_item_3);
        item4View = (ImageView) findViewById(R.id.iv_item_4);

        item1Text = (TextView) findViewById(R.id.tv_item_1);
        item2Text = (TextView) findViewById(R.id.tv_item_2);
        item3Text = (TextView) findViewById(R.id.tv_item_3);
        item4Text = (TextView) findViewById(R.id.tv_item_4);

        item1Layout = (RelativeLayout) findViewById(R.id.layout_item_1);
        item1Image1View = (ImageView) findViewById(R.id.iv_item_1_1);
        item1Image2View = (ImageView) findViewById(R.id.iv_item_1_2);
        item1Image3View = (ImageView) findViewById(R.id.iv_item_1_3);
        item1Image4View = (ImageView) findViewById(R.id.iv_item_1_4);
        item1Image5View = (ImageView) findViewById(R.id.iv_item_1_5);
        item1Label1Text = (TextView) findViewById(R.id.tv_item_1_1);
        item1Label2Text = (TextView) findViewById(R.id.tv_item_1_2);
        item1Label3Text = (TextView) findViewById(R.id.tv_item_1_3);
        item1Label4Text = (TextView) findViewById(R.id.tv_item_1_4);
        item1Label5Text = (TextView) findViewById(R.id.tv_item_1_5);

        item2Layout = (RelativeLayout) findViewById(R.id.layout_item_2);

        item2Group1Title = (TextView) findViewById(R.id.tv_item_2_1_1);
        item2Group1Value = (TextView) findViewById(R.id.tv_item_2_1_2);

        item2Group2Title = (TextView) findViewById(R.id.tv_item_2_2_1);
        item2Group2Value = (TextView) findViewById(R.id.tv_item_2_2_2);

        item2Group3Title = (TextView) findViewById(R.id.tv_item_2_3_1);
        item2Group3Value = (TextView) findViewById(R.id.tv_item_2_3_2);

        item2Group4Title = (TextView) findViewById(R.id.tv_item_2_4_1);
        item2Group4Value = (TextView) findViewById(R.id.tv_item_2_4_2);

        item2Group5Title = (TextView) findViewById(R.id.tv_item_2_5_1);
        item2Group5Value = (TextView) findViewById(R.id.tv_item_2_5_2);

        item3Layout = (RelativeLayout) findViewById(R.id.layout_item_3);

        item3Bar1BgView = (ImageView) findViewById(R.id.iv_item_3_1_bg);
        item3Bar1ContentView = (ImageView) findViewById(R.id.iv_item_3_1_content);
        item3Bar1ScoreText = (TextView) findViewById(R.id.tv_item_3_1_score);
        item3Bar2BgView = (ImageView) findViewById(R.id.iv_item_3_2_bg);
        item3Bar2ContentView = (ImageView) findViewById(R.id.iv_item_3_2_content);
        item3Bar2ScoreText = (TextView) findViewById(R.id.tv_item_3_2_score);

        item4Layout = (RelativeLayout) findViewById(R.id.layout_item_4);

        item4PercentText = (TextView) findViewById(R.id.tv_item_4_percent);
        item4HintView = (ImageView) findViewById(R.id.iv_item_4_hint);
        item4ForeView = (ImageView) findViewById(R.id.iv_item_4_fore);
    }

    private void initListeners() {
        // One OnClicks instance serves every clickable view and dispatches on view id, so each id
        // registered here needs a case in OnClicks.onClick to have any effect.
        OnClicks listener = new OnClicks();
        backView.setOnClickListener(listener);
        shareView.setOnClickListener(listener);

        part1View.setOnClickListener(listener);
        part2View.setOnClickListener(listener);
        part3View.setOnClickListener(listener);
        part4View.setOnClickListener(listener);
        part5View.setOnClickListener(listener);
        part6View.setOnClickListener(listener);
        part1BgView.setOnClickListener(listener);
        part2BgView.setOnClickListener(listener);
        part3BgView.setOnClickListener(listener);
        part4BgView.setOnClickListener(listener);
        part5BgView.setOnClickListener(listener);
        part6BgView.setOnClickListener(listener);
        // Tags start hidden; a part click shows only its own tag.
        part1TagView.setVisibility(View.GONE);
        part2TagView.setVisibility(View.GONE);
        part3TagView.setVisibility(View.GONE);
        part4TagView.setVisibility(View.GONE);
        part5TagView.setVisibility(View.GONE);
        part6TagView.setVisibility(View.GONE);

        // A tab's image and its text share one case in OnClicks, so tapping either one switches
        // the tab.
        item1View.setOnClickListener(listener);
        item2View.setOnClickListener(listener);
        item3View.setOnClickListener(listener);
        item4View.setOnClickListener(listener);
        item1Text.setOnClickListener(listener);
        item2Text.setOnClickListener(listener);
        item3Text.setOnClickListener(listener);
        item4Text.setOnClickListener(listener);

        // Every text view in the header tabs and detail panels gets the AssetUtil typeface, so
        // numbers and labels render in one font.
        item1Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item3Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item4Text.setTypeface(AssetUtil.getTypeface(mActivity));

        item1Label1Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item1Label2Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item1Label3Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item1Label4Text.setTypeface(AssetUtil.getTypeface(mActivity));
        item1Label5Text.setTypeface(AssetUtil.getTypeface(mActivity));

        item2Group1Title.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group1Value.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group2Title.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group2Value.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group3Title.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group3Value.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group4Title.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group4Value.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group5Title.setTypeface(AssetUtil.getTypeface(mActivity));
        item2Group5Value.setTypeface(AssetUtil.getTypeface(mActivity));

        item3Bar1ScoreText.setTypeface(AssetUtil.getTypeface(mActivity));
        item3Bar2ScoreText.setTypeface(AssetUtil.getTypeface(mActivity));

        item4PercentText.setTypeface(AssetUtil.getTypeface(mActivity));
    }

    /**
     * Rocks a view between +rotateAngle and -rotateAngle by chaining two RotateAnimations through
     * their end listeners. The chain continues while rotating is true and stops once the
     * half-swing that is running when it turns false ends. Example: with the 800 ms reset and 100
     * ms half-swings, a view makes about eight half-swings.
     */
    private void wobbleView(final View view) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm != null) {
            // The pivot values are pixels, so the dp box size is multiplied by density; at density
            // 2 the pivot is (80 * 2 / 2, 94 * 2 / 2) = (80, 94).
            density = dm.density;
        }

        // The pivot is the centre of the 80 x 94 dp box measured from the view's top-left corner,
        // whatever the view's real size.
        final RotateAnimation animation = new RotateAnimation(rotateAngle, -rotateAngle,
                rotateWidthDp * density / 2, rotateHeightDp * density / 2);
        final RotateAnimation reverseAnimation = new RotateAnimation(-rotateAngle, rotateAngle,
                rotateWidthDp * density / 2, rotateHeightDp * density / 2);

        animation.setDuration(rotateDurationMs);
        reverseAnimation.setDuration(rotateDurationMs);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // reset clears the finished animation so it can run again when the reverse one
                // ends; when rotating is false, no further half-swing is started.
                if (rotating) {
                    animation.reset();
                    view.startAnimation(reverseAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });

        reverseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {

            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // Mirror of the listener above: it hands control back to the forward swing, so the
                // two listeners alternate until rotating clears.
                if (rotating) {
                    reverseAnimation.reset();
                    view.startAnimation(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation anim) {

            }
        });

        // Starts with the +3.5 to -3.5 swing. Part clicks call this twice, for the part image and
        // its background, which builds two independent chains that share the rotating flag.
        view.startAnimation(animation);
    }

    /**
     * Renders aspect part (0 color, 1 moisture, 2 uniformity, 3 holes, 4 microgroove, 5 stain)
     * into the header and all four detail panels at once, so later tab switches need no new data.
     */
    private void showPart(int part) {
        // Part taps made before the reply land here with no data; handleMessage later calls
        // showPart again for whichever part is selected.
        if (skinData == null) {
            return;
        }
        // The header defaults to skin age. The switch overwrites it with the aspect total, and the
        // stepOne check below restores skin age while the summary stage is showing.
        scoreHintText.setText("肌肤年龄：");
        scoreText.setText(skinData.getScore());

        // The summary view shows a fixed heading and a blank line, followed by the server's
        // summary text.
        summaryText.setText("结论\n\n" + skinData.getSummary());

        SkinV6ResponseItem result = null;
        // The label lists come from online parameters read through MobclickAgent. item1LabelList
        // starts as the color list, which part 0 keeps and the other cases replace with their own
        // list.
        String item1LabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_color");
        String moistureLabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_moisture");
        String uniformityLabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_uniformity");
        String holesLabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_holes");
        String microgrooveLabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_microgroove");
        String stainLabelList = MobclickAgent.getConfigParams(mContext, "skin_detail_array_stain");
        // A part outside 0-5 leaves result null, and the first result.getScore() below then throws
        // NullPointerException.
        switch (part) {
            case 0:
                result = skinData.getColor();
                scoreHintText.setText("美白总分：");
                if (skinData != null) {
                    // Score strings are scaled by 10 and truncated: "7.86" gives 78.6, shown as
                    // 78; a non-numeric string throws NumberFormatException.
                    scoreText.setText(String.valueOf((int) ((Float.valueOf(skinData.getColor().getScore())) * 10)));
                }
                break;
            case 1:
                result = skinData.getMoisture();
                item1LabelList = moistureLabelList;
                scoreHintText.setText("水分总分：");
                if (skinData != null) {
                    scoreText.setText(
                            String.valueOf((int) ((Float.valueOf(skinData.getMoisture().getScore())) * 10)));
                }
                break;
            case 2:
                result = skinData.getUniformity();
                item1LabelList = uniformityLabelList;
                scoreHintText.setText("均匀度总分：");
                if (skinData != null) {
                    scoreText.setText(
                            String.valueOf((int) ((Float.valueOf(skinData.getUniformity().getScore())) * 10)));
                }
                break;
            case 3:
                result = skinData.getHoles();
                item1LabelList = holesLabelList;
                scoreHintText.setText("毛孔总分：");
                if (skinData != null) {
                    scoreText.setText(
                            String.valueOf((int) ((Float.valueOf(skinData.getHoles().getScore())) * 10)));
                }
                break;
            case 4:
                result = skinData.getMicrogroove();
                item1LabelList = microgrooveLabelList;
                scoreHintText.setText("细纹总分：");
                if (skinData != null) {
                    scoreText.setText(
                            String.valueOf((int) ((Float.valueOf(skinData.getMicrogroove().getScore())) * 10)));
                }
                break;
            case 5:
                result = skinData.getStain();
                item1LabelList = stainLabelList;
                scoreHintText.setText("色斑总分：");
                if (skinData != null) {
                    scoreText.setText(
                            String.valueOf((int) ((Float.valueOf(skinData.getStain().getScore())) * 10)));
                }
                break;
        }
        // This is true only when handleMessage renders before any part tap. Part clicks set
        // stepTwo before calling showPart, so they keep the aspect total.
        if (currentStep == stepOne) {
            scoreHintText.setText("肌肤年龄：");
            scoreText.setText(skinData.getScore());
        }

        // Only the indicator image for the score's band is visible, using the same bands as the
        // labels below.
        float indicatorScore = Float.valueOf(result.getScore()) * 10;
        // Example: score "6.5" gives 65, so only image 4 (60-70) is visible. A score of 45 or
        // 100.5 hides images 1-4 and shows image 5, which covers everything outside 60-100.
        item1Image1View.setVisibility(indicatorScore >= 90 && indicatorScore <= 100 ? View.VISIBLE : View.INVISIBLE);
        item1Image2View.setVisibility(indicatorScore >= 80 && indicatorScore < 90 ? View.VISIBLE : View.INVISIBLE);
        item1Image3View.setVisibility(indicatorScore >= 70 && indicatorScore < 80 ? View.VISIBLE : View.INVISIBLE);
        item1Image4View.setVisibility(indicatorScore >= 60 && indicatorScore < 70 ? View.VISIBLE : View.INVISIBLE);
        item1Image5View.setVisibility(indicatorScore >= 60 && indicatorScore <= 100 ? View.INVISIBLE : View.VISIBLE);

        // The labels are replaced only when the parameter is non-empty and converts to at least
        // five entries; otherwise they keep their earlier text. Entry 0 goes to the lowest band
        // and entry 4 to the highest.
        if (!TextUtils.isEmpty(item1LabelList)) {
            List<String> labelList = ConvertUtil.toStringList(item1LabelList);
            if (labelList != null && labelList.size() >= 5) {
                item1Label1Text.setText("90-100：" + labelList.get(4));
                item1Label2Text.setText("80-90：" + labelList.get(3));
                item1Label3Text.setText("70-80：" + labelList.get(2));
                item1Label4Text.setText("60-70：" + labelList.get(1));
                item1Label5Text.setText("0-60：" + labelList.get(0));
            }
        }

        // This is the same value as indicatorScore. The branches set the matching band's label to
        // 18 and the others to 14, and scores outside 60-100 fall to the last branch, as image 5
        // does.
        float score = Float.valueOf(result.getScore()) * 10;
        if (score >= 90 && score <= 100) {
            item1Label1Text.setTextSize(18);
            item1Label2Text.setTextSize(14);
            item1Label3Text.setTextSize(14);
            item1Label4Text.setTextSize(14);
            item1Label5Text.setTextSize(14);
        } else if (score >= 80 && score < 90) {
            item1Label1Text.setTextSize(14);
            item1Label2Text.setTextSize(18);
            item1Label3Text.setTextSize(14);
            item1Label4Text.setTextSize(14);
            item1Label5Text.setTextSize(14);
        } else if (score >= 70 && score < 80) {
            item1Label1Text.setTextSize(14);
            item1Label2Text.setTextSize(14);
            item1Label3Text.setTextSize(18);
            item1Label4Text.setTextSize(14);
            item1Label5Text.setTextSize(14);
        } else if (score >= 60 && score < 70) {
            item1Label1Text.setTextSize(14);
            item1Label2Text.setTextSize(14);
            item1Label3Text.setTextSize(14);
            item1Label4Text.setTextSize(18);
            item1Label5Text.setTextSize(14);
        } else {
            item1Label1Text.setTextSize(14);
            item1Label2Text.setTextSize(14);
            item1Label3Text.setTextSize(14);
            item1Label4Text.setTextSize(14);
            item1Label5Text.setTextSize(18);
        }

        // Region rows show each region's score string as it is, not scaled by 10, followed by its
        // exceed percentage.
        item2Group1Title.setText("额头 " + result.getFronthead().getScore());
        item2Group1Value.setText("击败" + result.getFronthead().getExceed() + "%用户");

        item2Group2Title.setText("T型区 " + result.getT().getScore());
        item2Group2Value.setText("击败" + result.getT().getExceed() + "%用户");

        item2Group3Title.setText("左脸颊 " + result.getLeftface().getScore());
        item2Group3Value.setText("击败" + result.getLeftface().getExceed() + "%用户");

        item2Group4Title.setText("右脸颊 " + result.getRightface().getScore());
        item2Group4Value.setText("击败" + result.getRightface().getExceed() + "%用户");

        item2Group5Title.setText("下巴 " + result.getJaw().getScore());
        item2Group5Value.setText("击败" + result.getJaw().getExceed() + "%用户");

        // Both bars use the intrinsic size of one drawable as full scale, so a score of 100 fills
        // the whole height.
        int barWidth = mContext.getResources()
                .getDrawable(R.drawable.ic_skin_result_v2_color_3_1)
                .getIntrinsicWidth();
        int barHeight = mContext.getResources()
                .getDrawable(R.drawable.ic_skin_result_v2_color_3_1)
                .getIntrinsicHeight();

        // Previous and current scores are scaled by 10 and truncated like the header, then floored
        // at 20. This keeps a bar at no less than a fifth of full height, and its label never
        // shows below 20.
        int item3Bar1Score = (int) (Float.valueOf(result.getLast_score()) * 10);
        int item3Bar2Score = (int) (Float.valueOf(result.getScore()) * 10);
        if (item3Bar1Score < 20) {
            item3Bar1Score = 20;
        }
        if (item3Bar2Score < 20) {
            item3Bar2Score = 20;
        }

        item3Bar1ScoreText.setText(String.valueOf(item3Bar1Score));
        item3Bar2ScoreText.setText(String.valueOf(item3Bar2Score));

        ViewGroup.LayoutParams item3Bar1LayoutParams = item3Bar1ContentView.getLayoutParams();
        item3Bar1LayoutParams.width = barWidth;
        // Example: with score 65 and barHeight 300, (int) (0.65 * 300) = 195 px. A raw score of
        // "1.2" becomes 12, is raised to 20, and gives 60 px.
        item3Bar1LayoutParams.height = (int) ((float) item3Bar1Score / 100 * barHeight);
        item3Bar1ContentView.setLayoutParams(item3Bar1LayoutParams);

        ViewGroup.LayoutParams item3Bar2LayoutParams = item3Bar2ContentView.getLayoutParams();
        item3Bar2LayoutParams.width = barWidth;
        item3Bar2LayoutParams.height = (int) ((float) item3Bar2Score / 100 * barHeight);
        item3Bar2ContentView.setLayoutParams(item3Bar2LayoutParams);

        // exceed is shown as it is, but Integer.valueOf needs a whole-number string: "85" parses,
        // while "85.5" throws NumberFormatException.
        item4PercentText.setText(result.getExceed() + "%");
        int foreNumber = Integer.valueOf(result.getExceed());
        int foreWidth = mContext.getResources()
                .getDrawable(R.drawable.ic_skin_result_v2_color_4_2)
                .getIntrinsicWidth();
        int foreHeight = mContext.getResources()
                .getDrawable(R.drawable.ic_skin_result_v2_color_4_2)
                .getIntrinsicHeight();

        ViewGroup.LayoutParams foreLayoutParams = item4ForeView.getLayoutParams();
        foreLayoutParams.width = foreWidth;
        // The fore image covers the share not exceeded, so it shrinks as exceed grows, and it is
        // then clamped to between 30/243 and 230/243 of the drawable's height. Example with
        // foreHeight 243: exceed 80 gives 243 - 194 = 49, which is kept; exceed 95 gives 13,
        // raised to 30; exceed 0 gives 243, lowered to 230.
        int item4ForeHeight = foreHeight - (int) ((float) foreNumber / 100 * foreHeight);
        if (item4ForeHeight < foreHeight * 30f / 243) {
            item4ForeHeight = (int) (foreHeight * 30f / 243);
        }
        if (item4ForeHeight > foreHeight * 230f / 243) {
            item4ForeHeight = (int) (foreHeight * 230f / 243);
        }
        foreLayoutParams.height = item4ForeHeight;
        item4ForeView.setLayoutParams(foreLayoutParams);
    }

    /**
     * Single click handler for back, share, the tabs and the part buttons. A part's image and
     * background, and a tab's image and text, fall into the same case.
     */
    class OnClicks implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back: // 返回
                    // Back resets the header to skin age whenever data exists, because the summary
                    // stage is where back leads.
                    if (skinData != null) {
                        scoreHintText.setText("肌肤年龄：");
                        scoreText.setText(skinData.getScore());
                    }
                    // From stepOne, back leaves the activity. From any later step it returns to
                    // stepOne, runs animateOut on the item stage, and starts the summary's
                    // animateIn 200 ms later.
                    switch (currentStep) {
                        case stepOne:
                            finish();
                            break;
                        case stepTwo: // fall through
                        case stepThree: // fall through
                        case stepFour: // fall through
                        case stepFive: // fall through
                        case stepSix:
                            currentStep = stepOne;
                            AnimUtil.animateOut(itemLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(summaryLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    break;
                case R.id.iv_share: // 分享
                    if (CommonUtils.canShare()) {
                    }
                    break;
                case R.id.tv_item_1:
                case R.id.iv_item_1:
                    // Tabs change only visibility and text size; showPart already filled all four
                    // panels, so no data is reloaded.
                    item1View.setSelected(true);
                    item2View.setSelected(false);
                    item3View.setSelected(false);
                    item4View.setSelected(false);
                    item1Text.setTextSize(18);
                    item2Text.setTextSize(14);
                    item3Text.setTextSize(14);
                    item4Text.setTextSize(14);
                    item1Layout.setVisibility(View.VISIBLE);
                    item2Layout.setVisibility(View.GONE);
                    item3Layout.setVisibility(View.GONE);
                    item4Layout.setVisibility(View.GONE);
                    break;
                case R.id.tv_item_2:
                case R.id.iv_item_2:
                    item1View.setSelected(false);
                    item2View.setSelected(true);
                    item3View.setSelected(false);
                    item4View.setSelected(false);
                    item1Text.setTextSize(14);
                    item2Text.setTextSize(18);
                    item3Text.setTextSize(14);
                    item4Text.setTextSize(14);
                    item1Layout.setVisibility(View.GONE);
                    item2Layout.setVisibility(View.VISIBLE);
                    item3Layout.setVisibility(View.GONE);
                    item4Layout.setVisibility(View.GONE);
                    break;
                case R.id.tv_item_3:
                case R.id.iv_item_3:
                    item1View.setSelected(false);
                    item2View.setSelected(false);
                    item3View.setSelected(true);
                    item4View.setSelected(false);
                    item1Text.setTextSize(14);
                    item2Text.setTextSize(14);
                    item3Text.setTextSize(18);
                    item4Text.setTextSize(14);
                    item1Layout.setVisibility(View.GONE);
                    item2Layout.setVisibility(View.GONE);
                    item3Layout.setVisibility(View.VISIBLE);
                    item4Layout.setVisibility(View.GONE);
                    break;
                case R.id.tv_item_4:
                case R.id.iv_item_4:
                    item1View.setSelected(false);
                    item2View.setSelected(false);
                    item3View.setSelected(false);
                    item4View.setSelected(true);
                    item1Text.setTextSize(14);
                    item2Text.setTextSize(14);
                    item3Text.setTextSize(14);
                    item4Text.setTextSize(18);
                    item1Layout.setVisibility(View.GONE);
                    item2Layout.setVisibility(View.GONE);
                    item3Layout.setVisibility(View.GONE);
                    item4Layout.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_part_1_bg:  // fall through
                case R.id.iv_part_1:
                    // rotating is set before both wobbleView calls so that their chains continue,
                    // and the reset scheduled for 800 ms later ends them. A pending reset from an
                    // earlier tap can end a new wobble sooner.
                    rotating = true;
                    wobbleView(part1View);
                    wobbleView(part1BgView);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    // Exactly one part is selected and tagged; handleMessage reads this selection
                    // to choose which part to render when the reply arrives.
                    part1View.setSelected(true);
                    part2View.setSelected(false);
                    part3View.setSelected(false);
                    part4View.setSelected(false);
                    part5View.setSelected(false);
                    part6View.setSelected(false);
                    part1TagView.setVisibility(View.VISIBLE);
                    part2TagView.setVisibility(View.GONE);
                    part3TagView.setVisibility(View.GONE);
                    part4TagView.setVisibility(View.GONE);
                    part5TagView.setVisibility(View.GONE);
                    part6TagView.setVisibility(View.GONE);
                    // The stage transition runs only when leaving the summary; tapping another
                    // part while already in stepTwo just re-renders the panels.
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    // Tab captions are set for this aspect before showPart fills the panels.
                    item1Text.setText("美白度");
                    item2Text.setText("各部位\n美白");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    // Set again after the switch so showPart always sees stepTwo and shows the
                    // aspect total rather than skin age.
                    currentStep = stepTwo;
                    // Part 1 renders aspect 0, the color data.
                    showPart(0);
                    break;
                case R.id.iv_part_2_bg:  // fall through
                case R.id.iv_part_2:
                    // Same sequence as part 1, for aspect 1 (moisture).
                    rotating = true;
                    wobbleView(part2View);
                    wobbleView(part2BgView);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    part1View.setSelected(false);
                    part2View.setSelected(true);
                    part3View.setSelected(false);
                    part4View.setSelected(false);
                    part5View.setSelected(false);
                    part6View.setSelected(false);
                    part1TagView.setVisibility(View.GONE);
                    part2TagView.setVisibility(View.VISIBLE);
                    part3TagView.setVisibility(View.GONE);
                    part4TagView.setVisibility(View.GONE);
                    part5TagView.setVisibility(View.GONE);
                    part6TagView.setVisibility(View.GONE);
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    item1Text.setText("水润度");
                    item2Text.setText("各部位\n水分");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    currentStep = stepTwo;
                    showPart(1);
                    break;
                case R.id.iv_part_3_bg:  // fall through
                case R.id.iv_part_3:
                    // Same sequence as part 1, for aspect 2 (uniformity).
                    rotating = true;
                    wobbleView(part3View);
                    wobbleView(part3BgView);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    part1View.setSelected(false);
                    part2View.setSelected(false);
                    part3View.setSelected(true);
                    part4View.setSelected(false);
                    part5View.setSelected(false);
                    part6View.setSelected(false);
                    part1TagView.setVisibility(View.GONE);
                    part2TagView.setVisibility(View.GONE);
                    part3TagView.setVisibility(View.VISIBLE);
                    part4TagView.setVisibility(View.GONE);
                    part5TagView.setVisibility(View.GONE);
                    part6TagView.setVisibility(View.GONE);
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    item1Text.setText("均匀度");
                    item2Text.setText("各部位\n均匀度");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    currentStep = stepTwo;
                    showPart(2);
                    break;
                case R.id.iv_part_4_bg:  // fall through
                case R.id.iv_part_4:
                    // Same sequence as part 1, for aspect 3 (holes).
                    rotating = true;
                    wobbleView(part4View);
                    wobbleView(part4BgView);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    part1View.setSelected(false);
                    part2View.setSelected(false);
                    part3View.setSelected(false);
                    part4View.setSelected(true);
                    part5View.setSelected(false);
                    part6View.setSelected(false);
                    part1TagView.setVisibility(View.GONE);
                    part2TagView.setVisibility(View.GONE);
                    part3TagView.setVisibility(View.GONE);
                    part4TagView.setVisibility(View.VISIBLE);
                    part5TagView.setVisibility(View.GONE);
                    part6TagView.setVisibility(View.GONE);
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    item1Text.setText("毛孔");
                    item2Text.setText("各部位\n毛孔");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    currentStep = stepTwo;
                    showPart(3);
                    break;
                case R.id.iv_part_5_bg:  // fall through
                case R.id.iv_part_5:
                    // Same sequence as part 1, for aspect 4 (microgroove).
                    rotating = true;
                    wobbleView(part5View);
                    wobbleView(part5BgView);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    part1View.setSelected(false);
                    part2View.setSelected(false);
                    part3View.setSelected(false);
                    part4View.setSelected(false);
                    part5View.setSelected(true);
                    part6View.setSelected(false);
                    part1TagView.setVisibility(View.GONE);
                    part2TagView.setVisibility(View.GONE);
                    part3TagView.setVisibility(View.GONE);
                    part4TagView.setVisibility(View.GONE);
                    part5TagView.setVisibility(View.VISIBLE);
                    part6TagView.setVisibility(View.GONE);
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    item1Text.setText("细纹");
                    item2Text.setText("各部位\n细纹");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    currentStep = stepTwo;
                    showPart(4);
                    break;
                case R.id.iv_part_6_bg:  // fall through
                case R.id.iv_part_6:
                    // Same sequence as part 1, for aspect 5 (stain).
                    rotating = true;
                    wobbleView(part6View);
                    wobbleView(part6BgView);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rotating = false;
                        }
                    }, 800);

                    part1View.setSelected(false);
                    part2View.setSelected(false);
                    part3View.setSelected(false);
                    part4View.setSelected(false);
                    part5View.setSelected(false);
                    part6View.setSelected(true);
                    part1TagView.setVisibility(View.GONE);
                    part2TagView.setVisibility(View.GONE);
                    part3TagView.setVisibility(View.GONE);
                    part4TagView.setVisibility(View.GONE);
                    part5TagView.setVisibility(View.GONE);
                    part6TagView.setVisibility(View.VISIBLE);
                    switch (currentStep) {
                        case stepOne:
                            currentStep = stepTwo;
                            AnimUtil.animateOut(summaryLayout, 500);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AnimUtil.animateIn(itemLayout, 500);
                                }
                            }, 200);
                            break;
                    }
                    item1Text.setText("色斑");
                    item2Text.setText("各部位\n色斑");
                    item3Text.setText("比较\n上次");
                    item4Text.setText("在全人\n群中%");
                    currentStep = stepTwo;
                    showPart(5);
                    break;
            }
        }
    }

}
