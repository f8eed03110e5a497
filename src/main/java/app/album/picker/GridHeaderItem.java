/*
 * Content of the grid's leading cell: inside a square box made with aspectRatio(1f), it calls
 * addButton with the header tap callback. EditAlbumContent builds it with that callback and its
 * own changed flags. LazyGridScope.item then runs it through the Function3 bridge with the item
 * scope, composer and flags.
 */
package app.album.picker;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import g0.SkippableUpdater;
import g0.Updater;
import r0.Alignment;
import androidx.compose.ui.Modifier;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GridHeaderItem extends Lambda implements Function3 {
    /**
     * Header tap callback as resolved by EditAlbumContent, either the caller's onHeaderTap or
     * EmptyTapAction.
     */
    final Function0<Unit> action;
    /**
     * EditAlbumContent's changed flags; only the onHeaderTap slot is forwarded.
     */
    final int changed;

    GridHeaderItem(Function0<Unit> action, int changed) {
        super(3);
        this.action = action;
        this.changed = changed;
    }

    /**
     * Bridge that casts the scope and composer, unboxes flags and returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((LazyGridItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope itemScope, Composer composer, int flags) {
        // A null scope fails here before any composition work starts.
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // 0x51 keeps bits 0, 4 and 6 of flags. The cell skips when only bit 4 remains among them
        // (value 16) and the composer allows skipping.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-462532212, flags, -1,
                        "com.fensalin.singlite.function.mine.album.ui.EditAlbumContent.<anonymous>.<anonymous> (EditAlbumScreen.kt:175)");
            }
            Modifier modifier = AspectRatioKt.aspectRatio(m_2.h(Modifier.Companion, 0.0F, 1, null), 1.0F, false);
            Function0<Unit> onClick = action;
            int parentChanged = changed;
            // Box group, -1323940314 group, node and content group, opened in this order and
            // closed in reverse after addButton returns.
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.o(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The box node is created on first composition and reused afterwards; the key hash is
            // stored again only when it changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, node.getSetMeasurePolicy());
            Updater.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // parentChanged >> 6 & 0xe moves onHeaderTap's slot (bits 7-9 of EditAlbumContent's
            // flags) into bits 1-3, AddButton's onClick slot. For example, 128 there becomes 2,
            // reporting onClick unchanged so AddButton can skip.
            EditAlbumScreenKt.addButton(onClick, composer, parentChanged >> 6 & 0xe);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
