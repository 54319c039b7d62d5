package com.brivavan.shop.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivavan.shop.BaseActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

/**
 * Plays one course video from MyCommon.getImgApi plus the "videoUrl" extra. "title" is shown above
 * it.
 */
public class TrainVideoActivity extends BaseActivity {


    String title="";
    String videoUrl="";
    // Set once the first video frame is drawn; the preview frame is not shown after it.
    boolean frameShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_video);


        // 后退按钮
        ImageButton headerBack = (ImageButton) findViewById(R.id.headerBack);
        headerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
        headerTitle.setText("课程视频");


        //设置视频文字
        title=getIntent().getStringExtra("title");
        // A missing extra yields null, which string concatenation turns into the text "null" in
        // the URL.
        videoUrl=getIntent().getStringExtra("videoUrl");

        TextView tv_name= (TextView) findViewById(R.id.tv_name);
        tv_name.setText(title);

        //设置视频

        final VideoView videoView = (VideoView) this.findViewById(R.id.vv_main);
        //uri是一个视频文件路径字符串
        Uri uri = Uri.parse(MyCommon.getImgApi+videoUrl);

        //设置视频文件
        videoView.setVideoURI(uri);

        // 绑定控制条
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);



        //设置预览
        // The preview frame is fetched on its own thread, so a slow network does not hold up the
        // screen, and a fetch that fails leaves the video without a preview.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(MyCommon.getImgApi+videoUrl);
                    // The time is in microseconds, so 1 means the very start. OPTION_CLOSEST_SYNC
                    // takes the nearest sync frame to it.
                    final Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 获取第一帧图片
                    // The background draws over the video surface, so the preview shows until it
                    // is cleared. A preview that comes after the first frame is not shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!frameShown) {
                                videoView.setBackground(new BitmapDrawable(getResources(), bitmap));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // This frees the retriever's native resources. The bitmap was already taken.
                    try { media.release(); } catch (java.io.IOException e) { } // release() declares IOException on SDK 29+
                }
            }
        }).start();


        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        // 3 is MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, the first rendered
                        // frame. Clearing the background earlier would leave the view blank.
                        if (what == 3) {
                            frameShown = true;
                            // 开始播放后，置视频背景为透明
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });

        // VideoView defers the start until the player is prepared, so calling it right after
        // setVideoURI is allowed.
        videoView.start();

    }



}
