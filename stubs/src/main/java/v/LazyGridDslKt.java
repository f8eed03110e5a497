// Stand-in for Compose foundation's LazyGridDslKt under the shrunk package name v: a is LazyVerticalGrid (i_2's a, in its compiled form).
package v;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LazyGridDslKt {
    private LazyGridDslKt() {
    }

    public static void a(b_2 columns, Modifier modifier, LazyGridState state, PaddingValues contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled,
            kotlin.jvm.functions.Function1<?, ?> content, Composer composer, int changed, int defaults) {
        i_2.a(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalArrangement, flingBehavior,
                userScrollEnabled, content, composer, changed, defaults);
    }
}
