// Stands for dagger.hilt.android.internal.builders.ViewModelComponentBuilder (a = savedStateHandle, b = viewModelLifecycle).
package gq;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface e_2 extends ViewModelComponentBuilder {
    e_2 a(SavedStateHandle handle);

    e_2 b(cq.c_2 viewModelLifecycle);

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return a(handle);
    }

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return b(cq.c_2.of(viewModelLifecycle));
    }
}
