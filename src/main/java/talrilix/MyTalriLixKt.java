/*
 * Builds one row of a ranked room list as a Compose function. The row holds, in order, a rank
 * badge, the room cover, a column with the room name and region, an icon, and the
 * compact-formatted score. MyTalriLix first resolves its three parameters against the $default
 * mask and records a change field for each in $dirty. It then either skips the body or builds the
 * row, remembering rank, room id and overflow label so each is recomputed only when its key
 * changes. Every group it opens is closed in reverse order, and a RestartGroup lambda is
 * registered so the runtime can call MyTalriLix again with the same arguments.
 */
package talrilix;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.e_2;

import app.ui.text.FontHolder;
import app.util.NumberFormatUtil;

import kotlin.Unit;

import com.fensalin.singlite.function.ranklist.models.PartyBean;
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

import wrapper.ContentWrapperKt;

import d2.h_2;
import d2.t_2;

import g0.d2_2;
import g0.f_2;
import g0.k2_2;
import g0.m2_2;
import g0.m_2;
import g0.o_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import l1.g_2;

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

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

/**
 * Holds only the static composable and keeps no state of its own.
 */
public final class MyTalriLixKt {

    /**
     * A null talriLixItem is accepted everywhere, because each field read is guarded: the badge
     * shows "-" (room id falls to 0), the name shows the not-ready string, and region and score
     * show "-". $changed carries the caller's per-parameter bits and $default marks which
     * parameters were omitted.
     */
    public static final void MyTalriLix(e_2 modifier, TalriLixResultBean.TalriLixItem talriLixItem, boolean largeRankText, m_2 $composer, int $changed, int $default) {
        // $dirty gains a three-bit field per parameter: 2, 16 or 128 when composer.Q or composer.c
        // reports false, and 4, 32 or 256 when it reports true.
        int $dirty = $changed;
        m_2 composer = $composer.q(-313857632);
        // Default bits: 1 is modifier, 2 is talriLixItem, 4 is largeRankText. Each sets its own
        // three-bit field in $dirty: 6, then 48 (6 << 3), then 384 (6 << 6).
        int modifierDefault = $default & 1;
        e_2 currentModifier;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
            currentModifier = modifier;
        } else if (($changed & 14) == 0) {
            currentModifier = modifier;
            $dirty = (composer.Q(modifier) ? 4 : 2) | $changed;
        } else {
            currentModifier = modifier;
        }
        // Bit 2 only marks the field. No default value is ever substituted for talriLixItem, so it
        // is used exactly as passed, including null.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= composer.Q(talriLixItem) ? 32 : 16;
        }
        int largeRankTextDefault = $default & 4;
        if (largeRankTextDefault != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= composer.c(largeRankText) ? 256 : 128;
        }
        // Mask 731 covers bits 0, 1, 3, 4, 6, 7 and 9, and 146 is 2 + 16 + 128, so B skips the
        // body only when all three fields read false from Q and composer.t() agrees. Example: a
        // changed item sets 32, the sum is 162, 162 & 731 is 130, and the row is rebuilt.
        if (($dirty & 731) == 146 && composer.t()) {
            composer.B();
        } else {
            // Defaults are applied only after the skip check, so a skipped call never needs them;
            // restarts pass the same $default, so they are reapplied every time.
            if (modifierDefault != 0) {
                currentModifier = e_2.a_5;
            }
            if (largeRankTextDefault != 0) {
                largeRankText = false;
            }
            if (o_2.K()) {
                o_2.V(-313857632, $dirty, -1, "com.fensalin.singlite.function.ranklist.ui.talrilix.common.MyTalriLix (MyTalriLix.kt:50)");
            }
            // The rank is boxed as the remember key, so a null item keys on null and the stored
            // rank becomes 0, which the badge treats like any non-positive rank.
            Integer rankKey = talriLixItem != null ? Integer.valueOf(talriLixItem.getRank()) : null;
            composer.e(1157296644);
            boolean rankChanged = composer.Q(rankKey);
            Object rememberedRank = composer.f();
            // Comparing with m_2.a.a() catches an empty slot, so the value is computed on first
            // composition and again whenever the key changed.
            if (rankChanged || rememberedRank == m_2.a.a()) {
                rememberedRank = talriLixItem != null ? talriLixItem.getRank() : 0;
                composer.H(rememberedRank);
            }
            composer.N();
            int rank = ((Number) rememberedRank).intValue();
            Boolean largeRankTextKey = largeRankText;
            composer.e(1157296644);
            boolean overflowTextChanged = composer.Q(largeRankTextKey);
            Object rememberedOverflowText = composer.f();
            if (overflowTextChanged || rememberedOverflowText == m_2.a.a()) {
                // The label replaces a rank that is zero or negative. It is remembered against
                // largeRankText, so it changes only when that flag changes.
                rememberedOverflowText = largeRankText ? "999+" : "99+";
                composer.H(rememberedOverflowText);
            }
            composer.N();
            String overflowRankText = (String) rememberedOverflowText;
            PartyBean roomInfo;
            Integer ridKey;
            // A missing item or room info keys on null and stores room id 0, which sends the badge
            // to its "-" branch.
            if (talriLixItem != null && (roomInfo = talriLixItem.getRoomInfo()) != null) {
                ridKey = roomInfo.getRid();
            } else {
                ridKey = null;
            }
            composer.e(1157296644);
            boolean ridChanged = composer.Q(ridKey);
            Object rememberedRid = composer.f();
            if (ridChanged || rememberedRid == m_2.a.a()) {
                PartyBean ridRoomInfo;
                int roomId;
                if (talriLixItem != null && (ridRoomInfo = talriLixItem.getRoomInfo()) != null) {
                    roomId = ridRoomInfo.getRid();
                } else {
                    roomId = 0;
                }
                rememberedRid = roomId;
                composer.H(rememberedRid);
            }
            composer.N();
            int rid = ((Number) rememberedRid).intValue();
            // The caller's modifier is wrapped first, then given the 70 value, a background colour
            // with alpha 0.97 and the 21 padding value, all sizes passing through h_2.l.
            e_2 rowModifier = j_2.m(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.h(androidx.compose.foundation.layout.m_2.i(currentModifier,
                    h_2.l(70)), 0.0f, 1, null), q1_2.p(s1_2.c(4294506490L), 0.97f, 0.0f, 0.0f, 0.0f, 14, null), null, 2,
                    null), 0.0f, 0.0f, h_2.l(21), 0.0f, 11, null);
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2.c_3 verticalAlignment = alignment.i();
            // Group 693286680 and the following -1323940314 group are closed by the N, O, N, N run
            // near the end, so any new element for the row must be emitted between them.
            composer.e(693286680);
            t.b_2 arrangement = t.b_2.a;
            i0_2 rowMeasurePolicy = n0_2.a(arrangement.e(), verticalAlignment, composer, 48);
            composer.e(-1323940314);
            int rowCompositeKeyHash = g0.j_2.a(composer, 0);
            w_2 rowLocalMap = composer.E();
            g_2.a_2 uiNode = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> rowConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> rowContent = x_2.c(rowModifier);
            // If the composer's applier is not an f_2, g0.j_2.c() is called before the node is
            // emitted.
            if (!(composer.w() instanceof f_2)) {
                g0.j_2.c();
            }
            composer.s();
            // While inserting, a new node comes from rowConstructor; otherwise G reuses the
            // existing node.
            if (composer.n()) {
                composer.S(rowConstructor);
            } else {
                composer.G();
            }
            m_2 rowUpdater = q3_2.a(composer);
            q3_2.c(rowUpdater, rowMeasurePolicy, uiNode.e());
            q3_2.c(rowUpdater, rowLocalMap, uiNode.g());
            Function2 rowSetCompositeKeyHash = uiNode.b();
            // The composite key hash is stored and applied through A only on insert or when it
            // differs from the stored value.
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowCompositeKeyHash)) {
                rowUpdater.H(rowCompositeKeyHash);
                rowUpdater.A(rowCompositeKeyHash, rowSetCompositeKeyHash);
            }
            rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            // rowScope is used later through rowScope.a with 1.0f and false to size the text
            // column within the row.
            p0_2 rowScope = q0_2.a;

            // Rank badge: "-" when there is no room, otherwise the rank or the overflow text
            final class RankBadgeContent extends Lambda implements Function2 {
                RankBadgeContent() {
                    super(2);
                }

                /**
                 * Changed bits of 2 under mask 11 mean nothing new arrived, so the badge skips
                 * when badgeComposer.t() allows it.
                 */
                public final void content(m_2 badgeComposer, int changed) {
                    if ((changed & 11) == 2 && badgeComposer.t()) {
                        badgeComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(836524069, changed, -1, "com.fensalin.singlite.function.ranklist.ui.talrilix.common.MyTalriLix.<anonymous>.<anonymous> (MyTalriLix.kt:77)");
                        }
                        e_2 badgeModifier = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(e_2.a_5,
                                0.0f, 1, null), h_2.l(52));
                        r0.c_2 badgeAlignment = r0.c_2.a.e();
                        // Copies the remembered values of the enclosing call, as they stood when
                        // this lambda was created.
                        int badgeRid = rid;
                        int badgeRank = rank;
                        String badgeOverflowText = overflowRankText;
                        badgeComposer.e(733328855);
                        i0_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(badgeAlignment, false, badgeComposer, 6);
                        badgeComposer.e(-1323940314);
                        int boxCompositeKeyHash = g0.j_2.a(badgeComposer, 0);
                        w_2 boxLocalMap = badgeComposer.E();
                        g_2.a_2 boxUiNode = g_2.q0;
                        kotlin.jvm.functions.Function0<g_2> boxConstructor = boxUiNode.a();
                        Function3<m2_2<g_2>, m_2, Integer, Unit> boxContent = x_2.c(badgeModifier);
                        if (!(badgeComposer.w() instanceof f_2)) {
                            g0.j_2.c();
                        }
                        badgeComposer.s();
                        if (badgeComposer.n()) {
                            badgeComposer.S(boxConstructor);
                        } else {
                            badgeComposer.G();
                        }
                        m_2 boxUpdater = q3_2.a(badgeComposer);
                        q3_2.c(boxUpdater, boxMeasurePolicy, boxUiNode.e());
                        q3_2.c(boxUpdater, boxLocalMap, boxUiNode.g());
                        Function2 boxSetCompositeKeyHash = boxUiNode.b();
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxCompositeKeyHash)) {
                            boxUpdater.H(boxCompositeKeyHash);
                            boxUpdater.A(boxCompositeKeyHash, boxSetCompositeKeyHash);
                        }
                        boxContent.invoke(m2_2.a(m2_2.b(badgeComposer)), badgeComposer, 0);
                        badgeComposer.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        // Room id is checked before rank, so with rid 0 the rank is ignored and
                        // "-" is drawn at 15 instead of 18. Example: rid 7 with rank 0 and
                        // largeRankText false gives "99+", and rid 7 with rank 3 gives "3".
                        if (badgeRid == 0) {
                            // Each branch opens its own group key (-640115725 or -640115384), so
                            // the runtime can tell the two texts apart when the branch switches.
                            badgeComposer.e(-640115725);
                            c0_2 fontWeight = c0_2.c.b();
                            long fontSize = t_2.e(15);
                            long color = s1_2.c(4287530387L);
                            c0.i0_2.b("-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    new r1.i0_2(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null),
                                    badgeComposer, 6, 0, 65534);
                            badgeComposer.N();
                        } else {
                            badgeComposer.e(-640115384);
                            String rankText = badgeRank <= 0 ? badgeOverflowText : String.valueOf(badgeRank);
                            c0_2 fontWeight = c0_2.c.b();
                            long fontSize = t_2.e(18);
                            long color = s1_2.c(4287530387L);
                            c0.i0_2.b(rankText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    new r1.i0_2(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, null, null, null, 0L, null, null, null, null, null, null, 16777208, null),
                                    badgeComposer, 0, 0, 65534);
                            badgeComposer.N();
                        }
                        // Closes the box groups in the reverse order of the opening e calls. These
                        // closes must stay matched to the opens above.
                        badgeComposer.N();
                        badgeComposer.O();
                        badgeComposer.N();
                        badgeComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((m_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The key 836524069 given here is the same key used in the lambda's trace call, and
            // the badge is composed inside ContentWrapper rather than directly in the row.
            ContentWrapperKt.ContentWrapper((Function2) n0.c_2.b(composer, 836524069, true, new RankBadgeContent()), composer, 6);
            float coverSize = h_2.l(44);
            PartyBean iconRoomInfo;
            String icon;
            if (talriLixItem != null && (iconRoomInfo = talriLixItem.getRoomInfo()) != null) {
                icon = iconRoomInfo.getIcon();
            } else {
                icon = null;
            }
            PartyBean seatRoomInfo;
            int seatNum;
            if (talriLixItem != null && (seatRoomInfo = talriLixItem.getRoomInfo()) != null) {
                seatNum = seatRoomInfo.getSeat_num();
            } else {
                seatNum = 0;
            }
            // A null icon is passed as it is. The third argument is true only for a seat number
            // above zero, so missing room info, which gives 0, makes it false.
            RoomCoverKt.showRoomCover(coverSize, icon, seatNum > 0, g0.ComposerShim.of(composer), 6);
            e_2.a_2 modifierCompanion = e_2.a_5;
            s0_2.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, h_2.l(12)), composer, 6);
            e_2 columnModifier = j_2.m(rowScope.a(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0f, 1, null), 1.0f, false), 0.0f, 0.0f,
                    h_2.l(19), 0.0f, 11, null);
            composer.e(-483455358);
            // The column opens its own group pair, closed by the N, O, N, N run after the region
            // text.
            i0_2 columnMeasurePolicy = i_2.a(arrangement.f(), alignment.k(), composer, 0);
            composer.e(-1323940314);
            int columnCompositeKeyHash = g0.j_2.a(composer, 0);
            w_2 columnLocalMap = composer.E();
            kotlin.jvm.functions.Function0<g_2> columnConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            if (!(composer.w() instanceof f_2)) {
                g0.j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(columnConstructor);
            } else {
                composer.G();
            }
            m_2 columnUpdater = q3_2.a(composer);
            q3_2.c(columnUpdater, columnMeasurePolicy, uiNode.e());
            q3_2.c(columnUpdater, columnLocalMap, uiNode.g());
            Function2 columnSetCompositeKeyHash = uiNode.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnCompositeKeyHash)) {
                columnUpdater.H(columnCompositeKeyHash);
                columnUpdater.A(columnCompositeKeyHash, columnSetCompositeKeyHash);
            }
            columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            l_2 columnScope = l_2.a;
            PartyBean nameRoomInfo;
            String rname;
            if (talriLixItem != null && (nameRoomInfo = talriLixItem.getRoomInfo()) != null) {
                rname = nameRoomInfo.getRname();
            } else {
                rname = null;
            }
            composer.e(-674858964);
            // A null room name falls back to the not_ready_create_room string resource. The
            // surrounding e/N pair keeps the group layout the same whichever value is chosen.
            String roomName = rname == null ? o1.g_2.a(com.fensalin.joyparty.R.string.not_ready_create_room, composer, 0) : rname;
            composer.N();
            long nameFontSize = t_2.e(15);
            long nameColor = q1_2.b.a();
            r1.i0_2 nameStyle = new r1.i0_2(nameColor, nameFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, null, 0L, null, null, null, null, null, null, 16777212, null);
            c2.r_2.a_2 textOverflow = c2.r_2.a;
            int nameOverflow = textOverflow.b();
            // Name and region pass textOverflow.b() and 1 in the same argument slots, so both
            // lines are cut the same way.
            c0.i0_2.b(roomName, androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0f, 1, null), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, nameOverflow, false, 1, 0, null, nameStyle, composer, 48, 3120, 55292);
            PartyBean regionRoomInfo;
            String regionName;
            // The region falls back to "-" when the item, its room info or the region name is
            // null.
            if (talriLixItem == null || (regionRoomInfo = talriLixItem.getRoomInfo()) == null
                    || (regionName = regionRoomInfo.getReg_cc_name()) == null) {
                regionName = "-";
            }
            long regionFontSize = t_2.e(13);
            long regionColor = AppColorsKt.getSubTextColor();
            r1.i0_2 regionStyle = new r1.i0_2(regionColor, regionFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, null, 0L, null, null, null, null, null, null, 16777212, null);
            int regionOverflow = textOverflow.b();
            c0.i0_2.b(regionName,
                    j_2.m(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0f, 1, null), 0.0f, h_2.l(2), 0.0f, 0.0f, 13,
                    null), 0L, 0L, null, null, null, 0L, null, null, 0L, regionOverflow, false, 1, 0, null, regionStyle, composer, 48, 3120,
                    55292);
            // Closes the column groups; after this point, elements are placed back in the row.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            // The icon gets the 4 padding value and size 15 and is drawn right before the score.
            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_list_hot, composer, 0), null,
                    androidx.compose.foundation.layout.m_2.l(j_2.m(modifierCompanion, 0.0f, 0.0f, h_2.l(4), 0.0f, 11, null),
                    h_2.l(15)), null, null, 0.0f, null, composer, 440, 120);
            // Any present item is formatted by NumberFormatUtil.compact, including a zero score;
            // only a null item shows "-".
            String scoreText = talriLixItem == null ? "-" : NumberFormatUtil.compact.formatLong(talriLixItem.getScore());
            long scoreFontSize = t_2.e(14);
            long scoreColor = s1_2.c(4284564082L);
            androidx.compose.ui.text.font.FontFamily scoreFontFamily = FontHolder.getDinBold();
            c0.i0_2.b(scoreText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new r1.i0_2(scoreColor, scoreFontSize, null, null, null, scoreFontFamily, null, 0L, null, null, null, 0L, null, null, null, null,
                    null, 0L, null, null, null, null, null, null, 16777180, null), composer, 0, 0, 65534);
            // Closes the row. o_2.U() ends a trace only when o_2.K() reported tracing, matching
            // the V call at the start.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // Runs after both the skip path and the build path, so whenever y() returns a scope a
        // fresh restart lambda is registered.
        k2_2 scopeUpdateScope = composer.y();
        if (scopeUpdateScope != null) {
            e_2 restartModifier = currentModifier;
            boolean restartLargeRankText = largeRankText;

            // Recomposes MyTalriLix with the same arguments
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void content(m_2 restartComposer, int changed) {
                    // Passes d2_2.a($changed | 1), which has bit 0 set, and the original $default,
                    // so omitted parameters are defaulted again instead of taken from the captured
                    // values.
                    MyTalriLixKt.MyTalriLix(restartModifier, talriLixItem, restartLargeRankText, restartComposer, d2_2.a($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    content((m_2) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.a(new RestartGroup());
        }
    }
}
