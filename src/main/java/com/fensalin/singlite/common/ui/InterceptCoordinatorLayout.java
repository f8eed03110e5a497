package com.fensalin.singlite.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import br.b0_2;
import nr.a_2;

/**
 * Runs onIntercept on every intercept check and still returns CoordinatorLayout's own decision, so
 * the callback cannot change interception.
 */
public final class InterceptCoordinatorLayout extends CoordinatorLayout {
    private a_2<b0_2> onIntercept;

    @Nullable
    public final a_2<b0_2> getOnIntercept() {
        return this.onIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        a_2<b0_2> onIntercept;
        // The field is read once, so a callback that clears it during invoke does not break this
        // call.
        if ((onIntercept = this.onIntercept) != null) {
            onIntercept.invoke();
        }

        return super.onInterceptTouchEvent(ev);
    }

    public final void setOnIntercept(@Nullable a_2<b0_2> callback) {
        this.onIntercept = callback;
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InterceptCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
