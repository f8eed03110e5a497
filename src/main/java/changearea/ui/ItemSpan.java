/*
 * Gives every zone header the span f0_2.a(3), using the same 3 as the grid's column count.
 */
package changearea.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v.c_2;
import v.f0_2;

final class ItemSpan extends Lambda implements Function1 {
    public static final ItemSpan INSTANCE = new ItemSpan();

    ItemSpan() {
        super(1);
    }

    public final long invoke(v.s_2 $this$item) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        return f0_2.a(3);
    }

    /**
     * The generic entry point passes the long result through c_2.a so it can be returned as an
     * Object.
     */
    @Override
    public Object invoke(Object o) {
        return c_2.a(invoke((v.s_2) o));
    }
}
