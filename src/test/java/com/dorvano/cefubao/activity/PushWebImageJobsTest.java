/*
 * Four Robolectric tests drive the app against the stub server. Each reaches its feature from the
 * point where the app starts it: an XG push broadcast, a tapped notification, Router.openUrl, or a
 * tap on a topic picture. Each then follows the intent the app started, read with
 * getNextStartedActivity, into the next activity. User names made unique with System.nanoTime give
 * each run its own server user. clicked is the shared step that replays a notification tap and
 * returns the intent of the screen it opened.
 */
package com.dorvano.cefubao.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.common.ImageViewerActivity;
import com.dorvano.cefubao.activity.topic.TopicDetailActivity;
import com.dorvano.cefubao.activity.user.MessageActivity;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.SharedUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push (registration, text message, background notification), the web page and the image viewer, each from
 * where the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushWebImageJobsTest {

    @Test
    public void pushRegistersTokenAndChatMessageNotifiesOnlyInBackground() throws Exception {
        // A fresh name makes the server create a new user, so the uid in the token request can
        // only come from this sign-in.
        String uid = Screens.signIn("qq", "push-" + System.nanoTime());
        final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
        // The listener is added before MainActivity starts, so it catches the token upload the
        // activity sends. Requests may finish off the test thread, which is why the list is
        // synchronized.
        App.get().getRequestQueue().addRequestFinishedListener(r -> {
            if (r.getUrl().endsWith("/mainToken")) {
                try {
                    // Volley's getBody can throw AuthFailureError; it is turned into an
                    // AssertionError so the failure is not lost inside the listener.
                    sent.add(new String(r.getBody(), "UTF-8"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.waitUntil(() -> !sent.isEmpty());
        main.pause().resume().pause().resume(); // the user leaves and comes back twice: still one listener for chat
        // After two pause and resume cycles, exactly one receiver must still be registered for
        // BROADCAST_ACTION.
        assertEquals(1, shadowOf(App.get()).getReceiversForIntent(new Intent(BaseActivity.BROADCAST_ACTION)).size());
        String token = SharedUtil.getInstance(main.get()).getXGToken();
        assertFalse(token.isEmpty());
        // The first body is the failure message, so a mismatch prints what was actually sent.
        assertTrue(sent.get(0), sent.get(0).contains("uid=" + uid) && sent.get(0).contains("xgToken=" + token));

        // An XG text message whose JSON content carries the sender's nick and the text.
        Intent push = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra(XGPushBaseReceiver.EXTRA_CONTENT,
                "{\"type\":\"text\",\"content\":\"今晚一起敷面膜\",\"time\":\"1\",\"user\":{\"id\":\"1\",\"nick\":\"小美\"}}");
        NotificationManager nm = (NotificationManager) main.get().getSystemService(Context.NOTIFICATION_SERVICE);
        main.get().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        // While MainActivity is in the foreground, the message posts no notification.
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // Stopping the activity and listing the process as cached makes the app see itself in the
        // background.
        main.pause().stop();
        ActivityManager am = (ActivityManager) main.get().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                main.get().getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        android.content.pm.PackageInfo other = new android.content.pm.PackageInfo(); // another app, which lacks the permission
        other.packageName = "com.example.other";
        other.applicationInfo = new android.content.pm.ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(App.get().getPackageManager()).installPackage(other);
        // A broadcast with the same action and content, sent from the other package's context,
        // must still post nothing.
        App.get().createPackageContext(other.packageName, 0).sendBroadcast(new Intent(BaseActivity.BROADCAST_ACTION)
                .putExtra(BaseActivity.EXTRA_CONTENT, push.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // The real push, sent by the app itself while it is in the background, must now post a
        // notification, whose title and text come from the message's nick and content.
        main.get().sendBroadcast(push);
        Screens.waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("小美", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今晚一起敷面膜", n.extras.getString(Notification.EXTRA_TEXT));
    }

    /** What a tap on a push notification with this custom content opens, as XG reports the tap. */
    private static Intent clicked(String custom) {
        // Action type 0 with the custom content is how the tap is replayed; setPackage limits
        // delivery to this app's receivers.
        Intent click = new Intent(XGPushBaseReceiver.ACTION_NOTIFICATION).putExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0L)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom).setPackage(App.get().getPackageName());
        App.get().sendBroadcast(click);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent of the first activity the app started in response to the tap.
        Intent opened = shadowOf(App.get()).getNextStartedActivity();
        assertTrue("a screen was opened", opened != null);
        return opened;
    }

    @Test
    public void clickedNotificationOpensTheInboxTheWebPageOrTheTopic() {
        Screens.signIn("qq", "clicker-" + System.nanoTime());
        // Screens.call waits for the reply of category 75 and casts it, giving the id of a topic
        // created for this user.
        String topicId = ((SchoolCreateTopicResult) Screens.call(75, ra -> ra.schoolCreateTopic("推送的话题", "正文",
                "", "", "", ""))).getData().getId();
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent inbox = clicked("{\"type\":\"inbox\"}");
        assertEquals(MessageActivity.class.getName(), inbox.getComponent().getClassName());
        // An inbox message opens MessageActivity on its second page, index 1.
        assertEquals(1, ((ViewPager) Robolectric.buildActivity(MessageActivity.class, inbox).setup().get().findViewById(R.id.pager)).getCurrentItem());

        String link = App.get().getString(R.string.api_base_url) + "help";
        // A topic message with a non-empty outsidelink opens the web page at that link, not the
        // topic.
        Intent page = clicked("{\"type\":\"topic\",\"topic_id\":\"" + topicId + "\",\"outsidelink\":\"" + link + "\"}");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(link, shadowOf(web.mWebView).getLastLoadedUrl());

        // With an empty outsidelink, the same message opens TopicDetailActivity with the topic id.
        // The test then waits until the detail screen shows the title fetched from the server.
        Intent topic = clicked("{\"type\":\"topic\",\"topic_id\":\"" + topicId + "\",\"outsidelink\":\"\"}");
        assertEquals(topicId, topic.getStringExtra(TopicDetailActivity.BOUND_KEY_TOPIC_ID));
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, topic).setup().get();
        Screens.waitUntil(() -> Screens.texts(detail.getWindow().getDecorView()).contains("推送的话题"));
    }

    @Test
    public void webPageShowsTitleAndUrlAndBackReturnsToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String url = main.getString(R.string.api_base_url) + "help";
        // Router.openUrl must start WebViewActivity, which loads the URL and shows the given
        // title.
        Router.openUrl(main, "使用帮助", url);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());
        assertTrue(Screens.texts(web.getWindow().getDecorView()).contains("使用帮助"));

        // The last child of the left container is tapped as the back control. It must finish the
        // page and start MainActivity.
        web.mLeftContainer.getChildAt(web.mLeftContainer.getChildCount() - 1).performClick();
        assertTrue(web.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicPictureOpensImageViewerThatShowsSavesAndClosesOnTap() throws Exception {
        Screens.signIn("qq", "viewer-" + System.nanoTime());
        // The two pictures are passed as one comma-separated string of server paths.
        final String topicId = ((SchoolCreateTopicResult) Screens.call(75, ra -> ra.schoolCreateTopic("两张图的话题", "看图",
                "seed/school-1.png,seed/school-2.png", "", "", ""))).getData().getId();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView home = (ListView) main.findViewById(R.id.home_listview);
        Screens.waitUntil(() -> home.getCount() > 0);
        for (int i = 0; i < home.getCount(); i++) {
            // Taps the home row whose topic has the created id, which must open
            // TopicDetailActivity.
            if (((Topic) home.getItemAtPosition(i)).getId().equals(topicId)) home.performItemClick(null, i, i);
        }
        Intent toDetail = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(TopicDetailActivity.class, toDetail).setup().get();
        final ListView list = ((PullToRefreshListView) detail.findViewById(R.id.list_topic_detail)).getRefreshableView();
        // Position 1 holds a TopicComment once the detail has loaded; until then waitUntil keeps
        // polling.
        Screens.waitUntil(() -> list.getItemAtPosition(1) instanceof TopicComment);
        TopicComment topic = (TopicComment) list.getItemAtPosition(1);
        // Builds row 1's view straight from the adapter and taps the second picture, index 1, in
        // its grid.
        GridView grid = (GridView) list.getAdapter().getView(1, null, list).findViewById(R.id.grid_image);
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_image).performClick();

        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives only the tapped picture's entry, as a one-element list.
        assertEquals(Collections.singletonList(topic.getImgList().get(1)), viewer.getSerializableExtra("image_list"));
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        final View photo = page.getView().findViewById(R.id.iv_photoview);
        // Picasso hands finished pictures over in batches after 200 ms of the clock.
        Screens.waitUntil(() -> {
            // Each poll advances the clock by 50 ms, so Picasso's batched hand-over eventually
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ((ImageView) photo).getDrawable() instanceof BitmapDrawable;
        });
        activity.findViewById(R.id.tv_save_image).performClick();
        // The toast reads "图片已保存到" followed by the file path; removing the prefix leaves the path.
        String saved = ShadowToast.getTextOfLatestToast().replace("图片已保存到", "");
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(saved).getParentFile());
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo).getDrawable()).getBitmap();
        BufferedImage read = ImageIO.read(new File(saved));
        // The saved file must decode to the same width and height as the bitmap on screen.
        assertEquals(shown.getWidth() + "x" + shown.getHeight(), read.getWidth() + "x" + read.getHeight());
        // A tap on the photo must close the viewer.
        photo.performClick();
        assertTrue(activity.isFinishing());
    }
}
