package app.mine.ui2;

import br.Unit;

import nr.Function0;

import or.Lambda;

/**
 * Default for onMenuActionClick, so a menu item click only closes the menu.
 */
final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.a;
    }

    public final void run() {
    }
}
