package moment.ui;

import kotlin.Unit;

import g0.n1_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DismissStateAction extends Lambda implements Function0 {
    final n1_2<Boolean> expanded;

    DismissStateAction(n1_2<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * This only collapses the state. Unlike Delete and Report, it sends no MomentAction.
     */
    public final void run() {
        MomentCardKt.setExpanded(expanded, false);
    }
}
