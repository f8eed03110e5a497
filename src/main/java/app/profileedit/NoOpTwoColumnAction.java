/*
 * Default onClick for EditDataRowTowColumnType: one shared INSTANCE whose invoke runs an empty
 * perform and returns Unit, so the row's click does nothing.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NoOpTwoColumnAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpTwoColumnAction INSTANCE = new NoOpTwoColumnAction();

    NoOpTwoColumnAction() {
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
