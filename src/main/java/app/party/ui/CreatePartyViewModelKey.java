/*
 * Supplies the create-party view-model class name as a key, and Dagger's Preconditions rejects a
 * null result.
 */
package app.party.ui;

import dagger.internal.Preconditions;

public final class CreatePartyViewModelKey {

    public static String key(){
        return Preconditions.checkNotNullFromProvides(CreatePartyViewModelName.className());
    }
}
