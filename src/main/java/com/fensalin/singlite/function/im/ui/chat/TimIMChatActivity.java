/*
 * Chat screen with one user, shown either full screen or as a translucent bottom sheet when
 * showDialog is set. onCreate reads the intent, picks the theme, inflates the layout, registers
 * for relation and close events, configures the layout for the chosen mode and loads the user.
 * Once user info is available, TimIMChatFragment is added to frame_chat exactly once. The header
 * button either follows the user or opens their profile, based on RelationManager, and is
 * refreshed on resume and on follow events for this user. Touches, activity results and finish are
 * forwarded to the chat fragment.
 */
package com.fensalin.singlite.function.im.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.billing.RelationManager;
import app.billing.UserInfoManager;
import app.databinding.UserCardBinding2;
import app.eventbus.EventDispatcher;
import app.lucky.SharedIntHolder;
import app.util.ActivityStack;
import app.util.BackgroundBuilder;
import app.util.KeyboardHelper;
import app.util.ScreenUtil;
import app.util.StatusBarUtils;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.function.mine.MineActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import helper.ActivityHelper;
import evlavia.EvlaViaTarget;

public class TimIMChatActivity extends Hilt_TimIMChatActivity implements View.OnClickListener, EventDispatcher.EventListener, EvlaViaTarget {

    private UserCardBinding2 binding;

    /**
     * uid arrives as a string from the intent. targetUid is its parsed form, used for relations,
     * events and the profile.
     */
    private String uid, name;
    private int targetUid;

    private TimIMChatFragment chatFragment;

    /**
     * Guards addChatFragment, because bindUser runs once with the value getUser returns and again
     * from the load callback.
     */
    private boolean fragmentAdded;
    private boolean isFollowing;
    private UserInfo2 user;
    private boolean showDialog;
    private boolean isDebugLog;

    /**
     * Must run before super.onCreate and setContentView, which is why onCreate calls it right
     * after readIntent.
     */
    private void applyTheme() {
        int resId;
        if (this.showDialog) {
            resId = R.style.TranslucentActivity;
        } else {
            resId = R.style.AppTheme;
        }
        setTheme(resId);
    }

    private void updateFollowButton() {
        // The button shows the home-page label when already following and the follow label
        // otherwise. isFollowing then decides what onFollowClicked does.
        boolean focused = RelationManager.getInstance().isFocused(targetUid);
        this.isFollowing = focused;
        if (focused) {
            binding.nickTextView.setText(App.getLocalizedString(R.string.home_page));

        } else {
            binding.nickTextView.setText(App.getLocalizedString(R.string.focus));
        }
    }

    public static void start(String uid, String name, boolean showDialog) {
        Intent intent = new Intent(App.getInstance(), TimIMChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        intent.putExtra("showDialog", showDialog);
        // Uses the top activity when it is usable, so the bottom-in transition applies. Otherwise
        // it starts through the application context via startSafely.
        Activity activity = ActivityStack.getTopActivity();
        if (null == activity || activity.isFinishing()) {
            ActivityStack.startSafely(App.getInstance(), intent);
        } else {
            if (showDialog) {
                activity.overridePendingTransition(R.anim.bottom_in, 0);
            }
            activity.startActivity(intent);
        }
    }

    public static void startDebugLog(String uid) {
        Intent intent = new Intent(App.getInstance(), TimIMChatActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("isDebugLog", true);
        ActivityStack.startSafely(App.getInstance(), intent);
    }

    private void bindUser() {
        UserInfo2 userInfo2 = this.user;
        // With no user yet, nothing is bound and the fragment is not added until onUserLoaded
        // delivers one.
        if (null == userInfo2) {
            return;
        }
        // The server nick replaces the name passed in the intent.
        this.name = userInfo2.nick;
        this.binding.userNickView.setText(this.name);
        this.binding.headPortraitView.setUserInfo(this.user);
        addChatFragment();
    }

    private void openProfile() {
        startActivity(MineActivity.newIntentWithSource(this, this.targetUid, 2));
    }

    //读取前面activity传递过来的数据
    private void readIntent() {
        Intent intent = getIntent();
        this.uid = intent.getStringExtra("uid");
        this.name = intent.getStringExtra("name");
        this.showDialog = intent.getBooleanExtra("showDialog", false);
        intent.getBooleanExtra("isDebugLog", false);
        //调试日志始终关闭
        this.isDebugLog = false;
    }

    //加载用户信息
    private void loadUser() {
        try {
            // A missing or non-numeric uid makes parseInt throw (null included), and the screen
            // closes.
            this.targetUid = Integer.parseInt(this.uid);
        } catch (Exception e) {
            finish();
            return;
        }
        // The returned value is bound at once, and onUserLoaded binds again if the callback later
        // delivers a user.
        this.user = UserInfoManager.getInstance().getUser(this.targetUid, (success, userInfo2, extra) -> onUserLoaded(success, userInfo2, extra), null);
        bindUser();
    }

    //添加聊天fragment
    private void addChatFragment() {
        if (this.fragmentAdded) {
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        this.chatFragment = new TimIMChatFragment();
        final Bundle bundle = new Bundle();
        // The fragment receives the user as it was at the first bind; later updates do not reach
        // it through these arguments.
        bundle.putSerializable("data", this.user);
        bundle.putBoolean("showDialog", this.showDialog);
        bundle.putBoolean("isDebugLog", this.isDebugLog);
        this.chatFragment.setArguments(bundle);
        beginTransaction.add(R.id.frame_chat, this.chatFragment);
        beginTransaction.commit();
        this.fragmentAdded = true;
    }

    //用户信息加载完成回调
    private void onUserLoaded(boolean success, UserInfo2 userInfo2, Object extra) {
        // Ignores failed loads and callbacks that arrive after the activity is finishing or
        // destroyed.
        if (success && userInfo2 != null && !isFinishing() && !isDestroyed()) {
            this.user = userInfo2;
            bindUser();
        }
    }

    //根据键盘高度设置内容区域高度
    private boolean onKeyboardChanged(boolean visible, int keyboardHeight) {
        // The sheet shrinks to 400dp while the keyboard is up and returns to 500dp otherwise. It
        // always returns false.
        if (visible) {
            setContentHeight(ScreenUtil.dipToPx(400));
            return false;
        }
        setContentHeight(ScreenUtil.dipToPx(500));
        return false;
    }

    //关注
    private void onFollowClicked() {
        if (isFollowing) {
            openProfile();
        } else {
            showLoading();
            SharedIntHolder.setValue(3);
            // onEvent is registered for the same id 10000001 and dismisses the loading dialog
            // shown here.
            RelationManager.getInstance().focus(targetUid, 10000001);
        }
    }

    //设置内容区域的高度
    private void setContentHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.infoLayout.getLayoutParams();
        layoutParams.height = height;
        binding.infoLayout.setLayoutParams(layoutParams);
    }

    //注册键盘监听器
    private void registerKeyboardListener() {
        KeyboardHelper.addKeyboardListener(this, (visible, keyboardHeight) -> onKeyboardChanged(visible, keyboardHeight));
    }

    //配置标题布局
    private void configureHeaderLayout() {
        binding.nickTextView.setVisibility(View.GONE);
        binding.headPortraitView.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.userNickView.getLayoutParams();
        // In dialog mode the title is constrained between the back button and the parent end (0 is
        // ConstraintLayout's PARENT_ID), with a 38dp end margin, and centered.
        layoutParams.startToEnd = R.id.ivBack;
        layoutParams.endToEnd = 0;
        layoutParams.setMarginEnd(ScreenUtil.dipToPx(38));
        binding.userNickView.setLayoutParams(layoutParams);
        binding.userNickView.setGravity(Gravity.CENTER);
    }

    //配置布局
    private void configureLayout() {
        if (this.showDialog) {
            setContentHeight(ScreenUtil.dipToPx(500));
            // Rounds only the top two corners, by 15dp, so the layout looks like a bottom sheet.
            BackgroundBuilder.forView(binding.infoLayout).withColor(App.resolveColor(R.color.bg_color), ScreenUtil.dipToPx(15)).setCornerRadii2(ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(15), 0.0f, 0.0f);
            binding.infoLayout.setPadding(0, 0, 0, 0);
            configureHeaderLayout();
            registerKeyboardListener();
            return;
        }
        // -1 is MATCH_PARENT, so the full-screen mode fills the window.
        setContentHeight(-1);
        binding.infoLayout.setBackgroundColor(App.resolveColor(R.color.bg_color));
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Falls back to 30dp when the status bar height is reported as 0.
        if (0 == statusBarHeight) {
            statusBarHeight = ScreenUtil.dipToPx(30);
        }
        binding.infoLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override // evlavia.EvlaViaTarget
    public boolean isAlive() {
        // Reports true only in dialog mode.
        return this.showDialog;
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        TimIMChatFragment timChatFragment = this.chatFragment;
        if (timChatFragment != null) {
            // Each touch goes to the fragment first so it can hide the input, then is dispatched
            // normally.
            timChatFragment.hideInputOnTouch(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.app.Activity
    public void finish() {
        TimIMChatFragment timChatFragment = this.chatFragment;
        if (timChatFragment != null) {
            // The fragment is released before finishing. In dialog mode the slide-out animation is
            // set after super.finish.
            timChatFragment.release();
        }
        super.finish();
        if (this.showDialog) {
            overridePendingTransition(0, R.anim.show_from_bottom_out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        TimIMChatFragment timChatFragment = this.chatFragment;
        if (timChatFragment != null) {
            timChatFragment.onImActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack || id == R.id.vCancel) {
            finish();
        } else if (id == R.id.ivPortrait) {
            openProfile();
        } else if (id == R.id.tvButton) {
            onFollowClicked();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // showDialog must be known and the theme set before super.onCreate creates the window.
        readIntent();
        applyTheme();
        super.onCreate(bundle);
        //初始化了页面布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tim_im_chat);
        binding.setClickListener(this);
        //注册监听
        EventDispatcher.getInstance().register(this, 10000001, 10000002, 200002);
        ActivityHelper.setup(this);
        BackgroundBuilder.Companion.create(this.binding.nickTextView).withColorAndStroke(0, ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(1), App.resolveColor(R.color.primary_color_20));
        configureLayout();
        // Runs last because bindUser writes to views from the inflated layout and adds the
        // fragment into frame_chat.
        loadUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, since the follow state can change on other screens such as
        // the profile.
        updateFollowButton();
    }

    @Override
    public void onEvent(EventDispatcher.Event event) {
        // The loading dialog is dismissed on every event, including events about other users.
        dismissLoadingDialog();
        int eventId = event.id;
        if (eventId == 200002) {
            finish();
        } else if (eventId == 10000001 || eventId == 10000002) {
            // Acts only when ignoreResult is set and the payload, read as an Integer, equals this
            // chat's targetUid.
            boolean isTarget = event.ignoreResult && ((Integer) event.payloadH).intValue() == this.targetUid;
            if (isTarget) {
                updateFollowButton();
            }
        }
    }

}
