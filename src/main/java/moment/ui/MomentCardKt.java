/*
 * Builds one feed card for a moment from MomentCardState. momentCard places the avatar, title row,
 * text, image grid, link chip, like and comment bar, up to two comment previews and a comment
 * entry with a hand-built constraint layout, and adds the popup menu while its remembered flag is
 * true. Taps on the card reach the onAction handler directly as MomentAction.ShowDetail, and taps
 * on the other areas go through small action objects built from that handler. The only local state
 * lives in remembered MutableState objects: the menu flag in momentCard, the expanded,
 * measured-size and has-more flags in momentContent, and the measured width in momentPicture, each
 * read and written through the private getters and setters and the public access* forwarders. In
 * inspection (preview) mode, several pieces show fixed resources and literals instead of Android
 * views and loaded images.
 */
package moment.ui;


import coil.request.CachePolicy;
import coil.request.ImageRequest;
import android.content.Context;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import android.util.TypedValue;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.m_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import avatar.DefaultAvatarKt;

import button.FollowButtonKt;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt;
import com.fensalin.singlite.function.squre.model.FeedComment;
import com.fensalin.singlite.function.squre.model.Link;
import com.fensalin.singlite.function.squre.model.Moment;
import com.fensalin.singlite.function.squre.model.MomentExtra;
import com.fensalin.singlite.function.squre.model.MomentImage;

import common.ImageRequestsKt;
import wrapper.ContentWrapperKt;

import avatar.AvatarContainerKt;

import d2.h_2;

import g0.m2_2;
import g0.q3_2;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import picture.MomentImagesKt;

import theme.AppColorsKt;

import app.util.DateUtil;

import w0.q1_2;

import y.g_2;

/**
 * 动态卡片相关组件:头像、标题行、文字内容、图片、链接、互动区、评论预览和评论入口。
 */
public final class MomentCardKt {

    /**
     * Passed through h_2.l as the only non-zero value among the four given to j_2.m on the card's
     * outer modifier in momentCard, before the detail click and semantics are attached.
     */
    private static final float cardPaddingDp = 9;
    /**
     * Size value for the avatar slot; momentCard passes it through h_2.l into m_2.l before binding
     * the result to the avatar reference.
     */
    private static final float avatarSizeDp = 36;
    /**
     * Collapsed line limit for moment text: momentCard passes it to momentContent explicitly, and
     * momentContent falls back to it when the maxLines default bit is set. Text whose laid-out
     * line count is greater than this gets the expand label.
     */
    private static final int maxContentLines = 3;
    /**
     * Upper bound on comment previews in momentCommentArea; take keeps the first two in list
     * order, so a list of five shows items 0 and 1, and an empty list shows nothing.
     */
    private static final int maxVisibleComments = 2;

    /**
     * Public forwarder that the TextView update lambda in momentContent calls to record whether
     * the text needs more lines than the collapsed limit.
     */
    public static final void accessSetHasMoreLines(MutableState state, boolean hasMore) {
        setHasMoreLines(state, hasMore);
    }

    /**
     * Public forwarder that the positioning callback in momentPicture calls to store the measured
     * width, which single-image cells read later as their width cap.
     */
    public static final void accessSetMaxWidth(MutableIntState state, int width) {
        setMaxWidth(state, width);
    }

    /**
     * 用户头像;预览模式下显示默认头像。
     */
    public static final void momentAvatar(Modifier modifier, UserBean user, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        // dirty starts as the caller's change bits: bit 0 forces recomposition and each parameter
        // owns a three-bit slot from bit 1 on (modifier 0xe, user 0x70, onClick 0x380). Inside a
        // slot, 2 means compared equal and 4 means different.
        int dirty = changed;
        // The restart group lets the runtime rerun just this function later, through the lambda
        // registered after endRestartGroup, without recomposing the caller.
        Composer restartComposer = composer.startRestartGroup(-1593915882);
        // A set default bit fills the modifier slot with 6 without comparing. Otherwise a slot the
        // caller left at 0 (unknown) is compared with the previous composition, giving 4 when
        // different and 2 when equal.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(user) ? 32 : 16;
        }
        // onClick's default bit is kept here because it also decides, on the composing path,
        // whether NoOpAction.INSTANCE replaces the argument.
        int onClickDefault = defaults & 4;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            clickAction = onClick;
        } else if ((changed & 0x380) == 0) {
            clickAction = onClick;
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        } else {
            clickAction = onClick;
        }
        // Skip test: 0x2db keeps the force bit plus the 'same' and 'static' bits of all three
        // slots, and 146 (2 + 16 + 128) is every slot 'same' with no force. Example: modifier and
        // user equal and onClick defaulted give 2 | 16 | 0x180, which masks to 146, so the body is
        // not run when the composer allows skipping.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default is applied only on the composing path; on the skip path clickAction
            // keeps the raw argument, and that is what the restart lambda then captures.
            if (onClickDefault != 0) {
                clickAction = NoOpAction.INSTANCE;
            }
            // Tracing calls are paired: traceEventStart here and traceEventEnd just before the
            // restart group closes, both only while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1593915882, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentAvatar (MomentCard.kt:274)");
            }
            // In inspection mode no Android view is created: the default avatar painter is drawn
            // through Image with g_2.h() as the clip, so previews need no user data or click.
            if (restartComposer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                // The two branches use replaceable groups with different keys, so flipping
                // inspection mode between passes replaces one subtree instead of mismatching
                // slots.
                restartComposer.startReplaceableGroup(1378334566);
                ImageKt.Image(DefaultAvatarKt.defaultAvatarPainter(restartComposer, 0), null, ClipKt.clip(modifier, g_2.h()), null,
                        null, 0.0F, null, restartComposer, 56, 120);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(1378334752);
                // Copied into a final local so the AvatarContainer content lambda can capture the
                // resolved callback.
                Function0 avatarClick = clickAction;
                // AvatarContainer receives its content as a remembered composable lambda; that
                // lambda checks its own change bits and can skip independently of this function.
                AvatarContainerKt.AvatarContainer((Function2) ComposableLambdaKt.composableLambda(restartComposer, 1230472564,
                        true, (Function2<Composer, Integer, Unit>) (avatarComposer, avatarChanged) -> {
                            // 0xb keeps the force, 'same' and 'static' bits of the lambda's one
                            // slot; the value 2 means nothing changed, so the content is skipped.
                            if ((avatarChanged & 0xb) == 2 && avatarComposer.getSkipping()) {
                                avatarComposer.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1230472564, avatarChanged, -1,
                                            "com.fensalin.singlite.function.squre.comm.ui.MomentAvatar.<anonymous> (MomentCard.kt:283)");
                                }
                                avatarComposer.startReplaceableGroup(511388516);
                                // The click wrapper depends on both the user and the callback. The
                                // non-short-circuit OR makes both changed() calls run on every
                                // pass, because each call consumes its own slot in the composer.
                                boolean clickChanged = avatarComposer.changed(user) | avatarComposer.changed(avatarClick);
                                Object clickRemembered = avatarComposer.rememberedValue();
                                // Empty marks a slot being written for the first time, so the
                                // first composition always builds the value and later passes build
                                // it only when a key changed.
                                if (clickChanged || clickRemembered == Composer.Companion.getEmpty()) {
                                    // BeanGuardedAction receives both the user and the click, so
                                    // the remembered object is replaced whenever either changes.
                                    clickRemembered = new BeanGuardedAction(user, avatarClick);
                                    avatarComposer.updateRememberedValue(clickRemembered);
                                }
                                avatarComposer.endReplaceableGroup();
                                // The remembered click wrapper is passed to f_2.e together with
                                // the caller's modifier, and that result becomes the AndroidView's
                                // modifier.
                                Modifier clickableModifier = androidx.compose.foundation.f_2.e(modifier, false, null, null,
                                        (Function0) clickRemembered, 7, null);
                                // Factory and reset are singletons that never change between
                                // passes; only the update function below depends on the user.
                                HeadPortraitFactory factory = HeadPortraitFactory.INSTANCE;
                                HeadPortraitReset reset = HeadPortraitReset.INSTANCE;
                                avatarComposer.startReplaceableGroup(1157296644);
                                boolean userChanged = avatarComposer.changed(user);
                                Object updateRemembered = avatarComposer.rememberedValue();
                                // HeadPortraitBinder is rebuilt only when user compares unequal;
                                // handing AndroidView a new update function makes it run the
                                // update with the new user.
                                if (userChanged || updateRemembered == Composer.Companion.getEmpty()) {
                                    updateRemembered = new HeadPortraitBinder(user);
                                    avatarComposer.updateRememberedValue(updateRemembered);
                                }
                                avatarComposer.endReplaceableGroup();
                                // The fourth argument is null and flagged as defaulted by bit 8 of
                                // the default mask.
                                AndroidView_androidKt.AndroidView(factory, clickableModifier, reset, null,
                                        (Function1) updateRemembered, avatarComposer, 390, 8);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                            return Unit.INSTANCE;
                        }), restartComposer, 6);
                restartComposer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this pass read state that can invalidate it;
        // the registered lambda reruns this function with the same arguments.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures clickAction as it stands after this pass, NoOpAction.INSTANCE if the
            // default applied; defaults is passed again, so the substitution repeats on the rerun
            // either way.
            Function0 restartClick = clickAction;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                // changed with bit 0 set goes through updateChangedFlags; with the force bit set
                // the masked value can never equal 146, so the rerun always runs the body.
                momentAvatar(modifier, user, restartClick, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 动态卡片,用 ConstraintLayout 排列各个区域。
     */
    public static final void momentCard(Modifier modifier, MomentCardState state,
            Function1<? super MomentAction, Unit> onAction, Function1<? super Integer, Unit> onImageClick,
            Composer composer, int changed, int defaults) {
        // Unlike momentAvatar, this function builds no dirty mask and never calls skipToGroupEnd,
        // so each call from the parent or its restart scope runs the setup below; only the inner
        // content lambda can skip.
        Composer restartComposer = composer.startRestartGroup(-1164407103);
        Function1 actionHandler;
        // Default bit 4 (third parameter) swaps in IgnoreMomentAction.INSTANCE for the action
        // handler; default bit 8 does the same for the image click with NoOpIntAction.INSTANCE.
        if ((defaults & 4) != 0) {
            actionHandler = IgnoreMomentAction.INSTANCE;
        } else {
            actionHandler = onAction;
        }
        Function1 imageClick = (defaults & 8) != 0 ? NoOpIntAction.INSTANCE : onImageClick;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1164407103, changed, -1,
                    "com.fensalin.singlite.function.squre.comm.ui.MomentCard (MomentCard.kt:713)");
        }
        // The menu flag starts false and is remembered without keys, so it survives recomposition
        // of this card and goes back to false only if the card leaves composition.
        restartComposer.startReplaceableGroup(-492369756);
        Object menuRemembered = restartComposer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (menuRemembered == composerCompanion.getEmpty()) {
            menuRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(menuRemembered);
        }
        restartComposer.endReplaceableGroup();
        MutableState menuShown = (MutableState) menuRemembered;
        // The caller's modifier is first passed through j_2.m with cardPaddingDp, and that result
        // is what the detail click and the semantics block wrap.
        Modifier paddedModifier = j_2.m(modifier, 0.0F, 0.0F, 0.0F, h_2.l(cardPaddingDp), 7, null);
        restartComposer.startReplaceableGroup(1157296644);
        // The detail callback is rebuilt only when the action handler changes; when invoked it
        // sends MomentAction.ShowDetail to the handler current at build time.
        boolean actionChanged = restartComposer.changed(actionHandler);
        Object detailRemembered = restartComposer.rememberedValue();
        if (actionChanged || detailRemembered == composerCompanion.getEmpty()) {
            Function1 detailHandler = actionHandler;
            detailRemembered = (Function0<Unit>) () -> {
                detailHandler.invoke(MomentAction.ShowDetail);
                return Unit.INSTANCE;
            };
            restartComposer.updateRememberedValue(detailRemembered);
        }
        restartComposer.endReplaceableGroup();
        Modifier clickableModifier = androidx.compose.foundation.f_2.e(paddedModifier, false, null, null,
                (Function0) detailRemembered, 7, null);
        // From here to MultiMeasureLayout the constraint layout is set up by hand: a Measurer, a
        // ConstraintLayoutScope and a remeasure flag, each remembered once without keys so they
        // live as long as this card.
        restartComposer.startReplaceableGroup(-270267587);
        restartComposer.startReplaceableGroup(-3687241);
        Object measurerRemembered = restartComposer.rememberedValue();
        if (measurerRemembered == composerCompanion.getEmpty()) {
            // The density is read only on first composition; the Measurer keeps that value for the
            // card's lifetime.
            measurerRemembered = new Measurer(restartComposer.consume(CompositionLocalsKt.getLocalDensity()));
            restartComposer.updateRememberedValue(measurerRemembered);
        }
        restartComposer.endReplaceableGroup();
        Measurer measurer = (Measurer) measurerRemembered;
        restartComposer.startReplaceableGroup(-3687241);
        Object scopeRemembered = restartComposer.rememberedValue();
        if (scopeRemembered == composerCompanion.getEmpty()) {
            scopeRemembered = new ConstraintLayoutScope();
            restartComposer.updateRememberedValue(scopeRemembered);
        }
        restartComposer.endReplaceableGroup();
        ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) scopeRemembered;
        restartComposer.startReplaceableGroup(-3687241);
        Object remeasureRemembered = restartComposer.rememberedValue();
        if (remeasureRemembered == composerCompanion.getEmpty()) {
            // Flag handed to l_2.f together with the scope and measurer; this method does not read
            // it directly.
            remeasureRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(remeasureRemembered);
        }
        restartComposer.endReplaceableGroup();
        // l_2.f returns a pair: the measure policy for MultiMeasureLayout, and a callback the
        // content lambda must invoke when the scope's helper hash changes during a pass.
        Pair<MeasurePolicy, Function0<Unit>> policyPair = layout.constraint.l_2.f(257,
                layoutScope, (MutableState) remeasureRemembered, measurer, restartComposer, 4544);
        MeasurePolicy measurePolicy = policyPair.component1();
        Function0 onHelpersChanged = policyPair.component2();
        // The semantics block registers the measurer as design-info provider for tooling; layout
        // and click behavior do not depend on it.
        Modifier semanticsModifier = SemanticsModifierKt.semantics(clickableModifier, false,
                (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                    ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
                    return Unit.INSTANCE;
                });
        // Final copies so the content lambda and the restart lambda capture the defaulted handlers
        // rather than the raw arguments.
        Function1 cardAction = actionHandler;
        Function1 pictureClick = imageClick;
        // Every card area is composed inside this one lambda, and MultiMeasureLayout measures them
        // all with the policy from l_2.f.
        LayoutKt.MultiMeasureLayout(semanticsModifier, (Function2) ComposableLambdaKt.composableLambda(restartComposer,
                -819894182, true, (Function2<Composer, Integer, Unit>) (cardComposer, cardChanged) -> {
                    // Same as comparing the masked bits with 2: no force bit and the lambda's slot
                    // reports 'same', so an unchanged content lambda lets the composer skip every
                    // child.
                    if ((cardChanged & 0xb ^ 2) == 0 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        // The helper hash is captured before reset so it can be compared after all
                        // children have declared their constraints.
                        int helpersHashCode = layoutScope.getHelpersHashCode();
                        // reset runs before createRefs so each pass hands out the eight references
                        // afresh in the same order; component1 to component8 must keep their
                        // mapping to avatar, title, content, picture, interaction, comments,
                        // comment entry and link.
                        layoutScope.reset();
                        // moment is read once here for text and images; the link below is read
                        // again through state.getMoment().
                        Moment moment = state.getMoment();
                        // Inspection mode here only decides the time text; every child composable
                        // reads inspection mode itself.
                        boolean inspectMode = cardComposer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue();
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
                        ConstrainedLayoutReference avatarRef = refs.component1();
                        ConstrainedLayoutReference titleRef = refs.component2();
                        ConstrainedLayoutReference contentRef = refs.component3();
                        ConstrainedLayoutReference pictureRef = refs.component4();
                        ConstrainedLayoutReference interactRef = refs.component5();
                        ConstrainedLayoutReference commentRef = refs.component6();
                        ConstrainedLayoutReference postCommentRef = refs.component7();
                        ConstrainedLayoutReference linkRef = refs.component8();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The avatar modifier is Modifier.Companion passed through m_2.l with
                        // avatarSizeDp, then bound to avatarRef with ConstrainEdgesWithMargin.
                        Modifier avatarModifier = layoutScope.constrainAs(m_2.l(modifierCompanion, h_2.l(avatarSizeDp)),
                                avatarRef, ConstrainEdgesWithMargin.INSTANCE);
                        UserBean avatarUser = state.getUser();
                        cardComposer.startReplaceableGroup(1157296644);
                        // AvatarClickAction wraps the card handler and is reused until the handler
                        // compares unequal; the follow, link, like, comment and comment-entry
                        // actions below follow the same pattern.
                        boolean avatarActionChanged = cardComposer.changed(cardAction);
                        Object avatarClickRemembered = cardComposer.rememberedValue();
                        if (avatarActionChanged || avatarClickRemembered == Composer.Companion.getEmpty()) {
                            avatarClickRemembered = new AvatarClickAction(cardAction);
                            cardComposer.updateRememberedValue(avatarClickRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        // Change and default masks of 0 leave every slot unknown, so momentAvatar
                        // compares all three arguments itself and may skip.
                        momentAvatar(avatarModifier, avatarUser, (Function0) avatarClickRemembered, cardComposer, 0, 0);
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean avatarRefChanged = cardComposer.changed(avatarRef);
                        Object titleConstraints = cardComposer.rememberedValue();
                        // Title constraints depend only on the avatar reference, so they are
                        // rebuilt only when that reference compares unequal.
                        if (avatarRefChanged || titleConstraints == Composer.Companion.getEmpty()) {
                            titleConstraints = new ConstrainAvatarRow(avatarRef);
                            cardComposer.updateRememberedValue(titleConstraints);
                        }
                        cardComposer.endReplaceableGroup();
                        Modifier titleModifier = layoutScope.constrainAs(modifierCompanion, titleRef, (Function1) titleConstraints);
                        UserBean titleUser = state.getUser();
                        cardComposer.startReplaceableGroup(-1986236347);
                        String timeText;
                        // Previews show a fixed literal instead of formatting a real timestamp.
                        if (inspectMode) {
                            timeText = "\u65f6\u95f4";
                        } else {
                            Long timestamp = state.getTimestamp();
                            cardComposer.startReplaceableGroup(1157296644);
                            boolean timestampChanged = cardComposer.changed(timestamp);
                            Object timeRemembered = cardComposer.rememberedValue();
                            // The formatted text is cached per timestamp: the stored value is
                            // multiplied by 1000 before formatting (60 is passed as 60000), and
                            // the result is not recomputed while the timestamp stays equal, even
                            // as real time moves on.
                            if (timestampChanged || timeRemembered == Composer.Companion.getEmpty()) {
                                timeRemembered = DateUtil.formatTimeAgo(state.getTimestamp() * 1000);
                                cardComposer.updateRememberedValue(timeRemembered);
                            }
                            cardComposer.endReplaceableGroup();
                            timeText = (String) timeRemembered;
                        }
                        cardComposer.endReplaceableGroup();
                        // The follow button is hidden when the viewer already follows the author
                        // or owns the moment; either flag alone is enough.
                        boolean followHidden = state.isFocused() || state.isOwner();
                        // isOfficial is compared with exactly 1, so any other value, 0 or 2 alike,
                        // leaves the badge off.
                        boolean official = state.isOfficial() == 1;
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean followChanged = cardComposer.changed(cardAction);
                        Object followRemembered = cardComposer.rememberedValue();
                        if (followChanged || followRemembered == Composer.Companion.getEmpty()) {
                            followRemembered = new FocusClickAction(cardAction);
                            cardComposer.updateRememberedValue(followRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        Function0 followClick = (Function0) followRemembered;
                        // The more-button action is keyed on the menu state object, not its value,
                        // so opening or closing the menu does not rebuild it.
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean menuChanged = cardComposer.changed(menuShown);
                        Object moreRemembered = cardComposer.rememberedValue();
                        if (menuChanged || moreRemembered == Composer.Companion.getEmpty()) {
                            moreRemembered = new ShowStateAction(menuShown);
                            cardComposer.updateRememberedValue(moreRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        // Zero masks make momentCardTitle compare all seven arguments itself, so
                        // an unchanged title can skip even though this lambda runs.
                        momentCardTitle(titleModifier, titleUser, official, followHidden, timeText, followClick,
                                (Function0) moreRemembered, cardComposer, 0, 0);
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean titleRefChanged = cardComposer.changed(titleRef);
                        Object contentConstraints = cardComposer.rememberedValue();
                        if (titleRefChanged || contentConstraints == Composer.Companion.getEmpty()) {
                            // Content constraints take the title reference; each later area is
                            // constrained from references of areas composed before it.
                            contentConstraints = new ConstrainTrailingRow(titleRef);
                            cardComposer.updateRememberedValue(contentConstraints);
                        }
                        cardComposer.endReplaceableGroup();
                        Modifier contentModifier = layoutScope.constrainAs(modifierCompanion, contentRef,
                                (Function1) contentConstraints);
                        String text = moment.getContent();
                        // A null content becomes the empty string, which momentContent turns into
                        // a Spacer outside inspection mode. 3456 (0x180 | 0xc00) fills the
                        // maxLines and showFullContent slots, so momentContent treats both as
                        // unchanged without comparing, while modifier and content are still
                        // compared.
                        momentContent(contentModifier, text == null ? "" : text, maxContentLines, false, cardComposer, 3456, 0);
                        // ConstrainImagesRow is created anew on every pass rather than remembered,
                        // and receives the moment as well as the content reference.
                        Modifier pictureModifier = layoutScope.constrainAs(modifierCompanion, pictureRef,
                                new ConstrainImagesRow(contentRef, moment));
                        List<MomentImage> images = moment.getImages();
                        // Null images become an empty list; momentPicture then computes zero rows
                        // and composes no cells.
                        momentPicture(pictureModifier, images == null ? CollectionsKt.emptyList() : images, false,
                                pictureClick, cardComposer, changed & 0x1c00 | 0x1c0, 0);
                        // The link constraints take the picture and content references plus the
                        // card state, and are also created on every pass.
                        Modifier linkModifier = layoutScope.constrainAs(modifierCompanion, linkRef,
                                new ConstrainLinkRow(pictureRef, contentRef, state));
                        MomentExtra extra = state.getMoment().getExtra();
                        Link link;
                        // A missing extra or a missing link falls back to Link(null, null), so
                        // momentLink always receives an object and its description shows as empty
                        // text.
                        if (extra == null || (link = extra.getLink()) == null) {
                            link = new Link(null, null);
                        }
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean linkActionChanged = cardComposer.changed(cardAction);
                        Object linkClickRemembered = cardComposer.rememberedValue();
                        if (linkActionChanged || linkClickRemembered == Composer.Companion.getEmpty()) {
                            linkClickRemembered = new LinkClickAction(cardAction);
                            cardComposer.updateRememberedValue(linkClickRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        momentLink(linkModifier, link, (Function0) linkClickRemembered, cardComposer, 0, 0);
                        cardComposer.startReplaceableGroup(511388516);
                        // The interaction bar is constrained from both the content and link
                        // references; the non-short-circuit OR keeps both slot comparisons
                        // running.
                        boolean interactRefsChanged = cardComposer.changed(contentRef) | cardComposer.changed(linkRef);
                        Object interactConstraints = cardComposer.rememberedValue();
                        if (interactRefsChanged || interactConstraints == Composer.Companion.getEmpty()) {
                            interactConstraints = new ConstrainWithOffset(contentRef, linkRef);
                            cardComposer.updateRememberedValue(interactConstraints);
                        }
                        cardComposer.endReplaceableGroup();
                        Modifier interactModifier = layoutScope.constrainAs(modifierCompanion, interactRef,
                                (Function1) interactConstraints);
                        // interactHeight sizes the interaction bar here and is reused for the
                        // popup's vertical offset below, so the two stay in step if the value
                        // changes.
                        float interactHeight = 50;
                        Modifier sizedInteractModifier = m_2.i(interactModifier, h_2.l(interactHeight));
                        MomentCardState interactState = state;
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean likeChanged = cardComposer.changed(cardAction);
                        Object likeRemembered = cardComposer.rememberedValue();
                        if (likeChanged || likeRemembered == Composer.Companion.getEmpty()) {
                            likeRemembered = new LikeClickAction(cardAction);
                            cardComposer.updateRememberedValue(likeRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        Function0 likeClick = (Function0) likeRemembered;
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean commentChanged = cardComposer.changed(cardAction);
                        Object commentRemembered = cardComposer.rememberedValue();
                        if (commentChanged || commentRemembered == Composer.Companion.getEmpty()) {
                            commentRemembered = new CommentClickAction(cardAction);
                            cardComposer.updateRememberedValue(commentRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        momentInteractArea(sizedInteractModifier, interactState, likeClick, (Function0) commentRemembered,
                                cardComposer, 64, 0);
                        // ConstrainVisibleIfNotEmpty receives the interaction reference and the
                        // state, and is built fresh each pass.
                        Modifier commentModifier = layoutScope.constrainAs(modifierCompanion, commentRef,
                                new ConstrainVisibleIfNotEmpty(interactRef, state));
                        // Null comments become an empty list, which momentCommentArea composes as
                        // a column with no items.
                        List<FeedComment> comments = state.getComments();
                        momentCommentArea(commentModifier, comments == null ? CollectionsKt.emptyList() : comments,
                                cardComposer, 64);
                        cardComposer.startReplaceableGroup(511388516);
                        // The comment entry is constrained from the content and comment-area
                        // references, then given the value 40 through h_2.l and m_2.i.
                        boolean postRefsChanged = cardComposer.changed(contentRef) | cardComposer.changed(commentRef);
                        Object postConstraints = cardComposer.rememberedValue();
                        if (postRefsChanged || postConstraints == Composer.Companion.getEmpty()) {
                            postConstraints = new ConstrainBetween(contentRef, commentRef);
                            cardComposer.updateRememberedValue(postConstraints);
                        }
                        cardComposer.endReplaceableGroup();
                        Modifier postModifier = m_2.i(layoutScope.constrainAs(modifierCompanion, postCommentRef,
                                (Function1) postConstraints), h_2.l(40));
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean postChanged = cardComposer.changed(cardAction);
                        Object postRemembered = cardComposer.rememberedValue();
                        if (postChanged || postRemembered == Composer.Companion.getEmpty()) {
                            // CommentClickAction2 is a different class from the comment button's
                            // CommentClickAction, although both are built from the same handler.
                            postRemembered = new CommentClickAction2(cardAction);
                            cardComposer.updateRememberedValue(postRemembered);
                        }
                        cardComposer.endReplaceableGroup();
                        momentPostComment(postModifier, (Function0) postRemembered, cardComposer, 0, 0);
                        // The popup group is started and ended on every pass, so the slot layout
                        // stays fixed whether or not the menu is open.
                        cardComposer.startReplaceableGroup(1553534643);
                        // The popup is composed only while menuShown holds true; when the flag
                        // goes false, the next pass drops it from composition.
                        if (accessIsMenuShown(menuShown)) {
                            // Both offsets take a value through h_2.l, multiply it by the current
                            // density and round to an int; the x part comes from 15 and is
                            // negated, the y part comes from interactHeight.
                            int offsetY = Math.round(cardComposer.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * h_2.l(interactHeight));
                            long menuOffset = IntOffsetKt.IntOffset(
                                    -Math.round(cardComposer.consume(CompositionLocalsKt.getLocalDensity()).getDensity() * h_2.l(15)), offsetY);
                            // The owner flag is handed to MomentMorePop; what it changes is
                            // decided inside the popup.
                            boolean mine = state.isOwner();
                            cardComposer.startReplaceableGroup(511388516);
                            // The two popup actions each capture the card handler and the menu
                            // state, so they are rebuilt when either compares unequal.
                            boolean topChanged = cardComposer.changed(cardAction) | cardComposer.changed(menuShown);
                            Object topRemembered = cardComposer.rememberedValue();
                            if (topChanged || topRemembered == Composer.Companion.getEmpty()) {
                                topRemembered = new DeleteClickAction(cardAction, menuShown);
                                cardComposer.updateRememberedValue(topRemembered);
                            }
                            cardComposer.endReplaceableGroup();
                            Function0 topAction = (Function0) topRemembered;
                            cardComposer.startReplaceableGroup(511388516);
                            boolean bottomChanged = cardComposer.changed(cardAction) | cardComposer.changed(menuShown);
                            Object bottomRemembered = cardComposer.rememberedValue();
                            if (bottomChanged || bottomRemembered == Composer.Companion.getEmpty()) {
                                bottomRemembered = new ReportClickAction(cardAction, menuShown);
                                cardComposer.updateRememberedValue(bottomRemembered);
                            }
                            cardComposer.endReplaceableGroup();
                            Function0 bottomAction = (Function0) bottomRemembered;
                            cardComposer.startReplaceableGroup(1157296644);
                            boolean dismissChanged = cardComposer.changed(menuShown);
                            Object dismissRemembered = cardComposer.rememberedValue();
                            if (dismissChanged || dismissRemembered == Composer.Companion.getEmpty()) {
                                // DismissStateAction needs only the menu state and is kept until
                                // that state object changes.
                                dismissRemembered = new DismissStateAction(menuShown);
                                cardComposer.updateRememberedValue(dismissRemembered);
                            }
                            cardComposer.endReplaceableGroup();
                            Function0 dismissAction = (Function0) dismissRemembered;
                            // The popup is the work card's (shrunk callback and composer types).
                            FocusedUserWorkPlayingCardKt.MomentMorePop(menuOffset, mine, () -> { topAction.invoke(); return Unit.INSTANCE; },
                                    () -> { bottomAction.invoke(); return Unit.INSTANCE; }, () -> { dismissAction.invoke(); return Unit.INSTANCE; },
                                    g0.ComposerShim.of(cardComposer), 0);
                        }
                        cardComposer.endReplaceableGroup();
                        // If declaring constraints changed the helper hash during this pass, the
                        // callback from l_2.f is invoked, after all children have been composed.
                        if (layoutScope.getHelpersHashCode() != helpersHashCode) {
                            onHelpersChanged.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }), measurePolicy, restartComposer, 48, 0);
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda passes the defaulted handlers captured above with the same defaults,
        // so both defaults are re-applied the same way on rerun.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentCard(modifier, state, cardAction, pictureClick, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Reads the menu flag; momentCard calls it through accessIsMenuShown while composing, which
     * subscribes the card content to later writes.
     */
    private static final boolean isMenuShown(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Writes the menu flag; a write invalidates every scope that read it, which brings the popup
     * in or out on the next pass.
     */
    private static final void setMenuShown(MutableState<Boolean> state, boolean shown) {
        state.setValue(shown);
    }

    /**
     * 标题行:昵称、官方标识、时间、地区、关注按钮和更多按钮。
     */
    public static final void momentCardTitle(Modifier modifier, UserBean user, boolean official, boolean hideFollow,
            String relativeTime, Function0<Unit> onFollow, Function0<Unit> onMoreClick, Composer composer, int changed,
            int defaults) {
        // Seven parameters fill the slots 0xe through 0x380000; each either gets its default
        // marker or, when the caller left it unknown, is compared with the previous composition.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1320708682);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(user) ? 32 : 16;
        }
        // officialDefault and hideFollowDefault are kept so the composing path can set those
        // booleans back to false.
        int officialDefault = defaults & 4;
        if (officialDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(official) ? 256 : 128;
        }
        int hideFollowDefault = defaults & 8;
        if (hideFollowDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(hideFollow) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            // relativeTime is compared by equality, so a new String with the same characters
            // counts as unchanged.
            dirty |= restartComposer.changed(relativeTime) ? 16384 : 8192;
        }
        int followDefault = defaults & 0x20;
        Function0 followAction;
        if (followDefault != 0) {
            dirty |= 0x30000;
            followAction = onFollow;
        } else if ((0x70000 & changed) == 0) {
            followAction = onFollow;
            dirty |= restartComposer.changedInstance(onFollow) ? 131072 : 65536;
        } else {
            followAction = onFollow;
        }
        // The more callback's slot is compared only when the caller left it unknown; moreAction
        // holds the raw argument on every branch here.
        int moreDefault = defaults & 0x40;
        Function0 moreAction;
        if (moreDefault != 0) {
            dirty |= 0x180000;
            moreAction = onMoreClick;
        } else {
            moreAction = onMoreClick;
            if ((changed & 0x380000) == 0) {
                dirty |= restartComposer.changedInstance(onMoreClick) ? 1048576 : 524288;
            }
        }
        Modifier titleModifier;
        // 0x2db6db keeps the force bit plus the 'same' and 'static' bits of all seven slots, and
        // 599186 (0x92492) is every slot 'same'. Any changed argument, or the force bit from a
        // restart, makes the body run.
        if ((dirty & 0x2db6db) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path titleModifier keeps the raw argument so the restart lambda still
            // has a value to pass.
            titleModifier = modifier;
        } else {
            // Defaults apply only when composing: Modifier.Companion for the modifier, false for
            // both flags, and the NoOp instances for both callbacks.
            if (modifierDefault != 0) {
                titleModifier = Modifier.Companion;
            } else {
                titleModifier = modifier;
            }
            if (officialDefault != 0) {
                official = false;
            }
            if (hideFollowDefault != 0) {
                hideFollow = false;
            }
            followAction = followDefault != 0 ? NoOpAction2.INSTANCE : followAction;
            if (moreDefault != 0) {
                moreAction = NoOpAction3.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1320708682, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentCardTitle (MomentCard.kt:182)");
            }
            // Outer row with two children: the info column, given rowScope.a with 1.0F and true,
            // and the action row after it.
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2.c_3 centerVertically = alignment.i();
            // rowChanged carries only the modifier slot plus 0x180; the shifts below hand parts of
            // it to the row policy and to the modifier materializer.
            int rowChanged = dirty & 0xe | 0x180;
            restartComposer.startReplaceableGroup(693286680);
            t.b_2 arrangement = t.b_2.a;
            t.b_2.e_2 start = arrangement.e();
            int policyChanged = rowChanged >> 3;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, restartComposer,
                    policyChanged & 0xe | policyChanged & 0x70);
            // Node pattern used for every layout in this file: read the composite key hash and
            // current locals, create a node when inserting or reuse the existing one, push the
            // measure policy and locals, and push the key hash only when it differs.
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = j1.x_2.c(titleModifier);
            int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Every node in this file runs this applier check before startReusableNode.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = q3_2.a(restartComposer);
            q3_2.c(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The key hash is stored and applied only on insertion or when it differs from the
            // remembered one, so an unchanged hash costs no write.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            // The modifier is materialized after the node's policy and locals have been pushed,
            // and before its children are composed.
            rowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            t.p0_2 rowScope = t.q0_2.a;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The info column is the first child of the outer row and stacks the name row above
            // the time and region row.
            Modifier infoModifier = rowScope.a(modifierCompanion, 1.0F, true);
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.f(), alignment.k(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = j1.x_2.c(infoModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            t.l_2 columnScope = t.l_2.a;
            // The name row is built from titleModifier, the modifier momentCardTitle received or
            // Modifier.Companion, passed through m_2.h and then j_2.m with nameSpacing.
            Modifier nameRowBase = m_2.h(titleModifier, 0.0F, 1, null);
            float nameSpacing = 10;
            Modifier nameRowModifier = j_2.m(nameRowBase, 0.0F, 0.0F, h_2.l(nameSpacing), 0.0F, 11, null);
            r0.c_2.c_3 nameAlignment = alignment.i();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), nameAlignment, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int nameKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap nameLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> nameConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> nameMaterializer = j1.x_2.c(nameRowModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nameConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer nameUpdater = q3_2.a(restartComposer);
            q3_2.c(nameUpdater, nameRowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(nameUpdater, nameLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 nameSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (nameUpdater.getInserting() || !Intrinsics.areEqual(nameUpdater.rememberedValue(), nameKeyHash)) {
                nameUpdater.updateRememberedValue(nameKeyHash);
                nameUpdater.apply(nameKeyHash, nameSetKeyHash);
            }
            nameMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // A null user and a user with a null nick both end up as the empty string.
            String nick;
            if (user != null) {
                nick = user.getNick();
            } else {
                nick = null;
            }
            String nickText = nick == null ? "" : nick;
            c0.i0_2.b(nickText,
                    m_2.s(j_2.m(modifierCompanion, 0.0F, 0.0F, h_2.l(nameSpacing), 0.0F, 11, null), 0.0F, h_2.l(150), 1,
                            null), ColorKt.Color(4280754451L), TextUnitKt.getSp(16), null, w1.c0_2.c.a(), null, 0L, null,
                    null, 0L, c2.r_2.a.b(), false, 1, 0, null, null, restartComposer, 200112, 3120, 120784);
            // The badge group is present on every pass, empty when official is false, so toggling
            // the flag only changes its contents.
            restartComposer.startReplaceableGroup(1359661093);
            // The official badge is a drawable resource with no click attached.
            if (official) {
                Modifier badgeModifier = m_2.i(m_2.q(modifierCompanion, h_2.l(23)), h_2.l(13));
                ImageKt.Image(PainterResources_androidKt.painterResource(
                        com.fensalin.joyparty.R.drawable.community_tag_user_official, restartComposer, 0), null, badgeModifier,
                        null, null, 0.0F, null, restartComposer, 440, 120);
            }
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy infoRowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), alignment.l(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int infoKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap infoLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> infoConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> infoMaterializer = j1.x_2.c(modifierCompanion);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(infoConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer infoUpdater = q3_2.a(restartComposer);
            q3_2.c(infoUpdater, infoRowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(infoUpdater, infoLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 infoSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (infoUpdater.getInserting() || !Intrinsics.areEqual(infoUpdater.rememberedValue(), infoKeyHash)) {
                infoUpdater.updateRememberedValue(infoKeyHash);
                infoUpdater.apply(infoKeyHash, infoSetKeyHash);
            }
            infoMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // Copy of dirty for the time lambda: dirty >> 12 & 0xe moves relativeTime's slot
            // (0xe000) into the first slot of the text call, so unchanged time text can be skipped
            // there.
            int titleDirty = dirty;
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.composableLambda(restartComposer, -941301044, true,
                    (Function2<Composer, Integer, Unit>) (timeComposer, timeChanged) -> {
                        if ((timeChanged & 0xb) == 2 && timeComposer.getSkipping()) {
                            timeComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-941301044, timeChanged, -1,
                                        "com.fensalin.singlite.function.squre.comm.ui.MomentCardTitle.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MomentCard.kt:229)");
                            }
                            String timeValue = relativeTime;
                            // The value from q1_2.h is remembered once with no key, so it is
                            // computed on first composition and reused afterwards.
                            timeComposer.startReplaceableGroup(-492369756);
                            Object timeColorRemembered = timeComposer.rememberedValue();
                            if (timeColorRemembered == Composer.Companion.getEmpty()) {
                                timeColorRemembered = q1_2.h(ColorKt.Color(4287530387L));
                                timeComposer.updateRememberedValue(timeColorRemembered);
                            }
                            timeComposer.endReplaceableGroup();
                            c0.i0_2.b(timeValue, null, ((q1_2) timeColorRemembered).z(), TextUnitKt.getSp(13), null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, timeComposer,
                                    titleDirty >> 12 & 0xe | 0xd80, 0, 131058);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return Unit.INSTANCE;
                    }), restartComposer, 6);
            // The region line is the escaped separator character followed by the region name; a
            // null user or null region leaves just the separator.
            StringBuilder regionBuilder = new StringBuilder().append('\u00b7');
            String regionName;
            if (user == null || (regionName = user.getRegionCCName()) == null) {
                regionName = "";
            }
            c0.i0_2.b(regionBuilder.append(regionName).toString(), null, AppColorsKt.getSubTextColor(), TextUnitKt.getSp(13),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 3456, 0, 131058);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // Action row: the follow button or a Spacer, then spacing, the more icon and spacing
            // again.
            r0.c_2.c_3 actionAlignment = alignment.i();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy actionRowPolicy = RowKt.rowMeasurePolicy(arrangement.e(), actionAlignment, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int actionKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap actionLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> actionConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> actionMaterializer = j1.x_2.c(modifierCompanion);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(actionConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer actionUpdater = q3_2.a(restartComposer);
            q3_2.c(actionUpdater, actionRowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(actionUpdater, actionLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 actionSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (actionUpdater.getInserting() || !Intrinsics.areEqual(actionUpdater.rememberedValue(), actionKeyHash)) {
                actionUpdater.updateRememberedValue(actionKeyHash);
                actionUpdater.apply(actionKeyHash, actionSetKeyHash);
            }
            actionMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            // The two branches use groups with different keys, so switching hideFollow swaps the
            // follow button and the Spacer instead of mixing their slots.
            if (!hideFollow) {
                restartComposer.startReplaceableGroup(1359662075);
                restartComposer.startReplaceableGroup(1157296644);
                boolean followChanged = restartComposer.changed(followAction);
                Object followRemembered = restartComposer.rememberedValue();
                if (followChanged || followRemembered == Composer.Companion.getEmpty()) {
                    // The follow lambda forwards to followAction and is rebuilt whenever
                    // followAction compares unequal.
                    Function0 followDelegate = followAction;
                    followRemembered = (Function0<Unit>) () -> {
                        followDelegate.invoke();
                        return Unit.INSTANCE;
                    };
                    restartComposer.updateRememberedValue(followRemembered);
                }
                restartComposer.endReplaceableGroup();
                // Default bit 1 leaves followButton's first parameter at its default even though
                // null is passed.
                FollowButtonKt.followButton(null, false, (Function0) followRemembered, restartComposer, 48, 1);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(1359662204);
                // A Spacer built from the value 60 takes the follow button's place when it is
                // hidden.
                SpacerKt.Spacer(m_2.q(modifierCompanion, h_2.l(60)), restartComposer, 6);
                restartComposer.endReplaceableGroup();
            }
            float sideSpacing = 14;
            SpacerKt.Spacer(m_2.q(modifierCompanion, h_2.l(sideSpacing)), restartComposer, 6);
            Modifier moreModifier = m_2.l(modifierCompanion, h_2.l(17));
            restartComposer.startReplaceableGroup(1157296644);
            // moreDelegate holds the defaulted callback; it is written back to moreAction at the
            // end so the restart lambda captures that same instance.
            Function0 moreDelegate = moreAction;
            boolean moreChanged = restartComposer.changed(moreDelegate);
            Object moreRemembered = restartComposer.rememberedValue();
            if (moreChanged || moreRemembered == Composer.Companion.getEmpty()) {
                moreRemembered = (Function0<Unit>) () -> {
                    moreDelegate.invoke();
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(moreRemembered);
            }
            restartComposer.endReplaceableGroup();
            // The more icon's modifier is m_2.l with 17 and the remembered click passed to f_2.e;
            // the icon itself is a drawable resource.
            Modifier clickableMore = androidx.compose.foundation.f_2.e(moreModifier, false, null, null,
                    (Function0) moreRemembered, 7, null);
            ImageKt.Image(PainterResources_androidKt.painterResource(com.fensalin.joyparty.R.drawable.icon_more, restartComposer, 0),
                    null, clickableMore, null, null, 0.0F, null, restartComposer, 56, 120);
            SpacerKt.Spacer(m_2.q(modifierCompanion, h_2.l(sideSpacing)), restartComposer, 6);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Write-back of the resolved more callback, matching what the click lambda above
            // captured.
            moreAction = moreDelegate;
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda re-passes the resolved values and the same defaults, so every
            // default is applied again on rerun.
            Modifier restartModifier = titleModifier;
            boolean restartOfficial = official;
            boolean restartHideFollow = hideFollow;
            Function0 restartFollow = followAction;
            Function0 restartMore = moreAction;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentCardTitle(restartModifier, user, restartOfficial, restartHideFollow, relativeTime, restartFollow,
                        restartMore, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 评论预览区域,最多显示两条评论。
     */
    public static final void momentCommentArea(Modifier modifier, List<FeedComment> comments, Composer composer,
            int changed) {
        // No skip check at this level: the column and loop run whenever this is called, while each
        // momentCommentItem can still skip by itself.
        Composer restartComposer = composer.startRestartGroup(1462512904);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1462512904, changed, -1,
                    "com.fensalin.singlite.function.squre.comm.ui.MomentCommentArea (MomentCard.kt:558)");
        }
        // Only the modifier slot is forwarded to the column policy and materializer.
        int columnChanged = changed & 0xe;
        restartComposer.startReplaceableGroup(-483455358);
        t.b_2.m_2 top = t.b_2.a.f();
        r0.c_2.b_2 startAlignment = r0.c_2.a.k();
        int policyChanged = columnChanged >> 3;
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, restartComposer,
                policyChanged & 0x70 | policyChanged & 0xe);
        restartComposer.startReplaceableGroup(-1323940314);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
        Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = j1.x_2.c(modifier);
        int materializerChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer columnUpdater = q3_2.a(restartComposer);
        q3_2.c(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
        q3_2.c(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        columnMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
        restartComposer.startReplaceableGroup(2058660585);
        t.l_2 columnScope = t.l_2.a;
        // The item loop lives in its own replaceable group, so a count that changes between 0 and
        // 2 does not shift the groups after it.
        restartComposer.startReplaceableGroup(-1435154908);
        // take returns every item when fewer than two exist; items have no keys, so they are
        // matched by position and a comment that moves from slot 0 to slot 1 recomposes both
        // items.
        for (FeedComment comment : CollectionsKt.take(comments, maxVisibleComments)) {
            // 6 fills the modifier slot, so momentCommentItem does not compare the modifier but
            // still compares each comment.
            momentCommentItem(m_2.h(Modifier.Companion, 0.0F, 1, null), comment, restartComposer, 6);
        }
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentCommentArea(modifier, comments, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 单条评论:昵称、冒号和评论内容。
     */
    public static final void momentCommentItem(Modifier modifier, FeedComment comment, Composer composer, int changed) {
        // Two slots: modifier (0xe) and comment (0x70); the comment is compared by equality.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1664479585);
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(comment) ? 32 : 16;
        }
        // 0x5b keeps the force bit plus the 'same' and 'static' bits of both slots; 18 (2 + 16)
        // means both compared equal, so the row is skipped.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1664479585, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentCommentItem (MomentCard.kt:571)");
            }
            r0.c_2.c_3 centerVertically = r0.c_2.a.i();
            int rowChanged = dirty & 0xe | 0x180;
            restartComposer.startReplaceableGroup(693286680);
            t.b_2.e_2 start = t.b_2.a.e();
            int policyChanged = rowChanged >> 3;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, restartComposer,
                    policyChanged & 0x70 | policyChanged & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = j1.x_2.c(modifier);
            int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = q3_2.a(restartComposer);
            q3_2.c(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            t.q0_2 rowScope = t.q0_2.a;
            // The nickname and the escaped colon share the same size, color and weight; a null
            // nickname shows as empty text.
            String nickname = comment.getNickname();
            String nicknameText = nickname == null ? "" : nickname;
            long nameSize = TextUnitKt.getSp(14);
            q1_2.a_2 colorCompanion = q1_2.b;
            long nameColor = colorCompanion.a();
            w1.c0_2.a_2 weightCompanion = w1.c0_2.c;
            w1.c0_2 nameWeight = weightCompanion.f();
            c0.i0_2.b(nicknameText, null, nameColor, nameSize, null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, restartComposer, 200064, 0, 131026);
            long colonSize = TextUnitKt.getSp(14);
            c0.i0_2.b("\uff1a", null, colorCompanion.a(), colonSize, null, weightCompanion.f(), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, restartComposer, 200070, 0, 131026);
            // Preview passes content to c0.i0_2.b; the live branch sets EmojiHelper.replaceSmiles
            // output on an Android TextView.
            if (restartComposer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                restartComposer.startReplaceableGroup(191551679);
                // Both branches build the content modifier the same way, through t.o0_2.a with
                // 1.0F.
                Modifier textModifier = t.o0_2.a(rowScope, Modifier.Companion, 1.0F, false, 2, null);
                String content = comment.getContent();
                // Null content becomes empty text in preview.
                String contentText = content == null ? "" : content;
                long textSize = TextUnitKt.getSp(14);
                int ellipsis = c2.r_2.a.b();
                c0.i0_2.b(contentText, textModifier,
                        o1.b_2.a(com.fensalin.joyparty.R.color.toolbar_title_color, restartComposer, 0), textSize, null, null,
                        null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, restartComposer, 3072, 3120, 120816);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(191552013);
                Modifier textModifier = t.o0_2.a(rowScope, Modifier.Companion, 1.0F, false, 2, null);
                SingleLineTextFactory factory = SingleLineTextFactory.INSTANCE;
                TextViewReset reset = TextViewReset.INSTANCE;
                restartComposer.startReplaceableGroup(1157296644);
                // The update lambda captures this comment, so it is rebuilt when the comment
                // compares unequal, and AndroidView then sets the new text.
                boolean commentChanged = restartComposer.changed(comment);
                Object updateRemembered = restartComposer.rememberedValue();
                if (commentChanged || updateRemembered == Composer.Companion.getEmpty()) {
                    updateRemembered = (Function1<TextView, Unit>) textView -> {
                        textView.setText(EmojiHelper.replaceSmiles(textView.getContext(), comment.getContent(), 18));
                        return Unit.INSTANCE;
                    };
                    restartComposer.updateRememberedValue(updateRemembered);
                }
                restartComposer.endReplaceableGroup();
                // Factory and reset are singletons; only the update depends on the comment.
                AndroidView_androidKt.AndroidView(factory, textModifier, reset, null, (Function1) updateRemembered,
                        restartComposer, 390, 8);
                restartComposer.endReplaceableGroup();
            }
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentCommentItem(modifier, comment, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 动态文字内容;超出行数时显示"展开/收起"。
     */
    public static final void momentContent(Modifier modifier, String content, int maxLines, boolean showFullContent,
            Composer composer, int changed, int defaults) {
        // Four slots: modifier (0xe), content (0x70), maxLines (0x380) and showFullContent
        // (0x1c00).
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(518421961);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(content) ? 32 : 16;
        }
        int maxLinesDefault = defaults & 4;
        if (maxLinesDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(maxLines) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(showFullContent) ? 2048 : 1024;
        }
        // 0x16db and 1170 (0x492) test that all four slots report 'same' and no force bit is set.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // maxLines falls back to maxContentLines only on the composing path; the restart
            // lambda receives the resolved value.
            if (maxLinesDefault != 0) {
                maxLines = maxContentLines;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(518421961, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentContent (MomentCard.kt:317)");
            }
            // hasMoreState starts false and turns true only after a measured layout needs more
            // lines than the limit, so no label appears on the first frame.
            restartComposer.startReplaceableGroup(-492369756);
            Object hasMoreRemembered = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (hasMoreRemembered == composerCompanion.getEmpty()) {
                hasMoreRemembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(hasMoreRemembered);
            }
            restartComposer.endReplaceableGroup();
            MutableState hasMoreState = (MutableState) hasMoreRemembered;
            restartComposer.startReplaceableGroup(-492369756);
            // sizeState starts at d2.p_2.b.a(), and the update lambda treats that starting value
            // as 'not measured yet' and skips the line count.
            Object sizeRemembered = restartComposer.rememberedValue();
            if (sizeRemembered == composerCompanion.getEmpty()) {
                sizeRemembered = SnapshotStateKt.mutableStateOf(d2.p_2.b(d2.p_2.b.a()), SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(sizeRemembered);
            }
            restartComposer.endReplaceableGroup();
            MutableState sizeState = (MutableState) sizeRemembered;
            restartComposer.startReplaceableGroup(-492369756);
            // expandedState takes showFullContent only when first remembered; later values of that
            // argument do not reset it.
            Object expandedRemembered = restartComposer.rememberedValue();
            if (expandedRemembered == composerCompanion.getEmpty()) {
                expandedRemembered = SnapshotStateKt.mutableStateOf(showFullContent, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(expandedRemembered);
            }
            restartComposer.endReplaceableGroup();
            MutableState expandedState = (MutableState) expandedRemembered;
            restartComposer.startReplaceableGroup(1157296644);
            // The size callback writes into sizeState on every size change; it is keyed on the
            // state object, so it is built once.
            boolean sizeChanged = restartComposer.changed(sizeState);
            Object sizeCallback = restartComposer.rememberedValue();
            if (sizeChanged || sizeCallback == composerCompanion.getEmpty()) {
                sizeCallback = (Function1<Object, Unit>) size -> {
                    // Compose hands the callback a boxed IntSize.
                    accessSetContentSize(sizeState, d2.p_2.of(size).j());
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(sizeCallback);
            }
            restartComposer.endReplaceableGroup();
            // onSizeChanged is attached to the column's modifier, so the size recorded is that of
            // the whole column holding the text and the label.
            Modifier measuredModifier = OnRemeasuredModifierKt.onSizeChanged(modifier, (Function1) sizeCallback);
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(t.b_2.a.f(), r0.c_2.a.k(), restartComposer, 0);
            restartComposer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> columnMaterializer = j1.x_2.c(measuredModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 columnSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, columnSetKeyHash);
            }
            columnMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            t.l_2 columnScope = t.l_2.a;
            // In inspection mode the whole content goes to c0.i0_2.b with no TextView and no line
            // count, so hasMoreState stays false and no label is shown.
            if (restartComposer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                restartComposer.startReplaceableGroup(484560703);
                long textSize = TextUnitKt.getSp(14);
                // dirty >> 3 & 0xe moves the content slot into the first slot and dirty << 3 &
                // 0x70 moves the modifier slot into the second, matching the argument order of
                // this call.
                c0.i0_2.b(content, modifier, q1_2.b.a(), textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, restartComposer, dirty >> 3 & 0xe | 0xd80 | dirty << 3 & 0x70, 0, 131056);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(484560813);
                // Empty content composes a Spacer with the caller's modifier instead of a
                // TextView; no update runs, so hasMoreState keeps whatever it last held.
                if (content.length() == 0) {
                    restartComposer.startReplaceableGroup(484560850);
                    SpacerKt.Spacer(modifier, restartComposer, dirty & 0xe);
                    restartComposer.endReplaceableGroup();
                } else {
                    restartComposer.startReplaceableGroup(484560915);
                    // The factory captures maxLines and the expanded state, so it is rebuilt when
                    // either compares unequal.
                    Integer boxedMaxLines = maxLines;
                    restartComposer.startReplaceableGroup(511388516);
                    boolean expandedChanged = restartComposer.changed(expandedState);
                    boolean factoryChanged = restartComposer.changed(boxedMaxLines) | expandedChanged;
                    Object factoryRemembered = restartComposer.rememberedValue();
                    if (factoryChanged || factoryRemembered == composerCompanion.getEmpty()) {
                        int factoryMaxLines = maxLines;
                        MutableState factoryExpanded = expandedState;
                        factoryRemembered = (Function1<Context, TextView>) context -> {
                            TextView view = new TextView(context);
                            int lines = factoryMaxLines;
                            MutableState<Boolean> expandState = factoryExpanded;
                            // Each new view fills its parent's width and wraps its height, uses a
                            // 16 sp size and a color resource, and starts collapsed or expanded
                            // according to expandState at creation time.
                            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            view.setTextColor(context.getColor(com.fensalin.joyparty.R.color.font_black));
                            // Integer.MAX_VALUE lifts the limit while expanded; otherwise the
                            // limit is maxLines, for example 3 from momentCard.
                            view.setMaxLines(accessIsContentExpanded(expandState) ? Integer.MAX_VALUE : lines);
                            return view;
                        };
                        restartComposer.updateRememberedValue(factoryRemembered);
                    }
                    restartComposer.endReplaceableGroup();
                    Function1 factory = (Function1) factoryRemembered;
                    TextViewReset2 reset = TextViewReset2.INSTANCE;
                    // The update lambda is keyed on five values; the three state entries are
                    // compared as objects, so changes to their values do not rebuild it.
                    Object[] keys = {expandedState, maxLines, content, sizeState, hasMoreState};
                    restartComposer.startReplaceableGroup(-568225417);
                    boolean keysChanged = false;
                    // Every key is compared, with no early exit, so each changed() call consumes
                    // its own slot in the same order every pass.
                    for (int index = 0; index < 5; index++) {
                        keysChanged |= restartComposer.changed(keys[index]);
                    }
                    Object updateRemembered = restartComposer.rememberedValue();
                    if (keysChanged || updateRemembered == Composer.Companion.getEmpty()) {
                        int updateMaxLines = maxLines;
                        MutableState updateExpanded = expandedState;
                        // As AndroidView's update block, this runs after creation and again
                        // whenever state it read changes, here the expanded flag and the measured
                        // size, so a new size or a toggle repeats the line count.
                        updateRemembered = (Function1<TextView, Unit>) textView -> {
                            textView.setMaxLines(accessIsContentExpanded(updateExpanded) ? Integer.MAX_VALUE : updateMaxLines);
                            // The text is rebuilt from content on every run, with 18 as the third
                            // argument to replaceSmiles, the same value momentCommentItem uses.
                            CharSequence text = EmojiHelper.replaceSmiles(textView.getContext(), content, 18);
                            textView.setText(text);
                            // 已测得宽度时,按当前宽度排版以判断是否超出行数
                            if (!d2.p_2.e(accessGetContentSize(sizeState), d2.p_2.b.a())) {
                                // The line count uses the TextView's own paint at the width taken
                                // from sizeState. Example: with maxLines 3, text that lays out in
                                // 5 lines sets hasMoreState to true; 3 lines or fewer sets it to
                                // false.
                                StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(),
                                        textView.getPaint(), d2.p_2.g(accessGetContentSize(sizeState))).build();
                                // The comparison uses the collapsed limit even while expanded, so
                                // a long text keeps hasMoreState true when expanded and the
                                // collapse label stays visible.
                                accessSetHasMoreLines(hasMoreState, layout.getLineCount() > updateMaxLines);
                            }
                            return Unit.INSTANCE;
                        };
                        restartComposer.updateRememberedValue(updateRemembered);
                    }
                    restartComposer.endReplaceableGroup();
                    // The AndroidView gets the caller's plain modifier, while the size-tracking
                    // one stays on the column; dirty << 3 & 0x70 moves the modifier slot into
                    // AndroidView's second slot.
                    AndroidView_androidKt.AndroidView(factory, modifier, reset, null, (Function1) updateRemembered,
                            restartComposer, dirty << 3 & 0x70 | 0x180, 8);
                    restartComposer.endReplaceableGroup();
                }
                restartComposer.endReplaceableGroup();
            }
            // The label group is started on every pass, so toggling hasMoreState only adds or
            // removes its contents.
            restartComposer.startReplaceableGroup(1718786623);
            // Reading hasMoreState here subscribes this scope, so the label appears on the pass
            // after the update lambda first writes true.
            if (hasMoreLines(hasMoreState)) {
                Modifier.Companion modifierCompanion = Modifier.Companion;
                SpacerKt.Spacer(m_2.i(modifierCompanion, h_2.l(3)), restartComposer, 6);
                // Expanded shows the pack_up string and a tap sets expanded to false; collapsed
                // shows show_all_content and a tap sets it to true. Either write reruns the
                // TextView update, which changes its max lines.
                if (isContentExpanded(expandedState)) {
                    restartComposer.startReplaceableGroup(484562617);
                    String label = StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.pack_up,
                            restartComposer, 0);
                    long labelColor = ColorKt.Color(4286540514L);
                    long labelSize = TextUnitKt.getSp(16);
                    restartComposer.startReplaceableGroup(1157296644);
                    boolean expandedChanged = restartComposer.changed(expandedState);
                    Object collapseRemembered = restartComposer.rememberedValue();
                    // Both label lambdas are keyed only on the state object, so each is built once
                    // and reused.
                    if (expandedChanged || collapseRemembered == Composer.Companion.getEmpty()) {
                        MutableState collapseState = expandedState;
                        collapseRemembered = (Function0<Unit>) () -> {
                            accessSetContentExpanded(collapseState, false);
                            return Unit.INSTANCE;
                        };
                        restartComposer.updateRememberedValue(collapseRemembered);
                    }
                    restartComposer.endReplaceableGroup();
                    c0.i0_2.b(label, androidx.compose.foundation.f_2.e(modifierCompanion, false, null, null,
                            (Function0) collapseRemembered, 7, null), labelColor, labelSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, restartComposer, 3456, 0, 131056);
                    restartComposer.endReplaceableGroup();
                } else {
                    restartComposer.startReplaceableGroup(484562943);
                    String label = StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.show_all_content,
                            restartComposer, 0);
                    long labelColor = ColorKt.Color(4286540514L);
                    long labelSize = TextUnitKt.getSp(16);
                    restartComposer.startReplaceableGroup(1157296644);
                    boolean expandedChanged = restartComposer.changed(expandedState);
                    Object expandRemembered = restartComposer.rememberedValue();
                    if (expandedChanged || expandRemembered == Composer.Companion.getEmpty()) {
                        MutableState expandState = expandedState;
                        expandRemembered = (Function0<Unit>) () -> {
                            accessSetContentExpanded(expandState, true);
                            return Unit.INSTANCE;
                        };
                        restartComposer.updateRememberedValue(expandRemembered);
                    }
                    restartComposer.endReplaceableGroup();
                    c0.i0_2.b(label, androidx.compose.foundation.f_2.e(modifierCompanion, false, null, null,
                            (Function0) expandRemembered, 7, null), labelColor, labelSize, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, restartComposer, 3456, 0, 131056);
                    restartComposer.endReplaceableGroup();
                }
            }
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // Captures the resolved maxLines; the rerun also receives the same defaults, so a
            // defaulted maxLines becomes maxContentLines again.
            int restartMaxLines = maxLines;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentContent(modifier, content, restartMaxLines, showFullContent, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Returns the stored d2.p_2 value in its long form through j(); setContentSize converts back
     * with d2.p_2.b before storing.
     */
    private static final long getContentSize(MutableState<d2.p_2> state) {
        return state.getValue().j();
    }

    /**
     * Writing a different size invalidates the TextView update that read it, which triggers a new
     * line count.
     */
    private static final void setContentSize(MutableState<d2.p_2> state, long size) {
        state.setValue(d2.p_2.b(size));
    }

    /**
     * Shared by the TextView factory, the update lambda and both labels; a write reruns every one
     * of them that read it.
     */
    private static final boolean isContentExpanded(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Called only through accessSetContentExpanded from the two label clicks.
     */
    private static final void setContentExpanded(MutableState<Boolean> state, boolean expanded) {
        state.setValue(expanded);
    }

    /**
     * Read by momentContent's label block; written only by the TextView update once a size is
     * known.
     */
    private static final boolean hasMoreLines(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Writing a changed value invalidates the label block in momentContent, which then shows or
     * hides the expand label.
     */
    private static final void setHasMoreLines(MutableState<Boolean> state, boolean hasMore) {
        state.setValue(hasMore);
    }

    /**
     * 互动区:点赞和评论。
     */
    public static final void momentInteractArea(Modifier modifier, MomentCardState state, Function0<Unit> onLike,
            Function0<Unit> onComment, Composer composer, int changed, int defaults) {
        // Like momentCard, this function has no skip check, so its row and both buttons are
        // rebuilt on every call.
        Composer restartComposer = composer.startRestartGroup(1940642902);
        Function0 likeAction;
        // Default bits 4 and 8 swap in NoOpAction4 and NoOpAction5 for the like and comment
        // callbacks.
        if ((defaults & 4) != 0) {
            likeAction = NoOpAction4.INSTANCE;
        } else {
            likeAction = onLike;
        }
        Function0 commentAction;
        if ((defaults & 8) != 0) {
            commentAction = NoOpAction5.INSTANCE;
        } else {
            commentAction = onComment;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1940642902, changed, -1,
                    "com.fensalin.singlite.function.squre.comm.ui.MomentInteractArea (MomentCard.kt:520)");
        }
        // liked, likeCount and commentCount are read once from state; liked chooses between the
        // comm_icon_like_on drawable and the plain one.
        boolean liked = state.hasLike();
        int likeCount = state.getLikeCount();
        int commentCount = state.getCommentCount();
        r0.c_2.c_3 centerVertically = r0.c_2.a.i();
        int rowChanged = changed & 0xe | 0x180;
        restartComposer.startReplaceableGroup(693286680);
        t.b_2.e_2 start = t.b_2.a.e();
        int policyChanged = rowChanged >> 3;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, restartComposer,
                policyChanged & 0x70 | policyChanged & 0xe);
        restartComposer.startReplaceableGroup(-1323940314);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> rowConstructor = nodeFactory.getConstructor();
        Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = j1.x_2.c(modifier);
        int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer rowUpdater = q3_2.a(restartComposer);
        q3_2.c(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
        q3_2.c(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        rowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
        restartComposer.startReplaceableGroup(2058660585);
        t.q0_2 rowScope = t.q0_2.a;
        int likeIcon = liked ? com.fensalin.joyparty.R.drawable.comm_icon_like_on : com.fensalin.joyparty.R.drawable.comm_icon_like;
        // Default bit 1 leaves InteractButton's first parameter at its default. changed << 6 &
        // 0xe000 moves onLike's slot (0x380) into InteractButton's fifth slot, where its callback
        // sits; the comment button uses << 3 to move onComment's slot (0x1c00) to the same place.
        moment.InteractButtonKt.InteractButton(null, likeIcon, likeCount,
                StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.moment_like_hint, restartComposer, 0),
                likeAction, restartComposer, changed << 6 & 0xe000, 1);
        // A Spacer built from 11 separates the like and comment buttons, which differ only in
        // icon, count, hint string and callback.
        SpacerKt.Spacer(m_2.q(Modifier.Companion, h_2.l(11)), restartComposer, 6);
        moment.InteractButtonKt.InteractButton(null, com.fensalin.joyparty.R.drawable.comm_icon_comment, commentCount,
                StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.moment_comment_hint, restartComposer, 0),
                commentAction, restartComposer, changed << 3 & 0xe000, 1);
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Function0 restartLike = likeAction;
            Function0 restartComment = commentAction;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentInteractArea(modifier, state, restartLike, restartComment, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 链接预览区域。
     */
    public static final void momentLink(Modifier modifier, Link link, Function0<Unit> onClick, Composer composer,
            int changed, int defaults) {
        // Three slots: modifier, link and onClick; same skip rule as momentAvatar, 0x2db tested
        // against 146.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1495167530);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(link) ? 32 : 16;
        }
        int onClickDefault = defaults & 4;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            clickAction = onClick;
        } else if ((changed & 0x380) == 0) {
            clickAction = onClick;
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        } else {
            clickAction = onClick;
        }
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // NoOpAction6.INSTANCE replaces a defaulted click only on the composing path.
            if (onClickDefault != 0) {
                clickAction = NoOpAction6.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1495167530, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentLink (MomentCard.kt:681)");
            }
            int boxChanged = dirty & 0xe;
            // An outer box holds a single row whose modifier is built from c_2.c, g_2.e with 12,
            // m_2.i with 25, j_2.m with 8 and 10, and then the click.
            restartComposer.startReplaceableGroup(733328855);
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2 topStart = alignment.o();
            int policyChanged = boxChanged >> 3;
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, restartComposer,
                    policyChanged & 0x70 | policyChanged & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> boxConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = j1.x_2.c(modifier);
            int materializerChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = q3_2.a(restartComposer);
            q3_2.c(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(boxUpdater, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            boxMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier chipModifier = j_2.m(m_2.i(androidx.compose.foundation.c_2.c(modifierCompanion,
                    q1_2.p(ColorKt.Color(4286994175L), 0.1F, 0.0F, 0.0F, 0.0F, 14, null), g_2.e(h_2.l(12))), h_2.l(25)),
                    h_2.l(8), 0.0F, h_2.l(10), 0.0F, 10, null);
            restartComposer.startReplaceableGroup(1157296644);
            // The click wrapper forwards to clickAction and is rebuilt whenever clickAction
            // compares unequal.
            boolean clickChanged = restartComposer.changed(clickAction);
            Object clickRemembered = restartComposer.rememberedValue();
            if (clickChanged || clickRemembered == Composer.Companion.getEmpty()) {
                Function0 linkClick = clickAction;
                clickRemembered = (Function0<Unit>) () -> {
                    linkClick.invoke();
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(clickRemembered);
            }
            restartComposer.endReplaceableGroup();
            Modifier clickableChip = androidx.compose.foundation.f_2.e(chipModifier, false, null, null,
                    (Function0) clickRemembered, 7, null);
            r0.c_2.c_3 centerVertically = alignment.i();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(t.b_2.a.e(), centerVertically, restartComposer, 48);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> rowConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = j1.x_2.c(clickableChip);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = q3_2.a(restartComposer);
            q3_2.c(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            t.q0_2 rowScope = t.q0_2.a;
            // The row holds a drawable resource, a Spacer built from 4, and the description inside
            // ContentWrapper's lambda.
            ImageKt.Image(PainterResources_androidKt.painterResource(com.fensalin.joyparty.R.drawable.community_icon_link,
                    restartComposer, 0), null, null, null, null, 0.0F, null, restartComposer, 56, 124);
            SpacerKt.Spacer(m_2.q(modifierCompanion, h_2.l(4)), restartComposer, 6);
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.composableLambda(restartComposer, 1058715553, true,
                    (Function2<Composer, Integer, Unit>) (descComposer, descChanged) -> {
                        if ((descChanged & 0xb) == 2 && descComposer.getSkipping()) {
                            descComposer.skipToGroupEnd();
                        } else {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(1058715553, descChanged, -1,
                                        "com.fensalin.singlite.function.squre.comm.ui.MomentLink.<anonymous>.<anonymous>.<anonymous> (MomentCard.kt:701)");
                            }
                            // A null description shows as empty text, so a Link(null, null) from
                            // momentCard leaves just the icon with its click.
                            String desc = link.getDesc();
                            String descText = desc == null ? "" : desc;
                            long descSize = TextUnitKt.getSp(12);
                            c0.i0_2.b(descText, null, ColorKt.Color(4285088206L), descSize, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, descComposer, 3456, 0, 131058);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }
                        return Unit.INSTANCE;
                    }), restartComposer, 6);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Function0 restartClick = clickAction;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentLink(modifier, link, restartClick, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * 图片区域;未展开全部时最多显示 6 张,最后一张上显示剩余数量。
     */
    public static final void momentPicture(Modifier modifier, List<MomentImage> images, boolean showAll,
            Function1<? super Integer, Unit> onClick, Composer composer, int changed, int defaults) {
        // displayed starts as the full list and is cut to six below unless showAll is set.
        List<MomentImage> displayed = images;
        // No skip check at this level: the grid is rebuilt whenever this function is called.
        Composer restartComposer = composer.startRestartGroup(-116771891);
        Function1 imageClick;
        // Default bit 8 swaps in NoOpIntAction2.INSTANCE for the image click.
        if ((defaults & 8) != 0) {
            imageClick = NoOpIntAction2.INSTANCE;
        } else {
            imageClick = onClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-116771891, changed, -1,
                    "com.fensalin.singlite.function.squre.comm.ui.MomentPicture (MomentCard.kt:400)");
        }
        // Inspection mode is read once and used for every cell.
        boolean inspectMode = restartComposer.consume(InspectionModeKt.getLocalInspectionMode()).booleanValue();
        if (!showAll) {
            displayed = CollectionsKt.take(images, 6);
        }
        // hiddenCount is the number cut off: 9 images with showAll false display 6 and give 3;
        // with showAll true it is always 0.
        int hiddenCount = images.size() - displayed.size();
        restartComposer.startReplaceableGroup(-492369756);
        Object maxWidthRemembered = restartComposer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (maxWidthRemembered == composerCompanion.getEmpty()) {
            // The width starts at 0 and is filled by the positioning callback; until then the
            // single-image width cap below is 0.
            maxWidthRemembered = SnapshotIntStateKt.mutableIntStateOf(0);
            restartComposer.updateRememberedValue(maxWidthRemembered);
        }
        restartComposer.endReplaceableGroup();
        MutableIntState maxWidthState = (MutableIntState) maxWidthRemembered;
        // Column count by displayed size: 1 gives 1, 2 and 4 give 2, and every other size, 0
        // included, gives 3.
        int size = displayed.size();
        int columns;
        if (size != 1) {
            if (size != 2) {
                columns = 3;
                if (size != 3 && size == 4) {
                    columns = 2;
                }
            } else {
                columns = 2;
            }
        } else {
            columns = 1;
        }
        // rows is the ceiling of size over columns: 5 images give ceil(5 / 3) = 2, 4 give 4 / 2 =
        // 2, and 0 gives 0, so an empty list composes no cells.
        int rows = MathKt.roundToInt((float) Math.ceil((float) displayed.size() / columns));
        restartComposer.startReplaceableGroup(1157296644);
        // The positioning callback is keyed on the state object only, so it is built once and
        // writes each new width it receives.
        boolean stateChanged = restartComposer.changed(maxWidthState);
        Object positionedRemembered = restartComposer.rememberedValue();
        if (stateChanged || positionedRemembered == composerCompanion.getEmpty()) {
            MutableIntState widthState = maxWidthState;
            positionedRemembered = (Function1<j1.s_2, Unit>) coordinates -> {
                accessSetMaxWidth(widthState, d2.p_2.g(coordinates.a()));
                return Unit.INSTANCE;
            };
            restartComposer.updateRememberedValue(positionedRemembered);
        }
        restartComposer.endReplaceableGroup();
        // The callback is attached to the caller's modifier through b_2.a, and the grid layout
        // below uses the result.
        Modifier positionedModifier = androidx.compose.ui.layout.b_2.a(modifier,
                (Function1) positionedRemembered);
        t.b_2 arrangement = t.b_2.a;
        float spacing = 4;
        // Both spacing values are 4; t.q_2.s receives them together with the column count to build
        // the grid's policy.
        t.b_2.f_2 horizontalSpacing = arrangement.m(h_2.l(spacing));
        t.b_2.f_2 verticalSpacing = arrangement.m(h_2.l(spacing));
        restartComposer.startReplaceableGroup(1098475987);
        MeasurePolicy flowPolicy = t.q_2.s(horizontalSpacing, verticalSpacing, columns, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        int flowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap flowLocals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0<ComposeUiNode> flowConstructor = nodeFactory.getConstructor();
        Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> flowMaterializer = j1.x_2.c(positionedModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(flowConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer flowUpdater = q3_2.a(restartComposer);
        q3_2.c(flowUpdater, flowPolicy, nodeFactory.getSetMeasurePolicy());
        q3_2.c(flowUpdater, flowLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 flowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
        if (flowUpdater.getInserting() || !Intrinsics.areEqual(flowUpdater.rememberedValue(), flowKeyHash)) {
            flowUpdater.updateRememberedValue(flowKeyHash);
            flowUpdater.apply(flowKeyHash, flowSetKeyHash);
        }
        flowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        t.s_2 flowScope = t.s_2.b;
        // The cell loop has its own group, so the number of cells can change between passes
        // without shifting the groups after it.
        restartComposer.startReplaceableGroup(1555990739);
        // cellCount fills whole rows: 5 images give 2 × 3 = 6 cells, the last one padding.
        int cellCount = rows * columns;
        for (int index = 0; index < cellCount; index++) {
            // The padding test compares with the full list, and it never reads past the displayed
            // list: spare cells occur only when nothing was cut, because with more than six images
            // and showAll false the six cells are exactly filled. With 5 images, cell 5 is
            // padding.
            if (index >= images.size()) {
                // 空位用占位补齐,保持网格对齐
                restartComposer.startReplaceableGroup(1432811230);
                SpacerKt.Spacer(ClipKt.clip(AspectRatioKt.aspectRatio(t.o0_2.a(flowScope, Modifier.Companion,
                        1.0F, false, 2, null), 1.0F, false), g_2.e(h_2.l(6))), restartComposer, 0);
                restartComposer.endReplaceableGroup();
            } else {
                restartComposer.startReplaceableGroup(1432811466);
                MomentImage image = displayed.get(index);
                // The URL falls back from thumb to the full image, then to the empty string when
                // both are null.
                String thumb = image.getThumb();
                if (thumb == null) {
                    thumb = image.getImage();
                    if (thumb == null) {
                        thumb = "";
                    }
                }
                Modifier cellModifier;
                // With one column (a single image) the cell is sized from the image's aspect
                // ratio; grid cells use t.o0_2.a and aspectRatio 1.0F instead, which makes them
                // square.
                if (columns == 1) {
                    // Ratios below the threshold constant use the fixed values 105 and 225 instead
                    // of a computed width.
                    if (MomentImagesKt.aspectRatio(image) < 0.44791666F) {
                        cellModifier = ClipKt.clip(m_2.i(m_2.q(Modifier.Companion, h_2.l(105)), h_2.l(225)),
                                g_2.e(h_2.l(6)));
                    } else {
                        float singleHeight = 225;
                        // Width = ratio × 225, cut down to an int and then capped by the measured
                        // width in dp. For example, ratio 1.5 gives 337.5, so 337 before the cap. The
                        // stored width starts at 0, so before the first positioning callback the
                        // cap is 0.
                        int singleWidth = RangesKt.coerceAtMost((int) (MomentImagesKt.aspectRatio(image) * singleHeight),
                                (int) (getMaxWidth(maxWidthState)
                                        / restartComposer.consume(CompositionLocalsKt.getLocalDensity()).getDensity()));
                        cellModifier = ClipKt.clip(m_2.q(m_2.i(Modifier.Companion, h_2.l(singleHeight)),
                                h_2.l(singleWidth)), g_2.e(h_2.l(6)));
                    }
                } else {
                    cellModifier = ClipKt.clip(AspectRatioKt.aspectRatio(t.o0_2.a(flowScope, Modifier.Companion,
                            1.0F, false, 2, null), 1.0F, false), g_2.e(h_2.l(6)));
                }
                r0.c_2.a_2 alignment = r0.c_2.a;
                r0.c_2 topStart = alignment.o();
                // Each cell is a box holding the image and, on the last displayed cell when images
                // were cut, the count overlay.
                restartComposer.startReplaceableGroup(733328855);
                MeasurePolicy cellPolicy = BoxKt.rememberBoxMeasurePolicy(topStart, false, restartComposer, 6);
                restartComposer.startReplaceableGroup(-1323940314);
                int cellKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
                CompositionLocalMap cellLocals = restartComposer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion cellNodeFactory = ComposeUiNode.Companion;
                Function0<ComposeUiNode> cellConstructor = cellNodeFactory.getConstructor();
                Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> cellMaterializer = j1.x_2.c(cellModifier);
                if (!(restartComposer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                restartComposer.startReusableNode();
                if (restartComposer.getInserting()) {
                    restartComposer.createNode(cellConstructor);
                } else {
                    restartComposer.useNode();
                }
                Composer cellUpdater = q3_2.a(restartComposer);
                q3_2.c(cellUpdater, cellPolicy, cellNodeFactory.getSetMeasurePolicy());
                q3_2.c(cellUpdater, cellLocals, cellNodeFactory.getSetResolvedCompositionLocals());
                Function2 cellSetKeyHash = cellNodeFactory.getSetCompositeKeyHash();
                if (cellUpdater.getInserting() || !Intrinsics.areEqual(cellUpdater.rememberedValue(), cellKeyHash)) {
                    cellUpdater.updateRememberedValue(cellKeyHash);
                    cellUpdater.apply(cellKeyHash, cellSetKeyHash);
                }
                cellMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
                restartComposer.startReplaceableGroup(2058660585);
                androidx.compose.foundation.layout.e_2 cellScope = androidx.compose.foundation.layout.e_2.a;
                // Previews show a drawable resource in every cell and attach no click.
                if (inspectMode) {
                    restartComposer.startReplaceableGroup(-1508158288);
                    Modifier imageModifier = m_2.f(Modifier.Companion, 0.0F, 1, null);
                    ImageKt.Image(PainterResources_androidKt.painterResource(
                            com.fensalin.joyparty.R.drawable.comm_default_avatar_001, restartComposer, 0), null, imageModifier,
                            null, j1.f_2.a.a(), 0.0F, null, restartComposer, 25016, 104);
                    restartComposer.endReplaceableGroup();
                } else {
                    restartComposer.startReplaceableGroup(-1508157927);
                    // Live cells get a color through c_2.d and m_2.f before the click is attached.
                    Modifier imageModifier = m_2.f(androidx.compose.foundation.c_2.d(Modifier.Companion,
                            ColorKt.Color(4294111733L), null, 2, null), 0.0F, 1, null);
                    // The click lambda captures the cell index and the handler, is rebuilt when
                    // either changes, and reports the index within the displayed list, which
                    // matches the full list for the first six.
                    Integer boxedIndex = index;
                    restartComposer.startReplaceableGroup(511388516);
                    boolean clickChanged = restartComposer.changed(imageClick);
                    boolean indexChanged = restartComposer.changed(boxedIndex) | clickChanged;
                    Object clickRemembered = restartComposer.rememberedValue();
                    if (indexChanged || clickRemembered == Composer.Companion.getEmpty()) {
                        Function1 cellClick = imageClick;
                        int clickedIndex = index;
                        clickRemembered = (Function0<Unit>) () -> {
                            cellClick.invoke(clickedIndex);
                            return Unit.INSTANCE;
                        };
                        restartComposer.updateRememberedValue(clickRemembered);
                    }
                    restartComposer.endReplaceableGroup();
                    Modifier clickableImage = androidx.compose.foundation.f_2.e(imageModifier, false, null, null,
                            (Function0) clickRemembered, 7, null);
                    // The request is built from the current context and the chosen URL, passed
                    // through ImageRequestsKt.applyDefaults, and handed to n4.i_2.a with the
                    // clickable modifier.
                    n4.i_2.a(ImageRequestsKt.applyDefaults(new ImageRequest.Builder(
                            restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(thumb)).build(),
                            null, clickableImage, null, null, null, j1.f_2.a.a(), 0.0F, null, 0, restartComposer, 1572920,
                            952);
                    restartComposer.endReplaceableGroup();
                }
                restartComposer.startReplaceableGroup(1432813680);
                // The overlay goes only on the last displayed cell and only when images were cut:
                // 9 images give "+3" on index 5.
                if (hiddenCount > 0 && index == displayed.size() - 1) {
                    Modifier overlayBase = m_2.f(modifier, 0.0F, 1, null);
                    q1_2.a_2 colorCompanion = q1_2.b;
                    Modifier overlayModifier = androidx.compose.foundation.c_2.d(overlayBase,
                            q1_2.p(colorCompanion.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null);
                    r0.c_2 center = alignment.e();
                    restartComposer.startReplaceableGroup(733328855);
                    MeasurePolicy overlayPolicy = BoxKt.rememberBoxMeasurePolicy(center, false, restartComposer, 6);
                    restartComposer.startReplaceableGroup(-1323940314);
                    int overlayKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
                    CompositionLocalMap overlayLocals = restartComposer.getCurrentCompositionLocalMap();
                    Function0<ComposeUiNode> overlayConstructor = cellNodeFactory.getConstructor();
                    Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> overlayMaterializer = j1.x_2.c(overlayModifier);
                    if (!(restartComposer.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    restartComposer.startReusableNode();
                    if (restartComposer.getInserting()) {
                        restartComposer.createNode(overlayConstructor);
                    } else {
                        restartComposer.useNode();
                    }
                    Composer overlayUpdater = q3_2.a(restartComposer);
                    q3_2.c(overlayUpdater, overlayPolicy, cellNodeFactory.getSetMeasurePolicy());
                    q3_2.c(overlayUpdater, overlayLocals, cellNodeFactory.getSetResolvedCompositionLocals());
                    Function2 overlaySetKeyHash = cellNodeFactory.getSetCompositeKeyHash();
                    if (overlayUpdater.getInserting()
                            || !Intrinsics.areEqual(overlayUpdater.rememberedValue(), overlayKeyHash)) {
                        overlayUpdater.updateRememberedValue(overlayKeyHash);
                        overlayUpdater.apply(overlayKeyHash, overlaySetKeyHash);
                    }
                    overlayMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
                    restartComposer.startReplaceableGroup(2058660585);
                    // The text is a plus sign followed by the hidden count, for example "+3".
                    String hiddenText = "+" + hiddenCount;
                    long hiddenSize = TextUnitKt.getSp(23);
                    c0.i0_2.b(hiddenText, null, colorCompanion.g(), hiddenSize, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, restartComposer, 3456, 0, 131058);
                    restartComposer.endReplaceableGroup();
                    restartComposer.endNode();
                    restartComposer.endReplaceableGroup();
                    restartComposer.endReplaceableGroup();
                }
                restartComposer.endReplaceableGroup();
                restartComposer.endReplaceableGroup();
                restartComposer.endNode();
                restartComposer.endReplaceableGroup();
                restartComposer.endReplaceableGroup();
                restartComposer.endReplaceableGroup();
            }
        }
        // Captured for the restart lambda, which also passes the same defaults, so the click
        // default is applied again on rerun.
        Function1 restartClick = imageClick;
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentPicture(modifier, images, showAll, restartClick, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Read while composing single-image cells, so a new width recomposes the grid and updates the
     * cap.
     */
    private static final int getMaxWidth(MutableIntState state) {
        return state.getIntValue();
    }

    /**
     * Writing a different width invalidates the scope that read it through getMaxWidth.
     */
    private static final void setMaxWidth(MutableIntState state, int width) {
        state.setIntValue(width);
    }

    /**
     * 发表评论入口:当前用户头像和提示文字。
     */
    public static final void momentPostComment(Modifier modifier, Function0<Unit> onClick, Composer composer, int changed,
            int defaults) {
        // Two slots: modifier (0xe) and onClick (0x70); same skip rule as momentCommentItem, 0x5b
        // tested against 18.
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-397083625);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        int onClickDefault = defaults & 2;
        Function0 clickAction;
        if (onClickDefault != 0) {
            dirty |= 0x30;
            clickAction = onClick;
        } else if ((changed & 0x70) == 0) {
            clickAction = onClick;
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        } else {
            clickAction = onClick;
        }
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // NoOpAction7.INSTANCE replaces a defaulted click only on the composing path.
            Function0 postAction = onClickDefault != 0 ? NoOpAction7.INSTANCE : clickAction;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-397083625, dirty, -1,
                        "com.fensalin.singlite.function.squre.comm.ui.MomentPostComment (MomentCard.kt:633)");
            }
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2.c_3 centerVertically = alignment.i();
            int rowChanged = dirty & 0xe | 0x180;
            restartComposer.startReplaceableGroup(693286680);
            t.b_2.e_2 start = t.b_2.a.e();
            int policyChanged = rowChanged >> 3;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, restartComposer,
                    policyChanged & 0x70 | policyChanged & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = j1.x_2.c(modifier);
            int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = q3_2.a(restartComposer);
            q3_2.c(rowUpdater, rowPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            rowMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, materializerChanged >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            t.q0_2 rowScope = t.q0_2.a;
            // The avatar request takes its data from the composition local exposed by
            // FocusedUserWorkPlayingCardKt.getStateLocal(), enables memory caching and crossfade,
            // and is built on every pass rather than remembered.
            ImageRequest avatarRequest = new ImageRequest.Builder(restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()))
                    .data(restartComposer.consume(FocusedUserWorkPlayingCardKt.getStateLocal())).memoryCachePolicy(CachePolicy.ENABLED)
                    .crossfade(true).build();
            // The default avatar painter is fetched three times and passed in three positions of
            // n4.j_2.b.
            Painter placeholder = DefaultAvatarKt.defaultAvatarPainter(restartComposer, 0);
            n4.b_2 avatarPainter = n4.j_2.b(avatarRequest, DefaultAvatarKt.defaultAvatarPainter(restartComposer, 0), placeholder,
                    DefaultAvatarKt.defaultAvatarPainter(restartComposer, 0), null, null, null, null, 0, restartComposer, 4680, 496);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The painter from n4.j_2.b goes to Image with g_2.h() as the clip and 24 through
            // m_2.l; the avatar itself has no click.
            ImageKt.Image(avatarPainter, null, m_2.l(ClipKt.clip(modifierCompanion, g_2.h()), h_2.l(24)), null, null, 0.0F,
                    null, restartComposer, 48, 120);
            SpacerKt.Spacer(m_2.q(modifierCompanion, h_2.l(7)), restartComposer, 6);
            // Only the hint box takes the tap: its modifier is m_2.d, then the remembered click,
            // then j_2.m with 50.
            Modifier fillHeight = m_2.d(modifierCompanion, 0.0F, 1, null);
            restartComposer.startReplaceableGroup(1157296644);
            Function0 postClick = postAction;
            boolean clickChanged = restartComposer.changed(postClick);
            Object clickRemembered = restartComposer.rememberedValue();
            if (clickChanged || clickRemembered == Composer.Companion.getEmpty()) {
                clickRemembered = (Function0<Unit>) () -> {
                    postClick.invoke();
                    return Unit.INSTANCE;
                };
                restartComposer.updateRememberedValue(clickRemembered);
            }
            restartComposer.endReplaceableGroup();
            Modifier inputModifier = j_2.m(androidx.compose.foundation.f_2.e(fillHeight, false, null, null,
                    (Function0) clickRemembered, 7, null), 0.0F, 0.0F, h_2.l(50), 0.0F, 11, null);
            r0.c_2 centerStart = alignment.h();
            restartComposer.startReplaceableGroup(733328855);
            MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(centerStart, false, restartComposer, 6);
            restartComposer.startReplaceableGroup(-1323940314);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> boxConstructor = nodeFactory.getConstructor();
            Function3<m2_2<ComposeUiNode>, Composer, Integer, Unit> boxMaterializer = j1.x_2.c(inputModifier);
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = q3_2.a(restartComposer);
            q3_2.c(boxUpdater, boxPolicy, nodeFactory.getSetMeasurePolicy());
            q3_2.c(boxUpdater, boxLocals, nodeFactory.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = nodeFactory.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            boxMaterializer.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
            String hint = StringResources_androidKt.stringResource(com.fensalin.joyparty.R.string.post_comment, restartComposer, 0);
            // The value from q1_2.h is remembered once with no key, like the time color in
            // momentCardTitle.
            restartComposer.startReplaceableGroup(-492369756);
            Object hintColorRemembered = restartComposer.rememberedValue();
            if (hintColorRemembered == Composer.Companion.getEmpty()) {
                hintColorRemembered = q1_2.h(ColorKt.Color(4287530387L));
                restartComposer.updateRememberedValue(hintColorRemembered);
            }
            restartComposer.endReplaceableGroup();
            long hintColor = ((q1_2) hintColorRemembered).z();
            long hintSize = TextUnitKt.getSp(14);
            // clickAction is set to the resolved callback so the restart lambda captures the
            // defaulted one.
            clickAction = postClick;
            c0.i0_2.b(hint, null, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restartComposer, 3456, 0, 131058);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Function0 restartClick = clickAction;
            scopeUpdate.updateScope((Function2<Composer, Integer, Unit>) (restartedComposer, force) -> {
                momentPostComment(modifier, restartClick, restartedComposer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Called by momentCard's content lambda while composing, so that scope is invalidated whenever
     * the flag changes.
     */
    public static final boolean accessIsMenuShown(MutableState state) {
        return isMenuShown(state);
    }

    /**
     * Public setter for the menu flag that forwards to setMenuShown.
     */
    public static final void accessSetMenuShown(MutableState state, boolean shown) {
        setMenuShown(state, shown);
    }

    /**
     * Read by the TextView update in momentContent, both to tell whether a size has been measured
     * and to get the width for the line count.
     */
    public static final long accessGetContentSize(MutableState state) {
        return getContentSize(state);
    }

    /**
     * Called from momentContent's size callback on each size change.
     */
    public static final void accessSetContentSize(MutableState state, long size) {
        setContentSize(state, size);
    }

    /**
     * Read by both the TextView factory and the update to choose between Integer.MAX_VALUE and the
     * collapsed limit.
     */
    public static final boolean accessIsContentExpanded(MutableState state) {
        return isContentExpanded(state);
    }

    /**
     * Called by the expand and collapse label clicks in momentContent.
     */
    public static final void accessSetContentExpanded(MutableState state, boolean expanded) {
        setContentExpanded(state, expanded);
    }
}
