package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Click wrapper that tolerates a null action. A row without one still gets a callback object, and
 * the tap does nothing.
 */
final class NullableRowAction extends Lambda implements nr.a_2 {
    final nr.a_2<Unit> onClick;

    NullableRowAction(nr.a_2<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        nr.a_2<Unit> action = this.onClick;
        if (action != null) {
            action.invoke();
        }
    }
}
