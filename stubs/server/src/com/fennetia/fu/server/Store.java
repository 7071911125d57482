/* Replacement for the app's backend (not available here): the in-memory state (seeded from seed.json) and every /api operation. */
package com.fennetia.fu.server;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int QUEUE = 0, ON = 1, OFF = 2;   // session status

    /** An API failure: answered as {"code":code,"msg":message,"data":null}. */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }
    static ApiError fail(String msg) { return new ApiError(500, msg); }

    /** A stored file (upload or OSS object). */
    record Blob(byte[] data, String type) {}

    // ---- model: field names are the app's JSON names; transient fields stay internal ----
    static final class Staff {
        String avatar = "", createAt = "", ext = "", groupName = "", key = "", loginAccount = "", loginPwd = "", mail = "",
                name = "", nickName = "", outNickName = "", phone = "", qq = "", roleName = "", serviceNo = "", updateAt = "", wechat = "";
        int id, deleteFlag, groupId, isManager, maxQueueNo = 10, maxReceptionNo = 5, onlineStatus, orderNo, roleId, status = 1,
                tenantId, workStatus, pushStatus = 1, backNoticeStatus = 1, vibrateStatus = 1;
        transient String pwd = "";
        transient List<Integer> friends = new ArrayList<>();
        String display() { return nickName.isEmpty() ? loginAccount : nickName; }
    }
    static final class Visitor {
        int id, pageView = 1;
        String visitorId = "", name = "", ip = "127.0.0.1", ipLocation = "", browser = "Chrome", os = "Windows 10", language = "zh-CN",
                resolution = "1920x1080", landingPage = "", accessSite = "";
    }
    static final class Session {
        int id, allotStaffId, status, sourceStaffId;   // sourceStaffId: the opener of a staff-to-staff session
        String sessionId, visitorId = "", visitType = "USER", visitName = "", title = "", ip = "", ipLocation = "", createAt, leaveAt, updateAt;
        final List<Msg> msgs = new ArrayList<>();
        Msg last() { return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1); }
        boolean user() { return "USER".equals(visitType); }
    }
    /** A chat message, serialized as the app's Message. */
    static final class Msg {
        int id;
        String sessionId, contentType, msgType, content = "", senderId = "", senderName = "", senderAvatar = "", createAt, coverUrl = "", ext = "";
    }
    static final class LeaveMsg {
        int id, staffId, userId, source, handleStatus;
        String sessionId, visitorId, name, phone, email, content, img, createAt, updateAt;
    }
    /** A customer field definition: ClientUserFieldBean without its value. */
    static final class Field {
        String createAt = "", defaultValue = "", field = "", fieldName = "", fieldType = "text", inputTips = "", options = "", updateTime = "";
        Integer createUid, updateUid;
        int id, isRequired, isShow = 1, isUnique, maximumLimit, minimumLimit, sortNo, sourceType = 1, tenantId;
    }
    static final class Customer {
        int id, createUid, updateUid, ownerStaffId, lastStaffId;
        String visitorId, sessionId, tag = "", createAt, updateAt;
        Map<String, String> values = new LinkedHashMap<>();
    }

    // ---- state ----
    final String base;
    final Map<String, Blob> blobs = new ConcurrentHashMap<>();
    final int tenantId;
    final String tenantCode;
    final Map<Integer, String> groups = new TreeMap<>();
    final Map<Integer, Staff> staff = new LinkedHashMap<>();
    final Map<String, Visitor> visitors = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<Integer, LeaveMsg> leaves = new LinkedHashMap<>();
    final List<Field> fields = new ArrayList<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final JsonArray quickReplies = new JsonArray(), regions = new JsonArray();
    final Set<String> districtPaths = new HashSet<>();
    private int sessionSeq, msgSeq, leaveSeq, customerSeq, visitorSeq;
    private final LocalDateTime loadTime = LocalDateTime.now();
    SocketHub hub;

    static String ts(LocalDateTime t) { return t.format(TS); }
    static String now() { return ts(LocalDateTime.now()); }

    Store(JsonObject seed, String base) {
        this.base = base;
        JsonObject t = seed.getAsJsonObject("tenant");
        tenantId = t.get("id").getAsInt();
        tenantCode = str(t, "code");
        for (JsonObject f : objs(seed, "files")) {
            byte[] data = f.has("base64") ? Base64.getDecoder().decode(str(f, "base64")) : str(f, "text").getBytes(StandardCharsets.UTF_8);
            blobs.put("files/" + str(f, "id"), new Blob(data, str(f, "type")));
        }
        for (JsonObject g : objs(seed, "groups")) groups.put(g.get("id").getAsInt(), str(g, "name"));
        String created = ts(at(-90, "09:00"));
        for (JsonObject o : objs(seed, "staff")) {
            Staff s = GSON.fromJson(o, Staff.class);
            for (JsonElement f : arr(o, "friends")) s.friends.add(f.getAsInt());
            s.pwd = str(o, "pwd"); s.tenantId = tenantId; s.groupName = groups.getOrDefault(s.groupId, ""); s.avatar = fill(s.avatar);
            s.createAt = s.updateAt = created;
            staff.put(s.id, s);
        }
        for (JsonObject o : objs(seed, "visitors")) {
            Visitor v = GSON.fromJson(o, Visitor.class);
            v.id = ++visitorSeq;
            visitors.put(v.visitorId, v);
        }
        for (JsonObject o : objs(seed, "sessions")) loadSession(o);
        for (JsonObject o : objs(seed, "fields")) {
            JsonElement options = o.remove("options");   // a JSON list in the seed, a JSON string in the app's bean
            Field f = GSON.fromJson(o, Field.class);
            f.options = options == null ? "" : options.isJsonArray() ? options.toString() : options.getAsString();
            f.tenantId = tenantId; f.createAt = f.updateTime = created;
            fields.add(f);
        }
        for (JsonObject o : objs(seed, "customers")) {
            Customer c = GSON.fromJson(o, Customer.class);
            c.id = ++customerSeq;
            c.createUid = c.updateUid = c.lastStaffId = c.ownerStaffId;
            c.createAt = c.updateAt = ts(at(o.get("d").getAsInt(), str(o, "t")));
            customers.put(c.id, c);
        }
        int replyId = 0;
        for (JsonObject g : objs(seed, "quickReplies")) {
            int gid = g.get("id").getAsInt(), type = g.get("itemType").getAsInt(), item = g.get("itemId").getAsInt();
            JsonArray replies = new JsonArray();
            for (JsonObject r : objs(g, "replies"))
                replies.add(obj("content", str(r, "content"), "id", ++replyId, "itemId", item, "itemType", type, "pid", gid,
                        "replyType", r.get("replyType").getAsInt(), "title", str(r, "title")));
            quickReplies.add(obj("id", gid, "itemId", item, "itemType", type, "replyDTOList", replies, "title", str(g, "title"), "show", false));
        }
        for (JsonObject r : objs(seed, "regions")) regions.add(region(r, "", 1));
    }

    /** Seed time: a day offset plus a time of day; today's times are scaled into the part of today already passed. */
    LocalDateTime at(int day, String hhmm) {
        LocalDate d = loadTime.toLocalDate().plusDays(day);
        LocalTime t = LocalTime.parse(hhmm);
        if (day < 0) return d.atTime(t);
        long passed = Duration.between(d.atStartOfDay(), loadTime).getSeconds();
        return d.atStartOfDay().plusSeconds(passed * t.toSecondOfDay() / 86400);
    }

    private void loadSession(JsonObject o) {
        String sid = o.has("sid") ? str(o, "sid") : null;
        Session s = "STAFF".equals(str(o, "type")) ? newSession(sid, staff.get(o.get("from").getAsInt()), o.get("to").getAsInt(), null, null)
                : newSession(sid, null, o.has("staff") ? o.get("staff").getAsInt() : 0, visitors.get(str(o, "v")), str(o, "title"));
        s.status = switch (str(o, "st")) { case "queue" -> QUEUE; case "off" -> OFF; default -> ON; };
        LocalDateTime when = at(o.get("d").getAsInt(), str(o, "t"));
        s.createAt = ts(when);   // times of the messages follow, a minute apart (closer when that would pass now)
        JsonArray rows = arr(o, "msgs");
        long step = Math.min(60, Duration.between(when, LocalDateTime.now()).getSeconds() / (rows.size() + 2));
        if (o.has("leave")) {
            JsonObject l = o.getAsJsonObject("leave");
            addLeave(s, str(l, "name"), str(l, "phone"), str(l, "email"), str(l, "content"), fill(str(l, "img")),
                    l.get("source").getAsInt(), l.get("handle").getAsInt(), ts(when));
        }
        for (JsonElement r : rows) {
            when = when.plusSeconds(Math.max(0, step));
            JsonArray m = r.getAsJsonArray();
            String who = m.get(0).getAsString();
            String sender = who.equals("u") ? "USER_" + s.sessionId : who.equals("s") || who.equals("sys") ? String.valueOf(s.allotStaffId) : who.substring(1);
            addMsg(s, m.get(1).getAsString(), who.equals("sys") ? "system_staff" : null, fill(m.get(2).getAsString()), sender,
                    m.size() > 3 ? m.get(3).getAsString() : "", "", ts(when));
        }
        s.leaveAt = s.updateAt = s.last() == null ? s.createAt : s.last().createAt;
    }

    private JsonObject region(JsonObject o, String parent, int level) {
        String path = parent.isEmpty() ? str(o, "id") : parent + "," + str(o, "id");
        JsonObject r = obj("id", o.get("id").getAsInt(), "name", str(o, "name"), "path", path);
        if (level == 3) { districtPaths.add(path); return r; }
        JsonArray items = new JsonArray();
        for (JsonObject c : objs(o, "items")) items.add(region(c, path, level + 1));
        r.add("items", items);
        return r;
    }

    // ---- helpers ----
    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    String fill(String s) { return s == null ? "" : s.replace("{base}", base); }
    static JsonArray arr(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        arr(o, k).forEach(e -> l.add(e.getAsJsonObject().deepCopy()));
        return l;
    }
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static Integer optInt(String v) {
        if (v == null || v.isBlank()) return null;
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw fail("参数格式错误: " + v); }
    }
    static Integer intOrNull(String v) {
        try { return Integer.parseInt(v); } catch (RuntimeException e) { return null; }
    }
    static int intParam(Map<String, String> q, String k) {
        Integer v = optInt(q.get(k));
        if (v == null) throw fail("缺少参数: " + k);
        return v;
    }
    static JsonObject json(String body) {
        try {
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
        throw fail("请求体格式错误");
    }
    private static String rand(int n) { return (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, n); }
    private String newSessionId() {
        String id;
        int k = sessions.size();
        do id = "S" + (5001 + k++); while (sessions.containsKey(id));
        return id;
    }
    void checkTenant(String t) {
        if (t != null && !t.isBlank() && !t.trim().equals(tenantCode) && !t.trim().equals(String.valueOf(tenantId))) throw fail("租户不存在");
    }
    Staff staffOf(Integer id) {
        Staff s = id == null ? null : staff.get(id);
        if (s == null) throw fail("客服不存在");
        return s;
    }
    Session sessionOf(String sid) {
        Session s = sid == null ? null : sessions.get(sid);
        if (s == null) throw fail("会话不存在");
        return s;
    }
    private static int pageNum(String v) { Integer p = optInt(v); return p == null || p < 1 ? 1 : p; }
    private static int pageSize(String v) { Integer p = optInt(v); return p == null || p < 1 ? 20 : p; }
    private static JsonObject pageJson(List<?> items, int page, int size, int total) {
        return obj("currentPage", page, "items", items, "pageSize", size, "totalCount", total, "totalPage", (total + size - 1) / size);
    }
    private static <T> Comparator<T> newestFirst(java.util.function.Function<T, String> time, java.util.function.ToIntFunction<T> id) {
        return Comparator.comparing(time).thenComparingInt(id).reversed();
    }

    // ---- JSON views ----
    JsonObject userJson(Staff s, String token) {
        JsonObject o = GSON.toJsonTree(s).getAsJsonObject();
        o.addProperty("token", token == null ? "" : token);
        return o;
    }
    /** VisitorBean / HistoryItem / CreateSessionResponse: one superset view of a session. */
    JsonObject sessionJson(Session s) {
        Msg last = s.last();
        return obj("id", s.id, "sessionId", s.sessionId, "tenantId", tenantId, "allotStaffId", s.allotStaffId, "visitorId", s.visitorId,
                "visitType", s.visitType, "visitName", s.visitName, "title", s.title, "ip", s.ip, "ipLocation", s.ipLocation,
                "createAt", s.createAt, "startAt", s.createAt, "leaveAt", s.leaveAt, "updateAt", s.updateAt, "sessionStatus", s.status,
                "status", 1, "deleteFlag", 0, "ext", "", "timeZone", ZoneId.systemDefault().getId(),
                "msgContent", last == null ? "" : last.content, "msgContentType", last == null ? "" : last.contentType,
                "msgType", last == null ? "" : last.msgType);
    }
    JsonObject msgJson(Msg m) { return GSON.toJsonTree(m).getAsJsonObject(); }
    /** HomeFriendBeanSessionMsg: a Message with the numeric ids and flags that bean has. */
    private JsonObject friendMsgJson(Msg m, Session s) {
        JsonObject o = msgJson(m);
        int target = String.valueOf(s.allotStaffId).equals(m.senderId) ? s.sourceStaffId : s.allotStaffId;
        obj("autoResponse", 0, "deleteFlag", 0, "senderId", intOrNull(m.senderId), "targetId", target, "socketEventType", "pushMsgEvent",
                "status", 1, "tenantId", tenantId, "updateAt", m.createAt).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }
    private JsonObject leaveNewJson(LeaveMsg l) {
        JsonArray fd = new JsonArray();
        String[][] kv = {{"name", l.name}, {"phone_no", l.phone}, {"email", l.email}, {"content", l.content}};
        for (String[] p : kv) fd.add(obj("fieldText", p[0], "fieldValue", p[1]));
        return obj("createAt", l.createAt, "fieldData", fd.toString(), "handleStatus", l.handleStatus, "id", l.id, "sessionId", l.sessionId,
                "source", l.source, "staffId", l.staffId, "tenantId", tenantId, "updateAt", l.updateAt, "userId", l.userId, "visitorId", l.visitorId);
    }
    /** Old API LeaveMsgBean: msgType 0 = the visitor's leave message, 1 = a staff reply in its session. */
    private JsonObject leaveOldJson(LeaveMsg l, Msg r) {
        return obj("createAt", r == null ? l.createAt : r.createAt, "email", r == null ? l.email : "", "id", r == null ? l.id : r.id,
                "imgUrl", r == null ? l.img : "", "msgContent", r == null ? l.content : r.content, "name", r == null ? l.name : r.senderName,
                "phone", r == null ? l.phone : "", "source", l.source, "staffId", l.staffId, "status", l.handleStatus, "tenantId", tenantId,
                "updateAt", l.updateAt, "userId", l.userId, "visitorId", l.visitorId, "isCheck", false, "msgType", r == null ? 0 : 1);
    }
    /** ClientUserBean; with no saved customer: id null and the fields' default values. */
    private JsonObject customerJson(Customer c, String sessionId, String visitorId) {
        JsonArray list = new JsonArray();
        for (Field f : fields) {
            JsonObject o = GSON.toJsonTree(f).getAsJsonObject();
            o.addProperty("fieldValue", c == null ? f.defaultValue : c.values.getOrDefault(f.field, ""));
            list.add(o);
        }
        boolean n = c == null;
        return obj("createAt", n ? "" : c.createAt, "createUid", n ? null : c.createUid, "fieldList", list, "followStatus", n ? null : 0,
                "id", n ? null : c.id, "lastStaffId", n ? null : c.lastStaffId, "ownerStaffId", n ? null : c.ownerStaffId,
                "sessionId", n ? sessionId : c.sessionId, "source", n ? null : 1, "tag", n ? "" : c.tag, "tenantId", tenantId,
                "updateAt", n ? "" : c.updateAt, "updateUid", n ? null : c.updateUid, "visitorId", n ? visitorId : c.visitorId);
    }

    // ---- mutations shared by HTTP and socket ----
    Msg addMsg(Session s, String contentType, String msgType, String content, String senderId, String ext, String coverUrl, String at) {
        Msg m = new Msg();
        m.id = ++msgSeq; m.sessionId = s.sessionId;
        m.contentType = contentType == null || contentType.isEmpty() ? "TEXT" : contentType;
        boolean visitor = senderId.startsWith("USER_");
        m.msgType = msgType != null ? msgType : visitor ? "user" : "staff";
        m.content = content == null ? "" : content; m.senderId = senderId;
        Staff st = visitor ? null : staff.get(intOrNull(senderId));
        m.senderName = visitor ? s.visitName : st != null ? st.display() : senderId;
        m.senderAvatar = st != null ? st.avatar : "";
        m.createAt = at; m.coverUrl = coverUrl == null ? "" : coverUrl; m.ext = ext == null ? "" : ext;
        s.msgs.add(m);
        s.leaveAt = s.updateAt = at;
        return m;
    }
    private LeaveMsg addLeave(Session s, String name, String phone, String email, String content, String img, int source, int handle, String at) {
        LeaveMsg l = new LeaveMsg();
        Visitor v = visitors.get(s.visitorId);
        l.id = ++leaveSeq; l.sessionId = s.sessionId; l.visitorId = s.visitorId; l.userId = v == null ? 0 : v.id; l.staffId = s.allotStaffId;
        l.name = name; l.phone = phone; l.email = email; l.content = content; l.img = img;
        l.source = source; l.handleStatus = handle; l.createAt = l.updateAt = at;
        leaves.put(l.id, l);
        String c = obj("name", name, "phone_no", phone, "email", email, "content", content, "img_url", img).toString();
        addMsg(s, "LEAVE_MSG", null, c, "USER_" + s.sessionId, "", "", at);
        return l;
    }
    private Session newUserSession(String visitorId, String name, String ipLocation, String title) {
        Visitor v = visitorId == null ? null : visitors.get(visitorId);
        if (v == null) {
            v = new Visitor();
            int k = v.id = ++visitorSeq;
            do v.visitorId = "V" + (1000 + k++); while (visitors.containsKey(v.visitorId));
            v.name = name == null || name.isBlank() ? "访客" + v.visitorId.substring(1) : name; v.ipLocation = ipLocation == null ? "" : ipLocation;
            visitors.put(v.visitorId, v);
        } else v.pageView++;
        Session s = newSession(null, null, 0, v, title);
        s.status = QUEUE;
        return s;
    }
    /** A new open session stamped now: staff-to-staff when from != null, else of visitor v. */
    private Session newSession(String sid, Staff from, int to, Visitor v, String title) {
        Session s = new Session();
        s.id = ++sessionSeq; s.sessionId = sid != null ? sid : newSessionId(); s.status = ON; s.allotStaffId = to;
        s.createAt = s.leaveAt = s.updateAt = now();
        if (from != null) {
            s.visitType = "STAFF"; s.sourceStaffId = from.id; s.visitorId = String.valueOf(from.id); s.visitName = from.display(); s.title = "同事会话";
        } else {
            s.visitorId = v.visitorId; s.visitName = v.name; s.ip = v.ip; s.ipLocation = v.ipLocation; s.title = title;
        }
        sessions.put(s.sessionId, s);
        return s;
    }
    private long openCount(int staffId) {
        return sessions.values().stream().filter(x -> x.status == ON && x.allotStaffId == staffId && x.user()).count();
    }
    /** The online staff with the fewest open sessions (below maxReceptionNo), or null. */
    private Staff pickStaff() {
        return staff.values().stream().filter(s -> s.onlineStatus == 1 && s.status == 1 && openCount(s.id) < s.maxReceptionNo)
                .min(Comparator.comparingLong((Staff s) -> openCount(s.id)).thenComparingInt(s -> s.id)).orElse(null);
    }
    private void emit(String clientId, String event, JsonObject payload) { if (hub != null) hub.emit(clientId, event, payload); }
    private void emit(int staffId, String event, JsonObject payload) { emit(String.valueOf(staffId), event, payload); }

    // ---- visitor side (helpers for tests and the run) ----
    /** Opens a visitor session: allotted to an online staff (who gets NEW_SESSION), else queued. */
    synchronized JsonObject openVisitorSession(String tenant, String visitorName, String ipLocation, String visitorId) {
        checkTenant(tenant);
        Session s = newUserSession(visitorId, visitorName, ipLocation, "在线咨询");
        Staff pick = pickStaff();
        if (pick != null) {
            s.status = ON; s.allotStaffId = pick.id;
            emit(pick.id, "NEW_SESSION", obj("id", 0, "sessionId", s.sessionId, "contentType", "TEXT", "msgType", "system_staff",
                    "content", "新的访客会话：" + s.visitName, "senderId", "USER_" + s.sessionId, "senderName", s.visitName,
                    "senderAvatar", "", "createAt", s.createAt, "coverUrl", "", "ext", ""));
        }
        return obj("sessionId", s.sessionId, "visitorId", s.visitorId, "allotStaffId", s.allotStaffId);
    }
    /** Visitor socket presence: returns the staff clientId to tell, or null. */
    synchronized String visitorPresence(String clientId, boolean online) {
        Session s = clientId.startsWith("USER_") ? sessions.get(clientId.substring(5)) : null;
        if (s == null) return null;
        return s.allotStaffId > 0 ? String.valueOf(s.allotStaffId) : null;
    }

    /** An inbound pushMsgEvent from socket client connId: store it, echo it, pass it on. */
    synchronized void push(String connId, JsonObject f) {
        String sid = str(f, "sessionId");
        Session s = sessions.get(sid);
        // a closed chat takes no more messages, but a leave message's session takes the staff's replies
        boolean leaveReply = s != null && leaves.values().stream().anyMatch(l -> l.sessionId.equals(sid));
        if (s == null || (s.status == OFF && !leaveReply)) { emit(connId, "OFF_MSG", obj("sessionId", sid)); return; }
        String src = str(f, "sourceClientId").isEmpty() ? connId : str(f, "sourceClientId");
        boolean visitor = src.startsWith("USER_");
        if (!visitor && s.status == QUEUE && staff.containsKey(intOrNull(src))) {   // a staff answering picks the session up
            s.status = ON; s.allotStaffId = intOrNull(src);
        }
        Msg m = addMsg(s, str(f, "msgType"), null, str(f, "msgContent"), src, str(f, "ext"), str(f, "coverUrl"), now());
        if (!str(f, "senderName").isEmpty()) m.senderName = str(f, "senderName");
        String target = str(f, "targetClientId");
        if (target.isEmpty()) {   // no target given: the other side of the session
            if (!s.user()) target = String.valueOf(src.equals(String.valueOf(s.allotStaffId)) ? s.sourceStaffId : s.allotStaffId);
            else target = visitor ? (s.allotStaffId > 0 ? String.valueOf(s.allotStaffId) : "") : "USER_" + s.sessionId;
        }
        emit(connId, "CONNECT", msgJson(m));
        if (!target.isEmpty() && !target.equals(connId)) emit(target, "CONNECT", msgJson(m));
    }

    // ---- HTTP API ----
    synchronized Staff auth(String token) {
        Integer id = token == null ? null : tokens.get(token);
        Staff s = id == null ? null : staff.get(id);
        if (s == null) throw new ApiError(999, "登录已过期，请重新登录");
        return s;
    }

    /** Runs one /api call (path without leading slash); the answer becomes the envelope's data. */
    synchronized Object call(String path, String token, Map<String, String> q, String body) {
        if (path.equals("api/app/login")) return login(q);
        if (path.equals("api/app/queryCsStaffByToken")) {
            String t = body == null || body.isBlank() ? token : str(json(body), "token");
            return userJson(auth(t), t);
        }
        Staff me = auth(token);
        switch (path) {
            case "api/app/logout": tokens.remove(token); return null;
            case "api/app/staff/updateStaffInfo": {
                Staff s = mine(me, staffOf(intParam(q, "id")));
                if (q.containsKey("nickName") && q.get("nickName").isBlank()) throw fail("昵称不能为空");
                s.nickName = q.getOrDefault("nickName", s.nickName); s.outNickName = q.getOrDefault("outNickName", s.outNickName);
                s.avatar = q.getOrDefault("avatar", s.avatar); s.phone = q.getOrDefault("phone", s.phone); s.mail = q.getOrDefault("mail", s.mail);
                s.qq = q.getOrDefault("qq", s.qq); s.wechat = q.getOrDefault("wechat", s.wechat); s.updateAt = now();
                return userJson(s, s == me ? token : "");
            }
            case "api/app/updatePwd": return updatePwd(me, body);
            case "api/admin/staff/noticeConfig": {
                Integer p = optInt(q.get("pushStatus")), b = optInt(q.get("backNoticeStatus")), v = optInt(q.get("vibrateStatus"));
                for (Integer x : new Integer[]{p, b, v}) if (x != null && x != 0 && x != 1) throw fail("通知设置不正确");
                if (p != null) me.pushStatus = p;
                if (b != null) me.backNoticeStatus = b;
                if (v != null) me.vibrateStatus = v;
                me.updateAt = now();
                return userJson(me, token);
            }
            case "api/app/staff/modifyWorkStatus": {
                Staff s = mine(me, staffOf(intParam(q, "id")));
                int st = intParam(q, "onlineStatus");
                if (st != 0 && st != 1) throw fail("工作状态不正确");
                s.onlineStatus = s.workStatus = st; s.updateAt = now();
                return userJson(s, s == me ? token : "");
            }
            case "api/app/session/getSessionInfo": return sessionInfo(intParam(q, "staffId"));
            case "api/app/staff/getStaffFriendsColleague": checkTenant(q.get("tenantId")); return friends(staffOf(intParam(q, "staffId")));
            case "api/app/staff/addStaffFriend": return addFriends(me, q.get("param"));
            case "api/app/session/colleagueCreateSession": return colleagueSession(staffOf(intParam(q, "sourceStaffId")), staffOf(intParam(q, "targetStaffId")));
            case "api/app/sessionmsg/list": {   // page 1 = the newest pageSize messages, in time order
                Session s = sessionOf(q.get("sessionId"));
                int page = pageNum(q.get("pageNum")), size = pageSize(q.get("pageSize")), total = s.msgs.size(), end = total - (page - 1) * size;
                return pageJson(end <= 0 ? List.of() : s.msgs.subList(Math.max(0, end - size), end), page, size, total);
            }
            case "api/app/session/close": return close(q.get("sessionId"));
            case "api/app/staff/getColleague": {
                checkTenant(q.get("tenantId"));
                JsonArray out = new JsonArray();
                groups.forEach((gid, name) -> out.add(obj("groupId", gid, "groupName", name, "staffDTOList", staff.values().stream()
                        .filter(s -> s.groupId == gid).sorted(Comparator.comparingInt(s -> s.orderNo)).map(s -> userJson(s, "")).toList(), "show", false)));
                return out;
            }
            case "api/app/staff/switch-staff": return switchStaff(me, json(body));
            case "api/admin/leaveMsg/transfer": {
                LeaveMsg l = leaves.get(optInt(q.get("msgId")));
                if (l == null) throw fail("留言不存在");
                l.staffId = staffOf(optInt(q.get("targetStaffId"))).id; l.updateAt = now();
                return null;
            }
            case "api/admin/leaveMsg/list": {
                JsonObject b = json(body);
                checkTenant(str(b, "tenantId"));
                Integer hs = optInt(str(b, "handleStatus")), src = optInt(str(b, "source"));
                return leaves.values().stream().filter(l -> l.name.contains(str(b, "name")) && (hs == null || l.handleStatus == hs) && (src == null || l.source == src)
                                && inRange(l.createAt, null, str(b, "dateStart"), str(b, "dateEnd")))
                        .sorted(newestFirst((LeaveMsg l) -> l.createAt, l -> l.id)).map(this::leaveNewJson).toList();
            }
            case "api/app/leaveMsg/batchModify": {
                checkTenant(q.get("tenantId"));
                Set<String> ids = Arrays.stream(q.getOrDefault("visitorIds", "").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
                if (ids.isEmpty()) throw fail("请选择要处理的留言");
                String at = now();
                List<LeaveMsg> done = leaves.values().stream().filter(l -> ids.contains(l.visitorId)).toList();
                done.forEach(l -> { l.handleStatus = 1; l.updateAt = at; });
                return done.size();   // how many were marked handled
            }
            case "api/app/leaveMsg/msgList": {   // old API: a visitor's leave messages and the staff replies, in time order, 20 a page
                JsonObject b = json(body);
                checkTenant(str(b, "tenantId"));
                List<JsonObject> all = new ArrayList<>();
                leaves.values().stream().filter(l -> l.visitorId.equals(str(b, "visitorId"))).forEach(l -> {
                    all.add(leaveOldJson(l, null));
                    sessionOf(l.sessionId).msgs.stream().filter(m -> !m.senderId.startsWith("USER_")).forEach(m -> all.add(leaveOldJson(l, m)));
                });
                all.sort(Comparator.comparing(o -> o.get("createAt").getAsString()));
                int page = pageNum(str(b, "pageNum"));
                return all.subList(Math.min(all.size(), (page - 1) * 20), Math.min(all.size(), page * 20));
            }
            case "api/app/leaveMsg/list": {   // old API: status / source outside 0-1 / 1-2 mean "all"
                checkTenant(q.get("tenantId"));
                Integer st = optInt(q.get("status")), src = optInt(q.get("source"));
                String[] range = range(optInt(q.get("timeDiff")));
                return leaves.values().stream().filter(l -> l.name.contains(q.getOrDefault("name", ""))
                                && (st == null || st < 0 || st > 1 || l.handleStatus == st) && (src == null || src < 1 || src > 2 || l.source == src)
                                && inRange(l.createAt, range, q.get("startTime"), q.get("endTime")))
                        .sorted(newestFirst((LeaveMsg l) -> l.createAt, l -> l.id)).map(l -> leaveOldJson(l, null)).toList();
            }
            case "api/app/session/listMsgHistory": {
                checkTenant(q.get("tenantId"));
                int page = pageNum(q.get("pageNum")), size = pageSize(q.get("pageSize"));
                String[] range = range(optInt(q.get("timeDiff")));
                List<Session> all = sessions.values().stream().filter(s -> s.user() && s.visitName.contains(q.getOrDefault("visitorName", ""))
                        && inRange(s.createAt, range, q.get("startTime"), q.get("endTime"))).sorted(newestFirst((Session s) -> s.createAt, s -> s.id)).toList();
                return pageJson(all.stream().skip((long) (page - 1) * size).limit(size).map(this::sessionJson).toList(), page, size, all.size());
            }
            case "api/app/fast_reply_config/tree": {
                Integer type = optInt(q.get("itemType")), item = optInt(q.get("itemId"));
                JsonArray out = new JsonArray();
                for (JsonElement e : quickReplies) {
                    JsonObject g = e.getAsJsonObject();
                    if ((type == null || g.get("itemType").getAsInt() == type) && (item == null || g.get("itemId").getAsInt() == item)) out.add(g);
                }
                return out;
            }
            case "api/common/cityData": {   // level 1 provinces, 2 + cities, 3 + districts
                Integer level = optInt(q.get("level"));
                JsonArray out = new JsonArray();
                for (JsonElement e : regions) out.add(prune(e.getAsJsonObject(), level == null ? 3 : level, 1));
                return out;
            }
            case "api/admin/visitor/get": return visitorInfo(sessionOf(q.get("sessionId")));
            case "api/admin/customer/getById": {
                JsonObject b = json(body);
                Integer id = optInt(str(b, "id"));
                if (id == null) {
                    String vid = resolveVisitor(str(b, "sessionId"), str(b, "visitorId"));
                    return customerJson(customerOfVisitor(vid), str(b, "sessionId"), vid);
                }
                Customer c = customers.get(id);
                if (c == null) throw fail("客户不存在");
                return customerJson(c, c.sessionId, c.visitorId);
            }
            case "api/admin/customer/create": return saveCustomer(me, json(body), true);
            case "api/admin/customer/modify": return saveCustomer(me, json(body), false);
            case "api/common/oss/token/get":   // made-up STS credentials, new on every call
                return obj("accessKeyId", "STS." + rand(16), "accessKeySecret", rand(30), "securityToken", rand(60),
                        "expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString(),
                        "dir", q.getOrDefault("dir", ""), "bucket", "duofu");
            default: throw new ApiError(404, "接口不存在: " + path);
        }
    }

    /** Only a manager may change another staff member. */
    private static Staff mine(Staff me, Staff s) {
        if (s != me && me.isManager != 1) throw fail("无权修改其他客服");
        return s;
    }

    private Object login(Map<String, String> q) {
        String code = q.getOrDefault("tenantId", "").trim(), acct = q.getOrDefault("loginAccount", "").trim();
        Staff s = code.equals(tenantCode) || code.equals(String.valueOf(tenantId))
                ? staff.values().stream().filter(x -> x.loginAccount.equals(acct)).findFirst().orElse(null) : null;
        if (s == null || !s.pwd.equals(q.getOrDefault("loginPwd", ""))) throw fail("账号或密码错误");
        if (s.status != 1) throw fail("账号已停用");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s.id);
        return userJson(s, token);
    }

    private Object updatePwd(Staff me, String body) {
        JsonObject j = json(body);   // tenantId, loginAccount and the three passwords
        checkTenant(str(j, "tenantId"));
        String np = str(j, "newPwd");
        if (!str(j, "loginAccount").equals(me.loginAccount)) throw fail("只能修改自己的密码");
        if (!me.pwd.equals(str(j, "oldPwd"))) throw fail("原密码错误");
        if (!np.equals(str(j, "confirmNewPwd"))) throw fail("两次输入的新密码不一致");
        if (!np.matches("(?=.*\\d)(?=.*[A-Za-z])(?=.*[^A-Za-z\\d]).{8,16}")) throw fail("密码必须是由8-16位由数字、字母、特殊符号组合");
        me.pwd = np; me.updateAt = now();
        tokens.values().removeIf(id -> id == me.id);   // every session of this staff has to log in again
        return null;
    }

    private Object sessionInfo(int staffId) {
        List<Session> user = sessions.values().stream().filter(Session::user).toList();
        Comparator<Session> newest = newestFirst(s -> s.leaveAt, s -> s.id);
        return obj("queueDTOList", user.stream().filter(s -> s.status == QUEUE).sorted(Comparator.comparing((Session s) -> s.createAt).thenComparingInt(s -> s.id)).map(this::sessionJson).toList(),
                "sessionOnDTOList", user.stream().filter(s -> s.status == ON && s.allotStaffId == staffId).sorted(newest).map(this::sessionJson).toList(),
                "sessionOffDTOList", user.stream().filter(s -> s.status == OFF && s.allotStaffId == staffId).sorted(newest).map(this::sessionJson).toList());
    }

    /** The newest staff-to-staff session between a and b (open ones first), or null. */
    private Session staffSession(int a, int b, boolean openOnly) {
        return sessions.values().stream().filter(s -> !s.user() && (!openOnly || s.status != OFF)
                        && ((s.sourceStaffId == a && s.allotStaffId == b) || (s.sourceStaffId == b && s.allotStaffId == a)))
                .max(Comparator.comparing((Session s) -> s.status != OFF).thenComparing(s -> s.createAt).thenComparingInt(s -> s.id)).orElse(null);
    }

    /** HomeFriendBean: the owner's friends grouped by their staff group, each with the last message between the two. */
    private Object friends(Staff owner) {
        Map<Integer, JsonArray> byGroup = new TreeMap<>();
        for (int fid : owner.friends) {
            Staff f = staff.get(fid);
            if (f == null) continue;
            Session s = staffSession(owner.id, fid, false);
            byGroup.computeIfAbsent(f.groupId, k -> new JsonArray())
                    .add(obj("csSessionMsg", s == null || s.last() == null ? null : friendMsgJson(s.last(), s), "staffs", userJson(f, null)));
        }
        JsonArray out = new JsonArray();
        byGroup.forEach((gid, list) -> out.add(obj("csStaffFriendSessionDTOS", list, "friendStaffId", null, "groupId", gid,
                "groupName", groups.getOrDefault(gid, ""), "id", gid, "staffId", owner.id, "tenantId", tenantId, "show", false)));
        return out;
    }

    /** param = [{groupId, groupName, staffIds: "3,4"}]: the token staff's friends become exactly these staff. */
    private Object addFriends(Staff me, String param) {
        JsonArray list;
        try { list = JsonParser.parseString(param == null ? "" : param).getAsJsonArray(); } catch (RuntimeException e) { throw fail("参数格式错误"); }
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement g : list) {
            JsonObject o = g.getAsJsonObject();
            for (String id : (o.has("staffIds") ? str(o, "staffIds") : str(o, "staffId")).split(",")) {
                if (id.isBlank()) continue;
                Staff s = staffOf(optInt(id));
                if (s == me) throw fail("不能添加自己为好友");
                ids.add(s.id);
            }
        }
        me.friends = new ArrayList<>(ids);
        return null;
    }

    private Object colleagueSession(Staff src, Staff dst) {
        if (src == dst) throw fail("不能与自己创建会话");
        Session s = staffSession(src.id, dst.id, true);
        if (s == null) s = newSession(null, src, dst.id, null, null);
        return sessionJson(s);
    }

    private Object close(String sid) {
        Session s = sessions.get(sid == null ? "" : sid);
        if (s == null || s.status == OFF) throw fail("会话不存在或已结束");
        s.status = OFF; s.leaveAt = s.updateAt = now();
        JsonObject p = obj("sessionId", s.sessionId);
        emit(s.user() ? "USER_" + s.sessionId : String.valueOf(s.sourceStaffId), "OFF_MSG", p);
        if (s.allotStaffId > 0) emit(s.allotStaffId, "OFF_MSG", p);
        return null;
    }

    /** Transfer: a system notice is stored, the new staff gets NEW_SESSION, the old one OFF_MSG, the visitor the notice. */
    private Object switchStaff(Staff me, JsonObject b) {
        Session s = sessions.get(str(b, "sessionId"));
        if (s == null || s.status == OFF || !s.user()) throw fail("会话不存在或已结束");
        Staff to = staffOf(optInt(str(b, "staffId")));
        if (to.id == s.allotStaffId) throw fail("该会话已由此客服接待");
        int old = s.allotStaffId;
        String remark = str(b, "message").trim();
        String text = (old > 0 ? staffOf(old).display() : "排队队列") + " 将会话转接给 " + to.display() + (remark.isEmpty() ? "" : "，备注：" + remark);
        Msg m = addMsg(s, "TEXT", "system_staff", text, String.valueOf(me.id), "", "", now());
        s.allotStaffId = to.id; s.status = ON;
        emit(to.id, "NEW_SESSION", msgJson(m));
        if (old > 0) emit(old, "OFF_MSG", obj("sessionId", s.sessionId));
        emit("USER_" + s.sessionId, "CONNECT", msgJson(m));
        return null;
    }

    /** timeDiff: 0 today, -1 yesterday, -7 / -30 the last 7 / 30 days (today included); anything else = no bound. */
    static String[] range(Integer diff) {
        LocalDate today = LocalDate.now();
        int from = diff == null ? 1 : switch (diff) { case 0 -> 0; case -1 -> 1; case -7 -> 6; case -30 -> 29; default -> -1; };
        if (diff == null || from < 0) return null;
        return new String[]{today.minusDays(from) + " 00:00:00", (diff == -1 ? today.minusDays(1) : today) + " 23:59:59"};
    }
    static boolean inRange(String at, String[] range, String from, String to) {
        return (range == null || (at.compareTo(range[0]) >= 0 && at.compareTo(range[1]) <= 0))
                && (from == null || from.isEmpty() || at.compareTo(from) >= 0) && (to == null || to.isEmpty() || at.compareTo(to) <= 0);
    }

    private JsonObject prune(JsonObject r, int level, int depth) {
        JsonObject o = r.deepCopy();
        if (o.has("items")) {
            JsonArray items = new JsonArray();
            if (depth < level) for (JsonElement e : r.getAsJsonArray("items")) items.add(prune(e.getAsJsonObject(), level, depth + 1));
            o.add("items", items);
        }
        return o;
    }

    /** ClientUserVisitorBean; first/last time and visit count come from the visitor's sessions. */
    private Object visitorInfo(Session s) {
        Visitor v = visitors.get(s.visitorId);
        if (v == null || !s.user()) throw fail("该会话没有访客信息");
        List<Session> visits = sessions.values().stream().filter(x -> x.user() && x.visitorId.equals(v.visitorId)).toList();
        return obj("accessSite", v.accessSite, "browser", v.browser, "browserHeader", "Mozilla/5.0 (" + v.os + ") " + v.browser,
                "firstTime", visits.stream().map(x -> x.createAt).min(String::compareTo).orElse(s.createAt), "id", v.id, "ip", v.ip,
                "ipAddress", v.ipLocation, "landingPage", v.landingPage, "language", v.language,
                "lastTime", visits.stream().map(x -> x.leaveAt).max(String::compareTo).orElse(s.leaveAt), "operationSystem", v.os,
                "pageView", v.pageView, "resolutionRatio", v.resolution, "sessionPage", v.landingPage, "visitTimes", visits.size(), "visitorId", v.visitorId);
    }

    private Customer customerOfVisitor(String vid) {
        return customers.values().stream().filter(c -> c.visitorId.equals(vid)).findFirst().orElse(null);
    }
    /** The visitor id given ("0" = none), or else the one of the given session. */
    private String resolveVisitor(String sid, String vid) {
        if (!vid.isEmpty() && !"0".equals(vid)) return vid;
        if (sid.isEmpty()) throw fail("缺少参数: sessionId 或 visitorId");
        Session s = sessionOf(sid);
        if (!s.user()) throw fail("同事会话没有客户信息");
        return s.visitorId;
    }

    /** customer/create and customer/modify: body = ClientUserCreateBean, data = {field: value}. */
    private Object saveCustomer(Staff me, JsonObject b, boolean create) {
        checkTenant(str(b, "tenantId"));
        Customer c;
        if (create) {
            String sid = str(b, "sessionId"), vid = resolveVisitor(sid, str(b, "visitorId"));
            if (customerOfVisitor(vid) != null) throw fail("该访客已是客户，请勿重复创建");
            Session s = sessions.get(sid);
            c = new Customer();
            c.visitorId = vid; c.sessionId = sid; c.ownerStaffId = c.createUid = me.id; c.createAt = now();
            c.lastStaffId = s != null && s.allotStaffId > 0 ? s.allotStaffId : me.id;
        } else {
            c = customers.get(optInt(str(b, "id")));
            if (c == null) throw fail("客户不存在");
        }
        Map<String, String> values = new LinkedHashMap<>(c.values);
        if (b.has("data") && b.get("data").isJsonObject())
            b.getAsJsonObject("data").entrySet().forEach(e -> values.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString().trim()));
        validate(values, c);
        c.values.clear();
        for (Field f : fields) c.values.put(f.field, values.getOrDefault(f.field, ""));
        if (b.has("tag") && !b.get("tag").isJsonNull()) c.tag = str(b, "tag");
        c.updateUid = me.id; c.updateAt = now();
        if (create) { c.id = ++customerSeq; customers.put(c.id, c); }
        return null;
    }

    private void validate(Map<String, String> values, Customer self) {
        for (Field f : fields) {
            String v = values.getOrDefault(f.field, "");
            if (v.isEmpty()) {
                if (f.isRequired == 1) throw fail(f.fieldName + "不能为空");
                continue;
            }
            if (f.maximumLimit > 0 && v.length() > f.maximumLimit) throw fail(f.fieldName + "不能超过" + f.maximumLimit + "个字符");
            boolean ok = switch (f.fieldType) {
                case "INPUT_NUMBER" -> v.matches("\\d+");
                case "SELECT" -> f.options.contains("\"key\":" + GSON.toJson(v));
                case "SELECT_LOCATION" -> districtPaths.contains(v);
                default -> true;
            };
            if (!ok) throw fail(f.fieldType.equals("INPUT_NUMBER") ? f.fieldName + "只能填写数字" : "请选择有效的" + f.fieldName);
            if (f.isUnique == 1 && customers.values().stream().anyMatch(c -> c != self && v.equals(c.values.get(f.field))))
                throw fail(f.fieldName + "已存在");
        }
    }
}
