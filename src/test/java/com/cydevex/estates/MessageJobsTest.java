/*
 * Robolectric tests that drive the app's messaging, notices, news search, promotions, web page
 * bridge and favourites screens against the test backend in `server`, then check what the screens
 * show or which activity they start. Most tests follow the same steps: log in or stay logged out,
 * launch an activity, tap or type, take the activity that screen started with `follow`, then poll
 * with `waitFor` or `waitTicking` until the expected text or count appears. Shared backend state
 * such as the `follows` set from `store` is changed before the screen that reads it is opened. The
 * local helpers locate views by type, check the message tab's dot, and open the main screen only
 * after the chat client has a user.
 */
package com.cydevex.estates;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.cydevex.estates.util.dutils.WebViewIntent;
import com.cydevex.estates.view.ActivityDetailAgentNew;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ConversationActivity;
import com.cydevex.estates.view.DetailHouseNewActivity;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.menu.msg.SystemMsgNewActivity;
import com.cydevex.estates.view.ui.ActDialogActivity;
import com.cydevex.estates.view.ui.Attention2LandActivity;
import com.cydevex.estates.view.ui.PromotionsActivity;
import com.cydevex.estates.view.ui.WebViewActivity;
import com.cydevex.estates.view.ui.myattention.MyAttentionActivity;
import com.cydevex.estates.view.ui.promotions.MyPromotionsActivity;
import com.cydevex.estates.view.ui.receiveui.NoticeInfoActivity;
import com.cydevex.estates.view.ui.receiveui.ReceivePushListActivity;
import com.cydevex.estates.view.ui.receiveui.SystemMsgActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MessageJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each test starts after the base class's `passWelcome` step.
     */
    @Before
    public void welcome() {
        passWelcome();
    }


    /** The text of every row of the list, laid out on a tall screen. */
    private static String rows(RecyclerView rv) {
        // Used where a list is checked by the words in its rows rather than by its adapter count.
        return screenText(laidOut(rv));
    }

    /**
     * Searches depth first and checks the root before its children, so the first match in child
     * order wins. If nothing matches it returns null, and callers that chain a call on the result
     * then throw. The cast is sound because `isInstance` was checked first.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }


    /**
     * The order matters: `login` comes before the main screen is launched. Tests that start a
     * conversation rely on the returned screen having a connected chat client.
     */
    private static ActivityMain mainAfterLogin() {
        login();
        ActivityMain main = launch(ActivityMain.class, new Intent());
        // Waits until the chat client reports a current user id; the assertion fails if none ever
        // appears.
        assertTrue("IM connected", waitFor(() -> RongIM.getInstance().getCurrentUserId() != null));
        return main;
    }

    /** Job 43: chat with an agent: a text sent in the conversation is listed in the messages tab. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen with the words' real widths, where the plugin
    @GraphicsMode(GraphicsMode.Mode.NATIVE)                     // panel must still show every plugin
    public void job43_chatWithAgent() {
        ActivityMain main = mainAfterLogin();
        // Opens a private chat with target id `agent_101` and the title `Sokha Chan`; the title is
        // later expected in the messages list.
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "agent_101", "Sokha Chan");
        ConversationActivity chat = (ConversationActivity) follow(main);
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText("Is the flat still free?");
        // Finds the send button by its text among the touchable views and clicks every button
        // whose text is exactly "Send".
        for (View v : root.getTouchables()) if (v instanceof Button && "Send".contentEquals(((Button) v).getText())) v.performClick();
        assertTrue(waitFor(() -> text(chat).contains("Is the flat still free?")));
        // Switches to the messages tab, where the sent text and the agent's name must both show.
        main.findViewById(R.id.tab_main_msg).performClick();
        assertTrue(waitFor(() -> text(main).contains("Is the flat still free?") && text(main).contains("Sokha Chan")));
        // A sticker of the strip over the chat, tapped by finger, shows in the chat.
        ViewGroup conversation = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        // The count is taken before the tap, so the wait below can detect a newly added row.
        ListView list = find(root, ListView.class);
        int shown = list.getCount();
        // Walks a fixed child path in the conversation fragment's view to reach the first sticker
        // of the strip. Any change to that layout's nesting moves this path.
        tapShown(((ViewGroup) ((ViewGroup) conversation.getChildAt(1)).getChildAt(0)).getChildAt(0));
        // Waits for both the adapter count and the laid-out child count to grow, so the new row
        // exists and has been drawn before its image is checked.
        assertTrue(waitFor(() -> list.getCount() > shown && list.getChildCount() > shown));
        assertShown(find(list.getChildAt(list.getChildCount() - 1), ImageView.class));

        // A followed land plot goes into the chat as a card through the "land" plugin's picker, tapped by finger.
        ((Set<String>) store("follows")).add("1|house|1031");   // the follows the backend keeps ("userId|kind|id")
        // Taps "+" to open the extension's plugin panel.
        for (View v : root.getTouchables()) if (v instanceof Button && "+".contentEquals(((Button) v).getText())) v.performClick();
        // Reads the plugin labels from the extension's second child, splitting the screen text on
        // newlines, one label per line.
        List<String> plugins = Arrays.asList(screenText(find(root, RongExtension.class).getChildAt(1)).split("\n"));
        // A set built from the labels has the same size as the list only if no label repeats; the
        // failure message prints the list.
        assertEquals(plugins.toString(), new HashSet<>(plugins).size(), plugins.size());     // each plugin once
        // The label comes from resources, so it matches the label the plugin panel shows.
        String land = chat.getString(R.string.home_page_header_house_land);
        for (View v : root.getTouchables()) if (v instanceof TextView && land.contentEquals(((TextView) v).getText())) tapShown(v);
        Attention2LandActivity pick = (Attention2LandActivity) follow(chat);
        tapRow(pick.findViewById(R.id.list_recycler), 0);
        tap(pick.findViewById(R.id.tv_send));
        // Hands the result code and intent that the picker set back to the chat, as
        // `onActivityResult` would receive them.
        shadowOf(chat).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The card for the followed house 1031 is expected to appear under this title.
        assertTrue(waitFor(() -> text(chat).contains("Elegant land plot in Ta Khmau")));
    }

    /** Job 43: a pull to refresh in the chat's land picker drops the picks, and its counter shows none picked. */
    @Test
    public void job43_refreshedPickerCountsNoPicks() {
        ActivityMain main = mainAfterLogin();
        ((Set<String>) store("follows")).add("1|house|1031");
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "agent_101", "Sokha Chan");
        ConversationActivity chat = (ConversationActivity) follow(main);
        View root = chat.getWindow().getDecorView();
        for (View v : root.getTouchables()) if (v instanceof Button && "+".contentEquals(((Button) v).getText())) v.performClick();
        String land = chat.getString(R.string.home_page_header_house_land);
        for (View v : root.getTouchables()) if (v instanceof TextView && land.contentEquals(((TextView) v).getText())) tapShown(v);
        Attention2LandActivity pick = (Attention2LandActivity) follow(chat);
        RecyclerView rv = pick.findViewById(R.id.list_recycler);
        TextView num = pick.findViewById(R.id.tv_num);
        tapRow(rv, 0);
        // One tapped row makes the counter read the `str_selected_num` text formatted with "1".
        assertEquals(pick.getString(R.string.str_selected_num, "1"), num.getText().toString());
        // Calls the refresh handler directly instead of making a pull gesture.
        pick.onRefresh((RefreshLayout) pick.findViewById(R.id.list_refresh));
        settle(300);                                                        // the list comes again
        // After the reload the counter must be formatted with "0", so the picks were dropped along
        // with the old rows.
        assertEquals(pick.getString(R.string.str_selected_num, "0"), num.getText().toString());
    }

    /** Whether the messages tab draws its red dot. */
    private static boolean dot(ActivityMain main) {
        // Robolectric's canvas records draw calls, so drawing the tab into a bare canvas shows
        // what it paints. Any circle counts, whatever its colour.
        Canvas c = new Canvas();
        main.findViewById(R.id.tab_main_msg).draw(c);
        return shadowOf(c).hasDrawnCircle();
    }

    /** Job 44: notices: the official-notices row lists the notices; one opens with its content. Once each row's list is
     *  seen, the rows' counts and the tab's dot clear. */
    @Test
    public void job44_readNotice() {
        ActivityMain main = mainAfterLogin();
        main.findViewById(R.id.tab_main_msg).performClick();
        RecyclerView kinds = main.findViewById(R.id.home_msg_recycler);
        // Before anything is read, the tab's dot and the first row's count bubble must both be
        // shown.
        assertTrue(waitFor(() -> dot(main) && row(kinds, 0).findViewById(R.id.num_bubble_view).getVisibility() == View.VISIBLE));
        // Opens rows 0 and 1 in turn and waits for each list to fill. Seeing each list is what
        // should clear that row's count.
        for (int kind = 0; kind < 2; kind++) {                              // featured news, recommended homes
            tapRow(kinds, kind);
            RecyclerView seen = follow(main).findViewById(R.id.receive_recycler);
            assertTrue(waitFor(() -> seen.getAdapter().getItemCount() > 0));
        }
        // Row 2 is the official notices; its list screen must be opened with type 8.
        tapRow(kinds, 2);
        SystemMsgActivity list = (SystemMsgActivity) follow(main);
        assertEquals(8, list.getIntent().getIntExtra("type", 0));
        tapRow(list.findViewById(R.id.receive_recycler), 0);
        NoticeInfoActivity notice = (NoticeInfoActivity) follow(list);
        // The notice's content arrives after the screen opens, so it is polled rather than read
        // once.
        assertTrue(waitFor(() -> ((TextView) notice.findViewById(R.id.text_notice_detail_content)).getText().toString()
                .equals("Agents with the best reviews this quarter.")));
        assertEquals("Meet our top agents", ((TextView) notice.findViewById(R.id.text_notice_detail_title)).getText().toString());
        // Leaving the tab and coming back makes the messages tab ask for its counts again.
        main.findViewById(R.id.tab_main_mine).performClick();               // back to the messages tab, which asks its counts again
        main.findViewById(R.id.tab_main_msg).performClick();
        // Once all three rows are seen, the dot must be gone.
        assertTrue(waitFor(() -> !dot(main)));
        // Each bubble must be GONE, not merely INVISIBLE.
        for (int kind = 0; kind < 3; kind++) assertEquals(View.GONE, row(kinds, kind).findViewById(R.id.num_bubble_view).getVisibility());
    }

    /** Job 44: recommended homes: the row lists the pushed homes and development; a home opens its listing. */
    @Test
    public void job44_recommendedHomes() {
        ActivityMain main = mainAfterLogin();
        main.findViewById(R.id.tab_main_msg).performClick();
        tapRow(main.findViewById(R.id.home_msg_recycler), 1);
        SystemMsgNewActivity list = (SystemMsgNewActivity) follow(main);
        // The recommended-homes row opens its list with type 7.
        assertEquals(7, list.getIntent().getIntExtra("type", 0));
        RecyclerView rv = list.findViewById(R.id.receive_recycler);
        // Checks by row text because both a home and a development must be listed.
        assertTrue(waitFor(() -> rows(rv).contains("New rentals in Chamkarmon") && rows(rv).contains("A new development near you")));
        tapRow(rv, 1);
        DetailHouseNewActivity house = (DetailHouseNewActivity) follow(list);
        // The second row is the home; the listing screen gets its id as a string plus the rent
        // deal type.
        assertEquals("1012", house.getIntent().getStringExtra("houseId"));
        assertEquals("dealtype_rent", house.getIntent().getStringExtra("search_type"));
    }

    /** Job 45: news: search from the news tab by keyword; an article opens in the web view. */
    @Test
    public void job45_searchNews() {
        // No login here: the news search is expected to work logged out.
        ActivityMain main = launch(ActivityMain.class, new Intent());
        main.findViewById(R.id.tab_main_news).performClick();
        tap(main.findViewById(R.id.rel_search));
        NewsSearchActivity search = (NewsSearchActivity) follow(main);
        EditText box = search.findViewById(R.id.search_content_edit);
        box.setText("Kampot");
        // Fires the keyboard's search action, the same path the search key takes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = search.findViewById(R.id.base_list_recycler);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > 0));
        // Exactly one article matches "Kampot".
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, 0);
        WebViewActivity web = (WebViewActivity) follow(search);
        // The web page url must name the article 2014.
        assertTrue(web.getIntent().getStringExtra("url").contains("2014"));
    }

    /** Job 46: promotions: claim one from a listing, then find it under my ongoing promotions (not the upcoming) and open it. */
    @Test
    public void job46_claimPromotion() {
        login();
        DetailHouseNewActivity house = launch(DetailHouseNewActivity.class, new Intent().putExtra("search_type", "dealtype_rent").putExtra("houseId", "1012"));
        // The promotion icon is tapped only once it has a click listener; a tap before then would
        // do nothing.
        assertTrue(waitTicking(() -> text(house).contains("Spacious 5 bedroom shophouse in BKK1") && house.findViewById(R.id.iv_act).hasOnClickListeners()));
        tap(house.findViewById(R.id.iv_act));
        PromotionsActivity promo = (PromotionsActivity) follow(house);
        assertEquals("1012", promo.getIntent().getStringExtra("source_id"));
        tap(promo.findViewById(R.id.tv_op));
        // The first claim succeeds and starts the success dialog activity.
        assertTrue(follow(promo) instanceof ActDialogActivity);
        tapShown(promo.findViewById(R.id.tv_op));                  // a second claim is refused: no second success dialog
        settle(1000);
        // After a 1000 ms settle, nothing was started by the second tap, so the repeated claim was
        // refused.
        assertNull(shadowOf(promo).getNextStartedActivity());
        // Type 1 opens my promotions on the ongoing tab.
        MyPromotionsActivity mine = launch(MyPromotionsActivity.class, new Intent().putExtra("type", 1));
        assertTrue(waitTicking(() -> text(mine).contains("Waived agent fee on selected rentals") && text(mine).contains(string(R.string.str_promotions_send))));
        // Takes the first list found inside the view pager, the ongoing page.
        tapRow(find(mine.findViewById(R.id.my_release_view_pager), RecyclerView.class), 0);
        assertEquals("Waived agent fee on selected rentals", ((PromotionsActivity) follow(mine)).getIntent().getStringExtra("title"));
        View upcoming = null;
        // Finds the page at position 0 (upcoming) by the position stored in its fragment's
        // arguments. Only a fragment that has a view is taken, and `upcoming` must be set by the
        // time it is used below.
        for (Fragment f : mine.getSupportFragmentManager().getFragments())
            if (FragmentPagerItem.getPosition(f.getArguments()) == 0 && f.getView() != null) upcoming = f.getView();
        tap(((SmartTabLayout) mine.findViewById(R.id.my_release_table_layout)).getTabAt(0));
        View none = upcoming.findViewById(R.id.list_recycler);
        // An empty answer hides the upcoming list by setting it GONE.
        assertTrue(waitTicking(() -> none.getVisibility() == View.GONE));          // the upcoming tab answers empty
    }

    /** Job 47: a web page opens an agent through its JS bridge, and its share completes. */
    @Test
    public void job47_webPageRoutesAndShares() throws Exception {
        Activity host = launch(ActivityMain.class, new Intent());
        // Opens a news detail page from the test backend through the app's web view launcher.
        WebViewIntent.intentUrl(host, server.baseUrl() + "news/news_detail?id=2012");
        WebViewActivity web = (WebViewActivity) follow(host);
        WebView wv = web.findViewById(R.id.web_view);
        // Gets the object the page registered as `AndroidWebView`.
        Object bridge = shadowOf(wv).getJavascriptInterface("AndroidWebView");
        // Calls the bridge by reflection, since its class is known only at run time.
        // `setAccessible` lets the call go ahead even if that class is not public.
        Method m = bridge.getClass().getMethod("intentActivity", String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, "gotoAgent", "101");
        ActivityDetailAgentNew agent = (ActivityDetailAgentNew) follow(web);
        // The bridge passes the agent id "101" as a string; the agent screen receives it as the
        // int extra 101.
        assertEquals(101, agent.getIntent().getIntExtra("agent_id", 0));

        // Holds the data passed to the share listener's `onComplete`, so the test can poll for it.
        AtomicReference<HashMap<String, Object>> shared = new AtomicReference<>();
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(new PlatformActionListener() {
            @Override public void onComplete(Platform p, int action, HashMap<String, Object> data) { shared.set(data); }
            // A share error becomes an `AssertionError` instead of passing silently.
            @Override public void onError(Platform p, int action, Throwable t) { throw new AssertionError(t); }
            @Override public void onCancel(Platform p, int action) { }
        });
        // Registers a package named `com.tencent.mm` with the shadow package manager, so the share
        // sheet offers the WeChat option.
        PackageInfo wechat = new PackageInfo();                       // the share sheet offers the apps that are installed
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(web.getPackageManager()).installPackage(wechat);
        tapShown(web.findViewById(R.id.web_share_img));
        // Answers the first script the app runs after the share tap with "null", as a page without
        // `shareImage()` would.
        shadowOf(wv).getLastEvaluatedJavascriptCallback().onReceiveValue("null");     // page has no shareImage()
        // The app then runs `backToapp()`; its callback is answered with "null" as well.
        assertTrue(waitFor(() -> "javascript:backToapp()".equals(shadowOf(wv).getLastEvaluatedJavascript())));
        shadowOf(wv).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // The most recent dialog is taken to be the share sheet opened by the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapShown(sheet.findViewById(R.id.view_share_weixin));
        assertTrue(waitFor(() -> shared.get() != null));
        // The shared data's url must point at the same news page.
        assertTrue(String.valueOf(shared.get().get("url")).contains("news/news_detail?id=2012"));
    }

    /** Messages tab: logged out it opens the login page; an incoming message is listed as unread. */
    @Test
    public void messagesTabGateAndIncomingMessage() {
        ActivityMain out = launch(ActivityMain.class, new Intent());
        out.findViewById(R.id.tab_main_msg).performClick();
        // Logged out, the messages tab starts the login screen instead of showing messages.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        ActivityMain main = mainAfterLogin();
        main.findViewById(R.id.tab_main_msg).performClick();
        // Lets the messages list load before the message arrives, so the arrival updates an
        // existing list.
        settle(300);
        // A text message from `agent_102`, injected as if the chat client had received it.
        Message in = Message.obtain("agent_102", Conversation.ConversationType.PRIVATE, new TextMessage("Viewing at 5pm?"));
        RongIM.getInstance().injectReceivedMessage(in);
        // The row must show the message and the name `Dara Lim` for sender `agent_102`.
        assertTrue(waitFor(() -> text(main).contains("Viewing at 5pm?") && text(main).contains("Dara Lim")));
        // A single unread message makes the unread badge read "1".
        assertEquals("1", ((TextView) main.findViewById(R.id.view_msg_unread)).getText().toString());
    }

    /** A notice's "details" button goes where its status says: an agents list, or a news page. */
    @Test
    public void noticeDetailRoutesByStatus() {
        login();
        SystemMsgActivity list = launch(SystemMsgActivity.class, new Intent().putExtra("type", 8).putExtra("title", "Official notices"));
        tapRow(list.findViewById(R.id.receive_recycler), 0);                   // 3007: status 14, agents 101-103
        NoticeInfoActivity agents = (NoticeInfoActivity) follow(list);
        // Waits until the notice has loaded its title before tapping details, which routes by the
        // loaded status.
        assertTrue(waitFor(() -> ((TextView) agents.findViewById(R.id.text_notice_detail_title)).getText().length() > 0));
        tap(agents.findViewById(R.id.checked_detail_btn));
        ReceivePushListActivity pushList = (ReceivePushListActivity) follow(agents);
        RecyclerView agentRows = pushList.findViewById(R.id.receive_recycler);
        assertTrue(waitFor(() -> rows(agentRows).contains("Sokha Chan") && rows(agentRows).contains("Dara Lim") && rows(agentRows).contains("Vanna Keo")));
        // Settles after the three names show, so a late extra load would still be caught by the
        // count below.
        settle(300);
        assertEquals("only the notice's agents", 3, agentRows.getAdapter().getItemCount());

        // Goes back to the same notices list; it is still the activity held in `list`.
        tapRow(list.findViewById(R.id.receive_recycler), 1);                   // 3002: status 10, news 2011
        NoticeInfoActivity news = (NoticeInfoActivity) follow(list);
        assertTrue(waitFor(() -> ((TextView) news.findViewById(R.id.text_notice_detail_title)).getText().toString().equals("Service update")));
        tap(news.findViewById(R.id.checked_detail_btn));
        // Status 10 opens a web page whose url names the news item 2011.
        assertTrue(((WebViewActivity) follow(news)).getIntent().getStringExtra("url").contains("2011"));
    }

    /** News search: a keyword no title holds shows the empty state; 14 matches come in pages of 10. */
    @Test
    public void newsSearchEmptyAndPaging() {
        NewsSearchActivity search = launch(NewsSearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.search_content_edit);
        RecyclerView rv = search.findViewById(R.id.base_list_recycler);
        box.setText("zzzz");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no matches, the refresh layout is hidden (GONE) and the list has no items.
        assertTrue(waitFor(() -> search.findViewById(R.id.base_search_refresh).getVisibility() == View.GONE));
        assertEquals(0, rv.getAdapter().getItemCount());
        box.setText("e");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "e" matches 14 titles; the first page holds 10.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10));
        assertEquals(View.VISIBLE, search.findViewById(R.id.base_search_refresh).getVisibility());
        // Loads more by calling the handler directly; the second page adds the remaining 4, for 10
        // + 4 = 14.
        search.onLoadMore((RefreshLayout) search.findViewById(R.id.base_search_refresh));
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 14));
    }

    /** Claiming a promotion: logged out it asks to log in; one already claimed shows so and sends nothing. */
    @Test
    public void promotionClaimGates() {
        // Extras of a claimable promotion: status 0 leaves the claim button active.
        Intent claim = new Intent().putExtra("id", "3").putExtra("type", 2).putExtra("status", 0).putExtra("source_id", "1009").putExtra("title", "Waived agent fee");
        PromotionsActivity out = launch(PromotionsActivity.class, claim);
        // Logged out, a claim tap starts the login screen.
        tap(out.findViewById(R.id.tv_op));
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login();
        // Copies the claim intent and overrides only `status` with 1, an already claimed
        // promotion.
        PromotionsActivity claimed = launch(PromotionsActivity.class, new Intent(claim).putExtra("status", 1));
        assertEquals("Claimed", ((TextView) claimed.findViewById(R.id.tv_op)).getText().toString());
        tap(claimed.findViewById(R.id.tv_op));
        settle(500);
        // After a 500 ms settle nothing was started, so no claim request led to a dialog.
        assertNull(shadowOf(claimed).getNextStartedActivity());
    }

    /** Job 44: a pushed development list: following a development from its row marks its star. */
    @Test
    public void job44_followPushedDevelopment() {
        login();
        ReceivePushListActivity list = launch(ReceivePushListActivity.class, new Intent().putExtra("type", "楼盘列表")
                .putExtra("data", "{\"ex_title\":\"New developments\",\"status\":8,\"idsset\":[\"1\",\"2\"]}"));
        RecyclerView rv = list.findViewById(R.id.receive_recycler);
        tap(row(rv, 0).findViewById(R.id.img_star_house_new_star));
        // Fetches the row again on each poll instead of holding one view, and waits until the star
        // shows the `img_star_select` image.
        assertTrue(waitFor(() -> shadowOf(((ImageView) row(rv, 0).findViewById(R.id.img_star_house_new_star)).getDrawable())
                .getCreatedFromResId() == R.mipmap.img_star_select));
    }

    /** Job 47: the invite page's share link carries the invite id, not the user's login token. */
    @Test
    public void job47_inviteShareLinkHasNoToken() {
        login();
        Activity host = launch(ActivityMain.class, new Intent());
        WebViewIntent.intentUrl(host, server.baseUrl() + "index/sharePage");
        WebViewActivity web = (WebViewActivity) follow(host);
        WebView wv = web.findViewById(R.id.web_view);
        tapShown(web.findViewById(R.id.web_share_img));
        // Answers the app's share-info script with an invite id of 7 and the backend's invite url.
        shadowOf(wv).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"id\":\"7\",\"face_img\":\"\",\"shareImg\":\"\","
                + "\"title\":\"Invite friends\",\"description\":\"Join me\",\"url\":\"" + server.baseUrl() + "index/invite?\"}");
        assertTrue(waitFor(() -> "javascript:backToapp()".equals(shadowOf(wv).getLastEvaluatedJavascript())));
        shadowOf(wv).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // The link option puts the share link on the system clipboard, where it is read back.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_link));
        String link = web.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
        // The link must keep the invite url as its start and carry `click_invite_id=7`.
        assertTrue(link, link.startsWith(server.baseUrl() + "index/invite?") && link.contains("click_invite_id=7"));
        // Checks that the link holds no `token` text.
        assertFalse(link, link.contains("token"));
    }

    /** Job 43: a development card an agent sends, whose link names the development by its uuid, starts the development
     *  screen with that id. */
    @Test
    public void job43_developmentCardByUuid() {
        ActivityMain main = mainAfterLogin();
        RongIM.getInstance().startConversation(main, Conversation.ConversationType.PRIVATE, "agent_101", "Sokha Chan");
        ConversationActivity chat = (ConversationActivity) follow(main);
        // Uses the current site key, so the card's `site_key` matches the app's site.
        String site = com.cydevex.estates.util.dutils.PreferenceManager.getInstance().getSiteKey();
        TextMessage card = new TextMessage("");
        // Extra for a card message (msgtype 1) holding one property whose `href` path names the
        // development `dev-1`.
        card.setExtra("{\"msgtype\":1,\"content\":[{\"site_key\":\"" + site + "\",\"isProperty\":\"1\",\"house_name\":\"Riverside One\","
                + "\"years_recent_gain\":\"5%\",\"rent_return\":\"6%\",\"currency\":\"$\",\"price\":\"120,000\",\"price_unit\":\"\","
                + "\"href\":\"" + server.baseUrl() + "development_info/dev-1/en.html\"}]}");
        RongIM.getInstance().injectReceivedMessage(Message.obtain("agent_101", Conversation.ConversationType.PRIVATE, card));
        assertTrue(waitFor(() -> text(chat).contains("Riverside One")));
        // Uses the base class's lookup by text.
        View tapped = find(chat.getWindow().getDecorView(), "Riverside One");
        while (!tapped.hasOnClickListeners()) tapped = (View) tapped.getParent();
        tap(tapped);
        // The development screen must receive `dev-1`, taken from the link, under the extra
        // `developerment_id`.
        assertEquals("dev-1", started(com.cydevex.estates.view.ActivityDetailDvlpmt.class).getStringExtra("developerment_id"));
    }

    /** Job 25: my favourites' rentals: a page asked for by a pull up but left unanswered when the tab is left comes on the
     *  next pull up, so none of its rows is lost. */
    @Test
    public void job25_followsPageLeftLoadingComesAgain() {
        login();
        // Follows every rented house that is not land and counts them; that count is the total the
        // rentals tab must end up listing.
        int rentals = 0;
        for (JsonElement e : server.data().getAsJsonArray("houses")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("deal").getAsString().equals("rent") && !h.get("type").getAsString().equals("housetype_land")) {
                ((Set<String>) store("follows")).add("1|house|" + h.get("id").getAsInt());
                rentals++;
            }
        }
        MyAttentionActivity mine = launch(MyAttentionActivity.class, new Intent());
        View page = ((FragmentPagerItemAdapter) ((ViewPager) mine.findViewById(R.id.attention_view_pager)).getAdapter()).getPage(0).getView();
        RecyclerView rv = page.findViewById(R.id.list_recycler);
        RefreshLayout refresh = page.findViewById(R.id.list_refresh);
        // The first page shows 10 rows.
        assertTrue(waitTicking(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10));
        SmartTabLayout tabs = mine.findViewById(R.id.attention_table_layout);
        // Starts loading the second page, then leaves the tab at once, before the page arrives.
        refresh.autoLoadMore();                                     // the second page is asked for,
        tabs.getTabAt(1).performClick();                            // and the tab left before it comes
        // Returns to the rentals tab and asks for the next page again.
        tap(tabs.getTabAt(0));
        refresh.autoLoadMore();
        // Copied into a final local so the lambda below can use it.
        int all = rentals;
        // Every followed rental must be listed, so the unanswered page was asked for again and
        // none of its rows was lost.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == all));
    }
}
