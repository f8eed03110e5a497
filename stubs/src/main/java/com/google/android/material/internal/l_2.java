// Stands for Material's ViewOverlayApi18 under its shrunk name: drawables on the view's own overlay.
package com.google.android.material.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

public class l_2 implements m_2 {
    private final ViewOverlay viewOverlay;

    public l_2(View view) {
        this.viewOverlay = view.getOverlay();
    }

    @Override
    public void add(Drawable drawable) {
        viewOverlay.add(drawable);
    }

    @Override
    public void remove(Drawable drawable) {
        viewOverlay.remove(drawable);
    }
}
