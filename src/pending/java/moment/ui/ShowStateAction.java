package moment.ui;

import kotlin.Unit;

import g0.n1_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowStateAction extends Lambda implements Function0 {
    final n1_2<Boolean> state;

    ShowStateAction(n1_2<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * Counterpart to the collapse actions: it sets expanded to true on the shared state holder.
     */
    public final void run() {
        MomentCardKt.setExpanded(state, true);
    }
}
