package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.adapter.dadapter.DBaseRecyclerAdapter;
import com.cydevex.estates.banner.AdvFlyBanner;
import com.cydevex.estates.banner.LAdvFlyBanner;
import com.cydevex.estates.gson.searchlist.DevlmpListGson;
import com.cydevex.estates.gson.searchlist.LandListGson;
import com.cydevex.estates.request.home.searchtype.HouseSearchParams;
import com.cydevex.estates.request.home.searchtype.LandSearchParams;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.base.activity.BaseSearchListActivity;
import com.cydevex.estates.view.base.activity.BaseSearchListNewActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity2;
import com.cydevex.estates.view.ui.searchlist.LandListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity;
import com.cydevex.estates.view.ui.searchlist.RentListActivity2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BrowseJobsTest extends AppTestBase {

    @Before
    public void welcome() {
        passWelcome();
    }

    /** The home tab with its config loaded and the first feed page shown. */
    private static Activity home() {
        Activity m = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty() && rows(m, R.id.rv_house_data).size() > 0));
        return m;
    }

    private static RecyclerView list(Activity a, int id) { return a.findViewById(id); }

    private static JsonObject house(String id) {
        for (JsonElement e : server.data().getAsJsonArray("houses")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static List<?> rows(Activity a, int id) {
        RecyclerView rv = list(a, id);
        return rv == null || rv.getAdapter() == null ? new ArrayList<>() : ((DBaseRecyclerAdapter<?>) rv.getAdapter()).getDatas();
    }

    /** The ids of the shown rows (their getId()). */
    private static List<String> ids(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (Object r : rows(a, id)) {
            try { out.add(String.valueOf(r.getClass().getMethod("getId").invoke(r))); } catch (Exception e) { throw new AssertionError(e); }
        }
        return out;
    }

    /** Taps the shown view with this text, or the list row holding it. */
    private static void tapText(View root, String text) {
        settle(420);
        View v = find(root, text);
        assertNotNull("no view " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity listFrom(Activity home, String icon) {
        tapText(home.findViewById(R.id.vp_classification), icon);
        Activity l = open(next(home));
        later();
        assertTrue(waitFor(() -> rows(l, R.id.base_list_recycler).size() > 0));
        return l;
    }


    private static final int LIST = R.id.base_list_recycler;

    /** Taps a filter label of a list screen and waits for the list to answer with the rows. */
    private static List<String> tapLabel(Activity l, String label, List<String> before) {
        tapText(l.findViewById(R.id.house_label_layout), label);
        later();
        assertTrue(waitFor(() -> !ids(l, LIST).equals(before)));
        return ids(l, LIST);
    }

    /** Scrolls the list to its end and drags it up with a finger, as a user asks for the next page. */
    private static void pullUp(Activity l) {
        pullUp(l, list(l, LIST));
    }

    private static void pullUp(Activity l, RecyclerView rv) {
        int last = rv.getAdapter().getItemCount() - 1;
        rv.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800));   // the screen takes no touches 800 ms after a reply
        assertTrue(waitTicking(() -> {                  // a row may grow when its picture loads: scroll on to the end, then drag at once
            if (rv.canScrollVertically(1)) rv.scrollToPosition(last);
            return !rv.canScrollVertically(1);
        }));
        int[] at = new int[2];
        rv.getLocationInWindow(at);
        float x = at[0] + rv.getWidth() / 2f, y = at[1] + rv.getHeight() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 200}, {MotionEvent.ACTION_UP, y - 200}})
            l.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) e[0], x, e[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a price band in the list's price tab, as a finger does. */
    private static void pickPrice(RecyclerView tabs, int tab, String band) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));   // the screen takes no touches 800 ms after a reply
        tapShown(clickable(row(tabs, tab)));
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView bands = p.findViewById(R.id.item_condition_recycler);
        View row = row(bands, band);
        assertNotNull(band + " not offered: " + screenText(bands), row);
        tapShown(clickable(row));
        tapShown(p.findViewById(R.id.item_condition_confirm));
        later();
    }

    /** Taps a list's area tab by finger; the area picker it opens. */
    private static Activity areaPicker(Activity l) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));   // the screen takes no touches 800 ms after a reply
        tapShown(clickable(row(((BaseSearchListActivity<?, ?>) l).typeRecyclerView, 0)));
        return open(next(l));
    }

    /** Lets the main looper's clock pass the lists' 80 ms refresh delay. */
    private static void later() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); }

    private static List<String> range(int from, int to) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) out.add(String.valueOf(i));
        return out;
    }

    /** Job 7: the home feed shows the apartments, a feed row opens its detail, an icon opens its list. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show a feed row under the header
    public void job07_homeFeed() {
        Activity m = home();
        assertEquals(range(501, 505), ids(m, R.id.rv_house_data));
        assertTrue(screenText(m.findViewById(R.id.rv_house_data)).contains("BKK1 Serviced Residences"));
        RecyclerView feed = list(m, R.id.rv_house_data);          // by finger, the list as laid out under the home's header
        assertTrue(waitFor(() -> feed.findViewHolderForAdapterPosition(0) != null));
        touch(feed.findViewHolderForAdapterPosition(0).itemView);
        Intent d = next(m);
        assertEquals("com.cydevex.estates.view.ActivityDetailApt", d.getComponent().getClassName());
        assertEquals(501, d.getIntExtra("apt_id", -1));
        tapText(m.findViewById(R.id.vp_classification), string(R.string.mapfindhouse_title_rent));
        assertEquals("com.cydevex.estates.view.ui.searchlist.RentListActivity", next(m).getComponent().getClassName());
    }

    /** Job 8: a typed keyword opens the rent list narrowed to it and stays in the history; a hot word searches too. */
    @Test
    public void job08_keywordSearch() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_rent));
        tap(l.findViewById(R.id.search_flipper));
        Intent si = next(l);
        Activity s = open(si);
        assertTrue(waitFor(() -> find(s.findViewById(R.id.hotkeywords_flow_layout), "BKK1") != null));
        EditText e = s.findViewById(R.id.search_content_edit);
        e.setText("villa");
        e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity r = open(next(s));
        assertTrue(waitFor(() -> rows(r, LIST).size() > 0));
        assertEquals(List.of("1007", "1008", "1009"), sorted(ids(r, LIST)));
        // the results' bar keeps its back, the keyword and its sort: a finger sorts them by area, smallest first
        assertShown(r.findViewById(R.id.base_search_back));
        assertEquals("villa", ((TextView) r.findViewById(R.id.hint_msg_text)).getText().toString());
        assertShown(r.findViewById(R.id.hint_msg_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));   // the screen takes no touches 800 ms after a reply
        touch(r.findViewById(R.id.base_sort_img));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapShown(clickable(row(sorts.findViewById(R.id.recycler_order_choose), string(R.string.str_area_sort))));
        later();
        assertTrue(waitFor(() -> ids(r, LIST).equals(List.of("1009", "1007", "1008"))));
        // the keyword is in the history of the next search, and a hot word searches by itself
        Activity s2 = open(si);
        assertNotNull(find(s2.findViewById(R.id.search_flow_layout), "villa"));
        assertTrue(waitFor(() -> find(s2.findViewById(R.id.hotkeywords_flow_layout), "BKK1") != null));
        touch(s2.findViewById(R.id.clear_search_cache_text));      // clearing hides the history
        assertFalse(text(s2).contains("villa"));
        EditText e2 = s2.findViewById(R.id.search_content_edit);   // a word nothing has: the list says so
        e2.setText("Atlantis");
        e2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Activity none = open(next(s2));
        assertShows(none, string(R.string.recyclerview_news_nodata));
        assertShown(none.findViewById(R.id.base_empty_text));
        tapText(s2.findViewById(R.id.hotkeywords_flow_layout), "BKK1");
        Activity r2 = open(next(s2));
        assertTrue(waitFor(() -> rows(r2, LIST).size() > 0));
        assertEquals(List.of("1012"), ids(r2, LIST));
    }

    /** Job 8: a keyword searched again shows once in the history, and a shorter one leaves the longer one whole. */
    @Test
    public void job08_repeatedKeywordOnceInHistory() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_rent));
        tap(l.findViewById(R.id.search_flipper));
        Intent si = next(l);
        for (String word : List.of("villa", "villa", "vil")) {
            EditText e = open(si).findViewById(R.id.search_content_edit);
            e.setText(word);
            e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        }
        assertEquals("vil\nvilla\n", screenText(open(si).findViewById(R.id.search_flow_layout)));
    }

    private static List<String> sorted(List<String> x) { List<String> y = new ArrayList<>(x); Collections.sort(y); return y; }

    /** Job 9: the rent list shows the rent listings page by page; at its end a label still narrows them; a row opens its detail. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show the list under its filters
    public void job09_rentList() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_rent));
        assertEquals(10, ids(l, LIST).size());
        pullUp(l);
        assertTrue(waitTicking(() -> ids(l, LIST).size() == 15));
        List<String> all = ids(l, LIST);
        assertEquals(range(1001, 1015), sorted(all));
        pullUp(l);                                   // no page is left
        assertEquals(List.of("1004", "1014", "1015"), sorted(tapLabel(l, "Pet friendly", all)));
        tapRow(list(l, LIST), 0);
        Intent d = next(l);
        assertEquals("com.cydevex.estates.view.DetailHouseNewActivity", d.getComponent().getClassName());
        assertEquals(ids(l, LIST).get(0), d.getStringExtra("houseId"));
        assertEquals("dealtype_rent", d.getStringExtra("search_type"));
    }

    /** Job 10: the for-sale list shows the used houses, a label narrows them, a row opens its detail. */
    @Test
    public void job10_buyList() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_buy));
        List<String> all = ids(l, LIST);
        assertEquals(10, all.size());
        assertTrue(range(1016, 1027).containsAll(all));
        assertEquals(List.of("1018", "1020", "1022"), sorted(tapLabel(l, "Hard title", all)));
        tapRow(list(l, LIST), 2);
        Intent d = next(l);
        assertEquals("com.cydevex.estates.view.DetailHouseNewActivity", d.getComponent().getClassName());
        assertEquals(ids(l, LIST).get(2), d.getStringExtra("houseId"));
        assertEquals("dealtype_used", d.getStringExtra("search_type"));
    }

    /** The for-sale type tab: a pick left without confirming is dropped, so confirming the reopened tab keeps the type confirmed before. */
    @Test
    public void buyTypeTabDropsUnconfirmedPick() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_buy));
        RecyclerView tabs = ((BaseSearchListActivity<?, ?>) l).typeRecyclerView;
        tapRow(tabs, 1);                                              // the type tab: villas, confirmed
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(types.findViewById(R.id.item_condition_recycler), "Villa");
        tap(types.findViewById(R.id.item_condition_confirm));
        later();
        assertTrue(waitFor(() -> sorted(ids(l, LIST)).equals(List.of("1020", "1021", "1022"))));
        tapRow(tabs, 1);                                              // boreys added, the popup left unconfirmed
        tapRow(types.findViewById(R.id.item_condition_recycler), "Borey house");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        tapRow(tabs, 1);                                              // reopened: confirm keeps the villas
        tap(types.findViewById(R.id.item_condition_confirm));
        later();
        settle(900);
        assertEquals(List.of("1020", "1021", "1022"), sorted(ids(l, LIST)));
    }

    /** Job 11: the development list shows the developments, a label and the type tab narrow them, a row opens its detail;
     *  filters nothing matches show the empty view. */
    @Test
    public void job11_devList() {
        Activity l = listFrom(home(), string(R.string.home_page_header_house_new));
        List<String> all = ids(l, LIST);
        assertEquals(sorted(range(1, 8)), sorted(all));
        assertEquals(List.of("2", "3", "8"), sorted(tapLabel(l, "Under construction", all)));
        tapRow(((BaseSearchListActivity<?, ?>) l).typeRecyclerView, 2);   // the type tab: boreys
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapRow(types.findViewById(R.id.item_condition_recycler), "Borey");
        tap(types.findViewById(R.id.item_condition_confirm));
        later();
        assertTrue(waitFor(() -> sorted(ids(l, LIST)).equals(List.of("3", "8"))));
        tapRow(list(l, LIST), 0);
        Intent d = next(l);
        assertEquals("com.cydevex.estates.view.ActivityDetailDvlpmt", d.getComponent().getClassName());
        assertEquals(ids(l, LIST).get(0), String.valueOf(d.getIntExtra("developerment_id", -1)));
        tapText(l.findViewById(R.id.house_label_layout), "Under construction");     // dropped: boreys with a rental guarantee, none
        tapText(l.findViewById(R.id.house_label_layout), "Rental guarantee");
        later();
        assertTrue(waitFor(() -> list(l, LIST).getVisibility() == View.GONE));
        assertShown(l.findViewById(R.id.base_empty_text));
        RecyclerView areas = areaPicker(l).findViewById(R.id.recycler_area_left);   // the area tab offers Siem Reap, where dev 5 lies
        assertTrue(screenText(areas), waitFor(() -> row(areas, "Siem Reap") != null));
        // an ad banner of two developments opens on page 1, the first of them (page 0 copies the last)
        AdvFlyBanner ads = new AdvFlyBanner(l);
        ads.setBean(new ArrayList<>(List.of(new DevlmpListGson.DataBean(), new DevlmpListGson.DataBean())));
        assertEquals(1, ads.getCurrentPostion());
    }

    /** Job 12: the land list shows the land for sale, a row opens its detail as land. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show the price bands
    public void job12_landList() {
        Activity l = listFrom(home(), string(R.string.home_page_header_house_land));
        assertEquals(range(1031, 1035), sorted(ids(l, LIST)));
        tapRow(list(l, LIST), 0);
        Intent d = next(l);
        assertEquals("com.cydevex.estates.view.DetailHouseNewActivity", d.getComponent().getClassName());
        assertEquals(ids(l, LIST).get(0), d.getStringExtra("houseId"));
        assertEquals("buy", d.getStringExtra("land_type"));
        pickPrice(((BaseSearchListActivity<?, ?>) l).typeRecyclerView, 2, "$500 - $1,000/m²");   // land is priced per m²
        assertTrue(waitFor(() -> sorted(ids(l, LIST)).equals(List.of("1031", "1033", "1034"))));
        // the area tab offers where land is for sale: a finger picks Kandal, Ta Khmau, where only plot 1031 lies
        Activity c = areaPicker(l);
        RecyclerView provinces = c.findViewById(R.id.recycler_area_left), cities = c.findViewById(R.id.recycler_area_right);
        assertTrue("Kandal not offered: " + screenText(provinces), waitFor(() -> row(provinces, "Kandal") != null));
        touch(row(provinces, "Kandal"));
        assertTrue(waitFor(() -> row(cities, "Ta Khmau") != null));
        touch(row(cities, "Ta Khmau"));
        touch(c.findViewById(R.id.text_title_right));
        shadowOf(l).receiveResult(c.getIntent(), shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        later();
        assertTrue(waitFor(() -> ids(l, LIST).equals(List.of("1031"))));
        // an ad banner of two plots opens on page 1, the first of them (page 0 copies the last)
        LAdvFlyBanner ads = new LAdvFlyBanner(l);
        ads.setBean(new ArrayList<>(List.of(new LandListGson.DataBean(), new LandListGson.DataBean())));
        assertEquals(1, ads.getCurrentPostion());
    }

    /** Rent list paging: the second page adds the rest once, then load-more stops asking. */
    @Test
    public void rentListPagesToTheEnd() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_rent));
        SmartRefreshLayout r = l.findViewById(R.id.base_search_refresh);
        settle(900);
        r.autoLoadMore();
        assertTrue(waitFor(() -> rows(l, LIST).size() > 10));
        assertEquals(range(1001, 1015), sorted(ids(l, LIST)));
        settle(900);
        r.autoLoadMore();
        settle(500);
        assertEquals(15, rows(l, LIST).size());
    }

    /** Labels combine (either label), tapping one again drops it; a keyword with no match empties the list. */
    @Test
    public void rentLabelsCombineAndEmptyResult() {
        Activity l = listFrom(home(), string(R.string.mapfindhouse_title_rent));
        List<String> all = ids(l, LIST);
        List<String> pet = tapLabel(l, "Pet friendly", all);
        settle(900);
        assertEquals(List.of("1002", "1004", "1007", "1012", "1014", "1015"), sorted(tapLabel(l, "New listing", pet)));
        settle(900);
        assertEquals(List.of("1002", "1007", "1012"), sorted(tapLabel(l, "Pet friendly", ids(l, LIST))));
        // a keyword nothing matches, as the search screen sends it: the list gives way to the empty view
        HouseSearchParams p = new HouseSearchParams();
        p.setHouse_name("no such place");
        Activity e = launch(RentListActivity.class,
                new Intent().putExtra("house serializable", p));
        later();
        assertTrue(waitFor(() -> list(e, LIST).getVisibility() == View.GONE));
        assertShown(e.findViewById(R.id.base_empty_text));
    }

    /** Land: rent and sale land are separate lists (the deal switch), each row opens as its land type. */
    @Test
    public void landListByDeal() {
        Activity l = listFrom(home(), string(R.string.home_page_header_house_land));
        LandSearchParams p = new LandSearchParams();
        p.setSearch_type("dealtype_rent");
        Activity r = launch(LandListActivity.class, new Intent().putExtra("house serializable", p));
        later();
        assertTrue(waitFor(() -> rows(r, LIST).size() > 0));
        assertEquals(range(1028, 1030), sorted(ids(r, LIST)));
        tapRow(list(r, LIST), 0);
        Intent d = next(r);
        assertEquals(ids(r, LIST).get(0), d.getStringExtra("houseId"));
        assertEquals("rent", d.getStringExtra("land_type"));
        // the suggested-use chips show the dictionary's text and filter by its key
        String chips = screenText(r.findViewById(R.id.house_label_layout));
        assertTrue(chips, chips.contains("Commercial") && !chips.contains("use_commercial"));
        settle(900);
        assertEquals(List.of("1028", "1030"), sorted(tapLabel(r, "Commercial", ids(r, LIST))));
        RecyclerView areas = areaPicker(r).findViewById(R.id.recycler_area_left);   // the area tab offers only where land is for rent
        assertTrue(waitFor(() -> row(areas, "Phnom Penh") != null));
        assertNull(screenText(areas), row(areas, "Siem Reap"));
    }

    /** The other sites (new API): the home tab is HomeNew2Fragment; its rent, buy and development icons open the new lists, rows open by uuid. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show the price bands
    public void newSiteLists() throws Exception {
        PreferenceManager.getInstance().setSiteKey("kh2");
        PreferenceManager.getInstance().setSite("2");
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());
        Activity m = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty() && rows(m, R.id.rv_house_data).size() > 0));
        assertEquals(range(1, 8), sorted(ids(m, R.id.rv_house_data)));
        Field rf = BackendServer.class.getDeclaredField("routes");   // asks counted where the stand-in answers
        rf.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, Function<Object, Object>> routes = (Map<String, Function<Object, Object>>) rf.get(server);
        AtomicInteger devAsks = new AtomicInteger();                  // the developments feed has one page: a drag asks past it, a further drag asks no more
        Function<Object, Object> devList = routes.get("development/list");
        routes.put("development/list", q -> { devAsks.incrementAndGet(); return devList.apply(q); });
        AppBarLayout appbar = m.findViewById(R.id.appbar);
        appbar.setExpanded(false, false);                            // the header scrolled away over the feed
        pullUp(m, list(m, R.id.rv_house_data));
        assertTrue(waitTicking(() -> devAsks.get() == 1));
        pullUp(m, list(m, R.id.rv_house_data));
        settle(600);
        routes.put("development/list", devList);
        assertEquals(1, devAsks.get());
        assertEquals(range(1, 8), sorted(ids(m, R.id.rv_house_data)));
        appbar.setExpanded(true, false);
        tapShown(((TabLayout) m.findViewById(R.id.home_table)).getTabAt(2).view);   // the feed's rent tab: a row's price has one sign
        assertTrue(waitFor(() -> rows(m, R.id.rv_house_data).size() > 0 && house(ids(m, R.id.rv_house_data).get(0)) != null));
        assertEquals("$" + new DecimalFormat("#,##0.##").format(house(ids(m, R.id.rv_house_data).get(0)).get("price").getAsDouble()),
                ((TextView) row(list(m, R.id.rv_house_data), 0).findViewById(R.id.item_house_price)).getText().toString());
        AtomicInteger asks = new AtomicInteger();                     // the feed pages to its end, then a drag asks no more
        Function<Object, Object> houseList = routes.get("house/list");
        routes.put("house/list", q -> { asks.incrementAndGet(); return houseList.apply(q); });
        appbar.setExpanded(false, false);
        pullUp(m, list(m, R.id.rv_house_data));
        assertTrue(waitFor(() -> rows(m, R.id.rv_house_data).size() == 15));
        pullUp(m, list(m, R.id.rv_house_data));                   // page 3: past the end
        assertTrue(waitTicking(() -> asks.get() == 2));
        pullUp(m, list(m, R.id.rv_house_data));
        settle(600);
        assertEquals(2, asks.get());
        Activity l = listFrom(m, string(R.string.mapfindhouse_title_rent));
        assertEquals("RentListNewActivity", l.getClass().getSimpleName());
        List<String> all = ids(l, LIST);
        assertEquals(10, all.size());
        assertTrue(range(1001, 1015).containsAll(all));
        JsonObject h = house(all.get(0));                             // a row names its place: province, city, district
        String place = h.get("province").getAsString() + " " + h.get("city").getAsString() + " " + h.get("district").getAsString();
        assertTrue(screenText(row(list(l, LIST), 0)), screenText(row(list(l, LIST), 0)).contains(place));
        tapRow(list(l, LIST), 0);
        Intent d = next(l);
        assertEquals("com.cydevex.estates.view.ui.DetailHouseNew2Activity", d.getComponent().getClassName());
        assertEquals("house-" + all.get(0), d.getStringExtra("houseId"));
        pullUp(l);                                                    // the list pages on up to data.total, past its last page:
        assertTrue(waitTicking(() -> ids(l, LIST).size() == 15));
        pullUp(l);                                                    // page 3 is asked, and the list stays open with its rows
        assertTrue(waitTicking(() -> asks.get() == 5));
        settle(600);
        routes.put("house/list", houseList);
        assertEquals(5, asks.get());
        assertFalse(l.isFinishing());
        assertEquals(range(1001, 1015), sorted(ids(l, LIST)));
        pickPrice(((BaseSearchListNewActivity<?, ?>) l).typeRecyclerView, 1, "$2,000 - $5,000");   // the rent bands
        assertTrue(waitFor(() -> sorted(ids(l, LIST)).equals(List.of("1007", "1008", "1009", "1015"))));

        Activity b = listFrom(m, string(R.string.home_page_header_house_buy2));
        assertEquals("BuyListNewActivity", b.getClass().getSimpleName());
        List<String> used = ids(b, LIST);
        assertEquals(10, used.size());
        assertTrue(range(1016, 1027).containsAll(used));
        tapRow(list(b, LIST), 1);
        d = next(b);
        assertEquals("com.cydevex.estates.view.ui.DetailHouseNew2Activity", d.getComponent().getClassName());
        assertEquals("house-" + used.get(1), d.getStringExtra("houseId"));
        assertEquals("dealtype_buy", d.getStringExtra("search_type"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));   // a finger sorts it by price: the rows come cheapest first
        touch(b.findViewById(R.id.base_sort_img));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tapShown(clickable(row(sorts.findViewById(R.id.recycler_order_choose), string(R.string.str_price_sort))));
        List<String> cheapest = new ArrayList<>(range(1016, 1027));
        cheapest.sort(Comparator.comparingDouble(id -> house(id).get("price").getAsDouble()));
        assertTrue(waitFor(() -> ids(b, LIST).equals(cheapest.subList(0, 10))));

        Activity v = listFrom(m, string(R.string.home_page_header_house_new2));
        assertEquals("NewDvlpmtListActivity", v.getClass().getSimpleName());
        List<String> devs = ids(v, LIST);
        assertEquals(sorted(range(1, 8)), sorted(devs));
        tapRow(list(v, LIST), 0);
        d = next(v);
        assertEquals("com.cydevex.estates.view.ActivityDetailDvlpmtNew", d.getComponent().getClassName());
        assertEquals("dev-" + devs.get(0), d.getStringExtra("developerment_id"));
    }

    /** The other sites' home: the kind picked on the search bar is the kind the search box opens. */
    @Test
    public void newSiteSearchBarKind() {
        PreferenceManager.getInstance().setSiteKey("kh2");
        PreferenceManager.getInstance().setSite("2");
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());
        Activity m = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty() && rows(m, R.id.rv_house_data).size() > 0));
        tapShown(m.findViewById(R.id.tv_site));
        settle(100);
        tapShown(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), string(R.string.mapfindhouse_title_rent)));
        tap(m.findViewById(R.id.tv_search));                       // the search box, which shows only its hint
        Activity search = open(next(m));
        assertEquals(string(R.string.mapfindhouse_title_rent), ((TextView) search.findViewById(R.id.search_type_text)).getText().toString());
    }

    /** The other sites' home: a kind picked on the search bar leaves the feed below as it is, and its next page too. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show a feed row under the header
    public void newSiteSearchBarKeepsFeed() {
        PreferenceManager.getInstance().setSiteKey("kh2");
        PreferenceManager.getInstance().setSite("2");
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());
        Activity m = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty() && rows(m, R.id.rv_house_data).size() > 0));
        assertEquals(range(1, 8), sorted(ids(m, R.id.rv_house_data)));   // the developments feed
        tapShown(m.findViewById(R.id.tv_site));
        settle(100);
        tapShown(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), string(R.string.home_page_header_house_buy2)));
        ((AppBarLayout) m.findViewById(R.id.appbar)).setExpanded(false, false);
        pullUp(m, list(m, R.id.rv_house_data));                     // the next page: past the developments' last
        settle(1000);
        assertEquals(range(1, 8), sorted(ids(m, R.id.rv_house_data)));
    }

    /** A web page's bridge opens the rent list with a preset (rent_type 3: verified apartments) and the
     *  development list with a label. */
    @Test
    public void webPageOpensPresetLists() throws Exception {
        Activity host = launch(ActivityMain.class, new Intent());
        WebViewIntent.intentUrl(host, server.baseUrl() + "news/news_detail?id=2012");
        Activity web = opened(WebViewActivity.class);                     // the home's pop-up ad may start before it
        Object bridge = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("AndroidWebView");
        Method go = bridge.getClass().getMethod("intentActivity", String.class, String.class);
        go.setAccessible(true);
        go.invoke(bridge, "gotorentlist2real11", "3");
        Activity r = opened(RentListActivity2.class);
        assertTrue(waitTicking(() -> rows(r, LIST).size() > 0));
        assertEquals(List.of("1001", "1002", "1005", "1006"), sorted(ids(r, LIST)));
        go.invoke(bridge, "gotobuildlist", "31");
        Activity v = opened(DvlpmtListActivity2.class);
        assertTrue(waitTicking(() -> rows(v, LIST).size() > 0));
        assertEquals(List.of("2", "3", "8"), sorted(ids(v, LIST)));
    }
}
