/*
 * Builds the edit-album screen in Compose. EditAlbumScreen resolves defaults, including fetching
 * EditAlbumViewModel from the current ViewModelStoreOwner. It then lays out a column with a title
 * bar whose action toggles edit mode and a weighted three-column grid from EditAlbumContent; in
 * edit mode only, a selected-count label and a delete button follow. The grid's first cell is
 * AddButton, reached through GridHeaderItem, and each later cell is AlbumImage, reached through
 * AlbumGridItem; the lowercase public forwarders let those classes and the restart lambdas reach
 * the private composables. The view model is the shared state: its album list feeds the title
 * count, the grid and a remembered count of selected albums, and its edit flag picks the title
 * label, the cell overlays and the bottom controls. Each composable merges caller change flags
 * into a dirty mask, skips when every input reads unchanged, and registers a lambda that re-runs
 * it with the resolved arguments.
 */
package app.album.picker;

import androidx.compose.foundation.c_2;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.ImageKt;
import t.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import g0.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import g0.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import r0.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import w0.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import d2.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.ui.compose.EditConfirmButton;

import coil.compose.AsyncImagePainter;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.mine.album.EditAlbumViewModel;
import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import placeholder.PlaceholdersKt;
import app.ui.common.TopTitleBarKt;

public final class EditAlbumScreenKt {
    /**
     * Bits of defaults select default arguments: 1 modifier, 2 model, 4 onHeaderTap, 8 onBack, 16
     * onItemClick. In changed, bit 0 is the force flag and each parameter owns three bits from bit
     * 1 on: modifier 1-3, model 4-6, onHeaderTap 7-9, onBack 10-12, onItemClick 13-15.
     */
    public static final void EditAlbumScreen(Modifier modifier, EditAlbumViewModel model, Function0<Unit> onHeaderTap,
            Function0<Unit> onBack, Function1<? super Integer, Unit> onItemClick, Composer parentComposer, int changed,
            int defaults) {
        int dirty = changed;
        // Opens the restart group that endRestartGroup closes near the end; the key -117234068
        // also tags the trace event.
        Composer composer = parentComposer.startRestartGroup(-117234068);
        int modifierDefault = defaults & 1;
        Modifier screenModifier;
        // A defaulted modifier is marked 6 in its slot, which the skip test reads as unchanged.
        // Otherwise, when the caller's slot is empty, composer.changed picks 4 (changed) or 2
        // (unchanged).
        if (modifierDefault != 0) {
            dirty = changed | 6;
            screenModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            screenModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            screenModifier = modifier;
        }
        int modelDefault = defaults & 2;
        // The model slot is never compared with composer.changed. A defaulted model is marked
        // unchanged with 0x10, and an explicit one keeps whatever bits the caller sent.
        if (modelDefault != 0) {
            dirty |= 0x10;
        }
        int headerDefault = defaults & 4;
        Function0 headerAction;
        if (headerDefault != 0) {
            dirty |= 0x180;
            headerAction = onHeaderTap;
        } else {
            headerAction = onHeaderTap;
            if ((changed & 0x380) == 0) {
                // Lambdas are compared by reference with changedInstance, recording 256 for
                // changed or 128 for unchanged in bits 7-9; onBack and onItemClick below follow
                // the same pattern in their own slots.
                dirty |= composer.changedInstance(onHeaderTap) ? 256 : 128;
            }
        }
        int backDefault = defaults & 8;
        Function0 backAction;
        if (backDefault != 0) {
            dirty |= 0xc00;
            backAction = onBack;
        } else {
            backAction = onBack;
            if ((changed & 0x1c00) == 0) {
                dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
            }
        }
        int itemDefault = defaults & 0x10;
        Function1 itemAction;
        if (itemDefault != 0) {
            dirty |= 0x6000;
            itemAction = onItemClick;
        } else {
            itemAction = onItemClick;
            if ((0xe000 & changed) == 0) {
                dirty |= composer.changedInstance(onItemClick) ? 16384 : 8192;
            }
        }
        EditAlbumViewModel viewModel;
        // Skipping needs the model to come from its default (modelDefault == 2) and every slot to
        // read unchanged. 0xb6db masks the force bit and the same and static bits of all five
        // slots, and 9362 is 2 + 16 + 128 + 1024 + 8192. A screen given an explicit model
        // therefore runs its body on every recomposition.
        if (modelDefault == 2 && (0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            viewModel = model;
        } else {
            // Default arguments are resolved between startDefaults and endDefaults so the runtime
            // can treat them as one group.
            composer.startDefaults();
            // On a forced restart (bit 0 set) with valid defaults, the defaults group is skipped
            // and the arguments are used as passed. The restart lambda hands back the values
            // resolved earlier, so the view model is not looked up again; the model slot is
            // cleared when it was defaulted.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = modelDefault != 0 ? dirty & ~0x70 : dirty;
                viewModel = model;
            } else {
                if (modifierDefault != 0) {
                    screenModifier = Modifier.Companion;
                }
                if (modelDefault != 0) {
                    composer.startReplaceableGroup(1729797275);
                    // Without a ViewModelStoreOwner in the composition the screen has no source
                    // for its view model, so it fails at once with IllegalStateException.
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (current == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    // An owner with a default factory contributes its creation extras; any other
                    // owner gets CreationExtras.Empty.
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    // Returns the EditAlbumViewModel held in the owner's ViewModelStore, creating
                    // it on first use, so recompositions and restarts under one owner share a
                    // single instance.
                    ViewModel created = ViewModelKt.viewModel(EditAlbumViewModel.class, current, null, null, extras,
                            composer, 36936, 0);
                    composer.endReplaceableGroup();
                    viewModel = (EditAlbumViewModel) created;
                    // A fetched model is not a caller input, so its change slot is cleared.
                    dirty &= ~0x70;
                } else {
                    viewModel = model;
                }
                // Defaulted callbacks are replaced by shared no-op singletons: EmptyDefaultAction,
                // EmptyDismissAction and EmptyIntCallback.
                headerAction = headerDefault != 0 ? EmptyDefaultAction.INSTANCE : onHeaderTap;
                if (backDefault != 0) {
                    backAction = EmptyDismissAction.INSTANCE;
                } else {
                    backAction = onBack;
                }
                if (itemDefault != 0) {
                    itemAction = EmptyIntCallback.INSTANCE;
                } else {
                    itemAction = onItemClick;
                }
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-117234068, dirty, -1,
                        "com.fensalin.singlite.function.mine.album.ui.EditAlbumScreen (EditAlbumScreen.kt:51)");
            }
            // albums is read here only to key the remembered count; the title and the grid call
            // getAlbums again themselves.
            List<AlbumBean> albums = viewModel.getAlbums();
            // The count state is remembered per albums value. composer.changed compares the list
            // with the stored one by equals, and only a differing list or a first composition
            // builds a new derivedStateOf.
            composer.startReplaceableGroup(1157296644);
            boolean albumsChanged = composer.changed(albums);
            Object counter = composer.rememberedValue();
            if (albumsChanged || counter == Composer.Companion.getEmpty()) {
                EditAlbumViewModel source = viewModel;
                // Counts the albums currently marked as selected.
                final class SelectedCounter extends Lambda<Integer> implements Function0<Integer> {
                    SelectedCounter() {
                        super(0);
                    }

                    @Override
                    public final Integer invoke() {
                        // Reads the list from the view model each time it evaluates, not the
                        // albums value captured above, so it counts whatever list the view model
                        // returns at that moment.
                        List<AlbumBean> albumList = source.getAlbums();
                        boolean isCollection = albumList instanceof Collection;
                        int count = 0;
                        // A List is always a Collection, so this reduces to the empty check: an
                        // empty list yields 0 without iterating. Otherwise each selected bean adds
                        // one; for example, three albums with the first and third selected give 2.
                        // A count that wraps negative raises throwCountOverflow instead of
                        // returning a wrong number.
                        if (!isCollection || !albumList.isEmpty()) {
                            Iterator<AlbumBean> iterator = albumList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().isSelected() && ++count < 0) {
                                    CollectionsKt.throwCountOverflow();
                                }
                            }
                        }
                        return count;
                    }
                }
                // derivedStateOf caches the count and recomputes it only when snapshot state read
                // during its last computation changes.
                counter = SnapshotStateKt.derivedStateOf(new SelectedCounter());
                composer.updateRememberedValue(counter);
            }
            composer.endReplaceableGroup();
            State selectedCount = (State) counter;
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.g();
            // columnFlags places the modifier's slot from dirty beside the constant 0x180. The
            // shifts that follow move these bits into the positions read by columnMeasurePolicy
            // and the materializer.
            int columnFlags = dirty & 0xe | 0x180;
            // Column group. It is closed, together with the -1323940314 group, the node and the
            // 2058660585 content group, by the four ends after the edit-mode section.
            composer.startReplaceableGroup(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            int policyFlags = columnFlags >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer,
                    policyFlags & 0x70 | policyFlags & 0xe);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(screenModifier);
            int layoutFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The column node is created on first composition and reused afterwards. Its measure
            // policy and composition locals are written below, and its key hash only when the node
            // is new or the hash differs.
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
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, layoutFlags >> 3 & 0x70);
            composer.startReplaceableGroup(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // Captured by TitleActions, so the label and the click both use the view model
            // resolved on this pass.
            EditAlbumViewModel titleModel = viewModel;
            // Content for the title bar's action slot: a text that reads cancel in edit mode and
            // edit otherwise; clicking it flips edit mode through ToggleEditAction.
            final class TitleActions extends Lambda implements Function2 {
                TitleActions() {
                    super(2);
                }

                public final void invoke(Composer actionComposer, int actionChanged) {
                    // Having no parameters of its own, the lambda skips when its flags masked with
                    // 0xb equal 2 (bit 1 set, bits 0 and 3 clear) and the composer allows
                    // skipping.
                    if ((actionChanged & 0xb) == 2 && actionComposer.getSkipping()) {
                        actionComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1250839803, actionChanged, -1,
                                    "com.fensalin.singlite.function.mine.album.ui.EditAlbumScreen.<anonymous>.<anonymous> (EditAlbumScreen.kt:71)");
                        }
                        String label = StringResources_androidKt.stringResource(
                                titleModel.isEditMode() ? R.string.cancel : R.string.edit, actionComposer, 0);
                        // Remember without a key: the color is built once for this position and
                        // reused on every later recomposition. The label color further down and
                        // the cell background in AlbumImage are remembered the same way.
                        actionComposer.startReplaceableGroup(-492369756);
                        Object labelColor = actionComposer.rememberedValue();
                        if (labelColor == Composer.Companion.getEmpty()) {
                            labelColor = Color.h(ColorKt.Color(4286540514L));
                            actionComposer.updateRememberedValue(labelColor);
                        }
                        actionComposer.endReplaceableGroup();
                        long color = ((Color) labelColor).z();
                        long fontSize = TextUnitKt.getSp(14);
                        // A new ToggleEditAction is built on each run of this lambda; each click
                        // calls toggleEditMode on the captured model.
                        c0.i0_2.b(label, f_2.e(Modifier.Companion, false, null, null,
                                new ToggleEditAction(titleModel), 7, null), color, fontSize, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, actionComposer, 3456, 0, 131056);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The title formats edit_album_title with the current album count, for example 5 for
            // five beans. dirty >> 6 & 0x70 moves onBack's slot (bits 10-12) into bits 4-6, the
            // second parameter of TopTitleBar, and 0x180 marks the third slot, the actions lambda.
            // composableLambda keeps one lambda object under key -1250839803 and swaps in the new
            // block, so the object passed in stays the same across recompositions.
            TopTitleBarKt.TopTitleBar(StringResources_androidKt.stringResource(R.string.edit_album_title,
                    new Object[]{viewModel.getAlbums().size()}, composer, 64), backAction,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -1250839803, true, new TitleActions()),
                    composer, dirty >> 6 & 0x70 | 0x180, 0);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillMax = m_2.f(companion, 0.0F, 1, null);
            // The same padding value, 20, goes to the grid modifier here and to the delete
            // button's box below.
            float padding = 20;
            // weight(1f) gives the grid the height that remains after the unweighted title bar and
            // bottom controls are measured. Its flags keep onHeaderTap's slot in place (bits 7-9
            // in both signatures) and set the top bit of albums' slot with 0x40. dirty >> 3 &
            // 0x1c00 moves onItemClick from bits 13-15 to 10-12. editMode's slot stays empty, so
            // AlbumImage compares that value itself.
            EditAlbumContent(columnScope.weight(j_2.i(fillMax, Dp.l(padding)), 1.0F, false),
                    viewModel.getAlbums(), headerAction, itemAction, viewModel.isEditMode(), composer,
                    dirty & 0x380 | 0x40 | dirty >> 3 & 0x1c00, 0);
            composer.startReplaceableGroup(-492369756);
            Object textColor = composer.rememberedValue();
            if (textColor == Composer.Companion.getEmpty()) {
                textColor = Color.h(ColorKt.Color(4288581797L));
                composer.updateRememberedValue(textColor);
            }
            composer.endReplaceableGroup();
            long selectedColor = ((Color) textColor).z();
            // This group wraps the edit-mode section, so turning edit mode on or off replaces only
            // its contents. It is started even when the branch adds nothing, which keeps the slots
            // after it in place.
            composer.startReplaceableGroup(1532395845);
            if (viewModel.isEditMode()) {
                // The label formats the selected count, read through getSelectedCount so that this
                // composition follows the derived state.
                c0.i0_2.b(StringResources_androidKt.stringResource(R.string.edit_album_selected_num,
                        new Object[]{getSelectedCount(selectedCount)}, composer, 64), null, selectedColor,
                        TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131058);
                SpacerKt.Spacer(m_2.i(companion, Dp.l(15)), composer, 6);
                Modifier buttonModifier = j_2.k(companion, Dp.l(padding), 0.0F, 2, null);
                composer.startReplaceableGroup(733328855);
                Alignment buttonAlignment = alignment.o();
                // enabled value used when nothing is selected.
                boolean enabledFallback = false;
                MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(buttonAlignment, false, composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Function0<ComposeUiNode> boxFactory = node.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = LayoutKt.c(
                        buttonModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                Composer boxUpdater = Updater.a(composer);
                Updater.c(boxUpdater, boxPolicy, node.getSetMeasurePolicy());
                Updater.c(boxUpdater, boxLocalMap, node.getSetResolvedCompositionLocals());
                Function2 boxSetKeyHash = node.getSetCompositeKeyHash();
                if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                    boxUpdater.updateRememberedValue(boxKeyHash);
                    boxUpdater.apply(boxKeyHash, boxSetKeyHash);
                }
                boxMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                String deleteText = StringResources_androidKt.stringResource(R.string.delete, composer, 0);
                // Bound reference to deleteSelected on the resolved view model. Invoking it calls
                // that method on the receiver and returns Unit; a new reference is built on each
                // pass.
                final class DeleteReference extends FunctionReferenceImpl implements Function0 {
                    DeleteReference(Object receiver) {
                        super(0, receiver, EditAlbumViewModel.class, "deleteSelected", "deleteSelected()V", 0);
                    }

                    public final void perform() {
                        ((EditAlbumViewModel) this.receiver).deleteSelected();
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }
                }
                DeleteReference deleteAction = new DeleteReference(viewModel);
                // The button is enabled only while at least one album is selected: with a count of
                // 2 the first operand is true, and with 0 it falls back to false.
                EditConfirmButton.ConfirmButton(deleteText, getSelectedCount(selectedCount) > 0 ? true : enabledFallback,
                        deleteAction, g0.ComposerShim.of(composer), 0, 0);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                SpacerKt.Spacer(m_2.i(companion, Dp.l(30)), composer, 6);
            }
            // Closes the edit-mode group, then the column's content group, node, -1323940314 group
            // and -483455358 group, in reverse order of their starts.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope when this pass can be invalidated. The lambda registered
        // there re-invokes EditAlbumScreen with the resolved modifier, model and callbacks, the
        // original defaults mask, and changed | 1, so the restart counts as forced and the
        // defaults block reuses these values.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = screenModifier;
            EditAlbumViewModel restartModel = viewModel;
            Function0 restartHeader = headerAction;
            Function0 restartBack = backAction;
            Function1 restartItem = itemAction;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    EditAlbumScreenKt.EditAlbumScreen(restartModifier, restartModel, restartHeader, restartBack,
                            restartItem, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * Lays out the album grid. A defaults value of 1 selects Modifier.Companion, 4 a no-op header
     * tap (EmptyTapAction) and 8 a no-op item click (EmptyIntAction); albums and editMode have no
     * defaults. There is no skip test, so every call rebuilds the grid setup and submits new grid
     * content.
     */
    private static final void EditAlbumContent(Modifier modifier, List<AlbumBean> albums, Function0<Unit> onHeaderTap,
            Function1<? super Integer, Unit> onItemClick, boolean editMode, Composer parentComposer, int changed,
            int defaults) {
        Composer composer = parentComposer.startRestartGroup(-1196512166);
        Modifier contentModifier;
        if ((defaults & 1) != 0) {
            contentModifier = Modifier.Companion;
        } else {
            contentModifier = modifier;
        }
        Function0 headerAction = (defaults & 4) != 0 ? EmptyTapAction.INSTANCE : onHeaderTap;
        Function1 itemAction = (defaults & 8) != 0 ? EmptyIntAction.INSTANCE : onItemClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1196512166, changed, -1,
                    "com.fensalin.singlite.function.mine.album.ui.EditAlbumContent (EditAlbumScreen.kt:161)");
        }
        // Three fixed columns. The spacing value 4 feeds both the vertical arrangement passed
        // inline below and the horizontal one held here.
        GridCells.Fixed columns = new GridCells.Fixed(3);
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = 4;
        Arrangement.HorizontalOrVertical horizontalSpacing = arrangement.m(Dp.l(spacing));
        Function0 headerClick = headerAction;
        Function1 itemClick = itemAction;
        // Grid content: one header cell, then one cell per album. Because the header comes first,
        // album i sits at grid position i + 1 while AlbumGridItem and onItemClick receive i; for
        // example, the third album is the fourth cell but reports index 2.
        final class GridContent extends Lambda implements Function1 {
            GridContent() {
                super(1);
            }

            public final void invoke(LazyGridScope gridScope) {
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                // The header item is passed null for key, span and content type. Its content is
                // GridHeaderItem under key -462532212, carrying this call's changed flags so that
                // onHeaderTap's slot can be forwarded.
                gridScope.item(null, null, null,
                        (Function3) ComposableLambdaKt.composableLambdaInstance(-462532212, true, new GridHeaderItem(headerClick, changed)));
                List<AlbumBean> list = albums;
                boolean edit = editMode;
                Function1<Integer, Unit> onSelect = itemClick;
                int flags = changed;
                // The count is the list's current size. With no key, cells are identified by
                // position; AlbumItemKey goes in the content-type position and AlbumGridItem
                // supplies each cell's content.
                gridScope.items(list.size(), null, null, new AlbumItemKey(list),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(1229287273, true,
                                new AlbumGridItem(list, edit, onSelect, flags)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((LazyGridScope) o);
                return Unit.INSTANCE;
            }
        }
        // changed << 3 & 0x70 moves the modifier's slot (bits 1-3) to bits 4-6, the grid's second
        // parameter. The last mask, 924 (bits 2, 3, 4, 7, 8, 9), marks the third, fourth, fifth,
        // eighth, ninth and tenth arguments as defaulted. Those are exactly the ones given null or
        // false here, so the grid's own defaults replace them.
        LazyGridDslKt.LazyVerticalGrid(columns, contentModifier, null, null, false, arrangement.m(Dp.l(spacing)),
                horizontalSpacing, null, false, null, new GridContent(), composer, changed << 3 & 0x70 | 0x1b0000, 0, 924);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda re-runs through editAlbumContent with the resolved modifier and
        // callbacks, the captured albums and editMode, and changed | 1.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = contentModifier;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    EditAlbumScreenKt.editAlbumContent(restartModifier, albums, headerClick, itemClick, editMode,
                            restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * Reading State.value during composition subscribes the caller to the derived count; the
     * Number cast unboxes the Integer it holds.
     */
    private static final int getSelectedCount(State<Integer> selectedCount) {
        return ((Number) selectedCount.getValue()).intValue();
    }

    /**
     * One album cell: a clickable box holding the image loaded from path and, in edit mode, a
     * selection overlay and icon. A defaults value of 1 only marks path's slot, since path has no
     * replacement value; 2 turns editMode false, 4 turns selected false, and 8 replaces onClick
     * with EmptyAction.
     */
    private static final void AlbumImage(String path, boolean editMode, boolean selected, Function0<Unit> onClick,
            Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(-1100827941);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(path) ? 4 : 2) | changed;
        }
        int editModeDefault = defaults & 2;
        if (editModeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(editMode) ? 32 : 16;
        }
        int selectedDefault = defaults & 4;
        if (selectedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(selected) ? 256 : 128;
        }
        int onClickDefault = defaults & 8;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0xc00;
            clickAction = onClick;
        } else if ((changed & 0x1c00) == 0) {
            clickAction = onClick;
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        } else {
            clickAction = onClick;
        }
        // 0x16db masks the force bit and the same and static bits of the four slots, and 1170 is 2
        // + 16 + 128 + 1024, all four unchanged. For a cell built by AlbumGridItem, the editMode
        // slot arrives empty and is filled by composer.changed above.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Default replacements happen only when the body runs; a skipped pass keeps the output
            // composed earlier.
            if (editModeDefault != 0) {
                editMode = false;
            }
            if (selectedDefault != 0) {
                selected = false;
            }
            if (onClickDefault != 0) {
                clickAction = EmptyAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1100827941, dirty, -1,
                        "com.fensalin.singlite.function.mine.album.ui.AlbumImage (EditAlbumScreen.kt:230)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(m_2.f(companion, 0.0F, 1, null), y.g_2.e(Dp.l(10)));
            // The click wrapper is rebuilt only when clickAction differs from the remembered one.
            // AlbumGridItem reuses one SelectAlbumAction per onSelect and index, so the same
            // object usually arrives here and the wrapper is kept.
            composer.startReplaceableGroup(1157296644);
            boolean actionChanged = composer.changed(clickAction);
            Object clickHandler = composer.rememberedValue();
            if (actionChanged || clickHandler == Composer.Companion.getEmpty()) {
                Function0 action = clickAction;
                final class ClickHandler extends Lambda implements Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        action.invoke();
                    }
                }
                clickHandler = new ClickHandler();
                composer.updateRememberedValue(clickHandler);
            }
            composer.endReplaceableGroup();
            Modifier clickable = f_2.e(clipped, false, null, null, (Function0) clickHandler, 7, null);
            composer.startReplaceableGroup(733328855);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(clickable);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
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
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The request loads path with crossfade and the memory cache enabled, using the
            // Android context from LocalContext; a new request object is built on every run of the
            // body.
            ImageRequest request = new ImageRequest.Builder(
                    composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(path).crossfade(true)
                    .memoryCachePolicy(CachePolicy.ENABLED).build();
            Painter errorPainter = PlaceholdersKt.placeholderPainter(composer, 0);
            AsyncImagePainter painter = n4.j_2.b(request, PlaceholdersKt.placeholderPainter(composer, 0), errorPainter,
                    PlaceholdersKt.placeholderPainter(composer, 0), null, null, null, null, 0, composer, 4680, 496);
            Modifier fillMax = m_2.f(companion, 0.0F, 1, null);
            composer.startReplaceableGroup(-492369756);
            Object background = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (background == composerCompanion.getEmpty()) {
                background = Color.h(Color.p(ColorKt.Color(4288581797L), 0.1F, 0.0F, 0.0F, 0.0F, 14, null));
                composer.updateRememberedValue(background);
            }
            composer.endReplaceableGroup();
            ImageKt.Image(painter, null, c_2.d(fillMax, ((Color) background).z(), null, 2, null), null,
                    ContentScale.Companion.a(), 0.0F, null, composer, 24624, 104);
            // Groups -2011162611 and -299903542 wrap the edit-mode and selected branches, so
            // either can appear or disappear without shifting later slots.
            composer.startReplaceableGroup(-2011162611);
            if (editMode) {
                composer.startReplaceableGroup(-299903542);
                // Children of the box are stacked in order. A selected cell in edit mode gets a
                // full-size shade box above the image and then the icon; an unselected cell gets
                // only the icon.
                if (selected) {
                    Modifier overlay = m_2.f(companion, 0.0F, 1, null);
                    composer.startReplaceableGroup(-492369756);
                    Object shade = composer.rememberedValue();
                    if (shade == composerCompanion.getEmpty()) {
                        shade = Color.h(Color.p(Color.Companion.a(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null));
                        composer.updateRememberedValue(shade);
                    }
                    composer.endReplaceableGroup();
                    BoxKt.Box(c_2.d(overlay, ((Color) shade).z(), null, 2, null), composer, 0);
                }
                composer.endReplaceableGroup();
                // comm_icon_select2 when selected, comm_icon_select2_default otherwise, positioned
                // with boxScope.align.
                ImageKt.Image(PainterResources_androidKt.painterResource(selected ? R.drawable.comm_icon_select2
                        : R.drawable.comm_icon_select2_default, composer, 0), null,
                        boxScope.align(m_2.l(j_2.i(companion, Dp.l(5)), Dp.l(22)), alignment.n()), null, null,
                        0.0F, null, composer, 56, 120);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda re-invokes albumImage with the original path, the editMode, selected
        // and click values after defaults, the original defaults mask, and changed | 1.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean restartEditMode = editMode;
            boolean restartSelected = selected;
            Function0 restartAction = clickAction;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    EditAlbumScreenKt.albumImage(path, restartEditMode, restartSelected, restartAction, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * The add cell: a clickable box showing user_icon_photo_add, with onClick run through a
     * remembered wrapper. onClick is compared by reference with changedInstance, and the cell
     * skips when (dirty & 0xb) == 2 and the composer allows it.
     */
    private static final void AddButton(Function0<Unit> onClick, Composer parentComposer, int changed) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(2083422253);
        if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        }
        if ((dirty & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2083422253, dirty, -1,
                        "com.fensalin.singlite.function.mine.album.ui.AddButton (EditAlbumScreen.kt:210)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(m_2.f(companion, 0.0F, 1, null), y.g_2.e(Dp.l(10)));
            composer.startReplaceableGroup(-492369756);
            Object background = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (background == composerCompanion.getEmpty()) {
                background = Color.h(Color.p(ColorKt.Color(4288581797L), 0.1F, 0.0F, 0.0F, 0.0F, 14, null));
                composer.updateRememberedValue(background);
            }
            composer.endReplaceableGroup();
            Modifier withBackground = c_2.d(clipped, ((Color) background).z(), null, 2, null);
            // The wrapper is rebuilt only when onClick differs from the remembered value, so a
            // stable header callback keeps one handler instance.
            composer.startReplaceableGroup(1157296644);
            boolean onClickChanged = composer.changed(onClick);
            Object clickHandler = composer.rememberedValue();
            if (onClickChanged || clickHandler == composerCompanion.getEmpty()) {
                final class ClickHandler extends Lambda implements Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        onClick.invoke();
                    }
                }
                clickHandler = new ClickHandler();
                composer.updateRememberedValue(clickHandler);
            }
            composer.endReplaceableGroup();
            Modifier clickable = f_2.e(withBackground, false, null, null, (Function0) clickHandler, 7, null);
            Alignment contentAlignment = Alignment.Companion.e();
            composer.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(clickable);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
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
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.user_icon_photo_add, composer, 0), null,
                    m_2.l(companion, Dp.l(30)), null, null, 0.0F, null, composer, 440, 120);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda re-runs through addButton with the same onClick and changed | 1.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    EditAlbumScreenKt.addButton(onClick, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * Public forwarder to AddButton, called by GridHeaderItem and by the restart lambda; arguments
     * pass through untouched.
     */
    public static final void addButton(Function0 onClick, Composer composer, int changed) {
        AddButton(onClick, composer, changed);
    }

    /**
     * Public forwarder to AlbumImage, called by AlbumGridItem and by the restart lambda.
     */
    public static final void albumImage(String path, boolean editMode, boolean selected, Function0 onClick,
            Composer composer, int changed, int defaults) {
        AlbumImage(path, editMode, selected, onClick, composer, changed, defaults);
    }

    /**
     * Public forwarder to EditAlbumContent, used by its restart lambda.
     */
    public static final void editAlbumContent(Modifier modifier, List albums, Function0 onHeaderTap,
            Function1 onItemClick, boolean editMode, Composer composer, int changed, int defaults) {
        EditAlbumContent(modifier, albums, onHeaderTap, onItemClick, editMode, composer, changed, defaults);
    }
}
