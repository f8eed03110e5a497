/*
 * Single title entry: an image loaded from the appellation's background URL, with its name in a
 * scrolling marquee text. The marquee runs only while the owning lifecycle is resumed. The view
 * registers its observer with the nearest view-tree LifecycleOwner when attached to a window and
 * removes it when detached, and the observer starts the marquee on resume and stops it on pause.
 * Text size is recalculated from the view width whenever the size changes.
 */
package com.fensalin.singlite.function.user.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import app.databinding.AppellationItemBinding;

import com.fensalin.singlite.datacenter.bean.Appellation;

import dimen.ConversionManager;

import app.image2.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class AppellationItem extends ConstraintLayout {
    private final AppellationItemBinding binding;
    /**
     * Only onResume and onPause act; the other callbacks just pass through. Adding it to an
     * already resumed lifecycle replays the events up to resume, so the marquee starts at once.
     */
    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {

        @Override
        public void onCreate(LifecycleOwner lifecycleOwner) {
            DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
        }

        @Override
        public void onDestroy(LifecycleOwner lifecycleOwner) {
            DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
        }

        @Override
        public void onPause(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onPause(lifecycleOwner);
            binding.marqueeText.stopMarquee();
        }

        @Override
        public void onResume(LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            DefaultLifecycleObserver.super.onResume(lifecycleOwner);
            binding.marqueeText.startMarquee();
        }

        @Override
        public void onStart(LifecycleOwner lifecycleOwner) {
            DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        }

        @Override
        public void onStop(LifecycleOwner lifecycleOwner) {
            DefaultLifecycleObserver.super.onStop(lifecycleOwner);
        }
    };

    public AppellationItem(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the layout and attaches it to this view as its child.
        AppellationItemBinding create = AppellationItemBinding.create(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(create, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = create;
    }

    public final void bind(Appellation appellation) {
        Intrinsics.checkNotNullParameter(appellation, "appellation");
        // Can be called again to rebind an item; both the icon and the text are overwritten.
        ImageLoader.getInstance().displayUrl(this.binding.icon, appellation.getBackground());
        this.binding.marqueeText.setText(appellation.getName());
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        // With no LifecycleOwner in the view tree, the marquee is never started by this view.
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.lifecycleObserver);
            }
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Looks up the owner again instead of keeping a reference from attach.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(this);
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this.lifecycleObserver);
            }
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Text size follows the view width: 11 units per 75 of width
        float scale = (ConversionManager.scale(11) * i) / (float) ConversionManager.scale(75);
        this.binding.marqueeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale);
    }
}
