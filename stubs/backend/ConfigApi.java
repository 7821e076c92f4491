// Stand-in backend for tests and the start, not the real service: start-up configuration (app config,
// dictionaries, cities, sites, currencies and price ranges), home-screen blocks and ads, search helpers,
// news, notices and the chat helpers, all built from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.*;
import static backend.Store.str;

/**
 * Serves the app's start-up configuration, home blocks and ads, search helpers, news, notices and
 * chat helpers from the JSON held by Store: register puts one handler per route path into the
 * given map, and each handler builds its reply from st.data, st.dict() or st.app() and wraps it
 * with ok or env. Host, image and jump addresses are rewritten to this server's origin. Price
 * bands are multiplied by the rate of the currency the request names before they are formatted.
 * The readNotices set, keyed as user id, a bar and notice id, is shared state: notice/setRead,
 * listing a notice type and opening a notice with setread=1 add to it, and the unread counts read
 * it.
 */
final class ConfigApi {
    private final Store st;

    ConfigApi(Store st) { this.st = st; }

    void register(Map<String, Function<Req, JsonObject>> r) {
        r.put("index/getAppConfig", this::appConfig);
        r.put("index/getConfigData", this::configData);
        r.put("index/getConfigType", this::configType);
        r.put("index/siteConfig", q -> ok(o("areaCode", str(st.app(), "service_area_code"), "cServicePhone", str(st.app(), "service_phone"),
                "phone", str(st.app(), "phone"), "copyright", str(st.app(), "copyright"))));
        r.put("index/switchSite", q -> ok(sites()));
        r.put("index/getCountryMobilePrefix", q -> ok(countries()));   // the picker hands its flag on as a full address
        r.put("index/getSearchPlaceholder", this::placeholders);
        r.put("index/hotSearchData", this::hotWords);
        r.put("index/banben", this::banben);
        r.put("znz_demand/demand_trigger", q -> ok(st.data.get("demand_trigger")));   // {page id: {type id: settings}}, as the lists read them
        r.put("apartment/getWhere", this::aptWhere);
        r.put("basic_config/index", this::newConfig);
        r.put("basic_config/getBasicData", q -> ok(API_OK, o("currency_support", currencies(), "price_support", priceSupport(q))));
        r.put("basic_config/getDemandPriceSupport", q -> {
            JsonObject res = ok(API_OK,
                    o("price_currency", Integer.parseInt(q.currency()), "price_language", q.lang(), "price_support", priceSupport(q)));
            res.addProperty("code", API_OK);
            res.addProperty("code_msg", "success");
            return res;
        });
        r.put("city/index", q -> ok(API_OK, newCities()));
        // home blocks and ads
        r.put("home/get_advs", q -> ok(adSlot(q)));
        r.put("advertising/get_advs", q -> ok(API_OK, adSlot(q)));
        r.put("home/getHeadAdv", q -> ok(ads("head")));
        r.put("index/getHomeAd", q -> ok(ads("splash")));
        r.put("pop_up_adv/getPopUpAdv", this::popUp);
        r.put("operating_position/getList", this::operating);
        r.put("home/getAgentRange",
                q -> ok(o("adv", ads("service"),
                "topic", a(o("type", "1", "url", st.server.baseUrl() + "index/cooperation", "title", "Work with us")))));
        r.put("home/getHomeDev", q -> ok(o("adv", ads("head"))));
        r.put("home/getAverage", this::average);
        r.put("home/priceLine", this::priceLine);
        // news and notices
        r.put("news/getAllNewsList", this::newsList);
        r.put("news/news_list", this::newsListNew);
        r.put("news/headLine", q -> ok(headlines(q)));
        r.put("news/most_viewed_news", q -> ok(API_OK, headlines(q)));
        r.put("notice/newType", this::noticeCounts);
        r.put("notice/index", this::noticeList);
        r.put("notice/mynotice", this::noticeList);
        r.put("notice/noticeInfo", this::noticeInfo);
        r.put("notice/setRead",
                q -> { JsonObject u = st.user(q); if (u != null) st.readNotices.add(str(u, "id") + "|" + q.s("id")); return env(OK, "success"); });
        r.put("notice/noticeType", this::noticeTypes);
        // chat helpers
        r.put("emo/index", q -> { JsonArray a = new JsonArray(); for (JsonElement e : st.data.getAsJsonArray("gifs")) a.add(origin() + e.getAsString()); return ok(a); });
        r.put("translate/google_translate", this::translate);
    }

    // ---- start-up config ----

    /** The origin every host setting points at: this server. */
    private String origin() { return st.server.baseUrl(); }

    private JsonObject appConfig(Req q) {
        JsonObject app = st.app(), d = new JsonObject();
        for (String k : new String[]{"phone", "copyright", "secret_key_api", "needencryption", "wxlogin", "facebooklogin", "showPhoneNeedLogin"})
            d.add(k, app.get(k));
        d.addProperty("wap_url", origin());
        d.addProperty("img_domain_name", origin());
        d.addProperty("api_domain", origin());
        d.add("map_level_range", app.get("map_level_range"));
        d.addProperty("send_time", str(app, "send_time"));
        JsonObject res = ok(d);
        res.addProperty("countryCode", str(app, "countryCode"));
        res.addProperty("api_domain", origin());
        return res;
    }

    private JsonArray sites() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("sites")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("domain_address_api", st.server.hostPort());
            s.addProperty("domain_address_wap", st.server.hostPort());
            s.addProperty("domain_address_web", st.server.hostPort());
            s.addProperty("domain_open_ssl", 0);
            out.add(s);
        }
        return out;
    }

    JsonArray currencies() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            out.add(o("value", str(c, "value"), "show_name", str(c, "show_name"), "unit", str(c, "unit"), "name", str(c, "show_name")));
        }
        return out;
    }

    /** Price ranges (kept in USD in the data) shown in the requested currency. */
    JsonArray prices(String kind, Req q) {
        JsonObject c = st.currency(q.currency());
        double rate = Store.num(c, "rate");
        String unit = str(c, "unit"), end = kind.endsWith("_unit") ? "/m²" : "";   // land bands per m²
        JsonArray out = new JsonArray();
        JsonArray src = st.dict().getAsJsonObject("prices").getAsJsonArray(kind);
        for (int i = 0; i < src.size(); i++) {
            JsonObject b = src.get(i).getAsJsonObject();
            double min = Store.num(b, "min") * rate, max = Store.num(b, "max") * rate;
            String show = (max == 0 ? "Over " + unit + Store.amount(min) : min == 0 ? "Under " + unit + Store.amount(max)
                    : unit + Store.amount(min) + " - " + unit + Store.amount(max)) + end;
            out.add(o("show_value", show, "showValue", show, "min", Store.amount(min).replace(",", ""), "max", Store.amount(max).replace(",", "")));
        }
        return out;
    }

    /** As ModelUtil reads them: "1" developments, "2" rent, "3" for sale. */
    private JsonObject priceSupport(Req q) { return o("1", prices("dev", q), "2", prices("rent", q), "3", prices("buy", q)); }

    private JsonArray countries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("img", origin() + str(c, "img"));
            out.add(c);
        }
        return out;
    }

    private JsonObject configData(Req q) {
        JsonObject dict = st.dict(), d = new JsonObject();
        for (String k : new String[]{"housetype", "property", "renovation_condition", "suggested_use", "get_company_type", "dev_type", "getsupport"})
            d.add(k, dict.get(k));
        d.add("characterType", dict.get("charactertype"));
        d.add("charactertype", dict.get("charactertype"));
        d.add("label_list", dict.get("labels"));
        d.add("newstype", dict.get("newstype"));
        d.add("allCityData", a(cityNode(o("name", "Cambodia", "lat", 12.5657, "lng", 104.991, "children", st.data.get("cities")), 0, null)));
        d.add("configCityLandmark", landmarks());
        d.add("countryMobilePrefix", st.data.get("countries"));
        JsonObject questions = new JsonObject();
        questions.add("_default", dict.get("im_question"));
        for (JsonElement t : dict.getAsJsonArray("housetype")) questions.add(str(t.getAsJsonObject(), "name"), dict.get("im_question"));
        d.add("im_question", o("rent", questions, "buy", questions, "land_rent", questions, "land_buy", questions, "development", questions));
        d.add("price_land", o("price", o("land_rent", prices("land_rent", q), "land_buy", prices("unit", q)),
                "total_price", o("land_rent", prices("land_rent", q), "land_buy", prices("land_buy", q))));
        d.add("price_buy", o("price", o("house_buy", prices("buy", q))));
        d.add("price_rent", o("price", o("house_rent", prices("rent", q))));
        d.add("development_price", o("price", prices("unit", q), "total_price", prices("dev", q)));
        d.add("currency_support", currencies());
        d.add("currency_price",
                o("buy", o("price", prices("buy", q)), "rent", o("price", prices("rent", q)), "land_buy", o("price", prices("land_buy_unit", q)),
                "land_rent", o("price", prices("land_rent_unit", q)), "dev", o("total_price", prices("dev", q))));
        d.addProperty("currency_rate", Store.amount(Store.num(st.currency(q.currency()), "rate")).replace(",", ""));
        JsonObject urls = st.app().getAsJsonObject("third_party_url");
        d.add("third_party_url", o("purchase", origin() + str(urls, "purchase"), "inspection", origin() + str(urls, "inspection")));
        d.addProperty("countryCode", str(st.app(), "countryCode"));
        return ok(d);
    }

    /** City tree node: levels 0 country, 1 province, 2 city, 3 district (districts are plain names in the data). */
    private JsonObject cityNode(JsonElement e, int level, JsonObject parent) {
        if (e.isJsonPrimitive()) return o("name", e.getAsString(), "value", e.getAsString(), "level", "3", "maps_lat", parent.get("lat"),
                "maps_lng", parent.get("lng"), "children", new JsonArray());
        JsonObject n = e.getAsJsonObject();
        JsonArray kids = new JsonArray();
        if (n.has("children")) for (JsonElement c : n.getAsJsonArray("children")) kids.add(cityNode(c, level + 1, n));
        return o("name", str(n, "name"), "value", str(n, "name"), "level", String.valueOf(level), "maps_lat", n.get("lat"), "maps_lng", n.get("lng"),
                "children", kids);
    }

    static String uuid(String name) { return "c-" + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"); }

    private JsonArray newCities() {
        JsonArray out = new JsonArray();
        for (JsonElement pe : st.data.getAsJsonArray("cities")) {
            JsonObject p = pe.getAsJsonObject();
            JsonArray cities = new JsonArray();
            for (JsonElement ce : p.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                JsonArray ds = new JsonArray();
                for (JsonElement de : c.getAsJsonArray("children")) ds.add(o("uuid", uuid(de.getAsString()), "title", de.getAsString()));
                cities.add(o("uuid", uuid(str(c, "name")), "title", str(c, "name"), "children", ds));
            }
            out.add(o("uuid", uuid(str(p, "name")), "root_uuid", uuid("Cambodia"), "title", str(p, "name"), "children", cities));
        }
        return out;
    }

    private JsonArray landmarks() {
        JsonArray out = new JsonArray();
        for (JsonElement pe : st.data.getAsJsonArray("cities")) {
            JsonObject p = pe.getAsJsonObject();
            JsonArray kids = new JsonArray();
            for (JsonElement le : st.data.getAsJsonArray("landmarks")) {
                JsonObject l = le.getAsJsonObject();
                if (str(l, "province").equals(str(p, "name"))) kids.add(o("id", str(l, "id"), "show_name", str(l, "name")));
            }
            if (kids.size() > 0) out.add(o("belong_province", str(p, "name"), "show_name", str(p, "name"), "maps_lat", p.get("lat"),
                    "maps_lng", p.get("lng"), "children", kids));
        }
        return out;
    }

    private JsonArray uuidList(String dictKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.dict().getAsJsonArray(dictKey)) {
            JsonObject d = e.getAsJsonObject();
            out.add(o("uuid", str(d, "name"), "title", str(d, "value"), "name", str(d, "name"), "value", str(d, "value")));   // name = key
        }
        return out;
    }

    /** The new-API dictionaries, or one complaint list when a type_complaint_N type is asked for. */
    private JsonObject newConfig(Req q) {
        if (q.s("type").startsWith("type_complaint")) {
            JsonObject lists = new JsonObject();
            for (String k : new String[]{"type_complaint_1", "type_complaint_2", "type_complaint_3"}) {
                JsonArray l = new JsonArray();
                for (JsonElement e : st.dict().getAsJsonArray(k)) l.add(o("uuid", str(e.getAsJsonObject(), "name"),
                        "title", str(e.getAsJsonObject(), "value")));
                lists.add(k, l);
            }
            JsonObject res = ok(API_OK, lists);
            res.addProperty("code", String.valueOf(API_OK));
            return res;
        }
        JsonArray imageTypes = a(o("uuid", "effect", "title", "Renderings"), o("uuid", "real", "title", "Real photos"),
                o("uuid", "sample", "title", "Show unit"));
        return ok(API_OK, o("housetype", uuidList("housetype"), "dev_type", uuidList("dev_type"), "newstype", uuidList("newstype"),
                "house_support", uuidList("getsupport"), "dev_support", uuidList("getsupport"), "dev_feature", uuidList("dev_feature"),
                "dev_service_config", a(o("uuid", "svc_pm", "title", "Property management"), o("uuid", "svc_rent", "title", "Rental service")),
                "imagetype", imageTypes));
    }

    /** Typed dictionary lists: dev_feature, complaint types, news types, demand types, or a house type's feature list. */
    private JsonObject configType(Req q) {
        String type = q.s("type");
        JsonObject dict = st.dict();
        if (dict.has(type) && dict.get(type).isJsonArray()) return ok(dict.get(type));
        if (type.startsWith("housetype") || type.isEmpty()) return ok(dict.get("charactertype"));
        return env(FAIL, "Unknown config type: " + type);
    }

    private JsonObject aptWhere(Req q) {
        JsonArray features = new JsonArray();
        for (JsonElement e : st.dict().getAsJsonArray("getsupport")) {
            JsonObject s = e.getAsJsonObject();
            features.add(o("id", str(s, "id"), "name", str(s, "name")));
        }
        return ok(o("currencyPrice", prices("rent", q), "feature", features));
    }

    private JsonObject placeholders(Req q) {
        JsonObject p = st.data.getAsJsonObject("placeholders"), d = new JsonObject();
        String[][] keys = {{"rent", "rent"}, {"sell", "used"}, {"land", "land"}, {"new", "newhouse"},
                {"newX", "newhouse"}, {"apartment", "apartment"},
                {"agent", "agent"}, {"company", "company"}, {"news", "news"}, {"home", "home"}};
        for (String[] k : keys) {
            String t = str(p, k[1]);
            d.add(k[0], a(o("placeholder_en", t, "placeholder_cn", t, "placeholder_kh", t, "placeholder", t)));
        }
        return ok(d);
    }

    /** Hot keywords per search tab: typing one searches it (jump_type 0). */
    private JsonObject hotWords(Req q) {
        JsonObject hot = st.data.getAsJsonObject("hot_words"), d = new JsonObject();
        List<String> tabs = Arrays.asList("rent", "sell", "land_rent", "land_sell", "new", "apartment", "agent", "company");
        int rows = q.rows(10);
        for (String k : hot.keySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement w : hot.getAsJsonArray(k)) if (list.size() < rows) list.add(o("jump_type", 0, "jump_content", w.getAsString(),
                    "type", tabs.indexOf(k) + 1, "show_value", w.getAsString(), "dealtype", k));
            d.add(k, list);
            if (k.equals("new")) d.add("newX", list);
        }
        return ok(d);
    }

    // ---- ads ----

    private JsonArray ads(String slot) { return ads(st.data.getAsJsonObject("ads").getAsJsonArray(slot)); }

    private JsonArray ads(JsonArray src) {
        JsonArray out = new JsonArray();
        if (src == null) return out;
        for (JsonElement e : src) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if ("1".equals(str(ad, "jump_type")) && !str(ad, "jump_url").startsWith("http")) ad.addProperty("jump_url",
                    origin() + str(ad, "jump_url"));
            if (!ad.has("need_show")) ad.addProperty("need_show", 1);
            if (!ad.has("skipable")) ad.addProperty("skipable", 1);
            ad.addProperty("uuid", "adv-" + str(ad, "id"));
            out.add(ad);
        }
        return out;
    }

    private JsonObject adSlot(Req q) {
        String slot = q.s("type");
        JsonObject d = new JsonObject();
        d.add(slot, ads(st.data.getAsJsonObject("ads").getAsJsonArray(slot)));
        return d;
    }

    private JsonObject popUp(Req q) {
        JsonObject pops = st.data.getAsJsonObject("popups");
        return ok(ads(pops.getAsJsonArray(q.s("display", "type"))));
    }

    private JsonObject operating(Req q) {
        JsonObject op = st.data.getAsJsonObject("operating");
        String loc = q.has("location") ? q.s("location") : "2";
        JsonArray items = new JsonArray();
        for (JsonElement e : op.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (it.get("jump_type").getAsInt() == 1 && q.s("set_jump").equals("1")) it.addProperty("jump_url", origin() + str(it, "jump_url"));
            items.add(it);
        }
        return ok(o("operating_type", o(loc, op.get("types")), "operating_data", o(loc, items)));
    }

    // ---- prices ----

    /** Average asking prices per m² for a city (or all listings), by deal type. */
    private JsonObject average(Req q) {
        String city = q.s("city_name").replace('_', ' ');   // the app's own city keys are snake-case ("phnom_penh")
        double[] sum = new double[3]; int[] n = new int[3];
        for (JsonObject h : st.houses.values()) {
            if (!city.isEmpty() && !city.equalsIgnoreCase(str(h, "province")) && !city.equalsIgnoreCase(str(h, "city"))) continue;
            if (str(h, "type").equals("housetype_land") || Store.num(h, "area") <= 0) continue;
            int k = str(h, "deal").equals("rent") ? 1 : 2;
            sum[k] += Store.num(h, "price") / Store.num(h, "area"); n[k]++;
        }
        for (JsonObject d : st.devs.values()) {
            if (!city.isEmpty() && !city.equalsIgnoreCase(str(d, "province")) && !city.equalsIgnoreCase(str(d, "city"))) continue;
            sum[0] += Store.num(d, "unit_price"); n[0]++;
        }
        double rate = Store.num(st.currency(q.currency()), "rate");
        double[] v = new double[3];
        for (int i = 0; i < 3; i++) v[i] = n[i] == 0 ? 0 : Math.round(sum[i] / n[i] * rate * 100) / 100.0;
        return ok(o("new", v[0], "newX", v[0], "rent", v[1], "second", v[2], "value", v[2], "city_name", city,
                "unit", str(st.currency(q.currency()), "unit")));
    }

    private JsonObject priceLine(Req q) {
        JsonObject hist = st.data.getAsJsonObject("price_history");
        String city = q.s("city_name").replace('_', ' ');
        for (String k : hist.keySet()) if (k.equalsIgnoreCase(city)) city = k;
        // The app draws one chart per key of data (rent, new, used), so data holds only the series;
        // a city with no history gets an empty data object, which the app shows as no data.
        JsonObject byKind = hist.has(city) ? hist.getAsJsonObject(city) : new JsonObject(), out = new JsonObject();
        LocalDateTime start = LocalDateTime.of(2024, 1, 1, 0, 0);
        for (Map.Entry<String, JsonElement> kind : byKind.entrySet()) {
            JsonArray series = kind.getValue().getAsJsonArray(), points = new JsonArray();
            for (int i = 0; i < series.size(); i++) points.add(o("month", start.plusMonths(i).format(DateTimeFormatter.ofPattern("yyyy-MM")),
                    "price", series.get(i).getAsString()));
            out.add(kind.getKey(), points);
        }
        return ok(out);
    }

    // ---- news ----

    static String ago(String time) {
        try {
            LocalDateTime t = LocalDateTime.parse(time.length() == 10 ? time + " 00:00" : time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            long m = ChronoUnit.MINUTES.between(t, LocalDateTime.now());
            if (m < 60) return Math.max(1, m) + " minutes ago";
            if (m < 1440) return m / 60 + " hours ago";
            if (m < 43200) return m / 1440 + " days ago";
            return time.substring(0, 10);
        } catch (RuntimeException e) { return time; }
    }

    private List<JsonObject> news(Req q) {
        String type = q.s("config_type"), kw = q.s("keyword", "key").toLowerCase(Locale.ROOT);
        List<String> ids = q.has("news_id") ? Arrays.asList(q.s("news_id").split(",")) : null;
        boolean all = type.isEmpty() || q.s("unlimited_config_type").equals("1");
        List<JsonObject> out = Store.filter(st.news.values(), n -> (ids == null || ids.contains(str(n, "id")))
                && (all || type.equals(str(n, "type"))) && (kw.isEmpty() || str(n, "title").toLowerCase(Locale.ROOT).contains(kw)));
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        if (q.s("get_top_recommend").equals("1")) out.sort((a, b) -> Store.integer(b, "top") - Store.integer(a, "top"));
        return out;
    }

    private JsonObject newsItem(JsonObject n, int totalPage) {
        String id = str(n, "id");
        return o("id", id, "uuid", "news-" + id, "news_title", str(n, "title"), "show_title", str(n, "title"), "title", str(n, "title"),
                "abstract", str(n, "abstract"), "abstractX", str(n, "abstract"), "show_abstract", str(n, "abstract"), "face_img", str(n, "img"),
                "default_look_num", str(n, "look"), "num_look", Store.integer(n, "look"), "num_zan", Store.integer(n, "zan"), "is_zan", 0,
                "timeToNow", ago(str(n, "time")), "show_time", str(n, "time"), "show_date", str(n, "time").substring(0, 10),
                "show_date_ymd", str(n, "time").substring(0, 10), "config_type", str(n, "type"), "original_name", str(n, "source"),
                "original_url", "", "is_original", 1, "is_show_original_name", 1, "is_jump_original", 0, "totalPage", totalPage,
                "link_url", origin() + "news/news_detail?id=" + id);
    }

    private JsonObject newsList(Req q) {
        List<JsonObject> all = news(q);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(all, q.page(), rows)) out.add(newsItem(n, pages));
        return listPage(q, out);
    }

    private JsonObject newsListNew(Req q) {
        List<JsonObject> all = news(q);
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(all, q.page(), rows)) out.add(newsItem(n, 0));
        JsonObject res = ok(API_OK, o("lastPage", Store.pages(all.size(), rows), "total", all.size(), "list_data", out));
        res.addProperty("code_msg", "success");
        return res;
    }

    private JsonArray headlines(Req q) {
        List<JsonObject> all = new ArrayList<>(st.news.values());
        all.sort((a, b) -> Store.integer(b, "look") - Store.integer(a, "look"));
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(all, 1, q.rows(3))) out.add(newsItem(n, 1));
        return out;
    }

    // ---- notices ----

    private List<JsonObject> notices(int pushType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (pushType <= 0 || Store.integer(n, "push_type") == pushType) out.add(n);
        }
        out.sort((a, b) -> str(b, "time").compareTo(str(a, "time")));
        return out;
    }

    private boolean read(JsonObject user, JsonObject n) { return user != null && st.readNotices.contains(str(user, "id") + "|" + str(n, "id")); }

    /** Per notice type: unread count and the latest title. */
    private JsonObject noticeCounts(Req q) {
        JsonObject u = st.user(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("notice_types")) {
            JsonObject t = e.getAsJsonObject();
            List<JsonObject> list = notices(Store.integer(t, "push_type"));
            int unread = 0;
            for (JsonObject n : list) if (!read(u, n)) unread++;
            JsonObject last = list.isEmpty() ? null : list.get(0);
            out.add(o("push_type", t.get("push_type"), "value", str(t, "push_type"), "name", str(t, "name"), "count", String.valueOf(unread),
                    "title", last == null ? "" : str(last, "title"),
                    "time_str", last == null ? "" : ago(str(last, "time"))));
        }
        return ok(out);
    }

    /** A type's notices; those listed count as read for the user from then on (the list is what the user reads). */
    private JsonObject noticeList(Req q) {
        JsonObject u = st.userOnDevice(q);
        List<JsonObject> all = notices(q.i("push_type", 0));
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        for (JsonObject n : Store.page(all, q.page(), rows)) {
            int status = Store.integer(n, "status");
            String clickStatus = String.valueOf(status);
            JsonArray ids = n.getAsJsonArray("ids");
            JsonArray info = new JsonArray();
            if (status == 13) {
                for (JsonElement id : ids) {
                    JsonObject nw = st.news.get(Integer.parseInt(id.getAsString()));
                    if (nw != null) info.add(o("id", str(nw, "id"), "title", str(nw, "title"), "face_img", str(nw, "img"), "click", 1,
                            "click_status", "10"));
                }
            }
            if (info.size() == 0) info.add(o("id", str(n, "id"), "title", str(n, "title"), "face_img", str(n, "img"), "click", 1,
                    "click_status", clickStatus));
            out.add(o("id", str(n, "id"), "title", str(n, "title"), "abstract", str(n, "abstract"), "abstractX", str(n, "abstract"),
                    "time_str", ago(str(n, "time")), "status", status, "click_status", clickStatus, "search_type", str(n, "search_type"),
                    "idsset", ids, "news_info", info, "is_read", read(u, n) ? 1 : 0,
                    "url", status == 10 ? origin() + "news/news_detail?id=" + ids.get(0).getAsString() : ""));
            if (u != null) st.readNotices.add(str(u, "id") + "|" + str(n, "id"));
        }
        return ok(o("data", out, "last_page", Store.pages(all.size(), rows), "total", all.size()));
    }

    /** index/banben: type 1 (forced) or 2 (optional) with url/content when the latest version is newer than "banben", else 0. */
    private JsonObject banben(Req q) {
        JsonObject b = st.app().getAsJsonObject("banben");
        String[] latest = str(b, "version").split("\\."), mine = q.s("banben").split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(latest.length, mine.length); i++)
            cmp = Integer.compare(part(latest, i), part(mine, i));
        boolean update = cmp > 0;
        return ok(o("version", str(b, "version"), "type", update ? ("1".equals(str(b, "force")) ? 1 : 2) : 0,
                "url", update ? str(b, "url") : "", "content", update ? str(b, "info") : ""));
    }

    private static int part(String[] v, int i) {
        try { return i < v.length ? Integer.parseInt(v[i].trim()) : 0; } catch (NumberFormatException e) { return 0; }
    }

    private JsonObject noticeInfo(Req q) {
        JsonObject u = st.user(q);
        for (JsonObject n : notices(0)) {
            if (!str(n, "id").equals(q.s("id"))) continue;
            if (u != null && q.s("setread").equals("1")) st.readNotices.add(str(u, "id") + "|" + str(n, "id"));
            return ok(o("id", str(n, "id"), "title", str(n, "title"), "abstract", str(n, "abstract"), "abstractX", str(n, "abstract"),
                    "create_time", str(n, "time"), "rongcloud", "", "status", Store.integer(n, "status"), "idsset", n.get("ids"),
                    "search_type", str(n, "search_type")));
        }
        return env(FAIL, "Notice not found");
    }

    private JsonObject noticeTypes(Req q) {
        JsonObject u = st.user(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("notice_types")) {
            JsonObject t = e.getAsJsonObject();
            int unread = 0;
            for (JsonObject n : notices(Store.integer(t, "push_type"))) if (!read(u, n)) unread++;
            out.add(o("name", str(t, "name"), "value", str(t, "push_type"), "notice_count", String.valueOf(unread)));
        }
        return ok(out);
    }

    /** A plain stand-in of a translation service (none is reachable here): the text comes back marked with the target language. */
    private JsonObject translate(Req q) {
        String text = q.s("source_text"), lang = q.s("target_language");
        if (text.isEmpty()) return env(FAIL, "Nothing to translate");
        JsonObject res = env(OK, "success");
        res.addProperty("data", "[" + (lang.isEmpty() ? "en" : lang) + "] " + text);
        return res;
    }
}
