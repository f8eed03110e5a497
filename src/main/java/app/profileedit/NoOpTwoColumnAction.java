package app.profileedit;

import br.b0_2;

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
        return b0_2.a;
    }

    public final void perform() {
    }
}
