// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): a video track that keeps
// the renderers it is handed; no frames reach them.
package org.webrtc;

import java.util.LinkedList;

public class VideoTrack {
    final String id;
    final LinkedList<VideoRenderer> renderers = new LinkedList<VideoRenderer>();

    VideoTrack(String id) {
        this.id = id;
    }

    public void addRenderer(VideoRenderer renderer) {
        renderers.add(renderer);
    }
}
