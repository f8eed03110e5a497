/*
 * Default click for normalCircleHead when the caller omits one: a single shared instance whose
 * onClick body is empty, so a tap triggers nothing.
 */
package app.ui.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NormalCircleHeadNoOp extends Lambda implements Function0 {
    public static final NormalCircleHeadNoOp instance = new NormalCircleHeadNoOp();

    NormalCircleHeadNoOp() {
        super(0);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    public final void onClick() {
    }
}
