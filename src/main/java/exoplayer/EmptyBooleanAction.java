/*
 * Shared no-op one-argument function that unboxes its Boolean argument, ignores it and returns
 * Unit; PlaybackControls falls back to it for play/pause.
 */
package exoplayer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class EmptyBooleanAction extends Lambda implements Function1 {
    public static final EmptyBooleanAction INSTANCE = new EmptyBooleanAction();

    EmptyBooleanAction() {
        super(1);
    }

    public final void onValueChange(boolean z) {
    }

    @Override
    public Object invoke(Object obj) {
        onValueChange(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
