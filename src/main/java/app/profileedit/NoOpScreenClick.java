/*
 * Kept as one INSTANCE and set only when EditDataScreen's body runs with onRowClick defaulted.
 * invoke casts to EditProfileField, so a null field makes the check throw.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default onRowClick for EditDataScreen. The field is only passed to Intrinsics.checkNotNullParameter.
 */
final class NoOpScreenClick extends Lambda implements Function1 {
    public static final NoOpScreenClick INSTANCE = new NoOpScreenClick();

    NoOpScreenClick() {
        super(1);
    }

    @Override
    public Object invoke(Object field) {
        onClick((EditProfileField) field);
        return Unit.INSTANCE;
    }

    public final void onClick(EditProfileField it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
