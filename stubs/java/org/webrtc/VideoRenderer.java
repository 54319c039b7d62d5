// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): binds a track to a
// renderer; no frames are drawn.
package org.webrtc;

public class VideoRenderer {

    public interface Callbacks {
    }

    final Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
    }
}
