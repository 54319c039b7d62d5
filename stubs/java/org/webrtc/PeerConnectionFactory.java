// Stand-in for old WebRTC (libjingle's org.webrtc; the served io.pristine:libjingle needs the phone's native
// libraries): makes peer connections, streams, tracks and sources that carry no media.
package org.webrtc;

import java.util.List;

/**
 * Every method builds plain Java objects and ignores the constraints, sources and ICE servers it
 * is given. initializeAndroidGlobals only returns true, where the real factory sets up native
 * code.
 */
public class PeerConnectionFactory {

    public static boolean initializeAndroidGlobals(Object context, boolean initializeAudio, boolean initializeVideo,
                                                   boolean videoCodecHwAcceleration, Object renderEGLContext) {
        return true;
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers,
                                               MediaConstraints constraints, PeerConnection.Observer observer) {
        return new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(VideoCapturerAndroid capturer, MediaConstraints constraints) {
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    public void dispose() {
    }
}
