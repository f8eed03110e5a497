/*
 * Calculation behind the derived state in FilterContent: it reads the collected filters state, so
 * the derived state records that read and updates when a new list is emitted. The list may be
 * null.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.runtime.State;

import com.fensalin.singlite.function.ranklist.RankService;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterStateProvider extends Lambda<List<RankService.RankFilter>> implements Function0<List<RankService.RankFilter>> {

    final State<List<RankService.RankFilter>> filters;

    FilterStateProvider(final State<? extends List<RankService.RankFilter>> filters) {
        super(0);
        this.filters = (State<List<RankService.RankFilter>>) filters;
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public final List<RankService.RankFilter> invoke() {
        return (List) filters.getValue();
    }
}
