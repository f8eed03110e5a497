/*
 * Places the image row under the anchor and matches its width to the anchor's start and end. It
 * hides the row when the captured Moment has no images. invoke casts to ConstrainScope, runs
 * constrainImages and returns Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.Visibility;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;

import com.fensalin.singlite.function.squre.model.Moment;


import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainImagesRow extends Lambda implements Function1 {
    final ConstrainedLayoutReference anchor;
    /**
     * Only getImages is read from the moment, each time constrainImages runs.
     */
    final Moment moment;

    ConstrainImagesRow(ConstrainedLayoutReference anchor, Moment moment) {
        super(1);
        this.anchor = anchor;
        this.moment = moment;
    }

    public final void constrainImages(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // Fill-to-constraints lets the start and end links set below decide the row's width.
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        // Unlike the other calls, this one fills both float slots, with values from 9 and 10, and
        // passes 0 as the next-to-last argument.
        x_2.a_2.a($this$constrainAs.getTop(), anchor.getBottom(), d2.h_2.l(9), d2.h_2.l(10), 0, null);
        c0_2.a_2.a($this$constrainAs.getStart(), anchor.getStart(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a($this$constrainAs.getEnd(), anchor.getEnd(), 0.0F, 0.0F, 6, null);
        Collection images = moment.getImages();
        // A null image list counts as empty, the same as no items, and selects Visibility.Companion.getGone(). Any
        // image selects Visibility.Companion.getVisible().
        int empty = images != null && !images.isEmpty() ? 0/*false*/ : 1/*true*/;
        // Example: a moment with two images gives empty = 0, so the row is visible. An empty list
        // gives empty = 1, so the row is gone.
        $this$constrainAs.setVisibility(empty != 0 ? Visibility.Companion.getGone() : Visibility.Companion.getVisible());
    }

    @Override
    public Object invoke(Object o) {
        constrainImages((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
