// Stand-in for the old ColorOS push SDK com.coloros.mcssdk (not served by Maven Central): a pushed message.
package com.coloros.mcssdk.mode;

public class SptDataMessage {
    private final String content;

    public SptDataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
