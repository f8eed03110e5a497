package app.weak;

import kotlin.jvm.functions.Function0;

/**
 * 用于委托弱引用例如
 * @property x: Object? by weakRefOf { null }
 */

public final class WeakDelegatesKt {
    /**
     * Each call makes a new delegate, and reads return null once the referent has been collected.
     */
    public static final <T> WeakRefDelegate<T> weakRefOf(Function0<? extends T> function0) {
        return new WeakRefDelegate<T>(function0);
    }
}
