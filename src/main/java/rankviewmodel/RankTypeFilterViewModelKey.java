package rankviewmodel;

import dagger.internal.Preconditions;

/**
 * Hilt's key for RankTypeFilterViewModel: the view model's class name, in the set of view models
 * DaggerAppComponent can make.
 */
public final class RankTypeFilterViewModelKey {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides("com.fensalin.singlite.function.ranklist.viewmodel.RankTypeFilterViewModel");
    }
}
