/*
 * Tests topic screens against the stub server, starting from MainActivity: the topic detail with
 * comments, replies, pictures and cosmetics, praise, collect and share, the paged comment and
 * reply lists, publishing into a school, and the topic tab's history and search. Server state
 * comes from Screens.signIn and numbered Screens.call requests, and SchoolJobsTest's helpers
 * create topics, follow started screens and pick pictures. openTopic and mySchool start the UI for
 * the tests that use them, while comments, find and row read list rows. send, pickCosmetic,
 * publish and published drive steps across screens, handing results back with receiveResult the
 * way the system would.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticListActivity;
import com.dorvano.cefubao.bean.SchoolCreateResult;
import com.dorvano.cefubao.bean.TopicDetailResult;
import com.dorvano.cefubao.bean.TopicComment;
import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.bean.entity.Topic;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static com.dorvano.cefubao.activity.topic.SchoolJobsTest.createTopic;
import static com.dorvano.cefubao.activity.topic.SchoolJobsTest.next;
import static com.dorvano.cefubao.activity.topic.SchoolJobsTest.pick;
import static com.dorvano.cefubao.activity.topic.SchoolJobsTest.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Topics from MainActivity against the stub server: detail, comments, praise, collect, share, publish, history, search. */
@RunWith(RobolectricTestRunner.class)
public class TopicJobsTest {

    /** MainActivity's home tab, its row of the topic tapped: the topic's detail, once loaded. */
    private static TopicDetailActivity openTopic(String topicId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView home = (ListView) main.findViewById(R.id.home_listview);
        // The wait lets the home list load; every row is then cast to Topic, so this assumes the
        // home list holds only topics.
        Screens.waitUntil(() -> home.getCount() > 0);
        for (int i = 0; i < home.getCount(); i++) {
            // If no row has the id, nothing is clicked and next then fails on a missing start.
            if (((Topic) home.getItemAtPosition(i)).getId().equals(topicId)) home.performItemClick(null, i, i);
        }
        TopicDetailActivity detail = next(main, TopicDetailActivity.class);
        final ListView list = detail.mListView.getRefreshableView();
        // Position 1 holds the topic itself as a TopicComment, so this wait ends once the detail
        // has loaded.
        Screens.waitUntil(() -> list.getItemAtPosition(1) instanceof TopicComment);
        return detail;
    }

    /** The list's items that are comments, in order. */
    private static List<TopicComment> comments(ListView list) {
        List<TopicComment> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Non-comment rows such as headers are skipped, leaving only the comments in list
            // order.
            if (list.getItemAtPosition(i) instanceof TopicComment) out.add((TopicComment) list.getItemAtPosition(i));
        }
        return out;
    }

    private static TopicComment find(ListView list, String content) {
        // Returns the first comment whose content matches exactly, or null when none does; tests
        // wait for the result to become non-null.
        for (TopicComment c : comments(list)) if (content.equals(c.getContent())) return c;
        return null;
    }

    /** Writes text in the detail's box and sends it; waits for the screen's word that it went. */
    private static void send(TopicDetailActivity detail, String text) {
        // Clearing toasts stops an earlier send's toast from ending this wait.
        ShadowToast.reset();
        detail.mEdContent.setText(text);
        detail.mBtnSubmit.performClick();
        Screens.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(ListView list, int position) {
        // A fresh view is built from the adapter's current item, without a recycled view, so its
        // text reflects the latest data.
        return list.getAdapter().getView(position, null, list);
    }

    /** The row of the comment with this text. */
    private static View row(ListView list, String content) {
        // Scans every position and returns null when no comment has that text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof TopicComment && content.equals(((TopicComment) item).getContent())) return row(list, i);
        }
        return null;
    }

    /** Taps the screen's add-cosmetic button and picks a cosmetic from the list it opens, which hands it back. */
    private static Cosmetic pickCosmetic(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The cosmetic list is started for a result; the test builds it from the same intent,
        // waits for more than 2 rows and taps item 1.
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        CosmeticListActivity cosmetics = Robolectric.buildActivity(CosmeticListActivity.class, opened.intent).setup().get();
        final ListView list = ((PullToRefreshListView) cosmetics.findViewById(R.id.lv_cosmetic)).getRefreshableView();
        Screens.waitUntil(() -> list.getCount() > 2);
        Cosmetic picked = (Cosmetic) list.getItemAtPosition(1);
        list.performItemClick(null, 1, 0);
        // Tapping a cosmetic must finish the list; only its result code is handed back, with no
        // data intent.
        assertTrue(cosmetics.isFinishing());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(cosmetics).getResultCode(), null);
        return picked;
    }

    @Test
    public void detailShowsTopicAndTakesCommentReplyAndPicture() throws Exception {
        String nick = "detail-" + System.nanoTime();
        Screens.signIn("test", nick);
        String topicId = createTopic("看详情的话题", "");
        TopicDetailActivity detail = openTopic(topicId);
        final ListView list = detail.mListView.getRefreshableView();
        // The topic sits at position 1.
        assertEquals("看详情的话题", ((TopicComment) list.getItemAtPosition(1)).getTitle());

        send(detail, "第一条评论");
        Screens.waitUntil(() -> find(list, "第一条评论") != null);
        // The first comment appears at position 2; its reply button addresses the box to the
        // comment's author.
        row(list, 2).findViewById(R.id.tv_reply).performClick();
        assertEquals("回复" + nick + ":", detail.mEdContent.getHint().toString());
        send(detail, "一条回复");
        // The reply is shown inside the comment's row as nick, the reply word, nick and then the
        // text, because the same user wrote both.
        Screens.waitUntil(() -> Screens.texts(row(list, 2)).contains(nick + "回复" + nick + ":一条回复"));

        detail.findViewById(R.id.iv_add_pic).performClick();
        pick(detail, png());
        // Going offline makes the picture upload fail, leaving the picture attached for the retry
        // below.
        try (AutoCloseable off = Screens.offline()) { // a failed upload ends the wait
            detail.mEdContent.setText("带图的评论");
            detail.mBtnSubmit.performClick();
            Screens.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Back online, the same text is sent again and this time goes through with the picture.
        send(detail, "带图的评论");
        Screens.waitUntil(() -> find(list, "带图的评论") != null);
        TopicComment pictured = find(list, "带图的评论");
        // The stored picture is fetched over its URL; a width of 40 matches the image from png().
        assertEquals(40, ImageIO.read(new URL(pictured.getImgList().get(0))).getWidth());

        send(detail, "之后不带图的评论"); // the picture went with its comment only
        Screens.waitUntil(() -> find(list, "之后不带图的评论") != null);
        List<String> none = find(list, "之后不带图的评论").getImgList();
        assertTrue(String.valueOf(none), none == null || none.isEmpty());
    }

    @Test
    public void praiseAndCancelOnTopicAndCommentUpdateTheirRows() {
        Screens.signIn("test", "praised-" + System.nanoTime());
        final String topicId = createTopic("等赞的话题", "");
        // The comment is posted by the topic's author, and a second user then does the praising.
        Screens.call(77, r -> r.topicComment(topicId, null, "等赞的评论", null, null));
        Screens.signIn("test", "praiser-" + System.nanoTime());
        TopicDetailActivity detail = openTopic(topicId);
        final ListView list = detail.mListView.getRefreshableView();
        // Position 1 is the topic and position 2 the comment; each gets two taps: the first shows
        // 1 and selects the button, the second shows the praise label again and clears it.
        for (final int position : new int[]{1, 2}) {
            for (final String shown : new String[]{"1", "赞"}) {
                row(list, position).findViewById(R.id.tv_like).performClick();
                Screens.waitUntil(() -> ((TextView) row(list, position).findViewById(R.id.tv_like)).getText().toString().equals(shown));
                assertEquals(shown.equals("1"), row(list, position).findViewById(R.id.tv_like).isSelected());
            }
        }
    }

    @Test
    public void collectUncollectAndShare() {
        Screens.signIn("test", "collector-" + System.nanoTime());
        TopicDetailActivity detail = openTopic(createTopic("收藏的话题", ""));
        // Child 3 of the bar's right container is the collect button and child 2 is share.
        final View collect = ((ViewGroup) detail.findViewById(R.id.layout_right_container)).getChildAt(3);
        collect.performClick();
        Screens.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Selection follows the collected state: set after collecting, cleared after cancelling.
        assertTrue(collect.isSelected());
        collect.performClick();
        Screens.waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collect.isSelected());

        ((ViewGroup) detail.findViewById(R.id.layout_right_container)).getChildAt(2).performClick();
        // Item 0 of the share dialog is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Screens.waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void allCommentsPageThroughEveryCommentAndTakeOneWithACosmetic() {
        Screens.signIn("test", "busy-" + System.nanoTime());
        final String topicId = createTopic("热闹的话题", "");
        // Eleven comments, one more than the list's first page of 10, so a second page exists.
        for (int i = 1; i <= 11; i++) {
            final String text = "评论" + i;
            Screens.call(77, r -> r.topicComment(topicId, null, text, null, null));
        }
        TopicDetailActivity detail = openTopic(topicId);
        ListView list = detail.mListView.getRefreshableView();
        // The test expects the all-comments link in row 12 of the detail list.
        row(list, 12).findViewById(R.id.tv_all_comment).performClick();
        AllTopicCommentActivity all = next(detail, AllTopicCommentActivity.class);
        final ListView comments = all.mListView.getRefreshableView();
        // The first page shows 10 comments; one pull-up adds the 11th, which lands at index 10.
        Screens.waitUntil(() -> comments(comments).size() == 10);
        Screens.pullUp(all.mListView);
        Screens.waitUntil(() -> comments(comments).size() == 11);
        assertEquals("评论11", comments(comments).get(10).getContent());

        // This opens the panel holding the picture and cosmetic buttons, and the cosmetic button
        // inside it is used.
        all.findViewById(R.id.iv_add_pic_or_cosmetic).performClick();
        Cosmetic picked = pickCosmetic(all, R.id.iv_add_cosmetic);
        assertTrue(all.findViewById(R.id.layout_include_cosmetic).isShown());
        assertEquals(picked.getName(), all.mTvItemCosmeticTitle.getText().toString());
        assertEquals("查看全部评论", all.getTitle().toString());
        all.mEdContent.setText("评论12"); // a sent comment reloads the list from its first page
        all.mBtnSubmmit.performClick();
        Screens.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.waitUntil(() -> comments(comments).size() == 10);
        assertEquals("评论1", comments(comments).get(0).getContent());
        assertEquals("评论10", comments(comments).get(9).getContent());
        all.onBackPressed(); // closes the panel under the bar
        Screens.pullUp(all.mListView); // pulling is on again past the first page
        // Twelve comments with 评论12 counted once show that the reload and paging did not duplicate
        // the new comment.
        Screens.waitUntil(() -> comments(comments).size() == 12);
        assertEquals(1, comments(comments).stream().filter(c -> "评论12".equals(c.getContent())).count());
        // The cosmetic's title appears in the new comment's row.
        assertTrue(Screens.texts(row(comments, "评论12")).contains(picked.getTitle()));

        row(comments, "评论1").findViewById(R.id.tv_reply).performClick(); // a reply to 评论1, typed after a tap in the box
        assertEquals("回复" + find(comments, "评论1").getAuthor().getNick() + ":", all.mEdContent.getHint().toString());
        all.mEdContent.performClick();
        all.mEdContent.setText("回给评论1");
        all.mBtnSubmmit.performClick();
        // The reply shows inside 评论1's row, and the assertion after the wait checks it was not
        // added as a comment of its own.
        Screens.waitUntil(() -> Screens.texts(row(comments, "评论1")).contains(":回给评论1"));
        assertEquals(null, find(comments, "回给评论1"));
    }

    @Test
    public void commentWithACosmeticShowsItOnTheDetail() {
        Screens.signIn("test", "shopper-" + System.nanoTime());
        TopicDetailActivity detail = openTopic(createTopic("晒化妆品的话题", ""));
        Cosmetic picked = pickCosmetic(detail, R.id.iv_add_cosmetic);
        assertTrue(detail.findViewById(R.id.layout_include_cosmetic).isShown());
        send(detail, "配一款化妆品");
        final ListView list = detail.mListView.getRefreshableView();
        Screens.waitUntil(() -> find(list, "配一款化妆品") != null);
        assertTrue(Screens.texts(row(list, "配一款化妆品")).contains(picked.getTitle()));
    }

    /** The comment travels to AllReplyActivity parcelled, as the system hands it over. */
    @Test
    public void allRepliesOfAComment() {
        final String uid = Screens.signIn("test", "talk-" + System.nanoTime());
        final String topicId = createTopic("回复多的话题", "");
        Screens.call(77, r -> r.topicComment(topicId, null, "被回复的评论", null, null));
        // The test takes index 1 of the detail's contents as the comment just posted.
        final String commentId = ((TopicDetailResult) Screens.call(76, r -> r.getTopicDetail(topicId, uid)))
                .getData().getContents().get(1).getId();
        // Eleven replies exceed one page of 10, so the reply list pages.
        for (int i = 1; i <= 11; i++) {
            final String text = "回复" + i;
            Screens.call(77, r -> r.topicComment(topicId, commentId, text, null, null));
        }
        TopicDetailActivity detail = openTopic(topicId);
        ListView list = detail.mListView.getRefreshableView();
        assertTrue(Screens.texts(row(list, 2)).contains("查看全部回复"));
        ViewGroup replies = (ViewGroup) row(list, 2).findViewById(R.id.layout_comments);
        // The last child of the comment's reply block is the see-all-replies link.
        replies.getChildAt(replies.getChildCount() - 1).performClick();

        Intent sent = shadowOf(detail).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // The intent is written to a Parcel and read back, so only extras that survive parcelling
        // reach AllReplyActivity.
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        final AllReplyActivity all = Robolectric.buildActivity(AllReplyActivity.class, received).setup().get();
        // The newline ends each match, so ":回复1\n" cannot match inside ":回复10\n"; seeing reply 10
        // means the first page of 10 is in.
        Screens.waitUntil(() -> Screens.texts(all.mLayoutContainer).contains(":回复10\n"));
        assertTrue(Screens.texts(all.mLayoutContainer).contains("被回复的评论"));

        Screens.pullUp(all.mScrollView); // the second page, then one more reply: each reply shows once
        Screens.waitUntil(() -> Screens.texts(all.mLayoutContainer).contains(":回复11\n"));
        all.mEdContent.setText("回复12");
        all.mBtnSubmmit.performClick();
        Screens.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        // Either the list was reloaded, dropping the second page's reply 11, or it already shows
        // reply 12; either way the wait ends.
        Screens.waitUntil(() -> !Screens.texts(all.mLayoutContainer).contains(":回复11\n")
                || Screens.texts(all.mLayoutContainer).contains(":回复12\n")); // the replies came again
        // The next pull loads the second page, which now holds replies 11 and 12.
        Screens.pullUp(all.mScrollView);
        Screens.waitUntil(() -> Screens.texts(all.mLayoutContainer).contains(":回复12\n"));
        // With limit -1, split on 12 matches gives 13 pieces; minus 1 gives 12, so each reply
        // appears exactly once.
        assertEquals(12, Screens.texts(all.mLayoutContainer).split(":回复\\d+\n", -1).length - 1);
    }

    /** A school of the signed-in user, opened from the topic tab, its publish screen opened from its menu. */
    private static SchoolDetailActivity mySchool() {
        final String uid = Screens.signIn("test", "writer-" + System.nanoTime());
        final School school = ((SchoolCreateResult) Screens.call(45,
                r -> r.schoolCreate(uid, "发帖帮" + System.nanoTime(), SchoolJobsTest.AVATAR, "简介"))).getData();
        TopicFragment tab = SchoolJobsTest.topicTab();
        // Position 2 of the topic tab is expected to be the school just created, which the check
        // on mExtraSchoolId confirms.
        tab.mListView.getRefreshableView().performItemClick(null, 2, 0);
        SchoolDetailActivity detail = next(tab.getActivity(), SchoolDetailActivity.class);
        assertEquals(school.getId(), detail.mExtraSchoolId);
        final ListView list = detail.mListView.getRefreshableView();
        Screens.waitUntil(() -> list.getItemAtPosition(2) instanceof Topic);
        return detail;
    }

    private static PublicTopicActivity publish(SchoolDetailActivity school, String title) {
        ((ViewGroup) school.findViewById(R.id.layout_right_container)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(school).getNextStartedActivityForResult();
        // The publish screen is built from the same intent, and the test fills in the title and
        // the content derived from it.
        PublicTopicActivity publish = Robolectric.buildActivity(PublicTopicActivity.class, opened.intent).setup().get();
        publish.mEdTitle.setText(title);
        publish.mEdContent.setText(title + "的内容");
        return publish;
    }

    /** Sends the publish screen and hands its result back to the school, which then lists the new topic. */
    private static Topic published(SchoolDetailActivity school, final PublicTopicActivity publish, final String title) {
        // tv_right sends the topic; the screen finishes when the publish succeeds.
        publish.findViewById(R.id.tv_right).performClick();
        Screens.waitUntil(publish::isFinishing);
        assertEquals("发布话题成功", ShadowToast.getTextOfLatestToast());
        // The publish screen's result code and intent are handed back to the school, which then
        // reloads and shows the new topic at position 2.
        shadowOf(school).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        final ListView list = school.mListView.getRefreshableView();
        Screens.waitUntil(() -> list.getItemAtPosition(2) instanceof Topic && title.equals(((Topic) list.getItemAtPosition(2)).getTitle()));
        return (Topic) list.getItemAtPosition(2);
    }

    @Test
    public void publishWithPhotoShowsInTheSchool() throws Exception {
        SchoolDetailActivity school = mySchool();
        final PublicTopicActivity publish = publish(school, "带照片的话题");
        publish.findViewById(R.id.tv_photo).performClick();
        pick(publish, png());
        // The image grid appears once a picture has been picked.
        Screens.waitUntil(() -> publish.mImageGridView.getVisibility() == View.VISIBLE);
        Topic topic = published(school, publish, "带照片的话题");
        // One picture was picked, so the topic holds one image URL, and that URL must decode as an
        // image.
        assertEquals(1, topic.getImgList().size());
        assertNotNull(ImageIO.read(new URL(topic.getImgList().get(0))));
    }

    @Test
    public void publishWithCosmeticPickedInsteadOfPhotosShowsInTheSchool() throws Exception {
        SchoolDetailActivity school = mySchool();
        final PublicTopicActivity publish = publish(school, "带化妆品的话题");
        publish.findViewById(R.id.tv_photo).performClick();
        pick(publish, png());
        Screens.waitUntil(() -> publish.mImageGridView.getVisibility() == View.VISIBLE);
        // A photo is picked first, then a cosmetic; the cosmetic's title replaces it on the form.
        Cosmetic picked = pickCosmetic(publish, R.id.tv_cosmetic);
        assertEquals(picked.getTitle(), publish.mTvName.getText().toString());
        Topic topic = published(school, publish, "带化妆品的话题");
        // The published topic carries the cosmetic's effect and no images, so the cosmetic took
        // the photo's place.
        assertEquals(picked.getEffect(), topic.getEffect());
        assertTrue(topic.getImgList() == null || topic.getImgList().isEmpty());
    }

    @Test
    public void historyAndSearchFromTheTopicTab() {
        Screens.signIn("test", "history-" + System.nanoTime());
        final String title = "找得到的话题" + System.nanoTime();
        String topicId = createTopic(title, "");
        TopicFragment tab = SchoolJobsTest.topicTab();

        // mIvStep opens the history of the user's own topics, with the topic just created at
        // position 1.
        tab.mIvStep.performClick();
        TopicHistoryActivity history = next(tab.getActivity(), TopicHistoryActivity.class);
        final ListView mine = history.mListView.getRefreshableView();
        Screens.waitUntil(() -> mine.getItemAtPosition(1) instanceof Topic);
        assertEquals(title, ((Topic) mine.getItemAtPosition(1)).getTitle());

        tab.mIvSearch.performClick();
        TopicSearchActivity search = next(tab.getActivity(), TopicSearchActivity.class);
        final ListView found = search.mListView.getRefreshableView();
        Screens.waitUntil(() -> found.getItemAtPosition(2) instanceof Topic); // first every topic, then the key's
        search.mEditText.setText(title);
        search.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the keyed search only one topic matches, so position 2 stops holding a topic and
        // the match sits at position 1.
        Screens.waitUntil(() -> !(found.getItemAtPosition(2) instanceof Topic));
        assertEquals(title, ((Topic) found.getItemAtPosition(1)).getTitle());
        found.performItemClick(null, 1, 0);
        // Tapping the result starts the detail with the topic id under BOUND_KEY_TOPIC_ID.
        assertEquals(topicId, shadowOf(search).getNextStartedActivity().getStringExtra(TopicDetailActivity.BOUND_KEY_TOPIC_ID));
    }
}
