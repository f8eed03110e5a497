/*
 * Embeds a Compose tab strip in a FrameLayout. The selected-item offset and the tab callback are
 * kept in Compose state holders that the content lambda reads during composition, so calling
 * either setter from view code schedules a recomposition of the strip. The constructor builds a
 * ComposeView and adds it as a child. Its content is a restartable lambda that passes a remembered
 * title list, the current offset and a forwarding callback to RankAnimatedTabRank.renderTabRank.
 */
package com.fensalin.singlite.function.ranklist.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.d3_2;

import n0.c_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ranklist.tabs.RankAnimatedTabRank;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class RankAnimatedTabRankView extends FrameLayout {
    /**
     * Starts at 0.0F; setSelectedItemOffset writes here and the content lambda reads it through
     * getSelectedItemOffset.
     */
    private final MutableState selectedItemOffset = d3_2.j(0.0F, null, 2, null);
    /**
     * Until setOnSelectedTab is called, tab selections go to DefaultTabSelectListener.INSTANCE and
     * are ignored.
     */
    private final MutableState onSelectedTab = d3_2.j(DefaultTabSelectListener.INSTANCE, null, 2, null);

    public RankAnimatedTabRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        ComposeView composeView = new ComposeView(context, null, 0);
        // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
        // detaching and reattaching the view keeps the same composition.
        composeView.setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class RankTabContent extends Lambda implements Function2 {
            RankTabContent() {
                super(2);
            }

            public final void invoke(Composer $composer, int $changed) {
                if (($changed & 0xb) == 2 && $composer.t()) {
                    $composer.B();
                } else {
                    if (ComposerKt.K()) {
                        ComposerKt.V(-418319813, $changed, -1, "com.fensalin.singlite.function.ranklist.common.RankAnimatedTabRankView.<anonymous>.<anonymous> (RankAnimatedTabRank.kt:175)");
                    }

                    // Remembered list of tab titles
                    $composer.e(-492369756);
                    Object tabTitles = $composer.f();
                    // A new two-item list is built only when the value read back equals
                    // Composer.a.a(); the built list is then stored with H, so later passes reuse
                    // it.
                    if (tabTitles == Composer.a.a()) {
                        tabTitles = ExtensionsKt.persistentListOf(new String[]{"", ""});
                        $composer.H(tabTitles);
                    }

                    $composer.N();
                    // The listener is read from state once per pass and captured by the lambda
                    // below, so a listener set later is used after the next recomposition.
                    final Function1<Integer, Unit> onSelectedTab = RankAnimatedTabRankView.this.getOnSelectedTab();
                    RankAnimatedTabRank.renderTabRank(null, (ImmutableList) tabTitles, RankAnimatedTabRankView.this.getSelectedItemOffset(), (Function1<Integer, Unit>) index -> {
                        if (onSelectedTab != null) {
                            onSelectedTab.invoke(index);
                        }
                        return Unit.INSTANCE;
                    }, $composer, 48, 1);
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        composeView.setContent((Function2) c_2.c(-418319813, true, new RankTabContent()));
        this.addView(composeView);
    }

    public final Function1<Integer, Unit> getOnSelectedTab() {
        return (Function1) this.onSelectedTab.getValue();
    }

    public final float getSelectedItemOffset() {
        return ((Number) this.selectedItemOffset.getValue()).floatValue();
    }

    /**
     * A null listener throws from Intrinsics.checkNotNullParameter before the state changes.
     */
    public final void setOnSelectedTab(Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onSelectedTab.setValue(listener);
    }

    /**
     * Any float is stored as given; no range check is applied before it reaches renderTabRank.
     */
    public final void setSelectedItemOffset(float offset) {
        this.selectedItemOffset.setValue(offset);
    }
}
