/*
 * Sets up a two-party media call over a line-based JSON signalling socket. The constructor builds
 * the peer connection factory and queues the socket connect on a single send thread; once
 * connected, a reader thread feeds each line to onMessage. Until start() creates the local camera
 * and microphone stream, relayed messages are queued; start then registers the name and replays
 * them in arrival order. onMessage creates a Peer per sender id in one of two slots. Each Peer
 * observes its own connection and sends descriptions and candidates back through sendMessage.
 * onDestroy sends leave to each peer and frees everything.
 */
package com.brivavan.shop.webrtc;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLContext;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoSource;

/**
 * Call client. It keeps one TCP connection to the signalling server at host's address and port;
 * both sides write one JSON object per line.
 * Server to client: {"type":"id","id":...} once after connecting (the call id), then relayed
 * messages {"from":id,"type":"init"|"offer"|"answer"|"candidate"|"leave","payload":{...}}.
 * Client to server: {"type":"readyToStream","name":...} to register the name, and
 * {"to":id,"type":...,"payload":{...}} to relay a message to another client.
 * The answering side sends "init" to the caller, the caller answers with an offer, the answering
 * side with an answer; both send their candidates. Callbacks of RtcListener come off the UI thread.
 */
public class WebRtcClient {
    private final static String TAG = "WebRtcClient";
    /**
     * Number of remote slots. endPoints marks which ones are taken, and slot i is shown at display
     * position i+1.
     */
    private final static int MAX_PEER = 2;
    private boolean[] endPoints = new boolean[MAX_PEER];
    private PeerConnectionFactory factory;
    /**
     * Peers keyed by the sender id from the signalling messages.
     */
    private HashMap<String, Peer> peers = new HashMap<String, Peer>();
    private LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<PeerConnection.IceServer>();
    private PeerConnectionParameters pcParams;
    /**
     * Shared by every peer connection and by every offer and answer created.
     */
    private MediaConstraints pcConstraints = new MediaConstraints();
    /**
     * Null until start(). onMessage queues relayed messages while it is null.
     */
    private MediaStream localMS;
    private VideoSource videoSource;
    private VideoCapturerAndroid videoCapturer;
    private RtcListener mListener;
    private Socket socket;
    // Writes go through one thread, so the UI thread never touches the socket.
    private ExecutorService sendExecutor = Executors.newSingleThreadExecutor();
    // Messages that come before start(): handled once the local stream exists, so the peer
    // answers with it (the answering side sends "init" just before it starts its camera).
    private LinkedList<JSONObject> pending = new LinkedList<JSONObject>();

    /**
     * Implement this interface to be notified of events.
     */
    public interface RtcListener {
        void onCallReady(String callId);

        void onStatusChanged(String newStatus);

        void onLocalStream(MediaStream localStream);

        void onAddRemoteStream(MediaStream remoteStream, int endPoint);

        void onRemoveRemoteStream(int endPoint);
    }

    public WebRtcClient(RtcListener listener, String host, PeerConnectionParameters params, EGLContext mEGLcontext) {
        mListener = listener;
        pcParams = params;
        // Global setup has to run before the factory is made.
        PeerConnectionFactory.initializeAndroidGlobals(listener, true, true,
                params.videoCodecHwAcceleration, mEGLcontext);
        factory = new PeerConnectionFactory();
        pcConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        pcConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        // host must carry a host and a port. Without a port, getPort gives -1 and the Socket
        // constructor throws into the catch below.
        final URI uri = URI.create(host);
        // Connecting is the first job of the send thread, so messages sent early wait for it.
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(uri.getHost(), uri.getPort());
                    // The reader starts only after a successful connect. Thread.start makes the
                    // assigned socket visible to it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            readLoop();
                        }
                    }).start();
                } catch (Exception e) {
                    Log.e(TAG, "signalling connect: " + e.getMessage());
                    // Reported on the send thread as FAILED, the same status name ICE failures
                    // use.
                    mListener.onStatusChanged(PeerConnection.IceConnectionState.FAILED.name());
                }
            }
        });
    }

    // Hands every line the server sends to onMessage until the connection ends.
    private void readLoop() {
        // Blocks until the server closes the stream or the socket is closed, for example by
        // onDestroy. A line that is not JSON is skipped and reading goes on.
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    onMessage(new JSONObject(line));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "signalling: " + e.getMessage());
        }
    }

    /**
     * Synchronized with start and onDestroy, so replaying queued messages never interleaves with
     * new ones. A missing from or payload field throws, and readLoop drops that message.
     */
    private synchronized void onMessage(JSONObject data) throws JSONException {
        String type = data.getString("type");
        // The id answer is handled even before start(), since it needs no local stream.
        if (type.equals("id")) {
            mListener.onCallReady(data.getString("id"));
            return;
        }
        if (localMS == null) {
            pending.add(data);
            return;
        }
        String from = data.getString("from");
        JSONObject payload = data.optJSONObject("payload");
        Log.e(TAG, "received " + type + " from " + from);
        Peer peer = peers.get(from);
        switch (type) {
            case "init":
                if (peer == null) peer = addPeer(from);
                // init reaches the calling side, which makes the offer. addPeer gives null when
                // both slots are taken, and the message is then ignored.
                if (peer != null) peer.pc.createOffer(peer, pcConstraints);
                break;
            case "offer":
                if (peer == null) peer = addPeer(from);
                if (peer != null) {
                    peer.pc.setRemoteDescription(peer, new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                            payload.getString("sdp")));
                    // The answering side sets the remote offer first, then answers; the answer is
                    // sent from onCreateSuccess.
                    peer.pc.createAnswer(peer, pcConstraints);
                }
                break;
            case "answer":
                // answer and candidate messages are applied only to a peer already known. A
                // candidate that arrives earlier is dropped.
                if (peer != null) {
                    peer.pc.setRemoteDescription(peer, new SessionDescription(
                            SessionDescription.Type.fromCanonicalForm(payload.getString("type")),
                            payload.getString("sdp")));
                }
                break;
            case "candidate":
                if (peer != null) {
                    // Payload keys map as id to sdpMid, label to line index and candidate to the
                    // SDP string, mirroring Peer.onIceCandidate.
                    peer.pc.addIceCandidate(new IceCandidate(payload.getString("id"),
                            payload.getInt("label"), payload.getString("candidate")));
                }
                break;
            case "leave":
                if (peer != null) removePeer(from);
                break;
        }
    }

    /**
     * Send a message through the signaling server
     *
     * @param to      id of recipient
     * @param type    type of message
     * @param payload payload of message
     * @throws JSONException
     */
    public void sendMessage(String to, String type, JSONObject payload) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("to", to);
        message.put("type", type);
        // org.json drops a key whose value is null, so the leave sent by onDestroy has no payload
        // field.
        message.put("payload", payload);
        send(message);
    }

    /**
     * Bytes are built on the caller's thread, and the newline is what readLoop on the other side
     * splits on. After onDestroy's shutdown, execute throws.
     */
    private void send(JSONObject message) {
        final byte[] line = (message.toString() + "\n").getBytes(StandardCharsets.UTF_8);
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(line);
                    out.flush();
                } catch (Exception e) {
                    Log.e(TAG, "signalling send: " + e.getMessage());
                }
            }
        });
    }

    /**
     * One per remote client. It serves as its own observer for both SDP results and connection
     * events.
     */
    private class Peer implements SdpObserver, PeerConnection.Observer {
        private PeerConnection pc;
        private String id;
        private int endPoint;

        public Peer(String id, int endPoint) {
            Log.e(TAG, "new Peer: " + id + " " + endPoint);
            this.pc = factory.createPeerConnection(iceServers, pcConstraints, this);
            this.id = id;
            this.endPoint = endPoint;
            // Peers are made only after start() sets localMS, so the local tracks are attached
            // before any offer or answer is created.
            if (localMS != null) pc.addStream(localMS);
            mListener.onStatusChanged("CONNECTING");
        }

        @Override
        public void onCreateSuccess(final SessionDescription sdp) {
            // The description type, offer or answer, doubles as the message type, which is what
            // the receiver's switch branches on.
            try {
                JSONObject payload = new JSONObject();
                payload.put("type", sdp.type.canonicalForm());
                payload.put("sdp", sdp.description);
                sendMessage(id, sdp.type.canonicalForm(), payload);
                pc.setLocalDescription(Peer.this, sdp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String s) {
            Log.e(TAG, "onCreateFailure " + s);
        }

        @Override
        public void onSetFailure(String s) {
            Log.e(TAG, "onSetFailure " + s);
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            // Passes names such as CONNECTED, DISCONNECTED or FAILED straight to the listener.
            mListener.onStatusChanged(iceConnectionState.name());
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("label", candidate.sdpMLineIndex);
                payload.put("id", candidate.sdpMid);
                payload.put("candidate", candidate.sdp);
                sendMessage(id, "candidate", payload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAddStream(MediaStream mediaStream) {
            Log.e(TAG, "onAddStream " + mediaStream.label());
            // remote streams are displayed from 1 to MAX_PEER (0 is localStream)
            mListener.onAddRemoteStream(mediaStream, endPoint + 1);
        }
    }

    private Peer addPeer(String id) {
        // Both slots taken gives MAX_PEER, which means no peer is made.
        int endPoint = findEndPoint();
        if (endPoint == MAX_PEER) {
            return null;
        }
        Peer peer = new Peer(id, endPoint);
        peers.put(id, peer);
        endPoints[endPoint] = true;
        return peer;
    }

    private void removePeer(String id) {
        // Callers check that the peer exists first. Freeing the slot lets the next peer reuse it;
        // after slot 0 is removed, the next peer gets 0 again.
        Peer peer = peers.remove(id);
        mListener.onRemoveRemoteStream(peer.endPoint + 1);
        peer.pc.dispose();
        endPoints[peer.endPoint] = false;
    }

    /**
     * Call this method in Activity.onPause()
     */
    public void onPause() {
        if (videoSource != null) videoSource.stop();
    }

    /**
     * Call this method in Activity.onResume()
     */
    public void onResume() {
        if (videoSource != null) videoSource.restart();
    }

    /**
     * Call this method in Activity.onDestroy(); the peers are told with "leave".
     */
    public synchronized void onDestroy() {
        // Each leave is queued before the socket close below. The send thread runs them in order,
        // so the leaves are written before the socket closes.
        for (Peer peer : peers.values()) {
            try {
                sendMessage(peer.id, "leave", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            peer.pc.dispose();
        }
        peers.clear();
        if (videoSource != null) videoSource.dispose();
        // Disposed only after every peer connection made from it.
        factory.dispose();
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (socket != null) socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // shutdown still runs the queued sends and the close. Closing the socket ends readLoop.
        sendExecutor.shutdown();
    }

    private int findEndPoint() {
        // Returns the lowest free slot. With slot 0 taken and slot 1 free it returns 1.
        for (int i = 0; i < MAX_PEER; i++) if (!endPoints[i]) return i;
        return MAX_PEER;
    }

    /**
     * Start the client: opens the local camera and microphone stream and registers the name with
     * the signalling server.
     *
     * @param name client name
     */
    public synchronized void start(String name) {
        // Must come first so that localMS exists before the queued messages are replayed below.
        setCamera();
        try {
            JSONObject message = new JSONObject();
            message.put("type", "readyToStream");
            message.put("name", name);
            send(message);
            while (!pending.isEmpty()) onMessage(pending.poll());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setCamera() {
        localMS = factory.createLocalMediaStream("ARDAMS");
        // Video is added only when enabled; audio is always added.
        if (pcParams.videoCallEnabled) {
            MediaConstraints videoConstraints = new MediaConstraints();
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxHeight", Integer.toString(pcParams.videoHeight)));
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxWidth", Integer.toString(pcParams.videoWidth)));
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("maxFrameRate", Integer.toString(pcParams.videoFps)));
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair("minFrameRate", Integer.toString(pcParams.videoFps)));

            // Starts on the front camera; switchCamera can change it later.
            videoCapturer = VideoCapturerAndroid.create(CameraEnumerationAndroid.getNameOfFrontFacingDevice(), null);
            videoSource = factory.createVideoSource(videoCapturer, videoConstraints);
            localMS.addTrack(factory.createVideoTrack("ARDAMSv0", videoSource));
        }

        AudioSource audioSource = factory.createAudioSource(new MediaConstraints());
        localMS.addTrack(factory.createAudioTrack("ARDAMSa0", audioSource));

        // Called on the thread that called start().
        mListener.onLocalStream(localMS);
    }

    public void switchCamera() {
        // Does nothing in an audio-only call, since no capturer exists.
        if (videoCapturer != null) videoCapturer.switchCamera(null);
    }
}
