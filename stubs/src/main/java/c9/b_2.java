// Stand-in for Material's MaterialAttributes under its shrunk name c9.b_2: a resolve, c and d resolveOrThrow; hands on to the real class.
package c9;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public final class b_2 {
    private b_2() {
    }

    public static TypedValue a(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    public static int c(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveOrThrow(context, attributeResId, errorMessageComponent);
    }

    public static int d(View componentView, int attributeResId) {
        return MaterialAttributes.resolveOrThrow(componentView, attributeResId);
    }
}
