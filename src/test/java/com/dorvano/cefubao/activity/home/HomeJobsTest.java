/*
 * Drives the home tab under Robolectric: each test builds MainActivity, takes its first fragment
 * as the home tab and waits until the topic list has rows. Before that, tests set up server state
 * through Screens.signIn and Screens.call (a user's skin type, skin test answers, new topics),
 * then check what the tab shows and which screens its rows open. The last test loads once online
 * so a copy is cached, then loads again with the network off.
 */
package com.dorvano.cefubao.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.activity.topic.TopicDetailActivity;
import com.dorvano.cefubao.activity.user.UserProfileActivity;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Hot_cosmetics;
import com.dorvano.cefubao.bean.entity.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Set by every call to home(), so the started intents are read from the activity built last.
     */
    private MainActivity mMain;

    /** Starts MainActivity and waits until the home tab shows topics. */
    private HomeFragment home() {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        final HomeFragment home = (HomeFragment) mMain.getSupportFragmentManager().getFragments().get(0);
        // The list may still be null while the fragment's view is created, so that is checked
        // before its adapter.
        Screens.waitUntil(() -> home.mListView != null && home.mListView.getAdapter().getCount() > 0);
        return home;
    }

    private static String firstEffect(HomeFragment home) {
        return ((Hot_cosmetics) home.mHorizontalLisView.getAdapter().getItem(0)).getEffect();
    }

    @Test
    public void guestSeesSkinCardCosmeticsAndTopicsWhichAPullDownLoadsAgain() {
        final HomeFragment home = home();
        assertEquals("最受关注的化妆品", home.mTv_userTitle.getText().toString());
        // A guest gets cosmetics for the default skin, which lead with 保湿.
        assertTrue(firstEffect(home).contains("保湿"));
        assertTrue(home.mTv_total_numno.getText().length() > 0);

        int topics = home.mListView.getCount(), cosmetics = home.mHorizontalLisView.getCount();
        // pullDown starts a refresh at once; the test waits for it to end and then expects the
        // same counts.
        Screens.pullDown(home.mHomeScrollView);
        assertTrue(home.mHomeScrollView.isRefreshing());
        Screens.waitUntil(() -> !home.mHomeScrollView.isRefreshing());
        assertEquals(topics, home.mListView.getCount());
        assertEquals(cosmetics, home.mHorizontalLisView.getCount());
    }

    @Test
    public void signedInUserSeesCosmeticsForHerSkinAndOpensTopicAndAuthor() {
        final String uid = Screens.signIn("test", "home-" + System.nanoTime());
        final Author me = new Author();
        me.setId(uid);
        me.setMskintype("2"); // oily skin: cosmetics that control oil come first
        Screens.call(28, r -> r.updateUserInformation(me));
        final String title = "首页话题" + System.nanoTime();
        String topicId = ((SchoolCreateTopicResult) Screens.call(75,
                r -> r.schoolCreateTopic(title, "正文", "", "", "", ""))).getData().getId();

        HomeFragment home = home();
        // With skin type 2 set for the user, the first cosmetic's effect includes 控油.
        assertTrue(firstEffect(home).contains("控油"));
        assertEquals(View.VISIBLE, home.mHome_nocflayout.getVisibility());
        // The new topic's row is found by id, since its position in the list varies.
        int row = row(home, topicId);

        home.mListView.performItemClick(null, row, row);
        Intent detail = shadowOf(mMain).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(topicId, detail.getStringExtra(TopicDetailActivity.BOUND_KEY_TOPIC_ID));

        // getView builds the row for that position, and its avatar opens the author's profile with
        // "user_id" set to the uid.
        home.mListView.getAdapter().getView(row, null, home.mListView).findViewById(R.id.iv_avatar).performClick();
        Intent profile = shadowOf(mMain).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(uid, profile.getStringExtra("user_id"));
    }

    /** A topic of a new author who has or hasn't tested her skin; its row on the home tab. */
    private static String topicBy(String name, boolean tested) {
        // Each call signs in a new user named with nanoTime and, if tested, submits a skin test
        // for that user first.
        final String uid = Screens.signIn("test", name + System.nanoTime());
        if (tested) {
            Screens.call(30, r -> r.skinSubmit(uid, "77", "70", "71", "72", "73", "74", "75",
                    "80,1,2,3,4,5,6", "81,1,2,3,4,5,6", "82,1,2,3,4,5,6", "83,1,2,3,4,5,6", "84,1,2,3,4,5,6"));
        }
        return ((SchoolCreateTopicResult) Screens.call(75, r -> r.schoolCreateTopic(name, "正文", "", "", "", ""))).getData().getId();
    }

    private static int row(HomeFragment home, String topicId) {
        for (int i = 0; i < home.mListView.getCount(); i++) {
            // getItemAtPosition uses the same positions as performItemClick above.
            if (((Topic) home.mListView.getItemAtPosition(i)).getId().equals(topicId)) return i;
        }
        throw new AssertionError("no row of topic " + topicId);
    }

    @Test
    public void aReusedRowShowsOnlyItsOwnAuthorsScores() {
        String scored = topicBy("scored", true), unscored = topicBy("unscored", false);
        HomeFragment home = home();
        // Builds the scored author's row, whose first score is filled.
        View used = home.mListView.getAdapter().getView(row(home, scored), null, home.mListView);
        assertTrue(((TextView) used.findViewById(R.id.tv_skin_score_1)).getText().length() > 0);
        // Passing that row as the view to reuse checks that binding the unscored author clears the
        // score the row held before.
        View reused = home.mListView.getAdapter().getView(row(home, unscored), used, home.mListView);
        assertEquals("", ((TextView) reused.findViewById(R.id.tv_skin_score_1)).getText().toString());
    }

    /**
     * The server unreachable: every connection goes through a proxy on a closed port, so Volley reports a network
     * error to the home tab, which then shows the copy it cached from the last good load.
     */
    @Test
    public void cachedCopyShowsWhenServerFails() throws Exception {
        // The first, online load caches what the tab shows.
        int shown = home().mListView.getAdapter().getCount();
        try (AutoCloseable offline = Screens.offline()) {
            // Clearing the toasts makes the check below read only the toast from the offline load.
            ShadowToast.reset();
            HomeFragment cached = home();
            assertEquals("联网失败，展示本地数据", ShadowToast.getTextOfLatestToast());
            assertEquals(shown, cached.mListView.getAdapter().getCount());
        }
    }
}
