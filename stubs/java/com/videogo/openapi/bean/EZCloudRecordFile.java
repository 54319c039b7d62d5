// Stand-in for the Ezviz open SDK (com.videogo, not served by Maven Central): one cloud record file,
// a time range of the camera's recording.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZCloudRecordFile {

    private Calendar startTime;
    private Calendar stopTime;

    public Calendar getStartTime() { return startTime; }
    public void setStartTime(Calendar startTime) { this.startTime = startTime; }
    public Calendar getStopTime() { return stopTime; }
    public void setStopTime(Calendar stopTime) { this.stopTime = stopTime; }
}
