/*
 * Singleton no-op Function0 that ReportWork substitutes for reportAction when bit 0 of defaults is
 * set. Invoking it only returns Unit.INSTANCE.
 */
package app.comment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ReportWorkLambda1 extends Lambda implements Function0 {
    public static final ReportWorkLambda1 Instance = new ReportWorkLambda1();

    ReportWorkLambda1() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }
}
