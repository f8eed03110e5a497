/*
 * Stateless function object that empties a TextView's text. CommentText hands INSTANCE to
 * AndroidView as onReset, so a reset view starts without the previous comment.
 */
package app.comment.ui;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClearTextAction extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final ClearTextAction INSTANCE = new ClearTextAction();

    ClearTextAction() {
        super(1);
    }

    public final void clearText(TextView it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.setText("");
    }

    @Override
    public Unit invoke(TextView textView) {
        clearText(textView);
        // Returns Unit so the object fits Function1<TextView, Unit>.
        return Unit.INSTANCE;
    }
}
