package moment.ui;

import br.Unit;

import nr.Function0;

import or.Lambda;

/**
 * Default onClick. Invoking it does nothing, and the single INSTANCE serves every icon.
 */
final class NoOpAction extends Lambda implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.a;
    }
}
