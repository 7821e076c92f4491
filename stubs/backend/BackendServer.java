// Stand-in backend for tests and the start, not the real service: a small loopback HTTP server that
// answers the app's POST paths from data.json plus state kept while it runs (users, codes, tokens...).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    /** Old-API success code; the new-API paths answer 200. */
    static final int OK = 1, API_OK = 200, FAIL = 0, EXPIRED = 103, HAS_ACCOUNT = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(this);
        new AccountApi(store).register(routes);
        new ConfigApi(store).register(routes);
        ListingApi listings = new ListingApi(store);
        PeopleApi people = new PeopleApi(store, listings);
        listings.register(routes);
        people.register(routes);
        new MemberApi(store, listings, people).register(routes);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** Origin with a trailing slash: BASE_URL_DEVELOP, the EasyHttp base URL and api_domain take this form. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** host:port, the form index/switchSite gives as domain_address_api (the app adds scheme and slash). */
    public String hostPort() { return "127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last verification code sent to this phone (without area code) or e-mail, or null. */
    public String lastCode(String phoneOrEmail) { return store.lastCode(phoneOrEmail); }

    /** The live data loaded from data.json, for tests that set up a case (e.g. a newer app version). */
    public JsonObject data() { return store.data; }

    /** Install records by install id (install_app/invite): share_code, uniqueids, over, user. */
    public Map<String, JsonObject> installs() { return store.installs; }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out; String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "").replaceFirst("\\.html$", "");
            if ("GET".equals(ex.getRequestMethod())) {
                Object[] page = store.page(path, ex.getRequestURI().getRawQuery());
                type = (String) page[0]; out = (byte[]) page[1];
            } else {
                Req req = Req.parse(path, ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()), store.secretKey());
                Function<Req, JsonObject> h = routes.get(path);
                JsonObject res;
                if (h == null) res = env(FAIL, "unknown path: " + path);
                else {
                    try { res = h.apply(req); } catch (Store.Expired e) { res = env(EXPIRED, "Login has expired, please log in again"); }
                    catch (Store.NeedLogin e) { res = env(FAIL, e.getMessage()); }
                    catch (RuntimeException e) { res = env(FAIL, "server error: " + e); }
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = GSON.toJson(env(FAIL, "bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    // ---- small JSON helpers shared by the handlers ----

    static JsonObject env(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(JsonElement data) { return ok(OK, data); }

    static JsonObject ok(int status, JsonElement data) {
        JsonObject o = env(status, "success");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    /** An empty list: the app's list screens show their empty view ("No data yet") when the answer is not a success. */
    static JsonObject noData() { return env(FAIL, "No data"); }

    /** A page past a paged list's last (house/list, development/list, apartment/listing): not a success, so a feed
     *  that checks the status ends there (the kh2 home's feeds, the znz home's apartment tab), yet shaped as a page
     *  with an empty data list, so a list that reads every answer as a page (RentListNew, BuyListNew, NewDvlpmtList
     *  page on up to data.total) adds nothing and stays open. */
    static JsonObject pastLastPage(int total, int lastPage) {
        JsonObject res = env(FAIL, "No data");
        res.add("data", o("total", total, "lastPage", lastPage, "data", new JsonArray()));
        return res;
    }

    /** A page of an old-API list: noData() for an empty first page; a later empty page stays an empty success. */
    static JsonObject listPage(Req q, JsonArray items) { return items.size() == 0 && q.page() == 1 ? noData() : ok(items); }

    /** {k1:v1, k2:v2, ...}; values are JsonElements, Strings, Numbers, Booleans or null (JSON null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Iterable) { JsonArray a = new JsonArray(); for (Object x : (Iterable<?>) v) a.add(el(x)); return a; }
        return new JsonPrimitive(String.valueOf(v));
    }
}
