// Stand-in backend for tests and the start, not the real service: accounts. Verification codes (SMS and
// e-mail are not sent; BackendServer.lastCode shows them), registration, login by password, by code and by
// a third-party id, tokens, binding, profile, uploads, install invites and the fire-and-forget logs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static backend.BackendServer.*;
import static backend.Store.str;

final class AccountApi {
    private final Store st;

    AccountApi(Store st) { this.st = st; }

    void register(Map<String, Function<Req, JsonObject>> r) {
        r.put("index/getVerify", this::sendSms);
        r.put("login/getcode", this::sendMail);
        r.put("login_register/sendVerify", this::sendForAccount);
        r.put("index/phoneCodeLogin", this::codeLogin);
        r.put("login/registeremail", this::codeLogin);
        r.put("index/codechecking", this::codeLogin);
        r.put("login_register/setPhoneBandOrConnect", this::phoneConnect);
        r.put("index/login", this::passwordLogin);
        r.put("index/register", this::registerWithPassword);
        r.put("login_register/checkAccountExist", q -> st.findUser(q.s("account", "username")) != null
                ? env(OK, "Account exists") : env(FAIL, "Account does not exist"));
        r.put("login_register/resetPassword", this::resetPassword);
        r.put("index/logout", q -> { st.dropToken(q.token()); st.devices.remove(q.s("uniqueids")); return env(OK, "Logged out"); });
        r.put("index/isBandUser", this::isBound);
        r.put("index/toThirdBind", this::thirdBind);
        r.put("index/unbind", this::unbind);
        r.put("member/bindPhone", q -> bind(q, true));
        r.put("member/bindEmail", q -> bind(q, false));
        r.put("member/unBindAndBindPhone", q -> rebind(q, true));
        r.put("member/unBindAndBindEmail", q -> rebind(q, false));
        r.put("member/getUserInfo", q -> ok(userInfo(need(q))));
        r.put("member/saveUserInfo", this::saveUserInfo);
        r.put("member_intention/saveMemberIntention", this::saveIntention);
        r.put("login/getMemberRank", this::memberRank);
        r.put("index/upload", this::upload);
        r.put("index/uploadFromWeb", this::uploadFromWeb);
        r.put("install_app/invite", this::invite);
        r.put("install_app/editInvite", this::editInvite);
        r.put("rong/getMemberInfoByRongcloud", this::rongInfo);
        // Logs and counters the app fires and forgets: kept, answered with success.
        for (String p : new String[]{"push/setPush", "mns/push", "home/statistics", "home/statistics_code", "statistical/add",
                "share/add", "operating_position/insertLog"}) {
            r.put(p, q -> { synchronized (st.logs) { st.logs.add(o("path", q.path, "params", q.p)); } return env(OK, "success"); });
        }
    }

    private JsonObject need(Req q) { return st.need(q); }

    // ---- codes ----

    private JsonObject sendSms(Req q) {
        String phone = q.s("phone", "username", "account"), purpose = q.s("text");
        if (Store.key(phone).isEmpty()) return env(FAIL, "Please enter your phone number");
        JsonObject u = st.findUser(phone);
        // "zhuce" codes go to existing accounts too: the register page then sets their password (resetPassword, always_set).
        if ("bangdingyshouji2".equals(purpose) && u != null) return env(FAIL, "This phone number is already registered");
        st.sendCode(phone, purpose);
        return env(OK, "The verification code has been sent");
    }

    private JsonObject sendMail(Req q) {
        String mail = q.s("username", "email", "account");
        if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return env(FAIL, "Please enter a valid e-mail address");
        st.sendCode(mail, q.s("text"));
        return env(OK, "The verification code has been sent to " + mail);
    }

    private JsonObject sendForAccount(Req q) {
        String account = q.s("account", "phone", "username");
        if ("zhaohuimima".equals(q.s("text")) && st.findUser(account) == null) return env(FAIL, "Account does not exist");
        if (Store.key(account).isEmpty()) return env(FAIL, "Please enter your phone number or e-mail");
        st.sendCode(account, q.s("text"));
        return env(OK, "The verification code has been sent");
    }

    // ---- logins ----

    private JsonObject loggedIn(JsonObject u, boolean isNew, String msg) {
        JsonObject res = env(OK, msg);
        res.addProperty("token", st.issueToken(u));
        res.addProperty("is_register", isNew ? 1 : 0);
        res.addProperty("is_set_intention", Store.integer(u, "is_set_intention"));
        res.addProperty("is_set_email", str(u, "email").isEmpty() ? 0 : 1);
        res.addProperty("is_set_username", str(u, "mobile").isEmpty() ? 0 : 1);
        return res;
    }

    /** Login or sign-up by SMS / e-mail code; with is_bind it also links a third-party id. */
    private JsonObject codeLogin(Req q) {
        String account = q.s("username", "phone", "email", "account");
        if (!st.checkCode(account, q.s("code"))) return env(201, "The verification code is wrong or has expired");
        JsonObject u = st.findUser(account);
        boolean isNew = u == null;
        synchronized (st) {
            if (isNew) u = account.contains("@") ? st.newUser(q.s("area_code"), "", account) : st.newUser(q.s("area_code"), account, "");
            if (q.has("password")) { u.addProperty("password", Store.hash(q.s("password"))); }
            if (q.s("is_bind").equals("1") && q.has("type") && q.has("token")) {
                u.addProperty("bind_" + q.s("type"), q.s("token"));
                if (q.has("uname") && isNew) u.addProperty("nickname", q.s("uname"));
                if (q.has("uimg") && str(u, "headimg").isEmpty()) u.addProperty("headimg", q.s("uimg"));
            }
        }
        return loggedIn(u, isNew, isNew ? "Registered and logged in" : "Logged in");
    }

    private JsonObject phoneConnect(Req q) {
        String phone = q.s("phone", "username");
        if (!st.checkCode(phone, q.s("code"))) return env(201, "The verification code is wrong or has expired");
        JsonObject u = st.user(q);
        if (u != null) {
            synchronized (st) { u.addProperty("connect_phone", phone); u.addProperty("connect_area_code", Store.areaCode(q.s("area_code"))); }
            JsonObject res = env(OK, "Contact phone saved");
            res.addProperty("token", q.token());
            return res;
        }
        return codeLogin(q);
    }

    private JsonObject passwordLogin(Req q) {
        JsonObject u = st.findUser(q.s("username", "account"));
        if (u == null) return env(FAIL, "Account does not exist");
        if (!u.has("password") || !str(u, "password").equals(Store.hash(q.s("password")))) return env(FAIL, "Wrong account or password");
        return loggedIn(u, false, "Logged in");
    }

    private JsonObject registerWithPassword(Req q) {
        String account = q.s("username", "account");
        if (!st.checkCode(account, q.s("code"))) return env(201, "The verification code is wrong or has expired");
        if (q.s("password").length() < 6) return env(FAIL, "The password needs at least 6 characters");
        JsonObject u = st.findUser(account);
        boolean isNew = u == null;
        synchronized (st) {
            if (isNew) u = account.contains("@") ? st.newUser("", "", account) : st.newUser(q.s("area_code"), account, "");
            else if (u.has("password") && !q.s("always_set").equals("1")) return env(FAIL, "This account is already registered");
            u.addProperty("password", Store.hash(q.s("password")));
        }
        return loggedIn(u, isNew, "Registered");
    }

    private JsonObject resetPassword(Req q) {
        String account = q.s("account", "username");
        JsonObject u = st.findUser(account);
        if (u == null) return env(FAIL, "Account does not exist");
        if (!st.checkCode(account, q.s("code"))) return env(201, "The verification code is wrong or has expired");
        if (q.s("password").length() < 6) return env(FAIL, "The password needs at least 6 characters");
        synchronized (st) { u.addProperty("password", Store.hash(q.s("password"))); }
        return env(OK, "Password changed");
    }

    // ---- third-party accounts ----

    private JsonObject isBound(Req q) {
        String type = q.s("type"), openid = q.s("token");
        if (openid.isEmpty()) return env(FAIL, "Missing account id");
        JsonObject u = st.findByBind(type, openid);
        // Status 1: not bound yet, the app collects the profile and binds a phone/e-mail; 10: has an account, logged in.
        // A new Google id gets its account here (10 with neither phone nor e-mail): the app binds one to its token.
        if (u == null && "google".equals(type)) synchronized (st) { u = st.newUser("", "", ""); u.addProperty("bind_google", openid); }
        if (u == null) return env(OK, "This account is not bound yet");
        JsonObject res = loggedIn(u, false, "Logged in");
        res.addProperty("status", HAS_ACCOUNT);
        return res;
    }

    private JsonObject thirdBind(Req q) {
        Object[] t = st.tokens.get(q.s("login_token"));
        if (t == null) throw new Store.Expired();
        JsonObject u = (JsonObject) t[0];
        JsonObject other = st.findByBind(q.s("type"), q.s("token"));
        if (other != null && other != u) return env(FAIL, "This account is bound to another user");
        synchronized (st) { u.addProperty("bind_" + q.s("type"), q.s("token")); }
        return env(OK, "Bound");
    }

    private JsonObject unbind(Req q) {
        JsonObject u = need(q);
        synchronized (st) { u.remove("bind_" + q.s("type")); }
        return env(OK, "Unbound");
    }

    /** Adds a phone or e-mail to the user of the token, or finds/creates the user owning it. */
    private JsonObject bind(Req q, boolean phone) {
        String value = phone ? q.s("username", "phone") : q.s("email", "username");
        if (!st.checkCode(value, q.s("code"))) return env(201, "The verification code is wrong or has expired");
        JsonObject owner = st.findUser(value);
        Object[] t = st.tokens.get(q.token());
        JsonObject u = t == null ? owner : (JsonObject) t[0];
        if (owner != null && u != owner) return env(FAIL, (phone ? "This phone number" : "This e-mail") + " is already used by another account");
        synchronized (st) {
            if (u == null) u = phone ? st.newUser(q.s("area_code"), value, "") : st.newUser("", "", value);
            if (phone) { u.addProperty("mobile", value); if (q.has("area_code")) u.addProperty("area_code", Store.areaCode(q.s("area_code"))); }
            else u.addProperty("email", value);
        }
        return loggedIn(u, false, "Bound");
    }

    private JsonObject rebind(Req q, boolean phone) {
        JsonObject u = need(q);
        String old = q.s(phone ? "un_bind_phone" : "un_bind_email"), neu = q.s(phone ? "bind_phone" : "bind_email");
        if (!Store.key(old).equals(Store.key(str(u, phone ? "mobile" : "email")))) return env(FAIL,
                "The current " + (phone ? "phone number" : "e-mail") + " does not match");
        if (!st.checkCode(old, q.s("un_bind_code")) || !st.checkCode(neu, q.s("bind_code"))) return env(201,
                "The verification code is wrong or has expired");
        if (st.findUser(neu) != null) return env(FAIL, "Already used by another account");
        synchronized (st) {
            u.addProperty(phone ? "mobile" : "email", neu);
            if (phone && q.has("bind_area_code")) u.addProperty("area_code", Store.areaCode(q.s("bind_area_code")));
        }
        return env(OK, "Changed");
    }

    // ---- profile ----

    JsonObject userInfo(JsonObject u) {
        String id = str(u, "id");
        JsonObject bind = o("wxapp", u.has("bind_wxapp") ? 1 : 0, "facebook", u.has("bind_facebook") ? 1 : 0, "google", u.has("bind_google") ? 1 : 0);
        String area = str(u, "area_code"), mobile = str(u, "mobile");
        JsonArray phones = mobile.isEmpty() ? new JsonArray() : a(o("area_code", area, "tel", mobile, "showtel", "+" + area + " " + mobile));
        return o("id", u.get("id"), "account", mobile.isEmpty() ? str(u, "email") : mobile, "username", str(u, "nickname"),
                "mobile", mobile, "area_code", area, "email", str(u, "email"), "nickname", str(u, "nickname"), "headimg", str(u, "headimg"),
                "sex", Store.integer(u, "sex"), "age", str(u, "age"), "address", str(u, "address"), "user_country", str(u, "user_country"),
                "connect_phone", str(u, "connect_phone").isEmpty() ? mobile : str(u, "connect_phone"),
                "connect_area_code", str(u, "connect_area_code").isEmpty() ? area : str(u, "connect_area_code"),
                "has_password", u.has("password") ? 1 : 0, "is_set_intention", Store.integer(u, "is_set_intention"), "types", agentPhone(mobile) ? 2 : 1,
                "rongcloud", "user_" + id, "rongcloud_token", Req.md5("rong:" + id), "bind", bind, "arr_phone", phones);
    }

    /** A member whose mobile is an agent's registered phone is that agent (types 2, sent to the agent app); others are owners (1). */
    private boolean agentPhone(String mobile) {
        String m = mobile.replace(" ", "").replaceFirst("^0", "");
        synchronized (st) {
            for (JsonObject a : st.agents.values()) if (!m.isEmpty() && str(a, "tel").replace(" ", "").replaceFirst("^0", "").equals(m)) return true;
        }
        return false;
    }

    private JsonObject saveUserInfo(Req q) {
        JsonObject u = need(q);
        synchronized (st) {
            for (String k : new String[]{"nickname", "address", "age"}) if (q.has(k)) u.addProperty(k, q.s(k));
            for (com.google.gson.JsonElement e : st.data.getAsJsonArray("countries")) {   // the profile sends a country's id as address
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "id").equals(q.s("address"))) continue;
                u.addProperty("address", str(c, "country_" + (q.lang().matches("cn|kh") ? q.lang() : "en")));
                u.addProperty("user_country", str(c, "mobile_prefix"));
            }
            if (q.has("sex")) u.addProperty("sex", q.i("sex", 0));
            if (q.has("img")) u.addProperty("headimg", q.s("img"));
            if (q.has("password")) {
                if (q.s("password").length() < 6) return env(FAIL, "The password needs at least 6 characters");
                u.addProperty("password", Store.hash(q.s("password")));
            }
        }
        JsonObject res = ok(userInfo(u));
        res.addProperty("msg", "Saved");
        res.addProperty("token", q.token());
        return res;
    }

    private JsonObject saveIntention(Req q) {
        JsonObject u = need(q);
        synchronized (st) {
            JsonObject in = new JsonObject();
            for (String k : new String[]{"identity_type", "intention_type", "investment_type", "intention_province", "min_price", "max_price"})
                in.addProperty(k, q.s(k));
            u.add("intention", in);
            u.addProperty("is_set_intention", 1);
        }
        return env(OK, "Saved");
    }

    /** Publishing quota: the user's rank (data.json member_ranks; users without one have the first) allows house_count
     *  houses or plots a calendar month. */
    private JsonObject memberRank(Req q) {
        JsonObject u = need(q), rank = null;
        for (com.google.gson.JsonElement e : st.data.getAsJsonArray("member_ranks"))
            if (rank == null || str(e.getAsJsonObject(), "id").equals(str(u, "rank"))) rank = e.getAsJsonObject();
        int used = 0, quota = Store.integer(rank, "house_count"), member = Store.integer(rank, "is_member");
        String month = java.time.YearMonth.now().toString();
        synchronized (st) { for (JsonObject h : st.houses.values()) if (str(h, "owner").equals(str(u, "id")) && str(h, "time").startsWith(month)) used++; }
        return ok(o("id", u.get("id"), "rank_id", rank.get("id"), "expire_time", 0, "company_id", 0, "applystatus", 0, "is_company_rank", 0,
                "company_rank_id", "", "company_expire_time", "", "is_member", member, "expire_time_str", "", "member_rank", rank,
                "count_house_land_month", used, "no_member_msg", "Become a member to publish listings.",
                "yes_member_function", "Publish up to " + quota + " listings a month.",
                "no_number_house_msg", "You have used this month's " + quota + " listings." + (member == 1 ? "" : " Become a member to publish more."),
                "yes_number_house_msg", "You can publish " + Math.max(0, quota - used) + " more listings this month.",
                "submit_member_msg", "", "month_posts_msg", used + " of " + quota + " listings used this month", "cannot_use_batch_refresh", "",
                "need_more_releases", "", "remaining_listings_release_msg", Math.max(0, quota - used) + " listings left",
                "agent_app_url", st.server.baseUrl() + "agent/improve_certification",
                "member_landing_url", st.server.baseUrl() + "index/cooperation"));
    }

    // ---- uploads ----

    private JsonObject upload(Req q) {
        if (q.files.isEmpty()) return env(FAIL, "No file received");
        String prefix = q.s("prefix").replaceAll("[^A-Za-z0-9_/-]", "");
        if (prefix.isEmpty()) prefix = "misc/";
        if (!prefix.endsWith("/")) prefix += "/";
        Object[] f = q.files.get(0);
        for (Object[] x : q.files) if (x[0].equals(q.s("name")) || x[0].equals("file")) { f = x; break; }
        String ext = ((String) f[1]).replaceFirst(".*(\\.[A-Za-z0-9]{1,5})$|.*", "$1");
        String path = "upload/" + prefix + st.randomHex(8) + (ext.isEmpty() ? ".jpg" : ext.toLowerCase(Locale.ROOT));
        st.uploads.put(path, (byte[]) f[2]);
        JsonObject res = env(OK, "Uploaded");
        res.addProperty("save_name", path);
        res.addProperty("save_url", path);
        res.addProperty("upload_path", path);
        res.addProperty("upload_name", path.substring(path.lastIndexOf('/') + 1));
        res.addProperty("token", q.token());
        return res;
    }

    /** No outside host is fetched here: the picture is recorded under its URL and served as a placeholder. */
    private JsonObject uploadFromWeb(Req q) {
        if (!q.s("url").matches("(?i)https?://.+")) return env(FAIL, "Invalid picture address");
        String prefix = q.s("prefix").replaceAll("[^A-Za-z0-9_-]", "");
        String path = "upload/" + (prefix.isEmpty() ? "web" : prefix) + "/" + Req.md5(q.s("url")).substring(0, 16) + ".jpg";
        st.uploads.put(path, Store.PLACEHOLDER);
        JsonObject res = env(OK, "Saved");
        for (String k : new String[]{"upload_path", "save_name", "save_url"}) res.addProperty(k, path);
        res.addProperty("upload_name", path.substring(path.lastIndexOf('/') + 1));
        res.addProperty("token", q.token());
        return res;
    }

    // ---- install invites ----

    private JsonObject invite(Req q) {
        String id = "inst_" + st.randomHex(6);
        st.installs.put(id, o("share_code", q.s("share_code"), "uniqueids", q.s("uniqueids"), "over", q.s("over"), "user", ""));
        JsonObject res = env(OK, "success");
        res.addProperty("data", id);
        return res;
    }

    private JsonObject editInvite(Req q) {
        JsonObject u = need(q);
        JsonObject inst = st.installs.get(q.s("install_id"));
        if (inst == null) return env(FAIL, "Unknown install id");
        synchronized (st) { inst.addProperty("user", str(u, "id")); inst.addProperty("is_register", q.s("is_register")); }
        return env(OK, "success");
    }

    /** Chat profiles for RongCloud ids: agents are agent_<id>, users user_<id>. */
    private JsonObject rongInfo(Req q) {
        JsonArray out = new JsonArray();
        for (String rid : q.s("rongcloud").split(",")) {
            rid = rid.trim();
            if (rid.startsWith("agent_")) {
                try {
                    JsonObject card = st.agentCard(Integer.parseInt(rid.substring(6)));
                    card.add("show_active_arr", o("type", 1, "show", "Online recently"));
                    if (Store.integer(card, "id") > 0) out.add(card);
                } catch (NumberFormatException ignored) { }
            } else if (rid.startsWith("user_")) {
                synchronized (st) {
                    for (JsonObject u : st.users) if (rid.equals("user_" + str(u, "id"))) {
                        out.add(o("id", str(u, "id"), "rongcloud", rid, "nickname", str(u, "nickname"), "headimg", str(u, "headimg"),
                                "head_img", str(u, "headimg"), "company_name", "", "types", 1, "tel", new JsonArray(),
                                "show_active_arr", o("type", 0, "show", "")));
                    }
                }
            }
        }
        return ok(out);
    }
}
