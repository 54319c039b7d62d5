/*
 * Integer codes for the live preview screen, grouped by entry source, playback state, request,
 * share mode and pan-tilt-zoom action. Numbers repeat across groups: UI_* and STATUS_* both use 0
 * to 2. A value only has meaning inside its own group.
 */
package com.brivorio.player.demo;

/**
 * 实时预览的状态
 */
public class RealPlayStatus {

    public static final int UI_NORMAL = 0;

    public static final int UI_FROM_ALARM = 1;

    public static final int UI_FROM_COVER = 2;

    /**初始化**/
    public static final int STATUS_INIT = 0;
    /**开始实时预览**/
    public static final int STATUS_START = 1;
    /**停止实时预览**/
    public static final int STATUS_STOP = 2;
    /**播放**/
    public static final int STATUS_PLAY = 3;
    /**暂停**/
    public static final int STATUS_PAUSE = 4;
    /*** 需要解密**/
    public static final int STATUS_DECRYPT = 5;

    public static final int REQUEST_IMAGR_EFFECT = 1;
    public static final int REQUEST_CLOSE_ENCRYPT = 2;
    public static final int REQUEST_SET_PASSWORD = 3;

    public static final int SHARE_MODE_WEIXIN = 1;
    public static final int SHARE_MODE_MOVEMENT = 2;
    public static final int SHARE_MODE_SMS = 3;

    /**
     * The PTZ_* directions run 0 to 6 and the PRESET_* actions continue at 7 to 9.
     * PTZ_SPEED_DEFAULT is a speed, not a command, even though it equals PTZ_RIGHT.
     */
    public static final int PTZ_UP = 0;
    public static final int PTZ_DOWN = 1;
    public static final int PTZ_LEFT = 2;
    public static final int PTZ_RIGHT = 3;
    public static final int PTZ_FLIP = 4;
    public static final int PTZ_ZOOMIN = 5;
    public static final int PTZ_ZOOMOUT = 6;
    public static final int PTZ_SPEED_DEFAULT = 3;
    public static final int PRESET_SET = 7;
    public static final int PRESET_CLEAN = 8;
    public static final int PRESET_GOTO = 9;
}
