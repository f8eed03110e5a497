/*
 * Draws an empty-state column: a spacer, an icon image, a second spacer and a text line, with the
 * text falling back to the no_data string and the icon to a default drawable when the caller omits
 * them. It follows Compose's restartable protocol: $changed and $default build a per-parameter
 * dirty mask that lets an unchanged call skip, a defaults group resolves omitted arguments, the
 * column node is created or reused, and a Recompose lambda registered at the end re-enters the
 * function with the resolved values.
 */
package app.ui.common;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import com.fensalin.joyparty.R;

import d2.Dp;
import d2.TextUnitKt;

import androidx.compose.runtime.Applier;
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

import l1.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;
import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.ImageKt;

import r0.Alignment;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.SpacerKt;

import w0.Color;
import w0.ColorKt;

public final class EmptyLayoutKt {
    /**
     * $default bits 1, 2 and 4 mark modifier, noDataText and iconResId as omitted; modifier has no
     * default, so it must be non-null either way.
     */
    public static final void emptyLayout(final Modifier modifier, String noDataText, int iconResId, Composer $composer, final int $changed, final int $default) {
        int $dirty = $changed;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer $composer3 = $composer.startRestartGroup(574772549);
        // Each parameter owns three bits of $dirty (modifier 14, text 112, icon 896); changed()
        // writes 4, 32 or 256 for a new value and 2, 16 or 128 for the same one.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer3.changed(modifier) ? 4 : 2) | $changed;
        }
        String noDataText2;
        if (($changed & 112) == 0) {
            int textFlag;
            if (($default & 2) == 0) {
                noDataText2 = noDataText;
                if ($composer3.changed(noDataText)) {
                    textFlag = 32;
                } else {
                    textFlag = 16;
                }
            } else {
                // An omitted text is never compared; it counts as unchanged (16) and is replaced
                // in the defaults step.
                noDataText2 = noDataText;
                textFlag = 16;
            }
            $dirty |= textFlag;
        } else {
            noDataText2 = noDataText;
        }
        if (($changed & 896) == 0) {
            int iconFlag;
            if (($default & 4) == 0 && $composer3.changed(iconResId)) {
                iconFlag = 256;
            } else {
                iconFlag = 128;
            }
            $dirty |= iconFlag;
        }
        // 731 masks bit 0 and part of each three-bit slot; the result must equal 146 = 2+16+128,
        // meaning every slot holds its unchanged value and bit 0 is clear, before the composer is
        // asked whether it may skip.
        if (($dirty & 731) == 146 && $composer3.getSkipping()) {
            $composer3.skipToGroupEnd();
        } else {
            $composer3.startDefaults();
            // Bit 0 of $changed is set by the Recompose lambda; when defaults are still valid this
            // group is skipped, which is sound because the text and icon passed back there are
            // already the resolved ones.
            if (($changed & 1) != 0 && !$composer3.getDefaultsInvalid()) {
                $composer3.skipToGroupEnd();
                // -113 and -897 are ~112 and ~896, clearing the slot of each argument whose value
                // comes from a default rather than from the caller.
                if (($default & 2) != 0) {
                    $dirty &= -113;
                }
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }
            } else {
                if (($default & 2) != 0) {
                    noDataText2 = StringResources_androidKt.stringResource(R.string.no_data, $composer3, 0);
                    $dirty &= -113;
                }
                if (($default & 4) != 0) {
                    $dirty &= -897;
                    iconResId = R.drawable.comm_none_default_img_be_current;
                }
            }
            $composer3.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(574772549, $dirty, -1, "com.fensalin.singlite.function.common.ui.EmptyLayout (EmptyLayout.kt:25)");
            }
            Alignment.Horizontal horizontal = Alignment.Companion.g();
            // $dirty & 14 carries the modifier's slot into the column's flags; the shifts below
            // move those flags into the positions columnMeasurePolicy and the materializer read.
            int $changed$iv = $dirty & 14 | 384;
            $composer3.startReplaceableGroup(-483455358);
            Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
            int shiftedChanged = $changed$iv >> 3;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(vertical, horizontal, $composer3, shiftedChanged & 112 | shiftedChanged & 14);
            $composer3.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer3.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(modifier);
            int $changed$iv2 = ($changed$iv << 3 & 112) << 9 & 7168 | 6;
            if (!($composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer3.startReusableNode();
            // On first composition a new ComposeUiNode is built from the companion's constructor;
            // on later passes the existing node is reused.
            if ($composer3.getInserting()) {
                $composer3.createNode(factory);
            } else {
                $composer3.useNode();
            }
            Composer updater = Updater.a($composer3);
            Updater.c(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.c(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is applied to the node only while inserting or when it
            // differs from the remembered copy, so an unchanged hash is not written again.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer3)), $composer3, $changed$iv2 >> 3 & 112);
            $composer3.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            SpacerKt.Spacer(androidx.compose.foundation.layout.m_2.i(modifierCompanion, Dp.l(48)), $composer3, 6);
            // $dirty >> 6 & 14 moves the icon's slot (mask 896) down to the first-slot position
            // that painterResource reads.
            ImageKt.Image(PainterResources_androidKt.painterResource(iconResId, $composer3, $dirty >> 6 & 14), null, androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(120)),
                    null, null, 0.0f, null, $composer3, 440, 120);
            SpacerKt.Spacer(androidx.compose.foundation.layout.m_2.i(modifierCompanion, Dp.l(15)), $composer3, 6);
            long textSize = TextUnitKt.getSp(14);
            // The text colour is built once and kept in the slot table; later passes find a
            // non-empty remembered value and reuse it.
            $composer3.startReplaceableGroup(-492369756);
            Object textColor = $composer3.rememberedValue();
            if (textColor == Composer.Companion.getEmpty()) {
                textColor = Color.h(ColorKt.Color(4287530387L));
                $composer3.updateRememberedValue(textColor);
            }
            $composer3.endReplaceableGroup();
            // $dirty >> 3 & 14 moves the text's slot (mask 112) to the first position, ORed with
            // the constant 3456.
            TextKt.b(noDataText2, null, ((Color) textColor).z(), textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, $dirty >> 3 & 14 | 3456, 0, 131058);
            // These four closes match the two inner groups, the node and the outer group opened
            // above, in reverse order; more children of the column belong before them.
            $composer3.endReplaceableGroup();
            $composer3.endNode();
            $composer3.endReplaceableGroup();
            $composer3.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a scope is returned, Recompose is stored on it so a later pass re-runs emptyLayout
        // with the resolved text and icon, $changed | 1 through updateChangedFlags, and the same
        // $default.
        ScopeUpdateScope it = $composer3.endRestartGroup();
        if (it != null) {
            String restartText = noDataText2;
            int restartIcon = iconResId;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void recompose(Composer $composer4, int force) {
                    emptyLayout(modifier, restartText, restartIcon, $composer4, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object composer, Object num) {
                    recompose((Composer) composer, ((Number) num).intValue());
                    return Unit.INSTANCE;
                }
            }
            it.updateScope(new Recompose());
        }
    }
}
