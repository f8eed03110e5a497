package rankviewmodel;

import lq.d_2;

/**
 * Hilt's key for CoinConsumeRankSinglePageViewModel: the view model's class name, in the set of view models
 * DaggerAppComponent can make.
 */
public final class CoinConsumeRankSinglePageViewModelKey {
    public static String provide() {
        return d_2.d("com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel");
    }
}
