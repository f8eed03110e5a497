/*
 * Hilt-injected container that inflates the effect layout and exposes its animation views through
 * getters. There is one VAP and one SVGA view for gifts, and an enter window, a VAP view and an
 * SVGA view in each of the top (super) and bottom (high) sections. The getters only return views
 * from the binding and start nothing themselves. Both constructors inflate the binding and then
 * pause the internal notifier.
 */
package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import analytics.BayWindowNotifier;

import app.analytics.PartyRoomActions;
import app.databinding.SpecialEffectLayoutBinding;

import com.fensalin.singlite.deprecate.views.EnterBayWindowView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.deprecate.views.WrapVapView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Animation container for gift animations (SVGA and VAP) and the
 * high and super level enter-room animations.
 */
@AndroidEntryPoint
public final class SpecialEffectLayout extends Hilt_SpecialEffectLayout {

    /**
     * Filled in by Hilt injection; it can also be replaced through setBridge.
     */
    @Inject
    public PartyRoomActions bridge;

    private final SpecialEffectLayoutBinding binding;

    public SpecialEffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SpecialEffectLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // animQueue is declared below the constructors, but field initializers run before the rest
        // of the constructor body, so it is already non-null here. It is paused right after
        // inflation.
        animQueue.onPause();
    }

    public SpecialEffectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SpecialEffectLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        animQueue.onPause();
    }

    /**
     * Private, and reached in this class only from the two constructors, which pause it.
     */
    private final BayWindowNotifier animQueue = new BayWindowNotifier();

    public final PartyRoomActions getBridge() {
        return this.bridge;
    }

    public final void setBridge(PartyRoomActions bridge) {
        this.bridge = bridge;
    }

    public final WrapVapView getGiftVapView() {
        // svga and vap view
        WrapVapView view = binding.vapView;
        return view;
    }

    public final WrapSVGAImageView getGiftSvgaView() {
        WrapSVGAImageView view = binding.svgaView;

        return view;
    }

    public final EnterBayWindowView getSuperEnterWindow() {
        // The top-effect section holds the super-level enter window and its VAP and SVGA views.
        EnterBayWindowView view = binding.topEffect.liveEnterBayWindowSuper;
        return view;
    }

    public final WrapVapView getSuperVapView() {
        WrapVapView view = binding.topEffect.liveAnimVapViewSuper;
        return view;
    }

    public final WrapSVGAImageView getSuperSvgaView() {
        WrapSVGAImageView view = binding.topEffect.liveAnimSvgaViewSuper;
        return view;
    }

    public final EnterBayWindowView getHighEnterWindow() {
        // The bottom-effect section holds the high-level enter window and its VAP and SVGA views.
        EnterBayWindowView view = binding.bottomEffect.enterView;
        return view;
    }

    public final WrapVapView getHighVapView() {
        WrapVapView view = binding.bottomEffect.vapView;
        return view;
    }

    public final WrapSVGAImageView getHighSvgaView() {
        WrapSVGAImageView view = binding.bottomEffect.svgaView;
        return view;
    }
}
