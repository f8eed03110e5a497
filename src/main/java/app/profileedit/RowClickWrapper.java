/*
 * Wraps the onClick of EditDataRowTowColumnType as its row click. invoke runs perform, which calls
 * onClick without a null check, then returns Unit.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class RowClickWrapper extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> onClick;

    RowClickWrapper(kotlin.jvm.functions.Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.onClick.invoke();
    }
}
