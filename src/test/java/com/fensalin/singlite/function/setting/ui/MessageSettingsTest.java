/*
 * Signs in the songs test account, opens settings, and builds the message-notify page from the
 * intent that the settings entry starts. The sound switch's preference is read straight after its
 * tap, with no wait. The like switch's tap shows a loading dialog, and MsgButtonManager's flags 1
 * and 2 are checked only once that dialog closes. A second tap waits for flag 1 to be set again,
 * and both activities are destroyed at the end.
 */
package com.fensalin.singlite.function.setting.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.accompany.ui.SongsStart;
import com.fensalin.singlite.function.mine.ProfileStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import app.login.repo.LoginRepository;
import app.network.MsgButtonManager;
import app.util.LoginPrefs;
import dialog.LoadingDialog;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings -> message notify: the sound switch is kept on the device; the like switch asks the server behind the
 * loading dialog and changes the notify flags only when the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MessageSettingsTest {

    @Test
    public void switchesSaveSoundLocallyAndLikeThroughTheServer() throws Exception {
        SongsStart.startSignedIn();
        // All three must hold before settings opens: the expected account, a logged-in flag, and
        // no login still running.
        SongsStart.until(() -> "songs-tester".equals(App.getInstance().account) && App.isLogin()
                && !LoginRepository.getInstance().getLoginRunningState().getValue(), 10_000);
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        // Running the looper dry lets the settings screen finish what it posts while setting up.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(settings.get()).getNextStartedActivity() != null) ; // what the launcher started before
        // The entry is tapped only once ProfileStart.shows reports it visible.
        SongsStart.until(() -> ProfileStart.INSTANCE.shows(settings.get().findViewById(R.id.tv_msg_notify)), 5_000);
        AppStart.tap(settings.get().findViewById(R.id.tv_msg_notify));
        // Settings only starts the next page; the test builds it from that same intent, so the
        // page gets the extras settings sent.
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(SettingMsgActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SettingMsgActivity> page = Robolectric.buildActivity(SettingMsgActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();

        SongsStart.until(() -> ProfileStart.INSTANCE.shows(page.get().findViewById(R.id.activity_setting_msg_notify_sound_layout)), 5_000);
        CompoundButton sound = page.get().findViewById(R.id.activity_setting_msg_notify_sound_layout).findViewById(R.id.include_setting_switch_btn);
        // The sound switch starts on, so one tap turns it off.
        assertTrue(sound.isChecked());
        AppStart.tap(sound);
        assertFalse(LoginPrefs.getInstance().isRemindSound());

        CompoundButton like = page.get().findViewById(R.id.activity_setting_msg_type_like_layout).findViewById(R.id.include_setting_switch_btn);
        assertTrue(like.isChecked());
        // Likes start checked with flag 1 set, which the server's answer must clear.
        assertTrue(MsgButtonManager.getInstance().isFlagSet(1));
        AppStart.tap(like);
        // Read right after the tap, so the loading dialog must already be showing when the click
        // returns.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        // The dialog closing marks the server's answer, and the flags are read only after it.
        SongsStart.until(() -> !loading.isShowing(), 10_000);
        assertFalse("likes muted once the server agreed", MsgButtonManager.getInstance().isFlagSet(1));
        assertTrue(MsgButtonManager.getInstance().isFlagSet(2));

        AppStart.tap(like);
        // A second tap turns likes back on; the wait ends once flag 1 is set again, or after
        // 10_000.
        SongsStart.until(() -> MsgButtonManager.getInstance().isFlagSet(1), 10_000);
        page.pause().stop().destroy();
        settings.pause().stop().destroy();
    }
}
