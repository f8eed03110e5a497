/*
 * Default onEdit for EditDataScreen, passed on to TopTitleBar: one shared INSTANCE whose invoke
 * runs an empty perform and returns Unit.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NoOpScreenAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpScreenAction INSTANCE = new NoOpScreenAction();

    NoOpScreenAction() {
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
