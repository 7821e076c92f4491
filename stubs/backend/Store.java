// Stand-in backend for tests and the start, not the real service: the data loaded from data.json and the
// state kept while the server runs (users, tokens, codes, follows, published listings, demands, uploads).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.BackendServer.o;

final class Store {
    /** Thrown by handlers when a non-empty token is unknown or expired; answered with status 103. */
    static final class Expired extends RuntimeException { Expired() { super(null, null, false, false); } }

    /** Thrown when a path needs login and the token is empty; answered with status 0 and a prompt. */
    static final class NeedLogin extends RuntimeException { NeedLogin() { super("Please log in first", null, false, false); } }

    static final long TOKEN_TTL = 7L * 24 * 3600 * 1000, CODE_TTL = 10L * 60 * 1000;
    final BackendServer server;
    final JsonObject data;
    final Map<Integer, JsonObject> houses = new LinkedHashMap<>(), devs = new LinkedHashMap<>(), apts = new LinkedHashMap<>(),
            agents = new LinkedHashMap<>(), companies = new LinkedHashMap<>(), stores = new LinkedHashMap<>(), news = new LinkedHashMap<>();
    final List<JsonObject> users = new ArrayList<>(), demands = new ArrayList<>(), complaints = new ArrayList<>(), logs = new ArrayList<>();
    final Map<String, Object[]> tokens = new HashMap<>();      // token -> {user, expiresAt}
    final Map<String, Object[]> codes = new HashMap<>();       // phone/email -> {code, purpose, expiresAt}
    final Set<String> follows = Collections.synchronizedSet(new java.util.LinkedHashSet<>()); // userId|kind|id
    final Set<String> readNotices = Collections.synchronizedSet(new HashSet<>());
    final Map<String, JsonObject> devices = Collections.synchronizedMap(new HashMap<>());   // uniqueids -> the user last logged in there
    final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<>());
    final Map<String, JsonObject> installs = Collections.synchronizedMap(new HashMap<>());
    private final SecureRandom rnd = new SecureRandom();
    private int nextId = 9000;

    Store(BackendServer server) {
        this.server = server;
        try (InputStreamReader r = new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json missing from the class path", e);
        }
        index("houses", houses); index("developments", devs); index("apartments", apts); index("agents", agents);
        index("companies", companies); index("stores", stores); index("news", news);
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("password", hash(u.get("password").getAsString()));
            users.add(u);
        }
    }

    private void index(String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) into.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    JsonObject app() { return data.getAsJsonObject("app"); }

    JsonObject dict() { return data.getAsJsonObject("dict"); }

    String secretKey() { return app().get("secret_key_api").getAsString(); }

    synchronized int newId() { return ++nextId; }

    // ---- users, tokens and codes ----

    static String hash(String pw) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(("stand-in:" + pw).getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes]; rnd.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** The logged-in user, null when the token is empty; an unknown or expired token throws Expired. */
    synchronized JsonObject user(Req r) {
        String t = r.s("token");
        if (t.isEmpty()) return null;
        Object[] e = tokens.get(t);
        if (e == null || (long) e[1] < System.currentTimeMillis()) { tokens.remove(t); throw new Expired(); }
        if (r.has("uniqueids")) devices.put(r.s("uniqueids"), (JsonObject) e[0]);
        return (JsonObject) e[0];
    }

    /** The logged-in user; for a request the app sends without its token (the notice lists), the one logged in on its device. */
    JsonObject userOnDevice(Req r) {
        JsonObject u = user(r);
        return u != null ? u : devices.get(r.s("uniqueids"));
    }

    /** The logged-in user of a path that needs login. */
    JsonObject need(Req r) {
        JsonObject u = user(r);
        if (u == null) throw new NeedLogin();
        return u;
    }

    synchronized String issueToken(JsonObject user) {
        String t = randomHex(16);
        tokens.put(t, new Object[]{user, System.currentTimeMillis() + TOKEN_TTL});
        return t;
    }

    synchronized void dropToken(String token) { tokens.remove(token); }

    static String key(String phoneOrEmail) {
        String s = phoneOrEmail == null ? "" : phoneOrEmail.trim().toLowerCase(Locale.ROOT);
        return s.contains("@") ? s : s.replaceAll("[^0-9]", "");
    }

    synchronized String sendCode(String phoneOrEmail, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(key(phoneOrEmail), new Object[]{code, purpose, System.currentTimeMillis() + CODE_TTL});
        return code;
    }

    synchronized boolean checkCode(String phoneOrEmail, String code) {
        Object[] c = codes.get(key(phoneOrEmail));
        return c != null && (long) c[2] >= System.currentTimeMillis() && c[0].equals(code == null ? "" : code.trim());
    }

    synchronized String lastCode(String phoneOrEmail) {
        Object[] c = codes.get(key(phoneOrEmail));
        return c == null ? null : (String) c[0];
    }

    /** A user by phone (any area code), e-mail or account name. */
    synchronized JsonObject findUser(String account) {
        String k = key(account);
        if (k.isEmpty()) return null;
        for (JsonObject u : users) {
            if (k.equals(key(str(u, "mobile"))) || k.equals(str(u, "email").toLowerCase(Locale.ROOT))
                    || account.trim().equalsIgnoreCase(str(u, "account"))) return u;
        }
        return null;
    }

    synchronized JsonObject findByBind(String type, String openid) {
        for (JsonObject u : users) if (u.has("bind_" + type) && openid.equals(str(u, "bind_" + type))) return u;
        return null;
    }

    synchronized JsonObject newUser(String areaCode, String phone, String email) {
        int id = users.isEmpty() ? 1 : users.get(users.size() - 1).get("id").getAsInt() + 1;
        String tail = phone != null && !phone.isEmpty() ? phone.replaceAll(".*(.{4})$", "$1") : String.valueOf(id);
        JsonObject u = o("id", id, "mobile", phone == null ? "" : phone, "area_code", areaCode == null || areaCode.isEmpty() ? "855" : areaCode(areaCode),
                "email", email == null ? "" : email, "nickname", "User" + tail, "sex", 0, "age", "", "address", "", "user_country", "");
        users.add(u);
        return u;
    }

    /** An area code as stored: without the leading "+" some screens send ("+855"). */
    static String areaCode(String code) { return code.replaceFirst("^\\+", ""); }

    // ---- formatting shared by the views ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try { return Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static int integer(JsonObject o, String k) { return (int) num(o, k); }

    JsonObject currency(String value) {
        for (JsonElement e : data.getAsJsonArray("currencies")) if (str(e.getAsJsonObject(), "value").equals(value)) return e.getAsJsonObject();
        return data.getAsJsonArray("currencies").get(0).getAsJsonObject();
    }

    /** A USD amount shown in the requested currency: {start: unit, mid: number, end: suffix}. */
    JsonObject money(double usd, Req r, String suffix) {
        JsonObject c = currency(r.currency());
        return o("start", str(c, "unit"), "mid", amount(usd * num(c, "rate")), "end", suffix);
    }

    String moneyText(double usd, Req r, String suffix) {
        JsonObject m = money(usd, r, suffix);
        return str(m, "start") + str(m, "mid") + str(m, "end");
    }

    static String amount(double v) { return new DecimalFormat("#,##0.##").format(v); }

    /** Shown text of a dictionary key: entries are {name: key, value: text}, except get_company_type ({name: text, value: key}). */
    String dictName(String list, String value) {
        if (value == null || value.isEmpty()) return "";
        for (JsonElement e : dict().getAsJsonArray(list)) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "value").equals(value) || str(d, "id").equals(value)) return str(d, "name");
            if (str(d, "name").equals(value)) return str(d, "value");   // lists keyed by name
        }
        return value;
    }

    List<String> supportNames(JsonObject item) {
        List<String> out = new ArrayList<>();
        if (item.has("supports")) for (JsonElement e : item.getAsJsonArray("supports")) out.add(dictName("getsupport", e.getAsString()));
        return out;
    }

    JsonArray tels(JsonObject who) {
        String tel = str(who, "tel"), area = str(who, "area_code").isEmpty() ? "855" : str(who, "area_code");
        String show = "+" + area + " " + tel.replaceFirst("^0", "");
        return BackendServer.a(o("area_code", area, "areaCode", area, "tel", tel.replace(" ", ""), "showtel", show, "show", show,
                "dial", "+" + area + tel.replace(" ", "").replaceFirst("^0", "")));
    }

    JsonObject companyOf(JsonObject agent) { return companies.get(integer(agent, "company")); }

    /** The agent card most lists and details embed. */
    JsonObject agentCard(int id) {
        JsonObject a = agents.get(id);
        if (a == null) return o("id", 0, "member_id", 0, "nickname", "", "truename", "", "headimg", "", "head_img", "", "rongcloud", "", "types", 1,
                "tel", tels(new JsonObject()), "arr_phone", tels(new JsonObject()), "company_name", "", "companyName", "", "whatsapp", "", "telegram", "",
                "cert_code", "", "is_blacklist", 0);
        JsonObject c = companyOf(a);
        return o("id", id, "member_id", id, "nickname", str(a, "nickname"), "truename", str(a, "truename"), "headimg", str(a, "headimg"),
                "head_img", str(a, "headimg"), "rongcloud", str(a, "rongcloud"), "types", 2, "tel", tels(a), "arr_phone", tels(a),
                "company_name", c == null ? "Independent agent" : str(c, "name"), "companyName", c == null ? "Independent agent" : str(c, "name"),
                "whatsapp", str(a, "whatsapp"), "telegram", str(a, "telegram"), "cert_code", "KH-AG-" + id, "is_blacklist", 0);
    }

    /** Who handles a listing: its agent, or for a member's own listing the member (agent id 0). */
    JsonObject listerCard(JsonObject item) {
        int agent = integer(item, "agent");
        if (agent > 0 || str(item, "owner").isEmpty()) return agentCard(agent);
        JsonObject u = null;
        synchronized (this) { for (JsonObject x : users) if (str(x, "id").equals(str(item, "owner"))) u = x; }
        JsonObject card = agentCard(0);
        String phone = str(item, "owner_phone").isEmpty() ? str(u, "mobile") : str(item, "owner_phone");
        String area = str(item, "area_code").isEmpty() ? str(u, "area_code") : str(item, "area_code");
        JsonArray tel = tels(o("tel", phone, "area_code", area));
        card.addProperty("member_id", str(u, "id"));
        card.addProperty("nickname", u == null ? "Owner" : str(u, "nickname"));
        card.addProperty("truename", str(card, "nickname"));
        card.addProperty("headimg", str(u, "headimg"));
        card.addProperty("rongcloud", u == null ? "" : "user_" + str(u, "id"));
        card.addProperty("company_name", "Private owner");
        card.add("tel", tel);
        card.add("arr_phone", tel);
        return card;
    }

    // ---- follows ----

    boolean follows(JsonObject user, String kind, Object id) {
        return user != null && follows.contains(str(user, "id") + "|" + kind + "|" + id);
    }

    /** Toggles a follow; true when it is now followed. */
    boolean toggleFollow(JsonObject user, String kind, Object id) {
        String k = str(user, "id") + "|" + kind + "|" + id;
        if (follows.remove(k)) return false;
        follows.add(k);
        return true;
    }

    List<String> followed(JsonObject user, String kind) {
        List<String> out = new ArrayList<>();
        String p = str(user, "id") + "|" + kind + "|";
        synchronized (follows) { for (String f : follows) if (f.startsWith(p)) out.add(f.substring(p.length())); }
        Collections.reverse(out); // newest first
        return out;
    }

    // ---- paging ----

    static <T> List<T> filter(Iterable<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (p.test(t)) out.add(t);
        return out;
    }

    static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.min(all.size(), (page - 1) * rows);
        return all.subList(from, Math.min(all.size(), from + rows));
    }

    static int pages(int total, int rows) { return Math.max(1, (total + rows - 1) / rows); }

    // ---- GET: uploaded files, catalogue pictures and the H5 pages the app opens in a WebView ----

    /** A 4x3 grey PNG served for catalogue pictures (the data names paths, not real photos). */
    static final byte[] PLACEHOLDER = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEUlEQVR4nGM4ce0pHDHg5AAASqceJa6RNmcAAAAASUVORK5CYII=");

    Object[] page(String path, String query) {
        byte[] up = uploads.get(path);
        if (up != null) {
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            return new Object[]{type == null ? "application/octet-stream" : type, up};
        }
        if (path.matches("(?i).*\\.(jpe?g|png|gif|webp)$")) return new Object[]{"image/png", PLACEHOLDER};
        String id = query == null ? "" : query.replaceFirst("(?s).*(?:^|&)id=([^&]*).*|.*", "$1");
        if (id.isEmpty()) id = path.replaceFirst(".*/(\\d+)$|.*", "$1");
        String title = "Cydevex Estates", body = "<p>" + path + "</p>";
        JsonObject n = id.matches("\\d+") && path.contains("news") ? news.get(Integer.parseInt(id)) : null;
        if (n == null && path.contains("news")) for (JsonObject d : devs.values())   // a development's news: title and abstract
            for (JsonElement e : d.getAsJsonArray("news")) if (str(e.getAsJsonObject(), "id").equals(id)) n = o("title", str(e.getAsJsonObject(),
                    "title"), "content", "<p>" + str(e.getAsJsonObject(), "abstract") + "</p>");
        if (n != null) { title = str(n, "title"); body = str(n, "content"); }
        String html = "<!doctype html><html><head><meta charset=utf-8><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)};
    }
}
