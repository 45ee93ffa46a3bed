/*
 * Covers chat rooms and their settings through the app's screens against the stub server: hot
 * rooms of a school, search, creating a room with a picture, recent and own lists with paging,
 * invites, editing, applications, member roles and gags, inviting found users, and leaving or
 * dissolving. Setup that the UI does not need to show goes straight to the server through
 * Screens.call, and signing in is switched with as, which only replaces the stored user.
 * Navigation follows one pattern: click a view, take the activity's next started intent, build
 * that screen with setup, and wait for its asynchronous data before acting. The static helpers at
 * the bottom are also used by ChatJobsTest, and openChat there is used here by settings.
 */
package com.dorvano.cefubao.activity.topic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.Screens;
import com.dorvano.cefubao.activity.MainActivity;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ChatCreateResult;
import com.dorvano.cefubao.bean.ChatDetailResult;
import com.dorvano.cefubao.bean.SchoolUsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.Chat;
import com.dorvano.cefubao.bean.entity.School;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static com.dorvano.cefubao.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat rooms of a school and room settings, from the topic tab against the stub server: hot list, search, create with
 * an avatar, recent and my rooms, invites, settings edits, members, applications and inviting users.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Test
    public void hotRoomsOfASchoolOpenTheApplyScreenForANewcomer() {
        user("hot");
        // The stub server is expected to have a school titled 保湿帮 with a room 保湿帮聊天室.
        RoomListActivity hot = next(school("保湿帮"), RoomListActivity.class, R.id.tv_room_list);
        tap(hot.mListView, Chat.class, c -> c.getTitle().equals("保湿帮聊天室"));
        Intent settings = shadowOf(hot).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        // A user who is not a member gets the settings screen in its apply mode rather than the
        // chat.
        assertEquals("room_type_apply", settings.getStringExtra("room_type"));
    }

    @Test
    public void searchFindsTheSchoolsRoomsByKeyAndAMemberEntersTheChat() {
        user("searcher");
        // The nanoTime suffix makes the title unique, so the search below finds exactly one room.
        String title = "搜索群" + System.nanoTime();
        String roomId = room("1", title);
        RoomListActivity hot = next(school("保湿帮"), RoomListActivity.class, R.id.tv_room_list);
        ViewGroup menu = (ViewGroup) hot.findViewById(R.id.layout_right_container);
        // The search button is taken as the last child of the title bar's right container, so this
        // depends on that order.
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        RoomSearchActivity search = next(hot, RoomSearchActivity.class);
        search.mEtKey.setText(title);
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> items(search.mListView).size() == 1);
        tap(search.mListView, Chat.class, c -> c.getId().equals(roomId));
        // The searcher created the room and so is a member, which opens the chat instead of the
        // apply screen.
        assertEquals(ChatActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roomWithAvatarIsCreatedWhenSearchFindsNone() throws Exception {
        user("creator");
        String name = "新群" + System.nanoTime();
        RoomRecentlyActivity rooms = recentRooms();
        RoomSearchActivity search = next(rooms, RoomSearchActivity.class, R.id.iv_search);
        search.mEtKey.setText(name);
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty-result layout is shown only when the search found nothing, and it holds the
        // create button.
        waitUntil(() -> search.mLayoutResultNull.getVisibility() == View.VISIBLE);
        RoomNewActivity create = next(search, RoomNewActivity.class, R.id.btn_new_room);
        // The create screen takes its name from the search key.
        assertEquals(name, create.mEtName.getText().toString());
        create.findViewById(R.id.btn_submit).performClick(); // no picture and no description
        assertEquals("帮描述不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        create.mEtDescription.setText("新群的介绍");
        create.findViewById(R.id.iv_avatar).performClick();
        // Item 1 of the avatar dialog must be the choice that starts the image chooser for a
        // result, since pickPng answers that request.
        shadowOf(dialog()).clickOnItem(1);
        pickPng(create);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the loading dialog: uploaded
        create.findViewById(R.id.btn_submit).performClick();
        waitUntil(create::isFinishing);
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals(name, chat.getStringExtra("room_name"));
        // The description and picture are checked on the server's copy of the room, not on the
        // screen.
        Chat room = ((ChatDetailResult) Screens.call(58, r -> r.chatDetail(App.get().getUserId_2(), chat.getStringExtra("room_id")))).getData();
        assertEquals("新群的介绍", room.getDes());
        assertTrue(room.getImg(), room.getImg().startsWith(App.get().getString(R.string.picture_url_prefix)));
    }

    @Test
    public void recentRoomsAndMyRoomsWithASecondPage() {
        user("many");
        // Eleven rooms are one more than a page of ten, so the own-rooms list needs a second page.
        for (int i = 1; i <= 11; i++) room("", "我的群" + i);
        RoomRecentlyActivity rooms = recentRooms();
        // The recent list shows all eleven while the own-rooms list holds only its first page of
        // ten.
        waitUntil(() -> items(rooms.mLvRecently).size() == 11 && items(rooms.mLvMy).size() == 10);
        rooms.findViewById(R.id.rb_my).performClick();
        assertEquals(View.VISIBLE, rooms.mLvMy.getVisibility());
        // Pulling up loads the second page, which holds the eleventh room.
        Screens.pullUp(rooms.mLvMy);
        waitUntil(() -> items(rooms.mLvMy).size() == 11);
        assertFalse(rooms.mLvMy.isRefreshing());
        // After the last page the list only refreshes from the start, so no further page can be
        // pulled.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, rooms.mLvMy.getMode());
        tap(rooms.mLvMy, Chat.class, c -> c.getTitle().equals("我的群11"));
        assertEquals(ChatActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void invitesAreAcceptedOrBlocked() {
        Author owner = user("inviter");
        // Both rooms are created by the owner before the guest is signed in.
        String accepted = room("", "邀请群甲"), blocked = room("", "邀请群乙");
        Author guest = user("guest");
        as(owner);
        // The invites go out as the owner, straight to the server.
        Screens.call(60, r -> r.chatInvite(accepted, owner.getId(), guest.getId()));
        Screens.call(60, r -> r.chatInvite(blocked, owner.getId(), guest.getId()));
        as(guest);
        RoomRecentlyActivity rooms = recentRooms();
        // Invites appear in the recent list as rows of type "invite".
        tap(rooms.mLvRecently, Chat.class, c -> c.getId().equals(accepted) && c.getType().equals("invite"));
        // Accepting shows 操作成功 and then opens the accepted room's chat.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("操作成功");
        assertEquals(accepted, shadowOf(rooms).getNextStartedActivity().getStringExtra("room_id"));
        tap(rooms.mLvRecently, Chat.class, c -> c.getId().equals(blocked) && c.getType().equals("invite"));
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Refusing removes the second invite, leaving only the accepted room, now as a normal
        // message row.
        waitUntil(() -> items(rooms.mLvRecently).size() == 1);
        assertEquals(accepted, ((Chat) items(rooms.mLvRecently).get(0)).getId());
        assertEquals("message", ((Chat) items(rooms.mLvRecently).get(0)).getType());
    }

    @Test
    public void ownerSeesTheDetailAndEditsNameDescriptionAnnouncementAndPicture() throws Exception {
        user("editor");
        String roomId = room("", "旧群名");
        ChatSettingActivity settings = settings(roomId);
        waitUntil(() -> settings.mTvName.getText().toString().equals("旧群名"));
        // A new room has no announcement yet.
        assertEquals("暂无公告", settings.mTvAnnouncement.getText().toString());
        int[] rows = {R.id.layout_header, R.id.layout_description, R.id.layout_announcement};
        TextView[] shown = {settings.mTvName, settings.mTvDescription, settings.mTvAnnouncement};
        String[] typed = {"新群名", "新的介绍", "周末见面"};
        for (int i = 0; i < 3; i++) {
            // Each pass edits one row, saves with tv_right and waits for the settings screen to
            // show the new text.
            ChatSettingModityActivity edit = next(settings, ChatSettingModityActivity.class, rows[i]);
            edit.mEditText.setText(typed[i]);
            edit.findViewById(R.id.tv_right).performClick();
            waitUntil(edit::isFinishing);
            // Copies because the lambda below needs effectively final values, and i changes.
            String text = typed[i];
            TextView view = shown[i];
            waitUntil(() -> view.getText().toString().equals(text));
        }
        // The picture goes through the same dialog item and chooser as on the create screen.
        settings.findViewById(R.id.iv_avatar).performClick();
        shadowOf(dialog()).clickOnItem(1);
        pickPng(settings);
        waitToast("设置成功");
        Chat room = ((ChatDetailResult) Screens.call(58, r -> r.chatDetail(App.get().getUserId_2(), roomId))).getData();
        assertTrue(room.getImg(), room.getImg().startsWith(App.get().getString(R.string.picture_url_prefix)));
    }

    @Test
    public void applicationsToJoinAreApprovedOrRejected() {
        Author owner = user("owner");
        String title = "申请群" + System.nanoTime();
        String roomId = room("", title);
        Author refused = user("refused");
        // This applicant joins through the server directly, so the review list has two people.
        Screens.call(55, r -> r.chatJoin(roomId, refused.getId()));
        Author applicant = user("applicant");
        RoomSearchActivity search = next(recentRooms(), RoomSearchActivity.class, R.id.iv_search);
        search.mEtKey.setText(title);
        search.mEtKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search.mListView, Chat.class, c -> c.getId().equals(roomId));
        ChatSettingActivity apply = next(search, ChatSettingActivity.class);
        // The apply button appears only after the room's details have loaded.
        waitUntil(() -> apply.mBtnApply.getVisibility() == View.VISIBLE);
        apply.mBtnApply.performClick();
        waitToast("申请成功，请等待群主审核");

        as(owner);
        ChatSettingActivity settings = settings(roomId);
        // The red mark appears when there are applications waiting.
        waitUntil(() -> settings.mIvRed.getVisibility() == View.VISIBLE);
        ChatUserApplyActivity review = next(settings, ChatUserApplyActivity.class, R.id.layout_users_apply);
        tap(review.mListView, Author.class, a -> a.getId().equals(applicant.getId()));
        // The positive button approves; one application stays in the list.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> items(review.mListView).size() == 1);
        tap(review.mListView, Author.class, a -> a.getId().equals(refused.getId()));
        // The negative button rejects the remaining one, leaving the list empty.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> items(review.mListView).isEmpty());
        Chat room = ((ChatDetailResult) Screens.call(58, r -> r.chatDetail(owner.getId(), roomId))).getData();
        // Only the approved applicant is added: two members, with the applicant at index 1.
        assertEquals(2, room.getUsers().size());
        assertEquals(applicant.getId(), room.getUsers().get(1).getId());
    }

    @Test
    public void membersAreGrantedGaggedUngaggedAndKicked() {
        Author owner = user("boss");
        String roomId = room("", "成员群");
        Author b = user("member-b");
        members(owner, roomId, b);
        ChatSettingActivity settings = settings(roomId);
        // Waits for the details so the members row leads to loaded data.
        waitUntil(() -> settings.mTvName.getText().length() > 0);
        ChatUserActivity users = next(settings, ChatUserActivity.class, R.id.layout_users);
        choose(users, b, 0); // 设置为管理员
        waitUntil(() -> "admin".equals(member(users, b).getRole()));
        choose(users, b, 1); // 禁言
        shadowOf(dialog()).clickOnItem(0); // 一小时
        waitUntil(() -> member(users, b).getIsBanned());
        // The same item index 1 lifts the gag once the member is muted.
        choose(users, b, 1); // 取消禁言
        waitUntil(() -> !member(users, b).getIsBanned());
        choose(users, b, 2); // 踢出
        // member returns null once the kicked member's row is gone.
        waitUntil(() -> member(users, b) == null);
    }

    @Test
    public void usersAreFoundPageByPageAndInvited() {
        // Eleven users share this unique prefix, one more than a search page of ten.
        String nick = "邀" + System.nanoTime() + "号";
        List<Author> found = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            Screens.signIn("t10", nick + i);
            found.add(App.get().getSharedUtil().getUserInfo());
        }
        // The host signs in last, so it is the host who invites.
        user("host");
        String roomId = room("", "邀请新成员群");
        ChatSettingActivity settings = settings(roomId);
        // The invite row is shown only after details load.
        waitUntil(() -> settings.mLayoutInvite.getVisibility() == View.VISIBLE);
        ChatInviteActivity invite = next(settings, ChatInviteActivity.class, R.id.tv_invite);
        invite.mEdBbsSearch.setText(nick);
        invite.mEdBbsSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds ten of the eleven matches; pulling up brings the eleventh.
        waitUntil(() -> items(invite.mListView).size() == 10);
        Screens.pullUp(invite.mListView);
        waitUntil(() -> items(invite.mListView).size() == 11);
        assertTrue(Screens.texts(invite.mListView).contains("分钟前")); // the rows' times are read as milliseconds
        // found.get(10) is the eleventh user, so the tap can only succeed after the second page
        // has loaded.
        tap(invite.mListView, Author.class, a -> a.getId().equals(found.get(10).getId()));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("发送邀请成功");
        assertTrue(invite.isFinishing());
    }

    @Test
    public void memberLeavesAndOwnerDissolves() {
        Author owner = user("dissolver");
        String roomId = room("", "解散群");
        Author leaver = user("leaver");
        members(owner, roomId, leaver);
        as(leaver);
        ChatSettingActivity mine = settings(roomId);
        // The button's text tells which role the screen shows: leave for a member, dissolve for
        // the owner.
        waitUntil(() -> mine.mBtnLogout.getText().toString().equals("退出该群"));
        mine.mBtnLogout.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitToast("退群成功");
        assertTrue(mine.isFinishing());

        as(owner);
        ChatSettingActivity settings = settings(roomId);
        waitUntil(() -> settings.mBtnLogout.getText().toString().equals("解散该群"));
        settings.mBtnLogout.performClick();
        // Dissolving confirms through a custom dialog's button, not an AlertDialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_focuscancel).performClick();
        waitToast("解散成功");
        assertEquals(RoomRecentlyActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // After dissolving, the server reports the room as missing.
        assertEquals("群聊不存在", ((BaseResult) Screens.call(58, r -> r.chatDetail(owner.getId(), roomId))).getMsg());
    }

    // ---- helpers shared with ChatJobsTest ----------------------------------------------------------------------

    /** Signs in a fresh user whose name (and nick) is name + a unique suffix. */
    static Author user(String name) {
        // The nanoTime suffix gives each call a new user and leaves it signed in.
        Screens.signIn("t10", name + System.nanoTime());
        return App.get().getSharedUtil().getUserInfo();
    }

    /** Signs in as the given user again. */
    static void as(Author user) {
        // Only the stored user changes; no call is made to the server.
        App.get().getSharedUtil().setUserInfo(user);
    }

    /** Makes the users members of the owner's room: each applies, the owner approves; the owner stays signed in. */
    static void members(Author owner, String roomId, Author... users) {
        // Each user applies while signed in as itself.
        for (Author u : users) {
            as(u);
            Screens.call(55, r -> r.chatJoin(roomId, u.getId()));
        }
        as(owner);
        // Every pending application on page "1" is approved, including any not made by these
        // users.
        SchoolUsersResult pending = (SchoolUsersResult) Screens.call(74, r -> r.chatPending(roomId, owner.getId(), "1"));
        for (Author u : pending.getData().getUsers()) {
            Screens.call(70, r -> r.chatReview(owner.getId(), u.getInviteId(), "approved"));
        }
    }

    /** A room of the signed-in user, created on the server. */
    static String room(String schoolId, String title) {
        // Only the room's id is kept from the server's answer.
        return ((ChatCreateResult) Screens.call(53, r -> r.chatCreate(App.get().getUserId_2(), "", schoolId, title, "", "des")))
                .getData().getId();
    }

    /** The topic tab of a freshly started MainActivity, once its schools have come. */
    static Fragment topicTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_bbs).performClick();
        // The topic tab is taken as fragment index 1, so this depends on the fragment order.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(1);
        // Waits for the school list to load, since the helpers tap its rows or its buttons next.
        waitUntil(() -> tab.getView() != null && Screens.texts(tab.getView()).contains("保湿帮"));
        return tab;
    }

    /** Topic tab → its recent-rooms button → RoomRecentlyActivity. */
    static RoomRecentlyActivity recentRooms() {
        Fragment tab = topicTab();
        // The recent-rooms button lives in the tab's own view.
        tab.getView().findViewById(R.id.iv_right).performClick();
        return next(tab.getActivity(), RoomRecentlyActivity.class);
    }

    /** Topic tab → the school's row → SchoolDetailActivity. */
    static SchoolDetailActivity school(String title) {
        Fragment tab = topicTab();
        tap((PullToRefreshListView) tab.getView().findViewById(R.id.listview), School.class, s -> s.getTitle().equals(title));
        return next(tab.getActivity(), SchoolDetailActivity.class);
    }

    /** The room's chat → its settings button → ChatSettingActivity. */
    static ChatSettingActivity settings(String roomId) {
        // Opens the chat first, so settings always runs after the room has been joined.
        ChatActivity chat = ChatJobsTest.openChat(roomId);
        chat.findViewById(R.id.iv_right).performClick();
        return next(chat, ChatSettingActivity.class);
    }

    static Author member(ChatUserActivity users, Author who) {
        // Returns null when the member has no row.
        for (Object o : items(users.mListView)) if (((Author) o).getId().equals(who.getId())) return (Author) o;
        return null;
    }

    /** Taps the member's row and the item of the dialog it opens. */
    static void choose(ChatUserActivity users, Author who, int item) {
        tap(users.mListView, Author.class, a -> a.getId().equals(who.getId()));
        shadowOf(dialog()).clickOnItem(item);
    }

    /** Taps the view of the screen, then shows the activity that tap started. */
    static <T extends Activity> T next(Activity from, Class<T> cls, int viewId) {
        from.findViewById(viewId).performClick();
        return next(from, cls);
    }

    /** The activity the given one started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent out, so a second call cannot return the same
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup runs the full create-to-visible lifecycle before the screen is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The list's rows (without its headers and footers). */
    static List<Object> items(PullToRefreshListView ptr) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < ptr.getRefreshableView().getCount(); i++) l.add(ptr.getRefreshableView().getItemAtPosition(i));
        // Positions whose item is null are dropped, as header and footer views without data are,
        // so the list holds only data rows.
        l.removeIf(o -> o == null);
        return l;
    }

    /** Waits for a row matching the condition and taps it. */
    static <T> void tap(PullToRefreshListView ptr, Class<T> type, Predicate<T> match) {
        // The row must be looked up again after the wait, because its position can change while
        // data loads.
        waitUntil(() -> row(ptr.getRefreshableView(), type, match) >= 0);
        // The position counts headers, matching what row computes from getItemAtPosition.
        ptr.getRefreshableView().performItemClick(null, row(ptr.getRefreshableView(), type, match), 0);
    }

    private static <T> int row(ListView list, Class<T> type, Predicate<T> match) {
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            // A row matches only if it is of the given type and passes the predicate.
            if (type.isInstance(o) && match.test(type.cast(o))) return i;
        }
        return -1;
    }

    /** A finger pulling the list down from its top, so that it refreshes (the chat: its older page). */
    static void pullDown(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Scrolls to the top and runs pending layout, so the list is at its start when the pull
        // begins.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Twelve events are sent: DOWN at i=0, MOVE for 1..10, UP at 11. Each step moves y/5,
        // capped at ten steps; e.g. a height of 800 gives y=200, steps of 40 and a finish at 600,
        // half the height.
        int x = ptr.getWidth() / 2, y = ptr.getHeight() / 4;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The events are 10 ms apart, all sharing the first one's down time.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y + Math.min(i, 10) * y / 5, 0));
        }
    }

    static void waitToast(String text) {
        // Only the latest toast is compared, so a later toast can hide an earlier one.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static AlertDialog dialog() {
        // Callers take this as the dialog their last tap opened.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Picks a tiny real PNG in the picker the screen opened (the image chooser started for a result) and hands it
     * back through the screen's onActivityResult.
     */
    static void pickPng(Activity screen) throws Exception {
        // A 6x4 black PNG in a temp file is a real image that is enough for the upload path.
        File png = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Takes the screen's latest request for a result; the chooser must already have been
        // started.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<String> files = new ArrayList<>();
        files.add(png.getPath());
        // The result carries the picked path in the "selected_files" list extra with RESULT_OK.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selected_files", files));
    }
}
