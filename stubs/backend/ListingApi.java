// Stand-in backend for tests and the start, not the real service: houses and land for rent and sale,
// developments with floor plans, news and photos, serviced apartments, map search and the area facets.
// Lists are filtered, sorted and paged from the request; the views are built from data.json records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static backend.BackendServer.*;
import static backend.Store.integer;
import static backend.Store.num;
import static backend.Store.str;

final class ListingApi {
    private final Store st;

    ListingApi(Store st) { this.st = st; }

    void register(Map<String, Function<Req, JsonObject>> r) {
        r.put("home/getSearch", this::search);
        r.put("house/list", this::houseListNew);
        r.put("house_resource/getHouseInfo", this::houseInfoOld);
        r.put("house_resource/getHouseInfo2", this::houseDetail);
        r.put("house/info", this::houseInfoNew);
        r.put("development/developmentList", this::devList);
        r.put("development/list", this::devListNew);
        r.put("development/developmentInfo", this::devInfoOld);
        r.put("development/developmentInfo2", this::devInfo2);
        r.put("development/info", this::devInfoNew);
        r.put("development/developmentNewsList", this::devNews);
        r.put("development/developmentHouseTypeInfo", this::planInfoOld);
        r.put("development/house_type_info", this::planInfoNew);
        r.put("development/house_type_list", this::planListNew);
        r.put("apartment/listing", this::aptList);
        r.put("apartment/info", this::aptInfo);
        r.put("map_house/getMapSearch", this::mapSearch);
        r.put("map_house/houseInMap", q -> mapPins(q, false));
        r.put("map_house/houseInMap2", q -> mapPins(q, true));
        r.put("development/getGoogleNearbySearchPlace", this::nearby);
        r.put("data/getAgg", this::agg);
        r.put("home/getOptimal", this::optimal);
        r.put("home/getRentTheme", q -> ok(themes()));
        r.put("home/buyTransaction", this::deals);
        r.put("demand/demandMatch", this::demandMatch);
    }

    // ---- filtering ----

    static boolean isLand(JsonObject h) { return "housetype_land".equals(str(h, "type")); }

    static boolean rent(JsonObject h) { return "rent".equals(str(h, "deal")); }

    /** Listings still on the market (published ones stay out while taken off the shelf or deleted). */
    List<JsonObject> liveHouses() {
        synchronized (st) { return Store.filter(new ArrayList<>(st.houses.values()),
                h -> !str(h, "shelf").equals("0") && !str(h, "deleted").equals("1")); }
    }

    /** A "no limit" number: empty or 0. */
    private static double lim(Req q, String... keys) {
        for (String k : keys) if (q.has(k) && q.d(k, 0) > 0) return q.d(k, 0);
        return 0;
    }

    private static boolean in(double v, double min, double max) { return (min <= 0 || v >= min) && (max <= 0 || v <= max); }

    private static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim().toLowerCase(Locale.ROOT));
        return out;
    }

    /** Values the area pickers send for "no limit". */
    private static final Set<String> ANY = new LinkedHashSet<>(Arrays.asList("0", "all", "any", "unlimited", "不限", "全部"));

    /** Area filters: province / city / district (names or uuids) and landmark names or ids. */
    private boolean place(JsonObject h, Req q) {
        String[][] keys = {{"province", "config_city_name_0"}, {"city", "config_city_name_1", "city_name"}, {"district", "config_city_name"}};
        String[] fields = {"province", "city", "district"};
        for (int i = 0; i < 3; i++) {
            Set<String> want = csv(q.s(keys[i]));
            want.removeAll(ANY);
            if (want.isEmpty()) continue;
            String v = str(h, fields[i]);
            if (!want.contains(v.toLowerCase(Locale.ROOT)) && !want.contains(ConfigApi.uuid(v))
                    && !(i == 1 && want.contains(str(h, "province").toLowerCase(Locale.ROOT)))) return false;
        }
        Set<String> lm = csv(q.s("landmark"));
        lm.removeAll(ANY);
        if (!lm.isEmpty()) {
            boolean hit = lm.contains(str(h, "district").toLowerCase(Locale.ROOT)) || lm.contains(str(h, "city").toLowerCase(Locale.ROOT));
            for (JsonElement e : st.data.getAsJsonArray("landmarks")) {
                JsonObject l = e.getAsJsonObject();
                if ((lm.contains(str(l, "id")) || lm.contains(str(l, "name").toLowerCase(Locale.ROOT))) && str(l,
                        "city").equals(str(h, "city"))) hit = true;
            }
            if (!hit) return false;
        }
        if (q.has("country") && !q.s("country").equalsIgnoreCase("Cambodia") && !q.s("country").equalsIgnoreCase(ConfigApi.uuid("Cambodia"))) return false;
        return true;
    }

    private static boolean keyword(JsonObject h, String kw, String... fields) {
        if (kw.isEmpty()) return true;
        String k = kw.toLowerCase(Locale.ROOT);
        for (String f : fields) if (str(h, f).toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    /** Which deal a search_type / deal_type / type code asks for: rent, used, or "" for both. */
    static String deal(String t) {
        t = t == null ? "" : t.toLowerCase(Locale.ROOT);
        if (t.contains("rent") || t.equals("1") || t.equals("3")) return "rent";
        if (t.contains("used") || t.contains("buy") || t.contains("sell") || t.contains("house") && !t.contains("new")
                || t.equals("2") || t.equals("4")) return "used";
        return "";
    }

    List<JsonObject> houses(Req q, JsonObject user) {
        String deal = deal(q.s("search_type", "deal_type"));
        String typeName = q.s("type_name", "house_type");
        boolean land = typeName.contains("housetype_land") || q.s("search_type").equals("dealtype_land");
        Set<String> types = csv(typeName);
        Set<String> ids = csv(q.s("houseids", "ids"));
        Set<String> labels = csv(q.s("label_ids"));
        Set<String> feats = csv(q.s("feature", "characteristics"));
        Set<String> supports = csv(q.s("support"));
        String kw = q.s("key", "house_name", "keyword", "key_show");
        double minP = lim(q, "min_price", "min_total_price"), maxP = lim(q, "max_price", "max_total_price");
        double minU = lim(q, "unit_min_price"), maxU = lim(q, "unit_max_price");
        double minA = lim(q, "area_min", "min_area"), maxA = lim(q, "area_max", "max_area");
        double minB = lim(q, "min_room", "min_bedroom", "bedroom_num_min"), maxB = lim(q, "max_room", "max_bedroom", "bedroom_num_max");
        double minBa = lim(q, "bathroom_min", "min_bathroom"), maxBa = lim(q, "bathroom_max", "max_bathroom");
        double minPk = lim(q, "park_min"), maxPk = lim(q, "park_max");
        int agent = q.i("agent_id", q.i("agent_house_dev_agent_id", 0));
        int company = q.i("company_house_company_id", q.i("company_id", 0));
        List<JsonObject> out = Store.filter(liveHouses(), h -> {
            if (!ids.isEmpty()) return ids.contains(str(h, "id"));
            if (!deal.isEmpty() && !deal.equals(str(h, "deal"))) return false;
            if (land != isLand(h)) return false;
            if (!land && !types.isEmpty() && !types.contains(str(h, "type"))) return false;
            if (agent > 0 && integer(h, "agent") != agent) return false;
            if (company > 0) { JsonObject a = st.agents.get(integer(h, "agent")); if (a == null || integer(a, "company") != company) return false; }
            if (!place(h, q) || !(keyword(h, kw, "title", "address", "district", "city", "province", "features")
                    || keyword(o("t", typeName(h), "p", st.dictName("property", str(h, "property"))), kw, "t", "p"))) return false;
            if (!in(num(h, "price"), minP, maxP) || !in(num(h, "area"), minA, maxA)) return false;
            if (num(h, "area") > 0 && !in(num(h, "price") / num(h, "area"), minU, maxU)) return false;
            if (!in(num(h, "bed"), minB, maxB) || !in(num(h, "bath"), minBa, maxBa) || !in(num(h, "park"), minPk, maxPk)) return false;
            if (!labels.isEmpty() && Store.filter(h.getAsJsonArray("labels"), l -> labels.contains(l.getAsString())).isEmpty()) return false;
            for (String f : feats) if (!lower(h.getAsJsonArray("features")).contains(f)) return false;
            for (String s : supports) if (!lower(h.getAsJsonArray("supports")).contains(s) && !lower(st.supportNames(h)).contains(s)) return false;
            if (q.s("is_true_authen").equals("1") && integer(h, "true_authen") != 1) return false;
            if (q.s("deposit").equals("1") && integer(h, "deposit") > 1) return false;
            if (q.has("property") && !csv(q.s("property")).contains(str(h, "property"))) return false;
            if (q.has("suggested_use") && !csv(q.s("suggested_use")).contains(str(h, "suggested_use"))) return false;
            if ((q.s("only_recommend").equals("1") || q.s("recommend").equals("1")) && integer(h, "recommend") != 1) return false;
            if (q.s("is_user").equals("1") && str(h, "owner").isEmpty()) return false;
            if (q.s("is_agent").equals("1") && !str(h, "owner").isEmpty()) return false;
            return true;
        });
        sortHouses(out, q.s("order", "sort"));
        return out;
    }

    private static List<String> lower(Iterable<?> xs) {
        List<String> out = new ArrayList<>();
        for (Object x : xs) out.add((x instanceof JsonElement ? ((JsonElement) x).getAsString() : String.valueOf(x)).toLowerCase(Locale.ROOT));
        return out;
    }

    private static void sortHouses(List<JsonObject> list, String order) {
        Comparator<JsonObject> c;
        switch (order) {
            case "soa": case "ua": case "1": c = Comparator.comparingDouble(h -> num(h, "price")); break;   // "1"/"2": the new lists' price up/down
            case "sod": case "ud": case "2": c = Comparator.comparingDouble((JsonObject h) -> num(h, "price")).reversed(); break;
            case "ao": c = Comparator.comparingDouble(h -> num(h, "area")); break;
            case "ad": c = Comparator.comparingDouble((JsonObject h) -> num(h, "area")).reversed(); break;
            case "fsta": case "ta": c = Comparator.comparing(h -> str(h, "time")); break;
            case "fstd": case "td": c = Comparator.comparing((JsonObject h) -> str(h, "time")).reversed(); break;
            default: c = Comparator.comparingInt((JsonObject h) -> -integer(h,
                    "recommend")).thenComparing(Comparator.comparing((JsonObject h) -> str(h, "time")).reversed());
        }
        list.sort(c);
    }

    // ---- house views ----

    String typeName(JsonObject h) { return st.dictName("housetype", str(h, "type")); }

    String priceSuffix(JsonObject h) { return rent(h) ? "/month" : ""; }

    JsonArray valueBeans(JsonArray names) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (JsonElement e : names) { String n = e.getAsString(); out.add(o("id", String.valueOf(i++), "name", n, "value", n)); }
        return out;
    }

    JsonArray labelBeans(JsonObject item, String list) {
        JsonArray out = new JsonArray();
        JsonObject labels = st.dict().getAsJsonObject("labels");
        if (item.has("labels")) for (JsonElement id : item.getAsJsonArray("labels")) {
            for (JsonElement l : labels.getAsJsonArray(list)) {
                JsonObject lb = l.getAsJsonObject();
                if (str(lb, "id").equals(id.getAsString())) out.add(o("id", str(lb, "id"), "name", str(lb, "name"), "value", str(lb, "value")));
            }
        }
        return out;
    }

    String labelList(JsonObject h) { return isLand(h) ? "land" : rent(h) ? "renthouse" : "sellhouse"; }

    String location(JsonObject x) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"district", "city"}) if (!str(x, k).isEmpty()) parts.add(str(x, k));
        return String.join(", ", parts);
    }

    static JsonArray strings(List<String> xs) { JsonArray a = new JsonArray(); for (String x : xs) a.add(x); return a; }

    /** The list item shared by the old-API house and land lists, follows and agent pages. */
    JsonObject houseItem(JsonObject h, Req q, JsonObject user, int totalPage) {
        int id = integer(h, "id");
        double price = num(h, "price"), area = num(h, "area"), unit = area > 0 ? Math.round(price / area * 100) / 100.0 : 0;
        JsonObject agent = st.listerCard(h);
        boolean land = isLand(h);
        String type2 = st.dictName("suggested_use", str(h, "suggested_use"));   // land only
        JsonObject card = o("id", agent.get("id"), "nickname", str(agent, "nickname"), "headimg", str(agent, "headimg"),
                "rongcloud", str(agent, "rongcloud"), "tel", agent.get("tel"), "company_name", str(agent, "company_name"),
                "logo", str(agent, "headimg"));
        return o("id", id, "house_id", id, "uuid", "house-" + id, "house_name", str(h, "title"), "title", str(h, "title"),
                "house_location", location(h), "show_location", location(h), "location", location(h), "house_address", str(h, "address"),
                "specific_location", str(h, "address"), "address", str(h, "address"),
                "config_city_name_0", str(h, "province"), "config_city_name_1", str(h, "city"), "config_city_name", str(h, "district"),
                "province", str(h, "province"), "city", str(h, "city"), "district", str(h, "district"),
                "config_type_name_1", str(h, "type"), "config_type_name_2", "dealtype_" + str(h, "deal"), "config_type_name_3", str(h, "property"),
                "house_type_show", typeName(h), "property_name", st.dictName("property", str(h, "property")),
                "deal_type", "dealtype_" + str(h, "deal"),
                "is_type", str(h, "owner").isEmpty() ? "agent" : "personal", "type", str(h, "type"),
                "sold_price", (long) price, "unit_price", Store.amount(unit).replace(",", ""), "down_payment", 0,
                "currency_price_sold_price", st.money(price, q, priceSuffix(h)),
                "currency_price_unit_price", st.money(unit, q, rent(h) ? "/m²/month" : "/m²"),
                "area", (long) area, "bed_room_number", integer(h, "bed"), "shower_room_number", integer(h, "bath"), "park", integer(h, "park"),
                "floor_all", land ? "" : integer(h, "floor") + "/" + integer(h, "floors"), "floor_location", String.valueOf(integer(h, "floor")),
                "pay_times", integer(h, "pay"), "deposit", integer(h, "deposit"), "negotiable", integer(h, "negotiable"),
                "recommend", integer(h, "recommend"),
                "true_authen", integer(h, "true_authen"), "is_adv", 0, "isfold", 0, "totalPage", totalPage, "currentPage", q.page(),
                "is_follow", st.follows(user, "house", id) ? 1 : 0, "face_img", firstImg(h), "image_src", h.get("imgs"),
                "feature", h.get("features"), "characteristics_arr", valueBeans(h.getAsJsonArray("features")),
                "label_ids_arr", labelBeans(h, labelList(h)), "label_show", join(labelBeans(h, labelList(h))),
                "suggested_use_show_arr", land && !type2.isEmpty() ? a(o("id", "1", "name", type2, "value", type2)) : new JsonArray(),
                "show_time", str(h, "time").substring(0, 10), "show_time_refresh", ConfigApi.ago(str(h, "time")),
                "show_time_update", ConfigApi.ago(str(h, "time")),
                "maps_lat", h.get("lat"), "maps_lng", h.get("lng"), "status_vedio", 0, "status_vrsee", 0,
                "wap_url", st.server.baseUrl() + "house_info/" + id,
                "agent_id", agent.get("id"), "member_info", card, "owner_phone", "", "user_id", 0, "company_id", companyId(h),
                "agent_store_id", storeId(h),
                "price", str(st.money(price, q, ""), "mid"), "price_text", priceSuffix(h), "price_second", "",   // the rows put currency_symbol before it
                "currency_symbol", a(str(st.money(price, q, ""), "start")), "tags", h.get("features"), "floor_plans_type", 0, "floor_plan", 0,
                "agent", o("id", agent.get("id"), "nickname", str(agent, "nickname"), "logo", str(agent, "headimg")),
                "create_time", 0, "update_time", 0, "status", 1, "sort", 0, "years", 0, "used_times", 0, "commission", 0, "agent_remarek", "",
                "entrust_time", 0, "refresh_time", 0, "label_ids", "", "house_province", str(h, "province"), "house_city", str(h, "city"),
                "house_area", str(h, "district"), "house_street", "", "config_city_name_2", "");
    }

    int companyId(JsonObject h) { JsonObject a = st.agents.get(integer(h, "agent")); return a == null ? 0 : integer(a, "company"); }

    int storeId(JsonObject h) { JsonObject a = st.agents.get(integer(h, "agent")); return a == null ? 0 : integer(a, "store"); }

    static String firstImg(JsonObject x) {
        JsonArray imgs = x.getAsJsonArray("imgs");
        return imgs == null || imgs.size() == 0 ? "" : imgs.get(0).getAsString();
    }

    static String join(JsonArray beans) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : beans) out.add(str(e.getAsJsonObject(), "value"));
        return String.join(",", out);
    }

    /** home/getSearch: rent, sale, land, theme and pushed lists (old API, totalPage on every item). */
    private JsonObject search(Req q) {
        JsonObject user = st.user(q);
        List<JsonObject> all = houses(q, user);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.page(all, q.page(), rows)) out.add(houseItem(h, q, user, pages));
        if (out.size() == 0) return noData(); // the old list screens show their empty view on a non-1 status
        JsonObject res = ok(out);
        res.add("adv_list", new JsonArray());
        return res;
    }

    /** New-API list item: ids are uuids, prices come as a display triple. */
    JsonObject houseItemNew(JsonObject h, Req q, JsonObject user) {
        int id = integer(h, "id");
        JsonObject agent = st.listerCard(h);
        JsonObject price = st.money(num(h, "price"), q, priceSuffix(h));
        return o("id", id, "uuid", "house-" + id, "title", str(h, "title"), "address", str(h, "address"), "postal_area", str(h, "district"),
                "area", String.valueOf(integer(h, "area")), "area_str", integer(h, "area") + " m²", "bedroom", integer(h, "bed"),
                "bathroom", integer(h, "bath"),
                "city", str(h, "city"), "city_str", str(h, "city"), "district_str", str(h, "district"),
                "province_str", str(h, "province"),
                "deal_type", "dealtype_" + str(h, "deal"), "house_type_str", typeName(h),
                "property_type_str", st.dictName("property", str(h, "property")),
                "face_img", firstImg(h), "show_price_arr", price, "price", str(price, "mid"), "price_second", "",
                "price_text", str(price, "end"), "currency_symbol", a(str(price, "start")), "support_arr", strings(st.supportNames(h)),
                "tags", h.get("features"), "highlights", h.get("features"), "floor_plan", 0, "development_logo", "",
                "agent", o("id", agent.get("id"), "nickname", str(agent, "nickname"), "logo", str(agent, "headimg"), "headimg", str(agent, "headimg")),
                "member_info",
                o("id", String.valueOf(agent.get("id").getAsInt()), "nickname", str(agent, "nickname"), "rongcloud", str(agent, "rongcloud"),
                "headimg", str(agent, "headimg")),
                "is_follow", st.follows(user, "house", id) ? 1 : 0, "isSelected", 0, "isfold", 0, "video_face_img", "", "video_face_img_foreign", "",
                "video_link_url", "", "video_link_url_foreign", "", "vr_face_img", "", "vr_link_url", "");
    }

    private JsonObject houseListNew(Req q) {
        JsonObject user = st.user(q);
        List<JsonObject> all = houses(q, user);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        if (q.page() > pages) return pastLastPage(all.size(), pages);
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.page(all, q.page(), rows)) out.add(houseItemNew(h, q, user));
        return ok(API_OK, o("total", all.size(), "lastPage", pages, "data", out));
    }

    /** A house by numeric id or "house-<id>" uuid. */
    JsonObject house(String id) {
        try { return st.houses.get(Integer.parseInt(id.replaceFirst("^house-", "").trim())); } catch (NumberFormatException e) { return null; }
    }

    JsonArray supportBeans(JsonObject x) {
        JsonArray out = new JsonArray();
        if (x.has("supports")) for (JsonElement e : x.getAsJsonArray("supports")) {
            String id = e.getAsString();
            out.add(o("id", Integer.parseInt(id), "icon", "upload/icon/support_" + id + ".png", "value", st.dictName("getsupport", id),
                    "title", st.dictName("getsupport", id)));
        }
        return out;
    }

    /** house_resource/getHouseInfo: an agent's listing (HouseInfoResponse) or a member's (personal). */
    private JsonObject houseInfoOld(Req q) {
        JsonObject user = st.user(q), h = house(q.s("house_id", "id"));
        if (h == null || str(h, "deleted").equals("1")) return env(FAIL, "This listing no longer exists");
        JsonObject d = houseItem(h, q, user, 1);
        JsonObject a = st.listerCard(h);
        d.add("face_img", h.get("imgs"));
        d.add("support", supportBeans(h));
        d.addProperty("info", str(h, "info"));
        d.addProperty("truename", str(a, "nickname"));
        d.addProperty("membername", str(a, "nickname"));
        d.addProperty("headimg", str(a, "headimg"));
        d.addProperty("company_name", str(a, "company_name"));
        d.addProperty("rongcloud", str(a, "rongcloud"));
        d.add("arr_phone", a.get("tel"));
        d.addProperty("owner_phone_show", a.get("tel").getAsJsonArray().get(0).getAsJsonObject().get("showtel").getAsString());
        d.addProperty("agent_user", integer(a, "id"));
        d.addProperty("serial", "KH" + integer(h, "id"));
        if (!str(h, "owner").isEmpty()) d.addProperty("agent_id", 0);
        return ok(d);
    }

    private JsonObject nearbyItem(JsonObject h, Req q) {
        JsonObject base = houseItem(h, q, null, 1);
        JsonObject p = st.money(num(h, "price"), q, priceSuffix(h));
        for (String k : new String[]{"show_price", "show_price_total", "currency_price_show_price"}) base.add(k, p);
        base.addProperty("show_area", integer(h, "area") + " m²");
        base.addProperty("show_house", typeName(h));
        base.addProperty("show_house_type", typeName(h));
        base.addProperty("show_bed_room", integer(h, "bed") + " bed");
        base.addProperty("show_house_name", str(h, "title"));
        base.addProperty("show_province", str(h, "province"));
        base.addProperty("show_city", str(h, "city"));
        base.addProperty("show_district", str(h, "district"));
        base.addProperty("show_address", str(h, "address"));
        base.addProperty("show_face_img", firstImg(h));
        base.addProperty("show_property", st.dictName("property", str(h, "property")));
        base.addProperty("is_optimal", integer(h, "recommend"));
        base.addProperty("is_authenticate", integer(h, "true_authen"));
        base.add("list_vedio", new JsonArray());
        base.add("list_vrsee", new JsonArray());
        return base;
    }

    /** house_resource/getHouseInfo2: the full detail page with agent, pictures and nearby listings. */
    private JsonObject houseDetail(Req q) {
        JsonObject user = st.user(q), h = house(q.s("house_id", "id"));
        if (h == null || str(h, "deleted").equals("1")) return env(FAIL, "This listing no longer exists");
        int id = integer(h, "id");
        double price = num(h, "price"), area = num(h, "area");
        Set<String> hidden = csv(q.s("no_show_ids"));
        JsonObject b = houseItem(h, q, user, 1);
        JsonObject p = st.money(price, q, priceSuffix(h)), per = st.money(area > 0 ? price / area : 0, q, rent(h) ? "/m²/month" : "/m²");
        JsonObject year = st.money(rent(h) ? price * 12 : price, q, rent(h) ? "/year" : "");
        b.add("price_arr", o("show_price", p, "show_price_total", p, "show_price_per_square", per, "show_price_rmb", p, "show_price_year", year,
                "sold_price", String.valueOf((long) price), "unit_price", str(b, "unit_price")));
        b.add("currency_price_price_arr", o("show_price", p, "show_price_total", p, "show_price_per_square", per, "show_price_year", year));
        JsonObject dep = st.money(price * integer(h, "deposit"), q, ""), pay = st.money(price * Math.max(1, integer(h, "pay")), q, "");
        b.add("show_deposit_show", dep); b.add("currency_price_show_deposit_show", dep);
        b.add("show_pay_show", pay); b.add("currency_price_show_pay_show", pay);
        b.add("face_img", h.get("imgs"));
        JsonArray pics = new JsonArray();
        int i = 1;
        for (JsonElement img : h.getAsJsonArray("imgs")) pics.add(o("id", id * 10 + i, "show_name", "Photo " + i++, "show_src", img.getAsString(),
                "show_remark", ""));
        b.add("img_arr", a(o("type", "house", "show_name", "Photos", "show_remark", "", "count", pics.size(), "children", pics)));
        b.add("list_vedio", new JsonArray());
        b.add("list_vrsee", new JsonArray());
        b.add("support", supportBeans(h));
        b.add("suggested_use_arr", isLand(h) && !str(h, "suggested_use").isEmpty()
                ? a(st.dictName("suggested_use", str(h, "suggested_use"))) : new JsonArray());
        b.add("legal_use_arr", a(st.dictName("property", str(h, "property"))));
        b.add("maps_lat_lng", a(o("lat", h.get("lat"), "lng", h.get("lng"))));
        for (String[] kv : new String[][]{{"show_address", str(h, "address")}, {"show_area", integer(h, "area") + " m²"},
                {"show_city", str(h, "city")},
                {"show_district", str(h, "district")}, {"show_province", str(h, "province")},
                        {"show_location", location(h)}, {"show_house_name", str(h, "title")},
                {"show_house", isLand(h) ? "" : rooms(h)}, {"show_info", str(h, "info")},
                        {"show_decoration", st.dictName("renovation_condition", str(h, "decoration"))},
                {"show_floor", str(b, "floor_all")}, {"show_park", integer(h, "park") + ""}, {"show_time", str(h, "time")},
                {"show_deposit_pay_times",
                        rent(h) ? "Deposit " + integer(h, "deposit") + " month(s), pay every " + Math.max(1, integer(h, "pay")) + " month(s)" : ""},
                {"show_min_rent_month", rent(h) ? str(h, "lease_term") : ""}, {"show_agent_fee", rent(h) ? "Half a month" : "3%"}, {"show_holder", str(h, "holder")},
                {"show_is_mortgage", str(h, "mortgage")}, {"show_legal_use", str(h, "legal_use")}, {"show_nature", str(h, "nature")},
                {"show_obtain_basis", str(h, "obtain_basis")}, {"house_numer", str(h, "house_number")},
                        {"house_type", typeName(h)}, {"property", st.dictName("property", str(h, "property"))},
                {"issue_date", str(h, "issue_date")}, {"map_number", str(h, "map_number")}, {"serial", "KH" + id},
                {"certificate_number", str(h, "certificate_number")}})   // a title fact the listing does not hold goes empty: its row hides
            b.addProperty(kv[0], kv[1]);
        b.addProperty("house_id", id);
        b.addProperty("show_days", 30);
        b.addProperty("agent_user", integer(h, "agent"));
        for (String k : new String[]{"is_address_vague", "is_hide_bedroom", "is_mortgage", "nature", "holder"}) b.addProperty(k, 0);
        b.addProperty("is_optimal", integer(h, "recommend"));
        b.addProperty("is_authenticate", integer(h, "true_authen"));
        JsonObject a = st.agents.get(integer(h, "agent")), card = st.listerCard(h);
        JsonArray badges = a == null ? new JsonArray() : PeopleApi.codes(a.get("labels"));   // 1 attested, 2 best, 3 recommended
        JsonObject agentData = o("id", card.get("id"), "name", str(card, "nickname"), "img", str(card, "headimg"),
                "show_tel", card.get("tel").getAsJsonArray().get(0).getAsJsonObject().get("showtel").getAsString(),
                "dial_tel", card.get("tel").getAsJsonArray().get(0).getAsJsonObject().get("dial").getAsString(),
                "recommend", badges.contains(new JsonPrimitive("1")) ? 1 : 0, "is_optimal", badges.contains(new JsonPrimitive("2")) ? 1 : 0,
                "is_authenticate", badges.contains(new JsonPrimitive("3")) ? 1 : 0, "rongcloud", str(card, "rongcloud"), "rongcloud_token", "",
                "show_company", str(card, "company_name"), "company_id", a == null ? 0 : integer(a, "company"),
                "statistics_data_m_contact_num", a == null ? 0 : integer(a, "contact_num"),
                "statistics_data_m_look_demand_num", a == null ? 0 : integer(a, "look_demand_num"),
                "show_statistics_data_m_contact_num", (a == null ? 0 : integer(a, "contact_num")) + " contacts",
                "show_statistics_data_m_look_demand_num", (a == null ? 0 : integer(a, "look_demand_num")) + " demands viewed",
                "show_active_arr", o("show", "Active today", "type", 1), "telArr", card.get("tel"),
                "language", a == null ? new JsonArray() : PeopleApi.codes(a.get("languages")), "telegram", str(card, "telegram"), "whatsapp", str(card, "whatsapp"));
        JsonArray samePrice = new JsonArray(), near = new JsonArray();
        for (JsonObject o2 : liveHouses()) {
            if (integer(o2, "id") == id || hidden.contains(str(o2, "id")) || !str(o2,
                    "deal").equals(str(h, "deal")) || isLand(o2) != isLand(h)) continue;
            if (str(o2, "city").equals(str(h, "city")) && near.size() < 4) near.add(nearbyItem(o2, q));
            else if (Math.abs(num(o2, "price") - price) <= price * 0.3 && samePrice.size() < 4) samePrice.add(nearbyItem(o2, q));
        }
        JsonObject d = o("basic_data", b, "agent_data", agentData, "house_price_nearby", samePrice, "house_nearby", near,
                "complaint_valid_msg", user == null ? "Please log in to report this listing" : "",
                "seo", o("title", str(h, "title"), "keywords", typeName(h) + "," + str(h, "city"), "description", str(h, "info")));
        return ok(d);
    }

    /** house/info (new API, uuid ids). */
    private JsonObject houseInfoNew(Req q) {
        JsonObject user = st.user(q), h = house(q.s("id", "house_id"));
        if (h == null || str(h, "deleted").equals("1")) return env(FAIL, "This listing no longer exists");
        JsonObject d = houseItemNew(h, q, user);
        JsonObject card = st.listerCard(h);
        JsonArray imgs = new JsonArray();
        for (JsonElement img : h.getAsJsonArray("imgs")) imgs.add(o("image_src", img.getAsString(), "image_type_name", "real",
                "image_type", "real"));
        d.add("house_img", imgs);
        d.add("feature_arr", h.get("features"));
        JsonArray feats = new JsonArray();
        for (JsonElement f : h.getAsJsonArray("features")) feats.add(o("icon", "", "title", f.getAsString()));
        d.add("feature_array", feats);
        d.add("support_array", supportBeans(h));
        d.addProperty("decoration_str", st.dictName("renovation_condition", str(h, "decoration")));
        d.addProperty("district", ConfigApi.uuid(str(h, "district")));
        d.addProperty("province", ConfigApi.uuid(str(h, "province")));
        d.addProperty("floor", integer(h, "floor") + "/" + integer(h, "floors"));
        d.addProperty("info", str(h, "info"));
        d.addProperty("lease_term", rent(h) ? str(h, "lease_term") : "");
        d.addProperty("postal_code", "120000");
        d.add("latitude", h.get("lat"));
        d.add("longitude", h.get("lng"));
        d.addProperty("complaint_valid_msg", user == null ? "Please log in to report this listing" : "");
        card.addProperty("id", String.valueOf(card.get("id").getAsInt()));
        d.add("member_info", card);
        JsonArray rec = new JsonArray();
        for (JsonObject o2 : liveHouses()) if (integer(o2, "id") != integer(h,
                "id") && str(o2, "city").equals(str(h, "city")) && rec.size() < 4 && !isLand(o2)) rec.add(houseItemNew(o2, q, user));
        d.add("recommend_data", rec);
        return ok(API_OK, d);
    }

    // ---- developments ----

    String soldStatus(JsonObject d) { int s = integer(d, "sold_status"); return s == 1 ? "On sale" : s == 2 ? "Coming soon" : "Sold out"; }

    List<JsonObject> devs(Req q) {
        Set<String> ids = csv(q.s("developids", "ids"));
        String kw = q.s("development_name", "key", "keyword", "key_show");
        double minP = lim(q, "min_total_price", "min_price"), maxP = lim(q, "max_total_price", "max_price");
        Set<String> types = csv(q.s("dev_type")), props = csv(q.s("properties_types")), labels = csv(q.s("label_ids"));
        Set<String> beds = csv(q.s("bedroom_nums")), sold = csv(q.s("sold_status"));
        int agent = q.i("agent_house_dev_agent_id", 0), company = q.i("company_house_company_id", 0);
        List<JsonObject> out = Store.filter(st.devs.values(), d -> {
            if (!ids.isEmpty()) return ids.contains(str(d, "id")) || ids.contains("dev-" + str(d, "id"));
            if (!place(d, q) || !keyword(d, kw, "name", "alias", "address", "city", "developer")) return false;
            if ((minP > 0 || maxP > 0) && !(num(d, "max_price") >= minP && (maxP <= 0 || num(d, "min_price") <= maxP))) return false;
            if (!types.isEmpty() && !types.contains(str(d, "dev_type"))) return false;
            if (!props.isEmpty() && !props.contains(str(d, "dev_type"))) return false;   // the app sends the dev-type keys here
            if (!labels.isEmpty() && Store.filter(d.getAsJsonArray("labels"), l -> labels.contains(l.getAsString())).isEmpty()) return false;
            if (!sold.isEmpty() && !sold.contains(str(d, "sold_status"))) return false;
            if (!beds.isEmpty()) {
                boolean hit = false;
                for (JsonElement p : d.getAsJsonArray("plans"))
                    if (beds.contains(str(p.getAsJsonObject(), "bed")) || beds.contains("4") && integer(p.getAsJsonObject(), "bed") >= 4) hit = true;
                if (!hit) return false;
            }
            if (agent > 0 && !lower(d.getAsJsonArray("agents")).contains(String.valueOf(agent))) return false;
            if (company > 0) {
                boolean hit = false;
                for (JsonElement a : d.getAsJsonArray("agents")) { JsonObject ag = st.agents.get(a.getAsInt()); if (ag != null && integer(ag,
                        "company") == company) hit = true; }
                if (!hit) return false;
            }
            return true;
        });
        String sort = q.s("sort", "order").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> c = Comparator.comparingInt(d -> -integer(d, "recommend"));
        if (sort.contains("price") || sort.equals("1") || sort.equals("2")) c = Comparator.comparingDouble(d -> num(d, "min_price"));
        else if (sort.contains("open_time")) c = Comparator.comparing(d -> str(d, "open"));
        else if (sort.contains("rent_return")) c = Comparator.comparingDouble(d -> Double.parseDouble(str(d, "rent_return").replace("%", "")));
        else if (sort.contains("gain")) c = Comparator.comparingDouble(d -> Double.parseDouble(str(d, "gain").replace("%", "")));
        if (sort.contains("desc") || sort.equals("2")) c = c.reversed();
        out.sort(c);
        return out;
    }

    JsonObject dev(String id) {
        try { return st.devs.get(Integer.parseInt(id.replaceFirst("^dev-", "").trim())); } catch (NumberFormatException e) { return null; }
    }

    String bedroomShow(JsonObject d) {
        Set<String> b = new LinkedHashSet<>();
        for (JsonElement p : d.getAsJsonArray("plans")) b.add(str(p.getAsJsonObject(), "bed"));
        return String.join("/", b) + " bed";
    }

    JsonObject consultation(JsonObject d) {
        JsonObject c = st.agentCard(d.getAsJsonArray("agents").get(0).getAsInt());
        c.addProperty("types", 2);
        return c;
    }

    /** The shown names of the property-type keys a development lists. */
    private static final JsonObject PROPERTY_TYPES = o("apartment", "Apartment", "villa", "Villa", "terracedhouse", "Terraced house",
            "business", "Commercial", "officebuilding", "Office", "superior_apartment", "Serviced apartment");

    /** A development's property types by their shown names. */
    static List<String> propertyTypeNames(JsonObject d) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("properties_types"))
            out.add(PROPERTY_TYPES.has(e.getAsString()) ? PROPERTY_TYPES.get(e.getAsString()).getAsString() : e.getAsString());
        return out;
    }

    /** Old-API development list item (DevlmpListGson and the follow / agent / company lists). */
    JsonObject devItem(JsonObject d, Req q, JsonObject user, int totalPage) {
        int id = integer(d, "id");
        JsonObject total = st.money(num(d, "min_price"), q, " up"), unit = st.money(num(d, "unit_price"), q, "/m² up");
        JsonObject income = st.money(num(d, "min_price") * Double.parseDouble(str(d, "rent_return").replace("%", "")) / 1200, q, "/month");
        JsonObject low = o("start", str(total, "start"), "mid", str(total, "mid"), "end", " up", "end1", "");
        JsonArray chars = new JsonArray();
        for (JsonElement f : d.getAsJsonArray("features")) chars.add(o("feature", f.getAsString(), "house_config_name", f.getAsString()));
        JsonObject cons = consultation(d);
        JsonArray phones = new JsonArray();
        for (JsonElement a : d.getAsJsonArray("agents")) {
            JsonObject c = st.agentCard(a.getAsInt()), t = c.getAsJsonArray("tel").get(0).getAsJsonObject();
            phones.add(o("tel", str(t, "tel"), "showtel", str(t, "showtel"), "id", c.get("id"), "types", 2, "nickname", str(c, "nickname"),
                    "headimg", str(c, "headimg"), "area_code", str(t, "area_code")));
        }
        return o("id", id, "development_id", id, "development_name", str(d, "name"), "house_name", str(d, "name"), "title", str(d, "name"),
                "development_logo", firstImg(d), "highlights", d.get("features"), "floor_plan", d.getAsJsonArray("plans").size(),
                "price", str(total, "start") + str(total, "mid"), "price_text", " up", "development_location", location(d),
                "house_location", location(d), "location", location(d), "address", str(d, "address"),
                "show_country_province", "Cambodia " + str(d, "province"),
                "face_img", d.get("imgs"), "bedroom_show", bedroomShow(d), "house_type_show", bedroomShow(d),
                "sold_price", (long) num(d, "unit_price"), "currency_price_sold_price", total, "currency_price_unit_price", unit,
                "currency_price_rent_income_month", income, "show_rent_income_month", income, "show_low_total_price", low,
                "sold_status", integer(d, "sold_status"), "show_sold_status", soldStatus(d), "sold_status_show", soldStatus(d),
                "label_show", join(labelBeans(d, "development")), "label_show_string", join(labelBeans(d, "development")),
                "areaLastArrMin", str(d, "min_area"), "areaLastArrMax", str(d, "max_area"), "unit_show", "m²",
                "years_recent_gain", str(d, "gain").replace("%", ""), "rent_return", str(d, "rent_return").replace("%", ""),   // the app adds the "%"
                "main_tag", soldStatus(d),
                "main_tag_color", integer(d, "sold_status"), "open_time", str(d, "open"), "delivery_time", str(d, "delivery"),
                "open_time_date", str(d, "open"), "delivery_time_date", str(d, "delivery"), "open_time_time", 0, "delivery_time_time", 0,
                "status_vedio", 0, "status_vrsee", 0, "isfold", 0, "recommend", integer(d, "recommend"), "totalPage", totalPage,
                "wap_url", st.server.baseUrl() + "development/to_app?id=" + id, "im_phone_arr", o("consultation", cons, "arr_phone", phones),
                "characteristics", chars, "characteristics_arr", chars, "feature", d.get("features"),
                "properties_types_arr", strings(propertyTypeNames(d)),
                "discount",
                a(o("id", id, "development_id", id, "type", 1, "title", "Payment plan",
                "content", "Pay " + str(d, "first_pay") + " down, the rest on completion")),
                "price_show_num_start", str(total, "mid"), "price_show_num_end", Store.amount(num(d, "max_price")), "show_vedio", "",
                "is_follow", st.follows(user, "dev", id) ? 1 : 0, "isFollow", st.follows(user, "dev", id) ? 1 : 0);
    }

    private JsonObject devList(Req q) {
        JsonObject user = st.user(q);
        List<JsonObject> all = devs(q);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.page(all, q.page(), rows)) out.add(devItem(d, q, user, pages));
        JsonObject res = listPage(q, out);
        res.add("adv_list", new JsonArray());
        return res;
    }

    JsonObject devItemNew(JsonObject d, Req q, JsonObject user) {
        int id = integer(d, "id");
        JsonObject total = st.money(num(d, "min_price"), q, " up");
        return o("id", id, "uuid", "dev-" + id, "title", str(d, "name"), "show_development_name", str(d, "name"),
                "developer_name", str(d, "developer"),
                "show_address", str(d, "address"), "postal_area", str(d, "district"), "show_province", str(d, "province"),
                "show_city", str(d, "city"),
                "show_district", str(d, "district"), "show_area", str(d, "min_area") + "-" + str(d, "max_area") + " m²",
                "show_bedroom", bedroomShow(d),
                "show_delivery_time", str(d, "delivery"), "completion_date", str(d, "delivery"), "show_first_pay_ratio", str(d, "first_pay"),
                "show_property", String.join(", ", propertyTypeNames(d)), "show_rent_return", str(d, "rent_return"),
                "show_total_price_arr", total,
                "min_price", String.valueOf((long) num(d, "min_price")), "max_price", String.valueOf((long) num(d, "max_price")),
                "price", str(total, "start") + str(total, "mid"), "price_second", "", "price_text", " up", "currency_symbol", a(str(total, "start")),
                "sin_show_price", st.moneyText(num(d, "min_price"), q, " up"), "sin_show_unit_price", st.moneyText(num(d, "unit_price"), q, "/m²"),
                "face_img", firstImg(d), "development_logo", firstImg(d), "tags", d.get("features"),
                "tag_str", String.join(" · ", lower(d.getAsJsonArray("features"))),
                "dev_feature_arr", d.get("features"), "dev_type_arr", a(st.dictName("dev_type", str(d, "dev_type"))),
                "floor_plan", d.getAsJsonArray("plans").size(),
                "floor_plans_type", 1, "arr_vedio", o("abroad", new JsonArray(), "china", new JsonArray()), "arr_vrsee", new JsonArray(),
                "status_vedio_abroad", 0, "status_vedio_china", 0, "status_vrsee", 0, "isSelected", 0, "isfold", 0,
                "consultation", a(consultation(d)),
                "agent", o("id", consultation(d).get("id"), "nickname", str(consultation(d), "nickname"), "logo", str(consultation(d), "headimg")),
                "is_follow", st.follows(user, "dev", id) ? 1 : 0);
    }

    private JsonObject devListNew(Req q) {
        JsonObject user = st.user(q);
        List<JsonObject> all = devs(q);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        if (q.page() > pages) return pastLastPage(all.size(), pages);
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.page(all, q.page(), rows)) out.add(devItemNew(d, q, user));
        return ok(API_OK, o("total", all.size(), "lastPage", pages, "data", out));
    }

    JsonArray planList(JsonObject d, Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("plans")) out.add(plan(d, e.getAsJsonObject(), q));
        return out;
    }

    /** Rooms as the floor plans word them, "6 bed 2 living 5 bath"; living rooms only where the listing or plan holds them. */
    static String rooms(JsonObject p) {
        return integer(p, "bed") + " bed " + (p.has("living") ? integer(p, "living") + " living " : "") + integer(p, "bath") + " bath";
    }

    /** One floor plan in the old "show_*" form. */
    JsonObject plan(JsonObject d, JsonObject p, Req q) {
        String price = st.moneyText(num(p, "price"), q, "");
        // The app shows price + price_end ("Price pending" when price_end is empty) and unit_price_start + unit_price + price_end.
        String cur = " " + str(st.currency(q.currency()), "show_name"), sym = str(st.money(0, q, ""), "start"),
                unitNum = str(st.money(num(p, "unit_price"), q, ""), "mid");
        if (num(p, "price") <= 0) cur = "";
        double rentIncome = num(p, "price") * Double.parseDouble(str(d, "rent_return").replace("%", "")) / 1200;
        String income = st.moneyText(rentIncome, q, "/month"),
                cycle = Math.round(100.0 / Double.parseDouble(str(d, "rent_return").replace("%", ""))) + " years";
        String added = st.moneyText(num(p, "price") * Double.parseDouble(str(d, "gain").replace("%", "")) / 100, q, "/year");
        String housetype = rooms(p);
        return o("id", integer(p, "id"), "uuid", "plan-" + integer(p, "id"), "show_title", str(p, "name"), "show_name", str(p, "name"),
                "show_img", str(p, "img"),
                "image_path", str(p, "img"), "image_path_list", a(str(p, "img")), "show_housetype", housetype, "show_blb_room_num", housetype,
                "show_area", integer(p, "area") + " m²", "show_price", price, "show_price_end", cur, "show_unit_price", unitNum,
                "show_unit_price_start", sym,
                "show_unit_price_end", "/m²", "show_rent_income", income, "show_return_cycle", cycle, "show_added_income", added,
                "currency_price_show_price", price, "currency_price_show_price_end", cur, "currency_price_show_unit_price", unitNum,
                "currency_price_show_unit_price_start", sym, "currency_price_show_unit_price_end", "/m²", "currency_price_show_rent_income", income,
                "currency_price_show_added_income", added, "currency_price_show_return_cycle", cycle,
                "show_sold_status", integer(p, "status") == 1 ? "On sale" : "Sold out", "sold_status", integer(p, "status"),
                "bedroom", integer(p, "bed"), "living_room", integer(p, "living"), "bathroom", integer(p, "bath"), "is_land_development", 0,
                "show_decoration", str(p, "decoration"), "floor_height", str(p, "floor_height"),
                "show_total_price_arr", st.money(num(p, "price"), q, ""), "vr_face_img", "", "vr_link_url", "");
    }

    JsonArray devNewsList(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            String t = str(n, "time");
            out.add(o("id", integer(n, "id"), "development_id", integer(d, "id"), "news_title", str(n, "title"), "abstract", str(n, "abstract"),
                    "show_face_img", str(n, "img"), "show_time", t, "time", t, "year_time", t.substring(0, 4), "date_time", t.substring(5),
                    "type_name", "Project news", "config_type", "dev_news", "is_comment", 0, "set_pubtime", 0, "default_look_num", "120",
                    "link_url", st.server.baseUrl() + "development/news/" + integer(n, "id")));   // the app appends "?lang=..."
        }
        return out;
    }

    /** Photo groups by kind (renderings, real photos, show unit, floor plans). */
    JsonArray devImages(JsonObject d, boolean withPlans) {
        JsonArray out = new JsonArray();
        String[][] kinds = {{"effect", "Renderings"}, {"real", "Real photos"}, {"sample", "Show unit"}};
        int n = 1;
        for (String[] k : kinds) {
            JsonArray kids = new JsonArray();
            for (JsonElement img : d.getAsJsonObject("photos").getAsJsonArray(k[0]))
                kids.add(o("id", integer(d, "id") * 100 + n++, "development_id", integer(d, "id"), "image_path", img.getAsString(), "type", k[0],
                        "typename", k[1],
                        "img_title", k[1], "img_date", str(d, "open"), "img_remark", "", "link_url", "", "uuid", "img-" + n));
            out.add(o("type", k[0], "typename", k[1], "show_type_name", k[1], "count", kids.size(), "img_data_total", kids.size(), "children", kids,
                    "img_data", kids));
        }
        if (withPlans) {
            JsonArray kids = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("plans")) {
                JsonObject p = e.getAsJsonObject();
                kids.add(o("id", integer(p, "id"), "development_id", integer(d, "id"), "image_path", str(p, "img"), "type", "house_type",
                        "typename", str(p, "name"),
                        "img_title", str(p, "name"), "img_date", "", "img_remark", "", "link_url", "", "uuid", "plan-" + integer(p, "id")));
            }
            out.add(o("type", "house_type", "typename", "Floor plans", "show_type_name", "Floor plans", "count", kids.size(),
                    "img_data_total", kids.size(), "children", kids, "img_data", kids));
        }
        return out;
    }

    /** development/developmentInfo (old detail). */
    private JsonObject devInfoOld(Req q) {
        JsonObject user = st.user(q), d = dev(q.s("id", "development_id"));
        if (d == null) return env(FAIL, "This development does not exist");
        JsonObject cons = consultation(d);
        JsonObject info = o("id", integer(d, "id"), "development_name", str(d, "name"), "location", location(d), "splice_location", str(d, "address"),
                "developer", str(d, "developer"), "structure", "Reinforced concrete", "sold_price", st.moneyText(num(d, "min_price"), q, " up"),
                "finish_time", str(d, "delivery"), "total_floor", String.valueOf(integer(d, "floors")), "info", str(d, "desc"),
                "parking", integer(d, "parking"),
                "maps_lat", d.get("lat"), "maps_lng", d.get("lng"), "face_img", d.get("imgs"), "arr_phone", cons.get("tel"), "consultation", cons);
        JsonArray planImgs = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject();
            planImgs.add(o("image_path", str(p, "img"), "house_type_name", str(p, "name"), "area", num(p, "area"), "bedroom", integer(p, "bed"),
                    "bathroom", integer(p, "bath"), "typename", "Floor plans"));
        }
        JsonArray chars = new JsonArray();
        for (JsonElement f : d.getAsJsonArray("features")) chars.add(o("feature", f.getAsString()));
        JsonObject res = ok(o("developmenInfo", info, "developmentImgList", o("imagetype_house_type", planImgs), "living", bedroomShow(d),
                "characteristics", chars, "supportData", supportBeans(d)));
        res.addProperty("isFollow", st.follows(user, "dev", integer(d, "id")) ? 1 : 0);
        return res;
    }

    /** development/developmentInfo2: the development page (objects, never [] for object fields). */
    private JsonObject devInfo2(Req q) {
        JsonObject user = st.user(q), d = dev(q.s("id", "development_id"));
        if (d == null) return env(FAIL, "This development does not exist");
        int id = integer(d, "id");
        JsonObject total = st.money(num(d, "min_price"), q, " up");
        JsonObject cons = consultation(d);
        JsonArray chars = new JsonArray(), consultations = new JsonArray(), stats = new JsonArray(), comps = new JsonArray(),
                actives = new JsonArray();
        for (JsonElement f : d.getAsJsonArray("features")) chars.add(o("feature", f.getAsString(), "house_config_name", f.getAsString()));
        for (JsonElement e : d.getAsJsonArray("agents")) {
            JsonObject c = st.agentCard(e.getAsInt()), a = st.agents.get(e.getAsInt());
            c.addProperty("types", 2);
            consultations.add(c);
            stats.add(o("member_id", e.getAsInt(), "statistics_data_m_contact_num", integer(a, "contact_num"),
                    "statistics_data_m_look_demand_num", integer(a, "look_demand_num"),
                    "show_statistics_data_m_contact_num", integer(a, "contact_num") + " contacts",
                    "show_statistics_data_m_look_demand_num", integer(a, "look_demand_num") + " demands viewed"));
            comps.add(o("member_id", e.getAsInt(), "company_id", integer(a, "company"), "show_company", str(c, "company_name")));
            actives.add(o("member_id", e.getAsInt(), "type", integer(a, "active_type"), "show", "Active recently"));
        }
        JsonArray beds = new JsonArray(), areas = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("plans")) { beds.add(integer(e.getAsJsonObject(), "bed")); areas.add(str(e.getAsJsonObject(),
                "area")); }
        JsonObject basic = o("development_id", id, "country", "Cambodia", "province", str(d, "province"), "city", str(d, "city"),
                "district", str(d, "district"),
                "show_province", str(d, "province"), "show_city", str(d, "city"), "show_district", str(d, "district"),
                "show_development_name", str(d, "name"),
                "show_development_alias_name", str(d, "alias"), "show_address", str(d, "address"), "show_vedio", "", "show_face_img", firstImg(d),
                "show_sold_status", soldStatus(d), "sold_status", integer(d, "sold_status"), "properties_types_arr", d.get("properties_types"),
                "show_properties_types_arr", PROPERTY_TYPES.deepCopy(),
                "decoration", str(d, "decoration"), "show_decoration", str(d, "decoration"), "first_pay_ratio", str(d, "first_pay").replace("%", ""),
                "show_new_price_start", str(total, "mid"), "show_new_price_end", Store.amount(num(d, "max_price")),
                "show_new_price_usd_start", Store.amount(num(d, "min_price")), "show_new_price_usd_end", Store.amount(num(d, "max_price")),
                "currency_price_sold_price", total,
                "currency_price_rent_income_year",
                st.money(num(d, "min_price") * Double.parseDouble(str(d, "rent_return").replace("%", "")) / 100, q, "/year"),
                "show_gain",
                o("show_first_pay_lang", "Down payment", "show_first_pay_ratio", str(d, "first_pay"), "show_rent_income", str(d, "rent_return"),
                "show_years_recent_gain", str(d, "gain")),
                "show_house_type_fee_year", "", "currency_price_show_house_type_fee_year", "", "show_open_time", str(d, "open"),
                "show_delivery_time", str(d, "delivery"),
                "delivery_time", str(d, "delivery"), "show_property", st.dictName("dev_type", str(d, "dev_type")),
                "property", st.dictName("dev_type", str(d, "dev_type")),
                "show_property_costs", st.moneyText(num(d, "property_costs"), q, "/m²/month"),
                "currency_price_property_costs", st.money(num(d, "property_costs"), q, "/m²/month"),
                "show_property_company", str(d, "property_company"), "show_structure", "Reinforced concrete", "show_developer", str(d, "developer"),
                "show_total_floor", String.valueOf(integer(d, "floors")), "show_construction_area", str(d, "construction_area"),
                "show_floor_area", str(d, "construction_area"),
                "show_green_rate", str(d, "green_rate"), "show_volume_rate", str(d, "volume_rate"),
                "show_planned_households_num", integer(d, "households"),
                "show_parking_num", integer(d, "parking"), "list_vrsee", new JsonArray(), "list_vedio", new JsonArray(), "maps_lat", d.get("lat"),
                "maps_lng", d.get("lng"),
                "description", str(d, "desc"), "wap_url", st.server.baseUrl() + "development/to_app?id=" + id, "handsel", "5,000",
                "transaction_tax", "4",
                "rent_income_tax", "10", "property_tax", "0.1",   // the app adds the "%"
                "step_fee_arr",
                a(o("step_fee_title_cn", "首付", "step_fee_title_en", "Down payment", "step_fee_price", "", "step_fee_ratio", str(d, "first_pay").replace("%", ""))),
                "whatsapp", a(str(cons, "whatsapp")), "telegram", a(str(cons, "telegram")),
                "im_tel_agent_info", o("member_statistics_data", stats, "member_company_data", comps, "member_active_data", actives),
                "is_land_development", "devtype_land".equals(str(d, "dev_type")) ? 1 : 0, "arr_phone", cons.get("tel"),
                "arr_phones", a(cons.get("tel")),
                "bedroomArr", beds, "areaArr", areas, "bedroom_show", bedroomShow(d),
                "area_min_max_show", str(d, "min_area") + "-" + str(d, "max_area") + " m²",
                "new_price", String.valueOf((long) num(d, "min_price")), "is_show_price", 1, "high_price", String.valueOf((long) num(d, "max_price")),
                "sold_price", String.valueOf((long) num(d, "min_price")), "rent_return", str(d, "rent_return"), "years_recent_gain", str(d, "gain"),
                "show_characteristics_arr", chars, "vedio_youku", "", "vedio_youtube", "", "consultations", consultations, "consultation", cons,
                "low_total_price", String.valueOf((long) num(d, "min_price")), "high_total_price", String.valueOf((long) num(d, "max_price")),
                "avg_price", String.valueOf((long) num(d, "unit_price")));
        JsonArray types = new JsonArray();
        Map<Integer, JsonArray> byBed = new LinkedHashMap<>();
        for (JsonElement e : d.getAsJsonArray("plans")) byBed.computeIfAbsent(integer(e.getAsJsonObject(), "bed"),
                k -> new JsonArray()).add(plan(d, e.getAsJsonObject(), q));
        for (Map.Entry<Integer, JsonArray> e : byBed.entrySet()) {
            double min = Double.MAX_VALUE;
            for (JsonElement p : d.getAsJsonArray("plans")) if (integer(p.getAsJsonObject(), "bed") == e.getKey()) min = Math.min(min,
                    num(p.getAsJsonObject(), "price"));
            types.add(o("type", "bedroom_" + e.getKey(), "typename", e.getKey() + " bedroom", "count", e.getValue().size(), "children", e.getValue(),
                    "min_price_num", st.moneyText(min, q, " up")));
        }
        JsonArray optimal = new JsonArray();
        for (JsonObject o2 : st.devs.values()) if (integer(o2, "id") != id && optimal.size() < 3) {
            JsonObject item = devItem(o2, q, user, 1);
            item.addProperty("face_img", firstImg(o2));
            optimal.add(item);
        }
        JsonArray images = devImages(d, true);
        int imgCount = 0;
        for (JsonElement g : images) imgCount += integer(g.getAsJsonObject(), "count");
        JsonObject news0 = d.getAsJsonArray("news").size() > 0 ? d.getAsJsonArray("news").get(0).getAsJsonObject() : null;
        JsonObject data = o("basic_data", basic, "min_price_num", st.moneyText(num(d, "min_price"), q, " up"), "open_get_coupon", 1,
                "open_get_coupon_style", 1,
                "open_enter_for_house", 1, "open_enter_for_house_style", 1, "active_link_url", st.server.baseUrl() + "development/activity?id=" + id,
                "countryCode", str(st.app(), "countryCode"),
                "seo", o("title", str(d, "name"), "keywords", str(d, "city") + "," + str(d, "developer"), "description", str(d, "desc")),
                "development_news_count", d.getAsJsonArray("news").size(), "development_house_type_count", d.getAsJsonArray("plans").size(),
                "img_data_count", imgCount,
                "support_data", supportBeans(d), "development_news", devNewsList(d),
                "read_development",
                o("development_id", id, "link_url", st.server.baseUrl() + "development/to_app?id=" + id,
                "read_title", news0 == null ? str(d, "name") : str(news0, "title"),
                        "read_abstract", news0 == null ? str(d, "desc") : str(news0, "abstract"), "read_img", firstImg(d)),
                "development_house_type", types, "development_optimal", optimal, "img_data", images,
                "activity", a(o("id", id, "development_id", id, "type", 1, "title", "Open day", "content", "Show units open every weekend 9am-5pm")),
                "discount",
                a(o("id", id, "development_id", id, "type", 2, "title", "Early-bird discount", "content", "5% off for the first 50 buyers")));
        JsonObject res = ok(data);
        res.addProperty("isFollow", st.follows(user, "dev", id) ? 1 : 0);
        return res;
    }

    /** development/info (new API, by uuid). */
    private JsonObject devInfoNew(Req q) {
        JsonObject user = st.user(q), d = dev(q.s("uuid", "id"));
        if (d == null) return env(FAIL, "This development does not exist");
        int id = integer(d, "id");
        JsonObject base = devItemNew(d, q, user);
        JsonArray plansByBed = new JsonArray();
        Map<Integer, JsonArray> byBed = new LinkedHashMap<>();
        for (JsonElement e : d.getAsJsonArray("plans")) byBed.computeIfAbsent(integer(e.getAsJsonObject(), "bed"),
                k -> new JsonArray()).add(plan(d, e.getAsJsonObject(), q));
        for (Map.Entry<Integer, JsonArray> e : byBed.entrySet()) plansByBed.add(o("bedroom_num", String.valueOf(e.getKey()),
                "total_data", String.valueOf(e.getValue().size()), "children", e.getValue()));
        JsonArray payPlan = new JsonArray();
        String[][] steps = {{"Booking", "On signing", "5%"}, {"Down payment", "Within 30 days", str(d, "first_pay")},
                {"Balance", "On handover", "rest"}};
        for (String[] s : steps) payPlan.add(o("plan_name", s[0], "plan_date", s[1], "plan_radio", s[2],
                "show_pay_price",
                st.money(num(d, "min_price") * (s[2].endsWith("%") ? Double.parseDouble(s[2].replace("%", "")) / 100 : 0.65), q, "")));
        JsonArray supports = new JsonArray();
        for (JsonElement s : supportBeans(d)) supports.add(s);
        base.add("house_type_list", plansByBed);
        base.add("img_data", devImages(d, false));
        base.add("arr_pay_plan", payPlan);
        base.add("arrVedio", o("abroad", new JsonArray(), "china", new JsonArray()));
        base.add("arrVrsee", new JsonArray());
        base.add("configDevSupport", supports);
        base.add("dev_support_arr", strings(st.supportNames(d)));
        base.add("config_dev_feature", supports);
        base.add("config_dev_service_config", a(o("icon", "", "title", "Property management", "value", "Property management")));
        base.add("dev_service_config_arr", a("Property management"));
        for (String[] kv : new String[][]{{"district", ConfigApi.uuid(str(d, "district"))}, {"province", ConfigApi.uuid(str(d, "province"))},
                {"postal_code", "120000"}, {"show_description", str(d, "desc")},
                        {"show_info", str(d, "desc")}, {"show_developer_name", str(d, "developer")},
                {"show_open_time", str(d, "open")}, {"show_sold_status", soldStatus(d)}}) base.addProperty(kv[0], kv[1]);
        base.add("show_info_arr", o("content", str(d, "desc"), "img_path", d.get("imgs")));
        base.add("show_unit_price_arr", st.money(num(d, "unit_price"), q, "/m²"));
        base.add("latitude", d.get("lat"));
        base.add("longitude", d.get("lng"));
        base.addProperty("statusVedioAbroad", 0);
        base.addProperty("statusVedioChina", 0);
        base.addProperty("statusVrsee", 0);
        JsonArray cons = new JsonArray(), phones = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("agents")) { JsonObject c = st.agentCard(e.getAsInt()); cons.add(c); phones.add(c.get("tel")); }
        JsonArray rec = new JsonArray();
        for (JsonObject o2 : st.devs.values()) if (integer(o2, "id") != id && rec.size() < 4) rec.add(devItemNew(o2, q, user));
        return ok(API_OK, o("data", base, "dev_agent_data", o("consultation", cons, "arr_phone", phones), "recommend_list", o("data", rec)));
    }

    private JsonObject devNews(Req q) {
        JsonObject d = dev(q.s("development_id", "id"));
        return d == null ? env(FAIL, "This development does not exist") : ok(devNewsList(d));
    }

    private JsonObject findPlan(JsonObject d, String id) {
        for (JsonElement e : d.getAsJsonArray("plans")) if (str(e.getAsJsonObject(),
                "id").equals(id.replaceFirst("^plan-", ""))) return e.getAsJsonObject();
        return null;
    }

    /** Floor-plan detail with the purchase and holding costs (old API). */
    private JsonObject planInfoOld(Req q) {
        JsonObject d = dev(q.s("development_id")), p = d == null ? null : findPlan(d, q.s("house_type_id", "id"));
        if (p == null) return env(FAIL, "This floor plan does not exist");
        double price = num(p, "price"), cny = Store.num(st.currency("2"), "rate");
        double rr = Double.parseDouble(str(d, "rent_return").replace("%", "")) / 100,
                gain = Double.parseDouble(str(d, "gain").replace("%", "")) / 100;
        JsonObject plan = plan(d, p, q);
        JsonObject raw = o("id", integer(p, "id"), "sold_status", integer(p, "status"), "bedroom", integer(p, "bed"),
                "living_room", integer(p, "living"),
                "bathroom", integer(p, "bath"), "development_id", integer(d, "id"), "house_type_name", str(p, "name"), "area", str(p, "area"),
                "unit_price", integer(p, "unit_price"), "show_sold_status", str(plan, "show_sold_status"),
                "housetype_show", str(plan, "show_housetype"),
                "image_path", str(p, "img"), "housetype", str(plan, "show_housetype"), "update_time", 0, "admin_id", 0);
        JsonObject handsel = fee("Booking fee", 5000, cny), tax = fee("Transfer tax (4%)", price * 0.04, cny);
        JsonObject pay = o("transaction_fee", tax, "handsel", handsel, "paytotalrmb", (long) (price * 1.04 * cny),
                "paytotalrmb_show", Store.amount(price * 1.04 * cny),
                "paytotalusd", String.valueOf((long) (price * 1.04)), "paytotalusd_show", Store.amount(price * 1.04),
                "step_fee",
                a(fee("Down payment " + str(d, "first_pay"), price * Double.parseDouble(str(d, "first_pay").replace("%", "")) / 100, cny)),
                "other_fee", new JsonArray());
        double rentYear = price * rr;
        JsonObject hold = o("holdtotalusd", (long) (rentYear * 0.8), "holdtotalrmb", (long) (rentYear * 0.8 * cny),
                "holdtotalusd_show", Store.amount(rentYear * 0.8),
                "holdtotalrmb_show", Store.amount(rentYear * 0.8 * cny), "rent_income", fee("Rent income", rentYear, cny),
                "year_income", fee("Yearly income", rentYear * 0.8, cny),
                "property_costs", fee("Property costs", num(d, "property_costs") * num(p, "area") * 12, cny),
                "property_tax", fee("Property tax", price * 0.001, cny),
                "rent_income_tax", fee("Rental income tax", rentYear * 0.1, cny), "added_income", fee("Value growth", price * gain, cny));
        int years = (int) Math.round(1 / rr);
        JsonObject find = o("data", raw, "pay", pay, "hold", hold, "return_cycle", years, "return_cycle_holdtotalusd", (long) (rentYear * 0.8),
                "return_cycle_year_num", years,
                "return_cycle_month_num", 0, "return_cycle_paytotalusd", String.valueOf((long) price), "show", "",
                "return_cycle_show", years + " years",
                "currency_price_show_price", str(plan, "show_price"), "currency_price_show_price_end", str(plan, "show_price_end"),
                "currency_price_show_rent_income", str(plan, "show_rent_income"),
                "currency_price_show_added_income", str(plan, "show_added_income"),
                "currency_price_show_unit_price_start", str(plan, "show_unit_price_start"),
                "currency_price_show_unit_price", str(plan, "show_unit_price"), "currency_price_show_unit_price_end", "/m²",
                "currency_price_show_return_cycle", years + " years");
        JsonArray others = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("plans")) if (e.getAsJsonObject() != p) others.add(plan(d, e.getAsJsonObject(), q));
        return ok(o("find_data", find, "find_data_list_show", plan, "other_data", others));
    }

    private static JsonObject fee(String title, double usd, double cny) {
        return o("title1", title, "title2", "", "usd", (long) usd, "usd_show", Store.amount(usd), "rmb", (long) (usd * cny),
                "rmb_show", Store.amount(usd * cny));
    }

    private JsonObject planInfoNew(Req q) {
        JsonObject d = dev(q.s("dev_uuid", "development_id")), p = d == null ? null : findPlan(d, q.s("uuid", "id"));
        if (p == null) return env(FAIL, "This floor plan does not exist");
        JsonObject plan = plan(d, p, q);
        JsonObject out = o("uuid", str(plan, "uuid"), "show_name", str(p, "name"), "bedroom", String.valueOf(integer(p, "bed")),
                "bathroom", String.valueOf(integer(p, "bath")),
                "show_area", str(plan, "show_area"), "show_sold_status", str(plan, "show_sold_status"), "show_delivery_time", str(d, "delivery"),
                "show_total_price_arr", st.money(num(p, "price"), q, ""), "image_path_list", a(str(p, "img")), "vr_face_img", "", "vr_link_url", "");
        if (q.s("get_pay_plan").equals("1")) {
            JsonArray pay = new JsonArray();
            pay.add(o("plan_name", "Booking", "plan_date", "On signing", "plan_radio", "5%"));
            pay.add(o("plan_name", "Down payment", "plan_date", "Within 30 days", "plan_radio", str(d, "first_pay")));
            pay.add(o("plan_name", "Balance", "plan_date", "On handover", "plan_radio", "rest"));
            out.add("arr_pay_plan", pay);
        }
        JsonObject outer = out.deepCopy();
        outer.add("data", out);
        return ok(API_OK, outer);
    }

    private JsonObject planListNew(Req q) {
        JsonObject d = dev(q.s("uuid", "id"));
        if (d == null) return env(FAIL, "This development does not exist");
        Map<Integer, JsonArray> byBed = new LinkedHashMap<>();
        for (JsonElement e : d.getAsJsonArray("plans")) byBed.computeIfAbsent(integer(e.getAsJsonObject(), "bed"),
                k -> new JsonArray()).add(plan(d, e.getAsJsonObject(), q));
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byBed.entrySet()) out.add(o("bedroom_num", String.valueOf(e.getKey()),
                "total_data", String.valueOf(e.getValue().size()), "children", e.getValue()));
        return ok(API_OK, o("data", out));
    }

    // ---- serviced apartments ----

    List<JsonObject> apts(Req q) {
        Set<String> ids = csv(q.s("houseids", "ids"));
        String kw = q.s("key", "key_show", "keyword");
        double minP = lim(q, "min_price", "from_price"), maxP = lim(q, "max_price", "to_price");
        double minB = lim(q, "from_bed"), maxB = lim(q, "to_bed");
        Set<String> beds = csv(q.s("bedroom", "bedroom_nums")), feats = csv(q.s("characteristics", "ft"));
        double minBath = lim(q, "bathroom_min");
        List<JsonObject> out = Store.filter(st.apts.values(), x -> {
            if (!ids.isEmpty()) return ids.contains(str(x, "id"));
            if (!place(x, q) || !keyword(x, kw, "title", "address", "city", "district", "owner")) return false;
            if ((minP > 0 || maxP > 0) && !(num(x, "max_price") >= minP && (maxP <= 0 || num(x, "min_price") <= maxP))) return false;
            boolean bedHit = beds.isEmpty() && minB <= 0 && maxB <= 0 && minBath <= 0;
            for (JsonElement t : x.getAsJsonArray("types")) {
                JsonObject ty = t.getAsJsonObject();
                if ((beds.isEmpty() || beds.contains(str(ty, "bed"))) && in(num(ty, "bed"), minB, maxB) && in(num(ty, "bath"), minBath,
                        0)) bedHit = true;
            }
            if (!bedHit) return false;
            for (String f : feats) if (!lower(x.getAsJsonArray("features")).contains(f)) return false;
            return true;
        });
        String sort = q.s("sort", "order");
        if (sort.startsWith("p")) out.sort(Comparator.comparingDouble(x -> num(x, "min_price")));
        if (sort.startsWith("v")) out.sort(Comparator.comparingInt(x -> x.getAsJsonArray("types").size()));
        if (sort.endsWith("2")) java.util.Collections.reverse(out);
        if (q.has("latitude") && q.has("longitude")) {
            double lat = q.d("latitude", 0), lng = q.d("longitude", 0);
            out.sort(Comparator.comparingDouble(x -> Math.hypot(num(x, "lat") - lat, num(x, "lng") - lng)));
        }
        return out;
    }

    JsonObject apt(String id) {
        try { return st.apts.get(Integer.parseInt(id.replaceFirst("^apt-", "").trim())); } catch (NumberFormatException e) { return null; }
    }

    JsonObject priceRange(JsonObject x, Req q) {
        JsonObject lo = st.money(num(x, "min_price"), q, "");
        return o("start", str(lo, "start"),
                "mid", str(lo, "mid") + " - " + Store.amount(num(x, "max_price") * Store.num(st.currency(q.currency()), "rate")), "end", "/month");
    }

    JsonArray aptAgents(JsonObject x) {
        JsonArray out = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("agents")) out.add(st.agentCard(e.getAsInt()));
        return out;
    }

    JsonObject aptItem(JsonObject x, Req q) {
        JsonArray imgs = new JsonArray(), types = new JsonArray(), labels = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("imgs")) imgs.add(o("imageSrc", e.getAsString(), "image_src", e.getAsString()));
        Set<String> beds = new LinkedHashSet<>();
        for (JsonElement e : x.getAsJsonArray("types")) { types.add(o("bedroom", str(e.getAsJsonObject(), "bed"),
                "id", str(e.getAsJsonObject(), "id"))); beds.add(str(e.getAsJsonObject(), "bed")); }
        for (JsonElement e : x.getAsJsonArray("labels")) labels.add(e.getAsString());
        JsonObject range = priceRange(x, q);
        return o("id", str(x, "id"), "title", str(x, "title"), "development_name", str(x, "title"), "acreage", str(x, "acreage") + " m²",
                "apartmentImage", imgs, "development_logo", firstImg(x), "areaName", str(x, "district"), "cityName", str(x, "city"),
                "provinceName", str(x, "province"), "bedroomAll", String.join("/", beds), "houseType", types, "labelName", labels,
                "highlights", labels, "price", str(range, "start") + str(range, "mid"), "price_text", "/month",
                "currency_symbol", a(str(range, "start")),
                "priceArr", range, "floor_plans_type", 1, "isfold", 0, "rentalStatus", 1, "rentalStatusStr", "Available",
                "recommendAgentArr", aptAgents(x), "datas", new JsonArray());
    }

    private JsonObject aptList(Req q) {
        List<JsonObject> all = apts(q);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        if (q.page() > pages) return pastLastPage(all.size(), pages);
        JsonArray out = new JsonArray();
        for (JsonObject x : Store.page(all, q.page(), rows)) out.add(aptItem(x, q));
        return ok(o("data", out, "lastPage", pages, "total", all.size()));
    }

    private JsonObject aptInfo(Req q) {
        JsonObject x = apt(q.s("id"));
        if (x == null) return env(FAIL, "This apartment does not exist");
        JsonObject d = aptItem(x, q);
        JsonArray imgs = new JsonArray(), types = new JsonArray(), facilities = new JsonArray(), services = new JsonArray();
        int n = 1;
        for (JsonElement e : x.getAsJsonArray("imgs")) imgs.add(o("id", String.valueOf(n++), "apartmentId", str(x, "id"),
                "imageSrc", e.getAsString(), "imageTypeName", "photos"));
        for (JsonElement e : x.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            types.add(o("id", str(t, "id"), "houseName", str(t, "name"), "bedroom", str(t, "bed"), "parlor", str(t, "parlor"),
                    "bathroom", str(t, "bath"),
                    "kitchen", str(t, "kitchen"), "balcony", str(t, "balcony"), "area", str(t, "area") + " m²", "floor", str(t, "floor"),
                    "imageSrc", a(str(t, "img")), "priceArr", st.money(num(t, "price"), q, "/month"), "rentalStatus", integer(t, "status"),
                    "rentalStatusStr", integer(t, "status") == 1 ? "Available" : "Fully booked", "lastRoom", integer(t, "status") == 1 ? 3 : 0,
                    "checkInTimeStr", str(t, "checkin"), "shortestCycle", str(t, "cycle"), "paymentStr", str(t, "payment"),
                    "decoration", o("value", str(x, "decoration"))));
        }
        for (JsonElement e : x.getAsJsonArray("facilities")) facilities.add(o("icon", "", "value", e.getAsString()));
        for (JsonElement e : x.getAsJsonArray("services")) services.add(o("icon", "", "value", e.getAsString()));
        d.add("apartmentImage", imgs);
        d.add("houseType", types);
        d.add("imageType", a(o("name", "photos", "value", "Photos")));
        d.add("supportFacilities", facilities);
        d.add("commercialService", services);
        d.add("decoration", a(o("value", str(x, "decoration"))));
        d.add("agentList", aptAgents(x));
        d.addProperty("address", str(x, "address"));
        d.addProperty("info", str(x, "info"));
        d.addProperty("activity", str(x, "activity"));
        d.addProperty("ownerName", str(x, "owner"));
        d.addProperty("constructionTime", str(x, "built"));
        d.addProperty("buildings", integer(x, "buildings"));
        d.addProperty("countFloor", integer(x, "count_floor"));
        d.addProperty("countHouse", integer(x, "count_house"));
        d.addProperty("shortestCycle", str(x.getAsJsonArray("types").get(0).getAsJsonObject(), "cycle"));
        d.addProperty("paymentStr", str(x.getAsJsonArray("types").get(0).getAsJsonObject(), "payment"));
        d.add("latitude", x.get("lat"));
        d.add("longitude", x.get("lng"));
        d.add("seo", o("tile", str(x, "title"), "title", str(x, "title"), "description", str(x, "info")));
        return ok(d);
    }

    // ---- map ----

    /** The map (type 1 rent, 2 sale, 3 land, 4 developments, 5 apartments): grouped by province or city when zoomed out, single pins when zoomed in. */
    private JsonObject mapSearch(Req q) {
        String type = q.s("type");
        boolean devMode = type.equals("4") || q.s("search_type").contains("newhouse"), apt = type.equals("5");
        List<JsonObject> items = apt ? apts(q) : devMode ? devs(q) : houses(withDeal(q, type), null);
        double level = q.d("level", 12);
        JsonArray ranges = st.app().getAsJsonArray("map_level_range");
        double cityLevel = Store.num(ranges.get(1).getAsJsonObject(), "min"), pinLevel = Store.num(ranges.get(2).getAsJsonObject(), "min");
        double[] box = box(q);
        if (box != null && level >= pinLevel) items = Store.filter(items,
                x -> num(x, "lat") <= box[0] && num(x, "lat") >= box[2] && num(x, "lng") >= box[1] && num(x, "lng") <= box[3]);
        JsonArray list = new JsonArray();
        String group;
        if (level >= pinLevel) {
            group = "community";
            for (JsonObject x : items) {
                String name = str(x, devMode ? "name" : "title");
                double price = num(x, devMode || apt ? "min_price" : "price");
                list.add(o("id", str(x, "id"), "name", name, "title1", name,
                        "title2", st.moneyText(price, q, devMode ? " up" : apt || rent(x) ? "/month" : ""),
                        "title3", location(x), "maps_lat", str(x, "lat"), "maps_lng", str(x, "lng"), "lat", str(x, "lat"), "lng", str(x, "lng"),
                        "price", st.moneyText(price, q, ""), "sold_price", String.valueOf((long) price),
                        "bed_room_number", devMode ? bedroomShow(x) : String.valueOf(integer(x, "bed")),
                        "house_type_name", devMode ? st.dictName("dev_type", str(x, "dev_type")) : typeName(x), "num", "1", "value", name,
                        "pname", str(x, "city"), "root_name", "Cambodia"));
            }
        } else {
            group = "district";
            boolean byCity = level >= cityLevel;
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject x : items) groups.computeIfAbsent(str(x, byCity ? "city" : "province"), k -> new ArrayList<>()).add(x);
            int gid = 0;
            for (Map.Entry<String, List<JsonObject>> g : groups.entrySet()) {
                double lat = 0, lng = 0;
                for (JsonObject x : g.getValue()) { lat += num(x, "lat"); lng += num(x, "lng"); }
                lat /= g.getValue().size(); lng /= g.getValue().size();
                String parent = byCity ? str(g.getValue().get(0), "province") : "Cambodia";
                list.add(o("id", String.valueOf(++gid), "uuid", ConfigApi.uuid(g.getKey()), "name", g.getKey(), "value", g.getKey(), "pname", parent,
                        "root_name", "Cambodia",
                        "num", String.valueOf(g.getValue().size()), "title1", g.getKey(), "title2", g.getValue().size() + " listings", "title3", "",
                        "lat", String.format(Locale.ROOT, "%.5f", lat), "lng", String.format(Locale.ROOT, "%.5f", lng),
                        "maps_lat", String.format(Locale.ROOT, "%.5f", lat), "maps_lng", String.format(Locale.ROOT, "%.5f", lng),
                        "price", "", "sold_price", "", "bed_room_number", "", "house_type_name", ""));
            }
        }
        String cLat = q.has("latitude") ? q.s("latitude") : "11.5564", cLng = q.has("longitude") ? q.s("longitude") : "104.9282";
        return ok(o("group_type", group, "level", String.valueOf(level), "click_level", String.valueOf((long) (level < cityLevel ? cityLevel : pinLevel)),   // the app parses it as an int
                "center_point_lat", cLat, "center_point_lng", cLng, "radius", q.has("radiu") ? q.s("radiu") : "", "list", list));
    }

    /** The map's type code ("1" rent, "2" sale, "3" land, priced per m² as its bands are) as list filters. */
    private static Req withDeal(Req q, String type) {
        if (!q.has("search_type")) q.p.addProperty("search_type", type.equals("2") ? "dealtype_used" : "dealtype_rent");
        if (type.equals("3")) {
            q.p.addProperty("type_name", "housetype_land");
            for (String k : new String[]{"min_price", "max_price"}) if (q.p.has(k)) q.p.add("unit_" + k, q.p.remove(k));
        }
        return q;
    }

    /** {top lat, left lng, bottom lat, right lng} from location_left_top / location_right_bottom. */
    private static double[] box(Req q) {
        try {
            String[] lt = q.s("location_left_top").split(","), rb = q.s("location_right_bottom").split(",");
            if (lt.length < 2 || rb.length < 2) return null;
            return new double[]{Double.parseDouble(lt[0]), Double.parseDouble(lt[1]), Double.parseDouble(rb[0]), Double.parseDouble(rb[1])};
        } catch (NumberFormatException e) { return null; }
    }

    /** Places of one kind ("type") within 5 km of "location" ("lat,lng"), in the Places search result shape. */
    private JsonObject nearby(Req q) {
        String[] c = q.s("location").split(",");
        if (c.length != 2) return env(FAIL, "location required");
        double lat = Double.parseDouble(c[0].trim()), lng = Double.parseDouble(c[1].trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            double dy = (num(p, "lat") - lat) * 111.2, dx = (num(p, "lng") - lng) * 111.2 * Math.cos(Math.toRadians(lat));
            if (str(p, "type").equals(q.s("type")) && Math.hypot(dx, dy) <= 5)
                out.add(o("name", str(p, "name"), "vicinity", str(p, "vicinity"),
                        "geometry", o("location", o("lat", num(p, "lat"), "lng", num(p, "lng")))));
        }
        return ok(out);
    }

    private JsonObject mapPins(Req q, boolean devMode) {
        List<JsonObject> items = devMode ? devs(q) : houses(withDeal(q, q.s("type")), null);
        JsonArray list = new JsonArray();
        double lat = 0, lng = 0;
        for (JsonObject x : items) {
            list.add(o("id", str(x, "id"), "maps_lat", str(x, "lat"), "maps_lng", str(x, "lng"), "name", str(x, devMode ? "name" : "title"),
                    "price", st.moneyText(num(x, devMode ? "min_price" : "price"), q, "")));
            lat += num(x, "lat"); lng += num(x, "lng");
        }
        int n = Math.max(1, items.size());
        return ok(o("center_point_lat", String.format(Locale.ROOT, "%.5f", items.isEmpty() ? 11.5564 : lat / n),
                "center_point_lng", String.format(Locale.ROOT, "%.5f", items.isEmpty() ? 104.9282 : lng / n), "list", list));
    }

    /** Areas that have listings of a kind, by the code each list sends (1 rent, 2 sale, 4 land sale, 5 land rent, 6 apartments, 7 developments). */
    private JsonObject agg(Req q) {
        int type = q.i("type", 1);
        List<JsonObject> items = new ArrayList<>();
        if (type == 7) items.addAll(st.devs.values());
        else if (type == 6) items.addAll(st.apts.values());
        else for (JsonObject h : liveHouses()) if (isLand(h) == (type == 4 || type == 5) && rent(h) == (type == 1 || type == 5)) items.add(h);
        Map<String, Set<String>> cities = new LinkedHashMap<>(), marks = new LinkedHashMap<>();
        for (JsonObject x : items) cities.computeIfAbsent(str(x, "province"), k -> new LinkedHashSet<>()).add(str(x, "city"));
        for (JsonElement e : st.data.getAsJsonArray("landmarks")) {
            JsonObject l = e.getAsJsonObject();
            Set<String> c = cities.get(str(l, "province"));
            if (c != null && c.contains(str(l, "city"))) marks.computeIfAbsent(str(l, "province"), k -> new LinkedHashSet<>()).add(str(l, "id"));
        }
        JsonArray aggCity = new JsonArray(), aggMarks = new JsonArray();
        for (Map.Entry<String, Set<String>> e : cities.entrySet()) aggCity.add(o("puuid", e.getKey(), "children", new ArrayList<>(e.getValue())));
        for (Map.Entry<String, Set<String>> e : marks.entrySet()) {
            aggMarks.add(o("belong_province", e.getKey(), "children", new ArrayList<>(e.getValue())));
        }
        return ok(o("aggs_province", new ArrayList<>(cities.keySet()), "aggs_city", aggCity,
                "aggs_landmark_province", new ArrayList<>(marks.keySet()), "aggs_landmarks", aggMarks));
    }

    // ---- old home blocks ----

    private JsonObject optimal(Req q) {
        String t = q.s("deal_type");
        JsonArray out = new JsonArray();
        if (t.contains("development")) {
            for (JsonObject d : st.devs.values()) if (integer(d, "recommend") == 1) {
                out.add(o("id", integer(d, "id"), "development_name", str(d, "name"), "location", location(d), "face_img", d.get("imgs"),
                        "currency_price_sold_price", st.money(num(d, "min_price"), q, " up")));
            }
            return ok(out);
        }
        String deal = t.equals("rent") ? "rent" : "used";
        List<JsonObject> hs = Store.filter(liveHouses(), h -> str(h, "deal").equals(deal) && !isLand(h));
        hs.sort(Comparator.comparingInt(h -> -integer(h, "recommend")));
        for (JsonObject h : Store.page(hs, 1, 6)) out.add(o("id", integer(h, "id"), "house_name", str(h, "title"), "show_location", location(h),
                "face_img", firstImg(h), "currency_price_sold_price", st.money(num(h, "price"), q, priceSuffix(h))));
        return ok(out);
    }

    /** Rent themes are the rent labels, each with how many listings carry it. */
    private JsonArray themes() {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.dict().getAsJsonObject("labels").getAsJsonArray("renthouse")) {
            JsonObject l = e.getAsJsonObject();
            int n = 0;
            for (JsonObject h : liveHouses()) if (rent(h) && lower(h.getAsJsonArray("labels")).contains(str(l, "id"))) n++;
            out.add(o("id", integer(l, "id"), "title", str(l, "name"), "subtitle", str(l, "subname"), "num", n,
                    "img", "upload/theme/" + str(l, "id") + ".jpg"));
        }
        return out;
    }

    /** Recent sales: the latest sale listings, shown as deals. */
    private JsonObject deals(Req q) {
        List<JsonObject> hs = Store.filter(liveHouses(), h -> !rent(h));
        hs.sort(Comparator.comparing((JsonObject h) -> str(h, "time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.page(hs, 1, 5)) out.add(o("id", integer(h, "id"), "house_name", str(h, "title"), "location", location(h),
                "price", st.moneyText(num(h, "price"), q, ""), "area", integer(h, "area") + " m²", "time", str(h, "time").substring(0, 10)));
        return ok(out);
    }

    /** Listings matching a demand just published: [[houses], [developments]] (new-API items). */
    private JsonObject demandMatch(Req q) {
        JsonObject user = st.user(q);
        String demandType = q.s("demand_type");
        JsonArray houses = new JsonArray(), devsOut = new JsonArray();
        if (!demandType.equals("3")) for (JsonObject h : Store.page(houses(q, user), 1, 10)) houses.add(houseItemNew(h, q, user));
        if (demandType.equals("3") || q.s("deal_type").contains("used")) for (JsonObject d : Store.page(devs(q), 1, 10)) devsOut.add(devItemNew(d, q,
                user));
        return ok(API_OK, o("return_match", a(houses, devsOut)));
    }

    static List<String> ids(String csv) { return Arrays.asList(csv.split(",")); }
}
