/*
 * Inner composable of the dialog: it remembers a derived state over the collected filters and
 * calls CoinRankTypeFilterLayout with that list, the view model's selected filter and three
 * callbacks, for closing, picking and changing a filter. The derived state reads the filters state
 * through FilterStateProvider, so a new filter list reaches the layout.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.fensalin.singlite.function.ranklist.RankService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FilterContent extends Lambda implements Function2 {

    final CoinRankTypeFilterDialogFragment fragment;

    /**
     * Filters collected in ContentRenderer; read only inside the derived state, not directly here.
     */
    final State<List<RankService.RankFilter>> filters;

    FilterContent(final CoinRankTypeFilterDialogFragment fragment, final State<? extends List<RankService.RankFilter>> filters) {
        super(2);
        this.fragment = fragment;
        this.filters = (State<List<RankService.RankFilter>>) filters;
    }

    public void renderContent(Composer composer, int changed) {
        // Skips the whole group when the changed flags and composer.getSkipping() allow it.
        if ((changed & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2077291727, changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinRankTypeFilterDialogFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (CoinRankTypeFilterDialogFragment.kt:74)");
        }
        State filtersState = filters;
        // remember { derivedStateOf { filters } }
        composer.startReplaceableGroup(-492369756);
        // The derived state is created on the first composition only; later recompositions get the
        // same object back from this slot, so the derivation is not rebuilt.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.derivedStateOf(new FilterStateProvider(filtersState));
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        // The three callbacks are new objects on each recomposition, and each holds the fragment
        // so it reaches the view model and listener through the static accessors.
        CoinRankTypeFilterLayoutKt.CoinRankTypeFilterLayout(null, (List) ((State) remembered).getValue(), CoinRankTypeFilterDialogFragment.access$getViewModel(this.fragment).getSelectedFilter(), new DismissAction(this.fragment), new SelectFilterAction(this.fragment), new ChangeFilterAction(this.fragment), g0.ComposerShim.of(composer), 64, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
