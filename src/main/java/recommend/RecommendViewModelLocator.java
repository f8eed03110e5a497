package recommend;

public final class RecommendViewModelLocator implements yq.Provider {
    public static String getViewModelName() {
        // Built from the single name in RecommendViewModelNameKt, so both places always stay in
        // step.
        return lq.d_2.d(RecommendViewModelNameKt.getViewModelClassName());
    }
}
