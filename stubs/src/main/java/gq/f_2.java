// Stands for dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder (a = view).
package gq;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

public interface f_2 extends ViewWithFragmentComponentBuilder {
    f_2 a(View view);

    @Override
    default ViewWithFragmentComponentBuilder view(View view) {
        return a(view);
    }
}
