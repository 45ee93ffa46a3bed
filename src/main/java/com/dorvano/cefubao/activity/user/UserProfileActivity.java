/*
 * Shows another user's profile: name, avatar, a skin and age line, counters for follows, fans,
 * comments and topics, a commented product, a list of topics and a follow toggle. onCreate binds
 * the views and the user_id extra, attaches adapters to the two lists, then sends three requests.
 * Their results come back through callback, keyed by msg.what. callback fills the header views,
 * appends list items and notifies the adapters, and settles follow requests. Following is
 * optimistic: onClicks flips the icon and isFollowed before sending, and callback flips both back
 * if the request fails.
 */
package com.dorvano.cefubao.activity.user;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.activity.ContainerActivity;
import com.dorvano.cefubao.adapter.TopicAdapterV2;
import com.dorvano.cefubao.adapter.UserCosmeticCommentListAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.UserCosmeticCommentListResult;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.UserTopicsResult;
import com.dorvano.cefubao.bean.entity.CommentCosmetic;
import com.dorvano.cefubao.bean.entity.TopicV2;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.widget.CircleImageView;
import com.dorvano.cefubao.widget.FitListView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends BaseActivity {

    /**
     * Intent extra key. It must match the key read into mUserId, which is required.
     */
    public static final String USER_ID = "user_id";
    @InjectView(R.id.layout_others_profile)
    public RelativeLayout mLayout_Others_Comment;
    @InjectView(R.id.layout_others_topic)
    public RelativeLayout mLayout_Others_Topic;
    @InjectView(R.id.list_others_Comment)
    public ListView list_others_Comment;
    @InjectView(R.id.list_others_topics)
    public FitListView list_Others_Topics;
    @InjectView(R.id.iv_profile_left)
    ImageView mIv_profile_left;
    @InjectView(R.id.iv_message)
    ImageView mIvMessage;
    @InjectView(R.id.iv_user_header)
    CircleImageView mIvHeader;
    @InjectView(R.id.tv_user_name)
    TextView mTvUserName;
    @InjectView(R.id.tv_user_skin_quality)
    TextView mTvSkinQuality;
    @InjectView(R.id.tv_focus)
    TextView mTvFocus;
    @InjectView(R.id.tv_fans)
    TextView mTvFans;
    @InjectView(R.id.tv_comment)
    TextView mTvComment;
    @InjectView(R.id.tv_topic)
    TextView mTvTopic;
    @InjectView(R.id.iv_focus)
    ImageView ivFocus;
    /**
     * Set by Dart.inject in onCreate. It is the shown user's id and is passed to every request and
     * route on this screen.
     */
    @InjectExtra(USER_ID)
    String mUserId;
    //用户评论的产品列表
    private UserCosmeticCommentListAdapter mCosmeticCommentAdapter;
    /**
     * Backing list handed to mCosmeticCommentAdapter in initData; callback appends to it and then
     * notifies the adapter.
     */
    private List<CommentCosmetic> mCommentCosmeticList = new ArrayList<>();
    private static final String[] TITLE = {"关注", "粉丝", "积分", "宝石"};
    /**
     * Backing list for mTopicsAdapter, filled the same way from topic results.
     */
    private List<TopicV2> mTopicV2List = new ArrayList<>();
    private TopicAdapterV2 mTopicsAdapter;
    /**
     * Mirrors the icon on ivFocus. It is set from the profile result, flipped on each tap, and
     * flipped back when a follow request fails.
     */
    private boolean isFollowed = false;
    /**
     * Page index for the topics request only; the comments request takes its page from
     * PageUtil.INDEX instead.
     */
    private String PageIndex = "1";
    /**
     * Item counts are sent as strings: three topics and a single commented product per request.
     */
    private static String Topic_Count = "3";
    private static String Comment_Count = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, whose required lookups fail if a view
        // is absent.
        setContentView(R.layout.activity_user_profile);
        ButterKnife.inject(this);
        // Fills mUserId and throws if the extra is missing. It has to run before requestUserData,
        // which sends that id.
        Dart.inject(this);
        showActionBar(false);
        // Runs after view injection because it sets adapters on the injected list views, and
        // before the requests so that results have adapters to notify.
        initData();
        requestUserData();

    }

    @OnClick({R.id.iv_profile_left, R.id.iv_focus,
            R.id.tv_focus, R.id.iv_user_header, R.id.tv_fans,
            R.id.layout_others_profile, R.id.layout_others_topic, R.id.tv_topic})
    void onClicks(View v) {
        // Every listener set by the view injector calls this method, so the view id selects the
        // action.
        switch (v.getId()) {
            //进入关注列表
            case R.id.tv_focus:
                Router.openOthersFocusActivity(mContext, ContainerActivity.EXTRA_FOR_FOCUS, mUserId);
                break;
            //进入粉丝列表
            case R.id.tv_fans:
                Router.openOthersFansActivity(mContext, ContainerActivity.EXTRA_FOR_FANS, mUserId);
                break;

            //返回键
            case R.id.iv_profile_left:
                finish();
                System.gc();
                break;
            // Optimistic toggle: the icon and flag change at once, and callback restores both if
            // the request fails. Example: with isFollowed false, a tap shows ic_followed, sends
            // userFollow and sets isFollowed true.
            case R.id.iv_focus:
                Log.e("jdoe", "iv focus is clicked");
                if (isFollowed) {//已经关注过，点击取消关注
                    ivFocus.setImageResource(R.drawable.ic_un_followed);
                    getRequestAdapter().userCancelFollow(App.get().getUserId_2(), mUserId);
                } else {
                    ivFocus.setImageResource(R.drawable.ic_followed);

                    getRequestAdapter().userFollow(App.get().getUserId_2(), mUserId);//没有关注，点击关注
                }
                // From here on isFollowed holds the state the request aims for; callback reads it
                // that way to choose its toast.
                isFollowed = !isFollowed;
                break;
            case R.id.layout_others_profile:
                Router.openOthersContainerActivity(mContext, ContainerActivity.EXTRA_FOR_COMMENT, mUserId);
                break;
            case R.id.layout_others_topic:
                Router.openOthersContainerActivity(mContext, ContainerActivity.EXTRA_FOR_TOPIC, mUserId);
                break;
        }
    }

    /**
     * Dispatches network results by msg.what. Most branches ignore a null result and toast the
     * server message when ret is nonzero.
     */
    @Override
    public void callback(Message msg) {

        super.callback(msg);
        switch (msg.what) {

            // 用户主页信息
            case 23:
                // Clears the loading indicator turned on in requestUserData; the two list results
                // leave it alone.
                showLoading(false);
                UserInfoResult result = (UserInfoResult) msg.obj;
                if (null != result)
                    if (result.getRet() == 0) {
                        // An empty nick or head leaves the view's existing text or image in place.
                        if (!TextUtils.isEmpty(result.getData().getNick())) {
                            mTvUserName.setText(result.getData().getNick());
                        }
                        if (!TextUtils.isEmpty(result.getData().getHead())) {
                            Picasso.with(mContext).
                                    load(result.getData().getHead()).
                                    placeholder(R.drawable.default_avatar).
                                    into(mIvHeader);
                        }
                        // skin_age joins the skin label and the age label with no separator.
                        // Example: mskintype "2" and age "3" give "油性皮肤26-30岁". If both values are
                        // empty, the view is set to an empty string.
                        String skin_age = "";
                        String skin = result.getData().getMskintype();
                        if (!TextUtils.isEmpty(skin)) {
                            if (!skin.equals("0")) {
                                if (skin.equals("1")) skin = "干性";
                                else if (skin.equals("2")) skin = "油性";
                                else if (skin.equals("3")) skin = "混合性";
                                else if (skin.equals("4")) skin = "中性";
                                else if (skin.equals("5")) skin = "敏感";
                                skin += "皮肤";
                            }
                            skin_age += skin;
                        }
                        String age = result.getData().getAge();
                        if (!TextUtils.isEmpty(age)) {
                            // Age codes 1 to 6 map to ranges; any other non-empty value is
                            // appended unchanged.
                            if (age.equals("1")) age = "20岁";
                            else if (age.equals("2")) age = "21-25岁";
                            else if (age.equals("3")) age = "26-30岁";
                            else if (age.equals("4")) age = "31-35岁";
                            else if (age.equals("5")) age = "36-40岁";
                            else if (age.equals("6")) age = "40岁以上";
                            skin_age += age;
                        }
                        mTvSkinQuality.setText(skin_age);
                        // Each counter label is its caption followed directly by the number; an
                        // idol count of 12 gives "关注12".
                        String focus = "关注";
                        if (!TextUtils.isEmpty("" + result.getData().getIdolNum())) {
                            focus += result.getData().getIdolNum();
                        }
                        mTvFocus.setText(focus);
                        String fans = "粉丝";
                        if (!TextUtils.isEmpty("" + result.getData().getFansNum())) {
                            fans += result.getData().getFansNum();
                        }
                        mTvFans.setText(fans);
                        // The 点评 and 话题 labels head the user's comment and topic lists: their counts.
                        String comment = "点评";
                        if (!TextUtils.isEmpty("" + result.getData().getCommentNum())) {
                            comment += result.getData().getCommentNum();
                        }
                        mTvComment.setText(comment);
                        String topic = "话题";
                        if (!TextUtils.isEmpty("" + result.getData().getTopicNum())) {
                            topic += result.getData().getTopicNum();
                        }
                        // Syncs the follow flag with the server before any tap, so the first
                        // toggle starts from the server's state.
                        isFollowed = result.getData().isFollowed();
                        if (result.getData().isFollowed()) {
                            ivFocus.setImageResource(R.drawable.ic_followed);
                        } else {
                            ivFocus.setImageResource(R.drawable.ic_un_followed);
                        }
                        mTvTopic.setText(topic);
                    } else
                        ToastUtil.show(mContext, result.getMsg());
                break;
            // 用户点评过的产品
            case 31:
                UserCosmeticCommentListResult CommentListResult = (UserCosmeticCommentListResult) msg.obj;
                if (null != CommentListResult)
                    if (CommentListResult.getRet() == 0) {
                        // A null comment list changes nothing. An empty list adds no items and
                        // instead gives the topic section a 30-pixel top margin.
                        if (null != CommentListResult.getData().getCommentCosmetics()) {
                            if (CommentListResult.getData().getCommentCosmetics().size() >= 1) {
                                // Only the first commented product is kept, which matches
                                // Comment_Count of 1. It is appended, so each such result adds one
                                // row.
                                mCommentCosmeticList.add(CommentListResult.getData().getCommentCosmetics().get(0));
                                mCosmeticCommentAdapter.notifyDataSetChanged();
                            } else {
                                // These params replace the section's existing ones and carry only
                                // a top margin; width is MATCH_PARENT and height is WRAP_CONTENT.
                                LinearLayout.LayoutParams params
                                        = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 30, 0, 0);
                                mLayout_Others_Topic.setLayoutParams(params);
                            }
                        }
                    } else
                        ToastUtil.show(mContext, CommentListResult.getMsg());
                break;
            // 用户话题
            case 29:
                UserTopicsResult mTopicsResult = (UserTopicsResult) msg.obj;
                if (null != mTopicsResult)
                    if (mTopicsResult.getRet() == 0) {
                        // Appends every returned topic to the list the adapter holds, then
                        // redraws.
                        mTopicV2List.addAll(mTopicsResult.getData().getTopics());
                        mTopicsAdapter.notifyDataSetChanged();
                    } else ToastUtil.show(mContext, mTopicsResult.getMsg());
                break;

            // 关注 / 取消关注
            case 26:
            // Follow and cancel results share this branch. isFollowed, already flipped by the tap,
            // tells which of the two succeeded.
            case 27:
                showLoading(false);
                BaseResult followResult = (BaseResult) msg.obj;
                // A null result or nonzero ret restores the icon and flag to their previous state.
                if (null != followResult && followResult.getRet() == 0) {
                    if (isFollowed)
                        Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Undo example: a follow tap set isFollowed true. On a nonzero ret it goes
                    // back to false, the icon returns to ic_un_followed, and the server's message
                    // is shown. With no result at all, the fixed 操作失败 text is shown instead.
                    isFollowed = !isFollowed;
                    ivFocus.setImageResource(isFollowed ? R.drawable.ic_followed : R.drawable.ic_un_followed);
                    if (null != followResult)
                        ToastUtil.show(mContext, followResult.getMsg());
                    else
                        Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Each adapter receives its list once, here. After that, callback only appends to these lists
     * and calls notifyDataSetChanged.
     */
    public void initData() {
        mCosmeticCommentAdapter = new UserCosmeticCommentListAdapter(mContext);
        mCosmeticCommentAdapter.setList(mCommentCosmeticList);
        list_others_Comment.setAdapter(mCosmeticCommentAdapter);

        mTopicsAdapter = new TopicAdapterV2(mContext, this);
        mTopicsAdapter.setList(mTopicV2List);
        list_Others_Topics.setAdapter(mTopicsAdapter);
    }


    /**
     * Sends three requests one after another and returns; each result arrives separately in
     * callback. Only the profile request also carries the viewer's id from App, and only its
     * result hides the loading indicator.
     */
    private void requestUserData() {
        showLoading(true);
        //获取用户个人隐私页信息
        getRequestAdapter().userHome(App.get().getUserId_2(), mUserId);
        getRequestAdapter().userCommentCosmetics(mUserId, String.valueOf(PageUtil.INDEX), Comment_Count);
        getRequestAdapter().userTopics(mUserId, PageIndex, Topic_Count);

    }


}
