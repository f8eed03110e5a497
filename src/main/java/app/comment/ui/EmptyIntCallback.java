/*
 * No-op uid callback used under CommentItemNormal's defaults bit 0x40, which every nested reply
 * sets.
 */
package app.comment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class EmptyIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final EmptyIntCallback INSTANCE = new EmptyIntCallback();

    EmptyIntCallback() {
        super(1);
    }

    public final void accept(int i) {
    }

    @Override
    public Unit invoke(Integer integer) {
        // A null Integer throws on unboxing before the empty accept runs.
        accept(integer.intValue());
        return Unit.INSTANCE;
    }
}
