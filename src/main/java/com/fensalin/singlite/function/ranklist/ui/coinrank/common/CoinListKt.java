/*
 * Draws one entry of a coin ranking list as composable UI from a
 * CoinRankViewModel.UserBeanWithCoin, its zero-based rank and an isMe flag. CoinListItem first
 * works out from changed and defaults whether to draw at all. If it draws, it nests nodes: a
 * container from containerModifier, then a row holding a ContentWrapper with the place label, the
 * avatar, an info column with nick, wealth icon and region, and last a wealth drawable with the
 * compacted score. Every score shares the static scoreStyle, and each call ends by registering a
 * lambda that re-enters CoinListItem with the same bean, rank and defaults.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.foundation.layout.j_2;

import app.mine.ui2.UserWealthIconKt;
import app.ui.text.FontHolder;
import app.util.NumberFormatUtil;

import avatar.UserAvatarKt;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import d2.h_2;
import d2.t_2;

import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.ScopeUpdateScope;
import g0.Updater;
import g0.d2_2;
import g0.m2_2;

import androidx.compose.ui.layout.MeasurePolicy;
import j1.x_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import r0.Alignment;

import r1.i0_2;

import t.Arrangement;
import t.i_2;
import t.n0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import theme.AppColors;

import w0.ColorKt;
import w0.q1_2;

import w1.c0_2;
import androidx.compose.ui.text.font.FontFamily;

import wrapper.ContentWrapperKt;

public final class CoinListKt {

    /**
     * Built once when the class loads and reused by every item for its score text: size 14 through
     * t_2.e, a fixed ColorKt.c color and the bold family from FontHolder.getDinBold(). Every other
     * slot is passed null or 0 next to the mask 16777180.
     */
    private static final i0_2 scoreStyle;

    static {
        long fontSize = t_2.e(14);
        long color = ColorKt.c(4284564082L);
        FontFamily fontFamily = FontHolder.getDinBold();
        scoreStyle = new i0_2(color, fontSize, null, null, null, fontFamily, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777180, null);
    }

    
    /**
     * bean must be non-null. The defaults bitmask picks arguments to replace: bit 1 swaps the
     * modifier for e_2.a_5 and bit 8 forces isMe to false. Bits 2 and 4 only mark the bean and
     * rank slots in flags. For example defaults = 9 draws with e_2.a_5 and isMe false, whatever
     * the caller passed.
     */
    public static final void CoinListItem(androidx.compose.ui.e_2 modifierArg, final CoinRankViewModel.UserBeanWithCoin bean, final int rank, boolean isMe, Composer composer, final int changed, final int defaults) {
        int flags;
        androidx.compose.ui.e_2 modifier;
        Intrinsics.checkNotNullParameter(bean, "bean");
        Composer itemComposer = composer.q(1897199344);
        // flags collects one three-bit slot per parameter, with masks 14, 112, 896 and 7168 for
        // modifier, bean, rank and isMe. A slot the caller already filled in changed is kept as
        // is; otherwise it gets 4/2, 32/16, 256/128 or 2048/1024 from Q, Q, i or c.
        int flags4 = defaults & 1;
        if (flags4 != 0) {
            flags = changed | 6;
            modifier = modifierArg;
        } else if ((changed & 14) == 0) {
            modifier = modifierArg;
            flags = (itemComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            modifier = modifierArg;
            flags = changed;
        }
        if ((defaults & 2) != 0) {
            flags |= 48;
        } else if ((changed & 112) == 0) {
            flags |= itemComposer.Q(bean) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            flags |= 384;
        } else if ((changed & 896) == 0) {
            flags |= itemComposer.i(rank) ? 256 : 128;
        }
        int flags5 = defaults & 8;
        if (flags5 != 0) {
            flags |= 3072;
        } else if ((changed & 7168) == 0) {
            flags |= itemComposer.c(isMe) ? 2048 : 1024;
        }
        // Takes the B() path instead of drawing only when t() is true and every slot masks down to
        // its share of 1170, which is 2 + 16 + 128 + 1024, the values set when Q, i and c return
        // false. Defaulted slots match too: 6, 48, 384 and 3072 mask to 2, 16, 128 and 1024. The
        // mask 5851 also requires the lowest bit of flags to be clear.
        if ((flags & 5851) == 1170 && itemComposer.t()) {
            itemComposer.B();
        } else {
            // Defaults are applied only on the drawing path; the restart lambda copies modifier
            // and isMe after this block, so it passes the substituted values on.
            if (flags4 != 0) {
                modifier = androidx.compose.ui.e_2.a_5;
            }
            if (flags5 != 0) {
                isMe = false;
            }
            // A final copy is needed because isMe is reassigned above and the anonymous content
            // class below can only capture effectively final locals.
            final boolean showMe = isMe;
            if (ComposerKt.K()) {
                ComposerKt.V(1897199344, changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinListItem (CoinList.kt:89)");
            }
            // fillWidth starts from the caller's modifier, so anything the caller adds comes
            // before topClip and both c_2.d layers in the chain.
            androidx.compose.ui.e_2 fillWidth = androidx.compose.foundation.layout.m_2.h(modifier, 0.0f, 1, null);
            // the first row gets rounded top corners
            androidx.compose.ui.e_2 topClip = rank == 0 ? t0.g_2.a(androidx.compose.ui.e_2.a_5, y.g_2.g(h_2.l(20), h_2.l(20), 0.0f, 0.0f, 12, null)) : androidx.compose.ui.e_2.a_5;
            q1_2.a_2 colors = q1_2.b;
            // The chain adds topClip, then a c_2.d layer with colors.g(), then a second c_2.d
            // whose color depends on showMe: for the current user a ColorKt.c color passed through
            // q1_2.p with 0.3f, otherwise colors.e(). j_2.m with 21 comes last.
            androidx.compose.ui.e_2 containerModifier = j_2.m(androidx.compose.foundation.c_2.d(androidx.compose.foundation.c_2.d(fillWidth.c(topClip), colors.g(), null, 2, null), showMe ? q1_2.p(ColorKt.c(4294959750L), 0.3f, 0.0f, 0.0f, 0.0f, 14, null) : colors.e(), null, 2, null), 0.0f, 0.0f, h_2.l(21), 0.0f, 11, null);
            // Every e(...) opened in this method is matched by a later N() and every s() by an
            // O(), closed in reverse order. The runs of N, O, N, N further down close the name
            // row, the info column, the row and this container in turn, so openings and closings
            // must stay paired when nodes are added or removed.
            itemComposer.e(-483455358);
            Arrangement arrangement = Arrangement.a;
            MeasurePolicy columnPolicy = i_2.a(arrangement.f(), Alignment.a.k(), itemComposer, 0);
            itemComposer.e(-1323940314);
            int columnKeyHash = g0.j_2.a(itemComposer, 0);
            CompositionLocalMap columnLocals = itemComposer.E();
            l1.g_2.a_2 nodeFactory = l1.g_2.q0;
            Function0 columnConstructor = nodeFactory.a();
            Function3 columnMaterializer = x_2.c(containerModifier);
            // This guard, the n()-dependent choice between S(columnConstructor) and G(), and the
            // Updater writes after it repeat for the row, info, name row and box nodes; only the
            // policy, modifier and key hash differ.
            if (!(itemComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(columnConstructor);
            } else {
                itemComposer.G();
            }
            Composer columnUpdater = Updater.a(itemComposer);
            Updater.c(columnUpdater, columnPolicy, nodeFactory.e());
            Updater.c(columnUpdater, columnLocals, nodeFactory.g());
            Function2 columnSetKeyHash = nodeFactory.b();
            // H and A run only when n() is true or the stored f() value differs from the boxed
            // columnKeyHash; an equal stored value skips both calls.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
                columnUpdater.H(Integer.valueOf(columnKeyHash));
                columnUpdater.A(Integer.valueOf(columnKeyHash), columnSetKeyHash);
            }
            columnMaterializer.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            // The rank-0 spacer has its own e/N pair, so the conditional s0_2.a call is bracketed
            // whether or not it runs.
            itemComposer.e(-2143596128);
            // Only rank 0 gets this extra s0_2.a with 5 ahead of the row, the same rank that
            // receives topClip.
            if (rank == 0) {
                s0_2.a(androidx.compose.foundation.layout.m_2.i(androidx.compose.ui.e_2.a_5, h_2.l(5)), itemComposer, 6);
            }
            itemComposer.N();
            androidx.compose.ui.e_2 baseModifier = androidx.compose.ui.e_2.a_5;
            // rowModifier starts from the plain e_2.a_5, not from the caller's modifier, so caller
            // modifiers reach only the container; it adds m_2.h and an m_2.i of 70.
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(baseModifier, 0.0f, 1, null), h_2.l(70));
            Alignment.c_3 centerVertically = Alignment.a.i();
            itemComposer.e(693286680);
            MeasurePolicy rowPolicy = n0_2.a(arrangement.e(), centerVertically, itemComposer, 48);
            itemComposer.e(-1323940314);
            int rowKeyHash = g0.j_2.a(itemComposer, 0);
            CompositionLocalMap rowLocals = itemComposer.E();
            Function0 rowConstructor = nodeFactory.a();
            Function3 rowMaterializer = x_2.c(rowModifier);
            if (!(itemComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(rowConstructor);
            } else {
                itemComposer.G();
            }
            Composer rowUpdater = Updater.a(itemComposer);
            Updater.c(rowUpdater, rowPolicy, nodeFactory.e());
            Updater.c(rowUpdater, rowLocals, nodeFactory.g());
            Function2 rowSetKeyHash = nodeFactory.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.H(Integer.valueOf(rowKeyHash));
                rowUpdater.A(Integer.valueOf(rowKeyHash), rowSetKeyHash);
            }
            rowMaterializer.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            p0_2 rowScope = q0_2.a;
            // ContentWrapper gets the place label as a Function2 built by n0.c_2.b. Its content
            // draws with the Composer it is invoked with, not with itemComposer.
            ContentWrapperKt.ContentWrapper((Function2) n0.c_2.b(itemComposer, -1121111317, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                
                public final void content(Composer composer, int changed) {
                    // Returns right after B() when changed masked by 11 equals 2 and t() is true,
                    // skipping the box and label in that pass.
                    if ((changed & 11) == 2 && composer.t()) {
                        composer.B();
                        return;
                    }
                    if (ComposerKt.K()) {
                        ComposerKt.V(-1121111317, changed, -1, "com.fensalin.singlite.function.ranklist.ui.coinrank.common.CoinListItem.<anonymous>.<anonymous>.<anonymous> (CoinList.kt:119)");
                    }
                    androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(androidx.compose.ui.e_2.a_5, 0.0f, 1, null), h_2.l(52));
                    Alignment center = Alignment.a.e();
                    boolean me = showMe;
                    int position = rank;
                    composer.e(733328855);
                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, composer, 6);
                    composer.e(-1323940314);
                    int boxKeyHash = g0.j_2.a(composer, 0);
                    CompositionLocalMap boxLocals = composer.E();
                    l1.g_2.a_2 boxNodeFactory = l1.g_2.q0;
                    Function0 boxConstructor = boxNodeFactory.a();
                    Function3 boxMaterializer = x_2.c(boxModifier);
                    if (!(composer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        composer.S(boxConstructor);
                    } else {
                        composer.G();
                    }
                    Composer boxUpdater = Updater.a(composer);
                    Updater.c(boxUpdater, boxPolicy, boxNodeFactory.e());
                    Updater.c(boxUpdater, boxLocals, boxNodeFactory.g());
                    Function2 boxSetKeyHash = boxNodeFactory.b();
                    if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), Integer.valueOf(boxKeyHash))) {
                        boxUpdater.H(Integer.valueOf(boxKeyHash));
                        boxUpdater.A(Integer.valueOf(boxKeyHash), boxSetKeyHash);
                    }
                    boxMaterializer.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                    // The label choice has its own e/N pair because only the me branch calls
                    // o1.g_2.a with the composer.
                    composer.e(1370577574);
                    // list rows start after the top three, so index 0 shows place 4
                    String label = me ? o1.g_2.a(R.string.me, composer, 0) : String.valueOf(position + 4);
                    composer.N();
                    c0_2 weight = c0_2.c.b();
                    // The current user's row shows R.string.me at size 15; any other row shows its
                    // number at 18, for example position 2 gives "6".
                    long fontSize = t_2.e(me ? 15 : 18);
                    long color = ColorKt.c(4287530387L);
                    i0_2 labelStyle = new i0_2(color, fontSize, weight, null, null, null, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777208, null);
                    c0.i0_2.b(label, null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65534);
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }
            }), itemComposer, 6);
            // UserAvatar receives the whole user from bean.getUser() at 44 through m_2.l; its
            // third argument is left null.
            UserAvatarKt.UserAvatar(androidx.compose.foundation.layout.m_2.l(baseModifier, h_2.l(44)), bean.getUser(), null, itemComposer, 6, 4);
            s0_2.a(androidx.compose.foundation.layout.m_2.q(baseModifier, h_2.l(12)), itemComposer, 6);
            // Only the info column goes through rowScope.a, with 1.0f and false; j_2.m adds 19
            // after it.
            androidx.compose.ui.e_2 infoModifier = j_2.m(rowScope.a(androidx.compose.foundation.layout.m_2.h(baseModifier, 0.0f, 1, null), 1.0f, false), 0.0f, 0.0f, h_2.l(19), 0.0f, 11, null);
            itemComposer.e(-483455358);
            MeasurePolicy infoPolicy = i_2.a(arrangement.f(), Alignment.a.k(), itemComposer, 0);
            itemComposer.e(-1323940314);
            int infoKeyHash = g0.j_2.a(itemComposer, 0);
            CompositionLocalMap infoLocals = itemComposer.E();
            Function0 infoConstructor = nodeFactory.a();
            Function3 infoMaterializer = x_2.c(infoModifier);
            if (!(itemComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(infoConstructor);
            } else {
                itemComposer.G();
            }
            Composer infoUpdater = Updater.a(itemComposer);
            Updater.c(infoUpdater, infoPolicy, nodeFactory.e());
            Updater.c(infoUpdater, infoLocals, nodeFactory.g());
            Function2 infoSetKeyHash = nodeFactory.b();
            if (infoUpdater.n() || !Intrinsics.areEqual(infoUpdater.f(), Integer.valueOf(infoKeyHash))) {
                infoUpdater.H(Integer.valueOf(infoKeyHash));
                infoUpdater.A(Integer.valueOf(infoKeyHash), infoSetKeyHash);
            }
            infoMaterializer.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            Alignment.c_3 nameCenterVertically = Alignment.a.i();
            itemComposer.e(693286680);
            MeasurePolicy nameRowPolicy = n0_2.a(arrangement.e(), nameCenterVertically, itemComposer, 48);
            itemComposer.e(-1323940314);
            int nameRowKeyHash = g0.j_2.a(itemComposer, 0);
            CompositionLocalMap nameRowLocals = itemComposer.E();
            Function0 nameRowConstructor = nodeFactory.a();
            Function3 nameRowMaterializer = x_2.c(baseModifier);
            if (!(itemComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(nameRowConstructor);
            } else {
                itemComposer.G();
            }
            Composer nameRowUpdater = Updater.a(itemComposer);
            Updater.c(nameRowUpdater, nameRowPolicy, nodeFactory.e());
            Updater.c(nameRowUpdater, nameRowLocals, nodeFactory.g());
            Function2 nameRowSetKeyHash = nodeFactory.b();
            if (nameRowUpdater.n() || !Intrinsics.areEqual(nameRowUpdater.f(), Integer.valueOf(nameRowKeyHash))) {
                nameRowUpdater.H(Integer.valueOf(nameRowKeyHash));
                nameRowUpdater.A(Integer.valueOf(nameRowKeyHash), nameRowSetKeyHash);
            }
            nameRowMaterializer.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            // A null nick is drawn as an empty string, so the text call always gets a non-null
            // value.
            String nick = bean.getUser().getNick();
            if (nick == null) {
                nick = "";
            }
            long nickFontSize = t_2.e(13);
            long nickColor = colors.a();
            i0_2 nickStyle = new i0_2(nickColor, nickFontSize, null, null, null, null, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777212, null);
            int nickOverflow = c2.r_2.a.b();
            // The nick width is capped through m_2.s with 110. nickOverflow from c2.r_2.a.b() and
            // the 1 are passed in the same slots as for the region text below.
            c0.i0_2.b(nick, androidx.compose.foundation.layout.m_2.s(baseModifier, 0.0f, h_2.l(110), 1, null), 0, 0, null, null, null, 0, null, null, 0, nickOverflow, false, 1, 0, null, nickStyle, itemComposer, 48, 3120, 55292);
            // The wealth icon is driven by getRichLv() and getRichTier(); false, false and -106
            // are passed as given.
            int richLv = bean.getUser().getRichLv();
            int richTier = bean.getUser().getRichTier();
            UserWealthIconKt.UserWealthIcon(j_2.m(baseModifier, h_2.l(7), 0.0f, 0.0f, 0.0f, 14, null), richLv, richTier, false, false, -106, itemComposer, 196614, 24);
            // Closes the name row; the region text that follows belongs to the info column.
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            // A null region name is drawn as an empty string rather than skipped.
            String regionCCName = bean.getUser().getRegionCCName();
            String str = regionCCName == null ? "" : regionCCName;
            long regionFontSize = t_2.e(13);
            long regionColor = AppColors.getSecondaryTextColor();
            i0_2 regionStyle = new i0_2(regionColor, regionFontSize, null, null, null, null, null, 0, null, null, null, 0, null, null, null, null, null, 0, null, null, null, null, null, null, 16777212, null);
            int regionOverflow = c2.r_2.a.b();
            c0.i0_2.b(str, j_2.m(androidx.compose.foundation.layout.m_2.h(baseModifier, 0.0f, 1, null), 0.0f, h_2.l(2), 0.0f, 0.0f, 13, null), 0, 0, null, null, null, 0, null, null, 0, regionOverflow, false, 1, 0, null, regionStyle, itemComposer, 48, 3120, 55292);
            // Closes the info column; the wealth drawable and the score after it sit directly in
            // the row.
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            // R.drawable.comm_icon_wealth is loaded through o1.e_2.d and drawn at 15 via m_2.l,
            // with a j_2.m of 4 before it.
            p.q_2.a(o1.e_2.d(R.drawable.comm_icon_wealth, itemComposer, 0), null, androidx.compose.foundation.layout.m_2.l(j_2.m(baseModifier, 0.0f, 0.0f, h_2.l(4), 0.0f, 11, null), h_2.l(15)), null, null, 0.0f, null, itemComposer, 440, 120);
            // bean.getScore() is passed as a long to NumberFormatUtil.compact and drawn with the
            // shared scoreStyle.
            c0.i0_2.b(NumberFormatUtil.compact.formatLong(bean.getScore()), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, scoreStyle, itemComposer, 0, 1572864, 65534);
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scopeUpdateScope = itemComposer.y();
        if (scopeUpdateScope != null) {
            // These copies exist because modifier and isMe were reassigned and cannot be captured
            // by the anonymous class directly.
            final androidx.compose.ui.e_2 restartModifier = modifier;
            final boolean restartIsMe = isMe;
            scopeUpdateScope.a(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                
                public final void content(Composer restartComposer, int restartChanged) {
                    // changed | 1 sets the lowest bit before d2_2.a; bean, rank and defaults pass
                    // unchanged, so on re-entry the same parameters are defaulted the same way.
                    CoinListKt.CoinListItem(restartModifier, bean, rank, restartIsMe, restartComposer, d2_2.a(changed | 1), defaults);
                }
            });
        }
    }
}
