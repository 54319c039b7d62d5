/*
 * Integer codes for SD card state: OK, error, not formatted, formatting.
 */
package com.hi.yun.video;

public class YunSDStatus {

    public static int SD_STATUS_ERROR = 1;


    public static int SD_STATUS_OK = 0;


    public static int SD_STATUS_NOT_FORMAT = 2;


    public static int SD_STATUS_IS_FORMATTING = 3;
}
