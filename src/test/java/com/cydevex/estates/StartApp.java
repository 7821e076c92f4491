package com.cydevex.estates;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivitySplash;
import com.cydevex.estates.view.ActivityWelcome;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.ui.PrivacyAgreementDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start as a user sees it: launcher, privacy consent, splash, guide pages, main screen. */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        ActivityMain main = toMain(true);
        settle(3000);
        show(main);
        Activity popup = follow(main); // what the home screen opens by itself (pop-up ad, update dialog)
        if (popup != null) show(popup);
    }

    /** From the launcher to the main screen as a user goes; prints each screen when asked. */
    static ActivityMain toMain(boolean print) {
        Activity a = launch(ActivitySplash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        for (int step = 0; step < 10 && !(a instanceof ActivityMain); step++) {
            if (print) show(a);
            a = next(a, print);
        }
        assertTrue(a instanceof ActivityMain);
        return (ActivityMain) a;
    }

    /** Does on the screen what a user does, and returns the screen it leads to. */
    private static Activity next(Activity a, boolean print) {
        if (a instanceof ActivityWelcome) {
            ShadowActivity.IntentForResult consent = shadowOf(a).peekNextStartedActivityForResult();
            if (consent != null) {
                shadowOf(a).getNextStartedActivity();
                Activity dialog = launch(PrivacyAgreementDialogActivity.class, consent.intent);
                if (print) show(dialog);
                tapShown(dialog.findViewById(R.id.tv_agree));
                shadowOf(a).receiveResult(consent.intent, shadowOf(dialog).getResultCode(), null);
            }
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null
                    || a.findViewById(R.id.text_splash_skip).isShown()
                    || a.findViewById(R.id.welcome_view_pager).isShown());
            if (a.findViewById(R.id.text_splash_skip).isShown()) {
                if (print) show(a);
                tapShown(a.findViewById(R.id.text_splash_skip));
            }
            ViewPager pager = a.findViewById(R.id.welcome_view_pager);
            if (pager.isShown()) {
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    pager.setCurrentItem(i, false);
                    settle(100);
                    if (print) show(a);
                }
                View enter = null; // the "start" button shown on the last page only
                for (int i = 0; i < pager.getChildCount() && (enter == null || !enter.isShown()); i++)
                    enter = pager.getChildAt(i).findViewById(R.id.enter_main_text);
                tapShown(enter);
            }
        } else if (a instanceof LoginActivity) {
            tapShown(a.findViewById(R.id.base_title_right_text)); // "skip" after the guide
        }
        Activity n = follow(a);
        if (n == null) throw new AssertionError("no screen after " + a.getClass().getSimpleName());
        settle(500);
        return n;
    }

    static void show(Activity a) {
        System.out.println("=== " + a.getClass().getName());
        System.out.println(screenText(a.getWindow().getDecorView()));
    }
}
