/* Replacement for the app's backend (not available here): the chat WebSocket (Socket.IO-style "42[...]" frames over Java-WebSocket). */
package com.fennetia.fu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class SocketHub extends WebSocketServer {
    /** The app tests these names by substring, in this order; payloads must not spell the ones it tests first. */
    private static final String[] EVENTS = {"CONNECT", "NEW_SESSION", "ONLINE_MSG", "OFFLINE_MSG", "OFF_MSG"};

    volatile Store store;
    private final Map<String, Set<WebSocket>> clients = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    SocketHub(Store store, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        this.store = store;
        setReuseAddr(true);
        setConnectionLostTimeout(0);   // the app never answers pings: never drop it for that
    }

    /** Starts and waits until the port is bound. */
    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (startError != null) throw new IllegalStateException("WebSocket server failed to start", startError);
    }

    /** Sends 42["event",payload] to every connection of clientId. */
    void emit(String clientId, String event, JsonObject payload) {
        String json = payload.toString();
        // Hide the names the app would match earlier than this event (a JSON \\u escape keeps the value intact).
        if (event.equals("CONNECT")) json = json.replace("CONNECT_SUCCEED", "\\u0043ONNECT_SUCCEED");
        else for (String e : EVENTS) json = json.replace(e, String.format("\\u%04x", (int) e.charAt(0)) + e.substring(1));
        String frame = "42[\"" + event + "\"," + json + "]";
        Set<WebSocket> conns = clients.get(clientId);
        if (conns != null) for (WebSocket c : conns) if (c.isOpen()) c.send(frame);
    }

    boolean isConnected(String clientId) {
        Set<WebSocket> conns = clients.get(clientId);
        return conns != null && conns.stream().anyMatch(WebSocket::isOpen);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String res = handshake.getResourceDescriptor();
        Map<String, String> q = ReplacementServer.query(res.contains("?") ? res.substring(res.indexOf('?') + 1) : "");
        String id = q.getOrDefault("clientId", "");
        if (id.isEmpty()) { conn.close(1008, "clientId required"); return; }
        conn.setAttachment(id);
        clients.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(conn);
        JsonObject hello = new JsonObject();
        hello.addProperty("clientId", id);
        // Greets each connection with an event frame at once. A Socket.IO server first sends the
        // Engine.IO open packet "0{...}" with the session id and ping timing, which this one never
        // sends.
        conn.send("42[\"CONNECT_SUCCEED\"," + hello + "]");
        presence(id, true);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String id = conn.getAttachment();
        if (id == null) return;
        Set<WebSocket> conns = clients.get(id);
        if (conns != null) conns.remove(conn);
        if (!isConnected(id)) presence(id, false);
    }

    private void presence(String clientId, boolean online) {
        if (!clientId.startsWith("USER_")) return;
        String staffId = store.visitorPresence(clientId, online);
        if (staffId == null) return;
        JsonObject p = new JsonObject();
        p.addProperty("sessionId", clientId.substring(5));
        emit(staffId, online ? "ONLINE_MSG" : "OFFLINE_MSG", p);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String id = conn.getAttachment();
        String t = message.trim();
        int i = 0;
        while (i < t.length() && Character.isDigit(t.charAt(i))) i++;
        String type = t.substring(0, i), rest = t.substring(i);
        // Answers a ping "2" from the client with "3". A Socket.IO server of protocol v4 sends the
        // pings itself and waits for the client's "3", but this one never pings.
        if (type.equals("2")) { conn.send("3" + rest); return; }                 // Engine.IO ping (optional)
        if (type.equals("40")) { conn.send("40{\"sid\":\"" + id + "\"}"); return; } // Socket.IO connect (optional)
        if (!type.startsWith("42") || rest.isEmpty()) return;
        try {
            JsonArray a = JsonParser.parseString(rest).getAsJsonArray();
            if (a.size() < 2 || !"pushMsgEvent".equals(a.get(0).getAsString())) return;
            JsonElement p = a.get(1);
            JsonObject f = p.isJsonObject() ? p.getAsJsonObject() : JsonParser.parseString(p.getAsString()).getAsJsonObject();
            store.push(id, f);
        } catch (RuntimeException e) {
            System.err.println("[ReplacementServer] bad socket frame from " + id + ": " + e);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) { startError = ex; started.countDown(); }   // bind failure
        else System.err.println("[ReplacementServer] socket error: " + ex);
    }

    @Override
    public void onStart() { started.countDown(); }
}
