package app.party.state;

import yq.Provider;

import lq.DatabaseHelper;

final public class AnonymousUserCardViewModelProvider implements Provider {
    /**
     * The key is exactly that name passed through DatabaseHelper.checkNotNull.
     */
    final public static String getViewModelKey() {
        return DatabaseHelper.checkNotNull(AnonymousUserCardViewModelName.getViewModelName());
    }
}
