package changearea.ui;

import br.b0_2;

import or.s_2;

/**
 * Wraps the click action so the wrapper can be remembered and rebuilt only when the action
 * changes.
 */
final class ClickCallback extends s_2 implements nr.a_2 {
    final nr.a_2<b0_2> onClick;

    ClickCallback(nr.a_2<b0_2> onClick2) {
        super(0);
        this.onClick = onClick2;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return b0_2.a;
    }

    public final void invoke_2() {
        this.onClick.invoke();
    }
}
