/*
 * Applies b0_2.a to the receiver with the measurer captured at construction. The single reward
 * tile attaches it through p1.o_2.c, the same step the card and the outer layout perform with
 * their own local classes.
 */
package evlavia.result;

import layout.constraint.b0_2;
import layout.constraint.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.x_2;

public final class SemanticsLambda extends Lambda implements Function1 {
    final z_2 measurer;

    public SemanticsLambda(z_2 state) {
        super(1);
        this.measurer = state;
    }

    public final void applySemantics(x_2 $this$semantics) {
        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
        b0_2.a($this$semantics, measurer);
    }

    @Override
    public Object invoke(Object receiver) {
        applySemantics((x_2) receiver);
        return kotlin.Unit.INSTANCE;
    }
}
