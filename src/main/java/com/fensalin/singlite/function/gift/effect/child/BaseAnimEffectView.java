/*
 * Base row view for gift effects: a FrameLayout with two hooks, bindGift and setGiftNum, that do
 * nothing here. Subclasses fill a row from an EffectGift and update its count by overriding them,
 * as AnimEffectView does.
 */
package com.fensalin.singlite.function.gift.effect.child;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fensalin.singlite.function.gift.effect.model.EffectGift;

public class BaseAnimEffectView extends FrameLayout {
    public BaseAnimEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAnimEffectView(Context context) {
        super(context);
    }

    /**
     * Hook for filling the row from a gift. The base does nothing, so a subclass that does not
     * override it shows no gift data.
     */
    public void bindGift(EffectGift effectGift, int pos) {

    }

    /**
     * Hook for updating the displayed count. It is a no-op here.
     */
    public void setGiftNum(int num) {

    }
}
