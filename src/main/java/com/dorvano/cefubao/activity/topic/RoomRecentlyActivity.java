/*
 * Shows two switchable pull-to-refresh lists for one school: recent chat entries, and the user's
 * groups loaded page by page. onCreate binds views and extras, wires both lists, selects the tab
 * named by the mode extra, then calls refreshData, which sends the recent request and page 1 of
 * the group request together. Replies arrive in callback keyed by message code, and a shared
 * counter hides the loading indicator once both first replies are in. Accepting or blocking an
 * invite stores the choice in option and optionChat, which the approve reply reads.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ChatListResult;
import com.dorvano.cefubao.bean.ChatRecentlyResult;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息/我的群
 */
public class RoomRecentlyActivity extends BaseActivity {

    @InjectView(R.id.layout_title)      RelativeLayout mLayoutTitle; //标题
    @InjectView(R.id.iv_back)           ImageView mIvBack;           //返回
    @InjectView(R.id.lv_recently)       PullToRefreshListView mLvRecently; //最近的消息
    @InjectView(R.id.lv_my)             PullToRefreshListView mLvMy;       //我的群
    @InjectViews({R.id.rb_recently, R.id.rb_my})
    List<RadioButton> mRbs;

    @InjectExtra("school_id")     String mExtraSchoolId; //学校ID
    @InjectExtra("mode")          int mExtraMode;

    private   int                  actionBarHeight;
    private   List<Chat>                 mListRecently = new ArrayList<>();
    private   List<Chat>                 mListMy = new ArrayList<>();
    private   RoomRecentlyAdapter        mAdapterRecently;
    private   RoomAdapter                mAdapterMy;
    /**
     * option holds the choice sent with the last approve request and optionChat the chat that was
     * accepted; case 71 in callback reads both.
     */
    private   String option = "";
    /**
     * Current page of the group list: reset to 1 on each refresh, raised before each load-more
     * request, and lowered again if that page fails.
     */
    private   int mRequestPageForMy = 1;
    /**
     * Counts the first-page replies of the current refresh; at 2 the loading indicator is hidden
     * and the count starts over.
     */
    private   int netWorkCount = 0;
    private Chat optionChat;

    /** 模式：最近 */
    public static final int MODE_RECENTLY = 0;
    /** 模式：我的群 */
    public static final int MODE_MY_ROOM = 1;

    public static final String EXTRA_MODE_FOR_WHAT = "mode";
    public static final String EXTRA_SCHOOL_ID = "school_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_recently);
        // Views must be bound before the init methods and the mode switch touch them, and extras
        // must be injected before refreshData reads the school id.
        ButterKnife.inject(this);
        Dart.inject(this);

        setTitle("消息/我的群");
        showActionBar(false);

        initLvRecently();
        initLvMy();

        // onClicks is called directly because setChecked fires no click, and only the click
        // handler swaps the lists' visibility; any other mode value checks neither button.
        switch (mExtraMode) {
            case MODE_RECENTLY:
                mRbs.get(0).setChecked(true);
                onClicks(mRbs.get(0));
                break;
            case MODE_MY_ROOM:
                mRbs.get(1).setChecked(true);
                onClicks(mRbs.get(1));
                break;
        }
        refreshData(true);
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Recent-message reply. Every request for it comes from refreshData, so it always
            // counts toward the pair; on success the rows are replaced wholesale, and a non-zero
            // ret shows the server message and keeps the old rows.
            case 68:
                mLvRecently.onRefreshComplete();
                netWorkCount++;
                if(netWorkCount==2){
                    showLoading(false);
                    netWorkCount = 0;
                }
                ChatRecentlyResult result = (ChatRecentlyResult) msg.obj;
                if (result != null) {
                    if (result.getRet() == 0) {

                        mListRecently.clear();
                        mListRecently.addAll(result.getData().getLatest_message());
                        mAdapterRecently.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                break;
            // Group-list reply. Only a page-1 reply counts toward the pair, because load-more
            // replies are not part of a refresh.
            case 67:
                mLvMy.onRefreshComplete();
                if (mRequestPageForMy == 1) {
                    netWorkCount++;
                }
                if(netWorkCount==2){
                    showLoading(false);
                    netWorkCount = 0;
                }
                ChatListResult chatListResult = (ChatListResult) msg.obj;
                // A null or failed load-more reply takes back the increment made in
                // onPullUpToRefresh. For example, if page 3 fails the counter returns to 2, and
                // the next pull-up asks for page 3 again.
                if ((chatListResult == null || chatListResult.getRet() != 0) && mRequestPageForMy > 1) {
                    mRequestPageForMy--;
                }
                if (chatListResult != null) {
                    if (chatListResult.getRet() == 0) {
                        // Pull-up stays enabled only while the server reports another page.
                        if (chatListResult.getData().getNext()) {
                            mLvMy.setMode(PullToRefreshBase.Mode.BOTH);
                        } else {
                            mLvMy.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        // Page 1 replaces the rows; later pages are appended.
                        if (mRequestPageForMy == 1) {
                            mListMy.clear();
                        }
                        mListMy.addAll(chatListResult.getData().getChats());
                        mAdapterMy.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(mContext, chatListResult.getMsg());
                    }
                }
                break;
            // Approve reply. After an accept it opens the group chat for optionChat; after a block
            // it reruns the full refresh of both lists.
            case 71:
                showLoading(false);
                BaseResult approveResult = (BaseResult) msg.obj;
                if (approveResult != null) {
                    if (approveResult.getRet() == 0) {
                        ToastUtil.show(mContext , "操作成功");
                        if(this.option.equals("approved")){
                            Router.openChatV2(mContext, optionChat.getId(), optionChat.getTitle(), Consts.FROM_TYPE_GROUP);
                        }else {
                            refreshData(true);
                        }
                   } else {
                        ToastUtil.show(mContext, approveResult.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * onCreate also calls this handler to apply the initial tab.
     */
    @OnClick({R.id.iv_back, R.id.rb_recently, R.id.rb_my, R.id.iv_search})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                System.gc();
                break;
            case R.id.iv_search:
                // Opens search with an empty school id, whereas the last row of the group list
                // passes mExtraSchoolId.
                Router.openRoomSearch(mContext, "");
                break;
            case R.id.rb_recently://最近的消息
                mLvRecently.setVisibility(View.VISIBLE);
                mLvMy.setVisibility(View.GONE);
                break;
            case R.id.rb_my://我的群
                mLvRecently.setVisibility(View.GONE);
                mLvMy.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**刷新数据*/
    private void refreshData(boolean refresh){
        showLoading(true);
        getRequestAdapter().chatRecently(App.get().getUserId_2(), mExtraSchoolId);
        // Reset before the group request so that its reply is treated as page 1 and clears the
        // list.
        mRequestPageForMy = 1;
        getRequestAdapter().chatListForMy(App.get().getUserId_2(), mExtraSchoolId, String.valueOf(mRequestPageForMy));
    }

    /**初始化listview*/
    private void initLvRecently(){
        // The recent list has no paging: only pull-down is enabled, and it reruns the full
        // refresh.
        mLvRecently.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLvRecently.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        mAdapterRecently = new RoomRecentlyAdapter(mContext);
        mAdapterRecently.setList(mListRecently);
        mLvRecently.setAdapter(mAdapterRecently);

        mLvRecently.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's position runs one ahead of the backing list index; for example,
                // tapping position 3 reads mListRecently index 2.
                final int positionReal = position - 1;
                final Chat  chat = mListRecently.get(positionReal);
                if (!CommonUtils.checkIsNotLogin(mContext)) {
                    // Message rows open the chat and send chatAway for it, invite rows ask whether
                    // to accept or block, and rows of other types do nothing.
                    if (chat.getType().equals("message")) {
                            Router.openChatV2(mContext ,chat.getId() ,chat.getTitle(), Consts.FROM_TYPE_GROUP);
                            getRequestAdapter().chatAway(chat.getId(), App.get().getUserId_2());
                    } else if(chat.getType().equals("invite")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        builder.setTitle("提示");
                        builder.setMessage("是否接受邀请加入该群？");
                        builder.setPositiveButton("接受", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading(true);
                                // Both values are set before the request because the approve reply
                                // in callback reads them.
                                option = "approved";
                                optionChat = chat;
                                getRequestAdapter().chatApprove(App.get().getUserId_2(), chat.getInviteId(), option);
                            }
                        });
                        builder.setNegativeButton("屏蔽", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showLoading(true);
                                // optionChat is left unchanged on a block, since callback uses it
                                // only after an accept.
                                option = "rejected";
                                getRequestAdapter().chatApprove(App.get().getUserId_2(), chat.getInviteId(), option);
                            }
                        });
                        builder.setCancelable(true);
                        builder.create().show();
                    }

                }
            }
        });
    }

    /**初始化我的房间*/
    private void initLvMy(){
        // Both directions start enabled; a page reply with no next page narrows the list to
        // pull-down only.
        mLvMy.setMode(PullToRefreshBase.Mode.BOTH);
        mLvMy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getRequestAdapter().chatListForMy(App.get().getUserId_2(), mExtraSchoolId, String.valueOf(++mRequestPageForMy));
            }
        });

        mAdapterMy = new RoomAdapter(mContext, mListMy);
        mLvMy.setAdapter(mAdapterMy);

        mLvMy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row the list reports opens group search for this school. Other rows map
                // one index lower into mListMy, for example position 1 is mListMy index 0.
                int positionReal = position - 1;
                if (position == parent.getCount() - 1) {//最后一项打开群搜索
                    Router.openRoomSearch(mContext, mExtraSchoolId);
                } else {
                    Chat chat = mListMy.get(positionReal);
                    Router.openChatV2(mContext, chat.getId(), chat.getTitle(), Consts.FROM_TYPE_HOTGROUP);
                }
            }
        });
    }
}
