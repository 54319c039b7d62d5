/*
 * Runs a voice-message chat screen: holding a button records an audio clip, and releasing it after
 * at least one second uploads the file. A background thread re-requests the message page every
 * four seconds and replaces the list with the result. Recording state is shared between the touch
 * listener, the 100 ms volume poll and myRecording through tag_is_recording and currentTime, so
 * that whichever path stops the clip first wins and later calls do nothing. Upload callbacks are
 * turned into Handler messages, and a successful upload triggers an immediate refresh. Each row
 * plays its clip from a URL, and the row's layout depends on whether the message came from the
 * device.
 */
package com.brivavan.shop.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

public class XiaoleChat2Activity extends BaseActivity implements UploadUtil.OnUploadProcessListener {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ListView lv_main;
    private Button btn_sound;
    private LinearLayout ll_record;
    private TextView tv_info,tv_title;
    private ImageView iv_volume;

    /**
     * Created in onCreate and shared by the touch listener, the volume poll, myRecording and the
     * list rows, which use it both to record and to play remote clips.
     */
    RecordUtil mRecordUtil;

    private String img="",img_client="";


    /**
     * Time in milliseconds at ACTION_DOWN, used by both myRecording and updateVolume to measure
     * elapsed recording time.
     */
    long currentTime;
    int tag_is_recording=0; //0 未开始,1 录音中 ；2 结束


   private List<Map<String, Object>> dataList=new ArrayList<Map<String, Object>>();

    private JSONArray jsonArray=new JSONArray();

    /**
     * The adapter holds its own reference to the message array, and updateListView swaps that
     * reference out, so the jsonArray field stays as the first, empty array.
     */
    private Adapter_One adapter_one;

    private String  arr_str="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaole_chat);

        ImageButton ib_back = (ImageButton)findViewById(R.id.ib_back);
        ib_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

         mRecordUtil = new RecordUtil(mContext);

        tv_title=(TextView)findViewById(R.id.tv_title);
        ll_record=(LinearLayout)findViewById(R.id.ll_record);
        tv_info=(TextView)findViewById(R.id.tv_info);
        iv_volume=(ImageView)findViewById(R.id.iv_volume);

        lv_main=(ListView)findViewById(R.id.lv_main);

        //录音
        btn_sound=(Button)findViewById(R.id.btn_sound);
        // Returning true for every event keeps the UP and CANCEL events coming to this listener
        // after DOWN, so each press that starts a recording also ends it here.
        btn_sound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    //用户按下
                    case MotionEvent.ACTION_DOWN:
                        tag_is_recording = 1; //录音中...
                        currentTime = System.currentTimeMillis(); //记录当前的系统时间
                        mRecordUtil.startRecord(); //开始录音
                        // The volume panel and the poll start only if the recorder reports that it
                        // actually began; otherwise tag_is_recording is still 1, and the next UP
                        // will run myRecording.
                        if (mRecordUtil.isRecording()) { //判断是否在录音，定时刷新音量标识
                            ll_record.setVisibility(View.VISIBLE);
                            mHandler.post(mPollTask);
                        }
                        break;
                    // A cancelled gesture, such as the list taking over the touch, is handled the
                    // same as a release, so the recording is stopped and may still be uploaded.
                    case MotionEvent.ACTION_CANCEL:
                        myRecording(currentTime);
                        break;
                    case MotionEvent.ACTION_UP:
                        myRecording(currentTime);
                        break;
                }
                return true;
            }
        });

        // The adapter starts on an empty array, so the list is blank until the first response
        // reaches receive_data_json.
        adapter_one = new Adapter_One(mContext,jsonArray); //构造一个自定义的Adapter对象
        lv_main.setAdapter(adapter_one); //为ListView配置适配器



        // The initial load uses request code 1; the timer and the post-upload refresh use code 2,
        // and both codes are handled the same way.
        loadDataInit();

        // Starts the polling thread; onDestroy ends it by changing tag_run.
        run();







        // Runtime permission checks exist only from API 23 onward; below that, manifest
        // permissions are granted at install.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            initPermission();
        }

    }

    /**
     * Volatile, so the change onDestroy makes on the main thread is seen by the polling thread's
     * loop condition without other synchronization.
     */
    private volatile int tag_run=0;
    /**
     * Each loop pass sleeps 4 s before requesting, so the first poll comes about 4 s after
     * onCreate. After tag_run becomes 1, the loop exits only when the current sleep ends, so one
     * more request may go out after destruction.
     */
    private void run(){
        new Thread(new Runnable(){
            public void run(){
                try {
                    while(tag_run==0) {
                        Thread.sleep(4*1000);
                        loadDataInitNotify();
                    }
                } catch(Exception e) { e.printStackTrace(); }
            }
        }).start();
    }

    protected void onResume() {
        super.onResume();


    }

    protected void onPause() {
        super.onPause();

    }

    protected void onDestroy() {
        super.onDestroy();

        // Stops the polling loop; the Handler callbacks and the recorder are not touched here.
        tag_run=1;
    }


    /**
     * Builds the signed request body (time string, signature computed from it, and the stored user
     * code) and posts it with code 1.
     */
    private void loadDataInit() {
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timestr);
            param.put("sign", sign);
            param.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json(MyCommon.getDeviceUrl("DeviceXiaodouAmr/AppPage"), param, 1);

    }

    /**
     * Same body as loadDataInit, but it goes through the hidden variant with code 2; it is called
     * from the polling thread and from the upload-done handler.
     */
    private void loadDataInitNotify() {
        String timestr = MyCommon.getTimestr();
        String sign = MyCommon.getSignTest(timestr);
        String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
        JSONObject param = new JSONObject();
        try {
            param.put("timeStr", timestr);
            param.put("sign", sign);
            param.put("userCode", userCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        com_post_data_json_hidden(MyCommon.getDeviceUrl("DeviceXiaodouAmr/AppPage"), param, 2);
    }

    /**
     * Both codes read data.pageInfo.list and replace the whole adapter array, so each poll shows
     * exactly the latest page rather than appending to it. A missing key or a non-object data
     * value is caught and leaves the list unchanged.
     */
    @Override
    protected void receive_data_json(Object data, int what) {
        if (what == 1) {
            try {
                JSONObject object = (JSONObject) data;
                JSONArray arrList = object.getJSONObject("pageInfo").getJSONArray("list");
                adapter_one.updateListView(arrList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (what == 2) {
            try {
                JSONObject object = (JSONObject) data;
                JSONArray arrList = object.getJSONObject("pageInfo").getJSONArray("list");
                adapter_one.updateListView(arrList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Whole seconds elapsed, written by myRecording and updateVolume; updateVolume uses it for the
     * countdown.
     */
    int time;
    /**
     * Can be reached twice for one recording: from the 10 s auto-stop in updateVolume and from the
     * finger release. The state check makes the second call return at once, so the clip is stopped
     * and uploaded once. Example: auto-stop at 10.1 s sets the state to 2, and the later ACTION_UP
     * returns without uploading again.
     */
    private void myRecording(long startTime){
        long endTime=System.currentTimeMillis();
        long seconds =(endTime-startTime);
        time =(int)(seconds/1000);

        if(tag_is_recording==2){
            return;
        }else{
            tag_is_recording=2; //结束录音...
            ll_record.setVisibility(View.GONE);
            // Clips shorter than 1000 ms are stopped and discarded without upload. Example: a
            // release after 800 ms shows the short-recording message, and nothing is sent.
            if(seconds<1000){
                show_msg("录音时间太短");

                mRecordUtil.stopRecord();
                mHandler.removeCallbacks(mPollTask);
                return;
            }else{
                mRecordUtil.stopRecord(); //停止录音
                mHandler.removeCallbacks(mPollTask);
                // The upload path is rebuilt from the recorder's directory and current name plus
                // ".amr", so it must be read after stopRecord and before any new recording changes
                // the name.
                String str=mRecordUtil.getmName(); //记录文件的名称
                str=mRecordUtil.getAUDIO_DIR()+"/"+str+".amr";
                uploadAmr(str);
            }

        }

    }

    /**
     * Used only to schedule mPollTask; it handles no messages.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what=msg.what;
            switch(what){
            }
        }
    };

    /**
     * Refreshes the volume icon and countdown, then reschedules itself every 100 ms while the
     * state is 1. Once myRecording sets 2 or removes the callback, the chain ends.
     */
    private Runnable mPollTask=new Runnable() {
        @Override
        public void run() {
            int volume=mRecordUtil.getVolume();
            updateVolume(volume);
            if(tag_is_recording==1){
                mHandler.postDelayed(mPollTask,100);
            }
        }
    };


    /**
     * 更新音量标识
     * @param level
     */
    private void updateVolume(int level){
        // Example: 10,050 ms after the press, time is 10, the label shows 0 seconds left, and time
        // > 9 triggers the same stop-and-upload path as a release, which caps clips at about 10 s.
        long seconds=(System.currentTimeMillis()-currentTime);
        time =(int)(seconds/1000);
        tv_info.setText("剩余:"+(10-time)+"秒");
        if(time>9){
            myRecording(currentTime);
        }
        // Levels 1 to 7 map to the seven volume images; any other value leaves the previous image
        // shown.
        switch(level){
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
     * Sends the clip as the multipart field "file", with the same signed time/sign/userCode fields
     * as the list requests. Progress and the result come back through the three listener callbacks
     * below, and an exception while starting is only logged.
     */
    private void  uploadAmr(String file){
        try{
            String timestr = MyCommon.getTimestr();
            String sign = MyCommon.getSignTest(timestr);
            String userCode = MyCommon.get_elderly_codename(mContext, "elderlyUserCode");
            // UploadUtil is a shared instance, so this activity registers itself as the listener
            // on every upload.
            UploadUtil uploadUtil = UploadUtil.getInstance();
            uploadUtil.setOnUploadProcessListener(XiaoleChat2Activity.this);  //设置监听器监听上传状态
            Map<String, String> params = new HashMap<String, String>();
            params.put("timeStr",timestr);
            params.put("sign", sign);
            params.put("userCode", userCode);

            uploadUtil.uploadFile(file,"file", MyCommon.getDeviceUrl("Upload/ImeiFile"),params);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 上传服务器响应回调
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        // Each callback is repackaged as a Message for handler, so the response is processed on
        // the thread that handler was created on, the main thread, where it can touch the list.
        Message msg = Message.obtain();
        msg.what = UPLOAD_FILE_DONE;
        msg.arg1 = responseCode;
        msg.obj = message;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadProcess(int uploadSize) {
        // Reports bytes uploaded so far in arg1; handler does nothing with it.
        Message msg = Message.obtain();
        msg.what = UPLOAD_IN_PROCESS;
        msg.arg1 = uploadSize;
        handler.sendMessage(msg);
    }

    @Override
    public void initUpload(int fileSize) {
        // Reports total file size in arg1; handler does nothing with it.
        Message msg = Message.obtain();
        msg.what = UPLOAD_INIT_PROCESS;
        msg.arg1 = fileSize;
        handler.sendMessage(msg);
    }

    /**
     * Message codes for handler; the init and in-process codes match the callbacks above.
     */
    protected static final int TO_UPLOAD_FILE = 1;
    protected static final int UPLOAD_FILE_DONE = 2;  //上传文件响应
    public static final int TO_SELECT_PHOTO = 3;      //选择照片上传
    private static final int UPLOAD_INIT_PROCESS = 4;
    private static final int UPLOAD_IN_PROCESS = 5;


    /**
     * Only UPLOAD_FILE_DONE does work. It logs the response, and when the upload reported response
     * code 1 and the JSON body's "error" string equals "0", it reloads the list at once instead of
     * waiting for the next 4 s poll. Unparsable bodies are caught and only logged.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TO_UPLOAD_FILE:

                    break;
                case UPLOAD_INIT_PROCESS:

                    break;
                case UPLOAD_IN_PROCESS:

                    break;
                case UPLOAD_FILE_DONE:
                    String result = "响应码：" + msg.arg1 + "\n响应信息：" + msg.obj+ "\n耗时：" + UploadUtil.getRequestTime() + "秒";
                    Log.e("result", result);

                    if(msg.arg1==1){
                        try {
                            JSONObject obj = new JSONObject(msg.obj.toString());

                            if(obj.getString("error").equals("0")){


                                loadDataInitNotify();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }

            super.handleMessage(msg);
        }

    };

    /**
     * Shows one row per element of a JSONArray, with two layouts chosen per row by the element's
     * "from" field.
     */
    public class Adapter_One extends BaseAdapter {
        /**
         * View type count and the two type ids; ListView requires the ids to lie in 0 to count
         * minus 1.
         */
        final int VIEW_TYPE = 2;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;


        private LayoutInflater mInflater;
        private JSONArray mData;

        public Adapter_One(Context context, JSONArray data) {
            mInflater = LayoutInflater.from(context);
            mData = data;
        }

        /**
         * "device" selects TYPE_2 (the right-hand layout); any other value, a missing field or a
         * bad index falls back to TYPE_1.
         */
        public int getItemViewType(int position) {
            int type = TYPE_1;
            try {
                JSONObject userObj = mData.getJSONObject(position);
                if (userObj.getString("from").equals("device")) {
                    type = TYPE_2;
                } else {
                    type = TYPE_1;
                }
            }catch(Exception e){
            }
            return type;
        }

        /**
         * Returning 2 makes ListView recycle left and right rows separately, so a reused
         * convertView always carries the holder class that matches its type.
         */
        public int getViewTypeCount() {
            return VIEW_TYPE;
        }


        public int getCount() {
            // A null array counts as empty, which covers updateListView being given null.
            return mData == null ? 0 : mData.length();
        }

        public Object getItem(int position) {
            try {
                return mData != null ? mData.get(position) : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates and tags a holder only when no recycled view is supplied. Otherwise it reads
         * the holder back from the tag, which relies on the per-type recycling described at
         * getViewTypeCount.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            ViewHolder_left holder_left = null;
            ViewHolder_right holder_right=null;
            if (convertView == null) {
                if (type == TYPE_1) {
                    convertView = mInflater.inflate(R.layout.activity_xiaole_lv_item_left, null);

                    holder_left = new ViewHolder_left();
                    holder_left.tv_msg=(TextView)convertView.findViewById(R.id.tv_msg);
                    holder_left.iv_headimg=(ImageView)convertView.findViewById(R.id.iv_headimg);
                    convertView.setTag(holder_left);
                } else if (type == TYPE_2) {
                    convertView = mInflater.inflate(R.layout.activity_xiaole_lv_item_right, null);

                    holder_right = new ViewHolder_right();
                    holder_right.tv_msg=(TextView)convertView.findViewById(R.id.tv_msg);
                    holder_right.iv_headimg=(ImageView)convertView.findViewById(R.id.iv_headimg);
                    convertView.setTag(holder_right);
                }
            } else {
                if (type == TYPE_1) {
                    holder_left = (ViewHolder_left) convertView.getTag();
                } else if (type == TYPE_2) {
                    holder_right = (ViewHolder_right) convertView.getTag();
                } else {
                }
            }
            // Both branches show the same fixed label and, on tap, stream the clip from the server
            // base plus the row's amrPath. A row without amrPath is caught silently and keeps
            // whatever text and listener the recycled view had.
            if (type == TYPE_1) {
                try {
                    JSONObject obj = mData.getJSONObject(position);

                    // The listener captures this row's URL in a final local, so a recycled view is
                    // rebound to the new row's clip on each getView.
                    final String msg=MyCommon.getDeviceImgApi+obj.get("amrPath");
                    holder_left.tv_msg.setText("amr文件");
                    holder_left.tv_msg.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            mRecordUtil.startPlayWeb(msg,false);
                        }
                    });

                } catch (Exception e) {
                }
            } else if (type == TYPE_2) {
                try {
                    JSONObject obj = mData.getJSONObject(position);

                    final String msg=MyCommon.getDeviceImgApi+obj.get("amrPath");
                    holder_right.tv_msg.setText("amr文件");
                    holder_right.tv_msg.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            mRecordUtil.startPlayWeb(msg,false);
                        }
                    });
                } catch (Exception e) {
                }
            } else {

            }
            return convertView;
        }

        /**
         * Replaces the reference rather than copying, then asks the list to redraw from the new
         * array.
         */
        public void updateListView(JSONArray arr) {
            mData = arr;
            notifyDataSetChanged();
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
     * All three are requested together; missing any one of them causes the whole array to be
     * requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    List<String> mPermissionList = new ArrayList<>();

    private final int mRequestCode = 100;
    AlertDialog mPermissionDialog;

    /**
     * Collects the permissions not yet granted. If at least one is missing, it requests the full
     * array, not only the missing ones, under request code 100.
     */
    private void initPermission() {

        mPermissionList.clear();

        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to this screen's request code 100 are examined.
        if (mRequestCode == requestCode) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is the value of PackageManager.PERMISSION_DENIED; any denied entry produces
                // one message, and granting everything does nothing further.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {//如果有没有被允许的权限
                show_msg("部分权限未开启");
            } else {

            }
        }
    }

    /**
     * The dialog is built once and reused. "Settings" closes it and opens this app's system
     * details page via a package: URI, while "Cancel" just closes it.
     */
    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);

                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }
    //关闭对话框
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }


}
