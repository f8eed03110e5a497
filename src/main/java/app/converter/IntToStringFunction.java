/*
 * Singleton one-argument Kotlin function that joinToString uses to render each list element as
 * decimal text.
 */
package app.converter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IntToStringFunction extends Lambda implements Function1 {
    public static final IntToStringFunction INSTANCE = new IntToStringFunction();

    IntToStringFunction() {
        super(1);
    }

    public final CharSequence toText(int v) {
        return String.valueOf(v);
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a Number, or a ClassCastException is thrown; a Long or Double is
        // narrowed by intValue.
        return this.toText(((Number) object).intValue());
    }
}
