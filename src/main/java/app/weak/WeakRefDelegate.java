/*
 * A property delegate that holds its value only weakly. The factory runs once at construction,
 * getValue returns null after the value is collected, and setValue swaps in a new weak reference.
 * The owner and property arguments are ignored.
 */
package app.weak;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * 弱引用委托
 */
public final class WeakRefDelegate<T> {
    private WeakReference<T> ref;

    public WeakRefDelegate(Function0<? extends T> function0){
        T initValue = function0.invoke();
        ref = new WeakReference<>(initValue);
    }

    public T getValue(Object thisObj, KProperty<?> property){
        return ref.get();
    }

    public void setValue(Object thisObj, KProperty<?> property,T value){
        ref = new WeakReference<>(value);
    }
}
