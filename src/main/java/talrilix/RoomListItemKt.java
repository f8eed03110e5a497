/*
 * Draws one row of a ranked room list with Compose: a rank number or a localized "me" label, the
 * room cover, the room name and region, a hot icon and the compacted score. RoomListItem nests an
 * outer column, a row inside it, a box for the rank inside a ContentWrapper lambda, and an inner
 * column for the two text lines. It opens and closes composer groups in strict nesting order. The
 * row with seatNum 0 gets clipped top corners and a leading spacer, and isMe adds a tinted
 * background layer. When the composer hands back a ScopeUpdateScope, the function registers a
 * lambda that calls it again with the same arguments.
 */
package talrilix;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.ui.text.FontHolder;

import app.compose.buttonelevation.TextKt;

import c2.TextOverflow;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.ranklist.models.PartyBean;
import com.fensalin.singlite.function.ranklist.models.TalriLixResultBean;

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
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import wrapper.ContentWrapperKt;

import l1.ComposeUiNode;

import n0.ComposableLambdaKt;

import theme.AppColors;

import app.util.NumberFormatUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;
import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import p.ImageKt;

import r0.Alignment;

import r1.TextStyle;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.RowKt;
import t.RowScope;
import t.RowScopeInstance;
import t.SpacerKt;

import t0.ClipKt;

import w0.Color;
import w0.ColorKt;

import androidx.compose.ui.text.font.FontFamily;
import w1.FontWeight;

import y.RoundedCornerShapeKt;

public final class RoomListItemKt {
    // Style of the score text
    private static final TextStyle defaultTextStyle;

    static {
        // Built once when the class loads and shared by every row: a 14 sp size, a fixed color and
        // the font family from FontHolder.getDinBold(); the other constructor slots stay null or
        // zero.
        long fontSize = TextUnitKt.e(14);
        long color = ColorKt.c(4284564082L);
        FontFamily fontFamily = FontHolder.getDinBold();
        defaultTextStyle = new TextStyle(color, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                null, null, null, null, 0L, null, null, null, null, null, null, 16777180, null);
    }

    /**
     * bean must be non-null, since checkNotNullParameter throws on null; roomInfo inside it may be
     * null and is handled field by field. seatNum is the row's position in its list, with 0 for
     * the first row, and it decides both the shape and the rank number shown.
     */
    public static final void RoomListItem(Modifier modifier, final TalriLixResultBean.TalriLixItem bean, final int seatNum, boolean isMe, Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Every later call in the body goes through the Composer returned here rather than the
        // composer argument; the same key 887881470 is passed again to ComposerKt.V for tracing.
        Composer $composer = composer.q(887881470);
        // $default holds one bit per parameter (1 modifier, 2 bean, 4 seatNum, 8 isMe), and $dirty
        // keeps a 3-bit slot per parameter at shifts 0, 4, 7 and 10 (modifier, bean, seatNum,
        // isMe); a defaulted parameter has its slot set to 6, for example 0x180 for seatNum.
        int useDefaultModifier = $default & 1;
        Modifier modifier2;
        if (useDefaultModifier != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 0xe) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.Q(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
        }
        if (($default & 2) != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            $dirty |= $composer.Q(bean) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            $dirty |= $composer.i(seatNum) ? 256 : 128;
        }
        int useDefaultIsMe = $default & 8;
        if (useDefaultIsMe != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0x1c00) == 0) {
            $dirty |= $composer.c(isMe) ? 2048 : 1024;
        }
        // The mask 0x16db keeps the low two bits of each slot, and 1170 (0x492) is the value 2 in
        // all four slots, so B() replaces the whole body only when every parameter reads 2 and
        // $composer.t() also returns true.
        if (($dirty & 0x16db) == 1170 && $composer.t()) {
            $composer.B();
        } else {
            // Defaults are filled in only here, inside the body branch; on the skip path modifier2
            // still holds the passed modifier and isMe its passed value.
            if (useDefaultModifier != 0) {
                modifier2 = Modifier.Companion;
            }
            if (useDefaultIsMe != 0) {
                isMe = false;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(887881470, $changed, -1,
                        "com.fensalin.singlite.function.ranklist.ui.talrilix.common.RoomListItem (RoomList.kt:86)");
            }
            Modifier fillWidth = androidx.compose.foundation.layout.m_2.h(modifier2, 0.0F, 1, null);
            Modifier topClip;
            // Only the first row is clipped, using two 20 dp radii followed by two zero radii;
            // every other row takes the bare Modifier.Companion, so the then() that follows adds
            // nothing for those rows.
            if (seatNum == 0) {
                Modifier.Companion companion = Modifier.Companion;
                float cornerRadius = 20;
                topClip = ClipKt.a(companion, RoundedCornerShapeKt.g(Dp.l(cornerRadius), Dp.l(cornerRadius), 0.0F, 0.0F, 12, null));
            } else {
                topClip = Modifier.Companion;
            }
            Modifier combined = fillWidth.then(topClip);
            Color.a_2 colorCompanion = Color.b;
            // Two background layers stack: colorCompanion.g() first, then for isMe a fixed color
            // with 0.3F passed to Color.p, or colorCompanion.e() for any other row.
            Modifier columnModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.c_2.d(androidx.compose.foundation.c_2.d(combined, colorCompanion.g(), null, 2,
                    null), isMe ? Color.p(ColorKt.c(4294959750L), 0.3F, 0.0F, 0.0F, 0.0F, 14, null) : colorCompanion.e(), null, 2, null),
                    0.0F, 0.0F, Dp.l(21), 0.0F, 11, null);
            // Each layout block (this column, the row, the rank box and the info column) follows
            // one sequence: measure policy, locals, node factory, a key-hash check, then the
            // content invoke; it closes later with N, O, N, N in reverse order of these openings.
            $composer.e(-483455358);
            Arrangement arrangement = Arrangement.a;
            Arrangement.m_2 top = arrangement.f();
            Alignment.a_2 alignmentCompanion = Alignment.a;
            MeasurePolicy columnMeasurePolicy = ColumnKt.a(top, alignmentCompanion.k(), $composer, 0);
            $composer.e(-1323940314);
            int columnKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap columnLocals = $composer.E();
            ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.q0;
            Function0<ComposeUiNode> columnFactory = nodeCompanion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.c(columnModifier);
            // ComposablesKt.c() runs only when the composer's w() is not an Applier; construction
            // still carries on afterwards.
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(columnFactory);
            } else {
                $composer.G();
            }
            Composer columnUpdater = Updater.a($composer);
            Updater.c(columnUpdater, columnMeasurePolicy, nodeCompanion.e());
            Updater.c(columnUpdater, columnLocals, nodeCompanion.g());
            Function2 columnSetKeyHash = nodeCompanion.b();
            // The key hash is written through H and A only when n() is true or the value stored in
            // f() differs, so an unchanged hash costs no update.
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.A(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.a;
            // The conditional spacer sits between its own e(130639049) and N(), so the group
            // sequence around it stays the same whether or not the 5 dp spacer for seatNum 0 is
            // emitted.
            $composer.e(130639049);
            if (seatNum == 0) {
                SpacerKt.a(androidx.compose.foundation.layout.m_2.i(Modifier.Companion, Dp.l(5)), $composer, 6);
            }
            $composer.N();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Every row gets a 70 dp value in its modifier chain; the first row is taller only by
            // the 5 dp spacer above it.
            Modifier rowModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), Dp.l(70));
            Alignment.c_3 centerVertically = alignmentCompanion.i();
            $composer.e(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.a(arrangement.e(), centerVertically, $composer, 48);
            $composer.e(-1323940314);
            int rowKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap rowLocals = $composer.E();
            Function0<ComposeUiNode> rowFactory = nodeCompanion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.c(rowModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(rowFactory);
            } else {
                $composer.G();
            }
            Composer rowUpdater = Updater.a($composer);
            Updater.c(rowUpdater, rowMeasurePolicy, nodeCompanion.e());
            Updater.c(rowUpdater, rowLocals, nodeCompanion.g());
            Function2 rowSetKeyHash = nodeCompanion.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.H(rowKeyHash);
                rowUpdater.A(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            RowScope rowScope = RowScopeInstance.a;
            // isMe is reassigned when defaulted, so the anonymous class captures this final copy;
            // seatNum is final and is captured directly.
            final boolean isMeValue = isMe;
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b($composer, -1285590919, true, new Function2() {
                @Override
                public Object invoke(Object innerComposer, Object changed) {
                    this.content((Composer) innerComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer innerComposer, int changed) {
                    // The mask 0xb keeps bits 0, 1 and 3 of changed; when they read exactly 2 and
                    // t() returns true, B() stands in for the rank box.
                    if ((changed & 0xb) == 2 && innerComposer.t()) {
                        innerComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-1285590919, changed, -1,
                                    "com.fensalin.singlite.function.ranklist.ui.talrilix.common.RoomListItem.<anonymous>.<anonymous>.<anonymous> (RoomList.kt:116)");
                        }
                        Modifier boxModifier = androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.d(Modifier.Companion, 0.0F, 1, null), Dp.l(52));
                        Alignment center = Alignment.a.e();
                        boolean showMe = isMeValue;
                        // The rank is copied into a local because seatNum is final and the label
                        // adds 4 to it.
                        int rank = seatNum;
                        innerComposer.e(733328855);
                        MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.d_2.h(center, false, innerComposer, 6);
                        innerComposer.e(-1323940314);
                        int boxKeyHash = ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap boxLocals = innerComposer.E();
                        ComposeUiNode.a_2 boxNodeCompanion = ComposeUiNode.q0;
                        Function0<ComposeUiNode> boxFactory = boxNodeCompanion.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> boxContent = LayoutKt.c(boxModifier);
                        if (!(innerComposer.w() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.S(boxFactory);
                        } else {
                            innerComposer.G();
                        }
                        Composer boxUpdater = Updater.a(innerComposer);
                        Updater.c(boxUpdater, boxMeasurePolicy, boxNodeCompanion.e());
                        Updater.c(boxUpdater, boxLocals, boxNodeCompanion.g());
                        Function2 boxSetKeyHash = boxNodeCompanion.b();
                        if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKeyHash)) {
                            boxUpdater.H(boxKeyHash);
                            boxUpdater.A(boxKeyHash, boxSetKeyHash);
                        }
                        boxContent.invoke(SkippableUpdater.a(SkippableUpdater.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                        innerComposer.e(1034479567);
                        String label;
                        // Example: seatNum 0 shows "4" and seatNum 6 shows "10". This matches
                        // TalriLixStore, which keeps the first three items apart from the rest.
                        if (showMe) {
                            label = StringResources_androidKt.a(R.string.me, innerComposer, 0);
                        } else {
                            // Ranks in this list start at 4
                            rank += 4;
                            label = String.valueOf(rank);
                        }
                        innerComposer.N();
                        w1.c0_2 fontWeight = FontWeight.c.b();
                        // The "me" label is drawn at 15 sp and a numeric rank at 18 sp, both with
                        // the same fixed color and weight.
                        long fontSize = TextUnitKt.e(showMe ? 15 : 18);
                        long color = ColorKt.c(4287530387L);
                        TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new TextStyle(color, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                                null, null, null, 0L, null, null, null, null, null, null, 16777208, null), innerComposer, 0, 0,
                                65534);
                        // Closes the label group and then the box's three openings, in reverse
                        // order of how they were opened.
                        innerComposer.N();
                        innerComposer.O();
                        innerComposer.N();
                        innerComposer.N();
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }
            }), $composer, 6);
            float iconSize = Dp.l(44);
            // getRoomInfo() is read separately for each field, and a null room info gives a null
            // icon and a seat count of 0.
            PartyBean roomInfo = bean.getRoomInfo();
            String icon = roomInfo != null ? roomInfo.getIcon() : null;
            PartyBean roomInfo1 = bean.getRoomInfo();
            // The third argument is true only for a seat_num above zero; for example seat_num 0 or
            // missing room info both pass false.
            RoomCoverKt.showRoomCover(iconSize, icon, (roomInfo1 != null ? roomInfo1.getSeat_num() : 0) > 0, $composer, 6);
            // 12 dp gap between the cover and the text column.
            SpacerKt.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, Dp.l(12)), $composer, 6);
            Modifier infoModifier = androidx.compose.foundation.layout.j_2.m(rowScope.a(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 1.0F, false), 0.0F, 0.0F,
                    Dp.l(19), 0.0F, 11, null);
            $composer.e(-483455358);
            MeasurePolicy infoMeasurePolicy = ColumnKt.a(arrangement.f(), alignmentCompanion.k(), $composer, 0);
            $composer.e(-1323940314);
            int infoKeyHash = ComposablesKt.a($composer, 0);
            CompositionLocalMap infoLocals = $composer.E();
            Function0<ComposeUiNode> infoFactory = nodeCompanion.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> infoContent = LayoutKt.c(infoModifier);
            if (!($composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer.s();
            if ($composer.n()) {
                $composer.S(infoFactory);
            } else {
                $composer.G();
            }
            Composer infoUpdater = Updater.a($composer);
            Updater.c(infoUpdater, infoMeasurePolicy, nodeCompanion.e());
            Updater.c(infoUpdater, infoLocals, nodeCompanion.g());
            Function2 infoSetKeyHash = nodeCompanion.b();
            if (infoUpdater.n() || !Intrinsics.areEqual(infoUpdater.f(), infoKeyHash)) {
                infoUpdater.H(infoKeyHash);
                infoUpdater.A(infoKeyHash, infoSetKeyHash);
            }
            infoContent.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.e(2058660585);
            // A null room info or a null rname both give an empty string, so the text call always
            // gets a non-null value.
            PartyBean roomInfo2 = bean.getRoomInfo();
            String rname;
            if (roomInfo2 != null) {
                rname = roomInfo2.getRname();
            } else {
                rname = null;
            }
            String roomName = rname == null ? "" : rname;
            long nameFontSize = TextUnitKt.e(15);
            long nameColor = colorCompanion.a();
            TextStyle nameStyle = new TextStyle(nameColor, nameFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
            TextOverflow.a_2 overflowCompanion = TextOverflow.a;
            int nameOverflow = overflowCompanion.b();
            // The name and region texts pass overflowCompanion.b() and a literal 1 where the rank
            // and score texts pass 0 twice, so only these two lines differ in those slots.
            TextKt.b(roomName, androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, nameOverflow, false, 1, 0, null, nameStyle, $composer, 48, 3120, 55292);
            PartyBean roomInfo3 = bean.getRoomInfo();
            String regCcName;
            if (roomInfo3 != null) {
                regCcName = roomInfo3.getReg_cc_name();
            } else {
                regCcName = null;
            }
            // Same null handling as the room name: a missing room info or reg_cc_name shows an
            // empty line; Dp.l(2) is passed to the modifier ahead of the text.
            String regionName = regCcName == null ? "" : regCcName;
            long regionFontSize = TextUnitKt.e(13);
            long regionColor = AppColors.getSecondaryTextColor();
            TextStyle regionStyle = new TextStyle(regionColor, regionFontSize, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
            int regionOverflow = overflowCompanion.b();
            TextKt.b(regionName,
                    androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, Dp.l(2), 0.0F, 0.0F, 13,
                    null), 0L, 0L, null, null, null, 0L, null, null, 0L, regionOverflow, false, 1, 0, null, regionStyle, $composer, 48, 3120,
                    55292);
            // Ends the info column; the hot icon and score that follow are children of the row,
            // not of this column.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            // The hot icon uses a 15 dp size with 4 dp passed to the padding call and null as
            // content description.
            ImageKt.a(PainterResources_androidKt.d(R.drawable.comm_icon_list_hot, $composer, 0), null,
                    androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, 0.0F, 0.0F, Dp.l(4), 0.0F, 11, null),
                    Dp.l(15)), null, null, 0.0F, null, $composer, 440, 120);
            // The score goes through formatLong and is drawn in the shared defaultTextStyle.
            TextKt.b(NumberFormatUtil.compact.formatLong(bean.getScore()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, defaultTextStyle, $composer, 0, 1572864, 65534);
            // The first four calls close the row and the last four close the outer column; each
            // set mirrors its block's openings, so moving any of them would break the nesting.
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            $composer.N();
            $composer.O();
            $composer.N();
            $composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }

        // The restart lambda captures modifier2 and isMe after defaults were resolved, plus bean,
        // seatNum, $changed with its lowest bit set, and the original $default mask.
        ScopeUpdateScope scopeUpdate = $composer.y();
        if (scopeUpdate != null) {
            final Modifier restartModifier = modifier2;
            final boolean restartIsMe = isMe;
            scopeUpdate.a(new Function2() {
                @Override
                public Object invoke(Object innerComposer, Object changed) {
                    this.content((Composer) innerComposer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer innerComposer, int changed) {
                    RoomListItemKt.RoomListItem(restartModifier, bean, seatNum, restartIsMe, innerComposer,
                            RecomposeScopeImplKt.a($changed | 1), $default);
                }
            });
        }
    }
}
