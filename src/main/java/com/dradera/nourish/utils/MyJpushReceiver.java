/*
 * Receives JPush broadcasts and acts according to the intent action. A custom message becomes a
 * local notification that opens MainActivity. When the user opens a notification, its extra JSON
 * is parsed into MyJpushUserInfo. The result is posted on the EventBus if the application holds a
 * user id; otherwise LoginActivity is started instead. Registration and received-notification
 * actions are only logged. createNotification builds the local notification and creates its
 * channel on Android 8 and later, while getInfo reads the status from the same extra JSON.
 */
package com.dradera.nourish.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dradera.nourish.MainActivity;
import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;
import com.dradera.nourish.view.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class MyJpushReceiver extends BroadcastReceiver {

    /**
     * Channel id used both to register the low-importance channel and to bind the builder to it on
     * Android 8 and later, so both uses must name the same id.
     */
    private static final String CHANNEL_ID_SERVICE_RUNNING = "CHANNEL_ID_SERVICE_RUNNING";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every extra key and value is logged before any branch runs, so the raw payload is
        // recorded whatever the action is.
        Bundle bundle = intent.getExtras();
        for (String key : bundle.keySet()) {
            LogUtil.iYx("MyJpushReceiver     Key=" + key + ", content=" + bundle.get(key));
        }

        // A key that is absent from the bundle yields null here; only strMessage and strExtra are
        // read by the later branches.
        String strTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String strAlert = bundle.getString("cn.jpush.android.ALERT");
        String strExtra = bundle.getString("cn.jpush.android.EXTRA");
        String strMessage = bundle.getString("cn.jpush.android.MESSAGE");
        LogUtil.iYx("MyJpushReceiver    --strTitle:" + strTitle +
                "----strExtra:" + strExtra +
                "----strAlert:" + strAlert +
                "----strMessage:" + strMessage);
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    JPush 用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    接受到推送下来的自定义消息");
            // A custom message shows nothing by itself, so it is turned into a local notification;
            // the id is fixed at 1, so each new message replaces the previous one instead of
            // stacking.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1, createNotification(context, strMessage));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.iYx("MyJpushReceiver    用户点击打开了通知");
            getInfo(context, strExtra);
            // Malformed JSON is caught here, and a null or empty strExtra gives a null info.
            MyJpushUserInfo info = null;
            try {
                info = new Gson().fromJson(strExtra, MyJpushUserInfo.class);
            } catch (Exception e) {
                LogUtil.iYx("信息解析失败");
            }

            // A non-empty uid counts as logged in, and the parsed info then goes to EventBus
            // subscribers, or is dropped when parsing gave null; with no uid the login screen
            // opens and the payload is not kept.
            if (!TextUtils.isEmpty(NourishApplication.getInstance().getUid())) {
                if (info != null) {
                    EventBus.getDefault().post(info);
                }
            } else {
                Intent intent1 = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP
                // removes any activities above an existing LoginActivity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent1);
            }

        } else {
            LogUtil.iYx("MyJpushReceiver    Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Maps status "1" or "2" to the same string and anything else to the empty string; a null
     * parse result or a null status throws inside the try and also ends in the empty string.
     */
    private String getInfo(Context mContext, String strExtra) {
        String mType = "";
        Gson gson = new Gson();
        try {
            MyJpushUserInfo myJpushUserInfo = gson.fromJson(strExtra, MyJpushUserInfo.class);
            LogUtil.iYx("MyJpushReceiver    --状态:--" + myJpushUserInfo.getStatus());

            switch (myJpushUserInfo.getStatus()) {
                case "1":
                    mType = "1";
                    break;
                case "2":
                    mType = "2";
                    break;
            }
        } catch (Exception e) {
            LogUtil.iYx("信息解析失败");
        }
        return mType;
    }

    /**
     * Tapping the notification opens MainActivity and auto-cancel removes it; the title is the app
     * name and the text is the pushed message. On API 26 and later the channel is created on every
     * call, which the system treats as an update when the id already exists.
     */
    private Notification createNotification(Context context, String strMessage) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID_SERVICE_RUNNING,
                    "app service",
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(context.getApplicationContext(),
                    CHANNEL_ID_SERVICE_RUNNING);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        Intent intent = new Intent(context
                , MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same target intent means every notification shares one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, intent, 0);
        builder
                .setContentIntent(pendingIntent)
                // 设置自动关闭
                .setAutoCancel(true)
                // 设置通知小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                // 设置通知标题
                .setContentTitle(context
                        .getResources().getString(R.string.app_name))
                // 设置通知内容
                .setContentText(strMessage);
        // 构建通知
        Notification notification = builder.build();
        return notification;
    }

}
