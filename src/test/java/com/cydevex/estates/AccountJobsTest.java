/*
 * Robolectric tests that drive the app's account screens end to end against the in-process
 * BackendServer: phone, e-mail and password login, sign-up, password reset, third-party sign-in
 * with phone binding, and profile, language, currency and site settings. Each test first gets a
 * fresh server on the port the app already uses and passes the welcome screen, so every flow
 * starts logged out with the app config cached. Screens are launched, tapped and typed into
 * through the base class helpers. A result from a screen opened separately is handed back to its
 * caller by hand with receiveResult. Outcomes are checked in the stored token and preferences, in
 * the screens' views, and in what the server recorded (codes sent, tokens, profile).
 */
package com.cydevex.estates;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;

import com.cydevex.estates.util.PreferenceUtil;
import com.cydevex.estates.util.dutils.PreferenceManager;
import com.cydevex.estates.view.LoginActivity;
import com.cydevex.estates.view.ui.releasehouse.NewReleaseHouseActivity;
import com.cydevex.estates.view.ActivityChooseLanguage;
import com.cydevex.estates.view.SettingActivity;
import com.cydevex.estates.view.ActivityThirdAccount;
import com.cydevex.estates.view.ActivityUpdateNickName;
import com.cydevex.estates.view.UserInfoActivity;
import com.cydevex.estates.view.ActivityMain;
import com.cydevex.estates.view.ActivityUserDemand;
import com.cydevex.estates.view.ActivityBindEmailOrPhone;
import com.cydevex.estates.view.ActivitySetPassword;
import com.cydevex.estates.view.ActivityLoginPwdReset;
import com.cydevex.estates.view.ActivityRegNew;
import com.cydevex.estates.view.ActivityEmailRegLoginN;
import com.cydevex.estates.view.SendVerifyActivity;
import com.cydevex.estates.widget.verify.phonecode.PhoneCode;
import com.cydevex.estates.view.ActivityAcount;
import com.cydevex.estates.view.ActivityCurrencySwitch;
import com.cydevex.estates.view.ActivityUnBindAndBindEmail;
import com.cydevex.estates.view.ActivityUnBindAndBindPhone;
import com.cydevex.estates.view.CountryCodeActivity;
import com.cydevex.estates.view.ui.SelectUrlActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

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
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server field is shared by the static helpers below, such as bindWithCode and backend, so
 * they always reach the instance welcome() started for the running test.
 */
public class AccountJobsTest extends AppTestBase {

    /** The app reaches every account screen after the welcome screen has cached the app config. */
    @Before
    public void welcome() {
        // A fresh backend per test, where the app was pointed: the sign-in stand-ins give one fixed account per platform.
        int port = server.port();
        // The old server has to stop before the new one starts, because both listen on the same
        // port.
        server.stop();
        server = BackendServer.start(port);
        passWelcome();
    }

    /**
     * setText runs the field's TextWatchers just as typing would, so the whole string arrives in
     * one change.
     */
    private static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    /** Job 26: phone + SMS code from the login page, through the code page, to a stored token. */
    @Test
    public void job26_phoneCodeLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The page opens in password mode, so the switch tapped on the next line is needed before
        // a phone number gets a code.
        assertEquals("Log in with password", ((TextView) login.findViewById(R.id.text_login_by_phone_title)).getText().toString());
        tap(login.findViewById(R.id.select_login_type_text)); // opens in account mode: switch to phone/code
        assertEquals("Log in / Sign up", ((TextView) login.findViewById(R.id.text_login_by_phone_title)).getText().toString());
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        type(login, R.id.phone_number_edt, "87654321");
        tap(login.findViewById(R.id.login_text));
        // The server records a code for the number only once the send-code request has arrived, so
        // this wait comes before looking for the next screen.
        assertTrue(waitFor(() -> server.lastCode("87654321") != null));
        // Polls for up to 5 s, settling 50 ms between looks. peekNextStartedActivity leaves the
        // intent queued, so follow(login) below can still open it.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; settle(50))
            next = shadowOf(login).peekNextStartedActivity();
        assertNotNull(next);
        assertEquals(SendVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("87654321", next.getStringExtra("phone"));
        SendVerifyActivity verify = (SendVerifyActivity) follow(login);
        // While the countdown runs, the no-code link stays hidden.
        assertEquals("shown only when the timer runs out", View.GONE, verify.findViewById(R.id.tv_no_verify).getVisibility());
        ((PhoneCode) verify.findViewById(R.id.pc_1)).et_code.setText(server.lastCode("87654321"));
        // The six digits reach PhoneCode in one paste, which fills every box; the page then
        // submits the code and closes.
        assertTrue(waitFor(verify::isFinishing));
        // Asserts the exact result code the code page sets after a successful login.
        assertEquals(2066, shadowOf(verify).getResultCode());
        assertFalse(token().isEmpty());
        assertEquals("87654321", PreferenceUtil.getString("USERNAME_CURRENT", ""));
        // Waits half a second before counting, so a second login request, had the page sent one,
        // would already be stored.
        settle(500);
        assertEquals(1, ((java.util.Map<?, ?>) store("tokens")).size());                     // one code entry, one login post
    }

    /** Job 27: account and password login. */
    @Test
    public void job27_passwordLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        // An e-mail address in the account field with a password logs in without a code page.
        type(login, R.id.phone_number_edt, "demo@example.com");
        type(login, R.id.login_pwd_edit, "demo1234");
        tap(login.findViewById(R.id.login_text));
        assertTrue(waitFor(() -> !token().isEmpty()));
        // The token is stored before the page finishes, so this wait follows the one above.
        assertTrue(waitFor(login::isFinishing));
        // The stored token fetches the account's profile.
        assertTrue(waitFor(() -> PreferenceManager.getInstance().getUserInfo().contains("Demo user")));
    }

    /** Job 28: the login's code page, "didn't get a code?", its e-mail row: the e-mail page, where a new e-mail signs
     *  up and logs in with the code mailed to it (a wrong one refused). */
    @Test
    public void job28_emailCodeSignUp() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // In password mode the e-mail sign-up link is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.text_use_email_registration).getVisibility());
        tapShown(login.findViewById(R.id.select_login_type_text));
        touch(login.findViewById(R.id.rdb));
        type(login, R.id.phone_number_edt, "87650000");
        tapShown(login.findViewById(R.id.login_text));
        // next() only reads the started intent and open() launches it separately, so login stays
        // alive to take the code page's result below.
        Intent toCode = next(login);
        SendVerifyActivity code = (SendVerifyActivity) open(toCode);
        // The no-code link shows only when the page's timer has run out, so this wait spans the
        // countdown.
        assertTrue(waitFor(() -> code.findViewById(R.id.tv_no_verify).getVisibility() == View.VISIBLE));
        tapShown(code.findViewById(R.id.tv_no_verify));
        assertTrue(screenText(ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler)).contains("Contact support"));
        // Chooses the row whose text is the str_login_n10 string from the help dialog's list,
        // after the line above checked that the list also offers support.
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler), code.getString(R.string.str_login_n10));
        // The two activities were launched separately, so the code page's result is handed to
        // login by hand; login then starts the e-mail page.
        shadowOf(login).receiveResult(toCode, shadowOf(code).getResultCode(), null);
        ActivityEmailRegLoginN page = (ActivityEmailRegLoginN) follow(login);
        // With an empty address, the submit sets an error on the field and opens nothing.
        tapShown(page.findViewById(R.id.text_submit));                       // no address yet
        assertEquals(page.getString(R.string.bingphone_email_input), ((EditText) page.findViewById(R.id.email_edt)).getError().toString());
        type(page, R.id.email_edt, "newbie@example.com");
        tap(page.findViewById(R.id.text_submit));
        Intent next = next(page);
        assertEquals(SendVerifyActivity.class.getName(), next.getComponent().getClassName());
        // The e-mail page starts the code page with type 2, unlike the phone login, which passes a
        // phone extra.
        assertEquals(2, next.getIntExtra("type", 0));
        SendVerifyActivity verify = (SendVerifyActivity) open(next);
        PhoneCode pc = verify.findViewById(R.id.pc_1);
        String good = server.lastCode("newbie@example.com");
        // Picks a six-digit code certain to differ from the one the server sent, so the server
        // refuses it.
        pc.et_code.setText(good.equals("000000") ? "111111" : "000000");
        // After 800 ms of settling, the page is still open and no token is stored, which shows the
        // refusal.
        settle(800);
        assertFalse(verify.isFinishing());
        assertTrue(token().isEmpty());
        // The edit box is already empty, so only the key listener removes digits. Without these
        // six deletes codes would stay full, and the good code below would add nothing.
        for (int i = 0; i < 6; i++) pc.et_code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        pc.et_code.setText(good);
        assertTrue(waitFor(verify::isFinishing));
        assertEquals(2066, shadowOf(verify).getResultCode());
        assertFalse(token().isEmpty());
        assertEquals("newbie@example.com", PreferenceUtil.getString("USERNAME_CURRENT", ""));
        // The e-mail page takes the code page's success result and finishes with 200 for its own
        // caller.
        shadowOf(page).receiveResult(next, 2066, null);
        assertTrue(page.isFinishing());
        assertEquals(200, shadowOf(page).getResultCode());

        // The same page logs an existing account in.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        // Opens the e-mail page directly with the isSplash extra, without going through the login
        // page.
        ActivityEmailRegLoginN again = launch(ActivityEmailRegLoginN.class, new Intent().putExtra("isSplash", 1));
        type(again, R.id.email_edt, "demo@example.com");
        tap(again.findViewById(R.id.text_submit));
        SendVerifyActivity verify2 = (SendVerifyActivity) follow(again);
        // An address the server already knows still gets a code page, which logs the account in.
        assertNotNull("no code page for an existing e-mail", verify2);
        ((PhoneCode) verify2.findViewById(R.id.pc_1)).et_code.setText(server.lastCode("demo@example.com"));
        assertTrue(waitFor(() -> !token().isEmpty()));
    }

    /** Job 30: register with phone, code and a password; the page logs the new user in. */
    @Test
    public void job30_registerByPhone() {
        ActivityRegNew reg = launch(ActivityRegNew.class, new Intent());
        type(reg, R.id.edit_loginpwdreset_phone, "66001122");
        // The send-code request is checked on the server before the code is read, since the server
        // returns null until a code is sent.
        tap(reg.findViewById(R.id.btn_loginpwdreset_getcode));
        assertTrue(waitFor(() -> server.lastCode("66001122") != null));
        // The register page takes its code in a plain field, not in a PhoneCode.
        type(reg, R.id.edit_loginpwdreset_verifycode, server.lastCode("66001122"));
        type(reg, R.id.loginpwd_reset_newpassword, "pass1234");
        ((CheckBox) reg.findViewById(R.id.rdb)).setChecked(true);
        tap(reg.findViewById(R.id.text_loginpwdreset_sure));
        assertTrue(waitFor(reg::isFinishing));
        // Asserts the result code the register page finishes with.
        assertEquals(2070, shadowOf(reg).getResultCode());
        assertFalse(token().isEmpty());
        // Clearing the token first means the login below passes only if the new password was
        // stored.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        passwordLogin("66001122", "pass1234");
        assertTrue(waitFor(() -> !token().isEmpty()));
    }

    /** Job 31: forgotten password reset from the login page, then a login with the new one. */
    @Test
    public void job31_resetForgottenPassword() {
        // login() creates the account and logs it in, so the reset below has an existing number to
        // work on.
        login("70001111");
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.text_login_forgetpwd));
        ActivityLoginPwdReset reset = (ActivityLoginPwdReset) follow(login);
        type(reset, R.id.edit_loginpwdreset_phone, "70001111");
        // Holds the login's code so the wait below can see a new one arrive for the reset.
        String loginCode = server.lastCode("70001111");
        tap(reset.findViewById(R.id.btn_loginpwdreset_getcode));
        // Waits until the server's last code for the number differs from the login's code, which
        // shows the reset code was sent.
        assertTrue(waitFor(() -> !loginCode.equals(server.lastCode("70001111"))));
        type(reset, R.id.edit_loginpwdreset_verifycode, server.lastCode("70001111"));
        type(reset, R.id.loginpwd_reset_newpassword, "fresh123");
        tap(reset.findViewById(R.id.text_loginpwdreset_sure));
        assertTrue(waitFor(reset::isFinishing));
        // Asserts the result code the reset page finishes with.
        assertEquals(2074, shadowOf(reset).getResultCode());
        passwordLogin("70001111", "fresh123");
        assertTrue(waitFor(() -> !token().isEmpty()));
    }

    /** Job 31: a code-only user sets a password on ActivitySetPassword (opened by ActivityMain after login). */
    @Test
    public void job31_setPasswordAfterCodeLogin() {
        login("70002222");
        // Launched directly with a fresh Intent while the code login's token is still stored.
        ActivitySetPassword set = launch(ActivitySetPassword.class, new Intent());
        type(set, R.id.set_pwd_edit, "mine1234");
        tapShown(set.findViewById(R.id.text_sure));
        assertTrue(waitFor(set::isFinishing));
        // Asserts the result code the set-password page finishes with.
        assertEquals(2071, shadowOf(set).getResultCode());
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        passwordLogin("70002222", "mine1234");
        assertTrue(waitFor(() -> !token().isEmpty()));
    }

    /** A wrong SMS code is refused: the code page stays and no token is stored. */
    @Test
    public void wrongCodeRejected() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.select_login_type_text));
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        type(login, R.id.phone_number_edt, "55443322");
        tap(login.findViewById(R.id.login_text));
        SendVerifyActivity verify = (SendVerifyActivity) follow(login);
        assertNotNull(verify);
        // Read after follow(login), by which point the page has been opened from the sent code.
        String good = server.lastCode("55443322");
        ((PhoneCode) verify.findViewById(R.id.pc_1)).et_code.setText(good.equals("000000") ? "111111" : "000000");
        // A rejection leaves the page open; 800 ms gives the verify request time to return.
        settle(800);
        assertFalse(verify.isFinishing());
        assertTrue(token().isEmpty());
    }

    /** Password rules (util/PwdFilterUtil and the length check) on the register page: nothing is sent. */
    @Test
    public void registerPasswordRules() {
        ActivityRegNew reg = launch(ActivityRegNew.class, new Intent());
        type(reg, R.id.edit_loginpwdreset_phone, "66009988");
        tap(reg.findViewById(R.id.btn_loginpwdreset_getcode));
        assertTrue(waitFor(() -> server.lastCode("66009988") != null));
        type(reg, R.id.edit_loginpwdreset_verifycode, server.lastCode("66009988"));
        ((CheckBox) reg.findViewById(R.id.rdb)).setChecked(true);
        EditText pw = reg.findViewById(R.id.loginpwd_reset_newpassword);
        // A digits-only, a letters-only and a four-character password, each tried in turn with the
        // phone, code and agreement box already valid.
        for (String bad : new String[]{"12345678", "abcdefgh", "ab12"}) {
            pw.setText(bad);
            // Clears the previous round's error so the assertion sees an error set by this tap.
            pw.setError(null);
            tap(reg.findViewById(R.id.text_loginpwdreset_sure));
            settle(300);
            // The message names the password that got no error.
            assertNotNull(bad, pw.getError());
            assertFalse(reg.isFinishing());
            assertTrue(token().isEmpty());
        }
        // After the loop the field holds "ab12", so the error checked is the length rule's
        // message.
        assertEquals(reg.getString(R.string.login_by_pwd_least_length), pw.getError().toString());
    }

    /** Sends the bind page the account and the code the backend sent to it; the page closes. */
    private static void bindWithCode(ActivityBindEmailOrPhone bind, String account) {
        type(bind, R.id.edit_bindnumber_value, account);
        // The code request uses the number or address typed on the line above.
        tap(bind.findViewById(R.id.btn_phonebind_getcode));
        // The code is read from the server's record, not from any screen.
        assertTrue(waitFor(() -> server.lastCode(account) != null));
        type(bind, R.id.edit_bindnumber_checkcode, server.lastCode(account));
        tap(bind.findViewById(R.id.text_bindnumber_next));
        // Every caller expects the bind page to close on success; result codes are checked by the
        // callers.
        assertTrue(waitFor(bind::isFinishing));
    }

    /** Job 29: Facebook sign-in of an unknown account binds a phone and logs in; the next sign-in logs straight in. */
    @Test
    public void job29_facebookThenBindPhone() {
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        // Adds a package record so the package manager reports the Facebook app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fb);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.img_login_quick_facebook));
        Intent next = next(login);
        assertNotNull("no bind page", next);
        assertEquals(ActivityBindEmailOrPhone.class.getName(), next.getComponent().getClassName());
        // Asserts the flag extra the login page puts on the bind page in this flow.
        assertEquals(1, next.getIntExtra("flag", 0));
        ActivityBindEmailOrPhone bind = (ActivityBindEmailOrPhone) open(next);
        bindWithCode(bind, "81112222");
        // Asserts the bind page's result code after a bound and logged-in sign-in.
        assertEquals(203, shadowOf(bind).getResultCode());
        assertFalse(token().isEmpty());

        // With the token cleared, the same sign-in now finds a bound account and logs in on the
        // login page without opening the bind page.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        LoginActivity again = launch(LoginActivity.class, new Intent());
        tap(again.findViewById(R.id.img_login_quick_facebook));
        assertTrue(waitFor(() -> !token().isEmpty()));
        assertTrue(again.isFinishing());
    }

    /** Job 29: WeChat sign-in of an unknown account reaches the bind page; once a phone is bound the mine tab shows the
     *  account; the next sign-in logs straight in. */
    @Test
    public void job29_wechatThenBindPhone() throws ReflectiveOperationException {
        PackageInfo wx = new PackageInfo();                   // WeChat on the device, signed as the WeChat SDK checks
        wx.packageName = "com.tencent.mm";
        // The expected signature is read from the SDK class at run time, so the installed package
        // matches the value that SDK build checks.
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) sig.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.img_login_quick_wechat));
        // Unlike the Facebook test, the bind page is reached through opened(), not through the
        // started intent.
        ActivityBindEmailOrPhone bind = opened(ActivityBindEmailOrPhone.class);
        bindWithCode(bind, "81113333");
        // A fresh main screen loads the profile with the token the bind left.
        ActivityMain main = launch(ActivityMain.class, new Intent());
        ((android.widget.RadioButton) main.findViewById(R.id.tab_main_mine)).setChecked(true);
        TextView name = main.findViewById(R.id.home_mine_username);
        assertTrue(waitFor(() -> "standin-weixin-user".contentEquals(name.getText())));   // the WeChat name

        // As in the Facebook test, the second sign-in must log in straight from the login page.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        LoginActivity again = launch(LoginActivity.class, new Intent());
        tap(again.findViewById(R.id.img_login_quick_wechat));
        assertTrue(waitFor(() -> !token().isEmpty()));
        assertTrue(again.isFinishing());
    }

    /** A finger on the page's Google button; Play services' sign-in screen (its stand-in, put in the Play services
     *  package) shows the device's account, which is chosen; each screen's answer goes back to the one that started it. */
    private static void googleSignIn(Activity page) {
        // The Google button is a container, so the tap goes to its first child.
        tapShown(((ViewGroup) page.findViewById(R.id.btn_login_google)).getChildAt(0));
        Intent toHub = next(page);
        Activity hub = open(toHub);
        Intent toGms = next(hub);
        // Opens a copy of the intent, which leaves toGms unchanged for the receiveResult call
        // below.
        Activity signIn = open(new Intent(toGms));
        tapShown(find(signIn.getWindow().getDecorView(), "standin-google-user@example.invalid"));
        // Results go back in reverse order: the hub gets the sign-in's answer first, and only once
        // it has finished can its own answer go to the page.
        shadowOf(hub).receiveResult(toGms, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        assertTrue(waitFor(hub::isFinishing));
        shadowOf(page).receiveResult(toHub, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }

    /** Job 29: Google sign-in of a new account binds a phone to it and logs in; the next sign-in logs straight in. */
    @Test
    public void job29_googleThenBindPhone() {
        // Starts from the login page, so the page that gets the sign-in's answer is LoginActivity.
        googleSignIn(launch(LoginActivity.class, new Intent()));
        ActivityBindEmailOrPhone bind = opened(ActivityBindEmailOrPhone.class);
        bindWithCode(bind, "81114444");
        // Asserts the same bind-page result code as the Facebook flow.
        assertEquals(203, shadowOf(bind).getResultCode());
        assertFalse(token().isEmpty());

        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        LoginActivity again = launch(LoginActivity.class, new Intent());
        googleSignIn(again);
        assertTrue(waitFor(() -> !token().isEmpty()));
        assertTrue(again.isFinishing());
    }

    /** Job 29: where the server answers a new Google account as not bound yet (status 1, as it answers WeChat and Facebook
     *  ones), the sign-in goes on to the bind page with the Google name, which binds a phone and logs in. */
    @Test
    public void job29_googleNotBoundYetThenBindPhone() throws ReflectiveOperationException {
        // Replaces one route in the server's route map by reflection, so only the bound check
        // answers differently.
        Field rf = BackendServer.class.getDeclaredField("routes");
        rf.setAccessible(true);
        @SuppressWarnings("unchecked") Map<String, Function<Object, Object>> routes = (Map<String, Function<Object, Object>>) rf.get(server);
        Function<Object, Object> isBound = routes.get("index/isBandUser");
        // Returns status 1 with a not-bound message for every query.
        routes.put("index/isBandUser", q -> JsonParser.parseString("{\"status\":1,\"msg\":\"This account is not bound yet\"}").getAsJsonObject());
        ActivityBindEmailOrPhone bind;
        try {
            googleSignIn(launch(LoginActivity.class, new Intent()));
            bind = opened(ActivityBindEmailOrPhone.class);
        } finally {
            // Restored in finally even if the sign-in fails. It happens before bindWithCode, so
            // the binding itself uses the server's own routes.
            routes.put("index/isBandUser", isBound);
        }
        assertEquals(1, bind.getIntent().getIntExtra("flag", 0));
        // The Google name reaches the bind page in the map extra under uname.
        assertEquals("standin-google-user", ((Map<?, ?>) bind.getIntent().getSerializableExtra("map")).get("uname"));
        bindWithCode(bind, "81115555");
        assertFalse(token().isEmpty());
    }

    /** Job 32: the first-run survey saves the intention and, for an owner, goes on to publishing. */
    @Test
    public void job32_intentionSurvey() {
        login("70003333");
        // A new account starts with the intention unset, so the survey has something to save.
        assertEquals(0, PreferenceManager.getInstance().getIsSetIntention());
        ActivityUserDemand survey = launch(ActivityUserDemand.class, new Intent());
        ((RadioButton) survey.findViewById(R.id.sqrb_owner)).setChecked(true);
        tapShown(survey.findViewById(R.id.tv_more_operating));
        assertTrue(waitFor(survey::isFinishing));
        assertEquals(1, PreferenceManager.getInstance().getIsSetIntention());
        // getNextStartedActivity takes each started intent in order, so these two calls check that
        // publishing is started first and the main screen second.
        assertEquals(NewReleaseHouseActivity.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ActivityMain.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        // With the token cleared and the account logged in again, the value is still 1.
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        login("70003333");
        assertEquals(1, PreferenceManager.getInstance().getIsSetIntention());
    }

    /** Job 33: the nickname edited on its own page shows on the profile after the reload; so does the country picked. */
    @Test
    public void job33_editNickname() {
        login("70004444");
        // The nickname page is reached from the profile, which needs the user info loaded first.
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
        tap(info.findViewById(R.id.layout_userinfo_nicename));
        Intent next = next(info);
        ActivityUpdateNickName nick = (ActivityUpdateNickName) open(next);
        type(nick, R.id.set_nickname_edit, "Sokha");
        tap(nick.findViewById(R.id.base_title_right_text));
        assertTrue(waitFor(nick::isFinishing));
        assertEquals(2072, shadowOf(nick).getResultCode());
        // Hands the nickname page's result back by hand, which makes the profile reload.
        shadowOf(info).receiveResult(next, 2072, null);
        TextView shown = info.findViewById(R.id.edit_userinfo_nickname);
        assertTrue(waitFor(() -> "Sokha".contentEquals(shown.getText())));
        tap(info.findViewById(R.id.layout_userinfo_sex));                     // the sex, picked from its list,
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.select_recycler), info.getString(R.string.sex_choose_male));
        // The profile is read from the server, which shows the pick was saved there.
        assertTrue(waitFor(() -> profile().get("sex").getAsInt() == 1));
        tap(info.findViewById(R.id.layout_userinfo_address));                 // the country, picked from its list,
        Intent pick = next(info);
        CountryCodeActivity codes = (CountryCodeActivity) open(pick);
        tapRow(codes.findViewById(R.id.code_recycler), "Thailand");
        // Cleared so that the wait below sees a toast from this save only.
        ShadowToast.reset();
        shadowOf(info).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        // Ends when any toast appears after the country result.
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));   // saved
        ActivityMain main = launch(ActivityMain.class, new Intent());          // shows again when the mine tab reopens the profile
        ((RadioButton) main.findViewById(R.id.tab_main_mine)).setChecked(true);
        // Waits for the stored user info to contain the new country before the profile is opened
        // from the main screen.
        assertTrue(waitFor(() -> PreferenceManager.getInstance().getUserInfo().contains("Thailand")));
        tap(main.findViewById(R.id.home_mine_user_linear));
        UserInfoActivity again = (UserInfoActivity) follow(main);
        assertEquals("Thailand", ((TextView) again.findViewById(R.id.text_userinfo_address)).getText().toString());
        tap(again.findViewById(R.id.layout_userinfo_address));                // a save on the next visit keeps the sex; the age stays unset
        pick = next(again);
        codes = (CountryCodeActivity) open(pick);
        // Saves the same country again, so any change in sex or age below comes from the save
        // itself.
        tapRow(codes.findViewById(R.id.code_recycler), "Thailand");
        ShadowToast.reset();
        shadowOf(again).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The sex saved earlier is still 1 after the second save.
        assertEquals(1, profile().get("sex").getAsInt());
        // The age is still an empty string after the second save.
        assertEquals("", profile().get("age").getAsString());
    }

    /** The logged-in user's profile as the backend holds it. */
    private static JsonObject profile() {
        // Wraps the I/O failure in an AssertionError so it can be called inside waitFor lambdas.
        try { return backend("member/getUserInfo?token=" + token()).getAsJsonObject("data"); }
        catch (IOException e) { throw new AssertionError(e); }
    }

    /** Job 34: bind a Facebook account to the logged-in user, then unbind it. */
    @Test
    public void job34_bindAndUnbindFacebook() {
        login("70005555");
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        ActivityThirdAccount third = launch(ActivityThirdAccount.class, new Intent());
        TextView op = third.findViewById(R.id.tv_facebook_op);
        // An unbound account shows the account_binding text on the Facebook row.
        assertEquals(third.getString(R.string.account_binding), op.getText().toString());
        tap(third.findViewById(R.id.tv_facebook_op));
        // After the tap binds the account, the row shows the account_untied text.
        assertTrue(waitFor(() -> third.getString(R.string.account_untied).contentEquals(op.getText())));
        tap(third.findViewById(R.id.tv_facebook_op));
        // A second tap asks for confirmation in an alert, and its positive button unbinds.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> third.getString(R.string.account_binding).contentEquals(op.getText())));
    }

    /** Job 35: the mine tab shows the logged-in user in its header (avatar and name, seen whole), which opens the
     *  profile; settings log out and reopen the login page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")                      // a phone screen
    public void job35_mineTabAndLogout() {
        login("70006666");
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        ActivityMain main = launch(ActivityMain.class, new Intent());
        tapShown(main.findViewById(R.id.tab_main_mine));
        TextView name = main.findViewById(R.id.home_mine_username);
        assertTrue(waitFor(() -> "User6666".contentEquals(name.getText())));
        View avatar = main.findViewById(R.id.home_mine_avatar_img);
        Rect seen = new Rect();
        // getGlobalVisibleRect returns true and a visible height equal to the full height only if
        // nothing clips the avatar.
        assertTrue("the header hides the avatar", avatar.getGlobalVisibleRect(seen) && seen.height() == avatar.getHeight());
        tapShown(main.findViewById(R.id.home_mine_user_linear));
        // The header tap is checked by the intent it starts; that screen is not opened.
        assertEquals(UserInfoActivity.class.getName(), next(main).getComponent().getClassName());
        tapShown(main.findViewById(R.id.home_mine_setting_img));
        Intent next = next(main);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity setting = (SettingActivity) open(next);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_logout).getVisibility());
        tap(setting.findViewById(R.id.tv_logout));
        // Checked right after the tap, without a wait, so the logout must clear the token at once.
        assertTrue(token().isEmpty());
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
    }

    /** Job 36: Chinese, the local language, then English, chosen in settings from the mine tab: each is stored and
     *  the app restarts on its main screen with the tabs, the mine tab and the settings page in that language's words. */
    @Test
    public void job36_changeLanguage() {
        int[] rows = {R.id.text_language_chinese, R.id.text_language_local, R.id.text_language_english};
        String[] codes = {"cn", "kh", "en"};
        // Four rows of expected words for three choices: row 0 is the starting English, and row
        // i+1 follows the choice rows[i].
        String[][] words = {{"Home", "Me", "Log in / Sign up", "Settings"}, {"首页", "我的", "登录 / 注册", "设置"},
                {"ទំព័រដើម", "ខ្ញុំ", "ចូល / ចុះឈ្មោះ", "ការកំណត់"}, {"Home", "Me", "Log in / Sign up", "Settings"}};
        ActivityMain main = launch(ActivityMain.class, new Intent());
        // Example: at i=0 English is checked and Chinese chosen ("cn"); at i=1 Chinese is checked
        // and the local language chosen ("kh"); at i=2 it is checked and English chosen; at i=3
        // English is checked and the loop ends.
        for (int i = 0; ; i++) {
            assertEquals(words[i][0], ((TextView) main.findViewById(R.id.tab_main_home)).getText().toString());
            assertEquals(words[i][1], ((TextView) main.findViewById(R.id.tab_main_mine)).getText().toString());
            ((android.widget.RadioButton) main.findViewById(R.id.tab_main_mine)).setChecked(true);
            assertShows(main, words[i][2]);
            tapShown(main.findViewById(R.id.home_mine_setting_img));
            SettingActivity setting = (SettingActivity) follow(main);
            assertShows(setting, words[i][3]);
            // The break comes after the checks and before another choice, so the last words row is
            // checked without going past rows.
            if (i == rows.length) break;
            tap(setting.findViewById(R.id.rel_language));
            ActivityChooseLanguage choose = (ActivityChooseLanguage) follow(setting);
            tapShown(choose.findViewById(rows[i]));
            assertTrue(waitFor(choose::isFinishing));
            assertEquals(codes[i], PreferenceManager.getInstance().getAppLanguage());
            // The restarted main screen that the language page starts becomes the screen checked
            // in the next round.
            main = (ActivityMain) follow(choose);
        }
    }

    /** The home screen (first-run config loaded), as the settings rows are reached from the mine tab. */
    private static SettingActivity settingsFromHome() {
        // The main screen is launched only to load the config and the site list, which the
        // settings rows below rely on.
        ActivityMain main = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getConfigData().isEmpty() && !PreferenceManager.getInstance().getSiteAll().isEmpty()));
        // The settings page is launched directly after the wait; the main screen is not used
        // again.
        return launch(SettingActivity.class, new Intent());
    }

    /** Job 36: a currency picked in settings is stored, the config reloaded, and lists come priced in it. */
    @Test
    public void job36_changeCurrency() {
        SettingActivity setting = settingsFromHome();
        tap(setting.findViewById(R.id.rel_currency));
        ActivityCurrencySwitch cur = (ActivityCurrencySwitch) follow(setting);
        RecyclerView rv = cur.findViewById(R.id.rv_currency_switch);
        // USD starts selected, and KHR is offered as well.
        assertEquals(View.VISIBLE, row(rv, "USD").findViewById(R.id.iv_selected).getVisibility());
        assertNotNull(row(rv, "KHR"));
        tapRow(rv, "CNY");
        assertTrue(waitFor(cur::isFinishing));
        // Asserts the stored currency value after CNY is picked.
        assertEquals("2", PreferenceManager.getInstance().getCurrentCurrency());
        // The reloaded config carries the new currency's symbol.
        assertTrue(PreferenceManager.getInstance().getConfigData().contains("¥"));
        assertEquals(ActivityMain.class.getName(), next(cur).getComponent().getClassName());
        ActivityMain main = launch(ActivityMain.class, new Intent());
        assertTrue(waitFor(() -> screenText(main.getWindow().getDecorView()).contains("¥")));
        // No dollar sign is left anywhere on the main screen's text.
        assertFalse(screenText(main.getWindow().getDecorView()).contains("$"));
    }

    /** Job 36: switching site in settings points the app's API url at the site's domain and restarts. */
    @Test
    public void job36_switchSite() {
        SettingActivity setting = settingsFromHome();
        tap(setting.findViewById(R.id.rel_site));
        SelectUrlActivity sites = (SelectUrlActivity) follow(setting);
        // The site list uses the same recycler id as the currency page.
        RecyclerView rv = sites.findViewById(R.id.rv_currency_switch);
        assertNotNull(row(rv, "Cambodia"));
        tapRow(rv, "Cambodia (new)");
        // Checked without a wait: the site page finishes as soon as the row is tapped.
        assertTrue(sites.isFinishing());
        assertEquals("kh2", PreferenceManager.getInstance().getSiteKey());
        // The API URL stays the test server's base URL, so the restarted app still reaches this
        // backend.
        assertEquals(server.baseUrl(), PreferenceManager.getInstance().getApiUrl());
        assertEquals(ActivityMain.class.getName(), next(sites).getComponent().getClassName());
        ActivityMain main = launch(ActivityMain.class, new Intent());
        RecyclerView feed = main.findViewById(R.id.rv_house_data);
        // The main screen's house list fills from the new site.
        assertTrue(waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0));
    }

    /** Job 26: the country picked on the login page sets the prefix shown, which the new account gets. */
    @Test
    public void countryCodeOnLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.select_login_type_text));
        TextView prefix = login.findViewById(R.id.text_country_number);
        tap(login.findViewById(R.id.text_country_number));
        Intent pick = next(login);
        // The country page gets the prefix shown on the login page in its default extra.
        assertEquals(prefix.getText().toString(), pick.getStringExtra("default"));
        CountryCodeActivity codes = (CountryCodeActivity) open(pick);
        tapRow(codes.findViewById(R.id.code_recycler), "China(86)");
        assertTrue(codes.isFinishing());
        // Hands the country page's result back by hand; the prefix then reads 86.
        shadowOf(login).receiveResult(pick, shadowOf(codes).getResultCode(), shadowOf(codes).getResultIntent());
        assertEquals("86", prefix.getText().toString());
        ((CheckBox) login.findViewById(R.id.rdb)).setChecked(true);
        type(login, R.id.phone_number_edt, "13800001111");
        tap(login.findViewById(R.id.login_text));
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        SendVerifyActivity verify = (SendVerifyActivity) follow(login);
        ((PhoneCode) verify.findViewById(R.id.pc_1)).et_code.setText(server.lastCode("13800001111"));
        // The account created by this login stores area code 86 in its user info.
        assertTrue(waitFor(() -> PreferenceManager.getInstance().getUserInfo().contains("\"area_code\":\"86\"")));
    }

    /** Job 26: the country list that can't load (the app config never came, so its request fails at once) offers its
     *  reload again after a tap, not a loading line for good. */
    @Test
    public void countryCodeReloadKeepsTheError() {
        // An empty app config makes the country list's request fail at once.
        PreferenceManager.getInstance().setAppConfig("");
        CountryCodeActivity codes = launch(CountryCodeActivity.class, intent(CountryCodeActivity.class));
        tapShown(codes.findViewById(R.id.no_data_text));
        // After the reload tap the error text is still shown and the loading layer is gone.
        assertShown(codes.findViewById(R.id.no_data_text));
        assertEquals(View.GONE, codes.findViewById(R.id.loading_layout).getVisibility());
    }

    /** Job 34: the profile changes the bound phone and e-mail, each confirmed by codes to the old and the new one. */
    @Test
    public void job34_changeBoundPhoneAndEmail() {
        passwordLogin("demo@example.com", "demo1234");
        assertTrue(waitFor(() -> PreferenceManager.getInstance().getUserInfo().contains("Demo user")));
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
        tap(info.findViewById(R.id.layout_phone_number));
        Intent toPhone = next(info);
        // The profile passes the account's current phone to the change page.
        assertEquals("12345678", toPhone.getStringExtra("phone"));
        ActivityUnBindAndBindPhone phone = (ActivityUnBindAndBindPhone) open(toPhone);
        tap(phone.findViewById(R.id.btn_getcode));
        assertTrue(waitFor(() -> server.lastCode("12345678") != null));
        // Two codes are needed: one sent to the old phone and one to the new.
        type(phone, R.id.edit_verifycode, server.lastCode("12345678"));
        type(phone, R.id.edit_bind_phone, "77001234");
        tap(phone.findViewById(R.id.btn_bind_getcode));
        assertTrue(waitFor(() -> server.lastCode("77001234") != null));
        type(phone, R.id.edit_bind_verifycode, server.lastCode("77001234"));
        tapShown(phone.findViewById(R.id.text_sure));
        assertTrue(waitFor(phone::isFinishing));
        assertEquals(2070, shadowOf(phone).getResultCode());
        shadowOf(info).receiveResult(toPhone, 2070, null);
        TextView shownPhone = info.findViewById(R.id.text_phone_number);
        // The new number is shown after a prefix and a space.
        assertTrue(waitFor(() -> shownPhone.getText().toString().endsWith(" 77001234")));

        tap(info.findViewById(R.id.layout_email));
        Intent toMail = next(info);
        ActivityUnBindAndBindEmail mail = (ActivityUnBindAndBindEmail) open(toMail);
        tap(mail.findViewById(R.id.btn_getcode));
        assertTrue(waitFor(() -> server.lastCode("demo@example.com") != null));
        type(mail, R.id.edit_verifycode, server.lastCode("demo@example.com"));
        type(mail, R.id.edit_bind_email, "sokha@example.com");
        tap(mail.findViewById(R.id.btn_bind_getcode));
        assertTrue(waitFor(() -> server.lastCode("sokha@example.com") != null));
        type(mail, R.id.edit_bind_verifycode, server.lastCode("sokha@example.com"));
        tapShown(mail.findViewById(R.id.text_sure));
        assertTrue(waitFor(mail::isFinishing));
        // Passes on whatever result code the e-mail page set, unlike the phone change, where 2070
        // is asserted.
        shadowOf(info).receiveResult(toMail, shadowOf(mail).getResultCode(), null);
        TextView shownMail = info.findViewById(R.id.text_email);
        assertTrue(waitFor(() -> "sokha@example.com".contentEquals(shownMail.getText())));
        PreferenceUtil.commitString("USERTOKEN_CURRENT", "");
        // The new phone with the old password logs in, which shows the phone change was saved on
        // the account.
        passwordLogin("77001234", "demo1234");
        assertTrue(waitFor(() -> !token().isEmpty()));
    }

    /** Job 34: settings > account shows the bound phone; an e-mail bound from there shows as bound; Google binds and
     *  unbinds there. */
    @Test
    public void job34_accountPageBindsEmailAndGoogle() {
        login("70007777");
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        tap(setting.findViewById(R.id.rel_account));
        ActivityAcount acc = (ActivityAcount) follow(setting);
        // The bound phone is shown with its area code prefix.
        assertTrue(((TextView) acc.findViewById(R.id.text_phone_number)).getText().toString().endsWith("855 70007777"));
        TextView state = acc.findViewById(R.id.text_email_bindstate);
        assertEquals(acc.getString(R.string.account_binding), state.getText().toString());
        tap(acc.findViewById(R.id.layout_bind_email));
        Intent toBind = next(acc);
        // The account page starts the bind page with type 0.
        assertEquals(0, toBind.getIntExtra("type", -1));
        ActivityBindEmailOrPhone bind = (ActivityBindEmailOrPhone) open(toBind);
        bindWithCode(bind, "me7777@example.com");
        // Passes the bind page's result and result intent back to the account page, which then
        // shows the e-mail.
        shadowOf(acc).receiveResult(toBind, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertEquals("me7777@example.com", ((TextView) acc.findViewById(R.id.text_email)).getText().toString());
        assertEquals(acc.getString(R.string.account_bind), state.getText().toString());
        assertTrue("the same user, now with the e-mail", waitFor(() -> PreferenceManager.getInstance().getUserInfo().contains("me7777@example.com")
                && PreferenceManager.getInstance().getUserInfo().contains("70007777")));
        // Google: its sign-in binds the account; the next one, confirmed, unbinds it.
        TextView google = (TextView) ((ViewGroup) acc.findViewById(R.id.btn_login_google)).getChildAt(0);
        assertEquals(acc.getString(R.string.account_binding), google.getText().toString());
        googleSignIn(acc);
        assertTrue(waitFor(() -> acc.getString(R.string.account_untied).contentEquals(google.getText())));
        // The Google row's text is exactly its name and the account_untied text, each ending in a
        // newline.
        assertEquals("the Google row reads its one state", acc.getString(R.string.str_google) + "\n" + acc.getString(R.string.account_untied) + "\n",
                screenText(acc.findViewById(R.id.layout_account_google)));
        googleSignIn(acc);
        // The second sign-in, on a bound account, asks for confirmation, and the positive button
        // unbinds.
        tapShown(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> acc.getString(R.string.account_binding).contentEquals(google.getText())));
    }

    /** A stand-in backend reply read as the app's server would answer it (POST, fields in the query). */
    private static JsonObject backend(String pathAndQuery) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        // POST with an empty body: opening and closing the output stream sends it, and the fields
        // travel in the query.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        try (InputStream in = c.getInputStream()) {
            // Reads the whole reply as UTF-8 and parses it as one JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Job 33: a picture picked for the avatar is uploaded and saved as the profile's head image. */
    @Test
    public void job33_avatarUpload() throws Exception {
        login("70008888");
        assertTrue(waitFor(() -> !PreferenceManager.getInstance().getUserInfo().isEmpty()));
        // Grants the camera permission before the photo sheet opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        UserInfoActivity info = launch(UserInfoActivity.class, new Intent());
        tap(info.findViewById(R.id.layout_userinfo_pic));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The picker ignores a start within 600 ms of device boot (its double-tap guard reads elapsedRealtime).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        tapRow(sheet.findViewById(R.id.select_recycler), info.getString(R.string.str_image));
        // Only the intent is checked; the picker screen is not opened.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next(info).getComponent().getClassName());
        // The picker hands its choice back through the listener the screen registered.
        File pic = new File(info.getCacheDir(), "pick.png");
        // An 8 by 8 red PNG written to the cache directory serves as the chosen picture.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(pic)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getPath());
        media.setRealPath(pic.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the listener the screen registered with the picker, handing it the picture without
        // going through the picker screen.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // A one-element array lets the lambda below store the image path it reads.
        String[] head = {""};
        assertTrue(waitFor(() -> {
            try { head[0] = backend("member/getUserInfo?token=" + token()).getAsJsonObject("data").get("headimg").getAsString(); }
            catch (IOException e) { throw new AssertionError(e); }
            return !head[0].isEmpty();
        }));
        try (InputStream in = new URL(server.baseUrl() + head[0]).openStream()) {
            // The file served at the saved path must match the written PNG byte for byte.
            assertArrayEquals(Files.readAllBytes(pic.toPath()), in.readAllBytes());
        }
    }
}
