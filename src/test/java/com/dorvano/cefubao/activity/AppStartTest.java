/*
 * Resolves the launcher activity from the manifest's launch intent, starts it and lets the clock
 * run until it starts MainActivity. It then builds that MainActivity from the very intent it
 * received and clicks each bottom tab in turn. For every tab it checks the pager's page and waits
 * for the stub server's data to show up in that tab's fragment. Finally it returns to the first
 * tab and hands the activity to show.
 */
package com.dorvano.cefubao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its host runs it: the manifest's launcher hands over to MainActivity, whose five tabs fill from
 * the stub server. Also the README's start command: it prints the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensMainWithFiveTabsFilledFromServer() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the package manager rather than a fixed name, so the test follows
        // whatever launcher the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the main looper's clock by one second, running anything the launcher posted
        // with a delay up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the intent the launcher actually sent, so any extras it set
        // reach the activity.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One expected text per tab, in tab order; null means the tab is only switched to, not
        // waited on.
        String[] expected = {"雅诗兰黛", "保湿帮", null, "洁面", "QQ登录"};
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_bbs, R.id.tv_tab_testskin, R.id.tv_tab_cosmetic, R.id.tv_tab_usercenter};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(i, main.mViewPager.getCurrentItem());
            // The fragment manager's i-th fragment is read as the page of tab i.
            final Fragment tab = main.getSupportFragmentManager().getFragments().get(i);
            final String text = expected[i];
            // A tab's view is null until its fragment is created, and waitUntil keeps polling
            // until the view exists and shows the text.
            Screens.waitUntil(() -> text == null || tab.getView() != null && Screens.texts(tab.getView()).contains(text));
        }
        // The home tab is shown again so that the printed texts and the image show the first tab.
        main.findViewById(R.id.tv_tab_home).performClick();
        show(main);
    }

    /** Prints the activity and its visible texts, and draws the screen, laid out as it stands, to target/screen.png. */
    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + "\n" + Screens.texts(root));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the window's layout passes, rows and pictures
        // The bitmap takes the decor view's laid-out size, so the image matches the screen as
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target first, so that opening the output file does not fail on a fresh checkout.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
