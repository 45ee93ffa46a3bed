/*
 * Exercises the in-app test screens, each reached as a user reaches it. open builds MainActivity,
 * calls Router.openTest, builds the menu from the intent that was started, clicks one button and
 * builds the screen that button starts. Server-backed tests seed data through Screens helpers and
 * use Screens.waitUntil for asynchronous UI. idle advances the main looper 100 ms for layout and
 * scrolling. Activity results, camera surfaces and preview frames are driven by hand through
 * Robolectric shadows, and a fake media store provider feeds the old image chooser.
 */
package com.dorvano.cefubao.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.bean.SinaStatusesResult;
import com.dorvano.cefubao.test.carema.TestPictureShowActivity;
import com.dorvano.cefubao.util.CacheUtil;
import com.dorvano.cefubao.util.ConvertUtil;
import com.dorvano.cefubao.util.Router;
import com.dorvano.cefubao.util.ServerConfig;
import com.dorvano.cefubao.util.imagechooser.ImageChooser;
import com.dorvano.cefubao.util.imagechooser.ImageChooserGrid;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mideto.sortlistview.SideBar;
import com.mideto.sortlistview.SortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app test screens, each opened as the app opens it: Router.openTest from the main screen, then the
 * button of TestActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreensJobsTest {

    /** Starts the app, opens the test menu and clicks button; returns the screen it started. */
    private static Activity open(int button) {
        // setup() runs the activity through create, start and resume, like a launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openTest(main);
        Activity menu = next(main);
        menu.findViewById(button).performClick();
        return next(menu);
    }

    /** Builds the screen that from started last. */
    private static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's record, so each intent is
        // consumed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The screen is built from the intent itself, so its extras reach the new activity; a
            // class that is not an Activity fails with ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper, layout passes included. */
    private static void idle() {
        // idleFor moves the looper clock forward, so tasks delayed by up to 100 ms run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Collects the toString of each non-null adapter item; null items are skipped, so the count
     * can be below getCount().
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null) {
                rows.add(item.toString());
            }
        }
        return rows;
    }

    @Test
    public void pullToRefreshListPagesSchoolsAndRefreshesToFirstPage() {
        // A username built from nanoTime gives a fresh account on every run.
        Screens.signIn("qq", "ptr-" + System.nanoTime());
        // Adds eight schools so the list holds more than the ten rows shown on the first page.
        for (int i = 0; i < 8; i++) {
            final String name = "分页帮派" + System.nanoTime();
            Screens.call(45, ra -> ra.schoolCreate(App.get().getUserId_2(), name, "", "分页"));
        }
        Activity screen = open(R.id.btn_pulltorefresh);
        final PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(R.id.listview);
        final ListView list = view.getRefreshableView();
        Screens.waitUntil(() -> rows(list).size() == 10);
        final List<String> first = rows(list);
        assertTrue(first.contains("保湿帮"));

        // Pulling up must append the next page: the first ten rows stay in place and the total
        // stays at most 20.
        Screens.pullUp(view);
        Screens.waitUntil(() -> rows(list).size() > 10);
        assertEquals(first, rows(list).subList(0, 10));
        assertTrue(rows(list).size() <= 20);

        // Pulling down must reset to the first page only; the wait also requires the refresh
        // spinner to have stopped.
        Screens.pullDown(view);
        Screens.waitUntil(() -> rows(list).size() == 10 && !view.isRefreshing());
        assertEquals(first, rows(list));
    }

    @Test
    public void localCacheShowsStatusesFromServerThenCachedCopyWhenOffline() throws Exception {
        final String title = "缓存话题" + System.nanoTime();
        Screens.signIn("qq", "cache-" + System.nanoTime());
        // The list row for this topic is its title, a space, then its content "内容".
        Screens.call(75, ra -> ra.schoolCreateTopic(title, "内容", "", "", "1", ""));
        Activity screen = open(R.id.btn_local_cache);
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listview)).getRefreshableView();
        Screens.waitUntil(() -> rows(list).contains(title + " 内容"));
        // Loading from the server must also have written the statuses into the local cache.
        SinaStatusesResult cached = CacheUtil.get(screen).getCacheWeibo();
        assertTrue(ConvertUtil.sinaStatusesToString(cached.getStatuses()).contains(title + " 内容"));

        // try-with-resources brings the network back even if an assertion below fails.
        try (AutoCloseable cut = Screens.offline()) {
            Activity offline = open(R.id.btn_local_cache);
            final ListView offlineList = ((PullToRefreshListView) offline.findViewById(R.id.listview)).getRefreshableView();
            Screens.waitUntil(() -> rows(offlineList).contains(title + " 内容"));
            // When offline, the screen falls back to the cached statuses and says so in a toast.
            assertTrue(ShadowToast.showedToast("联网失败，展示本地数据"));
        }
    }

    @Test
    public void onlineParameterButtonToastsTheParametersValue() {
        // Built without open() because this button shows a toast instead of starting a screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Router.openTest(main);
        next(main).findViewById(R.id.btn_online_param).performClick();
        assertTrue(ShadowToast.showedToast("")); // no value is set for "v2test"
    }

    @Test
    public void shareOffersTheSixPlatforms() {
        Activity screen = open(R.id.btn_share);
        // The manual share button opens a list dialog; the platforms must appear in exactly this
        // order.
        screen.findViewById(R.id.btn_manual).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
        assertEquals(Arrays.asList("新浪微博", "QQ好友", "微信好友", "微信朋友圈", "QQ空间", "腾讯微博"), items);
    }

    @Test
    public void imageChooseUploadsThePickedPictureAndShowsItsAddress() throws Exception {
        Activity screen = open(R.id.btn_image_qiniu);
        // Picking starts an ACTION_OPEN_DOCUMENT request for a result, answered below with a file
        // URI.
        screen.findViewById(R.id.btn_image_choose_media).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        File picture = new File(screen.getCacheDir(), "pick.png");
        // A real 64x48 PNG, so the screen can report its size and upload its bytes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        final TextView text = (TextView) screen.findViewById(R.id.textview);
        // ServerConfig.pictureUrl with an empty name is taken as the start of the address the
        // screen prints for the upload.
        final String prefix = ServerConfig.pictureUrl(screen, "");
        Screens.waitUntil(() -> text.getText().toString().contains(prefix));
        assertTrue(text.getText().toString().contains("width=64;height=48"));
        String url = null;
        // Keeps the last line that starts with the prefix as the uploaded picture's address.
        for (String line : text.getText().toString().split("\n")) {
            url = line.startsWith(prefix) ? line : url;
        }
        try (InputStream in = new URL(url).openStream()) {
            // The file served at that address must match the picked file byte for byte.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Stops on -1; read never returns 0 here since the buffer is not empty.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The phone's media store, holding the pictures given. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can fill it before the provider is created; the test clears it first.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : FILES) {
                cursor.addRow(new Object[]{f.getPath(), f.length(), f.lastModified() / 1000});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Nothing is stored, so type, insert, delete and update do nothing and report no
            // result.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void oldImageChooserPicksFromAFolderOfTheMediaStore() throws Exception {
        // Marks external storage as mounted before the chooser reads the media store.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(App.get().getCacheDir(), "DCIM");
        folder.mkdirs();
        MediaStoreProvider.FILES.clear();
        // Two small JPEGs in one folder named DCIM; their order in FILES is the order of the
        // cursor rows.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File f = new File(folder, name);
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
            MediaStoreProvider.FILES.add(f);
        }
        // Registering under MediaStore.AUTHORITY sends the chooser's media queries to the fake
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        Activity screen = open(R.id.btn_image_old);
        screen.findViewById(R.id.btn_image_choose_media).performClick();
        Intent toChooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageChooser chooser = Robolectric.buildActivity(ImageChooser.class, toChooser).setup().get();
        final ListView folders = (ListView) chooser.findViewById(R.id.list);
        Screens.waitUntil(() -> folders.getAdapter().getCount() == 2);
        // Finds the row that shows "DCIM" instead of relying on the order of the two rows.
        int row = Screens.texts(folders.getAdapter().getView(0, null, folders)).contains("DCIM") ? 0 : 1;
        folders.performItemClick(null, row, row);

        Intent toGrid = shadowOf(chooser).getNextStartedActivityForResult().intent;
        // The folder's name reaches the grid screen as its "title" extra.
        assertEquals("DCIM", toGrid.getStringExtra("title"));
        ImageChooserGrid grid = Robolectric.buildActivity(ImageChooserGrid.class, toGrid).setup().get();
        android.widget.GridView cells = (android.widget.GridView) grid.findViewById(R.id.grid);
        assertEquals(2, cells.getAdapter().getCount());
        // Clicking the second cell must return that picture and finish the grid.
        cells.performItemClick(null, 1, 1);
        assertTrue(grid.isFinishing());

        // Each result is handed back by hand along the chain, grid to chooser to screen, as each
        // activity was built on its own.
        shadowOf(chooser).receiveResult(toGrid, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertTrue(chooser.isFinishing());
        shadowOf(screen).receiveResult(toChooser, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        String shown = ((TextView) screen.findViewById(R.id.textview)).getText().toString();
        // Cell 1 is the second file, so the screen must show that file's path at the end of its
        // text.
        assertTrue(shown, shown.endsWith(MediaStoreProvider.FILES.get(1).getPath()));
    }

    @Test
    public void camerasTakeAPictureThatThePictureScreenShows() {
        // Both camera screens share the flow but put their preview on views with different ids.
        for (int button : new int[]{R.id.btn_camera, R.id.btn_cwac_camera}) {
            Activity screen = open(button);
            SurfaceView surface = (SurfaceView) screen.findViewById(
                    button == R.id.btn_camera ? R.id.cameraview : R.id.surfaceview);
            SurfaceHolder holder = surface.getHolder();
            // Fires the fake surface's create and change callbacks, so the screen can start its
            // preview at 320x240.
            for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                cb.surfaceCreated(holder);
                cb.surfaceChanged(holder, 0, 320, 240);
            }
            screen.findViewById(R.id.btn_capture).performClick();
            // peekNextStartedActivity leaves the intent in place so next(screen) can still build
            // the picture screen.
            Intent show = shadowOf(screen).peekNextStartedActivity();
            assertEquals(TestPictureShowActivity.class.getName(), show.getComponent().getClassName());
            assertTrue(new File(show.getStringExtra("extra_local_path")).isFile());
            Activity picture = next(screen);
            // OK only shows a toast; cancel must finish the picture screen.
            picture.findViewById(R.id.btn_ok).performClick();
            assertEquals("图片处理", ShadowToast.getTextOfLatestToast());
            picture.findViewById(R.id.btn_cancel).performClick();
            assertTrue(picture.isFinishing());
        }
    }

    @Test
    public void homeCardPagesThroughFiveCards() {
        Activity screen = open(R.id.btn_home_card);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("卡片 1", card(screen, pager));
        // Position 2 is the third card, labelled "卡片 3" because labels count from 1.
        pager.setCurrentItem(2);
        // Lets the pager create and attach the fragment for the new page.
        idle();
        assertEquals("卡片 3", card(screen, pager));
    }

    private static String card(Activity screen, ViewPager pager) {
        // Looks the fragment up by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its pages.
        Fragment f = ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
        return ((TextView) f.getView().findViewById(R.id.textview)).getText().toString();
    }

    @Test
    public void sortListFilesNamesByLetterJumpsAndFilters() {
        Activity screen = open(R.id.btn_sortlistview);
        ListView list = (ListView) screen.findViewById(R.id.lv_sort);
        // Seventeen names sorted by letter: the first falls under "B", and "3CE", which starts
        // with a digit, sorts last under "#".
        assertEquals(17, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("B", ((TextView) first.findViewById(R.id.tv_letter)).getText().toString());
        View last = list.getAdapter().getView(16, null, list);
        assertEquals("#", ((TextView) last.findViewById(R.id.tv_letter)).getText().toString());
        assertEquals("3CE", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());

        SideBar bar = (SideBar) screen.findViewById(R.id.sidebar);
        // 9.5 slot heights down lands in the middle of slot index 9, away from the slot edges.
        float y = bar.getHeight() * (9.5f / SideBar.LETTERS.length); // "J"
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // The letter dialog updates at once on the touch, before any looper work.
        assertEquals("J", ((TextView) screen.findViewById(R.id.tv_dialog)).getText().toString());
        // After the scroll runs, the first visible row must be the first name under J.
        idle();
        assertEquals("娇兰", ((SortModel) list.getAdapter().getItem(list.getFirstVisiblePosition())).getName());

        EditText filter = (EditText) screen.findViewById(R.id.filter_edit);
        // Filtering is applied at once: the count changes right after setText, and clearing it
        // brings back all 17.
        filter.setText("lan");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("兰蔻", ((SortModel) list.getAdapter().getItem(0)).getName());
        filter.setText("");
        assertEquals(17, list.getAdapter().getCount());
    }

    @Test
    public void thirdLoginShowsTheAuthorizedUserOfThePlatform() {
        Activity screen = open(R.id.btn_login);
        screen.findViewById(R.id.btn_sina).performClick();
        final TextView info = (TextView) screen.findViewById(R.id.tv_info);
        // Waits until the asynchronous login writes a status line into the info text.
        Screens.waitUntil(() -> info.getText().toString().contains("status="));
        String text = info.getText().toString();
        // Takes the uid from the authorization line, then checks the same uid on its own line and
        // status 200.
        String uid = text.split("授权: uid=")[1].split("\n")[0];
        assertTrue(text, text.contains("status=200\n") && text.contains("\nuid=" + uid + "\n"));
        // The screen name must be "用户" plus the last six characters of the uid, e.g. uid
        // 1234567890 gives 用户567890.
        assertTrue(text, text.contains("screen_name=用户" + uid.substring(uid.length() - 6)));
    }

    @Test
    public void offlineFaceDetectorBoxesTheBrightBlockOfAPreviewFrame() {
        Activity screen = open(R.id.btn_face_detector_offline);
        SurfaceView surface = (SurfaceView) screen.findViewById(R.id.surfaceview);
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            // Only surfaceChanged is fired here; it gives the detector the 320x240 frame size.
            cb.surfaceChanged(surface.getHolder(), 0, 320, 240);
        }
        final TextView hint = (TextView) screen.findViewById(R.id.tv_hint);
        // The camera is read from the screen's private mCamera field, as no getter is used.
        Camera camera = ReflectionHelpers.getField(screen, "mCamera");

        // Sized as a 320x240 YUV 4:2:0 frame: 76800 bytes of luma followed by 38400 of chroma,
        // 115200 in all.
        byte[] frame = new byte[320 * 240 * 3 / 2];
        // Sets luma 200 on rows 60 to 179 and columns 80 to 239; as fractions of 320x240 that is
        // 80/320=0.25, 60/240=0.25, 240/320=0.75 and 180/240=0.75, the box the hint must show.
        for (int y = 60; y < 180; y++) {
            for (int x = 80; x < 240; x++) {
                frame[y * 320 + x] = (byte) 200;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        Screens.waitUntil(() -> hint.getText().toString().startsWith("人脸"));
        assertEquals("人脸: 0.25, 0.25, 0.75, 0.75", hint.getText().toString());

        // Clearing the hint lets the wait spot the next result; an all-dark frame must report no
        // face.
        hint.setText("");
        shadowOf(camera).invokePreviewCallback(new byte[320 * 240 * 3 / 2]);
        Screens.waitUntil(() -> hint.getText().length() > 0);
        assertEquals("未检测到人脸", hint.getText().toString());
    }
}
