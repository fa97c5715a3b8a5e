// Stand-in for the app's backend at ConstantApp.HttpConfig: a loopback HTTP server answering every ApiUrl path from data kept in memory.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers every ApiUrl path in the {code, msg, data} envelope, data shaped by the path's declared type (Api).
 * Rules, from the path's last segment (lower case) and its type:
 * - resource: the segment before the last, lower case, less a Proce/Handle/Show/Controller/Action ending, so
 *   /piece/merch/houseShow/hvlist and /piece/HouseShow/list both read "house"; a data.json key "resource/last"
 *   gives one path its own list, a string there is that path's answer;
 * - form names "P.x" whose P is part of the resource name (house.* under houseWhole) are the record's own
 *   fields; other dotted names nest (house.district.id gives district: {id}, completed from that resource);
 *   a record so sent under houseWhole is also kept under "house";
 * - del…, remove: removes the records the sent fields name; add…, save…, insert…, create…, reserv…, …renewal…:
 *   keeps a new record with a new id and status 0, or adds to the record it names by id; …edit…, …update…,
 *   up…: merges into the record named by id (under a …user resource: the caller's account); …list… or a list
 *   or paged type: the matching records, paged by page and limit; a single bean: the newest matching record;
 *   getXByY with a list of strings: the distinct X of the matching records;
 * - matching: each sent field against the record's field of that name (house_id also reads house.id; id, and
 *   x_id where x ends the resource name or is the record's P, read the record's id); a record lacking the
 *   field, an empty value, and 0 or -1 (the app's "all") match all, except for status, which records start at
 *   0 and which markPaid sets to 1;
 * - /piece/ paths need the caller's user_token (else code 300), except public …Show views and signing in.
 */
public class Backend {
    static final Set<String> SIGN_IN = Set.of("register", "loginpassword", "loginsmscode", "losepassword",
            "checkmobilephone", "ckphone", "loginwx", "wxbindoregister");
    static final Object NONE = new Object();

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(400, msg);
        }
    }

    final Gson gson = new Gson();
    final Random random = new Random();
    final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    final Map<Map<String, Object>, String> kinds = new IdentityHashMap<>();
    final Map<String, String> answers = new HashMap<>();
    final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, ByteArrayOutputStream> chunks = new HashMap<>();
    Map<String, Object> workbench;
    long nextId = 10000;
    Api api;
    HttpServer server;

    public static void main(String[] args) throws Exception {
        Backend b = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + b.url());
    }

    @SuppressWarnings("unchecked")
    public Backend start(int port) throws IOException, ClassNotFoundException {
        api = new Api();
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream("/backend/data.json"), UTF_8)) {
            Map<String, Object> data = gson.fromJson(r, Map.class);
            for (Map.Entry<String, Object> e : data.entrySet()) {
                if (e.getValue() instanceof String) answers.put(e.getKey(), (String) e.getValue());
                else if (e.getKey().equals("workbench")) workbench = (Map<String, Object>) e.getValue();
                else for (Object o : (List<?>) e.getValue()) keep(e.getKey(), null, (Map<String, Object>) o);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The billing stand-in's only way to pay a bill. */
    public synchronized void markPaid(long billId) {
        Map<String, Object> bill = byId(String.valueOf(billId));
        if (bill != null) {
            bill.put("status", 1);
            bill.put("status_str", "已缴费");
        }
    }

    /** The account kept for a phone, for a test to give it a role (landlord, platform staff, workbenches). */
    public synchronized Map<String, Object> accountOf(String phone) {
        return accounts.get(phone);
    }

    /** The last SMS code sent to a phone and not used yet, as printed. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] b = files.getOrDefault(path.substring(7), new byte[0]);
                send(ex, b.length > 0 ? 200 : 404, b, URLConnection.guessContentTypeFromName(path));
                return;
            }
            Map<String, String> form = new LinkedHashMap<>(), names = new HashMap<>();
            Map<String, byte[]> parts = new LinkedHashMap<>();
            read(ex, form, parts, names);
            Object reply;
            try {
                reply = answer(path, form, parts, names, ex.getRequestHeaders());
            } catch (Fail f) {
                reply = map("code", f.code, "msg", f.getMessage());
            }
            send(ex, 200, gson.toJson(reply).getBytes(UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, gson.toJson(map("code", 500, "msg", String.valueOf(e))).getBytes(UTF_8), "application/json; charset=utf-8");
        }
    }

    Object answer(String path, Map<String, String> form, Map<String, byte[]> parts, Map<String, String> names, Headers headers) throws Exception {
        String[] segs = path.split("/");
        String last = segs[segs.length - 1].toLowerCase();
        String handler = segs.length > 2 ? segs[segs.length - 2].toLowerCase() : "";
        String noun = handler.replaceAll("(proce|handle|show|controller|action)$", "");
        if (path.startsWith("/sns/")) // WeChat's own API: BaseObserver reads these code 0 answers
            return last.equals("access_token") ? map("code", 0, "access_token", "at" + form.get("code"), "openid", "wx" + form.get("code"))
                    : map("code", 0, "nickname", form.get("openid"), "headimgurl", "");
        Api.Route route = api.route(path, form.keySet());
        if (route == null) throw new Fail(404, "no such path: " + path);
        String token = headers.getFirst("user_token") != null ? headers.getFirst("user_token") : form.get("user_token");
        Map<String, Object> user = null;
        for (Map<String, Object> a : accounts.values()) if (a.get("token").equals(token)) user = a;
        boolean open = handler.endsWith("show") && segs.length == 4 || SIGN_IN.contains(last);
        if (path.startsWith("/piece/") && !open && user == null) throw new Fail(300, "请先登录");

        Map<String, String> lifted = new LinkedHashMap<>();
        String kind = null;
        for (Map.Entry<String, String> e : form.entrySet()) {
            String n = e.getKey();
            if (n.matches("page|limit|user_token")) continue;
            int dot = n.indexOf('.');
            if (dot > 2 && noun.contains(n.substring(0, dot))) {
                kind = n.substring(0, dot);
                n = n.substring(dot + 1);
            }
            lifted.put(n, e.getValue());
        }
        Object data = data(noun, last, route.type, form, lifted, kind, parts, names, user);
        Object shaped = api.shape(data, route.type, 0);
        return map("code", 200, "msg", "成功", "data", shaped == null ? new LinkedHashMap<>() : shaped);
    }

    Object data(String noun, String last, Type type, Map<String, String> form, Map<String, String> lifted, String kind,
                Map<String, byte[]> parts, Map<String, String> names, Map<String, Object> user) throws Exception {
        Map<String, Object> rec = nest(lifted);
        boolean text = Api.raw(type) == String.class;
        if (!parts.isEmpty() || last.equals("mergeupload")) return upload(last, form, parts, names, text, user);
        Object acc = account(last, noun, form, user, rec);
        if (acc != NONE) return acc;
        if (last.equals("getversion")) {
            Class<?> b = Class.forName("com.example.jiajiale.BuildConfig");
            return map("version_code", b.getField("VERSION_CODE").get(null), "version_name", b.getField("VERSION_NAME").get(null));
        }
        if (last.equals("topaybycode")) throw new Fail("未支付");
        if (last.startsWith("topay") || last.matches("pay|allow_pay")) return keep("payment", null, rec); // an unpaid order
        if (last.startsWith("calculate")) {
            double sum = 0;
            for (Map.Entry<String, String> e : form.entrySet())
                if (e.getKey().matches("(.*[_.])?ids?"))
                    for (String id : e.getValue().split(",")) {
                        Double d = byId(id.trim()) == null ? null : Api.num(Api.get(byId(id.trim()), "amount"));
                        sum += d == null ? 0 : d;
                    }
            String s = String.format("%.2f", sum);
            return text ? s : map("amount", s, "amount_str", s, "total_str", s, "fee_str", "0.00");
        }
        if (last.equals("preview") && text) { // e-signing stand-in: the contract is a page of the fields sent
            StringBuilder h = new StringBuilder("<html><body><table>");
            form.forEach((k, v) -> h.append("<tr><td>").append(k).append("</td><td>").append(v.replace("&", "&amp;").replace("<", "&lt;")).append("</td></tr>"));
            return save(".html", (h + "</table></body></html>").getBytes(UTF_8));
        }

        String key = store.containsKey(noun + "/" + last) || answers.containsKey(noun + "/" + last) ? noun + "/" + last : noun;
        if (answers.containsKey(key)) return answers.get(key);
        if (last.startsWith("del") || last.matches("remove|delete")) {
            for (Map<String, Object> r : matching(key, lifted, noun, true))
                for (List<Map<String, Object>> l : store.values()) l.removeIf(x -> x == r);
            return null;
        }
        if (last.matches("(add|save|insert|create|reserv).*|.*renewal.*")) {
            Map<String, Object> old = existing(key, lifted, noun);
            if (old != null) return merge(old, rec);
            rec.putIfAbsent("status", 0);
            return keep(key, kind, join(rec));
        }
        if (last.matches(".*(edit|update).*|up.*")) {
            Map<String, Object> old = existing(key, lifted, noun);
            return old != null ? join(merge(old, rec)) : keep(key, kind, join(rec));
        }
        if (Api.element(type) == String.class && last.matches("get\\w+by\\w+")) {
            Set<String> values = new LinkedHashSet<>();
            for (Map<String, Object> r : matching(key, lifted, noun, false)) values.add(Api.str(Api.get(r, last.replaceAll("get(\\w+?)by\\w+", "$1"))));
            return new ArrayList<>(values);
        }
        boolean list = last.contains("list") || Api.listy(type);
        if (!list && !Api.own(Api.raw(type))) return null;
        List<Map<String, Object>> found = matching(key, lifted, noun, false);
        if (list) {
            int limit = (int) num(form.get("limit"), 0), from = Math.min(found.size(), Math.max(0, (int) (num(form.get("page"), 1) - 1) * limit));
            Api.Page page = new Api.Page();
            page.total = found.size();
            page.addAll(found.subList(from, limit > 0 ? Math.min(found.size(), from + limit) : found.size()));
            return page;
        }
        if (!found.isEmpty()) return found.get(found.size() - 1);
        for (Map.Entry<String, String> e : lifted.entrySet())
            if (e.getKey().equals("id") || e.getKey().endsWith("_id") && noun.contains(e.getKey().replace("_id", ""))) return byId(e.getValue());
        return null;
    }

    /** Accounts: the user paths that work on the accounts kept, and edits under a …user resource. */
    @SuppressWarnings("unchecked")
    Object account(String last, String noun, Map<String, String> f, Map<String, Object> user, Map<String, Object> rec) {
        String phone = f.get("phone");
        Map<String, Object> acc = phone == null ? null : accounts.get(phone);
        switch (last) {
            case "sendsmscode":
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                System.out.println("SMS code for " + phone + ": " + codes.get(phone));
                return null;
            case "register":
                if (acc != null) throw new Fail("该手机号已注册");
                code(phone, f.get("smscode"));
                create(phone, f.get("nickname"), f.get("password"));
                return null;
            case "loginpassword":
                if (acc == null || !acc.get("password").equals(f.get("password"))) throw new Fail("手机号或密码错误");
                return login(acc);
            case "loginsmscode":
                if (acc == null) throw new Fail("该手机号未注册");
                code(phone, f.get("smscode"));
                return login(acc);
            case "losepassword":
                if (acc == null) throw new Fail("该手机号未注册");
                code(phone, f.get("smscode"));
                acc.put("password", f.get("password"));
                return null;
            case "checkmobilephone":
                if (acc == null) throw new Fail("该手机号未注册");
                return null;
            case "ckphone":
                return acc == null;
            case "userinfo":
                return user;
            case "uphone":
                if (acc != null) throw new Fail("该手机号已注册");
                code(phone, f.get("smscode"));
                accounts.remove(user.get("phone"));
                user.put("phone", phone);
                accounts.put(phone, user);
                return null;
            case "lostpaypass":
                code((String) user.get("phone"), f.get("smscode"));
            case "uppaypass":
                if (last.equals("uppaypass") && user.containsKey("pay_password") && !user.get("pay_password").equals(f.get("oldPassword")))
                    throw new Fail("原密码错误");
                user.put("pay_password", f.get("password"));
                user.put("wallet_pass_status", 1);
                return null;
            case "loginwx":
                for (Map<String, Object> a : accounts.values()) if (f.get("openid").equals(a.get("openid"))) return login(a);
                throw new Fail("该微信未绑定");
            case "wxbindoregister":
                code(phone, f.get("smscode"));
                acc = acc != null ? acc : create(phone, phone, null);
                acc.put("openid", f.get("openid"));
                acc.put("wxbind_status", 1);
                return login(acc);
            case "wxbind":
            case "wxunbind":
                user.put("openid", last.equals("wxbind") ? f.get("openid") : null);
                user.put("wxbind_status", last.equals("wxbind") ? 1 : 0);
                return null;
            case "cluser":
                code((String) user.get("phone"), f.get("smscode"));
                accounts.remove(user.get("phone"));
                return null;
        }
        if (noun.endsWith("user") && last.matches(".*(edit|update).*|up.*")) return merge(user, rec);
        return NONE;
    }

    /** A new account comes with one workbench row, data.json's "workbench" with its own admin token. */
    @SuppressWarnings("unchecked")
    Map<String, Object> create(String phone, String nickname, String password) {
        Map<String, Object> wb = gson.fromJson(gson.toJson(workbench), Map.class);
        wb.put("token", token());
        Map<String, Object> acc = map("id", ++nextId, "phone", phone, "nickname", nickname, "password", password, "token", token(),
                "workbench_list", new ArrayList<>(List.of(wb)));
        accounts.put(phone, acc);
        return acc;
    }

    void code(String phone, String given) {
        if (given == null || !given.equals(codes.get(phone))) throw new Fail("验证码错误");
        codes.remove(phone);
    }

    Map<String, Object> login(Map<String, Object> acc) {
        acc.put("token", token());
        return acc;
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    /** Keeps each file (or the chunks of mfp.taskId, until mergeUpload) and answers its URL on this server. */
    Object upload(String last, Map<String, String> form, Map<String, byte[]> parts, Map<String, String> names, boolean text,
                  Map<String, Object> user) throws IOException {
        String task = form.get("mfp.taskId");
        if (task != null && !last.equals("mergeupload")) {
            for (byte[] b : parts.values()) chunks.computeIfAbsent(task, k -> new ByteArrayOutputStream()).write(b);
            return null;
        }
        if (task != null) {
            parts = Map.of("file", chunks.remove(task).toByteArray());
            names = Map.of("file", form.getOrDefault("mfp.fileName", ""));
        }
        String link = null;
        for (String p : parts.keySet()) link = save(names.getOrDefault(p, "").replaceAll(".*(\\.[A-Za-z0-9]+)$|.*", "$1"), parts.get(p));
        if (last.equals("upheadimg")) user.put("head_image", link);
        return text ? link : map("id", nextId, "file_url", link, "url", link);
    }

    String save(String ext, byte[] bytes) {
        String name = ++nextId + ext;
        files.put(name, bytes);
        return url() + "/files/" + name;
    }

    Map<String, Object> keep(String key, String kind, Map<String, Object> rec) {
        if (Api.num(rec.get("id")) == null || Api.num(rec.get("id")) == 0) rec.put("id", ++nextId);
        store.computeIfAbsent(key, k -> new ArrayList<>()).add(rec);
        if (kind != null) {
            kinds.put(rec, kind);
            if (key.startsWith(kind) && !key.equals(kind)) store.computeIfAbsent(kind, k -> new ArrayList<>()).add(rec);
        }
        return rec;
    }

    Map<String, Object> byId(String id) {
        for (List<Map<String, Object>> l : store.values())
            for (Map<String, Object> r : l) if (Api.str(r.get("id")).equals(id)) return r;
        return null;
    }

    /** id, or x_id where x ends the resource name or is the record's own prefix, names the record itself. */
    boolean self(String name, String noun, Map<String, Object> r) {
        String x = name.replaceAll("[_.]id$", "");
        return name.equals("id") || !x.equals(name) && (noun.endsWith(x) || x.equals(kinds.get(r)));
    }

    Map<String, Object> existing(String key, Map<String, String> lifted, String noun) {
        for (Map.Entry<String, String> e : lifted.entrySet()) {
            if (!e.getKey().matches("id|.*[_.]id") || num(e.getValue(), 0) == 0) continue;
            for (Map<String, Object> r : store.getOrDefault(key, Collections.emptyList()))
                if (self(e.getKey(), noun, r) && Api.str(r.get("id")).equals(e.getValue())) return r;
            if (e.getKey().equals("id")) return byId(e.getValue());
        }
        return null;
    }

    List<Map<String, Object>> matching(String key, Map<String, String> lifted, String noun, boolean strict) {
        List<Map<String, Object>> all = store.getOrDefault(key, Collections.emptyList()), out = new ArrayList<>();
        Map<String, String> f = new LinkedHashMap<>(lifted);
        f.entrySet().removeIf(e -> e.getValue().isEmpty() || e.getValue().matches("0|-1") && !e.getKey().equals("status"));
        if (strict && f.isEmpty()) return out;
        for (Map<String, Object> r : all) {
            boolean ok = true;
            for (Map.Entry<String, String> e : f.entrySet()) {
                Object have = self(e.getKey(), noun, r) ? r.get("id") : Api.get(r, e.getKey());
                ok &= have == null ? !strict : Arrays.asList(e.getValue().split(",")).contains(Api.str(have));
            }
            if (ok) out.add(r);
        }
        return out;
    }

    /** Form names "a.b.c" become nested maps. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> nest(Map<String, String> fields) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String[] p = e.getKey().split("\\.");
            Map<String, Object> m = rec;
            for (int i = 0; i < p.length - 1; i++) {
                if (!(m.get(p[i]) instanceof Map)) m.put(p[i], new LinkedHashMap<>());
                m = (Map<String, Object>) m.get(p[i]);
            }
            m.put(p[p.length - 1], e.getValue());
        }
        return rec;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> into, Map<String, Object> from) {
        for (Map.Entry<String, Object> e : from.entrySet())
            if (e.getValue() instanceof Map && into.get(e.getKey()) instanceof Map)
                merge((Map<String, Object>) into.get(e.getKey()), (Map<String, Object>) e.getValue());
            else into.put(e.getKey(), e.getValue());
        return into;
    }

    /** A nested {id} whose name (less "_") is a resource is completed from that resource's record. */
    @SuppressWarnings("unchecked")
    Map<String, Object> join(Map<String, Object> rec) {
        for (Map.Entry<String, Object> e : rec.entrySet())
            if (e.getValue() instanceof Map && ((Map<?, ?>) e.getValue()).size() == 1)
                for (Map<String, Object> r : store.getOrDefault(e.getKey().replace("_", ""), Collections.emptyList()))
                    if (Api.str(r.get("id")).equals(Api.str(((Map<?, ?>) e.getValue()).get("id"))))
                        ((Map<String, Object>) e.getValue()).putAll(r);
        return rec;
    }

    static double num(String s, double otherwise) {
        Double d = Api.num(s);
        return d == null ? otherwise : d;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    void read(HttpExchange ex, Map<String, String> form, Map<String, byte[]> parts, Map<String, String> names) throws IOException {
        parse(ex.getRequestURI().getRawQuery(), form);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
            int at = indexOf(body, boundary.getBytes(UTF_8), 0);
            while (at >= 0) {
                int head = at + boundary.length() + 2, start = indexOf(body, "\r\n\r\n".getBytes(UTF_8), head);
                int end = indexOf(body, ("\r\n" + boundary).getBytes(UTF_8), start);
                if (start < 0 || end < 0) break;
                String h = new String(body, head, start - head, UTF_8), name = h.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] content = Arrays.copyOfRange(body, start + 4, end);
                if (h.contains("filename=")) {
                    parts.put(name, content);
                    names.put(name, h.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else form.put(name, new String(content, UTF_8));
                at = end + 2;
            }
        } else if (type.contains("json")) flatten("", gson.fromJson(new String(body, UTF_8), Object.class), form);
        else parse(new String(body, UTF_8), form);
    }

    void flatten(String name, Object v, Map<String, String> form) {
        if (v instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) flatten(name + (name.isEmpty() ? "" : ".") + e.getKey(), e.getValue(), form);
        else if (v != null) form.put(name, v instanceof List ? gson.toJson(v) : Api.str(v));
    }

    static void parse(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            form.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange ex, int status, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
