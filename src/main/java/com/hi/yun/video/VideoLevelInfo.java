package com.hi.yun.video;

/**
 * 清晰度条目: 名称与等级(0 流畅, 1 均衡, 2 高清, 3 超清)
 */
public class VideoLevelInfo {

    public String name;

    public int value;

    public VideoLevelInfo(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
