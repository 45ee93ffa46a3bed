/*
 * Runs one chat room screen: onCreate injects views and extras, builds the emoji pager, input and
 * list, opens a socket.io connection carrying the user's uid, joins the room and asks for the
 * first history page. Live messages arrive on a per-room socket event, and history pages come back
 * in callback case 72 and are prepended to mList. Outgoing messages start from getBaseChat, are
 * serialized in sendMessage and emitted as "event:emit"; a picture is first compressed, then a
 * token answered in case 17 drives its upload. showMessage and addChatToList post through
 * runOnUiThread, so socket callbacks may call them.
 */
package com.dorvano.cefubao.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.bean.ChatHistoryResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.entity.ChatBean;
import com.dorvano.cefubao.bean.entity.ExtraBean;
import com.dorvano.cefubao.bean.entity.UserBean;
import com.dorvano.cefubao.event.ChatLeaveEvent;
import com.dorvano.cefubao.event.ChatReviewChangeEvent;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.Consts;
import com.dorvano.cefubao.util.LogUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.ToastUtil;
import com.dorvano.cefubao.util.emoji.EmojiAdapter;
import com.dorvano.cefubao.util.emoji.EmojiPagerAdapter;
import com.dorvano.cefubao.util.emoji.EmojiUtil;
import com.dorvano.cefubao.util.imagechooser.ImageCompress;
import com.dorvano.cefubao.util.imagechooser.PictureGetter;
import com.dorvano.cefubao.widget.FitGridView;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Ack;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity extends BaseActivity {

    private Context mContext;

    //标题栏
    private final int INTENT_TOPIC = 11;//选择话题
    /**
     * Request codes for startActivityForResult; onActivityResult matches INTENT_TOPIC and
     * INTENT_COSMETIC and hands every other code to mPictureGetter, so a new picker needs its own
     * branch there.
     */
    private final int INTENT_COSMETIC = 12;//选择化妆品
    private final int INTENT_TOPIC_NEW = 13;//选择话题

    //服务器
    private final String TAG = "socket";
    private final String SERVER_HOST_IP = "http://chat.example:3002";
    /**
     * Namespace path appended to ServerConfig.chatUrl in connectRoomV3.
     */
    private final String SERVER_HOST_ENDPOINT = "/client";
    private final String SERVER_COOKIE_KEY = "Cookie";
    private final String SERVER_COOKIE_VALUES = "PHPSESSID=" + App.get().getUserId_2();

    /**
     * Limit used by reconnect: with retryTime starting at 1, attempts run at retryTime 1, 2, 3 and
     * 4, so at most four automatic reconnects happen before the counter resets.
     */
    private final int SERVER_RETRY_COUNT = 5;

    private ChatAdapter mAdapter;
    /**
     * Replaced in initListView by the list handed to ChatAdapter; history pages and live messages
     * are added to it in place and followed by notifyDataSetChanged.
     */
    private List<ChatBean> mList = new ArrayList<>();

    private PictureGetter mPictureGetter;
    /**
     * Set to the picked path, then replaced by the compressed output, and read again in callback
     * case 17 to get its size, suffix and upload content.
     */
    private File mFileImage = null;
    /**
     * Built in onCreate and used to parse each incoming room message into a ChatBean.
     */
    private Gson mGson;


    @InjectView(R.id.lv_chat)
    PullToRefreshListView mLvChat;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    @InjectView(R.id.iv_emoji)
    ImageView mIvEmoji;
    @InjectView(R.id.iv_more)
    ImageView mIvMore;
    @InjectView(R.id.tv_send)
    TextView mTvSend;
    @InjectView(R.id.layout_emoji)
    LinearLayout mLayoutEmoji;
    @InjectView(R.id.viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.layout_more)
    LinearLayout mLayoutMore;

    /**
     * Filled by Dart.inject in onCreate; the room id also names the socket event and is sent as
     * the scope id of every message.
     */
    @InjectExtra(EXTRA_ROOM_ID)
    String mExtraRoomId;
    @InjectExtra(EXTRA_ROOM_NAME)
    @Optional
    String mExtraRoomName;
    @InjectExtra(EXTRA_ROOM_FROMTYPE)
    int mFromType;


    /**
     * Callers must put the extras under these keys; a missing room id or from type makes
     * Dart.inject throw in onCreate.
     */
    public static final String EXTRA_ROOM_ID = "room_id";
    public static final String EXTRA_ROOM_NAME = "room_name";
    public static final String EXTRA_ROOM_FROMTYPE = "from_type";


    // emoji 表情
    private List<String> mListRes;

    /**
     * Null until connectRoomV3 first runs and replaced by each later call; checkIsOffline treats
     * null as offline.
     */
    private Socket mSocket;
    /**
     * Taken from each successful history response and passed to the topic picker.
     */
    private String schoolId;

    /**
     * Counts reconnect attempts over the activity's life; only reaching SERVER_RETRY_COUNT resets
     * it to 1, a successful reconnect does not.
     */
    private int retryTime = 1;

    // 聊天历史记录
    private int mRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_v2);
        mContext = this;

        // Views and extras must be injected before initEmoji, initEditText, initListView and
        // connectRoomV3, which read mViewPager, mEtContent, mLvChat and mExtraRoomId.
        ButterKnife.inject(this);
        Dart.inject(this);
        // Unregistered in onDestroy; delivers ChatReviewChangeEvent and ChatLeaveEvent to the
        // onEvent methods below.
        EventBus.getDefault().register(this);

        setTitle("聊天");
        // A non-empty room name replaces the default title.
        if (!TextUtils.isEmpty(mExtraRoomName))
            setTitle(mExtraRoomName);

        // MENU_RIGHT_IMAGE is the settings entry in onMenuSelected. Its icon is swapped for the red one
        // when the user is an admin and users await review.
        showDefaultMenu(MENU_RIGHT_IMAGE, true, R.drawable.ic_chat_v2_setting, "");

        initEmoji();
        initEditText();
        initListView();

        // 拍照和选取照片
        PictureGetter.OnPictureGetterListener listener = new PictureGetter.OnPictureGetterListener() {

            @Override
            public void onGetPicture(final ArrayList<String> listPath) {
                // Only the first path is used, so listPath must hold at least one entry.
                String path = listPath.get(0);
                if (!TextUtils.isEmpty(path)) {
                    mFileImage = new File(path);
                    ImageCompress.ImageCompressListener imageListener = new ImageCompress.ImageCompressListener() {
                        @Override
                        public void onSuccess(ArrayList<String> list) {
                            mFileImage = new File(list.get(0));
                            showLoading(true);
                            getRequestAdapter().serviceQiniuToken("dorvano"); // 获取七牛上传token
                        }

                        @Override
                        public void onError(String msg) {
                            // The loading indicator shown before compression is hidden on failure,
                            // and the picture is dropped.
                            showLoading(false);
                            ToastUtil.show(mContext, msg);
                        }
                    };
                    ImageCompress mImageCompress = new ImageCompress(imageListener);
                    mImageCompress.setOutputSize(480, 800);
                    // Loading stays visible from here through compression and the token request
                    // until the upload completes or fails.
                    showLoading(true);
                    ArrayList<String> listPaths = new ArrayList<>();
                    listPaths.add(mFileImage.getPath());
                    mImageCompress.CompressPicture(mContext, listPaths);
                }
            }

            @Override
            public void onGetPictureError(String msg) {

                ToastUtil.show(mContext, msg);
            }

        };
        // Results of the pickers it starts come back through the final branch of onActivityResult.
        mPictureGetter = new PictureGetter(this, listener);


        // 设置日期格式
        GsonBuilder builder = new GsonBuilder();
        // Gson uses this pattern for any Date field it parses in incoming messages.
        builder.setDateFormat("yyyy-MM-dd");
        mGson = builder.create();

        // 连接聊天室
        connectRoomV3();

        // 请求消息
        refreshData();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Any existing socket is torn down, disconnect first and then close. A failure here is
        // only logged.
        if (mSocket != null) {
            try {
                mSocket.disconnect();
                mSocket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Topic results carry id, title, image and summary extras; a null Intent, as when the
        // picker is cancelled without a result, sends nothing.
        if (requestCode == INTENT_TOPIC) { // 选择话题
            if (data != null) {

                String topicId = data.getStringExtra("id");
                String title = data.getStringExtra("title");
                String cover = data.getStringExtra("image");
                String summary = data.getStringExtra("summary");
                sendMessage(createTopicMessage(topicId, title, cover, summary));
            }
        } else if (requestCode == INTENT_COSMETIC) { // 选择化妆品
            // Cosmetic results carry id, title and image but no summary.
            if (data != null) {
                String cosId = data.getStringExtra("id");
                String title = data.getStringExtra("title");
                String cover = data.getStringExtra("image");
                sendMessage(createCosmeticMessage(cosId, title, cover));
            }
        } else { // 选择图片（相册、相机）
            mPictureGetter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onMenuSelected(int menuId) {
        super.onMenuSelected(menuId);
        switch (menuId) {
            case MENU_RIGHT_IMAGE: // 聊天设置
                // finish() closes this chat after opening settings, so onDestroy tears down the
                // socket and the settings screen does not return to this instance.
                Router.openChatSetting(mContext, mExtraRoomId);
                finish();
                break;
            case MENU_BACK:
                // MENU_BACK acts only in group rooms.
                if (mFromType == Consts.FROM_TYPE_GROUP) {
                    Router.openRoomRecently(mContext, "", RoomRecentlyActivity.MODE_RECENTLY);
                }
                break;

        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);


        switch (msg.what) {

            case 17: // 上传图片到 Qiniu CDN 服务器
                ComResult comResult = (ComResult) msg.obj;
                if (comResult != null) {

                    // ret 0 means the token request succeeded; any other value shows the server
                    // message.
                    if (comResult.getRet() == 0) { // 成功
                        String token = comResult.getData().getToken(); // 获取七牛上传 token

                        // 生成上传管理器
                        UploadManager uploadManager = ServerConfig.newUploadManager(mContext);

                        // 通过 BitmapFactory.Options 就可以不加载到内存，返回 null, 仅仅会把它的宽和高取回来
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // 设置只请求 options 信息，而不加载图片数据
                        options.inJustDecodeBounds = true;
                        // With inJustDecodeBounds only outWidth and outHeight are filled; they
                        // become the image message's imageWidth and imageHeight.
                        BitmapFactory.decodeFile(mFileImage.getPath(), options);

                        final String width = String.valueOf(options.outWidth);
                        final String height = String.valueOf(options.outHeight);

                        // Without the second argument showMessage only logs and adds nothing to
                        // the chat list.
                        showMessage("width" + options.outWidth + ";height=" + options.outHeight);

                        // 文件后缀
                        String suffix = mFileImage.getName().substring(mFileImage.getName().lastIndexOf("."));
                        // 生成上传的 key
                        final String key = App.get().getUserId_2() + "-" + String.valueOf(System.currentTimeMillis()) + suffix;
                        // On success the key is turned into a URL by ServerConfig.pictureUrl and
                        // sent as an image message with the measured size; on failure only a toast
                        // shows the upload error.
                        uploadManager.put(mFileImage, key, token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String upKey, ResponseInfo info, JSONObject res) {
                                        showLoading(false);
                                        if (info.isOK()) {
                                            showMessage("图片上传成功");

                                            String imageUrl = ServerConfig.pictureUrl(mContext, key);
                                            sendMessage(createImageMessage(imageUrl, width, height));
                                        } else {
                                            ToastUtil.show(mContext, "上传返回：" + info.error);
                                        }
                                    }

                                }, null);
                    } else { // 失败
                        ToastUtil.show(mContext, comResult.getMsg());
                    }
                }
                break;

            case 72: // 聊天历史记录
                // Called first so the pull indicator stops on every outcome, including a null
                // result.
                mLvChat.onRefreshComplete();
                ChatHistoryResult result = (ChatHistoryResult) msg.obj;
                // Undoes the increment made in getMoreData when a later page fails, so the next
                // pull asks for the same page again: page 2 failing puts mRequestPage back to 1
                // and the next pull requests 2.
                if ((result == null || result.getRet() != 0) && mRequestPage > 1) {
                    mRequestPage--;
                }
                if (result != null) {
                    if (result.getRet() == 0) {
                        LogUtil.i("result:" + new Gson().toJson(result));

                        //修改顶部菜单颜色
                        if (result.getData().getIsAdmin() && result.getData().getHasReviewUsers()) {
                            showDefaultMenu(MENU_RIGHT_IMAGE, true, R.drawable.ic_chat_v2_setting_red, "");
                        } else {
                            showDefaultMenu(MENU_RIGHT_IMAGE, true, R.drawable.ic_chat_v2_setting, "");
                        }

                        //保存当前群组的schoolId
                        schoolId = result.getData().getSchool();

                        List<ChatBean> listNew = result.getData().getMsgs();
                        // When the server reports no further page, pulling is disabled so no more
                        // history requests are made.
                        if (result.getData().getNext()) {
                            mLvChat.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mLvChat.setMode(PullToRefreshBase.Mode.DISABLED);
                        }

                        // Older messages are being inserted above, so transcript mode is turned
                        // off to keep the list from jumping to the bottom; a live message turns it
                        // back on.
                        if (mRequestPage != 1) { // 加载更多，转移焦点
                            mLvChat.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
                        }


                        // The three reversals prepend the page in its own order: mList [a, b] and
                        // page [x, y] become [b, a], [y, x], then [b, a, y, x], and finally [x, y,
                        // a, b].
                        Collections.reverse(mList);
                        Collections.reverse(listNew);
                        mList.addAll(listNew);
                        Collections.reverse(mList);

                        // The early returns only skip notifyDataSetChanged when the merged list is
                        // empty; any non-empty list notifies the adapter.
                        if (mList == null) {
                            LogUtil.i("mList==null");
                            return;
                        } else if (mList.size() == 0) {
                            LogUtil.i("mList.size()==0");
                            return;
                        } else if (mList.get(0).getType() == null) {
                            LogUtil.i("mList.get(0).getType() == null");
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.show(mContext, result.getMsg());
                    }
                }
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.et_content)
    void onEtContent() {
        mLayoutEmoji.setVisibility(View.GONE);
        mLayoutMore.setVisibility(View.GONE);
        mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
    }

    @OnClick(R.id.iv_emoji)
    void onIvEmoji() {
        CommonUtils.hideKeyBoard(mContext, mEtContent);

        mLayoutMore.setVisibility(View.GONE);
        if (mLayoutEmoji.getVisibility() == View.VISIBLE) {
            mLayoutEmoji.setVisibility(View.GONE);
            mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
            CommonUtils.showKeyBoard(mContext, mEtContent);
        } else {
            mLayoutEmoji.setVisibility(View.VISIBLE);
            mIvEmoji.setImageResource(R.drawable.ic_chat_keyboard);
        }
    }

    @OnClick(R.id.iv_more)
    void onIvMore() {
        CommonUtils.hideKeyBoard(mContext, mEtContent);

        mLayoutEmoji.setVisibility(View.GONE);
        if (mLayoutMore.getVisibility() == View.VISIBLE) {
            mLayoutMore.setVisibility(View.GONE);
        } else {
            mLayoutMore.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_send)
    void onTvSend() {
        String content = mEtContent.getText().toString();
        if (!content.equals("")) {
            sendMessage(createTextMessage(content));
        }
    }

    @OnClick({R.id.tv_image, R.id.tv_camera, R.id.tv_photo, R.id.tv_cosmetic, R.id.tv_topic, R.id.tv_topic_new})
    void onTvItems(View view) {
        switch (view.getId()) {
            case R.id.tv_image:// 照片
                mPictureGetter.getSinglePicture(this);
                break;
            case R.id.tv_camera:// 拍照
                mPictureGetter.getSinglePictureByCamera(this);
                break;
            case R.id.tv_photo:// 相册
                mPictureGetter.getSinglePictureByPhoto(this);
                break;
            case R.id.tv_cosmetic:// 化妆品
                mIntent = new Intent(mContext, ChatCosmeticActivity.class);
                startActivityForResult(mIntent, INTENT_COSMETIC);
                break;
            case R.id.tv_topic:// 话题分享
                mIntent = new Intent(mContext, ChatTopicActivity.class);
                // schoolId 传递到话题分享界面
                mIntent.putExtra("school_Id", schoolId == null ? "" : schoolId); // null until the history has come
                startActivityForResult(mIntent, INTENT_TOPIC);
                break;
            case R.id.tv_topic_new:// 话题发布
                mIntent = new Intent(mContext, PublicTopicActivity.class);
                mIntent.putExtra("school_id", "");
                mIntent.putExtra("chat_id", mExtraRoomId);
                // Started with INTENT_TOPIC, so a returned Intent goes through the topic branch of
                // onActivityResult and is sent as a topic message.
                startActivityForResult(mIntent, INTENT_TOPIC);
                break;
        }
    }


    //eventBus监听修改聊天管理显示
    public void onEvent(ChatReviewChangeEvent event) {
        if (event.getmHasReviewUser()) {
            showDefaultMenu(MENU_RIGHT_IMAGE, true, R.drawable.ic_chat_v2_setting_red, "");
        } else {
            showDefaultMenu(MENU_RIGHT_IMAGE, true, R.drawable.ic_chat_v2_setting, "");
        }
    }

    //    接收删除群聊消息，关闭群聊。
    public void onEvent(ChatLeaveEvent event) {
        // Closing the chat leads to onDestroy, which disconnects the socket and unregisters from
        // EventBus.
        finish();
    }


    // 请求消息
    private void refreshData() {
        // Page numbers are sent as strings and start at 1; earlier entries in mList are kept.
        mRequestPage = 1;
        getRequestAdapter().chatHistory(mExtraRoomId, App.get().getUserId_2(), String.valueOf(mRequestPage));
    }

    // 加载更多
    private void getMoreData() {
        mLvChat.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
        // Pre-increment, so page 1 becomes 2 before the request; callback case 72 rolls it back if
        // that page fails.
        getRequestAdapter().chatHistory(mExtraRoomId, App.get().getUserId_2(), String.valueOf(++mRequestPage));
    }


    // 初始化编辑框的监听
    private void initEditText() {

        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                mLayoutEmoji.setVisibility(View.GONE);
                mLayoutMore.setVisibility(View.GONE);
                mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
            }
        });

        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's send action sends like the send button; returning false leaves
                // the event unconsumed, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mEtContent.getText().toString();
                    if (!content.equals("")) {
                        sendMessage(createTextMessage(content));
                    }
                }
                return false;
            }
        });

    }


    private void initListView() {

        //设置上拉刷新文本
        mLvChat.getLoadingLayoutProxy().setPullLabel("下拉加载更多历史记录...");
        mLvChat.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
        mLvChat.getLoadingLayoutProxy().setReleaseLabel("放开以加载...");


        // mList is only changed in place after this, so it stays the same object handed to
        // ChatAdapter below.
        mList = new ArrayList<>();


        mAdapter = new ChatAdapter(mContext, mList);

        mLvChat.setAdapter(mAdapter);
        // Pulling down from the top of the list loads the next older page through getMoreData.
        mLvChat.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLvChat.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getMoreData();
            }
        });

    }


    // 连接聊天室 v3
    private void connectRoomV3() {
        try {
            IO.Options options = new IO.Options();
            // The server receives the user id as the uid query parameter of the connection.
            options.query = "uid=" + App.get().getUserId_2();
            options.forceNew = true; // else IO reuses the process's first connection, with the first user's uid
            if (mSocket != null) {
                // off() drops every listener of the previous socket, so its room message listener
                // cannot fire next to the one joinRoom adds to the new socket.
                mSocket.off();
                mSocket.disconnect();
                mSocket.close();
            }
            mSocket = IO.socket(ServerConfig.chatUrl(mContext) + SERVER_HOST_ENDPOINT, options);

            // joinRoom emits right after connect() without waiting for the connect event.
            mSocket.connect();
            joinRoom(mExtraRoomId);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            showMessage("连接失败！", true);
            throw new RuntimeException(e);
        }
    }

    /**
     * 进入房间 v3
     * @param roomId
     */
    private void joinRoom(final String roomId) {
        // The join ack's first value is a success flag and an optional second value is a response
        // code; the message listener is attached only after a successful join.
        showMessage("正在进入房间：" + roomId);
        mSocket.emit("room_join", roomId, new Ack() {
            @Override
            public void call(Object... objects) {
                showMessage("---进入房间：" + objects[0].toString());
                for (int i = 0; i < objects.length; i++) {
                    showMessage(objects[i].toString());
                }
                try {
                    // Boolean.valueOf is true only for "true" ignoring case, so any other first
                    // value counts as a failed join.
                    boolean isSucceed = Boolean.valueOf(objects[0].toString()).booleanValue(); // 判断加入结果

                    if (isSucceed) {
                        showMessage("进入房间成功！");

                        //记录响应结果代码
                        if (objects.length == 2) {
                            // Kept in joinRoomResponse for sendMessage, where -2 blocks sending;
                            // an ack without a second value leaves the previous code in place.
                            joinRoomResponse = Integer.valueOf(objects[1].toString());
                        }

                        // 监听接受聊天消息
                        mSocket.on("room:" + roomId + ":message", new Emitter.Listener() {
                            @Override
                            public void call(Object... objects) {
                                Log.i(TAG, "接收消息");
                                Log.i(TAG, objects[0].toString());

                                showMessage("---收到群消息：" + objects[0].toString());

                                // A live message turns on always-scroll, undoing the disabled mode
                                // set while paging history, so the new row scrolls into view.
                                mLvChat.getRefreshableView().setTranscriptMode(
                                        AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                                try {
                                    String message = objects[0].toString();
                                    ChatBean chat = mGson.fromJson(message, ChatBean.class);
                                    addChatToList(chat);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    // Unparseable payloads still add one row, the format-error
                                    // notice made by addChatToList for null.
                                    addChatToList(null);
                                }
                            }
                        });

                    } else {
                        showMessage("进入房间失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendMessage(ChatBean chat) {
        // When offline the message is dropped, not queued: checkIsOffline has already posted a
        // notice and started a reconnect.
        if (checkIsOffline()) return;

        if (joinRoomResponse == -2) { // 已被禁言
            ToastUtil.show(mContext, "您已经被禁言");
            return;
        }

        // Envelope shape: event "message", scope {type "room", id}, and data with type, content,
        // extra, time and user, where time is recomputed in seconds at send time.
        JSONObject jaData = new JSONObject();// 发送和接收的消息格式
        try {
            jaData.put("event", "message");
            jaData.put("scope", new JSONObject()
                    .put("type", "room")
                    .put("id", mExtraRoomId));
            // Any getter that returns null leaves its key out, because JSONObject.put with a null
            // value removes the name; getExtra() and getUser() must not return null.
            jaData.put("data", new JSONObject()
                    .put("type", chat.getType())
                    .put("content", chat.getContent())
                    .put("extra", new JSONObject()
                            .put("id", chat.getExtra().getId())
                            .put("title", chat.getExtra().getTitle())
                            .put("summary", chat.getExtra().getSummary())
                            .put("image", chat.getExtra().getImage())
                            .put("imageWidth", chat.getExtra().getImageWidth())
                            .put("imageHeight", chat.getExtra().getImageHeight())
                            .put("voiceLength", chat.getExtra().getVoiceLength())
                            .put("videoLength", chat.getExtra().getVideoLength())
                            .put("thumbnail", chat.getExtra().getThumbnail()))
                    .put("time", String.valueOf(System.currentTimeMillis() / 1000))
                    .put("user", new JSONObject()
                            .put("id", chat.getUser().getId())
                            .put("nick", chat.getUser().getNick())
                            .put("avatar", chat.getUser().getAvatar())));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        showMessage("正在发送消息...");

        // The input is cleared for every message type, so sending a topic, cosmetic or image also
        // clears text that was being typed.
        mEtContent.setText("");
        // The ack is only logged; nothing is added to mList here, so the list grows only from
        // history, the room listener and local notices.
        mSocket.emit("event:emit", jaData, new Ack() {
            @Override
            public void call(Object... objects) {
                showMessage("---发送消息：" + objects[0].toString());
            }
        });
    }

    // 检测聊天连接是否断开
    private boolean checkIsOffline() {
        // Offline means no socket yet or a socket that is not connected; the caller must stop when
        // this returns true.
        if (mSocket != null && mSocket.connected()) return false;

        showMessage("连接已断开，请重新连接！", true);
        reconnect();

        return true;
    }

    // 重新连接
    private void reconnect() {
        // Each call makes a new socket and rejoins the room; the message that triggered it is not
        // resent.
        if (retryTime < SERVER_RETRY_COUNT) {// 少于最大次数时重连，否则提示手动重试
            showMessage("尝试第" + retryTime++ + "次重新连接", true);

            connectRoomV3();
        } else {
            showMessage("连接超过5次最大次数限制，请手动重试", true);

            // After the limit the counter goes back to 1, so the next offline send starts a new
            // round of attempts.
            retryTime = 1;
        }
    }

    // 初始化emoji表情
    private void initEmoji() {
        // Builds names "ee_1" to "ee_N" with N from EmojiUtil.getEmojiNum(); these must match
        // public String fields of EmojiUtil, read by reflection on click.
        mListRes = new ArrayList<>();
        for (int i = 1; i <= EmojiUtil.getEmojiNum(); i++) {
            String fileName = "ee_" + i;
            mListRes.add(fileName);
        }

        List<View> gridViews = new ArrayList<>();
        // Five fixed pages of 20 names each, the fifth taking the rest from index 80, so N must be
        // at least 80 or subList throws; e.g. N = 90 gives 20, 20, 20, 20 and 10 emoji.
        View view1 = getGridChildView(1);
        View view2 = getGridChildView(2);
        View view3 = getGridChildView(3);
        View view4 = getGridChildView(4);
        View view5 = getGridChildView(5);

        gridViews.add(view1);
        gridViews.add(view2);
        gridViews.add(view3);
        gridViews.add(view4);
        gridViews.add(view5);

        mViewPager.setAdapter(new EmojiPagerAdapter(gridViews));
    }

    // 获取每个 GridView 的视图
    private View getGridChildView(int i) {
        View view = View.inflate(this, R.layout.layout_emoji_gridview, null);
        FitGridView gridView = (FitGridView) view.findViewById(R.id.gridview);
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
        }
        // Each page ends with the delete key after its emoji.
        list.add("ee_delete");

        final EmojiAdapter emojiAdapter = new EmojiAdapter(ChatActivity.this, 1, list);
        gridView.setAdapter(emojiAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // An emoji name is looked up as a static field of EmojiUtil whose value is the key
                // inserted at the cursor; a missing field throws NoSuchFieldException, which is
                // caught and inserts nothing.
                String filename = emojiAdapter.getItem(position);

                try {
                    if (filename != "ee_delete") { // 不是删除键，显示表情

                        // 这里用反射，筛选，配置显示图片
                        Class clz = EmojiUtil.class;
                        Field field = clz.getField(filename);
                        String key = (String) field.get(null);

                        int index = mEtContent.getSelectionStart(); // 获取光标所在位置
                        Editable editable = mEtContent.getEditableText();
                        // The key is turned into smiley text by getSmiledText before insertion at
                        // the cursor.
                        editable.insert(index, EmojiUtil.getSmiledText(mContext, key));
                    } else { // 删除图标
                        // Delete removes a whole emoji key or one character before the cursor:
                        // with "a[x]" and the cursor at 4, the text from the last "[" is "[x]",
                        // removed at once if EmojiUtil knows it as a key, else only "]" goes. A
                        // cursor at 0 deletes nothing.
                        if (!TextUtils.isEmpty(mEtContent.getText())) {

                            int selectionStart = mEtContent.getSelectionStart();// 获取光标的位置
                            if (selectionStart > 0) {
                                String body = mEtContent.getText().toString();
                                String tempStr = body.substring(0, selectionStart);
                                int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                                if (i != -1) {
                                    CharSequence cs = tempStr.substring(i, selectionStart);
                                    if (EmojiUtil.containsKey(cs.toString()))
                                        mEtContent.getEditableText().delete(i, selectionStart);
                                    else
                                        mEtContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                } else {
                                    mEtContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    private void showMessage(final String message, final boolean addToList) {
        // Logging and list changes run on the UI thread, so socket threads may call this; with
        // addToList true the text becomes a local "message" row.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, message); // 主线程日志

                if (addToList) {// 是否需要加到聊天内容 List
                    addChatToList(createMessage(message));
                }
            }
        });
    }

    private void showMessage(final String message) {
        showMessage(message, false);
    }

    /**
     * Posts to the UI thread. A null chat, null type or empty type is replaced by a format-error
     * notice, so each call adds one row and notifies the adapter.
     */
    private void addChatToList(final ChatBean chat) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                if (chat != null) {
                    if (chat.getType() != null) {
                        if (!chat.getType().equals("")) {
                            mList.add(chat);

                            if (!chat.getUser().getId().equals(App.get().getUserId_2())) {
                                if (CommonUtils.isBackground(mContext)) {
                                    // 暂不做处理
                                }
                            }

                        } else {
                            mList.add(createMessage("收到消息格式不正确！"));
                        }
                    } else {
                        mList.add(createMessage("收到消息格式不正确！"));
                    }
                } else {
                    mList.add(createMessage("收到消息格式不正确！"));
                }


                mAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Every text field starts as "", so sendMessage's getters return non-null values for text and
     * notice messages; the user block comes from the app's stored id, nick and head.
     */
    private ChatBean getBaseChat() {
        ChatBean chat = new ChatBean();

        //event
        chat.setType("");
        chat.setContent("");
        // Seconds since the epoch, the same unit sendMessage uses for time.
        chat.setTime(String.valueOf(System.currentTimeMillis() / 1000));

        ExtraBean extra = new ExtraBean();

        //data-extra
        extra.setId("");
        extra.setTitle("");
        extra.setSummary("");
        extra.setImage("");
        extra.setImageWidth("");
        extra.setImageHeight("");
        extra.setVoiceLength("");
        extra.setVideoLength("");
        extra.setThumbnail("");

        chat.setExtra(extra);

        UserBean user = new UserBean();

        //data-user
        user.setId(App.get().getUserId_2());
        user.setNick(App.get().getSharedUtil().getUserInfo().getNick()); // 可以用 App 的 Shared
        user.setAvatar(App.get().getSharedUtil().getUserInfo().getHead());

        chat.setUser(user);


        return chat;
    }

    // 获取一个文字类型
    private ChatBean createTextMessage(String content) {
        ChatBean chat = getBaseChat();

        chat.setType("text");
        chat.setContent(content);

        return chat;
    }

    // 获取一个图片类型
    private ChatBean createImageMessage(String image, String width, String height) {
        ChatBean chat = getBaseChat();

        //event
        chat.setType("image");
        chat.setContent(image);


        // A fresh ExtraBean replaces the one from getBaseChat, so only width and height are set
        // and the other extra fields keep ExtraBean's defaults.
        ExtraBean extra = new ExtraBean();

        //data-extra
        extra.setImageWidth(width);
        extra.setImageHeight(height);

        chat.setExtra(extra);


        return chat;
    }


    // 获取一个话题分享类型
    private ChatBean createTopicMessage(String topicId, String title, String image, String summary) {
        ChatBean chat = getBaseChat();

        //event
        chat.setType("topic");
        // The topic id is used both as the content and as extra id.
        chat.setContent(topicId);


        ExtraBean extra = new ExtraBean();

        //data-extra
        extra.setId(topicId);
        extra.setTitle(title);
        extra.setSummary(summary);
        extra.setImage(image);

        chat.setExtra(extra);


        return chat;
    }


    // 获取一个化妆品分享类型
    private ChatBean createCosmeticMessage(String cosId, String title, String image) {
        ChatBean chat = getBaseChat();

        //event
        chat.setType("cosmetic");
        // The cosmetic id is used both as the content and as extra id; no summary is set.
        chat.setContent(cosId);


        ExtraBean extra = new ExtraBean();

        //data-extra
        extra.setId(cosId);
        extra.setTitle(title);
        extra.setImage(image);

        chat.setExtra(extra);


        return chat;
    }


    // 获取一个系统提示消息类型
    private ChatBean createMessage(String message) {
        // Type "message" marks local notices made by showMessage and addChatToList; they are only
        // added to mList and never emitted.
        ChatBean chat = getBaseChat();

        //event
        chat.setType("message");
        chat.setContent(message);

        return chat;
    }


    /**
     * Starts at 0 and is set only from a join ack that carries a second value; sendMessage refuses
     * to send while it is -2.
     */
    int joinRoomResponse = 0; // 加入房间的回调结果代码

}
