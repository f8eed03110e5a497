/*
 * Returns the view model class name after passing it through the Dagger not-null check used for
 * provided values.
 */
package recommend;

import dagger.internal.Preconditions;

public final class RecommendViewModelLocator {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(RecommendViewModelNameKt.getViewModelClassName());
    }
}
