/*
 * Drives the exit entry on SettingActivity from end to end. It taps exit, checks the confirm
 * dialog's text and declines, and checks that the user id is unchanged. It then taps exit again
 * and accepts. Finally it watches the loading dialog appear and close while the app comes back
 * signed in under a different user id.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

import com.fensalin.joyparty.R;
import app.login.repo.LoginRepository;
import app.util.DeviceInfo2;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.accompany.ui.SongsStart;
import com.fensalin.singlite.function.setting.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings -> exit: the shared confirm dialog (TextTipDialog on RcDialog) asks; "No" closes it and keeps the
 * account; "Yes" shows the shared loading dialog while the session is cleared, closes it, and the app signs in
 * again as a guest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ExitDialogTest {

    @Test
    public void exitDialogAsksThenLogsOutBehindTheLoadingDialog() throws Exception {
        android.app.Application app = SongsStart.startSignedIn();
        // Waits until sign-in has fully settled, so a login still running cannot change the user
        // id being compared later.
        SongsStart.until(() -> "songs-tester".equals(App.getInstance().account) && App.isLogin()
                && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10_000);
        // This id is the yardstick: it stays the same after No and changes after Yes.
        int uid = App.getInstance().getUserId();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An until whose condition is never true simply lets 300 ms of pending work run.
        SongsStart.until(() -> false, 300);
        View exit = settings.findViewById(R.id.activity_setting_exit_tv);

        AppStart.tap(exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        SongsStart.until(() -> false, 300);
        assertTrue(confirm.isShowing());
        assertEquals(settings.getString(R.string.is_confirm_exit), AppStart.read(confirm.findViewById(R.id.rc_dialog_text_textview)));
        AppStart.tap(confirm.findViewById(R.id.rc_dialog_bottom_cancel));
        assertFalse(confirm.isShowing());
        assertEquals(uid, App.getInstance().getUserId());

        AppStart.tap(exit);
        // The second tap reuses the very same dialog instance rather than building a new one.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        SongsStart.until(() -> false, 300);
        assertTrue(confirm.isShowing());
        AppStart.tap(confirm.findViewById(R.id.rc_dialog_bottom_ok));
        assertFalse(confirm.isShowing());
        // Right after Yes, the newest dialog should be the loading one, still showing while the
        // session clears.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());

        SongsStart.until(() -> !loading.isShowing() && App.isLogin() && App.getInstance().getUserId() != uid, 10_000);
        assertFalse(loading.isShowing());
        assertTrue(App.isLogin());
        // The guest account equals the device id.
        assertEquals("signed in again on the device account", DeviceInfo2.getDeviceId(app), App.getInstance().account);
    }
}
