/*
 * Composes a Box that shows an image loaded from url and then draws caller content on top through
 * its BoxScope. Bits 1, 2 and 4 of defaultsPresent mark modifier, url and content as defaulted;
 * these become Modifier.Companion, null and the empty ComposableSingletons content. Change flags
 * for all three arguments are worked out first so the body can be skipped when nothing changed.
 * Otherwise the Box node is emitted by the create-or-reuse sequence, and a restart scope reruns
 * the call with the same arguments.
 */
package mivora;

import coil.request.ImageRequest;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import g0.m2_2;
import g0.q3_2;

import common.ImageRequestsKt;

import j1.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.layout.i_2;


public final class NoticeBackground {
    public static final void noticeBackground(Modifier modifier, String url, Function3<? super BoxScope, ? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaultsPresent) {
        // changed2 starts as the caller's flags and gets one 3-bit field per argument: mask 14 for
        // modifier, 112 for url and 896 for content.
        int changed2 = changed;
        Composer $composer = composer.startRestartGroup(-1643210162);
        int modifierDefault = defaultsPresent & 1;
        Modifier modifier2;
        // A defaulted modifier gets 6. If the caller sent no bits in its field, the composer
        // decides: 4 if changed, 2 if the same. Bits the caller did supply are kept as they are.
        if (modifierDefault != 0) {
            changed2 = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 14) == 0) {
            modifier2 = modifier;
            changed2 = ($composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        int urlDefault = defaultsPresent & 2;
        String url2;
        if (urlDefault != 0) {
            changed2 |= 48;
            url2 = url;
        } else if ((changed & 112) == 0) {
            url2 = url;
            changed2 |= $composer.changed(url) ? 32 : 16;
        } else {
            url2 = url;
        }
        int contentDefault = defaultsPresent & 4;
        Function3 content2;
        if (contentDefault != 0) {
            changed2 |= 384;
            content2 = content;
        } else if ((changed & 896) == 0) {
            content2 = content;
            changed2 |= $composer.changedInstance(content) ? 256 : 128;
        } else {
            content2 = content;
        }
        // 731 keeps bit 0 and two bits of each field, and 146 is 2 + 16 + 128. The body is
        // therefore skipped only when the force bit is clear and each argument is the same or
        // defaulted, since 6, 48 and 384 reduce to 2, 16 and 128 under the mask. Example: all
        // arguments unchanged gives 146, which skips; a changed url gives 2 + 32 + 128 = 162,
        // which masks to 130 and composes.
        if ((changed2 & 731) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Defaults replace the arguments only on this path, after the skip test.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (urlDefault != 0) {
                url2 = null;
            }
            content2 = contentDefault != 0 ? ComposableSingletons.INSTANCE.getContent() : content2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1643210162, changed2, -1, "com.fensalin.singlite.function.global.notice.floats.NoticeBackground (NoticeBackground.kt:21)");
            }
            r0.c_2 contentAlignment$iv = r0.c_2.a.m();
            // Only the modifier field is forwarded, with 48 added. For changed2 = 146 this gives
            // 50, and the measure policy receives (50 >> 3) masked, which is 6.
            int $changed = (changed2 & 14) | 48;
            $composer.startReplaceableGroup(733328855);
            int $changed$iv = $changed >> 3;
            MeasurePolicy measurePolicy$iv = BoxKt.rememberBoxMeasurePolicy(contentAlignment$iv, false, $composer, ($changed$iv & 112) | ($changed$iv & 14));
            $composer.startReplaceableGroup(-1323940314);
            int compoundKeyHash$iv = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory$iv = uiNodeCompanion.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> materializerOf = x_2.c(modifier2);
            // For $changed = 50 this is 6, and the materializer below receives (6 >> 3) & 112,
            // which is 0.
            int $changed$iv6 = ((($changed << 3) & 112) << 9) & 7168 | 6;
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            Composer $this$update$iv = q3_2.a($composer);
            q3_2.c($this$update$iv, measurePolicy$iv, uiNodeCompanion.getSetMeasurePolicy());
            q3_2.c($this$update$iv, localMap$iv, uiNodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash$iv = uiNodeCompanion.getSetCompositeKeyHash();
            if ($this$update$iv.getInserting() || !Intrinsics.areEqual($this$update$iv.rememberedValue(), compoundKeyHash$iv)) {
                $this$update$iv.updateRememberedValue(compoundKeyHash$iv);
                $this$update$iv.apply(compoundKeyHash$iv, setCompositeKeyHash$iv);
            }
            materializerOf.invoke(m2_2.a(m2_2.b($composer)), $composer, ($changed$iv6 >> 3) & 112);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance $receiver$iv$iv = BoxScopeInstance.INSTANCE;
            // Builds a Coil ImageRequest on the LocalContext with url2 as data (null when url was
            // defaulted), the announcement default drawable via withPlaceholder, and
            // applyDefaults. i_2.a receives the built request with a modifier made from h_2.l(360)
            // and h_2.l(70).
            i_2.a(ImageRequestsKt.applyDefaults(ImageRequestsKt.withPlaceholder(new ImageRequest.Builder($composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(url2),
                    com.fensalin.joyparty.R.drawable.comm_default_img_announcement)).build(), null,
                    androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.q(Modifier.Companion,
                    d2.h_2.l(360)), d2.h_2.l(70)), null, null, null, null, 0.0F, null, 0, $composer, 440, 1016);
            // Content is composed after the image, so it is drawn above it. For changed2 = 146 its
            // flags are 22: 6 for the BoxScope receiver plus 16 moved down from content's field.
            content2.invoke($receiver$iv$iv, $composer, (($changed >> 6) & 112 | 6) & 14 | (changed2 >> 3) & 112);
            // Closes the child group, the Box node and the Box's two groups, innermost first.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registered on both paths. The lambda captures the current modifier2, url2 and content2
        // and passes defaultsPresent unchanged, so defaulted arguments are substituted again on
        // restart.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier finalModifier = modifier2;
            String finalUrl = url2;
            Function3 finalContent = content2;
            final class NoticeBackgroundRecomposer extends Lambda implements Function2 {
                NoticeBackgroundRecomposer() {
                    super(2);
                }

                public final void recompose(Composer recomposer, int i) {
                    // changed | 1 sets bit 0, the force bit that the 731 mask in the skip test
                    // checks.
                    NoticeBackground.noticeBackground(finalModifier, finalUrl, finalContent, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsPresent);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new NoticeBackgroundRecomposer());
        }
    }
}
