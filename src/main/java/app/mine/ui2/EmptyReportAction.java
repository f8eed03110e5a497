/*
 * Do-nothing zero-argument function object returning Unit; its shared INSTANCE serves as
 * addBlackList's report click handler when the caller omits one.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyReportAction extends Lambda implements Function0 {
    public static final EmptyReportAction INSTANCE = new EmptyReportAction();

    EmptyReportAction() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
