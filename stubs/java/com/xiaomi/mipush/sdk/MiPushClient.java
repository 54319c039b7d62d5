// Stand-in for the Xiaomi push SDK (not served by Maven Central): registration and message delivery
// to the app's PushMessageReceiver (declared in the manifest) by the broadcasts the real SDK uses;
// once registered it fetches the messages the push server queues for its regId.
package com.xiaomi.mipush.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String ACTION_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    static final String EXTRA_MESSAGE = "mipush_message";
    //推送服务器: 本机的后端替身 (Backend 的 push/Fetch), 不是小米的服务器
    static final String PUSH_HOST = "http://127.0.0.1:18080/";
    private static int notify_id = 0;
    private static Context mContext;
    private static String mRegId;
    private static Thread poll_thread;

    //注册推送: 本机的 regId 首次生成后保存, 以 register 命令结果交给应用的接收器
    public static void registerPush(Context context, String appID, String appKey) {
        // appID and appKey are never read; the Xiaomi SDK sends them to its servers to register
        // and hands back the regId those servers assign, whereas this one makes a random UUID
        // locally and keeps it.
        SharedPreferences sp = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = sp.getString("regId", "");
        if (regId.equals("")) {
            regId = UUID.randomUUID().toString();
            sp.edit().putString("regId", regId).apply();
        }
        send(context, ACTION_RECEIVE, new MiPushCommandMessage(COMMAND_REGISTER, Arrays.asList(regId), 0L, ""));
        mContext = context.getApplicationContext();
        mRegId = regId;
        if (poll_thread == null) {
            poll_thread = new Thread(MiPushClient::poll);
            poll_thread.setDaemon(true);
            poll_thread.start();
        }
    }

    //每秒向推送服务器取一次本机 regId 排队的消息, 逐条在主线程投递
    private static void poll() {
        while (true) {
            try {
                Thread.sleep(1000);
                Context context = mContext;
                HttpURLConnection conn = (HttpURLConnection) new URL(PUSH_HOST + "push/Fetch").openConnection();
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                conn.getOutputStream().write(new JSONObject().put("regId", mRegId).toString().getBytes("UTF-8"));
                JSONArray data = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    MiPushMessage message = new MiPushMessage();
                    message.setTitle(o.optString("title"));
                    message.setDescription(o.optString("description"));
                    message.setContent(o.optString("content"));
                    message.setPassThrough(o.optInt("passThrough"));
                    new Handler(Looper.getMainLooper()).post(() -> deliverMessage(context, message));
                }
            } catch (Exception ignored) {
            }
        }
    }

    //投递一条消息: 透传消息直接交给接收器; 通知消息先报到达并发出通知, 点击通知时再交给接收器
    public static void deliverMessage(Context context, MiPushMessage message) {
        if (message.getPassThrough() == 1) {
            send(context, ACTION_RECEIVE, message);
            return;
        }
        send(context, ACTION_ARRIVED, message);
        notify_id++;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notify_id,
                intent(context, ACTION_RECEIVE, message), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("mipush", "推送", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "mipush")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(message.getTitle())
                .setContentText(message.getDescription())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).build();
        manager.notify(notify_id, notification);
    }

    private static Intent intent(Context context, String action, Serializable message) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    private static void send(Context context, String action, Serializable message) {
        context.sendBroadcast(intent(context, action, message));
    }
}
