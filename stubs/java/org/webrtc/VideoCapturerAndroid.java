// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): names the camera the
// call uses; it opens no camera.
package org.webrtc;

public class VideoCapturerAndroid {

    public interface CameraEventsHandler {
    }

    public interface CameraSwitchHandler {
    }

    private boolean frontFacing;

    private VideoCapturerAndroid(String deviceName) {
        frontFacing = deviceName != null && deviceName.contains("front");
    }

    public static VideoCapturerAndroid create(String deviceName, CameraEventsHandler eventsHandler) {
        return new VideoCapturerAndroid(deviceName);
    }

    public void switchCamera(CameraSwitchHandler switchHandler) {
        frontFacing = !frontFacing;
    }
}
