package com.brivorio.player.demo.constant;

/**
 * Handler常量条目
 */
public class HandlerConstant {
    // === 实时预览(Realplay) ===
    /**更新UI**/
    public static final int MSG_KEY_REALPLAY_UPDATE_UI                  = 150;
    /**截图成功**/
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_SUCCESS         = 151;
    /**截图失败**/
    public static final int MSG_KEY_REALPLAY_SCREENSHOT_FAIL            = 152;
    // === 录像回放(PlayBack) ===
    public static final int MSG_KEY_PLAYBACK_UPDATE_PROGRESS            = 161;
}
