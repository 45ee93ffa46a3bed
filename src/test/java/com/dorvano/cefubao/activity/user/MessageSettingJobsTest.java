/*
 * Drives the message centre, the two feedback screens and the settings screen under Robolectric,
 * with data built on the stub server through the app's own RequestAdapter. Each test signs in as
 * one or more users with unique names and sends the setup requests as whichever user must own
 * them. It then signs back in as the user under test and opens the screen from the user centre.
 * The helpers imported from UserJobsTest carry the flow: open and next build each started activity
 * from its intent, waitShows and waitToast poll the screen, and items, tapItem and pullUp read and
 * drive the pull-to-refresh lists.
 */
package com.dorvano.cefubao.activity.user;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.volley.Request;
import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.ChatMessage;
import com.dorvano.cefubao.bean.ChatMessageResult;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.activity.ContainerActivity;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.Screens;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static com.dorvano.cefubao.Screens.waitUntil;
import static com.dorvano.cefubao.activity.user.UserJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the user centre against the stub server: messages (notices, private-message partners, one-to-one chat),
 * feedback with a picture, and the settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingJobsTest {

    /** The stored account outlives the test (a static of the app): leave nobody signed in for the next. */
    @After
    public void signOut() {
        App.get().getSharedUtil().clearAccount();
    }

    @Test
    public void messagesShowNoticesThenPartnersAndChatSendsAndCopies() {
        // The unique suffixes keep these strings apart from what earlier tests left on the server,
        // so a match in waitShows can only come from this test's data.
        String title = unique("我的话题"), hi = unique("你好"), reply = unique("收到");
        String meName = unique("me"), me = user(meName);
        // Created while signed in as me, so the topic is mine; call returns the raw reply, and a
        // failed request comes back as the string "failed", which makes this cast throw.
        String topic = ((SchoolCreateTopicResult) call(ra -> ra.schoolCreateTopic(title, "内容", "", "", "", ""))).getData().getId();
        // Signing in as her makes the next two requests hers: her comment on my topic is the
        // notice checked below, and the message is the one the partner list and chat must show.
        String herNick = unique("她"), her = user(herNick);
        call(ra -> ra.topicComment(topic, "", "赞", null, ""));
        call(ra -> ra.messageSend(her, me, hi));
        // Signing in again by the same name switches back to me, since user returns the existing
        // account's id rather than making a new one.
        user(meName);
        MessageActivity messages = open(userCentre(), R.id.iv_message, MessageActivity.class);

        assertEquals("消息", ((TextView) messages.findViewById(R.id.tv_left)).getText().toString());
        // The notices page is the one shown first; its row is the commenter's nick, fixed text,
        // then the topic title.
        waitShows(messages, herNick + " 评论了你的话题：" + title);
        // The same notices also open on their own in a ContainerActivity started for the messages
        // job with my id; next builds it from the started intent.
        Router.openContainerActivity(messages, ContainerActivity.EXTRA_FOR_MESSAGE, me); // the notices on their own
        waitShows(next(messages, ContainerActivity.class), herNick + " 评论了你的话题：" + title);
        // The right-hand tab switches to private messages; fragment index 1 is then the partner
        // list, index 0 the notices.
        messages.findViewById(R.id.tv_right).performClick();
        assertEquals("私信", ((TextView) messages.findViewById(R.id.tv_right)).getText().toString());
        Fragment partners = messages.getSupportFragmentManager().getFragments().get(1);
        assertTrue(partners instanceof MessageListFragment);
        PullToRefreshListView partnerList = (PullToRefreshListView) partners.getView().findViewById(R.id.list_user);
        // Waits for exactly one partner and checks it by uid, not by nickname.
        waitUntil(() -> items(partnerList).size() == 1 && her.equals(((Author) items(partnerList).get(0)).getUid()));
        waitShows(messages, hi);
        tapItem(partnerList, items(partnerList).get(0));

        UserChatActivity chat = next(messages, UserChatActivity.class);
        // The chat must show the greeting and today's date in yyyy-MM-dd form.
        waitShows(chat, hi, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        ((EditText) chat.findViewById(R.id.ed_content)).setText(reply);
        chat.findViewById(R.id.btn_send).performClick();
        waitShows(chat, reply);
        // Showing the reply is not enough: page 1 of the server's inbox between me and her must
        // hold it with me as sender, polled until the send has landed.
        waitUntil(() -> ((ChatMessageResult) call(ra -> ra.messageInbox(me, her, "1"))).getData().getMessages().getData()
                .stream().anyMatch(m -> reply.equals(m.getContent()) && me.equals(m.getUid())));

        // Every row holding the greeting is long-clicked straight through the list's listener,
        // with a null view, which brings up the row's options dialog.
        ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.list_chat)).getRefreshableView();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItemAtPosition(i);
            if (row instanceof ChatMessage && hi.equals(((ChatMessage) row).getContent())) {
                rows.getOnItemLongClickListener().onItemLongClick(rows, null, i, 0);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Picking the dialog's first entry copies; the toast and then the clipboard's first item
        // confirm the greeting itself was copied.
        waitToast("已经复制到剪切板");
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hi, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void noticesPartnersAndChatPageOnToTheOlderOnes() throws Exception {
        // Eleven friends each send me a message and each comment on my topic, then one more user
        // sends twelve: 12 partners and 11 notices, against pages of 10.
        String meName = unique("me"), me = user(meName);
        String topic = ((SchoolCreateTopicResult) call(ra -> ra.schoolCreateTopic(unique("话题"), "内容", "", "", "", ""))).getData().getId();
        for (int i = 0; i < 11; i++) {
            String friend = user(unique("友"));
            call(ra -> ra.messageSend(friend, me, "你好"));
            call(ra -> ra.topicComment(topic, "", "赞", null, ""));
        }
        // The talker's messages are numbered 1 to 12 in sending order, so the chat's first page of
        // 10 runs from 3 to 12 and a pull-down adds 1 and 2 at the top.
        String talker = user(unique("话多"));
        for (int i = 1; i <= 12; i++) {
            String n = "第" + i + "条";
            call(ra -> ra.messageSend(talker, me, n));
        }
        user(meName);
        MessageActivity messages = open(userCentre(), R.id.iv_message, MessageActivity.class);
        messages.findViewById(R.id.tv_right).performClick();
        PullToRefreshListView partnerList = (PullToRefreshListView) messages.getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.list_user);
        // The first page of partners is 10 of the 12; the pull-up loads the remaining 2.
        waitUntil(() -> items(partnerList).size() == 10);
        pullUp(partnerList);
        waitUntil(() -> items(partnerList).size() == 12);
        // The talker is picked by uid from the full list, because the test does not fix its
        // position among the 12.
        tapItem(partnerList, items(partnerList).stream().filter(a -> talker.equals(((Author) a).getUid())).findFirst().get());

        UserChatActivity chat = next(messages, UserChatActivity.class);
        PullToRefreshListView chatList = (PullToRefreshListView) chat.findViewById(R.id.list_chat);
        // said drops the time rows, so these counts are messages only; the oldest shown is message
        // 3 until the pull-down.
        waitUntil(() -> said(chatList).size() == 10 && said(chatList).get(0).equals("第3条"));
        Screens.pullDown(chatList);
        waitUntil(() -> said(chatList).size() == 12 && said(chatList).get(0).equals("第1条") && said(chatList).get(11).equals("第12条"));

        // A fresh message screen from a new user centre; fragment 0 is the notices list, showing
        // 10 of the 11 comments until the pull-up.
        messages = open(userCentre(), R.id.iv_message, MessageActivity.class);
        PullToRefreshListView notices = (PullToRefreshListView) messages.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.list_user);
        waitUntil(() -> items(notices).size() == 10);
        pullUp(notices);
        waitUntil(() -> items(notices).size() == 11);
    }

    /** The messages of the chat list, top down, without the time rows. */
    private static List<String> said(PullToRefreshListView chat) {
        // Every non-null row is cast to ChatMessage, so the list must hold chat rows only.
        List<String> l = new ArrayList<>();
        for (Object row : items(chat)) {
            if (!((ChatMessage) row).isTime()) l.add(((ChatMessage) row).getContent());
        }
        return l;
    }

    /** The address Picasso loaded the picture an image view shows from, looked up in Picasso's memory cache. */
    @SuppressWarnings("unchecked")
    private static String loadedFrom(ImageView view) throws Exception {
        // Null when the view shows nothing or a drawable that is not a bitmap, such as before the
        // load finishes.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return null;
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Picasso keeps its memory cache in a private field and the cache keeps its entries in a
        // private map, so both are read by reflection; the field names must match the Picasso in
        // use.
        Field cacheField = Picasso.class.getDeclaredField("cache");
        cacheField.setAccessible(true);
        Object cache = cacheField.get(Picasso.with(view.getContext()));
        Field mapField = cache.getClass().getDeclaredField("map");
        mapField.setAccessible(true);
        for (Map.Entry<String, Bitmap> e : ((Map<String, Bitmap>) mapField.get(cache)).entrySet()) {
            // The shown bitmap is matched by identity, and the part of the cache key before the
            // first newline is taken as the address it was loaded from.
            if (e.getValue() == shown) return e.getKey().split("\n")[0];
        }
        return null;
    }

    @Test
    public void seededConversationOpensFromTheInboxAndEachMessageShowsItsSendersAvatar() throws Exception {
        // A seeded account with a seeded conversation, not a fresh user, so the messages and
        // avatars below are fixed by the server's seed data.
        Screens.signIn("seed", "seed-mei");
        MessageActivity messages = open(userCentre(), R.id.iv_message, MessageActivity.class);
        messages.findViewById(R.id.tv_right).performClick();
        Fragment partners = messages.getSupportFragmentManager().getFragments().get(1);
        PullToRefreshListView partnerList = (PullToRefreshListView) partners.getView().findViewById(R.id.list_user);
        // The partner is found by nickname, then its entry is kept so its uid decides left or
        // right below.
        waitUntil(() -> items(partnerList).stream().anyMatch(a -> "兰兰".equals(((Author) a).getNick())));
        Author lanlan = (Author) items(partnerList).stream().filter(a -> "兰兰".equals(((Author) a).getNick())).findFirst().get();
        tapItem(partnerList, lanlan);

        UserChatActivity chat = next(messages, UserChatActivity.class);
        waitShows(chat, "兰兰，你用的那款控油精华好用吗？", "挺好用的，用了两周出油少多了");
        ListView rows = ((PullToRefreshListView) chat.findViewById(R.id.list_chat)).getRefreshableView();
        Map<ImageView, String> avatars = new HashMap<>();
        // Time rows are skipped; each message row is built fresh through the adapter, and its
        // sender's avatar view is expected to show that sender's seeded picture.
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItemAtPosition(i) instanceof ChatMessage && !((ChatMessage) rows.getItemAtPosition(i)).isTime()) {
                String uid = ((ChatMessage) rows.getItemAtPosition(i)).getUid();
                View row = rows.getAdapter().getView(i, null, rows); // the partner on the left, the signed-in user on the right
                ImageView avatar = (ImageView) row.findViewById(
                        lanlan.getUid().equals(uid) ? R.id.iv_chat_left_avatar : R.id.iv_chat_right_avatar);
                assertNotNull(avatar);
                avatars.put(avatar, "http://127.0.0.1:18080/files/seed/user-" + uid + ".png");
            }
        }
        // The seeded conversation is expected to yield exactly two avatar views as keys, one per
        // message row.
        assertEquals(2, avatars.size());
        for (Map.Entry<ImageView, String> a : avatars.entrySet()) {
            waitUntil(() -> { // Picasso hands finished pictures over in batches after 200 ms of the clock
                // Each poll advances the main looper's clock by 50 ms, so a batch due after 200 ms
                // lands within about four polls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return loadedFrom(a.getKey()) != null;
            });
            assertEquals(a.getValue(), loadedFrom(a.getKey()));
        }
    }

    @Test
    public void feedbackWithPictureUploadsItAndSends() throws Exception {
        user(unique("critic"));
        // Every request the queue finishes is recorded; this list can take additions while the
        // loop below reads it.
        final List<Request<?>> sent = new CopyOnWriteArrayList<>();
        App.get().getRequestQueue().addRequestFinishedListener(sent::add);
        UserRidiculeActivity ridicule = open(userCentre(), R.id.layout_my_feedback, UserRidiculeActivity.class);
        ((EditText) ridicule.findViewById(R.id.et_ridicule)).setText("界面很好看");
        ((GridView) ridicule.findViewById(R.id.gvpics)).performItemClick(null, 0, 0);
        // Tapping the first picture cell opened the source dialog; the phone-picture button starts
        // the image chooser, which pick then answers with a fresh PNG.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_frommobilepic).performClick();
        pick(ridicule, png());
        // The chosen file reaches the screen's image list asynchronously, so this waits for the
        // one entry.
        waitUntil(() -> ridicule.mListImages.size() == 1);

        ridicule.findViewById(R.id.bt_comment).performClick();
        waitToast("提交成功");
        // A successful send finishes the screen.
        assertTrue(ridicule.isFinishing());
        String body = null;
        for (Request<?> r : sent) {
            // Only the feedback request's body is kept, URL-decoded from UTF-8; if several were
            // sent, the last one wins.
            if (r.getUrl().endsWith("/getAddFeedBack")) body = URLDecoder.decode(new String(r.getBody(), "UTF-8"), "UTF-8");
        }
        // The picture's address is the value of imgUrls up to the next comma or ampersand, so with
        // several pictures only the first is taken; a feedback request must have been recorded.
        String picture = body.replaceAll("(?s).*imgUrls=([^,&]+).*", "$1");
        // The uploaded picture must be served under the server's files path and decode as an
        // image, so the upload happened before the feedback carrying its address was sent.
        assertTrue(picture, picture.startsWith("http://127.0.0.1:18080/files/"));
        assertNotNull(ImageIO.read(new URL(picture)));
    }

    @Test
    public void textOnlyFeedbackScreenSends() {
        user(unique("critic"));
        // Built directly rather than reached from the user centre; its right-hand menu view is the
        // send button.
        UserFeedbackActivity feedback = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("只有文字");
        rightMenu(feedback).performClick();
        waitToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsClearCacheCheckUpdateAboutDisclaimerAndHelp() throws Exception {
        user(unique("setter"));
        // 2048 zero bytes in the external cache dir; with nothing else cached, the size label
        // reads 2048 / 1024 = 2.00 KB.
        File cached = new File(App.get().getExternalCacheDir(), "cached.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = open(userCentre(), R.id.layout_my_setting, SettingActivity.class);
        TextView size = (TextView) settings.findViewById(R.id.tv_cache_size);
        assertEquals("2.00KB", size.getText().toString());
        settings.findViewById(R.id.layout_clear_cache).performClick();
        // The label is blanked at once on click, while the file itself goes later, so its removal
        // is polled.
        assertEquals("", size.getText().toString());
        waitUntil(() -> !cached.exists());

        // The update check is expected to end in the up-to-date toast.
        settings.findViewById(R.id.layout_check_update).performClick();
        waitToast("您使用的是最新的版本");
        // About shows the version label; the disclaimer's button then leads on to the feedback
        // screen.
        waitShows(open(settings.findViewById(R.id.layout_about), AboutActivity.class, settings), "版本1.0");
        DisclaimerActivity disclaimer = open(settings.findViewById(R.id.layout_responsibility_description), DisclaimerActivity.class, settings);
        disclaimer.findViewById(R.id.f_btn).performClick();
        next(disclaimer, UserRidiculeActivity.class);

        VideoHelperActivity help = open(settings.findViewById(R.id.layout_help), VideoHelperActivity.class, settings);
        ShadowVideoView video = shadowOf((VideoView) help.findViewById(R.id.video_view));
        // The help video is played from the app's raw resource, whose URI ends in the resource id.
        assertTrue(video.getVideoURIString().endsWith("/" + R.raw.helpvideo));
        // Reaching the end of playback closes the help screen.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(help.isFinishing());
    }
}
