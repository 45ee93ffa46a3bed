/*
 * Handles events from the XG push SDK, and only two of them do anything. A text message is passed
 * on as an app-internal broadcast. A click on a notification has its custom JSON content parsed
 * and is routed either to the inbox, to an outside web link or to a question page. Every other
 * callback is left empty.
 */
package com.dorvano.cefubao.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorvano.cefubao.activity.BaseActivity;
import com.dorvano.cefubao.util.Router;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyXGPushReceiver extends XGPushBaseReceiver {

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult message) {
	}

	@Override
	public void onUnregisterResult(Context context, int error) {
	}

	@Override
	public void onSetTagResult(Context context, int error, String tagName) {
	}

	@Override
	public void onDeleteTagResult(Context context, int error, String tagName) {
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage text) {
		// The broadcast is limited to this app's package and to BaseActivity.BROADCAST_PERMISSION,
		// so only receivers inside the app that hold that permission get the message content.
		Intent intent = new Intent("broadcast_action");
		intent.putExtra("content", text.getContent());
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent, BaseActivity.BROADCAST_PERMISSION);
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult showedMessage) {
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
		if (context == null || message == null)
			return;
		// 0: 通知被点击
		if (message.getActionType() == 0L) {
			String customContent=message.getCustomContent();//获取自定义内容
			if (customContent != null && customContent.length() != 0) {
				try {
					JSONObject obj = new JSONObject(customContent);
					// getString throws when "type" is missing, so content without a type opens
					// nothing and ends in the catch below.
					if("inbox".equals(obj.getString("type"))){
						Router.toInbox(context);//消息
					}else{
						// topic_id is read before the outside link is checked. If it is absent,
						// getString throws and no page opens, even when outsidelink is set.
						String questionId = obj.getString("topic_id");//点击推送消息-内部链接------去问题页面
						if (obj.has("outsidelink") && !TextUtils.isEmpty(obj.getString("outsidelink"))) {
							//有外部链接，打开外部链接
							Router.toWebPage(context, 1, obj.getString("outsidelink"));
						}else {
							//没有外部链接，跳到问题页面
							Router.toQuestion(context, questionId);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		// 2: 通知被清除
		} else if (message.getActionType() == 2L) {
		}
	}
}
