/*
 * Draws the viewer's own coin-rank row from a MyRank that may be null: a RankBox with the rank,
 * the avatar, a column with nickname, wealth icon and region, then a wealth drawable and the
 * score. MyRankItem spells out each composer call: it folds its parameters into dirty bits, skips
 * the body when none changed and the composer allows it, and otherwise emits nested layout nodes
 * whose groups must stay balanced. Missing data falls back to placeholders: rankText (default
 * "99+") for a null rank, empty text for nick and region, level 0 for the icon, "-" for the score.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.compose.foundation.layout.j_2;

import avatar.UserAvatarKt;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import d2.h_2;
import d2.t_2;

import app.ui.text.FontHolder;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.i_2;
import t.l_2;
import t.n0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import theme.AppColorsKt;

import app.util.NumberFormatUtil;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

import app.mine.ui2.UserWealthIconKt;

import widget.RankBoxKt;

public final class MyRankItemKt {
    /**
     * defaults marks omitted parameters: bit 1 modifier, bit 2 myRank, bit 4 rankText; only
     * modifier and rankText get substitute values, while myRank just has its dirty slot set.
     * changed holds the caller's per-parameter bits in three-bit slots: bits 0-2 modifier, 3-5
     * myRank, 6-8 rankText.
     */
    public static final void MyRankItem(androidx.compose.ui.e_2 modifier, MyRank myRank, String rankText, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        m_2 restartComposer = composer.q(-660793501);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 currentModifier;
        // An omitted modifier fixes its slot at 6; the substitute value is assigned only in the
        // branch that draws.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // myRank uses the same scheme shifted three bits: 0x30 when omitted, otherwise 32 or 16
        // from Q.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(myRank) ? 32 : 16;
        }
        int rankTextDefault = defaults & 4;
        String currentRankText;
        // rankText does the same in bits 6-8: 0x180 when omitted, otherwise 256 or 128 from Q.
        if (rankTextDefault != 0) {
            dirty |= 0x180;
            currentRankText = rankText;
        } else if ((changed & 0x380) == 0) {
            currentRankText = rankText;
            dirty |= restartComposer.Q(rankText) ? 256 : 128;
        } else {
            currentRankText = rankText;
        }
        // Mask 0x2db keeps the low two bits of each slot plus bit 9, and 146 is 2 in each slot (2
        // + 16 + 128). An omitted parameter (6, 0x30, 0x180) also reads as 2 under the mask, so
        // the body is skipped only when every parameter is omitted or reported unchanged by Q, bit
        // 9 is clear, and t() is true. E.g. a changed myRank puts 32 in its slot, which masks to
        // 0, and forces a redraw.
        if ((dirty & 0x2db) == 146 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Substitutes are applied only after the skip test, and the Restart lambda captures
            // currentModifier and currentRankText, so a replay passes the substituted values.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.e_2.a_5;
            }
            // Label shown when the user has no rank
            if (rankTextDefault != 0) {
                currentRankText = "99+";
            }
            // o_2.V here and o_2.U at the end of this branch both run only when o_2.K() is true,
            // and V receives the same key as the composer group.
            if (o_2.K()) {
                o_2.V(-660793501, dirty, -1,
                        "com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRankItem (MyRankItem.kt:59)");
            }
            // The caller's modifier sits innermost in this chain, so whatever it sets comes before
            // the row's own settings built from 70, 4294506490L, 0.97F and 21.
            androidx.compose.ui.e_2 rowModifier = j_2.m(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(currentModifier,
                    h_2.l(70)), 0.0F, 1, null), q1_2.p(s1_2.c(4294506490L), 0.97F, 0.0F, 0.0F, 0.0F, 14, null), null, 2,
                    null), 0.0F, 0.0F, h_2.l(21), 0.0F, 11, null);
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2.c_3 verticalAlignment = alignment.i();
            // Every layout node in this function follows one sequence: open groups with e(...),
            // call s(), then S(constructor) when n() is true or G() otherwise, set measure policy,
            // locals and key hash through q3_2, run the modifier content, and open one more group
            // with e(2058660585). The row is closed later by N, O, N, N, so any added or removed
            // call must keep that balance.
            restartComposer.e(693286680);
            t.b_2 arrangement = t.b_2.a;
            i0_2 measurePolicy = n0_2.a(arrangement.e(), verticalAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            int keyHash = g0.j_2.a(restartComposer, 0);
            w_2 localMap = restartComposer.E();
            l1.g_2.a_2 companion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> constructor = companion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> content = x_2.c(rowModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(constructor);
            } else {
                restartComposer.G();
            }
            m_2 updater = q3_2.a(restartComposer);
            q3_2.c(updater, measurePolicy, companion.e());
            q3_2.c(updater, localMap, companion.g());
            Function2 setKeyHash = companion.b();
            // The key hash is written only for a new node (n() true) or when the stored value f()
            // differs from keyHash.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                updater.H(keyHash);
                updater.A(keyHash, setKeyHash);
            }
            content.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            p0_2 rowScope = q0_2.a;
            // Java local classes can capture only effectively final variables, and currentRankText
            // and dirty are reassigned above, so they are copied here for RankContent.
            String rankTextForContent = currentRankText;
            int dirtyForContent = dirty;
            // Content handed to RankBox: a box holding the numeric rank when there is one, or the
            // rankText label otherwise.
            final class RankContent extends Lambda implements Function2 {
                RankContent() {
                    super(2);
                }

                public final void invoke(m_2 composer2, int changed2) {
                    // Skips drawing when changed2 masked with 0xb equals 2 and composer2.t() is
                    // true.
                    if ((changed2 & 0xb) == 2 && composer2.t()) {
                        composer2.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(889111678, changed2, -1,
                                    "com.fensalin.singlite.function.ranklist.ui.coinrank.common.MyRankItem.<anonymous>.<anonymous> (MyRankItem.kt:69)");
                        }
                        androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
                        Integer noRank = null;
                        androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(modifierCompanion,
                                0.0F, 1, null), h_2.l(52));
                        r0.c_2 boxAlignment = r0.c_2.a.e();
                        MyRank myRank2 = myRank;
                        String str2 = rankTextForContent;
                        int outerDirty = dirtyForContent;
                        composer2.e(733328855);
                        i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(boxAlignment, false, composer2, 6);
                        composer2.e(-1323940314);
                        int boxKeyHash = g0.j_2.a(composer2, 0);
                        w_2 boxLocalMap = composer2.E();
                        l1.g_2.a_2 companion2 = l1.g_2.q0;
                        kotlin.jvm.functions.Function0<l1.g_2> boxConstructor = companion2.a();
                        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = x_2.c(boxModifier);
                        if (!(composer2.w() instanceof g0.f_2)) {
                            g0.j_2.c();
                        }
                        composer2.s();
                        if (composer2.n()) {
                            composer2.S(boxConstructor);
                        } else {
                            composer2.G();
                        }
                        m_2 boxUpdater = q3_2.a(composer2);
                        q3_2.c(boxUpdater, boxMeasurePolicy, companion2.e());
                        q3_2.c(boxUpdater, boxLocalMap, companion2.g());
                        Function2 boxSetKeyHash = companion2.b();
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                            boxUpdater.H(boxKeyHash);
                            boxUpdater.A(boxKeyHash, boxSetKeyHash);
                        }
                        boxContent.invoke(m2_2.a(m2_2.b(composer2)), composer2, 0);
                        composer2.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        // A null myRank counts the same as a null rank. E.g. rank 7 is drawn as
                        // "7" at size 18, while a missing rank draws rankText, such as "99+", at
                        // size 15, both in colour 4287530387L.
                        if ((myRank2 != null ? myRank2.getRank() : noRank) != null) {
                            // The two branches open groups with different keys, -705942259 and
                            // -705941879, and each closes its own with N, so they never share a
                            // group.
                            composer2.e(-705942259);
                            Integer rank = myRank2.getRank();
                            // The rank's string form is kept in the composer slot and rebuilt only
                            // when Q(rank) reports a change or the slot still holds the m_2.a.a()
                            // marker; otherwise the stored string is read back.
                            composer2.e(1157296644);
                            boolean rankChanged = composer2.Q(rank);
                            Object remembered = composer2.f();
                            if (rankChanged || remembered == m_2.a.a()) {
                                remembered = String.valueOf(myRank2.getRank());
                                composer2.H(remembered);
                            }
                            composer2.N();
                            String rankLabel = (String) remembered;
                            c0_2 fontWeight = c0_2.c.b();
                            long fontSize = t_2.e(18);
                            long textColor = s1_2.c(4287530387L);
                            c0.i0_2.b(rankLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    new r1.i0_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null),
                                    composer2, 0, 0, 65534);
                            composer2.N();
                        } else {
                            composer2.e(-705941879);
                            c0_2 fontWeight = c0_2.c.b();
                            long fontSize = t_2.e(15);
                            long textColor = s1_2.c(4287530387L);
                            // outerDirty >> 6 & 0xe moves rankText's slot down to bits 0-2 and
                            // keeps its change bits as the flags for this text; e.g. a slot value
                            // of 256 becomes 4.
                            c0.i0_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    new r1.i0_2(textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null),
                                    composer2, outerDirty >> 6 & 0xe, 0, 65534);
                            composer2.N();
                        }
                        // These four calls close the box opened above, mirroring the row's N, O,
                        // N, N sequence.
                        composer2.N();
                        composer2.O();
                        composer2.N();
                        composer2.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((m_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The wrapped lambda gets key 889111678, the same key RankContent passes to o_2.V.
            RankBoxKt.RankBox((Function2) n0.c_2.b(restartComposer, 889111678, true, new RankContent()), restartComposer, 6);
            // The avatar sits in its own group 725830719, which opens and closes whether or not
            // the avatar is drawn. It is drawn only for a non-null myRank, whose user MyRank's
            // constructor already requires to be non-null.
            restartComposer.e(725830719);
            if ((myRank != null ? myRank.getUser() : null) != null) {
                UserAvatarKt.UserAvatar(androidx.compose.foundation.layout.m_2.l(androidx.compose.ui.e_2.a_5, h_2.l(44)), myRank.getUser(), null,
                        restartComposer, 6, 4);
            }
            restartComposer.N();
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            s0_2.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, h_2.l(12)), restartComposer, 6);
            androidx.compose.ui.e_2 columnModifier = j_2.m(rowScope.a(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 1.0F,
                    false), 0.0F, 0.0F, h_2.l(19), 0.0F, 11, null);
            // The text column and the name row inside it repeat the row's node sequence; the name
            // row closes right after the wealth icon, and the column right after the region text.
            restartComposer.e(-483455358);
            i0_2 columnMeasurePolicy = i_2.a(arrangement.f(), alignment.k(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int columnKeyHash = g0.j_2.a(restartComposer, 0);
            w_2 columnLocalMap = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> columnConstructor = companion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(columnConstructor);
            } else {
                restartComposer.G();
            }
            m_2 columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, columnMeasurePolicy, companion.e());
            q3_2.c(columnUpdater, columnLocalMap, companion.g());
            Function2 columnSetKeyHash = companion.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.A(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            l_2 columnScope = l_2.a;
            r0.c_2.c_3 nameRowAlignment = alignment.i();
            restartComposer.e(693286680);
            i0_2 nameRowMeasurePolicy = n0_2.a(arrangement.e(), nameRowAlignment, restartComposer, 48);
            restartComposer.e(-1323940314);
            int nameRowKeyHash = g0.j_2.a(restartComposer, 0);
            w_2 nameRowLocalMap = restartComposer.E();
            kotlin.jvm.functions.Function0<l1.g_2> nameRowConstructor = companion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> nameRowContent = x_2.c(modifierCompanion);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(nameRowConstructor);
            } else {
                restartComposer.G();
            }
            m_2 nameRowUpdater = q3_2.a(restartComposer);
            q3_2.c(nameRowUpdater, nameRowMeasurePolicy, companion.e());
            q3_2.c(nameRowUpdater, nameRowLocalMap, companion.g());
            Function2 nameRowSetKeyHash = companion.b();
            if (nameRowUpdater.n() || !Intrinsics.areEqual(nameRowUpdater.f(), nameRowKeyHash)) {
                nameRowUpdater.H(nameRowKeyHash);
                nameRowUpdater.A(nameRowKeyHash, nameRowSetKeyHash);
            }
            nameRowContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            UserBean bean;
            String nick;
            // Nick, wealth level, wealth tier and region each re-read myRank.getUser() and fall
            // back on their own when myRank is null: empty text for nick and region, 0 for level
            // and tier.
            if (myRank != null && (bean = myRank.getUser()) != null) {
                nick = bean.getNick();
            } else {
                nick = null;
            }
            String nickText = nick == null ? "" : nick;
            long nickFontSize = t_2.e(13);
            long nickColor = q1_2.b.a();
            r1.i0_2 nickStyle = new r1.i0_2(nickColor, nickFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, null, 0L, null, null, null, null, null, null, 16777212, null);
            c2.r_2.a_2 overflowCompanion = c2.r_2.a;
            int nickOverflow = overflowCompanion.b();
            c0.i0_2.b(nickText, androidx.compose.foundation.layout.m_2.s(modifierCompanion, 0.0F, h_2.l(110), 1, null), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, nickOverflow, false, 1, 0, null, nickStyle, restartComposer, 48, 3120, 55292);
            UserBean bean1;
            int richLv;
            if (myRank != null && (bean1 = myRank.getUser()) != null) {
                richLv = bean1.getRichLv();
            } else {
                richLv = 0;
            }
            UserBean bean2;
            int richTier;
            if (myRank != null && (bean2 = myRank.getUser()) != null) {
                richTier = bean2.getRichTier();
            } else {
                richTier = 0;
            }
            UserWealthIconKt.UserWealthIcon(j_2.m(modifierCompanion, h_2.l(7), 0.0F, 0.0F, 0.0F, 14, null), richLv, richTier, false, false, -107,
                    restartComposer, 196614, 24);
            // Closes the name row; the region text below is the column's next child.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            UserBean bean3;
            String regionCCName;
            if (myRank != null && (bean3 = myRank.getUser()) != null) {
                regionCCName = bean3.getRegionCCName();
            } else {
                regionCCName = null;
            }
            String regionText = regionCCName == null ? "" : regionCCName;
            long regionFontSize = t_2.e(13);
            long regionColor = AppColorsKt.getSubTextColor();
            r1.i0_2 regionStyle = new r1.i0_2(regionColor, regionFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, null, 0L, null, null, null, null, null, null, 16777212, null);
            int regionOverflow = overflowCompanion.b();
            c0.i0_2.b(regionText,
                    j_2.m(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, h_2.l(2), 0.0F, 0.0F, 13,
                    null), 0L, 0L, null, null, null, 0L, null, null, 0L, regionOverflow, false, 1, 0, null, regionStyle, restartComposer, 48, 3120,
                    55292);
            // Closes the text column; the icon and score that follow are children of the outer row
            // again.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // Drawable comm_icon_wealth, shown just before the score.
            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_wealth, restartComposer, 0), null,
                    androidx.compose.foundation.layout.m_2.l(j_2.m(modifierCompanion, 0.0F, 0.0F, h_2.l(4), 0.0F, 11, null),
                    h_2.l(15)), null, null, 0.0F, null, restartComposer, 440, 120);
            // A missing score (null myRank or null score) shows "-"; otherwise the long value goes
            // through NumberFormatUtil.compact.formatLong.
            String scoreText = (myRank != null ? myRank.getScore() : null) == null ? "-" : NumberFormatUtil.compact.formatLong(myRank.getScore().longValue());
            long scoreFontSize = t_2.e(14);
            long scoreColor = s1_2.c(4284564082L);
            // Only the score uses the FontHolder.getDinBold() family; the other texts pass no
            // font.
            androidx.compose.ui.text.font.FontFamily scoreFont = FontHolder.getDinBold();
            c0.i0_2.b(scoreText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new r1.i0_2(scoreColor, scoreFontSize, null, null, null, scoreFont, null, 0L, null, null, null, 0L, null, null, null, null,
                    null, 0L, null, null, null, null, null, null, 16777180, null), restartComposer, 0, 0, 65534);
            // Closes the outer row; these calls must match the opening calls at the row's start.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // When y() returns a scope, Restart is registered so the composer can call MyRankItem
        // again with the captured arguments, with changed given bit 0 and passed through d2_2.a,
        // and with the same defaults, so omitted parameters are substituted afresh.
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            // Copied into effectively final locals so Restart can capture them.
            androidx.compose.ui.e_2 restartModifier = currentModifier;
            String restartRankText = currentRankText;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(m_2 composer2, int changed2) {
                    MyRankItemKt.MyRankItem(restartModifier, myRank, restartRankText, composer2, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((m_2) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new Restart());
        }
    }
}
