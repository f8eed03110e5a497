package exoplayer;

import kotlin.Unit;

import nr.l_2;

import or.s_2;

/**
 * Shared no-op default for onPlayPauseClick. The argument is unboxed and ignored.
 */
final class EmptyBooleanAction extends s_2 implements l_2 {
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
