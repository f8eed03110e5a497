package moment.ui;

import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same as TextViewReset. It casts the argument to TextView, sets its text to an empty string and
 * returns Unit.INSTANCE.
 */
final class TextViewReset2 extends Lambda implements Function1 {
    public static final TextViewReset2 INSTANCE = new TextViewReset2();

    TextViewReset2() {
        super(1);
    }

    public final void clearText(TextView it) {
        // The null check comes first, so a null view throws before setText.
        Intrinsics.checkNotNullParameter(it, "it");
        it.setText("");
    }

    @Override
    public Object invoke(Object o) {
        clearText((TextView) o);
        return Unit.INSTANCE;
    }
}
