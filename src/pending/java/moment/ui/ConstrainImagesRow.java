package moment.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.squre.model.Moment;

import layout.constraint.c0_2;
import layout.constraint.f0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Images are read from the captured moment on every invoke, so a moment whose list changes is
 * reflected on the next call.
 */
final class ConstrainImagesRow extends Lambda implements Function1 {
    final h_2 anchor;
    final Moment moment;

    ConstrainImagesRow(h_2 anchor, Moment moment) {
        super(1);
        this.anchor = anchor;
        this.moment = moment;
    }

    public final void constrainImages(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // Unlike the masked helpers, this calls a directly with two explicit values, 9 and 10.
        $this$constrainAs.l().a(anchor.c(), d2.h_2.l(9), d2.h_2.l(10));
        c0_2.a_2.a($this$constrainAs.k(), anchor.f(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), anchor.d(), 0.0F, 0.0F, 6, null);
        Collection images = moment.getImages();
        // A null image list counts as empty, the same as no items, and selects f0_2.b.a(). Any
        // image selects f0_2.b.c().
        int empty = images != null && !images.isEmpty() ? 0/*false*/ : 1/*true*/;
        $this$constrainAs.t(empty != 0 ? f0_2.b.a() : f0_2.b.c());
    }

    @Override
    public Object invoke(Object o) {
        constrainImages((g_2) o);
        return Unit.INSTANCE;
    }
}
