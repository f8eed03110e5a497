package app.profileedit;

import br.b0_2;

import or.s_2;

/**
 * Default onEdit for EditDataScreen. The title bar action does nothing.
 */
final class NoOpScreenAction extends s_2 implements nr.a_2 {
    public static final NoOpScreenAction INSTANCE = new NoOpScreenAction();

    NoOpScreenAction() {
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
