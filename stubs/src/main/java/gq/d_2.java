// Stands for dagger.hilt.android.internal.builders.ViewComponentBuilder (a = view).
package gq;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface d_2 extends ViewComponentBuilder {
    d_2 a(View view);

    @Override
    default ViewComponentBuilder view(View view) {
        return a(view);
    }
}
