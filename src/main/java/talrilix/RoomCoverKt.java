/*
 * Draws a room cover image for a ranking list, and a top-three variant that puts a rank-specific
 * headgear drawable over a smaller cover. Both functions load the cover from a URL through a coil
 * ImageRequest with memory caching and crossfade, and give the same default room painter for three
 * painter slots. Both can add a 30 by 15 badge holding the voice_flow SVGA animation, and both add
 * 7.5 to the outer box height. Each function registers a lambda that calls it again with its own
 * arguments.
 */
package talrilix;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;

import com.fensalin.joyparty.R;

import app.ui.common.CommonUiParams;

import kotlin.collections.CollectionsKt;

import d2.Dp;

import focusui.SvgaLoader;

import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.Updater;

import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import l1.ComposeUiNode;

import n0.ComposableLambdaKt;

import app.layout.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.PainterResources_androidKt;

import kotlin.jvm.internal.Intrinsics;

import p.ImageKt;

import r0.Alignment;

import t.BoxScope;
import t.f_2;
import t.g_2;

import t0.ClipKt;

import theme.AppColors;


import y.RoundedCornerShapeKt;

import java.util.List;

/**
 * Holds only static members; the headgear list is shared by every call of showRoomTopThreeHead.
 */
public final class RoomCoverKt {
    // Headgear drawables for the top three places, indexed by rank.
    private static final List<Integer> headgearIds = CollectionsKt.listOf(Integer.valueOf(R.drawable.rank_songer_headgear_1), Integer.valueOf(R.drawable.rank_songer_headgear_2), Integer.valueOf(R.drawable.rank_songer_headgear_3));

    /**
     * Lays out an outer box of width size and height size plus badgeRadius, draws the cover in a
     * size by size square inside it, and, when showVoiceFlow is true, a badge box holding a 12 by
     * 12 animation. For size 60 the box is 60 by 67.5 and the cover 60 by 60. changed carries the
     * caller's flags in three-bit fields: size in mask 14, url in mask 112, showVoiceFlow in mask
     * 896, with bit 0 kept apart.
     */
    public static final void showRoomCover(final float size, final String url, final boolean showVoiceFlow, Composer parentComposer, final int changed) {
        int sizeFlag;
        Composer composer = parentComposer.q(1383970638);
        // Record which arguments changed so the group can be skipped when nothing did.
        int dirty = changed;
        // A zero field means the caller gave no verdict for size, so it is filled here with 4 or 2
        // according to the composer's answer for the value.
        if ((dirty & 14) == 0) {
            if (composer.g(size)) {
                sizeFlag = 4;
            } else {
                sizeFlag = 2;
            }
            dirty |= sizeFlag;
        }
        if ((dirty & 112) == 0) {
            if (composer.Q(url)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((dirty & 896) == 0) {
            dirty |= composer.c(showVoiceFlow) ? 256 : 128;
        }
        // 731 keeps bit 0 and every field bit except each middle one (4, 32, 256); 146 is 2 + 16 +
        // 128. So the layout is passed over only when each field holds just its lower flag, bits
        // 1, 8, 64 and 512 are clear, and composer.t() agrees; otherwise everything below runs.
        if ((dirty & 731) == 146 && composer.t()) {
            composer.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(1383970638, changed, -1, "com.fensalin.singlite.function.ranklist.ui.talrilix.common.RoomCover (RoomCover.kt:41)");
            }
            // Used both in the box height and in the badge, so changing it moves both: with size
            // 48 the box becomes 55.5 tall.
            float badgeRadius = 7.5f;
            Modifier boxModifier = androidx.compose.foundation.layout.m_2.n(Modifier.Companion, size, Dp.l(Dp.l(badgeRadius) + size));
            composer.e(733328855);
            Alignment.Companion alignment = Alignment.Companion;
            // Built for the outer box; the badge branch builds its own policy the same way.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, composer, 0);
            composer.e(-1323940314);
            int keyHash = ComposablesKt.a(composer, 0);
            CompositionLocalMap localMap = composer.E();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(boxModifier);
            if (!(composer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(constructor);
            } else {
                composer.G();
            }
            Composer updater = Updater.a(composer);
            Updater.c(updater, measurePolicy, nodeFactory.e());
            Updater.c(updater, localMap, nodeFactory.g());
            Function2 setKeyHash = nodeFactory.b();
            // The key hash is written only when composer.n() is true or the stored value differs
            // from keyHash, so an unchanged hash skips both calls.
            if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(keyHash))) {
                updater.H(Integer.valueOf(keyHash));
                updater.A(Integer.valueOf(keyHash), setKeyHash);
            }
            // Applies what was built from boxModifier, after the measure policy and locals have
            // been set on the node.
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.e(2058660585);
            Modifier.Companion modifier = Modifier.Companion;
            // boxScope is only used by the badge branch below, to align the badge inside the outer
            // box.
            BoxScope boxScope = androidx.compose.foundation.layout.e_2.a;
            // The request reads the Android context from the composition and loads url with
            // caching and crossfade; showRoomTopThreeHead checks url for null on entry, while this
            // function passes it straight to data.
            ImageRequest request = new ImageRequest.Builder(composer.I(AndroidCompositionLocals_androidKt.getLocalContext())).memoryCachePolicy(CachePolicy.ENABLED).data(url).crossfade(true).build();
            // The cover is a size by size square, so the outer box stays taller than it by the 7.5
            // of badgeRadius.
            Modifier coverModifier = ClipKt.a(androidx.compose.foundation.layout.m_2.n(modifier, size, size), RoundedCornerShapeKt.h());
            ContentScale contentScale = ContentScale.Companion.a();
            // The same default room painter is fetched three times and passed in three painter
            // slots, so all three get that same painter.
            i_2.b(request, null, coverModifier, CommonUiParams.getDefaultRoomPainter(composer, 0), CommonUiParams.getDefaultRoomPainter(composer, 0), CommonUiParams.getDefaultRoomPainter(composer, 0), null, null, null, null, contentScale, 0.0f, null, 0, composer, 299064, 6, 15296);
            // This keyed call surrounds the optional badge; its matching closing comes after the
            // if, so the calls stay balanced whether or not the badge is drawn.
            composer.e(-220206171);
            if (showVoiceFlow) {
                // The badge is 30 by 15, aligned through alignment.b(), and filled with the voice
                // badge background; the badgeRadius passed with it is half its 15 height.
                Modifier badgeModifier = androidx.compose.foundation.c_2.c(boxScope.c(androidx.compose.foundation.layout.m_2.n(modifier, Dp.l(30), Dp.l(15)), alignment.b()), AppColors.getVoiceBadgeBackground(), RoundedCornerShapeKt.e(Dp.l(badgeRadius)));
                composer.e(733328855);
                MeasurePolicy badgePolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, composer, 0);
                composer.e(-1323940314);
                int badgeKeyHash = ComposablesKt.a(composer, 0);
                CompositionLocalMap badgeLocalMap = composer.E();
                Function0<ComposeUiNode> badgeConstructor = nodeFactory.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> badgeMaterializer = LayoutKt.c(badgeModifier);
                if (!(composer.w() instanceof Applier)) {
                    ComposablesKt.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(badgeConstructor);
                } else {
                    composer.G();
                }
                Composer badgeUpdater = Updater.a(composer);
                Updater.c(badgeUpdater, badgePolicy, nodeFactory.e());
                Updater.c(badgeUpdater, badgeLocalMap, nodeFactory.g());
                Function2 badgeSetKeyHash = nodeFactory.b();
                if (badgeUpdater.n() || !Intrinsics.areEqual(badgeUpdater.f(), Integer.valueOf(badgeKeyHash))) {
                    badgeUpdater.H(Integer.valueOf(badgeKeyHash));
                    badgeUpdater.A(Integer.valueOf(badgeKeyHash), badgeSetKeyHash);
                }
                badgeMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                composer.e(2058660585);
                BoxScope badgeScope = androidx.compose.foundation.layout.e_2.a;
                // The 12 by 12 icon leaves 18 of width and 3 of height spare inside the 30 by 15
                // badge.
                float iconSize = (float) 12;
                Modifier iconModifier = androidx.compose.foundation.layout.m_2.n(modifier, Dp.l(iconSize), Dp.l(iconSize));
                // loadSvga gets the asset path, the aligned icon modifier and this same composer,
                // so the animation becomes content of the badge box.
                SvgaLoader.loadSvga("svga/voice_flow.svga", badgeScope.c(iconModifier, alignment.e()), composer, 6, 0);
                // These four calls mirror in reverse order the four openings of the badge box:
                // e(2058660585), s(), e(-1323940314) and e(733328855); adding or removing one side
                // alone breaks the pairing.
                composer.N();
                composer.O();
                composer.N();
                composer.N();
            }
            // These five closings mirror the outer openings in reverse, starting with the one for
            // e(-220206171) and ending with the one for e(733328855).
            composer.N();
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Reached on both the passed-over and the drawn path; when the composer yields a scope,
        // the lambda below is handed to it.
        ScopeUpdateScope scope = composer.y();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Passes the original changed value with bit 0 set, not dirty, so the flags
                    // are worked out again on the next run.
                    RoomCoverKt.showRoomCover(size, url, showVoiceFlow, nextComposer, RecomposeScopeImplKt.a(changed | 1));
                }
            });
        }
    }

    /**
     * Builds a box whose content lambda draws an avatar sized by (size / 3) * 2, the headgear for
     * rank after it, and optionally the voice badge. The outer box is size wide and (size / 3) * 2
     * + 7.5 high: size 90 gives a 60 avatar in a 90 by 67.5 box. rank indexes headgearIds, so only
     * 0, 1 and 2 are valid; any other value makes the list lookup throw IndexOutOfBoundsException
     * when the content runs.
     */
    public static final void showRoomTopThreeHead(final float size, final String url, final int rank, final boolean showVoiceFlow, Composer parentComposer, final int changed) {
        int sizeFlag;
        // A null url throws here, before any composition work starts.
        Intrinsics.checkNotNullParameter(url, "url");
        Composer composer = parentComposer.q(-1333430411);
        // Record which arguments changed so the group can be skipped when nothing did.
        int dirty = changed;
        if ((dirty & 14) == 0) {
            if (composer.g(size)) {
                sizeFlag = 4;
            } else {
                sizeFlag = 2;
            }
            dirty |= sizeFlag;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.Q(url) ? 32 : 16;
        }
        if ((dirty & 896) == 0) {
            dirty |= composer.i(rank) ? 256 : 128;
        }
        // showVoiceFlow takes the fourth field, mask 7168, with flags 1024 and 2048.
        if ((dirty & 7168) == 0) {
            dirty |= composer.c(showVoiceFlow) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and each field bit except the middle ones (4, 32, 256, 2048); 1170 is 2
        // + 16 + 128 + 1024. The body is passed over only when every field holds just its lower
        // flag and composer.t() agrees.
        if ((dirty & 5851) == 1170 && composer.t()) {
            composer.B();
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(-1333430411, changed, -1, "com.fensalin.singlite.function.ranklist.ui.talrilix.common.RoomTopThreeHead (RoomCover.kt:83)");
            }
            // boxContent captures url, size, rank and showVoiceFlow, and is handed to f_2.a below
            // together with the outer modifier; it receives the constraints scope whose b() value
            // sizes the headgear.
            final Function3 boxContent = (Function3) ComposableLambdaKt.b(composer, -2071087009, true, new Function3<g_2, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(g_2 constraintsScope, Composer innerComposer, Integer innerChanged) {
                    invoke(constraintsScope, innerComposer, innerChanged.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(g_2 constraintsScope, Composer innerComposer, int innerChanged) {
                    Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                    int innerDirty = innerChanged;
                    // The lambda keeps its own flags: a field in mask 14 for the scope; 91 and 18
                    // then require bits 2 and 16 set with bits 1, 8 and 64 clear, and bit 16 can
                    // only come from innerChanged.
                    if ((innerChanged & 14) == 0) {
                        innerDirty |= innerComposer.Q(constraintsScope) ? 4 : 2;
                    }
                    if ((innerDirty & 91) == 18 && innerComposer.t()) {
                        innerComposer.B();
                        return;
                    }
                    if (ComposerKt.K()) {
                        ComposerKt.V(-2071087009, innerChanged, -1, "com.fensalin.singlite.function.ranklist.ui.talrilix.common.RoomTopThreeHead.<anonymous> (RoomCover.kt:92)");
                    }
                    ImageRequest request = new ImageRequest.Builder(innerComposer.I(AndroidCompositionLocals_androidKt.getLocalContext())).memoryCachePolicy(CachePolicy.ENABLED).data(url).crossfade(true).build();
                    Modifier.Companion modifier = Modifier.Companion;
                    // For a size of 90 this gives 60, the same value the outer box height is built
                    // from below.
                    Modifier avatarModifier = ClipKt.a(androidx.compose.foundation.layout.m_2.l(modifier, Dp.l(Dp.l(size / 3) * 2)), RoundedCornerShapeKt.h());
                    ContentScale contentScale = ContentScale.Companion.a();
                    i_2.b(request, null, avatarModifier, CommonUiParams.getDefaultRoomPainter(innerComposer, 0), CommonUiParams.getDefaultRoomPainter(innerComposer, 0), CommonUiParams.getDefaultRoomPainter(innerComposer, 0), null, null, null, null, contentScale, 0.0f, null, 0, innerComposer, 299064, 6, 15296);
                    // Drawn after the avatar, so it comes later in the content; rank picks the
                    // drawable from headgearIds, and its modifier uses constraintsScope.b() and
                    // passes 1.0 to a_2.b.
                    ImageKt.a(PainterResources_androidKt.d(((Number) RoomCoverKt.getHeadgearIds().get(rank)).intValue(), innerComposer, 0), null, androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.m_2.l(modifier, constraintsScope.b()), 1.0f, false, 2, null), null, null, 0.0f, null, innerComposer, 56, 120);
                    // Same badge as in showRoomCover, but aligned through the constraints scope
                    // and built with innerComposer throughout.
                    if (showVoiceFlow) {
                        Modifier badgeSize = androidx.compose.foundation.layout.m_2.n(modifier, Dp.l(30), Dp.l(15));
                        Alignment.Companion alignment = Alignment.Companion;
                        // The 7.5 here is a literal; it matches the 7.5 added to the outer box
                        // height below, so both must change together.
                        Modifier badgeModifier = androidx.compose.foundation.c_2.c(constraintsScope.c(badgeSize, alignment.b()), AppColors.getVoiceBadgeBackground(), RoundedCornerShapeKt.e(Dp.l(7.5f)));
                        innerComposer.e(733328855);
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, innerComposer, 0);
                        innerComposer.e(-1323940314);
                        int keyHash = ComposablesKt.a(innerComposer, 0);
                        CompositionLocalMap localMap = innerComposer.E();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> constructor = nodeFactory.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(badgeModifier);
                        if (!(innerComposer.w() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        innerComposer.s();
                        if (innerComposer.n()) {
                            innerComposer.S(constructor);
                        } else {
                            innerComposer.G();
                        }
                        Composer updater = Updater.a(innerComposer);
                        Updater.c(updater, measurePolicy, nodeFactory.e());
                        Updater.c(updater, localMap, nodeFactory.g());
                        Function2 setKeyHash = nodeFactory.b();
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), Integer.valueOf(keyHash))) {
                            updater.H(Integer.valueOf(keyHash));
                            updater.A(Integer.valueOf(keyHash), setKeyHash);
                        }
                        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(innerComposer)), innerComposer, 0);
                        innerComposer.e(2058660585);
                        BoxScope boxScope = androidx.compose.foundation.layout.e_2.a;
                        float iconSize = (float) 12;
                        SvgaLoader.loadSvga("svga/voice_flow.svga", boxScope.c(androidx.compose.foundation.layout.m_2.n(modifier, Dp.l(iconSize), Dp.l(iconSize)), alignment.e()), innerComposer, 6, 0);
                        // These closings mirror the four badge openings in reverse, as in
                        // showRoomCover.
                        innerComposer.N();
                        innerComposer.O();
                        innerComposer.N();
                        innerComposer.N();
                    }
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }
            });
            // Height is the avatar size plus 7.5: size 90 gives 60 + 7.5 = 67.5, and the width
            // stays 90.
            Modifier boxModifier = androidx.compose.foundation.layout.m_2.n(Modifier.Companion, size, Dp.l(Dp.l(Dp.l(size / 3) * 2) + Dp.l(7.5f)));
            Alignment contentAlignment = Alignment.Companion.e();
            // Everything this function draws goes through this single call; boxContent runs inside
            // it with the constraints scope.
            f_2.a(boxModifier, contentAlignment, false, boxContent, composer, 3120, 4);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        ScopeUpdateScope scope = composer.y();
        if (scope != null) {
            // Re-runs this composable when its scope is invalidated.
            scope.a(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer nextComposer, Integer force) {
                    invoke(nextComposer, force.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Passes changed with bit 0 set and the same four arguments, as showRoomCover
                    // does for its three.
                    RoomCoverKt.showRoomTopThreeHead(size, url, rank, showVoiceFlow, nextComposer, RecomposeScopeImplKt.a(changed | 1));
                }
            });
        }
    }

    /**
     * Public getter for the shared headgear list that the content lambda reads by rank.
     */
    public static final List getHeadgearIds() {
        return headgearIds;
    }
}
