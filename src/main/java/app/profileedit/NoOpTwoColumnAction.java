package app.profileedit;

import kotlin.Unit;

import or.s_2;

/**
 * Default onClick for the two-column row. A tap does nothing.
 */
final class NoOpTwoColumnAction extends s_2 implements nr.a_2 {
    public static final NoOpTwoColumnAction INSTANCE = new NoOpTwoColumnAction();

    NoOpTwoColumnAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
