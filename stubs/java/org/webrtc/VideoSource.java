// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): the camera source; it
// only keeps whether it is running.
package org.webrtc;

public class VideoSource {
    final VideoCapturerAndroid capturer;
    boolean running = true;

    VideoSource(VideoCapturerAndroid capturer) {
        this.capturer = capturer;
    }

    public void stop() {
        running = false;
    }

    public void restart() {
        running = true;
    }

    public void dispose() {
        running = false;
    }
}
