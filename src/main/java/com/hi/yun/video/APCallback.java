package com.hi.yun.video;

/**
 * AP配网的回调: 平台SDK以同一种配网回调报告状态, 转给 onStartConfigWifi
 */
public abstract class APCallback extends WifiCallback {
}
