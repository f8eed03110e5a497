package app.profileedit;

import br.b0_2;

import or.s_2;

/**
 * Forwards a tap to onClick. Unlike NullableRowAction, it has no null check.
 */
final class RowClickWrapper extends s_2 implements nr.a_2 {
    final nr.a_2<b0_2> onClick;

    RowClickWrapper(nr.a_2<b0_2> onClick) {
        super(0);
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        perform();
        return b0_2.a;
    }

    public final void perform() {
        this.onClick.invoke();
    }
}
