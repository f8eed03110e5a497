/*
 * Shared as a single INSTANCE. invoke casts its argument to EditProfileField, so another type
 * throws ClassCastException, and a null field fails the check and throws.
 */
package app.profileedit;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Default onRowClick for EditDataContent. It only passes the field to Intrinsics.checkNotNullParameter.
 */
final class NoOpRowClick extends Lambda implements Function1 {
    public static final NoOpRowClick INSTANCE = new NoOpRowClick();

    NoOpRowClick() {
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
