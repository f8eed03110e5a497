/*
 * Function1 singleton that returns the negated int value of its Number argument, so 40 gives -40
 * and 2.7 gives -2. AnimatedContentTransform pairs it with its second spec.
 */
package app.ui.notice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NegateLambda extends Lambda implements Function1 {
    public static final NegateLambda INSTANCE = new NegateLambda();

    NegateLambda() {
        super(1);
    }

    public final Integer apply(int it) {
        return -it;
    }

    @Override
    public Object invoke(Object obj) {
        return apply(((Number) obj).intValue());
    }
}
