/*
 * Default onClick for EditDataRowWithHeadType: one shared INSTANCE whose invoke runs an empty
 * perform and returns Unit.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NoOpHeadRowAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpHeadRowAction INSTANCE = new NoOpHeadRowAction();

    NoOpHeadRowAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
