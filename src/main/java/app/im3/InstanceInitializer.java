package app.im3;

import or.s_2;

import nr.a_2;

/**
 * Builds the single ImGroupManager the first time the lazy holder is read.
 */
final class InstanceInitializer extends s_2<ImGroupManager> implements a_2<ImGroupManager> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    InstanceInitializer() {
        super(0);
    }

    @Override
    public final ImGroupManager invoke() {
        return new ImGroupManager(null);
    }
}
