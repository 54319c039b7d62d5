// Stand-in for old WebRTC (libjingle's org.webrtc; the real one negotiates and carries media in native code):
// it writes offers and answers whose SDP lists the local streams' labels, gives one host candidate once the
// local description is set, adds a stream per label of the remote description, and reports CONNECTED once both
// descriptions and a remote candidate are in. No media flows.
package org.webrtc;

import java.util.LinkedList;

/**
 * Here every observer callback runs at once on the caller's thread, where the real connection
 * calls back from native threads. Constraints are ignored.
 */
public class PeerConnection {

    public enum IceConnectionState { NEW, CONNECTED, FAILED, CLOSED }

    public static class IceServer {
    }

    public interface Observer {
        void onIceConnectionChange(IceConnectionState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);
    }

    private static long sessionId = System.currentTimeMillis();
    private final Observer observer;
    private final LinkedList<MediaStream> localStreams = new LinkedList<MediaStream>();
    private SessionDescription localDescription, remoteDescription;
    private boolean hasRemoteCandidate;
    private IceConnectionState state = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        // One fixed loopback host candidate takes the place of the candidate gathering the real
        // engine does.
        observer.onIceCandidate(new IceCandidate("video", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        checkConnected();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        for (String line : sdp.description.split("\r\n")) {
            if (line.startsWith("a=msid-semantic: WMS")) {
                String[] labels = line.substring("a=msid-semantic: WMS".length()).trim().split(" ");
                for (String label : labels) {
                    if (label.isEmpty()) continue;
                    MediaStream stream = new MediaStream(label);
                    stream.addTrack(new AudioTrack(label + "a0"));
                    stream.addTrack(new VideoTrack(label + "v0"));
                    observer.onAddStream(stream);
                }
            }
        }
        checkConnected();
    }

    /**
     * The candidate's content is ignored and true is always returned; only its arrival counts
     * toward CONNECTED.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        hasRemoteCandidate = true;
        checkConnected();
        return true;
    }

    public void dispose() {
        state = IceConnectionState.CLOSED;
        localStreams.clear();
    }

    private String sdp() {
        StringBuilder labels = new StringBuilder();
        for (MediaStream stream : localStreams) {
            labels.append(' ').append(stream.label());
        }
        return "v=0\r\no=- " + (sessionId++) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "a=msid-semantic: WMS" + labels + "\r\n";
    }

    private void checkConnected() {
        if (state == IceConnectionState.NEW && localDescription != null && remoteDescription != null
                && hasRemoteCandidate) {
            state = IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(state);
        }
    }
}
