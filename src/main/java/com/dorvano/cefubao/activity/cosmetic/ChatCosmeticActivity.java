/*
 * Runs one chat room screen: it asks for message history by room id, user id and page number,
 * keeps a socket.io connection for live room messages, and sends text, image, topic and cosmetic
 * messages into the room. History pages and image-upload tokens come back through the overridden
 * handler a(Message), with msg.what 72 and 17. Live messages arrive on a listener that is attached
 * only after the room join reply reports success. Both paths add to the one messages list that
 * ChatAdapter displays. Outgoing messages start from buildBaseMessage, become JSON in emitMessage,
 * and are sent only when checkConnected finds a live socket and the user is not muted (-2);
 * otherwise reconnect makes up to four automatic attempts. An emoji pager and a "more" panel under
 * the input field insert emoji or open pickers whose results come back through onActivityResult.
 */
package com.dorvano.cefubao.activity.cosmetic;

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
import com.dorvano.cefubao.activity.topic.ChatAdapter;
import com.dorvano.cefubao.activity.topic.ChatTopicActivity;
import com.dorvano.cefubao.activity.topic.PublicTopicActivity;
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

/**
 * The room id extra is required; the room name extra is optional and, when present, replaces the
 * default title.
 */
public class ChatCosmeticActivity extends BaseActivity {
	public static final String EXTRA_ROOM_ID = "room_id";
	public static final String EXTRA_ROOM_NAME = "room_name";
	public static final String EXTRA_FROM_TYPE = "from_type";

	Context context;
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

	/**
	 * Required extra: every history request, the room join, the scope id of outgoing JSON and the
	 * settings route use it.
	 */
	@InjectExtra(EXTRA_ROOM_ID)
	String mExtraRoomId;
	/**
	 * May be null, since it is optional; TextUtils.isEmpty treats null as empty, so the title then
	 * stays "聊天".
	 */
	@InjectExtra(EXTRA_ROOM_NAME)
	@Optional
	String mExtraRoomName;
	@InjectExtra(EXTRA_FROM_TYPE)
	int mFromType;

	Socket socket;
	Gson gson;
	ChatAdapter adapter;
	/**
	 * One list shared by ChatAdapter, the history merge and appendMessage. initPullList replaces
	 * this initial list before creating the adapter, so the field must not be reassigned after
	 * that point, or new messages would go into a list the adapter does not show.
	 */
	List<ChatBean> messages = new ArrayList<ChatBean>();// 聊天记录
	private final int REQUEST_TOPIC = 11;// 话题
	private final int REQUEST_COSMETIC = 12;// 美妆
	private final int REQUEST_TOPIC_NEW = 13;// 创建话题
	private final String socketTag = "socket";// Log tag
	private final String socketUrl = "http://socket.chat.example:3010";// socket.io服务器地址
	private final String socketPath = "/client";// 客户端路径
	private final String cookieHeader = "Cookie";// cookie的头
	private final String cookieValue = "PHPSESSID=" + App.a().d();// cookie的值
	private final int maxReconnectAttempts = 5;// 最大重复尝试连接数
	/**
	 * Starts at 1 and is compared with maxReconnectAttempts (5), so attempts 1 to 4 run
	 * automatically; the fifth call shows the limit message and resets the count to 1.
	 */
	private int reconnectCount = 1;
	private PictureGetter pictureGetter;
	private List<String> emojiNames;
	/**
	 * The picker callback sets this to the chosen photo, then the compress callback replaces it
	 * with the compressed output. The upload in case 17 therefore measures and sends the
	 * compressed file.
	 */
	File pictureFile = null;// 要上传的图片文件
	/**
	 * Set to 1 by loadFirstPage and pre-incremented by loadNextPage, so pulls request pages 2, 3
	 * and so on; case 72 reads it to tell the first page from later ones.
	 */
	private int historyPage = 1;
	
	/**
	 * 聊天室属性
	 */
	private String school;// 选择话题时传递的板块ID
	/**
	 * Set from the second element of the room_join reply; emitMessage refuses to send while it
	 * equals -2.
	 */
	int muteState = 0;// 成员状态，-2 表示已被禁言

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the view-bound fields are read; the emoji pager, input
		// listeners and list setup below all use them.
		setContentView(R.layout.activity_chat_v2);
		context = this;
		ButterKnife.a(this);
		Dart.a(this);
		EventBus.a().a(this);

		setTitle("聊天");
		// Dart-injected extras must be in place before this point, because the title comes from
		// mExtraRoomName.
		if (!TextUtils.isEmpty(mExtraRoomName)) {
			setTitle(mExtraRoomName);
		}
		a(256, true, R.drawable.ic_chat_v2_setting, "");

		// 初始化表情
		initEmojiPager();

		// 绑定聊天的输入监听
		bindInputListeners();
		// 列表设置
		initPullList();

		// Only the first returned path is used. If it is non-empty, it goes through ImageCompress;
		// the String callback reports a failure with a toast, and the list callback swaps
		// pictureFile to the compressed path before the token request.
		pictureGetter = new PictureGetter(this, new PictureGetter.OnPictureGetterListener() {
			@Override
			public void a(ArrayList<String> photos, int originalState) {
				String photo = photos.get(0);
				if (!TextUtils.isEmpty(photo)) {
					pictureFile = new File(photo);
					ImageCompress imageCompress = new ImageCompress(
							new ImageCompress.ImageCompressListener() {

								@Override
								public void a(String msg) {
									e(false);
									ToastUtil.a(context, msg);
								}

								@Override
								public void a(ArrayList<String> bitmaps) {
									pictureFile = new File(bitmaps.get(0));

									e(true);
									p().c("dorvano");// 从服务器获取上传图片需要的token
								}
							});
					imageCompress.a(480, 800);
					e(true);
					ArrayList<String> list = new ArrayList<String>();
					list.add(pictureFile.getPath());
					imageCompress.a(context, list);
				}
			}

			@Override
			public void a(String error) {
				ToastUtil.a(context, error);
			}
		});

		// gson has to exist before connectSocket runs, because the room message listener parses
		// every incoming message with it.
		GsonBuilder builder = new GsonBuilder();
		builder.a("yyyy-MM-dd");
		gson = builder.i();

		// 连接服务器
		connectSocket();
		// 加载第一页历史聊天记录
		loadFirstPage();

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
		// The socket is created only inside connectSocket, so it is null-checked, and exceptions
		// during teardown are printed rather than thrown out of onDestroy.
		if (socket != null) {
			try {
				socket.e();
				socket.d();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent, for example from a cancelled picker, is ignored. Any request code other
		// than topic or cosmetic is passed to pictureGetter, which handles the camera and gallery
		// results.
		if (requestCode == REQUEST_TOPIC) {
			if (data != null) {
				emitMessage(createTopicMessage(data.getStringExtra("id"),
						data.getStringExtra("title"), data.getStringExtra("image"),
						data.getStringExtra("summary")));
			}
		} else if (requestCode == REQUEST_COSMETIC) {
			if (data != null) {
				emitMessage(createCosmeticMessage(data.getStringExtra("id"),
						data.getStringExtra("title"), data.getStringExtra("image")));
			}
		} else {
			pictureGetter.a(requestCode, resultCode, data);
		}
	}

	@Override
	protected void c(int rightItemId) {
		super.c(rightItemId);
		// 256 is the same id that onCreate, the history response and the review event pass with
		// the setting drawable, so that item opens the room settings for mExtraRoomId.
		switch (rightItemId) {
			case 256 :// 聊天设置
				Router.a(context, mExtraRoomId, Consts.Q);
				break;

			case 259 :
				p().B(mExtraRoomId, App.a().d());

				break;
			default :
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void a(Message msg) {
		super.a(msg);
		// 17 carries the ComResult for the upload token requested after compression; 72 carries a
		// ChatHistoryResult for the page requested by loadFirstPage or loadNextPage.
		switch (msg.what) {
			case 17 :
				ComResult chatPicShootResult = (ComResult) msg.obj;
				if (chatPicShootResult != null) {
					// A ret of 0 is treated as success; any other value shows the server's msg
					// instead of uploading.
					if (chatPicShootResult.getRet() == 0) {

						String token = chatPicShootResult.getData().getToken();
						UploadManager uploadManager = new UploadManager();

						BitmapFactory.Options options = new BitmapFactory.Options();
						// inJustDecodeBounds decodes only the image header, so outWidth and
						// outHeight are filled without allocating a bitmap; these become the
						// imageWidth and imageHeight of the sent message.
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(pictureFile.getPath(), options);
						final String width = String.valueOf(options.outWidth);
						final String height = String.valueOf(options.outHeight);
						logMessage("width" + options.outWidth + ";height=" + options.outHeight);

						String extend = pictureFile.getName().substring(
								pictureFile.getName().lastIndexOf("."));

						// The storage key is the user value, the current milliseconds and the
						// original extension; for example, "a.jpg" at 1234 ms with user 7 gives
						// "7-1234.jpg", and the sent URL is the image host prefix plus that key.
						final String key = App.a().d() + "-"
								+ String.valueOf(System.currentTimeMillis()) + extend;

						uploadManager.a(pictureFile, key, token, new UpCompletionHandler() {
							@Override
							public void a(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
								// e(false) runs on both branches. Only the success branch emits an
								// image message; otherwise the response field h is shown in a
								// toast and nothing is sent.
								e(false);
								if (responseInfo.c()) {
									logMessage("图片上传成功");
									emitMessage(createImageMessage(
											"http://images.example/" + key, width,
											height));
								} else {
									ToastUtil.a(context, "上传返回：" + responseInfo.h);
								}

							}
						}, null);

					} else {
						ToastUtil.a(context, chatPicShootResult.getMsg());
					}
				}
				break;
			case 72 :

				mLvChat.f();
				// The list view's f() runs before the null check, so it runs even when the result
				// is null or ret is non-zero.
				ChatHistoryResult result = (ChatHistoryResult) msg.obj;
				if (result != null) {
					if (result.getRet() == 0) {

						LogUtil.c("result:" + new com.google.gson.Gson().b(result));
						
						// A null isAdmin stops processing here: no pull mode change, no merge and
						// no adapter refresh for this page.
						if (result.getData().getIsAdmin() == null) {
							return;
						}
						// Admin together with pending review users selects the red setting icon;
						// onEvent(ChatReviewChangeEvent) makes the same choice later, so whichever
						// arrives last decides the icon.
						if (result.getData().getIsAdmin() && result.getData().getHasReviewUsers()) {
							a(256, true, R.drawable.ic_chat_v2_setting_red, "");
						} else {
							a(256, true, R.drawable.ic_chat_v2_setting, "");
						}
						
						// Stored so the topic picker opened from tv_topic receives it as the
						// "school_Id" extra.
						school = result.getData().getSchool();

						List<ChatBean> nextMessages = result.getData().getMsgs();
						// When the server reports no next page, pulling is disabled, so
						// loadNextPage cannot be triggered again.
						if (result.getData().getNext()) {
							mLvChat.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else {
							// 无更多历史消息时，不显示刷新
							mLvChat.setMode(PullToRefreshBase.Mode.DISABLED);
						}
						// 第一页与下一页的聊天记录翻阅不同
						if (historyPage == 1) {
						} else {
							((ListView) mLvChat.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
						}
						// The four steps put the older page in front while keeping order within
						// each list. Example: messages [m3,m4], page [m1,m2] become [m4,m3] and
						// [m2,m1], the append gives [m4,m3,m2,m1], and the last reverse gives
						// [m1,m2,m3,m4]. The page list returned by getMsgs is left reversed.
						Collections.reverse(messages);
						Collections.reverse(nextMessages);
						messages.addAll(nextMessages);
						Collections.reverse(messages);

						if (messages == null) {
							LogUtil.c("mList==null");
							return;
						} else if (messages.size() == 0) {
							LogUtil.c("mList.size()==0");
							return;
						} else if (messages.get(0).getType() == null) {
							LogUtil.c("mList.get(0).getType() == null");
							adapter.notifyDataSetChanged();
							return;
						}

						// The adapter already holds this same list, so notifying is enough to
						// redraw it.
						adapter.notifyDataSetChanged();
						
					} else {
						ToastUtil.a(context, result.getMsg());
					}
				}
				break;
			default :
				break;
		}
	}

	@OnClick(R.id.et_content)
	void onEtContent() {
		// Tapping the input field closes both panels and restores the emoji icon, the same reset
		// the focus listener does.
		mLayoutEmoji.setVisibility(View.GONE);
		mLayoutMore.setVisibility(View.GONE);
		mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
	}

	/**
	 * 点击表情
	 */
	@OnClick(R.id.iv_emoji)
	void onIvEmoji() {
		CommonUtils.b(context, mEtContent);
		mLayoutMore.setVisibility(View.GONE);
		// The emoji panel toggles; the icon shows the keyboard while the panel is open and the
		// emoji face once it closes. The more panel is hidden in both cases.
		if (mLayoutEmoji.getVisibility() == View.VISIBLE) {
			mLayoutEmoji.setVisibility(View.GONE);
			mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
			CommonUtils.a(context, mEtContent);
		} else {
			mLayoutEmoji.setVisibility(View.VISIBLE);
			mIvEmoji.setImageResource(R.drawable.ic_chat_keyboard);
		}
	}

	@InjectView(R.id.layout_more)
	LinearLayout mLayoutMore;

	/**
	 * 点击聊天窗口更多消息
	 */
	@OnClick(R.id.iv_more)
	void onIvMore() {
		CommonUtils.b(context, mEtContent);
		mLayoutEmoji.setVisibility(View.GONE);
		// The more panel toggles, and the emoji panel is always closed, so the two are never open
		// together from these buttons.
		if (mLayoutMore.getVisibility() == View.VISIBLE) {
			mLayoutMore.setVisibility(View.GONE);
		} else {
			mLayoutMore.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 点击发送文本消息
	 */
	@OnClick(R.id.tv_send)
	void onTvSend() {
		String inputMessage = mEtContent.getText().toString();
		// Only an exactly empty string is skipped; text of spaces is still sent.
		if (!inputMessage.equals("")) {
			emitMessage(createTextMessage(inputMessage));
		}
	}

	@OnClick({R.id.tv_image, R.id.tv_camera, R.id.tv_photo, R.id.tv_cosmetic, R.id.tv_topic,
			R.id.tv_topic_new})
	void onTvItems(View view) {
		// Every picker here is started with startActivityForResult, so its result comes back
		// through onActivityResult by request code.
		switch (view.getId()) {
			case R.id.tv_image :// 多图选择
				pictureGetter.b(ChatCosmeticActivity.this);
				break;
			case R.id.tv_camera :// 拍照
				pictureGetter.d(ChatCosmeticActivity.this);
				break;
			case R.id.tv_photo :// 单图选择
				pictureGetter.c(ChatCosmeticActivity.this);
				break;
			case R.id.tv_cosmetic :// 美妆
				Q = new Intent(context, com.dorvano.cefubao.activity.topic.ChatCosmeticActivity.class);
				startActivityForResult(Q, REQUEST_COSMETIC);
				break;
			case R.id.tv_topic :// 话题
				Q = new Intent(context, ChatTopicActivity.class);
				// Passes the school value from the latest history response; it is null until a
				// page has loaded.
				Q.putExtra("school_Id", school);
				startActivityForResult(Q, REQUEST_TOPIC);
				break;
			case R.id.tv_topic_new :// 新建话题
				Q = new Intent(context, PublicTopicActivity.class);
				// Uses REQUEST_TOPIC, so a created topic returns through the same path as a picked
				// one and is sent as a topic message.
				Q.putExtra("school_id", "");
				Q.putExtra("chat_id", mExtraRoomId);
				startActivityForResult(Q, REQUEST_TOPIC);
				break;
			default :
				break;
		}
	}

	/**
	 * 待审核用户变更
	 */
	public void onEvent(ChatReviewChangeEvent event) {
		// Same icon choice as the history response, driven by the event flag alone.
		if (event.getmHasReviewUser()) {
			a(256, true, R.drawable.ic_chat_v2_setting_red, "");
		} else {
			a(256, true, R.drawable.ic_chat_v2_setting, "");
		}
	}


	/**
	 * 退出聊天
	 */
	public void onEvent(ChatLeaveEvent event) {
		// Closing the screen runs onDestroy, which unregisters from EventBus and closes the
		// socket.
		finish();
	}

	/**
	 * 加载第一页
	 */
	private void loadFirstPage() {
		// Resetting to 1 makes the history handler take the first-page path.
		historyPage = 1;
		p().q(mExtraRoomId, App.a().d(), String.valueOf(historyPage));// 获取历史聊天记录第一页
	}

	/**
	 * 加载下一页
	 */
	final void loadNextPage() {
		// 第一页与下一页的聊天记录翻阅不同
		((ListView) mLvChat.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		// The transcript mode is disabled first so that prepending older messages does not scroll
		// the list to the bottom; the page is pre-incremented before the request.
		p().q(mExtraRoomId, App.a().d(), String.valueOf(++historyPage));// 获取历史聊天记录下一页
	}

	/**
	 * 绑定聊天的输入监听
	 */
	private void bindInputListeners() {
		// The focus listener fires on both gaining and losing focus, and in either case it closes
		// both panels.
		mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				mLayoutEmoji.setVisibility(View.GONE);
				mLayoutMore.setVisibility(View.GONE);
				mIvEmoji.setImageResource(R.drawable.ic_chat_emoji);
			}
		});
		// Send on the keyboard behaves like the send button. Returning false lets the default
		// editor action handling continue.
		mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					String inputMessage = mEtContent.getText().toString();
					if (!inputMessage.equals("")) {
						emitMessage(createTextMessage(inputMessage));
					}
				}
				return false;
			}
		});
	}

	/**
	 * 列表设置
	 */
	private void initPullList() {
		mLvChat.getLoadingLayoutProxy().setPullLabel("下拉加载更多历史记录...");
		mLvChat.getLoadingLayoutProxy().setRefreshingLabel("正在载入...");
		mLvChat.getLoadingLayoutProxy().setReleaseLabel("放开以加载...");

		// A fresh list is created before the adapter, which holds it for the rest of the screen's
		// life.
		messages = new ArrayList<ChatBean>();
		adapter = new ChatAdapter(context, messages);
		mLvChat.setAdapter(adapter);

		// Pulling from the top loads older history; the history handler later switches this to
		// DISABLED when no next page exists.
		mLvChat.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mLvChat.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void a(PullToRefreshBase<ListView> refreshView) {
				loadNextPage();
			}
		});
	}

	/**
	 * 连接服务器
	 */
	private void connectSocket() {
		try {
			IO.Options options = new IO.Options();

			// 以当前用户uid作为连接参数
			options.e = "uid=" + App.a().d();

			// On reconnect, the old socket's listeners are removed with off() before it is closed,
			// so the old room listener cannot keep adding messages alongside the new one.
			if (socket != null) {
				socket.off();
				socket.e();
				socket.d();
			}
			// A URISyntaxException from the URL shows a status line and is rethrown unchecked,
			// ending onCreate or the reconnect call.
			socket = IO.a(socketUrl + socketPath, options);
			socket.c();

			// The join is issued right after the new socket is created; its reply decides whether
			// the message listener is attached.
			joinRoom(mExtraRoomId);// 加入房间
		} catch (URISyntaxException e) {
			e.printStackTrace();
			showStatus("连接失败！", true);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 加入房间
	 */
	private void joinRoom(final String roomId) {
		logMessage("正在进入房间：" + roomId);

		socket.a("room_join", roomId, new Ack() {
			@Override
			public void a(Object... args) {

				logMessage("---进入房间" + roomId + "：" + args[0].toString());

				for (int i = 0; i < args.length; i++) {
					logMessage(args[i].toString());// 返回值为数组有两个元素[完成标志, 禁言标志]，类型为boolean和int
				}

				try {

					// Boolean.valueOf on the string is true only for "true" in any case; a reply
					// such as "1" counts as a failed join and no listener is attached.
					if (Boolean.valueOf(args[0].toString())) {
						logMessage("进入房间成功！");

						// A second reply element is parsed as an int; a non-numeric value throws
						// NumberFormatException, the outer catch prints it, and the listener is
						// then not attached.
						if (args.length == 2) {
							muteState = Integer.valueOf(args[1].toString());// 当进入房间返回的是[true, muteState]，不同值代表的成员状态不同
						}

						// 监听消息
						socket.a("room:" + roomId + ":message", new Emitter.Listener() {
							@Override
							public void a(Object... args) {
								Log.i(socketTag, "接收消息");
								Log.i(socketTag, args[0].toString());
								logMessage("---收到群消息：" + args[0].toString());// msg返回值为json
								// 被动显示到最新消息
								((ListView) mLvChat.getRefreshableView()).setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
								try {
									String json = args[0].toString();
									ChatBean message = gson.a(json, ChatBean.class);
									appendMessage(message);
								} catch (Exception e) {
									e.printStackTrace();
									// Any parse failure still adds a row: appendMessage turns null
									// into a "收到消息格式不正确！" system message.
									appendMessage(null);
								}

							}
						});
					} else {
						logMessage("进入房间失败！");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 发送消息
	 */
	private void emitMessage(ChatBean message) {
		// 检测连接是否断开，如果断开则重连，并退出
		if (checkConnected()) {
			// checkConnected returns true when it had to start a reconnect, so the message is
			// dropped and the typed text stays in the field.
			return;
		}

		if (muteState == -2) {
			ToastUtil.a(context, "您已经被禁言");
		} else {
			JSONObject json = new JSONObject();
			try {
				json.put("event", "message");
				json.put("scope", new JSONObject().put("type", "room").put("id", mExtraRoomId));
				// All fields are read from the message and nested into data.extra and data.user;
				// time is in seconds, for example 5500 ms gives "5". org.json's put with a null
				// value removes that key, so unset extra fields are left out.
				json.put("data", new JSONObject().put("type", message.getType()).put("content", message.getContent()).put("extra", new JSONObject().put("id", message.getExtra().getId()).put("title", message.getExtra().getTitle()).put("summary", message.getExtra().getSummary()).put("image", message.getExtra().getImage()).put("imageWidth", message.getExtra().getImageWidth()).put("imageHeight", message.getExtra().getImageHeight()).put("voiceLength", message.getExtra().getVoiceLength()).put("videoLength", message.getExtra().getVideoLength()).put("thumbnail", message.getExtra().getThumbnail())).put("time", String.valueOf((System.currentTimeMillis() / 1000))).put("user", new JSONObject().put("id", message.getUser().getId()).put("nick", message.getUser().getNick()).put("avatar", message.getUser().getAvatar())));
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			logMessage("正在发送消息...");
			// The input field is cleared before any server acknowledgement; the Ack only logs the
			// reply.
			mEtContent.setText("");
			socket.a("event:emit", json, new Ack() {
				@Override
				public void a(Object... args) {
					logMessage("---发送消息：" + args[0].toString());

				}
			});
		}
	}

	/**
	 * 检测socket连接
	 */
	private boolean checkConnected() {
		// Both a null socket and a socket failing g() count as disconnected, and both start
		// reconnect.
		if (socket != null && socket.g()) {
			return false;
		}
		showStatus("连接已断开，请重新连接！", true);
		reconnect();
		return true;
	}

	/**
	 * 重连
	 */
	private void reconnect() {
		// Trace: a count of 1 shows "第1次" and becomes 2, and so on; a count of 4 shows "第4次" and
		// becomes 5; at 5 the limit message shows and the count goes back to 1.
		if (reconnectCount < maxReconnectAttempts) {
			showStatus("尝试第" + (reconnectCount++) + "次重新连接", true);
			connectSocket();
		} else {
			showStatus("连接超过" + maxReconnectAttempts + "次最大次数限制，请手动重试", true);
			reconnectCount = 1;// 重置重连计数
		}
	}

	/******************************************************************************************************
	 * 表情
	 ******************************************************************************************************/
	private void initEmojiPager() {
		// 初始化数据
		emojiNames = new ArrayList<String>();
		// Names run "ee_1" to "ee_N", with N from EmojiUtil.getEmojiNum(); each must match a
		// public static String field of EmojiUtil, because clicks read it by reflection.
		for (int i = 1; i <= EmojiUtil.getEmojiNum(); i++) {
			String name = "ee_" + i;
			emojiNames.add(name);
		}

		// There are exactly five pages; createEmojiPage splits the names 20 per page and puts the
		// rest on page 5.
		List<View> views = new ArrayList<View>();

		View gridViewLayout1 = createEmojiPage(1);
		View gridViewLayout2 = createEmojiPage(2);
		View gridViewLayout3 = createEmojiPage(3);
		View gridViewLayout4 = createEmojiPage(4);
		View gridViewLayout5 = createEmojiPage(5);
		views.add(gridViewLayout1);
		views.add(gridViewLayout2);
		views.add(gridViewLayout3);
		views.add(gridViewLayout4);
		views.add(gridViewLayout5);
		mViewPager.setAdapter(new EmojiPagerAdapter(views));
	}

	/**
	 * 根据页数生成表情
	 */
	private View createEmojiPage(int page) {
		// Each page view is inflated separately, with its own grid and EmojiAdapter.
		View gridViewLayout = View.inflate(ChatCosmeticActivity.this, R.layout.layout_emoji_gridview,
				null);
		FitGridView gridView = (FitGridView) gridViewLayout.findViewById(R.id.gridview);

		List<String> emojis = new ArrayList<String>();
		// Page 3, for example, takes indices 40–59, which is "ee_41" to "ee_60". Pages 1–5 need at
		// least 80 names, or subList throws IndexOutOfBoundsException; a page outside 1–5 holds
		// only the delete key.
		switch (page) {
			case 1 :
				emojis.addAll(emojiNames.subList(0, 20));
				break;
			case 2 :
				emojis.addAll(emojiNames.subList(20, 40));
				break;
			case 3 :
				emojis.addAll(emojiNames.subList(40, 60));
				break;
			case 4 :
				emojis.addAll(emojiNames.subList(60, 80));
				break;
			case 5 :
				emojis.addAll(emojiNames.subList(80, emojiNames.size()));
				break;
			default :
				break;
		}
		// The delete key is appended last on every page, so it is always the final cell.
		emojis.add("ee_delete");
		final EmojiAdapter emojiAdapter = new EmojiAdapter(ChatCosmeticActivity.this, 1, emojis);
		gridView.setAdapter(emojiAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String filename = emojiAdapter.getItem(position);
				try {
					if (filename != "ee_delete") { // 不是删除键，显示表情
						// 通过反射按名称读取表情字段，混淆时须保留EmojiUtil的字段名
						Field field = EmojiUtil.class.getField(filename);
						String emoText = (String) field.get(null);
						// The emoji text is inserted at the cursor as the spannable from
						// getSmiledText, not appended at the end.
						int index = mEtContent.getSelectionStart(); // 获取光标所在的位置

						Editable edit = mEtContent.getEditableText();// 获取EditText的文字
						edit.insert(index, EmojiUtil.getSmiledText(context, emoText));
					} else { // 删除文字或者表情
						if (!TextUtils.isEmpty(mEtContent.getText())) {

							// Nothing is deleted when the cursor is at 0.
							int iCursorEnd = mEtContent.getSelectionStart();
							if (iCursorEnd > 0) {
								String strRealString = mEtContent.getText().toString();
								String strbeforeString = strRealString.substring(0, iCursorEnd);

								// Looks back from the cursor to the last "[". With "hi[ab]" and
								// the cursor at 6, the candidate is "[ab]" from 2 to 6. If
								// EmojiUtil.containsKey accepts it, all four characters are
								// removed; otherwise only the character before the cursor is
								// removed.
								int iSelectLastIndex = strbeforeString.lastIndexOf("[");
								if (iSelectLastIndex != -1) {
									String emojiStr = strbeforeString.substring(iSelectLastIndex,
											iCursorEnd);
									if (EmojiUtil.containsKey(emojiStr.toString())) {
										mEtContent.getEditableText().delete(iSelectLastIndex,
												iCursorEnd);
									} else {
										mEtContent.getEditableText().delete(iCursorEnd - 1,
												iCursorEnd);
									}
								} else {
									mEtContent.getEditableText().delete(iCursorEnd - 1, iCursorEnd);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return gridViewLayout;
	}

	/**
	 * 显示当前状态
	 */
	private void showStatus(final String message, final boolean showToast) {
		// Posting to the UI thread lets socket callbacks call this as well. The text always goes
		// to logcat, and it is added to the chat list as a system message only when showToast is
		// true.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i(socketTag, message);
				if (showToast) {
					appendMessage(createSystemMessage(message));
				}
			}
		});
	}

	/**
	 * Log-only status: showToast is false, so nothing appears in the list.
	 */
	private void logMessage(final String message) {
		showStatus(message, false);
	}

	/**
	 * 显示消息列表
	 */
	private void appendMessage(final ChatBean message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null message, a null type or an empty type is replaced by a format-error
				// system message, so every call adds exactly one row.
				if (message == null || message.getType() == null || message.getType().equals("")) {
					messages.add(createSystemMessage("收到消息格式不正确！"));
				} else {
					messages.add(message);
					if (!message.getUser().getId().equals(App.a().d())
							&& CommonUtils.e(context)) {
					}
				}

				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 构建基础消息(消息检测)
	 */
	private ChatBean buildBaseMessage() {
		// Empty strings in every extra field mean emitMessage's getExtra() getters read non-null
		// strings for text messages; the user fields come from the current app user.
		ChatBean baseMessage = new ChatBean();
		baseMessage.setType("");
		baseMessage.setContent("");
		baseMessage.setTime(String.valueOf((System.currentTimeMillis() / 1000)));

		ExtraBean extraBean = new ExtraBean();
		extraBean.setId("");
		extraBean.setTitle("");
		extraBean.setSummary("");
		extraBean.setImage("");
		extraBean.setImageWidth("");
		extraBean.setImageHeight("");
		extraBean.setVoiceLength("");
		extraBean.setVideoLength("");
		extraBean.setThumbnail("");
		baseMessage.setExtra(extraBean);

		UserBean userBean = new UserBean();
		userBean.setId(App.a().d());
		userBean.setNick(App.a().c().n().getNick());
		userBean.setAvatar(App.a().c().n().getHead());
		baseMessage.setUser(userBean);
		return baseMessage;
	}

	/**
	 * 构建文本消息
	 */
	private ChatBean createTextMessage(String content) {
		ChatBean message = buildBaseMessage();

		message.setType("text");
		message.setContent(content);

		return message;
	}

	/**
	 * 构建图片消息
	 */
	private ChatBean createImageMessage(String url, String imageWidth, String imageHeight) {
		ChatBean message = buildBaseMessage();

		message.setType("image"); // 图片上传成功后，content为图片地址，extra带图片宽高
		message.setContent(url);

		// A new ExtraBean replaces the base one, so its fields other than width and height take
		// ExtraBean's own defaults instead of the base empty strings; the topic and cosmetic
		// builders do the same.
		ExtraBean extra = new ExtraBean();
		extra.setImageWidth(imageWidth);
		extra.setImageHeight(imageHeight);
		message.setExtra(extra);

		return message;
	}

	/**
	 * 构建话题消息
	 */
	private ChatBean createTopicMessage(String id, String title, String image, String summary) {
		ChatBean message = buildBaseMessage();

		message.setType("topic");
		message.setContent(id);

		ExtraBean extra = new ExtraBean();
		extra.setId(id);
		extra.setTitle(title);
		extra.setImage(image);
		extra.setSummary(summary);
		message.setExtra(extra);

		return message;
	}

	/**
	 * 构建美妆说消息
	 */
	private ChatBean createCosmeticMessage(String id, String title, String image) {
		ChatBean message = buildBaseMessage();

		message.setType("cosmetic");
		message.setContent(id);

		ExtraBean extra = new ExtraBean();
		extra.setId(id);
		extra.setTitle(title);
		extra.setImage(image);
		message.setExtra(extra);

		return message;
	}

	/**
	 * 构建系统提示消息
	 */
	private ChatBean createSystemMessage(String content) {
		ChatBean message = buildBaseMessage();
		// Type "message" marks local status rows; showStatus and appendMessage add these only to
		// the list and never emit them.
		message.setType("message");
		message.setContent(content);

		return message;
	}
}
