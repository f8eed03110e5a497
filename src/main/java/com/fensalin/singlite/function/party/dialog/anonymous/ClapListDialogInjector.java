/*
 * Hook that Hilt_ClapListDialog casts its component to, so it can inject once.
 */
package com.fensalin.singlite.function.party.dialog.anonymous;

public interface ClapListDialogInjector {

    void inject(ClapListDialog fragment);
}
