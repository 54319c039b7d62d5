package com.brivavan.shop.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivavan.shop.BaseTabNewActivity;
import com.brivavan.shop.R;
import com.brivavan.shop.common.MyCommon;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

public class WatchTest extends DeviceTestBase {
    /** Signs in as 张大爷 and opens his watch's screen from the device tab. */
    WatchActivity watch() {
        BaseTabNewActivity main = deviceTab(ELDERLY, 2);
        row(main, 1).findViewById(R.id.tv_name).performClick();
        return open(WatchActivity.class, started(main, WatchActivity.class));
    }

    static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    @Test
    public void holdToRecordReleaseToUploadTheClipListsAndPlays() throws Exception {
        WatchActivity watch = watch();
        watch.findViewById(R.id.tv_chat).performClick();
        WatchChatActivity chat = open(WatchChatActivity.class, started(watch, WatchChatActivity.class));
        ListView lv = chat.findViewById(R.id.lv_main);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        View btn = chat.findViewById(R.id.btn_sound);
        touch(btn, MotionEvent.ACTION_DOWN);
        // Robolectric's MediaRecorder writes no file: write the clip where the recorder was told to
        byte[] clip = "#!AMR\n clip".getBytes("ISO-8859-1");
        File f = new File(chat.mRecordUtil.getAUDIO_DIR(), chat.mRecordUtil.getmName() + ".amr");
        Files.write(f.toPath(), clip);
        Thread.sleep(1100);
        touch(btn, MotionEvent.ACTION_UP);
        idleUntil(() -> lv.getAdapter().getCount() == 2);

        String path = backend.col("amrs").get(1).getAsJsonObject().get("amrPath").getAsString();
        assertTrue(path.endsWith(f.getName()));
        try (InputStream in = new URL(MyCommon.getDeviceImgApi + path).openStream()) { assertArrayEquals(clip, in.readAllBytes()); }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MyCommon.getDeviceImgApi + path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("amr文件", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        row.findViewById(R.id.tv_msg).performClick();
        java.lang.reflect.Field player = chat.mRecordUtil.getClass().getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        idleUntil(() -> { try { return ((MediaPlayer) player.get(chat.mRecordUtil)).isPlaying(); } catch (Exception e) { return false; } });

        touch(btn, MotionEvent.ACTION_DOWN);
        touch(btn, MotionEvent.ACTION_UP);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.col("amrs").size());
    }
}
