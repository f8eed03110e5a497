package app.mine.ui2;

import br.b0_2;

/**
 * Forwards each call to the wrapped action. TipView attaches it to the action text.
 */
final class BellClickAction extends or.s_2 implements nr.a_2 {

    final nr.a_2<b0_2> action;

    BellClickAction(nr.a_2<b0_2> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return b0_2.a;
    }

    public final void invokeAction() {
        action.invoke();
    }

}
