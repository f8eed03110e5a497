/*
 * Builds a rare-award notice in Compose. drawRareAwardNotice first picks a currency string
 * resource from the item's remark and remembers it. It then hands a content lambda and the item's
 * background URL to NoticeBackground.noticeBackground. The lambda lays out an outer row holding
 * the avatar image, a spacer and an inner row. The inner row holds an annotated text built from
 * alternating label and value segments, then the award image and the award name. The static
 * initializer builds the two shared SpanStyle fields once, and the text builder reads them through
 * getLabelStyle and getValueStyle.
 */
package mivora;

import coil.request.ImageRequest;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.Unit;

import d2.Dp;
import d2.TextUnitKt;

import androidx.compose.runtime.Applier;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.layout.i_2;

import app.util.CurrencyTypes;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r1.SpanStyle;

import t.RowKt;
import t.RowScopeInstance;
import t.SpacerKt;

import w0.Color;
import w0.ColorKt;

/**
 * 稀有奖励公告 跑马灯样式
 * 中部：恭喜 [玩家] 价值 [数值][货币]，右侧为奖品图标与名称
 */
public final class EvlaViaRareAwardNotice {
    /**
     * Style for the congratulation text, the value label and the currency segment of the annotated
     * text.
     */
    private static final SpanStyle LABEL_STYLE;
    /**
     * Style for the player nick and the rank number inside the annotated text.
     */
    private static final SpanStyle VALUE_STYLE;

    static {
        // Both styles are built with identical arguments except the color value, so a size change
        // has to be made in both constructor calls.
        long labelFontSize = TextUnitKt.e(13);
        long labelColor = Color.Companion.g();
        LABEL_STYLE = new SpanStyle(labelColor, labelFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532,
                null);
        long valueFontSize = TextUnitKt.e(13);
        long valueColor = ColorKt.c(4294959750L);
        VALUE_STYLE = new SpanStyle(valueColor, valueFontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532,
                null);
    }

    /**
     * 绘制稀有奖励公告
     *
     * @see EvlaViaTextWithIconNotice
     */
    public static final void drawRareAwardNotice(androidx.compose.ui.Modifier modifier, banner.FeedItem.AwardItem bean, Composer composer, int changed, int defaults) {
        // A null bean throws here, before startRestartGroup, so no composer group is left open.
        Intrinsics.checkNotNullParameter(bean, "bean");
        // The restart group is closed by endRestartGroup further down on both the skip path and
        // the drawing path.
        Composer $this$startRestartGroup = composer.startRestartGroup(1832079245);
        // Bit 1 of defaults means the caller left modifier out, so Modifier.Companion is
        // substituted before drawing.
        int modifierDefault = defaults & 1;
        int changed2;
        // The modifier's change state sits under mask 0xe. When the caller reported nothing (0),
        // the composer is asked, and 4 marks changed while 2 marks unchanged. A defaulted modifier
        // is marked with 6.
        if (modifierDefault != 0) {
            changed2 = changed | 6;
        } else if ((changed & 0xe) == 0) {
            changed2 = ($this$startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // The bean's state sits under mask 0x70, and it is filled in the same way: 32 marks
        // changed, 16 marks unchanged.
        if ((defaults & 2) != 0) {
            changed2 |= 0x30;
        } else if ((changed & 0x70) == 0) {
            changed2 |= $this$startRestartGroup.changed(bean) ? 32 : 16;
        }
        // Skipping needs both parameters unchanged and the force bit clear. For example, a default
        // modifier with an unchanged bean gives 6|16=22, and 22&0x5b=18, so drawing can be
        // skipped. A changed bean gives 2|32=34, and 34&0x5b=2, so the body runs.
        if ((changed2 & 0x5b) == 18 && $this$startRestartGroup.getSkipping()) {
            // The previous output is kept, but the restart scope below is still registered.
            $this$startRestartGroup.skipToGroupEnd();
        } else {
            // The substitution happens only on the drawing path. The restart lambda passes
            // defaults back unchanged, so a later run substitutes again.
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // Tracing starts only while a trace is in progress, and it is ended by the matching
            // check after noticeBackground.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1832079245, changed2, -1,
                        "com.example.singlite.function.global.notice.floats.EvlaViaRareAwardNoticeLayout (EvlaViaRareAwardNoticeLayout.kt:65)");
            }
            // 货币文字按 remark 缓存：钻石或乐币
            String remark = bean.getRemark();
            // The remembered currency resource lives in its own replaceable group, which is closed
            // right after the lookup.
            $this$startRestartGroup.startReplaceableGroup(1157296644);
            // The resource id is recomputed only when the remark differs from the last
            // composition, or when the slot is still empty on first composition. A remark accepted
            // by CurrencyTypes.isDiamond yields R.string.diamonds, and any other remark yields
            // R.string.lebis.
            boolean invalid$iv$iv = $this$startRestartGroup.changed(remark);
            Object it$iv$iv$iv = $this$startRestartGroup.rememberedValue();
            if (invalid$iv$iv || it$iv$iv$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                it$iv$iv$iv = CurrencyTypes.isDiamond(bean.getRemark()) ? com.fensalin.joyparty.R.string.diamonds : com.fensalin.joyparty.R.string.lebis;
                $this$startRestartGroup.updateRememberedValue(it$iv$iv$iv);
            }
            $this$startRestartGroup.endReplaceableGroup();
            // The remembered slot holds an Object, so the boxed Integer is unboxed here. The
            // lambda below uses it as the currency text in the annotated string.
            int textRes = ((Number) it$iv$iv$iv).intValue();
            // Body that noticeBackground draws inside its BoxScope. It captures bean and textRes
            // from the enclosing call.
            final class ContentLambda extends Lambda implements Function3 {
                ContentLambda() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    // Generic Function3 entry point. It casts the arguments and forwards them to
                    // the typed invoke.
                    invoke((androidx.compose.foundation.layout.BoxScope) o, (Composer) o2, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.foundation.layout.BoxScope $this$NoticeBackground, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter($this$NoticeBackground, "$this$NoticeBackground");
                    // The lambda skips only when its scope slot reports unchanged (16 under mask
                    // 0x51) and the force bit is clear.
                    if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-628071999, contentChanged, -1,
                                    "com.example.singlite.function.global.notice.floats.EvlaViaRareAwardNoticeLayout.<anonymous> (EvlaViaRareAwardNoticeLayout.kt:81)");
                        }
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The value 22 is passed to both nested modifier calls that start from
                        // Modifier.Companion.
                        float outerPadding = 22;
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(companion, Dp.l(outerPadding), 0.0F, 2, null), 0.0F, Dp.l(outerPadding), 0.0F,
                                0.0F, 13, null);
                        // The value 30 feeds both the outer row modifier and the avatar modifier,
                        // so the two stay matched.
                        float iconSize = 30;
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.m_2.i(paddedModifier, Dp.l(iconSize));
                        r0.Alignment.Companion alignmentCompanion = r0.Alignment.Companion;
                        r0.Alignment.Vertical verticalAlignment = alignmentCompanion.i();
                        // Local copies of the captured bean and resource id, read throughout the
                        // row body.
                        banner.FeedItem.AwardItem awardItem = bean;
                        int currencyRes = textRes;
                        // 外层 Row：头像 + 跑马灯文字 + 奖品
                        contentComposer.startReplaceableGroup(693286680);
                        t.Arrangement arrangement = t.Arrangement.INSTANCE;
                        // The outer row's measure policy uses the vertical alignment fetched
                        // above.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), verticalAlignment, contentComposer, 48);
                        contentComposer.startReplaceableGroup(-1323940314);
                        // The groups opened here (693286680, -1323940314, then 2058660585) are
                        // closed in reverse order by the endReplaceableGroup and endNode sequence
                        // at the end of the lambda. Adding or removing one breaks that pairing.
                        int compositeKeyHash = g0.ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = nodeCompanion.getConstructor();
                        Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(rowModifier);
                        // The applier is checked before any node is created or reused.
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            g0.ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        // A fresh node is created on first insertion. On recomposition the
                        // existing node is reused through useNode.
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(constructor);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer updater = Updater.a(contentComposer);
                        Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is written and applied only when the node is new or the
                        // remembered hash differs, so unchanged recompositions skip the apply
                        // call.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        // Applies rowModifier to the row node that was just created or reused.
                        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(contentComposer)), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The avatar request loads headUrl with boss_img_award_default as
                        // placeholder, and applyDefaults wraps it last. The award image request
                        // further down nests the two calls in the opposite order.
                        ImageRequest avatarRequest = common.ImageRequestsKt.applyDefaults(common.ImageRequestsKt.withPlaceholder(new ImageRequest.Builder(contentComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()))
                                .data(awardItem.getHeadUrl()), com.fensalin.joyparty.R.drawable.boss_img_award_default)).build();
                        androidx.compose.ui.Modifier avatarModifier = t0.ClipKt.clip(androidx.compose.foundation.layout.m_2.l(companion, Dp.l(iconSize)),
                                y.RoundedCornerShapeKt.h());
                        j1.ContentScale contentScale = j1.ContentScale.Companion.a();
                        // getDefaultPicPainter is read three times. This stored painter goes in
                        // the fifth argument slot, and fresh calls fill the fourth and sixth
                        // slots.
                        androidx.compose.ui.graphics.painter.Painter placeholder = app.ui.common.CommonUiParams.getDefaultPicPainter(contentComposer, 0);
                        i_2.b(avatarRequest, null, avatarModifier, app.ui.common.CommonUiParams.getDefaultPicPainter(contentComposer, 0), placeholder, app.ui.common.CommonUiParams.getDefaultPicPainter(contentComposer, 0), null, null, null, null, contentScale, 0.0F,
                                null, 0, contentComposer, 299064, 6, 15296);
                        float gap = 10;
                        // The gap value 10 is used for this spacer and for the edge-shadow call
                        // that follows.
                        SpacerKt.Spacer(androidx.compose.foundation.layout.m_2.q(companion, Dp.l(gap)), contentComposer, 6);
                        // The literal 275 and the edge-shadow call also appear in
                        // EvlaViaTextWithIconNotice. Changing one file alone makes the two
                        // notice styles differ.
                        androidx.compose.ui.Modifier marqueeModifier = androidx.compose.foundation.e_2.c(dc.ShadowModifiers.edgeShadow(androidx.compose.foundation.layout.m_2.q(companion,
                                Dp.l(275)), Dp.l(gap), false), 0, 0, 0, 0, null, 0.0F, 63, null);
                        // The inner row uses the same alignment source and arrangement as the
                        // outer row, and its node is built with the same steps, driven by
                        // marqueeModifier.
                        r0.Alignment.Vertical textAlignment = alignmentCompanion.i();
                        // 内层 Row：跑马灯文字 + 奖品图标与名称
                        contentComposer.startReplaceableGroup(693286680);
                        MeasurePolicy textRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.e(), textAlignment, contentComposer, 48);
                        contentComposer.startReplaceableGroup(-1323940314);
                        int textRowKeyHash = g0.ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap textRowLocalMap = contentComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> textRowConstructor = nodeCompanion.getConstructor();
                        Function3<SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> textRowMaterializer = LayoutKt.modifierMaterializerOf(marqueeModifier);
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            g0.ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(textRowConstructor);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer textRowUpdater = Updater.a(contentComposer);
                        Updater.c(textRowUpdater, textRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(textRowUpdater, textRowLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 textRowSetKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        if (textRowUpdater.getInserting() || !Intrinsics.areEqual(textRowUpdater.rememberedValue(), textRowKeyHash)) {
                            textRowUpdater.updateRememberedValue(textRowKeyHash);
                            textRowUpdater.apply(textRowKeyHash, textRowSetKeyHash);
                        }
                        textRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(contentComposer)), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        // Group 133414093 encloses the whole string build and is closed right
                        // after toAnnotatedString.
                        contentComposer.startReplaceableGroup(133414093);
                        r1.AnnotatedString.Builder builder = new r1.AnnotatedString.Builder(0, 1, null);
                        contentComposer.startReplaceableGroup(133414140);
                        // pushStyle returns an index, and the finally block pops it. A style range
                        // is therefore closed even when building the appended text throws.
                        int labelIndex = builder.pushStyle(EvlaViaRareAwardNotice.getLabelStyle());
                        try {
                            // Only the two stringResource segments (congratulation and value) get
                            // their own replaceable groups. The currency segment's stringResource
                            // is read without one.
                            builder.append(o1.StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.congratulation, contentComposer, 0));
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            builder.pop(labelIndex);
                        }
                        contentComposer.endReplaceableGroup();
                        int nameIndex = builder.pushStyle(EvlaViaRareAwardNotice.getValueStyle());
                        try {
                            // The nick is padded with a space on each side, so it sits apart from
                            // the surrounding label text.
                            builder.append(" " + awardItem.getNick() + " ");
                        } finally {
                            builder.pop(nameIndex);
                        }
                        contentComposer.startReplaceableGroup(133414554);
                        int valueLabelIndex = builder.pushStyle(EvlaViaRareAwardNotice.getLabelStyle());
                        try {
                            builder.append(o1.StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.value, contentComposer, 0));
                        } finally {
                            builder.pop(valueLabelIndex);
                        }
                        contentComposer.endReplaceableGroup();
                        int valueIndex = builder.pushStyle(EvlaViaRareAwardNotice.getValueStyle());
                        try {
                            // The rank number is converted to text with String.valueOf and styled
                            // as a value.
                            builder.append(String.valueOf(awardItem.getRank()));
                        } finally {
                            builder.pop(valueIndex);
                        }
                        int currencyIndex = builder.pushStyle(EvlaViaRareAwardNotice.getLabelStyle());
                        try {
                            builder.append(o1.StringResources_androidKt.stringResource(currencyRes, contentComposer, 0));
                        } finally {
                            builder.pop(currencyIndex);
                        }
                        // Example: nick Ann, rank 500 and a diamond remark give the congratulation
                        // text, then " Ann ", the value text, "500" and the diamonds text. The
                        // styles alternate label, value, label, value, label.
                        androidx.compose.ui.text.AnnotatedString annotatedText = builder.toAnnotatedString();
                        contentComposer.endReplaceableGroup();
                        // The annotated text is passed as the first argument, so its span styles
                        // carry the per-segment colors.
                        app.compose.buttonelevation.TextKt.c(annotatedText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                null, contentComposer, 0, 0, 262142);
                        // The award image request uses the award URL and the same placeholder as
                        // the avatar. It receives modifiers built from 4 and 35.
                        i_2.a(common.ImageRequestsKt.withPlaceholder(common.ImageRequestsKt.applyDefaults(new ImageRequest.Builder(contentComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).data(awardItem.getAwardUrl())),
                                com.fensalin.joyparty.R.drawable.boss_img_award_default).build(), null,
                                androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.k(companion, Dp.l(4), 0.0F, 2, null), Dp.l(35)),
                                null, null, null, null, 0.0F, null, 0, contentComposer, 440, 1016);
                        String awardName = awardItem.getAwardName();
                        long awardNameFontSize = TextUnitKt.e(13);
                        // The award name repeats VALUE_STYLE's color literal and size 13 instead
                        // of reading VALUE_STYLE. A color change must be made here too.
                        app.compose.buttonelevation.TextKt.b(awardName, null, ColorKt.c(4294959750L), awardNameFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, contentComposer, 3456, 0, 131058);
                        // Closes the inner row's content group and its node, then its two outer
                        // groups. The matching sequence below does the same for the outer row.
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Only the modifier's change bits (changed2 & 0xe) are passed on, plus the fixed
            // 0x180. The composable lambda key -628071999 equals the trace key used inside
            // ContentLambda.
            NoticeBackground.noticeBackground(modifier, bean.getBgUrl(), (Function3) n0.ComposableLambdaKt.composableLambda($this$startRestartGroup, -628071999, true, new ContentLambda()), $this$startRestartGroup, changed2 & 0xe | 0x180, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing needs re-running, and then no restart lambda
        // is registered.
        ScopeUpdateScope endRestartGroup = $this$startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            androidx.compose.ui.Modifier modifier2 = modifier;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Re-invokes with the captured arguments. changed | 1 sets the force bit, and
                    // passing defaults again lets the default modifier be re-resolved.
                    EvlaViaRareAwardNotice.drawRareAwardNotice(modifier2, bean, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }

    /**
     * 玩家名与数值的文本样式
     */
    public static final SpanStyle getValueStyle() {
        // Returns the single instance built in the static initializer, so every caller shares the
        // same style object.
        return VALUE_STYLE;
    }

    /**
     * 普通文字的文本样式
     */
    public static final SpanStyle getLabelStyle() {
        // Returns the shared label style built once in the static initializer.
        return LABEL_STYLE;
    }
}
