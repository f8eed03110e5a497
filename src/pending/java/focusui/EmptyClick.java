package focusui;

import br.Unit;

import nr.Function0;

import or.Lambda;

/**
 * Default onClick for focusButtonFill. It is a single shared instance that does nothing.
 */
final class EmptyClick extends Lambda implements Function0 {
    public static final EmptyClick INSTANCE = new EmptyClick();

    EmptyClick() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.a;
    }

    public final void run() {
    }
}
