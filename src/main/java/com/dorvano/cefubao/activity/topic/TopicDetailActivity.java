/*
 * Shows one topic with its comment list and a bottom bar for posting a reply, with at most one
 * picture or one cosmetic attached. Extras and views are bound in onCreate, and the detail is
 * fetched on every resume and on each pull-to-refresh. Results for that fetch, for posting and for
 * collecting or uncollecting all arrive in callback, keyed by msg.what. The shared state is mList,
 * mTopicDetailData and mReplyComment: callback refills the first two, the reply listener and the
 * back key set or clear the third, and onSubmitClick reads it. EventBus praise and cosmetic events
 * patch mList in place between fetches.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.TopicDetailData;
import com.dorvano.cefubao.bean.TopicDetailResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.event.CosmeticCommentChangeEvent;
import com.dorvano.cefubao.event.TopicPraiseEvent;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SessionUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.UmengUtil;
import com.dorvano.cefubao.util.emoji.EmojiAdapter;
import com.dorvano.cefubao.util.emoji.EmojiPagerAdapter;
import com.dorvano.cefubao.util.emoji.EmojiUtil;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.dorvano.cefubao.widget.FitGridView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题详情
 */
public class TopicDetailActivity extends BaseActivity {
    /**
     * These are intent extra keys and must equal the strings the extra injector looks up;
     * BOUND_KEY_TOPIC_ID is the one extra that must be present.
     */
    public static final String BOUND_KEY_TAG_EFFECT = "BOUND_KEY_TAG_EFFECT";
    public static final String BOUND_KEY_TAG_TYPE = "BOUND_KEY_TAG_TYPE";
    public static final String BOUND_KEY_TITLE = "BOUND_KEY_TITLE";
    public static final String BOUND_KEY_TOPIC_ID = "BOUND_KEY_TOPIC_ID";
    @InjectView(R.id.iv_cosmetic_thumbnails)
    ImageView mThumbnailsImageView;
    @InjectView(R.id.tv_item_cosmetic_title)
    TextView mTitleTextView;
    @InjectView(R.id.tv_item_cosmetic_effect)
    TextView mEffectTextView;
    @InjectView(R.id.tv_item_cosmetic_price)
    TextView mPriceTextView;
    @InjectView(R.id.rating_bar_item_cosmetic)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_item_cosmetic_rate)
    TextView mRateTextView;

    @InjectView(R.id.btn_submmit)
    Button mBtnSubmit;
    @InjectView(R.id.iv_added_image)
    ImageView mIvAddedImage;
    @InjectView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @InjectView(R.id.iv_add_cosmetic)
    ImageView mIvAddCosmetic;

    @InjectView(R.id.layout_add)
    LinearLayout mLayoutAdd;
    @InjectView(R.id.layout_behind_keyboard)
    LinearLayout mLayoutBehindKeyboard;
    @InjectView(R.id.layout_bottom_bar)
    LinearLayout mLayoutBottomBar;
    @InjectView(R.id.list_topic_detail)
    PullToRefreshListView mListView;

    @InjectView(R.id.layout_include_cosmetic)
    FrameLayout mLayoutCosmetic;
    @InjectView(R.id.et_content)
    EditText mEdContent;
    @InjectView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @InjectView(R.id.layout_emoji)
    LinearLayout mLayoutEmoji;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Filled by Dart.inject from the required BOUND_KEY_TOPIC_ID extra; every request this screen
     * makes carries it.
     */
    @InjectExtra(BOUND_KEY_TOPIC_ID)
    String mTopicId;
    @InjectExtra(BOUND_KEY_TAG_EFFECT)
    @Optional
    String mTagEffect;
    @InjectExtra(BOUND_KEY_TAG_TYPE)
    @Optional
    String mTagType;
    @InjectExtra(BOUND_KEY_TITLE)
    @Optional
    String mTopicTitle;
    /**
     * This is the list handed to the adapter in onCreate. callback clears and refills this same
     * instance, and the event handlers edit its items in place.
     */
    private final List<TopicComment> mList = new ArrayList<>();
    private TopicDetailsAdapter mListAdapter;
    /**
     * mCosmetic and mImageFile hold the attachment for the next comment. Setting one clears the
     * other, so at most one of them is non-null at a time.
     */
    private Cosmetic mCosmetic;
    private final static int REQUEST_CODE_ADD_COSMETIC = 1;
    private File mImageFile;
    private PictureGetter mPictureGetter;
    /**
     * 友盟
     */
    private UMSocialService mUMSocialService;
    /**
     * The collect icon in the right-hand container; its selected state mirrors isCollect of the
     * topic's first content item.
     */
    private View mCollectIcon;
    private List<String> mListRes;
    /**
     * The comment being replied to, or null to reply to the topic itself; onSubmitClick sends its
     * id as quoteId.
     */
    private TopicComment mReplyComment = null;
    /**
     * Holds the last detail fetched and stays null until the first successful fetch, which is why
     * share and collect check it.
     */
    private TopicDetailData mTopicDetailData;
    private TopicDetailsAdapter.TopicDetailListener mTopicDetailListener = new TopicDetailsAdapter.TopicDetailListener() {
        @Override
        public void onReplyClick(TopicComment comment) {
            // Only a logged-in user can pick a reply target. When the comment has no author, the
            // hint falls back to the topic author held by the adapter.
            if (!CommonUtils.checkIsNotLogin(TopicDetailActivity.this)) {
                mReplyComment = comment;
                Author author = comment.getAuthor();
                if (author == null) {
                    author = mListAdapter.getAuthor();
                }
                mEdContent.setHint("回复" + author.getNick() + ":");
                CommonUtils.showKeyBoard(TopicDetailActivity.this, mEdContent);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the whole detail on every resume, so the list is current each time the screen
        // comes back into view; the result comes back in callback case 76.
        getRequestAdapter().getTopicDetail(mTopicId, App.get().getUserId_2());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Views must be bound before anything below touches them, and Dart.inject fills mTopicId
        // before the first request in onResume.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("话题详情");
        // These ids must match the cases in onMenuSelected: MENU_SHARE is share and MENU_COLLECT is collect.
        addRightImageView(R.drawable.ic_com_share, MENU_SHARE);
        addRightImageView(R.drawable.selector_icon_collect, MENU_COLLECT);
        // Reserves half the space below the status and action bars for the panel behind the
        // keyboard. For example, a 1920 px screen with a 75 px status bar and a 168 px action bar
        // gives (1920 - 75 - 168) / 2 = 838 with integer division.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        mLayoutBehindKeyboard.setMinimumHeight((screenHeight - CommonUtils.getStatusBarHeight(this) - CommonUtils.getActionbarHeight(this)) / 2);
        mListAdapter = new TopicDetailsAdapter(this);
        mListAdapter.setTopicDetailListener(mTopicDetailListener);
        mListAdapter.setList(mList);
        mListView.setAdapter(mListAdapter);
        initEmoji();
        initEditText();
        // callback case 76 turns this loading indicator off once the first detail arrives.
        showLoading(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getRequestAdapter().getTopicDetail(mTopicId, App.get().getUserId_2());
            }
        });
        if (mRightContainer.getChildCount() >= 3) {
            mCollectIcon = mRightContainer.getChildAt(3);
        }
        // Focusing the comment box closes the emoji panel and hides the panel behind the keyboard;
        // losing focus only closes the emoji panel.
        mEdContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mLayoutEmoji.setVisibility(View.GONE);
                mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
                if (hasFocus) {
                    mLayoutBehindKeyboard.setVisibility(View.GONE);
                }
            }
        });
        PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> list) {
                // Only the first path is used, and only if that file exists. Choosing a picture
                // drops any cosmetic chosen earlier and shows a 300 by 300 preview.
                if (list != null && list.size() > 0) {
                    String filePath = list.get(0);
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            mCosmetic = null;
                            mImageFile = file;
                            Picasso.with(TopicDetailActivity.this).load(mImageFile).resize(300, 300).centerInside().into(mIvAddedImage);
                        }
                    }
                }
            }

            @Override
            public void onGetPictureError(String errMsg) {
                ToastUtil.show(TopicDetailActivity.this, errMsg);
            }
        };
        mPictureGetter = new PictureGetter(this, listener);
        mEdContent.setHint("回复楼主:");
        // Registered last, after the adapter and list exist, because the onEvent handlers use
        // them; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        // Hides the soft keyboard before the window goes away, whenever finish is called.
        CommonUtils.hideKeyBoard(this, mEdContent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the share SDK's handler for its request code when one
        // exists, then to the picture getter, and is then checked for the cosmetic request.
        if (mUMSocialService != null) {
            UMSsoHandler ssoHandler = mUMSocialService.getConfig()
                    .getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
        // The picked cosmetic comes back through the session map, as in PublicTopicActivity, and
        // takes the picture's place.
        if (requestCode == REQUEST_CODE_ADD_COSMETIC && resultCode == RESULT_OK) {
            mCosmetic = (Cosmetic) SessionUtil.getSession().get("cosmetic");
            SessionUtil.getSession().remove("cosmetic");
            mImageFile = null;
            initCosmetic();
            // Shows the panel with the cosmetic card that initCosmetic has just filled.
            mLayoutBehindKeyboard.setVisibility(View.VISIBLE);
            mLayoutCosmetic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super runs its teardown, matching the register call at the end of
        // onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void callback(Message msg) {
        switch (msg.what) {
            // The detail is accepted only when ret is 0 and contents holds at least one item. The
            // first content item's title, images and collect flag stand for the topic elsewhere in
            // this class. A non-zero ret shows the server message instead.
            case 76:// 获取主题详情
                showLoading(false);
                TopicDetailResult detailResult = (TopicDetailResult) msg.obj;
                if (detailResult != null) {
                    if (detailResult.getRet() == 0) {
                        if (detailResult.getData() != null && detailResult.getData().getContents() != null && detailResult.getData()
                                .getContents().size() > 0) {
                            mTopicDetailData = detailResult.getData();
                            mList.clear();
                            mListAdapter.setAuthor(detailResult.getData().getAuthor());
                            mList.addAll(detailResult.getData().getContents());
                            mListAdapter.notifyDataSetChanged();
                            if (detailResult.getData().getContents().get(0).isCollect()) {
                                if (mCollectIcon != null) {
                                    mCollectIcon.setSelected(true);
                                }
                            } else {
                                if (mCollectIcon != null) {
                                    mCollectIcon.setSelected(false);
                                }
                            }
                        } else {
                            ToastUtil.show(this, "错误的topicId");
                        }
                    } else {
                        ToastUtil.show(mContext, detailResult.getMsg());
                    }
                }
                // This runs whatever the result, even a null one, so the pull-to-refresh spinner
                // always stops.
                mListView.onRefreshComplete();
                break;
            case 77:// 主题评论
                showLoading(false);
                BaseResult result_topic = (BaseResult) msg.obj;
                if (result_topic != null) {
                    if (result_topic.getRet() == 0) {
                        mEdContent.setText("");
                        // Only a file under the app's external cache path is deleted, so a picture
                        // the user picked from elsewhere stays on disk.
                        if (mImageFile != null && mImageFile.exists() && mImageFile.getPath().startsWith(DirectoryUtils
                                .getExternalCachePath(this))) {
                            mImageFile.delete();
                        }
                        mImageFile = null;
                        // After a successful post the attachment, reply target and hint are reset, and the
                        // detail is fetched again to show the new comment.
                        mCosmetic = null;
                        mReplyComment = null;
                        mEdContent.setHint("回复楼主");
                        ToastUtil.show(this, "回复成功");
                        getRequestAdapter().getTopicDetail(mTopicId, App.get().getUserId_2());
                    } else {
                        ToastUtil.show(this, result_topic.getMsg());
                    }
                }
                break;
            case 1119:// 收藏某个话题
                // The collect and uncollect results update only the icon and the cached flag; they
                // do not refetch the detail.
                BaseResult result_collect = (BaseResult) msg.obj;
                if (result_collect != null) {
                    if (result_collect.getRet() == 0) {
                        ToastUtil.show(this, "收藏成功");
                        if (mCollectIcon != null) {
                            mCollectIcon.setSelected(true);
                        }
                        if (mTopicDetailData != null) {
                            // Keeps the cached topic in step with the icon, so the next tap on MENU_COLLECT
                            // sends the opposite request.
                            mTopicDetailData.getContents().get(0).setCollect(true);
                        }
                    } else {
                        ToastUtil.show(this, result_collect.getMsg());
                    }
                }
                break;
            case 1118:// 取消收藏
                BaseResult result_cancel_collect = (BaseResult) msg.obj;
                if (result_cancel_collect != null) {
                    if (result_cancel_collect.getRet() == 0) {
                        ToastUtil.show(this, "取消收藏成功");
                        if (mCollectIcon != null) {
                            mCollectIcon.setSelected(false);
                        }
                        if (mTopicDetailData != null) {
                            mTopicDetailData.getContents().get(0).setCollect(false);
                        }
                    } else {
                        ToastUtil.show(this, result_cancel_collect.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a comment by id in mList, checking each top-level item and then its direct replies,
     * and returns the first match. It returns null for an empty or null id or when nothing
     * matches; replies of replies are not searched.
     */
    private TopicComment find(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (TopicComment comment : mList) {// 先看主题
                if (comment.getId().equals(id)) {
                    return comment;
                } else {// 再看回复
                    if (comment.getComments() != null) {
                        for (TopicComment reply : comment.getComments()) {
                            if (reply.getId().equals(id)) {
                                return reply;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Applies a praise change made elsewhere to the matching comment or reply and redraws; ids
     * that are not on screen are ignored.
     */
    public void onEvent(TopicPraiseEvent event) {
        TopicComment comment = find(event.getId());
        if (comment != null) {
            comment.setFixPraised(event.isPraise());
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies a cosmetic's new comment count and score into the first comment or reply that shows
     * that cosmetic, then stops. A top-level item whose reply list is null is skipped whole, its
     * own cosmetic included.
     */
    public void onEvent(CosmeticCommentChangeEvent event) {
        for (TopicComment comment : mList) {// 先看主题
            if (comment.getComments() == null) {
                continue;
            } else {
                if (comment.getCosmetic() != null && comment.getCosmetic().getId() == event.getCosmeticId()) {
                    Cosmetic cosmetic = comment.getCosmetic();
                    cosmetic.setCommentNum(event.getCommentCount());
                    cosmetic.setScore(event.getScore());
                    mListAdapter.notifyDataSetChanged();
                    return;
                }
            }
            for (TopicComment reply : comment.getComments()) {// 再看回复
                if (reply.getCosmetic() != null && reply.getCosmetic().getId() == event.getCosmeticId()) {
                    Cosmetic cosmetic = reply.getCosmetic();
                    cosmetic.setCommentNum(event.getCommentCount());
                    cosmetic.setScore(event.getScore());
                    mListAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * super runs first, and then the share and collect ids added in onCreate are handled here.
     */
    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            case MENU_SHARE:// 分享
                if (mTopicDetailData != null) {
                    // Shares the title of the first content item, with its first image when it has
                    // any.
                    if (mTopicDetailData.getContents().get(0).getImgList().size() > 0) {
                        UmengUtil.openShare(mContext, null, 1, mTopicDetailData.getContents().get(0).getTitle(), null, mTopicDetailData.getContents().get(0).getImgList().get(0));
                    } else {
                        UmengUtil.openShare(mContext, null, 1, mTopicDetailData.getContents().get(0).getTitle(), null, null);
                    }
                } else {
                    ToastUtil.show(mContext, "话题详情为空!", Toast.LENGTH_LONG);
                }
                break;
            case MENU_COLLECT:// 收藏
                if (CommonUtils.checkIsNotLogin(this)) {
                    return;
                }
                // The cached collect flag picks the request: a collected topic sends delCollect,
                // and anything else, including no detail yet, sends topicCollect. For example,
                // after a successful collect, case 1119 sets the flag to true, so the next tap
                // uncollects.
                if (mTopicDetailData != null && mTopicDetailData.getContents().get(0).isCollect()) {// 取消收藏
                    getRequestAdapter().delCollect(mTopicId);
                } else {
                    getRequestAdapter().topicCollect(mTopicId);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ed_content)
    void onEditTextClick() {
        // Hides the panel behind the keyboard after a 100 ms delay and drops any reply target, so
        // the next comment goes to the topic; the hint is not reset here.
        mLayoutBehindKeyboard.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutBehindKeyboard.setVisibility(View.GONE);
            }
        }, 100);
        mReplyComment = null;
    }

    @Override
    public void onBackPressed() {
        // Back closes things in steps: first the panel behind the keyboard, then the reply target
        // with the hint restored, and only then the screen.
        if (mLayoutBehindKeyboard.getVisibility() == View.VISIBLE) {
            mLayoutBehindKeyboard.setVisibility(View.GONE);
        } else {
            if (mReplyComment != null) {
                mReplyComment = null;
                mEdContent.setHint("回复楼主:");
            } else {
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.iv_add_pic)
    void onAddPicClick() {
        // The picked file arrives through onActivityResult and the listener's onGetPicture.
        mPictureGetter.getSinglePicture(this);
    }

    @OnClick(R.id.iv_add_cosmetic)
    void onAddCosmeticClick() {
        // REQUEST_CODE_ADD_COSMETIC is matched in onActivityResult, where the chosen cosmetic is
        // read from the session.
        Router.openCosmeticList(this, true, REQUEST_CODE_ADD_COSMETIC);
    }

    @OnClick(R.id.btn_submmit)
    void onSubmitClick() {
        if (!CommonUtils.checkIsNotLogin(this)) {
            // The trimmed text must be non-empty, so whitespace alone only shows the prompt toast.
            // gid and quoteId stay null when there is no cosmetic or no reply target.
            String content = mEdContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(mContext, "请输入评论内容");
            } else {
                String gid = null;
                if (mCosmetic != null) {
                    gid = String.valueOf(mCosmetic.getId());
                }
                showLoading(true);
                String quoteId = null;
                if (mReplyComment != null) {
                    quoteId = mReplyComment.getId();
                }
                CommonUtils.hideKeyBoard(this, mEdContent);
                showLoading(true);
                // The result of this request is handled in callback case 77.
                getRequestAdapter().topicComment(mTopicId, quoteId, content, mImageFile, gid);
            }
        }
    }

    /**
     * Fills the cosmetic card from mCosmetic, which must be non-null. The effect line is hidden
     * when the effect is empty, and the formats come from string resources.
     */
    private void initCosmetic() {
        Picasso.with(this).load(mCosmetic.getIcon()).placeholder(R.drawable.default_cosmetic).error(R.drawable
                .default_cosmetic).into(mThumbnailsImageView);
        mTitleTextView.setText(mCosmetic.getName());
        if (!TextUtils.isEmpty(mCosmetic.getEffect())) {
            mEffectTextView.setText(App.get().getString(R.string.cosmetics_effect_format, mCosmetic.getEffect()));
            mEffectTextView.setVisibility(View.VISIBLE);
        } else {
            mEffectTextView.setVisibility(View.GONE);
        }
        mPriceTextView.setText(App.get().getString(R.string.cosmetics_price_format, mCosmetic.getPrice()));
        mRatingBar.setRating(mCosmetic.getScore());
        mRateTextView.setText(App.get().getString(R.string.cosmetics_rate_format, mCosmetic.getCommentNum()));
    }

    @OnClick(R.id.et_content)
    void onEtContent() {
        // Tapping the box hides the emoji panel and resets the icon to the emoji glyph.
        mLayoutEmoji.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
    }

    @OnClick(R.id.iv_emoji)
    void onIvEmoji() {
        // Toggles between the emoji panel and the keyboard. The keyboard is always hidden first
        // and is shown again only when the panel is being closed, and the icon shows the mode the
        // next tap switches to.
        CommonUtils.hideKeyBoard(mContext, mEdContent);
        if (mLayoutEmoji.getVisibility() == View.VISIBLE) {
            mLayoutEmoji.setVisibility(View.GONE);
            mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
            CommonUtils.showKeyBoard(mContext, mEdContent);
        } else {
            mLayoutEmoji.setVisibility(View.VISIBLE);
            mIvEmoji.setImageResource(R.drawable.ic_chat_keyboard);
        }
    }

    /**
     * 初始化表情
     */
    private void initEmoji() {
        //表情list
        mListRes = new ArrayList<>();
        // Builds the names ee_1 through ee_N, with N taken from EmojiUtil.getEmojiNum; each name
        // is later looked up as a public static field of EmojiUtil.
        for (int x = 1; x <= EmojiUtil.getEmojiNum(); x++) {
            String ee = "ee_" + x;
            mListRes.add(ee);
        }

        //gridview
        List<View> views = new ArrayList<>();
        // The five pages use fixed slices of 20, so getEmojiNum must be at least 80 or subList
        // throws, and page 5 takes everything from index 80 to the end. For example, 100 emoji
        // give five pages of 20, each followed by a delete key.
        View view1 = getGridChildView(1);
        View view2 = getGridChildView(2);
        View view3 = getGridChildView(3);
        View view4 = getGridChildView(4);
        View view5 = getGridChildView(5);
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);
        mViewPager.setAdapter(new EmojiPagerAdapter(views));
    }

    /**
     * 获取表情的gridview的子view
     *
     * @param i 页数
     * @return 该页的表情视图
     */
    private View getGridChildView(int i) {
        // Each call inflates a fresh grid page whose last item is the delete key.
        View view = View.inflate(this, R.layout.layout_emoji_gridview, null);
        FitGridView gvEmoji = (FitGridView) view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<>();
        switch (i) {
            case 1:
                list.addAll(mListRes.subList(0, 20));
                break;
            case 2:
                list.addAll(mListRes.subList(20, 40));
                break;
            case 3:
                list.addAll(mListRes.subList(40, 60));
                break;
            case 4:
                list.addAll(mListRes.subList(60, 80));
                break;
            case 5:
                list.addAll(mListRes.subList(80, mListRes.size()));
                break;
            default:
                break;
        }
        list.add("ee_delete");
        final EmojiAdapter emojiAdapter = new EmojiAdapter(this, 1, list);
        gvEmoji.setAdapter(emojiAdapter);
        gvEmoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = emojiAdapter.getItem(position);

                try {
                    // Any name other than the delete key is resolved by reflection to a String
                    // field of EmojiUtil, converted with getSmiledText and inserted at the cursor.
                    if (filename != "ee_delete") {
                        Field field = EmojiUtil.class.getField(filename);// 通过类获取其静态成员变量
                        String emojiText = (String) field.get(null);
                        int index = mEdContent.getSelectionStart();//获取光标所在位置
                        Editable edit = mEdContent.getEditableText();//获取EditText的文字
                        edit.insert(index, EmojiUtil.getSmiledText(mContext, emojiText));
                    } else {// 点击删除按钮，删除光标前的表情或字符
                        if (!TextUtils.isEmpty(mEdContent.getText())) {
                            int selectionStart = mEdContent.getSelectionStart();// 获取光标的位置
                            // Deletes one whole emoji token when the text from the last [ up to
                            // the cursor is a known key, and otherwise one character. For example,
                            // with the text hi[x] and the cursor at 5, the last [ is at 2, so
                            // containsKey checks [x] and the code removes indexes 2 to 5 if it is
                            // known, or only index 4 if not.
                            if (selectionStart > 0) {
                                String body = mEdContent.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (EmojiUtil.containsKey(cs.toString()))
                                        mEdContent.getEditableText().delete(i, selectionStart);
                                    else
                                        mEdContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    mEdContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failed reflective lookup or cast is only logged, so the tap does nothing.
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * 对输入框进行处理
     */
    private void initEditText() {
        mEdContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                mLayoutEmoji.setVisibility(View.GONE);
                mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
            }
        });

        //点击键盘发送按钮触发的事件
        mEdContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 如果是发送动作，则提交评论
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                // Every editor action hides the keyboard, and only IME_ACTION_SEND submits.
                // Returning false lets the default handling run as well.
                imm.hideSoftInputFromWindow(mEdContent.getWindowToken(), 0);
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSubmitClick();
                }
                return false;
            }
        });
    }
}
