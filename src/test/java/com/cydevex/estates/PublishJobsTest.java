package com.cydevex.estates;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.adapter.dadapter.GridImageAdapter;
import com.cydevex.estates.view.ActivityChooseArea;
import com.cydevex.estates.view.ActivityInsertDemand;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivityMapsBaidu;
import com.cydevex.estates.view.PictureSelectorActivity2;
import com.cydevex.estates.view.ui.AreaSelectActivity;
import com.cydevex.estates.view.ui.MultipleChoiceActivity;
import com.cydevex.estates.view.ui.myreleaselist.MyReleaseActivity;
import com.cydevex.estates.view.demand.DemandActivity;
import com.cydevex.estates.view.demand.HousingPromptActivity;
import com.cydevex.estates.view.demand.HousingTrustActivity;
import com.cydevex.estates.view.demand.HousingTrustResultActivity;
import com.cydevex.estates.view.demand.MyHousingTrustActivity;
import com.cydevex.estates.view.demand.ReleaseActivity;
import com.cydevex.estates.view.demand.ReleaseDemandAndHousingNewActivity;
import com.cydevex.estates.view.demand.ReleaseHousingTrustActivity;
import com.cydevex.estates.view.demand.DemandResultActivity;
import com.cydevex.estates.view.demand.MyDemandActivity;
import com.cydevex.estates.view.demand.ReleaseDemandNewActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseLandActivity;
import com.cydevex.estates.view.ui.releasehouse.PublishSuccessActivity;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PublishJobsTest extends AppTestBase {

    @Before
    public void welcome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        passWelcome();
        launch(ActivityMain.class, new Intent());   // caches the config lists the forms pick from
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty()));
    }

    // ---- helpers ----


    /** Confirms the shown wheel picker with its current choice. */
    private static void confirmWheel() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        tap(d.findViewById(R.id.wheel_view_btn));
    }

    /** The activity this one started for a result: checks its class and answers as it would. */
    private static void answer(Activity from, Class<?> picker, int resultCode, Intent data) {
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), started.getComponent().getClassName());
        shadowOf(from).receiveResult(started, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the entry with this label in the shown choice dialog. */
    private static void choose(int label) {
        String text = RuntimeEnvironment.getApplication().getString(label);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            if (screenText(row(rv, i)).trim().equals(text)) { tap(row(rv, i)); return; }
        fail("no choice " + text);
    }

    /** A picture on disk, answered by the picture picker. */
    private static Intent pickedPicture() throws Exception {
        File f = File.createTempFile("pick", ".jpg");
        try (OutputStream o = new FileOutputStream(f)) { o.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9}); }
        ArrayList<PictureSelectorActivity2.MediaItem> picks = new ArrayList<>();
        picks.add(new PictureSelectorActivity2.MediaItem(1, "file://" + f.getAbsolutePath()));
        return new Intent().putParcelableArrayListExtra("data", picks);
    }

    /** A backend call with the current token, to read what the backend stored. */
    private static JsonObject api(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("token", token());
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The first list under the view whose adapter is of the given type. */
    private static RecyclerView listOf(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                RecyclerView r = listOf(((ViewGroup) v).getChildAt(k), adapter);
                if (r != null) return r;
            }
        return null;
    }

    /** Where a finger last tapped the map picker. */
    private static LatLng tapped;

    /** The map row's picker: a finger taps the map at two points beside the start marker, then OK; the answer goes back to the form. */
    private static void pickOnMap(Activity form) {
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityMapsBaidu map = launch(ActivityMapsBaidu.class, pick);
        MapView mv = map.findViewById(R.id.bmapView_baidu);
        settle(420);
        assertTrue("the map has no size", mv.getWidth() > 0 && mv.getHeight() > 0);
        int[] at = new int[2];
        mv.getLocationInWindow(at);
        for (int k = 1; k <= 3; k += 2) {                                 // a quarter in from the top left, then from the bottom right
            int px = mv.getWidth() * k / 4, py = mv.getHeight() * k / 4;
            tapped = mv.getMap().getProjection().fromScreenLocation(new Point(px, py));
            long t = SystemClock.uptimeMillis();
            mv.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + px, at[1] + py, 0));
            mv.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, at[0] + px, at[1] + py, 0));
        }
        touch(map.findViewById(R.id.text_getlocation_sure));
        assertEquals(30, shadowOf(map).getResultCode());
        shadowOf(form).receiveResult(pick, 30, shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend stored the listing of this title where the finger last tapped the map. */
    @SuppressWarnings("unchecked")
    private static void assertStoredAtTap(String title) {
        JsonObject h = ((Map<Integer, JsonObject>) store("houses")).values().stream().filter(x -> title.equals(x.get("title").getAsString())).findFirst().get();
        assertEquals(tapped.latitude + "," + tapped.longitude, h.get("lat") + "," + h.get("lng"));
    }

    /** Fills the new-house form through its views: photo, price, type, rooms, area, map point, title, phone. */
    private static NewReleaseHouseActivity fillHouseForm(String title) throws Exception {
        NewReleaseHouseActivity a = launch(NewReleaseHouseActivity.class, new Intent());
        assertTrue("quota check did not pass", waitFor(() -> a.findViewById(R.id.layout_loading).getVisibility() == View.GONE));
        RecyclerView photos = (RecyclerView) ((ViewGroup) a.findViewById(R.id.recycler_layout)).getChildAt(0);
        tap(row(photos, 0).findViewById(R.id.fiv));
        answer(a, PictureSelectorActivity2.class, Activity.RESULT_OK, pickedPicture());
        RecyclerView rows = a.findViewById(R.id.house_msg_recycler);
        ((EditText) row(rows, 0).findViewById(R.id.item_edit_num_content)).setText("1200");
        tap(row(rows, 1).findViewById(R.id.item_text_layout));
        confirmWheel();
        tap(row(rows, 2).findViewById(R.id.item_text_layout));
        confirmWheel();
        tap(row(rows, 3).findViewById(R.id.item_text_layout));
        answer(a, AreaSelectActivity.class, 37, new Intent().putExtra("cityid", "1,2").putExtra("cityname", "Phnom Penh,Daun Penh")
                .putExtra("location lat", 11.56).putExtra("location lng", 104.92));
        tap(row(rows, 4).findViewById(R.id.item_text_layout));
        pickOnMap(a);
        RecyclerView more = a.findViewById(R.id.other_msg_recycler);       // features come from the multiple-choice list
        tap(row(more, 4).findViewById(R.id.item_text_layout));
        Intent pickFeatures = shadowOf(a).getNextStartedActivityForResult().intent;
        MultipleChoiceActivity choice = launch(MultipleChoiceActivity.class, pickFeatures);
        tapShown(row(choice.findViewById(R.id.recycler_list_view), 0).findViewById(R.id.layout_housetype_view));
        tap(choice.findViewById(R.id.recycler_btn));
        assertEquals(77, shadowOf(choice).getResultCode());
        shadowOf(a).receiveResult(pickFeatures, 77, shadowOf(choice).getResultIntent());
        ((EditText) a.findViewById(R.id.release_house_title_edt)).setText(title);
        ((EditText) a.findViewById(R.id.release_house_content_edt)).setText("Bright flat near the river");
        ((EditText) a.findViewById(R.id.phone_number_edt)).setText("70000001");
        return a;
    }

    // ---- jobs ----

    /** Job 37: publish a house for rent; the backend stores it and the success page follows. */
    @Test
    public void job37_publishHouse() throws Exception {
        login("70000001");
        NewReleaseHouseActivity a = fillHouseForm("Flat by the river");
        View publish = a.findViewById(R.id.publish_btn);
        assertTrue("publish stays off with every field filled", waitFor(publish::isEnabled));
        tap(publish);
        Intent next = started(PublishSuccessActivity.class);
        assertEquals("发布房源", next.getStringExtra("type"));
        JsonObject mine = api("member/newMyPublish", "{\"type\":\"house\",\"page\":1}");
        assertTrue(mine.toString(), mine.toString().contains("Flat by the river"));
        assertStoredAtTap("Flat by the river");
    }

    /** Job 37 rule: past the month's quota (5 listings) the form stays under the cover with its notice; a tap on publish there publishes nothing. */
    @Test
    public void job37_quotaGateBlocksSixthListing() throws Exception {
        login("70000002");
        NewReleaseHouseActivity draft = fillHouseForm("Sixth flat");
        tapShown(draft.findViewById(R.id.base_title_left_img));           // left with the form kept as a draft
        for (int i = 0; i < 5; i++)
            assertEquals(1, api("wehome/newPublishHouse", "{\"house_name\":\"Flat " + i + "\",\"type\":\"rent\",\"sold_price\":\"500\"}").get("status").getAsInt());
        NewReleaseHouseActivity a = launch(NewReleaseHouseActivity.class, new Intent());
        assertTrue(waitFor(() -> a.findViewById(R.id.lin_dialog).getVisibility() == View.VISIBLE));
        assertEquals(api("login/getMemberRank", "{}").getAsJsonObject("data").get("no_number_house_msg").getAsString(),   // a new user is no member
                ((TextView) a.findViewById(R.id.tv_msg)).getText().toString());
        assertShown(a.findViewById(R.id.tv_msg));
        assertShown(a.findViewById(R.id.tv_detail));
        View publish = a.findViewById(R.id.publish_btn);
        assertTrue("the draft fills the form", publish.isEnabled());
        touch(publish);                                                   // lands on the cover
        settle(2000);
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            assertNotEquals(PublishSuccessActivity.class.getName(), i.getComponent().getClassName());
        assertFalse(api("member/newMyPublish", "{\"type\":\"house\",\"page\":1}").toString().contains("Sixth flat"));
        tapShown(a.findViewById(R.id.tv_back));
        assertTrue(a.isFinishing());
    }

    /** Job 39: my published houses list the new one; editing it keeps its facilities and saves the new title; taking it down
     *  marks its row; deleting it from the row menu removes it at the backend. */
    @Test
    @SuppressWarnings("unchecked")
    public void job39_myListingsShowEditAndDelete() throws Exception {
        login("70000003");
        assertEquals(1, api("wehome/newPublishHouse", "{\"house_name\":\"Garden villa\",\"type\":\"sell\",\"sold_price\":\"90000\","
                + "\"house_type\":\"housetype_villa\",\"room\":\"3\",\"area\":\"200\",\"province\":\"1\",\"city\":\"2\",\"specific\":\"12 Street 240\","
                + "\"face_img\":\"upload/house/1.jpg\",\"info\":\"Quiet garden\",\"owner_phone\":\"70000003\",\"support\":\"3,11\"}").get("status").getAsInt());
        RecyclerView list = releases(0);                             // tab 0: my houses
        assertTrue(waitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(screenText(row(list, 0)).contains("Garden villa"));
        tap(row(list, 0));
        choose(R.string.str_edit);                                    // the form opens with the listing, facilities kept
        Activity mine = (Activity) list.getContext();
        NewReleaseHouseActivity form = (NewReleaseHouseActivity) follow(mine);
        EditText title = form.findViewById(R.id.release_house_title_edt);
        assertTrue(waitFor(() -> title.getText().toString().equals("Garden villa")));
        assertEquals("Washing machine,Gym", ((TextView) row(form.findViewById(R.id.other_msg_recycler), 5).findViewById(R.id.item_release_text)).getText().toString());
        title.setText("Garden villa with gym");
        View publish = form.findViewById(R.id.publish_btn);
        assertTrue(waitFor(publish::isEnabled));
        tap(publish);
        assertTrue(waitFor(form::isFinishing));
        JsonObject h = ((Map<Integer, JsonObject>) store("houses")).values().stream()       // the new title saved, the facilities kept
                .filter(x -> x.get("title").getAsString().equals("Garden villa with gym")).findFirst().get();
        assertEquals("[\"3\",\"11\"]", h.get("supports").toString());
        shadowOf(mine).receiveResult(form.getIntent(), 67, null);     // back on the list, which reloads
        assertTrue(waitTicking(() -> screenText(row(list, 0)).contains("Garden villa with gym")));
        tap(row(list, 0));
        choose(R.string.str_down);                                    // taken down: the row says so
        assertTrue(waitFor(() -> screenText(row(list, 0)).contains(string(R.string.str_shelf))));
        tap(row(list, 0));
        choose(R.string.myrelease_state_delete);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        assertFalse(api("member/newMyPublish", "{\"type\":\"house\",\"page\":1}").toString().contains("Garden villa"));
        com.cydevex.estates.view.ActivityMyRelease older = launch(com.cydevex.estates.view.ActivityMyRelease.class, new Intent());
        View spinner = older.findViewById(R.id.layout_loading);     // the older list: a tap on the tab already shown reloads it
        assertTrue(waitFor(() -> spinner.getVisibility() == View.GONE));
        tap(older.findViewById(R.id.layout_myrelease_house));
        assertTrue(waitFor(() -> spinner.getVisibility() == View.GONE));
    }

    /** Job 40: post a rent demand through the wizard (price, type, skip extras); the result page lists its matches, the Requests tab the demand. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen tall enough to show every area band
    public void job40_postDemand() throws Exception {
        login("70000004");
        DemandActivity kinds = launch(DemandActivity.class, new Intent().putExtra("channel", 7).putExtra("from_type_id", 51));
        tapShown(kinds.findViewById(R.id.lin_renthouse));
        ReleaseDemandNewActivity wizard = (ReleaseDemandNewActivity) follow(kinds);
        View step = shownStep(wizard);
        tapShown(step.findViewById(R.id.btn_steps1));                 // nothing chosen: stays on step 1
        assertSame(step, shownStep(wizard));
        tapShown(clickable(row(step.findViewById(R.id.rv_steps1_1), 1)));
        tapShown(step.findViewById(R.id.btn_steps1));
        View step2 = shownStep(wizard);
        assertNotSame(step, step2);
        tapShown(clickable(row(step2.findViewById(R.id.rv_steps1_1), 0)));
        tapShown(step2.findViewById(R.id.btn_steps1));
        View step3 = shownStep(wizard);                                 // read top down: "Bedrooms" over the grid, the features word over the tags
        assertTrue(screenText(step3), screenText(step3).contains(string(R.string.releasedemand_steps3_str8) + "\n" + screenText(step3.findViewById(R.id.rv_steps3_2))
                + string(R.string.releasedemand_steps3_str5) + "\n" + screenText(step3.findViewById(R.id.tfl_steps3_1))));
        tap(step3.findViewById(R.id.btn_ship));
        Intent result = started(DemandResultActivity.class);
        assertEquals("0", result.getStringExtra("type"));
        JsonObject list = api("demand/index", "{\"page\":1}");
        assertEquals(list.toString(), 1, list.getAsJsonObject("data").get("total").getAsInt());
        DemandResultActivity found = launch(DemandResultActivity.class, result);          // the result page lists the matches
        RecyclerView hits = found.findViewById(R.id.rv_2);
        assertTrue(waitFor(() -> hits.getAdapter() != null && hits.getAdapter().getItemCount() > 0));
        assertEquals(String.format(string(R.string.releasedemand_result_str3), hits.getAdapter().getItemCount()),
                ((TextView) found.findViewById(R.id.tv_result_title2)).getText().toString());
        RecyclerView requests = releases(2);                                                // my releases' Requests tab lists it
        assertTrue(waitTicking(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() == 1));
        assertTrue(screenText(row(requests, 0)).contains(string(R.string.str_release_my_rent)));

        DemandActivity land = launch(DemandActivity.class, new Intent().putExtra("channel", 7).putExtra("from_type_id", 51));
        tapShown(land.findViewById(R.id.lin_rentland));                // a land demand ($1,000 - $3,000 a month, 200 m² and up): its plots'
        ReleaseDemandNewActivity landWizard = (ReleaseDemandNewActivity) follow(land);   // total price reads as the land list shows it
        for (int pick : new int[]{1, 6}) {
            View s = shownStep(landWizard);
            tapShown(clickable(row(s.findViewById(R.id.rv_steps1_1), pick)));
            tapShown(s.findViewById(R.id.btn_steps1));
        }
        tapShown(shownStep(landWizard).findViewById(R.id.btn_ship));
        DemandResultActivity plots = launch(DemandResultActivity.class, started(DemandResultActivity.class));
        String plot = screenText(row(plots.findViewById(R.id.rv_2), 0));
        assertTrue(plot, plot.contains(string(R.string.str_price_total) + ":$3,000/month"));

        DemandActivity buy = launch(DemandActivity.class, new Intent().putExtra("channel", 7).putExtra("from_type_id", 51));
        tapShown(buy.findViewById(R.id.lin_buyland));                  // a land purchase of $200,000 - $1,000,000 and 200 - 500 m²:
        ReleaseDemandNewActivity buyWizard = (ReleaseDemandNewActivity) follow(buy);   // its matches keep to both bands
        for (String band : new String[]{"$200,000 - $1,000,000", "200㎡ - 500㎡"}) {
            View s = shownStep(buyWizard);
            View pick = row(s.findViewById(R.id.rv_steps1_1), 2);
            assertTrue(screenText(pick), screenText(pick).contains(band));
            tapShown(clickable(pick));
            tapShown(s.findViewById(R.id.btn_steps1));
        }
        tapShown(shownStep(buyWizard).findViewById(R.id.btn_ship));
        DemandResultActivity bought = launch(DemandResultActivity.class, started(DemandResultActivity.class));
        RecyclerView inside = bought.findViewById(R.id.rv_2);
        assertTrue(waitFor(() -> inside.getAdapter() != null && inside.getAdapter().getItemCount() > 0));
        for (int i = 0; i < inside.getAdapter().getItemCount(); i++) {
            String shown = screenText(row(inside, i));
            Matcher m = Pattern.compile("(\\d+) m² \\| " + string(R.string.str_price_total) + ":\\$([\\d,]+)").matcher(shown);
            assertTrue(shown, m.find());
            int area = Integer.parseInt(m.group(1));
            long total = Long.parseLong(m.group(2).replace(",", ""));
            assertTrue(shown, area >= 200 && area <= 500 && total >= 200000 && total <= 1000000);
        }
    }

    /** The list of a tab of my releases (0 houses, 1 land, 2 requests), opened on that tab. */
    private static RecyclerView releases(int tab) {
        MyReleaseActivity mine = launch(MyReleaseActivity.class, new Intent().putExtra("type", tab));
        View page = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments())
            if (FragmentPagerItem.getPosition(f.getArguments()) == tab) page = f.getView();
        return page.findViewById(R.id.list_recycler);
    }

    /** The stand-in's routes, to see or change how it answers a path within a test. */
    @SuppressWarnings("unchecked")
    private static Map<String, Function<Object, Object>> routes() throws ReflectiveOperationException {
        Field rf = BackendServer.class.getDeclaredField("routes");
        rf.setAccessible(true);
        return (Map<String, Function<Object, Object>>) rf.get(server);
    }

    /** The demand form with photos: a kind that takes photos, phone, text and area given, on to its photo step, whose add
     *  cell opens the picture picker. */
    private static ActivityInsertDemand insertDemandPhotoStep() {
        ActivityInsertDemand form = launch(ActivityInsertDemand.class, new Intent());
        RecyclerView kinds = form.findViewById(R.id.recyclerview_demandtype);
        assertTrue(waitFor(() -> kinds.getAdapter() != null && kinds.getAdapter().getItemCount() > 0));
        tapShown(row(kinds, "Buy in a new development"));
        ((EditText) form.findViewById(R.id.edit_release_insertdemand_phone)).setText("70000025");
        ((EditText) form.findViewById(R.id.edit_release_insertdemand_infos)).setText("A flat in Riverside One");
        tap(form.findViewById(R.id.layout_release_area));
        answer(form, ActivityChooseArea.class, 20, new Intent().putExtra("result", "Phnom Penh:Daun Penh").putExtra("result_name", "1:2").putExtra("type", "0"));
        tapShown(form.findViewById(R.id.text_release_demand));
        tap(((GridView) form.findViewById(R.id.gridview_insertdemand)).getChildAt(0));
        return form;
    }

    /** Photos on disk, as the picture picker answers the demand form with them. */
    private static Intent pickedPhotos(int n) throws Exception {
        ArrayList<String> picks = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pick", ".jpg");
            try (OutputStream o = new FileOutputStream(f)) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
            }
            picks.add(f.getAbsolutePath());
        }
        return new Intent().putStringArrayListExtra("result", picks);
    }

    /** Job 40 rule: on the demand form with photos, two photos are picked at once and the first one's upload answers last;
     *  the user deletes the first one, and the demand is sent with the second one's upload. */
    @Test
    public void job40_insertDemandSendsPhotoLeftInGrid() throws Exception {
        login("70000025");
        Map<String, Function<Object, Object>> routes = routes();
        Function<Object, Object> upload = routes.get("index/upload");
        java.util.concurrent.CountDownLatch secondAnswered = new java.util.concurrent.CountDownLatch(1);
        String[] second = new String[1];                                 // the name the stand-in gives the second photo
        routes.put("index/upload", q -> {
            try {
                Field files = q.getClass().getDeclaredField("files");   // the form's copy of photo i is named ..._i.jpg
                files.setAccessible(true);
                @SuppressWarnings("unchecked") boolean first = ((List<Object[]>) files.get(q)).get(0)[1].toString().endsWith("_0.jpg");
                if (first) secondAnswered.await(10, java.util.concurrent.TimeUnit.SECONDS);
                JsonObject r = (JsonObject) upload.apply(q);
                if (!first) { second[0] = r.get("save_name").getAsString(); secondAnswered.countDown(); }
                return r;
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        try {
            ActivityInsertDemand form = insertDemandPhotoStep();
            answer(form, PictureSelectorActivity2.class, Activity.RESULT_OK, pickedPhotos(2));
            View send = form.findViewById(R.id.text_insertdemand_pic_now);
            assertTrue(waitFor(send::isEnabled));                          // both uploaded
            GridView grid = form.findViewById(R.id.gridview_insertdemand);
            tap(((ViewGroup) grid.getChildAt(0)).getChildAt(1));         // the first photo's delete mark
            tap(send);
            assertTrue(waitFor(() -> form.findViewById(R.id.layout_release_demand_success).isShown()));
        } finally {
            routes.put("index/upload", upload);
        }
        String mine = api("member/myPublish", "{\"type\":\"demand\",\"page\":1}").toString();
        assertTrue(mine, mine.contains("\"img\":[\"" + second[0] + "\"]"));
    }

    /** Job 40 rule: on the demand form with photos, a photo the server turns down closes the uploading notice and says so. */
    @Test
    public void job40_insertDemandPhotoTurnedDown() throws Exception {
        login("70000026");
        Map<String, Function<Object, Object>> routes = routes();
        Function<Object, Object> upload = routes.get("index/upload");
        routes.put("index/upload", q -> JsonParser.parseString("{\"status\":0,\"msg\":\"The picture is too large\"}").getAsJsonObject());
        try {
            ActivityInsertDemand form = insertDemandPhotoStep();
            answer(form, PictureSelectorActivity2.class, Activity.RESULT_OK, pickedPhotos(1));
            assertTrue(waitFor(() -> string(R.string.insertdemand_pic_uploadfail).equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());      // the uploading notice is gone
        } finally {
            routes.put("index/upload", upload);
        }
    }

    /** Job 42: my demands list the posted demand; closing and deleting it go to the backend. */
    @Test
    public void job42_myDemandsCloseAndDelete() throws Exception {
        login("70000005");
        assertEquals(1, api("su_new/add_demand", "{\"type\":\"rent\",\"description\":\"2 bed flat wanted\",\"max_price\":\"800\"}").get("status").getAsInt());
        MyDemandActivity mine = launch(MyDemandActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.list_recycler);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        assertTrue(screenText(row(list, 0)).contains("2 bed flat wanted"));
        tap(row(list, 0));
        choose(R.string.housedetail_newhouse_close);
        assertTrue(waitFor(() -> { try { return api("demand/index", "{\"page\":1}").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsInt() == 4; } catch (Exception e) { return false; } }));   // 4: closed (expired)
        tap(row(list, 0));
        choose(R.string.myrelease_state_delete);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0));
        assertEquals(0, api("demand/index", "{\"page\":1}").getAsJsonObject("data").get("total").getAsInt());
    }

    /** Job 38: publish land for sale through the land form, its information rows tapped by finger on a phone screen; the
     *  backend stores it as land for sale and the success page follows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void job38_publishLand() throws Exception {
        login("70000006");
        NewReleaseLandActivity a = launch(NewReleaseLandActivity.class, new Intent());
        assertTrue("quota check did not pass", waitFor(() -> a.findViewById(R.id.layout_loading).getVisibility() == View.GONE));
        tapShown(a.findViewById(R.id.ui_release_sell_text));
        View publish = a.findViewById(R.id.base_publish_btn);
        RecyclerView photos = listOf(a.findViewById(R.id.release_container_layout), GridImageAdapter.class);
        tap(row(photos, 0).findViewById(R.id.fiv));
        answer(a, PictureSelectorActivity2.class, Activity.RESULT_OK, pickedPicture());
        RecyclerView rows = a.findViewById(R.id.ui_release_recycler);
        ((EditText) row(rows, 0).findViewById(R.id.item_edit_num_content)).setText("250");
        ((EditText) row(rows, 1).findViewById(R.id.item_edit_num_content)).setText("1500");
        tapShown(row(rows, 2).findViewById(R.id.item_text_layout));
        confirmWheel();
        tapShown(row(rows, 3).findViewById(R.id.item_text_layout));
        answer(a, AreaSelectActivity.class, 37, new Intent().putExtra("cityid", "1,2").putExtra("cityname", "Phnom Penh,Daun Penh")
                .putExtra("location lat", 11.56).putExtra("location lng", 104.92));
        tapShown(row(rows, 4).findViewById(R.id.item_text_layout));
        pickOnMap(a);
        tapShown(row(rows, 5).findViewById(R.id.item_text_layout));           // the address, as the map gave it, edited
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) edit.findViewById(android.R.id.custom)).getChildAt(0)).setText("Lot 7, Street 240");
        tapShown(edit.getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) a.findViewById(R.id.ui_release_content_title)).setText("Riverside plot");
        assertEquals("70000006", ((EditText) a.findViewById(R.id.ui_release_phone_number_edt)).getText().toString());   // the member's own
        assertFalse("a member is asked for a code", a.findViewById(R.id.ui_release_login_code_text).isShown());
        assertTrue("publish stays off with every field filled", publish.isEnabled());
        tap(publish);
        Intent next = started(PublishSuccessActivity.class);
        assertEquals("发布土地", next.getStringExtra("type"));
        String land = api("member/newMyPublish", "{\"type\":\"land\",\"page\":1}").toString();
        assertTrue(land, land.contains("Riverside plot") && land.contains("\"type\":\"dealtype_used\"") && land.contains("\"unit_price\":\"250\""));
        assertTrue("the edited address is not stored", store("houses").toString().contains("Lot 7, Street 240"));
        assertFalse(api("member/newMyPublish", "{\"type\":\"house\",\"page\":1}").toString().contains("Riverside plot"));
        assertStoredAtTap("Riverside plot");
    }

    /** Job 41: an owner entrusts a flat for sale: hub -> entrust services -> form -> result page -> my entrustments, which list it
     *  alone; their "+" form, on a phone screen, takes kind "Buy" and its parts by finger and posts a buy demand. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")                      // a shorter phone: the "+" form must still give Buy its parts and Submit
    public void job41_entrustProperty() throws Exception {
        login("70000007");
        assertEquals(1, api("su_new/add_demand", "{\"type\":\"rent\",\"description\":\"2 bed flat wanted\"}").get("status").getAsInt());
        ReleaseActivity hub = launch(ReleaseActivity.class, new Intent());
        tapShown(hub.findViewById(R.id.lin_house));
        HousingTrustActivity services = (HousingTrustActivity) follow(hub);
        assertNotNull(services);
        tapShown(services.findViewById(R.id.btn_sure_1));                 // sell section, open on entry
        ReleaseHousingTrustActivity form = (ReleaseHousingTrustActivity) follow(services);
        View send = form.findViewById(R.id.btn_sure);
        tap(form.findViewById(R.id.lin_type));
        confirmWheel();
        tap(form.findViewById(R.id.lin_area));
        answer(form, AreaSelectActivity.class, Activity.RESULT_OK, new Intent().putExtra("cityid", "1,2").putExtra("cityname", "Phnom Penh,Daun Penh"));
        ((EditText) form.findViewById(R.id.et_address)).setText("House 12, Street 240");
        assertFalse("send on without a remark", send.isEnabled());
        ((EditText) form.findViewById(R.id.et_content)).setText("Keys with the caretaker");
        assertTrue(send.isEnabled());
        tap(send);
        HousingTrustResultActivity done = opened(HousingTrustResultActivity.class);
        String stored = api("demand/index", "{\"page\":1}").toString();
        assertTrue(stored, stored.contains("demand_sell_out") && stored.contains("Keys with the caretaker") && stored.contains("House 12, Street 240"));
        tapShown(done.findViewById(R.id.btn_sure));
        MyHousingTrustActivity entrusted = opened(MyHousingTrustActivity.class);
        RecyclerView mine = entrusted.findViewById(R.id.list_recycler);   // my entrustments: this one, not the demand
        assertTrue(waitTicking(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() > 0));
        assertEquals(1, mine.getAdapter().getItemCount());
        assertTrue(screenText(row(mine, 0)), screenText(row(mine, 0)).contains(string(R.string.detail_store_houses_sole)));
        tapShown(entrusted.findViewById(R.id.iv_add));
        ReleaseDemandAndHousingNewActivity plus = opened(ReleaseDemandAndHousingNewActivity.class);
        tapShown(row(plus.findViewById(R.id.rv_area), 0));
        tapShown(row(plus.findViewById(R.id.rv_type), string(R.string.home_page_header_house_buy)).findViewById(R.id.tv_name));
        tapShown(row(plus.findViewById(R.id.rv_price), 0));
        tapShown(row(plus.findViewById(R.id.rv_housetype), 0).findViewById(R.id.tv_name));
        tapShown(plus.findViewById(R.id.btn_submit));
        started(DemandResultActivity.class);
        String demands = api("demand/index", "{\"page\":1}").toString();
        assertTrue(demands, demands.contains("\"type\":\"demand_sell\",\"house_type\":\"housetype_apartment\""));
    }

    /** Job 41 rule: a member who is a registered agent is sent to the agent-app prompt, which opens the app's download page. */
    @Test
    public void job41_agentSentToPrompt() throws Exception {
        login("12431254");                                            // agent Sokha Chan's phone
        ReleaseActivity hub = launch(ReleaseActivity.class, new Intent());
        tapShown(hub.findViewById(R.id.lin_house));
        HousingPromptActivity prompt = opened(HousingPromptActivity.class);
        tap(prompt.findViewById(R.id.btn_sure));
        Intent open = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().contains("agent-app"));
    }

    /** Job 39 rule: after the menu of a taken-down listing, a live listing's menu still offers share, take down once and delete. */
    @Test
    public void job39_menuOfLiveListingAfterTakenDownOne() throws Exception {
        login("70000021");
        for (String t : new String[]{"Old flat", "New flat"})
            assertEquals(1, api("wehome/newPublishHouse", "{\"house_name\":\"" + t + "\",\"type\":\"rent\",\"sold_price\":\"500\"}").get("status").getAsInt());
        RecyclerView list = releases(0);
        assertTrue(waitTicking(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        tap(row(list, "Old flat"));
        choose(R.string.str_down);
        assertTrue(waitFor(() -> screenText(row(list, "Old flat")).contains(string(R.string.str_shelf))));
        tap(row(list, "Old flat"));                                   // the taken-down one's menu, closed unused
        choose(R.string.app_cancel);
        tap(row(list, "New flat"));
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) shown.append(screenText(row(menu, i)).trim()).append('|');
        assertEquals(String.join("|", string(R.string.str_preview), string(R.string.str_edit), string(R.string.newdetail_share),
                string(R.string.str_down), string(R.string.myrelease_state_delete), string(R.string.app_cancel)) + "|", shown.toString());
    }

    /** Job 42 rule: a demand posted without bedrooms and with a decimal least area opens in the edit form from my demands. */
    @Test
    public void job42_editDemandWithoutBedrooms() throws Exception {
        login("70000022");
        assertEquals(1, api("su_new/add_demand", "{\"type\":\"rent\",\"description\":\"Any flat near the market\",\"max_price\":\"600\","
                + "\"min_area\":\"45.5\",\"max_area\":\"80\"}").get("status").getAsInt());
        ReleaseDemandAndHousingNewActivity form = editMyOnlyDemand();
        assertFalse(form.isFinishing());
    }

    /** My demands, holding one, whose menu's edit opens the form. */
    private ReleaseDemandAndHousingNewActivity editMyOnlyDemand() {
        MyDemandActivity mine = launch(MyDemandActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.list_recycler);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        tap(row(list, 0));
        choose(R.string.str_edit);
        return opened(ReleaseDemandAndHousingNewActivity.class);
    }

    /** Job 42 rule: on a new-API site, a demand edited from my demands is sent with the description the form builds. */
    @Test
    public void job42_editedDemandSendsNewDescription() throws Exception {
        PreferenceManager.getInstance().setSiteKey("kh2");
        PreferenceManager.getInstance().setSite("2");
        PreferenceManager.getInstance().setApiUrl(server.baseUrl());
        launch(ActivityMain.class, new Intent());                   // caches the site's area list
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getNewCityData().isEmpty()));
        login("70000024");
        assertEquals(1, api("su_new/add_demand", "{\"type\":\"demand_rent\",\"description\":\"Any flat near the market\",\"max_price\":\"600\"}").get("status").getAsInt());
        ReleaseDemandAndHousingNewActivity form = editMyOnlyDemand();
        tapShown(row(form.findViewById(R.id.rv_price), 0));
        tapShown(row(form.findViewById(R.id.rv_housetype), 0).findViewById(R.id.tv_name));
        tapShown(form.findViewById(R.id.btn_submit));
        started(DemandResultActivity.class);
        String stored = api("demand/index", "{\"page\":1}").toString();
        assertTrue(stored, stored.contains(string(R.string.userdemand_budget)) && !stored.contains("Any flat near the market"));
    }

    /** Job 41 rule: in my entrustments' "+" form, Buy chosen after Land offers the same prices as Buy chosen first. */
    @Test
    public void job41_plusFormBuyAfterLandOffersBuyPrices() throws Exception {
        login("70000023");
        String[] prices = new String[2];
        for (int k = 0; k < 2; k++) {
            MyHousingTrustActivity entrusted = launch(MyHousingTrustActivity.class, new Intent());
            tapShown(entrusted.findViewById(R.id.iv_add));
            ReleaseDemandAndHousingNewActivity plus = opened(ReleaseDemandAndHousingNewActivity.class);
            RecyclerView kinds = plus.findViewById(R.id.rv_type);
            if (k == 1) tapShown(row(kinds, string(R.string.home_page_header_house_land)).findViewById(R.id.tv_name));
            tapShown(row(kinds, string(R.string.home_page_header_house_buy)).findViewById(R.id.tv_name));
            RecyclerView rv = plus.findViewById(R.id.rv_price);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) shown.append(screenText(row(rv, i)));
            prices[k] = shown.toString();
        }
        assertFalse(prices[0].isEmpty());
        assertEquals(prices[0], prices[1]);
    }
}
