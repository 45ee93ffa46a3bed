/*
 * Lists a chat room's members page by page. For a room admin, tapping another non-owner member
 * opens a menu to promote or demote them, gag or ungag them, or kick them; any other tap opens the
 * member's profile. onCreate binds the list, the room id and the admin flag, then loads page 1.
 * Replies come back to callback by message code: 59 fills the list, while 63 to 66 report
 * management actions and reload page 1 on success. refreshData, getMoreData and callback share
 * mRequestPage.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.UserSimpleAdapter;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.SchoolUsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.event.ChatInfoChangeEvent;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class ChatUserActivity extends BaseActivity {

    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_IS_ADMIN = "is_admin";

    @InjectExtra(EXTRA_ROOM_ID) String mExtraRoomId;
    // 是否为管理员 / 群主，决定点击成员时能否管理该成员
    @InjectExtra(EXTRA_IS_ADMIN) boolean isAdmin;

    /**
     * 群主 owner admin user
     * admin 可以设置管理员或者用户，可以禁言或解禁言，可以踢人
     * user 可以查看用户信息
     */

    @InjectView(R.id.listview) PullToRefreshListView mListView;
    /**
     * mList is handed to the adapter once and later changed in place by callback; item clicks
     * index into it directly.
     */
    private UserSimpleAdapter mAdapter;
    private ArrayList<Author> mList = new ArrayList<>();
    /**
     * Page last requested. refreshData resets it to 1, getMoreData raises it before sending, and
     * callback lowers it again when a later page fails.
     */
    private int mRequestPage = 1;

    /**
     * Label and code pairs for the first menu item. A member whose role is "user" gets
     * GRANT_MANAGER, which sends "admin"; any other non-owner role gets GRANT_USER, which sends
     * "user".
     */
    public static final String GRANT_MANAGER_HINT = "设置为管理员";
    public static final int GRANT_MANAGER = 0;
    public static final String GRANT_USER_HINT = "取消管理员身份";
    public static final int GRANT_USER = 1;

    /**
     * These four fields are set from the tapped member just before each management dialog is
     * built. They are read back when an option is picked, so the request matches the labels that
     * dialog showed.
     */
    private int GRANT_WHAT = GRANT_MANAGER;
    private String GRANT_WHAT_HINT = GRANT_MANAGER_HINT; // 设置为管理员 / 取消管理员身份
    /**
     * GAG_YES opens a second dialog to choose a gag length, and GAG_NO sends a cancel-gag request;
     * the two hints are the matching menu labels.
     */
    private static final int GAG_YES = 1;
    private static final int GAG_NO = 0;
    private static final String GAG_YES_HINT = "禁言";
    private static final String GAG_NO_HINT = "取消禁言";
    private int GAG_WHAT = GAG_YES;
    private String GAG_WHAT_HINT = GAG_YES_HINT; // 禁言 / 取消禁言

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_user);
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle("成员列表");
        initListView();
        // true shows the loading view for the first load; a pull-down refresh passes false.
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        BaseResult baseResult;
        switch (msg.what) {
            case 59:
                // Loading and the pull animation end whatever the reply holds, including null.
                showLoading(false);
                mListView.onRefreshComplete();
                SchoolUsersResult schoolUsersResult = (SchoolUsersResult) msg.obj;
                // A failed or null reply undoes getMoreData's increment. For example, if page 3
                // fails the counter returns to 2 and the next pull-up asks for 3 again. A failure
                // on page 1 leaves it at 1.
                if ((schoolUsersResult == null || schoolUsersResult.getRet() != 0) && mRequestPage > 1) {
                    mRequestPage--;
                }
                if (schoolUsersResult != null) {
                    if (schoolUsersResult.getRet() == 0) {
                        // Pull-up stays enabled only while the server reports more members;
                        // otherwise only pull-down remains.
                        if (schoolUsersResult.getData().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // Page 1 replaces the list and later pages append; a failed reply adds
                        // nothing, so the rows shown stay unchanged.
                        if (mRequestPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(schoolUsersResult.getData().getUsers());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Shows the server's message on a nonzero ret; a null reply shows nothing.
                        ToastUtil.show(mContext, schoolUsersResult.getMsg());
                    }
                }
                break;
            // The management-action replies share one rule: ret 0 shows a success toast and
            // reloads page 1 with the loading view, any other ret shows the server message, and a
            // null reply is ignored.
            case 63:
                baseResult = (BaseResult) msg.obj;
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "操作成功");
                        refreshData(true);
                    } else {
                        ToastUtil.show(mContext, baseResult.getMsg());
                    }
                }
                break;
            case 64:
                baseResult = (BaseResult) msg.obj;
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "操作成功");
                        // Unlike 63, 65 and 66, this case also posts ChatInfoChangeEvent on the
                        // default EventBus before reloading, so other subscribers are notified.
                        EventBus.getDefault().post(new ChatInfoChangeEvent());
                        refreshData(true);
                    } else {
                        ToastUtil.show(mContext, baseResult.getMsg());
                    }
                }
                break;
            case 65:
                baseResult = (BaseResult) msg.obj;
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "操作成功");
                        refreshData(true);
                    } else {
                        ToastUtil.show(mContext, baseResult.getMsg());
                    }
                }
                break;
            case 66:
                baseResult = (BaseResult) msg.obj;
                if (baseResult != null) {
                    if (baseResult.getRet() == 0) {
                        ToastUtil.show(mContext, "操作成功");
                        refreshData(true);
                    } else {
                        ToastUtil.show(mContext, baseResult.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    // 刷新用户数据
    private void refreshData(boolean isShowLoading) {
        // Resetting to 1 makes callback clear the list before adding the reply, so a refresh
        // replaces earlier pages.
        mRequestPage = 1;
        showLoading(isShowLoading);
        getRequestAdapter().chatUsers(mExtraRoomId, String.valueOf(mRequestPage));
    }

    // 请求更多用户数据
    private void getMoreData() {
        // Pre-increment: after page 1 this requests "2". The counter is stepped back in callback
        // if that request later fails.
        getRequestAdapter().chatUsers(mExtraRoomId, String.valueOf(++mRequestPage));
    }

    // 填充列表
    private void initListView() {
        // 支持列表上下拉刷新
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setEmptyView(findViewById(R.id.tv_empty));
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads page 1 without the loading overlay.
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the page after mRequestPage.
                getMoreData();
            }
        });
        // 填充用户头像和昵称
        mAdapter = new UserSimpleAdapter(mContext);
        mAdapter.setList(mList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions run one ahead of mList, so position 1 is mList index 0. The management
                // menu opens only when this user is an admin, the member's uid differs from
                // App.get().getUserId_2(), and the member's role is not "owner". Every other tap,
                // such as an admin tapping themselves or the owner, opens the member's profile.
                final Author author = mList.get(position - 1);
                // 只有管理员/群主可以设置点击成员的 role/isBanned，不能设置自己
                if (isAdmin && !author.getUid().equals(App.get().getUserId_2()) && !author.getRole().equals("owner")) {
                    // 不能设置群主，管理员和普通成员都可以设置
                    if (!author.getRole().equals("owner")) {

                        // 修改是否为管理员的文案
                        if (author.getRole().equals("user")) {
                            // Only role "user" is offered promotion; any other role reaching here,
                            // such as "admin", is offered demotion back to "user".
                            GRANT_WHAT_HINT = GRANT_MANAGER_HINT;
                            GRANT_WHAT = GRANT_MANAGER;
                        } else {
                            GRANT_WHAT_HINT = GRANT_USER_HINT;
                            GRANT_WHAT = GRANT_USER;
                        }
                        // 修改禁言文案
                        if (author.getIsBanned()) {
                            // A banned member is offered ungagging; any other member is offered a
                            // gag.
                            GAG_WHAT = GAG_NO;
                            GAG_WHAT_HINT = GAG_NO_HINT;
                        } else {
                            GAG_WHAT = GAG_YES;
                            GAG_WHAT_HINT = GAG_YES_HINT;
                        }

                        // 弹窗
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // The item order fixes the meaning of which in the listener: 0 grants or
                        // revokes admin, 1 gags or ungags, and 2 kicks.
                        builder.setTitle("提示");
                        builder.setItems(new String[]{GRANT_WHAT_HINT, GAG_WHAT_HINT, "踢出"},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        switch (which) {
                                            // 设置/取消管理员
                                            case 0:
                                                // GRANT_WHAT is read when the item is tapped, not
                                                // when the dialog was built.
                                                switch (GRANT_WHAT) {
                                                    case GRANT_MANAGER:
                                                        // Each management request sends the room id, this
                                                        // user's id and the target member's uid; the reply
                                                        // arrives in callback as one of codes 63 to 66.
                                                        getRequestAdapter().chatGrant(mExtraRoomId, App.get().getUserId_2(), author.getUid(), "admin");
                                                        break;
                                                    case GRANT_USER:
                                                        getRequestAdapter().chatGrant(mExtraRoomId, App.get().getUserId_2(), author.getUid(), "user");
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                break;
                                            // 禁言/取消禁言
                                            case 1:
                                                switch (GAG_WHAT) {
                                                    case GAG_NO:
                                                        // An already banned member is ungagged at once, with
                                                        // no length to choose.
                                                        getRequestAdapter().chatCancelGag(mExtraRoomId, App.get().getUserId_2(), author.getUid());
                                                        break;
                                                    // 禁言有三个时间段：小时、天、周
                                                    case GAG_YES:
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                                        builder.setTitle("选择禁言期限");
                                                        // Items 0, 1 and 2 send "hour", "day" and "week";
                                                        // closing the dialog without a choice sends nothing.
                                                        builder.setItems(new String[]{"一小时", "一天", "一周"},
                                                                new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface di, int which) {
                                                                        switch (which) {
                                                                            case 0:
                                                                                getRequestAdapter().chatGag(mExtraRoomId, App.get().getUserId_2(), author.getUid(), "hour");
                                                                                break;
                                                                            case 1:
                                                                                getRequestAdapter().chatGag(mExtraRoomId, App.get().getUserId_2(), author.getUid(), "day");
                                                                                break;
                                                                            case 2:
                                                                                getRequestAdapter().chatGag(mExtraRoomId, App.get().getUserId_2(), author.getUid(), "week");
                                                                                break;
                                                                            default:
                                                                                break;
                                                                        }
                                                                    }
                                                                });
                                                        builder.create().show();
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                break;
                                            // 踢人
                                            case 2:
                                                // Kicking happens on the first tap, with no
                                                // confirmation step.
                                                getRequestAdapter().chatKick(mExtraRoomId, App.get().getUserId_2(), author.getUid());
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                        // Closing this dialog without choosing an item sends no request.
                        builder.create().show();
                    }
                } else {
                    // 跳个人中心
                    Router.openUserProfileActivity(mContext, author.getUid());
                }
            }
        });
    }
}
