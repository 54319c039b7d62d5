/*
 * Converts an SDK exception into a checked exception, copying its error code, its retry count and
 * its converted error info.
 */
package com.hi.yun.video;

import com.videogo.exception.BaseException;

public class YunException extends Exception {


    private YunErrorInfo mErrorInfo;


    private int mErrorCode = -1;


    private int mRetryCount = -1;

    /**
     * A null argument leaves both counts at -1 and the info null.
     */
    public YunException(BaseException baseException) {
        if (baseException != null) {
            mErrorCode = baseException.getErrorCode();
            mRetryCount = baseException.getRetryCount();
            mErrorInfo = YunErrorInfo.get(baseException.getErrorInfo());
        }
    }
}
