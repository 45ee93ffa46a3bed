package com.dorvano.cefubao;

import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.entity.UMLoginCom;
import com.dorvano.cefubao.net.RequestAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: waiting for the stub server's replies (they arrive on Volley's and the socket's threads and
 * are handed to the main looper) and reading what a screen shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds, for at most 15 seconds. A condition that throws (e.g. it reads
     * a list while the list refreshes) has not held yet.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Exception last = null;
            try {
                if (condition.call()) {
                    break;
                }
            } catch (Exception e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting", last);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in as the stub server's user for (platform, username) through the app's sign-in request and keeps the
     * user as the app does; the seed users are ("seed", "seed-mei" / "seed-lan" / "seed-hao").
     */
    public static String signIn(String platform, String username) {
        final AtomicReference<UserInfoResult> reply = new AtomicReference<>();
        UMLoginCom login = new UMLoginCom();
        login.setPlatformtype(platform);
        login.setUsername(username);
        login.setNickname(username);
        login.setHead(App.get().getString(R.string.picture_url_prefix) + "seed/" + platform + "-" + username + ".png");
        new RequestAdapter(reply, App.get(), msg -> reply.set((UserInfoResult) msg.obj)).userLogin(login);
        waitUntil(() -> reply.get() != null);
        App.get().getSharedUtil().setUserInfo(reply.get().getData());
        return App.get().getUserId_2();
    }

    /**
     * Sends one request through the app's RequestAdapter (to set up what a test needs) and returns the bean of the
     * reply with category what, null when the request failed.
     */
    public static Object call(final int what, Consumer<RequestAdapter> request) {
        final AtomicReference<Message> reply = new AtomicReference<>();
        request.accept(new RequestAdapter(reply, App.get(), msg -> {
            if (msg.what == what) reply.set(Message.obtain(msg));
        }));
        waitUntil(() -> reply.get() != null);
        return reply.get().obj;
    }

    /** Pulls a list (or a scroll view) up from its end as a finger does, so that it asks for its next page. */
    public static void pullUp(PullToRefreshBase<?> list) {
        if (list.getRefreshableView() instanceof AbsListView) {
            AbsListView view = (AbsListView) list.getRefreshableView();
            for (int i = view.getCount() - 1; i >= 0; i--) {
                if (view.getAdapter().isEnabled(i)) {
                    view.setSelection(i);
                    break;
                }
            }
        } else {
            ViewGroup view = (ViewGroup) list.getRefreshableView();
            view.scrollTo(0, view.getChildAt(0).getHeight() - view.getHeight());
        }
        shadowOf(Looper.getMainLooper()).idle();
        float y = list.getHeight() - 2;
        drag(list, y, y - 20, y - 26, 2, 2);
    }

    /** Scrolls a view (or a list) to its top and pulls it down as a finger does, so that it loads again. */
    public static void pullDown(PullToRefreshBase<?> view) {
        if (view.getRefreshableView() instanceof AbsListView) {
            ((AbsListView) view.getRefreshableView()).setSelection(0);
        } else {
            view.getRefreshableView().scrollTo(0, 0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        float y = view.getHeight() - 2;
        drag(view, 2, 22, 28, y, y);
    }

    private static void drag(View view, float... ys) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, x, ys[i], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /**
     * Cuts the app off from the server until closed, leaving the shared server up: every connection goes through a
     * proxy on a closed port and fails.
     */
    public static AutoCloseable offline() throws IOException {
        ServerSocket closed = new ServerSocket(0);
        final InetSocketAddress dead = new InetSocketAddress("127.0.0.1", closed.getLocalPort());
        closed.close();
        final ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy("socket".equals(uri.getScheme()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP, dead));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        return () -> ProxySelector.setDefault(before);
    }

    /** The texts of the shown TextViews under root, one a line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
