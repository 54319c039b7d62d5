/*
 * Shared application constants: operation codes, preference file names, broadcast action strings,
 * input length limits, size units, time intervals and thread pool settings. Most are compile-time
 * finals. POOL_SIZE, CPU_NUMS and THUMBNAILS_SIZE are plain static fields that any code can
 * reassign.
 */
package com.brivorio.player.demo.constant;

public class Constant {
    /**
     * Operation codes run 0 to 3, with OPER_NONE as the zero default.
     */
    public static final int OPER_NONE = 0;
    public static final int OPER_ADD = 1;
    public static final int OPER_MOD = 2;
    public static final int OPER_DEL = 3;

    public static final String VIDEOGO_PREFERENCE_NAME = "videoGo";
    public static final String DEV_INFO_PREFERENCE_NAME = "devinfo";
    public static final String DEV_INFO_SAFEMODE_NAME = "devinfosafemode";
    public static final String DEV_VERFYCODE_PREFERENCE_NAME = "verfycode";

    /**
     * These codes are not contiguous (2, 4, 7), and FIRST_USED further down is 1. Code that treats
     * them as a dense range would therefore miss values.
     */
    public static final int FIRST_USED_MYCAMERA = 2;
    public static final int FIRST_USED_SCAN = 4;
    public static final int FIRST_USED_TAB_MESSAGE = 7;

    public static final int SIGNATURE_HASH_CODE = 350072125;

    //上报值
    public static final int ANDROID_TYPE = 13;
    public static final String TAOBAO_SECURITY_CIPER_KEY = "<TAOBAO_SECURITY_CIPHER_KEY>";
    //上下线定时器(隔一个时间报一次)，5分钟
    public static final int REFRESH_TIME_INTERVAL = 5*60*1000;
    public static final String OAUTH_SUCCESS_ACTION = "com.videogo.action.OAUTH_SUCCESS_ACTION";
    public static final String ADD_DEVICE_SUCCESS_ACTION = "com.videogo.action.ADD_DEVICE_SUCCESS_ACTION";
    //家庭
    public static final int REG_FAMILY = 0;
    //商家
    public static final int REG_COMPANY = 1;

    public static final String[] HOST_NAMES = {"ezvizlife.com", "ys7.com", "shipin7.com","ezvizru.com"};
    public static final String RESP_URL_PREFIX = "shipin7://";
    /**
     * RESP_URL_PREFIX is joined with "wxpay?p=" at class initialisation, so the result ends right
     * after the parameter's equals sign.
     */
    public static final String RESP_URL_WXPAY = RESP_URL_PREFIX+"wxpay?p=";

    /** 短信验证用于登录*/
    public static final int SMS_VERIFY_LOGIN = 1;
    /** 短信验证用于硬件产品*/
    public static final int SMS_VERIFY_HARDWARE = 2;
    /**
     * Declared long, so MB and GB are computed in long arithmetic. GB is 1073741824, and twice
     * that would already overflow an int.
     */
    public static final long KB = 1024;
    public static final long MB = KB * 1024;
    public static final long GB = MB * 1024;
    public static final int IO_BUFFER_SIZE = 4 * 1024;
    public static final int MESSAGE_LIST = 1; //查报警
    public static final int MESSAGE_INNER_PUSH = 2;//接收到硬件推送的报警消息
    public static final int MESSAGE_OUTER_PUSH = 3;//接收到第三方推送的报警消息
    /**
     * SNAP_URL_AND_PORT joins an http scheme, SNAP_ADDR, a colon and SNAP_PORT into one string at
     * class initialisation. Changing either constant changes that string.
     */
    public static final int SNAP_PORT = 99;
    public static final String SNAP_ADDR = "snap.ys7.com";
    public static final String SNAP_URL_AND_PORT = "http://"+SNAP_ADDR+":"+SNAP_PORT;

    public static final String BROADCAST_VERSION_UPDATE ="com.vedeogo.action.VERSION_UPDATE_BROADCAST_ACTION";
    public static final String BROADCAST_NETWORK_CHANGE_ACTION = "com.vedeogo.action.BROADCAST_NETWORK_CHANGE_ACTION";


    public  static  final String IS_UPDATE_TASK = "is_update_task";


    /**
     * 0.5625 equals 9 / 16, so multiplying a width of 1280 by it gives 720.
     */
    public static final float LIVE_VIEW_RATIO = 0.5625f;

    public static final int FIRST_USED = 1;

    /**
     * Paired MIN/MAX limits bound input lengths: phone 11 to 20, user name 4 to 20, password 6 to
     * 16.
     */
    public static final int PHONE_MIN_LENGTH = 11;
    public static final int PHONE_MAX_LENGTH = 20;
    public static final int USER_NAME_MIN_LENGTH = 4;
    public static final int USER_NAME_MAX_LENGTH = 20;
    public static final int USER_NAME_USABLE = 3;
    public static final int PSW_MIN_LENGTH = 6;
    public static final int PSW_MAX_LENGTH = 16;
    public static final int SERIAL_NO_LENGTH = 9;
    /**
     * The ACCOUNT_* values without MIN/MAX in their names lie between 10 and 21. Some of them
     * repeat other constants: ACCOUNT_PHONE and PHONE_MIN_LENGTH are both 11. Match on the name,
     * never on the number.
     */
    public static final int ACCOUNT_NICKNAME = 21;
    public static final int ACCOUNT_CONTACT = 10;
    public static final int ACCOUNT_CONTACT_MIN_LENGTH = 2;
    public static final int ACCOUNT_CONTACT_MAX_LENGTH = 50;
    public static final int ACCOUNT_PHONE = 11;
    public static final int ACCOUNT_FIXPHONE = 12;
    public static final int ACCOUNT_EMAIL = 17;
    public static final int ACCOUNT_COMPANY_ADDR = 13;
    public static final int ACCOUNT_COMPANY_ADDR_MAX_LENGTH = 200;
    //公司对应的code
    public static final int MDF_COMPANY = 15;
    //个人对应的code
    public static final int MDF_FAMILY = 14;

    public static final int VERIFY_CODE_LENGTH = 4;
    /**
     * The intervals are 5 * 60 * 1000 = 300000 ms and 15 * 60 * 1000 = 900000 ms. Both products
     * are computed as int and fit before being widened to long.
     */
    public static final long RELOAD_INTERVAL = 5 * 60 * 1000;
    public static final long NOTICE_RELOAD_INTERVAL = 15 * 60 * 1000;
    //broadcast action
    public static final String USER_AVATOR_DOWN_ACTION = "com.vedeogo.action.USER_AVATOR_DOWN_ACTION";
    public static final String ALARM_MESSAGE_DISPLAY_ACTION = "com.vedeogo.action.ALARM_MESSAGE_DISPLAY_ACTION";
    public static final String ALARM_MESSAGE_DISPLAY_PASSWORD_UPDATE = "com.vedeogo.action.ALARM_MESSAGE_DISPLAY_PASSWORD_UPDATE";
    public static final String LEAVE_MESSAGE_READ_ACTION = "com.vedeogo.action.LEAVE_MESSAGE_READ_ACTION";
    public static final String LEAVE_MESSAGE_DELETE_ACTION = "com.vedeogo.action.LEAVE_MESSAGE_DELETE_ACTION";
    public static final String LEAVE_MESSAGE_DISPLAY_ACTION = "com.vedeogo.action.LEAVE_MESSAGE_DISPLAY_ACTION";
    public static final String MESSAGE_UNREAD_COUNT_CHANGE_ACTION = "com.vedeogo.action.MESSAGE_UNREAD_COUNT_CHANGE_ACTION";
    public static final String SEND_BROARDCAST_CAMERALIST = "com.vedeogo.action.SEND_BROARDCAST_CAMERALIST_ACTION";
    public static final String MULTI_CAMERA_LIST_UPDATE_ACTION = "com.vedeogo.action.MULTI_CAMERA_LIST_UPDATE_ACTION";
    public static final String NOTIFIER_ALARM_LIST_CHANGE_ACTION = "com.vedeogo.action.NOTIFIER_ALARM_LIST_CHANGE_ACTION";
    public static final String UPDATE_DOT_BROADCAST = "com.vedeogo.action.UPDATE_DOT_BROADCAST_ACTION";


    //一天的毫秒数
    public static final long MILLISSECOND_ONE_DAY = 24 * 60 * 60 * 1000;

    // 缩放图片时的最大放大比例
    public static final float MAX_SCALE = 4.0f;

    //thread pool size
    public static int POOL_SIZE = 3;
    /**
     * Read once when Constant is first initialised, so it records the processor count at that
     * moment and is not updated afterwards.
     */
    public static int CPU_NUMS = Runtime.getRuntime().availableProcessors();
    public static int THUMBNAILS_SIZE = 4;
}
