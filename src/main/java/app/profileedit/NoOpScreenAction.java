package app.profileedit;

import kotlin.Unit;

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
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
