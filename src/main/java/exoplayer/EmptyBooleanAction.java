package exoplayer;

import kotlin.Unit;

import nr.l_2;

import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op default for onPlayPauseClick. The argument is unboxed and ignored.
 */
final class EmptyBooleanAction extends Lambda implements l_2 {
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
