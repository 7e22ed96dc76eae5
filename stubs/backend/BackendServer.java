// Replacement of the app's backend, for running and testing the app here: not the real service.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * HTTP server on 127.0.0.1 answering the app's api/... paths (case-insensitive) with {code, msg, data}, and serving
 * the images (/img/NAME.png, solid-colour placeholders), uploads, download zips and documents it hands out.
 */
public final class BackendServer {
    private static BackendServer running;
    private final HttpServer http;
    private final Store store;
    private final Map<String, byte[]> pngs = new HashMap<>();

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend replacement listening on " + s.baseUrl());
    }

    /** Starts the server on 127.0.0.1:port, or returns the one already running in this JVM. */
    public static synchronized BackendServer start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.start();
    }

    public void stop() {
        synchronized (BackendServer.class) {
            http.stop(0);
            if (running == this) running = null;
        }
    }

    public String baseUrl() { return store.base; }

    // ---------------------------------------------------------------- for tests (no HTTP route credits coins)
    public void creditCoins(String phone, int coins) {
        synchronized (store) { store.credit(existingUser(phone), coins, "充值" + coins + "书币"); }
    }

    public void setVip(String phone, boolean vip) {
        synchronized (store) { existingUser(phone).vip = vip; }
    }

    /** Customer service answering the user's latest feedback (no HTTP route replies). */
    public void replyFeedback(String phone, String reply) {
        synchronized (store) { existingUser(phone).feedback.getFirst().put("reply", reply); }
    }

    /** A user whose nickname was never set: the profile then comes without one. */
    public void clearNickname(String phone) {
        synchronized (store) { existingUser(phone).nickname = null; }
    }

    /** The app version that the version check offers from now on; returns the one offered before. */
    public String offerVersion(String code) {
        synchronized (store) { return (String) store.data.getJSONObject("version").put("code", code); }
    }

    /** What the server holds for the user with this phone (a copy), or null. */
    public Map<String, Object> user(String phone) {
        synchronized (store) { Store.User u = store.byPhone(phone); return u == null ? null : store.snapshot(u); }
    }

    public String lastSmsCode(String phone) {
        synchronized (store) { return store.lastSms.get(phone); }
    }

    /** The edit_key that the last first step of a password reset for this phone handed out (for the second step). */
    public String lastEditKey(String phone) {
        synchronized (store) { return store.lastEditKey.get(phone); }
    }

    /** The user's current usertoken; creates the user (no password) and/or a token when there is none. */
    public String tokenFor(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            if (u == null) u = store.newUser(phone);
            return u.token.isEmpty() ? store.issue(u) : u.token;
        }
    }

    private Store.User existingUser(String phone) {
        Store.User u = store.byPhone(phone);
        if (u == null) throw new IllegalArgumentException("no user with phone " + phone);
        return u;
    }

    // ---------------------------------------------------------------- HTTP
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", ""), low = path.toLowerCase(Locale.ROOT);
            byte[] body = Store.readAll(ex.getRequestBody());
            if (low.startsWith("api/")) { api(ex, low, body); return; }
            byte[] out = null;
            String type = "image/png";
            synchronized (store) {
                if (low.startsWith("img/") && low.endsWith(".png")) out = png(low.substring(4, low.length() - 4));
                else if (low.startsWith("upload/")) { out = store.uploads.get(low.substring(7)); type = out != null && out.length > 0 && out[0] == (byte) 0x89 ? "image/png" : "image/jpeg"; }
                else if (low.startsWith("zip/")) { out = store.zip(low.split("/")[1]); type = "application/zip"; }
                else if (low.startsWith("index/doc/") && store.data.getJSONObject("docs").containsKey(path.substring(10))) {
                    out = store.data.getJSONObject("docs").getString(path.substring(10)).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                }
            }
            if (out == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, type, out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Store.Req q = new Store.Req();
        form(ex.getRequestURI().getRawQuery(), q.p);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (ct.startsWith("multipart/") && b.find()) multipart(body, b.group(1), q);
        else form(new String(body, StandardCharsets.ISO_8859_1), q.p);
        JSONObject env = new JSONObject(true);
        int status = 200;
        synchronized (store) {
            Store.H h = store.routes.get(path);
            try {
                if (h == null) { status = 404; throw Store.fail("接口不存在"); }
                if (q.p.containsKey("signature")) checkSignature(path, q.p);
                q.u = store.tokens.get(q.p("usertoken"));
                Object data = h.run(q);
                env.put("code", 1);
                env.put("msg", "ok");
                env.put("data", data);
            } catch (Store.Fail f) {
                env.put("code", f.code);
                env.put("msg", f.getMessage());
                env.put("data", null);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                env.put("code", 2);
                env.put("msg", "服务器错误");
                env.put("data", null);
            }
        }
        String json = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        System.out.println("[api] " + ex.getRequestMethod() + " " + path + " " + q.p.keySet() + " -> " + env.get("code") + " " + env.get("msg"));
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** MD5 of "k=v&..." over the sorted params, leaving out signature and usertoken (and, for doRead/checkRead, the keys the app adds after signing). */
    private static void checkSignature(String path, Map<String, String> p) {
        TreeMap<String, String> m = new TreeMap<>(p);
        m.remove("signature");
        m.remove("usertoken");
        if (path.equals("api/book/doread") || path.equals("api/book/checkread")) { m.remove("channel"); m.remove("type"); m.remove("device_id"); }
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        if (!Store.md5(s.toString()).equalsIgnoreCase(p.get("signature"))) throw Store.fail("签名错误");
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Store.Req q) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("(?<![a-zA-Z])name=\"([^\"]*)\"");
        for (int i = indexOf(body, d, 0); i >= 0; ) {
            int start = i + d.length + 2, next = indexOf(body, d, start), he = indexOf(body, crlf2, start);
            if (next < 0 || he < 0 || he > next) break;
            String head = new String(body, start, he - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, next - 2));
            Matcher m = name.matcher(head);
            if (head.contains("filename=")) q.files.add(content);
            else if (m.find()) q.p.put(m.group(1), new String(content, StandardCharsets.UTF_8));
            i = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(b.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    // ---------------------------------------------------------------- placeholder images
    private static final int[] COLOURS = {0xE57373, 0xF06292, 0xBA68C8, 0x9575CD, 0x7986CB, 0x64B5F6, 0x4DD0E1, 0x4DB6AC, 0x81C784, 0xAED581, 0xFFD54F, 0xFFB74D, 0xFF8A65, 0xA1887F, 0x90A4AE};

    /** A solid-colour PNG; its size follows the name's prefix (cover_, banner_, page_, avatar_, gift_, detail_, start). */
    private byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) return cached;
        int w = 200, h = 200;
        if (name.startsWith("cover_")) { w = 300; h = 400; }
        else if (name.startsWith("banner_")) { w = 750; h = 300; }
        else if (name.startsWith("page_")) { w = 720; h = 1000; }
        else if (name.startsWith("detail_")) { w = 600; h = 300; }
        else if (name.startsWith("start")) { w = 720; h = 1280; }
        else if (name.startsWith("avatar_")) { w = 120; h = 120; }
        else if (name.startsWith("gift_")) { w = 96; h = 96; }
        int rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        byte[] row = new byte[1 + w * 3];
        for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) (rgb >> 16); row[2 + 3 * x] = (byte) (rgb >> 8); row[3 + 3 * x] = (byte) rgb; }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { for (int y = 0; y < h; y++) d.write(row); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w); hd.writeInt(h); hd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        pngs.put(name, out.toByteArray());
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
