package app.community2;

import lq.d_2;

import yq.a_2;

public final class CommunityPublishViewModelProvider implements yq.Provider {
    public static String get() {
        // Returns whatever d_2.d yields for the class name string.
        return d_2.d(CommunityPublishViewModelName.getClassName());
    }
}
