/*
 * Wraps a Function0<Unit> so that invoke runs it and always returns Unit.INSTANCE, whatever the
 * action returns. KillBossRewardLayout builds one for each onClick value and uses it as the
 * confirm button's click callback.
 */
package evlavia.result;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ActionWrapper extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> action;

    ActionWrapper(kotlin.jvm.functions.Function0<Unit> function0) {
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
