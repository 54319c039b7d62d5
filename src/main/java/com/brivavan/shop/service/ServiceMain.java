/*
 * Runs a background service that keeps one TCP connection to the chat server and turns its replies
 * into notifications, vibration or broadcasts. A supervisor thread from start_socketThread calls
 * socketThread_Do every second. When no reply has arrived for 30 s, it opens a new socket and
 * starts a ReceiveReader and a SendWriter. These two threads take turns through sendMsgTag: the
 * writer sends one JSON request and sets it to 1, and the reader handles one reply, updates
 * transferStage, fileName and notifyType for the next request, and sets it back to 0. Messages for
 * the user go to mHandler, which picks a notification or a broadcast, and the "start_socket" and
 * "close_socket" broadcasts start and stop the whole loop.
 */
package com.brivavan.shop.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.Volley;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.mJsonRequest;
import com.brivavan.shop.device.WatchChatActivity;
import com.brivavan.shop.home.AlarmSumActivity;
import com.brivavan.shop.home.NewsListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ServiceMain extends Service {
    /**
     * Notification ID for posts; notification_sound_default raises it after each post so those
     * notifications stack, while notification_zhendong reuses the current value.
     */
    private int messageNotificationID = 1000;
    /**
     * Request code for the PendingIntents, raised together with messageNotificationID in
     * notification_sound_default.
     */
    private int pendt_rc = 100;
    private static final int have_new_msg_view_notify = 1;
    private String userCodeSend = "";
    /**
     * One player shared by play, stop and onDestroy, which releases it; play resets it first, so a
     * new clip cuts off the one before.
     */
    private MediaPlayer player = new MediaPlayer();
    private volatile int sendMsgTag = -1; // 0: ready to send, 1: sent and waiting for reply
    /**
     * Time in ms of the last handled reply or connect attempt; socketThread_Do reconnects once it
     * is more than 30 s old, and the initial 0 makes the first pass connect.
     */
    private volatile long receiveTime = 0;
    private String transferStage = "new_chat"; // new_chat、reply_first
    private String fileName = "";
    private String notifyType = "";

    /**
     * Replaced by the supervisor on each reconnect and read by the reader and writer on every use,
     * hence static and volatile.
     */
    private static volatile Socket socket = null;
    private static volatile Thread receiveTh = null;
    private static volatile Thread sendTh = null;
    /**
     * Loop flags of the current reader and writer; stop_SendReceiveThread clears both, and
     * socketThread_Do sets them again before starting new threads.
     */
    private volatile Boolean receive_run_bool = true;
    private volatile Boolean send_run_bool = true;

    /**
     * Keeps the supervisor loop in start_socketThread running; stop_socketThread clears it.
     */
    private volatile Boolean mWorking_socketThread=false;
    private Thread mThread_socketThread = null;

    private RequestQueue mainQueue;


    /**
     * Blocks in prepare, then starts playback and returns; the descriptor is closed in finally
     * whether or not playback began, and an IOException is only printed.
     */
    public void play(AssetFileDescriptor fileDescriptor) {
        try {
            player.reset();
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        if (player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * Replaces the file's content with the string in the platform default charset; any exception
     * is printed and swallowed, so callers get none from it.
     */
    public void writeFileSdcardFile(String fileName, String write_str) throws IOException {
        try (FileOutputStream fout = new FileOutputStream(fileName)) {
            byte[] bytes = write_str.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file with one read sized by available(); returns "" when the file is missing
     * or any step fails.
     */
    public String readFileSdcardFile(String fileName) throws IOException {
        String res = "";
        try {
            FileInputStream fin = new FileInputStream(fileName);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Makes load_path/path hold exactly send_content, creating the directory if needed. Only when
     * the directory has more than one entry is every entry not named path deleted first, so a
     * single other file is kept.
     */
    void out_write(String load_path, String path, String send_content) {
        File FilePath = new File(load_path);

        File[] files = FilePath.listFiles();
        if (files != null) {
            if (files.length > 1) {
                for (File f : files) {
                    if (!f.getName().equals(path))
                        f.delete();
                }
            }
        }

        FilePath = new File(load_path);
        Log.e("path", load_path);
        if (!FilePath.exists()) {
            FilePath.mkdirs();
        }
        File c = new File(load_path + File.separator + path);
        if (!c.exists()) {
            try {
                writeFileSdcardFile(load_path + File.separator + path, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            writeFileSdcardFile(load_path + File.separator + path, send_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the number before the first "-" of a "tag-count" file, e.g. "0-3" gives 0; an
     * unreadable file gives "", whose parse fails, so the default 1 comes back.
     */
    int read_tag(String load_path) {
        String ret = "1";
        int ret_int = 1;
        try {
            ret = readFileSdcardFile(load_path);
            String[] ret_arr = ret.split("-");
            ret = ret_arr[0];
            ret_int = Integer.parseInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret_int;
    }
    /**
     * Returns the number after the first "-", e.g. "0-3" gives 3; with no "-" or an unreadable
     * file the default 0 is returned.
     */
    int read_count(String load_path) {
        String ret = "0";
        int ret_int = 0;
        try {
            ret = readFileSdcardFile(load_path);
            String[] ret_arr = ret.split("-");
            ret = ret_arr[1];
            ret_int = Integer.parseInt(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret_int;
    }
    /**
     * Replays a clip every 3 s on a new thread while the per-user file load_path/userCodeClient
     * holds tag 0. The file starts as "0-0", and writing any non-zero tag to it ends the loop
     * early.
     */
    void startVoiceForOrder(String userCodeClient,String woiceType){
        final String load_path = this.getFilesDir().getAbsolutePath() + "/nvdaijia";
        final String path = userCodeClient;
        String send_content="0-0";
        out_write(load_path,path,send_content);
        final String tmp = woiceType;
        Thread temp = new Thread(new Runnable() {
            public void run() {
                while(read_tag(load_path + File.separator + path) == 0){ // 关闭判断
                    try {
                        if(tmp.equals("waitReceiptOrder")) {
                            play(getAssets().openFd("audio/service.mp3"));
                        }
                        if(tmp.equals("hadOrder")) {
                            play(getAssets().openFd("audio/business.mp3"));
                        }
                        // Counts plays in the file: on the sixth pass the count goes from 5 to 6,
                        // which is above 5, so "1-0" is written and the loop stops at its next
                        // check, giving six plays about 3 s apart. Only "waitReceiptOrder" and
                        // "hadOrder" pick a clip; any other type plays nothing but still counts.
                        int countLast = read_count(load_path + File.separator + path);
                        out_write(load_path,path,"0-"+(countLast+1));
                        if(read_count(load_path + File.separator + path) > 5){
                            out_write(load_path,path,"1-0");
                        }
                        Thread.sleep(3000);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        temp.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter localintentfilter = new IntentFilter();

        localintentfilter.addAction("start_socket");
        localintentfilter.addAction("close_socket");

        // The receiver is registered first, so a "start_socket" broadcast works even when no user
        // code is stored yet.
        registerReceiver(mBroadcastReceiver, localintentfilter);

        // The application context is kept in mContext for building notifications and
        // PendingIntents.
        mainQueue = Volley.newRequestQueue(mContext = getApplicationContext());
        // The supervisor starts only when a stored UserCode is non-empty; otherwise it waits for a
        // "start_socket" broadcast or a deleteNotify reply.
        userCodeSend = MyCommon.get_db_col_value(mContext,MyCommon.db_tag, new String[]{"UserCode"},"UserCode");
        if(!userCodeSend.equals(""))
            start_socketThread();
    }

    protected Context mContext;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops a late broadcast from restarting the loop during teardown; the
        // threads and socket are stopped before the player is released.
        unregisterReceiver(mBroadcastReceiver);
        mainQueue = null;
        stop_socketThread();
        player.release();
    }

    /**
     * Sends a timestamp, its signature and the stored user code to "Service/DeleteNotify"; a reply
     * with error 0 reaches receive_data_json with which 1, which starts the socket loop.
     */
    protected void deleteNotify() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timeStr);
        JSONObject ParamsObj = new JSONObject();
        try {
            ParamsObj.put("timeStr", timeStr);
            ParamsObj.put("sign", sign);
            ParamsObj.put("userCode", userCodeSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String httpurl = MyCommon.getHttpUrl("Service/DeleteNotify");
        com_post_data_json_hidden(httpurl, ParamsObj, 1);
    }
    // Posts the JSON parameters; on success the response's "data" goes to receive_data_json
    protected void com_post_data_json_hidden(final String httpurl, JSONObject parameter, final int which) {
        Log.e(httpurl, parameter.toString());

        // A nonzero "error" only logs "message"; a missing key or an exception thrown while
        // handling the data is caught and logged, so nothing reaches the caller.
        JsonRequest<JSONObject> request = new mJsonRequest(Request.Method.POST,httpurl, parameter, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                Log.e(httpurl, "response -> " + arg0);
                try {
                    int errorCode = arg0.getInt("error");
                    if (errorCode==0) {
                        receive_data_json(arg0.get("data"), which);
                    } else {
                        String msg = arg0.getString("message").toString();
                        Log.e(httpurl, msg);
                    }
                } catch (Exception e) {
                    Log.e(httpurl, e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Log.e(httpurl, arg0.getMessage(), arg0);
            }
        });
        // Allows 500000 ms per attempt with the library's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Needs a live service, because onDestroy sets mainQueue to null.
        mainQueue.add(request);
    }
    /**
     * which names the request: for 1 the socket loop starts only if data casts to JSONObject,
     * since a failed cast skips the call; for 2 only the cast is checked.
     */
    protected void receive_data_json(Object data, int which) {

        if (which == 1) {
            try {
                JSONObject result = (JSONObject) data;
                start_socketThread();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (which == 2) {
            try {
                JSONObject result = (JSONObject) data;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     *socket thread
     */
    // 启动线程
    public void start_socketThread() {
        // The flag is set before the alive check, so a call made after stop_socketThread but
        // before the old supervisor has exited keeps that thread running instead of starting a
        // second one.
        mWorking_socketThread = true;
        // A new supervisor is created only when none exists or the last one has ended, so repeated
        // start calls don't pile up supervisors.
        if (mThread_socketThread == null || mThread_socketThread.isAlive() == false) {
            mThread_socketThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each pass checks the reply timeout, then waits 1 s; an exception in a pass
                    // is printed and the loop goes on.
                    while (mWorking_socketThread == true) {
                        try {
                            socketThread_Do();
                            SystemClock.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mThread_socketThread.start();
        }
    }
    //线程工作内容
    public void socketThread_Do() {
        Log.e("Main Sockethread Do", "------------");
        // Example: last reply at t=5000 ms and now t=35500 ms gives 30500, which exceeds 30000, so
        // the old threads are dropped and a new connection starts.
        long duration = System.currentTimeMillis() - receiveTime;
        if (duration > 30000) {
            try {
                // A thread interrupted while sleeping lands in its catch and exits, leaving the run
                // flags of the new threads alone.
                if (sendTh != null) {
                    sendTh.interrupt();
                    sendTh = null;
                }
                if (receiveTh != null) {
                    receiveTh.interrupt();
                    receiveTh = null;
                }
            } catch (Exception e) {
                Log.e("socketThread_Do except", e.getMessage());
            }
            // Both references are cleared just above, so a timed-out pass normally reaches this
            // branch.
            if (sendTh == null || receiveTh == null) {
                Log.e("socketThread_Do init", "will connect");
                try {
                    // State is reset so the new writer sends a fresh "new_chat" request at once.
                    // receiveTime is refreshed before connecting, so a failed connect is retried
                    // only after another 30 s, not every second.
                    receive_run_bool = true;
                    send_run_bool = true;
                    sendMsgTag = 0;
                    receiveTime = System.currentTimeMillis();
                    transferStage = "new_chat";
                    fileName = "";
                    // Closing the old socket before replacing the static field also unblocks an
                    // old reader stuck in read.
                    closeSocket();
                    socket = new Socket(MyCommon.getServerHost, MyCommon.getServerPort);
                    receiveTh = new ReceiveReader();
                    sendTh = new SendWriter();
                    // The reader starts first but reads nothing until the writer has sent and set
                    // sendMsgTag to 1.
                    receiveTh.start();
                    sendTh.start();
                    Log.e("connect_server", "success");
                } catch (Exception e) {
                    Log.e("connect_server except", e.getMessage());
                }
            }
        }
    }
    //停止线程
    public void stop_socketThread() {
        // Clears flags and closes the socket. The supervisor exits after its current pass, and the
        // send and receive threads exit at their next loop check or when a blocked read fails.
        if (mWorking_socketThread) {
            mWorking_socketThread = false;
        }
        stop_SendReceiveThread();
        closeSocket();
    }
    /**
     * Only clears the flags; a thread blocked in read also needs the socket closed to leave.
     */
    public void stop_SendReceiveThread() {
        send_run_bool = false;
        receive_run_bool = false;
    }
    private void closeSocket() {
        // Takes the static field once, so a concurrent reconnect can't swap it between the null
        // check and close.
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        // START_STICKY asks the system to recreate the service after it is killed; the intent and
        // flags are ignored.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // Binding isn't supported; the service is only started.
        return null;
    }

    class SendWriter extends Thread {
        public SendWriter() {
        }

        @Override
        public void run() {
            Looper.prepare();
            while (send_run_bool == true) {
                try {
                    // Sends only on its turn, when sendMsgTag is 0. The JSON is built by
                    // concatenation, so values go out unescaped, and no newline or length prefix
                    // is added.
                    if (sendMsgTag == 0) {
                        // The user code is read from storage on each send rather than taken from
                        // userCodeSend.
                        String myuserCode = MyCommon.get_db_col_value(getApplicationContext(),MyCommon.db_tag,new String[]{"UserCode"},"UserCode");
                        String myJson = "{"+
                                "\"userCode\":"+"\""+myuserCode+"\""+","+
                                "\"transferStage\":"+"\""+transferStage+"\""+","+
                                "\"fileName\":"+"\""+fileName+"\""+","+
                                "\"notifyType\":"+"\""+notifyType+"\""+
                        "}";
                        Log.e("Send msg", myJson);
                        OutputStream os = socket.getOutputStream();
                        os.write(myJson.getBytes());
                        os.flush();
                        // Hands the turn to the reader; nothing more is sent until a reply sets
                        // the tag back to 0.
                        sendMsgTag = 1;
                    }
                    // Polls every 300 ms; an interrupt from socketThread_Do during this sleep
                    // lands in the catch below.
                    Thread.sleep(300);
                } catch (Exception e) {
                    // A failure in the current writer clears both run flags, so both threads end;
                    // a replaced writer just exits. The next connection comes from socketThread_Do
                    // once 30 s pass without a reply.
                    Log.e("SendWriter except", e.getMessage()+"--");
                    if (sendTh != this) {
                        break;
                    }
                    stop_SendReceiveThread();
                }
            }
        }
    }

    class ReceiveReader extends Thread {
        public ReceiveReader() {
        }

        @Override
        public void run() {
            Looper.prepare();
            while (receive_run_bool == true) {
                try {
                    // Reads only after a request has gone out; one read of up to 4096 bytes is
                    // taken as one whole JSON reply.
                    if (sendMsgTag == 1) {
                        InputStream is = socket.getInputStream();
                        int receiveSize = 0;
                        byte[] buf = new byte[4096];
                        // At end of stream read returns -1, Arrays.copyOf then throws, and the
                        // catch ends both threads.
                        receiveSize = is.read(buf);
                        String msg = new String(Arrays.copyOf(buf, receiveSize));
                        msg = msg.trim();
                        Log.e("Service receive msg", msg);
                        // A reply missing any key read below makes toString throw, which the catch
                        // treats like a connection error.
                        Map<String, Object> receiveMap = MyCommon.getMapForJson(msg);

                        // "ok" replies act on transferStageServer: "first_msg" carries a message
                        // for the user and switches the next request to "reply_first" with the
                        // server's fileName and notifyType echoed back; "second_msg" resets to
                        // "new_chat", as does a "bad" tag.
                        String tag = receiveMap.get("tag").toString();
                        if (tag.equals("ok")) {
                            String notifyTypeServer = receiveMap.get("notifyType").toString();
                            String transferStageServer = receiveMap.get("transferStageServer").toString();

                            if(transferStageServer.equals("first_msg")) {
                                String userCodeSend = receiveMap.get("userCodeSend").toString();
                                String userCodeReceive = receiveMap.get("userCodeReceive").toString();
                                String message = receiveMap.get("message").toString();
                                String messageType = receiveMap.get("messageType").toString();
                                String createTime = receiveMap.get("createTime").toString();
                                String fileNameServer = receiveMap.get("fileName").toString();
                                String messageCode = receiveMap.get("messageCode").toString();

                                Map<String, Object> mymap = new HashMap<String, Object>();
                                mymap.put("userCodeSend", userCodeSend);
                                mymap.put("userCodeReceive", userCodeReceive);
                                mymap.put("message", message);
                                mymap.put("messageCode", messageCode);
                                mymap.put("messageType", messageType);
                                mymap.put("createTime", createTime);
                                mymap.put("notifyType", notifyTypeServer);

                                if(notifyTypeServer.equals("chatMessage")) {}
                                Message msg_to_handle = new Message();
                                msg_to_handle.what = have_new_msg_view_notify;
                                msg_to_handle.obj = mymap;
                                // mHandler was created on the main thread, so the notifications
                                // and broadcasts it builds don't run on this socket thread.
                                mHandler.sendMessage(msg_to_handle);

                                transferStage = "reply_first";
                                fileName = fileNameServer;
                                notifyType = notifyTypeServer;
                            }
                            if(transferStageServer.equals("second_msg")) {
                                transferStage = "new_chat";
                                fileName = "";
                                notifyType = "";
                            }
                        }
                        if (tag.equals("bad")) {
                            transferStage = "new_chat";
                            fileName = "";
                            notifyType = "";
                        }
                        // Gives the turn back to the writer and refreshes receiveTime, which holds
                        // off a reconnect; any parsed reply counts, even one with an unknown tag.
                        sendMsgTag = 0;
                        receiveTime = System.currentTimeMillis();
                    }
                    Thread.sleep(300);
                } catch (Exception e) {
                    Log.e("ReceiveReader except", e.getMessage()+"--");
                    // A replaced reader leaves quietly; the current one clears both run flags so
                    // its writer stops too.
                    if (receiveTh != this) {
                        break;
                    }
                    stop_SendReceiveThread();
                }
            }
        }
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Chooses an action from notifyType and messageType; any combination not listed below
            // is dropped.
            if (msg.what == have_new_msg_view_notify) {
                Map<String, Object> handleMap = (Map<String, Object>) msg.obj;
                String notifyType = handleMap.get("notifyType").toString();

                if(notifyType.equals("chatMessage")) {
                    String message = handleMap.get("message").toString();
                    String messageCode = handleMap.get("messageCode").toString();
                    String createTime = handleMap.get("createTime").toString();
                    String userCodeSend = handleMap.get("userCodeSend").toString();

                    // A text, amr or emoji message from the stored ChatCurrentUserCode vibrates
                    // and notifies only when the stored ChatPageIsTop is not "1". From any other
                    // sender only "video" is handled, as a "startVideo" broadcast that carries the
                    // message text as callerId.
                    String sys_cn = MyCommon.get_db_col_value(getApplicationContext(), MyCommon.db_tag, new String[]{"ChatCurrentUserCode"}, "ChatCurrentUserCode");
                    if (sys_cn.equals(userCodeSend)) {
                        String is_chat_top = MyCommon.get_db_col_value(getApplicationContext(), MyCommon.db_tag, new String[]{"ChatPageIsTop"}, "ChatPageIsTop");
                        if (!is_chat_top.equals("1")) {
                            String messageType = handleMap.get("messageType").toString();
                            if (messageType.equals("text") || messageType.equals("amr")||messageType.equals("emoji")) {
                                Intent ii = new Intent(getApplicationContext(), NewsListActivity.class);
                                ii.putExtra("userCodeSend", userCodeSend);
                                ii.putExtra("chat_will_popall_other_tag", "true");
                                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                notification_zhendong(ii);
                            }
                        }
                    } else {
                        String messageType = handleMap.get("messageType").toString();
                        if (messageType.equals("video")){  //当接收到视频信息时
                            Intent intent = new Intent("startVideo");
                            intent.putExtra("userCodeSend",userCodeSend); //主叫方 的 id
                            intent.putExtra("userCodeReceive",handleMap.get("userCodeReceive").toString()); // 被叫方 的 id
                            intent.putExtra("callerId",message);
                            intent.putExtra("messageCode",messageCode);
                            sendBroadcast(intent);
                        }
                    }

                }
                if(notifyType.equals("watchMessage")) {
                    String messageType = handleMap.get("messageType").toString();
                    // Watch alarms (sos, remove, low_electricity, fence) open AlarmSumActivity,
                    // and a watch voice message (amr) opens WatchChatActivity.
                    if(messageType.equals("sos")||messageType.equals("remove")||messageType.equals("low_electricity")||messageType.equals("fence")){
                        Intent ii = new Intent(getApplicationContext(), AlarmSumActivity.class);
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notification_zhendong(ii);
                    }
                    if(messageType.equals("amr")) {
                        Intent ii = new Intent(getApplicationContext(), WatchChatActivity.class);
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notification_zhendong(ii);
                    }
                }
                if(notifyType.equals("notify")) {
                    String messageType = handleMap.get("messageType").toString();
                    // Of general notices, only balance_add is turned into a notification.
                    if ( messageType.equals("balance_add")){
                        Intent ii = new Intent(getApplicationContext(), AlarmSumActivity.class);
                        ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        notification_zhendong(ii);
                    }
                }
            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets other components start or stop the socket loop by broadcast.
            String action = intent.getAction();
            if (action.equals("start_socket")) {
                start_socketThread();
            }
            if (action.equals("close_socket")) {
                stop_socketThread();
            }
        }
    };
    public void view_notification(String userCodeClient,String content_line1,String content_line2){
        try {
            // Both branches build the same intent and post it the same way, so the foreground
            // check doesn't change the result.
            if(MyCommon.isRunningForeground(getApplicationContext())) {
                Intent ii = new Intent(getApplicationContext(), NewsListActivity.class);
                ii.putExtra("userCodeClient", userCodeClient);
                ii.putExtra("chat_will_popall_other_tag", "true");
                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notification_sound_default(ii);
            }else{
                Intent ii = new Intent(getApplicationContext(), NewsListActivity.class);
                ii.putExtra("userCodeClient", userCodeClient);
                ii.putExtra("chat_will_popall_other_tag", "true");
                ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notification_sound_default(ii);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void notification_sound_default(Intent myIntent){
        // From Android O on, the notification is built with NotificationCompat on channel "sos";
        // before O, Notification.Builder adds the default sound. Either way a tap opens myIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String ticker = "ServiceMain";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pi = PendingIntent.getActivity(mContext, pendt_rc, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "sos");
            builder.setSmallIcon(R.mipmap.noti)
                    .setContentTitle(ticker + "您有一条新的消息")
                    .setContentText(ticker + "您有一条新的消息")
                    .setContentIntent(pi)
                    .setAutoCancel(true);

            notificationManager.notify(messageNotificationID, builder.build());
        }
        else
        {
            String ticker = "ServiceMain";
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), pendt_rc, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(getApplicationContext())
                    // 设置点击通知是否消失 true=自动消失，false=不消失（需要手动滑掉或删除）
                    .setAutoCancel(true)
                    //顶部状态栏显示的文字
                    .setTicker( ticker + "您有一条新的消息")
                    // 下拉通知播开显示的内容（标题）
                    .setContentTitle( ticker + "您有一条新的消息")
                    // 声音
                    .setDefaults(Notification.DEFAULT_SOUND)
                    // 点击通知时打开的界面
                    .setContentIntent(pi)
                    // 设置小的icon
                    .setSmallIcon(R.mipmap.noti)
                    // 发送通知的时间
                    .setWhen(System.currentTimeMillis())
                    .build();
            notificationManager.notify(messageNotificationID, notification);
        }
        // Raising both counters gives the next post its own ID and request code, so
        // FLAG_CANCEL_CURRENT doesn't cancel the previous notification's intent; e.g. the first
        // post uses ID 1000 and code 100, the next 1001 and 101.
        pendt_rc++;
        messageNotificationID++;
    }
    /**
     * Vibrates once and then posts on channel "sos". The counters aren't raised here, so this post
     * replaces the notification holding the current ID, and FLAG_CANCEL_CURRENT replaces an
     * earlier PendingIntent with the same request code and target.
     */
    public void notification_zhendong(Intent myIntent){

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = new long[]{200, 400, 600, 800}; // 交替的等待/振动时长（毫秒）
        vibrator.vibrate(pattern, -1);// -1 表示不重复
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        PendingIntent pi = PendingIntent.getActivity(mContext, pendt_rc, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "sos");
        builder.setSmallIcon(R.mipmap.noti)
                .setContentTitle("新的消息")
                .setContentText("消息通知")
                .setContentIntent(pi)
                .setAutoCancel(true);
        notificationManager.notify(messageNotificationID, builder.build());
    }

}
