package app.community2;

import dagger.internal.Preconditions;

public final class CommunityPublishViewModelProvider {
    public static String get() {
        // Returns whatever Preconditions.checkNotNullFromProvides yields for the class name string.
        return Preconditions.checkNotNullFromProvides(CommunityPublishViewModelName.getClassName());
    }
}
