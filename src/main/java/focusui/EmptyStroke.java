/*
 * A shared no-op Function0 that returns Unit; focusButtonStroke uses INSTANCE when bit 4 of
 * $default marks onClick as omitted.
 */
package focusui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyStroke extends Lambda implements Function0 {
    public static final EmptyStroke INSTANCE = new EmptyStroke();

    EmptyStroke() {
        super(0);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}
