package app.profileedit;

import kotlin.Unit;

import nr.l_2;

import or.r_2;
import or.s_2;

/**
 * Default onRowClick for EditDataContent. It only passes the field to r_2.g.
 */
final class NoOpRowClick extends s_2 implements l_2 {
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
        r_2.g(it, "it");
    }
}
