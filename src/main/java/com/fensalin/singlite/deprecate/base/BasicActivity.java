/*
 * Gives every subclass shared setup, logout handling and teardown. onCreate sets the layout
 * direction and status bar style, and may restart the whole process. It then creates the
 * MainHandler, pushes the activity on ActivityStack, registers LogoutReceiver and reports push
 * redirects. LogoutReceiver maps logout, kick and quit broadcasts to message codes, and
 * MainHandler turns those codes into finish() calls; the same handler also shows the soft keyboard
 * for a pending EditText and runs finishes from clicks. setContentView records rootView and pads
 * tool_bar by the status bar height. onPause, onStop and onDestroy unregister the receiver, remove
 * the activity from ActivityStack, dismiss the loading dialog and clear the handler's weak
 * reference.
 */
package com.fensalin.singlite.deprecate.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.callback.BooleanListener;
import ui.callback.Action;
import app.db.SingLiteDbManager;
import dialog.LoadingDialog;
import dialog.LoadingDialogManager;
import app.eventbus.EventDispatcher;
import app.eventbus.TaskScheduler;
import app.language.LanguageManager;
import app.build.UrlConfig;
import app.diagnostics.ReportUtil;
import app.billing.SongInfoCallback;
import app.util.ActivityStack;
import app.util.EditTextUtils;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.StatusBarUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * 基礎 Activity，提供 Toolbar、Loading Dialog、登出廣播、推播跳頁追蹤等共用行為。
 */
public abstract class BasicActivity extends AppCompatActivity {

    /**
     * Other code can clear this flag to make finishFromClick, and so ClickListener, do nothing.
     */
    public boolean canFinish = true;
    /**
     * Shared click handler created in onCreate; attach it to a back or close view so a click
     * finishes the activity through finishFromClick.
     */
    public ClickListener clickListener;
    /**
     * Created in onCreate after the restart check, so it is null when that check returns early;
     * the receiver and focus code test for null before sending.
     */
    private MainHandler handler = null;

    /**
     * The EditText that gets the soft keyboard on the next window focus gain; message 21 uses it
     * and resets it to null, so each setEditText call shows the keyboard once.
     */
    private EditText editText = null;
    private final String TAG = "BasicActivity";
    /**
     * Told true in onResume and false in onPause, when set.
     */
    private BooleanListener visibilityListener;
    private LoadingDialog loadingDialog;
    private Toolbar toolbar;
    /**
     * Looked up on first use by hideToolbarLine and cached.
     */
    private View toolBarLine;//toolbar Line是Toolbar下的分隔線
    /**
     * Non-null only between registerLogoutReceiver and a successful unregister, which lets
     * unregisterLogoutReceiver run from both onPause and onDestroy.
     */
    private LogoutReceiver logoutReceiver;
    /**
     * Root of the content view, recorded by both setContentView overloads; finishFromClick uses it
     * to hide the keyboard before finishing.
     */
    private View rootView;

    /**
     * Translates broadcast actions into MainHandler message codes: LOGOUT to 1, LOGOUT2 to 5,
     * KICKED to 2 and QUIT to 3; any other action leaves the code at 0 and is dropped.
     */
    private class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int handleWhat = 0;
            long delay = 0;
            String action = intent.getAction();
            if ("com.utalk.hsing.android.action.LOGOUT".equals(action)) {
                handleWhat = 1;
            } else if ("com.utalk.hsing.android.action.LOGOUT2".equals(action)) {
                handleWhat = 5;
            } else if ("com.utalk.hsing.android.action.KICKED".equals(action)) {
                handleWhat = 2;
            } else if ("com.utalk.hsing.android.action.QUIT".equals(action)) {
                handleWhat = 3;
                if (intent.hasExtra("close_delay")) {
                    // A true close_delay extra sets delay to 1, which the send below turns into a
                    // 2000 ms wait; an absent or false extra means the message is sent at once.
                    delay = intent.getBooleanExtra("close_delay", false) ? 1 : 0;
                }
            }
            // The finish is queued through the handler instead of done here, so it runs as a
            // separate message and is skipped if onDestroy has already cleared the weak reference.
            if (handleWhat != 0 && handler != null) {
                handler.sendEmptyMessageDelayed(handleWhat, delay != 0 ? 2000 : 0);
            }
        }
    }

    /**
     * Reports a push-notification open when the intent carries a non-empty page_redirect extra;
     * called for the launching intent in onCreate and again for each onNewIntent.
     */
    private void handleRedirect(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String redirect = bundle.getString("page_redirect");
            if (!TextUtils.isEmpty(redirect)) {
                int pushUid = bundle.getInt("push_uid", 0);
                String pushId = bundle.getString("push_id");
                String category = bundle.getString("push_category");

                // Stays -1 when push_task_type is absent, so a missing key differs from a stored
                // 0.
                int msgTaskType = -1;
                if (bundle.containsKey("push_task_type")) {
                    msgTaskType = bundle.getInt("push_task_type");
                }
                ReportUtil.reportPush(pushUid, pushId, 3, redirect, category, null, msgTaskType);
            }
        }
    }

    /**
     * Hides the keyboard from rootView, then posts finish to the handler so that it runs after the
     * current click callback returns.
     */
    protected void finishFromClick() {
        if (canFinish) {
            if (rootView != null) {
                EditTextUtils.hideKeyboard(rootView);
            }
            Runnable runnable = this::finish;
            handler.post(runnable);
        }
    }

    /**
     * Subclasses return true to make onBackPressed call finish directly instead of the default
     * back handling.
     */
    protected boolean shouldFinishOnBack() {
        return false;
    }

    /**
     * True for a top-level activity that is not finishing; message 5 uses it.
     */
    private boolean isActive() {
        return !isChild() && !isFinishing();
    }

    /**
     * Like isActive but also false for MainActivity, so messages 1 to 4 close every screen except
     * MainActivity, while message 5 closes MainActivity too.
     */
    private boolean canNavigateBack() {
        return !isChild() && !isFinishing() && !(this instanceof MainActivity);
    }

    private void registerLogoutReceiver() {
        IntentFilter logFilter = new IntentFilter();
        logFilter.addAction("com.utalk.hsing.android.action.LOGOUT");
        logFilter.addAction("com.utalk.hsing.android.action.LOGOUT2");
        logFilter.addAction("com.utalk.hsing.android.action.KICKED");
        logFilter.addAction("com.utalk.hsing.android.action.QUIT");
        logoutReceiver = new LogoutReceiver();
        registerReceiver(logoutReceiver, logFilter);
    }

    /**
     * A second call does nothing because the field is nulled after unregistering; an exception
     * from unregisterReceiver is logged and swallowed.
     */
    private void unregisterLogoutReceiver() {
        LogUtil.debug(TAG, "準備解除註冊closeRCReceiver");
        try {
            if (logoutReceiver != null) {
                unregisterReceiver(logoutReceiver);
                logoutReceiver = null;
                LogUtil.debug(TAG, "成功解除註冊closeRCReceiver");
            }
        } catch (Exception e) {
            LogUtil.debug(TAG, "解除註冊closeRCReceiver時異常");
        }
    }

    @Override
    public void setContentView(int id) {
        // Inflates without a parent and routes through setContentView(View), so layout ids also
        // get rootView recorded and the toolbar padding applied.
        setContentView(rootView = getLayoutInflater().inflate(id, null));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.debug(TAG, "----------" + this + "------ Focus=" + hasFocus + " ---------");
        // Waits 50 ms before showing the soft input through message 21, and only when a target
        // EditText was set.
        if (hasFocus && editText != null && handler != null) {
            handler.sendEmptyMessageDelayed(21, 50);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the stored locale to both this activity and the application object as soon as
        // the base context is attached, ahead of onCreate.
        super.attachBaseContext(newBase);
        // 在 attachBaseContext 中應用語言設定
        LanguageManager.applyLocale(this);
        LanguageManager.applyLocale(App.getInstance());
    }

    protected void showLoading() {
        showLoadingDialog(null, false);
    }

    protected void setEditText(EditText editText) {
        this.editText = editText;
    }

    protected void showWaitingDialog() {
        showWaitingDialog(false);
    }

    /**
     * Reuses one LoadingDialog per activity. A dialog already showing is dismissed and shown again
     * with the new message and cancelable flag, and that flag also controls cancelling on an
     * outside touch. Does nothing once the activity is finishing.
     */
    protected void showLoadingDialog(String message, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.show();
    }

    protected void showWaitingDialog(boolean cancelable) {
        // Same as showLoadingDialog, with the wait_a_moment string as the message.
        showLoadingDialog(ResourceProvider.getInstance().getString(R.string.wait_a_moment), cancelable);
    }

    /**
     * Skipped while finishing; in that case onDestroy dismisses the dialog and drops it.
     */
    protected void dismissLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Finds real_tool_bar and caches it; if the layout has no such view it returns null and
     * searches again on the next call.
     */
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = findViewById(R.id.real_tool_bar);
        }
        return toolbar;
    }

    @Deprecated
    @Override
    public void onBackPressed() {
        // shouldFinishOnBack lets a subclass bypass the default back handling.
        if (shouldFinishOnBack()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view's layout direction is set from UrlConfig.isRtl instead of being left to
        // the locale.
        if (UrlConfig.isRtl()) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        StatusBarUtils.setStatusBarStyle(getWindow(), true);

        LogUtil.error("RESTART", "--------------onCreate------------------" + App.launchCount);
        if (App.launchCount == 0) {// 安排重新啟動應用，並結束當前進程
            // FLAG_ONE_SHOT lets the pending intent fire once. Because the process is killed,
            // nothing after this block runs, and onCreate returns before the handler, the
            // ActivityStack entry or the receiver exist.
            PendingIntent restartIntent = PendingIntent.getActivity(this, 0,
                    getPackageManager().getLaunchIntentForPackage(getPackageName()),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            //退出程序
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis(), restartIntent);
            // If exec throws, the error is ignored and the activity just finishes, skipping the
            // rest of the setup.
            try {
                Runtime.getRuntime().exec("kill -9 " + android.os.Process.myPid());
            } catch (IOException e) {
            }
            this.finish();
            return;
        }
        clickListener = new ClickListener();
        // Makes sure the local database exists before subclasses run their onCreate code.
        SingLiteDbManager.getInstance(getApplicationContext()).ensureSingLiteDb();

        handler = new MainHandler(this);
        ActivityStack.push(this, getClass().getCanonicalName());
        registerLogoutReceiver();

        handleRedirect(getIntent());
        // Posts event 5005 only when ActivityStack.isNotPartyRoom returns false for this activity.
        if (!ActivityStack.isNotPartyRoom(this)) {
            EventDispatcher.getInstance().post(new EventDispatcher.Event(5005));
        }

    }

    /**
     * The layout must contain tool_bar_line, since the result is used without a null check.
     */
    public void hideToolbarLine() {
        if (toolBarLine == null) {
            toolBarLine = findViewById(R.id.tool_bar_line);
        }
        toolBarLine.setVisibility(View.GONE);
    }

    /**
     * 是否不需要動態設置toolbar的paddingTop
     **/
    protected boolean skipStatusBarPadding() {
        return false;
    }

    /**
     * Records rootView and, unless skipStatusBarPadding returns true, sets tool_bar's top padding
     * to the status bar height; layouts without tool_bar are left as they are.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        rootView = view;

        View toolBarView = findViewById(R.id.tool_bar);
        if (toolBarView == null) return;
        if (!skipStatusBarPadding()) {
            toolBarView.setPaddingRelative(0, StatusBarUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
    }

    public void setToolbarBackgroundColor(@ColorInt int color) {
        ViewGroup vg = findViewById(R.id.tool_bar);
        if (vg != null) vg.setBackgroundColor(color);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An activity reused for a new intent reports that intent's push redirect here as well.
        handleRedirect(intent);
        LogUtil.debug(TAG, "----------" + this + "------onNewIntent---------");
    }

    /**
     * Holds only a weak reference, so queued messages never keep a destroyed activity alive; after
     * onDestroy clears it, later messages return early.
     */
    private static class MainHandler extends Handler {
        WeakReference<BasicActivity> activityRef;

        MainHandler(BasicActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BasicActivity basicActivity = activityRef.get();
            if (basicActivity == null) {
                return;
            }
            // Codes 1 to 4 finish unless canNavigateBack is false, and 5 finishes unless isActive
            // is false. Code 21 shows the pending keyboard, and 20 dismisses the current loading
            // dialog through LoadingDialogManager.
            switch (msg.what) {
                case 1: // 登出
                    if (basicActivity.canNavigateBack()) {
                        basicActivity.finish();
                    }
                    break;
                case 2: // 被踢出
                case 3: // 退出
                case 4:
                    if (basicActivity.canNavigateBack()) {
                        basicActivity.finish();
                    }
                    break;
                case 5:
                    if (basicActivity.isActive()) {
                        basicActivity.finish();
                    }
                    break;
                case 21:
                    EditTextUtils.showSoftInput(basicActivity.editText);
                    basicActivity.editText = null;
                    break;
                case 20:
                    LoadingDialogManager.dismissCurrent();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (visibilityListener != null) {
            visibilityListener.onToggled(true);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.debug(TAG, "----------" + this + "------onRestart---------");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop, finishing or not, reports this activity to TaskScheduler through
        // onActivityCreated.
        TaskScheduler.Companion.getInstance().onActivityCreated(this);
        if (this.isFinishing()) {
            LogUtil.debug(TAG, "----------" + this + "----Finishing--onStop---------");
            ActivityStack.remove(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // A finishing activity leaves ActivityStack and drops its receiver as soon as it pauses,
        // not only at onDestroy.
        if (this.isFinishing()) {
            LogUtil.debug(TAG, "----------" + this + "----Finishing--onPause---------");
            ActivityStack.remove(this);
            unregisterLogoutReceiver();
        }
        if (visibilityListener != null) {
            visibilityListener.onToggled(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Clearing the bundle after super discards everything super stored, including view and
        // fragment state, so a recreated activity starts from an empty bundle.
        outState.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tasks TaskScheduler holds for this activity before the other resources are
        // released.
        TaskScheduler.Companion.getInstance().cancelTasksFor(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        unregisterLogoutReceiver();

        ActivityStack.remove(this);
        // Clearing the weak reference makes any message still queued, such as a delayed logout,
        // return without touching the destroyed activity.
        if (handler != null && handler.activityRef != null) {
            handler.activityRef.clear();
        }
        // Activities that implement Action hand themselves to SongInfoCallback.onPlayerEvent when
        // destroyed.
        if (this instanceof Action) {
            SongInfoCallback.getInstance().onPlayerEvent((Action) this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so shouldFinishOnBack applies to it
        // too; the menu click is tracked on both paths.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return false;
    }

    public class ClickListener implements View.OnClickListener {

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            // Tracking runs after finishFromClick whether or not canFinish allowed the finish.
            finishFromClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
