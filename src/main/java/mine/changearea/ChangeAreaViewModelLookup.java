package mine.changearea;

import lq.DatabaseHelper;

import yq.Provider;

public final class ChangeAreaViewModelLookup implements Provider {

    /**
     * Returns whatever DatabaseHelper.resolve yields for the view model name.
     */
    public static String getViewModelClass() {
        return DatabaseHelper.keyFor(ChangeAreaViewModelNames.getViewModelName());
    }
}
