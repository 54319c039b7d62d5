// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): an audio track; no
// sound is captured or played.
package org.webrtc;

public class AudioTrack {
    final String id;

    AudioTrack(String id) {
        this.id = id;
    }
}
