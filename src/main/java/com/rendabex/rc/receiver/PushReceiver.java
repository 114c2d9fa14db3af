/*
 * Handles broadcasts from the push SDK, branching on the "action" extra. A client id is saved to
 * preferences. A data message is Base64-decoded and parsed as PushPB.Push; for a new-notice push
 * the badge count and notice text are taken from it. Every payload is then rebroadcast inside the
 * app and, if the "receive" preference allows, shown as a notification. notify chooses sound and
 * vibration using the mute window computed by inMuteTime and minutes.
 */
package com.rendabex.rc.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.rendabex.R;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.igexin.sdk.PushConsts;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Calendar;

/**
 * 个推消息接收器：保存clientId；收到透传消息后转发给界面，并在通知栏提示（通知id为0，MainActivity会清除）
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		switch (intent.getIntExtra("action", 0)) {
		case PushConsts.GET_CLIENTID:
			SharedPreferencesUtils.putString(context, "clientId", intent.getStringExtra("clientid"));
			break;
		case PushConsts.GET_MSG_DATA:
			byte[] payload = intent.getByteArrayExtra("payload");
			// A message without a payload is dropped before any preference is written.
			if (payload == null) {
				return;
			}
			// Default text. It is replaced only when the payload parses as a new notice with
			// non-empty content. A parse failure keeps this text and still continues to the
			// rebroadcast and the notification.
			String text = context.getString(R.string.new_message);
			try {
				PushPB.Push push = PushPB.Push.parseFrom(Base64.decode(payload, Base64.DEFAULT));
				if (push.getType().getNumber() == PushPB.Push.Type.NEW_NOTICE_VALUE) {
					String content = push.getNewNotice().getNotice().getContent();
					if (!TextUtils.isEmpty(content)) {
						text = content;
					}
					// newNoticeCount and hasNewNotice are written only for new-notice pushes,
					// while hasNewPush below is set for every payload.
					SharedPreferencesUtils.putInt(context, "newNoticeCount", push.getNewNotice().getBadges().getNotice());
					SharedPreferencesUtils.putBoolean(context, "hasNewNotice", true);
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
			SharedPreferencesUtils.putBoolean(context, "hasNewPush", true);
			// The payload is forwarded still Base64-encoded. setPackage limits delivery to this
			// app, and the permission limits it to receivers holding that permission.
			Intent handleNotice = new Intent("com.rendabex.rc.action.handlenoticereceiver");
			handleNotice.putExtra("payload", payload);
			handleNotice.setPackage(context.getPackageName());
			context.sendBroadcast(handleNotice, "com.rendabex.rc.permission.HANDLE_NOTICE");
			if (SharedPreferencesUtils.getBoolean(context, "receive", true)) {
				notify(context, text);
			}
			break;
		}
	}

	/**
	 * 通知栏提示，免打扰时段内不响铃不震动
	 */
	private void notify(Context context, String text) {
		// Mute applies only when muteMode is on (default true) and the current time falls inside
		// the window. While muted, both ring and vibration are off, whatever their own settings
		// say.
		boolean mute = SharedPreferencesUtils.getBoolean(context, "muteMode", true) && inMuteTime(
				SharedPreferencesUtils.getString(context, "muteBegin", ""), SharedPreferencesUtils.getString(context, "muteEnd", ""));
		boolean ring = !mute && SharedPreferencesUtils.getBoolean(context, "ring", true);
		boolean vibration = !mute && SharedPreferencesUtils.getBoolean(context, "vibration", true);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		if (ring) {
			builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alert14));
		}
		if (vibration) {
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
		}
		// Tapping the notification opens SplashActivity, which routes by login state. Request code
		// 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification.
		PendingIntent pi = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.push).setContentTitle(context.getString(R.string.app_name))
				.setContentText(text).setContentIntent(pi).setAutoCancel(true);
		nm.notify(0, builder.build());
	}

	/**
	 * 当前时间是否在免打扰时段（"HH:mm"，可跨零点）；未设置时与NotifyConfigActivity一样按20:00到08:00
	 */
	private static boolean inMuteTime(String begin, String end) {
		int beginMinute = minutes(begin.isEmpty() ? "20:00" : begin);
		int endMinute = minutes(end.isEmpty() ? "08:00" : end);
		Calendar c = Calendar.getInstance();
		int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
		// Example: begin 20:00 (1200) and end 08:00 (480) span midnight, so 23:30 (1410) matches
		// through now >= 1200 and 07:59 (479) through now < 480. When begin equals end, the window
		// is empty.
		return beginMinute <= endMinute ? now >= beginMinute && now < endMinute : now >= beginMinute || now < endMinute;
	}

	private static int minutes(String time) {
		String[] hm = time.split(":");
		// Accepts "H:mm" or "HH:mm", and trims spaces around each part. A string with no colon, or
		// with parts that are not digits, throws.
		return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
	}
}
