// Stand-in backend for tests and the start, not the real service: agents, agencies (companies) and their
// stores, with the listings each of them handles; lists filtered, sorted and paged from the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.*;
import static backend.Store.integer;
import static backend.Store.str;

final class PeopleApi {
    private final Store st;
    private final ListingApi listings;

    PeopleApi(Store st, ListingApi listings) { this.st = st; this.listings = listings; }

    void register(Map<String, Function<Req, JsonObject>> r) {
        r.put("we_agent/searchAgent", this::agentList);
        r.put("we_agent/getPreferredAgent", this::agentList);
        r.put("agent/getAgentinfo", this::agentInfoOld);
        r.put("agent/getAgentinfo2", this::agentInfo);
        r.put("agent/getAgentHouse", q -> houseList(q, "agent", q.i("agent_id", 0)));
        r.put("agent/getStoreHouse", q -> houseList(q, "store", q.i("store_id", 0)));
        r.put("agent/get_company_house", q -> houseList(q, "company", q.i("new_belong_id", q.i("company_id", 0))));
        r.put("agent/getAgentHouseDev",
                q -> typedList(q, "agent", q.i("agent_house_dev_agent_id", 0), q.i("agent_house_dev_type", 1), q.i("agent_house_dev_page", 1)));
        r.put("company/getCompanyHouse2",
                q -> typedList(q, "company", q.i("company_house_company_id", 0), q.i("company_house_type", 1), q.i("company_house_page", 1)));
        r.put("agent/getStoreInfo", this::storeInfo);
        r.put("agent/get_company_info", this::companyInfoOld);
        r.put("company/getCompanyInfo2", this::companyInfo);
        r.put("company/companyList", this::companyList);
        r.put("company/get_company_index", this::companyIndex);
        r.put("agent/getAgentService", q -> {
            JsonObject a = st.agents.get(q.i("agent_id", 0));
            return a == null ? env(FAIL,
                    "Agent not found") : ok(o("service_area", a.get("service_area"), "language", a.get("languages"), "type", a("Rent", "Sale")));
        });
    }

    /** Listings an agent, store or company handles. */
    private List<JsonObject> housesOf(String by, int id) {
        return Store.filter(listings.liveHouses(), h -> {
            JsonObject a = st.agents.get(integer(h, "agent"));
            if (a == null) return false;
            switch (by) {
                case "agent": return integer(a, "id") == id;
                case "store": return integer(a, "store") == id;
                default: return integer(a, "company") == id;
            }
        });
    }

    private List<JsonObject> devsOf(String by, int id) {
        return Store.filter(st.devs.values(), d -> {
            for (JsonElement e : d.getAsJsonArray("agents")) {
                JsonObject a = st.agents.get(e.getAsInt());
                if (a != null && (by.equals("agent") ? integer(a, "id") == id : integer(a, "company") == id)) return true;
            }
            return false;
        });
    }

    private static int count(List<JsonObject> hs, boolean land, String deal) {
        int n = 0;
        for (JsonObject h : hs) if (ListingApi.isLand(h) == land && (deal == null || deal.equals(str(h, "deal")))) n++;
        return n;
    }

    // ---- agents ----

    JsonObject agentItem(JsonObject a, Req q, JsonObject user, int totalPage) {
        int id = integer(a, "id");
        List<JsonObject> hs = housesOf("agent", id);
        JsonObject card = st.agentCard(id);
        JsonObject item = o("id", String.valueOf(id), "agent_id", String.valueOf(id), "nickname", str(a, "nickname"), "truename", str(a, "truename"),
                "headimg", str(a, "headimg"), "company_name", str(card, "company_name"), "rongcloud", str(a, "rongcloud"),
                "language", codes(a.get("languages")), "label_show_arr", codes(a.get("labels")), "service_area_show", a.get("service_area"),
                "rent_num", String.valueOf(count(hs, false, "rent")), "used_num", String.valueOf(count(hs, false, "used")),
                "land_num", String.valueOf(count(hs, true, null)),
                "login_time", str(a, "login"), "show_active_type", integer(a, "active_type"), "totalPage", String.valueOf(totalPage),
                "arr_phone", card.get("tel"), "tel", card.get("tel"), "is_follow", st.follows(user, "agent", id) ? 1 : 0);
        return item;
    }

    private static final java.util.Map<String, String> LANGS = java.util.Map.of("kh", "khmer", "en", "english", "cn", "chinese");
    /** The codes the app turns flags and badges on by, for the data's names: languages kh, en, cn; labels 1 attested, 2 best, 3 recommended. */
    private static final java.util.Map<String, String> CODES = java.util.Map.of("khmer", "kh", "english", "en", "chinese", "cn",
            "verified", "1", "top seller", "2", "recommended", "3");

    /** An agent's languages or labels as the codes the app compares (a name with no code passes as it is); the older agent page shows the names. */
    static JsonArray codes(JsonElement names) {
        JsonArray out = new JsonArray();
        for (JsonElement e : names.getAsJsonArray()) out.add(CODES.getOrDefault(e.getAsString().toLowerCase(Locale.ROOT), e.getAsString()));
        return out;
    }

    /** An agent's whole years in service since joining, at least 1. */
    private static int years(JsonObject a) {
        return Math.max(1, LocalDate.now().getYear() - Integer.parseInt(str(a, "join").substring(0, 4)));
    }

    private JsonObject agentList(Req q) {
        JsonObject user = st.user(q);
        String kw = q.s("agent_name", "key", "key_show", "keyword").toLowerCase(Locale.ROOT);
        String city = q.s("service_city").toLowerCase(Locale.ROOT), lang = q.s("service_language").toLowerCase(Locale.ROOT);
        List<String> ids = q.has("agent_ids") ? ListingApi.ids(q.s("agent_ids")) : null;
        List<JsonObject> all = Store.filter(st.agents.values(), a -> {
            if (ids != null) return ids.contains(str(a, "id"));
            if (!kw.isEmpty() && !str(a, "nickname").toLowerCase(Locale.ROOT).contains(kw) && !str(st.agentCard(integer(a, "id")),
                    "company_name").toLowerCase(Locale.ROOT).contains(kw)) return false;
            if (!city.isEmpty() && !a.get("service_area").toString().toLowerCase(Locale.ROOT).contains(city)) return false;
            // the app sends language codes (kh, en, cn), comma-joined: the agent must speak each
            for (String code : lang.isEmpty() ? new String[0] : lang.split(","))
                if (!a.get("languages").toString().toLowerCase(Locale.ROOT).contains("\"" + LANGS.getOrDefault(code.trim(), code.trim()))) return false;
            return true;
        });
        String sort = q.s("sort");
        Comparator<JsonObject> c = null;
        if (sort.startsWith("house")) c = Comparator.comparingInt(a -> housesOf("agent", integer(a, "id")).size());
        else if (sort.startsWith("att")) c = Comparator.comparingInt(a -> integer(a, "contact_num"));
        else if (sort.startsWith("time")) c = Comparator.comparing(a -> str(a, "login"));
        if (c != null) all.sort(sort.endsWith("desc") ? c.reversed() : c);
        if (q.path.endsWith("getPreferredAgent")) all.sort(Comparator.comparingInt(a -> -integer(a, "contact_num")));
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject a : Store.page(all, q.page(), rows)) out.add(agentItem(a, q, user, pages));
        return listPage(q, out);
    }

    /** Which listing tabs an agent or company has: 1 rent, 2 sale, 3 land rent, 4 land sale, 5 developments. */
    private JsonObject tabs(String by, int id, Req q, JsonObject user) {
        List<JsonObject> hs = housesOf(by, id);
        int[] n = {0, count(hs, false, "rent"), count(hs, false, "used"), count(hs, true, "rent"), count(hs, true, "used"), devsOf(by, id).size()};
        int first = 0;
        for (int t = 1; t <= 5; t++) if (n[t] > 0) { first = t; break; }
        JsonObject page = first == 0 ? o("list", new JsonArray(), "last_page", 1) : typedPage(q, by, id, first, 1, user);
        // this embedded first page is parsed with integer coordinates: leave them out
        for (JsonElement e : page.getAsJsonArray("list")) { e.getAsJsonObject().remove("maps_lat"); e.getAsJsonObject().remove("maps_lng"); }
        return o("current_page", 1, "current_type", first, "exit_rent", n[1] > 0 ? 1 : 0, "exit_buy", n[2] > 0 ? 1 : 0,
                "exit_land_rent", n[3] > 0 ? 1 : 0,
                "exit_land_buy", n[4] > 0 ? 1 : 0, "exit_dev", n[5] > 0 ? 1 : 0, "last_page", page.get("last_page"), "list", page.get("list"));
    }

    private JsonObject agentInfo(Req q) {
        JsonObject user = st.user(q), a = st.agents.get(q.i("agent_id", 0));
        if (a == null) return env(FAIL, "Agent not found");
        int id = integer(a, "id");
        JsonObject card = st.agentCard(id);
        // is_independent_agent 2 is an agent of a company; join_time is the agent's years in service since joining (a whole number)
        return ok(o("id", id, "nickname", str(a, "nickname"), "headimg", str(a, "headimg"), "is_independent_agent", integer(a, "independent") == 1 ? 1 : 2,
                "join_time", years(a), "contact_num", integer(a, "contact_num"), "look_demand_num", integer(a, "look_demand_num"),
                "introduce", str(a, "intro").replace("{years}", String.valueOf(years(a))), "show_active_type", integer(a, "active_type"), "company_id", integer(a, "company"),
                "company_name_show", str(card, "company_name"), "is_follow", st.follows(user, "agent", id) ? 1 : 0,
                "house_dev_list", tabs("agent", id, q, user),
                "rongcloud", str(a, "rongcloud"), "tel", card.get("tel"), "language_arr", codes(a.get("languages")),
                "service_area_value_arr", a.get("service_area"),
                "label_show_arr", codes(a.get("labels")), "share_url", st.server.baseUrl() + "agent/detail/" + id, "whatsapp", str(a, "whatsapp"),
                "telegram", str(a, "telegram"),
                "complaint_valid_msg", user == null ? "Please log in to report this agent" : ""));
    }

    private JsonObject agentInfoOld(Req q) {
        JsonObject user = st.user(q), a = st.agents.get(q.i("agent_id", 0));
        if (a == null) return env(FAIL, "Agent not found");
        int id = integer(a, "id");
        JsonObject card = st.agentCard(id), store = st.stores.get(integer(a, "store"));
        List<JsonObject> hs = housesOf("agent", id);
        JsonArray area = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("service_area")) area.add(o("value", e.getAsString()));
        return ok(o("id", id, "truename", str(a, "truename"), "nickname", str(a, "nickname"), "headimg", str(a, "headimg"),
                "company_name", str(card, "company_name"),
                "title", store == null ? str(card, "company_name") : str(store, "title"), "type", a("Rent", "Sale"), "arr_phone", card.get("tel"),
                "agent_store_id", integer(a, "store"), "province", store == null ? "" : str(store, "province"),
                "city", store == null ? "" : str(store, "city"),
                "feature", a.get("labels"), "is_follow", st.follows(user, "agent", id) ? 1 : 0, "rent_sum", count(hs, false, "rent"),
                "used_sum", count(hs, false, "used"),
                "land_sum", count(hs, true, null), "language", a.get("languages"), "service_language", a.get("languages"),
                "service_area", String.join(", ", strs(a.getAsJsonArray("service_area"))),
                "servicearea", area, "service_year", years(a), "store_address", store == null ? "" : str(store, "address"),
                "store_city", store == null ? "" : str(store, "city"),
                "store_province", store == null ? "" : str(store, "province"), "store_img", "upload/store/" + integer(a, "store") + ".jpg",
                "rongcloud", str(a, "rongcloud")));
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** Old listing lists of an agent / store / company (face_img as a list). */
    private JsonObject houseList(Req q, String by, int id) {
        JsonObject user = st.user(q);
        String deal = ListingApi.deal(q.s("type", "search_type"));
        List<JsonObject> all = Store.filter(housesOf(by, id), h -> deal.isEmpty() || deal.equals(str(h, "deal")));
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.page(all, q.page(), rows)) {
            JsonObject item = listings.houseItem(h, q, user, pages);
            item.add("face_img", h.get("imgs"));
            out.add(item);
        }
        return by.equals("store") ? ok(out) : listPage(q, out);   // the branch page has no empty view and keeps its rows on a failure
    }

    private JsonObject typedPage(Req q, String by, int id, int type, int page, JsonObject user) {
        JsonArray out = new JsonArray();
        int rows = 10, total;
        if (type == 5) {
            List<JsonObject> ds = Store.filter(devsOf(by, id), listings.devs(q)::contains);   // with the tab's filters
            total = ds.size();
            for (JsonObject d : Store.page(ds, page, rows)) out.add(listings.devItem(d, q, user, Store.pages(total, rows)));
        } else {
            boolean land = type >= 3;
            String deal = type % 2 == 1 ? "rent" : "used";
            List<JsonObject> hs = Store.filter(housesOf(by, id), h -> ListingApi.isLand(h) == land && deal.equals(str(h, "deal")));
            total = hs.size();
            for (JsonObject h : Store.page(hs, page, rows)) out.add(listings.houseItem(h, q, user, Store.pages(total, rows)));
        }
        return o("list", out, "last_page", Store.pages(total, rows), "current_page", page, "current_type", type, "total", total);
    }

    private JsonObject typedList(Req q, String by, int id, int type, int page) {
        if (by.equals("agent") ? !st.agents.containsKey(id) : !st.companies.containsKey(id)) return env(FAIL, "Not found");
        return ok(typedPage(q, by, id, type, Math.max(1, page), st.user(q)));
    }

    // ---- stores and companies ----

    private JsonArray agentArray(List<JsonObject> agents) {
        JsonArray out = new JsonArray();
        for (JsonObject a : agents) {
            JsonObject c = st.agentCard(integer(a, "id"));
            out.add(o("agent_id", integer(a, "id"), "id", integer(a, "id"), "nickname", str(a, "nickname"), "truename", str(a, "truename"),
                    "headimg", str(a, "headimg"),
                    "company_name", str(c, "company_name"), "language", codes(a.get("languages")), "languageArr", codes(a.get("languages")),
                    "rongcloud", str(a, "rongcloud"), "tel", c.get("tel")));
        }
        return out;
    }

    private JsonObject storeInfo(Req q) {
        JsonObject s = st.stores.get(q.i("store_id", 0));
        if (s == null) return env(FAIL, "Store not found");
        JsonObject c = st.companies.get(integer(s, "company"));
        List<JsonObject> agents = Store.filter(st.agents.values(), a -> integer(a, "store") == integer(s, "id"));
        return ok(o("store_title", str(s, "title"), "name", str(s, "title"), "store_address", str(s, "address"), "address", str(s, "address"),
                "province", str(s, "province"), "city", str(s, "city"), "tel", str(s, "tel"), "arr_phone", st.tels(s),
                "store_img", "upload/store/" + integer(s, "id") + ".jpg", "img", "upload/store/" + integer(s, "id") + ".jpg",
                "company_img", "upload/company/" + integer(s, "company") + ".png", "content", c == null ? "" : str(c, "intro"),
                "agent_array", agentArray(agents)));
    }

    private JsonObject companyInfoOld(Req q) {
        JsonObject c = st.companies.get(q.i("new_belong_id", q.i("company_id", 0)));
        if (c == null) {
            for (JsonObject x : st.companies.values()) if (str(x, "name").equalsIgnoreCase(q.s("new_belong_name"))) c = x;
        }
        if (c == null) return env(FAIL, "Company not found");
        int id = integer(c, "id");
        List<JsonObject> agents = Store.filter(st.agents.values(), a -> integer(a, "company") == id);
        return ok(o("name", str(c, "name"), "store_title", str(c, "name"), "address", str(c, "address"), "store_address", str(c, "address"),
                "img", "upload/company/" + id + ".png", "company_img", "upload/company/" + id + ".png", "store_img", "upload/company/" + id + ".png",
                "content", str(c, "intro"), "province", str(c, "province"), "city", str(c, "city"), "tel", str(c, "tel"), "arr_phone", st.tels(c),
                "agent_array", agentArray(agents)));
    }

    private JsonObject companyInfo(Req q) {
        JsonObject user = st.user(q), c = st.companies.get(q.i("company_id", 0));
        if (c == null) return env(FAIL, "Company not found");
        int id = integer(c, "id");
        List<JsonObject> agents = Store.filter(st.agents.values(), a -> integer(a, "company") == id);
        int contacts = 0, looks = 0;
        for (JsonObject a : agents) { contacts += integer(a, "contact_num"); looks += integer(a, "look_demand_num"); }
        JsonObject tabs = tabs("company", id, q, user);
        JsonObject info = o("id", id, "name", str(c, "name"), "address", str(c, "address"), "arr_phone", st.tels(c),
                "business_license", str(c, "license"),
                "contact_num", String.valueOf(contacts), "look_demand_num", String.valueOf(looks), "content", str(c, "intro"),
                "img", "upload/company/" + id + ".png", "store_photo", "upload/store/" + id + ".jpg", "join_time", str(c, "join"),
                "label_show_arr", codes(a("Verified")), "share_url", st.server.baseUrl() + "company/detail/" + id,
                "is_follow", st.follows(user, "company", id) ? 1 : 0);
        JsonArray agentData = new JsonArray();
        for (JsonElement e : agentArray(agents)) agentData.add(e);
        return ok(o("company_info", info, "agent_data", agentData, "company_house_list", tabs));
    }

    private JsonObject companyItem(JsonObject c, int totalPage, int total, Req q) {
        int id = integer(c, "id");
        List<JsonObject> hs = housesOf("company", id);
        int agents = Store.filter(st.agents.values(), a -> integer(a, "company") == id).size();
        return o("id", id, "name_show", str(c, "name"), "name", str(c, "name"), "new_belong_name", str(c, "name"),
                "img_show", "upload/company/" + id + ".png",
                "img", "upload/company/" + id + ".png", "address_show", str(c, "address"), "location", str(c, "city") + ", " + str(c, "province"),
                "is_authenticate", "1", "is_optimal", id == 1 ? "1" : "0", "recommend", id == 1 ? "1" : "0", "create_time_show", str(c, "join"),
                "currentPage", String.valueOf(q.page()), "currentRows", String.valueOf(q.rows(10)), "totalPage", String.valueOf(totalPage),
                "total", String.valueOf(total),
                "label_show_arr", codes(a("Verified")), "company_type_show_arr", a(st.dictName("get_company_type", str(c, "type"))),
                "getHouseTotal",
                o("rentHouseTotal", String.valueOf(count(hs, false, "rent")), "usedHouseTotal", String.valueOf(count(hs, false, "used")),
                        "landHouseTotal", String.valueOf(count(hs, true, null))), "getAgentTotal", String.valueOf(agents));
    }

    private JsonObject companyList(Req q) {
        String kw = q.s("keywords", "key", "key_show").toLowerCase(Locale.ROOT);
        String prov = q.s("province").toLowerCase(Locale.ROOT), city = q.s("city").toLowerCase(Locale.ROOT), type = q.s("type"), service = q.s("service_type");
        List<JsonObject> all = Store.filter(st.companies.values(), c -> (kw.isEmpty() || str(c, "name").toLowerCase(Locale.ROOT).contains(kw))
                && (prov.isEmpty() || str(c, "province").toLowerCase(Locale.ROOT).equals(prov)) && (city.isEmpty() || str(c,
                        "city").toLowerCase(Locale.ROOT).equals(city))
                && (type.isEmpty() || type.equals("0") || ListingApi.ids(type).contains(str(c, "type")))
                && (service.isEmpty() || service.equals("0") || offers(c, service)));
        String sort = q.s("sort");
        Comparator<JsonObject> cmp = null;
        if (sort.startsWith("house")) cmp = Comparator.comparingInt(c -> housesOf("company", integer(c, "id")).size());
        else if (sort.startsWith("people")) cmp = Comparator.comparingInt(c -> Store.filter(st.agents.values(),
                a -> integer(a, "company") == integer(c, "id")).size());
        else if (sort.startsWith("cre")) cmp = Comparator.comparing(c -> str(c, "join"));
        if (cmp != null) all.sort(sort.endsWith("d") ? cmp.reversed() : cmp);
        int rows = q.rows(10), pages = Store.pages(all.size(), rows);
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(all, q.page(), rows)) out.add(companyItem(c, pages, all.size(), q));
        return listPage(q, out);
    }

    /** Service codes 1 rent, 2 sale, 3 land rent, 4 land sale: the company has a live listing of that kind. */
    private boolean offers(JsonObject c, String service) {
        int k = service.matches("[1-4]") ? Integer.parseInt(service) : 0;
        return k > 0 && count(housesOf("company", integer(c, "id")), k >= 3, k % 2 == 1 ? "rent" : "used") > 0;
    }

    private JsonObject companyIndex(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.page(new ArrayList<>(st.companies.values()), q.page(), q.rows(10))) out.add(companyItem(c, 1,
                st.companies.size(), q));
        return ok(out);
    }
}
