package com.fensalin.singlite.function.ranklist.ui.singerrank;

/** Injects the members of {@link SingerRankFragment}. */
public interface SingerRankFragmentInjector {
    /**
     * Called at most once per fragment instance, from injectIfNeeded, which casts the generated
     * component to this type.
     */
    void inject(SingerRankFragment fragment);
}
