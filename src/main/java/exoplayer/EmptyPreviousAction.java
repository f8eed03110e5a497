/*
 * Shared no-op zero-argument function returning Unit; PlaybackControls substitutes INSTANCE when
 * no previous-click handler is given.
 */
package exoplayer;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class EmptyPreviousAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyPreviousAction INSTANCE = new EmptyPreviousAction();

    EmptyPreviousAction() {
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
