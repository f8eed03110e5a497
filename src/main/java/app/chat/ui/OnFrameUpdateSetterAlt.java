/*
 * Frame callback for the emoji player in the second emoji layout: each frame value it receives is
 * stored as the message's progress, which bindEmojiItem passes back to showEmoji on the next bind.
 */
package app.chat.ui;

import app.model.MsgItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnFrameUpdateSetterAlt extends Lambda<Unit> implements Function1<Float, Unit> {
    final MsgItem $item;

    OnFrameUpdateSetterAlt(MsgItem msgItem) {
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
