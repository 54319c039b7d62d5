// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): a device's storage card.
package com.videogo.openapi.bean;

public class EZStorageStatus {

    private int index;
    private String name;
    private int status;
    private int formatRate;

    public EZStorageStatus(int index, String name, int status, int formatRate) {
        this.index = index;
        this.name = name;
        this.status = status;
        this.formatRate = formatRate;
    }

    public int getIndex() { return index; }
    public String getName() { return name; }
    public int getStatus() { return status; }
    public int getFormatRate() { return formatRate; }
}
