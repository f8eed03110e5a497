/*
 * Signs users in by phone against the local test server inside Robolectric. The first test walks
 * from the login home page to the phone page and the code page. It then plays the web page's part
 * itself, asking the server to send and verify a code and handing the token to the page's
 * JavaScript bridge; the app must end on the server's account for that number. The second test
 * signs a number in through the native bridge's dispatch, then sets a password in
 * SetPasswordDialog and checks that the server records it.
 */
package com.fensalin.singlite.function.login.ui;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;
import com.fensalin.singlite.function.launch.ui.SplashActivity;
import com.fensalin.singlite.function.login.ui.dialog.SetPasswordDialog;
import com.fensalin.singlite.function.login.ui.fragment.PhoneLoginFragment;
import com.fensalin.singlite.function.login.ui.fragment.VerificationCodeFragment;
import com.fensalin.singlite.function.setting.ui.SettingActivity;
import com.fensalin.singlite.jniuse.JNILiveKitUse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.databinding.DialogSetPswBinding;
import app.databinding.LoginHomeBinding;
import app.databinding.PhoneLoginBinding2;
import app.login.repo.LoginRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone-code sign-in from the login screen: the number typed is checked with the server, the code page opens
 * in the web view, the code the server "sent" is verified there, and the page's token signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PhoneCodeLoginTest {

    @Test
    public void codeFromThePageSignsTheNumberIn() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // The splash's queued start requests are dropped; the login screen is built directly
        // below.
        shadowOf(app).clearNextStartedActivities();

        LoginWrapActivity login = Robolectric.buildActivity(LoginWrapActivity.class).setup().get();
        // The condition never holds, so this runs the looper for the whole window and lets the
        // login activity's fragments settle.
        until(() -> false, 1000);
        Fragment wrap = login.getSupportFragmentManager().findFragmentById(R.id.frame_login);
        NavHostFragment host = (NavHostFragment) wrap.getChildFragmentManager().findFragmentById(R.id.nav_login_fragment);

        LoginHomeBinding home = DataBindingUtil.getBinding(shown(host).requireView());
        // A tap toggles the box, so it is tapped only when it is unticked.
        if (!home.agreeCheckBox.isChecked()) start.AppStart.tap(home.agreeCheckBox); // as stored: it stays ticked once ticked
        until(() -> home.phoneLayout.isShown() && home.registerText.getWidth() > 0, 3000); // the agreement ticked, every sign-in way shows once laid out
        // The four sign-in ways each name their way.
        assertEquals("Log in with Google", start.AppStart.read(home.registerText));
        assertEquals("Log in with Facebook", start.AppStart.read(home.loginButton));
        assertEquals("Log in with LINE", start.AppStart.read(home.agreementText));
        assertEquals("Log in with Phone", start.AppStart.read(home.privacyText));
        // guestLayout is the control that leads to the phone page, as the next wait checks.
        start.AppStart.tap(home.guestLayout);
        until(() -> shown(host) instanceof PhoneLoginFragment, 3000);

        PhoneLoginBinding2 phone = DataBindingUtil.getBinding(shown(host).requireView());
        until(() -> phone.etPhone.getWidth() > 0, 3000);
        start.AppStart.type(phone.etPhone, "912345678");
        // The button enables once the number is typed; the assertion after it reports the case
        // where the wait ran out.
        until(phone.titleText::isEnabled, 5000);
        assertTrue("country chosen and number typed", phone.titleText.isEnabled());
        start.AppStart.tap(phone.titleText);
        until(() -> shown(host) instanceof VerificationCodeFragment, 5000);
        assertEquals(R.id.nav_verify_code, host.getNavController().getCurrentDestination().getId());
        until(() -> false, 1000);

        VerificationCodeFragment code = (VerificationCodeFragment) shown(host);
        WebView web = code.requireView().findViewById(R.id.base_webview_wv);
        // The WebView's direct parent must be an HSingWebView, whose getUrl gives the page's
        // address.
        HSingWebView page = (HSingWebView) web.getParent();
        String url = page.getUrl();
        assertTrue(url, url.contains("sms_kit") && url.contains("mobile=912345678"));

        // What the page does when the user asks for a code, reads it from the text message and enters it.
        String country = url.replaceAll(".*[?&]country=\\+?([0-9]+).*", "$1");
        // The regex keeps only the country digits and drops a leading plus:
        // "...?country=+886&mobile=912345678" gives "886", so the number becomes "+886-912345678".
        // Without a country parameter the regex leaves the whole URL unchanged.
        String number = "+" + country + "-912345678";
        get(url + "&act=send");
        // The code the server stored for that number when the send request reached it.
        String sms = server.AppServer.lastCode(number);
        // The query string is stripped from the page URL and replaced with a verify request that
        // carries the code; the token in the response is what the page would hand to the app.
        JSONObject verified = new JSONObject(get(url.replaceAll("[?].*", "") + "?act=verify&country=" + country + "&mobile=912345678&code=" + sms));
        // The id before sign-in; the wait below needs it to change, so a session that was already
        // signed in does not pass.
        int guest = App.getInstance().getUserId();
        // The bridge object the app registered on the WebView under "JSInterface", called
        // reflectively as the page's script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("JSInterface");
        bridge.getClass().getMethod("onGetTokenResult", String.class).invoke(bridge,
                new JSONObject().put("token", verified.getString("token")).put("mobile", "912345678").put("country", country).toString());
        until(() -> App.isLogin() && App.getInstance().getUserId() != guest, 10000);

        // The account the server now holds for the number is the one signed in.
        JSONObject account = new JSONObject(post("api/check_mobile_exist.php", "action=check_phone_number&mobile=" + number.replace("+", "%2B")));
        // The number was sent with its plus as %2B, because a raw plus decodes as a space in a
        // form body; the server's log is the failure message.
        assertEquals(server.AppServer.log().toString(), 1, account.getInt("exist"));
        assertEquals(account.getInt("uid"), App.getInstance().getUserId());
        assertTrue(App.isLogin());
    }

    @Test
    public void passwordSetInItsDialogIsSetForTheNumber() throws Exception {
        server.AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        start.StartApp.pointAtServer();
        start.AppStart.host(app);
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Waits for the app's own start-up sign-in to finish, so the id captured next is the one
        // that sign-in produced.
        until(() -> App.isLogin() && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10000);
        int guest = App.getInstance().getUserId();
        // The number signs in with its code's token, as the native library hands the login request back (SongsStart).
        String number = "%2B886-912000222";
        // The number is already form-encoded here, while lastCode below takes it with a plain
        // plus.
        post("api/send_msg_code.php", "mobile=" + number);
        String token = new JSONObject(post("api/check_msg_code.php", "mobile=" + number + "&code=" + server.AppServer.lastCode("+886-912000222"))).getString("token");
        JSONObject request = new JSONObject().put("account", "+886-912000222").put("password", token).put("type", 9)
                .put("retry", false).put("from", 0).put("invitationCode", "");
        // The login request travels as the string value of "data" inside the envelope, not as a
        // nested object.
        JNILiveKitUse.getInstance().dispatch(1, new JSONObject().put("ret", true).put("type", 1).put("data", request.toString()).toString());
        until(() -> App.isLogin() && App.getInstance().getUserId() != guest, 10000);

        // The settings screen's set-password dialog: the same password twice, then confirm.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The dialog is shown directly over the settings screen, not reached through its menus.
        SetPasswordDialog dialog = new SetPasswordDialog();
        dialog.show(settings.getSupportFragmentManager(), "SetPasswordDialog");
        until(() -> dialog.getView() != null, 3000);
        DialogSetPswBinding psw = DataBindingUtil.getBinding(dialog.requireView());
        start.AppStart.type(psw.firstEditText, "secret12");
        start.AppStart.type(psw.secondEditText, "secret12");
        start.AppStart.tap(psw.textTwo);
        // getDialog returns null once the dialog fragment is dismissed, so this waits for the
        // confirm to close it.
        until(() -> dialog.getDialog() == null, 5000);

        JSONObject account = new JSONObject(post("api/check_mobile_exist.php", "action=check_phone_number&mobile=" + number));
        assertEquals(server.AppServer.log().toString(), 1, account.getInt("pwdIsSet"));
    }

    /** The login screen the user sees: the nav host's current fragment once its view is made. */
    private static Fragment shown(NavHostFragment host) {
        Fragment f = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Null while no destination is primary or its view is not yet made, so the instanceof
        // waits keep polling.
        return f != null && f.getView() != null ? f : null;
    }

    private static String post(String path, String form) throws Exception {
        // The host is always "t.act." plus DOMAIN, whatever base URL the server reports.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://t.act." + server.AppServer.DOMAIN + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; an error status throws IOException here.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void until(BooleanSupplier cond, int ms) throws InterruptedException {
        // The deadline is in real time, ms scaled by AppStart.BUSY; on timeout the method returns
        // quietly and leaves the failure to the caller's next assertion.
        long end = System.currentTimeMillis() + ms * start.AppStart.BUSY;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs the main-looper tasks due within the next 100 ms of shadow time, then
            // sleeps 20 ms of real time so background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
