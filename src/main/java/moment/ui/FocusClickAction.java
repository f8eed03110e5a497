package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Each invoke passes MomentAction.Focus to the stored callback through run and returns
 * Unit.INSTANCE. This lets the callback be used where a no-argument Function0 is expected.
 */
final class FocusClickAction extends Lambda implements Function0 {
    final Function1<MomentAction, Unit> action;

    FocusClickAction(Function1<? super MomentAction, Unit> action) {
        super(0);
        this.action = (Function1<MomentAction, Unit>)action;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        action.invoke(MomentAction.Focus);
    }
}
