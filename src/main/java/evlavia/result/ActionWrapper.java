package evlavia.result;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Forwards each call to the wrapped action. KillBossRewardLayout creates a new wrapper only when
 * onClick changes.
 */
final class ActionWrapper extends Lambda implements nr.a_2 {
    final nr.a_2<Unit> action;

    ActionWrapper(nr.a_2<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        action.invoke();
    }
}
