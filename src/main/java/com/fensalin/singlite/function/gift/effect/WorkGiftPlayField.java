/*
 * Hosts the work-playback gift layer. It inflates a layout holding a VAP view, an SVGA view and a
 * ShowGiftWork list, and hands all three to the shared BarrageManager. It also registers as a
 * MediaService player listener and forwards each playback event to the matching PlayerControls
 * call with itself as the target. Position ticks also go to the BarrageManager, and release()
 * undoes both registrations made at construction.
 */
package com.fensalin.singlite.function.gift.effect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.service.MediaService;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

import app.music.Work;

import app.gift4.BarrageManager;

import app.media.PlayerControls;

public class WorkGiftPlayField extends ConstraintLayout implements MediaService.PlayerCallback {

    /**
     * Obtained from BarrageManager.Holder.getOrCreate(), so it may be the same instance other
     * views use; release() releases it.
     */
    private BarrageManager playController;

    public WorkGiftPlayField(Context context) {
        this(context, null);
    }

    public WorkGiftPlayField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_work_gift_play, this, true);
        WrapVapView vapView = findViewById(R.id.vapView);
        WrapSVGAImageView svgaView = findViewById(R.id.svgaView);
        ShowGiftWork showWorkGift = findViewById(R.id.showWorkGift);

        // From here on the media service holds this view as a listener until release() removes it.
        MediaService mediaService = App.getInstance().getMediaService();
        mediaService.addPlayerListener(this);

        // attach receives the views found in the inflated layout, so the layout must contain
        // showWorkGift, svgaView and vapView.
        this.playController = BarrageManager.Holder.getOrCreate();
        playController.attach(showWorkGift, svgaView, vapView);
    }

    @Override
    public void onPlayStateChanged(boolean isPlay) {
        PlayerControls.setLooping(this, isPlay);
    }

    @Override
    public void onVideoSizeChanged2(int l, int t, int r, int b) {
        PlayerControls.setRect(this, l, t, r, b);
    }

    @Override
    public void onSongChanged(Work work) {
        PlayerControls.setSource(this, work);
    }

    @Override
    public void onPrepared2() {
        PlayerControls.start(this);
    }

    @Override
    public void onCompleted() {
        PlayerControls.release(this);
    }

    @Override
    public void onSyncChanged(boolean isSyncMode) {
        PlayerControls.setMuted(this, isSyncMode);
    }

    /**
     * Each position update both seeks the player and advances the barrage controller, keeping gift
     * playback on the same clock as the work.
     */
    @Override
    public void onPositionChanged(int position) {
        PlayerControls.seekTo(this, position);
        playController.onPlaybackTick(position);
    }

    @Override
    public void onStopped() {
        PlayerControls.pause(this);
    }

    @Override
    public void onSongReady(Work work) {
        PlayerControls.setListener(this, work);
    }

    /**
     * Call this when the view is discarded; it removes the listener added in initView and releases
     * the shared controller.
     */
    public void release(){
        App.getInstance().getMediaService().removePlayerListener(this);
        playController.release();
    }

    @Override
    public void onError2() {
        PlayerControls.resetState(this);
    }

    @Override
    public void onSongPrepared(Work work) {
        PlayerControls.setCallback(this, work);
    }
}
