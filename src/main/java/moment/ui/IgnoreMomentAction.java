/*
 * A MomentAction handler that ignores its input. It exists to fill a Function1 slot, and the
 * shared INSTANCE serves every caller.
 */
package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreMomentAction extends Lambda implements Function1 {
    public static final IgnoreMomentAction INSTANCE = new IgnoreMomentAction();

    IgnoreMomentAction() {
        super(1);
    }

    public final void onMomentAction(MomentAction it) {
        // Only this null check runs. A null action throws, and any other value is ignored.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object o) {
        onMomentAction((MomentAction) o);
        return Unit.INSTANCE;
    }
}
