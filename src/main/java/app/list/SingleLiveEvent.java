/*
 * LiveData that does not replay an already-set value to an observer registered after the value was
 * set. observe registers normally, then syncObserverVersion uses reflection on LiveData internals.
 * It copies the LiveData's current version into the new observer's wrapper, so dispatch treats the
 * observer as up to date. Only values set after registration reach it. If the reflection fails,
 * the error is printed and logged. The observer then keeps the default behaviour and receives the
 * latest value.
 */
package app.list;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import br.q_2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final void syncObserverVersion(Observer<?> observer) {
        Object result;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // Depends on the private names mObservers, mVersion and mLastVersion matching the
            // androidx lifecycle library in use. The map's get returns the entry whose value is
            // the wrapper that observe created.
            Method mapMethod = androidx.arch.core.internal.SafeIterableMap.class.getDeclaredMethod("get", Object.class);

            mapMethod.setAccessible(true);
            Field observers = LiveData.class.getDeclaredField("mObservers");
            observers.setAccessible(true);

            Object invoke = mapMethod.invoke(observers.get(this), observer);
            Object boundObserver = null;
            if (invoke != null) {
                boundObserver = (invoke instanceof Map.Entry ? (Map.Entry) invoke : null);
                if (boundObserver != null) {
                    boundObserver = (!(invoke instanceof Map.Entry) ? null : ((Map.Entry) invoke).getValue());
                }
            }
            final Object boundObserver2 = boundObserver;
            if (boundObserver2 != null) {
                // mLastVersion is declared on the wrapper's superclass, not on the runtime wrapper
                // class, so the field is looked up there.
                Class observerWrapperClazz = boundObserver2.getClass().getSuperclass();
                Field mLastVersionField = observerWrapperClazz.getDeclaredField("mLastVersion");
                mLastVersionField.setAccessible(true);
                Field mVersionField = LiveData.class.getDeclaredField("mVersion");
                mVersionField.setAccessible(true);
                Object version = mVersionField.get(this);
                // Equal versions make LiveData skip this observer until the next setValue or
                // postValue.
                mLastVersionField.set(boundObserver2, version);
            } else {
                // Reached when super.observe registered nothing, for example when the owner is
                // already destroyed; the exception is caught below.
                throw new NullPointerException("boundObserver 为空");
            }
            result = q_2.b(Unit.INSTANCE);
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            result = q_2.b(kotlin.ResultKt.createFailure(th));
        }
        Throwable t = q_2.d(result);
        // Failures are not rethrown, so observe still completes normally.
        if (t != null) {
            t.printStackTrace();
            Log.e("SingleLiveEvent", "SingleLiveEvent reflect fail,please update this code");
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // Registration must happen first, because the wrapper that syncObserverVersion edits only
        // exists after super.observe.
        super.observe(owner, observer);
        syncObserverVersion(observer);
    }
}
