/*
 * Drives RequestAdapter against a stub server and checks the category and bean of each reply.
 * Every adapter built here gets a callback that copies each delivered Message into mMessages.
 * await then idles the Robolectric main looper and polls that list, taking out the first message
 * of the wanted category, so replies can be awaited one by one in call order. The comment test
 * chains its calls: it signs in, creates a topic, posts two comments and reads the topic back to
 * compare the stored picture byte for byte.
 */
package com.dorvano.cefubao.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Message;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.TopicDetailResult;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.UsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.UMLoginCom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestAdapter's rules against the stub server (stubs/server on 127.0.0.1:18080, started by
 * scripts/test.sh): each reply comes to the callback on the main thread with the category its
 * callers wait for and the bean they cast it to.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestAdapterTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
            android.util.Base64.DEFAULT);

    /**
     * Filled by the callbacks on the main looper and drained by await, which removes each message
     * it returns, so a later await for the same category needs a new reply.
     */
    private final List<Message> mMessages = new ArrayList<Message>();
    private RequestAdapter mAdapter;

    @Before
    public void setUp() {
        // Uses the application context, so the adapter sees the real resources, unlike the failure
        // test below.
        mAdapter = new RequestAdapter(this, RuntimeEnvironment.getApplication(), new RequestAdapter.DataCallback() {
            @Override
            public void callback(Message msg) {
                // The copy keeps the fields readable after the callback returns, since the Looper
                // may recycle the original Message once dispatch ends.
                mMessages.add(Message.obtain(msg));
            }
        });
    }

    @Test
    public void failedRequestReachesCallbackWithNullObj() throws Exception {
        // Port 0 asks the OS for a free loopback port; closing the socket right away leaves an
        // address where connections are refused.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        final String deadBase = "http://127.0.0.1:" + closed.getLocalPort() + "/api/";
        closed.close();
        // Only getResources is overridden, so the rest of the context stays the application's own.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                Resources base = super.getResources();
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        // Just api_base_url is redirected to the dead address; every other string
                        // id falls through to the real resources.
                        return id == R.string.api_base_url ? deadBase : super.getString(id);
                    }
                };
            }
        };
        // A second adapter with the same copying callback, so its failed reply lands in mMessages
        // like any other.
        new RequestAdapter(this, context, new RequestAdapter.DataCallback() {
            @Override
            public void callback(Message msg) {
                mMessages.add(Message.obtain(msg));
            }
        }).cosmeticCategory();
        // The failed request must still produce a category 1 message, with a null obj instead of a
        // bean.
        assertNull(await(1).obj);
    }

    @Test
    public void searchUserResultCarriesTheRequestedPage() {
        // Empty query on page 2; the bean must report page 2 back alongside ret 0.
        mAdapter.searchUser("", 2);
        UsersResult result = (UsersResult) ok(1112);
        assertEquals(0, result.getRet());
        assertEquals(2, result.getRequestPage());
    }

    @Test
    public void commentWithAndWithoutPicture() throws Exception {
        // Signs in and saves the user before the topic and comment calls run.
        signIn("评论用户");
        mAdapter.schoolCreateTopic("适配器话题", "正文", null, null, null, null);
        // The new topic's id, from the category 75 reply, is the target of both comments.
        String topicId = ((SchoolCreateTopicResult) ok(75)).getData().getId();

        // Text-only comment: the picture argument is null.
        mAdapter.topicComment(topicId, null, "只有文字", null, null);
        assertEquals("success", ((BaseResult) ok(77)).getMsg());

        // Writes the PNG bytes to a temp file so topicComment can send it as the comment's
        // picture.
        File picture = File.createTempFile("comment", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(PNG);
        out.close();
        mAdapter.topicComment(topicId, null, "带图片", picture, null);
        assertEquals("success", ((BaseResult) ok(77)).getMsg());

        mAdapter.getTopicDetail(topicId, App.get().getUserId_2());
        List<TopicComment> contents = ((TopicDetailResult) ok(76)).getData().getContents();
        // Comments are found by their text because the test does not fix the order of getContents.
        TopicComment text = null, pictured = null;
        for (TopicComment c : contents) {
            if ("只有文字".equals(c.getContent())) text = c;
            if ("带图片".equals(c.getContent())) pictured = c;
        }
        assertNotNull(text);
        assertNotNull(pictured);
        // A comment sent without a picture may come back with either a null or an empty img.
        assertTrue(text.getImg() == null || text.getImg().isEmpty());
        // The picture served at the returned address must equal the uploaded bytes exactly.
        assertArrayEquals(PNG, fetch(pictured.getImg()));
    }

    /**
     * Deriving the username from nick.hashCode gives the same account for the same nickname on
     * every run; a negative hash just yields a name such as "adapter--42".
     */
    private Author signIn(String nick) {
        UMLoginCom login = new UMLoginCom();
        login.setUsername("adapter-" + nick.hashCode());
        login.setNickname(nick);
        login.setHead("");
        login.setPlatformtype("test");
        mAdapter.userLogin(login);
        Author user = ((UserInfoResult) ok(20)).getData();
        // Stores the returned Author in the app's shared settings before handing it back.
        App.get().getSharedUtil().setUserInfo(user);
        return user;
    }

    /** The bean of a reply that must succeed. */
    private Object ok(int what) {
        // Turns a null obj into a failure that names the stub server address and the category.
        Object obj = await(what).obj;
        assertNotNull("no reply from the stub server on 127.0.0.1:18080 (category " + what + ")", obj);
        return obj;
    }

    /** Idles the main looper until a message of this category arrives (at most 15 s). */
    private Message await(int what) {
        // Waits up to 15 s: each pass runs what is queued on the main looper, scans the copies,
        // then sleeps 20 ms so the network threads can progress.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Message m : mMessages) {
                if (m.what == what) {
                    // Removing inside the for-each is only possible because the method returns
                    // right after.
                    mMessages.remove(m);
                    return m;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and falls through to the AssertionError.
                break;
            }
        }
        throw new AssertionError("no reply of category " + what);
    }

    /**
     * Reads the whole body at the address into memory in 1 KB chunks.
     */
    private static byte[] fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
