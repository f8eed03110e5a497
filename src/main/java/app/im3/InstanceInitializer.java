/*
 * Lazy initializer behind ImGroupManager.instanceLazy: invoke builds the single manager, through
 * the marker constructor, the first time the lazy value is read.
 */
package app.im3;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class InstanceInitializer extends Lambda<ImGroupManager> implements Function0<ImGroupManager> {
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    InstanceInitializer() {
        super(0);
    }

    @Override
    public final ImGroupManager invoke() {
        return new ImGroupManager(null);
    }
}
