// Stand-in for the app's WebRTC signalling server (webrtc.WebRtcClient, ports 3001 and 3000 on 127.0.0.1):
// one JSON object per line over TCP. A client gets {"type":"id","id":...} on connecting; {"type":"readyToStream",
// "name":...} registers its name; {"to":id,...} goes on to that client as {"from":sender,...}.
package com.brivavan.backend;

import com.google.gson.JsonObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Signal {
    final Map<String, Socket> clients = new ConcurrentHashMap<>();
    /** Names registered by readyToStream, by client id. */
    public final Map<String, String> names = new ConcurrentHashMap<>();
    ServerSocket sock;
    int seq = 0;

    public static Signal start(int port) throws IOException {
        Signal s = new Signal();
        s.sock = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!s.sock.isClosed()) try { Socket c = s.sock.accept(); new Thread(() -> s.talk(c)).start(); } catch (IOException e) { return; }
        });
        t.setDaemon(true);
        t.start();
        return s;
    }

    public void stop() {
        try { sock.close(); } catch (IOException ignored) { }
        for (Socket c : clients.values()) try { c.close(); } catch (IOException ignored) { }
    }

    void talk(Socket c) {
        String id;
        synchronized (this) { id = "call-" + (++seq); }
        clients.put(id, c);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))) {
            JsonObject hello = new JsonObject();
            hello.addProperty("type", "id");
            hello.addProperty("id", id);
            send(c, hello);
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject m = Backend.parse(line);
                if ("readyToStream".equals(Backend.str(m, "type"))) names.put(id, Backend.str(m, "name"));
                Socket to = m.has("to") ? clients.get(Backend.str(m, "to")) : null;
                if (to == null) continue;
                m.remove("to");
                m.addProperty("from", id);
                try { send(to, m); } catch (IOException ignored) { }
            }
        } catch (IOException ignored) {
        } finally {
            clients.remove(id);
        }
    }

    static void send(Socket c, JsonObject m) throws IOException {
        synchronized (c) {
            OutputStream out = c.getOutputStream();
            out.write((Backend.GSON.toJson(m) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
