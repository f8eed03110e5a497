/*
 * Frame callback for the emoji player in the first emoji layout: each frame value it receives is
 * stored as the message's progress, so a rebound row can resume playback from that point.
 */
package app.chat.ui;

import app.model.MsgItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnFrameUpdateSetter extends Lambda<Unit> implements Function1<Float, Unit> {
    final MsgItem $item;

    OnFrameUpdateSetter(MsgItem msgItem) {
        super(1);
        this.$item = msgItem;
    }

    public final void setFrameSpeed(float f) {
        this.$item.progress = f;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Float f) {
        setFrameSpeed(f.floatValue());
        return Unit.INSTANCE;
    }
}
