/*
 * Drives the user tab under Robolectric against the stub server and holds the static helpers that
 * MessageSettingJobsTest imports. Setup data is made through call, which sends one request with
 * the app's RequestAdapter as the signed-in user and blocks until the reply; user switches that
 * account by name. Screens are then reached as a user would reach them: userTab and userCentre
 * open MainActivity's user tab, open clicks a view, and next builds the activity the click started
 * from its intent. waitShows, waitToast and waitUntil poll until the screen catches up, while
 * items, tapItem, pullUp and Screens.pullDown read and drive the pull-to-refresh lists, whose
 * pages hold 10 rows.
 */
package com.dorvano.cefubao.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.ContainerActivity;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.net.RequestAdapter;
import com.dorvano.cefubao.util.PageUtil;
import com.dorvano.cefubao.util.Router;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static com.dorvano.cefubao.Screens.texts;
import static com.dorvano.cefubao.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user tab's jobs against the stub server: sign-in and out, the user centre and its lists, editing the profile,
 * another user's profile and searching users to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    // ---- helpers shared with MessageSettingJobsTest --------------------------------------------------------

    static String unique(String s) {
        // The suffix is the nanosecond clock modulo 10^9, at most nine digits, e.g. "me" +
        // 482113907; the clock can be negative, so a minus sign may appear.
        return s + (System.nanoTime() % 1000000000L);
    }

    /** Signs in as the named user (created on first use) and returns the id. */
    static String user(String name) {
        return Screens.signIn("t", name);
    }

    /** Sends one request through the app's RequestAdapter and waits for its reply. */
    static Object call(Consumer<RequestAdapter> request) {
        // The callback stores the message's object, or the string "failed" when it has none, so
        // the wait ends as soon as the adapter answers; callers cast the result to the reply type
        // they expect.
        final AtomicReference<Object> reply = new AtomicReference<>();
        request.accept(new RequestAdapter(reply, App.get(), msg -> reply.set(msg.obj == null ? "failed" : msg.obj)));
        waitUntil(() -> reply.get() != null);
        return reply.get();
    }

    /** MainActivity with the user tab shown; returns the tab once the child fragment is in place. */
    static Fragment userTab(MainActivity main, Class<? extends Fragment> child) {
        // Fragment 4 of MainActivity is taken as the user tab; its child container holds the login
        // fragment when signed out and the user centre when signed in, and the wait is for the
        // class asked for.
        main.findViewById(R.id.tv_tab_usercenter).performClick();
        final Fragment tab = main.getSupportFragmentManager().getFragments().get(4);
        waitUntil(() -> tab.getView() != null && child.isInstance(tab.getChildFragmentManager().findFragmentById(R.id.layout_container)));
        return tab;
    }

    static Fragment userCentre() {
        // A new MainActivity each time, so the centre loads afresh for whoever is signed in now.
        return userTab(Robolectric.buildActivity(MainActivity.class).setup().get(), UserFragment.class);
    }

    /** Clicks the view in the user centre and builds the screen it opens. */
    static <T extends Activity> T open(Fragment tab, int view, Class<T> cls) {
        tab.getView().findViewById(view).performClick();
        return next(tab.getActivity(), cls);
    }

    /** Builds the activity that from started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The shadow hands out each started intent once, so every start is built by exactly one
        // next; the class check fails fast when the click opened a different screen, and setup
        // runs the activity through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String shown(Activity a) {
        // Everything Screens.texts collects under the window's decor view, as one string.
        return texts(a.getWindow().getDecorView());
    }

    static void waitShows(Activity a, String... words) {
        // Every word must be on the screen in the same poll; on timeout the AssertionError from
        // waitUntil is rethrown with the screen's whole text, showing what was there instead.
        try {
            waitUntil(() -> {
                for (String w : words) {
                    if (!shown(a).contains(w)) return false;
                }
                return true;
            });
        } catch (AssertionError e) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows:\n" + shown(a), e);
        }
    }

    static void waitToast(String text) {
        // Only the latest toast counts, so a toast replaced by another before the poll is missed.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static List<Object> items(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        List<Object> l = new ArrayList<>();
        // getCount also counts rows the pull-to-refresh list adds; positions with a null item,
        // such as header or footer views, are skipped, so only data rows are returned.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) != null) l.add(list.getItemAtPosition(i));
        }
        return l;
    }

    /** Taps the list row holding the item. */
    static void tapItem(PullToRefreshListView ptr, Object item) {
        ListView list = ptr.getRefreshableView();
        for (int i = 0; i < list.getCount(); i++) {
            // Matched by identity, not equals; the click goes through the list's item click
            // listener with no view and id 0.
            if (list.getItemAtPosition(i) == item) list.performItemClick(null, i, 0);
        }
    }

    /** What a pull from the list's end does when the screen allows it (mode BOTH): the screen's pull-up listener runs. */
    @SuppressWarnings("unchecked")
    static void pullUp(PullToRefreshListView ptr) throws Exception {
        // Only screens that enable both directions offer a pull-up; the listener is read from the
        // library's private field and called directly, with no scroll gesture.
        assertEquals(PullToRefreshBase.Mode.BOTH, ptr.getMode());
        java.lang.reflect.Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(ptr)).onPullUpToRefresh(ptr);
    }

    /** The action bar's last right-hand menu view. */
    static View rightMenu(Activity a) {
        ViewGroup right = (ViewGroup) a.findViewById(R.id.layout_right_container);
        // The last child of the right-hand container, e.g. the send or search button on the
        // screens here.
        return right.getChildAt(right.getChildCount() - 1);
    }

    /** A real PNG file (javax.imageio) for the pickers. */
    static File png() throws Exception {
        // A 24 by 16 RGB image with one pixel set, written as a temp file that image decoding can
        // read back.
        BufferedImage img = new BufferedImage(24, 16, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xff3366);
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Answers the picker the screen started (ImageChooser) with the file, as the chooser does. */
    static void pick(Activity screen, File file) {
        // The screen must have started ImageChooser for a result; the reply carries the file's
        // absolute path in a one-item selected_files list with RESULT_OK, delivered back to the
        // screen as its activity result.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(started.intent.getComponent().getClassName().endsWith("ImageChooser"));
        ArrayList<String> files = new ArrayList<>();
        files.add(file.getAbsolutePath());
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selected_files", files));
    }

    // ---- the jobs ------------------------------------------------------------------------------------------

    /** The stored account outlives the test (a static of the app): leave nobody signed in for the next. */
    @After
    public void signOut() {
        App.get().getSharedUtil().clearAccount();
    }

    @Test
    public void signInFromUserTabStoresUserWithThePlatformsPictureAndShowsCentre() throws Exception {
        // Signed out first, so the tab shows the login fragment instead of the centre.
        App.get().getSharedUtil().clearAccount();
        final Fragment tab = userTab(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginFragment.class);

        // The first platform sign-in button; afterwards the tab's child must become the user
        // centre.
        tab.getView().findViewById(R.id.btn_login_qq).performClick();
        waitUntil(() -> tab.getChildFragmentManager().findFragmentById(R.id.layout_container) instanceof UserFragment);
        final Author user = App.get().getSharedUtil().getUserInfo();
        // The centre shows the stored nickname and the 10 sign-up points of a new account.
        waitUntil(() -> texts(tab.getView()).contains(user.getNick()) && texts(tab.getView()).contains("积分10"));
        // The stored avatar address must download as a real image.
        assertNotNull(ImageIO.read(new URL(user.getHead())));
    }

    @Test
    public void screenNeedingSignInOpensSignInWhichClosesOnceSignedIn() {
        App.get().getSharedUtil().clearAccount();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_bbs).performClick();
        Fragment topics = main.getSupportFragmentManager().getFragments().get(1);
        waitUntil(() -> topics.getView() != null);
        // The topics tab's step button needs a signed-in user, so while signed out it starts the
        // container for the login job; signing in there finishes that screen.
        topics.getView().findViewById(R.id.iv_step).performClick();
        ContainerActivity login = next(main, ContainerActivity.class);
        assertEquals(ContainerActivity.EXTRA_FOR_LOGIN, login.getIntent().getIntExtra(ContainerActivity.EXTRA_FOR_WHAT, 0));
        login.findViewById(R.id.btn_login_weixin).performClick();
        waitUntil(login::isFinishing);
        assertNotNull(App.get().getSharedUtil().getUserInfo());
    }

    @Test
    public void signOutFromSettingsReturnsToSignIn() {
        user(unique("out"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment tab = userTab(main, UserFragment.class);
        SettingActivity settings = open(tab, R.id.layout_my_setting, SettingActivity.class);
        // Sign-out finishes the settings screen and clears the stored user; the same
        // MainActivity's user tab then swaps its child back to the login fragment.
        settings.findViewById(R.id.btn_logout).performClick();
        assertTrue(settings.isFinishing());
        assertNull(App.get().getSharedUtil().getUserInfo());
        userTab(main, LoginFragment.class);
    }

    @Test
    public void centreShowsCountsAndPagesFocusAndFans() throws Exception {
        // The idol is made first and followed by me; then eleven fans follow me, one page of 10
        // plus one.
        String idol = user(unique("idol")), meName = unique("me"), me = user(meName);
        call(ra -> ra.userFollow(me, idol));
        for (int i = 0; i < 11; i++) {
            String fan = user(unique("fan"));
            call(ra -> ra.userFollow(fan, me));
        }
        user(meName);
        Fragment tab = userCentre();
        // The newline after the focus count of 1 keeps it from matching counts such as 10 or 12.
        waitUntil(() -> texts(tab.getView()).contains("关注1\n") && texts(tab.getView()).contains("粉丝11"));

        ContainerActivity focusScreen = open(tab, R.id.tv_focus, ContainerActivity.class);
        PullToRefreshListView focus = (PullToRefreshListView) focusScreen.findViewById(R.id.userstopics_listview);
        waitUntil(() -> items(focus).size() == 1);
        // The one focus row is the idol, compared by id.
        assertEquals(idol, ((Author) items(focus).get(0)).getId());
        waitShows(focusScreen, "分钟前"); // the rows' times are read as milliseconds

        ContainerActivity fansScreen = open(tab, R.id.tv_fans, ContainerActivity.class);
        PullToRefreshListView fans = (PullToRefreshListView) fansScreen.findViewById(R.id.userstopics_listview);
        waitUntil(() -> items(fans).size() == 10);
        waitShows(fansScreen, "分钟前");
        pullUp(fans);
        // After the last page the list drops to pull-from-start only, so no further pull-up is
        // offered: 10 + 1 rows.
        waitUntil(() -> items(fans).size() == 11 && fans.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
        // Fans rows carry the mutual-follow flag, focus rows the plain follow flag; both must roll
        // back when the request fails.
        failedFollowLeavesTheRowAsItWas(fans, Author::isEachFollowed);
        failedFollowLeavesTheRowAsItWas(focus, Author::isFollowed);
    }

    /** Taps the follow icon of the first row shown and confirms while offline: the flag changes, then comes back. */
    static void failedFollowLeavesTheRowAsItWas(PullToRefreshListView list, Predicate<Author> flag) throws Exception {
        ListView rows = list.getRefreshableView();
        // The first data row: positions include headers, so the header count is added, and
        // getChildAt then takes the index relative to the first visible position.
        int first = rows.getFirstVisiblePosition() + rows.getHeaderViewsCount();
        Author user = (Author) rows.getItemAtPosition(first);
        boolean before = flag.test(user);
        // Offline inside try-with-resources, so the network comes back even when an assertion
        // fails.
        try (AutoCloseable off = Screens.offline()) {
            rows.getChildAt(first - rows.getFirstVisiblePosition()).findViewById(R.id.iv_attention_option).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_focuscancel).performClick();
            // The flag flips as soon as the dialog is confirmed, before any answer, and returns to
            // its old value after the request fails.
            assertTrue(flag.test(user) != before);
            waitUntil(() -> flag.test(user) == before);
        }
    }

    @Test
    public void myTopicsAndMyCosmeticCommentsWithDelete() {
        String title = unique("我的话题"), words = unique("很好用");
        String me = user(unique("writer"));
        // As the writer: one topic and one review of cosmetic 2, both expected in the centre's
        // lists.
        call(ra -> ra.schoolCreateTopic(title, "内容", "", "", "", ""));
        call(ra -> ra.cosmeticComment("2", me, words, ""));
        Fragment tab = userCentre();

        waitShows(open(tab, R.id.layout_my_topic, ContainerActivity.class), title);

        ContainerActivity comments = open(tab, R.id.layout_my_comment, ContainerActivity.class);
        // The review row shows its words and today's date in yyyy-MM-dd form.
        waitShows(comments, words, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        PullToRefreshListView list = (PullToRefreshListView) comments.findViewById(R.id.listview);
        // Tapping the only row opens the delete dialog.
        tapItem(list, items(list).get(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_deletcosmetic).performClick();
        waitToast("删除成功");
        // The row leaves the list at once, and page 1 of 10 of my reviews on the server is empty
        // too.
        assertEquals(0, items(list).size());
        Object left = call(ra -> ra.userCommentCosmetics(me, "1", "10"));
        assertEquals(0, ((com.dorvano.cefubao.bean.UserCosmeticCommentListResult) left).getData().getCommentCosmetics().size());
    }

    @Test
    public void pointsGemsAndSkinNotesFromCentre() {
        String me = user(unique("tester"));
        // One skin test earns 5 points and 1 gem, so with the 10 sign-up points the centre shows
        // 15; the first value, 77, is the score the skin note shows.
        call(ra -> ra.skinSubmit(me, "77", "70", "71", "72", "73", "74", "75",
                "80,1,2,3,4,5,6", "81,1,2,3,4,5,6", "82,1,2,3,4,5,6", "83,1,2,3,4,5,6", "84,1,2,3,4,5,6"));
        Fragment tab = userCentre();
        waitUntil(() -> texts(tab.getView()).contains("积分15") && texts(tab.getView()).contains("宝石101"));

        // Each screen is checked before and after recreation; a points row reads amount, newline,
        // reason.
        waitShowsAlsoTurned(tab, R.id.tv_point, "5\n测试肌肤", "10\n注册奖励");
        waitShowsAlsoTurned(tab, R.id.tv_stone, "1\n测试肌肤");
        waitShowsAlsoTurned(tab, R.id.layout_my_skin_note, "颜值\n77分");
    }

    @Test
    public void myReviewsPointsGemsAndSkinNotesPageOnAndRefreshFromTheFirstPage() throws Exception {
        String me = user(unique("reviewer"));
        // Eleven reviews give 11 review rows, 11 gem rows and, with the sign-up, 12 point rows.
        for (int i = 0; i < 11; i++) {
            call(ra -> ra.cosmeticComment("2", me, "好用", ""));
        }
        Fragment tab = userCentre();
        pageOnAndRefresh(tab, R.id.layout_my_comment, 11);
        pageOnAndRefresh(tab, R.id.tv_point, 12); // the 11 reviews and the sign-up
        pageOnAndRefresh(tab, R.id.tv_stone, 11);

        // Skin notes come from a fresh user with eleven tests, as the reviewer's account has none.
        String tester = user(unique("tester"));
        for (int i = 0; i < 11; i++) {
            call(ra -> ra.skinSubmit(tester, "77", "70", "71", "72", "73", "74", "75",
                    "80,1,2,3,4,5,6", "81,1,2,3,4,5,6", "82,1,2,3,4,5,6", "83,1,2,3,4,5,6", "84,1,2,3,4,5,6"));
        }
        pageOnAndRefresh(userCentre(), R.id.layout_my_skin_note, 11);
    }

    /** The screen of the view shows a page of 10 rows, all the rows after a pull-up, and 10 again after a pull-down. */
    static void pageOnAndRefresh(Fragment tab, int view, int rows) throws Exception {
        // Expects a first page of exactly 10, so the list needs more than 10 rows for the pull-up
        // to add any; the pull-down then reloads page 1 and drops back to 10.
        PullToRefreshListView list = (PullToRefreshListView) open(tab, view, ContainerActivity.class).findViewById(R.id.listview);
        waitUntil(() -> items(list).size() == 10);
        pullUp(list);
        waitUntil(() -> items(list).size() == rows);
        Screens.pullDown(list);
        waitUntil(() -> items(list).size() == 10);
    }

    /**
     * Opens the centre's screen of the view and waits for the words, then turns the device (the screen is made again
     * from its saved state) and waits for them again.
     */
    static void waitShowsAlsoTurned(Fragment tab, int view, String... words) {
        tab.getView().findViewById(view).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        // The controller is kept so recreate can rebuild the same screen from its saved state.
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        waitShows(screen.get(), words);
        waitShows(screen.recreate().get(), words);
    }

    @Test
    public void collectionsOfTopicsAndCosmetics() {
        String title = unique("收藏的话题");
        String me = user(unique("writer"));
        // The topic belongs to the writer; the collector, signed in next, collects it and praises
        // cosmetic 3.
        String topic = ((com.dorvano.cefubao.bean.SchoolCreateTopicResult) call(ra -> ra.schoolCreateTopic(title, "内容", "", "", "", ""))).getData().getId();
        user(unique("collector"));
        call(ra -> ra.topicCollect(topic));
        call(ra -> ra.cosmeticPraise("3", App.get().getUserId_2()));
        Fragment tab = userCentre();

        tab.getView().findViewById(R.id.layout_my_collection).performClick();
        // Built from the started intent through a controller so it can be recreated once the topic
        // shows.
        ActivityController<UserCollectionActivity> turned = Robolectric.buildActivity(UserCollectionActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup();
        waitShows(turned.get(), title);
        UserCollectionActivity collection = turned.recreate().get();
        waitShows(collection, title);
        // The right-hand tab switches to collected cosmetics.
        collection.findViewById(R.id.tv_right).performClick();
        PullToRefreshListView cosmetics = (PullToRefreshListView) collection.findViewById(R.id.collection_cosmetics_listview);
        waitUntil(() -> items(cosmetics).size() == 1 && "3".equals(String.valueOf(((Cosmetic) items(cosmetics).get(0)).getId())));
        waitShows(collection, ((Cosmetic) items(cosmetics).get(0)).getTitle()); // the row shows its name
    }

    @Test
    public void addressesOfTheUser() {
        // A seeded account whose address list holds one entry.
        Screens.signIn("seed", "seed-lan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openContainerActivity(main, ContainerActivity.EXTRA_FOR_ADDRESS, App.get().getUserId_2());
        ContainerActivity addresses = next(main, ContainerActivity.class);
        waitShows(addresses, "兰兰", "建国路88号");
        // The pull-down must still reload from page 1, so the list ends with the single seeded
        // address rather than an empty later page.
        PageUtil.pageAdd(); // another list was pulled up meanwhile
        PullToRefreshListView list = (PullToRefreshListView) addresses.findViewById(R.id.listview);
        Screens.pullDown(list);
        Screens.waitUntil(() -> !list.isRefreshing());
        assertEquals(1, items(list).size());
    }

    @Test
    public void editProfileAvatarNickGenderAgeSkin() throws Exception {
        String nick = unique("新名字");
        String me = user(unique("editor"));
        Fragment tab = userCentre();
        UserInfomationActivity info = open(tab, R.id.iv_user_header, UserInfomationActivity.class);

        info.findViewById(R.id.layout_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_frommobilepic).performClick();
        pick(info, png());
        // The avatar upload is asynchronous: the stored head becomes an address under the files
        // path starting with my id and a dash, then the server's profile must report the same
        // address.
        waitUntil(() -> App.get().getSharedUtil().getUserInfo().getHead().startsWith("http://127.0.0.1:18080/files/" + me + "-"));
        String head = App.get().getSharedUtil().getUserInfo().getHead();
        waitUntil(() -> head.equals(((UserInfoResult) call(ra -> ra.userDetail(me))).getData().getHead()));
        assertNotNull(ImageIO.read(new URL(head)));

        UserEditNameActivity edit = open(info.findViewById(R.id.layout_name), UserEditNameActivity.class, info);
        ((EditText) edit.findViewById(R.id.et_name)).setText(nick);
        rightMenu(edit).performClick();
        waitUntil(edit::isFinishing);

        // Each pair is the row that opens the picker dialog and the option picked in it; the
        // server is expected to store them as f, 3 and 2 for gender, age and skin type.
        int[][] picks = {{R.id.layout_gender, R.id.tv_gender02}, {R.id.layout_age, R.id.tv_age03}, {R.id.layout_skin, R.id.tv_skin02}};
        for (int[] p : picks) {
            DialogActivity dialog = open(info.findViewById(p[0]), DialogActivity.class, info);
            dialog.findViewById(p[1]).performClick();
            waitUntil(dialog::isFinishing);
        }
        // One success toast is awaited after the last pick.
        waitToast("修改成功");
        Author saved = ((UserInfoResult) call(ra -> ra.userDetail(me))).getData();
        // Nick, gender, age and skin type compared as one string, so a failure shows all four.
        assertEquals(nick + "/f/3/2", saved.getNick() + "/" + saved.getGender() + "/" + saved.getAge() + "/" + saved.getMskintype());
        // A fresh info screen must show the saved values as their labels.
        waitShows(Robolectric.buildActivity(UserInfomationActivity.class).setup().get(), nick, "女", "26-30岁", "油性皮肤");
    }

    /**
     * For screens not reached from the centre: clicks the view and builds what the given activity
     * started.
     */
    static <T extends Activity> T open(View view, Class<T> cls, Activity from) {
        view.performClick();
        return next(from, cls);
    }

    @Test
    public void othersProfileShowsTopicsAndCommentsAndTogglesFollow() {
        String title = unique("她的话题"), words = unique("她的点评");
        String her = user(unique("her"));
        call(ra -> ra.schoolCreateTopic(title, "内容", "", "", "", ""));
        call(ra -> ra.cosmeticComment("1", her, words, ""));
        String me = user(unique("me"));
        call(ra -> ra.userFollow(me, her));
        Fragment tab = userCentre();
        ContainerActivity focus = open(tab, R.id.tv_focus, ContainerActivity.class);
        waitUntil(() -> focus.findViewById(R.id.layout_user_item) != null);
        focus.findViewById(R.id.layout_user_item).performClick();
        UserProfileActivity profile = next(focus, UserProfileActivity.class);
        // The trailing newlines keep the counts of 1 from matching larger counts.
        waitShows(profile, "点评1\n", "话题1\n", title, words);

        // The follow icon toggles: already followed, the first tap unfollows and the second
        // follows again, each checked on the server.
        profile.findViewById(R.id.iv_focus).performClick();
        waitToast("取消成功");
        assertFalse(((UserInfoResult) call(ra -> ra.userHome(me, her))).getData().isFollowed());
        profile.findViewById(R.id.iv_focus).performClick();
        waitToast("关注成功");
        assertTrue(((UserInfoResult) call(ra -> ra.userHome(me, her))).getData().isFollowed());
    }

    @Test
    public void searchUsersToFollow() {
        String nick = unique("找我");
        String her = user(nick);
        String me = user(unique("me"));
        Fragment tab = userCentre();
        ContainerActivity focus = open(tab, R.id.tv_focus, ContainerActivity.class);
        SearchFocusActivity search = open(rightMenu(focus), SearchFocusActivity.class, focus);
        EditText keyword = (EditText) search.findViewById(R.id.et_search_focus);
        keyword.setText(nick);
        // The search runs from the keyboard's search action on the field, not from a button.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.findViewById(R.id.layout_user_item) != null);
        waitShows(search, "分钟前");
        search.findViewById(R.id.layout_user_item).performClick();
        UserProfileActivity profile = next(search, UserProfileActivity.class);
        // The profile must be opened for her id.
        assertEquals(her, profile.mUserId);
        waitShows(profile, nick);
        profile.findViewById(R.id.iv_focus).performClick();
        waitToast("关注成功");
        assertTrue(((UserInfoResult) call(ra -> ra.userHome(me, her))).getData().isFollowed());
    }
}
