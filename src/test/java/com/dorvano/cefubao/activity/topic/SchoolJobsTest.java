/*
 * Tests MainActivity's topic tab and its school screens under Robolectric against the stub server.
 * Each test first sets up server state with Screens.signIn and numbered Screens.call requests,
 * then builds the activities and follows every tap to the screen it started. topicTab, schools,
 * next, schoolSearch, png, pick and createTopic are package-visible statics that TopicJobsTest
 * imports as well. Names get System.nanoTime suffixes so every run creates new users and schools
 * instead of meeting ones left on the server.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.bean.MainIndexResult;
import com.dorvano.cefubao.bean.SchoolCreateResult;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.bean.entity.Topic;
import com.dorvano.cefubao.util.imagechooser.ImageChooser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The topic tab's schools from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {

    /** A school avatar already on the server, for schools the tests set up. */
    static final String AVATAR = "http://127.0.0.1:18080/files/seed/school-1.png";

    /** MainActivity on its topic tab, once the first page of schools is in. */
    static TopicFragment topicTab() {
        // setup() runs the activity through create, start and resume before the topic tab button
        // is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_bbs).performClick();
        // The topic fragment is taken as the manager's second fragment, so this depends on the
        // order in which MainActivity adds its fragments.
        final TopicFragment tab = (TopicFragment) main.getSupportFragmentManager().getFragments().get(1);
        // mListView is checked for null because the fragment's view may not be built yet; the wait
        // ends only once a School row is shown, so callers can count the first page straight away.
        Screens.waitUntil(() -> tab.mListView != null && !schools(tab.mListView.getRefreshableView()).isEmpty());
        return tab;
    }

    /** The schools a list shows, in order. */
    static List<School> schools(ListView list) {
        // The loop runs over the adapter's count, headers and footer included, and keeps only
        // School items, so the search footer and header rows are not counted.
        List<School> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof School) out.add((School) list.getItemAtPosition(i));
        }
        return out;
    }

    /** The screen the last tap opened, started. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // This takes the latest start not yet consumed; if the tap started nothing, the intent is
        // null and the test fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent the app sent, so it gets the same extras it
        // would get at run time.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Pulls the topic tab up to its last page; its footer then opens the school search. */
    static SchoolSearchActivity schoolSearch(TopicFragment tab) {
        ListView list = tab.mListView.getRefreshableView();
        // Mode BOTH means pull-up paging is still on; once the tab leaves BOTH, the last page is
        // in.
        while (tab.mListView.getMode() == PullToRefreshBase.Mode.BOTH) {
            // The count is taken again each round so the wait can see a new page arrive; the mode
            // check ends the wait when the last pull only switched the mode.
            final int shown = schools(list).size();
            Screens.pullUp(tab.mListView);
            Screens.waitUntil(() -> schools(list).size() > shown || tab.mListView.getMode() != PullToRefreshBase.Mode.BOTH);
        }
        // After the last page the final position is the footer, and tapping it starts
        // SchoolSearchActivity.
        list.performItemClick(null, list.getCount() - 1, 0);
        return next(tab.getActivity(), SchoolSearchActivity.class);
    }

    /** A small real PNG picture on disk. */
    static File png() throws Exception {
        File file = File.createTempFile("picked", ".png");
        // A blank 40x30 RGB image; TopicJobsTest checks the width of 40 after the upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Picks a picture through the screen's picker: its dialog's album item, then the chooser's result. */
    static void pick(Activity screen, File picture) {
        // Item 1 of the latest alert dialog is the album entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImageChooser.class.getName(), chooser.intent.getComponent().getClassName());
        // The picked path goes back as a one-element ArrayList, the type putStringArrayListExtra
        // requires, under ImageChooser.INTENT_SELECTED_FILES.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                ImageChooser.INTENT_SELECTED_FILES, new ArrayList<>(Collections.singletonList(picture.getPath()))));
    }

    /**
     * Creates a topic as the currently signed-in user, sending the unused fields as empty strings,
     * and returns the new topic's id from the result.
     */
    static String createTopic(String title, String schoolId) {
        return ((SchoolCreateTopicResult) Screens.call(75,
                r -> r.schoolCreateTopic(title, "正文", "", "", schoolId, ""))).getData().getId();
    }

    @Test
    public void topicTabShowsSchoolsBannerUnreadBadgeAndMorePages() {
        // The unread badge is set up here: the user posts a topic, a second user comments on it,
        // and the first user signs back in, so the badge should read 1.
        String name = "tab-" + System.nanoTime();
        Screens.signIn("test", name);
        final String topicId = createTopic("等评论的话题", "");
        Screens.signIn("test", name + "-b");
        Screens.call(77, r -> r.topicComment(topicId, null, "来看看", null, null));
        final String uid = Screens.signIn("test", name);
        // Filler schools are created until the index reports a next page, so the tab has at least
        // two pages to pull through.
        while (!((MainIndexResult) Screens.call(42, r -> r.schoolIndex(uid))).getData().getNext()) {
            Screens.call(45, r -> r.schoolCreate(uid, "凑数帮" + System.nanoTime(), AVATAR, "凑数"));
        }

        TopicFragment tab = topicTab();
        // The banner title comes from the stub server's seed data.
        assertEquals("冬季补水季", ((TextView) tab.getView().findViewById(R.id.tv_banner_title)).getText().toString());
        assertEquals("1", tab.mTvRight.getText().toString());
        assertEquals(View.VISIBLE, tab.mTvRight.getVisibility());
        // The first page holds 10 schools.
        assertEquals(10, schools(tab.mListView.getRefreshableView()).size());
        // After paging to the end the list holds more than the first 10.
        schoolSearch(tab);
        assertTrue(schools(tab.mListView.getRefreshableView()).size() > 10);
    }

    @Test
    public void schoolDetailShowsTopicsMembersAndJoinLeaveState() {
        long n = System.nanoTime();
        // The owner creates a school and a topic in it, then a second user joins, so the member
        // list has two users.
        final String owner = Screens.signIn("test", "owner-" + n);
        final School school = ((SchoolCreateResult) Screens.call(45,
                r -> r.schoolCreate(owner, "详情帮" + n, AVATAR, "简介"))).getData();
        createTopic("帮里的话题" + n, school.getId());
        final String me = Screens.signIn("test", "member-" + n);
        Screens.call(46, r -> r.schoolJoin(school.getId(), me));

        TopicFragment tab = topicTab();
        ListView schools = tab.mListView.getRefreshableView();
        // The test expects the newly created school at list position 2.
        assertEquals(school.getId(), ((School) schools.getItemAtPosition(2)).getId());
        schools.performItemClick(null, 2, 0);
        SchoolDetailActivity detail = next(tab.getActivity(), SchoolDetailActivity.class);
        final ListView list = detail.mListView.getRefreshableView();
        // Position 1 of the detail list is the school header, so the wait on position 2 waits for
        // the first topic.
        Screens.waitUntil(() -> list.getItemAtPosition(2) instanceof Topic);
        assertEquals("帮里的话题" + n, ((Topic) list.getItemAtPosition(2)).getTitle());
        // The header is built fresh from the adapter rather than taken from the laid-out list.
        View header = list.getAdapter().getView(1, null, list);
        assertEquals("详情帮" + n, ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        final TextView join = (TextView) header.findViewById(R.id.tv_school_join);
        // The joined label toggles: one tap leaves and shows the join label with a toast, and a
        // second tap rejoins.
        assertEquals("已加入", join.getText().toString());
        join.performClick();
        Screens.waitUntil(() -> join.getText().toString().equals("加入"));
        assertEquals("已离开帮派", ShadowToast.getTextOfLatestToast());
        join.performClick();
        Screens.waitUntil(() -> join.getText().toString().equals("已加入"));

        header.findViewById(R.id.tv_user_list).performClick();
        SchoolUserActivity users = next(detail, SchoolUserActivity.class);
        final ListView members = users.mListView.getRefreshableView();
        // At least 4 rows means the member rows are in along with the surrounding rows; position 2
        // is expected to be the member who joined last.
        Screens.waitUntil(() -> members.getCount() >= 4);
        assertEquals(me, ((Author) members.getItemAtPosition(2)).getUid());
        String row = Screens.texts(members.getAdapter().getView(2, null, members));
        assertTrue(row, row.contains("member-" + n) && row.contains("分钟前"));
        members.performItemClick(null, 2, 0);
        // Tapping a member starts a screen with that member's uid under "user_id".
        assertEquals(me, shadowOf(users).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void schoolSearchThenCreateWithUploadedAvatar() throws Exception {
        final String key = "新帮" + System.nanoTime();
        Screens.signIn("test", "creator-" + key);
        final SchoolSearchActivity search = schoolSearch(topicTab());
        Screens.waitUntil(() -> !schools(search.mListView.getRefreshableView()).isEmpty()); // first every school
        search.mEtKey.setText(key);
        InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the assertion proves the search action hides it.
        keyboard.showSoftInput(search.mEtKey, 0);
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The unique key matches no school, so the empty-result layout with its new-school button
        // appears.
        Screens.waitUntil(() -> search.mLayoutResultNull.getVisibility() == View.VISIBLE);
        search.mBtnNewSchool.performClick();

        SchoolNewActivity create = next(search, SchoolNewActivity.class);
        // The search key is carried into the new school's name field.
        assertEquals(key, create.mEtName.getText().toString());
        create.mIvAvatar.performClick();
        pick(create, png());
        // Picking the picture starts an upload behind a dialog; the dialog closes when the upload
        // ends.
        Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        create.mEtDescription.setText("新帮的简介");
        ((ViewGroup) create.findViewById(R.id.layout_right_container)).getChildAt(2).performClick();
        Screens.waitUntil(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful create opens the new school's detail.
        final SchoolDetailActivity detail = next(create, SchoolDetailActivity.class);
        final ListView list = detail.mListView.getRefreshableView();
        Screens.waitUntil(() -> key.equals(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title)).getText().toString()));

        // The search screen is still open, and searching the same key again should now find
        // exactly the new school.
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> schools(search.mListView.getRefreshableView()).size() == 1);
        School found = schools(search.mListView.getRefreshableView()).get(0);
        assertEquals(key, found.getTitle());
        // The avatar URL is fetched and decoded to prove that the uploaded picture is served.
        BufferedImage avatar = ImageIO.read(new URL(found.getImg()));
        assertTrue(found.getImg(), avatar != null && avatar.getWidth() > 0);
        // Position 1 is the first result because position 0 is a header row.
        search.mListView.getRefreshableView().performItemClick(null, 1, 0);
        assertEquals(found.getId(), shadowOf(search).getNextStartedActivity().getStringExtra("school_id"));
    }
}
