/*
 * Adds a helper that returns the first feed of a MomentState.
 */
package com.fensalin.singlite.function.community.moment;

import com.fensalin.singlite.function.squre.model.FeedDTO;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MomentStateKt {

    /**
     * 获取首个动态
     *
     * @param momentState 瞬间状态
     * @return 首个动态
     */
    public static final FeedDTO firstFeed(
            MomentState momentState
    ) {
        // The state is null-checked under the name "<this>", and firstOrNull returns null when the
        // feed list is empty.
        Intrinsics.checkNotNullParameter(momentState, "<this>");
        return (FeedDTO) CollectionsKt.firstOrNull(momentState.getFeedList());
    }
}
