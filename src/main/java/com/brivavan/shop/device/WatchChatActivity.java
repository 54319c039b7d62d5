/*
 * Runs a push-to-talk voice chat screen: holding the button records an AMR clip through
 * RecordUtil, and releasing it or reaching ten seconds stops the recording. Clips of at least one
 * second are uploaded with a timeStr/sign/userCode form, and a successful upload triggers a
 * refetch of the message list. The list comes from one paging endpoint; it is loaded once in
 * onCreate and then every four seconds by a background thread until onDestroy, and each response
 * replaces the adapter's array wholesale. Adapter_One draws each entry as a left or right row
 * depending on its "from" field and plays the clip from the server when tapped. tag_is_recording
 * is shared by the touch listener, the volume poll and myRecording; it is 0 before the first
 * press, 1 while recording and 2 after a stop, which keeps each press to a single stop.
 */
package com.brivavan.shop.device;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;
import com.brivavan.shop.common.RecordUtil;
import com.brivavan.shop.utils.UploadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * uploadAmr registers this activity on the shared UploadUtil instance, so the three listener
 * callbacks below report on uploads started from this screen.
 */
public class WatchChatActivity extends BaseActivity implements
        UploadUtil.OnUploadProcessListener {

    private ImageView iv_volume;
    protected static final int TO_UPLOAD_FILE = 1;
    protected static final int UPLOAD_FILE_DONE = 2;
    public static final int TO_SELECT_PHOTO = 3;
    private static final int UPLOAD_INIT_PROCESS = 4;
    private static final int UPLOAD_IN_PROCESS = 5;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String img = "";
    private String img_client = "";

    private TextView tv_title;
    private LinearLayout ll_record;
    private TextView tv_info;
    private ListView lv_main;
    private Button btn_sound;
    /**
     * Set to 1 on ACTION_DOWN and to 2 by myRecording; mPollTask reschedules itself only while it
     * is 1.
     */
    int tag_is_recording = 0;
    /**
     * Press start in epoch milliseconds; both updateVolume and myRecording measure elapsed time
     * from it.
     */
    long currentTime;

    private List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
    private JSONArray jsonArray = new JSONArray();
    private Adapter_One adapter_one;
    private String arr_str = "";

    RecordUtil mRecordUtil;
    /**
     * Whole seconds elapsed, truncated by integer division, so 2500 ms gives 2.
     */
    int time;
    /**
     * volatile so the polling thread sees the 1 written by onDestroy on the main thread.
     */
    private volatile int tag_run = 0;
    /**
     * No message cases are handled; this handler serves only as the main-thread scheduler for
     * mPollTask.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };
    /**
     * Samples the recorder level and redraws every 100 ms; once a stop sets tag_is_recording to 2
     * it does not post itself again.
     */
    private Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            int volume = mRecordUtil.getVolume();
            updateVolume(volume);
            if (tag_is_recording == 1) {
                mHandler.postDelayed(mPollTask, 100);
            }
        }
    };

    /**
     * Created on the main thread, so upload callbacks forwarded here are handled there; only
     * UPLOAD_FILE_DONE has a case and other messages reach super unhandled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOAD_FILE_DONE:
                    Log.e("result", "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj
                            + "\n耗时：" + UploadUtil.getRequestTime() + "秒");

                    // Only a response code of 1 is parsed; any other code is just logged.
                    if (msg.arg1 == 1) {
                        try {
                            JSONObject object = new JSONObject(msg.obj.toString());
                            // An "error" of "0" in the server reply counts as success and
                            // refreshes the list at once instead of waiting for the next
                            // four-second poll.
                            if (object.getString("error").equals("0")) {
                                loadDataInitNotify();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The same array is both checked and requested in initPermission.
     */
    String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
    };
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;

    AlertDialog mPermissionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_xiaole_chat );

        ImageButton ib_back = (ImageButton)findViewById( R.id.ib_back );
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must exist before the touch listener and the adapter's click listeners can use it.
        mRecordUtil = new RecordUtil(mContext);

        tv_title = (TextView)findViewById(R.id.tv_title);
        ll_record = (LinearLayout)findViewById(R.id.ll_record);
        tv_info = (TextView)findViewById(R.id.tv_info);
        iv_volume = (ImageView)findViewById(R.id.iv_volume);
        lv_main = (ListView)findViewById(R.id.lv_main);
        btn_sound = (Button)findViewById(R.id.btn_sound);
        // Returning true consumes ACTION_DOWN, which is what makes the button receive the later UP
        // or CANCEL that stops the recording.
        btn_sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    // UP and CANCEL both go through myRecording, so a gesture taken over by the
                    // parent still ends the recording.
                    case MotionEvent.ACTION_UP:
                        myRecording(currentTime);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Set before startRecord so that a release still runs the stop path even
                        // if the recorder did not start.
                        tag_is_recording = 1;
                        currentTime = System.currentTimeMillis();
                        mRecordUtil.startRecord();   //Begin Recording
                        if (mRecordUtil.isRecording()){
                            ll_record.setVisibility( View.VISIBLE );
                            // Every poll, the first included, is posted through mHandler, so
                            // updateVolume touches the views on the main thread.
                            mHandler.post(mPollTask);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        myRecording(currentTime);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // The adapter begins with an empty array; receive_data_json later swaps in each server
        // list.
        adapter_one = new Adapter_One( mContext, jsonArray);
        this.lv_main.setAdapter( adapter_one );

        // The first fetch goes through com_post_data_json with tag 1; the background loop then
        // repeats it with tag 2 every four seconds.
        loadDataInit();
        run();

        if (Build.VERSION.SDK_INT >=23){
            initPermission();
        }
    }
    /**
     * The flag is read only before each sleep, so one more refresh can still be sent up to four
     * seconds after onDestroy.
     */
    private void run(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    while (tag_run == 0){
                        Thread.sleep(4000);
                        loadDataInitNotify();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the polling loop started by run().
        tag_run = 1;
    }

    /**
     * Builds the signed request body from a fresh timestamp and the stored elderly user code; a
     * failed put is only logged, and the request is sent anyway.
     */
    private void loadDataInit() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest( timeStr );
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timeStr);
            obj.put("sign", sign);
            obj.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = MyCommon.getDeviceUrl( "DeviceXiaodouAmr/AppPage" );
        com_post_data_json( url, obj, 1 );
    }
    /**
     * Same body and endpoint as loadDataInit, but sent with com_post_data_json_hidden and tag 2;
     * called from the polling thread and after a successful upload.
     */
    private void loadDataInitNotify() {
        String timeStr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest( timeStr );
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStr", timeStr);
            obj.put("sign", sign);
            obj.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = MyCommon.getDeviceUrl( "DeviceXiaodouAmr/AppPage" );
        com_post_data_json_hidden( url, obj, 2 );
    }
    @Override
    protected void receive_data_json(Object obj, int obj_sign) {
        if (obj_sign == 1) {
            try {
                JSONObject  object = (JSONObject) obj;
                JSONObject pageInfo = object.getJSONObject( "pageInfo" );
                JSONArray o = pageInfo.getJSONArray( "list" );
                adapter_one.updateListView( o );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (obj_sign == 2) {
            try {
                JSONObject object = (JSONObject) obj;
                JSONObject pageInfo = object.getJSONObject( "pageInfo" );
                JSONArray o = pageInfo.getJSONArray( "list" );

                adapter_one.updateListView( o );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }




    /**
     * Stops the recording and uploads it, unless it has already been stopped for this press.
     */
    private void myRecording(long currentTime){
        // For example, a release at 800 ms gives theTime 800 and time 0, which takes the too-short
        // branch below.
        long theTime = System.currentTimeMillis() - currentTime;
        time = (int) (theTime / 1000);      //Format Time
        // Both the ten-second limit in updateVolume and the button release call this method; the
        // guard keeps the second call from stopping or uploading again.
        if (tag_is_recording == 2){
            return;
        }
        tag_is_recording = 2;
        ll_record.setVisibility( View.GONE );
        // Clips under one second are stopped and discarded with a message and are never uploaded.
        if (theTime < 1000){
            show_msg("录音时间太短");
            mRecordUtil.stopRecord();
            mHandler.removeCallbacks(mPollTask);
            return;
        }
        mRecordUtil.stopRecord();
        mHandler.removeCallbacks( mPollTask );
        String mName = mRecordUtil.getmName();
        // Builds the file path from RecordUtil's directory and current name, so it must run after
        // stopRecord and before the next startRecord.
        String path = mRecordUtil.getAUDIO_DIR() + "/" + mName + ".amr";
        uploadAmr( path );
    }
    /**
     * Called from mPollTask about every 100 ms; it updates the countdown, enforces the ten-second
     * limit and picks the level image.
     */
    private void updateVolume(int volume) {
        // For example, at 9500 ms time is 9 and the label shows 1 second left; at 10000 ms time is
        // 10, which passes the check below and stops the recording.
        time = (int) ((System.currentTimeMillis() - currentTime) / 1000);
        tv_info.setText( "剩余:" + (10-time) +"秒");

        if (time > 9){
            myRecording( currentTime );
        }
        // Levels 1 to 7 each pick their own image; any other value leaves the previous image in
        // place.
        switch (volume) {
            case 1:
                iv_volume.setImageResource(R.mipmap.luyin_1);
                break;
            case 2:
                iv_volume.setImageResource(R.mipmap.luyin_2);
                break;
            case 3:
                iv_volume.setImageResource(R.mipmap.luyin_3);
                break;
            case 4:
                iv_volume.setImageResource(R.mipmap.luyin_4);
                break;
            case 5:
                iv_volume.setImageResource(R.mipmap.luyin_5);
                break;
            case 6:
                iv_volume.setImageResource(R.mipmap.luyin_6);
                break;
            case 7:
                iv_volume.setImageResource(R.mipmap.luyin_7);
                break;
        }
    }
    /**
     * Sends the clip as the multipart field "file" with the signed parameters; the result arrives
     * through onUploadDone.
     */
    private void uploadAmr(String amrPath){
        try {
            String timeStr = MyCommon.getTimestr();
            String sign = MyCommon.getSignTest(timeStr);
            String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
            UploadUtil uploadUtil = UploadUtil.getInstance();
            uploadUtil.setOnUploadProcessListener(this);  //设置监听器监听上传状态
            Map<String, String> params = new HashMap<String, String>();
            params.put("timeStr", timeStr);
            params.put("sign", sign);
            params.put("userCode", userCode);
            String url = MyCommon.getDeviceUrl("Upload/ImeiFile");
            uploadUtil.uploadFile(amrPath, "file", url, params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wraps the response code and body in a message so that the JSON parsing and refresh run on
     * the handler's thread.
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    /**
     * Sent with UPLOAD_IN_PROCESS, for which the handler has no case.
     */
    @Override
    public void onUploadProcess(int uploadSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    /**
     * Sent with UPLOAD_INIT_PROCESS, for which the handler has no case.
     */
    @Override
    public void initUpload(int fileSize) {
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }

    /**
     * Wraps a JSONArray of messages; updateListView replaces the whole array rather than appending
     * to it.
     */
    public class Adapter_One extends BaseAdapter {
        private LayoutInflater mInflater;
        private JSONArray mData;

        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        public Adapter_One(Context context, JSONArray mData) {
            mInflater = LayoutInflater.from( context );
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // A null array shows as an empty list.
            return this.mData == null ? 0 : this.mData.length();
        }

        @Override
        public Object getItem(int position) {
            try {
                return this.mData != null ? this.mData.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }

        /**
         * "device" entries use the right-hand layout; any other sender, and any entry without a
         * readable "from", use the left-hand layout.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                JSONObject obj = this.mData.getJSONObject( position );
                String from = obj.getString("from");
                if (from.equals("device")) {
                    return TYPE_2;
                }
                return TYPE_1;
            } catch (Exception e) {
            }
            return TYPE_1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType( position );
            ViewHolder_left holder_left;
            ViewHolder_right holder_right;
            // With getViewTypeCount returning 2, ListView hands back only recycled views of the
            // same type, so the tag casts in the else branch match the holder class.
            if (convertView == null) {
                holder_left = null;
                holder_right = null;
                if (type == TYPE_1) {
                    convertView = mInflater.inflate(R.layout.activity_xiaole_lv_item_left, null);
                    holder_left = new ViewHolder_left();
                    holder_left.tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);
                    holder_left.iv_headimg= (ImageView) convertView.findViewById(R.id.iv_headimg);
                    convertView.setTag(holder_left);
                } else if (type == TYPE_2) {
                    convertView = mInflater.inflate(R.layout.activity_xiaole_lv_item_right, null);
                    holder_right = new ViewHolder_right();
                    holder_right.tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);
                    holder_right.iv_headimg= (ImageView) convertView.findViewById(R.id.iv_headimg);
                    convertView.setTag(holder_right);
                }
            } else {
                holder_left = null;
                holder_right = null;
                if (type == TYPE_1) {
                    holder_left = (ViewHolder_left) convertView.getTag();
                } else if (type == TYPE_2) {
                    holder_right = (ViewHolder_right) convertView.getTag();
                }
            }

            try {
                JSONObject obj = this.mData.getJSONObject( position );
                // The clip URL is the MyCommon.getDeviceImgApi prefix joined to the entry's
                // amrPath. A missing key throws and is caught below, so the row keeps whatever it
                // showed before.
                String amrPath = MyCommon.getDeviceImgApi + obj.get("amrPath");

                switch (type) {
                    case TYPE_1: {
                        holder_left.tv_msg.setText( "amr文件" );
                        // A new listener is attached on each bind and captures this row's URL, so
                        // recycled rows play their current clip rather than an old one.
                        holder_left.tv_msg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRecordUtil.startPlayWeb(amrPath, false);
                            }
                        });

                        break;
                    }
                    case TYPE_2: {
                        holder_right.tv_msg.setText( "amr文件" );
                        holder_right.tv_msg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRecordUtil.startPlayWeb(amrPath, false);
                            }
                        });

                        break;
                    }
                }
            } catch (Exception e) {
            }

            return convertView;
        }
        /**
         * Must run on the main thread, because notifyDataSetChanged makes the ListView re-query
         * getCount and getView.
         */
        public void updateListView(JSONArray mData) {
            this.mData = mData;
            WatchChatActivity.Adapter_One.this.notifyDataSetChanged();
        }

        public class ViewHolder_left {
            public TextView tv_msg;
            public ImageView iv_headimg;
        }
        public class ViewHolder_right {
            public TextView tv_msg;
            public ImageView iv_headimg;
        }
    }

    /**
     * Collects the permissions not yet granted; if any are missing it requests the whole array,
     * already granted ones included.
     */
    private void initPermission(){
        mPermissionList.clear();//清空没有通过的权限
        for (int i = 0; i < permissions.length; i++){
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED){
                mPermissionList.add(permissions[i]);
            }
        }

        if (mPermissionList.size() > 0){
            //有权限没有通过，需要申请
            ActivityCompat.requestPermissions( this, permissions, mRequestCode );
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mRequestCode == requestCode){
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++){
                // -1 is PackageManager.PERMISSION_DENIED; a single denial is enough to show the
                // message.
                if (grantResults[i] == -1){
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss){
                show_msg( "部分权限未开启" );
            }
        }
    }

    //Dialog
    private void showPermissionDialog(){
        // The dialog is built once and reused on later calls.
        if (mPermissionDialog == null){
            mPermissionDialog = new AlertDialog.Builder( this )
                    .setMessage( "已禁用权限，请手动授予" )
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            // The "package:" URI opens this app's own details page in system
                            // settings, where the user can grant the permissions by hand.
                            Uri packageUri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent( Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri );
                            startActivity( intent );
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    }).create();
        }
        mPermissionDialog.show();
    }
    private void cancelPermissionDialog(){
        mPermissionDialog.cancel();
    }


}
