/*
 * Shows a message thread with the user whose id arrives as the toUid extra, loading history page
 * by page and sending new messages. onCreate binds views, wires the pull and long-press handlers,
 * and requests page 1. Replies come back through callback, which hands message-inbox results (what
 * 34) to addListData. Both addListData and onSendClick keep mList interleaved with time rows,
 * adding one when the gap to the neighbouring message exceeds a minute; onSendClick also adds one
 * when the list is empty or the last message is from the other user.
 */
package com.dorvano.cefubao.activity.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.adapter.ChatListAdapter;
import com.dorvano.cefubao.bean.ChatMessage;
import com.dorvano.cefubao.bean.ChatMessageResult;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.CommonUtils;
import com.dorvano.cefubao.util.TimeUtils;
import com.dorvano.cefubao.util.ToastUtil;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserChatActivity extends BaseActivity implements RequestAdapter.DataCallback {

    /**
     * Recipient id, filled by Dart.inject in onCreate and passed as the second user id to every
     * inbox and send request.
     */
    @InjectExtra("toUid")
    String mToUid;

    @InjectView(R.id.list_chat)
    PullToRefreshListView mListView;
    @InjectView(R.id.ed_content)
    EditText mEdContent;
    @InjectView(R.id.btn_send)
    Button mBtnSend;

    private ChatListAdapter mListAdapter;
    /**
     * Rows behind the adapter: messages interleaved with time rows. It is handed to the adapter
     * once in onCreate and afterwards only mutated in place, each change followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<ChatMessage> mList = new ArrayList<ChatMessage>();
    /**
     * Page index from the last successful inbox reply; a failed or null reply leaves it unchanged,
     * so the next pull asks for the same page again.
     */
    private int mRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_chat);
        // Views must exist from setContentView before ButterKnife can find them, and Dart must
        // fill mToUid before the listeners and the first request use it.
        ButterKnife.inject(this);
        Dart.inject(this);
        setTitle(R.string.title_activity_chat);

        mListAdapter = new ChatListAdapter(this);
        mListAdapter.setList(mList);
        mListView.setAdapter(mListAdapter);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the top asks for the next older page, which addListData prepends.
                getRequestAdapter().messageInbox(
                        App.get().getUserId_2(),
                        mToUid, String.valueOf(mRequestPage + 1));
            }
        });

        // Long-pressing a message row offers a copy action; time rows and other items return false
        // so the press is not consumed.
        mListView
                .getRefreshableView()
                .setOnItemLongClickListener(
                        new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(
                                    AdapterView<?> parent, View view,
                                    int position, long id) {
                                // The item is looked up through the parent's adapter, the one the
                                // clicked position refers to.
                                Object object = parent.getAdapter().getItem(
                                        position);
                                if (object != null
                                        && object instanceof ChatMessage) {
                                    final ChatMessage message = (ChatMessage) object;
                                    if (!message.isTime()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                                UserChatActivity.this);
                                        builder.setItems(
                                                new String[]{"复制"}, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        switch (which) {
                                                            case 0:
                                                                // Index 0 is the only item, so it copies the message
                                                                // text to the clipboard and confirms with a toast.
                                                                CommonUtils.copyToClipboard(UserChatActivity.this,
                                                                        message.getContent());
                                                                ToastUtil.show(UserChatActivity.this, "已经复制到剪切板", Toast.LENGTH_LONG);
                                                                break;
                                                        }
                                                    }
                                                });
                                        builder.create().show();
                                        return true;
                                    }
                                }
                                return false;
                            }
                        });

        // First load; its reply in callback has page index 1, which clears mList and scrolls to
        // the newest row.
        showLoading(true);
        mRequestPage = 1;
        getRequestAdapter().messageInbox(
                App.get().getUserId_2(),
                mToUid, String.valueOf(mRequestPage));
    }

    @OnClick(R.id.btn_send)
    void onSendClick() {
        String content = mEdContent.getText().toString();
        // Empty input flags the field with an error and sends nothing.
        if (TextUtils.isEmpty(content)) {
            mEdContent.setError("内容不能为空");
        } else {
            String myUid = App.get().getUserId_2();
            Date curDate = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Example: last own message at 10:00:00 and now 10:00:45 gives 45000 ms, so no time
            // row; at 10:01:30 it gives 90000 ms, so a time row goes in first.
            boolean insertTime = false;
            if (mList.size() == 0) {
                insertTime = true;
            } else {
                ChatMessage lastMsg = mList.get(mList.size() - 1);
                if (!lastMsg.getUid().equals(myUid)) {
                    insertTime = true;
                } else {
                    try {
                        // Message rows keep their time as a formatted date string; if it fails to
                        // parse, insertTime stays false and no time row is added.
                        Date lastDate = dateFormat.parse(mList.get(
                                mList.size() - 1).getTime());
                        long dValue = curDate.getTime() - lastDate.getTime();
                        if (dValue > 60000) {
                            insertTime = true;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            String curDateStr = dateFormat
                    .format(Long.valueOf(curDate.getTime()));
            if (insertTime) {
                ChatMessage timeMsg = ChatMessage
                        .timeMessage(TimeUtils.date2TimeStamp(curDateStr,
                                "yyyy-MM-dd HH:mm:ss"));
                mList.add(timeMsg);
            }
            // The message is shown locally and the input cleared before messageSend is issued.
            ChatMessage newMsg = ChatMessage.message(curDateStr, content,
                    myUid);
            mList.add(newMsg);
            mListAdapter.notifyDataSetChanged();
            mEdContent.setText("");
            // Scrolls to the new last row so the sent message is visible.
            mListView.getRefreshableView().setSelection(mList.size() - 1);
            getRequestAdapter().messageSend(App.get().getUserId_2(), mToUid,
                    content);
        }
    }

    /**
     * Prepends a page of older messages by walking it from its last element to its first and
     * inserting each at index 1, just below the top row, so element 0 ends up highest. Each
     * message either joins the top time row or gets a new time row at index 0. Either way, the top
     * row ends up with the time of the message directly beneath it.
     */
    private void addListData(List<ChatMessage> list) {
        // 时间补全
        for (int i = list.size() - 1; i >= 0; i--) {
            ChatMessage object = list.get(i);
            boolean addTime = false;
            // An empty list or a top row that is not a time row always starts a new group.
            if (mList.size() == 0) {
                addTime = true;
            } else {
                ChatMessage topObject = mList.get(0);
                if (!topObject.isTime()) {
                    addTime = true;
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        // Time rows hold seconds (as ChatListAdapter reads them); messages hold date strings.
                        Date topDate = new Date(Long.valueOf(topObject.getTime()) * 1000);
                        Date objDate = dateFormat.parse(object.getTime());
                        // Example: top row at 10:05:00 and message at 10:04:30 give 30000 ms, so
                        // the message joins and the row moves back to 10:04:30; a message at
                        // 10:03:00 then gives 90000 ms and opens a new row.
                        long dValue = topDate.getTime() - objDate.getTime();
                        if (dValue > 60000) {
                            addTime = true;
                        } else {
                            topObject.setTime(TimeUtils.date2TimeStamp(object.getTime(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (addTime) {
                ChatMessage timeMsg = new ChatMessage();
                timeMsg.setIsTime(true);
                timeMsg.setTime(TimeUtils.date2TimeStamp(object.getTime(), "yyyy-MM-dd HH:mm:ss"));
                mList.add(0, timeMsg);
            }
            // Index 1 is always valid here because by now the list has a row at index 0 in every
            // case.
            mList.add(1, object);
        }
    }

    @Override
    public void callback(Message msg) {
        super.callback(msg);
        switch (msg.what) {
            // Message-inbox reply; the loader is hidden and onRefreshComplete stops the pull
            // animation on every outcome.
            case 34: {
                showLoading(false);
                ChatMessageResult response = (ChatMessageResult) msg.obj;
                if (response != null) {
                    if (response.getRet() == 0) {
                        // Page 1 means a fresh load, so existing rows are dropped before it is
                        // added; later pages are prepended.
                        mRequestPage = response.getData().getMessages().getPageIndex();
                        if (mRequestPage == 1) {
                            mList.clear();
                        }
                        mListAdapter.setUser(response.getData().getToUser(), response.getData().getUser());
                        addListData(response.getData().getMessages().getData());
                        mListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // Pulling from the top stays enabled only while the server reports another
                        // page.
                        if (response.getData().getMessages().getNext()) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        // Only the first page jumps to the newest row; older pages leave the
                        // scroll position to the list.
                        if (mRequestPage == 1) {
                            mListView.getRefreshableView().setSelection(
                                    mList.size() - 1);
                        }
                    } else {
                        mListView.onRefreshComplete();
                        ToastUtil.show(UserChatActivity.this, response.getMsg(), Toast.LENGTH_LONG);
                    }
                } else {
                    mListView.onRefreshComplete();
                }
                break;
            }

            default:
                break;
        }

    }

}
