/*
 * Copies SDK error details into public fields; get does the conversion, and YunException calls it
 * for the SDK exception's error info.
 */
package com.hi.yun.video;

import com.videogo.errorlayer.ErrorInfo;

public class YunErrorInfo {

    /**
     * Error code<br>
     */
    public int errorCode = -1;

    /**
     * Error description<br>
     */
    public String description;

    /**
     * Suggested solution<br>
     */
    public String solution;


    /**
     * Module code <br>
     */
    public String moduleCode;


    /**
     * The argument must be null or an SDK ErrorInfo, since any other type fails the cast with
     * ClassCastException; null yields errorCode -1 and null strings.
     */
    public static YunErrorInfo get(Object obj) {
        ErrorInfo errorInfo = (ErrorInfo) obj;
        YunErrorInfo yunErrorInfo = new YunErrorInfo();
        if (null != errorInfo) {

            yunErrorInfo.moduleCode = errorInfo.moduleCode;
            yunErrorInfo.errorCode = errorInfo.errorCode;
            yunErrorInfo.description = errorInfo.description;
            yunErrorInfo.solution = errorInfo.sulution;
        }
        return yunErrorInfo;
    }

}
