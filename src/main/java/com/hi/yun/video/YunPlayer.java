/*
 * Thin facade over one SDK player: each method forwards to the wrapped player and returns its
 * result unchanged, so booleans report success exactly as the SDK gives it. The playback overloads
 * unwrap YunCloudRecordFile and YunDeviceRecordFile through getFile. Instances come only through
 * the protected constructor, from this package or subclasses.
 */
package com.hi.yun.video;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.openapi.EZPlayer;

import java.util.Calendar;

public class YunPlayer {


    /**
     * Never reassigned after construction; a null player passed in makes every method throw
     * NullPointerException.
     */
    private EZPlayer player;

    protected YunPlayer(EZPlayer player) {
        this.player = player;

    }


    public boolean setHandler(Handler handler) {
        return player.setHandler(handler);
    }


    public boolean setSurfaceHold(SurfaceHolder holder) {
        return this.player.setSurfaceHold(holder);
    }

    public void setPlayVerifyCode(String playVerifyCode) {
        this.player.setPlayVerifyCode(playVerifyCode);

    }

    public boolean startRealPlay() {
        return this.player.startRealPlay();

    }

    public boolean stopRealPlay() {
        return this.player.stopRealPlay();

    }


    public boolean startLocalRecordWithFile(String strFilePath) {
        return this.player.startLocalRecordWithFile(strFilePath);

    }


    public boolean stopLocalRecord() {
        return this.player.stopLocalRecord();

    }


    /**
     * Unlike the other calls, returns the SDK's int result code instead of a boolean.
     */
    public int capturePicture(String strFilePath) {

        return this.player.capturePicture(strFilePath);
    }


    public boolean openSound() {
        return this.player.openSound();

    }


    public boolean closeSound() {
        return this.player.closeSound();

    }


    public boolean startVoiceTalk() {
        return this.player.startVoiceTalk();
    }

    public void setVoiceTalkStatus(boolean bStart) {
        this.player.setVoiceTalkStatus(bStart);
    }


    public boolean stopVoiceTalk() {

        return this.player.stopVoiceTalk();

    }


    /**
     * Both record-file overloads unwrap via getFile, so a null argument throws
     * NullPointerException before the SDK is reached.
     */
    public boolean startPlayback(YunCloudRecordFile recordFile) {
        return this.player.startPlayback(recordFile.getFile());
    }


    public boolean startPlayback(YunDeviceRecordFile recordFile) {
        return this.player.startPlayback(recordFile.getFile());

    }


    /**
     * Plays back by time range rather than by a listed file; seekPlayback and getOSDTime also work
     * in Calendar time.
     */
    public boolean startPlayback(Calendar beginTime, Calendar endTime) {
        return this.player.startPlayback(beginTime, endTime);

    }


    public boolean seekPlayback(Calendar iTime) {

        return this.player.seekPlayback(iTime);
    }

    public boolean pausePlayback() {

        return this.player.pausePlayback();
    }

    public boolean resumePlayback() {
        return this.player.resumePlayback();

    }

    public Calendar getOSDTime() {
        return this.player.getOSDTime();
    }

    public boolean stopPlayback() {
        return this.player.stopPlayback();

    }


    public long getStreamFlow() {
        return this.player.getStreamFlow();
    }


    public void release() {
        this.player.release();
    }


}
