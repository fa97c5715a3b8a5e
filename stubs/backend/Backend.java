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
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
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
 *   keeps a new record with a new id, status 0 and create_time now, or adds to the record it names by id;
 *   …edit…, …update…, up…: merges into the record named by id (under a …user resource: the caller's account), or
 *   keeps a new one with create_time now; …list… or a list or paged type: the matching records, paged by page and
 *   limit; a single bean: the newest matching record;
 *   getXByY with a list of strings: the distinct X of the matching records;
 * - matching: each sent field against the record's field of that name (house_id also reads house.id; id, and
 *   x_id where x ends the resource name or is the record's P, read the record's id); a record lacking the
 *   field, an empty value, and 0 or -1 (the app's "all") match all, but for status and source: status 0 (a 全部
 *   tab) and -2 (MyLeaseActivity's) match all but under …bills, where 0 is unpaid (records start at 0, markPaid
 *   sets 1); source 0 is real (a house's 合租, a repair order) but on lists of houses (不限); min_x/max_x bound x, keywords searches the record's words, order sorts;
 *   a house list's source 2 (the 找房 tab's 合租) asks for source 0, the merchant list's (hvlist) 1 合租 and 2 整租;
 * - answers: a record's x_id comes with record x; "xList" of a resource without records lists resource x;
 *   favourites and viewings (reserv) are the caller's own, a house tells the caller's is_favorite;
 * - /piece/ paths need the caller's user_token (else code 300), except public …Show views, the new-build and
 *   second-hand lists and details, and signing in.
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
    final Map<Map<String, Object>, Map<String, Object>> keepers = new IdentityHashMap<>();
    final Map<String, String> parties = new HashMap<>();
    Map<String, Object> workbench;
    String path;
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

    /** The record kept under an id, for a test to move it where a backend's own work (a signed lease) would have. */
    public synchronized Map<String, Object> recordOf(long id) {
        return byId(String.valueOf(id));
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
                    : map("code", 0, "nickname", form.get("openid"), "headimgurl", url() + "/files/" + form.get("openid") + ".png");
        this.path = path;
        Api.Route route = api.route(path, form.keySet());
        if (route == null) throw new Fail(404, "no such path: " + path);
        String token = headers.getFirst("user_token") != null ? headers.getFirst("user_token") : form.get("user_token");
        Map<String, Object> user = null;
        for (Map<String, Object> a : accounts.values()) if (a.get("token").equals(token)) user = a;
        boolean open = (handler.endsWith("show") || noun.matches("(new|old)house") && last.matches("list|details")) && segs.length == 4
                || SIGN_IN.contains(last);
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

        if (path.startsWith("/piece/landlord/")) {
            Object l = landlord(noun, last, form, user);
            if (l != NONE) return l;
        }
        if (noun.equals("lease")) {
            Object l = lease(last, form);
            if (l != NONE) return l;
        }
        if (noun.equals("bills")) {
            Object b = bills(last, form, rec, user);
            if (b != NONE) return b;
        }
        if (noun.matches("cleworders|recommorders|orderstatistics|destinehouse|clew") || last.matches("ublist|userlist|examlist|examine|refuse")) {
            Object c = clients(noun, last, form, lifted, rec, user);
            if (c != NONE) return c;
        }
        if (noun.equals("maintenance")) {
            Object m = maintenance(last, form, lifted, rec, user);
            if (m != NONE) return m;
        }
        if (noun.matches("house(whole|joint|room|conf)?|houselease")) {
            Object h = noun.equals("houselease") ? houseLease(last, form, rec, user) : house(noun, last, form, rec);
            if (h != NONE) return h;
        }
        if (noun.equals("houserecommorders") && last.equals("addrecomm")) { // a recommended house as its list reads it: photos, region's name, condition, date
            Map<String, Object> region = byId(form.get("recomm.region.id"));
            rec.putAll(map("files_list", files(form.get("recomm.house_files")), "region", region == null ? null : region.get("name"),
                    "condition", form.get("recomm.conditions"), "create_time_d", now().substring(0, 10)));
        }
        if (noun.equals("newhouseclue") && last.equals("add")) { // a new-build buyer: under way (status 1), under review (stage 1), for the project and household sent
            Map<String, Object> estate = byId(form.get("reid"));
            rec.putAll(map("status", 1, "stage", 1));
            if (estate != null) rec.putAll(map("real_estate", estate, "real_estate_name", estate.get("name")));
            for (Object h : estate == null ? List.of() : (List<?>) estate.getOrDefault("households", List.of()))
                if (Api.str(((Map<?, ?>) h).get("id")).equals(form.get("hhid"))) rec.put("household", h);
        }
        if (noun.equals("oldhouse")) {
            Object o = oldHouse(last, form, rec);
            if (o != NONE) return o;
        }
        if (noun.matches("(old|new)houseorders") || noun.equals("newhouseclue") && last.equals("distrib")) {
            Object o = saleOrders(noun, last, form, lifted, rec, user);
            if (o != NONE) return o;
        }
        if (path.startsWith("/piece/WalletHandle/")) {
            Object w = wallet(last, form, user);
            if (w != NONE) return w;
        }

        String key = store.containsKey(noun + "/" + last) || answers.containsKey(noun + "/" + last) ? noun + "/" + last : noun;
        if (answers.containsKey(key)) return answers.get(key);
        if (!store.containsKey(key) && last.matches("\\w+list") && store.containsKey(last.replaceAll("list$", ""))) key = last.replaceAll("list$", "");
        boolean own = noun.equals("favorite") || last.matches("(my)?reserv"); // the caller's own favourites and viewings
        if (last.startsWith("del") || last.matches("remove|delete")) {
            for (Map<String, Object> r : matching(key, lifted, noun, true))
                if (!own || keepers.get(r) == user) for (List<Map<String, Object>> l : store.values()) l.removeIf(x -> x == r);
            return null;
        }
        if (last.matches("(add|save|insert|create|reserv).*|.*renewal.*")) {
            Map<String, Object> old = existing(key, lifted, noun);
            if (old != null) return merge(old, rec);
            rec.putIfAbsent("status", 0);
            rec.putIfAbsent("create_time", now());
            if (rec.containsKey("appoint_date")) rec.putIfAbsent("appoint_time", rec.get("appoint_date"));
            if (own || rec.containsKey("indiv")) keepers.put(rec, user);
            return keep(key, kind, join(rec));
        }
        if (last.matches(".*(edit|update).*|up.*")) {
            Map<String, Object> old = existing(key, lifted, noun);
            if (old == null) rec.putIfAbsent("create_time", now());
            return old != null ? join(merge(old, rec)) : keep(key, kind, join(rec));
        }
        if (Api.element(type) == String.class && last.matches("get\\w+by\\w+")) {
            Set<String> values = new LinkedHashSet<>();
            for (Map<String, Object> r : matching(key, lifted, noun, false)) values.add(Api.str(Api.get(r, last.replaceAll("get(\\w+?)by\\w+", "$1"))));
            return new ArrayList<>(values);
        }
        boolean list = last.contains("list") || Api.listy(type);
        if (!list && !Api.own(Api.raw(type))) return null;
        if (last.equals("hvlist") && lifted.getOrDefault("source", "").matches("[12]")) // the merchant list's 1 合租, 2 整租
            lifted.put("source", lifted.get("source").equals("1") ? "2" : "1");
        List<Map<String, Object>> found = matching(key, lifted, noun, false);
        if (own) found.removeIf(r -> keepers.get(r) != user);
        else for (Map<String, Object> r : found) if (keepers.containsKey(r)) r.put("self", keepers.get(r) == user); // whether the caller entered it
        found.replaceAll(r -> noun.equals("favorite") ? (Map<String, Object>) named(r).get("house") : named(r));
        found.removeIf(r -> r == null);
        sort(found, form.get("order"));
        if (list) {
            int limit = (int) num(form.get("limit"), 0), from = Math.min(found.size(), Math.max(0, (int) (num(form.get("page"), 1) - 1) * limit));
            Api.Page page = new Api.Page();
            page.total = found.size();
            page.addAll(found.subList(from, limit > 0 ? Math.min(found.size(), from + limit) : found.size()));
            return page;
        }
        if (!found.isEmpty() && key.equals("house")) { // a house shown to the caller says whether the caller keeps it as a favourite
            Map<String, Object> house = found.get(found.size() - 1);
            house.put("is_favorite", store.getOrDefault("favorite", List.of()).stream()
                    .anyMatch(f -> keepers.get(f) == user && Api.str(f.get("house_id")).equals(Api.str(house.get("id")))) ? 1 : 0);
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
                if (acc == null || !f.get("password").equals(acc.get("password"))) throw new Fail("手机号或密码错误");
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
            case "uppaypass": // the app sends base64 of "md5|password", and the md5 alone to check it (oldPassword, auth)
                if (last.equals("uppaypass") && user.containsKey("pay_password") && !user.get("pay_password").equals(f.get("oldPassword")))
                    throw new Fail("原密码错误");
                user.put("pay_password", new String(Base64.getDecoder().decode(f.get("password")), UTF_8).replaceAll("\\|.*", ""));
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
            case "uppersoninfo": // the phone sent is the one bound with the identity, not the account's
                rec.put("hf_bind_phone", rec.remove("phone"));
                rec.put("person_status", 2);
                return merge(user, rec);
            case "upbankinfo":
                rec.put("bank_status", 2);
                return merge(user, rec);
            case "unbind":
                if (!noun.equals("newuser")) break;
                code((String) user.get("phone"), f.get("code"));
                user.keySet().removeAll(List.of("bank_account", "bank_phone", "bank_prov_id", "bank_area_id"));
                user.put("bank_status", 0);
                return null;
            case "cardbin": // data.json's banks with the first digits (bin) of their cards
                for (Map<String, Object> b : store.getOrDefault("bank", Collections.emptyList()))
                    for (String bin : Api.str(b.get("bin")).split(",")) if (!bin.isEmpty() && f.get("cardNo").startsWith(bin)) return b.get("name");
                throw new Fail("无法识别该银行卡");
        }
        if (noun.endsWith("user") && last.matches(".*(edit|update).*|up.*")) return merge(user, rec);
        return NONE;
    }

    /**
     * Clients: an order entered by staff (cleworders, the platform's recommorders) is theirs, of their merchant
     * (business, with its function), and 跟进中 (1), or 已约看 (2) with a house, which it answers with; its detail hides the phone that showPhone gives; follow-ups keep a log;
     * a deposit (destinehouse, by orders_id) goes through its stages: 0 submitted, 1 allowed, 3 rejected, 4 void
     * (revoked, or rejected once allowed), its deposit_status the order list's (1 待审批, 2 已收取, 3 待付款, 4 已作废);
     * the statistics count the orders (s0..s3 by status 1..4, s5 all) of the caller, or of the caller's merchant,
     * over the week, month or all. Leads (clew): a viewing reserved on a house waits to be allotted (2); distrib,
     * cancel, customs_remark and addFollow change the lead and log it. Staff lists (ublist, userList): the accounts
     * of the caller's merchant, each with its id also as bid (takers by type: 0 repair, 1 cleaning workbench). Lease
     * approval: examList lists the leases awaiting approval (status 0) or refused (-1; its tabs send 1 and 2); examine puts a pending lease in
     * force (2, or 1 待确认 for the tenant to sign an e-contract), refuse sends it back (-1) with its reason.
     */
    @SuppressWarnings("unchecked")
    Object clients(String noun, String last, Map<String, String> f, Map<String, String> lifted, Map<String, Object> rec, Map<String, Object> user) {
        if (last.matches("ublist|userlist")) {
            String kw = f.getOrDefault("kw", f.getOrDefault("keywords", ""));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : accounts.values())
                if (business(a).equals(business(user)) && (a.get("nickname") + "" + a.get("phone")).contains(kw)
                        && (!f.containsKey("type") || workbench(a, f.get("type").equals("1") ? "clean_workbench" : "repair_workbench")))
                    out.add(map("id", a.get("id"), "bid", a.get("id"), "name", a.get("nickname"), "username", a.get("nickname"), "phone", a.get("phone")));
            return out;
        }
        if (noun.equals("orderstatistics")) return statistics(last, f, user);
        if (noun.equals("lease")) {
            if (last.equals("examlist")) {
                List<Object> out = new ArrayList<>();
                String want = f.getOrDefault("status", "0");
                for (Map<String, Object> l : matching("lease", Map.of("customs_name", f.getOrDefault("customs_name", ""), "id", f.getOrDefault("lease_id", "")), "lease", false)) {
                    String status = Api.str(l.get("status")).isEmpty() ? "0" : Api.str(l.get("status"));
                    if (!status.matches("0|-1") || !want.equals("0") && !want.equals(status.equals("0") ? "1" : "2")) continue;
                    Map<String, Object> row = new LinkedHashMap<>(l);
                    row.putIfAbsent("house_info", Api.get(l, "house.house_info_all"));
                    out.add(row);
                }
                return out;
            }
            Map<String, Object> lease = byId(f.get("lease_id"));
            if (lease == null) return NONE;
            if (!Api.str(lease.get("status")).equals("0")) throw new Fail("该租约不在审核中");
            if (last.equals("examine")) lease.putAll(map("status", Api.str(lease.get("lease_type")).equals("1") ? 1 : 2, "status_str", Api.str(lease.get("lease_type")).equals("1") ? "待确认" : "租约中"));
            else lease.putAll(map("status", -1, "status_str", "已驳回", "follow", f.get("follow")));
            return null;
        }
        if (noun.equals("clew")) {
            Map<String, Object> house = byId(f.get("house_id"));
            if (last.equals("reserv") && house != null)
                rec.putAll(map("status", 2, "house_info", house.get("house_info_all"), "create_time", now().substring(0, 16)));
            Map<String, Object> clew = byId(f.get("clew_id"));
            if (clew == null || !last.matches("distrib|cancel|customs_remark|addfollow|loglist")) return NONE;
            List<Object> logs = (List<Object>) clew.computeIfAbsent("logs", k -> new ArrayList<>());
            if (last.equals("loglist")) return logs;
            Map<String, Object> to = last.equals("distrib") ? account(f.get("user_id")) : null;
            if (last.equals("distrib") && to == null) throw new Fail("请选择分配人");
            if (to != null) clew.putAll(map("status", 3, "user_id", to.get("id"), "manager_name", to.get("nickname")));
            if (last.equals("cancel")) clew.put("status", 4);
            if (last.equals("customs_remark")) clew.put("customs_name", f.get("customs_name"));
            String did = to != null ? "分配给" + to.get("nickname") : last.equals("cancel") ? "设为无效" : last.equals("addfollow") ? "添加了跟进" : "修改了客户姓名";
            logs.add(0, map("notic", user.get("nickname") + did, "remark", f.getOrDefault("follow", f.getOrDefault("content", f.get("customs_name"))), "create_time", now()));
            return null;
        }
        Map<String, Object> order = byId(f.get("orders_id"));
        if (noun.equals("destinehouse")) {
            if (order == null || !last.matches("allow|reject")) return NONE;
            String stage = Api.str(order.get("deposit_stage"));
            if (!stage.equals("0") && !(stage.equals("1") && last.equals("reject"))) throw new Fail("该定金不在审批中");
            boolean voided = stage.equals("1");
            order.put("deposit_stage", last.equals("allow") ? 1 : voided ? 4 : 3);
            order.put("deposit_status", last.equals("allow") ? 2 : voided ? 4 : 3);
            if (last.equals("reject")) order.put("reject_reason", f.get("reason"));
            destine(order, user.get("nickname") + (last.equals("allow") ? "审核通过" : voided ? "作废了定金" : "驳回了定金"));
            return null;
        }
        switch (last) {
            case "addcustom":
                Map<String, Object> house = byId(f.get("house_id"));
                for (Map<String, Object> w : (List<Map<String, Object>>) user.getOrDefault("workbench_list", List.of()))
                    if (Api.str(w.get("business_type")).equals("1")) rec.put("business", map("name", w.get("business_name"), "function", w.get("function")));
                rec.putAll(map("status", house == null ? 1 : 2, "status_str", house == null ? "跟进中" : "已约看", "manager_id", user.get("id"),
                        "manager_name", user.get("nickname"), "manager_phone", user.get("phone"), "create_time", Arrays.asList(now().split("[- :]"))));
                if (house != null) rec.putAll(map("house", house, "house_info", house.get("house_info_all"), "appoint_time", f.get("appoint_date")));
                return NONE;
            case "listowner":
                lifted.put("manager_id", Api.str(user.get("id")));
                return NONE;
        }
        if (order == null) return NONE;
        switch (last) {
            case "detail":
                Map<String, Object> shown = new LinkedHashMap<>(order);
                shown.put("customs_phone", Api.str(order.get("customs_phone")).replaceAll("^(\\d{3})\\d{4}", "$1****"));
                return shown;
            case "showphone":
                return order.get("customs_phone");
            case "addfollow":
                ((List<Object>) order.computeIfAbsent("logs", k -> new ArrayList<>())).add(0, map("notic", user.get("nickname") + "添加了跟进", "remark", f.get("follow"), "create_time", now()));
                return null;
            case "addhouse":
                Map<String, Object> to = byId(f.get("house_id"));
                if (to == null) throw new Fail("房源不存在");
                order.putAll(map("house_id", to.get("id"), "house", to, "house_info", to.get("house_info_all"), "appoint_time", f.get("appoint_date")));
                if (num(Api.str(order.get("status")), 0) < 2) order.putAll(map("status", 2, "status_str", "已约看"));
                return null;
            case "changemanager":
                Map<String, Object> manager = account(f.get("manager_id"));
                if (manager == null) throw new Fail("请选择管家");
                order.putAll(map("manager_id", manager.get("id"), "manager_name", manager.get("nickname"), "manager_phone", manager.get("phone")));
                return null;
            case "deposit":
            case "reinitiate":
            case "depositonline":
                List<Object> vouchers = files(f.get("vouchers"));
                order.putAll(map("deposit", f.get("amount"), "deposit_type", f.getOrDefault("type", last.equals("depositonline") ? "1" : "0"), "deposit_remark", f.get("remark"),
                        "latest_sign", f.get("latest_sign"), "vouchers_list", vouchers, "deposit_stage", 0, "deposit_status", 1));
                destine(order, user.get("nickname") + (last.equals("reinitiate") ? "重新提交了定金" : "提交了定金"));
                return null;
            case "depositrevoke":
                order.putAll(map("deposit_stage", 4, "deposit_status", 4));
                destine(order, user.get("nickname") + "作废了定金");
                return null;
        }
        return NONE;
    }

    /**
     * Repair (source 0) and cleaning (source 1) orders: a new one waits for a taker (stage 0) or has one (admin.id,
     * stage 1 待上门); allocation gives it a taker; cleaning is started (2) and finished (3), repair finished (2);
     * reject ends it (repair 3, cleaning 4); follow-ups keep a log. A worker (/piece/repair/, /piece/clean/) lists
     * the orders of that kind taken by them (status 1 under way, 2 finished), or a house's (records of house_id),
     * each telling whether it is the caller's (mine);
     * started without an id is a new cleaning record of the worker's own. houseList finds the houses by their name.
     */
    @SuppressWarnings("unchecked")
    Object maintenance(String last, Map<String, String> f, Map<String, String> lifted, Map<String, Object> rec, Map<String, Object> user) {
        boolean worker = path.matches("/piece/(repair|clean)/.*");
        int source = path.startsWith("/piece/clean/") || last.equals("addcleanorder") ? 1 : 0;
        String t = now();
        if (last.matches("add(repair|clean)order") || last.equals("started") && !f.containsKey("id")) {
            Map<String, Object> taker = last.equals("started") ? user : account(f.get("admin.id")), house = byId(f.get("house.id"));
            rec.putAll(map("source", source, "stage", last.equals("started") ? 2 : taker == null ? 0 : 1, "clean_record_type", last.equals("started") ? 0 : 1,
                    "create_time", t, "create_time_s", t.substring(0, 16), "create_user_name", user.get("nickname"), "create_user_phone", user.get("phone"), "logs", new ArrayList<>()));
            if (taker != null) rec.putAll(map("admin", map("id", taker.get("id")), "taker_name", taker.get("nickname"), "taker_phone", taker.get("phone")));
            if (house != null) rec.putAll(map("house_info_all", house.get("house_info_all"), "house_info", house.get("house_info_all"), "house_cover", house.get("cover"), "house_id", house.get("id")));
            if (f.containsKey("images")) rec.put("image_files", files(f.get("images")));
            if (!last.equals("started")) return NONE;
            rec.putAll(map("arrival_time_s", t.substring(0, 16), "image_files", files(f.get("files"))));
            return keep("maintenance", null, join(rec));
        }
        if (last.equals("houselist")) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : store.getOrDefault("house", Collections.emptyList()))
                if (Api.str(h.get("house_info_all")).contains(f.getOrDefault("house_info", ""))) out.add(h);
            return out;
        }
        if (worker && last.matches("list|records")) {
            List<Map<String, Object>> out = new ArrayList<>();
            String status = f.getOrDefault("status", "0"), house = f.getOrDefault("house_id", "");
            for (Map<String, Object> r : matching("maintenance", Map.of("customs_name", f.getOrDefault("customs_name", "")), "maintenance", false)) {
                int stage = (int) num(Api.str(r.get("stage")), 0), done = source == 1 ? 3 : 2;
                if (Api.str(r.get("source")).equals("" + source) && (house.isEmpty() ? Api.str(Api.get(r, "admin.id")).equals(Api.str(user.get("id"))) : Api.str(r.get("house_id")).equals(house))
                        && Api.str(r.get("house_info_all")).contains(f.getOrDefault("house_info", ""))
                        && (status.equals("0") || status.equals("1") && stage > 0 && stage < done || status.equals("2") && stage == done)) {
                    Map<String, Object> shown = new LinkedHashMap<>(r);
                    shown.put("mine", Api.str(Api.get(r, "admin.id")).equals(Api.str(user.get("id"))));
                    out.add(shown);
                }
            }
            return out;
        }
        Map<String, Object> order = byId(f.getOrDefault("id", f.get("maintenance.id")));
        if (order == null) return NONE;
        boolean clean = Api.str(order.get("source")).equals("1");
        List<Object> logs = (List<Object>) order.computeIfAbsent("logs", k -> new ArrayList<>());
        switch (last) {
            case "allocation":
                Map<String, Object> taker = account(f.get("user.id"));
                if (taker == null) throw new Fail("请选择接单人");
                order.putAll(map("stage", 1, "admin", map("id", taker.get("id")), "taker_name", taker.get("nickname"), "taker_phone", taker.get("phone")));
                logs.add(0, map("notic", user.get("nickname") + "分配给" + taker.get("nickname"), "remark", "", "create_time", t));
                return null;
            case "reject":
                order.putAll(map("stage", clean ? 4 : 3, "follow", f.get("follow")));
                logs.add(0, map("notic", user.get("nickname") + "拒绝了工单", "remark", f.get("follow"), "create_time", t));
                return null;
            case "started":
                order.putAll(map("stage", 2, "arrival_time_s", t.substring(0, 16), "image_files", files(f.get("files"))));
                return null;
            case "finish":
                order.putAll(map("stage", clean ? 3 : 2, "finish_remark", f.get("remark"), "finish_time_s", t.substring(0, 16), "finish_time", t,
                        "image_finish_files", files(f.get("files")), "finish_files", files(f.get("files"))));
                logs.add(0, map("notic", user.get("nickname") + "完成了工单", "remark", f.get("remark"), "create_time", t));
                return null;
            case "addfollow":
                logs.add(0, map("notic", user.get("nickname") + "添加了跟进", "remark", f.get("follow"), "create_time", t));
                return null;
            case "additionfiles":
                ((List<Object>) order.computeIfAbsent("image_addition_files", k -> new ArrayList<>())).addAll(files(f.get("files")));
                return null;
            case "score":
                order.put("evaluate", (int) num(f.get("score"), 0));
                return null;
        }
        return NONE;
    }

    /**
     * The caller's wallet: its balance and commissions (kept on the account, none for a new one; the platform's
     * settlement has no path of the app) and its log, source 1 in and 2 out; a withdrawal within the balance lowers it.
     */
    @SuppressWarnings("unchecked")
    Object wallet(String last, Map<String, String> f, Map<String, Object> user) {
        List<Map<String, Object>> logs = (List<Map<String, Object>>) user.computeIfAbsent("wallet_logs", k -> new ArrayList<>());
        double balance = num(Api.str(user.get("balance")), 0);
        switch (last) {
            case "index":
                return map("amount_all", String.format("%.2f", balance), "commission_all", String.format("%.2f", num(Api.str(user.get("commission")), 0)),
                        "recomm_count", user.getOrDefault("recomm_count", 0), "logs", logs);
            case "log_list":
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> l : logs) if (num(f.get("source"), 0) == 0 || Api.str(l.get("source")).equals(f.get("source"))) out.add(l);
                return out;
            case "withdraw":
                double amount = num(f.get("amount"), 0);
                if (amount <= 0 || amount > balance) throw new Fail("可提现余额不足");
                user.put("balance", balance - amount);
                logs.add(0, map("id", ++nextId, "remark", "提现", "amount", String.format("-%.2f", amount), "update_time", now(),
                        "executor_name", user.get("nickname"), "source", 2));
                return null;
        }
        return NONE;
    }

    /** The kept files that a list of upload ids names, as {id, file_url}. */
    List<Object> files(String ids) {
        List<Object> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(","))
            for (String name : files.keySet()) if (!id.trim().isEmpty() && (name.equals(id.trim()) || name.startsWith(id.trim() + "."))) out.add(map("id", id.trim(), "file_url", url() + "/files/" + name));
        return out;
    }

    /** The deposit of a client order as the approvals list it (destinehouse): its stage, status stage + 1 (1 待审核 … 5 已作废), log. */
    @SuppressWarnings("unchecked")
    void destine(Map<String, Object> order, String did) {
        List<Map<String, Object>> kept = matching("destinehouse", Map.of("orders_id", Api.str(order.get("id"))), "destinehouse", true);
        Map<String, Object> d = kept.isEmpty() ? keep("destinehouse", null, map("orders_id", order.get("id"), "logs", new ArrayList<>())) : kept.get(0);
        String t = now();
        int stage = (int) num(Api.str(order.get("deposit_stage")), 0);
        d.putAll(map("stage", stage, "status", stage + 1, "customs_name", order.get("customs_name"), "customs_phone", order.get("customs_phone"),
                "manager_name", order.get("manager_name"), "house_info", order.get("house_info"), "deposit", order.get("deposit"),
                "deposit_type", order.get("deposit_type"), "deposit_remark", order.get("deposit_remark"), "latest_sign", order.get("latest_sign"),
                "vouchers_list", order.get("vouchers_list"), "create_time", t.substring(0, 16), "create_time_d", t.substring(5, 10), "create_time_h", t.substring(11, 16)));
        ((List<Object>) d.get("logs")).add(0, map("notic", did, "remark", order.get("deposit_remark"), "create_time", t));
    }

    /** Client orders counted by status over a range (1 this week, 2 this month, 3 all), with the change from the range before. */
    @SuppressWarnings("unchecked")
    Object statistics(String last, Map<String, String> f, Map<String, Object> user) {
        int range = (int) num(f.get("range"), 3);
        java.time.LocalDate today = java.time.LocalDate.now(), from = range == 1 ? today.with(java.time.DayOfWeek.MONDAY) : today.withDayOfMonth(1);
        java.time.LocalDate before = range == 1 ? from.minusWeeks(1) : from.minusMonths(1);
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (String kind : new String[]{"cleworders", "recommorders"})
            for (Map<String, Object> o : store.getOrDefault(kind, Collections.emptyList())) {
                Map<String, Object> manager = account(Api.str(o.get("manager_id")));
                boolean mine = Api.str(o.get("manager_id")).equals(Api.str(user.get("id")));
                if (manager == null || (last.equals("statistics") && f.getOrDefault("level", "1").equals("1") ? !mine : !business(manager).equals(business(user)))) continue;
                if (!Api.str(manager.get("nickname")).contains(f.getOrDefault("manager_name", ""))) continue;
                List<Object> parts = o.get("create_time") instanceof List ? (List<Object>) o.get("create_time") : List.of();
                java.time.LocalDate on = parts.size() < 3 ? today : java.time.LocalDate.of((int) num(Api.str(parts.get(0)), 0), (int) num(Api.str(parts.get(1)), 0), (int) num(Api.str(parts.get(2)), 0));
                boolean now = range == 3 || !on.isBefore(from), earlier = range != 3 && on.isBefore(from) && !on.isBefore(before);
                Map<String, Object> row = rows.computeIfAbsent(last.equals("statistics") ? "" : Api.str(manager.get("id")), k -> map("manager_id", manager.get("id"),
                        "manager_name", manager.get("nickname"), "manager_phone", manager.get("phone"), "s0", 0, "s1", 0, "s2", 0, "s3", 0, "s5", 0,
                        "p0", 0, "p1", 0, "p2", 0, "p3", 0, "p5", 0));
                int status = (int) num(Api.str(o.get("status")), 0);
                for (String s : status >= 1 && status <= 4 ? new String[]{"" + (status - 1), "5"} : new String[]{"5"}) {
                    if (now) row.put("s" + s, (int) row.get("s" + s) + 1);
                    if (earlier) row.put("p" + s, (int) row.get("p" + s) + 1);
                }
            }
        for (Map<String, Object> row : rows.values())
            for (String s : new String[]{"0", "1", "2", "3", "5"}) {
                int was = (int) row.remove("p" + s), is = (int) row.get("s" + s);
                row.put("s" + s + "_rate", was == 0 ? "--" : Math.round((is - was) * 100.0 / was) + "%");
            }
        if (last.equals("statistics")) return rows.getOrDefault("", map("s0", 0, "s1", 0, "s2", 0, "s3", 0, "s5", 0, "s0_rate", "--", "s1_rate", "--", "s2_rate", "--", "s3_rate", "--", "s5_rate", "--"));
        List<Map<String, Object>> list = new ArrayList<>(rows.values());
        String by = "s" + f.getOrDefault("order", "0");
        list.sort((a, b) -> (int) num(Api.str(b.get(by)), 0) - (int) num(Api.str(a.get(by)), 0));
        return list;
    }

    /**
     * Houses: one entered under houseWhole (source 1, 整租) or houseJoint (0, 合租) is its own master, with the region,
     * name and address of its district and its house_info_all from them; a saved configuration completes it
     * (0 未完善 to 1 未出租), kept per source (1 letting, 2 promotion); show and hidden put its promotion under review
     * (is_show 1) or end it (0); rented and
     * notRent mark it 已出租 (3) or 未出租 (1). One entered with a landlord of its own is an intermediary (居间) house
     * (indiv), 未出租 (1) as entered (it has no configuration step), which answers self to the staff who entered it;
     * its maintainer (maintainer.id, a staff account) comes with name and phone, its landlord with an id (linfo).
     */
    @SuppressWarnings("unchecked")
    Object house(String noun, String last, Map<String, String> f, Map<String, Object> rec) {
        Map<String, Object> house = byId(f.getOrDefault("house_id", f.get("conf.house_id")));
        if (house != null && last.matches("show|hidden|rented|notrent")) {
            if (last.matches("show|hidden")) house.put("is_show", last.equals("show") ? 1 : 0);
            else house.put("status", last.equals("rented") ? 3 : 1);
            return null;
        }
        if (house != null && noun.equals("houseconf") && last.equals("save") && Api.str(house.get("status")).equals("0")) house.put("status", 1);
        if (noun.equals("houseconf") && last.equals("getconf") // none kept for the house and source: no configuration (id 0)
                && matching("houseconf", Map.of("house_id", f.getOrDefault("house_id", ""), "source", f.getOrDefault("source", "")), noun, false).isEmpty()) return null;
        if (!last.equals("add") || !noun.matches("house(whole|joint)")) return NONE;
        Map<String, Object> d = join(rec).get("district") instanceof Map ? (Map<String, Object>) rec.get("district") : map();
        List<String> parts = new ArrayList<>();
        for (String n : new String[]{"building_number", "unit_number", "house_number"}) if (!Api.str(rec.get(n)).isEmpty()) parts.add(Api.str(rec.get(n)));
        rec.putIfAbsent("id", ++nextId);
        rec.putIfAbsent("master_id", rec.get("id"));
        rec.putIfAbsent("house_record", String.join("-", parts));
        rec.putIfAbsent("house_info_all", Api.str(d.get("name")) + rec.get("house_record"));
        rec.putAll(map("source", noun.equals("housewhole") ? 1 : 0, "district_name", d.get("name"), "district_addr", d.get("address"),
                "region_id", d.get("region_id"), "region", d.get("region_id")));
        if (rec.get("landlord") instanceof Map) { // an intermediary (居间) house, of a landlord of its own
            rec.putAll(map("indiv", true, "status", 1));
            ((Map<String, Object>) rec.get("landlord")).putIfAbsent("id", ++nextId);
        }
        Map<String, Object> keeper = rec.get("maintainer") instanceof Map ? account(Api.str(((Map<String, Object>) rec.get("maintainer")).get("id"))) : null;
        if (keeper != null) rec.putAll(map("maintainer", keeper.get("nickname"), "maintainer_id", keeper.get("id"), "maintainer_phone", keeper.get("phone")));
        return NONE;
    }

    /**
     * Second-hand houses: addRealEstate keeps an estate (re_name, re_addr) in the city of its region, under review (0); relist answers
     * the estates of the city whose name holds the text; a house entered (addHouse) is for sale (sale_status 1),
     * with its estate's name, address and region, its branch's, landlord's and maintainer's names, and its house_info_all.
     */
    @SuppressWarnings("unchecked")
    Object oldHouse(String last, Map<String, String> f, Map<String, Object> rec) {
        if (last.equals("addrealestate")) {
            Map<String, Object> region = byId(f.get("region.id"));
            return keep("realestate", null, map("name", f.get("re_name"), "address", f.get("re_addr"), "position", f.get("position"),
                    "region_id", f.get("region.id"), "city_id", region == null ? null : region.get("city_id"), "status", 0));
        }
        if (last.equals("relist")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : store.getOrDefault("realestate", List.of()))
                if (Api.str(e.get("city_id")).equals(f.get("city_id")) && Api.str(e.get("name")).contains(f.getOrDefault("name", ""))) out.add(e);
            return out;
        }
        if (!last.equals("addhouse")) return NONE;
        join(rec);
        Map<String, Object> estate = rec.get("real_estate") instanceof Map ? (Map<String, Object>) rec.get("real_estate") : map();
        Map<String, Object> region = byId(Api.str(estate.get("region_id"))), none = map();
        List<String> parts = new ArrayList<>();
        for (String n : new String[]{"building_number", "unit_number", "house_number"}) if (!Api.str(rec.get(n)).isEmpty()) parts.add(Api.str(rec.get(n)));
        rec.putAll(map("sale_status", 1, "re_name", estate.get("name"), "address", estate.get("address"), "region_id", estate.get("region_id"),
                "region_name", (region == null ? none : region).get("name"), "house_info_all", Api.str(estate.get("name")) + String.join("-", parts),
                "branch_name", ((Map<String, Object>) rec.getOrDefault("branch", none)).get("name"),
                "landlord_name", ((Map<String, Object>) rec.getOrDefault("landlord", none)).get("name")));
        Map<String, Object> keeper = account(Api.str(((Map<String, Object>) rec.getOrDefault("maintainer", none)).get("id")));
        if (keeper != null) rec.putAll(map("maintainer_id", keeper.get("id"), "maintainer_name", keeper.get("nickname"), "maintainer_phone", keeper.get("phone")));
        return NONE;
    }

    /**
     * Second-hand and new-build clients: one entered (addCustom) is the caller's, 跟进中 (0), or 带看中 (1) with a house
     * to view, which addHouse also gives; a new-build buyer's lead distributed to a staff (bid) becomes that staff's
     * client, 跟进中 (0), and commitIntention makes it 待签约 (1); the detail answers with the house. Their lists'
     * status is the tab, the record's status + 1 (0 全部); listOwner lists the caller's.
     */
    Object saleOrders(String noun, String last, Map<String, String> f, Map<String, String> lifted, Map<String, Object> rec, Map<String, Object> user) {
        Map<String, Object> order = byId(f.get("orders_id")), house = byId(f.get("house_id"));
        if (last.equals("distrib")) {
            Map<String, Object> clue = byId(f.get("clue_id")), to = account(f.get("bid"));
            if (clue == null || to == null) throw new Fail("请选择人员");
            keep("newhouseorders", null, map("status", 0, "customs_name", clue.get("customs_name"), "customs_sex", clue.get("customs_sex"),
                    "customs_phone", clue.get("customs_phone"), "real_estate", clue.get("real_estate"), "household", clue.get("household"),
                    "manager_id", to.get("id"), "manager_name", to.get("nickname"), "create_time", now()));
            return null;
        }
        if (last.equals("commitintention") && order != null) {
            order.putAll(map("status", 1, "follow", f.get("remark")));
            return null;
        }
        if (last.equals("addcustom")) {
            rec.putAll(map("status", house == null ? 0 : 1, "manager_id", user.get("id"), "manager_name", user.get("nickname"),
                    "appoint_specific", f.get("specific")));
            return NONE;
        }
        if (last.matches("list|listowner|organizlist")) {
            int tab = (int) num(lifted.remove("status"), 0);
            if (last.equals("listowner")) lifted.put("manager_id", Api.str(user.get("id")));
            List<Map<String, Object>> found = matching(noun, lifted, noun, false);
            found.removeIf(o -> tab > 0 && !Api.str(o.get("status")).equals(String.valueOf(tab - 1)));
            int limit = (int) num(f.get("limit"), 0), from = Math.min(found.size(), Math.max(0, (int) (num(f.get("page"), 1) - 1) * limit));
            Api.Page page = new Api.Page();
            page.total = found.size();
            page.addAll(found.subList(from, limit > 0 ? Math.min(found.size(), from + limit) : found.size()));
            return page;
        }
        if (order == null) return NONE;
        if (last.equals("addhouse")) {
            order.putAll(map("house_id", f.get("house_id"), "appoint_date", f.get("appoint_date"), "appoint_specific", f.get("specific"), "status", 1));
            return null;
        }
        if (!last.equals("detail")) return NONE;
        Map<String, Object> shown = new LinkedHashMap<>(order), its = byId(Api.str(order.get("house_id")));
        if (its != null) shown.putAll(map("house", its, "house_info", its.get("house_info_all")));
        return shown;
    }

    /**
     * A house's landlord contracts: addLease and leaseRenewal keep a 普通 contract (contract_type 1), addLightTrust
     * and lightTrustRenewal a 轻托管 one (2), with its term in months and the caller's signing options (function), and the house has one
     * (cstatus 2); beforeAddHouseLease answers the house and the signing options; find answers the landlord of a
     * kept contract by name and phone; revoke (已撤回, 3) and checkOut (已退房, 5) end the contract.
     */
    @SuppressWarnings("unchecked")
    Object houseLease(String last, Map<String, String> f, Map<String, Object> rec, Map<String, Object> user) {
        Map<String, Object> function = map();
        for (Map<String, Object> w : (List<Map<String, Object>>) user.getOrDefault("workbench_list", List.of()))
            if (Api.str(w.get("business_type")).equals("1") && w.get("function") instanceof Map) function = (Map<String, Object>) w.get("function");
        if (last.equals("beforeaddhouselease")) {
            Map<String, Object> house = byId(f.get("house.id"));
            if (house == null) throw new Fail("房源不存在");
            Map<String, Object> out = new LinkedHashMap<>(function);
            out.put("house", house);
            return out;
        }
        if (last.equals("find")) {
            for (Map<String, Object> c : store.getOrDefault("houselease", List.of()))
                if (Api.str(c.get("customs_name")).equals(f.get("name")) && Api.str(c.get("customs_phone")).equals(f.get("phone")))
                    return map("name", c.get("customs_name"), "sex", c.get("customs_sex"), "phone", c.get("customs_phone"),
                            "code_num", c.get("customs_code_num"), "person_images", files(Api.str(c.get("person_images"))));
            throw new Fail("未找到该房东");
        }
        Map<String, Object> contract = byId(f.get("lease_id"));
        if (last.matches("revoke|checkout")) {
            if (contract == null) throw new Fail("合同不存在");
            if (last.equals("checkout")) for (Map.Entry<String, String> e : f.entrySet()) if (e.getKey().startsWith("co_")) contract.put(e.getKey(), e.getValue());
            contract.putAll(map("status", last.equals("revoke") ? 3 : 5, "status_str", last.equals("revoke") ? "已撤回" : "已退房",
                    "follow", f.get("follow")));
            if (contract.get("house") instanceof Map && byId(Api.str(((Map<String, Object>) contract.get("house")).get("id"))) != null)
                byId(Api.str(((Map<String, Object>) contract.get("house")).get("id"))).put("cstatus", 0);
            return null;
        }
        if (!last.matches("addlease|addlighttrust|leaserenewal|lighttrustrenewal")) return NONE;
        rec.put("contract_type", last.matches("addlease|leaserenewal") ? 1 : 2);
        String begin = Api.str(rec.get("rent_begin")), end = Api.str(rec.get("rent_end"));
        if ((begin + end).matches("(\\d{4}-\\d\\d-\\d\\d){2}")) {
            java.time.Period term = java.time.Period.between(java.time.LocalDate.parse(begin), java.time.LocalDate.parse(end).plusDays(1));
            rec.put("month_count", String.valueOf(term.toTotalMonths() + (term.getDays() > 0 ? 1 : 0)));
        }
        rec.putIfAbsent("function", function);
        Map<String, Object> house = rec.get("house") instanceof Map ? byId(Api.str(((Map<String, Object>) rec.get("house")).get("id"))) : null;
        if (house != null) house.put("cstatus", 2);
        return NONE;
    }

    /** Whether an account's merchant workbench row offers the workbench (repair_workbench, clean_workbench). */
    @SuppressWarnings("unchecked")
    static boolean workbench(Map<String, Object> account, String which) {
        for (Map<String, Object> w : (List<Map<String, Object>>) account.getOrDefault("workbench_list", List.of()))
            if (Api.str(w.get("business_type")).equals("1") && Boolean.TRUE.equals(w.get(which))) return true;
        return false;
    }

    /**
     * A landlord (/piece/landlord/) has the houses of the landlord contracts (houselease) that name the caller's
     * phone: houseList and trustList list those contracts with their house (term trust_begin..trust_end), myHouse
     * and maintenance houses the houses (repair, clean and wb_time as the contract's signing options allow),
     * houseDetails one of them; leaseList lists the tenant leases on the houses, lEasyList and hlEasyList those of
     * one house, leaseDetail one such lease, hleaseDetail and detailByHouse a contract; myBills the bills of the
     * house's contract. The wallet holds what those bills paid (收入, status 2) less withdrawals (支出, status 1), which
     * take the withdrawal password (auth, as uppaypass keeps it).
     */
    @SuppressWarnings("unchecked")
    Object landlord(String noun, String last, Map<String, String> f, Map<String, Object> user) {
        List<Map<String, Object>> contracts = new ArrayList<>(), rows = new ArrayList<>();
        Map<String, Map<String, Object>> houses = new LinkedHashMap<>();
        for (Map<String, Object> c : store.getOrDefault("houselease", List.of())) {
            Map<String, Object> house = byId(Api.str(Api.get(c, "house.id")));
            if (house == null || !Api.str(c.get("customs_phone")).equals(user.get("phone")) || Api.str(c.get("status")).matches("3|5")) continue;
            contracts.add(c);
            houses.put(Api.str(house.get("id")), house);
        }
        String house = f.getOrDefault("house_id", ""), ids = String.join(",", houses.keySet());
        List<String> contractIds = new ArrayList<>();
        for (Map<String, Object> c : contracts) if (house.isEmpty() || Api.str(Api.get(c, "house.id")).equals(house)) contractIds.add(Api.str(c.get("id")));
        if (noun.equals("wallet")) {
            for (Map<String, Object> b : contractIds.isEmpty() ? List.<Map<String, Object>>of() : matching("bills", Map.of("lease_id", String.join(",", contractIds), "status", "1"), "bills", true))
                rows.add(map("id", b.get("id"), "amount_type", 1, "amount_type_str", "收入", "status", 2, "trade_status", 1, "trade_amount", b.get("amount"),
                        "trade_amount_str", String.format("+%.2f", num(Api.str(b.get("amount")), 0)), "flow_project_str", b.get("bills_type_name")));
            rows.addAll((List<Map<String, Object>>) user.getOrDefault("withdrawals", List.of()));
            double balance = 0;
            for (Map<String, Object> r : rows) balance += (r.get("status").equals(2) ? 1 : -1) * num(Api.str(r.get("trade_amount")), 0);
            if (last.equals("balance")) return map("availableBalance", balance, "pendingBalance", 0, "balance", balance,
                    "info", map("bank_status", user.get("bank_status"), "bank_account", user.get("bank_account"), "bank_name", user.get("bank_name")));
            if (last.equals("withdrawbyauth")) {
                double amount = num(f.get("amount"), 0);
                if (!Api.str(user.get("pay_password")).equals(f.get("auth"))) throw new Fail("提现密码错误");
                if (amount <= 0 || amount > balance) throw new Fail("可提现金额不足");
                String[] t = now().split(" ");
                ((List<Object>) user.computeIfAbsent("withdrawals", k -> new ArrayList<>())).add(map("id", ++nextId, "amount_type", 0, "amount_type_str", "支出",
                        "status", 1, "trade_status", 0, "trade_amount", amount, "trade_amount_str", String.format("-%.2f", amount), "flow_project_str", "提现",
                        "collect_time_y", t[0].substring(0, 4), "collect_time_md", t[0].substring(5), "collect_time_h", t[1].substring(0, 5)));
                return null;
            }
            rows.removeIf(r -> !f.getOrDefault("status", "0").matches("0|" + r.get("status")));
            return paged(rows, f);
        }
        switch (last) {
            case "houselist":
            case "trustlist":
                for (Map<String, Object> c : contracts) {
                    Map<String, Object> h = houses.get(Api.str(Api.get(c, "house.id")));
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.putAll(map("house", h, "house_list", List.of(h), "house_info_all", h.get("house_info_all"), "master_id", h.get("master_id"),
                            "trust_begin", c.get("rent_begin"), "trust_end", c.get("rent_end")));
                    rows.add(row);
                }
                return paged(rows, f);
            case "myhouse":
            case "houses":
                for (Map<String, Object> c : contracts) {
                    Map<String, Object> h = houses.get(Api.str(Api.get(c, "house.id"))), fn = c.get("function") instanceof Map ? (Map<String, Object>) c.get("function") : map();
                    rows.add(map("id", h.get("id"), "house_id", h.get("id"), "house_info", h.get("house_info_all"), "house_info_all", h.get("house_info_all"),
                            "source", h.get("source"), "contract_type", c.get("contract_type"), "landlord_name", c.get("customs_name"), "landlord_phone", c.get("customs_phone"),
                            "repair", Boolean.TRUE.equals(fn.get("wb_repair")), "clean", Boolean.TRUE.equals(fn.get("wb_clean")), "wb_time", fn.getOrDefault("wb_time", 0)));
                }
                return rows;
            case "housedetails":
                return houses.get(house);
            case "leaselist":
            case "leasylist":
            case "hleasylist":
                return houses.isEmpty() ? rows : paged(matching("lease", Map.of("house.id", house.isEmpty() ? ids : house, "status", f.getOrDefault("status", "")), "lease", true), f);
            case "leasedetail":
                Map<String, Object> lease = byId(f.get("lease_id"));
                return lease != null && houses.containsKey(Api.str(Api.get(lease, "house.id"))) ? lease : null;
            case "hleasedetail":
            case "detailbyhouse":
                for (Map<String, Object> c : contracts) if (Api.str(c.get("id")).equals(f.get("lease_id")) || contractIds.contains(Api.str(c.get("id"))) && !house.isEmpty()) return c;
                return null;
            case "mybills":
                return contractIds.isEmpty() ? new Api.Page() : paged(matching("bills", Map.of("lease_id", String.join(",", contractIds), "status", f.getOrDefault("status", "")), "bills", true), f);
        }
        return NONE;
    }

    /** The records of a page (page and limit) that knows how many there are in all. */
    static Api.Page paged(List<Map<String, Object>> found, Map<String, String> form) {
        int limit = (int) num(form.get("limit"), 0), from = Math.min(found.size(), Math.max(0, (int) (num(form.get("page"), 1) - 1) * limit));
        Api.Page page = new Api.Page();
        page.total = found.size();
        page.addAll(found.subList(from, limit > 0 ? Math.min(found.size(), from + limit) : found.size()));
        return page;
    }

    /** The business_name of an account's merchant workbench row, or "". */
    @SuppressWarnings("unchecked")
    static String business(Map<String, Object> account) {
        for (Map<String, Object> w : (List<Map<String, Object>>) account.getOrDefault("workbench_list", List.of()))
            if (Api.str(w.get("business_type")).equals("1")) return Api.str(w.get("business_name"));
        return "";
    }

    Map<String, Object> account(String id) {
        for (Map<String, Object> a : accounts.values()) if (Api.str(a.get("id")).equals(id)) return a;
        return null;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * Leases: before a signing, the house and its current lease (the newest kept for it that is not cancelled, 3, or
     * checked out, 5) that a renewal goes on from; b4checkOut tells whether the lease has unpaid bills, checkOut
     * keeps the check-out on the lease, marks it checked out and voids those bills if asked (invalidOldBills 1);
     * an edit resubmits a rejected lease (-1) for approval (0); linfo answers the house's own landlord.
     */
    Object lease(String last, Map<String, String> f) {
        if (last.equals("beforeaddlease")) return beforeLease(f.get("house.id"));
        if (last.equals("linfo")) return byId(f.get("house.id")) == null ? null : byId(f.get("house.id")).get("landlord");
        Map<String, Object> lease = byId(f.getOrDefault("lease_id", f.get("lease.id")));
        List<Map<String, Object>> unpaid = lease == null ? List.of() : matching("bills", Map.of("lease_id", Api.str(lease.get("id")), "status", "0"), "bills", true);
        if (last.equals("b4checkout")) return !unpaid.isEmpty();
        if (last.equals("checkout")) {
            if (lease == null) throw new Fail("租约不存在");
            for (Map.Entry<String, String> e : f.entrySet()) if (e.getKey().startsWith("co_")) lease.put(e.getKey(), e.getValue());
            if ("1".equals(f.get("invalidOldBills"))) for (Map<String, Object> b : unpaid) b.putAll(map("status", 3, "status_str", "已作废"));
            lease.putAll(map("status", 5, "status_str", "已退房"));
            return null;
        }
        if (last.equals("edit") && lease != null && Api.str(lease.get("status")).equals("-1")) lease.put("status", 0);
        return NONE;
    }

    Map<String, Object> beforeLease(String houseId) {
        Map<String, Object> house = byId(houseId);
        if (house == null) throw new Fail("房源不存在");
        List<Map<String, Object>> leases = matching("lease", Map.of("house.id", houseId), "lease", true);
        leases.removeIf(l -> Api.str(l.get("status")).matches("3|5"));
        Map<String, Object> lease = leases.isEmpty() ? null : leases.get(leases.size() - 1);
        return map("house", house, "lease_id", lease == null ? 0 : lease.get("id"), "is_sign", lease == null ? 0 : 1, "bill_info", lease);
    }

    /**
     * Bills: a lease's parties (jyobjs: its tenant "u" and the caller's merchant "b", each with a key that bills
     * then send as payer or payee); a new bill is due its amount; a write-off (proof, proofs) is kept on its
     * bills and lowers what they are due, worevoke drops it again; discount lowers the bill by the discount;
     * billSplit leaves the bill at the amount sent and keeps a new bill for the rest; revoke voids it (3).
     */
    @SuppressWarnings("unchecked")
    Object bills(String last, Map<String, String> f, Map<String, Object> rec, Map<String, Object> user) {
        if (last.equals("jyobjs")) {
            Map<String, Object> lease = byId(f.get("lease_id"));
            if (lease == null) throw new Fail("租约不存在");
            String merchant = "";
            for (Map<String, Object> w : (List<Map<String, Object>>) user.getOrDefault("workbench_list", List.of()))
                if (Api.str(w.get("business_type")).equals("1")) merchant = Api.str(w.get("business_name"));
            parties.put("u" + lease.get("id"), Api.str(lease.get("customs_name")));
            parties.put("b" + lease.get("id"), merchant);
            return List.of(map("str", lease.get("customs_name"), "type", "u", "encrypt", "u" + lease.get("id")),
                    map("str", merchant, "type", "b", "encrypt", "b" + lease.get("id")));
        }
        if (last.equals("billspreview")) return preview(f);
        if (last.startsWith("add")) {
            for (String p : new String[]{"payer", "payee"}) if (parties.containsKey(Api.str(rec.get(p)))) rec.put(p, parties.get(Api.str(rec.get(p))));
            rec.putIfAbsent("actual_amount", rec.get("amount"));
            return NONE;
        }
        if (last.matches("proofs?")) {
            double left = num(f.get("collect_amount"), 0);
            String[] ids = f.getOrDefault("bills_ids", f.getOrDefault("bills_id", "")).split(",");
            for (int i = 0; i < ids.length; i++) {
                Map<String, Object> bill = byId(ids[i].trim());
                if (bill == null) throw new Fail("账单不存在");
                double due = num(Api.str(bill.get("actual_amount")), 0), paid = i == ids.length - 1 ? left : Math.min(due, left);
                left -= paid;
                bill.put("actual_amount", due - paid);
                ((List<Object>) bill.computeIfAbsent("write_off_list", k -> new ArrayList<>())).add(map("id", ++nextId, "type", 0,
                        "collect_type", f.get("collect_type"), "collect_amount", paid, "actual_amount", paid, "collect_time", f.get("collect_time"),
                        "collect_vouchers", f.get("collect_vouchers"), "collect_remark", f.get("collect_remark"),
                        "collect_name", bill.get("payee"), "create_user", user.get("nickname")));
            }
            return null;
        }
        if (last.equals("worevoke")) {
            for (List<Map<String, Object>> l : store.values())
                for (Map<String, Object> bill : l)
                    if (bill.get("write_off_list") instanceof List)
                        for (Object w : (List<Object>) bill.get("write_off_list"))
                            if (Api.str(((Map<String, Object>) w).get("id")).equals(f.get("wo_id"))) {
                                ((List<Object>) bill.get("write_off_list")).remove(w);
                                bill.put("actual_amount", num(Api.str(bill.get("actual_amount")), 0) + num(Api.str(((Map<String, Object>) w).get("actual_amount")), 0));
                                return null;
                            }
            throw new Fail("核销记录不存在");
        }
        if (!last.matches("discount|billsplit|revoke")) return NONE;
        Map<String, Object> bill = byId(f.get("bills_id"));
        if (bill == null) throw new Fail("账单不存在");
        if (last.equals("revoke")) {
            bill.putAll(map("status", 3, "status_str", "已作废", "follow", f.get("follow")));
            return null;
        }
        double due = num(Api.str(bill.get("actual_amount")), 0), part = num(f.getOrDefault("amount", f.get("discount_amount")), -1);
        if (part <= 0 || part >= due && last.equals("billsplit") || part > due) throw new Fail("金额有误");
        if (last.equals("discount")) {
            bill.put("discount_amount", part);
            bill.put("discount_remark", f.get("discount_remark"));
            bill.put("actual_amount", due - part);
            return null;
        }
        Map<String, Object> rest = gson.fromJson(gson.toJson(bill), Map.class);
        rest.remove("id");
        rest.remove("write_off_list");
        for (Map<String, Object> b : List.of(bill, rest)) b.put("split", 1);
        bill.put("amount", num(Api.str(bill.get("amount")), 0) - (due - part));
        bill.put("actual_amount", part);
        rest.put("amount", due - part);
        rest.put("actual_amount", due - part);
        for (Map.Entry<String, List<Map<String, Object>>> e : store.entrySet())
            if (e.getValue().stream().anyMatch(b -> b == bill)) return keep(e.getKey(), kinds.get(bill), rest);
        return null;
    }

    /**
     * The bills that lease terms give, before the lease is kept: from rent_begin to rent_end, one bill each
     * payfor_once months, of that many months' rent and of the periodic bills, due charge_beforeday days before
     * it starts (charge_type 0) or on the charge_onmonthday of its first month; the first also holds the deposit
     * and the one-off bills.
     */
    @SuppressWarnings("unchecked")
    List<Object> preview(Map<String, String> f) {
        java.time.LocalDate start, end;
        try {
            start = java.time.LocalDate.parse(f.get("lease.rent_begin"));
            end = java.time.LocalDate.parse(f.get("lease.rent_end"));
        } catch (RuntimeException e) {
            throw new Fail("租约起止日期有误");
        }
        int months = Math.max(1, (int) num(f.get("lease.payfor_once"), 1));
        List<Object> out = new ArrayList<>();
        for (boolean first = true; !start.isAfter(end); first = false) {
            java.time.LocalDate stop = start.plusMonths(months).minusDays(1).isAfter(end) ? end : start.plusMonths(months).minusDays(1);
            String range = start + "~" + stop;
            List<Object> details = new ArrayList<>();
            details.add(map("name", "租金", "actual_amount", num(f.get("lease.rent_price"), 0) * months, "range_str", range, "remark", ""));
            List<Map<String, Object>> items = new ArrayList<>();
            for (String k : first ? List.of("lease.periodic_bills_text", "lease.bills_text") : List.of("lease.periodic_bills_text"))
                if (f.get(k) != null && f.get(k).startsWith("[")) for (Object b : gson.fromJson(f.get(k), List.class)) {
                    Map<String, Object> bill = new LinkedHashMap<>((Map<String, Object>) b);
                    if (k.contains("periodic")) bill.put("amount", num(Api.str(bill.get("amount")), 0) * months);
                    items.add(bill);
                }
            if (first) details.add(1, map("name", "押金", "actual_amount", num(f.get("lease.mort_price"), 0), "range_str", range, "remark", ""));
            for (Map<String, Object> b : items)
                details.add(map("name", b.get("bills_type_name"), "actual_amount", num(Api.str(b.get("amount")), 0), "range_str", range, "remark", b.get("remark")));
            java.time.LocalDate due = f.getOrDefault("lease.charge_type", "0").equals("0") ? start.minusDays((long) num(f.get("lease.charge_beforeday"), 0))
                    : start.withDayOfMonth(Math.min(start.lengthOfMonth(), Math.max(1, (int) num(f.get("lease.charge_onmonthday"), 1))));
            out.add(map("period", start.toString().substring(0, 7), "defray_time", due.toString(), "details", details));
            start = stop.plusDays(1);
        }
        return out;
    }

    /** A new account comes with one workbench row, data.json's "workbench" with its own admin token. */
    @SuppressWarnings("unchecked")
    Map<String, Object> create(String phone, String nickname, String password) {
        Map<String, Object> wb = gson.fromJson(gson.toJson(workbench), Map.class);
        wb.put("token", token());
        Map<String, Object> acc = map("id", ++nextId, "phone", phone, "nickname", nickname, "password", password, "token", token(),
                "workbench_list", new ArrayList<>(List.of(wb)), "person_message", null);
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
        f.entrySet().removeIf(e -> all(e.getKey(), e.getValue(), key, noun));
        if (strict && f.isEmpty()) return out;
        for (Map<String, Object> r : all) {
            boolean ok = true;
            for (Map.Entry<String, String> e : f.entrySet()) {
                String n = e.getKey(), x = n.replaceAll("^(min|max)_", "");
                if (n.equals("order")) continue;
                if (n.equals("keywords")) ok &= mentions(r, e.getValue());
                else if (n.equals("source") && key.equals("house") && e.getValue().equals("2")) ok &= Api.str(r.get(n)).equals("0"); // the 找房 tab's 合租
                else if (!x.equals(n) && Api.num(e.getValue()) != null) ok &= within(r, n, x, Api.num(e.getValue()));
                else {
                    Object have = self(n, noun, r) ? r.get("id") : Api.get(r, n);
                    ok &= have == null ? !strict : Arrays.asList(e.getValue().split(",")).contains(Api.str(have));
                }
            }
            if (ok) out.add(r);
        }
        return out;
    }

    /** The app's "all" values of a field (see the header). */
    static boolean all(String name, String value, String key, String noun) {
        if (name.equals("status")) return value.isEmpty() || value.matches("0|-2") && !noun.endsWith("bills");
        return value.isEmpty() || value.equals("-1") || value.equals("0") && (!name.equals("source") || key.equals("house"));
    }

    /** keywords: a text search through the record's words. */
    static boolean mentions(Object v, String text) {
        if (v instanceof Map) for (Object o : ((Map<?, ?>) v).values()) if (mentions(o, text)) return true;
        if (v instanceof List) for (Object o : (List<?>) v) if (mentions(o, text)) return true;
        return v instanceof String && ((String) v).contains(text);
    }

    /** min_x and max_x bound the record's x, or where the record has a range of x, its max_x and min_x. */
    static boolean within(Map<String, Object> r, String bound, String x, double limit) {
        boolean min = bound.startsWith("min");
        String own = (min ? "max_" : "min_") + x;
        Double have = Api.num(Api.get(r, r.containsKey(own) ? own : x));
        return have == null || (min ? have >= limit : have <= limit);
    }

    /** order, as the 找房 tab sends it: 1 rent high to low, 2 low to high, 3 area large to small, 4 small to large. */
    static void sort(List<Map<String, Object>> found, String order) {
        int o = (int) num(order, 0);
        if (o < 1 || o > 4) return;
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(r -> num(Api.str(Api.get(r, o < 3 ? "price" : "built_up")), 0));
        found.sort(o % 2 == 1 ? by.reversed() : by);
    }

    /** A record naming another by x_id answers with that record as x (a viewing with its house). */
    Map<String, Object> named(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        for (Map.Entry<String, Object> e : r.entrySet()) {
            String x = e.getKey().replaceAll("_id$", "");
            if (!x.equals(e.getKey()) && !r.containsKey(x))
                for (Map<String, Object> o : store.getOrDefault(x, Collections.emptyList()))
                    if (Api.str(o.get("id")).equals(Api.str(e.getValue()))) out.put(x, o);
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
