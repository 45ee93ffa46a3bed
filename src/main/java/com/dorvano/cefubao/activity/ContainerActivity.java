/*
 * Hosts one of eleven user-related screens in a single FrameLayout, chosen by the integer
 * "for_what" extra. onCreate sets the layout, then Dart fills mExtraForWhat and mUserId from the
 * intent and ButterKnife binds mLayout. initTitle and initFragment then switch on the same code:
 * the first sets the title, the second swaps in the matching fragment. Codes run from 1001 to
 * 1011; any other value leaves the title untouched and the container empty. Only the focus screen
 * adds a right-hand image, and onMenuSelected reacts to the same focus code by opening the search
 * page.
 */
package com.dorvano.cefubao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.user.LoginFragment;
import com.dorvano.cefubao.activity.user.NotifyListFragment;
import com.dorvano.cefubao.activity.user.TopicCollectionFragment;
import com.dorvano.cefubao.activity.user.UserAddressFragment;
import com.dorvano.cefubao.activity.user.UserCosmeticCommentFragment;
import com.dorvano.cefubao.activity.user.UserFansFragment;
import com.dorvano.cefubao.activity.user.UserFocusFragment;
import com.dorvano.cefubao.activity.user.UserPointFragment;
import com.dorvano.cefubao.activity.user.UserSkinNoteFragment;
import com.dorvano.cefubao.activity.user.UserStoneFragment;
import com.dorvano.cefubao.activity.user.UserTopicFragment;
import com.dorvano.cefubao.util.Router;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;

public class ContainerActivity extends BaseActivity {

    /**
     * These keys must match the strings that ContainerActivity$$ExtraInjector looks up; a caller
     * putting an extra under any other key triggers its IllegalStateException.
     */
    public static final String USER_ID = "user_id";
    public static final String EXTRA_FOR_WHAT = "for_what";
    /**
     * Each screen code pairs with a *_TEXT title, and both switches must list a new code.
     * EXTRA_FOR_FOCUS is also passed as the right image's id, and onMenuSelected compares against
     * it.
     */
    public static final int EXTRA_FOR_FOCUS = 1001;
    public static final String EXTRA_FOR_FOCUS_TEXT = "关注";
    public static final int EXTRA_FOR_FANS = 1002;
    public static final String EXTRA_FOR_FANS_TEXT = "粉丝";
    public static final int EXTRA_FOR_COMMENT = 1003;
    public static final String EXTRA_FOR_COMMENT_TEXT = "我的点评";
    public static final int EXTRA_FOR_TOPIC = 1004;
    public static final String EXTRA_FOR_TOPIC_TEXT = "话题";
    public static final int EXTRA_FOR_LOGIN = 1005;
    public static final String EXTRA_FOR_LOGIN_TEXT = "登录";
    public static final int EXTRA_FOR_MESSAGE = 1006;
    public static final String EXTRA_FOR_MESSAGE_TEXT = "消息";
    public static final int EXTRA_FOR_ADDRESS = 1007;
    public static final String EXTRA_FOR_ADDRESS_TEXT = "地址";
    public static final int EXTRA_FOR_POINT = 1008;
    public static final String EXTRA_FOR_POINT_TEXT = "积分";
    public static final int EXTRA_FOR_STONE = 1009;
    public static final String EXTRA_FOR_STONE_TEXT = "宝石";
    public static final int EXTRA_FOR_SKIN_NOTE = 1010;
    public static final String EXTRA_FOR_SKIN_NOTE_TEXT = "测肤记录";
    public static final int EXTRA_FOR_COLLECTION = 1011;
    public static final String EXTRA_FOR_COLLECTION_TEXT = "我的收藏";


    /**
     * Both extras are required: if either is missing, Dart.inject throws. Callers must supply a
     * user id even for screens that ignore it, such as login, message and address.
     */
    @InjectExtra(EXTRA_FOR_WHAT)
    int mExtraForWhat;
    @InjectExtra(USER_ID)
    String mUserId;


    /**
     * This is also the container that every fragment transaction in initFragment replaces into.
     */
    @InjectView(R.id.layout_container)
    FrameLayout mLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // This must run before initTitle and initFragment; without it mExtraForWhat stays 0 and
        // matches no case in either switch.
        Dart.inject(this);
        // setContentView must come first, because this looks up layout_container among the
        // activity's views.
        ButterKnife.inject(this);

        initTitle();
        initFragment();
    }


    private void initTitle() {
        switch (mExtraForWhat) {
            case EXTRA_FOR_FOCUS:
                setTitle(EXTRA_FOR_FOCUS_TEXT);
                clearRightView();
                // The add image appears only when the listed user is the logged-in one.
                // TextUtils.equals is true for two equal strings or two nulls, so viewing user
                // "42" while logged in as "42" shows it.
                if (TextUtils.equals(App.get().getUserId_2(), mUserId)) {
                    // EXTRA_FOR_FOCUS is the id handed in here, and onMenuSelected checks for that
                    // same value to open the search page.
                    addRightImageView(R.drawable.addfans, EXTRA_FOR_FOCUS);
                }
                break;
            case EXTRA_FOR_FANS:
                setTitle(EXTRA_FOR_FANS_TEXT);
                break;
            case EXTRA_FOR_COMMENT:
                setTitle(EXTRA_FOR_COMMENT_TEXT);
                break;
            case EXTRA_FOR_TOPIC:
                setTitle(EXTRA_FOR_TOPIC_TEXT);
                break;
            case EXTRA_FOR_LOGIN:
                setTitle(EXTRA_FOR_LOGIN_TEXT);
                break;
            case EXTRA_FOR_MESSAGE:
                setTitle(EXTRA_FOR_MESSAGE_TEXT);
                break;
            case EXTRA_FOR_ADDRESS:
                setTitle(EXTRA_FOR_ADDRESS_TEXT);
                break;
            case EXTRA_FOR_POINT:
                setTitle(EXTRA_FOR_POINT_TEXT);
                break;
            case EXTRA_FOR_STONE:
                setTitle(EXTRA_FOR_STONE_TEXT);
                break;
            case EXTRA_FOR_SKIN_NOTE:
                setTitle(EXTRA_FOR_SKIN_NOTE_TEXT);
                break;
            case EXTRA_FOR_COLLECTION:
                setTitle(EXTRA_FOR_COLLECTION_TEXT);
                break;
        }
    }


    /**
     * Begins one transaction and commits it only inside a matching case. An unknown code begins a
     * transaction that is never committed, so nothing is added to the container.
     */
    private void initFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (mExtraForWhat) {
            case EXTRA_FOR_FOCUS:
                // Screens tied to a particular user get mUserId through their constructor; the
                // login, message and address screens take no id.
                Fragment fg = new UserFocusFragment(mUserId);
                ft.replace(R.id.layout_container, fg);
                // replace removes any fragment already in layout_container.
                // commitAllowingStateLoss proceeds even after the activity state has been saved,
                // and accepts that the change may be lost if that state is restored.
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_FANS:
                Fragment fansFragment = new UserFansFragment(mUserId);
                ft.replace(R.id.layout_container, fansFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_COMMENT:
                Fragment uPointFragment = new UserCosmeticCommentFragment(mUserId);
                ft.replace(R.id.layout_container, uPointFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_TOPIC:
                Fragment userTopicFragment = new UserTopicFragment(mUserId);
                ft.replace(R.id.layout_container, userTopicFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_LOGIN:
                showActionBar(false);
                Fragment loginFragment = new LoginFragment();
                ft.replace(R.id.layout_container, loginFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_MESSAGE:
                // The notices, the page MessageActivity also titles 消息.
                Fragment notifyListFragment = new NotifyListFragment();
                ft.replace(R.id.layout_container, notifyListFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_ADDRESS:
                Fragment addressFragment = new UserAddressFragment();
                ft.replace(R.id.layout_container, addressFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_POINT:
                Fragment userPointFragment = new UserPointFragment(mUserId);
                ft.replace(R.id.layout_container, userPointFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_STONE:
                Fragment userStoreFragment = new UserStoneFragment(mUserId);
                ft.replace(R.id.layout_container, userStoreFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_SKIN_NOTE:
                Fragment userSkinNoteFragment = new UserSkinNoteFragment(mUserId);
                ft.replace(R.id.layout_container, userSkinNoteFragment);
                ft.commitAllowingStateLoss();
                break;
            case EXTRA_FOR_COLLECTION:
                Fragment topicCollectionFragment = new TopicCollectionFragment(mUserId);
                ft.replace(R.id.layout_container, topicCollectionFragment);
                ft.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Every id reaches the base class first; after that, only the focus screen's image id is
     * handled here, with this activity as the context for the search page.
     */
    @Override
    protected void onMenuSelected(int which) {
        super.onMenuSelected(which);
        if (which == EXTRA_FOR_FOCUS) {
            Router.SearchFocus(this);
        }
    }
}
