/*
 * Adapts a stored Function0 callback: invoke calls perform, which runs the callback once and
 * returns Unit.INSTANCE. MomentIcon rebuilds one only when its click handler changes.
 */
package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
        final Function0<Unit> $action;

        ClickAction(Function0<Unit> function0) {
            super(0);
            this.$action = function0;
        }

        public final void perform() {
            this.$action.invoke();
        }

        @Override
        public Unit invoke() {
            perform();
            return Unit.INSTANCE;
        }
    }
