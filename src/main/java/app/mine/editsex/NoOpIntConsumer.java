package app.mine.editsex;

import br.b0_2;

import nr.l_2;

import or.s_2;

/**
 * Default click callback: accepts any sex code and does nothing with it.
 */
final class NoOpIntConsumer extends s_2<b0_2> implements l_2<Integer, b0_2> {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    NoOpIntConsumer() {
        super(1);
    }

    @Override
    public b0_2 invoke(Integer num) {
        invoke(num.intValue());
        return b0_2.a;
    }

    public final void invoke(int value) {
    }
}
