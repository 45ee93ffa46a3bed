// Stands in for the app's backend: one local program serving the HTTP API (POST /api/<method>, GET /files/<key>)
// on 127.0.0.1:18080, the socket.io group chat (namespace /client) on 18081 and a Qiniu-style form upload on 18082.
package server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.Transport;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves each HTTP request on its own pool thread: parse merges the query string and a url-encoded
 * or multipart body into a Form, then a handler turns it into an Api call. Stored files and room
 * membership live in the shared Api object, which the API, upload and chat servers all use.
 */
public class StubServer {
    static final String HOST = "127.0.0.1";
    static final int API_PORT = 18080, CHAT_PORT = 18081, UPLOAD_PORT = 18082;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A parsed request: text fields and uploaded files (field name → bytes, with the part's file name). */
    static class Form {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path dir = Files.createDirectories(Path.of(System.getProperty("stub.files",
                System.getProperty("java.io.tmpdir") + "/stub-server-files")));
        Api api = new Api(dir);

        HttpServer http = HttpServer.create(new InetSocketAddress(HOST, API_PORT), 64);
        http.createContext("/api/", ex -> handle(ex, () -> {
            String method = ex.getRequestURI().getPath().substring("/api/".length());
            Form f = parse(ex);
            Object reply;
            try {
                Object data = api.call(method, f);
                Map<String, Object> env = envelope(0, "success", data instanceof Api.Top ? ((Api.Top) data).data : data);
                if (data instanceof Api.Top) env.putAll(((Api.Top) data).extra);
                reply = env;
            } catch (Api.Fail e) {
                reply = envelope(1, e.getMessage(), null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), null);
        }));
        http.createContext("/files/", ex -> handle(ex, () -> {
            String key = URLDecoder.decode(ex.getRequestURI().getRawPath().substring("/files/".length()), StandardCharsets.UTF_8);
            byte[] b = api.file(key);
            // Qiniu would apply the named image style and return the processed picture, but this
            // stub strips the "-thumb" suffix and returns the stored original bytes unchanged.
            if (b == null && key.endsWith("-thumb")) b = api.file(key = key.substring(0, key.length() - 6)); // Qiniu-style image style suffix
            if (b == null && key.startsWith("seed/")) b = placeholder(key);
            if (b == null) send(ex, 404, "text/plain", "no such file".getBytes(), null);
            else send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", b, null);
        }));
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();

        HttpServer up = HttpServer.create(new InetSocketAddress(HOST, UPLOAD_PORT), 64);
        up.createContext("/", ex -> handle(ex, () -> {
            Form f = parse(ex);
            String reqId = Long.toHexString(System.nanoTime());
            byte[] file = f.files.get("file");
            String key = f.fields.get("key");
            if (file == null || !api.tokenValid(f.fields.get("token"))) {
                send(ex, 401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(), reqId);
                return;
            }
            if (key == null || key.isEmpty()) key = hash(file);
            api.store(key, file);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("key", key);
            r.put("hash", hash(file));
            send(ex, 200, "application/json", GSON.toJson(r).getBytes(StandardCharsets.UTF_8), reqId);
        }));
        up.setExecutor(Executors.newFixedThreadPool(4));
        up.start();

        startChat(api);
        System.out.println("stub server: api http://" + HOST + ":" + API_PORT + "/api/, chat " + CHAT_PORT
                + " (/client), upload " + UPLOAD_PORT + ", files in " + dir);
    }

    static void startChat(Api api) {
        Configuration c = new Configuration();
        c.setHostname(HOST);
        c.setPort(CHAT_PORT);
        c.getSocketConfig().setReuseAddress(true); // a quick restart must not fail on the old connections' TIME_WAIT
        // Long polling only: with no upgrade to websocket, no packet can fall between the two transports.
        c.setTransports(Transport.POLLING);
        SocketIOServer io = new SocketIOServer(c);
        SocketIONamespace ns = io.addNamespace("/client");
        ns.addEventListener("room_join", String.class, (client, roomId, ack) -> {
            String uid = client.getHandshakeData().getSingleUrlParam("uid");
            int state = api.memberState(roomId, uid);
            if (state == Integer.MIN_VALUE) { ackIf(ack, false); return; }
            client.joinRoom("room:" + roomId);
            ackIf(ack, true, state);
        });
        ns.addEventListener("event:emit", Map.class, (client, body, ack) -> {
            String uid = client.getHandshakeData().getSingleUrlParam("uid");
            Object scope = body.get("scope"), data = body.get("data");
            if (!(scope instanceof Map) || !(data instanceof Map)) { ackIf(ack, false); return; }
            String roomId = String.valueOf(((Map<?, ?>) scope).get("id"));
            @SuppressWarnings("unchecked")
            Map<String, Object> msg = api.chatEmit(roomId, uid, (Map<String, Object>) data);
            if (msg == null) { ackIf(ack, false); return; }
            ns.getRoomOperations("room:" + roomId).sendEvent("room:" + roomId + ":message", msg);
            ackIf(ack, true);
        });
        io.start();
    }

    static void ackIf(AckRequest ack, Object... data) {
        if (ack.isAckRequested()) ack.sendAckData(data);
    }

    static Map<String, Object> envelope(int ret, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", ret);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    interface Body { void run() throws Exception; }

    static void handle(HttpExchange ex, Body b) {
        try {
            b.run();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        GSON.toJson(envelope(1, String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8), null);
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body, String reqId) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (reqId != null) ex.getResponseHeaders().set("X-Reqid", reqId);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** Query string plus a url-encoded or multipart body. */
    static Form parse(HttpExchange ex) throws IOException {
        Form f = new Form();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) decodeForm(q, f);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            String boundary = type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            multipart(body, boundary, f);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), f);
        }
        return f;
    }

    static void decodeForm(String s, Form f) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            f.fields.put(k, v);
        }
    }

    static void multipart(byte[] body, String boundary, Form f) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // CRLF before the next boundary
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    f.files.put(name, content);
                    f.fileNames.put(name, file);
                } else {
                    f.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String hash(byte[] b) {
        try {
            // Qiniu's own hash puts an extra leading byte before the SHA-1 and hashes large files
            // block by block before Base64-encoding. This stub returns the plain SHA-1 of the
            // whole body, so its hashes, and the keys derived from them when no key is sent,
            // differ from Qiniu's.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain one-colour square for seeded picture keys, its colour taken from the key so pictures tell apart. */
    static byte[] placeholder(String key) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
