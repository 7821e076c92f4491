// Stand-in backend for tests and the start, not the real service: what a member does with the data:
// follows and their counts, publishing houses and land, demands and housing entrustments, complaints
// and promotions. Everything is kept in memory while the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.*;
import static backend.Store.integer;
import static backend.Store.num;
import static backend.Store.str;

/**
 * Binds request paths to handlers in the map passed to register, with several old and new paths
 * sharing one handler and differing only in the status code they answer with (API_OK or OK). Each
 * handler reads a Req, finds the caller through Store (need for member-only paths, user where a
 * guest may call), and reads or changes JsonObjects kept in the shared Store, taking its lock
 * around edits to houses and demands. Listings and demands belong to the user whose id is in
 * "owner", and deleting one only sets "deleted" to "1", which hides it from the lookups and lists
 * here. A demand is matched against live listings by deal, province, city, house type, price band
 * and area band. A user's follows are toggled through Store, and joining a promotion adds a
 * "promo_<id>" property to the user object, which the counters and promotion lists then read.
 */
final class MemberApi {
    private final Store st;
    private final ListingApi listings;
    private final PeopleApi people;

    MemberApi(Store st, ListingApi listings, PeopleApi people) { this.st = st; this.listings = listings; this.people = people; }

    void register(Map<String, Function<Req, JsonObject>> r) {
        r.put("member/setFollow", this::setFollow);
        r.put("follow/set_follow", this::setFollowNew);
        r.put("member/myFollow", this::myFollow);
        r.put("follow/follow_list", this::followListNew);
        r.put("su_new/get_follow_num", q -> ok(counts(q)));
        r.put("follow/follow_num", q -> ok(API_OK, counts(q)));
        r.put("wehome/newPublishHouse", this::publishHouse);
        r.put("house_resource/publishHouseResource", this::publishHouse);
        r.put("member/newMyPublish", this::myPublish);
        r.put("member/myPublish", this::myPublishOld);
        r.put("demand/idGetHouse", this::editRelease);
        r.put("house_resource/delHouse", this::deleteHouse);
        r.put("su_new/is_shelf", this::shelf);
        r.put("su_new/add_demand", this::saveDemand);
        r.put("demand/add", this::saveDemand);
        r.put("demand/insertDemand", this::saveDemand);
        r.put("demand/index", this::demandList);
        r.put("demand/info", this::demandInfo);
        r.put("su_new/demand_details", this::demandDetails);
        r.put("demand/del", q -> demandStatus(q, -1));
        r.put("demand/delDemand", q -> demandStatus(q, -1));
        r.put("su_new/del_publish", q -> demandStatus(q, -1));
        r.put("wehome/close_demand", q -> demandStatus(q, 4));
        r.put("demand/status", q -> demandStatus(q, q.i("status", 6)));
        r.put("znz_demand/change_status", q -> demandStatus(q, q.i("status", 6)));
        r.put("demand/service", this::demandService);
        r.put("znz_demand/demand_service_info", this::demandService);
        r.put("complaint/insert_complaint", q -> complaint(q, API_OK));
        r.put("su_new/insert_complaint", q -> complaint(q, OK));
        r.put("promotions/getPromotions", this::promotionsFor);
        r.put("promotions/joinPromotions", this::joinPromotion);
        r.put("promotions/promotionsList", this::promotionList);
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    // ---- follows ----

    /** Follow kinds by the old type codes. */
    private static String kind(String type) {
        switch (type) {
            case "type_agent": case "agent": case "5": return "agent";
            case "dealtype_newhouse": case "development": case "1": return "dev";
            case "dealtype_apt": return "apt";
            case "type_company": return "company";
            default: return "house";
        }
    }

    private boolean exists(String kind, String id) {
        switch (kind) {
            case "agent": return st.agents.containsKey(parse(id));
            case "dev": return listings.dev(id) != null;
            case "apt": return listings.apt(id) != null;
            case "company": return st.companies.containsKey(parse(id));
            default: return listings.house(id) != null;
        }
    }

    static int parse(String id) {
        try { return Integer.parseInt(id.replaceFirst("^[a-z]+-", "").trim()); } catch (NumberFormatException e) { return -1; }
    }

    private JsonObject setFollow(Req q) {
        JsonObject u = st.need(q);
        String kind = kind(q.s("type")), id = String.valueOf(parse(q.s("resource_id", "id")));
        if (!exists(kind, id)) return env(FAIL, "Not found");
        boolean now = st.toggleFollow(u, kind, Integer.parseInt(id));
        JsonObject res = env(OK, now ? "Followed" : "Unfollowed");
        res.addProperty("data", now ? "1" : "0");
        res.addProperty("is_follow", now ? 1 : 0);
        return res;
    }

    private JsonObject setFollowNew(Req q) {
        JsonObject u = st.need(q);
        String kind = q.s("type").equals("1") ? "dev" : "house", id = String.valueOf(parse(q.s("uuid", "id")));
        if (!exists(kind, id)) return env(FAIL, "Not found");
        boolean now = st.toggleFollow(u, kind, Integer.parseInt(id));
        JsonObject res = env(API_OK, now ? "Followed" : "Unfollowed");
        res.addProperty("is_follow", now ? 1 : 0);
        return res;
    }

    private List<JsonObject> followedHouses(JsonObject u, String deal, Boolean land) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : st.followed(u, "house")) {
            JsonObject h = st.houses.get(Integer.parseInt(id));
            if (h == null || str(h, "deleted").equals("1")) continue;
            if (deal != null && !deal.equals(str(h, "deal"))) continue;
            if (land != null && ListingApi.isLand(h) != land) continue;
            out.add(h);
        }
        return out;
    }

    private List<JsonObject> followed(JsonObject u, String kind, Map<Integer, JsonObject> from) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : st.followed(u, kind)) { JsonObject x = from.get(Integer.parseInt(id)); if (x != null) out.add(x); }
        return out;
    }

    private JsonObject myFollow(Req q) {
        JsonObject u = st.need(q);
        String type = q.s("type");
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        if (kind(type).equals("agent")) {
            List<JsonObject> all = followed(u, "agent", st.agents);
            for (JsonObject a : Store.page(all, q.page(), rows)) {
                JsonObject item = people.agentItem(a, q, u, Store.pages(all.size(), rows));
                JsonArray phones = new JsonArray();
                for (JsonElement t : item.getAsJsonArray("tel")) phones.add(o("show", str(t.getAsJsonObject(), "showtel"),
                        "dial", str(t.getAsJsonObject(), "dial")));
                item.add("arr_phone", phones);
                out.add(item);
            }
        } else if (kind(type).equals("dev")) {
            List<JsonObject> all = followed(u, "dev", st.devs);
            for (JsonObject d : Store.page(all, q.page(), rows)) {
                JsonObject item = listings.devItem(d, q, u, Store.pages(all.size(), rows));
                item.addProperty("face_img", ListingApi.firstImg(d));
                item.addProperty("isSelected", 0);
                out.add(item);
            }
        } else {
            boolean land = type.contains("land");
            List<JsonObject> all = followedHouses(u, land ? null : ListingApi.deal(type), land);
            for (JsonObject h : Store.page(all, q.page(), rows)) {
                JsonObject item = listings.houseItem(h, q, u, Store.pages(all.size(), rows));
                item.addProperty("isSelected", 0);
                out.add(item);
            }
        }
        return listPage(q, out);
    }

    private JsonObject followListNew(Req q) {
        JsonObject u = st.need(q);
        String type = q.s("type");
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        int total;
        if (type.equals("1")) {
            List<JsonObject> all = followed(u, "dev", st.devs);
            total = all.size();
            for (JsonObject d : Store.page(all, q.page(), rows)) out.add(listings.devItemNew(d, q, u));
        } else {
            List<JsonObject> all = followedHouses(u, type.equals("3") ? "used" : "rent", null);
            total = all.size();
            for (JsonObject h : Store.page(all, q.page(), rows)) out.add(listings.houseItemNew(h, q, u));
        }
        return ok(API_OK, o("data", out, "total", total, "lastPage", Store.pages(total, rows)));
    }

    /** Counters of the Mine tab; zeros when nobody is logged in. */
    private JsonObject counts(Req q) {
        JsonObject u = st.user(q);
        int rent = 0, used = 0, land = 0, relHouse = 0, relLand = 0, relDemand = 0, promos = 0;
        if (u != null) {
            rent = followedHouses(u, "rent", false).size();
            used = followedHouses(u, "used", false).size();
            land = followedHouses(u, null, true).size();
            synchronized (st) {
                for (JsonObject h : st.houses.values()) if (owned(u, h)) { if (ListingApi.isLand(h)) relLand++; else relHouse++; }
                for (JsonObject d : st.demands) if (owned(u, d) && !entrust(d)) relDemand++;   // the Requests tab lists demands only
            }
            for (JsonElement e : st.data.getAsJsonArray("promotions")) if (u.has("promo_" + str(e.getAsJsonObject(), "id"))) promos++;
        }
        return o("rent", rent, "used", used, "buy", used, "land", land, "dev", u == null ? 0 : st.followed(u, "dev").size(),
                "agent", u == null ? 0 : st.followed(u, "agent").size(), "business_rent", 0, "business_buy", 0,
                "release_house", relHouse, "release_land", relLand, "release_demand", relDemand, "promotions_num", promos);
    }

    private static boolean owned(JsonObject u, JsonObject x) { return str(x, "owner").equals(str(u, "id")) && !str(x, "deleted").equals("1"); }

    // ---- publishing houses and land ----

    /** A user for a form that verified a phone with an SMS code (phone_code) when nobody is logged in. */
    private JsonObject userOrPhone(Req q, String phoneKey, String codeKey) {
        JsonObject u = st.user(q);
        if (u != null) return u;
        String phone = q.s(phoneKey);
        if (phone.isEmpty()) throw new Store.NeedLogin();
        if (!st.checkCode(phone, q.s(codeKey))) return null;
        JsonObject found = st.findUser(phone);
        return found != null ? found : st.newUser(q.s("area_code"), phone, "");
    }

    private JsonObject publishHouse(Req q) {
        JsonObject u = userOrPhone(q, "owner_phone", "phone_code");
        if (u == null) return env(201, "The verification code is wrong or has expired");
        if (q.s("house_name").isEmpty()) return env(FAIL, "Please enter a title");
        JsonObject h;
        synchronized (st) {
            h = q.has("id") ? listings.house(q.s("id")) : null;
            if (h != null && !owned(u, h)) return env(FAIL, "You can only edit your own listings");
            if (h == null) {
                int id = st.newId();
                h = o("id", id, "owner", str(u, "id"), "agent", 0, "time", now(), "recommend", 0, "true_authen", 0, "negotiable", 0, "look", 0,
                        "labels", new JsonArray());
                st.houses.put(id, h);
            }
            String type = q.s("house_type").isEmpty() ? "housetype_apartment" : q.s("house_type");
            h.addProperty("deal", q.s("type").contains("rent") || q.s("type").isEmpty() ? "rent" : "used");
            h.addProperty("type", type);
            h.addProperty("title", q.s("house_name"));
            for (String[] kv : new String[][]{{"province", "province"}, {"city", "city"}, {"district", "district"}, {"address", "specific"},
                    {"info", "info"},
                    {"decoration", "decoration"}, {"property", "property"}, {"owner_phone", "owner_phone"}, {"area_code", "area_code"}})
                h.addProperty(kv[0], q.s(kv[1]));
            h.addProperty("area_code", Store.areaCode(q.s("area_code")));
            if (str(h, "address").isEmpty()) h.addProperty("address", q.s("location_value", "city_value"));
            h.addProperty("price", q.has("sold_price") ? q.d("sold_price", 0) : q.d("unit_price", 0) * q.d("area", 0));  // land forms send a price per m²
            h.addProperty("area", q.d("area", 0));
            h.addProperty("bed", q.i("room", 0));
            h.addProperty("bath", q.i("bathroom", 0));
            h.addProperty("park", q.i("parking", 0));
            h.addProperty("floor", q.i("house_floor", 0));
            h.addProperty("floors", q.i("floor_total", 0));
            h.addProperty("deposit", q.i("deposit", 0));
            h.addProperty("pay", q.i("pay", 0));
            h.addProperty("lat", q.d("maps_lat", 11.5564));
            h.addProperty("lng", q.d("maps_lng", 104.9282));
            h.addProperty("suggested_use", ListingApi.isLand(h) ? q.s("suggested_use") : "");
            h.add("imgs", csvArray(q.s("face_img", "img")));
            h.add("features", csvArray(q.s("feature")));
            JsonArray sup = new JsonArray();
            for (JsonElement e : csvArray(q.s("support"))) if (e.getAsString().matches("\\d+")) sup.add(e);
            h.add("supports", sup);
            h.addProperty("shelf", "1");
            h.addProperty("status", 1);
            h.addProperty("agent", 0);
        }
        JsonObject res = env(OK, "Published");
        res.addProperty("token", st.user(q) != null ? q.token() : st.issueToken(u));
        res.addProperty("id", integer(h, "id"));
        return res;
    }

    private static JsonArray csvArray(String s) {
        JsonArray out = new JsonArray();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    private JsonObject releaseHouseItem(JsonObject h, Req q, int totalPage) {
        double price = num(h, "price"), area = num(h, "area");
        return o("id", integer(h, "id"), "totalPage", String.valueOf(totalPage), "type", "dealtype_" + str(h, "deal"),
                "house_type", str(h, "type"),
                "bedroom", String.valueOf(integer(h, "bed")), "house_area", String.valueOf((long) area), "location", listings.location(h),
                "description", str(h, "title"),
                "property", st.dictName("property", str(h, "property")), "sold_price", String.valueOf((long) price),
                "unit_price", area > 0 ? Store.amount(price / area) : "0", "currency_price_sold_price", st.money(price, q, listings.priceSuffix(h)),
                "faceImg", h.get("imgs"), "isShelf", str(h, "shelf").equals("0") ? "2" : "1", "status", str(h, "shelf").equals("0") ? 3 : 1);
    }

    private JsonObject myPublish(Req q) {
        JsonObject u = st.need(q);
        String type = q.s("type");
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        if (type.equals("demand")) {
            String kind = q.s("demand_type");   // this list's demand_type is 2 for demands, 1 for entrustments (data_type the other way round)
            List<JsonObject> all = demandsOf(u, kind.isEmpty() ? "" : kind.equals("2") ? "1" : "2");
            for (JsonObject d : Store.page(all, q.page(), rows)) out.add(releaseDemandItem(d, Store.pages(all.size(), rows)));
        } else {
            boolean land = type.equals("land");
            List<JsonObject> all;
            synchronized (st) { all = Store.filter(new ArrayList<>(st.houses.values()), h -> owned(u, h) && ListingApi.isLand(h) == land); }
            java.util.Collections.reverse(all);
            for (JsonObject h : Store.page(all, q.page(), rows)) out.add(releaseHouseItem(h, q, Store.pages(all.size(), rows)));
        }
        return listPage(q, out);
    }

    private JsonObject myPublishOld(Req q) {
        JsonObject u = st.need(q);
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        if (q.s("type").equals("demand")) {
            for (JsonObject d : Store.page(demandsOf(u, ""), q.page(), rows)) out.add(o("id", str(d, "id"), "province", str(d, "province"),
                    "city", str(d, "city"),
                    "description", str(d, "description"), "img", csvArray(str(d, "img")), "status_name", statusName(integer(d, "status"))));
        } else {
            List<JsonObject> all;
            synchronized (st) { all = Store.filter(new ArrayList<>(st.houses.values()), h -> owned(u, h)); }
            for (JsonObject h : Store.page(all, q.page(), rows)) out.add(o("id", str(h, "id"), "house_name", str(h, "title"),
                    "location", listings.location(h),
                    "face_img", h.get("imgs"), "status", str(h, "shelf").equals("0") ? "3" : "1",
                    "status_name", str(h, "shelf").equals("0") ? "Off the shelf" : "Published"));
        }
        return ok(out);
    }

    /** One of my releases for editing: a house / plot, or a demand. */
    private JsonObject editRelease(Req q) {
        JsonObject u = st.need(q);
        if (q.s("type").equals("demand")) {
            JsonObject d = demand(q.s("id"));
            if (d == null || !owned(u, d)) return env(FAIL, "Demand not found");
            JsonObject out = d.deepCopy();
            out.addProperty("id", integer(d, "id"));
            out.addProperty("demand_type", integer(d, "data_type"));
            out.addProperty("bed_room_number", str(d, "room"));
            out.addProperty("config_city_name_0", str(d, "province"));
            out.addProperty("config_city_name_1", str(d, "city"));
            out.addProperty("config_city_name", str(d, "district"));
            out.addProperty("location", location(d));
            out.addProperty("config_country_name", str(d, "show_country"));
            out.add("arr_phone",
                    a(o("area_code", str(d, "area_code"), "tel", str(d, "phone"), "showtel", "+" + str(d, "area_code") + " " + str(d, "phone"))));
            out.add("label_ids_arr", csvArray(str(d, "label_ids")));
            out.add("suggested_use_arr", csvArray(str(d, "suggested_use")));
            for (String k : new String[]{"end_time", "update_time", "day", "hour", "bed_room_number_max", "bed_room_number_min"})
                if (!out.has(k)) out.addProperty(k, 0);
            return ok(out);
        }
        JsonObject h = listings.house(q.s("id"));
        if (h == null || !owned(u, h)) return env(FAIL, "Listing not found");
        JsonObject out = o("id", integer(h, "id"), "type", "dealtype_" + str(h, "deal"), "house_type_name", listings.typeName(h),
                "config_type_name_1", str(h, "type"),
                "config_type_name_3", str(h, "property"), "property_name", st.dictName("property", str(h, "property")),
                "decoration", str(h, "decoration"),
                "decoration_name", st.dictName("renovation_condition", str(h, "decoration")), "config_city_name_0", str(h, "province"),
                "config_city_name_1", str(h, "city"), "config_city_name", str(h, "district"), "province", str(h, "province"), "city", str(h, "city"),
                "area", str(h, "district"),
                "specific_location", str(h, "address"), "house_name", str(h, "title"), "info", str(h, "info"),
                "sold_price", String.valueOf((long) num(h, "price")),
                "unit_price", "", "house_area", String.valueOf((long) num(h, "area")), "bed_room_number", str(h, "bed"),
                "shower_room_number", str(h, "bath"),
                "parking", str(h, "park"), "park", str(h, "park"), "floor_location", str(h, "floor"), "floor_all", str(h, "floors"),
                "pay_times", str(h, "pay"),
                "deposit", str(h, "deposit"), "maps_lat", h.get("lat"), "maps_lng", h.get("lng"), "maps_lat_lng", str(h, "lat") + "," + str(h, "lng"),
                "img", h.get("imgs"), "supportArr", ListingApi.strings(idsOf(h.getAsJsonArray("supports"))), "characterArr", h.get("features"),
                "support", String.join(",", idsOf(h.getAsJsonArray("supports"))),
                "house_number", "", "owner_phone", str(h, "owner_phone"), "area_code", str(h, "area_code"));
        return ok(out);
    }

    private static List<String> idsOf(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    private JsonObject deleteHouse(Req q) {
        JsonObject u = st.need(q), h = listings.house(q.s("house_id", "id"));
        if (h == null || !owned(u, h)) return env(FAIL, "Listing not found");
        synchronized (st) { h.addProperty("deleted", "1"); }
        return env(OK, "Deleted");
    }

    private JsonObject shelf(Req q) {
        JsonObject u = st.need(q), h = listings.house(q.s("house_id", "id"));
        if (h == null || !owned(u, h)) return env(FAIL, "Listing not found");
        boolean down;
        synchronized (st) { down = !str(h, "shelf").equals("0"); h.addProperty("shelf", down ? "0" : "1"); }
        JsonObject res = env(OK, down ? "Taken off the shelf" : "Back on the shelf");
        res.addProperty("type", down ? "2" : "1");
        return res;
    }

    // ---- demands ----

    private JsonObject demand(String id) {
        int n = parse(id);
        synchronized (st) { for (JsonObject d : st.demands) if (integer(d, "id") == n && !str(d, "deleted").equals("1")) return d; }
        return null;
    }

    /** Demands of a user; kind "1" wanted (rent / buy), "2" entrustments (letting / selling my property). */
    private List<JsonObject> demandsOf(JsonObject u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (st) { for (JsonObject d : st.demands) if (owned(u, d) && (kind.isEmpty() || kind.equals(str(d, "data_type")))) out.add(0, d); }
        return out;
    }

    static String statusName(int s) { return s == 4 ? "Closed" : s == 6 ? "Solved" : "Matching"; }

    private String location(JsonObject d) {
        List<String> parts = new ArrayList<>();
        for (String k : new String[]{"district", "city", "province"}) if (!str(d, k).isEmpty()) parts.add(str(d, k));
        return String.join(", ", parts);
    }

    private JsonObject saveDemand(Req q) {
        JsonObject u = userOrPhone(q, "phone", "phone_code");
        if (u == null) return env(201, "The verification code is wrong or has expired");
        JsonObject d;
        synchronized (st) {
            d = q.has("id") ? demand(q.s("id")) : null;
            if (d != null && !owned(u, d)) return env(FAIL, "You can only edit your own demands");
            if (d == null) {
                d = o("id", st.newId(), "owner", str(u, "id"), "status", 1, "created", now(), "source", q.path);
                st.demands.add(d);
            }
            for (Map.Entry<String, JsonElement> e : q.p.entrySet()) {
                if (!e.getKey().equals("token") && !e.getKey().equals("phone_code") && !e.getKey().equals("id")) d.add(e.getKey(), e.getValue());
            }
            String[][] oldNames = {{"province", "config_city_name_0"}, {"city", "config_city_name_1"}, {"district", "config_city_name"}};
            for (String[] k : oldNames) if (!q.has(k[0]) && q.has(k[1])) d.addProperty(k[0], q.s(k[1]));
            for (String k : DEMAND_FIELDS) if (!d.has(k) || d.get(k).isJsonNull()) d.addProperty(k, "");
            d.addProperty("name", q.s("nickname", "name"));
            d.addProperty("area", q.s("district"));
            d.addProperty("house_type_name", st.dictName("housetype", q.s("house_type")));
            d.addProperty("show_country", q.has("country") ? q.s("country") : "Cambodia");
            d.addProperty("data_type", entrust(d) ? "2" : "1");
            if (!d.has("room") && q.has("min_bed_room")) d.addProperty("room", q.s("min_bed_room"));
            d.addProperty("uuid", "demand-" + integer(d, "id"));
        }
        JsonObject res = env(OK, "Your request has been published");
        res.addProperty("token", st.user(q) != null ? q.token() : st.issueToken(u));
        res.addProperty("id", integer(d, "id"));
        if (!entrust(d)) res.add("return_match", returnMatch(d, q, u));
        return res;
    }

    /** Entrustments (letting or selling my property: demand_rent_out / demand_sell_out, or type 4 / 5) against demands. */
    private static boolean entrust(JsonObject d) {
        String type = str(d, "type");
        return type.equals("4") || type.equals("5") || type.endsWith("_out") || str(d, "comefrom").equals("trust");
    }

    /** What a new demand finds: [[matching listings], [others of its kind]], in the old list shapes. */
    private JsonArray returnMatch(JsonObject d, Req q, JsonObject u) {
        JsonArray hit = new JsonArray(), more = new JsonArray();
        if (str(d, "type").equals("dev")) {
            List<JsonObject> m = listings.devs(q);
            for (JsonObject x : st.devs.values()) if (m.contains(x)) hit.add(listings.devItem(x, q, u, 1));
                else if (more.size() < 4) more.add(listings.devItem(x, q, u, 1));
        } else {
            List<JsonObject> m = matches(d);
            boolean land = "housetype_land".equals(str(d, "house_type"));
            for (JsonObject h : listings.liveHouses()) if (m.contains(h)) hit.add(matchItem(h, q, u));
                else if (ListingApi.isLand(h) == land && str(h, "deal").equals(deal(d)) && more.size() < 4) more.add(matchItem(h, q, u));
        }
        return a(hit, more);
    }

    /** A listing of the result: its land row shows sold_price as it comes, so that carries the total price as the lists show it. */
    private JsonObject matchItem(JsonObject h, Req q, JsonObject u) {
        JsonObject item = listings.houseItem(h, q, u, 1);
        if (ListingApi.isLand(h)) item.addProperty("sold_price", st.moneyText(num(h, "price"), q, listings.priceSuffix(h)));
        return item;
    }

    /** Fields a demand always carries (empty when the form left them out). */
    private static final String[] DEMAND_FIELDS = {"address_user", "nickname", "phone", "area_code", "email", "wechat", "house_type", "property",
            "pay_times",
            "deposit", "description", "user_remark", "room", "bathroom", "parking", "house_area", "min_area", "max_area", "price",
            "min_price", "max_price",
            "min_total_price", "max_total_price", "min_bed_room", "max_bed_room", "type", "country", "province", "city", "district", "maps_lat",
            "maps_lng",
            "landmark_ids", "is_whole", "suggested_use", "label_ids", "img"};

    private JsonObject releaseDemandItem(JsonObject d, int totalPage) {
        List<JsonObject> matches = matches(d);
        JsonArray heads = new JsonArray();
        for (JsonObject h : matches) { String img = str(st.agentCard(integer(h, "agent")),
                "headimg"); if (!img.isEmpty() && heads.size() < 3) heads.add(o("head", img)); }
        String type = str(d, "type").matches("rent|sell|dev") ? "demand_" + str(d, "type") : str(d, "type");   // the list's demand_rent, ...
        return o("id", integer(d, "id"), "totalPage", String.valueOf(totalPage), "type", type,
                "house_type", str(d, "house_type"),
                "province", str(d, "province"), "city", str(d, "city"), "location", location(d), "description", str(d, "description"),
                "status", integer(d, "status"), "status_name", statusName(integer(d, "status")), "agent_head", heads, "agent_num", heads.size(),
                "is_rec", matches.isEmpty() ? 0 : 1, "day", 7, "hours", 0);
    }

    /** The deal a demand is about: its type 2 / 5 / sell is a sale, others rent. */
    private static String deal(JsonObject d) { String type = str(d, "type"); return type.matches("2|5|sell") ? "used" : "rent"; }

    /** A demand's first positive number of these fields, or 0 (no bound). */
    private static double bound(JsonObject d, String... keys) {
        for (String k : keys) if (num(d, k) > 0) return num(d, k);
        return 0;
    }

    /** Listings that fit a demand: same deal, region, house type, budget (low and high end, against the total price) and area band. */
    private List<JsonObject> matches(JsonObject d) {
        String deal = deal(d);
        double min = bound(d, "price", "min_price", "min_total_price"), max = bound(d, "max_price", "max_total_price");
        double minArea = bound(d, "house_area", "min_area"), maxArea = bound(d, "max_area");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : listings.liveHouses()) {
            if (!str(h, "deal").equals(deal)) continue;
            if (!str(d, "province").isEmpty() && !str(d, "province").equalsIgnoreCase(str(h, "province"))) continue;
            if (!str(d, "city").isEmpty() && !str(d, "city").equalsIgnoreCase(str(h, "city"))) continue;
            if (min > 0 && num(h, "price") < min || max > 0 && num(h, "price") > max) continue;
            if (minArea > 0 && num(h, "area") < minArea || maxArea > 0 && num(h, "area") > maxArea) continue;
            if (!str(d, "house_type").isEmpty() && !str(d, "house_type").equals(str(h, "type"))) continue;
            out.add(h);
        }
        return out;
    }

    private JsonObject demandList(Req q) {
        JsonObject u = st.need(q);
        List<JsonObject> all = demandsOf(u, q.has("data_type") ? q.s("data_type") : "");
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        for (JsonObject d : Store.page(all, q.page(), rows)) {
            JsonObject item = releaseDemandItem(d, 1);
            item.addProperty("id", integer(d, "id"));
            item.addProperty("uuid", "demand-" + integer(d, "id"));
            item.addProperty("address", location(d));
            item.addProperty("house_type_str", st.dictName("housetype", str(d, "house_type")));
            item.addProperty("status_str", statusName(integer(d, "status")));
            item.addProperty("countdown_str", "7 days left");
            item.add("agent_head", agentHeads(matches(d)));
            out.add(item);
        }
        return ok(API_OK, o("data", out, "total", all.size(), "lastPage", Store.pages(all.size(), rows)));
    }

    private JsonArray agentHeads(List<JsonObject> matches) {
        JsonArray out = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        for (JsonObject h : matches) {
            int a = integer(h, "agent");
            if (a == 0 || seen.contains(a)) continue;
            seen.add(a);
            JsonObject c = st.agentCard(a);
            out.add(o("nickname", str(c, "nickname"), "headimg", str(c, "headimg"), "company_name", str(c, "company_name"),
                    "rongcloud", str(c, "rongcloud"), "tel", c.get("tel")));
        }
        return out;
    }

    private JsonObject demandInfo(Req q) {
        JsonObject u = st.need(q), d = demand(q.s("id"));
        if (d == null || !owned(u, d)) return env(FAIL, "Demand not found");
        List<JsonObject> matches = matches(d);
        JsonObject out = d.deepCopy();
        out.addProperty("uuid", "demand-" + integer(d, "id"));
        out.addProperty("address", location(d));
        out.addProperty("house_type_str", st.dictName("housetype", str(d, "house_type")));
        out.addProperty("bed_room_str",
                str(d, "min_bed_room").isEmpty() ? str(d, "room") : str(d, "min_bed_room") + "-" + str(d, "max_bed_room") + " bed");
        out.addProperty("price_str", str(d, "min_price") + " - " + str(d, "max_price"));
        out.addProperty("count_house", matches.size());
        out.addProperty("countdown_str", "7 days left");
        out.add("agent_head", agentHeads(matches));
        JsonObject svc = d.has("service") ? d.getAsJsonObject("service") : defaultService(d);
        out.addProperty("time_max", str(svc, "time_max"));
        out.addProperty("contact_limit", str(svc, "contact_limit"));
        out.add("contact_time", csvArray(str(svc, "contact_time")));
        out.addProperty("service_number_limit", integer(svc, "service_number_limit"));
        return ok(API_OK, out);
    }

    private JsonObject demandDetails(Req q) {
        JsonObject u = st.need(q), d = demand(q.s("id"));
        if (d == null || !owned(u, d)) return env(FAIL, "Demand not found");
        List<JsonObject> matches = matches(d);
        JsonObject result = o("type", str(d, "type"), "house_type", str(d, "house_type"), "location", location(d),
                "description", str(d, "description"), "price", str(d, "price"), "max_price", str(d, "max_price"), "house_area", str(d, "house_area"),
                "max_area", str(d, "max_area"), "bed_room_number", str(d, "room"), "bathroom", str(d, "bathroom"), "parking", str(d, "parking"),
                "status", integer(d, "status"), "day", 7, "hour", 0, "house_type_name", st.dictName("housetype", str(d, "house_type")),
                "houseCount", matches.size());
        JsonArray agentArr = new JsonArray();
        int pos = 0;
        for (JsonElement e : agentHeads(matches)) {
            JsonObject c = e.getAsJsonObject();
            JsonArray hs = new JsonArray();
            for (JsonObject h : matches) if (str(st.agentCard(integer(h, "agent")),
                    "nickname").equals(str(c, "nickname"))) hs.add(listings.houseItem(h, q, u, 1));
            JsonArray phones = new JsonArray();
            for (JsonElement t : c.getAsJsonArray("tel")) phones.add(o("show", str(t.getAsJsonObject(), "showtel"),
                    "dial", str(t.getAsJsonObject(), "dial")));
            int memberId = hs.size() > 0 ? integer(hs.get(0).getAsJsonObject(), "agent_id") : 0;
            agentArr.add(o("info",
                    o("member_id", memberId, "nickname", str(c, "nickname"), "headimg", str(c, "headimg"), "company_name", str(c, "company_name"),
                    "rongcloud", str(c, "rongcloud"), "arr_phone", phones), "house", hs, "isMore", hs.size() > 2 ? 1 : 0, "position", pos++));
        }
        return ok(o("result", result, "demandInfo", result, "agentArr", agentArr));
    }

    private JsonObject demandStatus(Req q, int status) {
        JsonObject u = st.need(q), d = demand(q.s("id", "demand_id", "uuid"));
        if (d == null || !owned(u, d)) return env(FAIL, "Demand not found");
        synchronized (st) {
            if (status < 0) d.addProperty("deleted", "1");
            else d.addProperty("status", status);
        }
        // the new-API paths (demand/del, demand/status) answer 200, the old ones 1
        return env(q.path.equals("demand/del") || q.path.equals("demand/status") ? API_OK : OK, status < 0 ? "Deleted" : statusName(status));
    }

    private static JsonObject defaultService(JsonObject d) {
        return o("id", str(d, "id"), "time_min", "0", "time_max", "7", "contact_limit", "1", "service_number", "3", "service_number_limit", 5,
                "contact_time", "09:00-18:00", "time_zone", "Asia/Phnom_Penh");
    }

    /** Get (type 1) or set (type 2) how agents may contact the owner of a demand. */
    private JsonObject demandService(Req q) {
        JsonObject u = st.need(q), d = demand(q.s("demand_id", "uuid", "id"));
        if (d == null || !owned(u, d)) return env(FAIL, "Demand not found");
        int status = q.path.startsWith("demand/") ? API_OK : OK;
        synchronized (st) {
            JsonObject svc = d.has("service") ? d.getAsJsonObject("service") : defaultService(d);
            if (q.i("type", 1) == 2) {
                for (String k : new String[]{"time_min", "time_max", "contact_limit", "service_number", "contact_time", "time_zone"})
                    if (q.p.has(k)) svc.addProperty(k, q.s(k));
                if (q.has("service_number_limit")) svc.addProperty("service_number_limit", q.i("service_number_limit", 5));
                d.add("service", svc);
                return env(status, "Saved");
            }
            return ok(status, svc);
        }
    }

    private JsonObject complaint(Req q, int status) {
        JsonObject u = st.user(q);
        if (q.s("content").isEmpty() && q.s("complaint_type").isEmpty()) return env(FAIL, "Please choose a reason");
        synchronized (st) {
            JsonObject c = q.p.deepCopy();
            c.remove("token");
            c.addProperty("user", u == null ? "" : str(u, "id"));
            c.addProperty("time", now());
            st.complaints.add(c);
        }
        return env(status, "Thank you, we will look into it");
    }

    // ---- promotions ----

    private boolean covers(JsonObject p, String type, String id) {
        JsonObject t = p.getAsJsonObject("target");
        String kind = str(t, "type");
        boolean typeOk = kind.equals(type) || type.isEmpty() 
                || (kind.equals("house") && (type.contains("rent") || type.contains("used") || type.matches("[123]")))
                || (kind.equals("dev") && (type.contains("new") || type.equals("3"))) || (kind.equals("apt") && (type.contains("apt") || type.equals("6")));
        if (!typeOk) return false;
        for (JsonElement e : t.getAsJsonArray("ids")) if (String.valueOf(parse(id)).equals(e.getAsString())) return true;
        return false;
    }

    /** 0 upcoming, 1 ongoing, 2 ended: from the promotion's dates and today. */
    private static int phase(JsonObject p) {
        String today = java.time.LocalDate.now().toString();
        return today.compareTo(str(p, "start")) < 0 ? 0 : today.compareTo(str(p, "end")) > 0 ? 2 : 1;
    }

    private JsonObject promoItem(JsonObject p, JsonObject u) {
        return o("id", str(p, "id"), "title", str(p, "title"), "icon_img", str(p, "icon"), "show_range_arr", p.get("range"),
                "show_time", str(p, "start") + " ~ " + str(p, "end"), "status", phase(p), "statusX", phase(p),
                "is_join", u != null && u.has("promo_" + str(p, "id")) ? 1 : 0, "success_alert_content", "You have joined: " + str(p, "title"));
    }

    private JsonObject promotionsFor(Req q) {
        JsonObject u = st.user(q);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonArray("promotions")) if (covers(e.getAsJsonObject(), q.s("type"),
                q.s("id"))) out.add(promoItem(e.getAsJsonObject(), u));
        return ok(out);
    }

    private JsonObject joinPromotion(Req q) {
        JsonObject u = st.need(q);
        for (JsonElement e : st.data.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "id").equals(q.s("pid"))) continue;
            synchronized (st) {
                if (u.has("promo_" + str(p, "id"))) return env(FAIL, "You have already claimed this promotion");   // once per user
                u.addProperty("promo_" + str(p, "id"), q.s("source") + ":" + q.s("source_id"));
            }
            return env(OK, "You have joined: " + str(p, "title"));
        }
        return env(FAIL, "Promotion not found");
    }

    private JsonObject promotionList(Req q) {
        JsonObject u = st.need(q);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray("promotions")) if (u.has("promo_" + str(e.getAsJsonObject(),
                "id")) && (!q.has("type") || phase(e.getAsJsonObject()) == q.i("type", 0) - 1)) mine.add(e.getAsJsonObject());   // tabs 1-3
        int rows = q.rows(10);
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.page(mine, q.page(), rows)) out.add(promoItem(p, u));
        return ok(o("data", out, "total", mine.size(), "lastPage", Store.pages(mine.size(), rows)));
    }
}
