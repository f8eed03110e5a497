/*
 * Singleton no-op Function0 that ReportWork substitutes for cancelAction when the bit worth 2 in
 * defaults is set. Invoking it only returns Unit.INSTANCE.
 */
package app.comment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ReportWorkLambda2 extends Lambda implements Function0 {
    public static final ReportWorkLambda2 Instance = new ReportWorkLambda2();

    ReportWorkLambda2() {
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
