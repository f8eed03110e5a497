/*
 * Builds the Compose UI for a topic header. The background is the cover image with an overlay on
 * top, followed by a row holding the cover, the title and two count texts. topicHeadContent first
 * packs one 3-bit slot per argument into dirty from changed, defaults and composer.Q. It then
 * either skips through composer.B or emits nested layout groups, and each group's opening and
 * closing calls must stay balanced. Both images load the same cover string through Coil, and a
 * lambda registered at the end reruns the function with the same arguments.
 */
package topic;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.e_2;

import app.ui.common.CommonUiParams;
import app.ktx.CommonKt;

import kotlin.Unit;

import d2.h_2;

import g0.d2_2;
import g0.f_2;
import g0.j_2;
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

import r0.c_2;

import t.i_2;
import t.l_2;
import t.n0_2;
import t.q0_2;
import t.s0_2;

import t0.b_2;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class TopicHeadKt {
    /**
     * cover, title, listenNum and songNum must be non-null. In defaults, bit 0 marks modifier, bit
     * 1 cover, bit 2 title, bit 3 listenNum and bit 4 songNum.
     */
    public static final void topicHeadContent(e_2 modifier, String cover, String title, String listenNum,
            String songNum, m_2 parentComposer, int changed, int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(cover, "cover");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(listenNum, "listenNum");
        Intrinsics.checkNotNullParameter(songNum, "songNum");
        g0.Composer composer = parentComposer.q(858177456);
        int modifierDefault = defaults & 1;
        e_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composer.Q(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The same scheme repeats three bits higher per argument: cover 0x70, title 0x380,
        // listenNum 0x1c00, songNum 0xe000. For example, a defaulted title adds 0x180, and a title
        // where Q is true adds 256.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.Q(cover) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.Q(title) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.Q(listenNum) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.Q(songNum) ? 16384 : 8192;
        }
        // Skip the body when no argument changed.
        if ((0xb6db & dirty) == 9362 && composer.t()) {
            // Mask 0xb6db keeps bit 0 plus the lowest and highest bit of each slot. 9362 (0x2492)
            // needs bit 0 clear and every slot at 2 or 6. If Q(cover) is true, the cover slot
            // holds 32 and bit 4 is clear, so the test fails and the body runs. composer.t() must
            // also be true to skip.
            composer.B();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is substituted only on this path, so after a skip
                // currentModifier keeps the caller's value.
                currentModifier = e_2.a_5;
            }
            // o_2.V here and o_2.U at the end sit under the same o_2.K() test and must stay
            // paired.
            if (o_2.K()) {
                o_2.V(858177456, dirty, -1,
                        "com.fensalin.singlite.function.topic.view.TopicHeadContent (TopicHeadContent.kt:48)");
            }
            int modifierDirty = dirty & 0xe;
            composer.e(733328855);
            c_2.a_2 alignments = c_2.a;
            c_2 outerAlignment = alignments.o();
            // modifierDirty is at most 14, so shiftedDirty is 0 or 1, and the flags handed to
            // d_2.h always come out 0.
            int shiftedDirty = modifierDirty >> 3;
            i0_2 outerPolicy = d_2.h(outerAlignment, false, composer, shiftedDirty & 0x70 | shiftedDirty & 0xe);
            composer.e(-1323940314);
            int outerHash = j_2.a(composer, 0);
            w_2 outerLocals = composer.E();
            g_2.a_2 uiNode = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> outerFactory = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> outerContent = x_2.c(currentModifier);
            // This is 6 for every modifierDirty. For example, 6 << 3 = 48 and 48 << 9 = 24576,
            // which & 0x1c00 clears to 0. The content call below therefore receives 6 >> 3 & 0x70
            // = 0.
            int outerFlags = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Each layout group repeats this sequence: test w() against f_2, call s(), then call
            // S(factory) when n() is true or G() otherwise. Policy and locals are written through
            // q3_2.c, and the hash only when n() is true or f() differs from it.
            if (!(composer.w() instanceof f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(outerFactory);
            } else {
                composer.G();
            }
            m_2 outerUpdater = q3_2.a(composer);
            q3_2.c(outerUpdater, outerPolicy, uiNode.e());
            q3_2.c(outerUpdater, outerLocals, uiNode.g());
            Function2 outerHashSetter = uiNode.b();
            if (outerUpdater.n() || !Intrinsics.areEqual(outerUpdater.f(), outerHash)) {
                outerUpdater.H(outerHash);
                outerUpdater.A(outerHash, outerHashSetter);
            }
            outerContent.invoke(m2_2.a(m2_2.b(composer)), composer, outerFlags >> 3 & 0x70);
            composer.e(2058660585);
            androidx.compose.foundation.layout.e_2 outerScope = androidx.compose.foundation.layout.e_2.a;
            // e_2.a_5, the same value substituted for a defaulted modifier, starts every child
            // modifier chain below.
            e_2.a_2 modifiers = e_2.a_5;
            // Blurred cover under a dark overlay as the background.
            e_2 backgroundFill = androidx.compose.foundation.layout.m_2.f(modifiers, 0.0F, 1, null);
            // The same 60 feeds b_2.c for the background and m_2.l for the cover size, so changing
            // it changes both.
            float coverDp = 60;
            e_2 blurredBackground = b_2.c(backgroundFill, h_2.l(coverDp), null, 2, null);
            composer.e(733328855);
            i0_2 backgroundPolicy = d_2.h(alignments.o(), false, composer, 0);
            composer.e(-1323940314);
            int backgroundHash = j_2.a(composer, 0);
            w_2 backgroundLocals = composer.E();
            kotlin.jvm.functions.Function0<g_2> backgroundFactory = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> backgroundContent = x_2.c(blurredBackground);
            if (!(composer.w() instanceof f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(backgroundFactory);
            } else {
                composer.G();
            }
            m_2 backgroundUpdater = q3_2.a(composer);
            q3_2.c(backgroundUpdater, backgroundPolicy, uiNode.e());
            q3_2.c(backgroundUpdater, backgroundLocals, uiNode.g());
            Function2 backgroundHashSetter = uiNode.b();
            if (backgroundUpdater.n() || !Intrinsics.areEqual(backgroundUpdater.f(), backgroundHash)) {
                backgroundUpdater.H(backgroundHash);
                backgroundUpdater.A(backgroundHash, backgroundHashSetter);
            }
            backgroundContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            // Coil's Builder needs a Context, read here through composer.I. The request loads
            // cover with memory caching on and crossfade, and cachePolicy is reused by the cover
            // request.
            ImageRequest.Builder backgroundRequestBuilder = new ImageRequest.Builder(composer.I(androidx.compose.ui.platform.i0_2.g())).data(cover);
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            ImageRequest backgroundRequest = backgroundRequestBuilder.memoryCachePolicy(cachePolicy).crossfade(true).build();
            // The CommonUiParams default painter fills three positions of n4.j_2.b, and each
            // position fetches it with its own call.
            androidx.compose.ui.graphics.painter.Painter backgroundPlaceholder = CommonUiParams.getDefaultPicPainter(composer, 0);
            n4.b_2 backgroundPainter = n4.j_2.b(backgroundRequest, CommonUiParams.getDefaultPicPainter(composer, 0),
                    backgroundPlaceholder, CommonUiParams.getDefaultPicPainter(composer, 0), null, null, null, null, 0,
                    composer, 4680, 496);
            j1.f_2.a_2 contentScales = j1.f_2.a;
            j1.f_2 backgroundScale = contentScales.a();
            p.q_2.a(backgroundPainter, null, androidx.compose.foundation.layout.m_2.f(modifiers, 0.0F, 1, null), null,
                    backgroundScale, 0.0F, null, composer, 25008, 104);
            // Emitted after the image inside the same box. The colour is the constant passed
            // through s1_2.c and then q1_2.p with 0.8.
            d_2.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.f(modifiers, 0.0F, 1, null),
                    q1_2.p(s1_2.c(4280754483L), 0.8F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), composer, 0);
            // These four calls close the background box's four openings. The main row that follows
            // is the outer box's second child.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            // Row with the cover, the title and the counts.
            e_2 rowModifier = androidx.compose.foundation.layout.j_2.m(androidx.compose.foundation.layout.j_2.k(modifiers,
                    h_2.l(30), 0.0F, 2, null), 0.0F, h_2.l(85), 0.0F, 0.0F, 13, null);
            c_2.c_3 rowAlignment = alignments.i();
            composer.e(693286680);
            t.b_2 arrangements = t.b_2.a;
            i0_2 rowPolicy = n0_2.a(arrangements.e(), rowAlignment, composer, 48);
            composer.e(-1323940314);
            int rowHash = j_2.a(composer, 0);
            w_2 rowLocals = composer.E();
            kotlin.jvm.functions.Function0<g_2> rowFactory = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> rowContent = x_2.c(rowModifier);
            if (!(composer.w() instanceof f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(rowFactory);
            } else {
                composer.G();
            }
            m_2 rowUpdater = q3_2.a(composer);
            q3_2.c(rowUpdater, rowPolicy, uiNode.e());
            q3_2.c(rowUpdater, rowLocals, uiNode.g());
            Function2 rowHashSetter = uiNode.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowHash)) {
                rowUpdater.H(rowHash);
                rowUpdater.A(rowHash, rowHashSetter);
            }
            rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            q0_2 rowScope = q0_2.a;
            // Same settings and cover string as backgroundRequest, so both images follow any
            // change to cover.
            ImageRequest coverRequest = new ImageRequest.Builder(composer.I(androidx.compose.ui.platform.i0_2.g())).data(cover)
                    .memoryCachePolicy(cachePolicy).crossfade(true).build();
            androidx.compose.ui.graphics.painter.Painter coverPlaceholder = CommonUiParams.getDefaultPicPainter(composer, 0);
            n4.b_2 coverPainter = n4.j_2.b(coverRequest, CommonUiParams.getDefaultPicPainter(composer, 0),
                    coverPlaceholder, CommonUiParams.getDefaultPicPainter(composer, 0), null, null, null, null, 0,
                    composer, 4680, 496);
            j1.f_2 coverScale = contentScales.a();
            p.q_2.a(coverPainter, null, t0.g_2.a(androidx.compose.foundation.layout.m_2.l(modifiers, h_2.l(coverDp)),
                    y.g_2.h()), null, coverScale, 0.0F, null, composer, 24624, 104);
            // Spacers: m_2.q(15) separates the cover and the column, m_2.i(10) the title and the
            // counts, and m_2.q(5) the two counts.
            s0_2.a(androidx.compose.foundation.layout.m_2.q(modifiers, h_2.l(15)), composer, 6);
            composer.e(-483455358);
            i0_2 columnPolicy = i_2.a(arrangements.f(), alignments.k(), composer, 0);
            composer.e(-1323940314);
            int columnHash = j_2.a(composer, 0);
            w_2 columnLocals = composer.E();
            kotlin.jvm.functions.Function0<g_2> columnFactory = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = x_2.c(modifiers);
            if (!(composer.w() instanceof f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(columnFactory);
            } else {
                composer.G();
            }
            m_2 columnUpdater = q3_2.a(composer);
            q3_2.c(columnUpdater, columnPolicy, uiNode.e());
            q3_2.c(columnUpdater, columnLocals, uiNode.g());
            Function2 columnHashSetter = uiNode.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnHash)) {
                columnUpdater.H(columnHash);
                columnUpdater.A(columnHash, columnHashSetter);
            }
            columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            l_2 columnScope = l_2.a;
            // The title size comes from getTextDp(17). Both counts use 12 and colors.g() passed
            // through q1_2.p with 0.7.
            long titleSize = CommonKt.getTextDp(17, composer, 6);
            c0_2 titleWeight = c0_2.c.f();
            q1_2.a_2 colors = q1_2.b;
            // dirty >> 6 & 0xe moves the title slot (bits 7-9) into bits 1-3, so a title slot of
            // 256 arrives as 4.
            c0.i0_2.b(title, null, colors.g(), titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty >> 6 & 0xe | 0x30180, 0, 131026);
            s0_2.a(androidx.compose.foundation.layout.m_2.i(modifiers, h_2.l(10)), composer, 6);
            composer.e(693286680);
            i0_2 countsPolicy = n0_2.a(arrangements.e(), alignments.l(), composer, 0);
            composer.e(-1323940314);
            int countsHash = j_2.a(composer, 0);
            w_2 countsLocals = composer.E();
            kotlin.jvm.functions.Function0<g_2> countsFactory = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> countsContent = x_2.c(modifiers);
            if (!(composer.w() instanceof f_2)) {
                j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(countsFactory);
            } else {
                composer.G();
            }
            m_2 countsUpdater = q3_2.a(composer);
            q3_2.c(countsUpdater, countsPolicy, uiNode.e());
            q3_2.c(countsUpdater, countsLocals, uiNode.g());
            Function2 countsHashSetter = uiNode.b();
            if (countsUpdater.n() || !Intrinsics.areEqual(countsUpdater.f(), countsHash)) {
                countsUpdater.H(countsHash);
                countsUpdater.A(countsHash, countsHashSetter);
            }
            countsContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            composer.e(2058660585);
            long listenNumSize = CommonKt.getTextDp(12, composer, 6);
            // listenNum's slot is bits 10-12, hence >> 9; songNum below shifts by 12 for bits
            // 13-15.
            c0.i0_2.b(listenNum, null, q1_2.p(colors.g(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), listenNumSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 9 & 0xe | 0x180, 0, 131058);
            s0_2.a(androidx.compose.foundation.layout.m_2.q(modifiers, h_2.l(5)), composer, 6);
            long songNumSize = CommonKt.getTextDp(12, composer, 6);
            c0.i0_2.b(songNum, null, q1_2.p(colors.g(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), songNumSize, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 12 & 0xe | 0x180, 0, 131058);
            // Sixteen calls form one N, O, N, N run per open group, innermost first: counts row,
            // column, main row, outer box. Adding or removing a nested layout needs a matching run
            // here.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (o_2.K()) {
                o_2.U();
            }
        }
        // When y() returns null, no rerun lambda is registered.
        k2_2 scopeUpdate = composer.y();
        if (scopeUpdate != null) {
            // e_2.a_5 only if the body ran with bit 0 of defaults set; defaults is passed on
            // unchanged, so a rerun substitutes it the same way.
            e_2 lambdaModifier = currentModifier;
            // Runs this composable again on recomposition.
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                public final void recompose(m_2 nextComposer, int force) {
                    // changed gets bit 0 set before d2_2.a; the other arguments go through as
                    // captured.
                    TopicHeadKt.topicHeadContent(lambdaModifier, cover, title, listenNum, songNum, nextComposer,
                            d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    // Unboxes the second argument via Number and returns Unit.INSTANCE, since
                    // Function2 must return a value.
                    recompose((m_2) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new RecomposeLambda());
        }
    }
}
