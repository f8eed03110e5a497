/*
 * Draws an album screen from a List<AlbumBean>. AlbumScreen puts a header with a back icon and a
 * title above AlbumContent. AlbumContent shows an empty-state block when there are no albums, and
 * otherwise a lazy list whose rows hold three albums each. LazyItemContent picks StartBigTypeRow,
 * EqualSizeTypeRow or EndBigTypeRow by row index % 3. Each row reports a tap as a position from 0
 * to 2, and the row click wrappers turn that into rowIndex * 3 + position for onItemClick. Each
 * composable resolves defaults from a bit mask, opens composer groups, emits nodes, closes them in
 * reverse order and registers a restart lambda that re-enters it.
 */
package app.album.ui;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ktx.CommonKt;
import app.ktx.ImageOptionsKt;
import placeholder.PlaceholdersKt;

import kotlin.Unit;

import app.compose.buttonelevation.h0_2;

import com.fensalin.singlite.function.mine.album.repo.AlbumBean;

import d2.h_2;
import d2.t_2;

import g0.MovableContentKt;
import g0.d2_2;
import g0.d3_2;
import g0.f_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import java.util.Iterator;
import java.util.List;

import l1.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.i_2;
import t.n0_2;
import t.o0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import androidx.compose.foundation.lazy.LazyListState;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * Every composable of the screen is a static method here. The private ones are reached from local
 * classes, and from LazyItemContent (a separate class), through the public access$ bridges at the
 * bottom.
 */
public final class AlbumScreenKt {
    /**
     * Bits of defaults choose fallbacks: bit 1 swaps modifier for Modifier.Companion, and bits 4
     * and 8 swap the add and item callbacks for the shared no-op objects. list has no fallback.
     * AlbumScreen calls this with defaults 0, so from there all three arguments are used as
     * passed.
     */
    private static final void AlbumContent(Modifier modifier, List<AlbumBean> list, kotlin.jvm.functions.Function0<Unit> onAddClick,
            Function1<? super Integer, Unit> onItemClick, m_2 composer, int changed, int defaults) {
        // All groups, nodes and stored values below go through the composer returned by
        // q(-1607648413). The restart lambda at the end receives its own composer argument and
        // passes that back in.
        m_2 startRestartGroup = composer.q(-1607648413);
        Modifier modifier2;
        if ((defaults & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        kotlin.jvm.functions.Function0 addClick;
        if ((defaults & 4) != 0) {
            addClick = AlbumScreenKt$AlbumContent$1.INSTANCE;
        } else {
            addClick = onAddClick;
        }
        Function1 itemClick;
        if ((defaults & 8) != 0) {
            itemClick = AlbumScreenKt$AlbumContent$2.INSTANCE;
        } else {
            itemClick = onItemClick;
        }
        // o_2.V runs only when o_2.K() returns true. The o_2.U call near the end of the function
        // sits under the same test, and every composable in this file brackets its body this way.
        if (o_2.K()) {
            o_2.V(-1607648413, changed, -1, "com.fensalin.singlite.function.mine.tab.album.ui.AlbumContent (AlbumScreen.kt:125)");
        }
        // The chunked rows are rebuilt and passed to H() only when Q(list) returns true or f()
        // returns m_2.a.a(). Otherwise the object f() returned is used as is.
        startRestartGroup.e(1157296644);
        boolean listChanged = startRestartGroup.Q(list);
        Object rememberedRows = startRestartGroup.f();
        if (listChanged || rememberedRows == m_2.a.a()) {
            // Groups the albums into rows of three
            final class AlbumRows extends Lambda<List<? extends List<? extends AlbumBean>>>
                    implements kotlin.jvm.functions.Function0<List<? extends List<? extends AlbumBean>>> {
                AlbumRows() {
                    super(0);
                }

                @Override
                public final List<List<AlbumBean>> invoke() {
                    // chunked(list, 3) keeps the order and lets the last chunk be short, so 7
                    // albums give chunks of 3, 3 and 1, and an album's list index is rowIndex * 3
                    // + position. An empty list gives no chunks, which selects the empty-state
                    // branch.
                    return CollectionsKt.chunked(list, 3);
                }
            }
            // The lambda is passed to d3_2.e and the result goes to H(). Below it is cast to l3_2,
            // and albumRows reads the chunks from it through getValue().
            rememberedRows = d3_2.e(new AlbumRows());
            startRestartGroup.H(rememberedRows);
        }
        // This N() matches e(1157296644). Every stored value in this file is bracketed the same
        // way: one e(...) before f() and one N() after the optional H().
        startRestartGroup.N();
        // rowsState is what ListContent and the isEmpty check read. Both go through albumRows
        // instead of holding the chunk list themselves.
        l3_2 rowsState = (l3_2) rememberedRows;
        CommonKt.FixedFontScaleArea(ComposableSingletons.INSTANCE.getAlbumScreenContent(),
                startRestartGroup, 6);
        // The placeholder lambda is rebuilt when Q reports addClick as changed or the slot still
        // holds the m_2.a.a() marker.
        startRestartGroup.e(1157296644);
        boolean addClickChanged = startRestartGroup.Q(addClick);
        Object rememberedEmptyContent = startRestartGroup.f();
        m_2.a_2 composerCompanion = m_2.a;
        // composerCompanion holds m_2.a, so the list-content check further down compares f()
        // against the same m_2.a.a() value as this one.
        if (addClickChanged || rememberedEmptyContent == composerCompanion.a()) {
            kotlin.jvm.functions.Function0 addAction = addClick;
            // Placeholder shown while there are no albums
            final class EmptyContent extends Lambda implements Function3 {
                EmptyContent() {
                    super(3);
                }

                /**
                 * Generic Function3 entry: casts the three arguments to t.e_2, m_2 and int, runs
                 * the typed invoke, and returns Unit.
                 */
                @Override
                public Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    invoke((t.e_2) scope, (m_2) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * If innerChanged & 0xe is 0, Q(scope) decides whether 4 or 2 is ORed in. When the
                 * result masked with 0x5b equals 18 and t() returns true, B() runs instead of the
                 * body. AlbumContent passes 54 (6 | 0x30): its 0xe bits are set, so Q is not
                 * called, and 54 & 0x5b is 18, so there the outcome rests on t() alone.
                 */
                public final void invoke(t.e_2 scope, m_2 innerComposer, int innerChanged) {
                    if ((((innerChanged & 0xe) == 0 ? (innerComposer.Q(scope) ? 4 : 2) | innerChanged : innerChanged)
                            & 0x5b) == 18 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-894664334, innerChanged, -1,
                                    "com.fensalin.singlite.function.mine.tab.album.ui.AlbumContent.<anonymous>.<anonymous> (AlbumScreen.kt:143)");
                        }
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier paddedModifier = androidx.compose.foundation.layout.j_2.m(companion, 0.0F, 0.0F, 0.0F, h_2.l(40), 7, null);
                        r0.c_2.a_2 alignment = r0.c_2.a;
                        // paddedModifier carries h_2.l(40) through j_2.m and is placed with
                        // scope.c and alignment.e(). The children below use horizontalAlignment
                        // from alignment.g().
                        Modifier alignedModifier = scope.c(paddedModifier, alignment.e());
                        r0.c_2.b_2 horizontalAlignment = alignment.g();
                        kotlin.jvm.functions.Function0<Unit> onAdd = addAction;
                        innerComposer.e(-483455358);
                        i0_2 columnPolicy = i_2.a(t.b_2.a.f(), horizontalAlignment, innerComposer, 48);
                        innerComposer.e(-1323940314);
                        // This starts the node sequence that every layout block in this file
                        // repeats: keyHash from g0.j_2.a, localScope from E(), a constructor from
                        // the node companion, and a materializer from x_2.c over the block's
                        // modifier.
                        int keyHash = g0.j_2.a(innerComposer, 0);
                        w_2 localScope = innerComposer.E();
                        g_2.a_2 nodeCompanion = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(alignedModifier);
                        if (!(innerComposer.w() instanceof f_2)) {
                            g0.j_2.c();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.S(constructor);
                        } else {
                            innerComposer.G();
                        }
                        // q3_2.c is called on the updater with the policy and then with
                        // localScope. keyHash goes to H and A only when n() is true or f() differs
                        // from it; otherwise both calls are skipped.
                        m_2 updater = q3_2.a(innerComposer);
                        q3_2.c(updater, columnPolicy, nodeCompanion.e());
                        q3_2.c(updater, localScope, nodeCompanion.g());
                        Function2 setKeyHash = nodeCompanion.b();
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                            updater.H(keyHash);
                            updater.A(keyHash, setKeyHash);
                        }
                        // The materializer is invoked after the updater calls and before
                        // e(2058660585). Whatever is emitted after that e belongs to this block
                        // until its closing N, O, N, N.
                        materializerOf.invoke(m2_2.a(m2_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        t.l_2 columnScope = t.l_2.a;
                        // The placeholder painter comes from the drawable resource
                        // comm_default_img_photo through o1.e_2.d. The text below comes from the
                        // string resource mine_no_pic through o1.g_2.a.
                        Painter placeholder = o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_default_img_photo, innerComposer, 0);
                        Modifier imageModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(companion, h_2.l(120)), y.g_2.h());
                        innerComposer.e(1157296644);
                        // The click wrapper is rebuilt only when Q(onAdd) returns true or f()
                        // returns m_2.a.a(). It calls onAdd when invoked, so a tap on the
                        // placeholder image runs the add callback given to AlbumContent.
                        boolean addChanged = innerComposer.Q(onAdd);
                        Object clickAction = innerComposer.f();
                        if (addChanged || clickAction == m_2.a.a()) {
                            clickAction = new AlbumScreenKt$AlbumContent$3$1$1$1(onAdd);
                            innerComposer.H(clickAction);
                        }
                        innerComposer.N();
                        // clickAction is attached to imageModifier through f_2.e, and p.q_2.a
                        // draws the placeholder painter with the result.
                        p.q_2.a(placeholder, null,
                                androidx.compose.foundation.f_2.e(imageModifier, false, null, null, (kotlin.jvm.functions.Function0) clickAction, 7, null), null,
                                null, 0.0F, null, innerComposer, 56, 120);
                        s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(15)), innerComposer, 6);
                        String noPicText = o1.g_2.a(com.fensalin.joyparty.R.string.mine_no_pic, innerComposer, 0);
                        long fontSize = t_2.e(14);
                        // textColor has no Q input, so s1_2.c and q1_2.h run only while f()
                        // returns m_2.a.a(); after that the stored q1_2 is used. z() unwraps it
                        // for c0.i0_2.b. The same color constant is used for the screen title.
                        innerComposer.e(-492369756);
                        Object textColor = innerComposer.f();
                        if (textColor == m_2.a.a()) {
                            textColor = q1_2.h(s1_2.c(4280754483L));
                            innerComposer.H(textColor);
                        }
                        innerComposer.N();
                        c0.i0_2.b(noPicText, null, ((q1_2) textColor).z(), fontSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, innerComposer, 3456, 0, 131058);
                        // N, O, N, N match, in reverse order, e(2058660585), s(), e(-1323940314)
                        // and e(-483455358). Every node block in this file ends with these four
                        // calls against its four openings.
                        innerComposer.N();
                        innerComposer.O();
                        innerComposer.N();
                        innerComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }
            }
            // EmptyContent is passed to n0.c_2.c under -894664334, the same constant it passes to
            // o_2.V, and then to MovableContentKt.b. That result is what H() receives and what is
            // cast to Function3 below.
            rememberedEmptyContent = MovableContentKt.b(n0.c_2.c(-894664334, true, new EmptyContent()));
            startRestartGroup.H(rememberedEmptyContent);
        }
        startRestartGroup.N();
        kotlin.jvm.functions.Function3 emptyContent = (kotlin.jvm.functions.Function3) rememberedEmptyContent;
        // listState is created before the empty/list branch, so this call is made on every pass
        // whichever branch runs.
        LazyListState listState = u.b0_2.a(0, 0, startRestartGroup, 0, 3);
        // modifierChanged keeps only changed & 0xe, so it lies between 0 and 14. The shifts below
        // are worked from that range.
        int modifierChanged = changed & 0xe;
        startRestartGroup.e(733328855);
        r0.c_2 contentAlignment = r0.c_2.a.o();
        // For values 0 to 14, modifierChanged >> 3 is 0 or 1. Since 1 & 0xe and 1 & 0x70 are both
        // 0, d_2.h always receives 0 here.
        int shiftedChanged = modifierChanged >> 3;
        i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(contentAlignment, false, startRestartGroup,
                shiftedChanged & 0xe | shiftedChanged & 0x70);
        startRestartGroup.e(-1323940314);
        int keyHash = g0.j_2.a(startRestartGroup, 0);
        w_2 localScope = startRestartGroup.E();
        g_2.a_2 nodeCompanion = g_2.q0;
        kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(modifier2);
        // modifierChanged << 3 & 0x70 stays within bits 4 to 6. Shifted left 9 more, it lands in
        // bits 13 to 15, outside 0x1c00. So materializerChanged is always 6, and the materializer
        // gets 6 >> 3 & 0x70, which is 0.
        int materializerChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        // addClickRef keeps the resolved addClick for RestartAlbumContent. When bit 4 of defaults
        // was set it is the no-op object, and the restart passes the same defaults, so the swap is
        // made again.
        kotlin.jvm.functions.Function0 addClickRef = addClick;
        if (!(startRestartGroup.w() instanceof f_2)) {
            g0.j_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.S(constructor);
        } else {
            startRestartGroup.G();
        }
        m_2 updater = q3_2.a(startRestartGroup);
        q3_2.c(updater, boxPolicy, nodeCompanion.e());
        q3_2.c(updater, localScope, nodeCompanion.g());
        Function2 setKeyHash = nodeCompanion.b();
        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
            updater.H(keyHash);
            updater.A(keyHash, setKeyHash);
        }
        materializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, materializerChanged >> 3 & 0x70);
        startRestartGroup.e(2058660585);
        // boxScope is the e_2.a object handed to EmptyContent as its t.e_2 scope.
        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
        // modifierChanged >> 6 is 0 for any value up to 14. So contentChanged is always 6, and
        // EmptyContent gets 6 & 0xe | 0x30, which is 54.
        int contentChanged = 6 | modifierChanged >> 6 & 0x70;
        // The branch is decided on every pass from the current chunks: no chunks shows
        // EmptyContent, otherwise the lazy list is shown. Each branch sits in its own e(...)/N()
        // pair with a different constant, so the two branches never share a group.
        if (albumRows(rowsState).isEmpty()) {
            startRestartGroup.e(-288571799);
            emptyContent.invoke(boxScope, startRestartGroup, contentChanged & 0xe | 0x30);
            startRestartGroup.N();
        } else {
            startRestartGroup.e(-288571755);
            // The list gets m_2.f on Modifier.Companion and spacing from t.b_2.a.m(h_2.l(4)), the
            // same spacing call the row layouts use.
            Modifier listModifier = androidx.compose.foundation.layout.m_2.f(Modifier.Companion, 0.0F, 1, null);
            t.b_2.f_2 spacing = t.b_2.a.m(h_2.l(4));
            startRestartGroup.e(511388516);
            // Both Q calls run on every pass because | does not short-circuit. A new ListContent
            // is passed to H() when either returns true or f() returns m_2.a.a().
            boolean listContentChanged = startRestartGroup.Q(rowsState) | startRestartGroup.Q(itemClick);
            Object rememberedListContent = startRestartGroup.f();
            if (listContentChanged || rememberedListContent == composerCompanion.a()) {
                Function1 clickHandler = itemClick;
                final class ListContent extends Lambda implements Function1 {
                    ListContent() {
                        super(1);
                    }

                    /**
                     * Called with the lazy list's LazyListScope; it registers one item per chunk.
                     */
                    public final void invoke(androidx.compose.foundation.lazy.LazyListScope lazyListScope) {
                        // The chunks are read through access$albumRows each time invoke runs. So
                        // items sees whatever rowsState holds at that moment, not a list fixed
                        // when ListContent was made.
                        List rows = AlbumScreenKt.access$albumRows(rowsState);
                        Function1<Integer, Unit> handler = clickHandler;
                        int changedFlags = changed;
                        // items gets the chunk count, null for the key, an IndexKeyProvider in the
                        // content-type slot, and LazyItemContent passed through n0.c_2.c under
                        // -1091073711 (the constant LazyItemContent also passes to o_2.V).
                        // changedFlags is this call's changed value.
                        lazyListScope.items(rows.size(), null, new IndexKeyProvider(rows),
                                (kotlin.jvm.functions.Function4) n0.c_2.c(-1091073711, true, new LazyItemContent(rows, handler, changedFlags)));
                    }

                    @Override
                    public Object invoke(Object scope) {
                        invoke((androidx.compose.foundation.lazy.LazyListScope) scope);
                        return Unit.INSTANCE;
                    }
                }
                rememberedListContent = new ListContent();
                startRestartGroup.H(rememberedListContent);
            }
            startRestartGroup.N();
            // u.b_2.a receives listModifier, listState, spacing and the ListContent taken from the
            // slot.
            u.b_2.a(listModifier, listState, null, false, spacing, null, null, false, (Function1) rememberedListContent,
                    startRestartGroup, 24582, 236);
            startRestartGroup.N();
        }
        // These four calls match the four openings of the box made from boxPolicy before the
        // branch.
        startRestartGroup.N();
        startRestartGroup.O();
        startRestartGroup.N();
        startRestartGroup.N();
        if (o_2.K()) {
            o_2.U();
        }
        // y() may return null, and then no restart lambda is registered. Otherwise a() receives
        // RestartAlbumContent, which re-enters through access$AlbumContent with modifier2, list,
        // addClickRef, restartItemClick, changed | 1 passed through d2_2.a, and the original
        // defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            Function1 restartItemClick = itemClick;
            final class RestartAlbumContent extends Lambda implements Function2 {
                RestartAlbumContent() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.access$AlbumContent(restartModifier, list, addClickRef, restartItemClick,
                            innerComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartAlbumContent());
        }
    }

    /**
     * Reads the value of the l3_2 that d3_2.e returned and casts it to the chunk list; the cast
     * through raw List only changes the static type. Both the isEmpty check and ListContent use
     * it.
     */
    private static final List<List<AlbumBean>> albumRows(l3_2<? extends List<? extends List<AlbumBean>>> state) {
        return (List<List<AlbumBean>>) (List) state.getValue();
    }

    /**
     * Draws one album image from url inside h0_2.a, with a RoundedCornerShape from
     * y.g_2.e(h_2.l(10)). StartBigTypeRow and EndBigTypeRow call it with changed 0 and defaults 0,
     * so both Q checks below are made on each call.
     */
    private static final void AlbumImage(Modifier modifier, String url, m_2 composer, int changed, int defaults) {
        // dirty starts from changed and gains a pair of bits per parameter: bits 0xe for modifier
        // and bits 0x70 for url.
        int dirty = changed;
        m_2 startRestartGroup = composer.q(-329022305);
        // When defaults bit 1 is set, dirty gets 6 and modifier2 keeps the passed value for now;
        // the swap to Modifier.Companion happens only in the branch that runs the body. Otherwise,
        // if changed & 0xe is clear, Q(modifier) adds 4 when true or 2 when false.
        int modifierDefault = defaults & 1;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 0xe) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.Q(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // Bit 2 of defaults only ORs 0x30 into dirty, and url keeps whatever was passed. If
        // changed & 0x70 is clear, Q(url) adds 32 when true or 16 when false.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= startRestartGroup.Q(url) ? 32 : 16;
        }
        // With changed 0 and defaults 0, both Q calls returning false gives dirty 2 | 16 = 18, and
        // 18 & 0x5b = 18, so B() runs if t() returns true. If Q(url) returns true, dirty is 34, 34
        // & 0x5b = 2, and the body runs.
        if ((dirty & 0x5b) == 18 && startRestartGroup.t()) {
            startRestartGroup.B();
        } else {
            // The restart lambda passes modifier2 together with the original defaults. So when
            // this branch was skipped and modifier2 still holds the passed value, the next run
            // makes the swap again.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (o_2.K()) {
                o_2.V(-329022305, dirty, -1,
                        "com.fensalin.singlite.function.mine.tab.album.ui.AlbumImage (AlbumScreen.kt:204)");
            }
            androidx.compose.foundation.shape.RoundedCornerShape shape = y.g_2.e(h_2.l(10));
            Modifier imageModifier = modifier2;
            // dirtyFlags lets ImageContent reuse dirty: shifted left 6 and masked with 0x380, the
            // modifier's 0xe bits move into 0x380 for p.q_2.a.
            int dirtyFlags = dirty;
            final class ImageContent extends Lambda implements Function2 {
                ImageContent() {
                    super(2);
                }

                /**
                 * Builds a new ImageRequest on every run, since nothing here passes it to H().
                 * After data(url), the builder goes through ImageOptionsKt.setCacheEnabled. If
                 * innerChanged & 0xb is 2 and t() returns true, B() runs instead.
                 */
                public final void invoke(m_2 innerComposer, int innerChanged) {
                    if ((innerChanged & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(943273187, innerChanged, -1,
                                    "com.fensalin.singlite.function.mine.tab.album.ui.AlbumImage.<anonymous> (AlbumScreen.kt:205)");
                        }
                        // The url is set by data(url) before ImageOptionsKt.configure runs. crossfade(true)
                        // and build() are applied after configure, so they come last.
                        ImageRequest request = ImageOptionsKt.setCacheEnabled(new ImageRequest.Builder(
                                innerComposer.I(AndroidCompositionLocals_androidKt.getLocalContext())).data(url)).crossfade(true).build();
                        // Each placeholderPainter call is made separately, so n4.j_2.b gets the
                        // request plus one painter from each of three calls.
                        Painter placeholder = PlaceholdersKt.placeholderPainter(innerComposer, 0);
                        n4.b_2 painter = n4.j_2.b(request, PlaceholdersKt.placeholderPainter(innerComposer, 0),
                                placeholder, PlaceholdersKt.placeholderPainter(innerComposer, 0), null, null, null,
                                null, 0, innerComposer, 4680, 496);
                        // crop from j1.f_2.a.a() and imageModifier, the resolved modifier of
                        // AlbumImage, go to p.q_2.a with the painter.
                        j1.f_2 crop = j1.f_2.a.a();
                        p.q_2.a(painter, null, imageModifier, null, crop, 0.0F, null, innerComposer,
                                dirtyFlags << 6 & 0x380 | 0x6030, 104);
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object innerComposer, Object innerChanged) {
                    invoke((m_2) innerComposer, ((Number) innerChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // ImageContent is passed to n0.c_2.b under 943273187 (the constant ImageContent gives
            // o_2.V), and the result goes to h0_2.a along with shape.
            h0_2.a(null, shape, 0L, 0L, null, 0.0F, (Function2) n0.c_2.b(startRestartGroup, 943273187, true,
                    new ImageContent()), startRestartGroup, 1572864, 61);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // Same restart registration as AlbumContent: RestartAlbumImage re-enters through
        // access$AlbumImage with modifier2, url, changed | 1 through d2_2.a, and the original
        // defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            final class RestartAlbumImage extends Lambda implements Function2 {
                RestartAlbumImage() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.access$AlbumImage(restartModifier, url, innerComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartAlbumImage());
        }
    }

    /**
     * Public entry point. Bits 1, 4, 8 and 0x10 of defaults swap modifier, onAddClick, onItemClick
     * and onBackClick for Modifier.Companion or the shared no-op objects; list has no fallback. It
     * emits a block built from columnPolicy that holds the header box and then AlbumContent.
     */
    public static final void AlbumScreen(Modifier modifier, List<AlbumBean> list, kotlin.jvm.functions.Function0<Unit> onAddClick,
            Function1<? super Integer, Unit> onItemClick, kotlin.jvm.functions.Function0<Unit> onBackClick, m_2 composer, int changed,
            int defaults) {
        m_2 startRestartGroup = composer.q(-720959548);
        Modifier modifier2;
        if ((defaults & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        kotlin.jvm.functions.Function0 addClick;
        if ((defaults & 4) != 0) {
            addClick = AlbumScreenKt$AlbumScreen$1.INSTANCE;
        } else {
            addClick = onAddClick;
        }
        Function1 itemClick;
        if ((defaults & 8) != 0) {
            itemClick = AlbumScreenKt$AlbumScreen$2.INSTANCE;
        } else {
            itemClick = onItemClick;
        }
        kotlin.jvm.functions.Function0 backClick;
        if ((defaults & 0x10) != 0) {
            backClick = AlbumScreenKt$AlbumScreen$3.INSTANCE;
        } else {
            backClick = onBackClick;
        }
        if (o_2.K()) {
            o_2.V(-720959548, changed, -1, "com.fensalin.singlite.function.mine.tab.album.ui.AlbumScreen (AlbumScreen.kt:76)");
        }
        // modifierChanged is 0 to 14. As in AlbumContent, shiftedChanged is 0 or 1, and the flag
        // computed for i_2.a comes out 0.
        int modifierChanged = changed & 0xe;
        startRestartGroup.e(-483455358);
        t.b_2.m_2 top = t.b_2.a.f();
        r0.c_2.a_2 alignment = r0.c_2.a;
        r0.c_2.b_2 horizontalAlignment = alignment.k();
        int shiftedChanged = modifierChanged >> 3;
        i0_2 columnPolicy = i_2.a(top, horizontalAlignment, startRestartGroup,
                shiftedChanged & 0x70 | shiftedChanged & 0xe);
        startRestartGroup.e(-1323940314);
        int keyHash = g0.j_2.a(startRestartGroup, 0);
        w_2 localScope = startRestartGroup.E();
        g_2.a_2 nodeCompanion = g_2.q0;
        kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(modifier2);
        // For any modifierChanged up to 14, materializerChanged is 6. The materializer therefore
        // gets 6 >> 3 & 0x70, which is 0, as in AlbumContent.
        int materializerChanged = (modifierChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(startRestartGroup.w() instanceof f_2)) {
            g0.j_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.S(constructor);
        } else {
            startRestartGroup.G();
        }
        m_2 updater = q3_2.a(startRestartGroup);
        q3_2.c(updater, columnPolicy, nodeCompanion.e());
        q3_2.c(updater, localScope, nodeCompanion.g());
        Function2 setKeyHash = nodeCompanion.b();
        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
            updater.H(keyHash);
            updater.A(keyHash, setKeyHash);
        }
        materializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, materializerChanged >> 3 & 0x70);
        startRestartGroup.e(2058660585);
        t.l_2 columnScope = t.l_2.a;
        Modifier.Companion companion = Modifier.Companion;
        // headerHeight goes through h_2.l into both m_2.i on the header and m_2.l on the back box,
        // so changing it changes both.
        float headerHeight = 50;
        Modifier headerModifier = androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(headerHeight)), 0.0F, 1, null);
        startRestartGroup.e(733328855);
        // The header box uses alignment.o() for its policy. Its children, the back box and the
        // title, are each placed with boxScope.c.
        i0_2 headerPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
        startRestartGroup.e(-1323940314);
        int keyHash2 = g0.j_2.a(startRestartGroup, 0);
        w_2 localScope2 = startRestartGroup.E();
        kotlin.jvm.functions.Function0<g_2> constructor2 = nodeCompanion.a();
        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf2 = x_2.c(headerModifier);
        if (!(startRestartGroup.w() instanceof f_2)) {
            g0.j_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.S(constructor2);
        } else {
            startRestartGroup.G();
        }
        m_2 updater2 = q3_2.a(startRestartGroup);
        q3_2.c(updater2, headerPolicy, nodeCompanion.e());
        q3_2.c(updater2, localScope2, nodeCompanion.g());
        Function2 setKeyHash2 = nodeCompanion.b();
        if (updater2.n() || !Intrinsics.areEqual(updater2.f(), keyHash2)) {
            updater2.H(keyHash2);
            updater2.A(keyHash2, setKeyHash2);
        }
        materializerOf2.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
        Modifier backModifier = androidx.compose.foundation.layout.m_2.l(boxScope.c(companion, alignment.h()), h_2.l(headerHeight));
        startRestartGroup.e(1157296644);
        // The back wrapper is rebuilt only when Q(backClick) returns true or f() returns
        // m_2.a.a(). It calls backHandler when invoked.
        boolean backChanged = startRestartGroup.Q(backClick);
        Object rememberedBackAction = startRestartGroup.f();
        if (backChanged || rememberedBackAction == m_2.a.a()) {
            kotlin.jvm.functions.Function0 backHandler = backClick;
            final class BackClick extends Lambda implements kotlin.jvm.functions.Function0 {
                BackClick() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    backHandler.invoke();
                }
            }
            rememberedBackAction = new BackClick();
            startRestartGroup.H(rememberedBackAction);
        }
        startRestartGroup.N();
        // f_2.e attaches the back wrapper to backModifier. The result becomes the modifier of a
        // nested box whose only child is the icon.
        Modifier clickableBack = androidx.compose.foundation.f_2.e(backModifier, false, null, null, (kotlin.jvm.functions.Function0) rememberedBackAction, 7,
                null);
        startRestartGroup.e(733328855);
        i0_2 backPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
        startRestartGroup.e(-1323940314);
        int keyHash3 = g0.j_2.a(startRestartGroup, 0);
        w_2 localScope3 = startRestartGroup.E();
        kotlin.jvm.functions.Function0<g_2> constructor3 = nodeCompanion.a();
        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf3 = x_2.c(clickableBack);
        if (!(startRestartGroup.w() instanceof f_2)) {
            g0.j_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.S(constructor3);
        } else {
            startRestartGroup.G();
        }
        m_2 updater3 = q3_2.a(startRestartGroup);
        q3_2.c(updater3, backPolicy, nodeCompanion.e());
        q3_2.c(updater3, localScope3, nodeCompanion.g());
        Function2 setKeyHash3 = nodeCompanion.b();
        if (updater3.n() || !Intrinsics.areEqual(updater3.f(), keyHash3)) {
            updater3.H(keyHash3);
            updater3.A(keyHash3, setKeyHash3);
        }
        materializerOf3.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        // The icon comes from the drawable resource comm_navigation_icon_back. It goes through
        // j_2.m with 7 and m_2.l with 17, and is then placed with alignment.f().
        Painter backIcon = o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_navigation_icon_back, startRestartGroup, 0);
        Modifier iconModifier = boxScope.c(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(companion, 0.0F, 0.0F, h_2.l(7), 0.0F, 11, null),
                h_2.l(17)), alignment.f());
        // backClickRef keeps the resolved backClick for RestartAlbumScreen.
        kotlin.jvm.functions.Function0 backClickRef = backClick;
        p.q_2.a(backIcon, null, iconModifier, null, null, 0.0F, null, startRestartGroup, 56, 120);
        // These match the back box's four openings; the title below is emitted into the header
        // box.
        startRestartGroup.N();
        startRestartGroup.O();
        startRestartGroup.N();
        startRestartGroup.N();
        String title = o1.g_2.a(com.fensalin.joyparty.R.string.album, startRestartGroup, 0);
        // titleStyle takes the same s1_2.c color constant as the empty-state text and a size from
        // t_2.e(17). titleWeight from c0_2.c.f() is passed to c0.i0_2.b separately, and the title
        // is placed with alignment.e().
        r1.i0_2 titleStyle = new r1.i0_2(s1_2.c(4280754483L), t_2.e(17), null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
        c0_2 titleWeight = c0_2.c.f();
        c0.i0_2.b(title, boxScope.c(companion, alignment.e()), 0L, 0L, null, titleWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, startRestartGroup, 196608, 1572864, 65500);
        // These match the header box's openings. AlbumContent below is a child of the outer block.
        startRestartGroup.N();
        startRestartGroup.O();
        startRestartGroup.N();
        startRestartGroup.N();
        // AlbumContent gets m_2.f on the companion followed by j_2.k with 20. Its changed keeps
        // this call's bits 0x380 and 0x1c00 with 0x46 ORed in. Defaults 0 means it uses addClick
        // and itemClick as resolved here rather than its own no-ops.
        AlbumContent(androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null), h_2.l(20), 0.0F, 2, null), list, addClick,
                itemClick, startRestartGroup, changed & 0x380 | 0x46 | changed & 0x1c00, 0);
        // These match the openings of the outer block made from columnPolicy.
        startRestartGroup.N();
        startRestartGroup.O();
        startRestartGroup.N();
        startRestartGroup.N();
        if (o_2.K()) {
            o_2.U();
        }
        // RestartAlbumScreen calls AlbumScreen directly because AlbumScreen is public; the private
        // composables re-enter through their access$ bridges instead. It passes changed | 1
        // through d2_2.a and the original defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Modifier restartModifier = modifier2;
            kotlin.jvm.functions.Function0 restartAddClick = addClick;
            Function1 restartItemClick = itemClick;
            final class RestartAlbumScreen extends Lambda implements Function2 {
                RestartAlbumScreen() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.AlbumScreen(restartModifier, list, restartAddClick, restartItemClick, backClickRef,
                            innerComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartAlbumScreen());
        }
    }

    /**
     * Lays out one chunk in a block built from rowPolicy. First comes a column given 1.0 through
     * o0_2.a, holding square boxes for items 0 and 1. Then an s0_2.a call of width gap, then a box
     * given 2.0 through o0_2.a, holding item 2. Taps report positions 0, 1 or 2 to clickAlbum.
     * LazyItemContent uses it for rows at index % 3 == 2.
     */
    private static final void EndBigTypeRow(List<AlbumBean> list, Function1<? super Integer, Unit> clickAlbum,
            m_2 composer, int changed, int defaults) {
        m_2 startRestartGroup = composer.q(-1523209651);
        Function1 onClick;
        if ((defaults & 2) != 0) {
            onClick = AlbumScreenKt$EndBigTypeRow$1.INSTANCE;
        } else {
            onClick = clickAlbum;
        }
        if (o_2.K()) {
            o_2.V(-1523209651, changed, -1, "com.fensalin.singlite.function.mine.tab.album.ui.EndBigTypeRow (AlbumScreen.kt:287)");
        }
        // With an empty list nothing is opened or emitted; the o_2.U check and the restart
        // registration below still run.
        if (!list.isEmpty()) {
            startRestartGroup.e(693286680);
            Modifier.Companion companion = Modifier.Companion;
            t.b_2 arrangement = t.b_2.a;
            t.b_2.e_2 startArrangement = arrangement.e();
            r0.c_2.a_2 alignment = r0.c_2.a;
            i0_2 rowPolicy = n0_2.a(startArrangement, alignment.l(), startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope = startRestartGroup.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(companion);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor);
            } else {
                startRestartGroup.G();
            }
            m_2 updater = q3_2.a(startRestartGroup);
            q3_2.c(updater, rowPolicy, nodeCompanion.e());
            q3_2.c(updater, localScope, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            materializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            p0_2 rowScope;
            // rowScope and outerRowScope are the same q0_2.a object. The second name is used again
            // after the column for the box holding item 2.
            p0_2 outerRowScope = rowScope = q0_2.a;
            Modifier weightedModifier = o0_2.a(rowScope, companion, 1.0F, false, 2, null);
            // gap (2) is used twice: as the third value of j_2.m on the column, and as the m_2.q
            // value of the s0_2.a call between the column and the third item's box.
            float gap = 2;
            Modifier columnModifier = androidx.compose.foundation.layout.j_2.m(weightedModifier, 0.0F, 0.0F, h_2.l(gap), 0.0F, 11, null);
            t.b_2.f_2 spacing = arrangement.m(h_2.l(4));
            startRestartGroup.e(-483455358);
            // The column policy gets spacing from arrangement.m(h_2.l(4)) and alignment.k().
            i0_2 columnPolicy = i_2.a(spacing, alignment.k(), startRestartGroup, 6);
            startRestartGroup.e(-1323940314);
            int keyHash2 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope2 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor2 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf2 = x_2.c(columnModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor2);
            } else {
                startRestartGroup.G();
            }
            m_2 updater2 = q3_2.a(startRestartGroup);
            q3_2.c(updater2, columnPolicy, nodeCompanion.e());
            q3_2.c(updater2, localScope2, nodeCompanion.g());
            Function2 setKeyHash2 = nodeCompanion.b();
            if (updater2.n() || !Intrinsics.areEqual(updater2.f(), keyHash2)) {
                updater2.H(keyHash2);
                updater2.A(keyHash2, setKeyHash2);
            }
            materializerOf2.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            // aspectRatio(1.0) keeps each of the two boxes in the column square.
            Modifier topCellModifier = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false);
            startRestartGroup.e(733328855);
            i0_2 topCellPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash3 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope3 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor3 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf3 = x_2.c(topCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor3);
            } else {
                startRestartGroup.G();
            }
            m_2 updater3 = q3_2.a(startRestartGroup);
            q3_2.c(updater3, topCellPolicy, nodeCompanion.e());
            q3_2.c(updater3, localScope3, nodeCompanion.g());
            Function2 setKeyHash3 = nodeCompanion.b();
            if (updater3.n() || !Intrinsics.areEqual(updater3.f(), keyHash3)) {
                updater3.H(keyHash3);
                updater3.A(keyHash3, setKeyHash3);
            }
            materializerOf3.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // getOrNull returns null past the end of a short chunk, and the box is still emitted.
            // With 7 albums, row 2 holds one album, so only this top box gets an image and the
            // other two boxes stay empty.
            AlbumBean firstBean = (AlbumBean) CollectionsKt.getOrNull(list, 0);
            // The image sits in its own e(1372437738)/N() pair, which runs whether or not
            // firstBean is null.
            startRestartGroup.e(1372437738);
            if (firstBean != null) {
                Modifier firstModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                startRestartGroup.e(1157296644);
                boolean clickChanged = startRestartGroup.Q(onClick);
                Object firstAction = startRestartGroup.f();
                // Each cell keeps one wrapper, rebuilt when Q(onClick) returns true or f() returns
                // m_2.a.a(). The wrapper always reports the same fixed position.
                if (clickChanged || firstAction == m_2.a.a()) {
                    Function1 handler = onClick;
                    final class FirstClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        FirstClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Position 0. The clickAlbum that LazyItemContent passes adds rowIndex
                            // * 3, so in row 2 this tap reports list index 6.
                            handler.invoke(0);
                        }
                    }
                    firstAction = new FirstClick();
                    startRestartGroup.H(firstAction);
                }
                startRestartGroup.N();
                // The click wrapper is attached through f_2.e before AlbumImage gets the modifier.
                // changed 0 and defaults 0 make AlbumImage run both of its Q checks.
                AlbumImage(androidx.compose.foundation.f_2.e(firstModifier, false, null, null, (kotlin.jvm.functions.Function0) firstAction, 7, null),
                        firstBean.getPath(), startRestartGroup, 0, 0);
                Unit firstUnit = Unit.INSTANCE;
            }
            // The first N matches the image group; the next four match the top box's openings.
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            Modifier bottomCellModifier = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false);
            startRestartGroup.e(733328855);
            i0_2 bottomCellPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash4 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope4 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor4 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf4 = x_2.c(bottomCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor4);
            } else {
                startRestartGroup.G();
            }
            m_2 updater4 = q3_2.a(startRestartGroup);
            q3_2.c(updater4, bottomCellPolicy, nodeCompanion.e());
            q3_2.c(updater4, localScope4, nodeCompanion.g());
            Function2 setKeyHash4 = nodeCompanion.b();
            if (updater4.n() || !Intrinsics.areEqual(updater4.f(), keyHash4)) {
                updater4.H(keyHash4);
                updater4.A(keyHash4, setKeyHash4);
            }
            materializerOf4.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            // The bottom box repeats the top box with item 1, its own group constant and position
            // 1.
            AlbumBean secondBean = (AlbumBean) CollectionsKt.getOrNull(list, 1);
            startRestartGroup.e(1372438238);
            if (secondBean != null) {
                Modifier secondModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                startRestartGroup.e(1157296644);
                boolean clickChanged = startRestartGroup.Q(onClick);
                Object secondAction = startRestartGroup.f();
                if (clickChanged || secondAction == m_2.a.a()) {
                    Function1 handler = onClick;
                    final class SecondClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        SecondClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            handler.invoke(1);
                        }
                    }
                    secondAction = new SecondClick();
                    startRestartGroup.H(secondAction);
                }
                startRestartGroup.N();
                AlbumImage(androidx.compose.foundation.f_2.e(secondModifier, false, null, null, (kotlin.jvm.functions.Function0) secondAction, 7, null),
                        secondBean.getPath(), startRestartGroup, 0, 0);
                Unit secondUnit = Unit.INSTANCE;
            }
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            // Sits between the column and the third item's box, sized with gap through m_2.q.
            s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(gap)), startRestartGroup, 6);
            // The box for item 2 gets 2.0 through o0_2.a on outerRowScope, against 1.0 for the
            // column before it.
            Modifier bigCellModifier = o0_2.a(outerRowScope, companion, 2.0F, false, 2, null);
            startRestartGroup.e(693286680);
            i0_2 bigCellPolicy = n0_2.a(arrangement.e(), alignment.l(), startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash5 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope5 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor5 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf5 = x_2.c(bigCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor5);
            } else {
                startRestartGroup.G();
            }
            m_2 updater5 = q3_2.a(startRestartGroup);
            q3_2.c(updater5, bigCellPolicy, nodeCompanion.e());
            q3_2.c(updater5, localScope5, nodeCompanion.g());
            Function2 setKeyHash5 = nodeCompanion.b();
            if (updater5.n() || !Intrinsics.areEqual(updater5.f(), keyHash5)) {
                updater5.H(keyHash5);
                updater5.A(keyHash5, setKeyHash5);
            }
            materializerOf5.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            AlbumBean thirdBean = (AlbumBean) CollectionsKt.getOrNull(list, 2);
            startRestartGroup.e(268292980);
            if (thirdBean != null) {
                // Item 2's modifier chains aspectRatio(1.0), m_2.h and outerRowScope.a with 1.0
                // inside its box.
                Modifier thirdModifier = outerRowScope.a(androidx.compose.foundation.layout.m_2.h(AspectRatioKt.aspectRatio(companion, 1.0F, false),
                        0.0F, 1, null), 1.0F, false);
                startRestartGroup.e(1157296644);
                boolean clickChanged = startRestartGroup.Q(onClick);
                Object thirdAction = startRestartGroup.f();
                if (clickChanged || thirdAction == m_2.a.a()) {
                    Function1 handler = onClick;
                    final class ThirdClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        ThirdClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // Position 2; in row 2 the passed wrapper turns it into list index 8.
                            handler.invoke(2);
                        }
                    }
                    thirdAction = new ThirdClick();
                    startRestartGroup.H(thirdAction);
                }
                startRestartGroup.N();
                AlbumImage(androidx.compose.foundation.f_2.e(thirdModifier, false, null, null, (kotlin.jvm.functions.Function0) thirdAction, 7, null),
                        thirdBean.getPath(), startRestartGroup, 0, 0);
                Unit thirdUnit = Unit.INSTANCE;
            }
            // The first N matches the image group. The next two sets of N, O, N, N match the item
            // 2 box and then the outer block from e(693286680).
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
        }
        if (o_2.K()) {
            o_2.U();
        }
        // Same restart registration as the other rows: RestartEndBigTypeRow re-enters through
        // access$EndBigTypeRow with list, the resolved onClick, changed | 1 through d2_2.a, and
        // the original defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Function1 restartClick = onClick;
            final class RestartEndBigTypeRow extends Lambda implements Function2 {
                RestartEndBigTypeRow() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.access$EndBigTypeRow(list, restartClick, innerComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartEndBigTypeRow());
        }
    }

    /**
     * Layout for rows where index % 3 == 1. One cell per index from RangesKt.until(0, 3), each given 1.0
     * through o0_2.a and ratio 1.0, spaced by 4. There is no isEmpty check, so an empty list still
     * lays out the cells, all empty.
     */
    private static final void EqualSizeTypeRow(List<AlbumBean> list, Function1<? super Integer, Unit> clickAlbum,
            m_2 composer, int changed, int defaults) {
        m_2 startRestartGroup = composer.q(-324451743);
        Function1 onClick;
        if ((defaults & 2) != 0) {
            onClick = AlbumScreenKt$EqualSizeTypeRow$1.INSTANCE;
        } else {
            onClick = clickAlbum;
        }
        if (o_2.K()) {
            o_2.V(-324451743, changed, -1,
                    "com.fensalin.singlite.function.mine.tab.album.ui.EqualSizeTypeRow (AlbumScreen.kt:346)");
        }
        Modifier rowModifier = androidx.compose.foundation.layout.m_2.h(Modifier.Companion, 0.0F, 1, null);
        t.b_2.f_2 spacing = t.b_2.a.m(h_2.l(4));
        startRestartGroup.e(693286680);
        i0_2 rowPolicy = n0_2.a(spacing, r0.c_2.a.l(), startRestartGroup, 6);
        startRestartGroup.e(-1323940314);
        int keyHash = g0.j_2.a(startRestartGroup, 0);
        w_2 localScope = startRestartGroup.E();
        g_2.a_2 nodeCompanion = g_2.q0;
        kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
        Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(rowModifier);
        if (!(startRestartGroup.w() instanceof f_2)) {
            g0.j_2.c();
        }
        startRestartGroup.s();
        if (startRestartGroup.n()) {
            startRestartGroup.S(constructor);
        } else {
            startRestartGroup.G();
        }
        m_2 updater = q3_2.a(startRestartGroup);
        q3_2.c(updater, rowPolicy, nodeCompanion.e());
        q3_2.c(updater, localScope, nodeCompanion.g());
        Function2 setKeyHash = nodeCompanion.b();
        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
            updater.H(keyHash);
            updater.A(keyHash, setKeyHash);
        }
        materializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
        startRestartGroup.e(2058660585);
        q0_2 rowScope = q0_2.a;
        // e(577840467) opens one group around the whole loop. The first N after the loop matches
        // it, before the outer block's four closing calls.
        startRestartGroup.e(577840467);
        // Each iteration opens its own cell box and closes it before the next. The iterator is
        // cast to IntIterator so nextInt() yields the int index.
        Iterator iterator = RangesKt.until(0, 3).iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            Modifier.Companion companion = Modifier.Companion;
            // The cell's last step is t0.g_2.a with a shape from y.g_2.e(h_2.l(10)), the same
            // shape call AlbumImage hands to h0_2.a.
            Modifier cellModifier = t0.g_2.a(AspectRatioKt.aspectRatio(o0_2.a(rowScope, companion, 1.0F, false, 2, null), 1.0F, false), y.g_2.e(h_2.l(10)));
            startRestartGroup.e(733328855);
            i0_2 cellPolicy = androidx.compose.foundation.layout.d_2.h(r0.c_2.a.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int cellKeyHash = g0.j_2.a(startRestartGroup, 0);
            w_2 cellLocalScope = startRestartGroup.E();
            g_2.a_2 cellNodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> cellConstructor = cellNodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> cellMaterializerOf = x_2.c(cellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(cellConstructor);
            } else {
                startRestartGroup.G();
            }
            m_2 cellUpdater = q3_2.a(startRestartGroup);
            q3_2.c(cellUpdater, cellPolicy, cellNodeCompanion.e());
            q3_2.c(cellUpdater, cellLocalScope, cellNodeCompanion.g());
            Function2 cellSetKeyHash = cellNodeCompanion.b();
            if (cellUpdater.n() || !Intrinsics.areEqual(cellUpdater.f(), cellKeyHash)) {
                cellUpdater.H(cellKeyHash);
                cellUpdater.A(cellKeyHash, cellSetKeyHash);
            }
            cellMaterializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // A short chunk leaves cells empty. With 4 albums, row 1 holds one album, so cell 0
            // shows it and cells 1 and 2 stay as empty boxes.
            AlbumBean bean = (AlbumBean) CollectionsKt.getOrNull(list, index);
            startRestartGroup.e(297979106);
            if (bean != null) {
                // Unlike AlbumImage, this request does not go through ImageOptionsKt.configure and
                // adds memoryCachePolicy(CachePolicy.ENABLED).
                ImageRequest request = new ImageRequest.Builder(startRestartGroup.I(AndroidCompositionLocals_androidKt.getLocalContext()))
                        .data(bean.getPath()).memoryCachePolicy(CachePolicy.ENABLED).crossfade(true).build();
                // A new request is built on every pass through this cell, and the three
                // placeholderPainter results go to n4.j_2.b with it.
                Painter firstPlaceholder = PlaceholdersKt.placeholderPainter(startRestartGroup, 0);
                Painter secondPlaceholder = PlaceholdersKt.placeholderPainter(startRestartGroup, 0);
                Painter thirdPlaceholder = PlaceholdersKt.placeholderPainter(startRestartGroup, 0);
                int position = index;
                n4.b_2 painter = n4.j_2.b(request, secondPlaceholder, firstPlaceholder, thirdPlaceholder, null, null,
                        null, null, 0, startRestartGroup, 4680, 496);
                j1.f_2 crop = j1.f_2.a.a();
                Modifier imageModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                // Both the handler and the boxed position go through Q, and | makes both calls
                // run. A new CellClick goes to H() when either returns true or f() returns
                // m_2.a.a().
                Integer boxedPosition = position;
                startRestartGroup.e(511388516);
                Function1 handler = onClick;
                boolean clickChanged = startRestartGroup.Q(handler);
                boolean invalid = startRestartGroup.Q(boxedPosition) | clickChanged;
                Object cellAction = startRestartGroup.f();
                if (invalid || cellAction == m_2.a.a()) {
                    final class CellClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        CellClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            // position is 0, 1 or 2. The wrapper LazyItemContent passes adds
                            // rowIndex * 3, so cell 2 in row 1 reports list index 5.
                            handler.invoke(position);
                        }
                    }
                    cellAction = new CellClick();
                    startRestartGroup.H(cellAction);
                }
                startRestartGroup.N();
                // Here the click wrapper goes on an image modifier from m_2.f, drawn directly with
                // p.q_2.a. The other rows pass it into AlbumImage instead.
                Modifier clickableImage = androidx.compose.foundation.f_2.e(imageModifier, false, null, null, (kotlin.jvm.functions.Function0) cellAction, 7,
                        null);
                onClick = handler;
                p.q_2.a(painter, null, clickableImage, null, crop, 0.0F, null, startRestartGroup, 24624, 104);
            }
            // N matches the image group, and N, O, N, N match this cell's openings before the next
            // iteration opens another cell.
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
        }
        // The first N matches the loop group; N, O, N, N then match the outer block.
        startRestartGroup.N();
        startRestartGroup.N();
        startRestartGroup.O();
        startRestartGroup.N();
        startRestartGroup.N();
        if (o_2.K()) {
            o_2.U();
        }
        // Same restart registration as the other rows, through access$EqualSizeTypeRow with
        // onClick, changed | 1 through d2_2.a, and the original defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Function1 restartClick = onClick;
            final class RestartEqualSizeTypeRow extends Lambda implements Function2 {
                RestartEqualSizeTypeRow() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.access$EqualSizeTypeRow(list, restartClick, innerComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartEqualSizeTypeRow());
        }
    }

    /**
     * Lays out one chunk in a block built from rowPolicy. First comes a box given 2.0 through
     * o0_2.a, holding item 0. Then an s0_2.a call of width gap, then a column given 1.0, holding
     * square boxes for items 1 and 2. Taps report 0, 1 or 2 to clickAlbum. LazyItemContent uses it
     * for rows at index % 3 == 0. An empty list emits nothing but the restart registration.
     */
    private static final void StartBigTypeRow(List<AlbumBean> list, Function1<? super Integer, Unit> clickAlbum,
            m_2 composer, int changed, int defaults) {
        m_2 startRestartGroup = composer.q(582725094);
        Function1 onClick;
        if ((defaults & 2) != 0) {
            onClick = AlbumScreenKt$StartBigTypeRow$1.INSTANCE;
        } else {
            onClick = clickAlbum;
        }
        if (o_2.K()) {
            o_2.V(582725094, changed, -1, "com.fensalin.singlite.function.mine.tab.album.ui.StartBigTypeRow (AlbumScreen.kt:229)");
        }
        if (!list.isEmpty()) {
            startRestartGroup.e(693286680);
            Modifier.Companion companion = Modifier.Companion;
            t.b_2 arrangement = t.b_2.a;
            t.b_2.e_2 startArrangement = arrangement.e();
            r0.c_2.a_2 alignment = r0.c_2.a;
            i0_2 rowPolicy = n0_2.a(startArrangement, alignment.l(), startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope = startRestartGroup.E();
            g_2.a_2 nodeCompanion = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> constructor = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf = x_2.c(companion);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor);
            } else {
                startRestartGroup.G();
            }
            m_2 updater = q3_2.a(startRestartGroup);
            q3_2.c(updater, rowPolicy, nodeCompanion.e());
            q3_2.c(updater, localScope, nodeCompanion.g());
            Function2 setKeyHash = nodeCompanion.b();
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            materializerOf.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            p0_2 rowScope;
            p0_2 outerRowScope = rowScope = q0_2.a;
            // bigCellModifier gives 2.0 through o0_2.a, against 1.0 for the column that follows.
            Modifier bigCellModifier = o0_2.a(rowScope, companion, 2.0F, false, 2, null);
            startRestartGroup.e(693286680);
            i0_2 bigCellPolicy = n0_2.a(arrangement.e(), alignment.l(), startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash2 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope2 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor2 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf2 = x_2.c(bigCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor2);
            } else {
                startRestartGroup.G();
            }
            m_2 updater2 = q3_2.a(startRestartGroup);
            q3_2.c(updater2, bigCellPolicy, nodeCompanion.e());
            q3_2.c(updater2, localScope2, nodeCompanion.g());
            Function2 setKeyHash2 = nodeCompanion.b();
            if (updater2.n() || !Intrinsics.areEqual(updater2.f(), keyHash2)) {
                updater2.H(keyHash2);
                updater2.A(keyHash2, setKeyHash2);
            }
            materializerOf2.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            // Item 0 is read with list.get(0), which the isEmpty check above keeps in range.
            // Unlike the other cells, it has no conditional e(...)/N() group around it.
            Modifier firstModifier = outerRowScope.a(androidx.compose.foundation.layout.m_2.h(AspectRatioKt.aspectRatio(companion, 1.0F, false), 0.0F,
                    1, null), 1.0F, false);
            startRestartGroup.e(1157296644);
            boolean firstClickChanged = startRestartGroup.Q(onClick);
            Object firstAction = startRestartGroup.f();
            if (firstClickChanged || firstAction == m_2.a.a()) {
                Function1 handler = onClick;
                final class FirstClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    FirstClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        perform();
                        return Unit.INSTANCE;
                    }

                    public final void perform() {
                        // Position 0; in row 3 the passed wrapper turns it into list index 9.
                        handler.invoke(0);
                    }
                }
                firstAction = new FirstClick();
                startRestartGroup.H(firstAction);
            }
            startRestartGroup.N();
            // AlbumImage gets the wrapper through f_2.e, with changed 0 and defaults 0.
            AlbumImage(androidx.compose.foundation.f_2.e(firstModifier, false, null, null, (kotlin.jvm.functions.Function0) firstAction, 7, null),
                    list.get(0).getPath(), startRestartGroup, 0, 0);
            // These match the openings of item 0's box. The s0_2.a call and the column that follow
            // are children of the outer block.
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            // gap (2) goes to the s0_2.a call through m_2.q and into the first value of j_2.m on
            // the column; EndBigTypeRow puts it in the third value instead.
            float gap = 2;
            s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(gap)), startRestartGroup, 6);
            Modifier columnModifier = androidx.compose.foundation.layout.j_2.m(o0_2.a(outerRowScope, companion, 1.0F, false, 2, null),
                    h_2.l(gap), 0.0F, 0.0F, 0.0F, 14, null);
            t.b_2.f_2 spacing = arrangement.m(h_2.l(4));
            startRestartGroup.e(-483455358);
            i0_2 columnPolicy = i_2.a(spacing, alignment.k(), startRestartGroup, 6);
            startRestartGroup.e(-1323940314);
            int keyHash3 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope3 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor3 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf3 = x_2.c(columnModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor3);
            } else {
                startRestartGroup.G();
            }
            m_2 updater3 = q3_2.a(startRestartGroup);
            q3_2.c(updater3, columnPolicy, nodeCompanion.e());
            q3_2.c(updater3, localScope3, nodeCompanion.g());
            Function2 setKeyHash3 = nodeCompanion.b();
            if (updater3.n() || !Intrinsics.areEqual(updater3.f(), keyHash3)) {
                updater3.H(keyHash3);
                updater3.A(keyHash3, setKeyHash3);
            }
            materializerOf3.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            Modifier topCellModifier = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false);
            startRestartGroup.e(733328855);
            i0_2 topCellPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash4 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope4 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor4 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf4 = x_2.c(topCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor4);
            } else {
                startRestartGroup.G();
            }
            m_2 updater4 = q3_2.a(startRestartGroup);
            q3_2.c(updater4, topCellPolicy, nodeCompanion.e());
            q3_2.c(updater4, localScope4, nodeCompanion.g());
            Function2 setKeyHash4 = nodeCompanion.b();
            if (updater4.n() || !Intrinsics.areEqual(updater4.f(), keyHash4)) {
                updater4.H(keyHash4);
                updater4.A(keyHash4, setKeyHash4);
            }
            materializerOf4.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            // Items 1 and 2 use getOrNull. With 10 albums, row 3 holds one album, so only item 0's
            // box gets an image and both boxes in the column stay empty.
            AlbumBean secondBean = (AlbumBean) CollectionsKt.getOrNull(list, 1);
            startRestartGroup.e(503772306);
            if (secondBean != null) {
                Modifier secondModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                startRestartGroup.e(1157296644);
                boolean clickChanged = startRestartGroup.Q(onClick);
                Object secondAction = startRestartGroup.f();
                if (clickChanged || secondAction == m_2.a.a()) {
                    Function1 handler = onClick;
                    final class SecondClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        SecondClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            handler.invoke(1);
                        }
                    }
                    secondAction = new SecondClick();
                    startRestartGroup.H(secondAction);
                }
                startRestartGroup.N();
                AlbumImage(androidx.compose.foundation.f_2.e(secondModifier, false, null, null, (kotlin.jvm.functions.Function0) secondAction, 7, null),
                        secondBean.getPath(), startRestartGroup, 0, 0);
                Unit secondUnit = Unit.INSTANCE;
            }
            // N matches the image group, then N, O, N, N match the top box.
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            Modifier bottomCellModifier = AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null), 1.0F, false);
            startRestartGroup.e(733328855);
            i0_2 bottomCellPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, startRestartGroup, 0);
            startRestartGroup.e(-1323940314);
            int keyHash5 = g0.j_2.a(startRestartGroup, 0);
            w_2 localScope5 = startRestartGroup.E();
            kotlin.jvm.functions.Function0<g_2> constructor5 = nodeCompanion.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> materializerOf5 = x_2.c(bottomCellModifier);
            if (!(startRestartGroup.w() instanceof f_2)) {
                g0.j_2.c();
            }
            startRestartGroup.s();
            if (startRestartGroup.n()) {
                startRestartGroup.S(constructor5);
            } else {
                startRestartGroup.G();
            }
            m_2 updater5 = q3_2.a(startRestartGroup);
            q3_2.c(updater5, bottomCellPolicy, nodeCompanion.e());
            q3_2.c(updater5, localScope5, nodeCompanion.g());
            Function2 setKeyHash5 = nodeCompanion.b();
            if (updater5.n() || !Intrinsics.areEqual(updater5.f(), keyHash5)) {
                updater5.H(keyHash5);
                updater5.A(keyHash5, setKeyHash5);
            }
            materializerOf5.invoke(m2_2.a(m2_2.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.e(2058660585);
            AlbumBean thirdBean = (AlbumBean) CollectionsKt.getOrNull(list, 2);
            startRestartGroup.e(503772806);
            if (thirdBean != null) {
                Modifier thirdModifier = androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1, null);
                startRestartGroup.e(1157296644);
                boolean clickChanged = startRestartGroup.Q(onClick);
                Object thirdAction = startRestartGroup.f();
                if (clickChanged || thirdAction == m_2.a.a()) {
                    Function1 handler = onClick;
                    final class ThirdClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        ThirdClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            perform();
                            return Unit.INSTANCE;
                        }

                        public final void perform() {
                            handler.invoke(2);
                        }
                    }
                    thirdAction = new ThirdClick();
                    startRestartGroup.H(thirdAction);
                }
                startRestartGroup.N();
                AlbumImage(androidx.compose.foundation.f_2.e(thirdModifier, false, null, null, (kotlin.jvm.functions.Function0) thirdAction, 7, null),
                        thirdBean.getPath(), startRestartGroup, 0, 0);
                Unit thirdUnit = Unit.INSTANCE;
            }
            // After the image group's N, three sets of N, O, N, N match the bottom box, the column
            // and the outer block, in that order.
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.N();
            startRestartGroup.O();
            startRestartGroup.N();
            startRestartGroup.N();
        }
        if (o_2.K()) {
            o_2.U();
        }
        // Same restart registration as the other rows: RestartStartBigTypeRow re-enters through
        // access$StartBigTypeRow with list, the resolved onClick, changed | 1 through d2_2.a, and
        // the original defaults.
        k2_2 endRestartGroup = startRestartGroup.y();
        if (endRestartGroup != null) {
            Function1 restartClick = onClick;
            final class RestartStartBigTypeRow extends Lambda implements Function2 {
                RestartStartBigTypeRow() {
                    super(2);
                }

                public final void invoke(m_2 innerComposer, int force) {
                    AlbumScreenKt.access$StartBigTypeRow(list, restartClick, innerComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object innerComposer, Object force) {
                    invoke((m_2) innerComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new RestartStartBigTypeRow());
        }
    }

    /**
     * Public bridge for the private AlbumContent, used by RestartAlbumContent.
     */
    public static final void access$AlbumContent(Modifier modifier, List list, kotlin.jvm.functions.Function0 onAddClick, Function1 onItemClick,
            m_2 composer, int changed, int defaults) {
        AlbumContent(modifier, list, onAddClick, onItemClick, composer, changed, defaults);
    }

    /**
     * Public bridge for albumRows, used by ListContent to read the chunks.
     */
    public static final List access$albumRows(l3_2 state) {
        return albumRows(state);
    }

    /**
     * Public bridge for AlbumImage, used by RestartAlbumImage.
     */
    public static final void access$AlbumImage(Modifier modifier, String url, m_2 composer, int changed,
            int defaults) {
        AlbumImage(modifier, url, composer, changed, defaults);
    }

    /**
     * Public bridge for EndBigTypeRow, used by LazyItemContent for rows at index % 3 == 2 and by
     * RestartEndBigTypeRow.
     */
    public static final void access$EndBigTypeRow(List list, Function1 onClick, m_2 composer, int changed, int defaults) {
        EndBigTypeRow(list, onClick, composer, changed, defaults);
    }

    /**
     * Public bridge for EqualSizeTypeRow, used by LazyItemContent for rows at index % 3 == 1 and
     * by RestartEqualSizeTypeRow.
     */
    public static final void access$EqualSizeTypeRow(List list, Function1 onClick, m_2 composer, int changed,
            int defaults) {
        EqualSizeTypeRow(list, onClick, composer, changed, defaults);
    }

    /**
     * Public bridge for StartBigTypeRow, used by LazyItemContent for rows at index % 3 == 0 and by
     * RestartStartBigTypeRow.
     */
    public static final void access$StartBigTypeRow(List list, Function1 onClick, m_2 composer, int changed,
            int defaults) {
        StartBigTypeRow(list, onClick, composer, changed, defaults);
    }
}
