package com.brivavan.shop.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;

/**
 * Voice messages: records AMR clips into the app's audio folder (AUDIO_DIR/mName.amr, a new name
 * per recording), gives the volume as a level 1-7 while recording, and plays a clip from a URL.
 */
public class RecordUtil {
    private String AUDIO_DIR;
    private String mName;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mMediaPlayer;
    private boolean isRecording = false;

    public RecordUtil(Context context) {
        File dir = context.getExternalFilesDir("audio");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "audio");
        }
        dir.mkdirs();
        AUDIO_DIR = dir.getAbsolutePath();
    }

    public void startRecord() {
        mName = String.valueOf(System.currentTimeMillis());
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(AUDIO_DIR + "/" + mName + ".amr");
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
            isRecording = false;
        }
    }

    public void stopRecord() {
        MediaRecorder recorder = mMediaRecorder;
        mMediaRecorder = null;
        isRecording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() right after start() has no data and throws
                e.printStackTrace();
            }
            recorder.release();
        }
    }

    public boolean isRecording() {
        return isRecording;
    }

    // Level 1-7 from the loudest sample since the last call: 0-90 dB in steps of 13 dB.
    public int getVolume() {
        MediaRecorder recorder = mMediaRecorder;
        if (recorder == null) {
            return 1;
        }
        int amplitude = recorder.getMaxAmplitude();
        double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
        return Math.min(7, (int) (db / 13) + 1);
    }

    public String getmName() {
        return mName;
    }

    public String getAUDIO_DIR() {
        return AUDIO_DIR;
    }

    // Plays the clip at url; a clip still playing is stopped first.
    public void startPlayWeb(String url, boolean isLooping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setLooping(isLooping);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
