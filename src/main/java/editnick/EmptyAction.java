package editnick;

import kotlin.Unit;

import or.s_2;

/**
 * Default back action: one shared instance whose invoke does nothing and returns Unit.INSTANCE.
 */
final class EmptyAction extends s_2 implements nr.a_2 {
    public static final EmptyAction instance = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void performNoOp() {
        // Empty on purpose
    }

    @Override
    public Object invoke() {
        performNoOp();
        return Unit.INSTANCE;
    }
}
