package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import kotlin.Unit;

import home.ConfigGame;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.callback.ValueListener;

/**
 * [ConfigGameLayout] 负责将 [ConfigGame] 数据荣陈到布局上
 */
public final class ConfigGameLayout extends FrameLayout implements ValueListener {
    /**
     * Exposes no members.
     */
    public static final Companion Companion = new Companion();
    
    @Nullable
    private Function1<? super ConfigGame, Unit> clickCallback;
    
    public ConfigGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    // 清除布局上的子视图，并解除点击回调
    private void clearViews() {
        // Stops early when there are no children, so clearing an empty layout does nothing.
        if (getChildCount() == 0) return;
        final int count = getChildCount();
        // Detaches each game view's click callback before removal, so a removed view no longer
        // reports clicks to this layout.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child instanceof ConfigGameView) {
                ((ConfigGameView) child).setClickCallback(null);
            }
        }
        removeAllViews();
    }
    
    private void addConfigViews(List<ConfigGame> data) {
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            final ConfigGame item = data.get(i);
            final View childView;
            // View type 1 becomes a banner with no click callback; every other type becomes a
            // clickable game view.
            if (item.getViewType() == 1) {
                final ConfigBannerView configBannerView = new ConfigBannerView(getContext());
                configBannerView.setData(item);
                childView = configBannerView;
            } else {
                final ConfigGameView configGameView = new ConfigGameView(getContext());
                configGameView.setClickCallback(this);
                configGameView.setData(item);
                childView = configGameView;
            }
            // Children share this FrameLayout, so each item places itself only through its own
            // size, top margin and start margin.
            final LayoutParams layoutParams = new LayoutParams(item.getWidth(), item.getHeight());
            layoutParams.topMargin = item.getMarginTop();
            layoutParams.setMarginStart(item.getMarginStart());
            addView(childView, layoutParams);
        }
    }
    
    public final void reset() {
        clearViews();
    
    }
    
    @Nullable
    @SuppressWarnings("unchecked")
    public final Function1<ConfigGame, Unit> getClickCallback() {
        return (Function1<ConfigGame, Unit>) clickCallback;
    }
    
    public final void setClickCallback(@Nullable Function1<? super ConfigGame, Unit> clickCallback) {
        this.clickCallback = clickCallback;
    }
    
    public final void setData(@Nullable List<ConfigGame> data) {
        // The old children are always cleared first, so a null or empty list leaves the layout
        // empty.
        clearViews();
        if (data == null || data.isEmpty()) return;
        addConfigViews(data);
    }
    
    @Override
    public void onValueChanged(@Nullable Object data) {
        // Only ConfigGame values reach the outside callback, and nothing is forwarded while no
        // callback is set.
        if (data instanceof ConfigGame) {
            final Function1<? super ConfigGame, Unit> callback = clickCallback;
            if (callback != null) {
                callback.invoke((ConfigGame) data);
            }
        }
    }
    
    
    public static final class Companion {
        private Companion() {
        }
    }
}
