// Stand-in for the Xiaomi push SDK (not served by Maven Central): a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * In this stub topic and alias have no setters, so they stay empty; the SDK's class can set both.
 */
public class MiPushMessage implements Serializable {
    private String content = "", title = "", description = "", topic = "", alias = "";
    private int passThrough = 0;//1 透传消息, 0 通知消息

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getPassThrough() { return passThrough; }
    public void setPassThrough(int passThrough) { this.passThrough = passThrough; }
    public String getTopic() { return topic; }
    public String getAlias() { return alias; }
}
