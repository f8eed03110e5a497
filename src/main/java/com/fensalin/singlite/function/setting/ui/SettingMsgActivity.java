/*
 * Message notification settings screen. Each row is an included layout with a label and a
 * SwitchButton, set up by setupSwitchItem and tagged with its row's layout id. onCheckedChanged
 * dispatches on that tag. The sound and vibrate switches write straight to LoginPrefs. The three
 * message-type switches show a loading dialog and send an update through MsgButtonManager with
 * flag 1, 2 or 4. The dialog is dismissed when event 4102 arrives, so the registration made in
 * onCreate has to last while updates are pending.
 */
package com.fensalin.singlite.function.setting.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.Spanned;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.base.BasicActivity;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.BackgroundBuilder;
import app.util.LoginPrefs;
import app.util.ResourceProvider;
import app.util.ScreenUtil;
import app.build.BuildFlavor;
import app.network.MsgButtonManager;
import app.eventbus.EventDispatcher;
import analytics.ToolbarHelper;
import dialog.LoadingDialog;

public class SettingMsgActivity extends BasicActivity
        implements CompoundButton.OnCheckedChangeListener, EventDispatcher.EventListener{
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
        // The tag is the row's layout id, stored as an Integer by setupSwitchItem, so every switch
        // passed to this listener has to carry one.
        switch (((Integer) buttonView.getTag()).intValue()) {
            case R.id.activity_setting_msg_notify_sound_layout:
                this.settings.setRemindSound(isChecked);
                break;
            case R.id.activity_setting_msg_notify_vibrate_layout:
                this.settings.setRemindVibrate(isChecked);
                break;
            case R.id.activity_setting_msg_type_like_layout:
                this.loadingDialog4.show();
                // The first argument is 1 when the switch is turned off and 0 when it is turned
                // on. The second is the same flag that isFlagSet reads in initTypeSwitches.
                MsgButtonManager.getInstance().setMsgButton(!isChecked ? 1 : 0, 1);
                break;
            case R.id.activity_setting_msg_type_comment_layout:
                this.loadingDialog4.show();
                MsgButtonManager.getInstance().setMsgButton(!isChecked ? 1 : 0, 2);
                break;
            case R.id.activity_setting_msg_type_gift_layout:
                this.loadingDialog4.show();
                MsgButtonManager.getInstance().setMsgButton(!isChecked ? 1 : 0, 4);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private LinearLayout block1;
    private LinearLayout block2;
    private LinearLayout commentLayout;
    private LinearLayout giftLayout;
    private LinearLayout likeLayout;
    private LoadingDialog loadingDialog4;
    /**
     * Local store for the sound and vibrate choices. It is assigned in initViews before any row
     * reads it.
     */
    private LoginPrefs settings;

    private void setTipText(LinearLayout layout, int textResId) {
        TextView textView = layout.findViewById(R.id.divider_tv);
        textView.setText(ResourceProvider.getInstance().getString(textResId));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets a row's label, checked state, listener and tag. With style 1, the text from the opening
     * bracket to the end is shrunk and grayed.
     */
    private void setupSwitchItem(LinearLayout layout, int textResId, boolean checked, int style) {
        TextView textView = layout.findViewById(R.id.include_setting_switch_tv);
        String str = ResourceProvider.getInstance().getString(textResId);
        if (style == 1) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.75f);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.gray));
            int start = 0;
            // HSing builds search for the full-width bracket and other builds for the ASCII one.
            // The text must contain that bracket, otherwise start is -1.
            if (BuildFlavor.isHSing())
                start = str.indexOf("（");
            else {
                start = str.indexOf("(");
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            // For "Sound (tip)" the ASCII search gives start 6, so "(tip)" is drawn at 75% size in
            // gray.
            builder.setSpan(sizeSpan, start, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan, start, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        } else {
            textView.setText(str);
        }
        SwitchButton switchButton = layout.findViewById(R.id.include_setting_switch_btn);
        // The checked state is set before the listener is attached, so applying the saved value
        // does not fire onCheckedChanged or send an update.
        switchButton.setChecked(checked);
        switchButton.setOnCheckedChangeListener(this);
        switchButton.setTag(Integer.valueOf(layout.getId()));
    }

    private void initTypeSwitches() {
        // Initial states come from MsgButtonManager flags 1, 2 and 4, which match the flags the
        // switches send in onCheckedChanged.
        setupSwitchItem(this.likeLayout, R.string.msg_type_like, MsgButtonManager.getInstance().isFlagSet(1), 0);
        setupSwitchItem(this.commentLayout, R.string.msg_type_comment, MsgButtonManager.getInstance().isFlagSet(2), 0);
        setupSwitchItem(this.giftLayout, R.string.msg_type_gift, MsgButtonManager.getInstance().isFlagSet(4), 0);
    }

    private void initViews() {
        this.settings = LoginPrefs.getInstance();
        // The dialog is created before any switch can fire. All three type switches reuse this one
        // instance.
        this.loadingDialog4 = new LoadingDialog(this);
        setupSwitchItem((LinearLayout) findViewById(R.id.activity_setting_msg_notify_sound_layout), R.string.msg_notify_sound, this.settings.isRemindSound(), 0);
        setupSwitchItem((LinearLayout) findViewById(R.id.activity_setting_msg_notify_vibrate_layout), R.string.msg_notify_vibrate, this.settings.isRemindVibrate(), 0);
        setTipText((LinearLayout) findViewById(R.id.activity_setting_msg_notify_tip_layout), R.string.msg_notify_tip);
        this.likeLayout = ((LinearLayout) findViewById(R.id.activity_setting_msg_type_like_layout));
        this.commentLayout = ((LinearLayout) findViewById(R.id.activity_setting_msg_type_comment_layout));
        this.giftLayout = ((LinearLayout) findViewById(R.id.activity_setting_msg_type_gift_layout));
        block1 = findViewById(R.id.llBlock1);
        block2 = findViewById(R.id.llBlock2);
        initTypeSwitches();
        setTipText((LinearLayout) findViewById(R.id.activity_setting_msg_type_tip_layout), R.string.msg_type_tip);

        BackgroundBuilder.Companion.create(block1).withColor(Color.WHITE, ScreenUtil.dipToPx(15));
        BackgroundBuilder.Companion.create(block2).withColor(Color.WHITE, ScreenUtil.dipToPx(15));
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting_msg);
        ToolbarHelper.setBackButtonWithResId(getToolbar(), this, R.string.msg_notify, this.clickListener);
        // Registers for event 4102 before the switches exist.
        EventDispatcher.getInstance().register(this, 4102);
        initViews();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventDispatcher.getInstance().unregister(this);
        // Dismissing before dropping the reference closes a dialog left open when the screen goes
        // away.
        if (this.loadingDialog4 != null) {
            this.loadingDialog4.dismiss();
            this.loadingDialog4 = null;
        }
    }

    @Override
    public void onEvent(EventDispatcher.Event event)
    {
        // Any 4102 event closes the shared dialog, whichever type switch opened it.
        if (event.id == 4102)
            this.loadingDialog4.dismiss();
    }


}
