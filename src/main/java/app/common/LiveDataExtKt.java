/*
 * Re-assigns a MutableLiveData its own current value so that observers are notified again even
 * though nothing changed.
 */
package app.common;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtKt {
    public static final <T> void refresh(MutableLiveData<T> _this) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        _this.setValue(_this.getValue());
    }
}
