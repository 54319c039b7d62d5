// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): told when a session
// description is made or set.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
