/*
 * One shared zero-argument function that does nothing and returns Unit; topTitleBar uses INSTANCE
 * as the back action when onBack is marked defaulted.
 */
package app.ui.common;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class TopTitleBarNoOp extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final TopTitleBarNoOp INSTANCE = new TopTitleBarNoOp();

    TopTitleBarNoOp() {
        super(0);
    }

    public final void noOp() {
    }

    @Override
    public Object invoke() {
        noOp();
        return Unit.INSTANCE;
    }
}
