// Stand-in for old WebRTC (libjingle's org.webrtc; the served io.pristine:libjingle needs the phone's native
// libraries and renders with the GPU): an offer or answer as its type and SDP text.
package org.webrtc;

public class SessionDescription {

    public enum Type {
        OFFER, ANSWER;

        public String canonicalForm() {
            return name().toLowerCase();
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase());
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
