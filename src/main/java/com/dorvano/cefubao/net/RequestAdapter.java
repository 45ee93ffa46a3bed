/*
 * Each public call becomes a RequestEntity through entity() and goes to a RequestBuilder along
 * with a result class and an integer category. Replies come back through a single main-looper
 * Handler to the DataCallback. Most methods go through send() and let the builder deliver the
 * reply. searchUser, topicComment and praise instead pass their own listener, which adjusts the
 * reply or posts an event before it sends the message under the same category. The builder and
 * handler are built once in the constructor and shared by every call. Some categories are reused
 * by several methods, so msg.what alone does not always say which request answered.
 */
package com.dorvano.cefubao.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.Response;
import com.dorvano.cefubao.App;
import com.dorvano.cefubao.R;
import com.dorvano.cefubao.bean.AddressListResult;
import com.dorvano.cefubao.bean.AllTopicReplyResult;
import com.dorvano.cefubao.bean.BaseResult;
import com.dorvano.cefubao.bean.ChatCreateResult;
import com.dorvano.cefubao.bean.ChatDetailResult;
import com.dorvano.cefubao.bean.ChatHistoryResult;
import com.dorvano.cefubao.bean.ChatListResult;
import com.dorvano.cefubao.bean.ChatMessageResult;
import com.dorvano.cefubao.bean.ChatRecentlyResult;
import com.dorvano.cefubao.bean.CoinListResult;
import com.dorvano.cefubao.bean.ComResult;
import com.dorvano.cefubao.bean.CosmeticCategoryResult;
import com.dorvano.cefubao.bean.CosmeticCollectionResult;
import com.dorvano.cefubao.bean.CosmeticCommentListReault;
import com.dorvano.cefubao.bean.CosmeticDetailResult;
import com.dorvano.cefubao.bean.CosmeticFilterInfoResult;
import com.dorvano.cefubao.bean.CosmeticHotResult;
import com.dorvano.cefubao.bean.CosmeticMallResult;
import com.dorvano.cefubao.bean.CosmeticPreferResult;
import com.dorvano.cefubao.bean.CosmeticSearchResult;
import com.dorvano.cefubao.bean.HomeBeanResult;
import com.dorvano.cefubao.bean.MainIndexResult;
import com.dorvano.cefubao.bean.SchoolCreateResult;
import com.dorvano.cefubao.bean.SchoolCreateTopicResult;
import com.dorvano.cefubao.bean.SchoolDetailResult;
import com.dorvano.cefubao.bean.SchoolSearchResult;
import com.dorvano.cefubao.bean.SchoolTopicSearchResult;
import com.dorvano.cefubao.bean.SchoolUsersResult;
import com.dorvano.cefubao.bean.SinaStatusesResult;
import com.dorvano.cefubao.bean.SkinDetailResult;
import com.dorvano.cefubao.bean.SkinHistoryData;
import com.dorvano.cefubao.bean.TopicBoardResult;
import com.dorvano.cefubao.bean.TopicCollectionListResult;
import com.dorvano.cefubao.bean.TopicDetailResult;
import com.dorvano.cefubao.bean.UserCosmeticCommentListResult;
import com.dorvano.cefubao.bean.UserInfoResult;
import com.dorvano.cefubao.bean.UserTopicsResult;
import com.dorvano.cefubao.bean.UsersListResult;
import com.dorvano.cefubao.bean.UsersResult;
import com.dorvano.cefubao.bean.entity.Author;
import com.dorvano.cefubao.bean.entity.ExpListResult;
import com.dorvano.cefubao.bean.entity.MessageListResult;
import com.dorvano.cefubao.bean.entity.MessageUserListResult;
import com.dorvano.cefubao.bean.entity.UMLoginCom;
import com.dorvano.cefubao.event.TopicPraiseEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Every request of the app: a form POST to api_base_url + the method name, the arguments as
 * fields of the same names (nulls left out), plus uid (the signed-in user, "0" for a guest) when
 * the method has none of its own. The reply arrives at the callback on the main thread as a
 * Message: what = the category the callers' switches wait for, obj = the result bean, or null
 * when the request failed.
 */
public class RequestAdapter {

    /**
     * Receives every reply of this adapter. Switch on msg.what, then cast msg.obj to the result
     * class that the sending method paired with that category.
     */
    public interface DataCallback {
        void callback(Message msg);
    }

    /**
     * Holds this adapter's tag and the shared queue. Every request below is added through it, and
     * cancelAll forwards to it.
     */
    private final RequestBuilder mBuilder;
    /**
     * Bound to the main looper, so a message sent from any thread reaches the callback on the main
     * thread. This includes the upload listener in topicComment.
     */
    private final Handler mHandler;
    /**
     * Read once from resources. Each request url is this prefix with the method name appended
     * directly, with nothing inserted between them.
     */
    private final String mBaseUrl;

    /**
     * tag marks the requests that cancelAll drops; callback may be null.
     */
    public RequestAdapter(Object tag, Context context, final DataCallback callback) {
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // With a null callback the reply is dropped here. The request itself was still
                // sent, and praise still posts its EventBus event.
                if (callback != null) {
                    callback.callback(msg);
                }
            }
        };
        // The context is used only for this string and is not kept afterwards.
        mBaseUrl = context.getString(R.string.api_base_url);
        // The request queue is taken from App.get() at construction. The tag goes to the builder
        // so that cancelAll can find the requests made with it.
        mBuilder = new RequestBuilder(tag, App.get().getRequestQueue(), mHandler);
    }

    public void cancelAll() {
        // Delegates entirely to the builder, which holds the tag given to the constructor.
        mBuilder.cancelAll();
    }

    /** fields: name, value, name, value ... */
    private RequestEntity entity(String method, String... fields) {
        // The url is the base plus the method name, e.g. base + "cosmeticHot".
        RequestEntity entity = new RequestEntity(mBaseUrl + method);
        boolean hasUid = false;
        // Fields must come in name/value pairs. An odd count makes fields[i + 1] run past the end
        // of the array on the last name. Null values are dropped by RequestEntity.put, so optional
        // arguments can be passed straight through.
        for (int i = 0; i < fields.length; i += 2) {
            entity.put(fields[i], fields[i + 1]);
            // The check looks at the name, not the value. A method passing "uid", null therefore
            // sends no uid at all: the default below is skipped, and the null value was never
            // stored.
            hasUid |= "uid".equals(fields[i]);
        }
        // Example: cosmeticPrefer("10") yields only count=10, so uid from App is appended last.
        // cosmeticDetail("7", null) yields cosmeticId=7 and no uid.
        if (!hasUid) {
            entity.put("uid", App.get().getUserId_2());
        }
        return entity;
    }

    private void send(Class<?> clazz, int category, String method, String... fields) {
        // This is the plain path: the builder delivers the reply itself under the given category.
        mBuilder.buildAndAddRequest(entity(method, fields), clazz, category);
    }

    // ---------------- cosmetics / home

    public void getHomeInfos(String loginFlag, String page, String count) {
        // Category 1 is shared with cosmeticCategory, so a callback that issues both must tell the
        // replies apart by the class of msg.obj.
        send(HomeBeanResult.class, 1, "getHomeInfos", "loginFlag", loginFlag, "page", page, "count", count);
    }

    public void cosmeticCategory() {
        // No fields of its own, so the form carries only the appended uid.
        send(CosmeticCategoryResult.class, 1, "cosmeticCategory");
    }

    public void cosmeticSearch(String page, String count, String key, String category, String effect, String brand,
                               String priceMin, String priceMax, String element) {
        // Every filter is optional, and a null argument is simply left out. Example: page "1",
        // count "20", key "lip" with all other filters null sends just those three fields plus the
        // default uid.
        send(CosmeticSearchResult.class, 2, "cosmeticSearch", "page", page, "count", count, "key", key,
                "category", category, "effect", effect, "brand", brand, "priceMin", priceMin, "priceMax", priceMax,
                "element", element);
    }

    public void cosmeticHot(String hotCount, String preferCount) {
        // Category 3. Both counts go as given, and the reply parses into CosmeticHotResult.
        send(CosmeticHotResult.class, 3, "cosmeticHot", "hotCount", hotCount, "preferCount", preferCount);
    }

    public void cosmeticPrefer(String count) {
        // Category 4, with only count plus the default uid.
        send(CosmeticPreferResult.class, 4, "cosmeticPrefer", "count", count);
    }

    public void cosmeticFilterInfo() {
        send(CosmeticFilterInfoResult.class, 5, "cosmeticFilterInfo");
    }

    public void cosmeticMall(String page, String count) {
        // Category 6. Paging fields only; no uid argument, so the signed-in uid is appended.
        send(CosmeticMallResult.class, 6, "cosmeticMall", "page", page, "count", count);
    }

    public void cosmeticDetail(String cosmeticId, String uid) {
        // uid is passed explicitly, so it replaces the signed-in default. Passing null sends the
        // request with no uid.
        send(CosmeticDetailResult.class, 7, "cosmeticDetail", "cosmeticId", cosmeticId, "uid", uid);
    }

    /** imgUrls: the uploaded pictures, comma-joined. */
    public void cosmeticComment(String cosmeticId, String uid, String content, String imgUrls) {
        // Category 8, parsed as ComResult rather than BaseResult. imgUrls null is left out of the
        // form.
        send(ComResult.class, 8, "cosmeticComment", "cosmeticId", cosmeticId, "uid", uid, "content", content,
                "imgUrls", imgUrls);
    }

    public void cosmeticCommentList(String cosmeticId, String page, String count) {
        // Category 9 with the result class CosmeticCommentListReault. No uid argument, so the
        // default is appended.
        send(CosmeticCommentListReault.class, 9, "cosmeticCommentList", "cosmeticId", cosmeticId, "page", page,
                "count", count);
    }

    public void addressList(String uid) {
        // Category 11. The explicit uid decides whose addresses are listed.
        send(AddressListResult.class, 11, "addressList", "uid", uid);
    }

    public void cosmeticExchange(String cosmeticId, String uid, String addressId) {
        // Category 15. All three ids go as given; any null one is omitted.
        send(ComResult.class, 15, "cosmeticExchange", "cosmeticId", cosmeticId, "uid", uid, "addressId", addressId);
    }

    public void cosmeticPraise(String cosmeticId, String uid) {
        // Praise uses category 16 and its cancel 18. Unlike topicPraise, neither posts an event,
        // so only the callback learns the outcome.
        send(ComResult.class, 16, "cosmeticPraise", "cosmeticId", cosmeticId, "uid", uid);
    }

    public void cosmeticCancelPraise(String cosmeticId, String uid) {
        send(ComResult.class, 18, "cosmeticCancelPraise", "cosmeticId", cosmeticId, "uid", uid);
    }

    /** ids: cosmetic ids, each followed by a comma. */
    public void getRecommentCosmetic(String uid, String ids) {
        // Category 1999 with a plain BaseResult. ids is sent exactly as built by the caller,
        // trailing comma included.
        send(BaseResult.class, 1999, "getRecommentCosmetic", "uid", uid, "ids", ids);
    }

    // ---------------- user

    /** Signs in with a third-party identity; the reply carries the signed-in user. */
    public void userLogin(UMLoginCom login) {
        // The four fields come from the UMLoginCom getters. There is no uid field, so the uid App
        // reports at call time is appended as well.
        send(UserInfoResult.class, 20, "userLogin", "username", login.getUsername(), "nickname", login.getNickname(),
                "head", login.getHead(), "platformtype", login.getPlatformtype());
    }

    public void userDetail(String uid) {
        // userDetail, userLogin and userHome all parse UserInfoResult but use distinct categories:
        // 19, 20 and 23.
        send(UserInfoResult.class, 19, "userDetail", "uid", uid);
    }

    public void userHome(String uid, String targetUid) {
        // Category 23. uid and targetUid are both sent, so the reply can describe targetUid as
        // seen by uid.
        send(UserInfoResult.class, 23, "userHome", "uid", uid, "targetUid", targetUid);
    }

    public void userFansList(String uid, String page, String count) {
        // Fans use category 24 and idols 25. Both parse UsersListResult.
        send(UsersListResult.class, 24, "userFansList", "uid", uid, "page", page, "count", count);
    }

    public void userIdolList(String uid, String page, String count) {
        send(UsersListResult.class, 25, "userIdolList", "uid", uid, "page", page, "count", count);
    }

    public void userFollow(String uid, String targetUid) {
        // Follow is 26 and its cancel 27. Both send uid and targetUid as given.
        send(BaseResult.class, 26, "userFollow", "uid", uid, "targetUid", targetUid);
    }

    public void userCancelFollow(String uid, String targetUid) {
        send(BaseResult.class, 27, "userCancelFollow", "uid", uid, "targetUid", targetUid);
    }

    /** Sends the user's id, gender ("m"/"f"), age ("1".."6") and skin type ("1".."5"). */
    public void updateUserInformation(Author user) {
        // The user is sent under "id" rather than "uid", so entity() still appends the default uid
        // alongside it. The field name "skin" carries getMskintype().
        send(BaseResult.class, 28, "updateUserInformation", "id", user.getId(), "gender", user.getGender(),
                "age", user.getAge(), "skin", user.getMskintype());
    }

    public void userTopics(String uid, String page, String count) {
        // Category 29, paged, parsed as UserTopicsResult.
        send(UserTopicsResult.class, 29, "userTopics", "uid", uid, "page", page, "count", count);
    }

    public void userCommentCosmetics(String uid, String page, String count) {
        // Category 31, parsed as UserCosmeticCommentListResult.
        send(UserCosmeticCommentListResult.class, 31, "userCommentCosmetics", "uid", uid, "page", page,
                "count", count);
    }

    public void userUpdateNick(String uid, String nick) {
        // Category 32. nick null would leave the field out entirely.
        send(BaseResult.class, 32, "userUpdateNick", "uid", uid, "nick", nick);
    }

    public void userCoin(String uid, String page, String count) {
        // userCoin and userExp both use category 40 with different result classes. A callback that
        // issues both must check the class of msg.obj.
        send(CoinListResult.class, 40, "userCoin", "uid", uid, "page", page, "count", count);
    }

    public void userExp(String uid, String page, String count) {
        send(ExpListResult.class, 40, "userExp", "uid", uid, "page", page, "count", count);
    }

    public void userUpdateHead(String uid, String headUrl) {
        // Category 41. headUrl is sent as given.
        send(BaseResult.class, 41, "userUpdateHead", "uid", uid, "headUrl", headUrl);
    }

    public void getSkinNote(String uid, String page, String count) {
        // Category 82, parsed as SkinHistoryData.
        send(SkinHistoryData.class, 82, "getSkinNote", "uid", uid, "page", page, "count", count);
    }

    public void getTopicCollection(String uid, String page, String count) {
        // Topic collections use 83 and cosmetic collections 84. Both are paged by uid.
        send(TopicCollectionListResult.class, 83, "getTopicCollection", "uid", uid, "page", page, "count", count);
    }

    public void getCosmeticCollection(String uid, String page, String count) {
        send(CosmeticCollectionResult.class, 84, "getCosmeticCollection", "uid", uid, "page", page, "count", count);
    }

    public void getSearchFocus(String keyword) {
        // Only keyword plus the default uid is sent. The reply parses as UsersListResult, like the
        // fan and idol lists.
        send(UsersListResult.class, 85, "getSearchFocus", "keyword", keyword);
    }

    public void getDeleteComments(String commentId) {
        // Category 100. Only commentId plus the default uid.
        send(BaseResult.class, 100, "getDeleteComments", "commentId", commentId);
    }

    /** imgUrls: the uploaded pictures, comma-joined, or "". */
    public void getAddFeedBack(String uid, String text, String imgUrls) {
        // Category 101. An empty imgUrls is still sent, because only null is dropped.
        send(BaseResult.class, 101, "getAddFeedBack", "uid", uid, "text", text, "imgUrls", imgUrls);
    }

    /** The result carries the page asked for (getRequestPage). */
    public void searchUser(String key, final int page) {
        // Bypasses send to attach a listener. page stays an int for the listener and goes out as
        // its decimal string, e.g. 3 becomes "3".
        mBuilder.buildAndAddRequest(entity("searchUser", "key", key, "page", String.valueOf(page)),
                UsersResult.class, 1112, new Response.Listener<UsersResult>() {
                    @Override
                    public void onResponse(UsersResult response) {
                        // The page is set on the parsed bean before it is posted. The callback can
                        // therefore read which page a reply answers from the reply itself.
                        response.setReqeustPage(page);
                        // The listener sends the message itself, using the same 1112 given to the
                        // builder.
                        mHandler.sendMessage(Message.obtain(null, 1112, response));
                    }
                });
    }

    // ---------------- topics

    public void getTopicDetail(String topicId, String uid) {
        // Category 76. uid is explicit here, so null leaves it out.
        send(TopicDetailResult.class, 76, "getTopicDetail", "topicId", topicId, "uid", uid);
    }

    /**
     * replyId, img and cosmeticId may be null. With a picture on disk the request goes as a
     * multipart form with the file in part "img".
     */
    public void topicComment(String topicId, String replyId, String content, File img, String cosmeticId) {
        // Both branches build through entity(), so a null replyId or cosmeticId is omitted and the
        // default uid is appended either way.
        RequestEntity entity = entity("topicComment", "topicId", topicId, "replyId", replyId, "content", content,
                "cosmeticId", cosmeticId);
        // A null or missing file falls back to the plain form post, and the comment goes without a
        // picture.
        if (img != null && img.exists()) {
            entity.putFile("img", img);
            // Both branches report under category 77 with BaseResult, so the callback cannot tell
            // which one was taken.
            mBuilder.httpRequestByPostFile(entity, BaseResult.class, 77, new Response.Listener<BaseResult>() {
                @Override
                public void onResponse(BaseResult response) {
                    // called on the upload thread
                    mHandler.sendMessage(Message.obtain(null, 77, response));
                }
            });
        } else {
            mBuilder.buildAndAddRequest(entity, BaseResult.class, 77);
        }
    }

    /** commentId null: the topic's comments; otherwise the replies to that comment. */
    public void getTopicReply(String topicId, String commentId, int page) {
        // Category 78 covers both the comment list and the reply list. The int page is sent as its
        // decimal string.
        send(AllTopicReplyResult.class, 78, "getTopicReply", "topicId", topicId, "commentId", commentId,
                "page", String.valueOf(page));
    }

    /**
     * type: "topic" or "post". A done praise (or cancel) is also posted as TopicPraiseEvent(id, true|false): the
     * screens showing the row update it from there.
     */
    public void topicPraise(String id, String type) {
        // Praise uses category 79 and passes true as the event flag.
        praise(79, "topicPraise", id, type, true);
    }

    public void topicCancelPraise(String id, String type) {
        // The cancel uses category 80 and passes false, so listeners of TopicPraiseEvent can undo
        // the row.
        praise(80, "topicCancelPraise", id, type, false);
    }

    private void praise(final int category, String method, final String id, String type, final boolean isPraise) {
        // Example: topicPraise("12", "post") sends id=12, type=post and the default uid. With ret
        // 0 it posts TopicPraiseEvent("12", true), then a message with what 79.
        mBuilder.buildAndAddRequest(entity(method, "id", id, "type", type), BaseResult.class, category,
                new Response.Listener<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult response) {
                        // Only ret 0 posts the event. Any other ret still reaches the callback but
                        // leaves other screens untouched. The event is posted before the message
                        // is queued.
                        if (response.getRet() == 0) {
                            EventBus.getDefault().post(new TopicPraiseEvent(id, isPraise));
                        }
                        // The message is sent regardless of ret, under the category the caller
                        // chose.
                        mHandler.sendMessage(Message.obtain(null, category, response));
                    }
                });
    }

    public void topicUserCenter(int page, String schoolId) {
        // Category 81. page is converted from int, and a null schoolId is omitted.
        send(TopicBoardResult.class, 81, "topicUserCenter", "page", String.valueOf(page), "schoolId", schoolId);
    }

    public void topicCollect(String topicId) {
        // Collect uses 1119 and its removal 1118. Each sends topicId plus the default uid.
        send(BaseResult.class, 1119, "topicCollect", "topicId", topicId);
    }

    public void delCollect(String topicId) {
        send(BaseResult.class, 1118, "delCollect", "topicId", topicId);
    }

    // ---------------- schools

    public void schoolIndex(String uid) {
        // schoolIndex (42) and schoolMore (43) both parse MainIndexResult.
        send(MainIndexResult.class, 42, "schoolIndex", "uid", uid);
    }

    public void schoolMore(String uid, String page) {
        send(MainIndexResult.class, 43, "schoolMore", "uid", uid, "page", page);
    }

    public void schoolCreate(String uid, String name, String imgUrl, String des) {
        // Category 45, parsed as SchoolCreateResult. A null imgUrl or des is omitted.
        send(SchoolCreateResult.class, 45, "schoolCreate", "uid", uid, "name", name, "imgUrl", imgUrl, "des", des);
    }

    public void schoolJoin(String schoolId, String uid) {
        // Join is 46 and leave 47. Both send schoolId and the explicit uid.
        send(BaseResult.class, 46, "schoolJoin", "schoolId", schoolId, "uid", uid);
    }

    public void schoolLeave(String schoolId, String uid) {
        send(BaseResult.class, 47, "schoolLeave", "schoolId", schoolId, "uid", uid);
    }

    public void schoolDetail(String uid, String schoolId) {
        // Category 48, parsed as SchoolDetailResult.
        send(SchoolDetailResult.class, 48, "schoolDetail", "uid", uid, "schoolId", schoolId);
    }

    public void schoolTopicSearch(String schoolId, String uid, String key, String page) {
        // Category 49. key and page are sent as given, and null ones are left out.
        send(SchoolTopicSearchResult.class, 49, "schoolTopicSearch", "schoolId", schoolId, "uid", uid, "key", key,
                "page", page);
    }

    public void schoolSearch(String key, String page) {
        // Category 50. No uid argument, so the signed-in uid is appended.
        send(SchoolSearchResult.class, 50, "schoolSearch", "key", key, "page", page);
    }

    public void schoolChats(String schoolId, String page) {
        // Category 51 lists a school's chat rooms as ChatListResult.
        send(ChatListResult.class, 51, "schoolChats", "schoolId", schoolId, "page", page);
    }

    public void schoolUsers(String schoolId, String page) {
        // Category 52. No uid argument, so the default is appended.
        send(SchoolUsersResult.class, 52, "schoolUsers", "schoolId", schoolId, "page", page);
    }

    public void schoolCreateTopic(String title, String content, String images, String cosmeticId, String schoolId,
                                  String chatId) {
        // Category 75. No uid argument, so the signed-in uid is appended. A null images,
        // cosmeticId or chatId is omitted.
        send(SchoolCreateTopicResult.class, 75, "schoolCreateTopic", "title", title, "content", content,
                "images", images, "cosmeticId", cosmeticId, "schoolId", schoolId, "chatId", chatId);
    }

    // ---------------- chat rooms

    public void chatCreate(String uid, String xgToken, String schoolId, String name, String imgUrl, String des) {
        // Category 53. xgToken is sent along with the room fields, and a null one is omitted.
        send(ChatCreateResult.class, 53, "chatCreate", "uid", uid, "xgToken", xgToken, "schoolId", schoolId,
                "name", name, "imgUrl", imgUrl, "des", des);
    }

    /** Changes whichever of img, title and des is not null. */
    public void chatUpdate(String uid, String roomId, String img, String title, String des) {
        // Category 54. Null fields never reach the form because put drops them.
        send(BaseResult.class, 54, "chatUpdate", "uid", uid, "roomId", roomId, "img", img, "title", title,
                "des", des);
    }

    public void chatJoin(String roomId, String uid) {
        // Join is 55 and leave 56, each with roomId and the explicit uid.
        send(BaseResult.class, 55, "chatJoin", "roomId", roomId, "uid", uid);
    }

    public void chatLeave(String roomId, String uid) {
        send(BaseResult.class, 56, "chatLeave", "roomId", roomId, "uid", uid);
    }

    /** config: "1" to receive the room's messages, "0" not to. */
    public void chatConfig(String roomId, String uid, String config) {
        // Category 57. config is sent as the string given.
        send(BaseResult.class, 57, "chatConfig", "roomId", roomId, "uid", uid, "config", config);
    }

    public void chatDetail(String uid, String roomId) {
        // Category 58, parsed as ChatDetailResult.
        send(ChatDetailResult.class, 58, "chatDetail", "uid", uid, "roomId", roomId);
    }

    public void chatUsers(String roomId, String page) {
        // Category 59 reuses SchoolUsersResult for the member list, as chatPending does under 74.
        send(SchoolUsersResult.class, 59, "chatUsers", "roomId", roomId, "page", page);
    }

    public void chatInvite(String roomId, String uid, String targetUid) {
        // Category 60 sends the inviter as uid and the invitee as targetUid.
        send(BaseResult.class, 60, "chatInvite", "roomId", roomId, "uid", uid, "targetUid", targetUid);
    }

    public void chatPublic(String uid, String roomId, String announcement) {
        // Category 61. The announcement text goes as given.
        send(BaseResult.class, 61, "chatPublic", "uid", uid, "roomId", roomId, "announcement", announcement);
    }

    public void chatRemove(String roomId, String uid) {
        // Category 62. Only roomId and the explicit uid are sent.
        send(BaseResult.class, 62, "chatRemove", "roomId", roomId, "uid", uid);
    }

    /** role: "admin" or "user". */
    public void chatGrant(String roomId, String uid, String targetUid, String role) {
        // Category 63. role is sent as the string given.
        send(BaseResult.class, 63, "chatGrant", "roomId", roomId, "uid", uid, "targetUid", targetUid, "role", role);
    }

    public void chatKick(String roomId, String uid, String targetUid) {
        // Kick is 64, gag 65 and cancel gag 66. Each names the acting uid and the targetUid.
        send(BaseResult.class, 64, "chatKick", "roomId", roomId, "uid", uid, "targetUid", targetUid);
    }

    /** duration: "hour", "day" or "week". */
    public void chatGag(String roomId, String uid, String targetUid, String duration) {
        send(BaseResult.class, 65, "chatGag", "roomId", roomId, "uid", uid, "targetUid", targetUid,
                "duration", duration);
    }

    public void chatCancelGag(String roomId, String uid, String targetUid) {
        send(BaseResult.class, 66, "chatCancelGag", "roomId", roomId, "uid", uid, "targetUid", targetUid);
    }

    public void chatListForMy(String uid, String schoolId, String page) {
        // Category 67. chatListForMy, schoolChats and chatSearch all parse ChatListResult, under
        // their own categories.
        send(ChatListResult.class, 67, "chatListForMy", "uid", uid, "schoolId", schoolId, "page", page);
    }

    public void chatRecently(String uid, String schoolId) {
        // Category 68, parsed as ChatRecentlyResult.
        send(ChatRecentlyResult.class, 68, "chatRecently", "uid", uid, "schoolId", schoolId);
    }

    public void chatAway(String roomId, String uid) {
        // Category 69, with roomId and the explicit uid only.
        send(BaseResult.class, 69, "chatAway", "roomId", roomId, "uid", uid);
    }

    /** option: "approved" or "rejected" (an application to the room). */
    public void chatReview(String uid, String inviteId, String option) {
        // chatReview uses 70 and chatApprove 71. Both send inviteId and option as given.
        send(BaseResult.class, 70, "chatReview", "uid", uid, "inviteId", inviteId, "option", option);
    }

    /** option: "approved" or "rejected" (an invitation to the user). */
    public void chatApprove(String uid, String inviteId, String option) {
        send(BaseResult.class, 71, "chatApprove", "uid", uid, "inviteId", inviteId, "option", option);
    }

    public void chatHistory(String roomId, String uid, String page) {
        // Category 72, paged, parsed as ChatHistoryResult.
        send(ChatHistoryResult.class, 72, "chatHistory", "roomId", roomId, "uid", uid, "page", page);
    }

    public void chatSearch(String schoolId, String uid, String key, String page) {
        // Category 73. key and page are sent as given.
        send(ChatListResult.class, 73, "chatSearch", "schoolId", schoolId, "uid", uid, "key", key, "page", page);
    }

    public void chatPending(String roomId, String uid, String page) {
        // Category 74, parsed as SchoolUsersResult.
        send(SchoolUsersResult.class, 74, "chatPending", "roomId", roomId, "uid", uid, "page", page);
    }

    // ---------------- messages, misc, skin

    public void messageList(String uid, String page, String count) {
        // Category 33, parsed as MessageListResult.
        send(MessageListResult.class, 33, "messageList", "uid", uid, "page", page, "count", count);
    }

    public void messageInbox(String uid, String toUid, String page) {
        // Category 34. The conversation is between uid and toUid, parsed as ChatMessageResult.
        send(ChatMessageResult.class, 34, "messageInbox", "uid", uid, "toUid", toUid, "page", page);
    }

    public void messageUserList(String uid, String page, String count) {
        // Category 35, parsed as MessageUserListResult.
        send(MessageUserListResult.class, 35, "messageUserList", "uid", uid, "page", page, "count", count);
    }

    public void messageSend(String uid, String toUid, String content) {
        // Category 36. content goes as given.
        send(BaseResult.class, 36, "messageSend", "uid", uid, "toUid", toUid, "content", content);
    }

    public void messageReadNoty(String messageId, String fromUid) {
        // Category 37. No uid argument, so the signed-in uid is appended.
        send(BaseResult.class, 37, "messageReadNoty", "messageId", messageId, "fromUid", fromUid);
    }

    public void readMessage(String fromUid) {
        // Category 38. Only fromUid plus the default uid.
        send(BaseResult.class, 38, "readMessage", "fromUid", fromUid);
    }

    public void getSkinData(String skinId) {
        // Category 86. Only skinId plus the default uid.
        send(SkinDetailResult.class, 86, "getSkinData", "skinId", skinId);
    }

    /**
     * Stores a skin test; the reply's data.id is the skinId getSkinData reads. The six scores are
     * the means of the five parts; each part is "total,color,moisture,uniformity,holes,microgroove,stain".
     */
    public void skinSubmit(String uid, String total, String color, String uniformity, String moisture, String holes,
                           String microgroove, String stain, String leftface, String rightface, String fronthead,
                           String jaw, String t) {
        // Category 30. Twelve fields follow uid, in the same order as the parameters, each sent
        // exactly as the caller formatted it.
        send(ComResult.class, 30, "skinSubmit", "uid", uid, "total", total, "color", color, "uniformity", uniformity,
                "moisture", moisture, "holes", holes, "microgroove", microgroove, "stain", stain, "leftface", leftface,
                "rightface", rightface, "fronthead", fronthead, "jaw", jaw, "t", t);
    }

    /** The upload token of a bucket. */
    public void serviceQiniuToken(String bucket) {
        // Category 17, parsed as ComResult. Only bucket plus the default uid.
        send(ComResult.class, 17, "serviceQiniuToken", "bucket", bucket);
    }

    /** Registers the push token of the user. */
    public void mainToken(String uid, String xgToken) {
        // Category 1103. xgToken and the explicit uid are sent together.
        send(BaseResult.class, 1103, "mainToken", "uid", uid, "xgToken", xgToken);
    }

    public void sinaStatuses() {
        // No arguments of its own, so only the default uid goes out, under category 263.
        send(SinaStatusesResult.class, 263, "sinaStatuses");
    }
}
