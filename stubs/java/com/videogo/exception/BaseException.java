// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central; the real one needs the phone's
// native libraries and the maker's cloud): the SDK's checked exception, carrying its ErrorInfo.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {

    private ErrorInfo errorInfo;

    public BaseException(ErrorInfo errorInfo) {
        super(errorInfo.description);
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public int getRetryCount() {
        return 0;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
