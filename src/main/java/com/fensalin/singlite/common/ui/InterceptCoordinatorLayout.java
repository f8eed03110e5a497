/*
 * Coordinator layout that runs an optional callback whenever it is asked whether to intercept a
 * touch event. The callback is only notified, while the interception decision stays with the
 * default CoordinatorLayout logic.
 */
package com.fensalin.singlite.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterceptCoordinatorLayout extends CoordinatorLayout {
    private Function0<Unit> onIntercept;

    @Nullable
    public final Function0<Unit> getOnIntercept() {
        return this.onIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        Function0<Unit> onIntercept;
        // Copied to a local so a callback cleared during the call cannot cause a null call.
        if ((onIntercept = this.onIntercept) != null) {
            onIntercept.invoke();
        }

        // The callback's presence never changes the result; interception is decided by the base
        // class as usual.
        return super.onInterceptTouchEvent(ev);
    }

    public final void setOnIntercept(@Nullable Function0<Unit> callback) {
        this.onIntercept = callback;
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
