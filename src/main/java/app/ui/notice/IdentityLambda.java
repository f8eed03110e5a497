/*
 * Function1 singleton that returns the int value of its Number argument unchanged, so 30 gives 30
 * and 2.7 gives 2. AnimatedContentTransform pairs it with its first spec.
 */
package app.ui.notice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IdentityLambda extends Lambda implements Function1 {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    IdentityLambda() {
        super(1);
    }

    public final Integer apply(int it) {
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return apply(((Number) obj).intValue());
    }
}
