/*
 * Shows a topic's comments in a paged pull-to-refresh list and lets a logged-in user post a
 * comment, or a reply to one comment, carrying at most one picture or one picked cosmetic.
 * onCreate binds views and extras, wires the list, reply and picture listeners, requests page 1
 * and registers on the EventBus. Answers to list and submit requests arrive in callback, keyed by
 * msg.what. mImageFile, mCosmetic and mReplyComment hold the draft's attachment and reply target,
 * and onAddClick redraws the attachment panel from them.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.AllTopicReplyResult;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.event.TopicPraiseEvent;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.DirectoryUtils;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SessionUtil;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看全部评论
 */
public class AllTopicCommentActivity extends BaseActivity {

    @InjectView(R.id.ed_content)
    EditText mEdContent;
    @InjectView(R.id.list)
    PullToRefreshListView mListView;
    @InjectView(R.id.iv_add_pic_or_cosmetic)
    ImageView mIvAdd;
    @InjectView(R.id.btn_submmit)
    Button mBtnSubmmit;
    @InjectView(R.id.layout_bottom_bar)
    LinearLayout mLayoutBottomBar;
    @InjectView(R.id.iv_added_image)
    ImageView mIvAddedImage;
    @InjectView(R.id.iv_cosmetic_thumbnails)
    ImageView mThumbnailsImageView;
    @InjectView(R.id.tv_item_cosmetic_title)
    TextView mTvItemCosmeticTitle;
    @InjectView(R.id.tv_item_cosmetic_effect)
    TextView mEffectTextView;
    @InjectView(R.id.tv_item_cosmetic_price)
    TextView mPriceTextView;
    @InjectView(R.id.rating_bar_item_cosmetic)
    RatingBar mRatingBar;
    @InjectView(R.id.tv_item_cosmetic_rate)
    TextView mRateTextView;
    @InjectView(R.id.tv_item_cosmetic_my_comment)
    TextView mTvItemCosmeticMyComment;
    @InjectView(R.id.layout_include_cosmetic)
    FrameLayout mLayoutCosmetic;
    @InjectView(R.id.iv_add_pic)
    ImageView mIvAddPic;
    @InjectView(R.id.iv_add_cosmetic)
    ImageView mIvAddCosmetic;
    @InjectView(R.id.layout_add)
    LinearLayout mLayoutAdd;
    @InjectView(R.id.layout_behind_keyboard)
    LinearLayout mLayoutBehindKeyboard;
    /**
     * Both extras are required, so Dart.inject in onCreate throws if either is absent from the
     * intent.
     */
    @InjectExtra("topic_id")
    String mTopicId;
    @InjectExtra("author")
    Author mAuthor;

    /**
     * Backing list handed to the adapter through setList; callback clears it and appends to it,
     * and onEvent changes items in place, each followed by notifyDataSetChanged.
     */
    private final ArrayList<TopicComment> mList = new ArrayList<>();
    private AllTopicCommentAdapter mListAdapter;
    /**
     * Last page number the server reported; pull-up asks for mPageNum + 1, and only a successful
     * list answer updates it.
     */
    private int mPageNum = 1;
    private PictureGetter mPictureGetter;
    /**
     * Attachment state: picking a picture clears mCosmetic and picking a cosmetic clears
     * mImageFile, so at most one is set; both null means nothing is attached.
     */
    private File mImageFile;
    private Cosmetic mCosmetic;
    private final static int REQUEST_CODE_ADD_COSMETIC = 1;

    /**
     * Comment being replied to; its id is sent as the reply id on submit, and null sends no reply
     * id.
     */
    private TopicComment mReplyComment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_topic_comment);
        setTitle("查看全部评论");
        ButterKnife.inject(this);
        Dart.inject(this);

        // Sizes the panel shown in place of the keyboard to half the height below the status bar
        // and action bar; e.g. a 1920 px screen with bars of 75 and 168 gives (1920 - 243) / 2 =
        // 838 px.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int height = CommonUtils.getStatusBarHeight(this);
        height += CommonUtils.getActionbarHeight(this);
        mLayoutBehindKeyboard.setMinimumHeight((screenHeight - height) / 2);

        mEdContent.setHint("回复楼主:");
        // Focusing the input hides the attachment panel, so the keyboard takes its place.
        mEdContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mLayoutBehindKeyboard.setVisibility(View.GONE);
                }
            }
        });
        mListAdapter = new AllTopicCommentAdapter(this);
        mListAdapter.setList(mList);
        mListView.setAdapter(mListAdapter);
        // Pull-down reloads page 1, which callback treats as a reset; pull-up asks for the page
        // after the last one received. Each call passes null as the second argument.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getRequestAdapter().getTopicReply(mTopicId,
                        null, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getRequestAdapter().getTopicReply(mTopicId, null,
                        mPageNum + 1);
            }
        });
        mListAdapter.setTopicDetailListener(new TopicDetailsAdapter.TopicDetailListener() {
            @Override
            public void onReplyClick(TopicComment comment) {
                // When the user is not logged in, checkIsNotLogin handles it and nothing changes;
                // otherwise the attach button is hidden while replying and the hint names the
                // comment's author, or the topic author mAuthor when the comment has none.
                if (CommonUtils.checkIsNotLogin(AllTopicCommentActivity.this)) return;
                mIvAdd.setVisibility(View.GONE);
                mReplyComment = comment;
                Author author = comment.getAuthor();
                if (author == null) author = mAuthor;
                mEdContent.setHint("回复" + author.getNick() + ":");
                CommonUtils.showKeyBoard(AllTopicCommentActivity.this, mEdContent);
            }
        });

        // Uses only the first picked path and ignores it unless the file exists; a valid picture
        // replaces any cosmetic, is previewed scaled inside 300x300, and onAddClick then shows the
        // preview.
        PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {
            @Override
            public void onGetPicture(ArrayList<String> pictureList) {
                if (null != pictureList && pictureList.size() > 0) {
                    String path = pictureList.get(0);
                    if (!TextUtils.isEmpty(path)) {
                        File pic = new File(path);
                        if (pic.exists()) {
                            mCosmetic = null;
                            mImageFile = pic;
                            Picasso.with(AllTopicCommentActivity.this).load(mImageFile).resize(300, 300).centerInside().into(mIvAddedImage);
                            onAddClick();
                        }
                    }
                }
            }

            @Override
            public void onGetPictureError(String errStr) {
                ToastUtil.show(AllTopicCommentActivity.this, errStr);
            }
        };
        mPictureGetter = new PictureGetter(this, listener);
        // Initial load of page 1; the loading indicator is turned off when the answer reaches
        // callback.
        showLoading(true);
        getRequestAdapter().getTopicReply(mTopicId, null, mPageNum);
        // Registered last and unregistered in onDestroy; while registered, onEvent receives posted
        // TopicPraiseEvent objects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the window goes away, on every path that calls finish.
        CommonUtils.hideKeyBoard(this, mEdContent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the picture getter first; only REQUEST_CODE_ADD_COSMETIC
        // results are handled below.
        mPictureGetter.onActivityResult(requestCode, resultCode, data);
        // The picked cosmetic comes back through the session map, as in PublicTopicActivity, and
        // takes the picture's place; onAddClick then shows the cosmetic card.
        if (requestCode == REQUEST_CODE_ADD_COSMETIC && resultCode == RESULT_OK) {
            mCosmetic = (Cosmetic) SessionUtil.getSession().get("cosmetic");
            SessionUtil.getSession().remove("cosmetic");
            mImageFile = null;
            initCosmetic();
            onAddClick();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        // Both handled cases turn off the loading indicator; any other value of what gets only
        // super.callback.
        switch (msg.what) {

            // reply list loaded
            case 78: {
                showLoading(false);
                AllTopicReplyResult result = (AllTopicReplyResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        // The server's page number drives the list. A page-1 answer clears it and
                        // turns on both pull directions, and a later page appends. E.g. holding
                        // page 2, a pull-up asks for 3, and an answer with pageNum 3 appends and
                        // stores 3.
                        mPageNum = result.getData().getPageNum();
                        if (mPageNum == 1) {
                            mList.clear();
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        mList.addAll(result.getData().getComments());
                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        if (!result.getData().isNext()) {
                            // Only pull-down stays on, and a page-1 answer turns pull-up back on.
                            mListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
                        }
                    } else {
                        // A failed answer keeps the current list and page number; only the refresh
                        // spinner is stopped.
                        mListView.onRefreshComplete();
                        ToastUtil.show(this, result.getMsg());
                    }
                } else {
                    mListView.onRefreshComplete();
                }
            }
            break;

            // comment submitted
            case 77: {
                // The draft is reset only on success; on a failed or null answer the text,
                // attachment and reply target stay for another try.
                showLoading(false);
                BaseResult result = (BaseResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {
                        mEdContent.setText("");
                        mEdContent.setHint("回复楼主");
                        // Only a picture under the external cache path is deleted; a picture
                        // elsewhere stays on disk and mImageFile keeps pointing at it.
                        if (mImageFile != null && mImageFile.exists() && mImageFile.getPath().startsWith(DirectoryUtils.getExternalCachePath(this))) {
                            mImageFile.delete();
                            mImageFile = null;
                        }
                        mCosmetic = null;
                        mReplyComment = null;
                        mIvAdd.setVisibility(View.VISIBLE);
                        ToastUtil.show(this, "回复成功");
                        // Reloads from the first page, which replaces the list, so the new comment shows up.
                        getRequestAdapter().getTopicReply(mTopicId, null, 1);
                    } else {
                        ToastUtil.show(this, result.getMsg());
                    }
                }
            }
            break;

        }
    }

    @OnClick(R.id.btn_submmit)
    void onSubmitClick() {
        // Text is required, and the cosmetic id and reply id are sent only when set. With an
        // existing picture, ImageCompress runs first and the request goes out from onSuccess; a
        // compression error ends loading and shows the message.
        if (CommonUtils.checkIsNotLogin(this)) return;
        final String content = mEdContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            mEdContent.setError("请输入评论内容");
            return;
        }
        String cId = null;
        if (mCosmetic != null) {
            cId = String.valueOf(mCosmetic.getId());
        }
        showLoading(true);
        String replyId = null;
        if (mReplyComment != null) {
            replyId = mReplyComment.getId();
        }
        CommonUtils.hideKeyBoard(this, mEdContent);
        if (mImageFile != null && mImageFile.exists()) {
            showLoading(true);
            final String finalReplyId = replyId;
            final String finalCosmeticId = cId;
            ImageCompress.ImageCompressListener listener = new ImageCompress.ImageCompressListener() {
                @Override
                public void onSuccess(ArrayList<String> outList) {
                    // The first compressed path replaces mImageFile, so the cache-path cleanup
                    // after a successful submit sees this file.
                    mImageFile = new File(outList.get(0));
                    getRequestAdapter().topicComment(mTopicId, finalReplyId, content, mImageFile, finalCosmeticId);
                }

                @Override
                public void onError(String msg) {
                    showLoading(false);
                    ToastUtil.show(AllTopicCommentActivity.this, msg);
                }
            };
            ImageCompress imageCompress = new ImageCompress(listener);
            ArrayList<String> inList = new ArrayList<>();
            inList.add(mImageFile.getPath());
            imageCompress.CompressPicture(this, inList);
        } else {
            showLoading(true);
            // Here mImageFile is null or names a file that no longer exists, and it is passed on
            // as it is.
            getRequestAdapter().topicComment(mTopicId, replyId, content, mImageFile, cId);
        }
    }

    /**
     * Sets the praise state of the first comment whose id equals the event's id, then stops; an
     * event for a comment not in the list changes nothing.
     */
    public void onEvent(TopicPraiseEvent event) {
        for (TopicComment comment : mList) {
            if (comment.getId().equals(event.getId())) {
                comment.setFixPraised(event.isPraise());
                mListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @OnClick(R.id.iv_add_pic_or_cosmetic)
    void onAddClick() {
        CommonUtils.hideKeyBoard(this, mEdContent);
        mLayoutBehindKeyboard.setVisibility(View.VISIBLE);
        if (mImageFile == null && mCosmetic == null) {
            mLayoutAdd.setVisibility(View.VISIBLE);
            mIvAddedImage.setVisibility(View.GONE);
            mLayoutCosmetic.setVisibility(View.GONE);
        } else {
            mLayoutAdd.setVisibility(View.GONE);
            if (mImageFile != null) {
                mIvAddedImage.setVisibility(View.VISIBLE);
                mLayoutCosmetic.setVisibility(View.GONE);
            } else {
                mLayoutCosmetic.setVisibility(View.VISIBLE);
                mIvAddedImage.setVisibility(View.GONE);
            }
        }

    }

    @OnClick(R.id.ed_content)
    void onEditTextClick() {
        // Hides the panel after a 100 ms delay posted on the panel view, unlike the focus
        // listener, which hides it at once.
        mLayoutBehindKeyboard.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLayoutBehindKeyboard.setVisibility(View.GONE);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // Each back press undoes one layer: first the attachment panel, then the reply target,
        // which also restores the attach button and the topic-author hint, and only then leaves
        // the screen.
        if (mLayoutBehindKeyboard.getVisibility() == View.VISIBLE) {
            mLayoutBehindKeyboard.setVisibility(View.GONE);
        } else if (mReplyComment != null) {
            mReplyComment = null;
            mIvAdd.setVisibility(View.VISIBLE);
            mEdContent.setHint("回复楼主:");
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_add_pic)
    void onAddPicClick() {
        // The chosen picture comes back through onActivityResult and then the listener's
        // onGetPicture.
        mPictureGetter.getSinglePicture(this);
    }

    @OnClick(R.id.iv_add_cosmetic)
    void onAddCosmeticClick() {
        // Opens the cosmetic list for a result; onActivityResult reads the chosen cosmetic from
        // the session when this request code returns RESULT_OK.
        Router.openCosmeticList(this, true, REQUEST_CODE_ADD_COSMETIC);
    }

    /**
     * mCosmetic must be non-null here.
     */
    private void initCosmetic() {
        // The icon falls back to default_cosmetic while loading and on error, the effect line is
        // hidden when the effect is empty, and price, score and comment count are set on each
        // call.
        Picasso.with(this)
                .load(mCosmetic.getIcon())
                .placeholder(R.drawable.default_cosmetic)
                .error(R.drawable.default_cosmetic)
                .into(mThumbnailsImageView);
        mTvItemCosmeticTitle.setText(mCosmetic.getName());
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

}
