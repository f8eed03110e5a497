/*
 * Sound-effect panel that looks up and wires its child views once inflation finishes. Two buttons
 * step a pitch key between -10 and +10, two seek bars set voice and music volume, and a switch and
 * a text view handle in-ear monitoring and score display. Key and volume changes go to the
 * ScrollCallback set by setOnOblerexEffectListener. Volumes are also stored in PreferenceStore as
 * progress/200 and read back as volume*200. resetVolumes, setEnableInEarMonitoring and setScore
 * use fields assigned in bindViews, so inflation must have finished before they are called.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.ResourceProvider;
import app.util.InEarMonitorSupport;
import app.util.PreferenceStore;
import app.util.ScreenUtil;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundButton;
import com.fensalin.singlite.deprecate.views.TipToast;
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import ui.callback.ScrollCallback;

/**
 * Controls for the pitch key and the voice and music volumes.
 */
public class SoundEffectKeyView extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

    private TextView keyText;
    private SeekBar humanSeekBar, musicSeekBar;
    private SwitchButton inEarSwitch;
    private HSingTextXView scoreText;

    /**
     * Null until setOnOblerexEffectListener is called; seek bar changes are neither stored nor
     * reported while it is null.
     */
    private ScrollCallback listener;

    private LinearLayout keyLayout;
    /**
     * Current pitch key, kept within -10..10 by onClick. It changes even when no listener is set.
     */
    private int keyValue = 0;
    private int keyOffset = 0;
    /**
     * Read in bindViews to decide whether the key row is shown.
     */
    private boolean keyLayoutHidden = false;

    public SoundEffectKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        ((TextView) findViewById(R.id.tv_rise_reduce_key)).setText(ResourceProvider.getInstance().getString(R.string.rise_reduce_key));
        ((TextView) findViewById(R.id.tv_human_voice)).setText(ResourceProvider.getInstance().getString(R.string.human_voice));
        ((TextView) findViewById(R.id.tv_music_voice)).setText(ResourceProvider.getInstance().getString(R.string.music_voice));
        findViewById(R.id.dialog_oblerex_effect_key_dn).setOnClickListener(this);
        findViewById(R.id.dialog_oblerex_effect_key_up).setOnClickListener(this);

        // the down and up buttons get mirrored corner radii
        RoundButton roundButton = findViewById(R.id.dialog_oblerex_effect_key_dn);
        RoundButton roundButton2 = findViewById(R.id.dialog_oblerex_effect_key_up);
        ShapeAppearanceModel model = roundButton.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder modelBuilder = model.toBuilder();
        modelBuilder.setBottomLeftCornerSize(ScreenUtil.dipToPx(14));
        modelBuilder.setBottomRightCornerSize(ScreenUtil.dipToPx(2));
        modelBuilder.setTopLeftCornerSize(ScreenUtil.dipToPx(14));
        modelBuilder.setTopRightCornerSize(ScreenUtil.dipToPx(2));
        roundButton.setShapeAppearanceModel(modelBuilder.build());

        ShapeAppearanceModel model2 = roundButton2.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder modelBuilder2 = model2.toBuilder();
        modelBuilder2.setBottomLeftCornerSize(ScreenUtil.dipToPx(2));
        modelBuilder2.setBottomRightCornerSize(ScreenUtil.dipToPx(14));
        modelBuilder2.setTopLeftCornerSize(ScreenUtil.dipToPx(2));
        modelBuilder2.setTopRightCornerSize(ScreenUtil.dipToPx(14));
        roundButton2.setShapeAppearanceModel(modelBuilder2.build());

        //  initialize voice volume
        (humanSeekBar = findViewById(R.id.dialog_oblerex_effect_human_sb)).setOnSeekBarChangeListener(this);
        (musicSeekBar = findViewById(R.id.dialog_oblerex_effect_music_sb)).setOnSeekBarChangeListener(this);
        inEarSwitch = findViewById(R.id.sw_score);
        scoreText = findViewById(R.id.tv_score);
        inEarSwitch.setOnCheckedChangeListener(this);
        // The score text shares onClick, which matches neither key id for it and so only tracks
        // the click.
        scoreText.setOnClickListener(this);
        // pitch key
        keyText = findViewById(R.id.dialog_oblerex_effect_key_tv);
        keyText.setText("0");
        PreferenceStore.getInstance();
        // Stored volumes are fractions, and multiplying by 200 gives the bar progress, so 0.5
        // becomes 100. These programmatic changes are not from the user, so onProgressChanged
        // ignores them.
        musicSeekBar.setProgress((int) (PreferenceStore.getInstance().getMusicVolume() * 200));

        int humanPro = (int) (PreferenceStore.getInstance().getHumanVolumeSetting() * 200);

        humanSeekBar.setProgress(humanPro);

        keyLayout = findViewById(R.id.dialog_oblerex_effect_key_layout);
        keyLayout.setVisibility(keyLayoutHidden ? GONE : VISIBLE);
    }

    /**
     * Sets the key back to 0 and both bars to 100, storing 0.5 for both volumes (100/200). The
     * progress changes are not from the user, so onProgressChanged returns early, and neither they
     * nor the key reset reach the listener.
     */
    public void resetVolumes() {
        keyValue = 0;
        keyText.setText("0");
        humanSeekBar.setProgress(100);
        musicSeekBar.setProgress(100);
        PreferenceStore.getInstance().putFloat2("key_k_room_music_volume", 0.5f);
        PreferenceStore.getInstance().putFloat2("key_k_room_human_volume", 0.5f);
    }

    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onEnabledChanged(isChecked);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.dialog_oblerex_effect_key_dn) {
            // The bound is checked before the step, so -10 is the lowest value reachable. At -10 a
            // tap changes nothing and notifies no one; the up button mirrors this at +10.
            if (keyValue > -10) {
                this.keyValue--;
                if (listener != null) {
                    listener.onIndexChanged(this.keyValue);
                }
                // Positive values get a leading "+": 3 shows "+3", 0 shows "0" and -2 shows "-2".
                keyText.setText((this.keyValue > 0 ? "+" : "") + this.keyValue);
            }
        } else if (id == R.id.dialog_oblerex_effect_key_up) {
            if (keyValue < 10) {
                this.keyValue++;
                if (listener != null) {
                    listener.onIndexChanged(this.keyValue);
                }
                keyText.setText((this.keyValue > 0 ? "+" : "") + this.keyValue);
            }
        }

        // Runs for every click routed here, including ones that change nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views can only be found once inflation has finished, so binding happens here
        // rather than in the constructor.
        bindViews();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener == null || !fromUser) {
            return;
        }

        if (seekBar.getId() == R.id.dialog_oblerex_effect_human_sb) {
            // Progress divided by 200 gives the volume, so 50 becomes 0.25. The raw value is
            // stored, but the listener never gets less than 0.1. Dragging to 0 stores 0, reports
            // 0.1 and shows the volume-limit toast.
            float vol = (float) progress * 1 / 200;

            PreferenceStore.getInstance().putFloat2("key_k_room_human_volume", vol);

            vol = vol < 0.1f ? 0.1f : vol;
            listener.onOffsetChanged(vol);

            if (progress == 0) {
                TipToast.showMessage(seekBar.getContext(), App.getLocalizedString(R.string.volume_limite));
            }

        } else {
            float vol = (float) progress * 1 / 200;

            PreferenceStore.getInstance().putFloat2("key_k_room_music_volume", vol);

            listener.onVelocityChanged(vol);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @SensorsDataInstrumented
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    public void setEnableInEarMonitoring(boolean isChecked) {
        // Without a connected headset the switch is forced off and disabled, whatever isChecked
        // says. Otherwise it is enabled and set to isChecked.
        if (!InEarMonitorSupport.isHeadsetConnected()) {
            inEarSwitch.setChecked(false);
            inEarSwitch.setEnabled(false);
        } else {
            inEarSwitch.setEnabled(true);
            inEarSwitch.setChecked(isChecked);
        }
    }

    public void setOnOblerexEffectListener(ScrollCallback listener) {
        this.listener = listener;
    }

    /**
     * Shows or hides the score text and the switch together.
     */
    public void setScore(boolean isScore) {
        scoreText.setVisibility(isScore ? VISIBLE : GONE);
        inEarSwitch.setVisibility(isScore ? VISIBLE : GONE);
    }
}
