package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.ActivityWelcome;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.SendVerifyActivity;
import com.cydevex.estates.view.ui.HomeAdvDialogActivity;
import com.cydevex.estates.widget.verify.phonecode.PhoneCode;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.lang.reflect.Field;
import java.util.List;
import java.time.Duration;

import backend.BackendServer;
import io.rong.imkit.RongExtensionManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in backend and points the app at it through its own "service url config" setting, stored before
 *  the app starts (TestMyApplication). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Run by TestMyApplication before MyApplication's own start: each test gets a fresh application, as a new process;
     *  the app's static stores and the chat stand-in's extension modules would keep the last one's. */
    static void pointAppAtBackend() {
        clearStatic(PreferenceManager.class, "mPreferenceManager", "mSharedPreferences", "editor");
        clearStatic(AppConfig.class, "config", "mAppConfigResposne");
        try {
            Field f = RongExtensionManager.class.getDeclaredField("modules");
            f.setAccessible(true);
            ((List<?>) f.get(RongExtensionManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server != null) PreferenceManager.getInstance().setServiceUrlConfig(server.baseUrl());
    }

    @Before
    public void enableClicks() {
        // Butterknife's click debouncer re-enables itself by a main-looper post; one dropped with an
        // earlier test's looper would leave every @OnClick dead for the rest of the run.
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clearStatic(Class<?> type, String... fields) {
        try {
            for (String f : fields) {
                Field field = type.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the replies still on their way arrive within the test that asked for them, not the next one. */
    @After
    public void drainReplies() {
        settle(500);
    }

    /** Runs the main looper until the condition holds (replies come from OkHttp's threads), at most 10 s. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** Like waitFor, but the looper clock moves with real time, so postDelayed tasks (autoRefresh, timers) run too. */
    protected static boolean waitTicking(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** Lets the pending replies arrive for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { return; }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** As a user comes to the app's screens: terms accepted, the app config cached by the welcome screen. */
    protected static void passWelcome() {
        PreferenceManager.getInstance().setAlllowPrivaxtPolicy(1);
        launch(ActivityWelcome.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getAppConfig().isEmpty()));
    }

    protected static Intent intent(Class<?> c) { return new Intent(RuntimeEnvironment.getApplication(), c); }

    protected static String string(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    protected static String token() { return PreferenceUtil.getString("USERTOKEN_CURRENT", ""); }

    /** Drives the login page in its account/password mode. */
    protected static LoginActivity passwordLogin(String account, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText(password);
        tap(login.findViewById(R.id.login_text));
        return login;
    }

    /** Logs the demo user in through the login page (account + password); the screens it started are passed over. */
    protected static void login() {
        LoginActivity login = passwordLogin("demo@example.com", "demo1234");
        assertTrue(waitFor(() -> !token().isEmpty() && !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        assertTrue(waitFor(login::isFinishing));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Logs in (signs up a new number) through the login page with the phone and the SMS code the backend sent; returns the token. */
    protected static String login(String phone) {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.select_login_type_text));
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText(phone);
        tap(login.findViewById(R.id.login_text));
        SendVerifyActivity verify = launch(SendVerifyActivity.class, started(SendVerifyActivity.class));
        ((PhoneCode) verify.findViewById(R.id.pc_1)).et_code.setText(server.lastCode(phone));
        assertTrue(waitFor(() -> !token().isEmpty() && !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        return token();
    }

    /** Taps a view past the screens' double-tap guards (the longest, OnMultiClickListener's, is 400 ms). */
    protected static void tap(View v) {
        settle(420);
        click(v);
    }

    private static void click(View v) {
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a control as a finger does: shown in its window, laid out with a size, with its word or image, enabled, and
     *  on top where the finger lands. */
    protected static void tapShown(View v) {
        settle(420);                                  // laid out, and past the double-tap guards
        assertShown(v);
        assertTrue("not in a window: " + v, v.isShown());
        assertTrue("disabled: " + v, v.isEnabled());
        touch(v, true);
    }

    protected static void assertShown(View v) {
        assertNotNull("no such control", v);
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
            assertTrue("hidden: " + p, p.getVisibility() == View.VISIBLE);
        assertTrue("no size: " + v, v.getWidth() > 0 && v.getHeight() > 0);
        assertTrue("shows no word or image: " + v, showsSomething(v));
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        Drawable bg = v.getBackground();
        if (bg != null && !(bg instanceof ColorDrawable)) return true;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0) return true;
            for (Drawable d : t.getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** A finger's tap on the middle of the control's shown area, scrolled into view: whatever lies on top there gets it. */
    protected static void touch(View v) {
        touch(v, false);
    }

    private static void touch(View v, boolean onTop) {
        assertShown(v);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(420);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View top = hit(v.getRootView(), x, y);
        assertTrue("under " + top + ": " + v, !onTop || top == v);
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view a finger at (x, y) in the window reaches: the topmost clickable one there. */
    protected static View hit(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight())
            return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** Lays the list out on a tall screen; returns it. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        return laidOut(rv, 1080);
    }

    private static RecyclerView laidOut(RecyclerView rv, int width) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, 8000);
        return rv;
    }

    /** Row pos of a list, once the list has it, laid out (scrolled to if below the screen); the list keeps the size
     *  and place the screen gave it. */
    protected static View row(RecyclerView rv, int pos) {
        assertTrue("no row " + pos, rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos
                || waitTicking(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos));
        int w = rv.getMeasuredWidth(), h = rv.getMeasuredHeight(), l = rv.getLeft(), t = rv.getTop(), r = rv.getRight(), b = rv.getBottom();
        laidOut(rv, w > 0 ? w : 1080);
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            laidOut(rv, w > 0 ? w : 1080);
        }
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, holder);
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.setLeftTopRightBottom(l, t, r, b);
        return holder.itemView;
    }

    /** The row of a list showing this text; null if none. */
    protected static View row(RecyclerView rv, String text) {
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++)
            if (screenText(row(rv, i)).contains(text)) return row(rv, i);
        return null;
    }

    /** Taps row pos of a list (the row itself, or its first clickable part), once the list has it. */
    protected static void tapRow(RecyclerView rv, int pos) {
        row(rv, pos);
        settle(420);                                  // past the double-tap guards; the list may bind anew meanwhile
        View v = clickable(row(rv, pos));
        assertNotNull("row " + pos + " has nothing to tap", v);
        click(v);
    }

    /** Taps the row of a list showing this text, once the list has it. */
    protected static void tapRow(RecyclerView rv, String text) {
        assertTrue("no row " + text + " in " + screenText(rv), waitFor(() -> row(rv, text) != null));
        settle(420);
        click(row(rv, text));
    }

    /** The view itself if shown and clickable, else its first such child. */
    protected static View clickable(View v) {
        if (v.isClickable() && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View c = clickable(((ViewGroup) v).getChildAt(k));
                if (c != null) return c;
            }
        return null;
    }

    /** A shown view under v showing exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** The view of the fragment (the wizard's step) the activity shows now. */
    protected static View shownStep(FragmentActivity a) {
        View shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.isVisible()) shown = f.getView();
        assertNotNull(shown);
        return shown;
    }

    protected static String text(Activity a) { return screenText(a.getWindow().getDecorView()); }

    /** A collection that the backend stand-in keeps (its store's field), to check or seed what it holds. */
    protected static Object store(String field) {
        try {
            Field f = BackendServer.class.getDeclaredField("store");
            f.setAccessible(true);
            Object store = f.get(server);
            Field g = store.getClass().getDeclaredField(field);
            g.setAccessible(true);
            return g.get(store);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
    }

    /** Waits until the screen shows all the texts. */
    protected static void assertShows(Activity a, String... texts) {
        waitTicking(() -> { String s = text(a); for (String t : texts) if (!s.contains(t)) return false; return true; });
        String s = text(a);
        for (String t : texts) assertTrue("'" + t + "' not shown in:\n" + s, s.contains(t));
    }

    /** Waits for the next start of an activity and takes it; null if none came. The home's pop-up ad comes in its own
     *  time and is passed over (StartJobsTest follows it). */
    protected static Intent next(Activity from) {
        Intent i;
        do {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            i = shadowOf(from).getNextStartedActivity();
        } while (i != null && HomeAdvDialogActivity.class.getName().equals(name(i)));
        return i;
    }

    /** Launches the activity the intent starts (an implicit one as resolved by the manifest filters). */
    @SuppressWarnings("unchecked")
    protected static Activity open(Intent i) {
        try {
            return launch((Class<Activity>) Class.forName(name(i)), i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String name(Intent i) {
        if (i.getComponent() != null) return i.getComponent().getClassName();
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0);
        return r == null ? null : r.activityInfo.name;
    }

    /** The next activity started, launched with its intent; null if none came. */
    protected static Activity follow(Activity from) {
        Intent next = next(from);
        return next == null ? null : open(next);
    }

    /** Waits for the start of an activity of this class (earlier starts of others are passed over). */
    protected static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        assertTrue("not started: " + type.getSimpleName() + " toast=" + ShadowToast.getTextOfLatestToast(), waitTicking(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (type.getName().equals(name(i))) { found[0] = i; return true; }
            return false;
        }));
        return found[0];
    }

    /** The activity of this class started next (earlier starts of others are passed over), launched. */
    protected static <T extends Activity> T opened(Class<T> type) {
        return launch(type, started(type));
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String screenText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
