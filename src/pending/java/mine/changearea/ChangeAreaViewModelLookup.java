package mine.changearea;

import helper.DatabaseHelper;

import guide.Provider;

public final class ChangeAreaViewModelLookup implements Provider {

    /**
     * Returns whatever DatabaseHelper.resolve yields for the view model name.
     */
    public static String getViewModelClass() {
        return DatabaseHelper.resolve(ChangeAreaViewModelNames.getViewModelName());
    }
}
