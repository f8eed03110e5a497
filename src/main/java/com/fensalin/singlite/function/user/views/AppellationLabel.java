/*
 * Cycles through a user's appellations, one AppellationItem per entry, animating in the next one
 * every five seconds. setAppellations replaces all the children and starts flipping only when more
 * than one entry exists.
 */
package com.fensalin.singlite.function.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.Appellation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppellationLabel extends ViewFlipper {
    private List<Appellation> appellations;

    public AppellationLabel(Context context) {
        super(context);
        // The interval is in milliseconds; both constructors set the same interval and animations.
        setFlipInterval(5000);
        setInAnimation(getContext(), R.anim.bottom_in);
        setOutAnimation(getContext(), R.anim.top_out);
    }

    public AppellationLabel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFlipInterval(5000);
        setInAnimation(getContext(), R.anim.bottom_in);
        setOutAnimation(getContext(), R.anim.top_out);
    }

    private final void populateItems() {
        final Iterable<Appellation> appellations = this.appellations;
        if (appellations != null) {
            for (Appellation appellation : appellations) {
                final Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppellationItem appellationItem = new AppellationItem(context);
                // Each item fills the width and wraps its height; AppellationItem scales its text
                // from that width.
                appellationItem.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                appellationItem.bind(appellation);
                addView(appellationItem);
            }
        }
        List<Appellation> list = this.appellations;
        // A null list counts as zero; with zero or one entry flipping stops, so a single item
        // stays still.
        if ((list == null ? 0 : list.size()) > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    public final void setAppellations(List<Appellation> list) {
        this.appellations = list;
        // Old items are removed before rebuilding, so repeated calls do not stack children.
        removeAllViews();
        populateItems();
    }
}
