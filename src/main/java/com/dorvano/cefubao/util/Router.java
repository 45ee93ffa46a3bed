/*
 * Builds Intents for the app's screens and starts them right away. Each static method puts its
 * arguments into the string-keyed extras that the target screen reads. Most methods first store
 * the Intent in the shared static mIntent, while a few build a local Intent and leave mIntent as
 * it was. Overloads with fewer arguments fill in defaults and pass on to a fuller form, so each
 * group's extra keys are written in one place. Launches that return a result need an Activity, and
 * launches from push messages add FLAG_ACTIVITY_NEW_TASK.
 */
package com.dorvano.cefubao.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.dorvano.cefubao.R;
import com.dorvano.cefubao.activity.ContainerActivity;
import com.dorvano.cefubao.activity.WebViewActivity;
import com.dorvano.cefubao.activity.common.ImageViewerActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticAddressActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticCommentActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticCommentListActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticDetailActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticListActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticMallActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticRecommendListActivity;
import com.dorvano.cefubao.activity.cosmetic.CosmeticSearchActivity;
import com.dorvano.cefubao.activity.skin.SkinActivity;
import com.dorvano.cefubao.activity.skin.SkinDetailActivity;
import com.dorvano.cefubao.activity.skin.SkinGuideActivity;
import com.dorvano.cefubao.activity.skin.SkinResultActivity;
import com.dorvano.cefubao.activity.topic.ChatActivity;
import com.dorvano.cefubao.activity.topic.ChatInviteActivity;
import com.dorvano.cefubao.activity.topic.ChatSettingActivity;
import com.dorvano.cefubao.activity.topic.ChatSettingModityActivity;
import com.dorvano.cefubao.activity.topic.ChatUserActivity;
import com.dorvano.cefubao.activity.topic.ChatUserApplyActivity;
import com.dorvano.cefubao.activity.topic.PublicTopicActivity;
import com.dorvano.cefubao.activity.topic.RoomListActivity;
import com.dorvano.cefubao.activity.topic.RoomMyActivity;
import com.dorvano.cefubao.activity.topic.RoomNewActivity;
import com.dorvano.cefubao.activity.topic.RoomRecentlyActivity;
import com.dorvano.cefubao.activity.topic.RoomSearchActivity;
import com.dorvano.cefubao.activity.topic.SchoolDetailActivity;
import com.dorvano.cefubao.activity.topic.SchoolNewActivity;
import com.dorvano.cefubao.activity.topic.SchoolSearchActivity;
import com.dorvano.cefubao.activity.topic.SchoolUserActivity;
import com.dorvano.cefubao.activity.topic.TopicDetailActivity;
import com.dorvano.cefubao.activity.topic.TopicHistoryActivity;
import com.dorvano.cefubao.activity.topic.TopicSearchActivity;
import com.dorvano.cefubao.activity.user.AboutActivity;
import com.dorvano.cefubao.activity.user.DialogActivity;
import com.dorvano.cefubao.activity.user.DisclaimerActivity;
import com.dorvano.cefubao.activity.user.MessageActivity;
import com.dorvano.cefubao.activity.user.SearchFocusActivity;
import com.dorvano.cefubao.activity.user.SettingActivity;
import com.dorvano.cefubao.activity.user.UserChatActivity;
import com.dorvano.cefubao.activity.user.UserCollectionActivity;
import com.dorvano.cefubao.activity.user.UserEditNameActivity;
import com.dorvano.cefubao.activity.user.UserInfomationActivity;
import com.dorvano.cefubao.activity.user.UserProfileActivity;
import com.dorvano.cefubao.activity.user.UserRidiculeActivity;
import com.dorvano.cefubao.activity.user.VideoHelperActivity;
import com.dorvano.cefubao.test.TestActivity;
import com.dorvano.cefubao.test.TestFaceDetectorOfflineActivity;
import com.dorvano.cefubao.test.TestHomeCardActivity;
import com.dorvano.cefubao.test.TestImageChooseActivity;
import com.dorvano.cefubao.test.TestImageChooseOldActivity;
import com.dorvano.cefubao.test.TestListActivity;
import com.dorvano.cefubao.test.TestLocalCacheActivity;
import com.dorvano.cefubao.test.TestShareActivity;
import com.dorvano.cefubao.test.TestSortListActivity;
import com.dorvano.cefubao.test.TestThirdLoginActivity;
import com.dorvano.cefubao.test.carema.TestCameraActivity;
import com.dorvano.cefubao.test.carema.TestPictureShowActivity;
import com.dorvano.cefubao.test.cwac_camera.TestCwacCameraActivity;

import java.util.ArrayList;

/**
 * 用于执行各种跳转动作
 */
public class Router {
	/**
	 * Holds the Intent built by the latest method that assigns it, and each such call overwrites
	 * it. It is one static value shared by every caller, so reading it after another launch gives
	 * the later Intent, not the earlier one.
	 */
	public static Intent mIntent;

	/**
	 * Starts the test screen with no extras, like the other openTest methods below, except
	 * openTestCameraShow.
	 */
	public static void openTest(final Context context) {
		mIntent = new Intent(context, TestActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * Implicit ACTION_VIEW: the system chooses the app that handles uri. If no installed app can
	 * handle it, startActivity throws ActivityNotFoundException.
	 */
	public static void openActionView(Context context, Uri uri) {
		mIntent = new Intent(Intent.ACTION_VIEW, uri);
		context.startActivity(mIntent);
	}

	public static void openTestList(Context context) {
		mIntent = new Intent(context, TestListActivity.class);
		context.startActivity(mIntent);
	}

	public static void openTestThirdLogin(Context context) {
		mIntent = new Intent(context, TestThirdLoginActivity.class);
		context.startActivity(mIntent);
	}

	public static void openTestShare(Context context) {
		mIntent = new Intent(context, TestShareActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestImageChoose(Context context) {
		mIntent = new Intent(context, TestImageChooseActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestImageChooseOld(Context context) {
		mIntent = new Intent(context, TestImageChooseOldActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestLocalCache(Context context) {
		mIntent = new Intent(context, TestLocalCacheActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestHomeCard(Context context) {
		mIntent = new Intent(context, TestHomeCardActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestSortList(Context context) {
		mIntent = new Intent(context, TestSortListActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestCwacCamera(Context context) {
		mIntent = new Intent(context, TestCwacCameraActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestFaceDetectorOffline(Context context) {
		mIntent = new Intent(context, TestFaceDetectorOfflineActivity.class);
		context.startActivity(mIntent);
	}
	public static void openTestCamera(Context context) {
		mIntent = new Intent(context, TestCameraActivity.class);
		context.startActivity(mIntent);
	}
	/**
	 * The local path is passed unchanged under extra_local_path, and the picture screen must read
	 * that same key.
	 */
	public static void openTestCameraShow(Context context, String localPath) {
		mIntent = new Intent(context, TestPictureShowActivity.class);
		mIntent.putExtra("extra_local_path", localPath);
		context.startActivity(mIntent);
	}
	public static void openCosmeticSearch(Context context) {
		mIntent = new Intent(context, CosmeticSearchActivity.class);
		context.startActivity(mIntent);
	}
	
	/**
	 * When isForSelect is true, the list opens for a result. The context is cast to Activity, so
	 * passing any other Context throws ClassCastException, and requestCode comes back in that
	 * Activity's onActivityResult. When isForSelect is false, requestCode is ignored and any
	 * Context works. The same boolean also goes under the key mode, so the list screen can tell
	 * which case it is in.
	 */
	public static void openCosmeticList(Context context, boolean isForSelect, int requestCode, String show, String key, String category, String effect, String brand, String price_min, String price_max, String element) {
		mIntent = new Intent(context, CosmeticListActivity.class);
		mIntent.putExtra("mode", isForSelect);
		mIntent.putExtra("extra_show", show);
		// The search key is stored under the literal key extra_kay, and the reading side must use
		// this exact string.
		mIntent.putExtra("extra_kay", key);
		mIntent.putExtra("extra_category", category);
		mIntent.putExtra("extra_effect", effect);
		mIntent.putExtra("extra_brand", brand);
		mIntent.putExtra("extra_price_min", price_min);
		mIntent.putExtra("extra_price_max", price_max);
		mIntent.putExtra("extra_element", element);
		// This branch alone decides between a plain launch and a launch for a result, and nothing
		// else differs between the two paths.
		if (isForSelect) {
			((Activity) context).startActivityForResult(mIntent, requestCode);
		} else {
			context.startActivity(mIntent);
		}
	}

	/**
	 * Browsing with filters passes isForSelect false and requestCode 0 to the full form, so
	 * startActivity is used and the Activity cast is never reached.
	 */
	public static void openCosmeticList(Context context,String show, String key, String category, String effect, String brand, String price_min, String price_max, String element) {
		openCosmeticList(context,false,0, show, key, category, effect, brand, price_min, price_max, element);
	}
	/**
	 * Sends all eight filter extras as empty strings. For example, openCosmeticList(activity,
	 * true, 5) sends extra_show "" through extra_element "" and starts for a result with code 5.
	 */
	public static void openCosmeticList(Context context , boolean isForSelect , int requestCode) {
		openCosmeticList(context,isForSelect,requestCode, "", "", "", "", "", "", "", "");
	}
	
	/**
	 * Sends the same extras and uses the same result switch as openCosmeticList, but targets the
	 * recommend list screen. When changing the keys of either method, keep the two in step.
	 */
	public static void openCosmeticRecommendList(Context context , boolean isForSelect , int requestCode, String show, String key, String category, String effect, String brand, String price_min, String price_max, String element) {
		mIntent = new Intent(context, CosmeticRecommendListActivity.class);
		mIntent.putExtra("mode", isForSelect);
		mIntent.putExtra("extra_show", show);
		mIntent.putExtra("extra_kay", key);
		mIntent.putExtra("extra_category", category);
		mIntent.putExtra("extra_effect", effect);
		mIntent.putExtra("extra_brand", brand);
		mIntent.putExtra("extra_price_min", price_min);
		mIntent.putExtra("extra_price_max", price_max);
		mIntent.putExtra("extra_element", element);
		if (isForSelect) {
			((Activity) context).startActivityForResult(mIntent, requestCode);
		} else {
			context.startActivity(mIntent);
		}
	}
	
	/**
	 * Browsing mode with requestCode 0 and all eight filters empty, so a plain startActivity is
	 * used.
	 */
	public static void openCosmeticRecommendList(Context context ) {
		openCosmeticRecommendList(context, false, 0, "", "", "",  "", "", "", "", "");
	}
	
	public static void openCosmeticMall(Context context) {
		mIntent = new Intent(context, CosmeticMallActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * The id travels as a String under cosmetic_id, the key the comment, comment list and address
	 * launchers below also use.
	 */
	public static void openCosmeticDetail(Context context, String cosmeticId, boolean isShowRecommend) {
		mIntent = new Intent(context, CosmeticDetailActivity.class);
		mIntent.putExtra("cosmetic_id", cosmeticId);
		mIntent.putExtra("cosmetic_is_show_recommend", isShowRecommend);
		context.startActivity(mIntent);
	}
	
	/**
	 * Sets cosmetic_is_show_recommend to true when the caller doesn't choose.
	 */
	public static void openCosmeticDetail(Context context, String cosmeticId) {
		openCosmeticDetail(context, cosmeticId, true);
	}

	/**
	 * Takes an Activity directly, so no cast can fail, and it always starts for a result with
	 * requestCode. The price is passed on as the caller's string, with no number parsing here.
	 */
	public static void openCosmeticComment(Activity activity, int requestCode, boolean isInMall, String cosmeticId, String cosmeticImg, String cosmeticTitle, String cosmeticPrice) {
		mIntent = new Intent(activity, CosmeticCommentActivity.class);
		mIntent.putExtra("cosmetic_is_in_mall", isInMall);
		mIntent.putExtra("cosmetic_id", cosmeticId);
		mIntent.putExtra("cosmetic_img", cosmeticImg);
		mIntent.putExtra("cosmetic_title", cosmeticTitle);
		mIntent.putExtra("cosmetic_price", cosmeticPrice);
		activity.startActivityForResult(mIntent, requestCode);
	}

	public static void openCosmeticCommentList(Context context, String cosmeticId) {
		mIntent = new Intent(context, CosmeticCommentListActivity.class);
		mIntent.putExtra("cosmetic_id", cosmeticId);
		context.startActivity(mIntent);
	}

	public static void openCosmeticAddress(Context context, String cosmeticId) {
		mIntent = new Intent(context, CosmeticAddressActivity.class);
		mIntent.putExtra("cosmetic_id", cosmeticId);
		context.startActivity(mIntent);
	}

	/**
	 * Sends forWhat and userId under for_what and user_id. openLogin and the three openOthers
	 * methods below send these same two keys to this same screen.
	 */
	public static void openContainerActivity(Context context, int forWhat, String userId) {
		mIntent = new Intent(context, ContainerActivity.class);
		mIntent.putExtra("for_what", forWhat);
		mIntent.putExtra("user_id", userId);
		context.startActivity(mIntent);
	}

	public static void openSchoolNew(Context context, String name) {
		mIntent = new Intent(context, SchoolNewActivity.class);
		mIntent.putExtra("name", name);
		context.startActivity(mIntent);
	}

	/**
	 * The user id goes under user_id, the key openContainerActivity and openUserProfileActivity
	 * also use.
	 */
	public static void openSchoolDetail(Context context, String uid, String schoolId) {
		mIntent = new Intent(context, SchoolDetailActivity.class);
		mIntent.putExtra("user_id", uid);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	public static void openSchoolSearch(Context context) {
		mIntent = new Intent(context, SchoolSearchActivity.class);
		context.startActivity(mIntent);
	}

	public static void openSchoolUser(Context context, String schoolId) {
		mIntent = new Intent(context, SchoolUserActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	public static void openTopicHistory(Context context, String schoolId) {
		mIntent = new Intent(context, TopicHistoryActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	public static void openRoomSearch(Context context, String schoolId) {
		mIntent = new Intent(context, RoomSearchActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	public static void openRoomNew(Context context, String schoolId, String name) {
		mIntent = new Intent(context, RoomNewActivity.class);
		mIntent.putExtra("school_id", schoolId);
		mIntent.putExtra("name", name);
		context.startActivity(mIntent);
	}

	public static void openRoomList(Context context, String schoolId) {
		mIntent = new Intent(context, RoomListActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	public static void openRoomMy(Context context, String schoolId) {
		mIntent = new Intent(context, RoomMyActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	/**
	 * fromType is an int extra under from_type, so the receiving screen must read it as an int to
	 * get the value rather than a default.
	 */
	public static void openChatV2(Context context, String roomId, String roomName, int fromType) {
		mIntent = new Intent(context, ChatActivity.class);
		mIntent.putExtra("room_id", roomId);
		mIntent.putExtra("room_name", roomName);
		mIntent.putExtra("from_type", fromType);
		context.startActivity(mIntent);
	}

	/**
	 * Casts context to Activity to start for a result, so a non-Activity Context throws
	 * ClassCastException. The school and chat ids go under school_id and chat_id.
	 */
	public static void openPublicTopicV2(Context context, int requestCode, String schoolId, String chatId) {
		mIntent = new Intent(context, PublicTopicActivity.class);
		mIntent.putExtra("school_id", schoolId);
		mIntent.putExtra("chat_id", chatId);
		((Activity) context).startActivityForResult(mIntent, requestCode);
	}

	/**
	 * roomType is a plain string extra, so the receiving screen compares it against its own string
	 * values.
	 */
	public static void openChatSetting(Context context, String roomId, String roomType) {
		mIntent = new Intent(context, ChatSettingActivity.class);
		mIntent.putExtra("room_id", roomId);
		mIntent.putExtra("room_type", roomType);
		context.startActivity(mIntent);
	}

	/**
	 * Uses the string room_type_normal as the room type when none is given.
	 */
	public static void openChatSetting(Context context, String roomId) {
		openChatSetting(context, roomId, "room_type_normal");
	}

	/**
	 * Both type and content are passed on as strings under the keys type and content.
	 */
	public static void openChatSettingModify(Context context, String roomId, String type, String content) {
		mIntent = new Intent(context, ChatSettingModityActivity.class);
		mIntent.putExtra("room_id", roomId);
		mIntent.putExtra("type", type);
		mIntent.putExtra("content", content);
		context.startActivity(mIntent);
	}

	/**
	 * The admin state travels as a boolean under is_admin.
	 */
	public static void openChatUser(Context context, String roomId, boolean isAdmin) {
		mIntent = new Intent(context, ChatUserActivity.class);
		mIntent.putExtra("room_id", roomId);
		mIntent.putExtra("is_admin", isAdmin);
		context.startActivity(mIntent);
	}

	public static void openChatUserApply(Context context, String roomId) {
		mIntent = new Intent(context, ChatUserApplyActivity.class);
		mIntent.putExtra("room_id", roomId);
		context.startActivity(mIntent);
	}

	public static void openChatInvite(Context context, String roomId) {
		mIntent = new Intent(context, ChatInviteActivity.class);
		mIntent.putExtra("room_id", roomId);
		context.startActivity(mIntent);
	}

	public static void openTopicSearch(Context context, String schoolId) {
		mIntent = new Intent(context, TopicSearchActivity.class);
		mIntent.putExtra("school_id", schoolId);
		context.startActivity(mIntent);
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a Context that is not an Activity.
	 * Without it, such a launch throws on most Android versions. setFlags replaces any flags the
	 * Intent had before. The topic id uses the key BOUND_KEY_TOPIC_ID, not the lower-case keys
	 * used elsewhere.
	 */
	public static void openTopicDetailFromPush(Context context, String topicId) {
		mIntent = new Intent(context, TopicDetailActivity.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("BOUND_KEY_TOPIC_ID", topicId);
		context.startActivity(mIntent);
	}

	/**
	 * Here mode is an int extra, while the cosmetic list methods put a boolean under the same key
	 * name. Each receiving screen must read it with the matching type.
	 */
	public static void openRoomRecently(Context context, String schoolId, int mode) {
		mIntent = new Intent(context, RoomRecentlyActivity.class);
		mIntent.putExtra("school_id", schoolId);
		mIntent.putExtra("mode", mode);
		context.startActivity(mIntent);
	}

	/**
	 * An implicit camera capture request. The extras are hints that some camera apps read and
	 * others ignore. No MediaStore.EXTRA_OUTPUT is given, so a camera app that follows the
	 * standard contract returns only a small bitmap under the result's data extra. The result
	 * comes back with request code 0, and context must be an Activity or the cast throws.
	 */
	public static void openCapturev2(Context context) {
		mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		mIntent.putExtra("camerasensortype", "2"); // 调用前置摄像头
		mIntent.putExtra("autofocus", true); // 自动对焦
		mIntent.putExtra("fullScreen", false); // 全屏
		mIntent.putExtra("showActionIcons", false);
		mIntent.putExtra("android.intent.extra.focus", false);
		((Activity) context).startActivityForResult(mIntent, 0);
	}

	public static void openMessageActivity(Context context) {
		mIntent = new Intent(context, MessageActivity.class);
		context.startActivity(mIntent);
	}

	public static void openSettingActivity(Context context) {
		mIntent = new Intent(context, SettingActivity.class);
		context.startActivity(mIntent);
	}

	public static void openAboutActivity(Context context) {
		mIntent = new Intent(context, AboutActivity.class);
		context.startActivity(mIntent);
	}

	public static void openDisclaimerActivity(Context context) {
		mIntent = new Intent(context, DisclaimerActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * Wraps the single item in a one-element list so both overloads reach the viewer the same way.
	 * For example, openImageViewer(ctx, "a.jpg") sends a list of size 1 under image_list.
	 */
	public static void openImageViewer(Context context, String item) {
		ArrayList<String> list = new ArrayList<String>(1);
		list.add(item);
		openImageViewer(context, list);
	}

	/**
	 * Uses a local Intent, so mIntent keeps its earlier value. The ArrayList goes through the
	 * Serializable putExtra overload under image_list.
	 */
	public static void openImageViewer(Context context, ArrayList<String> list) {
		Intent intent = new Intent(context, ImageViewerActivity.class);
		intent.putExtra("image_list", list);
		context.startActivity(intent);
	}

	public static void openCollectionActivity(Context context) {
		mIntent = new Intent(context, UserCollectionActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * Builds a local Intent, not mIntent, the same as the next three methods and openChat.
	 */
	public static void openUserInfomation(Context context) {
		Intent intent = new Intent(context, UserInfomationActivity.class);
		context.startActivity(intent);
	}

	public static void openEditNameActivity(Context context) {
		Intent intent = new Intent(context, UserEditNameActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The int tag goes under for_what, the same key name ContainerActivity receives, but here it
	 * is read by DialogActivity.
	 */
	public static void openDialogActivity(Context context, int tag) {
		Intent intent = new Intent(context, DialogActivity.class);
		intent.putExtra("for_what", tag);
		context.startActivity(intent);
	}

	public static void openUserProfileActivity(Context context, String userId) {
		Intent intent = new Intent(context, UserProfileActivity.class);
		intent.putExtra("user_id", userId);
		context.startActivity(intent);
	}

	/**
	 * For the same arguments, this builds exactly the same Intent as openContainerActivity, so
	 * only the caller's forWhat value differs between uses.
	 */
	public static void openOthersFocusActivity(Context context, int forWhat,
			String userId) {
		mIntent = new Intent(context, ContainerActivity.class);
		mIntent.putExtra("for_what", forWhat);
		mIntent.putExtra("user_id", userId);
		context.startActivity(mIntent);
	}

	/**
	 * Has the same body as openOthersFocusActivity: for_what and user_id sent to
	 * ContainerActivity.
	 */
	public static void openOthersFansActivity(Context context, int forWhat,
			String userId) {
		mIntent = new Intent(context, ContainerActivity.class);
		mIntent.putExtra("for_what", forWhat);
		mIntent.putExtra("user_id", userId);
		context.startActivity(mIntent);
	}

	/**
	 * Has the same body as the two methods above and openContainerActivity.
	 */
	public static void openOthersContainerActivity(Context context,
			int forWhat, String userId) {
		mIntent = new Intent(context, ContainerActivity.class);
		mIntent.putExtra("for_what", forWhat);
		mIntent.putExtra("user_id", userId);
		context.startActivity(mIntent);
	}

	/**
	 * Sends ContainerActivity.EXTRA_FOR_LOGIN as for_what, with an empty string as the user id,
	 * because there is no user yet.
	 */
	public static void openLogin(Context context) {
		openContainerActivity(context, ContainerActivity.EXTRA_FOR_LOGIN, "");
	}

	/**
	 * 一键反馈
	 */
	public static void OpenYiJianFanKui(Context context) {
		// Starts UserRidiculeActivity with no extras, the same Intent that OpenUserRidicule builds
		// below.
		mIntent = new Intent(context, UserRidiculeActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * 一键鄙视
	 */
	public static void OpenUserRidicule(Context context) {
		// Builds the same Intent as OpenYiJianFanKui, so the receiving screen cannot tell these
		// two launches apart.
		mIntent = new Intent(context, UserRidiculeActivity.class);
		context.startActivity(mIntent);
	}

	/**
	 * 搜索关注
	 */
	public static void SearchFocus(Context context) {
		// Starts the search screen with no extras.
		mIntent = new Intent(context, SearchFocusActivity.class);
		context.startActivity(mIntent);
	}
	
	/**
	 * 开始肤质测试
	 */
	public static void openSkinTest(Context context) {
		// Starts the skin test screen with no extras, while the result and detail screens below
		// each get one string.
		mIntent = new Intent(context, SkinActivity.class);
		context.startActivity(mIntent);
	}
	
	/**
	 * The path is passed unchanged under extra_path.
	 */
	public static void openSkinResult(Context context,String path) {
		mIntent = new Intent(context, SkinResultActivity.class);
		mIntent.putExtra("extra_path", path);
		context.startActivity(mIntent);
	}
	

	/**
	 * The skin id is passed as a String under skin_id.
	 */
	public static void openSkinDetail(Context context,String skinId) {
		mIntent = new Intent(context, SkinDetailActivity.class);
		mIntent.putExtra("skin_id", skinId);
		context.startActivity(mIntent);
	}

	public static void openSkinGuide(Context context) {
		mIntent = new Intent(context, SkinGuideActivity.class);
		context.startActivity(mIntent);
	}
	/**
	 * The peer's id goes under toUid. The key is camelCase, unlike most keys in this class.
	 */
	public static void openChat(Context context,String toUid) {
		Intent intent = new Intent(context, UserChatActivity.class);
		intent.putExtra("toUid", toUid);
		context.startActivity(intent);
	}
	/**
	 * Uses a local Intent with no flags, so calling it from a non-Activity Context needs care, as
	 * noted at toPlayVideo.
	 */
	public static void openHelpVideo(Context context) {
		Intent intent = new Intent(context, VideoHelperActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Web page with its title (WebViewActivity needs both extras).
	 */
	public static void openUrl(Context context, String title, String url) {
		// The title and url go under the key constants that WebViewActivity defines, so renaming
		// those constants updates both sides.
		mIntent = new Intent(context, WebViewActivity.class);
		mIntent.putExtra(WebViewActivity.EXTRA_TITLE, title);
		mIntent.putExtra(WebViewActivity.EXTRA_URL, url);
		context.startActivity(mIntent);
	}

	/**
	 * The outside link of a push message (type 1); the app's name is the page title. NEW_TASK
	 * because a push receiver is no Activity.
	 */
	public static void toWebPage(Context context, int type, String url) {
		mIntent = new Intent(context, WebViewActivity.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The title is read from the app_name string resource of context at call time, so it
		// follows the current locale.
		mIntent.putExtra(WebViewActivity.EXTRA_TITLE, context.getString(R.string.app_name));
		mIntent.putExtra(WebViewActivity.EXTRA_URL, url);
		context.startActivity(mIntent);
	}

	/**
	 * The private-message page of the message screen, from a push message.
	 */
	public static void toInbox(Context context) {
		// The same target as openMessageActivity, but with NEW_TASK for non-Activity callers.
		mIntent = new Intent(context, MessageActivity.class);
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Sets toInBox to true. openMessageActivity sends no such extra, so this extra is what
		// tells the two launches apart on the receiving side.
		mIntent.putExtra("toInBox", true);
		context.startActivity(mIntent);
	}

	/**
	 * The topic a push message names.
	 */
	public static void toQuestion(Context context, String topicId) {
		// Passes the call on unchanged, so the NEW_TASK flag and the BOUND_KEY_TOPIC_ID key both
		// come from openTopicDetailFromPush.
		openTopicDetailFromPush(context, topicId);
	}

	/**
	 * Passes on to openHelpVideo, which adds no NEW_TASK flag. The context must therefore be one
	 * that can start an activity without it, unlike the other push entry points here.
	 */
	public static void toPlayVideo(Context context) {
		openHelpVideo(context);
	}
}
