package evlavia.result;

import br.b0_2;

import or.s_2;

/**
 * Forwards each call to the wrapped action. KillBossRewardLayout creates a new wrapper only when
 * onClick changes.
 */
final class ActionWrapper extends s_2 implements nr.a_2 {
    final nr.a_2<b0_2> action;

    ActionWrapper(nr.a_2<b0_2> function0) {
        super(0);
        this.action = function0;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return b0_2.a;
    }

    public final void invokeUnit() {
        action.invoke();
    }
}
