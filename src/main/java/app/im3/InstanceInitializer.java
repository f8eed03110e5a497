package app.im3;

import kotlin.jvm.internal.Lambda;

import nr.a_2;

/**
 * Builds the single ImGroupManager the first time the lazy holder is read.
 */
final class InstanceInitializer extends Lambda<ImGroupManager> implements a_2<ImGroupManager> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    InstanceInitializer() {
        super(0);
    }

    @Override
    public final ImGroupManager invoke() {
        return new ImGroupManager(null);
    }
}
