package editnick;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Default back action: one shared instance whose invoke does nothing and returns Unit.INSTANCE.
 */
final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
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
