package exoplayer;

import kotlin.Unit;

import or.s_2;

/**
 * Shared no-op default for onNextClick; invoking it does nothing.
 */
final class EmptyNextAction extends s_2 implements nr.a_2 {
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
