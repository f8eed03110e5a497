/*
 * Builds a TextView for the given Context. The view has 14 text size, a single line with an
 * ellipsis at the end, and the font_black color. It returns the view directly from a typed invoke.
 */
package moment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SingleLineTextFactory extends Lambda<TextView> implements Function1<Context, TextView> {
    public static final SingleLineTextFactory INSTANCE = new SingleLineTextFactory();

    SingleLineTextFactory() {
        super(1);
    }

    @Override
    public final TextView invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "context");

        final TextView view = new TextView(it);
        // setTextSize(float) reads 14.0f in scaled pixels.
        view.setTextSize(14.0f);
        view.setMaxLines(1);
        // Together with setMaxLines(1), text that is too long is cut at the end with an ellipsis.
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(it.getColor(com.fensalin.joyparty.R.color.font_black));
        return view;
    }
}
