/*
 * Renders one album cell of the edit-album grid. For an index handed in by the grid, it takes that
 * AlbumBean from the captured list and lays out a square box with aspectRatio(1f). Inside the box
 * it calls albumImage with the bean's path, its selected flag and the shared edit-mode flag. The
 * tap callback passed to albumImage is a remembered SelectAlbumAction, so one instance survives
 * recompositions until onSelect or the index changes. EditAlbumContent builds an instance on each
 * grid pass and hands it to LazyGridScope.items through composableLambdaInstance.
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

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumGridItem extends Lambda implements Function4 {
    /**
     * Same list the grid took its item count from; the count is this list's size at the moment
     * EditAlbumContent built the grid content.
     */
    final List albums;
    final boolean editMode;
    final Function1 onSelect;
    /**
     * EditAlbumContent's own changed flags; only its editMode slot is forwarded to albumImage
     * below.
     */
    final int changed;

    public AlbumGridItem(List albums, boolean editMode, Function1 onSelect, int changed) {
        super(4);
        this.albums = albums;
        this.editMode = editMode;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    public final void invoke(LazyGridItemScope itemsScope, int index, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(itemsScope, "$this$items");
        int dirty;
        // Bits 1-3 of flags describe itemsScope. When all three are zero the caller gave no
        // answer, so the composer is asked: 4 marks it changed, 2 unchanged. Bits 4-6 do the same
        // for index, with 32 and 16.
        if ((flags & 0xe) == 0) {
            dirty = (composer.changed(itemsScope) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x70) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 0x2db keeps the force bit plus the same and static bits of the first three three-bit
        // slots. 146 is 2 + 16 + 128, every slot marked unchanged, so the cell skips only when
        // nothing moved and the composer allows skipping.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are emitted only while a trace is running; this start is paired with
            // traceEventEnd at the end of the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1229287273, dirty, -1,
                        "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:487)");
            }
            // The index counts album cells only, because the add button is a separate grid item;
            // it is passed straight to List.get.
            AlbumBean bean = (AlbumBean) albums.get(index);
            Modifier modifier = AspectRatioKt.aspectRatio(m_2.h(Modifier.Companion, 0.0F, 1, null), 1.0F, false);
            // Outer box group. It, the -1323940314 group, the reusable node and the 2058660585
            // content group are closed in reverse order at the end of this branch; a mismatch
            // would desynchronise the slot table.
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
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are refreshed below.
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
            // The key hash is written only when the node is new or the stored hash differs, so an
            // unchanged node is not touched on every pass.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            String path = bean.getPath();
            boolean edit = editMode;
            boolean selected = bean.isSelected();
            Integer boxedIndex = index;
            // Both composer.changed calls must run, hence the non-short-circuit |, because each
            // call reads and advances a remembered slot. With onSelect and index unchanged, the
            // stored SelectAlbumAction is returned, so albumImage receives the same click object
            // and keeps its own remembered wrapper.
            composer.startReplaceableGroup(511388516);
            boolean selectChanged = composer.changed(onSelect);
            boolean anyChanged = composer.changed(boxedIndex) | selectChanged;
            Object action = composer.rememberedValue();
            if (anyChanged || action == Composer.Companion.getEmpty()) {
                action = new SelectAlbumAction(onSelect, index);
                composer.updateRememberedValue(action);
            }
            composer.endReplaceableGroup();
            // changed >> 9 & 0x70 moves EditAlbumContent's editMode slot (bits 13-15, its fifth
            // parameter) into bits 4-6, albumImage's editMode slot. For example, bit 13 (8192)
            // becomes 16, reporting editMode as unchanged.
            EditAlbumScreenKt.albumImage(path, edit, selected, (Function0) action, composer, changed >> 9 & 0x70, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Bridge used through Function4: it casts the scope and composer, unboxes index and flags,
     * runs the typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((LazyGridItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
