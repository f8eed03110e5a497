/*
 * Stateless no-op Function0 that EditAlbumScreen substitutes for a defaulted onHeaderTap; INSTANCE
 * is the single shared object.
 */
package app.album.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyDefaultAction extends Lambda implements Function0 {
    public static final EmptyDefaultAction INSTANCE = new EmptyDefaultAction();

    EmptyDefaultAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
