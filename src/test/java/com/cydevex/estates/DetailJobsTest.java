package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.*;
import com.cydevex.estates.view.ui.myattention.MyAttentionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-25: the detail screens, enquiry, complaint and follows. */
public class DetailJobsTest extends AppTestBase {

    /** The detail screens are reached after the welcome screen has cached the app config. */
    @Before
    public void passWelcome() {
        PreferenceManager.getInstance().setAlllowPrivaxtPolicy(1);
        launch(ActivityWelcome.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getAppConfig().isEmpty()));
    }

    private static Intent intent(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    private static String text(Activity a) { return screenText(a.getWindow().getDecorView()); }

    /** Waits until the screen shows all the texts. */
    private static void assertShows(Activity a, String... texts) {
        waitTicking(() -> { String s = text(a); for (String t : texts) if (!s.contains(t)) return false; return true; });
        String s = text(a);
        for (String t : texts) assertTrue("'" + t + "' not shown in:\n" + s, s.contains(t));
    }

    private static void tap(Activity a, int id) {
        settle(380); // past the screens' double-tap guard
        assertTrue("no view " + id, a.findViewById(id).performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs the demo user in through the app's account/password login. */
    private static void login() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("demo1234");
        tap(login, R.id.login_text);
        assertTrue(waitFor(() -> !PreferenceUtil.getString("USERTOKEN_CURRENT", "").isEmpty()
                && !PreferenceManager.getInstance().getUserInfo().isEmpty()));
    }

    /** A collection the backend stand-in keeps (demands, complaints, follows). */
    private static Collection<?> stored(String name) {
        try {
            java.lang.reflect.Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(server);
            java.lang.reflect.Field g = store.getClass().getDeclaredField(name);
            g.setAccessible(true);
            return (Collection<?>) g.get(store);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** The first entry of a data.json list that the backend serves, matching the filter. */
    private static com.google.gson.JsonObject data(String list, java.util.function.Predicate<com.google.gson.JsonObject> p) {
        try (java.io.Reader r = new java.io.InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), "UTF-8")) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray(list))
                if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        } catch (java.io.IOException e) { throw new AssertionError(e); }
        throw new AssertionError("no " + list);
    }

    private static String str(com.google.gson.JsonObject o, String k) { return o.get(k).getAsString(); }

    private static DetailHouseNewActivity openHouse1001() {
        DetailHouseNewActivity a = launch(DetailHouseNewActivity.class,
                intent(DetailHouseNewActivity.class).putExtra("search_type", "dealtype_rent").putExtra("houseId", "1001"));
        assertShows(a, "Renovated 2 bedroom apartment in Buon");
        return a;
    }

    /** Job 18: a rent listing shows its title, price, address and agent from the backend. */
    @Test
    public void job18_houseDetail() {
        DetailHouseNewActivity a = openHouse1001();
        assertShows(a, "$ 900", "/month", "Street 2004, Buon, Sihanoukville", "Dara Lim", "Mekong Realty");
    }

    /** Job 19: a development opened with its id shows its name. */
    @Test
    public void job19_developmentDetail() {
        Activity a = launch(ActivityDetailDvlpmt.class, intent(ActivityDetailDvlpmt.class)
                .putExtra("developerment_id", 1).putExtra("search_type", "dealtype_newhouse"));
        assertShows(a, "The Riverside Residence");
    }

    /** Job 20: a serviced apartment shows its name, price range and floor plan. */
    @Test
    public void job20_apartmentDetail() {
        Activity a = launch(ActivityDetailApt.class, intent(ActivityDetailApt.class).putExtra("apt_id", 501));
        com.google.gson.JsonObject apt = data("apartments", x -> x.get("id").getAsInt() == 501);
        assertShows(a, str(apt, "title"), str(apt, "owner"), "$ " + new java.text.DecimalFormat("#,##0").format(apt.get("min_price").getAsDouble()));
    }

    /** Job 21: an agent shows name, agency and introduction. */
    @Test
    public void job21_agentDetail() {
        Activity a = launch(ActivityDetailAgentNew.class, intent(ActivityDetailAgentNew.class).putExtra("agent_id", 101));
        assertShows(a, "Sokha Chan", "Mekong Realty", "Sokha Chan has helped families");
    }

    /** Job 22: an agency shows name, address and an agent; a branch shows its title. */
    @Test
    public void job22_companyAndStoreDetail() {
        Activity c = launch(ActivityDetailCompanyNew.class, intent(ActivityDetailCompanyNew.class)
                .putExtra("company_id", 1).putExtra("company_name", "Mekong Realty").putExtra("belong_name", "Mekong Realty"));
        assertShows(c, "Mekong Realty", "No. 25, Street 278, BKK1, Phnom Penh", "Sokha Chan");
        Activity s = launch(ActivityDetailStore.class, intent(ActivityDetailStore.class).putExtra("store_id", 1));
        assertShows(s, "Mekong Realty BKK1");
    }

    private ActivityEnquiry openEnquiry() {
        return launch(ActivityEnquiry.class, intent(ActivityEnquiry.class).putExtra("type", "rent")
                .putExtra("description", "Hi Dara Lim,i am interested in: Apartment").putExtra("province", "Preah Sihanouk")
                .putExtra("city", "Preah Sihanouk").putExtra("district", "Buon"));
    }

    /** Job 23: a logged-in user's enquiry is stored; without consent nothing is sent. */
    @Test
    public void job23_enquiry() {
        login();
        int before = stored("demands").size();
        ActivityEnquiry a = openEnquiry();
        assertEquals("demo@example.com", ((EditText) a.findViewById(R.id.et_email)).getText().toString());
        ((EditText) a.findViewById(R.id.et_remark)).setText("Is parking included?");
        tap(a, R.id.tv_submit);                                   // consent not ticked
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
        settle(300);
        assertEquals(before, stored("demands").size());
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        tap(a, R.id.tv_submit);
        assertTrue(waitFor(a::isFinishing));
        assertEquals(before + 1, stored("demands").size());
        String d = stored("demands").toArray()[before].toString();
        assertTrue(d, d.contains("Is parking included?") && d.contains("Buon"));
    }

    /** Job 24: a report on an agent needs a reason and content; then it is stored. */
    @Test
    public void job24_complaint() {
        launch(ActivityMain.class, intent(ActivityMain.class));  // the start loads the complaint reasons
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getComplaint().isEmpty()));
        login();
        int before = stored("complaints").size();
        ActivityComplaint a = launch(ActivityComplaint.class, intent(ActivityComplaint.class).putExtra("type", 1)
                .putExtra("agent_id", "101").putExtra("agent_name", "Sokha Chan").putExtra("agent_company", "Mekong Realty"));
        assertShows(a, "Sokha Chan(Mekong Realty)", "ID:101");
        RecyclerView reasons = a.findViewById(R.id.rcv_type);
        ((EditText) a.findViewById(R.id.et_content)).setText("Listing price is not real");
        tap(a, R.id.btn_submit);                                  // no reason chosen
        settle(300);
        assertFalse(a.isFinishing());
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("");
        tap(a, R.id.btn_submit);                                  // no content
        settle(300);
        assertFalse(a.isFinishing());
        assertEquals(before, stored("complaints").size());
        ((EditText) a.findViewById(R.id.et_content)).setText("Listing price is not real");
        tap(a, R.id.btn_submit);
        assertTrue(waitFor(a::isFinishing));
        assertEquals(before + 1, stored("complaints").size());
        String c = stored("complaints").toArray()[before].toString();
        assertTrue(c, c.contains("Listing price is not real") && c.contains("101"));
    }

    /** Job 25: following a listing puts it in my favourites; following again removes it. */
    @Test
    public void job25_followAndFavourites() {
        login();
        com.google.gson.JsonObject h = data("houses", x -> str(x, "deal").equals("used") && !str(x, "type").equals("housetype_land"));
        String id = str(h, "id");
        DetailHouseNewActivity house = launch(DetailHouseNewActivity.class,
                intent(DetailHouseNewActivity.class).putExtra("search_type", "dealtype_used").putExtra("houseId", id));
        assertShows(house, str(h, "title"));
        tap(house, R.id.img_title_right);
        assertTrue(waitFor(() -> stored("follows").stream().anyMatch(f -> f.toString().endsWith("|" + id))));
        MyAttentionActivity mine = launch(MyAttentionActivity.class, intent(MyAttentionActivity.class).putExtra("position", 1));
        assertShows(mine, str(h, "title"));
        tap(house, R.id.img_title_right);                         // unfollow
        assertTrue(waitFor(() -> stored("follows").stream().noneMatch(f -> f.toString().endsWith("|" + id))));
    }

    /** The follow star asks a logged-out user to log in and stores nothing. */
    @Test
    public void followNeedsLogin() {
        DetailHouseNewActivity house = openHouse1001();
        tap(house, R.id.img_title_right);
        Intent next = shadowOf(house).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        settle(300);
        assertTrue(stored("follows").isEmpty());
    }
}
