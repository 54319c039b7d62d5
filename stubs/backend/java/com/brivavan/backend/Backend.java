// Stand-in for the app's backend (the two HTTP JSON APIs, the image hosts and the TCP message socket).
// Plain JDK HttpServer on 127.0.0.1 over an in-memory store loaded from stubs/backend/seed.json.
package com.brivavan.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.*;

public class Backend {
    public interface H { JsonElement run(JsonObject b) throws Exception; }

    /** A refusal: answered as error 1 with this message. */
    public static class No extends RuntimeException { No(String m) { super(m); } }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The whole in-memory store: one JsonArray per collection (users, goods, orders, ...). */
    public final JsonObject store;
    /** Uploaded files by name, served under /deviceimg/. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, H> routes = new HashMap<>();
    final Path imgDir;
    HttpServer http;
    ServerSocket sock;
    int seq = 1000;

    public Backend(String seedPath) throws IOException {
        Path seed = Paths.get(seedPath);
        store = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        days(store);
        imgDir = seed.toAbsolutePath().getParent().resolve("img");
        Routes.all(this);
    }

    public static Backend start(int port) throws IOException { return start(port, "stubs/backend/seed.json"); }

    public static Backend start(int port, String seedPath) throws IOException {
        Backend b = new Backend(seedPath);
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.http.createContext("/", b::handle);
        b.http.start();
        return b;
    }

    /** The message socket of service.ServiceMain (MyCommon.getServerPort). */
    public Backend startSocket(int port) throws IOException {
        sock = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!sock.isClosed()) try { Socket c = sock.accept(); new Thread(() -> talk(c)).start(); } catch (IOException e) { return; }
        });
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        try { if (sock != null) sock.close(); } catch (IOException ignored) { }
    }

    public static void main(String[] a) throws Exception {
        start(a.length > 0 ? Integer.parseInt(a[0]) : 18080, a.length > 1 ? a[1] : "stubs/backend/seed.json").startSocket(18081);
        Signal.start(3001);
        Signal.start(3000);
        System.out.println("backend stand-in on 127.0.0.1:18080 (socket 18081, signalling 3001 and 3000)");
        Thread.currentThread().join();
    }

    void on(String path, H h) { routes.put(path, h); }

    void handle(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath().replaceAll("/+", "/").substring(1);
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (p.startsWith("img/") || p.startsWith("deviceimg/")) {
            String f = p.substring(p.indexOf('/') + 1).replaceAll("^(.*\\.\\w+)_\\d+x\\d+\\.\\w+$", "$1");
            Path file = imgDir.resolve(f).normalize();
            synchronized (this) { out = uploads.get(f); }
            if (out == null && file.startsWith(imgDir) && Files.isRegularFile(file)) out = Files.readAllBytes(file);
            if (out == null) { code = 404; out = new byte[0]; }
            type = f.endsWith(".png") ? "image/png" : f.endsWith(".amr") ? "audio/amr" : "application/octet-stream";
        } else if (p.startsWith("html/")) {   // the agreement pages (MyCommon.getHrefXieYi / getHrefYinSi)
            Path dir = imgDir.getParent().resolve("html"), file = dir.resolve(p.substring(5)).normalize();
            out = file.startsWith(dir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            if (out.length == 0) code = 404;
            type = "text/html; charset=utf-8";
        } else {
            JsonObject env = new JsonObject();
            H h = routes.get(p);
            byte[] in = readAll(ex.getRequestBody());
            try {
                if (h == null) throw new No("no such endpoint: " + p);
                String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                JsonObject body = ct.startsWith("multipart/") ? multipart(in, ct) : parse(new String(in, StandardCharsets.UTF_8));
                JsonElement data;
                synchronized (this) { data = h.run(body); }
                env.addProperty("error", 0);
                env.addProperty("message", "ok");
                env.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (No e) {
                env.addProperty("error", 1);
                env.addProperty("message", e.getMessage());
                env.add("data", JsonNull.INSTANCE);
            } catch (Exception e) {
                e.printStackTrace();
                env.addProperty("error", 1);
                env.addProperty("message", "服务器错误:" + e);
                env.add("data", JsonNull.INSTANCE);
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static JsonObject parse(String s) {
        s = s.trim();
        return s.startsWith("{") ? new JsonParser().parse(s).getAsJsonObject() : new JsonObject();
    }

    /** multipart/form-data: text parts become fields; a file part is kept in uploads and named in the field. */
    JsonObject multipart(byte[] in, String ct) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        JsonObject o = new JsonObject();
        for (String part : all.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), val = part.substring(sep + 4).replaceAll("\r\n$", "");
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            if (fn.find()) {
                String name = code("f") + "_" + Paths.get(fn.group(1)).getFileName();
                synchronized (this) { uploads.put(name, val.getBytes(StandardCharsets.ISO_8859_1)); }
                o.addProperty(n.group(1), name);
            } else o.addProperty(n.group(1), new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return o;
    }

    // ---- message socket: one JSON request, one JSON answer (ServiceMain's turns) ----
    void talk(Socket c) {
        try (Socket s = c) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                JsonObject q = parse(new String(buf, 0, n, StandardCharsets.UTF_8));
                JsonObject a = new JsonObject();
                a.addProperty("tag", "ok");
                a.addProperty("notifyType", str(q, "notifyType"));
                String user = str(q, "userCode");
                if ("reply_first".equals(str(q, "transferStage"))) {
                    synchronized (this) { remove("socketQueue", "userCodeTo", user, "fileName", str(q, "fileName")); }
                    a.addProperty("transferStageServer", "second_msg");
                } else {
                    JsonObject m = null;
                    for (int i = 0; i < 50 && m == null; i++) {   // holds the turn up to 5 s while nothing is queued
                        synchronized (this) { m = first("socketQueue", "userCodeTo", user); }
                        if (m == null) Thread.sleep(100);
                    }
                    if (m == null) a.addProperty("transferStageServer", "none");
                    else {
                        for (String k : m.keySet()) if (!k.equals("userCodeTo")) a.add(k, m.get(k));
                        a.addProperty("transferStageServer", "first_msg");
                    }
                }
                out.write(GSON.toJson(a).getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (Exception ignored) { }
    }

    /** Queues a message for ServiceMain of user `to` (delivered once, removed on its reply_first). */
    public synchronized void queue(String to, String notifyType, String messageType, String from, String message, String messageCode) {
        add("socketQueue", obj("userCodeTo", to, "notifyType", notifyType, "messageType", messageType, "userCodeSend", from,
                "userCodeReceive", to, "message", message, "createTime", now(), "fileName", code("n"), "messageCode", messageCode));
    }

    /** Queues a push for user `to` under the regId of its last sign-in; its push client fetches it once (push/Fetch). */
    public synchronized void push(String to, String title, String description, String content, int passThrough) {
        add("pushQueue", obj("regId", str(first("users", "userCode", to), "regId"), "title", title, "description", description,
                "content", content, "passThrough", passThrough));
    }

    // ---- store helpers ----
    public JsonArray col(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** Rows of a collection whose fields equal the given values (pairs field, value). */
    public List<JsonObject> where(String name, String... fv) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : col(name)) {
            JsonObject o = e.getAsJsonObject();
            boolean ok = true;
            for (int i = 0; i < fv.length; i += 2) ok &= fv[i + 1].equals(str(o, fv[i]));
            if (ok) r.add(o);
        }
        return r;
    }

    public JsonObject first(String name, String... fv) { List<JsonObject> r = where(name, fv); return r.isEmpty() ? null : r.get(0); }

    JsonObject need(String msg, String name, String... fv) {
        JsonObject o = first(name, fv);
        if (o == null) throw new No(msg);
        return o;
    }

    public JsonObject add(String name, JsonObject o) { col(name).add(o); return o; }

    public int remove(String name, String... fv) {
        List<JsonObject> r = where(name, fv);
        for (JsonObject o : r) col(name).remove(o);
        return r.size();
    }

    /** One page of rows in both shapes the app reads: data.list and data.pageInfo.list (all rows when no pageSize is sent). */
    static JsonObject page(List<JsonObject> rows, JsonObject b) {
        int size = Math.max(1, num(b, "pageSize", rows.size())), idx = Math.max(1, num(b, "pageIndex", 1));
        JsonArray list = new JsonArray();
        for (int i = (idx - 1) * size; i < Math.min(rows.size(), idx * size); i++) list.add(rows.get(i));
        JsonObject p = obj("list", list, "total", rows.size(), "pages", (rows.size() + size - 1) / size, "pageNum", idx, "pageSize", size);
        JsonObject r = p.deepCopy();
        r.add("pageInfo", p);
        return r;
    }

    /** Newest first by createTime (or the given field). */
    static List<JsonObject> newest(List<JsonObject> rows, String f) {
        rows = new ArrayList<>(rows);
        Collections.reverse(rows);   // later entries first among equal times
        rows.sort((x, y) -> str(y, f).compareTo(str(x, f)));
        return rows;
    }

    /** Rows whose time field lies in body's startTime..endTime ("yyyy-MM-dd" or longer), when given. */
    static List<JsonObject> inRange(List<JsonObject> rows, String f, JsonObject b) {
        String from = str(b, "startTime"), to = str(b, "endTime");
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : rows) {
            String d = str(o, f);
            if (d.compareTo(from) >= 0 && (to.isEmpty() || d.substring(0, Math.min(d.length(), to.length())).compareTo(to) <= 0)) r.add(o);
        }
        return r;
    }

    static String str(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String f, int def) { try { return (int) Double.parseDouble(str(o, f)); } catch (Exception e) { return def; } }

    static double dbl(JsonObject o, String f) { try { return Double.parseDouble(str(o, f)); } catch (Exception e) { return 0; } }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) { JsonArray a = new JsonArray(); rows.forEach(a::add); return a; }

    synchronized String code(String prefix) { return prefix + "-" + (++seq) + "-" + Long.toHexString(System.nanoTime() & 0xffffff); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    /** Seed dates are written relative to today: "@d-3 08:30:00" is three days ago at 08:30. */
    static void days(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
            JsonElement v = m.getValue();
            if (v.isJsonPrimitive() && v.getAsString().startsWith("@d")) m.setValue(new JsonPrimitive(day(v.getAsString())));
            else days(v);
        }
        else if (e.isJsonArray()) for (JsonElement v : e.getAsJsonArray()) days(v);
    }

    static String day(String s) {
        Matcher m = Pattern.compile("@d([+-]\\d+)?(.*)").matcher(s);
        m.matches();
        Calendar c = Calendar.getInstance();
        if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + m.group(2);
    }
}
