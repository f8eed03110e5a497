/*
 * Builds the cover picker screen. It is a column with a title bar, then either an empty-album
 * message with an upload link or a three-column grid of covers, and, when loading is over and
 * albums exist, a confirm button. EditCoverScreen reads albums and the loading flag from an
 * EditCoverViewModel, fetching one from the current ViewModelStoreOwner when none is passed. It
 * hands each grid cell to AlbumGridItem, which draws the cover through renderCoverImage into the
 * private CoverImage. Cover taps reach the model's toggleSelection, the button label shows the
 * selected count and the button calls updateCover, while both composables register a Restart that
 * calls them again.
 */
package ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;
import com.fensalin.singlite.function.mine.cover.EditCoverViewModel;

import app.ui.common.CommonUiParams;
import app.ui.common.TopTitleBarKt;

import kotlin.collections.CollectionsKt;

import d2.Dp;
import d2.TextUnitKt;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.SnapshotStateKt;
import g0.State;
import g0.Updater;

import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import l1.ComposeUiNode;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import o1.PainterResources_androidKt;
import o1.StringResources_androidKt;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.ImageKt;

import r0.Alignment;

import s.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import t.Arrangement;
import t.BoxScope;
import t.ColumnKt;
import t.ColumnScope;
import t.ColumnScopeInstance;

import t0.ClipKt;

import v.GridCells;
import v.LazyGridDslKt;
import v.LazyGridScope;

import w0.Color;
import w0.ColorKt;

import app.ui.compose.EditConfirmButton;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

import y.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

public final class EditCoverScreenKt {
    /**
     * Draws one cover: the image at path filling a clickable box, a dimming layer when selected,
     * and a selection icon whose drawable depends on selected. Bit 2 of defaults means selected
     * was omitted and becomes false, and bit 4 means onClick was omitted and becomes
     * NoOpAction.INSTANCE. AlbumGridItem passes defaults 0.
     */
    private static final void CoverImage(String path, boolean selected, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.q(-147861449);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.Q(path) ? 4 : 2) | changed;
        }
        // With bit 2 of defaults set, dirty gets 0x30 and no comparison runs. The value false
        // itself is only put in after the skip check, inside the else branch below.
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.c(selected) ? 32 : 16;
        }
        int clickDefault = defaults & 4;
        Function0 onClick2;
        if (clickDefault != 0) {
            dirty |= 0x180;
            onClick2 = onClick;
        } else if ((changed & 0x380) == 0) {
            onClick2 = onClick;
            dirty |= group.m(onClick) ? 256 : 128;
        } else {
            onClick2 = onClick;
        }
        // Same skip test as in AlbumGridItem: bits 1, 4 and 7 set, bits 0, 3, 6 and 9 clear, and
        // group.t() true. For instance, 2, 16 and 128 from the three checks sum to exactly 146.
        if ((dirty & 0x2db) == 146 && group.t()) {
            group.B();
        } else {
            // Defaults are applied only on this branch, so when the body is skipped selected and
            // onClick2 keep the values passed in, and those are what the Restart below captures.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (clickDefault != 0) {
                onClick2 = NoOpAction.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-147861449, dirty, -1,
                        "com.fensalin.singlite.function.mine.cover.ui.CoverImage (EditCoverScreen.kt:144)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier clipped = ClipKt.a(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), RoundedCornerShapeKt.e(Dp.l(10)));
            group.e(1157296644);
            boolean clickChanged = group.Q(onClick2);
            Object clickCache = group.f();
            // A new CoverClick is built and stored with group.H only when group.Q(onClick2) is
            // true or the value read by group.f() equals Composer.a.a(). Otherwise the wrapper
            // stored on an earlier pass is reused.
            if (clickChanged || clickCache == Composer.a.a()) {
                Function0 clickTarget = onClick2;
                // Calls the onClick2 captured when it was built; a different onClick2 takes effect
                // only through a rebuilt wrapper.
                final class CoverClick extends Lambda implements Function0 {
                    CoverClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        clickTarget.invoke();
                    }
                }
                clickCache = new CoverClick();
                group.H(clickCache);
            }
            group.N();
            Modifier clickable = androidx.compose.foundation.f_2.e(clipped, false, null, null, (Function0) clickCache, 7, null);
            group.e(733328855);
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, group, 0);
            group.e(-1323940314);
            int keyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.E();
            ComposeUiNode.Companion node = ComposeUiNode.q0;
            Function0<ComposeUiNode> factory = node.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.c(clickable);
            if (!(group.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.s();
            if (group.n()) {
                group.S(factory);
            } else {
                group.G();
            }
            Composer updater = Updater.a(group);
            Updater.c(updater, boxPolicy, node.e());
            Updater.c(updater, localMap, node.g());
            Function2 setKeyHash = node.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            BoxScope box = androidx.compose.foundation.layout.e_2.a;
            // Coil request for path, built with the Context from LocalContext, with memory caching
            // enabled and a crossfade when the image arrives.
            ImageRequest request = new ImageRequest.Builder(group.I(AndroidCompositionLocals_androidKt.getLocalContext())).data(path)
                    .memoryCachePolicy(CachePolicy.ENABLED).crossfade(true).build();
            Painter errorPainter = CommonUiParams.getDefaultPicPainter(group, 0);
            ImageKt.a(n4.j_2.b(request, CommonUiParams.getDefaultPicPainter(group, 0), errorPainter,
                    CommonUiParams.getDefaultPicPainter(group, 0), null, null, null, null, 0, group, 4680, 496), null,
                    androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), null, ContentScale.a.a(), 0.0F, null, group,
                    25008, 104);
            group.e(401408211);
            if (selected) {
                // Dim the cover while it is selected.
                Modifier overlayModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                group.e(-492369756);
                Object overlayColor = group.f();
                // The overlay colour is built once from Color.b.a() with 0.4F and stored with
                // group.H. Later passes take it from the slot instead of building it again.
                if (overlayColor == Composer.a.a()) {
                    overlayColor = Color.h(Color.p(Color.b.a(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null));
                    group.H(overlayColor);
                }
                group.N();
                androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.d(overlayModifier, ((Color) overlayColor).z(), null, 2, null), group, 0);
            }
            group.N();
            // The icon is emitted after the image and the overlay, so inside the box it is drawn
            // above both. Only its drawable depends on selected.
            ImageKt.a(PainterResources_androidKt.d(selected ? com.fensalin.joyparty.R.drawable.comm_icon_select2
                    : com.fensalin.joyparty.R.drawable.comm_icon_select2_default, group, 0), null,
                    box.c(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.i(companion, Dp.l(5)), Dp.l(22)), alignment.n()), null, null, 0.0F, null,
                    group, 56, 120);
            group.N();
            group.O();
            group.N();
            group.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // When group.y() returns null, no Restart is registered.
        ScopeUpdateScope scope = group.y();
        if (scope != null) {
            // These capture selected and onClick2 after the defaults step, so a replay passes the
            // resolved values along with the original changed and defaults.
            boolean restartSelected = selected;
            Function0 restartClick = onClick2;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int ignored) {
                    // changed | 1 sets bit 0 before RecomposeScopeImplKt.a is applied. The
                    // defaults mask is passed unchanged, so an omitted selected or onClick is
                    // filled in again on the replay.
                    EditCoverScreenKt.renderCoverImage(path, restartSelected, restartClick, restartComposer,
                            RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Top-level screen. Bits of defaults mark omitted arguments: 1 makes modifier
     * Modifier.Companion, 2 fetches the model from the current ViewModelStoreOwner, 4 makes back
     * NoOpAction2.INSTANCE and 8 makes onJumpToUploadCover NoOpAction3.INSTANCE. For example,
     * defaults 6 keeps the given modifier and upload action, fetches the model and makes back do
     * nothing.
     */
    public static final void EditCoverScreen(Modifier modifier, EditCoverViewModel model, Function0<Unit> back,
            Function0<Unit> onJumpToUploadCover, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer group = composer.q(690673487);
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (group.Q(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // No comparison is made for a passed model, so the model's bits 4 to 6 in dirty come only
        // from changed or from the 0x10 set here.
        int modelDefault = defaults & 2;
        if (modelDefault != 0) {
            dirty |= 0x10;
        }
        int backDefault = defaults & 4;
        Function0 back2;
        if (backDefault != 0) {
            dirty |= 0x180;
            back2 = back;
        } else {
            back2 = back;
            if ((changed & 0x380) == 0) {
                dirty |= group.m(back) ? 256 : 128;
            }
        }
        int uploadDefault = defaults & 8;
        Function0 onJumpToUploadCover2;
        if (uploadDefault != 0) {
            dirty |= 0xc00;
            onJumpToUploadCover2 = onJumpToUploadCover;
        } else {
            onJumpToUploadCover2 = onJumpToUploadCover;
            if ((changed & 0x1c00) == 0) {
                dirty |= group.m(onJumpToUploadCover) ? 2048 : 1024;
            }
        }
        EditCoverViewModel model1;
        // The body is skipped only when the model was defaulted, dirty masked with 0x16db equals
        // 1170 (bits 1, 4, 7 and 10 set; 0, 3, 6, 9 and 12 clear) and group.t() is true. Example:
        // 2, 16, 128 and 1024 sum to 1170. A caller that passes its own model therefore always
        // runs the body.
        if (modelDefault == 2 && (dirty & 0x16db) == 1170 && group.t()) {
            group.B();
            model1 = model;
        } else {
            group.p();
            EditCoverViewModel vm;
            // When bit 0 of changed is set and group.F() is false, no default is filled in and
            // every argument, the model included, is used as passed.
            if ((changed & 1) != 0 && !group.F()) {
                group.B();
                if (modelDefault != 0) {
                    dirty &= ~0x70;
                }
                vm = model;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = Modifier.Companion;
                }
                if (modelDefault != 0) {
                    group.e(1729797275);
                    // Without an owner an IllegalStateException is thrown. The creation extras are
                    // the owner's defaults when it implements HasDefaultViewModelProviderFactory,
                    // and CreationExtras.Empty otherwise.
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(group, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = ViewModelKt.viewModel(EditCoverViewModel.class, viewModelStoreOwner, null, null,
                            defaultViewModelCreationExtras, group, 36936, 0);
                    group.N();
                    vm = (EditCoverViewModel) viewModel;
                    dirty &= ~0x70;
                } else {
                    vm = model;
                }
                if (backDefault != 0) {
                    back2 = NoOpAction2.INSTANCE;
                }
                // Only on this path do the back and upload defaults take effect; the branch above
                // keeps both as passed.
                onJumpToUploadCover2 = uploadDefault != 0 ? NoOpAction3.INSTANCE : onJumpToUploadCover;
            }
            group.P();
            if (ComposerKt.K()) {
                ComposerKt.V(690673487, dirty, -1,
                        "com.fensalin.singlite.function.mine.cover.ui.EditCoverScreen (EditCoverScreen.kt:46)");
            }
            // From here on vm is either the passed model or the fetched one, and the loading flag
            // and albums are both read from it.
            State loadingState = SnapshotStateKt.b(vm.getLoading(), null, group, 8, 1);
            List<AlbumBean> albums = vm.getAlbums();
            group.e(1157296644);
            boolean albumsChanged = group.Q(albums);
            Object selectedCountCache = group.f();
            // The counter is kept in the slot. It is rebuilt only when group.Q reports that
            // getAlbums() returned something changed, or when the slot is empty.
            if (albumsChanged || selectedCountCache == Composer.a.a()) {
                EditCoverViewModel countModel = vm;
                // Number of albums currently marked as selected.
                final class SelectedCount extends Lambda<Integer> implements Function0<Integer> {
                    SelectedCount() {
                        super(0);
                    }

                    @Override
                    public final Integer invoke() {
                        // Example: five albums with two marked selected give 2, and an empty list
                        // skips the loop and gives 0.
                        List<AlbumBean> currentAlbums = countModel.getAlbums();
                        boolean isCollection = currentAlbums instanceof Collection;
                        int count = 0;
                        if (!isCollection || !currentAlbums.isEmpty()) {
                            Iterator<AlbumBean> iterator = currentAlbums.iterator();
                            while (iterator.hasNext()) {
                                // CollectionsKt.throwIndexOverflow() is called if count wraps negative past
                                // Integer.MAX_VALUE.
                                if (iterator.next().isSelected() && ++count < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                }
                            }
                        }
                        return count;
                    }
                }
                // The counter object made through SnapshotStateKt.e is stored with group.H.
                // selectedCountState below is therefore the same object on each pass until the
                // rebuild condition above holds.
                selectedCountCache = SnapshotStateKt.e(new SelectedCount());
                group.H(selectedCountCache);
            }
            group.N();
            State selectedCountState = (State) selectedCountCache;
            int modifierFlags = dirty & 0xe;
            group.e(-483455358);
            Arrangement arrangement = Arrangement.a;
            Arrangement.Vertical top = arrangement.f();
            Alignment.Companion alignment = Alignment.a;
            Alignment.Horizontal start = alignment.k();
            // modifierFlags is at most 14, so shiftedFlags is 0 or 1, and masking with 0xe and
            // 0x70 hands 0 to ColumnKt.a.
            int shiftedFlags = modifierFlags >> 3;
            MeasurePolicy columnPolicy = ColumnKt.a(top, start, group, shiftedFlags & 0xe | shiftedFlags & 0x70);
            group.e(-1323940314);
            int keyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap localMap = group.E();
            ComposeUiNode.Companion node = ComposeUiNode.q0;
            Function0<ComposeUiNode> factory = node.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.c(modifier2);
            // modifierFlags bits shifted left by 3 and then 9 land on bits 13 to 15, outside
            // 0x1c00. contentFlags is therefore always 6, and content.invoke receives 6 >> 3 &
            // 0x70, which is 0.
            int contentFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(group.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.s();
            if (group.n()) {
                group.S(factory);
            } else {
                group.G();
            }
            Composer updater = Updater.a(group);
            Updater.c(updater, columnPolicy, node.e());
            Updater.c(updater, localMap, node.g());
            Function2 setKeyHash = node.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, contentFlags >> 3 & 0x70);
            group.e(2058660585);
            ColumnScope column = ColumnScopeInstance.a;
            // dirty >> 3 & 0x70 moves back's flag bits 7 to 9 down to bits 4 to 6, the second
            // argument's position.
            TopTitleBarKt.TopTitleBar(StringResources_androidKt.a(com.fensalin.joyparty.R.string.pick_covers, group, 0),
                    back2, null, group, dirty >> 3 & 0x70, 4);
            Modifier.Companion companion = Modifier.Companion;
            Modifier boxModifier = column.a(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), 1.0F, false);
            group.e(733328855);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, group, 0);
            group.e(-1323940314);
            int boxKeyHash = ComposablesKt.a(group, 0);
            CompositionLocalMap boxLocalMap = group.E();
            Function0<ComposeUiNode> boxFactory = node.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxContent = LayoutKt.c(boxModifier);
            if (!(group.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            group.s();
            if (group.n()) {
                group.S(boxFactory);
            } else {
                group.G();
            }
            Composer boxUpdater = Updater.a(group);
            Updater.c(boxUpdater, boxPolicy, node.e());
            Updater.c(boxUpdater, boxLocalMap, node.g());
            Function2 boxSetKeyHash = node.b();
            if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                boxUpdater.H(boxKeyHash);
                boxUpdater.A(boxKeyHash, boxSetKeyHash);
            }
            boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
            group.e(2058660585);
            androidx.compose.foundation.layout.e_2 box = androidx.compose.foundation.layout.e_2.a;
            // Three cases follow. An empty list while loading leaves the box with no content, an
            // empty list after loading shows the placeholder image, message and upload link, and a
            // non-empty list shows the grid whatever the loading flag says.
            if (vm.getAlbums().isEmpty()) {
                group.e(468325187);
                if (!isLoading(loadingState)) {
                    Modifier emptyModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), 0.0F, Dp.l(107), 0.0F,
                            0.0F, 13, null);
                    Alignment.Horizontal centerHorizontally = alignment.g();
                    group.e(-483455358);
                    MeasurePolicy emptyPolicy = ColumnKt.a(arrangement.f(), centerHorizontally, group, 48);
                    group.e(-1323940314);
                    int emptyKeyHash = ComposablesKt.a(group, 0);
                    CompositionLocalMap emptyLocalMap = group.E();
                    Function0<ComposeUiNode> emptyFactory = node.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> emptyContent = LayoutKt.c(emptyModifier);
                    if (!(group.w() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    group.s();
                    if (group.n()) {
                        group.S(emptyFactory);
                    } else {
                        group.G();
                    }
                    Composer emptyUpdater = Updater.a(group);
                    Updater.c(emptyUpdater, emptyPolicy, node.e());
                    Updater.c(emptyUpdater, emptyLocalMap, node.g());
                    Function2 emptySetKeyHash = node.b();
                    if (emptyUpdater.n() || !Intrinsics.areEqual(emptyUpdater.f(), emptyKeyHash)) {
                        emptyUpdater.H(emptyKeyHash);
                        emptyUpdater.A(emptyKeyHash, emptySetKeyHash);
                    }
                    emptyContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
                    group.e(2058660585);
                    Painter emptyPainter = PainterResources_androidKt.d(
                            com.fensalin.joyparty.R.drawable.comm_none_default_img_be_current, group, 0);
                    ContentScale emptyScale = ContentScale.a.a();
                    ImageKt.a(emptyPainter, null, androidx.compose.foundation.layout.m_2.l(companion, Dp.l(120)), null, emptyScale, 0.0F, null,
                            group, 25016, 104);
                    String noPhotoText = StringResources_androidKt.a(com.fensalin.joyparty.R.string.no_photo_in_album, group, 0);
                    long noPhotoColor = ColorKt.c(4280754483L);
                    long noPhotoSize = TextUnitKt.e(14);
                    float topSpacing = 15;
                    TextKt.b(noPhotoText, androidx.compose.foundation.layout.j_2.m(companion, 0.0F, Dp.l(topSpacing), 0.0F, 0.0F, 13, null),
                            noPhotoColor, noPhotoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            group, 3504, 0, 131056);
                    String uploadText = StringResources_androidKt.a(com.fensalin.joyparty.R.string.goto_upload, group, 0);
                    long uploadColor = ColorKt.c(4280754483L);
                    long uploadSize = TextUnitKt.e(14);
                    Modifier uploadModifier = androidx.compose.foundation.layout.j_2.m(companion, 0.0F, Dp.l(topSpacing), 0.0F, 0.0F, 13, null);
                    MutableInteractionSource interactionSource = InteractionSourceKt.a();
                    group.e(1157296644);
                    boolean uploadChanged = group.Q(onJumpToUploadCover2);
                    Object uploadClick = group.f();
                    // Same caching as CoverClick: UploadClick is rebuilt only when
                    // group.Q(onJumpToUploadCover2) is true or the slot value equals
                    // Composer.a.a().
                    if (uploadChanged || uploadClick == Composer.a.a()) {
                        Function0 uploadTarget = onJumpToUploadCover2;
                        final class UploadClick extends Lambda implements Function0 {
                            UploadClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                perform();
                                return Unit.INSTANCE;
                            }

                            public final void perform() {
                                uploadTarget.invoke();
                            }
                        }
                        uploadClick = new UploadClick();
                        group.H(uploadClick);
                    }
                    group.N();
                    // The upload text's modifier receives interactionSource and the cached
                    // UploadClick, whose perform calls the captured onJumpToUploadCover2.
                    TextKt.b(uploadText, androidx.compose.foundation.f_2.c(uploadModifier, interactionSource, null, false, null, null,
                            (Function0) uploadClick, 28, null), uploadColor, uploadSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, group, 3456, 0, 131056);
                    group.N();
                    group.O();
                    group.N();
                    group.N();
                }
                group.N();
            } else {
                group.e(468326763);
                // Three fixed columns; verticalSpacing and horizontalSpacing are both built from
                // the same Dp.l(4).
                GridCells.Fixed columns = new GridCells.Fixed(3);
                Modifier gridModifier = androidx.compose.foundation.layout.j_2.i(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), Dp.l(20));
                float spacing = 4;
                Arrangement.HorizontalOrVertical verticalSpacing = arrangement.m(Dp.l(spacing));
                Arrangement.HorizontalOrVertical horizontalSpacing = arrangement.m(Dp.l(spacing));
                EditCoverViewModel gridModel = vm;
                final class AlbumGridContent extends Lambda implements Function1 {
                    AlbumGridContent() {
                        super(1);
                    }

                    /**
                     * Reads the album list once and uses it for the cell count, the key function
                     * and every cell. Cell indices 0 to size minus 1 therefore always index that
                     * same list, even if getAlbums() later returns another.
                     */
                    public final void buildGrid(LazyGridScope $this$LazyVerticalGrid) {
                        Intrinsics.checkNotNullParameter($this$LazyVerticalGrid, "$this$LazyVerticalGrid");
                        List<AlbumBean> albumList = gridModel.getAlbums();
                        EditCoverViewModel itemModel = gridModel;
                        $this$LazyVerticalGrid.d(albumList.size(), null, null, new AlbumKeyFn(albumList),
                                (Function4) ComposableLambdaKt.c(1229287273, true, new AlbumGridItem(albumList, itemModel)));
                    }

                    @Override
                    public Object invoke(Object o) {
                        buildGrid((LazyGridScope) o);
                        return Unit.INSTANCE;
                    }
                }
                LazyGridDslKt.a(columns, gridModifier, null, null, false, horizontalSpacing, verticalSpacing, null, false,
                        new AlbumGridContent(), group, 1769520, 412);
                group.N();
            }
            group.N();
            group.O();
            group.N();
            group.N();
            group.e(-1591078263);
            // The button needs loading to be over and a non-empty list, read from getAlbums()
            // again rather than from the albums variable above.
            if (!isLoading(loadingState) && !vm.getAlbums().isEmpty()) {
                Modifier buttonModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(companion, Dp.l(20), 0.0F, 2, null), 0.0F, 0.0F,
                        0.0F, Dp.l(30), 7, null);
                group.e(733328855);
                MeasurePolicy buttonPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, group, 0);
                group.e(-1323940314);
                int buttonKeyHash = ComposablesKt.a(group, 0);
                CompositionLocalMap buttonLocalMap = group.E();
                Function0<ComposeUiNode> buttonFactory = node.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> buttonContent = LayoutKt.c(buttonModifier);
                if (!(group.w() instanceof Applier)) {
                    ComposablesKt.c();
                }
                group.s();
                if (group.n()) {
                    group.S(buttonFactory);
                } else {
                    group.G();
                }
                Composer buttonUpdater = Updater.a(group);
                Updater.c(buttonUpdater, buttonPolicy, node.e());
                Updater.c(buttonUpdater, buttonLocalMap, node.g());
                Function2 buttonSetKeyHash = node.b();
                if (buttonUpdater.n() || !Intrinsics.areEqual(buttonUpdater.f(), buttonKeyHash)) {
                    buttonUpdater.H(buttonKeyHash);
                    buttonUpdater.A(buttonKeyHash, buttonSetKeyHash);
                }
                buttonContent.invoke(SkippableUpdater.a(SkippableUpdater.b(group)), group, 0);
                group.e(2058660585);
                // Function reference bound to the receiver passed in, here vm, so each invoke
                // calls its updateCover().
                final class UpdateCover extends FunctionReferenceImpl implements Function0 {
                    UpdateCover(Object receiver) {
                        super(0, receiver, EditCoverViewModel.class, "updateCover", "updateCover()V", 0);
                    }

                    public final void update() {
                        ((EditCoverViewModel) this.receiver).updateCover();
                    }

                    @Override
                    public Object invoke() {
                        update();
                        return Unit.INSTANCE;
                    }
                }
                // The label is edit_cover_finish formatted with the current value of the
                // SelectedCount state. model1 is set to vm inside the same expression so the
                // Restart can read it.
                EditConfirmButton.ConfirmButton(StringResources_androidKt.b(com.fensalin.joyparty.R.string.edit_cover_finish,
                        new Object[]{selectedCount(selectedCountState)}, group, 64), false,
                        new UpdateCover(model1 = vm), group, 0, 2);
                group.N();
                group.O();
                group.N();
                group.N();
            } else {
                // model1 must be set on this path too, because the Restart below reads it.
                model1 = vm;
            }
            group.N();
            group.N();
            group.O();
            group.N();
            group.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scope = group.y();
        if (scope != null) {
            // The replay gets the resolved modifier, model, back and upload actions, or the
            // arguments as passed when the body was skipped, plus changed | 1 and the original
            // defaults.
            Modifier restartModifier = modifier2;
            EditCoverViewModel restartModel = model1;
            Function0 restartBack = back2;
            Function0 restartUpload = onJumpToUploadCover2;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int ignored) {
                    EditCoverScreenKt.EditCoverScreen(restartModifier, restartModel, restartBack, restartUpload,
                            restartComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }

    /**
     * Unboxes the loading flag; a null value would make booleanValue throw NullPointerException.
     */
    private static final boolean isLoading(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Reads the SelectedCount state's value as a Number and unboxes it to int.
     */
    private static final int selectedCount(State<Integer> state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Public entry that forwards every argument unchanged to the private CoverImage; AlbumGridItem
     * and CoverImage's Restart both call it.
     */
    public static final void renderCoverImage(String path, boolean selected, Function0 onClick, Composer composer,
            int changed, int defaults) {
        CoverImage(path, selected, onClick, composer, changed, defaults);
    }
}
