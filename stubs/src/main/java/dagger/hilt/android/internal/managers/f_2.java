// Stands for dagger.hilt.android.internal.managers.FragmentComponentManager (b, c = createContextWrapper, d = findActivity, a_2 = its builder entry point).
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public class f_2 extends FragmentComponentManager {
    public f_2(Fragment fragment) {
        super(fragment);
    }

    public static ContextWrapper b(Context context, Fragment fragment) {
        return createContextWrapper(context, fragment);
    }

    public static ContextWrapper c(LayoutInflater inflater, Fragment fragment) {
        return createContextWrapper(inflater, fragment);
    }

    public static Context d(Context context) {
        return findActivity(context);
    }

    /** FragmentComponentBuilderEntryPoint: J() = fragmentComponentBuilder(). */
    public interface a_2 extends FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder J();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return J();
        }
    }
}
