package app.party.state;

import dagger.internal.Preconditions;

final public class AnonymousUserCardViewModelProvider {
    /**
     * The key is exactly that name passed through Preconditions.checkNotNullFromProvides.
     */
    final public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AnonymousUserCardViewModelName.getViewModelName());
    }
}
