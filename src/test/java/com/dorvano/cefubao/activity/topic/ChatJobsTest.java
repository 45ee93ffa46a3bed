/*
 * Exercises the group chat screen against the stub server's socket.io chat, both through the app's
 * UI and through a second raw socket.io client that joins the same room. Rooms and users are made
 * by RoomJobsTest's helpers (user, room, members, as, items, tap, next), and openChat waits on the
 * "socket" log for the join before any step runs. forResult and reply share the static started
 * field: each picker is opened with forResult and answered with reply before the next one is
 * opened. The second client writes otherGot from its own threads while the test polls it, and
 * close() tears that client down after each test.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.bean.entity.ChatBean;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.emoji.EmojiUtil;
import com.github.nkzawa.socketio.client.Ack;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.dorvano.cefubao.Screens.waitUntil;
import static com.dorvano.cefubao.activity.topic.RoomJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group chat (ChatActivity) over the stub server's socket.io chat: joining, history pages, text both ways with a
 * second client, emoji, a picture, topic and cosmetic cards, a muted member.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Set only by connectOther; tests without a second client leave it null.
     */
    private Socket other;
    /**
     * Copy-on-write because socket.io callbacks add entries on the client's threads while
     * waitUntil reads the list from the test thread.
     */
    private final List<String> otherGot = new CopyOnWriteArrayList<>();

    @After
    public void close() {
        // Only tests that connected a second client have one to close.
        if (other != null) other.close();
    }

    @Test
    public void historyPagesAndTextBetweenTwoClients() throws Exception {
        // B is created first only for its id; A is signed in last, so the app and the room belong
        // to A.
        String b = user("chat-b").getId();
        user("chat-a");
        String roomId = room("", "历史群");
        connectOther(b, roomId);
        for (int i = 1; i <= 12; i++) say("旧消息" + i);
        // The second client also receives its own messages on the room event, so twelve says yield
        // twelve entries here.
        waitUntil(() -> otherGot.size() == 12);

        ChatActivity chat = openChat(roomId);
        // The first page holds the ten newest of the twelve, so it starts at 旧消息3 and ends at
        // 旧消息12.
        waitUntil(() -> texts(chat).size() == 10);
        assertEquals("旧消息3", texts(chat).get(0));
        // Pulling down loads the older page, prepending 旧消息1 and 旧消息2.
        pullDown(chat.mLvChat);
        waitUntil(() -> texts(chat).size() == 12);
        assertEquals("旧消息1", texts(chat).get(0));
        assertEquals("旧消息12", texts(chat).get(11));

        chat.mEtContent.setText("你好，我是A");
        chat.findViewById(R.id.tv_send).performClick();
        // One send must reach both the other client and the sender's own list.
        waitUntil(() -> otherGot.contains("你好，我是A") && texts(chat).contains("你好，我是A"));
        say("你好，我是B");
        waitUntil(() -> texts(chat).contains("你好，我是B"));
    }

    @Test
    public void emojiPanelInsertsAndDeletesThenSends() {
        user("chat-emoji");
        ChatActivity chat = openChat(room("", "表情群"));
        chat.findViewById(R.id.iv_emoji).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_emoji).getVisibility());
        waitUntil(() -> chat.mViewPager.findViewById(R.id.gridview) != null);
        GridView page1 = (GridView) chat.mViewPager.findViewById(R.id.gridview);
        // Indexes 0 and 1 insert two emoji; the last cell of the page is the delete key.
        page1.performItemClick(null, 0, 0);
        page1.performItemClick(null, 1, 0);
        page1.performItemClick(null, page1.getCount() - 1, 0); // the delete key takes the last emoji away
        // After the delete only the first emoji, ee_1, is left in the field.
        assertEquals(EmojiUtil.ee_1, chat.mEtContent.getText().toString());
        chat.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> texts(chat).contains(EmojiUtil.ee_1));
    }

    @Test
    public void pictureIsUploadedThenSent() throws Exception {
        user("chat-pic");
        ChatActivity chat = openChat(room("", "图片群"));
        // iv_more opens the extra panel; tv_photo then starts the image chooser that pickPng
        // answers.
        chat.findViewById(R.id.iv_more).performClick();
        chat.findViewById(R.id.tv_photo).performClick();
        pickPng(chat);
        String prefix = App.get().getString(R.string.picture_url_prefix);
        // An image message's content is its uploaded URL, so the picture has been sent once a row
        // starts with the prefix.
        waitUntil(() -> texts(chat).stream().anyMatch(t -> t.startsWith(prefix)));
        ChatBean sent = last(chat);
        assertEquals("image", sent.getType());
        // Checks that the server really serves the uploaded file at that URL.
        HttpURLConnection served = (HttpURLConnection) new URL(sent.getContent()).openConnection();
        assertEquals(200, served.getResponseCode());
    }

    @Test
    public void topicNewTopicAndCosmeticCards() {
        user("chat-cards");
        String roomId = room("", "卡片群");
        RoomRecentlyActivity rooms = recentRooms();
        tap(rooms.mLvRecently, Chat.class, c -> c.getId().equals(roomId));
        // Only create() runs here, so the click below lands before start and resume.
        ActivityController<ChatActivity> opening = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(rooms).getNextStartedActivity()).create();
        ChatActivity chat = opening.get();
        chat.findViewById(R.id.tv_topic).performClick(); // before the history (and its school) has come
        opening.start().resume().visible();

        // forResult records the request in started; reply uses it, so each picker must be opened
        // and answered in that order.
        ChatTopicActivity topics = forResult(chat, ChatTopicActivity.class);
        tap(topics.mListView, Topic.class, t -> true);
        // The chosen topic's id is what the topic message carries as content.
        String topicId = shadowOf(topics).getResultIntent().getStringExtra("id");
        reply(chat, topics);
        waitUntil(() -> texts(chat).contains(topicId));
        assertEquals("topic", last(chat).getType());

        chat.findViewById(R.id.tv_topic_new).performClick();
        PublicTopicActivity publish = forResult(chat, PublicTopicActivity.class);
        publish.mEdTitle.setText("群里发的新话题");
        publish.mEdContent.setText("大家来聊聊");
        publish.findViewById(R.id.tv_right).performClick();
        // The publish screen finishes itself after the topic is posted, and reply asserts it is
        // finishing.
        waitUntil(publish::isFinishing);
        reply(chat, publish);
        // A new topic's card carries its title in the message's extra.
        waitUntil(() -> "群里发的新话题".equals(last(chat).getExtra().getTitle()));

        chat.findViewById(R.id.tv_cosmetic).performClick();
        ChatCosmeticActivity cosmetics = forResult(chat, ChatCosmeticActivity.class);
        tap(cosmetics.mListView, Cosmetic.class, c -> true);
        String cosmeticId = shadowOf(cosmetics).getResultIntent().getStringExtra("id");
        reply(chat, cosmetics);
        waitUntil(() -> "cosmetic".equals(last(chat).getType()));
        // A cosmetic card's content is the chosen cosmetic's id.
        assertEquals(cosmeticId, last(chat).getContent());
    }

    @Test
    public void mutedMemberCannotSend() {
        Author owner = user("chat-owner");
        String roomId = room("", "禁言群");
        Author muted = user("chat-muted");
        members(owner, roomId, muted);
        // "hour" is the gag length passed to the server, set before the muted member opens the
        // chat.
        Screens.call(65, r -> r.chatGag(roomId, owner.getId(), muted.getId(), "hour"));
        openChat(roomId); // the owner's chat first: the muted member's must not ride on the owner's connection
        // as only swaps the stored user; the owner's chat screen is left behind.
        as(muted);
        ChatActivity chat = openChat(roomId);
        waitUntil(() -> chat.joinRoomResponse == -2); // the join's answer: muted
        chat.mEtContent.setText("我能说话吗");
        chat.findViewById(R.id.tv_send).performClick();
        // The send is refused locally with a toast instead of going to the server.
        assertEquals("您已经被禁言", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    /** Topic tab → recent rooms → the room's row: the chat, once it has joined its room over socket.io. */
    static ChatActivity openChat(String roomId) {
        // Starts a fresh MainActivity each time, so every call gets its own recent-rooms screen.
        RoomRecentlyActivity rooms = recentRooms();
        tap(rooms.mLvRecently, Chat.class, c -> c.getId().equals(roomId));
        // The log is cleared first so the join line matched below belongs to this chat and not an
        // earlier one, as when openChat runs twice in one test.
        ShadowLog.clear();
        ChatActivity chat = next(rooms, ChatActivity.class);
        waitUntil(() -> ShadowLog.getLogsForTag("socket").stream().anyMatch(l -> l.msg.startsWith("进入房间成功")));
        return chat;
    }

    /** The contents of the chat's messages (not its own notices), oldest first. */
    static List<String> texts(ChatActivity chat) {
        List<String> l = new ArrayList<>();
        for (Object o : items(chat.mLvChat)) {
            // Every ChatBean row is kept except those of type "message"; rows of other classes are
            // skipped.
            if (o instanceof ChatBean && !"message".equals(((ChatBean) o).getType())) l.add(((ChatBean) o).getContent());
        }
        return l;
    }

    static ChatBean last(ChatActivity chat) {
        // Assumes the list has a row and that the last one is a ChatBean; an empty list fails on
        // index -1.
        List<Object> l = items(chat.mLvChat);
        return (ChatBean) l.get(l.size() - 1);
    }

    /** The screen chat started for a result, created and shown. */
    static <T extends Activity> T forResult(ChatActivity chat, Class<T> cls) {
        // Overwrites started, so only the latest picker can be answered by reply.
        started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /**
     * Shared by forResult and reply; it holds the request whose intent the result must be matched
     * to.
     */
    private static ShadowActivity.IntentForResult started;

    /** Hands the finished picker's result back to the chat. */
    static void reply(ChatActivity chat, Activity picker) {
        assertTrue(picker.isFinishing());
        // Answering with the original request's intent lets Robolectric route the result to the
        // matching request code.
        shadowOf(chat).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A second client in the room: a plain socket.io client of user uid. */
    private void connectOther(String uid, String roomId) throws Exception {
        IO.Options o = new IO.Options();
        // forceNew gives this client its own connection instead of sharing one with the app's
        // socket.
        o.forceNew = true;
        // The server identifies the client by the uid query parameter.
        o.query = "uid=" + uid;
        other = IO.socket(App.get().getString(R.string.chat_url) + "/client", o);
        List<Object> joined = new CopyOnWriteArrayList<>();
        // Room messages arrive on "room:<id>:message"; a payload that fails to parse is still
        // recorded, as "?" plus the exception, so counts still move and the failure shows in the
        // list.
        other.on("room:" + roomId + ":message", args -> {
            try {
                otherGot.add(new JSONObject(args[0].toString()).getString("content"));
            } catch (Exception e) {
                otherGot.add("?" + e);
            }
        });
        other.connect();
        // The ack's first argument is stored only to signal that the join has been answered.
        other.emit("room_join", roomId, (Ack) args -> joined.add(args[0]));
        waitUntil(() -> !joined.isEmpty());
        // Kept for say, which addresses the room by this id.
        this.roomId = roomId;
    }

    private String roomId;

    /** The second client says text in its room. */
    /** Sends as the other client and waits for the server's ack, so that messages keep their order. */
    private void say(String text) throws Exception {
        // Filled by the ack on the socket's thread while waitUntil polls it.
        List<Object> acked = new CopyOnWriteArrayList<>();
        // The envelope names the event, a room scope with its id, and data of type text with the
        // content, an empty extra and an empty user.
        other.emit("event:emit", new JSONObject().put("event", "message")
                .put("scope", new JSONObject().put("type", "room").put("id", roomId))
                .put("data", new JSONObject().put("type", "text").put("content", text).put("extra", new JSONObject())
                        .put("user", new JSONObject())), (Ack) args -> acked.add(args[0]));
        waitUntil(() -> !acked.isEmpty());
    }
}
