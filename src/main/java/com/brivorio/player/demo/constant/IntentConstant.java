/*
 * Keys for intent extras that carry a device serial, channel number and validate code between
 * components.
 */
package com.brivorio.player.demo.constant;

public class IntentConstant {
    // 要播放的设备序列号
    public static final String INTENT_KEY_DEVICE_SERIAL = "intent_camera_info";
    public static final String INTENT_KEY_CHAN_NUM = "intent_chan_num";
    public static final String INTENT_KEY_VALIDATE_CODE = "intent_validate_code";
}
