/*
 * HotTalriLixContent passes the store's loading and canLoadMore values to d3_2.b, creates one
 * LazyListState, and composes HotTalriLixBody through v_2.a. The body nests a box, a panel holding
 * the placeholder, and a column holding the lazy list and MyTalriLix. ConditionalClickAction ties
 * load-more to the list's bottom, and LazyRankListContent fills the list through RankTopThree,
 * RankHead and IndexedItemContent. Each composable records the change state of each parameter in
 * 3-bit slots of a dirty int, passes shifted slots to its callees, and registers a restart lambda
 * that calls it again with the same arguments.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import androidx.compose.ui.Modifier;

import app.compose.ComposeKtx;
import app.ui.text.FontHolder;
import app.util.NumberFormatUtil;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.PartyBean;
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import d2.h_2;
import d2.t_2;

import f2.n_2;
import layout.constraint.z_2;

import g0.a2_2;
import g0.d2_2;
import g0.d3_2;
import g0.f_2;
import g0.j_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.n1_2;
import g0.o_2;
import g0.q3_2;
import g0.v_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import l1.g_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.d0_2;

import talrilix.RoomListItemKt;

import talrilix.MyTalriLixKt;
import talrilix.RoomCoverKt;
import talrilix.TalriLixStore;

import t.i_2;
import t.l_2;
import t.n0_2;
import t.q0_2;
import t.s0_2;

import androidx.compose.foundation.lazy.LazyListState;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;
import kotlin.collections.CollectionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Compose UI for the hot room ranking. It draws a panel holding the top three on a podium, then
 * the remaining ranks in a list, then MyTalriLix below the list. Empty ranking data gives a
 * placeholder instead.
 */
public final class HotTalriLixKt {

    /**
     * Built once through s1_2.c from a fixed long. RankHead reads it through getRankBannerColor as
     * the colour of the score text.
     */
    private static final long rankBannerColor = s1_2.c(4294963391L);

    /**
     * Callers set a defaults bit for each parameter they leave out: 1 for modifier, 2 for state, 4
     * for showMore, 8 for onLoadMore and 16 for onItemClick. Just before the body runs, defaulted
     * ones are replaced by Modifier.Companion, FalseSupplier, EmptyAction and NoOpItemAction.
     * state has no replacement, and the Intrinsics check below throws at once if it is null.
     */
    public static final void HotTalriLixContent(Modifier modifier, TalriLixStore state, kotlin.jvm.functions.Function0<Boolean> showMore,
            kotlin.jvm.functions.Function0<Unit> onLoadMore, Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onItemClick,
            m_2 composer, int changed, int defaults) {
        // dirty starts as the caller's changed value and gains one 3-bit slot per parameter above
        // bit 0: modifier in bits 1 to 3, state in 4 to 6, showMore in 7 to 9, onLoadMore in 10 to
        // 12 and onItemClick in 13 to 15.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(state, "state");
        // restartComposer, the result of q with -1728137805 (the same number later given to
        // o_2.V), is used for every call below, including y() at the end, on both the skipped and
        // the drawn path.
        m_2 restartComposer = composer.q(-1728137805);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        // Each slot is filled the same way. A defaulted parameter gives 6. A slot the caller left
        // at 0 gets 4 or 2, depending on Q. A slot the caller already filled keeps its value.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // state follows the same rule: 0x30 is 6 in its slot, and 32 or 16 are 4 or 2.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(state) ? 32 : 16;
        }
        int showMoreDefault = defaults & 4;
        kotlin.jvm.functions.Function0 currentShowMore;
        // Function parameters are checked with m rather than Q. The resulting 256 or 128 are 4 or
        // 2 shifted into bits 7 to 9.
        if (showMoreDefault != 0) {
            dirty |= 0x180;
            currentShowMore = showMore;
        } else if ((changed & 0x380) == 0) {
            currentShowMore = showMore;
            dirty |= restartComposer.m(showMore) ? 256 : 128;
        } else {
            currentShowMore = showMore;
        }
        int onLoadMoreDefault = defaults & 8;
        kotlin.jvm.functions.Function0 currentOnLoadMore;
        if (onLoadMoreDefault != 0) {
            dirty |= 0xc00;
            currentOnLoadMore = onLoadMore;
        } else if ((changed & 0x1c00) == 0) {
            currentOnLoadMore = onLoadMore;
            dirty |= restartComposer.m(onLoadMore) ? 2048 : 1024;
        } else {
            currentOnLoadMore = onLoadMore;
        }
        int onItemClickDefault = defaults & 0x10;
        Function2 currentOnItemClick;
        if (onItemClickDefault != 0) {
            // 0x6000 is 6 << 12, the same defaulted reading in the onItemClick slot that 6 gives
            // the modifier slot. Likewise, 16384 and 8192 below are 4 << 12 and 2 << 12.
            dirty |= 0x6000;
            currentOnItemClick = onItemClick;
        } else if ((0xe000 & changed) == 0) {
            currentOnItemClick = onItemClick;
            dirty |= restartComposer.m(onItemClick) ? 16384 : 8192;
        } else {
            currentOnItemClick = onItemClick;
        }
        // 0xb6db keeps bit 0 and the low and high bit of each slot. 9362 is 2 + 16 + 128 + 1024 +
        // 8192, so a slot reading 2 or 6 passes (6 masked leaves 2), while a slot reading 4, or
        // bit 0 set, fails. When the test passes and t() holds, B() stands in for the whole body.
        if ((0xb6db & dirty) == 9362 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults are replaced only on this branch, after the test, so a skipped pass keeps
            // the current* values as they were passed. The restart lambda sends the same defaults
            // mask, so the next call replaces them again.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (showMoreDefault != 0) {
                currentShowMore = FalseSupplier.INSTANCE;
            }
            if (onLoadMoreDefault != 0) {
                currentOnLoadMore = EmptyAction.INSTANCE;
            }
            if (onItemClickDefault != 0) {
                currentOnItemClick = NoOpItemAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-1728137805, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.talrilix.HotTalriLixContent (HotRoomsRank.kt:111)");
            }
            // loading and hasMore are the l3_2 holders that d3_2.b returns for isLoading and
            // getCanLoadMore. The body reads loading through readLoading for the placeholder test,
            // and hasMore reaches ConditionalClickAction.
            l3_2 loading = d3_2.b(state.isLoading(), null, restartComposer, 8, 1);
            d3_2.b(state.isEmpty(), null, restartComposer, 8, 1);
            l3_2 hasMore = d3_2.b(state.getCanLoadMore(), null, restartComposer, 8, 1);
            // The same listState goes both to ComposeKtx.onBottomReached and to u.b_2.a, the call
            // that receives LazyRankListContent. The bottom check therefore watches the list that
            // is actually drawn.
            LazyListState listState = u.b0_2.a(0, 0, restartComposer, 0, 3);
            a2_2[] providedValues = {d0_2.a().c(null)};
            // These final* copies exist because HotTalriLixBody is a local class and may capture
            // only effectively final locals, while the current* variables and dirty are reassigned
            // above.
            Modifier finalModifier = currentModifier;
            int finalDirty = dirty;
            kotlin.jvm.functions.Function0 finalOnLoadMore = currentOnLoadMore;
            Function2 finalOnItemClick = currentOnItemClick;
            kotlin.jvm.functions.Function0 finalShowMore = currentShowMore;
            final class HotTalriLixBody extends Lambda implements Function2 {
                HotTalriLixBody() {
                    super(2);
                }

                /**
                 * Mask 0xb keeps bits 0, 1 and 3. When the result is 2 and t() holds, B() replaces
                 * the body.
                 */
                public final void content(m_2 bodyComposer, int bodyChanged) {
                    if ((bodyChanged & 0xb) == 2 && bodyComposer.t()) {
                        bodyComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-148067725, bodyChanged, -1,
                                    "com.fensalin.singlite.function.ranklist.ui.talrilix.HotTalriLixContent.<anonymous> (HotRoomsRank.kt:126)");
                        }
                        Modifier boxModifier = finalModifier;
                        LazyListState lazyListState = listState;
                        l3_2<Boolean> hasMoreState = hasMore;
                        kotlin.jvm.functions.Function0<Unit> loadMore = finalOnLoadMore;
                        int dirtyFlags = finalDirty;
                        TalriLixStore rankState = state;
                        l3_2<Boolean> loadingState = loading;
                        Function2<TalriLixResultBean.TalriLixItem, Integer, Unit> itemClick = finalOnItemClick;
                        kotlin.jvm.functions.Function0<Boolean> showMoreFlag = finalShowMore;
                        int modifierFlags = dirtyFlags & 0xe;
                        bodyComposer.e(733328855);
                        r0.c_2.a_2 alignment = r0.c_2.a;
                        r0.c_2 boxAlignment = alignment.o();
                        int shiftedFlags = modifierFlags >> 3;
                        i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(boxAlignment, false, bodyComposer,
                                shiftedFlags & 0x70 | shiftedFlags & 0xe);
                        bodyComposer.e(-1323940314);
                        // boxHash is read before the node is created and is written through the
                        // updater below.
                        int boxHash = j_2.a(bodyComposer, 0);
                        w_2 boxLocals = bodyComposer.E();
                        g_2.a_2 nodeFactory = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> boxConstructor = nodeFactory.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> boxContent = x_2.c(boxModifier);
                        int boxContentFlags = (modifierFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
                        // Each layout in this file repeats one order: check w() against f_2
                        // (calling j_2.c() otherwise), call s(), then S with the constructor when
                        // n() holds or G() otherwise, then write the policy, the locals and the
                        // hash through q3_2, then run the content function.
                        if (!(bodyComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        bodyComposer.s();
                        if (bodyComposer.n()) {
                            bodyComposer.S(boxConstructor);
                        } else {
                            bodyComposer.G();
                        }
                        m_2 boxUpdater = q3_2.a(bodyComposer);
                        q3_2.c(boxUpdater, boxPolicy, nodeFactory.e());
                        q3_2.c(boxUpdater, boxLocals, nodeFactory.g());
                        Function2 setBoxHash = nodeFactory.b();
                        // The hash is written when n() holds or when f() differs from boxHash.
                        // Otherwise the stored value is left alone.
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxHash)) {
                            boxUpdater.H(boxHash);
                            boxUpdater.A(boxHash, setBoxHash);
                        }
                        boxContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, boxContentFlags >> 3 & 0x70);
                        bodyComposer.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        Modifier.Companion companion = Modifier.Companion;
                        // j_2.m takes only its second float here, h_2.l(210). Mask 13 is 1 + 4 +
                        // 8, which marks the first, third and fourth floats as defaulted.
                        Modifier panelModifier = androidx.compose.foundation.layout.m_2.f(
                                androidx.compose.foundation.layout.j_2.m(companion, 0.0F, h_2.l(210), 0.0F, 0.0F, 13,
                                null), 0.0F, 1, null);
                        float cornerRadius = 20;
                        // cornerRadius goes to the first two of the four corner values and 0 to
                        // the last two. q1_2.b.g() supplies the background colour.
                        Modifier panelBackground = androidx.compose.foundation.c_2.d(t0.g_2.a(panelModifier,
                                y.g_2.g(h_2.l(cornerRadius), h_2.l(cornerRadius), 0.0F, 0.0F, 12, null)),
                                q1_2.b.g(), null, 2, null);
                        r0.c_2 panelAlignment = alignment.m();
                        bodyComposer.e(733328855);
                        i0_2 panelPolicy = androidx.compose.foundation.layout.d_2.h(panelAlignment, false, bodyComposer,
                                6);
                        bodyComposer.e(-1323940314);
                        int panelHash = j_2.a(bodyComposer, 0);
                        w_2 panelLocals = bodyComposer.E();
                        kotlin.jvm.functions.Function0<g_2> panelConstructor = nodeFactory.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> panelContent = x_2.c(panelBackground);
                        if (!(bodyComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        bodyComposer.s();
                        if (bodyComposer.n()) {
                            bodyComposer.S(panelConstructor);
                        } else {
                            bodyComposer.G();
                        }
                        m_2 panelUpdater = q3_2.a(bodyComposer);
                        q3_2.c(panelUpdater, panelPolicy, nodeFactory.e());
                        q3_2.c(panelUpdater, panelLocals, nodeFactory.g());
                        Function2 setPanelHash = nodeFactory.b();
                        if (panelUpdater.n() || !Intrinsics.areEqual(panelUpdater.f(), panelHash)) {
                            panelUpdater.H(panelHash);
                            panelUpdater.A(panelHash, setPanelHash);
                        }
                        panelContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, 0);
                        bodyComposer.e(2058660585);
                        bodyComposer.e(-1991612366);
                        // Empty placeholder once loading has finished without any ranked rooms
                        if (!HotTalriLixKt.readLoading(loadingState) && rankState.getTopItems().isEmpty() && rankState.getRestItems().isEmpty()) {
                            // The placeholder column uses h_2.l(70) in the same second-float
                            // position as the panel's 210. It then holds an image at 120, a 15
                            // spacer, and the no_rank_now text at size 14 in a fixed colour.
                            Modifier emptyModifier = androidx.compose.foundation.layout.j_2.m(companion, 0.0F,
                                    h_2.l(70), 0.0F, 0.0F, 13, null);
                            r0.c_2.b_2 emptyAlignment = alignment.g();
                            bodyComposer.e(-483455358);
                            i0_2 emptyPolicy = i_2.a(t.b_2.a.f(), emptyAlignment, bodyComposer, 48);
                            bodyComposer.e(-1323940314);
                            int emptyHash = j_2.a(bodyComposer, 0);
                            w_2 emptyLocals = bodyComposer.E();
                            kotlin.jvm.functions.Function0<g_2> emptyConstructor = nodeFactory.a();
                            Function3<m2_2<g_2>, m_2, Integer, Unit> emptyContent = x_2.c(emptyModifier);
                            if (!(bodyComposer.w() instanceof f_2)) {
                                j_2.c();
                            }
                            bodyComposer.s();
                            if (bodyComposer.n()) {
                                bodyComposer.S(emptyConstructor);
                            } else {
                                bodyComposer.G();
                            }
                            m_2 emptyUpdater = q3_2.a(bodyComposer);
                            q3_2.c(emptyUpdater, emptyPolicy, nodeFactory.e());
                            q3_2.c(emptyUpdater, emptyLocals, nodeFactory.g());
                            Function2 setEmptyHash = nodeFactory.b();
                            if (emptyUpdater.n() || !Intrinsics.areEqual(emptyUpdater.f(), emptyHash)) {
                                emptyUpdater.H(emptyHash);
                                emptyUpdater.A(emptyHash, setEmptyHash);
                            }
                            emptyContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, 0);
                            bodyComposer.e(2058660585);
                            l_2 emptyScope = l_2.a;
                            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_none_default_img_ranking_list,
                                    bodyComposer, 0), null, androidx.compose.foundation.layout.m_2.l(companion,
                                    h_2.l(120)), null, j1.f_2.a.a(), 0.0F, null, bodyComposer, 25016, 104);
                            s0_2.a(androidx.compose.foundation.layout.m_2.i(companion, h_2.l(15)), bodyComposer, 6);
                            String emptyText = o1.g_2.a(com.fensalin.joyparty.R.string.no_rank_now, bodyComposer, 0);
                            long emptyTextSize = t_2.e(14);
                            long emptyTextColor = s1_2.c(4281476681L);
                            // Style mask 16777212 is 0xFFFFFC, which leaves only fields 0 and 1
                            // unset: colour and size, the two arguments that are passed.
                            c0.i0_2.b(emptyText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, new r1.i0_2(emptyTextColor, emptyTextSize, null, null, null, null, null, 0L,
                                    null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null,
                                    null, null, 16777212, null), bodyComposer, 0, 0, 65534);
                            // Three N() calls and one O() balance the three e calls and the s()
                            // opened for the placeholder column. Every layout here ends with a
                            // tail like this, so a layout added or removed must bring its tail
                            // with it.
                            bodyComposer.N();
                            bodyComposer.O();
                            bodyComposer.N();
                            bodyComposer.N();
                        }
                        // The first N() closes e(-1991612366), and the next four close the panel.
                        // The panel therefore ends here, and the column with the list and
                        // MyTalriLix sits inside the outer box beside the panel, not inside it.
                        bodyComposer.N();
                        bodyComposer.N();
                        bodyComposer.O();
                        bodyComposer.N();
                        bodyComposer.N();
                        bodyComposer.e(511388516);
                        // loadMoreAction is rebuilt only when Q reports hasMoreState or loadMore,
                        // or when f() returns the m_2.a.a() marker. Otherwise onBottomReached
                        // receives the stored instance.
                        boolean loadMoreChanged = bodyComposer.Q(hasMoreState) | bodyComposer.Q(loadMore);
                        Object loadMoreAction = bodyComposer.f();
                        if (loadMoreChanged || loadMoreAction == m_2.a.a()) {
                            loadMoreAction = new ConditionalClickAction(loadMore, hasMoreState);
                            bodyComposer.H(loadMoreAction);
                        }
                        bodyComposer.N();
                        // This is called on every pass that is not skipped. Whether a load
                        // actually starts is decided later, when ConditionalClickAction reads
                        // canLoadMore.
                        ComposeKtx.onBottomReached(lazyListState, (kotlin.jvm.functions.Function0) loadMoreAction, bodyComposer, 0);
                        bodyComposer.e(-483455358);
                        // This column holds the list and then MyTalriLix. Its tail is the first
                        // N/O run after MyTalriLix, and the outer box's tail follows it.
                        i0_2 columnPolicy = i_2.a(t.b_2.a.f(), alignment.k(), bodyComposer, 0);
                        bodyComposer.e(-1323940314);
                        int columnHash = j_2.a(bodyComposer, 0);
                        w_2 columnLocals = bodyComposer.E();
                        kotlin.jvm.functions.Function0<g_2> columnConstructor = nodeFactory.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = x_2.c(companion);
                        if (!(bodyComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        bodyComposer.s();
                        if (bodyComposer.n()) {
                            bodyComposer.S(columnConstructor);
                        } else {
                            bodyComposer.G();
                        }
                        m_2 columnUpdater = q3_2.a(bodyComposer);
                        q3_2.c(columnUpdater, columnPolicy, nodeFactory.e());
                        q3_2.c(columnUpdater, columnLocals, nodeFactory.g());
                        Function2 setColumnHash = nodeFactory.b();
                        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnHash)) {
                            columnUpdater.H(columnHash);
                            columnUpdater.A(columnHash, setColumnHash);
                        }
                        columnContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, 0);
                        bodyComposer.e(2058660585);
                        Modifier listModifier = l_2.a.a(androidx.compose.foundation.layout.m_2.f(companion, 0.0F, 1,
                                null), 1.0F, false);
                        r0.c_2.b_2 listAlignment = alignment.g();
                        bodyComposer.e(511388516);
                        // listContent is rebuilt only when Q reports rankState or itemClick, and
                        // it captures dirtyFlags at that moment. A change in dirtyFlags alone does
                        // not rebuild it, so RankTopThreeBody keeps the older flag word.
                        boolean listChanged = bodyComposer.Q(rankState) | bodyComposer.Q(itemClick);
                        Object listContent = bodyComposer.f();
                        if (listChanged || listContent == m_2.a.a()) {
                            listContent = new LazyRankListContent(rankState, itemClick, dirtyFlags);
                            bodyComposer.H(listContent);
                        }
                        bodyComposer.N();
                        // Mask 220 is 4 + 8 + 16 + 64 + 128. It marks positions 2, 3, 4, 6 and 7,
                        // the nulls and falses, as defaulted, and keeps listModifier,
                        // lazyListState, listAlignment and the content function. 196608 is
                        // 0x30000.
                        u.b_2.a(listModifier, lazyListState, null, false, null, listAlignment, null, false,
                                (kotlin.jvm.functions.Function1) listContent, bodyComposer, 196608, 220);
                        // showMore is called on every pass of this body, and its result goes to
                        // MyTalriLix as a plain boolean.
                        MyTalriLixKt.MyTalriLix(null, rankState.getSelectedItem(), showMoreFlag.invoke().booleanValue(),
                                bodyComposer, 0, 1);
                        bodyComposer.N();
                        bodyComposer.O();
                        bodyComposer.N();
                        bodyComposer.N();
                        bodyComposer.N();
                        bodyComposer.O();
                        bodyComposer.N();
                        bodyComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // -148067725 matches the o_2.V number inside HotTalriLixBody. A new HotTalriLixBody is
            // built on each pass that is not skipped and goes to v_2.a together with
            // providedValues.
            v_2.a(providedValues, (Function2) n0.c_2.b(restartComposer, -148067725, true, new HotTalriLixBody()),
                    restartComposer, 56);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // When y() returns a k2_2, HotTalriLixRestart is registered through a(). It calls this
        // function again with the captured arguments, with changed | 1 passed through d2_2.a, and
        // with the same defaults.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            kotlin.jvm.functions.Function0 restartShowMore = currentShowMore;
            kotlin.jvm.functions.Function0 restartOnLoadMore = currentOnLoadMore;
            Function2 restartOnItemClick = currentOnItemClick;
            final class HotTalriLixRestart extends Lambda implements Function2 {
                HotTalriLixRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int nextChanged) {
                    HotTalriLixKt.HotTalriLixContent(restartModifier, state, restartShowMore, restartOnLoadMore,
                            restartOnItemClick, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new HotTalriLixRestart());
        }
    }

    /**
     * A null held in the l3_2 would throw when booleanValue unboxes it.
     */
    private static final boolean loadingValue(l3_2<Boolean> loading) {
        return loading.getValue().booleanValue();
    }

    /**
     * Same unboxing as loadingValue, with the same behaviour on null.
     */
    private static final boolean hasMoreValue(l3_2<Boolean> hasMore) {
        return hasMore.getValue().booleanValue();
    }

    /**
     * Draws one podium place. rank is 0, 1 or 2 from RankTopThree, and within the body it reaches
     * only showRoomTopThreeHead. item is null for an empty place. The defaults bits are 1 for
     * modifier, 2 for rank and 4 for item, and only modifier has a replacement.
     */
    private static final void RankHead(Modifier modifier, int rank, TalriLixResultBean.TalriLixItem item, m_2 composer,
            int changed, int defaults) {
        // -719666783 is the number later given to o_2.V for this function.
        m_2 restartComposer = composer.q(-719666783);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // rank is an int, so its slot is checked with i rather than Q, giving 32 or 16.
            dirty |= restartComposer.i(rank) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.Q(item) ? 256 : 128;
        }
        // Same skip test as HotTalriLixContent, over three slots: 2 + 16 + 128 = 146 under mask
        // 0x2db.
        if ((dirty & 0x2db) == 146 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (o_2.K()) {
                o_2.V(-719666783, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.talrilix.RankHead (HotRoomsRank.kt:303)");
            }
            // RankHeadBody needs these effectively final copies because modifier itself is
            // reassigned when the default is applied.
            Modifier contentModifier = modifier;
            int contentDirty = dirty;
            final class RankHeadBody extends Lambda implements Function2 {
                RankHeadBody() {
                    super(2);
                }

                public final void content(m_2 bodyComposer, int bodyChanged) {
                    if ((bodyChanged & 0xb) == 2 && bodyComposer.t()) {
                        bodyComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(-1832578720, bodyChanged, -1,
                                    "com.fensalin.singlite.function.ranklist.ui.talrilix.RankHead.<anonymous> (HotRoomsRank.kt:309)");
                        }
                        // Fully transparent while there is no room for this place
                        Modifier columnModifier = t0.a_2.a(contentModifier, item == null ? 0.0F : 1.0F);
                        r0.c_2.a_2 alignment = r0.c_2.a;
                        r0.c_2.b_2 horizontalAlignment = alignment.g();
                        TalriLixResultBean.TalriLixItem rankItem = item;
                        int position = rank;
                        int headFlags = contentDirty;
                        bodyComposer.e(-483455358);
                        t.b_2 arrangement = t.b_2.a;
                        i0_2 columnPolicy = i_2.a(arrangement.f(), horizontalAlignment, bodyComposer, 48);
                        bodyComposer.e(-1323940314);
                        int columnHash = j_2.a(bodyComposer, 0);
                        w_2 columnLocals = bodyComposer.E();
                        g_2.a_2 nodeFactory = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> columnConstructor = nodeFactory.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
                        if (!(bodyComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        bodyComposer.s();
                        if (bodyComposer.n()) {
                            bodyComposer.S(columnConstructor);
                        } else {
                            bodyComposer.G();
                        }
                        m_2 columnUpdater = q3_2.a(bodyComposer);
                        q3_2.c(columnUpdater, columnPolicy, nodeFactory.e());
                        q3_2.c(columnUpdater, columnLocals, nodeFactory.g());
                        Function2 setColumnHash = nodeFactory.b();
                        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnHash)) {
                            columnUpdater.H(columnHash);
                            columnUpdater.A(columnHash, setColumnHash);
                        }
                        columnContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, 0);
                        bodyComposer.e(2058660585);
                        l_2 columnScope = l_2.a;
                        float coverSize = 90;
                        float coverSizeDp = h_2.l(coverSize);
                        // coverSize, 90, is used both for the cover and for the width of the name
                        // and region texts.
                        PartyBean roomInfo;
                        String icon;
                        // The icon, name and region each read getRoomInfo separately. A null item
                        // or null room info gives an empty string, and seatNum then falls back to
                        // 0.
                        if (rankItem != null && (roomInfo = rankItem.getRoomInfo()) != null) {
                            icon = roomInfo.getIcon();
                        } else {
                            icon = null;
                        }
                        if (icon == null) {
                            icon = "";
                        }
                        PartyBean seatInfo;
                        int seatNum;
                        if (rankItem != null && (seatInfo = rankItem.getRoomInfo()) != null) {
                            seatNum = seatInfo.getSeat_num();
                        } else {
                            seatNum = 0;
                        }
                        // seatNum > 0 becomes the boolean argument. headFlags << 3 & 0x380 moves
                        // the rank slot (bits 4 to 6) into the third slot, which belongs to
                        // position: a rank slot of 0x10 becomes 0x80. The | 6 fills the first
                        // slot, for coverSizeDp.
                        RoomCoverKt.showRoomTopThreeHead(coverSizeDp, icon, position, seatNum > 0, g0.ComposerShim.of(bodyComposer),
                                headFlags << 3 & 0x380 | 6);
                        PartyBean nameInfo;
                        String roomName;
                        if (rankItem != null && (nameInfo = rankItem.getRoomInfo()) != null) {
                            roomName = nameInfo.getRname();
                        } else {
                            roomName = null;
                        }
                        String nameText = roomName == null ? "" : roomName;
                        long nameSize = t_2.e(12);
                        q1_2.a_2 colors = q1_2.b;
                        long white = colors.g();
                        c2.i_2.a_2 textAlign = c2.i_2.b;
                        int center = textAlign.a();
                        Modifier.Companion companion = Modifier.Companion;
                        // nameText is drawn white at size 12, limited by m_2.s to coverSize and
                        // aligned with textAlign.a(). The region text below repeats the same width
                        // and alignment.
                        c0.i0_2.b(nameText, androidx.compose.foundation.layout.m_2.s(companion, 0.0F,
                                h_2.l(coverSize), 1, null), white, nameSize, null, c0_2.c.f(), null, 0L, null,
                                c2.i_2.g(center), 0L, 0, false, 1, 0, null, null, bodyComposer, 200112, 3072, 122320);
                        r0.c_2.c_3 rowAlignment = alignment.i();
                        t.b_2.f_2 rowArrangement = arrangement.b();
                        bodyComposer.e(693286680);
                        i0_2 rowPolicy = n0_2.a(rowArrangement, rowAlignment, bodyComposer, 54);
                        bodyComposer.e(-1323940314);
                        int rowHash = j_2.a(bodyComposer, 0);
                        w_2 rowLocals = bodyComposer.E();
                        kotlin.jvm.functions.Function0<g_2> rowConstructor = nodeFactory.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> rowContent = x_2.c(companion);
                        if (!(bodyComposer.w() instanceof f_2)) {
                            j_2.c();
                        }
                        bodyComposer.s();
                        if (bodyComposer.n()) {
                            bodyComposer.S(rowConstructor);
                        } else {
                            bodyComposer.G();
                        }
                        m_2 rowUpdater = q3_2.a(bodyComposer);
                        q3_2.c(rowUpdater, rowPolicy, nodeFactory.e());
                        q3_2.c(rowUpdater, rowLocals, nodeFactory.g());
                        Function2 setRowHash = nodeFactory.b();
                        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowHash)) {
                            rowUpdater.H(rowHash);
                            rowUpdater.A(rowHash, setRowHash);
                        }
                        rowContent.invoke(m2_2.a(m2_2.b(bodyComposer)), bodyComposer, 0);
                        bodyComposer.e(2058660585);
                        q0_2 rowScope = q0_2.a;
                        // The score row holds the hot icon at 15, a 4 spacer, and then the score.
                        p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_list_hot, bodyComposer, 0), null,
                                androidx.compose.foundation.layout.m_2.l(companion, h_2.l(15)), null, null, 0.0F, null,
                                bodyComposer, 440, 120);
                        s0_2.a(androidx.compose.foundation.layout.m_2.q(companion, h_2.l(4)), bodyComposer, 6);
                        // A null item formats 0L, so an empty place still shows a score string.
                        String scoreText = NumberFormatUtil.compact.formatLong(
                                rankItem != null ? rankItem.getScore() : 0L);
                        androidx.compose.ui.text.font.FontFamily scoreFont = FontHolder.getDinBold();
                        long scoreSize = t_2.e(14);
                        long scoreColor = HotTalriLixKt.getRankBannerColor();
                        // Style mask 16777180 is 0xFFFFDC, which leaves fields 0, 1 and 5 unset:
                        // colour, size and scoreFont, the three arguments that are passed.
                        c0.i0_2.b(scoreText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new r1.i0_2(scoreColor, scoreSize, null, null, null, scoreFont, null, 0L, null, null,
                                null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null,
                                16777180, null), bodyComposer, 0, 0, 65534);
                        // This tail closes the row. The column's tail follows after the region
                        // text.
                        bodyComposer.N();
                        bodyComposer.O();
                        bodyComposer.N();
                        bodyComposer.N();
                        PartyBean regionInfo;
                        String regionName;
                        if (rankItem != null && (regionInfo = rankItem.getRoomInfo()) != null) {
                            regionName = regionInfo.getReg_cc_name();
                        } else {
                            regionName = null;
                        }
                        String regionText = regionName == null ? "" : regionName;
                        long regionSize = t_2.e(10);
                        // White goes through q1_2.p with 0.8 as the only float it sets, since mask
                        // 14 marks the other three as defaulted.
                        long regionColor = q1_2.p(colors.g(), 0.8F, 0.0F, 0.0F, 0.0F, 14, null);
                        r1.i0_2 regionStyle = new r1.i0_2(regionColor, regionSize, null, null, null, null, null, 0L,
                                null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null,
                                null, 16777212, null);
                        int ellipsis = c2.r_2.a.b();
                        // Like the name, the region text is limited to the cover's 90, with
                        // ellipsis from c2.r_2.a.b() and the same 1 after false.
                        c0.i0_2.b(regionText, androidx.compose.foundation.layout.m_2.s(companion, 0.0F,
                                h_2.l(coverSize), 1, null), 0L, 0L, null, null, null, 0L, null,
                                c2.i_2.g(textAlign.a()), 0L, ellipsis, false, 1, 0, null, regionStyle, bodyComposer,
                                48, 3120, 54780);
                        bodyComposer.N();
                        bodyComposer.O();
                        bodyComposer.N();
                        bodyComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // -1832578720 matches the o_2.V number in RankHeadBody. The body runs inside
            // ContentWrapper with flags 6.
            wrapper.ContentWrapperKt.ContentWrapper((Function2) n0.c_2.b(restartComposer, -1832578720, true, new RankHeadBody()),
                    restartComposer, 6);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // restartModifier holds Modifier.Companion when the default was applied, and otherwise the
        // modifier as passed, including on a skipped pass.
        Modifier restartModifier = modifier;
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            final class RankHeadRestart extends Lambda implements Function2 {
                RankHeadRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int nextChanged) {
                    // Re-enters through callRankHead with the same rank, item and defaults, and
                    // with changed | 1 passed through d2_2.a.
                    HotTalriLixKt.callRankHead(restartModifier, rank, item, nextComposer, d2_2.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RankHeadRestart());
        }
    }

    /**
     * Lays out up to three RankHead places and the podium image with the layout.constraint
     * classes. items may hold fewer than three elements, and the missing places get null. The
     * defaults bits are 1 for modifier, 2 for items and 4 for onClick, and the last is replaced by
     * NoOpRankItemAction.
     */
    private static final void RankTopThree(Modifier modifier, ImmutableList<TalriLixResultBean.TalriLixItem> items,
            Function2<? super TalriLixResultBean.TalriLixItem, ? super Integer, Unit> onClick, m_2 composer, int changed,
            int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.q(-368295071);
        int modifierDefault = defaults & 1;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(items) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function2 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            currentOnClick = onClick;
        } else if ((changed & 0x380) == 0) {
            currentOnClick = onClick;
            dirty |= restartComposer.m(onClick) ? 256 : 128;
        } else {
            currentOnClick = onClick;
        }
        // This is the same three-slot test that RankHead uses.
        int dirtyFlags = dirty;
        if ((dirtyFlags & 0x2db) == 146 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                currentOnClick = NoOpRankItemAction.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(-368295071, dirtyFlags, -1,
                        "com.fensalin.singlite.function.ranklist.ui.talrilix.RankTopThree (HotRoomsRank.kt:209)");
            }
            items.size();
            Modifier fillModifier = androidx.compose.foundation.layout.m_2.h(currentModifier, 0.0F, 1, null);
            // Under e(-3687241), three objects are stored: a z_2, an n_2 and a
            // d3_2.j(Boolean.FALSE) holder. Each is created only when f() returns the m_2.a.a()
            // marker, and otherwise the stored one is reused.
            restartComposer.e(-270267587);
            restartComposer.e(-3687241);
            Object rememberedMeasurer = restartComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (rememberedMeasurer == composerCompanion.a()) {
                rememberedMeasurer = new z_2();
                restartComposer.H(rememberedMeasurer);
            }
            restartComposer.N();
            z_2 measurer = (z_2) rememberedMeasurer;
            restartComposer.e(-3687241);
            Object rememberedScope = restartComposer.f();
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = new n_2();
                restartComposer.H(rememberedScope);
            }
            restartComposer.N();
            n_2 constraintScope = (n_2) rememberedScope;
            restartComposer.e(-3687241);
            Object rememberedState = restartComposer.f();
            if (rememberedState == composerCompanion.a()) {
                rememberedState = d3_2.j(Boolean.FALSE, null, 2, null);
                restartComposer.H(rememberedState);
            }
            restartComposer.N();
            // f2.l_2.f receives 257, the n_2 scope, the holder and the z_2, and returns a pair.
            // The first part is the measure policy for x_2.a, and the second is the remeasure
            // function that TopThreeLayout calls.
            kotlin.Pair<i0_2, kotlin.jvm.functions.Function0<Unit>> measureResult = f2.l_2.f(257, constraintScope, (n1_2) rememberedState,
                    measurer, restartComposer, 4544);
            i0_2 measurePolicy = measureResult.getFirst();
            kotlin.jvm.functions.Function0 remeasure = measureResult.getSecond();
            Function2 clickAction = currentOnClick;
            // Passes the stored z_2 to f2.b0_2.a inside the semantics block that is applied to
            // fillModifier.
            final class ConstraintSemantics extends Lambda implements kotlin.jvm.functions.Function1 {
                public ConstraintSemantics() {
                    super(1);
                }

                public final void apply(p1.x_2 semantics) {
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    f2.b0_2.a(semantics, measurer);
                }

                @Override
                public Object invoke(Object semanticsArg) {
                    apply((p1.x_2) semanticsArg);
                    return Unit.INSTANCE;
                }
            }
            // Declares the four references, then the three places in order, then the podium image,
            // all inside one pass of the layout's content function.
            final class TopThreeLayout extends Lambda implements Function2 {
                public TopThreeLayout() {
                    super(2);
                }

                public final void content(m_2 layoutComposer, int layoutChanged) {
                    // In Java & binds tighter than ^, so this reads (layoutChanged & 0xb) ^ 2 ==
                    // 0, the same test as (layoutChanged & 0xb) == 2.
                    if ((layoutChanged & 0xb ^ 2) == 0 && layoutComposer.t()) {
                        layoutComposer.B();
                    } else {
                        // helpersHash records e() before any child is declared. After the podium,
                        // e() is read again, and a difference calls remeasure.
                        int helpersHash = constraintScope.e();
                        constraintScope.g();
                        n_2 layoutScope = constraintScope;
                        // a() to d() give one reference for each place plus one for the podium.
                        // The constraints of all three places are built around podiumRef only.
                        n_2.b_2 refs = layoutScope.k();
                        f2.h_2 firstRef = refs.a();
                        f2.h_2 secondRef = refs.b();
                        f2.h_2 thirdRef = refs.c();
                        f2.h_2 podiumRef = refs.d();
                        layoutComposer.e(-360133905);
                        // getOrNull returns null past the end instead of throwing. With two top
                        // items, for example, index 2 yields null and the third place is drawn
                        // empty and ignores clicks.
                        TalriLixResultBean.TalriLixItem firstItem =
                                (TalriLixResultBean.TalriLixItem) CollectionsKt.getOrNull(items, 0);
                        Modifier.Companion companion = Modifier.Companion;
                        layoutComposer.e(511388516);
                        boolean firstChanged = layoutComposer.Q(firstItem) | layoutComposer.Q(clickAction);
                        Object firstClick = layoutComposer.f();
                        // Each place's click action is rebuilt when Q reports its item or
                        // clickAction, or when the m_2.a.a() marker appears. Its constraints
                        // object is rebuilt only when podiumRef changes.
                        if (firstChanged || firstClick == m_2.a.a()) {
                            firstClick = new FirstPlaceClickAction(firstItem, clickAction);
                            layoutComposer.H(firstClick);
                        }
                        layoutComposer.N();
                        Modifier firstModifier = androidx.compose.foundation.f_2.e(companion, false, null, null,
                                (kotlin.jvm.functions.Function0) firstClick, 7, null);
                        layoutComposer.e(1157296644);
                        boolean firstRefChanged = layoutComposer.Q(podiumRef);
                        Object firstConstraints = layoutComposer.f();
                        if (firstRefChanged || firstConstraints == m_2.a.a()) {
                            firstConstraints = new AvatarConstraints(podiumRef);
                            layoutComposer.H(firstConstraints);
                        }
                        layoutComposer.N();
                        // First place gets rank 0 and flags 48. 48 fills RankHead's rank slot with
                        // 0x30, so RankHead keeps that value and does not check rank itself. The
                        // item is read again through getOrNull and is the same element as
                        // firstItem.
                        HotTalriLixKt.callRankHead(layoutScope.i(firstModifier, firstRef, (kotlin.jvm.functions.Function1) firstConstraints),
                                0, (TalriLixResultBean.TalriLixItem) CollectionsKt.getOrNull(items, 0), layoutComposer, 48, 0);
                        layoutComposer.N();
                        layoutComposer.e(-360133384);
                        TalriLixResultBean.TalriLixItem secondItem =
                                (TalriLixResultBean.TalriLixItem) CollectionsKt.getOrNull(items, 1);
                        layoutComposer.e(511388516);
                        boolean secondChanged = layoutComposer.Q(secondItem) | layoutComposer.Q(clickAction);
                        Object secondClick = layoutComposer.f();
                        if (secondChanged || secondClick == m_2.a.a()) {
                            secondClick = new SecondPlaceClickAction(secondItem, clickAction);
                            layoutComposer.H(secondClick);
                        }
                        layoutComposer.N();
                        Modifier secondClickable = androidx.compose.foundation.f_2.e(companion, false, null, null,
                                (kotlin.jvm.functions.Function0) secondClick, 7, null);
                        // Second and third places add h_2.l(headOffset) as the second float of
                        // j_2.m on top of their clickable, which first place does not get.
                        float headOffset = 20;
                        Modifier secondModifier = androidx.compose.foundation.layout.j_2.m(secondClickable, 0.0F,
                                h_2.l(headOffset), 0.0F, 0.0F, 13, null);
                        layoutComposer.e(1157296644);
                        boolean secondRefChanged = layoutComposer.Q(podiumRef);
                        Object secondConstraints = layoutComposer.f();
                        if (secondRefChanged || secondConstraints == m_2.a.a()) {
                            secondConstraints = new BadgeConstraints(podiumRef);
                            layoutComposer.H(secondConstraints);
                        }
                        layoutComposer.N();
                        HotTalriLixKt.callRankHead(layoutScope.i(secondModifier, secondRef,
                                (kotlin.jvm.functions.Function1) secondConstraints), 1, secondItem, layoutComposer, 48, 0);
                        layoutComposer.N();
                        layoutComposer.e(-360132831);
                        TalriLixResultBean.TalriLixItem thirdItem =
                                (TalriLixResultBean.TalriLixItem) CollectionsKt.getOrNull(items, 2);
                        layoutComposer.e(511388516);
                        boolean thirdChanged = layoutComposer.Q(thirdItem) | layoutComposer.Q(clickAction);
                        Object thirdClick = layoutComposer.f();
                        if (thirdChanged || thirdClick == m_2.a.a()) {
                            // The third place reports rank 3 and is drawn with RankHead rank 2,
                            // the same one-off pairing the other two places use.
                            thirdClick = new ThirdPlaceClickAction(thirdItem, clickAction);
                            layoutComposer.H(thirdClick);
                        }
                        layoutComposer.N();
                        Modifier thirdModifier = androidx.compose.foundation.layout.j_2.m(
                                androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) thirdClick,
                                7, null), 0.0F, h_2.l(headOffset), 0.0F, 0.0F, 13, null);
                        layoutComposer.e(1157296644);
                        boolean thirdRefChanged = layoutComposer.Q(podiumRef);
                        Object thirdConstraints = layoutComposer.f();
                        if (thirdRefChanged || thirdConstraints == m_2.a.a()) {
                            thirdConstraints = new ScoreConstraints(podiumRef);
                            layoutComposer.H(thirdConstraints);
                        }
                        layoutComposer.N();
                        HotTalriLixKt.callRankHead(layoutScope.i(thirdModifier, thirdRef, (kotlin.jvm.functions.Function1) thirdConstraints),
                                2, thirdItem, layoutComposer, 48, 0);
                        layoutComposer.N();
                        // The podium image goes through m_2.g with 0.88F and a_2.b with
                        // 3.8823528F, and is tied to podiumRef by the shared
                        // PodiumConstraints.INSTANCE.
                        p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.rank_lebi_podium, layoutComposer, 0), null,
                                layoutScope.i(androidx.compose.foundation.layout.a_2.b(
                                androidx.compose.foundation.layout.m_2.g(companion, 0.88F), 3.8823528F, false, 2,
                                null), podiumRef, PodiumConstraints.INSTANCE), null, j1.f_2.a.a(), 0.0F, null,
                                layoutComposer, 24632, 104);
                        if (constraintScope.e() != helpersHash) {
                            remeasure.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The layout call receives fillModifier with ConstraintSemantics, a TopThreeLayout
            // built on each pass that is not skipped, and the measure policy from the pair. The
            // N() after it closes e(-270267587).
            x_2.a(p1.o_2.c(fillModifier, false, new ConstraintSemantics(), 1, null),
                    (Function2) n0.c_2.b(restartComposer, -819894182, true, new TopThreeLayout()), measurePolicy,
                    restartComposer, 48, 0);
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // Registered the same way as in HotTalriLixContent. items is a parameter that is never
        // reassigned, so the restart captures it directly.
        k2_2 scope = restartComposer.y();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            Function2 restartOnClick = currentOnClick;
            final class RankTopThreeRestart extends Lambda implements Function2 {
                RankTopThreeRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int nextChanged) {
                    HotTalriLixKt.callRankTopThree(restartModifier, items, restartOnClick, nextComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RankTopThreeRestart());
        }
    }

    // Accessors used by the lambda classes of this package
    public static final boolean readLoading(l3_2 loading) {
        return loadingValue(loading);
    }

    public static final boolean readHasMore(l3_2 hasMore) {
        return hasMoreValue(hasMore);
    }

    /**
     * Package entry into the private RankHead, used by RankTopThree's layout and by
     * RankHeadRestart.
     */
    public static final void callRankHead(Modifier modifier, int rank, TalriLixResultBean.TalriLixItem item,
            m_2 composer, int changed, int defaults) {
        RankHead(modifier, rank, item, composer, changed, defaults);
    }

    /**
     * Package entry into the private RankTopThree, used by RankTopThreeBody and by
     * RankTopThreeRestart.
     */
    public static final void callRankTopThree(Modifier modifier, ImmutableList items, Function2 onClick, m_2 composer, int changed,
            int defaults) {
        RankTopThree(modifier, items, onClick, composer, changed, defaults);
    }

    public static final long getRankBannerColor() {
        return rankBannerColor;
    }
}
