/*
 * Adapts a row's onClick into the zero-argument click handler of EditDataRowWithHeadType. invoke
 * runs perform, which calls onClick with no null check, and returns Unit.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class HeadRowClickWrapper extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> onClick;

    HeadRowClickWrapper(kotlin.jvm.functions.Function0<Unit> onClick) {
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
