/*
 * Checks RequestBuilder and its request against a JDK HttpServer started on a free loopback port
 * for each test. One endpoint records the decoded form body and answers with a {ret,msg,data}
 * success. The other answers 500. The builder gets the app's shared request queue and a
 * main-looper Handler that copies each message into mMessages. waitForMessage idles that looper
 * until a message arrives and then requires exactly one.
 */
package com.dorvano.cefubao.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.bean.ComResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestBuilder and GsonRequest against a small local HTTP server: a {ret,msg,data} reply becomes the
 * result bean on the handler, an error reply reaches the handler with a null obj.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    private HttpServer mServer;
    private String mBase;
    /**
     * Volatile because the server thread writes it and the test thread reads it after the reply.
     */
    private volatile String mReceivedForm;
    private final List<Message> mMessages = new ArrayList<Message>();
    private RequestBuilder mBuilder;

    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port; a backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/api/serviceQiniuToken", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // Decoded before storing, so the assertion compares plain "key=value" text.
                mReceivedForm = URLDecoder.decode(read(ex.getRequestBody()), "UTF-8");
                reply(ex, 200, "{\"ret\":0,\"msg\":\"成功\",\"data\":{\"token\":\"t-1\"}}");
            }
        });
        mServer.createContext("/api/broken", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                // The JSON body still says ret 1, but the test expects a null obj, so the 500
                // status alone must decide the outcome.
                reply(ex, 500, "{\"ret\":1,\"msg\":\"down\"}");
            }
        });
        mServer.start();
        // Ends in a slash so endpoint names can be appended directly.
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/";
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the original Message may be recycled after handleMessage returns.
                mMessages.add(Message.obtain(msg));
            }
        };
        // Every request from this builder goes through the app-wide queue and reports to the
        // handler above.
        mBuilder = new RequestBuilder(this, App.get().getRequestQueue(), handler);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void replyBecomesTheResultBean() {
        // The null-valued "dropped" entry is there to prove that null parameters are left out of
        // the form.
        mBuilder.buildAndAddRequest(new RequestEntity(mBase + "serviceQiniuToken").put("bucket", "dorvano")
                .put("dropped", null), ComResult.class, 17);
        Message msg = waitForMessage();
        // The what given to buildAndAddRequest comes back unchanged as msg.what.
        assertEquals(17, msg.what);
        ComResult result = (ComResult) msg.obj;
        assertEquals(0, result.getRet());
        assertEquals("成功", result.getMsg());
        assertEquals("t-1", result.getData().getToken());
        // Volley ends each field with '&'; the null field is not sent
        assertEquals("bucket=dorvano&", mReceivedForm);
    }

    @Test
    public void errorReplyReachesTheHandlerWithNullObj() {
        // No parameters, so the request carries an empty form.
        mBuilder.buildAndAddRequest(new RequestEntity(mBase + "broken"), ComResult.class, 5);
        Message msg = waitForMessage();
        assertEquals(5, msg.what);
        assertNull(msg.obj);
    }

    /**
     * Waits up to 10 s; when time runs out with no message, the size check fails as 1 expected
     * against 0 actual.
     */
    private Message waitForMessage() {
        long end = System.currentTimeMillis() + 10000;
        while (mMessages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        // Exactly one message per request: a second delivery that has arrived by now would fail
        // here.
        assertEquals(1, mMessages.size());
        assertNotNull(mMessages.get(0));
        return mMessages.get(0);
    }

    /**
     * Reads the body to the end and decodes it as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Sends the exact byte length in the headers, and the charset in Content-Type so the client
     * decodes the Chinese msg correctly; closing the body stream ends the exchange.
     */
    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
