/*
 * Robolectric tests that each open one screen from the screen or event that starts it. A test
 * launches the starting activity with the extras that screen is given, taps the control that leads
 * on, and then checks the next activity's intent extras and what it shows. Every test runs after
 * passWelcome through the @Before method. Runtime permissions are granted on the application's
 * shadow before the screens that ask for them are launched. The picture-selector test feeds the
 * picker's media query from MediaStoreStandIn, whose static row list it fills before registering
 * that provider.
 */
package com.cydevex.estates;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevex.estates.request.home.MapSearchParams;
import com.cydevex.estates.request.home.searchtype.DevlmpSearchParams;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.*;
import com.cydevex.estates.view.ui.ActivityMapsBaiduNew2;
import com.cydevex.estates.view.ui.ActivityNotifications;
import com.cydevex.estates.view.ui.releasehouse.ReleaseDemandActivity;
import com.cydevex.estates.view.ui.searchlist.DvlpmtListActivity2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens added after the first commit open from the screens that start them. */
public class ScreensTest extends AppTestBase {

    @Before
    public void welcome() {
        // Runs before each test, so every test starts past the welcome flow and can launch its
        // screen directly with hand-built extras.
        passWelcome();
    }

    // ---- helpers ----

    private static void grant(String... permissions) {
        // Grants on the application's shadow, so the permissions hold for every activity this test
        // launches afterwards; call it before launching the screen that checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    // ---- the added screens, each from its starter ----

    /** A listing's address opens ActivityHouseDetailMap2 titled with the listing, around its point. */
    @Test
    public void houseDetailMap2FromListingAddress() {
        // Opened as a rental listing with id 1001; the title asserted next must match what the
        // test server returns for these extras.
        DetailHouseNewActivity house = launch(DetailHouseNewActivity.class,
                intent(DetailHouseNewActivity.class).putExtra("search_type", "dealtype_rent").putExtra("houseId", "1001"));
        assertShows(house, "Renovated 2 bedroom apartment in Buon");
        tap(house.findViewById(R.id.tv_address));
        ActivityHouseDetailMap2 map = opened(ActivityHouseDetailMap2.class);
        assertShows(map, "Renovated 2 bedroom apartment in Buon");
        // The map must have been started with a lat extra taken from the loaded listing.
        assertNotEquals(0, map.getIntent().getExtras().get("lat"));
        RecyclerView places = map.findViewById(R.id.recyclerview);
        // Nearby places arrive asynchronously; the test fails if the adapter is still empty when
        // waitFor stops polling.
        assertTrue("no nearby places", waitFor(() -> places.getAdapter().getItemCount() > 0));
    }

    /** The agency's licence opens the big-image pager on that picture. */
    @Test
    public void bigImagePagerFromAgencyLicence() {
        // company_id goes in as an int and the names as strings; the screen then loads the agency
        // whose address is asserted next.
        Activity c = launch(ActivityDetailCompanyNew.class, intent(ActivityDetailCompanyNew.class)
                .putExtra("company_id", 1).putExtra("company_name", "Mekong Realty").putExtra("belong_name", "Mekong Realty"));
        assertShows(c, "No. 25, Street 278, BKK1, Phnom Penh");
        tap(c.findViewById(R.id.iv_yyzz));
        BigImagePagerActivity pager = opened(BigImagePagerActivity.class);
        // The pager receives its picture URLs as a string list under INTENT_IMGURLS.
        ArrayList<String> urls = pager.getIntent().getStringArrayListExtra(BigImagePagerActivity.INTENT_IMGURLS);
        // One licence picture gives one URL, so the indicator below reads 1/1 and the pager's
        // adapter counts one page.
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("KH-RE-2016-0112"));
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.tv_indicator)).getText().toString());
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager_bigimage)).getAdapter().getCount());
    }

    /** The development list opened from a web page (its "gotobuildlist" extras): its map icon opens ActivityMapsBaiduNew2 with the list's filter. */
    @Test
    public void developmentListOpensMap2() {
        // Both location permissions are granted before the list starts, because the map it opens
        // is later checked to still be open.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // These extras copy a web page's gotobuildlist start: the label id on its own, and the
        // same label inside the search params.
        DevlmpSearchParams params = new DevlmpSearchParams();
        params.setLabel_ids("1");
        DvlpmtListActivity2 list = launch(DvlpmtListActivity2.class, intent(DvlpmtListActivity2.class)
                .putExtra("label id", "1").putExtra("house serializable", params));
        // Gives the list a second to load before its map icon is tapped.
        settle(1000);
        tap(list.findViewById(R.id.base_search_map_img));
        ActivityMapsBaiduNew2 map = opened(ActivityMapsBaiduNew2.class);
        // The list hands its filter to the map as a MapSearchParams under map serializable; for
        // the development list the type it carries is 4.
        MapSearchParams sent = (MapSearchParams) map.getIntent().getSerializableExtra("map serializable");
        assertEquals("4", sent.getType());
        assertFalse(map.isFinishing());
        assertNotNull(map.findViewById(R.id.tv_notice));

    }

    /** With the app's notifications off, the home tab opens the prompt; "open" leads to the app's notification settings. */
    @Test
    public void notificationsPromptFromHome() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications reported off, launching the main screen is what leads to the prompt.
        shadowOf(nm).setNotificationsEnabled(false);
        Activity main = launch(ActivityMain.class, intent(ActivityMain.class));
        // The prompt is built through a controller instead of launch so that the test can pause
        // and resume it later; started(...) supplies the intent the main screen produced for it.
        ActivityController<ActivityNotifications> c =
                Robolectric.buildActivity(ActivityNotifications.class, started(ActivityNotifications.class)).setup();
        ActivityNotifications prompt = c.get();
        assertFalse(prompt.isFinishing());
        tap(prompt.findViewById(R.id.tv_open));
        // Tapping open must start the system's per-app notification settings, with this app's
        // package name in EXTRA_APP_PACKAGE.
        Intent settings = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(prompt.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Re-enabling notifications and then cycling pause and resume acts out the return from
        // settings; on resume the prompt must finish itself.
        shadowOf(nm).setNotificationsEnabled(true);               // back from the settings, switched on
        c.pause().resume();
        assertTrue(prompt.isFinishing());
    }

    /** A location sent in a chat through the location plugin shows as a card that opens ActivityLocation. */
    @Test
    public void locationFromChat() {
        // The chat needs a logged-in user, and the IM connection only comes up once the main
        // screen has started.
        login();
        ActivityMain main = launch(ActivityMain.class, new Intent());
        assertTrue("IM connected", waitFor(() -> RongIM.getInstance().getCurrentUserId() != null));
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        // The coordinates the location plugin sends are set through this property; the finally
        // block clears it so that later tests don't see it.
        System.setProperty("standin.location", "11.5621,104.9160");
        try {
            RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "agent_101", "Sokha Chan");
            ConversationActivity chat = opened(ConversationActivity.class);
            View root = chat.getWindow().getDecorView();
            tap(find(root, "+"));                                 // the plugin panel
            View plugin = find(root, string(R.string.str_position));
            assertNotNull("no location plugin", plugin);
            plugin.performClick();
            // The card shows the longitude as 104.916, without the trailing zero of the 104.9160
            // set above, so the search text differs from the property value.
            assertTrue(waitFor(() -> find(chat.getWindow().getDecorView(), "11.5621,104.916") != null));
            // The matching text view is usually not the clickable part, so the loop climbs parents
            // until it reaches one with a click listener: the card itself.
            View card = find(chat.getWindow().getDecorView(), "11.5621,104.916");
            while (!card.hasOnClickListeners()) card = (View) card.getParent();
            card.performClick();
            ActivityLocation location = opened(ActivityLocation.class);
            assertShows(location, string(R.string.str_location_title), "11.5621,104.916");
        } finally {
            System.clearProperty("standin.location");
        }
    }

    /** The complaint form's add-picture cell opens PictureSelectorActivity2 over the media store; the pick comes back. */
    @Test
    public void pictureSelectorFromComplaint() throws Exception {
        // An 8x8 PNG written to a temp file gives the picker one real image path to list and hand
        // back.
        File f = File.createTempFile("shot", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o); }
        // rows is static and survives between tests, so it is cleared first; the single row, _id 7
        // and the file path, is the only item the picker's query will return.
        MediaStoreStandIn.rows.clear();
        MediaStoreStandIn.rows.add(new Object[]{7L, f.getAbsolutePath()});
        // Registers the provider under the media authority before the complaint screen starts, so
        // the picker's query reaches it.
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create("media");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES");
        ActivityComplaint a = launch(ActivityComplaint.class, intent(ActivityComplaint.class).putExtra("type", 1)
                .putExtra("agent_id", "101").putExtra("agent_name", "Sokha Chan").putExtra("agent_company", "Mekong Realty"));
        View add = a.findViewById(R.id.fiv);
        assertNotNull(add);
        tap(add);
        // The add cell starts the picker for a result; the test takes that intent and builds the
        // picker from it, so that the result can later be fed back to the form.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity2.class.getName(), started.getComponent().getClassName());
        ActivityController<PictureSelectorActivity2> c = Robolectric.buildActivity(PictureSelectorActivity2.class, started).setup();
        PictureSelectorActivity2 picker = c.get();
        RecyclerView grid = picker.findViewById(R.id.rv_pictures);
        // One provider row gives exactly one cell in the grid.
        assertEquals(1, grid.getAdapter().getItemCount());
        tapRow(grid, 0);
        tap(picker.findViewById(R.id.tv_done));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<PictureSelectorActivity2.MediaItem> picked = result.getParcelableArrayListExtra("data");
        assertEquals("file://" + f.getAbsolutePath(), picked.get(0).getUri());
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, result);
        // The photo list sits two levels above the add cell, so this climbs to it instead of
        // looking it up by id.
        RecyclerView photos = (RecyclerView) add.getParent().getParent();
        assertEquals(2, photos.getAdapter().getItemCount());            // the picture and the add cell
    }

    /** ReleaseDemandActivity's starters all sit behind menus the app never shows (MyReleaseActivity, ActivityDetailAgent,
     *  list edit dialogs) or in unstarted screens: opened with MyReleaseActivity's "reset" extras, it shows its first step. */
    @Test
    public void releaseDemandOpens() {
        // The form picks its choices from config lists that the main screen's start caches, so the
        // test waits until getConfigData is non-empty before opening it.
        launch(ActivityMain.class, intent(ActivityMain.class));   // the start caches the config lists the form picks from
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty()));
        // type is passed as the string "0" and channel as the int 20, the same extras the doc
        // comment names.
        ReleaseDemandActivity demand = launch(ReleaseDemandActivity.class, intent(ReleaseDemandActivity.class).putExtra("type", "0").putExtra("channel", 20));
        assertFalse(demand.isFinishing());
        assertShows(demand, string(R.string.releasedemand_steps1_str1), string(R.string.releasedemand_steps1_str2));
    }

    /** The media store as the picker queries it: _id and data columns. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static so that the test can fill it before Robolectric creates the provider; it is
         * shared across tests, hence the clear in the picker test.
         */
        static final List<Object[]> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * uri, selection, args and sort are ignored: every query returns all rows under the
         * caller's projection, so each row needs one value per projected column, here _id and
         * data.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] r : rows) c.addRow(r);
            return c;
        }
        /**
         * Type lookups, inserts, deletes and updates do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
