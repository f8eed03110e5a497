/*
 * Renders one cell of the album grid. For a cell index it takes the AlbumBean at that index from
 * the list it holds, lays out a square box and draws the cover through
 * EditCoverScreenKt.renderCoverImage with the bean's path and selected flag. A tap runs a
 * ToggleAlbumAction built for the view model and that same index. AlbumGridContent builds a new
 * instance each time it builds the grid, passing the list whose size set the cell count.
 */
package ui;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;
import com.fensalin.singlite.function.mine.cover.EditCoverViewModel;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.SkippableUpdater;
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

import l1.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.Alignment;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

public final class AlbumGridItem extends Lambda implements Function4 {
    final List list;
    final EditCoverViewModel model;

    public AlbumGridItem(List list, EditCoverViewModel model) {
        super(4);
        this.list = list;
        this.model = model;
    }

    public final void itemContent(LazyGridItemScope $this$items, int i, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        int dirty;
        // Bits 1 to 3 of changed are used as given when nonzero; otherwise the result of
        // composer.Q on the scope picks 4 or 2. Bits 4 to 6 get the same treatment for the index,
        // with 32 or 16.
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q($this$items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(i) ? 32 : 16;
        }
        // The body is skipped only when dirty masked with 0x2db has bits 1, 4 and 7 set and bits
        // 0, 3, 6 and 9 clear, and composer.t() is true. For example, 2 and 16 from the checks
        // above give 18, so bit 7 (128) must already be in changed to reach 146.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(1229287273, dirty, -1,
                        "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:487)");
            }
            // List.get throws IndexOutOfBoundsException for an index outside the list, so the list
            // must be the same one whose size set the cell count.
            AlbumBean albumBean = (AlbumBean) this.list.get(i);
            // The 1.0F ratio makes each cell as tall as it is wide.
            Modifier square = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0F, 1, null), 1.0F, false);
            composer.e(733328855);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(Alignment.a.o(), false, composer, 0);
            composer.e(-1323940314);
            int keyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeUiNode.Companion node = ComposeUiNode.q0;
            Function0<ComposeUiNode> factory = node.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.c(square);
            if (!(composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(factory);
            } else {
                composer.G();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, boxPolicy, node.e());
            Updater.c(updater, localMap, node.g());
            Function2 setKeyHash = node.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 box = androidx.compose.foundation.layout.e_2.a;
            // A new ToggleAlbumAction is built on each pass, bound to this cell's index, so the
            // tap toggles the album drawn in this cell.
            EditCoverScreenKt.renderCoverImage(albumBean.getPath(), albumBean.isSelected(),
                    new ToggleAlbumAction(this.model, i), composer, 0, 0);
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments must be a LazyGridItemScope, a Number, a Composer and a Number in that
        // order, or a ClassCastException is thrown. The result is always Unit.INSTANCE.
        itemContent((LazyGridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
