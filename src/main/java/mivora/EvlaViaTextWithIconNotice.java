/*
 * Builds the icon-and-text notice in Compose. drawTextWithIconNotice passes the item's link to
 * NoticeBackground.noticeBackground as its second argument, together with a content lambda. The
 * lambda lays out one row: an icon loaded from the item's title, a spacer, and the item's content
 * text in a fixed TextStyle. Change-flag handling, skipping and restart registration follow the
 * same steps as drawRareAwardNotice. A restart lambda calls drawTextWithIconNotice again with the
 * same notice and defaults.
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

import androidx.compose.ui.node.ComposeUiNode;

import app.layout.i_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.RowKt;
import t.RowScopeInstance;
import t.SpacerKt;

import w0.Color;

/**
 * 世界首领 图标+文字公告
 */
public final class EvlaViaTextWithIconNotice {

    /**
     * 跑马灯样式
     * [图标] 文字
     *
     * @see EvlaViaRareAwardNotice
     */
    public static final void drawTextWithIconNotice(androidx.compose.ui.Modifier modifier, banner.FeedItem.ContentItem notice, Composer composer, int changed, int defaults) {
        // A null notice throws before any composer group is opened.
        Intrinsics.checkNotNullParameter(notice, "notice");
        // This restart group is paired with endRestartGroup below on both the skip and the drawing
        // path.
        Composer $this$startRestartGroup = composer.startRestartGroup(-1090876996);
        // Bit 1 of defaults marks a missing modifier. The flag is kept so the substitution can
        // happen later, only when drawing actually runs.
        int modifierDefault = defaults & 1;
        int changed2;
        // The modifier slot uses mask 0xe: 6 for a default, otherwise 4 for changed and 2 for
        // unchanged, as reported by the composer.
        if (modifierDefault != 0) {
            changed2 = changed | 6;
        } else if ((changed & 0xe) == 0) {
            changed2 = ($this$startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // The notice slot uses mask 0x70: 32 for changed and 16 for unchanged.
        if ((defaults & 2) != 0) {
            changed2 |= 0x30;
        } else if ((changed & 0x70) == 0) {
            changed2 |= $this$startRestartGroup.changed(notice) ? 32 : 16;
        }
        // Both slots unchanged with the force bit clear give 18 under mask 0x5b. Example: 2|16=18
        // skips, while 2|32=34 gives 2 and redraws.
        if ((changed2 & 0x5b) == 18 && $this$startRestartGroup.getSkipping()) {
            $this$startRestartGroup.skipToGroupEnd();
        } else {
            // The default modifier is substituted only on the drawing path. The restart lambda
            // passes defaults back, so the substitution repeats on restart.
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // Tracing is wrapped in isTraceInProgress checks on both the start and the end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1090876996, changed2, -1,
                        "com.example.singlite.function.global.notice.floats.EvlaViaTextWithIconNoticeLayout (EvlaViaTextWithIconNoticeLayout.kt:43)");
            }
            // Body drawn inside noticeBackground's BoxScope. It captures notice from the enclosing
            // call.
            final class ContentLambda extends Lambda implements Function3 {
                ContentLambda() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((androidx.compose.foundation.layout.BoxScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.foundation.layout.BoxScope $this$NoticeBackground, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter($this$NoticeBackground, "$this$NoticeBackground");
                    // Under mask 0x51, only an unchanged scope slot (16) with the force bit clear
                    // lets the content lambda skip.
                    if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1230757616, contentChanged, -1,
                                    "com.example.singlite.function.global.notice.floats.EvlaViaTextWithIconNoticeLayout.<anonymous> (EvlaViaTextWithIconNoticeLayout.kt:51)");
                        }
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The 22 and 30 literals match EvlaViaRareAwardNotice. 30 is also passed
                        // for the icon modifier.
                        float outerPadding = 22;
                        // The value 22 is passed to both nested modifier calls that build the row
                        // modifier.
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(companion, Dp.l(outerPadding), 0.0F, 2, null), 0.0F, Dp.l(outerPadding), 0.0F,
                                0.0F, 13, null);
                        float iconSize = 30;
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.m_2.i(paddedModifier, Dp.l(iconSize));
                        r0.Alignment.Vertical verticalAlignment = r0.Alignment.Companion.i();
                        // Local copy of the captured notice, read for the icon URL and the text.
                        banner.FeedItem.ContentItem contentItem = notice;
                        // Row：图标 + 跑马灯文字
                        contentComposer.startReplaceableGroup(693286680);
                        // The row's measure policy uses the vertical alignment fetched above.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(t.Arrangement.INSTANCE.e(), verticalAlignment, contentComposer, 48);
                        contentComposer.startReplaceableGroup(-1323940314);
                        int compositeKeyHash = g0.ComposablesKt.getCurrentCompositeKeyHash(contentComposer, 0);
                        CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(rowModifier);
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            g0.ComposablesKt.invalidApplier();
                        }
                        // A new node is created on first insertion, and the existing node is
                        // reused on recomposition.
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(constructor);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer updater = Updater.a(contentComposer);
                        Updater.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        Updater.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is applied only for a new node or when it differs from the
                        // remembered value.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                            updater.updateRememberedValue(compositeKeyHash);
                            updater.apply(compositeKeyHash, setCompositeKeyHash);
                        }
                        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(contentComposer)), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // The icon's image data comes from getTitle, not from a dedicated URL
                        // field. withPlaceholder with comm_default_img_picture wraps
                        // applyDefaults.
                        ImageRequest iconRequest = common.ImageRequestsKt.withPlaceholder(common.ImageRequestsKt.applyDefaults(new ImageRequest.Builder(contentComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()))
                                .data(contentItem.getTitle())), com.fensalin.joyparty.R.drawable.comm_default_img_picture).build();
                        androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.m_2.l(companion, Dp.l(iconSize));
                        float gap = 10;
                        // The gap value 10 also sets the icon's rounded-corner size, besides the
                        // spacer width and the edge-shadow argument.
                        i_2.a(iconRequest, null, t0.ClipKt.clip(iconModifier, y.RoundedCornerShapeKt.e(Dp.l(gap))), null, null, null, null, 0.0F, null, 0, contentComposer,
                                56, 1016);
                        SpacerKt.Spacer(androidx.compose.foundation.layout.m_2.q(companion, Dp.l(gap)), contentComposer, 6);
                        String content = contentItem.getContent();
                        // This TextStyle is rebuilt on every run of the lambda, because it is not
                        // remembered.
                        r1.TextStyle textStyle = new r1.TextStyle(Color.Companion.g(), TextUnitKt.e(13), null, null, null, null, null, 0L, null, null,
                                null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null,
                                16777212, null);
                        // The content text carries the 275-wide edge-shadow modifier, so the width
                        // limit applies to the text itself, with no inner row around it.
                        app.compose.buttonelevation.TextKt.b(content,
                                androidx.compose.foundation.e_2.c(dc.ShadowModifiers.edgeShadow(androidx.compose.foundation.layout.m_2.q(companion,
                                Dp.l(275)), Dp.l(gap), false), 0, 0, 0, 0, null, 0.0F, 63, null), 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, contentComposer, 0, 1572864, 65532);
                        // Closes the row's content group and node, then the two outer groups, in
                        // reverse of the order they were opened.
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
            // The notice's link is passed to noticeBackground where the award notice passes its
            // background URL. The lambda key 1230757616 equals the trace key inside ContentLambda.
            NoticeBackground.noticeBackground(modifier, notice.getLink(), (Function3) n0.ComposableLambdaKt.composableLambda($this$startRestartGroup, 1230757616, true, new ContentLambda()), $this$startRestartGroup, changed2 & 0xe | 0x180, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing needs re-running, so no restart lambda is attached.
        ScopeUpdateScope endRestartGroup = $this$startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            androidx.compose.ui.Modifier modifier2 = modifier;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void invoke(Composer restartComposer, int force) {
                    // Re-invokes with the original notice and defaults. changed | 1 sets the force
                    // bit for the restarted call.
                    EvlaViaTextWithIconNotice.drawTextWithIconNotice(modifier2, notice, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartLambda());
        }
    }
}
