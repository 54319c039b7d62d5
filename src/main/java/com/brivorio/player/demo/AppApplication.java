/*
 * Application subclass that switches on the video SDK's log output as soon as the process starts.
 */
package com.brivorio.player.demo;

import android.app.Application;

import com.hi.yun.video.YunVideoSDK;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //打开SDK日志，用于调试
        YunVideoSDK.openSDKLog(true);
    }
}
