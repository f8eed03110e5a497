/*
 * Wraps the optional click of EditDataRowNormalType. perform calls onClick only when it is
 * non-null, so the uid row, which gets null, ignores clicks.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NullableRowAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> onClick;

    NullableRowAction(kotlin.jvm.functions.Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        kotlin.jvm.functions.Function0<Unit> action = this.onClick;
        if (action != null) {
            action.invoke();
        }
    }
}
