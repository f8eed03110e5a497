/*
 * Forwards each call to the wrapped onClick and returns Unit.INSTANCE; focusButtonFill builds one
 * per onClick and keeps it in a composer slot.
 */
package focusui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClickHandler extends Lambda implements Function0 {
    final Function0<Unit> $onClick;

    ClickHandler(Function0<Unit> function0) {
        super(0);
        this.$onClick = function0;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.$onClick.invoke();
    }
}
