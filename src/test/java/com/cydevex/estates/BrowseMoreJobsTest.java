package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.view.ActivityChooseArea3;
import com.cydevex.estates.view.ActivityChooseArea;
import com.cydevex.estates.view.ActivityChooseArea2;
import com.cydevex.estates.view.ActivityChooseArea4;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityDetailApt;
import com.cydevex.estates.view.ActivityDetailCompanyNew;
import com.cydevex.estates.view.ActivityHousePrice;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.demand.DemandActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.ui.searchlist.AgentListActivity;
import com.cydevex.estates.view.ui.searchlist.ApartmentsListActivity;
import com.cydevex.estates.view.ui.searchlist.CompanyListActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity2;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew;
import com.cydevex.estates.view.ui.AreaSelectActivity;
import com.cydevex.estates.view.ui.AreaSelect2Activity;
import com.cydevex.estates.view.ui.SelectUrlActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseMoreJobsTest extends AppTestBase {

    /** The list screens are reached after the welcome screen has cached the app config. */
    @Before
    public void welcome() {
        passWelcome();
    }

    /** The apartment list reads the apartment filter data that the main screen fetches at start. */
    private static void passMain() {
        launch(ActivityMain.class, intent(ActivityMain.class));
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getAptData().isEmpty()));
    }


    private static JsonArray data(String key) {
        return server.data().getAsJsonArray(key);
    }

    private static List<String> field(JsonArray a, String name) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject().get(name).getAsString());
        return out;
    }

    private static <T extends BaseSearchListActivity<?, ?>> T openList(Class<T> c, int rows) {
        T a = launch(c, intent(c));
        assertTrue(waitTicking(() -> a.baseListRecycler.getAdapter().getItemCount() == rows));
        return a;
    }

    /** Job 13: the serviced-apartment list (opened from the home icons without extras) shows every apartment; a row opens its detail. */
    @Test
    public void job13_apartmentsListOpensDetail() {
        passMain();
        JsonArray apts = data("apartments");
        ApartmentsListActivity a = openList(ApartmentsListActivity.class, apts.size());
        String shown = screenText(laidOut(a.baseListRecycler));
        for (String t : field(apts, "title")) assertTrue(t, shown.contains(t));
        tapRow(a.baseListRecycler, 1);
        Intent next = started(ActivityDetailApt.class);
        assertEquals(apts.get(1).getAsJsonObject().get("id").getAsString(), String.valueOf(next.getExtras().get("apt_id")));
    }

    /** Job 13: the apartment list's open-ended bedroom pick (6+) goes with its map button to the map's bedroom tab. */
    @Test
    public void job13_apartmentsMapKeepsOpenEndedBedrooms() {
        passMain();
        ApartmentsListActivity a = openList(ApartmentsListActivity.class, data("apartments").size());
        settle(400);
        assertTrue(row(a.typeRecyclerView, 3).performClick());
        View more = popup();
        tapRow(more.findViewById(R.id.condition_bedroom_recycler), "6+");
        tap(more.findViewById(R.id.condition_confirm));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);   // the user allows it
        settle(900);
        tap(a.searchMapImg);
        RecyclerView tabs = opened(ActivityMapsBaiduNew.class).findViewById(R.id.type_recycler_view);
        assertTrue(screenText(row(tabs, 3)), waitFor(() -> screenText(row(tabs, 3)).startsWith("6")));
    }

    /** Job 14: the agent list and the agency list show the backend's agents and agencies; rows open their profiles. */
    @Test
    public void job14_agentAndCompanyLists() {
        JsonArray agents = data("agents"), companies = data("companies");
        AgentListActivity al = openList(AgentListActivity.class, Math.min(agents.size(), 10));
        String khmer = null;                                            // a Khmer speaker's row shows the Khmer flag
        for (JsonElement e : agents) if (khmer == null && e.getAsJsonObject().get("languages").toString().contains("Khmer"))
            khmer = e.getAsJsonObject().get("nickname").getAsString();
        assertShown(row(al.baseListRecycler, khmer).findViewById(R.id.item_cambodia_img));
        for (int i = 0; i < 2; i++) {
            String name = agents.get(i).getAsJsonObject().get("nickname").getAsString();
            assertTrue(screenText(laidOut(al.baseListRecycler)).contains(name));
            tapRow(al.baseListRecycler, i);
            assertShows(opened(ActivityDetailAgentNew.class), name);
        }

        CompanyListActivity cl = openList(CompanyListActivity.class, companies.size());
        String shown = screenText(laidOut(cl.baseListRecycler));
        for (String n : field(companies, "name")) assertTrue(n, shown.contains(n));
        tapRow(cl.baseListRecycler, 2);
        Intent company = started(ActivityDetailCompanyNew.class);
        assertEquals(companies.get(2).getAsJsonObject().get("id").getAsString(), String.valueOf(company.getExtras().get("company_id")));
    }

    /** Job 15: the area tab opens the area picker; the picked province comes back in the result and narrows the list. */
    @Test
    public void job15_areaPickerReturnsChoiceAndNarrowsList() {
        passMain();
        JsonArray apts = data("apartments");
        ApartmentsListActivity a = openList(ApartmentsListActivity.class, apts.size());
        settle(400);
        assertTrue(row(a.typeRecyclerView, 0).performClick());
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityChooseArea3.class.getName(), pick.getComponent().getClassName());
        ActivityChooseArea3 chooser = launch(ActivityChooseArea3.class, pick);
        RecyclerView left = chooser.findViewById(R.id.recycler_area_left);
        assertTrue(waitFor(() -> left.getAdapter() != null));
        String province = "Siem Reap";
        int pos = -1;
        for (int i = 0; i < left.getAdapter().getItemCount(); i++)
            if (screenText(row(left, i)).contains(province)) pos = i;
        assertTrue("province not offered", pos > 0);
        touch(row(left, pos));
        tapShown(done(chooser));
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(20, shadowOf(chooser).getResultCode());
        assertTrue(result.getStringExtra("result_name").startsWith(province));

        int expected = 0;
        for (JsonElement e : apts) if (e.getAsJsonObject().get("province").getAsString().equals(province)) expected++;
        final int n = expected;
        shadowOf(a).receiveResult(pick, 20, result);
        assertTrue(waitTicking(() -> a.baseListRecycler.getAdapter().getItemCount() == n));
        assertTrue(screenText(laidOut(a.baseListRecycler)).contains("Temple View Residence"));
    }

    /** Taps a condition tab of a list screen and returns the area picker it starts (ActivityChooseArea), answered in the picker. */
    private static Intent choose(BaseSearchListActivity<?, ?> l, String left, String right) {
        settle(400);
        assertTrue(row(l.typeRecyclerView, 0).performClick());
        Intent pick = shadowOf(l).getNextStartedActivity();
        assertEquals(ActivityChooseArea.class.getName(), pick.getComponent().getClassName());
        Activity c = launch(ActivityChooseArea.class, pick);
        RecyclerView lr = c.findViewById(R.id.recycler_area_left), rr = c.findViewById(R.id.recycler_area_right);
        assertTrue(waitFor(() -> lr.getAdapter() != null));
        pickRow(lr, left);                            // by a finger: a list with no height takes no touch
        if (right != null) pickRow(rr, right);
        tap(c.findViewById(R.id.text_title_right));
        assertTrue(c.isFinishing());
        assertEquals(20, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        assertTrue(result.getStringExtra("result_name"), result.getStringExtra("result_name").startsWith(left + ":" + (right == null ? "" : right)));
        shadowOf(l).receiveResult(pick, 20, result);
        return result;
    }

    private static void pickRow(RecyclerView rv, String text) {
        assertTrue("no row " + text, waitFor(() -> row(rv, text) != null));
        touch(row(rv, text));
    }

    /** The popup window the screen showed last. */
    private static View popup() {
        settle(100);
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(w);
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    private static int count(String key, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonElement e : data(key)) if (p.test(e.getAsJsonObject())) n++;
        return n;
    }

    /** Job 14: the agent list's filters: the area tab's picker (every city, to the district) and the language popup narrow the list;
     *  with no agent left it shows the empty view. */
    @Test
    public void job14_agentListFilters() {
        passMain();
        AgentListActivity l = openList(AgentListActivity.class, 8);
        choose(l, "Phnom Penh", null);
        int inCity = count("agents", a -> a.get("service_area").toString().contains("Phnom Penh"));
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == inCity));
        assertTrue(row(l.typeRecyclerView, 2).performClick());          // language: the codes the app sends (kh, en, cn) each must be spoken
        View langs = popup();
        tapRow(langs.findViewById(R.id.item_condition_recycler), string(R.string.str_en) + "," + string(R.string.str_cn));
        tap(langs.findViewById(R.id.item_condition_confirm));
        int both = count("agents", a -> a.get("service_area").toString().contains("Phnom Penh") && a.get("languages").toString().contains("English") && a.get("languages").toString().contains("Chinese"));
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == both));
        assertTrue(screenText(laidOut(l.baseListRecycler)).contains("Bopha Meas"));
        tapRow(l.typeRecyclerView, 2);                                  // nobody in Phnom Penh speaks Khmer and Chinese
        langs = popup();
        tapRow(langs.findViewById(R.id.item_condition_recycler), string(R.string.str_kh) + "," + string(R.string.str_cn));
        tap(langs.findViewById(R.id.item_condition_confirm));
        assertTrue(waitTicking(() -> l.baseListRecycler.getVisibility() == View.GONE));
        assertShown(l.findViewById(R.id.base_empty_text));
    }


    /** Job 15: the rent list's area tab (picker with the list's own area facets) narrows to a district; its "more" popup narrows by bedrooms. */
    @Test
    public void job15_rentListAreaAndMorePopup() {
        passMain();
        RentListActivity l = launch(RentListActivity.class, intent(RentListActivity.class).putExtra("house serializable", new HouseSearchParams()));
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() > 0));
        Predicate<JsonObject> there = h -> h.get("deal").getAsString().equals("rent") && !h.get("type").getAsString().equals("housetype_land")
                && h.get("city").getAsString().equals("Chroy Changvar");
        choose(l, "Phnom Penh", "Chroy Changvar");
        int n = count("houses", there);
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == n));
        settle(400);
        assertTrue(row(l.typeRecyclerView, 3).performClick());
        View more = popup();
        tapRow(more.findViewById(R.id.condition_bedroom_recycler), "2");
        tap(more.findViewById(R.id.condition_confirm));
        int two = count("houses", h -> there.test(h) && h.get("bed").getAsInt() == 2);
        assertTrue(two > 0 && two < n);
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == two));
    }

    /** Taps a condition tab of a list screen and returns the picker it starts for a result. */
    private static Intent tab(Activity l, RecyclerView tabs, int pos, Class<?> picker) {
        settle(400);
        assertTrue(row(tabs, pos).performClick());
        Intent pick = shadowOf(l).getNextStartedActivity();
        assertEquals(picker.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** Job 15: the development list a web page opens (label 31): its area tab opens the country/province/city picker
     *  (ActivityChooseArea2), whose province narrows the list; its "more" tab (MorePopup) narrows by bedrooms. */
    @Test
    public void job15_developmentListAreaAndMorePopup() {
        passMain();
        DevlmpSearchParams p = new DevlmpSearchParams();
        p.setLabel_ids("31");
        DvlpmtListActivity2 l = launch(DvlpmtListActivity2.class,
                intent(DvlpmtListActivity2.class).putExtra("label id", "31").putExtra("house serializable", p));
        Predicate<JsonObject> labelled = d -> d.get("labels").toString().matches(".*\\b31\\b.*");
        int all = count("developments", labelled);
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == all));
        Intent pick = tab(l, l.typeRecyclerView, 0, ActivityChooseArea2.class);
        assertTrue(chooseArea2(l, pick, "Cambodia", "Phnom Penh").getStringExtra("result_name").startsWith("Cambodia:Phnom Penh:"));
        Predicate<JsonObject> there = d -> labelled.test(d) && d.get("province").getAsString().equals("Phnom Penh");
        int n = count("developments", there);
        assertTrue(n > 0 && n < all);
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == n));
        assertTrue(screenText(laidOut(l.typeRecyclerView)), screenText(laidOut(l.typeRecyclerView)).contains("Phnom Penh"));

        settle(400);
        assertTrue(row(l.typeRecyclerView, 3).performClick());
        View more = popup();
        tapRow(more.findViewById(R.id.condition_bedroom_recycler), "4");
        tap(more.findViewById(R.id.condition_confirm));
        int four = count("developments", d -> there.test(d) && d.get("plans").toString().contains("\"bed\":4"));
        assertTrue(four > 0 && four < n);
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == four));
    }

    /** The "Done" a finger finds in a picker's title bar. */
    private static View done(Activity picker) {
        return find(picker.findViewById(R.id.layout_title_all), string(R.string.choosearea_finish));
    }

    /** Answers an ActivityChooseArea2 the starter opened with country and province; returns the result sent back. */
    private static Intent chooseArea2(Activity from, Intent pick, String country, String province) {
        assertEquals(ActivityChooseArea2.class.getName(), pick.getComponent().getClassName());
        Activity c = launch(ActivityChooseArea2.class, pick);
        RecyclerView left = c.findViewById(R.id.recycler_area_left), middle = c.findViewById(R.id.recycler_area_middle);
        assertTrue(waitFor(() -> left.getAdapter() != null));
        pickRow(left, country);
        pickRow(middle, province);
        tapShown(done(c));
        assertEquals(20, shadowOf(c).getResultCode());
        shadowOf(from).receiveResult(pick, 20, shadowOf(c).getResultIntent());
        return shadowOf(c).getResultIntent();
    }

    /** Job 15: the agent's and the agency's profile pages (opened from their lists with agent_id / company_id): the
     *  development tab's area filter opens ActivityChooseArea2, and the picked province narrows their developments. */
    @Test
    public void job15_profileDevelopmentTabsAreaPicker() {
        passMain();
        Object[][] cases = {{ActivityDetailAgentNew.class, "agent_id", 104}, {ActivityDetailCompanyNew.class, "company_id", 1}};
        for (Object[] k : cases) {
            int id = (Integer) k[2];
            Predicate<JsonObject> his = d -> {
                for (JsonElement a : d.getAsJsonArray("agents")) {
                    if (k[1].equals("agent_id") ? a.getAsInt() == id : count("agents", g -> g.get("id").getAsInt() == a.getAsInt() && g.get("company").getAsInt() == id) > 0) return true;
                }
                return false;
            };
            @SuppressWarnings("unchecked") Class<Activity> type = (Class<Activity>) k[0];
            Activity a = launch(type, intent(type).putExtra((String) k[1], id));
            RecyclerView rows = a.findViewById(R.id.rv_house_data), tabs = a.findViewById(R.id.type_recycler_view);
            settle(400);
            assertTrue(a.findViewById(R.id.layout_right_dvl).performClick());
            int all = count("developments", his);
            assertTrue(type.getSimpleName(), waitTicking(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == all));
            settle(400);
            assertTrue(row(tabs, 0).performClick());
            Intent[] pick = new Intent[1];
            assertTrue(waitTicking(() -> (pick[0] = shadowOf(a).getNextStartedActivity()) != null && pick[0].getComponent().getClassName().endsWith("Area2")));
            chooseArea2(a, pick[0], "Cambodia", "Phnom Penh");
            int n = count("developments", d -> his.test(d) && d.get("province").getAsString().equals("Phnom Penh"));
            assertTrue(n > 0 && n < all);
            assertTrue(type.getSimpleName(), waitTicking(() -> rows.getAdapter().getItemCount() == n));
        }
    }

    /** The agent's page: a sale page still queued when the development tab is tapped is dropped, not bound as developments. */
    @Test
    public void agentPageDropsAPageOfTheTabLeft() throws InterruptedException {
        passMain();
        Activity a = launch(ActivityDetailAgentNew.class, intent(ActivityDetailAgentNew.class).putExtra("agent_id", 104));
        RecyclerView rows = a.findViewById(R.id.rv_house_data);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        assertTrue(a.findViewById(R.id.layout_middle_housesecond).performClick());
        Thread.sleep(1000);
        enableClicks();
        assertTrue(a.findViewById(R.id.layout_right_dvl).performClick());
        int n = count("developments", d -> d.getAsJsonArray("agents").contains(new JsonPrimitive(104)));
        assertTrue(waitTicking(() -> rows.getAdapter().getItemCount() == n && laidOut(rows).getChildCount() > 0));
    }

    /** Job 15: the agency list's service popup (its second tab; the company-type popup has no tab) narrows to agencies with land for sale. */
    @Test
    public void job15_companyListServicePopup() {
        JsonArray companies = data("companies");
        CompanyListActivity l = openList(CompanyListActivity.class, companies.size());
        settle(400);
        assertTrue(row(l.typeRecyclerView, 1).performClick());
        View services = popup();
        tapRow(services.findViewById(R.id.item_condition_recycler), string(R.string.userdemand_land_sale));
        tap(services.findViewById(R.id.item_condition_confirm));
        Set<Integer> landSellers = new HashSet<>();
        for (JsonElement e : data("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("type").getAsString().equals("housetype_land") && h.get("deal").getAsString().equals("used"))
                for (JsonElement a : data("agents")) if (a.getAsJsonObject().get("id").getAsInt() == h.get("agent").getAsInt()) landSellers.add(a.getAsJsonObject().get("company").getAsInt());
        }
        int both = count("companies", c -> landSellers.contains(c.get("id").getAsInt()));
        assertTrue(both > 0 && both < companies.size());
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() == both));
    }

    /** Job 17: the city price screen shows one trend chart per series of the backend's price history (rent, new, used);
     *  its city title opens the city picker (ActivityChooseArea), and the charts follow the picked city; a city with no
     *  history shows none. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen
    public void job17_housePriceCharts() {
        passMain();
        ActivityHousePrice a = launch(ActivityHousePrice.class, intent(ActivityHousePrice.class));
        RecyclerView charts = a.findViewById(R.id.recycler_linechart_data);
        assertTrue(waitTicking(() -> charts.getAdapter() != null && charts.getVisibility() == View.VISIBLE));
        JsonObject hist = JsonParser.parseReader(new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("price_history").getAsJsonObject("Phnom Penh");
        String[] keys = {"rent", "new", "used"};
        assertEquals(keys.length, charts.getAdapter().getItemCount());
        for (int i = 0; i < keys.length; i++) {
            LineChart chart = row(charts, i).findViewById(R.id.chart_item);
            JsonArray series = hist.getAsJsonArray(keys[i]);
            ILineDataSet set = chart.getData().getDataSets().get(0);
            assertEquals(keys[i], series.size(), set.getEntryCount());
            assertEquals(keys[i], series.get(series.size() - 1).getAsFloat(), set.getEntryForIndex(series.size() - 1).getY(), 0.01f);
        }
        assertTrue(waitFor(() -> ((TextView) a.findViewById(R.id.text_secondhand_price)).getText().toString().matches("\\$[1-9].*")));

        tapShown(a.findViewById(R.id.text_cityname_pice_title));
        Intent pick = shadowOf(a).getNextStartedActivity();
        Activity c = launch(ActivityChooseArea.class, pick);
        tapRow(c.findViewById(R.id.recycler_area_left), "Siem Reap");
        tap(c.findViewById(R.id.text_title_right));
        shadowOf(a).receiveResult(pick, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("Siem Reap", ((TextView) a.findViewById(R.id.text_cityname_pice_title)).getText().toString());
        JsonArray rent = server.data().getAsJsonObject("price_history").getAsJsonObject("Siem Reap").getAsJsonArray("rent");
        assertTrue(waitTicking(() -> ((LineChart) row(charts, 0).findViewById(R.id.chart_item)).getData().getDataSets().get(0)
                .getEntryForIndex(rent.size() - 1).getY() == rent.get(rent.size() - 1).getAsFloat()));

        tapShown(a.findViewById(R.id.text_cityname_pice_title));
        Intent pick2 = shadowOf(a).getNextStartedActivity();
        Activity c2 = launch(ActivityChooseArea.class, pick2);
        tapRow(c2.findViewById(R.id.recycler_area_left), "Kampot");                  // no price history
        tap(c2.findViewById(R.id.text_title_right));
        shadowOf(a).receiveResult(pick2, shadowOf(c2).getResultCode(), shadowOf(c2).getResultIntent());
        assertTrue(waitTicking(() -> a.findViewById(R.id.text_houseprice_nodata).getVisibility() == View.VISIBLE && charts.getVisibility() == View.GONE));
    }

    /** Job 17, the third area picker in its city price mode: the left list offers the provinces, and a picked one comes back. */
    @Test
    public void job17_cityPriceModeOfTheThirdAreaPicker() {
        passMain();
        ActivityChooseArea3 c = launch(ActivityChooseArea3.class, intent(ActivityChooseArea3.class).putExtra("type", "cityprice"));
        RecyclerView left = c.findViewById(R.id.recycler_area_left);
        assertTrue(waitFor(() -> left.getAdapter() != null));
        tapRow(left, "Siem Reap");
        tap(c.findViewById(R.id.text_title_right));
        assertEquals(20, shadowOf(c).getResultCode());
        assertTrue(shadowOf(c).getResultIntent().getStringExtra("result_name").startsWith("Siem Reap"));
    }

    /** Job 15, the price picker opened with a list type and no earlier price: it offers that type's bands, the last
     *  (unlimited) one chosen, and returns the band picked. */
    @Test
    public void job15_pricePickerWithoutEarlierPrice() {
        Activity p = launch(com.cydevex.estates.view.ActivityChoosePrice.class,
                intent(com.cydevex.estates.view.ActivityChoosePrice.class).putExtra("type", "4"));
        tap(p.findViewById(R.id.text_price_choose_sure));
        assertEquals(string(R.string.chooseprice_unlimited), shadowOf(p).getResultIntent().getStringExtra("result"));
        Activity p2 = launch(com.cydevex.estates.view.ActivityChoosePrice.class,
                intent(com.cydevex.estates.view.ActivityChoosePrice.class).putExtra("type", "2"));
        tapRow(p2.findViewById(R.id.recycler_price), "$1500-$3000");
        tap(p2.findViewById(R.id.text_price_choose_sure));
        assertEquals("$1500-$3000", shadowOf(p2).getResultIntent().getStringExtra("result"));
    }

    /** Job 15, the "more conditions" screen given one earlier feature: that feature is chosen and comes back on confirm. */
    @Test
    @SuppressWarnings("unchecked")
    public void job15_moreConditionsKeepsOneEarlierFeature() {
        passMain();
        Activity m = launch(com.cydevex.estates.view.ActivityMoreConditions.class,
                intent(com.cydevex.estates.view.ActivityMoreConditions.class).putExtra("housefeature", "River view"));
        RecyclerView features = m.findViewById(R.id.recycler_price_morecondition);
        assertTrue(waitFor(() -> features.getAdapter() != null));
        tap(m.findViewById(R.id.text_morecondition_sure));
        List<com.cydevex.estates.response.index.ConfigHouseTypeReponse.DataBean> chosen =
                (List<com.cydevex.estates.response.index.ConfigHouseTypeReponse.DataBean>) shadowOf(m).getResultIntent().getSerializableExtra("value");
        assertEquals(1, chosen.size());
        assertEquals("River view", chosen.get(0).getName());
    }

    @SuppressWarnings("unchecked")
    private static List<com.baidu.mapapi.map.Marker> markers(com.baidu.mapapi.map.BaiduMap map) {
        try {
            java.lang.reflect.Field f = map.getClass().getDeclaredField("markers");
            f.setAccessible(true);
            return new ArrayList<>((List<com.baidu.mapapi.map.Marker>) f.get(map));
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** Taps the map view just above a marker's anchor, as a finger would. */
    private static void tap(com.baidu.mapapi.map.MapView v, com.baidu.mapapi.map.Marker mk) {
        android.graphics.Point p = v.getMap().getProjection().toScreenLocation(mk.getPosition());
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, p.x, p.y - 3, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static com.cydevex.estates.response.house.MapsDataReponse.DataBean.ListBean bean(com.baidu.mapapi.map.Marker m) {
        return m.getExtraInfo() == null ? null : (com.cydevex.estates.response.house.MapsDataReponse.DataBean.ListBean) m.getExtraInfo().getSerializable("bean");
    }

    private static java.util.Map<String, Integer> areas(com.baidu.mapapi.map.MapView mv) {
        java.util.Map<String, Integer> shown = new java.util.TreeMap<>();
        for (com.baidu.mapapi.map.Marker mk : markers(mv.getMap())) if (bean(mk) != null) shown.put(bean(mk).getName(), Integer.parseInt(bean(mk).getNum()));
        return shown;
    }

    private static com.baidu.mapapi.map.Marker area(com.baidu.mapapi.map.MapView mv, String name) {
        for (com.baidu.mapapi.map.Marker x : markers(mv.getMap())) if (bean(x) != null && name.equals(bean(x).getName())) return x;
        throw new AssertionError("no marker " + name);
    }

    /** The houses for rent (type 1 on the map, no land) of the backend's data that pass the test. */
    private static List<JsonObject> rentals(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("deal").getAsString().equals("rent") && !h.get("type").getAsString().equals("housetype_land") && p.test(h)) out.add(h);
        }
        return out;
    }

    /** The records of a data list that pass the test, counted by city. */
    private static java.util.Map<String, Integer> byCity(String key, Predicate<JsonObject> p) {
        java.util.Map<String, Integer> out = new java.util.TreeMap<>();
        for (JsonElement e : data(key)) if (p.test(e.getAsJsonObject())) out.merge(e.getAsJsonObject().get("city").getAsString(), 1, Integer::sum);
        return out;
    }

    /** The map search that the rent list's map button opens, once it shows the areas at city level with their counts. */
    private static ActivityMapsBaiduNew mapFromRentList(RentListActivity l) {
        assertTrue(waitTicking(() -> l.baseListRecycler.getAdapter().getItemCount() > 0));
        assertTrue(l.searchMapImg.isShown());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);   // the user allows it
        tap(l.searchMapImg);
        ActivityMapsBaiduNew m = opened(ActivityMapsBaiduNew.class);
        com.baidu.mapapi.map.MapView mv = m.findViewById(R.id.bmapView_baidu);
        java.util.Map<String, Integer> byCity = new java.util.TreeMap<>();
        for (JsonObject h : rentals(h -> true)) byCity.merge(h.get("city").getAsString(), 1, Integer::sum);
        // the screen asks at its start three times (map status, Google map ready, Baidu map loaded); all answered, it shows
        // the areas (it fills the Google map first, so that map has come)
        assertTrue(waitTicking(() -> com.cydevex.estates.net.CompassRealOkUtil.okHttpClient.dispatcher().runningCallsCount() == 0
                && areas(mv).equals(byCity)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return m;
    }

    /** Job 16: from the start, the rent list's map button opens the map search, whose Google map comes from the device's
     *  map service; the backend's area groups show as markers with their counts; a tap on an area zooms in to its listings,
     *  and a tap on a cluster of them lists them on ActivityMapSearchHouse. The home's map button opens it on land, then apartments. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")                // a phone screen, whose map spans its pixels
    public void job16_mapSearch() {
        ActivityMain main = StartApp.toMain(false);
        View rent = find(main.findViewById(R.id.vp_classification), string(R.string.mapfindhouse_title_rent));
        while (!rent.hasOnClickListeners()) rent = (View) rent.getParent();
        tap(rent);
        RentListActivity list = opened(RentListActivity.class);
        ActivityMapsBaiduNew m = mapFromRentList(list);
        com.baidu.mapapi.map.MapView mv = m.findViewById(R.id.bmapView_baidu);
        List<JsonObject> there = rentals(h -> h.get("city").getAsString().equals("Chroy Changvar"));
        float zoom = mv.getMap().getMapStatus().zoom;
        tap(mv, area(mv, "Chroy Changvar"));
        TextView notice = m.findViewById(R.id.tv_notice);
        com.baidu.mapapi.map.Marker[] cluster = {null};                     // at no single listing's place, drawn once the map has zoomed
        assertTrue(notice.getText() + " at zoom " + mv.getMap().getMapStatus().zoom,
                waitTicking(() -> {
                    if (mv.getMap().getMapStatus().zoom <= zoom || !notice.getText().toString().startsWith(there.size() + " listings")) return false;
                    for (com.baidu.mapapi.map.Marker mk : markers(mv.getMap()))
                        if (bean(mk) == null && there.stream().noneMatch(h -> h.get("lat").getAsDouble() == mk.getPosition().latitude)) cluster[0] = mk;
                    return cluster[0] != null;
                }));
        tap(mv, cluster[0]);
        Activity houses = opened(com.cydevex.estates.view.ActivityMapSearchHouse.class);
        String[] ids = houses.getIntent().getStringExtra("houseIds").split(",");
        assertTrue(ids.length > 1);
        for (String id : ids)
            assertShows(houses, there.stream().filter(h -> h.get("id").getAsString().equals(id)).findFirst().get().get("title").getAsString());
        // the rent list narrowed to a city (Kandal / Ta Khmau): its map button opens the map on that list's listings
        choose(list, "Kandal", "Ta Khmau");
        int inCity = rentals(h -> h.get("city").getAsString().equals("Ta Khmau")).size();
        assertTrue(waitTicking(() -> list.baseListRecycler.getAdapter().getItemCount() == inCity));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));   // the list takes no touches 800 ms after a reply
        tapShown(list.searchMapImg);
        org.robolectric.android.controller.ActivityController<ActivityMapsBaiduNew> opening = org.robolectric.Robolectric
                .buildActivity(ActivityMapsBaiduNew.class, started(ActivityMapsBaiduNew.class)).create().start().postCreate(null).resume();
        okhttp3.Dispatcher calls = com.cydevex.estates.net.CompassRealOkUtil.okHttpClient.dispatcher();
        // its first searches are answered before its window first shows and the map in it loads, as on a device
        assertTrue(waitFor(() -> calls.runningCallsCount() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle()));
        ActivityMapsBaiduNew near = opening.visible().topActivityResumed(true).get();
        TextView shown = near.findViewById(R.id.tv_notice);
        com.baidu.mapapi.map.MapView nv = near.findViewById(R.id.bmapView_baidu);
        boolean found = waitTicking(() -> calls.runningCallsCount() == 0
                && shown.getText().toString().matches("[1-9]\\d* listings.*") && !markers(nv.getMap()).isEmpty());
        assertTrue(shown.getText().toString(), found);
        // the home's map button opens the map of the kind picked on its search bar (land, for sale); the map's kind switch, apartments
        tapShown(main.findViewById(R.id.tv_site));
        tapShown(find(popup(), string(R.string.home_page_header_house_land)));
        tapShown(main.findViewById(R.id.tv_map_find));
        ActivityMapsBaiduNew home = opened(ActivityMapsBaiduNew.class);
        com.baidu.mapapi.map.MapView hv = home.findViewById(R.id.bmapView_baidu);
        assertTrue(waitTicking(() -> areas(hv).equals(byCity("houses", h -> h.get("type").getAsString().equals("housetype_land")
                && h.get("deal").getAsString().equals("used")))));
        tapShown(home.findViewById(R.id.item_condition_text));
        tapShown(find(popup(), string(R.string.userdemand_apartment)));
        assertTrue(waitTicking(() -> areas(hv).equals(byCity("apartments", x -> true))));
    }

    /** Answers the starter with the picker's own result. */
    private static void answer(Activity starter, Intent pick, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(starter).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Job 15, the map search's area picker: its area tab (ActivityChooseArea22) takes the map to a province's listings, and to a
     *  city, whose narrowed list opens the map at the city's zoom. */
    @Test
    public void job15_mapSearchAreaPicker() {
        passMain();
        ActivityMapsBaiduNew m = mapFromRentList(launch(RentListActivity.class, intent(RentListActivity.class)
                .putExtra("house serializable", new com.cydevex.estates.request.home.searchtype.HouseSearchParams())));
        RecyclerView tabs = m.findViewById(R.id.type_recycler_view);
        Intent pick = tab(m, tabs, 0, com.cydevex.estates.view.ActivityChooseArea22.class);
        Activity c = launch(com.cydevex.estates.view.ActivityChooseArea22.class, pick);
        RecyclerView left = c.findViewById(R.id.recycler_area_left);
        assertTrue(waitFor(() -> left.getAdapter() != null));
        tapRow(left, "Kandal");
        tap(c.findViewById(R.id.item_condition_confirm));
        assertTrue(shadowOf(c).getResultIntent().getStringExtra("cityname").startsWith("Kandal"));
        answer(m, pick, c);
        String inKandal = rentals(h -> h.get("province").getAsString().equals("Kandal")).size() + " listings";   // a province zooms in to its listings
        TextView notice = m.findViewById(R.id.tv_notice);
        assertTrue(notice.getText().toString(), waitTicking(() -> notice.getText().toString().startsWith(inKandal)));
        assertTrue(screenText(row(tabs, 0)).contains("Kandal"));
        Intent pickCity = tab(m, tabs, 0, com.cydevex.estates.view.ActivityChooseArea22.class);   // a city: the map's fourth zoom band
        Activity c2 = launch(com.cydevex.estates.view.ActivityChooseArea22.class, pickCity);
        RecyclerView left2 = c2.findViewById(R.id.recycler_area_left);
        assertTrue(waitFor(() -> left2.getAdapter() != null));
        tapRow(left2, "Phnom Penh");
        tapRow(c2.findViewById(R.id.recycler_area_middle), "Chroy Changvar");
        assertNotNull(row(c2.findViewById(R.id.recycler_area_right), "Bak Kaeng"));   // the right column lists the tapped city's districts
        tap(c2.findViewById(R.id.item_condition_confirm));
        answer(m, pickCity, c2);
        tap(m.findViewById(R.id.iv_list));                                     // the list it narrows, and that list's map button
        RentListActivity narrowed = (RentListActivity) follow(m);
        assertTrue(waitTicking(() -> narrowed.baseListRecycler.getAdapter().getItemCount() > 0));
        tap(narrowed.searchMapImg);
        ActivityMapsBaiduNew again = (ActivityMapsBaiduNew) follow(narrowed);
        float cityZoom = Float.parseFloat(server.data().getAsJsonObject("app").getAsJsonArray("map_level_range").get(3).getAsJsonObject().get("min").getAsString());
        com.baidu.mapapi.map.MapView mv2 = again.findViewById(R.id.bmapView_baidu);
        assertTrue(waitTicking(() -> mv2.getMap().getMapStatus().zoom == cityZoom));
    }

    /** Job 15, the other area pickers: the demand wizard's region (ActivityChooseArea4) and the release form's area row
     *  (AreaSelectActivity) show the pick. */
    @Test
    public void job15_pickersOfDemandAndReleaseForm() {
        Activity sites = launch(SelectUrlActivity.class, new Intent());   // on the new site (not "znz")
        RecyclerView siteList = sites.findViewById(R.id.rv_currency_switch);
        assertTrue(waitFor(() -> siteList.getAdapter() != null && siteList.getAdapter().getItemCount() > 1));
        tapRow(siteList, "Cambodia (new)");
        assertEquals("kh2", PreferenceManager.getInstance().getSiteKey());
        passMain();
        login("70000011");                     // the demand wizard's second step: its region row opens ActivityChooseArea4
        DemandActivity kinds = launch(DemandActivity.class, new Intent().putExtra("channel", 7).putExtra("from_type_id", 51));
        tapShown(kinds.findViewById(R.id.lin_renthouse));
        ReleaseDemandNewActivity wizard = opened(ReleaseDemandNewActivity.class);
        View step = shownStep(wizard);
        settle(420);
        assertTrue(clickable(row(step.findViewById(R.id.rv_steps1_1), 1)).performClick());
        settle(420);
        step.findViewById(R.id.btn_steps1).performClick();
        settle(100);
        View step2 = shownStep(wizard);
        assertNotSame(step, step2);
        settle(420);
        assertTrue(step2.findViewById(R.id.tv_region).performClick());
        Intent region = started(ActivityChooseArea4.class);
        Activity c4 = launch(ActivityChooseArea4.class, region);
        RecyclerView l4 = c4.findViewById(R.id.recycler_area_left), m4 = c4.findViewById(R.id.recycler_area_middle);
        assertTrue(waitFor(() -> l4.getAdapter() != null));
        tapRow(l4, "Phnom Penh");
        tapRow(m4, "Chroy Changvar");
        tap(c4.findViewById(R.id.text_title_right));
        answer(wizard, region, c4);
        assertTrue(((TextView) step2.findViewById(R.id.tv_region)).getText().toString().startsWith("Phnom Penh:Chroy Changvar"));

        NewReleaseHouseActivity form = launch(NewReleaseHouseActivity.class, new Intent());
        assertTrue("quota check did not pass", waitFor(() -> form.findViewById(R.id.layout_loading).getVisibility() == View.GONE));
        RecyclerView rows = form.findViewById(R.id.house_msg_recycler);
        settle(420);
        assertTrue(row(rows, 3).findViewById(R.id.item_text_layout).performClick());
        Intent area = started(AreaSelectActivity.class);
        Activity as = launch(AreaSelectActivity.class, area);
        RecyclerView list = as.findViewById(R.id.area_recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        settle(420);
        tapRow(list, "Phnom Penh");
        tapRow(list, "Sen Sok");
        tap(as.findViewById(R.id.base_title_right_text));
        answer(form, area, as);
        assertTrue(screenText(row(rows, 3)), screenText(row(rows, 3)).contains("Phnom Penh,Sen Sok"));
    }

    /** Job 15: in the release form's and the map's area pickers, a later title shows the list under the area picked last. */
    @Test
    public void job15_areaPickerStreetTitleFollowsTheDistrict() {
        Activity sites = launch(SelectUrlActivity.class, new Intent());   // on the new site (not "znz")
        RecyclerView siteList = sites.findViewById(R.id.rv_currency_switch);
        assertTrue(waitFor(() -> siteList.getAdapter() != null && siteList.getAdapter().getItemCount() > 1));
        tapRow(siteList, "Cambodia (new)");
        passMain();
        login("70000011");
        NewReleaseHouseActivity form = launch(NewReleaseHouseActivity.class, new Intent());
        assertTrue("quota check did not pass", waitFor(() -> form.findViewById(R.id.layout_loading).getVisibility() == View.GONE));
        settle(420);
        assertTrue(row(form.findViewById(R.id.house_msg_recycler), 3).findViewById(R.id.item_text_layout).performClick());
        Activity as = launch(AreaSelectActivity.class, started(AreaSelectActivity.class));
        RecyclerView list = as.findViewById(R.id.area_recycler);
        ViewGroup titles = as.findViewById(R.id.area_title_layout);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0));
        tapRow(list, "Phnom Penh");
        tapRow(list, "Chamkarmon");
        settle(420);
        tap(titles.getChildAt(1));                                  // back to the districts, then another one and its street
        tapRow(list, "Toul Kork");
        tapRow(list, "Boeung Kak 1");
        settle(420);
        tap(titles.getChildAt(2));
        String shown = screenText(laidOut(list));
        assertTrue(shown, shown.contains("Toek L'ak 1") && !shown.contains("BKK1"));

        AreaSelect2Activity as2 = launch(AreaSelect2Activity.class, new Intent());     // the map's area picker: a city title after a new province
        RecyclerView list2 = as2.findViewById(R.id.area_recycler);
        ViewGroup titles2 = as2.findViewById(R.id.area_title_layout);
        assertTrue(waitFor(() -> list2.getAdapter().getItemCount() > 0));
        tapRow(list2, "Phnom Penh");
        settle(420);
        tap(titles2.getChildAt(0));
        tapRow(list2, "Siem Reap");
        tapRow(list2, "Siem Reap City");
        settle(420);
        tap(titles2.getChildAt(1));
        String cities = screenText(laidOut(list2));
        assertTrue(cities, cities.contains("Siem Reap City") && !cities.contains("Chamkarmon"));
    }
}
