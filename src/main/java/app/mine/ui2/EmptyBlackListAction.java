/*
 * Zero-argument function object whose invoke runs an empty body and returns Unit; its shared
 * INSTANCE is addBlackList's default black list click handler.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyBlackListAction extends Lambda implements Function0 {
    public static final EmptyBlackListAction INSTANCE = new EmptyBlackListAction();

    EmptyBlackListAction() {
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
