/*
 * A single shared Function1 that takes a long and does nothing; SongRankCard uses it as the song
 * click callback when defaults bit 8 is set.
 */
package ranklist.fenrarix;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoopLongCallback extends Lambda implements Function1 {
    public static final NoopLongCallback INSTANCE = new NoopLongCallback();

    NoopLongCallback() {
        super(1);
    }

    public final void accept(long it) {
    }

    @Override
    public Object invoke(Object obj) {
        accept(((Number) obj).longValue());
        return Unit.INSTANCE;
    }
}
