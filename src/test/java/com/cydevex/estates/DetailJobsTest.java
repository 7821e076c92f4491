package com.cydevex.estates;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.*;
import com.cydevex.estates.view.dvlpmt.AptFloorTypeFragment;
import com.cydevex.estates.view.dvlpmt.AptHouseTypeFragment;
import com.cydevex.estates.view.dvlpmt.FloorTypeNewFragment;
import com.cydevex.estates.view.dvlpmt.NewsFragment;
import com.cydevex.estates.view.ui.myattention.MyAttentionActivity;
import com.cydevex.estates.view.ui.DetailHouseNew2Activity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListNewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.text.DecimalFormat;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-25: the detail screens, enquiry, complaint and follows. */
public class DetailJobsTest extends AppTestBase {

    /** The detail screens are reached after the welcome screen has cached the app config. */
    @Before
    public void welcome() {
        passWelcome();
    }

    /** A collection the backend stand-in keeps (demands, complaints, follows). */
    private static Collection<?> stored(String name) { return (Collection<?>) store(name); }

    /** The first entry of a data.json list that the backend serves, matching the filter. */
    private static JsonObject data(String list, Predicate<JsonObject> p) {
        for (JsonElement e : server.data().getAsJsonArray(list))
            if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        throw new AssertionError("no " + list);
    }

    private static JsonObject byId(String list, int id) { return data(list, x -> x.get("id").getAsInt() == id); }

    private static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    private static DetailHouseNewActivity openHouse1001() {
        DetailHouseNewActivity a = launch(DetailHouseNewActivity.class,
                intent(DetailHouseNewActivity.class).putExtra("search_type", "dealtype_rent").putExtra("houseId", "1001"));
        assertShows(a, str(byId("houses", 1001), "title"));
        return a;
    }

    /** Job 18: a rent listing shows its title, price, address and agent from the backend; agent row -> agent -> company;
     *  a plot shows no facts of its title that it does not hold. */
    @Test
    public void job18_houseDetail() {
        DetailHouseNewActivity a = openHouse1001();
        JsonObject h = byId("houses", 1001), agent = byId("agents", h.get("agent").getAsInt());
        String usd = str(data("currencies", x -> str(x, "show_name").equals("USD")), "unit");
        JsonObject company = byId("companies", agent.get("company").getAsInt());
        assertShows(a, usd + " " + new DecimalFormat("#,##0.##").format(h.get("price").getAsDouble()), "/month",
                str(h, "address"), str(agent, "nickname"), str(company, "name"), str(agent, "contact_num") + " contacts");
        tap(a.findViewById(R.id.lin_contact_person));                  // an agent's listing: its agent row opens the agent,
        ActivityDetailAgentNew profile = (ActivityDetailAgentNew) follow(a);
        assertShows(profile, str(company, "name"));
        tapShown(profile.findViewById(R.id.layout_right_dvl));         // its developments: growth and rental income with one "%" each
        RecyclerView devs = profile.findViewById(R.id.rv_house_data);
        assertTrue(waitTicking(() -> devs.getAdapter() != null && devs.getAdapter().getItemCount() > 0
                && screenText(row(devs, 0)).contains(string(R.string.str_price_increase))));
        String shown = screenText(row(devs, 0));
        JsonObject dev = data("developments", x -> shown.startsWith(str(x, "name") + "\n"));
        assertTrue(shown, shown.contains(string(R.string.str_price_increase) + ": " + str(dev, "gain") + "\n"
                + string(R.string.str_rental_income) + ": " + str(dev, "rent_return") + "\n"));
        tap(profile.findViewById(R.id.tv_company));                    // whose company name opens the company
        assertShows(follow(profile), str(company, "address"));
        JsonObject v = byId("houses", 1008);                           // a villa's layout is its rooms, not its type; no lease term it does not hold
        DetailHouseNewActivity villa = launch(DetailHouseNewActivity.class, intent(DetailHouseNewActivity.class)
                .putExtra("search_type", "dealtype_rent").putExtra("houseId", "1008"));
        assertShows(villa, str(v, "title"));
        assertEquals(string(R.string.str_house_type_1) + "\n" + str(v, "bed") + " bed " + str(v, "bath") + " bath\n",
                screenText(villa.findViewById(R.id.lin_house_3)));
        assertFalse(screenText(villa.findViewById(R.id.lin_fee)).contains("6 months"));
        DetailHouseNewActivity plot = launch(DetailHouseNewActivity.class, intent(DetailHouseNewActivity.class)   // a plot for commercial use,
                .putExtra("search_type", "dealtype_rent").putExtra("land_type", "rent").putExtra("houseId", "1028"));  // its title facts not held:
        assertShows(plot, str(byId("houses", 1028), "title"), "Commercial");
        String facts = screenText(plot.findViewById(R.id.lin_base_land));   // no "Residential" nature is shown as if it were its use
        assertFalse(facts, facts.contains("Residential"));
    }

    /** Job 19: a development opened with its id shows its name; a news article of its news list opens with its text. */
    @Test
    public void job19_developmentDetail() throws Exception {
        Activity a = launch(ActivityDetailDvlpmt.class, intent(ActivityDetailDvlpmt.class)
                .putExtra("developerment_id", 1).putExtra("search_type", "dealtype_newhouse"));
        JsonObject dev = byId("developments", 1), plan = dev.getAsJsonArray("plans").get(0).getAsJsonObject();
        assertShows(a, str(dev, "name"), plan.get("area").getAsInt() + " m²",           // floor plans and news fragments
                str(dev.getAsJsonArray("news").get(0).getAsJsonObject(), "title"));
        tap(a.findViewById(R.id.tv_news_more));                        // the news list: an article opens in the web view
        RecyclerView news = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof NewsFragment) news = f.getView().findViewById(R.id.recyclerview_news);
        tapRow(news, 1);
        try (InputStream page = new URL(next(a).getStringExtra("url")).openStream()) {
            String shown = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(shown, shown.contains(str(dev.getAsJsonArray("news").get(1).getAsJsonObject(), "title")));
        }
        ActivityDetailHouseNew h = launch(ActivityDetailHouseNew.class, intent(ActivityDetailHouseNew.class)   // left with the back key,
                .putExtra("developerment_id", 1).putExtra("search_type", "dealtype_newhouse"));                  // it hands back its follow state
        assertShows(h, str(dev, "name"));
        h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(24, shadowOf(h).getResultCode());
    }

    /** Job 20: a serviced apartment shows its name, price range and floor plan. */
    @Test
    public void job20_apartmentDetail() {
        Activity a = launch(ActivityDetailApt.class, intent(ActivityDetailApt.class).putExtra("apt_id", 501));
        JsonObject apt = data("apartments", x -> x.get("id").getAsInt() == 501);
        assertShows(a, str(apt, "title"), str(apt, "owner"), "$ " + new DecimalFormat("#,##0").format(apt.get("min_price").getAsDouble()),
                "(" + apt.getAsJsonArray("types").size() + ")", str(apt.getAsJsonArray("types").get(0).getAsJsonObject(), "name"));
    }

    /** Job 20: where the config lets anyone call, a signed-out user calls an apartment's agent from one of its floor plans. */
    @Test
    public void job20_apartmentPlanCallWithoutLogin() {
        ActivityDetailApt a = launch(ActivityDetailApt.class, intent(ActivityDetailApt.class).putExtra("apt_id", 501));
        assertShows(a, str(byId("apartments", 501), "title"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(a.findViewById(R.id.tv_floor_type_more));                       // the floor plans; the first one opens
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AptFloorTypeFragment) tapRow(f.getView().findViewById(R.id.recyclerview_news), 0);
        View plan = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof AptHouseTypeFragment) plan = f.getView();
        tap(plan.findViewById(R.id.iv_tel));                                 // its agent's phone: a number picked is called
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_order_choose), 0);
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString(), call.getDataString().endsWith(str(byId("agents", 101), "tel").replace(" ", "").substring(1)));
    }

    /** Job 21: an agent shows name, agency and introduction. */
    @Test
    public void job21_agentDetail() {
        Activity a = launch(ActivityDetailAgentNew.class, intent(ActivityDetailAgentNew.class).putExtra("agent_id", 101));
        assertShows(a, "Sokha Chan", "Mekong Realty", "Sokha Chan has helped families");
        TextView years = a.findViewById(R.id.tv_n1);                      // a header figure stands with its label
        assertEquals(years.getText() + "\n" + string(R.string.str_agent_service_years) + "\n", screenText((View) years.getParent()));
        ActivityDetailAgent older = launch(ActivityDetailAgent.class, intent(ActivityDetailAgent.class).putExtra("agent_id", 101));
        RecyclerView houses = older.findViewById(R.id.recycler_agent_houseresouce);
        row(houses, 0);
        int rows = houses.getAdapter().getItemCount();
        older.onRefresh();                                                 // a pull to refresh lists each house once
        long end = System.currentTimeMillis() + 3000;
        waitTicking(() -> System.currentTimeMillis() > end || houses.getAdapter().getItemCount() != rows);
        assertEquals(rows, houses.getAdapter().getItemCount());
    }

    /** Job 22: an agency shows name, address and an agent; a branch shows its title. */
    @Test
    public void job22_companyAndStoreDetail() {
        Activity c = launch(ActivityDetailCompanyNew.class, intent(ActivityDetailCompanyNew.class)
                .putExtra("company_id", 1).putExtra("company_name", "Mekong Realty").putExtra("belong_name", "Mekong Realty"));
        assertShows(c, "Mekong Realty", "No. 25, Street 278, BKK1, Phnom Penh", "Sokha Chan");
        Activity s = launch(ActivityDetailStore.class, intent(ActivityDetailStore.class).putExtra("store_id", 1));
        assertShows(s, "Mekong Realty BKK1");
        row(s.findViewById(R.id.recyclerview_storedetail_houseresouce), 0);     // its listings, bound before the next test's config reset
        login();                                                                 // its contact row offers the branch's number
        tap(s.findViewById(R.id.layout_contact_store));
        View phones = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(screenText(row(phones.findViewById(R.id.recycler_order_choose), 0)).contains(str(byId("stores", 1), "tel").substring(1)));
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
        tap(a.findViewById(R.id.text_country_number));             // the area code comes from CountryCodeActivity
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        CountryCodeActivity codes = launch(CountryCodeActivity.class, pick);
        JsonObject china = data("countries", x -> str(x, "country_en").equals("China"));
        int at = 0;
        while (server.data().getAsJsonArray("countries").get(at) != china) at++;
        settle(420);
        row(codes.findViewById(R.id.code_recycler), at).performClick();
        assertTrue(codes.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals(str(china, "mobile_prefix"), ((TextView) a.findViewById(R.id.text_country_number)).getText().toString());
        ((EditText) a.findViewById(R.id.et_phone)).setText("12345678");
        tap(a.findViewById(R.id.tv_submit));                      // consent not ticked
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
        settle(300);
        assertEquals(before, stored("demands").size());
        ((CheckBox) a.findViewById(R.id.cb)).setChecked(true);
        EditText phone = a.findViewById(R.id.et_phone), email = a.findViewById(R.id.et_email);
        phone.setText("");                                          // consent but no phone and no email: nothing is sent
        email.setText("");
        tap(a.findViewById(R.id.tv_submit));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
        settle(300);
        assertEquals(before, stored("demands").size());
        phone.setText("12345678");
        email.setText("demo@example.com");
        tap(a.findViewById(R.id.tv_submit));
        assertTrue(waitFor(a::isFinishing));
        assertEquals(before + 1, stored("demands").size());
        String d = stored("demands").toArray()[before].toString();
        assertTrue(d, d.contains("Is parking included?") && d.contains("Buon") && d.contains("\"" + str(china, "mobile_prefix") + "\""));
    }

    /** Job 24: a listing is reported from its share sheet's Report entry; the report needs a reason and content, then it is stored. */
    @Test
    public void job24_complaint() {
        launch(ActivityMain.class, intent(ActivityMain.class));  // the start loads the complaint reasons
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getComplaint().isEmpty()));
        login();
        int before = stored("complaints").size();
        DetailHouseNewActivity house = openHouse1001();
        tapShown(house.findViewById(R.id.img_title_right_share));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int entry : new int[]{R.id.view_share_weixin, R.id.view_share_facebook, R.id.view_share_link, R.id.view_generate_picture})
            assertShown(sheet.findViewById(entry));
        tapShown(sheet.findViewById(R.id.view_complaint));
        ActivityComplaint a = opened(ActivityComplaint.class);
        assertShows(a, str(byId("houses", 1001), "title"), ":1001");
        RecyclerView reasons = a.findViewById(R.id.rcv_type);
        ((EditText) a.findViewById(R.id.et_content)).setText("Listing price is not real");
        tap(a.findViewById(R.id.btn_submit));                     // no reason chosen
        settle(300);
        assertFalse(a.isFinishing());
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name).performClick();
        ((EditText) a.findViewById(R.id.et_content)).setText("");
        tap(a.findViewById(R.id.btn_submit));                     // no content
        settle(300);
        assertFalse(a.isFinishing());
        assertEquals(before, stored("complaints").size());
        ((EditText) a.findViewById(R.id.et_content)).setText("Listing price is not real");
        tap(a.findViewById(R.id.btn_submit));
        assertTrue(waitFor(a::isFinishing));
        assertEquals(before + 1, stored("complaints").size());
        String c = stored("complaints").toArray()[before].toString();
        assertTrue(c, c.contains("Listing price is not real") && c.contains("1001"));
        // An agent is reported from a chat's report control: the page is titled as an agent report.
        ActivityMain main = launch(ActivityMain.class, intent(ActivityMain.class));
        assertTrue(waitFor(() -> io.rong.imkit.RongIM.getInstance().getCurrentUserId() != null));
        io.rong.imkit.RongIM.getInstance().startConversation(main, io.rong.imlib.model.Conversation.ConversationType.PRIVATE, "agent_101", "Sokha Chan");
        ConversationActivity chat = opened(ConversationActivity.class);
        TextView name = chat.findViewById(R.id.base_title_text);
        assertTrue(waitFor(() -> name.getCompoundDrawables()[2] != null));    // the agent's card has come
        tapShown(chat.findViewById(R.id.base_title_agent));
        assertShows(opened(ActivityComplaint.class), string(R.string.str_agent_report), "Sokha Chan");
    }

    /** Job 25: a followed rental and a followed home for sale show on their own tabs of my favourites, opened from the
     *  mine tab (on the "znz" site the rentals tab comes first); following again removes it. */
    @Test
    public void job25_followAndFavourites() {
        login();
        JsonObject[] followed = {data("houses", x -> str(x, "deal").equals("rent") && !str(x, "type").equals("housetype_land")),
                data("houses", x -> str(x, "deal").equals("used") && !str(x, "type").equals("housetype_land"))};
        DetailHouseNewActivity house = null;
        for (JsonObject h : followed) {
            house = launch(DetailHouseNewActivity.class,
                    intent(DetailHouseNewActivity.class).putExtra("search_type", "dealtype_" + str(h, "deal")).putExtra("houseId", str(h, "id")));
            assertShows(house, str(h, "title"));
            tap(house.findViewById(R.id.img_title_right));
            assertTrue(waitFor(() -> stored("follows").stream().anyMatch(f -> f.toString().endsWith("|" + str(h, "id")))));
        }
        ActivityMain main = launch(ActivityMain.class, intent(ActivityMain.class));
        ((android.widget.RadioButton) main.findViewById(R.id.tab_main_mine)).setChecked(true);
        tap(main.findViewById(R.id.lin_attention));
        MyAttentionActivity mine = opened(MyAttentionActivity.class);
        ViewPager pager = mine.findViewById(R.id.attention_view_pager);
        for (int tab = 0; tab < 2; tab++) {
            tap(((com.ogaclejapan.smarttablayout.SmartTabLayout) mine.findViewById(R.id.attention_table_layout)).getTabAt(tab));
            RecyclerView rows = ((com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab)
                    .getView().findViewById(R.id.list_recycler);
            assertTrue(waitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
            String shown = screenText(laidOut(rows));
            assertTrue(shown, shown.contains(str(followed[tab], "title")) && !shown.contains(str(followed[1 - tab], "title")));
        }
        String id = str(followed[1], "id");
        tap(house.findViewById(R.id.img_title_right));            // unfollow
        assertTrue(waitFor(() -> stored("follows").stream().noneMatch(f -> f.toString().endsWith("|" + id))));
    }

    /** The follow star asks a logged-out user to log in and stores nothing. */
    @Test
    public void followNeedsLogin() {
        DetailHouseNewActivity house = openHouse1001();
        tap(house.findViewById(R.id.img_title_right));
        Intent next = shadowOf(house).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        settle(300);
        assertTrue(stored("follows").isEmpty());
    }

    // ---- follow-up: the screens these jobs lead to, each from its starter ----

    /** The old-API agency branch: a listing row opens ActivityDetailHouse, its agent card ActivityDetailAgent,
     *  whose branch entry leads back to the branch; the branch's agent strip opens the agent too. */
    @Test
    public void storeOpensHouseAndAgent() {
        JsonObject store = byId("stores", 1);
        ActivityDetailStore s = launch(ActivityDetailStore.class, intent(ActivityDetailStore.class).putExtra("store_id", 1));
        assertShows(s, str(store, "title"));
        View photo = row(s.findViewById(R.id.recyclerview_storedetail_houseresouce), 1).findViewById(R.id.img_searchresult_house);
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        ActivityDetailHouse house = opened(ActivityDetailHouse.class);
        JsonObject h = byId("houses", Integer.parseInt(house.getIntent().getStringExtra("houseId")));
        JsonObject agent = byId("agents", h.get("agent").getAsInt());
        assertEquals(1, byId("agents", h.get("agent").getAsInt()).get("store").getAsInt());
        assertShows(house, str(h, "title"), str(agent, "truename"));
        tap(house.findViewById(R.id.layout_agent_info));
        ActivityDetailAgent a = opened(ActivityDetailAgent.class);
        assertShows(a, str(agent, "truename"));
        row(a.findViewById(R.id.recycler_agent_houseresouce), 0);              // its listings, bound before the next test's config reset
        tap(a.findViewById(R.id.layout_agent_store_info));
        ActivityDetailStore back = opened(ActivityDetailStore.class);
        assertEquals(1, back.getIntent().getIntExtra("store_id", 0));
        row(back.findViewById(R.id.recyclerview_storedetail_houseresouce), 0); // loaded before the next test's config reset
        settle(420);
        row(s.findViewById(R.id.recyclerview_agent), 0).findViewById(R.id.item_store_detail_linear).performClick();
        ActivityDetailAgent first = opened(ActivityDetailAgent.class);
        assertTrue(s.isFinishing());
        JsonObject listed = byId("agents", first.getIntent().getIntExtra("agent_id", 0));
        assertEquals(1, listed.get("store").getAsInt());
        assertShows(first, str(listed, "truename"));
        row(first.findViewById(R.id.recycler_agent_houseresouce), 0);
    }

    /** Job 18, the listing's map of what is around it: the schools' places that come after the hospitals tab is picked
     *  are not shown under it. */
    @Test
    public void houseMapShowsThePlacesOfTheTabPicked() {
        DetailHouseNewActivity a = openHouse1001();
        tap(a.findViewById(R.id.tv_address));
        ActivityHouseDetailMap2 map = opened(ActivityHouseDetailMap2.class);
        RecyclerView places = map.findViewById(R.id.recyclerview);
        assertTrue(waitFor(() -> places.getAdapter().getItemCount() > 0));
        JsonObject hospital = data("places", x -> str(x, "type").equals("hospital"));
        okhttp3.OkHttpClient client = com.cydevex.estates.net.CompassRealOkUtil.okHttpClient;
        java.util.concurrent.CountDownLatch late = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicBoolean first = new java.util.concurrent.atomic.AtomicBoolean(true);
        com.cydevex.estates.net.CompassRealOkUtil.okHttpClient = client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response r = chain.proceed(chain.request());    // a slow network: the first answer, the schools', waits
            if (first.getAndSet(false)) try { late.await(5, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException e) { }
            return r;
        }).build();
        try {
            touch(map.findViewById(R.id.rb_2));                                 // schools, then hospitals
            touch(map.findViewById(R.id.rb_3));
            assertTrue(waitFor(() -> places.getAdapter().getItemCount() == 1 && screenText(row(places, 0)).contains(str(hospital, "name"))));
            late.countDown();
            settle(500);
            assertEquals(1, places.getAdapter().getItemCount());
            assertTrue(screenText(row(places, 0)).contains(str(hospital, "name")));
        } finally {
            com.cydevex.estates.net.CompassRealOkUtil.okHttpClient = client;
        }
    }

    /** A land listing's address opens the land map (ActivityHouseDetailMap) on the plot's point. */
    @Test
    public void landDetailOpensLandMap() {
        JsonObject land = data("houses", x -> str(x, "type").equals("housetype_land") && str(x, "deal").equals("rent"));
        DetailHouseNewActivity a = launch(DetailHouseNewActivity.class, intent(DetailHouseNewActivity.class)
                .putExtra("search_type", "dealtype_rent").putExtra("land_type", "rent").putExtra("houseId", str(land, "id")));
        assertShows(a, str(land, "title"), str(land, "address"));
        tap(a.findViewById(R.id.tv_address));
        ActivityHouseDetailMap m = opened(ActivityHouseDetailMap.class);
        assertEquals(land.get("lat").getAsDouble(), m.getIntent().getDoubleExtra("lat", 0), 1e-9);
        assertEquals(land.get("lng").getAsDouble(), m.getIntent().getDoubleExtra("lng", 0), 1e-9);
        assertShows(m, RuntimeEnvironment.getApplication().getString(R.string.str_location_landtitle));
    }

    /** A development's picture opens the pager; its album button opens the album by picture group. */
    @Test
    public void developmentPhotoAlbum() {
        JsonObject dev = byId("developments", 1);
        ActivityDetailDvlpmt d = launch(ActivityDetailDvlpmt.class, intent(ActivityDetailDvlpmt.class)
                .putExtra("developerment_id", 1).putExtra("search_type", "dealtype_newhouse"));
        assertShows(d, str(dev, "name"));
        View banner = d.findViewById(R.id.banner_newhousedetail_top);
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 600);
        ViewPager vp = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        View page = null;
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) page = vp.getChildAt(i);
        settle(420);
        page.performClick();
        DvlBigImagePagerActivity pager = opened(DvlBigImagePagerActivity.class);
        int pictures = dev.getAsJsonArray("plans").size();
        for (Map.Entry<String, JsonElement> g : dev.getAsJsonObject("photos").entrySet()) pictures += g.getValue().getAsJsonArray().size();
        assertEquals(pictures, ((List<?>) pager.getIntent().getSerializableExtra(DvlBigImagePagerActivity.INTENT_IMGURLS)).size());
        tap(pager.findViewById(R.id.img_title_right));
        PhotoAlbumActivity album = opened(PhotoAlbumActivity.class);
        for (JsonElement p : dev.getAsJsonArray("plans")) assertShows(album, str(p.getAsJsonObject(), "name"));
        settle(420);
        row(album.findViewById(R.id.recyclerview_img), 0).performClick();
        assertNotNull(opened(DvlBigImagePagerActivity.class));
    }

    /** The development's loan calculator gives its five figures from price, deposit %, term and rate; an emptied term clears them all. */
    @Test
    public void developmentLoanCalculator() {
        ActivityDetailDvlpmt d = launch(ActivityDetailDvlpmt.class, intent(ActivityDetailDvlpmt.class)
                .putExtra("developerment_id", 1).putExtra("search_type", "dealtype_newhouse"));
        assertShows(d, str(byId("developments", 1), "name"));
        String[] typed = {"100000", "30", "20", "6"};
        int[] fields = {R.id.et_price, R.id.et_deposit, R.id.et_loan_term, R.id.et_rate};
        for (int i = 0; i < fields.length; i++) ((EditText) d.findViewById(fields[i])).setText(typed[i]);
        int[] figures = {R.id.tv_deposit, R.id.tv_price2, R.id.tv_interest, R.id.tv_tatal, R.id.tv_repayment};
        assertEquals("30000.00 70000.00", ((TextView) d.findViewById(R.id.tv_deposit)).getText() + " " + ((TextView) d.findViewById(R.id.tv_price2)).getText());
        for (String term : new String[]{"", "0"}) {                   // an emptied term and a term of 0 give no figure
            ((EditText) d.findViewById(R.id.et_loan_term)).setText("20");
            for (int f : figures) assertTrue(((TextView) d.findViewById(f)).getText().length() > 0);
            ((EditText) d.findViewById(R.id.et_loan_term)).setText(term);
            for (int f : figures) assertEquals("term '" + term + "'", "", ((TextView) d.findViewById(f)).getText().toString());
        }
        EditText term = d.findViewById(R.id.et_loan_term);              // 12.5 years typed as a keyboard does, through the field's filter
        term.setText("");
        term.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("12.5", 1);
        assertEquals("12.5", term.getText().toString());
        // 70000 at 6% over 150 months; read as 125 years it would be 350.20 a month, 525296.01 in all
        assertEquals("664.45 99667.80", ((TextView) d.findViewById(R.id.tv_repayment)).getText() + " " + ((TextView) d.findViewById(R.id.tv_tatal)).getText());
    }

    /** On a new-API site the home feed opens ActivityDetailDvlpmtNew and the rent list DetailHouseNew2Activity. */
    @Test
    public void newSiteDetails() {
        PreferenceManager.getInstance().setSiteKey("kh2");
        PreferenceManager.getInstance().setSite("2");
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());
        Activity m = launch(ActivityMain.class, new Intent());
        View r = row(m.findViewById(R.id.rv_house_data), 0);
        settle(420);
        r.performClick();
        ActivityDetailDvlpmtNew d = opened(ActivityDetailDvlpmtNew.class);
        JsonObject dev = byId("developments", Integer.parseInt(d.getIntent().getStringExtra("developerment_id").replace("dev-", "")));
        JsonObject plan = dev.getAsJsonArray("plans").get(0).getAsJsonObject();
        assertShows(d, str(dev, "name"), str(plan, "name"), "$" + new DecimalFormat("#,##0").format(plan.get("price").getAsDouble()));
        settle(420);
        View rent = find(m.findViewById(R.id.vp_classification), RuntimeEnvironment.getApplication().getString(R.string.mapfindhouse_title_rent));
        while (!rent.hasOnClickListeners()) rent = (View) rent.getParent();
        rent.performClick();
        Activity list = opened(RentListNewActivity.class);
        View first = row(list.findViewById(R.id.base_list_recycler), 0);
        settle(420);
        first.performClick();
        DetailHouseNew2Activity h = opened(DetailHouseNew2Activity.class);
        JsonObject house = byId("houses", Integer.parseInt(h.getIntent().getStringExtra("houseId").replace("house-", "")));
        assertShows(h, str(house, "title"), str(house, "address"));
        assertFalse(h.findViewById(R.id.tv_video).isShown() || h.findViewById(R.id.tv_vr).isShown());   // pictures only
        ViewPager vp = (ViewPager) ((ViewGroup) h.findViewById(R.id.banner_newhousedetail_top)).getChildAt(0);   // its picture: the pager
        View page = null;
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getScrollX()) page = vp.getChildAt(i);
        touch(page);
        DvlBigImagePagerActivity pager = opened(DvlBigImagePagerActivity.class);
        assertEquals(house.getAsJsonArray("imgs").size(), ((List<?>) pager.getIntent().getSerializableExtra(DvlBigImagePagerActivity.INTENT_IMGURLS)).size());
    }

    /** Job 19, new site: a development's floor plans have a tab for all and one per bedroom count, the last listing its
     *  plans; the screen left before its floor plans or a plan's page come back closes without a crash. */
    @Test
    public void newDevelopmentFloorPlans() {
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());          // a new-API site
        Intent open = intent(ActivityDetailDvlpmtNew.class).putExtra("developerment_id", "dev-3").putExtra("search_type", "dealtype_newhouse");
        ActivityDetailDvlpmtNew d = launch(ActivityDetailDvlpmtNew.class, open);
        assertShows(d, str(byId("developments", 3), "name"));
        tap(d.findViewById(R.id.tv_floor_type_more));
        View floors = d.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FloorTypeNewFragment).findFirst().get().getView();
        com.google.android.material.tabs.TabLayout tabs = floors.findViewById(R.id.home_two_table);
        assertTrue(waitFor(() -> tabs.getTabCount() > 0));
        assertEquals(3, tabs.getTabCount());                                   // all, 3 beds, 4 beds
        tap(tabs.getTabAt(2).view);
        RecyclerView plans = floors.findViewById(R.id.recyclerview_news);
        assertEquals(1, plans.getAdapter().getItemCount());
        assertTrue(screenText(row(plans, 0)).contains("Type B"));
        for (int page = 0; page < 2; page++) {                                  // left at once: the floor plans, then a plan's page
            org.robolectric.android.controller.ActivityController<ActivityDetailDvlpmtNew> c =
                    org.robolectric.Robolectric.buildActivity(ActivityDetailDvlpmtNew.class, open).setup();
            ActivityDetailDvlpmtNew left = c.get();
            assertShows(left, str(byId("developments", 3), "name"));
            settle(420);
            if (page == 0) left.findViewById(R.id.tv_floor_type_more).performClick();
            else row(left.findViewById(R.id.recycler_housetype_pic), 0).performClick();
            left.getSupportFragmentManager().executePendingTransactions();     // its request goes out, and the screen is left
            if (page == 1) left.findViewById(R.id.fr_).findViewById(R.id.vp)    // the plan's page is made at once
                    .measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            c.pause().stop().destroy();
            settle(500);                                                        // before the answer comes
        }
    }

    /** Job 16, the map picker of a listing form: it stays zoomed in on the point it was given once its map has loaded; a
     *  point whose address has no street line is picked as its coordinates. */
    @Test
    @Config(shadows = LinelessGeocoder.class)
    public void mapPickerPoint() {
        ActivityMapsBaidu map = launch(ActivityMapsBaidu.class, intent(ActivityMapsBaidu.class).putExtra("getlocation", "1")
                .putExtra("location lat", "11.56").putExtra("location lng", "104.92"));
        com.baidu.mapapi.map.MapView mv = map.findViewById(R.id.bmapView_baidu);
        settle(420);
        assertEquals(17f, mv.getMap().getMapStatus().zoom, 0f);
        assertEquals(11.56, mv.getMap().getMapStatus().target.latitude, 1e-9);
        com.baidu.mapapi.model.LatLng tapped = tapQuarter(mv);
        touch(map.findViewById(R.id.text_getlocation_sure));
        assertEquals(tapped.latitude + "," + tapped.longitude, shadowOf(map).getResultIntent().getStringExtra("locationinfos"));
    }

    /** A finger's tap on the map picker's map, a quarter of its size in from its top left; the point tapped. */
    private static com.baidu.mapapi.model.LatLng tapQuarter(com.baidu.mapapi.map.MapView mv) {
        int[] at = new int[2];
        mv.getLocationInWindow(at);
        com.baidu.mapapi.model.LatLng tapped = mv.getMap().getProjection().fromScreenLocation(new android.graphics.Point(mv.getWidth() / 4, mv.getHeight() / 4));
        long t = android.os.SystemClock.uptimeMillis();
        mv.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + mv.getWidth() / 4, at[1] + mv.getHeight() / 4, 0));
        mv.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at[0] + mv.getWidth() / 4, at[1] + mv.getHeight() / 4, 0));
        return tapped;
    }

    /** A device geocoder that knows a point's country only: its address has no street lines. */
    @Implements(android.location.Geocoder.class)
    public static class LinelessGeocoder {
        @Implementation
        protected List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            android.location.Address a = new android.location.Address(java.util.Locale.US);
            a.setCountryCode("KH");
            return java.util.Collections.singletonList(a);
        }
    }

    /** Job 16, the map picker: while a slow network looks up the address of a tapped point the screen takes touches; the
     *  point comes with its address once it is found. */
    @Test
    @Config(shadows = SlowGeocoder.class)
    public void mapPickerWaitsForTheAddressOffTheScreen() {
        SlowGeocoder.network = new java.util.concurrent.CountDownLatch(1);
        SlowGeocoder.answered = false;
        ActivityMapsBaidu map = launch(ActivityMapsBaidu.class, intent(ActivityMapsBaidu.class).putExtra("getlocation", "1"));
        com.baidu.mapapi.map.MapView mv = map.findViewById(R.id.bmapView_baidu);
        settle(420);
        com.baidu.mapapi.model.LatLng tapped = tapQuarter(mv);
        assertFalse("the tap waited for the address", SlowGeocoder.answered);
        SlowGeocoder.network.countDown();
        settle(300);
        touch(map.findViewById(R.id.text_getlocation_sure));
        assertEquals(tapped.latitude + "," + tapped.longitude + " (Street 51)", shadowOf(map).getResultIntent().getStringExtra("locationinfos"));
    }

    /** A device geocoder on a slow network: it answers a point with a street line once the test lets it (at most 5 s). */
    @Implements(android.location.Geocoder.class)
    public static class SlowGeocoder {
        static java.util.concurrent.CountDownLatch network;
        static volatile boolean answered;

        @Implementation
        protected List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            try { network.await(5, java.util.concurrent.TimeUnit.SECONDS); } catch (InterruptedException e) { }
            answered = true;
            android.location.Address a = new android.location.Address(java.util.Locale.US);
            a.setAddressLine(0, "Street 51");
            return java.util.Collections.singletonList(a);
        }
    }

    /** Job 16, the map search's Google map: a tap on an area zooms in to its listings, and one drawn alone there opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")                // a phone screen, whose map spans its pixels
    public void mapSearchOpensALoneListing() {
        launch(ActivityMain.class, intent(ActivityMain.class));
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getAptData().isEmpty()));
        RentListActivity list = launch(RentListActivity.class, intent(RentListActivity.class)
                .putExtra("house serializable", new com.cydevex.estates.request.home.searchtype.HouseSearchParams()));
        assertTrue(waitTicking(() -> list.baseListRecycler.getAdapter().getItemCount() > 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(list.searchMapImg);
        com.cydevex.estates.view.ui.ActivityMapsBaiduNew m = opened(com.cydevex.estates.view.ui.ActivityMapsBaiduNew.class);
        com.google.android.gms.maps.MapView gv = m.findViewById(R.id.map);
        com.google.android.gms.maps.GoogleMap[] g = {null};
        gv.getMapAsync(x -> g[0] = x);
        okhttp3.Dispatcher calls = com.cydevex.estates.net.CompassRealOkUtil.okHttpClient.dispatcher();
        TextView notice = m.findViewById(R.id.tv_notice);
        assertTrue(waitTicking(() -> g[0] != null && calls.runningCallsCount() == 0 && notice.getText().toString().matches("[1-9].*")));
        String areas = notice.getText().toString();
        double lat = 0, lng = 0;                                      // the Chroy Changvar area, at the middle of its three rentals
        for (int id : new int[]{1002, 1004, 1011}) { lat += byId("houses", id).get("lat").getAsDouble() / 3; lng += byId("houses", id).get("lng").getAsDouble() / 3; }
        tapGoogle(gv, g[0], new com.google.android.gms.maps.model.LatLng(Math.round(lat * 1e5) / 1e5, Math.round(lng * 1e5) / 1e5));
        assertTrue(waitTicking(() -> calls.runningCallsCount() == 0 && g[0].getCameraPosition().zoom > 10 && !notice.getText().toString().equals(areas)));
        JsonObject lone = byId("houses", 1002);                         // the one of them away from the other two
        settle(420);
        tapGoogle(gv, g[0], new com.google.android.gms.maps.model.LatLng(lone.get("lat").getAsDouble(), lone.get("lng").getAsDouble()));
        assertEquals("1002", started(DetailHouseNewActivity.class).getStringExtra("houseId"));
    }

    /** A finger's tap on the Google map at a point. */
    private static void tapGoogle(com.google.android.gms.maps.MapView gv, com.google.android.gms.maps.GoogleMap g, com.google.android.gms.maps.model.LatLng l) {
        android.graphics.Point p = g.getProjection().toScreenLocation(l);
        int[] at = new int[2];
        gv.getLocationOnScreen(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            gv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, p.x - at[0], p.y - at[1], 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
