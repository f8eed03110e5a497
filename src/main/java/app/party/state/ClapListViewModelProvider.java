package app.party.state;

import dagger.internal.Preconditions;

final public class ClapListViewModelProvider {
    /**
     * The key is exactly that name passed through Preconditions.checkNotNullFromProvides.
     */
    final public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ClapListViewModelName.getViewModelName());
    }
}
