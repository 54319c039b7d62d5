// Stand-in for old WebRTC (libjingle's org.webrtc, needs the phone's native libraries): the microphone source;
// it records nothing.
package org.webrtc;

public class AudioSource {
}
