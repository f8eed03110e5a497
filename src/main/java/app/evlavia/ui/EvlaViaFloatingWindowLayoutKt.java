/*
 * Composes the floating window: a constraint layout, its modifier given the 80 by 80 dp
 * windowSize, holding a cover image, a title, and either an HP area or a conquer tag. The
 * Measurer, the ConstraintLayoutScope and a state value are remembered across recompositions and
 * fed to ConstraintLayoutKt.f. That call returns the measure policy and a callback that
 * LayoutContent runs when the scope's e() value moves during a content pass. LayoutContent reads
 * the controller's pending and visible flows as state, so their emissions recompose it and decide
 * which branch is drawn. TitleContent, HpBackground and the three constraint singletons receive
 * the refs and the controller from here.
 */
package app.evlavia.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Pair;
import kotlin.Unit;

import wrapper.ContentWrapperKt;
import app.ui.common.AppDefaultsKt;

import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.ConstraintLayoutKt;
import layout.constraint.ConstraintLayoutScope;
import layout.constraint.Measurer;

import g0.Composer;
import g0.ComposerKt;
import g0.MutableState;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SnapshotStateKt;
import g0.State;

import j1.ContentScale;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import n0.ComposableLambdaKt;

import coil.compose.AsyncImagePainter;
import coil.compose.AsyncImagePainterKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.ImageKt;

import p1.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import evlavia.EvlaViaController;
import evlavia.EvlaViaSource;

import coil.request.CachePolicy;
import coil.request.ImageRequest;

public final class EvlaViaFloatingWindowLayoutKt {
    /**
     * Two 80 dp values combined into one long; getWindowSize returns it unchanged.
     */
    private static final long windowSize = d2.DpKt.b(d2.Dp.l(80), d2.Dp.l(80));

    /**
     * Private readers reached only through isHpBarShown and isBadgeShown. Each returns the current
     * Boolean, so a composable that calls one subscribes to that state.
     */
    private static final boolean isHpBarVisible(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final boolean isBadgeVisible(State<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Draws the floating window. evlaViaSource may be null; the cover and blood background URLs
     * are then passed on as null. evlaViaController must not be null, and its null check reports
     * the name evlaViaState.
     */
    public static final void EvlaViaFloatingWindowLayout(Modifier modifier, EvlaViaSource evlaViaSource, EvlaViaController evlaViaController, Composer composer, int changed, int defaultBits) {
        int dirty;
        Intrinsics.checkNotNullParameter(evlaViaController, "evlaViaState");
        Composer current = composer.startRestartGroup(-1795980263);
        int modifierDefault = defaultBits & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (current.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // There are three 3-bit slots: modifier in mask 14, evlaViaSource in 112 and
        // evlaViaController in 896. A default sets the whole slot (6, 48, 384), an unchanged
        // argument sets its low bit (2, 16, 128), and a changed one sets its high bit (4, 32,
        // 256).
        if ((defaultBits & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= current.changed(evlaViaSource) ? 32 : 16;
        }
        if ((defaultBits & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= current.changed(evlaViaController) ? 256 : 128;
        }
        // Skip when all inputs are unchanged and recomposition may be skipped
        if ((dirty & 731) != 146 || !current.getSkipping()) {
            Modifier resolved = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1795980263, changed, -1, "com.fensalin.singlite.function.evlavia.ui.EvlaViaFloatingWindowLayout (EvlaViaFloatingWindowLayout.kt:131)");
            }
            // The resolved modifier passes through j_2.k with 5 dp and then m_2.m with windowSize;
            // semantics are added on top of this chain further down.
            Modifier sized = androidx.compose.foundation.layout.m_2.m(androidx.compose.foundation.layout.j_2.k(resolved, d2.Dp.l(5), 0.0f, 2, (Object) null), windowSize);
            current.startReplaceableGroup(-270267587);
            current.startReplaceableGroup(-3687241);
            // Each remember block stores a new object only when the slot holds
            // Composer.Companion.a(). So the Measurer, the scope and the state keep their identity
            // across recompositions, and the local classes below capture those exact instances.
            Object rememberedMeasurer = current.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedMeasurer == composerCompanion.a()) {
                rememberedMeasurer = new Measurer();
                current.updateRememberedValue(rememberedMeasurer);
            }
            current.endReplaceableGroup();
            final Measurer measurer = (Measurer) rememberedMeasurer;
            current.startReplaceableGroup(-3687241);
            Object rememberedScope = current.rememberedValue();
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = new ConstraintLayoutScope();
                current.updateRememberedValue(rememberedScope);
            }
            current.endReplaceableGroup();
            final ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) rememberedScope;
            current.startReplaceableGroup(-3687241);
            Object remeasureRequested = current.rememberedValue();
            if (remeasureRequested == composerCompanion.a()) {
                // Made from false and given to ConstraintLayoutKt.f as a MutableState; it is
                // shared with that call and not read here.
                remeasureRequested = SnapshotStateKt.j(false, null, 2, null);
                current.updateRememberedValue(remeasureRequested);
            }
            current.endReplaceableGroup();
            // The returned pair splits into the measure policy for MultiMeasureLayout and the
            // callback that LayoutContent invokes when the scope's e() value changes.
            Pair<MeasurePolicy, Function0<Unit>> policyPair = ConstraintLayoutKt.f(257, layoutScope, (MutableState) remeasureRequested, measurer, current, 4544);
            final MeasurePolicy measurePolicy = policyPair.getFirst();
            final Function0<Unit> onHelpersChanged = policyPair.getSecond();
            final class SemanticsBlock extends Lambda implements Function1 {
                SemanticsBlock() {
                    super(1);
                }

                public final void applySemantics(SemanticsPropertyReceiver receiver) {
                    Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
                    // Passes the remembered measurer to b0_2.a for this layout's semantics
                    // receiver.
                    layout.constraint.b0_2.a(receiver, measurer);
                }

                @Override
                public Object invoke(Object obj) {
                    applySemantics((SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                }
            }
            final class LayoutContent extends Lambda implements Function2 {
                LayoutContent() {
                    super(2);
                }

                /**
                 * Runs under MultiMeasureLayout. With flags & 11 equal to 2 and a skipping
                 * composer, it keeps the children from the last pass.
                 */
                public final void content(Composer composer, int flags) {
                    if ((flags & 11) != 2 || !composer.getSkipping()) {
                        // e() is read before g() and before the child declarations, so the
                        // comparison at the end sees any change made while the children declared
                        // their constraints.
                        int hashBefore = layoutScope.e();
                        layoutScope.g();
                        // k() yields the references: a becomes the title ref, b the HP area ref
                        // and c the badge ref.
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.k();
                        final ConstrainedLayoutReference titleRef = refs.a();
                        final ConstrainedLayoutReference hpBarRef = refs.b();
                        final ConstrainedLayoutReference badgeRef = refs.c();
                        // The image request uses the current Android context with crossfade and
                        // memory caching on, plus a placeholder drawable from the app's resources.
                        ImageRequest.Builder request = AppDefaultsKt.withPlaceholder(new ImageRequest.Builder(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).crossfade(true).memoryCachePolicy(CachePolicy.ENABLED), com.fensalin.joyparty.R.drawable.comm_default_img_boss_l);
                        // Coil's remembered painter gets the floating cover URL as data; without a
                        // source the request carries null data.
                        AsyncImagePainter painter = AsyncImagePainterKt.rememberAsyncImagePainter(request.data(evlaViaSource != null ? evlaViaSource.getFloatingCoverUrl() : null).build(), null, null, null, composer, 8, 14);
                        ContentScale contentScale = ContentScale.Companion.a();
                        Modifier.Companion companion = Modifier.Companion;
                        ImageKt.a(painter, null, androidx.compose.foundation.layout.m_2.f(companion, 0.0f, 1, (Object) null), null, contentScale, 0.0f, null, composer, 25008, 104);
                        // The title is a keyed composable lambda holding the controller, the
                        // layout scope and titleRef, so new time text recomposes that lambda.
                        ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.composableLambda(composer, -695370205, true, new TitleContent(evlaViaController, layoutScope, titleRef)), composer, 6);
                        // Both flows are collected as state here, so an emission from either one
                        // recomposes this content and re-runs the branch below.
                        State pendingState = SnapshotStateKt.collectAsState(evlaViaController.getPendingFlow(), null, composer, 8, 1);
                        State visibleState = SnapshotStateKt.collectAsState(evlaViaController.getVisibleFlow(), null, composer, 8, 1);
                        // Branch order: pending true draws the HP area whatever visible holds;
                        // pending false with visible true draws ConquerTag at badgeRef; both false
                        // leave an empty group. Each branch has its own group key, so one branch's
                        // slots are not reused for another.
                        if (EvlaViaFloatingWindowLayoutKt.isBadgeShown(pendingState)) {
                            composer.startReplaceableGroup(193879278);
                            // The HP area is placed at hpBarRef by HpBarConstraint and gets a
                            // placeholder drawable, the blood background URL (null without a
                            // source) and HpBackground as its content.
                            EvlaViaHpBarKt.EvlaViaHpBackground(layoutScope.i(companion, hpBarRef, HpBarConstraint.INSTANCE), com.fensalin.joyparty.R.drawable.comm_default_img_bloodbar_s, evlaViaSource != null ? evlaViaSource.getBloodBgUrl() : null, (Function3) ComposableLambdaKt.composableLambda(composer, -1862591143, true, new HpBackground(evlaViaController)), composer, 3072, 0);
                            composer.endReplaceableGroup();
                        } else if (EvlaViaFloatingWindowLayoutKt.isHpBarShown(visibleState)) {
                            composer.startReplaceableGroup(193880043);
                            // changed and defaultBits are both 0, so ConquerTag asks the composer
                            // whether this constrained modifier changed.
                            ConquerTagKt.ConquerTag(layoutScope.i(companion, badgeRef, BadgeConstraint.INSTANCE), composer, 0, 0);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(193880228);
                            composer.endReplaceableGroup();
                        }
                        // Helpers changed during this pass, so the measure policy must be refreshed
                        if (layoutScope.e() != hashBefore) {
                            onHelpersChanged.invoke();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Semantics from SemanticsBlock are added to the sized modifier. The layout then
            // composes LayoutContent and measures with the policy from ConstraintLayoutKt.f.
            Modifier semanticsModifier = SemanticsModifierKt.c(sized, false, new SemanticsBlock(), 1, (Object) null);
            LayoutKt.MultiMeasureLayout(semanticsModifier, (Function2) ComposableLambdaKt.composableLambda(current, -819894182, true, new LayoutContent()), measurePolicy, current, 48, 0);
            current.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda captures the resolved modifier.
            modifier = resolved;
        } else {
            current.skipToGroupEnd();
        }
        ScopeUpdateScope scope = current.endRestartGroup();
        if (scope != null) {
            Modifier captured = modifier;
            final class WindowUpdater extends Lambda implements Function2 {
                WindowUpdater() {
                    super(2);
                }

                public final void recompose(Composer composer2, int force) {
                    // Reruns with the source and controller captured at this call; a different
                    // source or controller arrives only when the parent calls again.
                    EvlaViaFloatingWindowLayoutKt.EvlaViaFloatingWindowLayout(captured, evlaViaSource, evlaViaController, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new WindowUpdater());
        }
    }

    /**
     * LayoutContent passes the visible flow's state here; true, with pending false, selects the
     * ConquerTag branch.
     */
    public static final boolean isHpBarShown(State<Boolean> state) {
        return isHpBarVisible(state);
    }

    /**
     * LayoutContent passes the pending flow's state here; true selects the HP area branch.
     */
    public static final boolean isBadgeShown(State<Boolean> state) {
        return isBadgeVisible(state);
    }

    public static final long getWindowSize() {
        return windowSize;
    }
}
