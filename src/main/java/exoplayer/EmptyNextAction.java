/*
 * Shared no-op zero-argument function returning Unit; PlaybackControls substitutes INSTANCE when
 * no next-click handler is given.
 */
package exoplayer;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class EmptyNextAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyNextAction INSTANCE = new EmptyNextAction();

    EmptyNextAction() {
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
