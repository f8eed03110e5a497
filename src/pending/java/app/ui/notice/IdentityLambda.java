package app.ui.notice;

import nr.Function1;

import or.Lambda;

final class IdentityLambda extends Lambda implements Function1 {
    public static final IdentityLambda INSTANCE = new IdentityLambda();

    IdentityLambda() {
        super(1);
    }

    /**
     * Returns the value unchanged. It is the counterpart of NegateLambda, so the two sides use
     * opposite signs.
     */
    public final Integer apply(int it) {
        return it;
    }

    @Override
    public Object invoke(Object obj) {
        return apply(((Number) obj).intValue());
    }
}
