/*
 * Robolectric tests of the app's start-up jobs, run against the shared test server from
 * AppTestBase. They cover reaching the main screen, routing push payloads that arrive through the
 * splash, opening shared development links into a chat, posting a clipboard invite code, forced
 * re-login after a session ends, and the privacy, update, pop-up ad and login gates. Most tests
 * first call installedBefore to act as a returning user. They then launch one screen with
 * hand-built extras and inspect the intent it starts through the activity's or the application's
 * shadow, without launching that screen. The update test restores the version data it changes in a
 * finally block.
 */
package com.cydevex.estates;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.DialogExitUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityDetailAgent;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivitySplash;
import com.cydevex.estates.view.ActivityWelcome;
import com.cydevex.estates.view.ConversationActivity;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.menu.home.HomeNewFragment;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.view.ui.PrivacyAgreementDialogActivity;
import com.cydevex.estates.view.ui.RegDialogActivity;
import com.cydevex.estates.view.ui.UpdateDialogActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.receiveui.ReceivePushListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartJobsTest extends AppTestBase {

    private static Application app() { return RuntimeEnvironment.getApplication(); }


    /**
     * Reads the title field of entry index in the named array of the server's data, so assertions
     * follow the served data instead of fixed text.
     */
    private static String title(String list, int index) {
        return server.data().getAsJsonArray(list).get(index).getAsJsonObject().get("title").getAsString();
    }

    /** As after an earlier run: terms accepted, guide seen, app config cached by the welcome screen. */
    private static void installedBefore() {
        // Marking the app as used before skips the first-use path. Clearing the started activities
        // afterwards keeps intents from this setup from being taken for ones a test is looking
        // for.
        PreferenceManager.getInstance().setFirstUse(false);
        passWelcome();
        shadowOf(app()).clearNextStartedActivities();
    }

    /**
     * Clears pending starts, then launches the splash with the payload under JMessageExtra, or
     * without that extra when payload is null, and returns the next started intent without
     * launching it.
     */
    private static Intent splashWith(String payload) {
        shadowOf(app()).clearNextStartedActivities();
        Intent i = new Intent(app(), ActivitySplash.class);
        if (payload != null) i.putExtra("JMessageExtra", payload);
        return next(launch(ActivitySplash.class, i));
    }

    /**
     * Builds a push payload with push_id fixed at 77 and the ids as the idsset array; for example
     * push(9, "1012", "1013") gives status 9 and idsset ["1012","1013"].
     */
    private static String push(int status, String... ids) {
        return "{\"n_extras\":{\"status\":" + status + ",\"push_id\":77,\"search_type\":\"dealtype_rent\",\"ex_title\":\"Picked for you\",\"idsset\":[\""
                + String.join("\",\"", ids) + "\"]}}";
    }

    // ---- Job 1: start ----

    @Test
    public void job1_startReachesMainWithHomeFeedFromBackend() {
        // Walks the whole start as a user would, without printing the screens.
        ActivityMain main = StartApp.toMain(false);
        // Neither of these two exact toast texts may have appeared during the start.
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"));
        assertFalse(ShadowToast.showedToast("基础组件库9.3.x版本仅支持6.2.0及更高版本推送SDK、7.1.0及更高版本分享SDK。"));
        // Agreeing to the privacy dialog on the way stores the flag as "1".
        assertEquals("1", PreferenceManager.getInstance().getIsAlllowPrivaxtPolicy());
        // The config cached during the start came from the test server, so it contains that
        // server's base URL.
        assertTrue(PreferenceManager.getInstance().getAppConfig().contains(server.baseUrl()));
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeNewFragment); // site key "znz"
        assertTrue(home.isVisible());
        assertShows(main, title("apartments", 0));
        for (int tab : new int[]{R.id.tab_main_home, R.id.tab_main_news, R.id.tab_main_msg, R.id.tab_main_mine})
            assertTrue(main.findViewById(tab).isShown());
        // Tapping the news tab makes the second fragment visible and hides the home fragment.
        main.findViewById(R.id.tab_main_news).performClick();
        settle(300);
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
        assertFalse(home.isVisible());
        // Logged out, the messages tab opens the login page on every tap and the news page stays.
        for (int tap = 0; tap < 2; tap++) {
            // getNextStartedActivity consumes the intent it returns, so the second pass checks a
            // fresh start; if a tap started nothing, the null result fails the test.
            main.findViewById(R.id.tab_main_msg).performClick();
            settle(300);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).isVisible());
        assertFalse(main.getSupportFragmentManager().getFragments().get(2).isVisible());
    }

    // ---- Job 2: push notification content ----

    @Test
    public void job2_pushOpensTheListing() {
        installedBefore();
        // Status 7 routes to the listing: the first id becomes houseId and push_id becomes the int
        // extra push id.
        Intent next = splashWith(push(7, "1001"));
        assertEquals(DetailHouseNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("houseId"));
        assertEquals(77, next.getIntExtra("push id", 0));
        // The detail screen opened from that intent must show the title of the first house in the
        // server's data.
        Activity detail = launch(DetailHouseNewActivity.class, next);
        assertShows(detail, title("houses", 0));
        // A web-link push carries its URL and no id list.
        Intent link = splashWith("{\"n_extras\":{\"status\":18,\"push_id\":78,\"url\":\"" + server.baseUrl() + "news\"}}");
        // Status 18 routes to the web view with the pushed url; startsWith leaves room for query
        // text appended to it.
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("url").startsWith(server.baseUrl() + "news"));
    }

    /**
     * Each status selects a different screen, and anything the splash can't route falls back to a
     * default start.
     */
    @Test
    public void pushRoutesByStatus() {
        installedBefore();
        // Status 15 opens the agent page, with the string id "101" passed on as the int agent_id.
        Intent agent = splashWith(push(15, "101"));
        assertEquals(ActivityDetailAgent.class.getName(), agent.getComponent().getClassName());
        assertEquals(101, agent.getIntExtra("agent_id", 0));

        // Status 9 opens the push list, titled by ex_title, which loads one row per pushed id, so
        // two ids give two rows.
        Intent list = splashWith(push(9, "1012", "1013"));
        assertEquals(ReceivePushListActivity.class.getName(), list.getComponent().getClassName());
        Activity listScreen = launch(ReceivePushListActivity.class, list);
        assertShows(listScreen, "Picked for you");
        RecyclerView items = listScreen.findViewById(R.id.receive_recycler);
        assertTrue(waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2)); // the two pushed ids
        assertShows(listScreen, title("houses", 12));

        // Status 22 goes to the main screen with a marker extra whose key and value are the same
        // string, plus the notice id as id.
        Intent notice = splashWith("{\"n_extras\":{\"status\":22,\"idsset\":[\"3003\"]}}");
        assertEquals(ActivityMain.class.getName(), notice.getComponent().getClassName());
        assertEquals("intent push notice", notice.getStringExtra("intent push notice"));
        assertEquals("3003", notice.getStringExtra("id"));

        // An unknown status and an unparsable payload both fall back to the main screen, while no
        // payload at all takes the normal start through the welcome screen.
        assertEquals(ActivityMain.class.getName(), splashWith("{\"n_extras\":{\"status\":99}}").getComponent().getClassName());
        assertEquals(ActivityMain.class.getName(), splashWith("not json").getComponent().getClassName());
        assertEquals(ActivityWelcome.class.getName(), splashWith(null).getComponent().getClassName());
    }

    /** Two homes of a pushed list followed one after the other, the second tap before the first reply: both show a star. */
    @Test
    public void pushListFollowsEachTappedHome() {
        installedBefore();
        login();
        // Logged in, the push list opened from a status 9 payload carries the two house rows whose
        // stars are tapped.
        Activity listScreen = launch(ReceivePushListActivity.class, splashWith(push(9, "1012", "1013")));
        RecyclerView homes = listScreen.findViewById(R.id.receive_recycler);
        assertTrue(waitFor(() -> homes.getAdapter() != null && homes.getAdapter().getItemCount() == 2));
        View first = row(homes, 0).findViewById(R.id.img_house_search_like), second = row(homes, 1).findViewById(R.id.img_house_search_like);
        settle(420);
        // The two clicks run back to back with no settling in between, so the second request
        // leaves before the first reply; because of &&, the second click only happens if the first
        // view had a listener.
        assertTrue(first.performClick() && second.performClick());
        for (int i = 0; i < 2; i++) {
            // pos copies i because the lambda needs an effectively final value; each check fetches
            // the row's star again and compares the resource its drawable was created from.
            int pos = i;
            assertTrue("row " + pos + " shows no star", waitFor(() -> shadowOf(((ImageView) row(homes, pos).findViewById(R.id.img_house_search_like))
                    .getDrawable()).getCreatedFromResId() == R.mipmap.img_star_select));
        }
    }

    /** A notice id on the main screen is fetched (notice/noticeInfo) and opens what the notice points at. */
    @Test
    public void noticeOnMainOpensItsContent() {
        installedBefore();
        // A main screen started with id 3003 fetches that notice and opens the listing it points
        // to.
        ActivityMain main = launch(ActivityMain.class, new Intent(app(), ActivityMain.class).putExtra("id", "3003"));
        Intent next = null;
        // Drains the started intents every 50 ms for up to 10 seconds and keeps the first one for
        // the detail screen, skipping any others the start produced.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; settle(50)) {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && DetailHouseNewActivity.class.getName().equals(i.getComponent().getClassName())) next = i;
        }
        assertNotNull(next);
        assertEquals("1012", next.getStringExtra("houseId"));

        launch(ActivityMain.class, new Intent(app(), ActivityMain.class).putExtra("id", "3007")); // "Meet our top agents": 101–103
        Activity list = opened(ReceivePushListActivity.class);
        assertShows(list, "Meet our top agents");
        // Notice 3007 lists three agents, so the list loads three rows.
        RecyclerView agents = list.findViewById(R.id.receive_recycler);
        assertTrue(waitFor(() -> agents.getAdapter() != null && agents.getAdapter().getItemCount() == 3));
    }

    // ---- Job 3: shared development link, chat with its consultant ----

    @Test
    public void job3_sharedDevelopmentOpensChatWithConsultant() {
        installedBefore();
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Two developments in turn, each with the consultant's IM id and name; both links are
        // handled in the same logged-in session.
        for (String[] dev : new String[][]{{"1", "agent_108", "Linda"}, {"2", "agent_102", "Dara"}}) {     // right after login
            // The share JSON carries the development id and the consultant's IM id under
            // rongcloud, which must come back as the chat's targetId.
            String param = "{\"type\":1,\"data\":{\"id\":\"" + dev[0] + "\",\"lang\":\"en\",\"currency\":\"1\",\"rongcloud\":\"" + dev[1] + "\","
                    + "\"nickname\":\"" + dev[2] + "\",\"share_type\":\"1\",\"share_role\":\"2\"}}";
            // The JSON is URL-encoded into the parameter query of the app's share scheme and
            // delivered to the main screen as ACTION_VIEW.
            launch(ActivityMain.class, new Intent(Intent.ACTION_VIEW, Uri.parse("com.cydevex.estates://share?parameter=" + Uri.encode(param))));
            assertEquals(dev[1], started(ConversationActivity.class).getData().getQueryParameter("targetId"));
        }
    }

    // ---- Job 4: invite code on the clipboard ----

    private static void clip(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("share", text));
    }

    /**
     * A marked code on the clipboard at start is posted to the server as a new install.
     */
    @Test
    public void job4_clipboardInviteIsPostedAtStart() {
        installedBefore();
        clip("COMPASS_USER_SHARE_CODE=AB12CD");
        // The stored install id is read before the start; a changed id afterwards shows that the
        // start registered a new install.
        String before = PreferenceManager.getInstance().getInstallId();
        launch(ActivityMain.class, new Intent(app(), ActivityMain.class));
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getInstallId().equals(before)));
        JsonObject install = server.installs().get(PreferenceManager.getInstance().getInstallId());
        // The server's record for the new install holds the text after COMPASS_USER_SHARE_CODE=,
        // here AB12CD.
        assertEquals("AB12CD", install.get("share_code").getAsString());
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // After posting, the clipboard no longer holds the marked text.
        assertFalse(String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()).contains("COMPASS_USER_SHARE_CODE"));
    }

    /**
     * A bare code without the marker, and a marked text with a second '=', must both be ignored at
     * start.
     */
    @Test
    public void inviteNeedsOneMarkedShareCode() {
        installedBefore();
        int before = server.installs().size();
        String installId = PreferenceManager.getInstance().getInstallId();
        for (String text : new String[]{"AB12CD", "COMPASS_USER_SHARE_CODE=AB=CD"}) {
            clip(text);
            launch(ActivityMain.class, new Intent(app(), ActivityMain.class));
            // Each start gets 1.5 seconds; nothing is polled, because the expected result is that
            // nothing happens.
            settle(1500);
        }
        // Neither the server's install count nor the stored install id may change.
        assertEquals(before, server.installs().size());
        assertEquals(installId, PreferenceManager.getInstance().getInstallId());
    }

    // ---- Job 5: forced re-login ----

    @Test
    public void job5_expiredSessionForcesRelogin() {
        installedBefore();
        // A token the server doesn't accept is stored as the current one, so the start's
        // authenticated requests fail.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "expired-session-token");
        ActivityMain main = launch(ActivityMain.class, new Intent(app(), ActivityMain.class));
        Intent login = null;
        // Polls for up to 10 seconds for LoginActivity among the main screen's starts, skipping
        // the others.
        for (long end = System.currentTimeMillis() + 10000; login == null && System.currentTimeMillis() < end; settle(50)) {
            Intent i = shadowOf(main).getNextStartedActivity();
            if (i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName())) login = i;
        }
        assertNotNull(login);
        // Before opening login, the app must have cleared both the token and the cached user info.
        assertEquals("", token());
        assertEquals("", PreferenceManager.getInstance().getUserInfo());
    }

    /** The first follow star among the list's rows, the list laid out as on a screen. */
    private static View star(RecyclerView rv) {
        // Lays the list out first so its rows exist as children; returns null when no row has a
        // star yet, which callers poll on.
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View s = rv.getChildAt(i).findViewById(R.id.img_house_search_like);
            if (s != null) return s;
        }
        return null;
    }

    /** Job 5: a session ended elsewhere. Following a house on the agent page a push opened answers 103: the
     *  "logged in elsewhere" notice shows, and its button drops the session and opens login. */
    @Test
    public void job5_loggedInElsewhereNotice() throws Exception {
        installedBefore();
        login();
        Activity agent = launch(ActivityDetailAgent.class, splashWith(push(15, "101")));
        RecyclerView houses = agent.findViewById(R.id.recycler_agent_houseresouce);
        // The agent page opened by a status 15 push loads its houses; the test waits until a
        // follow star exists.
        assertTrue(waitFor(() -> star(houses) != null));
        // The backend ends the session (as a login on another device does).
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "index/logout?token=" + token()).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        settle(420);
        star(houses).performClick();
        // The dialog is read from DialogExitUtil's static rs_dialog field, polled until it is
        // showing.
        assertTrue(waitFor(() -> DialogExitUtil.rs_dialog != null && DialogExitUtil.rs_dialog.isShowing()));
        Dialog notice = DialogExitUtil.rs_dialog;
        assertEquals(agent.getString(R.string.mine_account_login_otherplace),
                ((TextView) notice.findViewById(R.id.text_dialog_message)).getText().toString());
        // The dialog's button clears the session and opens login with type LOGIN_PAGE_KICKOFFLINE,
        // finishing the agent page.
        notice.findViewById(R.id.popup_dialog_button_cancel).performClick();
        assertEquals("", token());
        assertEquals("", PreferenceManager.getInstance().getUserInfo());
        Intent login = next(agent);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("LOGIN_PAGE_KICKOFFLINE", login.getStringExtra("type"));
        assertTrue(agent.isFinishing());
        login();                                                           // the new agent page's follow, answered alike, shows it too
        ActivityDetailAgentNew profile = launch(ActivityDetailAgentNew.class, intent(ActivityDetailAgentNew.class).putExtra("agent_id", 101));
        HttpURLConnection out = (HttpURLConnection) new URL(server.baseUrl() + "index/logout?token=" + token()).openConnection();
        out.setRequestMethod("POST");
        assertEquals(200, out.getResponseCode());
        tap(profile.findViewById(R.id.img_title_share));
        // The check requires a dialog instance other than notice, so the first dialog can't
        // satisfy it.
        assertTrue(waitFor(() -> DialogExitUtil.rs_dialog != null && DialogExitUtil.rs_dialog != notice && DialogExitUtil.rs_dialog.isShowing()));
        assertEquals(agent.getString(R.string.mine_account_login_otherplace),
                ((TextView) DialogExitUtil.rs_dialog.findViewById(R.id.text_dialog_message)).getText().toString());
    }

    // ---- Job 6: gates ----

    @Test
    public void job6_privacyDeclineStopsTheStart() {
        // No installedBefore here: a fresh install, so the welcome screen asks for consent first.
        ActivityWelcome welcome = launch(ActivityWelcome.class, new Intent());
        ShadowActivity.IntentForResult consent = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(PrivacyAgreementDialogActivity.class.getName(), consent.intent.getComponent().getClassName());
        Activity terms = launch(PrivacyAgreementDialogActivity.class, consent.intent);
        // Back is consumed while the terms show and does not close them.
        assertTrue(terms.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(terms.isFinishing());
        tapShown(terms.findViewById(R.id.tv_no));
        // Declining returns the dialog's result code to the welcome screen, which then finishes.
        shadowOf(welcome).receiveResult(consent.intent, shadowOf(terms).getResultCode(), null);
        settle(500);
        assertTrue(welcome.isFinishing());
        // After declining, the policy flag is not "1" and no app config was cached.
        assertNotEquals("1", PreferenceManager.getInstance().getIsAlllowPrivaxtPolicy());
        assertEquals("", PreferenceManager.getInstance().getAppConfig());
    }

    /** Home start with a newer version on the backend: forced update can't be dismissed, no pop-up ad. */
    @Test
    public void job6_updateCheckGatesTheHome() {
        installedBefore();
        JsonObject banben = server.data().getAsJsonObject("app").getAsJsonObject("banben");
        // A deep copy taken before any change, put back in finally so later tests see the original
        // version block.
        JsonObject saved = banben.deepCopy();
        try {
            // A higher version with force "1" makes the home open the update dialog with type 1.
            banben.addProperty("version", "9.0.0");
            banben.addProperty("url", server.baseUrl() + "app.apk");
            banben.addProperty("info", "Required security update");
            banben.addProperty("force", "1");
            Intent update = homeOpens(UpdateDialogActivity.class);
            assertEquals(1, update.getIntExtra("type", 0));
            Activity dialog = launch(UpdateDialogActivity.class, update);
            assertTrue(screenText(dialog.getWindow().getDecorView()).contains("Required security update"));
            assertFalse(dialog.findViewById(R.id.tv_cancel).isShown());
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tapShown(dialog.findViewById(R.id.tv_update));                 // the update is taken: its download starts
            assertTrue(dialog.findViewById(R.id.lin_d).isShown());
            // While the forced update is pending, back is swallowed, the dialog stays open and no
            // pop-up ad is started.
            assertTrue(dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertFalse(dialog.isFinishing());
            assertFalse(openedSince(HomeAdvDialogActivity.class));

            // With force "0" the same version gives an update dialog whose cancel button closes
            // it.
            banben.addProperty("force", "0"); // optional update: can be closed
            Activity optional = launch(UpdateDialogActivity.class, homeOpens(UpdateDialogActivity.class));
            tapShown(optional.findViewById(R.id.tv_cancel));
            assertTrue(optional.isFinishing());
        } finally {
            server.data().getAsJsonObject("app").add("banben", saved);
        }
    }

    /** No newer version: the home shows the pop-up ad, and an ad marked need_show only once a day. */
    @Test
    public void job6_popUpAdOncePerDay() {
        installedBefore();
        // Without a newer version, the home opens the pop-up ad by itself.
        Intent ad = homeOpens(HomeAdvDialogActivity.class);
        Activity popup = launch(HomeAdvDialogActivity.class, ad);
        assertTrue(popup.findViewById(R.id.iv_adv).isShown());
        tapShown(popup.findViewById(R.id.iv_close));
        assertTrue(popup.isFinishing());
        // A second start on the same day opens neither the ad nor an update dialog, checked after
        // 3 seconds.
        launch(ActivityMain.class, new Intent(app(), ActivityMain.class));
        settle(3000);
        assertFalse(openedSince(HomeAdvDialogActivity.class));
        assertFalse(openedSince(UpdateDialogActivity.class));
    }

    /**
     * The type 6 prompt's register button leads to login, while the type 3 prompt's close button
     * only finishes it.
     */
    @Test
    public void job6_loginPromptOpensLogin() {
        RegDialogActivity prompt = launch(RegDialogActivity.class, new Intent(app(), RegDialogActivity.class).putExtra("type", 6));
        tapShown(prompt.findViewById(R.id.tv_reg));
        assertEquals(LoginActivity.class.getName(), next(prompt).getComponent().getClassName());
        assertTrue(prompt.isFinishing());

        RegDialogActivity closed = launch(RegDialogActivity.class, new Intent(app(), RegDialogActivity.class).putExtra("type", 3));
        tapShown(closed.findViewById(R.id.iv_close));
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    /** Starts the main screen and waits for the home tab to open the given screen by itself. */
    private static Intent homeOpens(Class<? extends Activity> type) {
        // Clears earlier starts so that only this launch's intents count, then polls the
        // application's started intents every 50 ms for up to 10 seconds. Other screens are
        // skipped, and the test fails if the wanted one never appears.
        shadowOf(app()).clearNextStartedActivities();
        launch(ActivityMain.class, new Intent(app(), ActivityMain.class));
        Intent found = null;
        for (long end = System.currentTimeMillis() + 10000; found == null && System.currentTimeMillis() < end; settle(50)) {
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        assertNotNull("home did not open " + type.getSimpleName(), found);
        return found;
    }

    private static boolean openedSince(Class<? extends Activity> type) {
        // Idles the main looper so posted work runs, then drains the queued starts. Intents
        // without a component are skipped, and it returns true at the first match, leaving any
        // later ones queued.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return true;
        return false;
    }
}
