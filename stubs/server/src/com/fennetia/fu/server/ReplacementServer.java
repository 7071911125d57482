/* Replacement for the app's backend (not available here): entry point; the HTTP JSON API, the file/OSS store and the WebSocket on 127.0.0.1. */
package com.fennetia.fu.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReplacementServer {
    private final HttpServer http;
    private final SocketHub ws;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-http");
        t.setDaemon(true);
        return t;
    });
    private final Path seed;
    private volatile Store store;
    private volatile CountDownLatch held;
    /** The address of each HTTP request since the last reset, as a proxy or access log records it. */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    private volatile boolean uploadsRefused, downloadsBroken;
    private volatile CountDownLatch downloadsHeld;
    private volatile String failing;

    private ReplacementServer(int httpPort, int wsPort, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
        this.seed = seed;
        store = new Store(JsonParser.parseString(Files.readString(seed)).getAsJsonObject(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        ws = new SocketHub(store, wsPort);
        store.hub = ws;
        try {
            ws.startAndWait();
        } catch (RuntimeException e) {
            http.stop(0);
            pool.shutdownNow();
            throw e;
        }
    }

    /** Starts both servers on 127.0.0.1 (0 = any free port) with the seed from stubs/server/seed.json. */
    public static ReplacementServer start(int httpPort, int wsPort) { return start(httpPort, wsPort, findSeed()); }

    public static ReplacementServer start(int httpPort, int wsPort, Path seedFile) {
        try {
            return new ReplacementServer(httpPort, wsPort, seedFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int httpPort() { return http.getAddress().getPort(); }
    public int wsPort() { return ws.getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + httpPort() + "/"; }
    public String socketUrl() { return "ws://127.0.0.1:" + wsPort() + "/socket.io/?"; }
    public String ossEndpoint() { return "http://127.0.0.1:" + httpPort(); }
    public String ossUrlPrefix() { return ossEndpoint() + "/duofu/"; }

    public void stop() {
        http.stop(0);
        try {
            ws.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    /** Back to the seeded state (tests start from it); open sockets stay connected. */
    public void reset() {
        try {
            Store fresh = new Store(JsonParser.parseString(Files.readString(seed)).getAsJsonObject(), baseUrl());
            fresh.hub = ws;
            ws.store = fresh;
            store = fresh;
            requested.clear();
            uploadsRefused = false;
            releaseDownloads(false);
            failing = null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Requests that arrive from now on wait until release(): tests hold them while a screen comes up
     * or a tap runs, as on a device no reply over the network can come in before the main thread is free.
     */
    public void hold() { held = new CountDownLatch(1); }

    public void release() {
        CountDownLatch h = held;
        held = null;
        if (h != null) h.countDown();
    }

    /** From now on (until reset) the OSS store refuses every upload with 403 AccessDenied, as OSS does a request it denies. */
    public void refuseUploads() { uploadsRefused = true; }

    /** Downloads of a stored file from now on send their headers, then wait for releaseDownloads before the body. */
    public void holdDownloads() { downloadsHeld = new CountDownLatch(1); }

    /** Lets held downloads go on: each sends its body, or breaks off without it (a dropped connection) when [broken]. */
    public void releaseDownloads(boolean broken) {
        CountDownLatch h = downloadsHeld;
        downloadsBroken = broken;
        downloadsHeld = null;
        if (h != null) h.countDown();
    }

    /** Calls of this API path (e.g. "api/common/cityData") fail with a server error until failing(null) or reset(), as a backend that is down does. */
    public void failing(String path) { failing = path; }

    /** Visitor side: opens a session (allotted to an online staff, else queued); returns its sessionId. */
    public String openVisitorSession(String tenantId, String visitorName, String ipLocation) {
        return store.openVisitorSession(tenantId, visitorName, ipLocation, null).get("sessionId").getAsString();
    }

    public static void main(String[] args) throws InterruptedException {
        // the HTTP port: the first argument, else -Dfu.server.port (the README's mvn exec:java run), else 8089
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("fu.server.port", 8089);
        int wp = args.length > 1 ? Integer.parseInt(args[1]) : hp == 0 ? 0 : hp + 1;
        ReplacementServer s = start(hp, wp);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.printf("baseUrl %s%nsocketUrl %s%nossEndpoint %s%nossUrlPrefix %s%n", s.baseUrl(), s.socketUrl(), s.ossEndpoint(), s.ossUrlPrefix());
        Thread.currentThread().join();
    }

    /** -Dfu.server.seed, $FU_SERVER_SEED, else stubs/server/seed.json above the working dir or the class location. */
    static Path findSeed() {
        String p = System.getProperty("fu.server.seed", System.getenv("FU_SERVER_SEED"));
        if (p != null) return Path.of(p);
        List<Path> roots = new ArrayList<>(List.of(Path.of("").toAbsolutePath()));
        if (Files.isRegularFile(roots.get(0).resolve("seed.json"))) return roots.get(0).resolve("seed.json");
        try {
            roots.add(Path.of(ReplacementServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception ignored) { }
        for (Path r : roots)
            for (Path d = r; d != null; d = d.getParent())
                if (Files.isRegularFile(d.resolve("stubs/server/seed.json"))) return d.resolve("stubs/server/seed.json");
        throw new IllegalStateException("stubs/server/seed.json not found (set -Dfu.server.seed=<path>)");
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        CountDownLatch h = held;
        if (h != null) try { h.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        requested.add(ex.getRequestURI().toString());
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8).replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/") || path.startsWith("duofu/")) { blob(ex, method, path, body); return; }
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded"))
                query(new String(body, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject env;
            int status = 200;
            try {
                Object data;
                if (path.equals(failing)) {
                    throw Store.fail("服务器内部错误");
                } else if (path.equals("api/common/oss/upload")) {
                    store.auth(token);
                    data = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
                } else if (path.equals("visitor/session")) {
                    data = store.openVisitorSession(q.get("tenantId"), q.get("visitorName"), q.get("ipLocation"), q.get("visitorId"));
                } else {
                    data = store.call(path, token, q, new String(body, StandardCharsets.UTF_8));
                }
                env = Store.obj("code", 200, "msg", "操作成功", "data", data);
            } catch (Store.ApiError e) {
                env = Store.obj("code", e.code, "msg", e.getMessage(), "data", null);
                if (e.code == 404) status = 404;
            }
            send(ex, status, "application/json;charset=utf-8", Store.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String msg = "{\"code\":500,\"msg\":\"服务器内部错误\",\"data\":null}";
            send(ex, 500, "application/json;charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        }
        ex.close();
    }

    // ---- files: uploads under /files/<id>/<name>, OSS objects under /duofu/<objectKey> ----
    private JsonObject upload(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!bm.find()) throw Store.fail("请选择要上传的文件");
        // ISO-8859-1 maps each byte to one char, so string search finds the parts and getBytes gives the bytes back
        String all = "\r\n" + new String(body, StandardCharsets.ISO_8859_1), delim = "\r\n--" + bm.group(1);
        for (int pos = all.indexOf(delim); pos >= 0 && !all.startsWith("--", pos + delim.length()); ) {
            int hdrEnd = all.indexOf("\r\n\r\n", pos), next = hdrEnd < 0 ? -1 : all.indexOf(delim, hdrEnd + 4);
            if (next < 0) break;
            String headers = new String(all.substring(pos, hdrEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (Pattern.compile("(?i);\\s*name=\"file\"").matcher(headers).find()) {
                Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers), ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(headers);
                String name = fn.find() && !fn.group(1).isBlank() ? fn.group(1).replaceAll(".*[/\\\\]", "") : "file", id = UUID.randomUUID().toString().replace("-", "");
                byte[] bytes = all.substring(hdrEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                store.blobs.put("files/" + id, new Store.Blob(bytes, ct.find() ? ct.group(1).trim() : guessType(name)));
                return Store.obj("url", baseUrl() + "files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
            }
            pos = next;
        }
        throw Store.fail("缺少文件参数 file");
    }

    private void blob(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        // uploads are keyed by id only (the name in the url is cosmetic); OSS objects by the whole key
        String key = path.startsWith("files/") ? path.replaceFirst("^(files/[^/]+).*$", "$1") : path;
        switch (method) {
            case "PUT" -> {
                if (!path.startsWith("duofu/") || path.length() <= 6) { send(ex, 405, null, new byte[0]); return; }
                if (uploadsRefused) {
                    send(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code><Message>Access denied.</Message></Error>".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                store.blobs.put(key, new Store.Blob(body, type == null || type.isBlank() ? guessType(path) : type));
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase(Locale.ROOT));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                ex.getResponseHeaders().set("Server", "AliyunOSS");
                send(ex, 200, null, new byte[0]);
            }
            case "GET", "HEAD" -> {
                Store.Blob b = store.blobs.get(key);
                if (b == null) { send(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8)); return; }
                ex.getResponseHeaders().set("ETag", "\"" + md5(b.data()) + "\"");
                CountDownLatch h = downloadsHeld;
                if (h != null && "GET".equals(method)) {
                    ex.getResponseHeaders().set("Content-Type", b.type());
                    ex.sendResponseHeaders(200, b.data().length);
                    try { h.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                    // closing the exchange short of its length drops the connection
                    if (!downloadsBroken) ex.getResponseBody().write(b.data());
                    ex.close();
                    return;
                }
                send(ex, 200, b.type(), b.data());
            }
            default -> send(ex, 405, null, new byte[0]);
        }
    }

    private static String guessType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? "application/octet-stream" : t;
    }

    static String md5(byte[] data) {
        try {
            return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected, init and xorout all ones), as OSS reports it. */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}
