// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): an error as the SDK reports it,
// in BaseException and as Message.obj of the player's fail messages.
package com.videogo.errorlayer;

public class ErrorInfo {

    public String moduleCode = "";
    public int errorCode;
    public String description;
    public String sulution = "";

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
