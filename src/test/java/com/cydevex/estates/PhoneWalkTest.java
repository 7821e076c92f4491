package com.cydevex.estates;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevex.estates.custom.AutoNewLineLayout2;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a phone of 360 by 740 dp, from the start by touch: every control and text that shows on the screens
 *  reached has a size, lies on the screen (or in what scrolls), and each control a finger taps is on top there. */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")                 // a phone of that size, at its real density
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends AppTestBase {

    @Test
    public void walkFromTheStart() {
        ActivityMain main = StartApp.toMain(false);   // consent, splash's skip, the guide, the login's skip: all by touch
        check(main);
        check(go(main, R.id.tv_search));
        check(go(main, R.id.tv_map_find));
        tapShown(main.findViewById(R.id.tv_site));              // the site list drops down over the home
        checkPopup("sites");
        tapShown(tappable(find(main.getWindow().getDecorView(), "Rent")));    // a list from the home's icons
        Activity rents = follow(main);
        check(rents);
        tapShown(tappable(find(rents.getWindow().getDecorView(), "Price")));  // its price filter drops down
        checkPopup("prices");
        tapShown(clickable(row(rents.findViewById(R.id.base_list_recycler), 0)));   // a listing
        Activity house = follow(rents);
        check(house);
        check(go(house, R.id.tv_address));                       // its surroundings on the map
        for (int tab : new int[]{R.id.tab_main_news, R.id.tab_main_mine}) {
            tapShown(main.findViewById(tab));
            check(main);
        }
        check(go(main, R.id.home_mine_setting_img));
        tapShown(main.findViewById(R.id.tab_main_home));
        LoginActivity login = (LoginActivity) go(main, R.id.tv_login);
        check(login);
        ((EditText) login.findViewById(R.id.phone_number_edt)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("demo1234");
        tapShown(login.findViewById(R.id.rdb));
        tapShown(login.findViewById(R.id.login_text));
        assertTrue(waitFor(login::isFinishing));
        tapShown(main.findViewById(R.id.tab_main_mine));
        check(main);
        tapShown(tappable(find(main.getWindow().getDecorView(), "Contact us")));   // the phone numbers' dialog
        Dialog contact = ShadowDialog.getLatestDialog();
        check(contact.getWindow().getDecorView(), "contact");
        contact.dismiss();
        check(go(main, R.id.lin_attention));
        check(go(main, R.id.lin_demand));
        tapShown(main.findViewById(R.id.tab_main_msg));
        check(main);
    }

    /** Taps the control as a finger does and returns the screen it opens. */
    private static Activity go(Activity from, int id) {
        tapShown(from.findViewById(id));
        Activity a = follow(from);
        assertTrue("nothing opened", a != null);
        return a;
    }

    private static View tappable(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        return v;
    }

    private static void checkPopup(String name) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no " + name + " shown", p.isShowing());
        check(p.getContentView().getRootView(), name);
        p.dismiss();
    }

    /** Every shown control and text on the screen has a size, lies on the screen unless in what scrolls, and a
     *  control is reached by a finger where it shows. */
    private static void check(Activity a) {
        settle(300);
        // A second's look: the frames that lay out what was filled run, and a list lets touches through again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        check(a.getWindow().getDecorView(), a.getClass().getSimpleName());
    }

    private static void check(View root, String screen) {
        check(root, root, false, screen);
    }

    private static void check(View v, View root, boolean scrolled, String screen) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getParent() instanceof AutoNewLineLayout2) return;        // the folded tag row gives no room past its line
        boolean shows = v.isClickable() || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText);
        if (shows) {
            String name = screen + ": " + v + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
            assertTrue("0 px: " + name, v.getWidth() > 0 && v.getHeight() > 0);
            Rect r = new Rect();
            Point at = new Point();
            int[] inWindow = new int[2];
            boolean seen = v.getGlobalVisibleRect(r, at);
            v.getLocationInWindow(inWindow);
            r.offset(inWindow[0] - at.x, inWindow[1] - at.y);                  // into the window's own places, as a touch
            assertTrue("off the screen: " + name, scrolled || seen && r.width() == v.getWidth() && r.height() == v.getHeight());
            if (v.isClickable() && seen && r.contains(r.centerX(), r.centerY())) {
                View top = hit(root, r.centerX(), r.centerY());
                assertTrue("covered by " + top + ": " + name, top == v || within(top, v));
            }
        }
        boolean scrolls = scrolled || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager || v instanceof CoordinatorLayout
                || v instanceof WebView;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(((ViewGroup) v).getChildAt(i), root, scrolls, screen);
    }

    private static boolean within(View v, View ancestor) {
        for (Object p = v == null ? null : v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }
}
