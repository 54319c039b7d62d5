// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): the player of one camera channel.
// It shows no picture; it checks the device, channel and verify code on the SDK's model and posts to the
// handler what a reachable camera would: 102/103 live play ok/fail, 113/114 talk started/failed, 115 talk
// stopped, 205/206 playback ok/fail (fail messages carry an ErrorInfo; 400035 no verify code, 400036 wrong
// one). Stream flow grows with the video level while playing; screenshots and recordings are written as
// small text files naming the camera and the time they hold.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class EZPlayer {

    private EZOpenSDK sdk;
    private String deviceSerial;
    private int cameraNo;
    private EZOpenSDK.Camera camera;
    private EZOpenSDK.Device talkDevice;
    private Handler handler;
    private SurfaceHolder surfaceHolder;
    private String verifyCode;
    private boolean realPlaying;
    private boolean soundOn;
    private long flow;
    private long flowSince;
    private String recordFile;
    private long recordStart;
    /** 回放: 所放的录像(云存储或设备), 位置, 位置对应的时刻, 所在录像段的结束; playbackStop 为 0 时未回放 */
    private Map<String, List<String>> playbackDays;
    private long playbackPos;
    private long playbackSince;
    private long playbackStop;
    private boolean paused;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    /**
     * The holder is kept, but nothing is ever drawn on it, unlike the real player, which renders
     * video there.
     */
    public boolean setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        return true;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    private void post(int what, ErrorInfo errorInfo) {
        EZOpenSDK.log(deviceSerial + "/" + cameraNo + " message " + what + (errorInfo == null ? "" : " " + errorInfo.errorCode));
        if (handler != null) {
            handler.obtainMessage(what, errorInfo).sendToTarget();
        }
    }

    /** 设备、通道和验证码检查; 不通过时发送 failWhat 并返回 false */
    private boolean open(int failWhat) {
        try {
            camera = sdk.camera(deviceSerial, cameraNo);
            EZOpenSDK.Device device = sdk.devices.get(deviceSerial);
            boolean noCode = verifyCode == null || verifyCode.isEmpty();
            if (device.encrypt == 1 && !device.code.equals(verifyCode)) {
                throw new BaseException(noCode ? new ErrorInfo(400035, "设备已加密，请输入验证码") : new ErrorInfo(400036, "设备验证码错误"));
            }
            return true;
        } catch (BaseException e) {
            post(failWhat, e.getErrorInfo());
            return false;
        }
    }

    private boolean running() {
        return realPlaying || (playbackStop > 0 && !paused);
    }

    /** 把到此刻为止的流量计入 flow */
    private void account() {
        long now = System.currentTimeMillis();
        if (running()) {
            // Flow grows by (level + 1) × 32 KiB per second of running time, so ten seconds at
            // level 2 add 983040 bytes.
            flow += (now - flowSince) * (camera.level + 1) * 32 * 1024 / 1000;
        }
        flowSince = now;
    }

    public boolean startRealPlay() {
        stopPlayback();
        if (!open(103)) {
            return false;
        }
        account();
        realPlaying = true;
        post(102, null);
        return true;
    }

    public boolean stopRealPlay() {
        account();
        realPlaying = false;
        return true;
    }

    public long getStreamFlow() {
        account();
        return flow;
    }

    /**
     * Only a flag is set; no audio is played.
     */
    public boolean openSound() {
        soundOn = true;
        return true;
    }

    public boolean closeSound() {
        soundOn = false;
        return true;
    }

    public Calendar getOSDTime() {
        Calendar time = Calendar.getInstance();
        if (playbackStop > 0) {
            long pos = playbackPos + (paused ? 0 : System.currentTimeMillis() - playbackSince);
            time.setTimeInMillis(Math.min(pos, playbackStop));
        } else if (!realPlaying) {
            return null;
        }
        return time;
    }

    public int capturePicture(String path) {
        if (!running()) {
            return -1;
        }
        return write(path, String.format("%s/%d %tT", deviceSerial, cameraNo, getOSDTime())) ? 0 : -1;
    }

    public boolean startLocalRecordWithFile(String path) {
        if (!running()) {
            return false;
        }
        recordFile = path;
        recordStart = getOSDTime().getTimeInMillis();
        return true;
    }

    public boolean stopLocalRecord() {
        if (recordFile == null) {
            return false;
        }
        Calendar stop = getOSDTime();
        String path = recordFile;
        recordFile = null;
        return write(path, String.format("%s/%d %tT-%tT", deviceSerial, cameraNo, recordStart, stop == null ? recordStart : stop.getTimeInMillis()));
    }

    private boolean write(String path, String text) {
        try (FileWriter writer = new FileWriter(path)) {
            writer.write(text);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only the device's talkState changes; no audio is captured or sent. Capability 3 starts as
     * listening, and any other non-zero capability starts as talking.
     */
    public boolean startVoiceTalk() {
        if (!open(114)) {
            return false;
        }
        EZOpenSDK.Device device = sdk.devices.get(deviceSerial);
        if (device.talk == 0) {
            post(114, new ErrorInfo(EZOpenSDK.ERROR_UNSUPPORTED, "设备不支持对讲"));
            return false;
        }
        device.talkState = device.talk == 3 ? "listening" : "talking";
        talkDevice = device;
        post(113, null);
        return true;
    }

    /** 半双工: true 说话, false 听 */
    public void setVoiceTalkStatus(boolean speak) {
        if (talkDevice != null) {
            talkDevice.talkState = speak ? "speaking" : "listening";
        }
    }

    public boolean stopVoiceTalk() {
        if (talkDevice == null) {
            return false;
        }
        talkDevice.talkState = "idle";
        talkDevice = null;
        post(115, null);
        return true;
    }

    public boolean startPlayback(EZCloudRecordFile file) {
        return open(206) && playback(camera.cloud, file.getStartTime());
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        return open(206) && playback(camera.device, file.getStartTime());
    }

    /**
     * This overload always plays the device recordings and ends at stopTime or at the end of the
     * span, whichever is earlier.
     */
    public boolean startPlayback(Calendar startTime, Calendar stopTime) {
        if (!open(206) || !playback(camera.device, startTime)) {
            return false;
        }
        playbackStop = Math.min(playbackStop, stopTime.getTimeInMillis());
        return true;
    }

    /** 从 startTime 起放到它所在录像段的结束; 该时刻没有录像时发送 206 */
    private boolean playback(Map<String, List<String>> days, Calendar startTime) {
        stopRealPlay();
        stopPlayback();
        List<Calendar[]> spans = EZOpenSDK.records(days, startTime, startTime);
        if (spans.isEmpty()) {
            post(206, new ErrorInfo(EZOpenSDK.ERROR_NO_RECORD, "该时间没有录像"));
            return false;
        }
        playbackDays = days;
        playbackPos = startTime.getTimeInMillis();
        playbackSince = System.currentTimeMillis();
        playbackStop = spans.get(0)[1].getTimeInMillis();
        account();
        post(205, null);
        return true;
    }

    /**
     * Seeking restarts playback on the same recordings, so 205 or 206 is posted again.
     */
    public boolean seekPlayback(Calendar time) {
        return playbackDays != null && playback(playbackDays, time);
    }

    public boolean pausePlayback() {
        if (playbackStop == 0 || paused) {
            return false;
        }
        account();
        playbackPos = getOSDTime().getTimeInMillis();
        paused = true;
        return true;
    }

    public boolean resumePlayback() {
        if (playbackStop == 0 || !paused) {
            return false;
        }
        account();
        playbackSince = System.currentTimeMillis();
        paused = false;
        return true;
    }

    public boolean stopPlayback() {
        account();
        playbackStop = 0;
        playbackDays = null;
        paused = false;
        return true;
    }

    /**
     * The handler is cleared first, so the 115 posted by stopVoiceTalk for an open talk reaches no
     * handler.
     */
    public void release() {
        handler = null;
        stopLocalRecord();
        stopVoiceTalk();
        stopRealPlay();
        stopPlayback();
    }
}
