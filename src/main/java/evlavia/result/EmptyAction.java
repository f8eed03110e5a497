/*
 * Singleton no-op Function0 that KillBossRewardLayout uses in place of onConfirm when bit 4 of
 * defaults is set. Invoking it only returns Unit.INSTANCE.
 */
package evlavia.result;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    public final void invokeUnit() {}

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }
}
