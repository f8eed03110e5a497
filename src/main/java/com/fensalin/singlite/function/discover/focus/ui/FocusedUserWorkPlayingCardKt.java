/*
 * Draws a feed card for one work: the author's avatar and header, a description with clickable
 * topic tags, a play card with a 0.75 aspect ratio that shows an embedded player while playing and
 * a cover image otherwise, a like, comment, gift and share row, a comment list, a comment entry
 * and a popup menu with either delete or report. FocusedUserWorkPlayingCard places these parts
 * with a ConstraintLayoutScope and gives each one the shared WorkPlayingCardState, together with
 * the play button, play screen and work action callbacks it received or its no-op defaults.
 * PlayWorkCard, WorkContent, WorkInteractArea and MomentMorePop are its sub-parts. Each keeps its
 * own states (popup flag, play and ready flags, position, duration, overflow, size and expansion)
 * and, when a restart scope exists, registers a lambda that calls it again with the same
 * arguments. The static read and write helpers pass those states to code outside the composables.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import coil.request.CachePolicy;
import coil.request.ImageRequest;
import androidx.compose.foundation.f_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.i1_2;

import kotlin.Unit;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.mine.tab.work.ui.PopMenuItemKt;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;
import com.fensalin.singlite.function.squre.model.FeedComment;
import com.fensalin.singlite.function.topic.ui.TopicActivity;

import d2.h_2;
import d2.t_2;

import placeholder.PlaceholdersKt;

import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.z_2;

import g0.d2_2;
import g0.d3_2;
import g0.k2_2;
import g0.l3_2;
import g0.m2_2;
import g0.m_2;
import g0.n1_2;
import g0.o_2;
import g0.q3_2;
import g0.v_2;
import g0.w_2;
import androidx.compose.runtime.ProvidableCompositionLocal;

import j1.i0_2;
import j1.t0_2;

import java.util.List;

import fenrarix.ListenerNumContentKt;

import moment.InteractButtonKt;
import moment.ui.MomentCardKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.x_2;

import progress.ProgressBarKt;

import r1.a0_2;
import r1.e0_2;

import t.n0_2;
import t.o0_2;
import t.q0_2;
import t.s0_2;

import app.util.DateUtil;

import w0.q1_2;
import w0.s1_2;

import widget.ColorsKt;
import widget.PlayingIndicatorKt;

import work.WorkBeanMvKt;

import app.media.type.PlayableType;

import y.g_2;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members: the card composables, their state accessors and one composition
 * local. The class has no instance state, so every value the card keeps lives in state objects
 * created while it composes.
 */
public final class FocusedUserWorkPlayingCardKt {

    /**
     * String composition local returned by getStateLocal(). Its fallback comes from the
     * EmptyStringSupplier.INSTANCE supplier passed to v_2.c, so a reader outside any provider gets
     * whatever that supplier returns.
     */
    private static final ProvidableCompositionLocal<String> stateLocal = v_2.c(null, EmptyStringSupplier.INSTANCE, 1, null);

    /**
     * readPlayDuration through writeExpanded forward unchanged to the private accessors placed
     * after each composable. They take raw n1_2 or l3_2 states, so code outside this class can
     * reach the play duration, progress, play flag, ready flag, overflow flag, measured size and
     * expansion flag.
     */
    public static final int readPlayDuration(n1_2 state) {
        return getPlayDuration(state);
    }

    public static final void writePlayDuration(n1_2 state, int value) {
        setPlayDuration(state, value);
    }

    /**
     * readProgress is the only forwarder taking an l3_2, because the progress state comes from
     * d3_2.e over ProgressFraction and this class has no write helper for it.
     */
    public static final float readProgress(l3_2 state) {
        return getProgress(state);
    }

    public static final void writePlaying(n1_2 state, boolean value) {
        setPlaying(state, value);
    }

    public static final boolean readPlayerReady(n1_2 state) {
        return isPlayerReady(state);
    }

    public static final void writePlayerReady(n1_2 state, boolean value) {
        setPlayerReady(state, value);
    }

    public static final void writeHasOverflow(n1_2 state, boolean value) {
        setHasOverflow(state, value);
    }

    public static final void writeContentSize(n1_2 state, long value) {
        setContentSize(state, value);
    }

    public static final void writeExpanded(n1_2 state, boolean value) {
        setExpanded(state, value);
    }

    /**
     * Returns the same instance on every call, because stateLocal is a static final field created
     * once when the class loads.
     */
    public static final ProvidableCompositionLocal<String> getStateLocal() {
        return stateLocal;
    }

    /**
     * Writes and reads of the card's delegated states for the effect and click classes beside this
     * file: the play flag and sync flag, the comment panel flag, and the play position and
     * duration (ms) that the progress fraction divides.
     */
    public static final void setBooleanState(androidx.compose.runtime.MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Same body as setBooleanState; the two differ only in name.
     */
    public static final void setBooleanFlag(androidx.compose.runtime.MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    public static final void setCommentPanelOpen(androidx.compose.runtime.MutableState<Boolean> state, boolean open) {
        state.setValue(open);
    }

    /**
     * getIntState and getLineLimit unbox the stored Integer, so a state holding null would throw
     * NullPointerException at this return.
     */
    public static final int getIntState(androidx.compose.runtime.MutableState<Integer> state) {
        return state.getValue();
    }

    public static final void setIntState(androidx.compose.runtime.MutableState<Integer> state, int value) {
        state.setValue(value);
    }

    public static final int getLineLimit(androidx.compose.runtime.MutableState<Integer> state) {
        return state.getValue();
    }

    public static final void setLineLimit(androidx.compose.runtime.MutableState<Integer> state, int value) {
        state.setValue(value);
    }

    /**
     * Top-level card composable. Before anything is drawn, each parameter whose bit is set in
     * defaults is replaced: bit 1 turns modifier into e_2.a_5, bit 4 turns onClickPlayButton into
     * NoOpLongConsumer, bit 8 turns onClickPlayScreen into NoOpLongSink, and bit 0x10 turns
     * onWorkAction into NoOpWorkClickListener. For example, defaults = 0x0C keeps the given
     * modifier and onWorkAction but silences both play callbacks. state has no default bit and is
     * null-checked first. CardRestart passes the resolved values back, not the raw parameters.
     */
    public static final void FocusedUserWorkPlayingCard(e_2 modifier, WorkPlayingCardState state,
            Function1<? super Long, Unit> onClickPlayButton, Function1<? super Long, Unit> onClickPlayScreen,
            Function2<? super FeedActionType, ? super WorkBean, Unit> onWorkAction, m_2 composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(state, "state");
        m_2 restartComposer = composer.q(-1456953529);
        e_2 cardModifier;
        if ((defaults & 1) != 0) {
            cardModifier = e_2.a_5;
        } else {
            cardModifier = modifier;
        }
        Function1 playButtonClick = (defaults & 4) != 0 ? NoOpLongConsumer.INSTANCE : onClickPlayButton;
        Function1 playScreenClick = (defaults & 8) != 0 ? NoOpLongSink.INSTANCE : onClickPlayScreen;
        Function2 workAction = (defaults & 0x10) != 0 ? NoOpWorkClickListener.INSTANCE : onWorkAction;
        if (o_2.K()) {
            o_2.V(-1456953529, changed, -1,
                    "com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCard (FocusedUserWorkPlayingCard.kt:575)");
        }
        // The popup flag starts false and is created once, in its own group, before the layout.
        // CardContent, the header's more action and the popup's delete, report and dismiss actions
        // therefore all share this one state object. morePopValue is replaced only when it equals
        // composerCompanion.a().
        restartComposer.e(-492369756);
        Object morePopValue = restartComposer.f();
        m_2.a_2 composerCompanion = m_2.a;
        if (morePopValue == composerCompanion.a()) {
            morePopValue = d3_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.H(morePopValue);
        }
        restartComposer.N();
        n1_2 morePopShown = (n1_2) morePopValue;
        // Click handler for the whole card. It passes the current work id from
        // state.getWorkBean().getId() to playScreenClick. The description's UserClick and, through
        // PlayWorkCard, the cover's CommentIdCallback are built with the same playScreenClick.
        final class CardClick extends Lambda implements kotlin.jvm.functions.Function0 {
            CardClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                playScreenClick.invoke(state.getWorkBean().getId());
            }
        }
        // j_2.m with h_2.l(10) is applied to cardModifier first, and CardClick is attached on top
        // of that result. CardSemantics is added later, where clickableModifier is handed to
        // j1.x_2.a.
        e_2 clickableModifier = f_2.e(j_2.m(cardModifier, 0.0F, 0.0F, 0.0F, h_2.l(10), 7, null), false, null, null,
                new CardClick(), 7, null);
        // The measurer, constraint scope and remeasure flag are each created only when the stored
        // value equals composerCompanion.a(). The measure policy, CardContent and CardSemantics
        // therefore all work with the same scope and measurer objects.
        restartComposer.e(-270267587);
        restartComposer.e(-3687241);
        Object measurerValue = restartComposer.f();
        if (measurerValue == composerCompanion.a()) {
            measurerValue = new z_2();
            restartComposer.H(measurerValue);
        }
        restartComposer.N();
        z_2 measurer = (z_2) measurerValue;
        restartComposer.e(-3687241);
        Object scopeValue = restartComposer.f();
        if (scopeValue == composerCompanion.a()) {
            scopeValue = new ConstraintLayoutScope();
            restartComposer.H(scopeValue);
        }
        restartComposer.N();
        ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) scopeValue;
        restartComposer.e(-3687241);
        Object remeasureValue = restartComposer.f();
        if (remeasureValue == composerCompanion.a()) {
            remeasureValue = d3_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.H(remeasureValue);
        }
        restartComposer.N();
        // layout.constraint.l_2.f receives the scope, the remeasure flag and the measurer, and
        // returns a pair. The first part becomes the measure policy given to j1.x_2.a. The second
        // part is the callback that CardContent runs when the scope's helpers hash has changed.
        kotlin.Pair<androidx.compose.ui.layout.MeasurePolicy, kotlin.jvm.functions.Function0<kotlin.Unit>> measurePolicyPair = layout.constraint.l_2.f(257, constraintScope, (n1_2) remeasureValue,
                measurer, restartComposer, 4544);
        i0_2 measurePolicy = i0_2.of(measurePolicyPair.getFirst());
        kotlin.jvm.functions.Function0<kotlin.Unit> helpersChanged = measurePolicyPair.getSecond();
        kotlin.jvm.functions.Function0 onHelpersChanged = () -> { helpersChanged.invoke(); return Unit.INSTANCE; };
        final class CardContent extends Lambda implements Function2 {
            public CardContent() {
                super(2);
            }

            public final void content(m_2 contentComposer, int contentChanged) {
                // In Java, & binds tighter than ^, so this test reads (contentChanged & 0xb) == 2.
                // With contentChanged 2 and contentComposer.t() true, B() is called and no child
                // is emitted. With contentChanged 3 the masked value is 3, so the whole layout is
                // built again.
                if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.t()) {
                    contentComposer.B();
                } else {
                    // The hash is read before reset() so it can be compared with the new hash
                    // after all the constrainAs calls below.
                    int helpersHash = constraintScope.getHelpersHashCode();
                    constraintScope.reset();
                    ConstraintLayoutScope scope = constraintScope;
                    // All seven references come from one createRefs() call. component1 to
                    // component7 are bound, in order, to the avatar, header, content, play card,
                    // interact row, comment list and comment entry. Each constraint block below
                    // refers only to references bound above it, so the list forms a top-down
                    // chain.
                    ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                    ConstrainedLayoutReference avatarRef = refs.component1();
                    ConstrainedLayoutReference headerRef = refs.component2();
                    ConstrainedLayoutReference contentRef = refs.component3();
                    ConstrainedLayoutReference playCardRef = refs.component4();
                    ConstrainedLayoutReference interactRef = refs.component5();
                    ConstrainedLayoutReference commentsRef = refs.component6();
                    ConstrainedLayoutReference commentEntryRef = refs.component7();
                    // inspectMode is read from the i1_2.a() local. When it is true, the header
                    // shows a fixed time label and never calls DateUtil, and PlayWorkCard checks
                    // the same local to leave out both of its effects.
                    boolean inspectMode = contentComposer.I(i1_2.a()).booleanValue();
                    e_2.a_2 companionModifier = e_2.a_5;
                    // The avatar is sized with h_2.l(36), placed by the shared OffsetConstraint
                    // instance and given an AvatarClick built from workAction and state.
                    MomentCardKt.momentAvatar(e_2.of(scope.constrainAs(androidx.compose.foundation.layout.m_2.l(companionModifier,
                            h_2.l(36)), avatarRef, FocusedUserWorkPlayingCardKt$OffsetConstraint.INSTANCE)), state.getUserBean(),
                            new FocusedUserWorkPlayingCardKt$AvatarClick(workAction, state), contentComposer, 0, 0);
                    // The header constraint depends on avatarRef. It is rebuilt only when
                    // contentComposer.Q(avatarRef) is true or nothing has been stored yet. The
                    // same 1157296644 group pattern repeats for every single-reference constraint
                    // below.
                    contentComposer.e(1157296644);
                    boolean avatarChanged = contentComposer.Q(avatarRef);
                    Object headerConstraint = contentComposer.f();
                    if (avatarChanged || headerConstraint == m_2.a.a()) {
                        headerConstraint = new FocusedUserWorkPlayingCardKt$AvatarConstraints(avatarRef);
                        contentComposer.H(headerConstraint);
                    }
                    contentComposer.N();
                    e_2 headerModifier = e_2.of(scope.constrainAs(companionModifier, headerRef, (kotlin.jvm.functions.Function1) headerConstraint));
                    UserBean bean = state.getUserBean();
                    contentComposer.e(-388561484);
                    String timeText;
                    if (inspectMode) {
                        timeText = "\u65f6\u95f4";
                    } else {
                        Long createAt = state.getWorkBean().getCreateAt();
                        contentComposer.e(1157296644);
                        boolean createAtChanged = contentComposer.Q(createAt);
                        Object formattedTime = contentComposer.f();
                        if (createAtChanged || formattedTime == m_2.a.a()) {
                            // createAt is multiplied by 1000 before formatting, so a createAt of
                            // 120 is passed as 120000. The formatted string is stored and
                            // recomputed only when contentComposer.Q(createAt) is true; other
                            // passes reuse the earlier label.
                            formattedTime = DateUtil.formatTimeAgo(state.getWorkBean().getCreateAt() * 1000);
                            contentComposer.H(formattedTime);
                        }
                        contentComposer.N();
                        timeText = (String) formattedTime;
                    }
                    contentComposer.N();
                    // The follow control is hidden when state.isFocused() or state.isOwner() is
                    // true; either one is enough. hideFollow is passed as momentCardTitle's fourth
                    // argument.
                    boolean hideFollow = state.isFocused() || state.isOwner();
                    // Intrinsics.checkNotNullExpressionValue throws NullPointerException if
                    // timeText is null. A null from DateUtil.formatTimeAgo therefore fails here
                    // instead of inside momentCardTitle; the message string only names the checked
                    // expression.
                    Intrinsics.checkNotNullExpressionValue(timeText, "if (inspectMode) \"\u65f6\u95f4\" el\u2026eAt * 1000)\n            }");
                    FocusedUserWorkPlayingCardKt$FocusClick userNameClick = new FocusedUserWorkPlayingCardKt$FocusClick(workAction, state);
                    contentComposer.e(1157296644);
                    boolean morePopChanged = contentComposer.Q(morePopShown);
                    Object showMoreClick = contentComposer.f();
                    if (morePopChanged || showMoreClick == m_2.a.a()) {
                        // The more action is built from morePopShown alone and stored against it.
                        // It is the header's only link to morePopShown, which decides whether
                        // MomentMorePop is drawn further down.
                        showMoreClick = new FocusedUserWorkPlayingCardKt$LoginThenOpen(morePopShown);
                        contentComposer.H(showMoreClick);
                    }
                    contentComposer.N();
                    MomentCardKt.momentCardTitle(headerModifier, bean, false, hideFollow, timeText, userNameClick,
                            (kotlin.jvm.functions.Function0) showMoreClick, contentComposer, 384, 0);
                    contentComposer.e(1157296644);
                    boolean headerRefChanged = contentComposer.Q(headerRef);
                    Object contentConstraint = contentComposer.f();
                    if (headerRefChanged || contentConstraint == m_2.a.a()) {
                        contentConstraint = new FocusedUserWorkPlayingCardKt$LikeConstraints(headerRef);
                        contentComposer.H(contentConstraint);
                    }
                    contentComposer.N();
                    e_2 contentModifier = e_2.of(scope.constrainAs(companionModifier, contentRef, (kotlin.jvm.functions.Function1) contentConstraint));
                    // WorkContent receives maxLines 0, but defaults is 4, so its default of 3
                    // lines replaces the 0. Bit 8 is clear, so onClickMore is the UserClick built
                    // from playScreenClick and state. changed 64 sets only bits inside the state
                    // slot 0x70.
                    FocusedUserWorkPlayingCardKt.WorkContent(contentModifier, state, 0,
                            new FocusedUserWorkPlayingCardKt$UserClick(playScreenClick, state), contentComposer, 64, 4);
                    // aspectRatio(0.75F) makes the width three quarters of the height, so a play
                    // card 300 wide is 400 high. PlayWorkCard's cover uses the same ratio.
                    e_2 ratioModifier = e_2.of(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(companionModifier, 0.75F, false));
                    contentComposer.e(1157296644);
                    boolean contentRefChanged = contentComposer.Q(contentRef);
                    Object playCardConstraint = contentComposer.f();
                    if (contentRefChanged || playCardConstraint == m_2.a.a()) {
                        playCardConstraint = new FocusedUserWorkPlayingCardKt$CommentConstraints(contentRef);
                        contentComposer.H(playCardConstraint);
                    }
                    contentComposer.N();
                    e_2 playCardModifier = e_2.of(scope.constrainAs(ratioModifier, playCardRef, (kotlin.jvm.functions.Function1) playCardConstraint));
                    // The changed bits are remapped because the two play callbacks swap positions.
                    // FocusedUserWorkPlayingCard has onClickPlayButton in slot 0x380 and
                    // onClickPlayScreen in 0x1c00, while PlayWorkCard takes them the other way
                    // round. changed >> 3 & 0x380 moves the screen slot down, changed << 3 &
                    // 0x1c00 moves the button slot up, and 0x40 marks state. For example, changed
                    // 0x400 becomes 0x80 | 0x40 = 0xC0.
                    FocusedUserWorkPlayingCardKt.PlayWorkCard(playCardModifier, state, playScreenClick,
                            playButtonClick, contentComposer, changed >> 3 & 0x380 | 0x40 | changed << 3 & 0x1c00);
                    contentComposer.e(511388516);
                    // The two Q calls are joined with | rather than ||, so both run on every pass
                    // even when the first already reports a change. The interact constraint is
                    // rebuilt when either the content reference or the play card reference
                    // changes.
                    boolean interactRefsChanged = contentComposer.Q(contentRef) | contentComposer.Q(playCardRef);
                    Object interactConstraint = contentComposer.f();
                    if (interactRefsChanged || interactConstraint == m_2.a.a()) {
                        interactConstraint = new ConstraintOffsetBlock(contentRef, playCardRef);
                        contentComposer.H(interactConstraint);
                    }
                    contentComposer.N();
                    e_2 interactModifier = e_2.of(scope.constrainAs(companionModifier, interactRef, (kotlin.jvm.functions.Function1) interactConstraint));
                    // interactHeight is used twice: as the interact row height here and, converted
                    // to pixels, as the vertical offset of the popup below.
                    float interactHeight = 50;
                    e_2 sizedInteractModifier = androidx.compose.foundation.layout.m_2.i(interactModifier,
                            h_2.l(interactHeight));
                    // Each of the four action objects receives only workAction and state. Because
                    // defaults is 0, none of WorkInteractArea's no-op defaults replace them.
                    // changed 64 marks only the state slot.
                    FocusedUserWorkPlayingCardKt.WorkInteractArea(sizedInteractModifier, state,
                            new WorkLikeAction(workAction, state), new WorkCommentAction(workAction, state),
                            new WorkGiftAction(workAction, state), new WorkShareAction(workAction, state),
                            contentComposer, 64, 0);
                    // The comment-list constraint is created inline from interactRef and state on
                    // every pass. Unlike the other constraint blocks, it is not stored and reused.
                    e_2 commentsModifier = e_2.of(scope.constrainAs(companionModifier, commentsRef,
                            new ConstraintCollectionBlock(interactRef, state)));
                    List<FeedComment> comments = state.getCommentList();
                    // A null comment list is replaced with CollectionsKt.emptyList() rather than passed on as
                    // null.
                    MomentCardKt.momentCommentArea(commentsModifier, comments == null ? CollectionsKt.emptyList() : comments,
                            contentComposer, 64);
                    contentComposer.e(511388516);
                    boolean entryRefsChanged = contentComposer.Q(contentRef) | contentComposer.Q(commentsRef);
                    Object entryConstraint = contentComposer.f();
                    if (entryRefsChanged || entryConstraint == m_2.a.a()) {
                        entryConstraint = new ConstraintChainPair(contentRef, commentsRef);
                        contentComposer.H(entryConstraint);
                    }
                    contentComposer.N();
                    // The comment entry is h_2.l(40) high and placed by ConstraintChainPair, which
                    // reads contentRef and commentsRef. Its WorkCommentAltAction is a separate
                    // object from the WorkCommentAction used in the interact row.
                    MomentCardKt.momentPostComment(androidx.compose.foundation.layout.m_2.i(e_2.of(scope.constrainAs(companionModifier,
                            commentEntryRef, (kotlin.jvm.functions.Function1) entryConstraint)), h_2.l(40)),
                            new WorkCommentAltAction(workAction, state), contentComposer, 0, 0);
                    contentComposer.e(-1173645771);
                    // The popup is composed only while morePopShown is true. Once the flag becomes
                    // false, the next pass skips this whole block and MomentMorePop leaves the
                    // composition.
                    if (FocusedUserWorkPlayingCardKt.readMorePopShown(morePopShown)) {
                        // Both offsets turn h_2.l values into pixels by multiplying by
                        // LocalDensity's density and rounding. At density 2.0, with h_2.l values
                        // of 50 and 15, offsetY is 100 and the x part is -30.
                        int offsetY = Math.round(contentComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()).getDensity() * h_2.l(interactHeight));
                        long popOffset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(-Math.round(contentComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()).getDensity() * h_2.l(15)), offsetY);
                        boolean isSelf = state.isOwner();
                        // isSelf decides which single item MomentMorePop shows. The delete and
                        // report actions receive morePopShown as well as workAction and state,
                        // while the dismiss action is built from morePopShown alone and stored
                        // against it.
                        WorkDeleteAction deleteAction = new WorkDeleteAction(workAction, state, morePopShown);
                        FocusedUserWorkPlayingCardKt$ReportClick reportAction = new FocusedUserWorkPlayingCardKt$ReportClick(workAction, state, morePopShown);
                        contentComposer.e(1157296644);
                        boolean dismissChanged = contentComposer.Q(morePopShown);
                        Object dismissAction = contentComposer.f();
                        if (dismissChanged || dismissAction == m_2.a.a()) {
                            dismissAction = new FocusedUserWorkPlayingCardKt$ClosePanel(morePopShown);
                            contentComposer.H(dismissAction);
                        }
                        contentComposer.N();
                        FocusedUserWorkPlayingCardKt.MomentMorePop(popOffset, isSelf, deleteAction, reportAction,
                                (kotlin.jvm.functions.Function0) dismissAction, contentComposer, 0);
                    }
                    contentComposer.N();
                    // Remeasure when the constraint helpers changed during composition.
                    if (constraintScope.getHelpersHashCode() != helpersHash) {
                        onHelpersChanged.invoke();
                    }
                }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        final class CardSemantics extends Lambda implements Function1 {
            public CardSemantics() {
                super(1);
            }

            public final void apply(x_2 semantics) {
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                f2.b0_2.a(semantics, measurer);
            }

            @Override
            public Object invoke(Object semanticsArg) {
                apply((x_2) semanticsArg);
                return Unit.INSTANCE;
            }
        }
        j1.x_2.a(p1.o_2.c(clickableModifier, false, new CardSemantics(), 1, null),
                (Function2) n0.c_2.b(restartComposer, -819894182, true, new CardContent()), measurePolicy, restartComposer,
                48, 0);
        restartComposer.N();
        if (o_2.K()) {
            o_2.U();
        }
        // CardRestart is registered only when restartComposer.y() returns a scope. It calls the
        // card again with the resolved modifier and callbacks plus the original defaults, so
        // defaulted slots resolve again to the same INSTANCE objects.
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            final class CardRestart extends Lambda implements Function2 {
                CardRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int ignored) {
                    FocusedUserWorkPlayingCardKt.FocusedUserWorkPlayingCard(cardModifier, state, playButtonClick,
                            playScreenClick, workAction, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new CardRestart());
        }
    }

    /**
     * Private accessors for the popup flag. readMorePopShown and writeMorePopShown at the end of
     * the class are their public forwarders.
     */
    private static final boolean isMorePopShown(n1_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setMorePopShown(n1_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Popup menu with one item: delete when isSelf, report otherwise. onDismiss goes to the popup
     * window itself. Each of the three callbacks is checked with Intrinsics.checkNotNullParameter on entry.
     */
    public static final void MomentMorePop(long offset, boolean isSelf, kotlin.jvm.functions.Function0<Unit> onClickDelete,
            kotlin.jvm.functions.Function0<Unit> onClickReport, kotlin.jvm.functions.Function0<Unit> onDismiss, m_2 composer, int changed) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onClickDelete, "onClickDelete");
        Intrinsics.checkNotNullParameter(onClickReport, "onClickReport");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        m_2 restartComposer = composer.q(2131644017);
        // Each of the five parameters owns three bits of dirty: offset 0xe, isSelf 0x70,
        // onClickDelete 0x380, onClickReport 0x1c00 and onDismiss 0xe000. A slot is filled only
        // when the caller left it at zero. It gets the larger value (4, 32, 256, 2048 or 16384)
        // when the check call returns true and the smaller one (2, 16, 128, 1024 or 8192)
        // otherwise.
        if ((changed & 0xe) == 0) {
            dirty = (restartComposer.j(offset) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= restartComposer.c(isSelf) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= restartComposer.m(onClickDelete) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.m(onClickReport) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.m(onDismiss) ? 16384 : 8192;
        }
        // 9362 is 0x2492, which is 2 + 16 + 128 + 1024 + 8192: the smaller value in all five
        // slots. The mask 0xb6db also covers bit 0, which 9362 leaves clear. The body is skipped
        // only when every slot holds its smaller value, bit 0 is clear and t() is true. A single
        // larger slot, such as 4 for offset, rebuilds the popup.
        if ((0xb6db & dirty) == 9362 && restartComposer.t()) {
            restartComposer.B();
        } else {
            if (o_2.K()) {
                o_2.V(2131644017, dirty, -1,
                        "com.fensalin.singlite.function.discover.focus.ui.MomentMorePop (FocusedUserWorkPlayingCard.kt:522)");
            }
            // dirty is reassigned above, so Java cannot capture it in the local class. popDirty is
            // the effectively final copy that PopContent reads when forwarding the callback slots.
            int popDirty = dirty;
            final class PopContent extends Lambda implements Function2 {
                PopContent() {
                    super(2);
                }

                public final void content(m_2 popComposer, int popChanged) {
                    if ((popChanged & 0xb) == 2 && popComposer.t()) {
                        popComposer.B();
                    } else {
                        if (o_2.K()) {
                            o_2.V(1947319380, popChanged, -1,
                                    "com.fensalin.singlite.function.discover.focus.ui.MomentMorePop.<anonymous> (FocusedUserWorkPlayingCard.kt:536)");
                        }
                        // The menu width comes from h_2.l(143). softShadowOf receives the colour
                        // s1_2.c(4284643264L), 0.16F and h_2.l(10) twice. The same 10 also feeds
                        // g_2.e, so the shadow and that shape share one value.
                        e_2 widthModifier = androidx.compose.foundation.layout.m_2.q(e_2.a_5, h_2.l(143));
                        long shadowColor = s1_2.c(4284643264L);
                        float cornerRadius = 10;
                        float shadowOffset = h_2.l(cornerRadius);
                        e_2 popModifier = j_2.k(androidx.compose.foundation.c_2.d(t0.g_2.a(widget.SoftShadowKt.softShadowOf(
                                widthModifier, shadowColor, 0.16F, h_2.l(cornerRadius), shadowOffset), g_2.e(h_2.l(cornerRadius))), q1_2.b.g(), null, 2, null), 0.0F, h_2.l(5), 1,
                                null);
                        popComposer.e(-483455358);
                        i0_2 columnPolicy = t.i_2.a(t.b_2.a.f(), r0.c_2.a.k(), popComposer, 0);
                        popComposer.e(-1323940314);
                        int compositeKey = g0.j_2.a(popComposer, 0);
                        w_2 localMap = popComposer.E();
                        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                        kotlin.jvm.functions.Function0<l1.g_2> nodeFactory = nodeCompanion.a();
                        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> skippableContent = j1.x_2.c(popModifier);
                        if (!(popComposer.w() instanceof g0.f_2)) {
                            g0.j_2.c();
                        }
                        popComposer.s();
                        if (popComposer.n()) {
                            popComposer.S(nodeFactory);
                        } else {
                            popComposer.G();
                        }
                        m_2 updater = q3_2.a(popComposer);
                        q3_2.c(updater, columnPolicy, nodeCompanion.e());
                        q3_2.c(updater, localMap, nodeCompanion.g());
                        Function2 setCompositeKey = nodeCompanion.b();
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKey)) {
                            updater.H(compositeKey);
                            updater.A(compositeKey, setCompositeKey);
                        }
                        skippableContent.invoke(m2_2.a(m2_2.b(popComposer)), popComposer, 0);
                        popComposer.e(2058660585);
                        t.l_2 columnScope = t.l_2.a;
                        // Exactly one menu item is composed: the delete item when isSelf is true,
                        // the report item otherwise. Each branch opens its own group, 1833513698
                        // or 1833513937.
                        if (isSelf) {
                            popComposer.e(1833513698);
                            // popDirty & 0x380 passes onClickDelete's slot through unchanged,
                            // because PopMenuItem also takes its click in slot 0x380.
                            PopMenuItemKt.PopMenuItem(com.fensalin.joyparty.R.drawable.icon_delete_work,
                                    o1.g_2.a(com.fensalin.joyparty.R.string.delete, popComposer, 0), onClickDelete,
                                    popComposer, popDirty & 0x380, 0);
                            popComposer.N();
                        } else {
                            popComposer.e(1833513937);
                            // The report branch shifts onClickReport's 0x1c00 slot right by 3 into
                            // the same 0x380 slot; for example, 2048 becomes 256.
                            PopMenuItemKt.PopMenuItem(com.fensalin.joyparty.R.drawable.comm_icon_report,
                                    o1.g_2.a(com.fensalin.joyparty.R.string.report2, popComposer, 0), onClickReport,
                                    popComposer, popDirty >> 3 & 0x380, 0);
                            popComposer.N();
                        }
                        popComposer.N();
                        popComposer.O();
                        popComposer.N();
                        popComposer.N();
                        if (o_2.K()) {
                            o_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The popup receives r0.c_2.a.n(), offset, onDismiss, an o_2 properties object and
            // PopContent. Its changed value moves offset's slot from 0xe to 0x70 (dirty << 3) and
            // onDismiss's slot from 0xe000 to 0x380 (dirty >> 6). For example, offset 4 becomes 32
            // and onDismiss 16384 becomes 256; the fixed 0x6c06 is then added.
            androidx.compose.ui.window.c_2.c(r0.c_2.a.n(), offset, onDismiss,
                    new androidx.compose.ui.window.o_2(false, false, false, null, false, false, 31, null),
                    (Function2) n0.c_2.b(restartComposer, 1947319380, true, new PopContent()), restartComposer,
                    dirty << 3 & 0x70 | 0x6c06 | dirty >> 6 & 0x380, 0);
            if (o_2.K()) {
                o_2.U();
            }
        }
        // PopRestart passes the same five arguments back. No parameter has a default here, so
        // nothing is resolved again.
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            final class PopRestart extends Lambda implements Function2 {
                PopRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int ignored) {
                    FocusedUserWorkPlayingCardKt.MomentMorePop(offset, isSelf, onClickDelete, onClickReport,
                            onDismiss, nextComposer, d2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new PopRestart());
        }
    }

    /**
     * Play card for one work. Inside PlayCardContent it keeps its own play flag, ready flag,
     * position and duration states. It shows the embedded player only while playing and while
     * LocalFocusPageVisible is true, and a cover image built from a coil ImageRequest otherwise.
     * Cover taps go to onClickPlayScreen and play button taps to onClickPlayButton, each through a
     * callback object that also holds state. All four parameters are null-checked on entry, and
     * none has a default.
     */
    public static final void PlayWorkCard(e_2 modifier, WorkPlayingCardState state,
            Function1<? super Long, Unit> onClickPlayScreen, Function1<? super Long, Unit> onClickPlayButton, m_2 composer,
            int changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onClickPlayScreen, "onClickPlayScreen");
        Intrinsics.checkNotNullParameter(onClickPlayButton, "onClickPlayButton");
        m_2 restartComposer = composer.q(637587339);
        if (o_2.K()) {
            o_2.V(637587339, changed, -1,
                    "com.fensalin.singlite.function.discover.focus.ui.PlayWorkCard (FocusedUserWorkPlayingCard.kt:126)");
        }
        e_2 clippedModifier = t0.g_2.a(modifier, g_2.e(h_2.l(6)));
        restartComposer.e(-270267587);
        restartComposer.e(-3687241);
        Object measurerValue = restartComposer.f();
        m_2.a_2 composerCompanion = m_2.a;
        if (measurerValue == composerCompanion.a()) {
            measurerValue = new z_2();
            restartComposer.H(measurerValue);
        }
        restartComposer.N();
        z_2 measurer = (z_2) measurerValue;
        restartComposer.e(-3687241);
        Object scopeValue = restartComposer.f();
        if (scopeValue == composerCompanion.a()) {
            scopeValue = new ConstraintLayoutScope();
            restartComposer.H(scopeValue);
        }
        restartComposer.N();
        ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) scopeValue;
        restartComposer.e(-3687241);
        Object remeasureValue = restartComposer.f();
        if (remeasureValue == composerCompanion.a()) {
            remeasureValue = d3_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.H(remeasureValue);
        }
        restartComposer.N();
        kotlin.Pair<androidx.compose.ui.layout.MeasurePolicy, kotlin.jvm.functions.Function0<kotlin.Unit>> measurePolicyPair = layout.constraint.l_2.f(257, constraintScope, (n1_2) remeasureValue,
                measurer, restartComposer, 4544);
        i0_2 measurePolicy = i0_2.of(measurePolicyPair.getFirst());
        kotlin.jvm.functions.Function0<kotlin.Unit> helpersChanged = measurePolicyPair.getSecond();
        kotlin.jvm.functions.Function0 onHelpersChanged = () -> { helpersChanged.invoke(); return Unit.INSTANCE; };
        final class PlayCardSemantics extends Lambda implements Function1 {
            public PlayCardSemantics() {
                super(1);
            }

            public final void apply(x_2 semantics) {
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                f2.b0_2.a(semantics, measurer);
            }

            @Override
            public Object invoke(Object semanticsArg) {
                apply((x_2) semanticsArg);
                return Unit.INSTANCE;
            }
        }
        final class PlayCardContent extends Lambda implements Function2 {
            public PlayCardContent() {
                super(2);
            }

            public final void content(m_2 contentComposer, int contentChanged) {
                if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.t()) {
                    contentComposer.B();
                } else {
                    int helpersHash = constraintScope.getHelpersHashCode();
                    constraintScope.reset();
                    ConstraintLayoutScope scope = constraintScope;
                    // playing and playerReady start false and are created inside PlayCardContent,
                    // not at the top of PlayWorkCard. Nothing else in this method writes them;
                    // MediaStateEffect receives both.
                    contentComposer.e(-492369756);
                    Object playingValue = contentComposer.f();
                    m_2.a_2 contentCompanion = m_2.a;
                    if (playingValue == contentCompanion.a()) {
                        playingValue = d3_2.j(Boolean.FALSE, null, 2, null);
                        contentComposer.H(playingValue);
                    }
                    contentComposer.N();
                    n1_2 playing = (n1_2) playingValue;
                    contentComposer.e(-492369756);
                    Object readyValue = contentComposer.f();
                    if (readyValue == contentCompanion.a()) {
                        readyValue = d3_2.j(Boolean.FALSE, null, 2, null);
                        contentComposer.H(readyValue);
                    }
                    contentComposer.N();
                    n1_2 playerReady = (n1_2) readyValue;
                    contentComposer.e(1035148846);
                    // MediaStateEffect is passed to g0.i0_2.b with the work id as its key, unlike
                    // the progress effect, which uses a constant key. When the i1_2.a() local is
                    // true, the effect is not set up at all.
                    if (!contentComposer.I(i1_2.a()).booleanValue()) {
                        g0.i0_2.b(state.getWorkBean().getId(), new MediaStateEffect(state, playing, playerReady),
                                contentComposer, 0);
                    }
                    contentComposer.N();
                    ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                    ConstrainedLayoutReference coverRef = refs.component1();
                    ConstrainedLayoutReference titleRef = refs.component2();
                    ConstrainedLayoutReference playButtonRef = refs.component3();
                    ConstrainedLayoutReference progressRef = refs.component4();
                    ConstrainedLayoutReference gradientRef = refs.component5();
                    ConstrainedLayoutReference indicatorRef = refs.component6();
                    contentComposer.e(1035151049);
                    boolean showPlayer;
                    // showPlayer needs both readPlaying(playing) and the LocalFocusPageVisible
                    // local. With playing true but the page local false, the cover image is drawn
                    // and the progress bar is left out. The playing indicator below can still
                    // appear, because it does not check the page local.
                    if (FocusedUserWorkPlayingCardKt.readPlaying(playing)
                            && contentComposer.I(FocusPageLocalsKt.getLocalFocusPageVisible()).booleanValue()) {
                        showPlayer = true;
                    } else {
                        showPlayer = false;
                    }
                    contentComposer.N();
                    e_2.a_2 companionModifier = e_2.a_5;
                    // The cover box keeps the 0.75 ratio and sends taps to a CommentIdCallback
                    // built from onClickPlayScreen and state. EmptyConstraintBlock.INSTANCE
                    // supplies its constraints, and coverRef is the anchor for the indicator,
                    // gradient and progress bar.
                    e_2 coverModifier = e_2.of(scope.constrainAs(f_2.e(e_2.of(androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(androidx.compose.foundation.layout.m_2.h(companionModifier, 0.0F, 1, null), 0.75F, false)), false, null, null, new CommentIdCallback((kotlin.jvm.functions.Function1) onClickPlayScreen, state), 7, null),
                            coverRef, EmptyConstraintBlock.INSTANCE));
                    contentComposer.e(733328855);
                    r0.c_2.a_2 alignment = r0.c_2.a;
                    i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.o(), false, contentComposer,
                            0);
                    contentComposer.e(-1323940314);
                    int boxKey = g0.j_2.a(contentComposer, 0);
                    w_2 boxLocals = contentComposer.E();
                    l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                    kotlin.jvm.functions.Function0<l1.g_2> boxFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> boxContent = j1.x_2.c(coverModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(boxFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 boxUpdater = q3_2.a(contentComposer);
                    q3_2.c(boxUpdater, boxPolicy, nodeCompanion.e());
                    q3_2.c(boxUpdater, boxLocals, nodeCompanion.g());
                    Function2 boxSetKey = nodeCompanion.b();
                    if (boxUpdater.n() || !Intrinsics.areEqual(boxUpdater.f(), boxKey)) {
                        boxUpdater.H(boxKey);
                        boxUpdater.A(boxKey, boxSetKey);
                    }
                    boxContent.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                    // Only one of the two children is composed on each pass. The first is the
                    // interop view from TemplatePlayerFactory, with TemplatePlayerRecycler and
                    // TemplatePlayerReleaser as its other two callbacks; the second is the cover
                    // image. Separate group keys, 117389324 and 117390095, mark the two branches.
                    if (showPlayer) {
                        contentComposer.e(117389324);
                        e_2 playerModifier = androidx.compose.foundation.layout.m_2.f(companionModifier, 0.0F, 1,
                                null);
                        androidx.compose.ui.viewinterop.d_2.b(TemplatePlayerFactory.INSTANCE, playerModifier,
                                TemplatePlayerRecycler.INSTANCE, TemplatePlayerReleaser.INSTANCE, null, contentComposer, 3510, 16);
                        contentComposer.N();
                    } else {
                        contentComposer.e(117390095);
                        // The image request takes its context from the i0_2.g() local. It loads
                        // the MV cover when WorkBeanMvKt.isMv is true and the song cover
                        // otherwise, with memory caching enabled and crossfade on. It is built
                        // again on each pass through this branch rather than stored.
                        ImageRequest coverRequest = new ImageRequest.Builder(contentComposer.I(
                                androidx.compose.ui.platform.i0_2.g()))
                                .data(WorkBeanMvKt.isMv(state.getWorkBean()) ? state.getWorkBean().getMvCover()
                                        : state.getWorkBean().getSongCover())
                                .memoryCachePolicy(CachePolicy.ENABLED).crossfade(true).build();
                        // Three separate placeholderPainter calls fill the three painter arguments
                        // of n4.j_2.b. Only the middle one is bound to a named local,
                        // errorPainter, but all three come from the same function.
                        androidx.compose.ui.graphics.painter.Painter errorPainter = PlaceholdersKt.placeholderPainter(contentComposer, 0);
                        p.q_2.a(n4.j_2.b(coverRequest, PlaceholdersKt.placeholderPainter(contentComposer, 0),
                                errorPainter, PlaceholdersKt.placeholderPainter(contentComposer, 0), null, null, null,
                                null, 0, contentComposer, 4680, 496), null,
                                androidx.compose.foundation.layout.m_2.f(companionModifier, 0.0F, 1, null), null,
                                j1.f_2.a.a(), 0.0F, null, contentComposer, 25008, 104);
                        contentComposer.N();
                    }
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                    contentComposer.e(1035152930);
                    // The indicator needs both readPlayerReady and readPlaying. It is sized by
                    // h_2.l(50), and its ConstraintAnchorBlock on coverRef is stored and rebuilt
                    // only when coverRef changes.
                    if (FocusedUserWorkPlayingCardKt.readPlayerReady(playerReady)
                            && FocusedUserWorkPlayingCardKt.readPlaying(playing)) {
                        e_2 indicatorSize = androidx.compose.foundation.layout.m_2.l(companionModifier, h_2.l(50));
                        contentComposer.e(1157296644);
                        boolean coverChanged = contentComposer.Q(coverRef);
                        Object indicatorConstraint = contentComposer.f();
                        if (coverChanged || indicatorConstraint == contentCompanion.a()) {
                            indicatorConstraint = new ConstraintAnchorBlock(coverRef);
                            contentComposer.H(indicatorConstraint);
                        }
                        contentComposer.N();
                        PlayingIndicatorKt.PlayingIndicator(e_2.of(scope.constrainAs(indicatorSize, indicatorRef,
                                (kotlin.jvm.functions.Function1) indicatorConstraint)), contentComposer, 0, 0);
                    }
                    contentComposer.N();
                    // Gradient layer: h_2.l(125) high, painted with
                    // ColorsKt.getBottomShadowBrush() and placed by StartToRef against coverRef,
                    // which is stored and rebuilt only when coverRef changes.
                    e_2 gradientModifier = androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.m_2.i(
                            androidx.compose.foundation.layout.m_2.h(companionModifier, 0.0F, 1, null), h_2.l(125)),
                            ColorsKt.getBottomShadowBrush(), null, 0.0F, 6, null);
                    contentComposer.e(1157296644);
                    boolean gradientCoverChanged = contentComposer.Q(coverRef);
                    Object gradientConstraint = contentComposer.f();
                    if (gradientCoverChanged || gradientConstraint == contentCompanion.a()) {
                        gradientConstraint = new FocusedUserWorkPlayingCardKt$StartToRef(coverRef);
                        contentComposer.H(gradientConstraint);
                    }
                    contentComposer.N();
                    androidx.compose.foundation.layout.d_2.a(e_2.of(scope.constrainAs(gradientModifier, gradientRef,
                            (kotlin.jvm.functions.Function1) gradientConstraint)), contentComposer, 0);
                    // Position and duration both start at 0. The progress state reads them, and
                    // MediaServiceEffect receives them.
                    contentComposer.e(-492369756);
                    Object positionValue = contentComposer.f();
                    if (positionValue == contentCompanion.a()) {
                        positionValue = d3_2.j(0, null, 2, null);
                        contentComposer.H(positionValue);
                    }
                    contentComposer.N();
                    n1_2 playPosition = (n1_2) positionValue;
                    contentComposer.e(-492369756);
                    Object durationValue = contentComposer.f();
                    if (durationValue == contentCompanion.a()) {
                        durationValue = d3_2.j(0, null, 2, null);
                        contentComposer.H(durationValue);
                    }
                    contentComposer.N();
                    n1_2 playDuration = (n1_2) durationValue;
                    contentComposer.e(-492369756);
                    Object progressValue = contentComposer.f();
                    if (progressValue == contentCompanion.a()) {
                        // progress is the l3_2 returned by d3_2.e for a ProgressFraction built
                        // from playDuration and playPosition. It is created only once, so the
                        // fraction always reads these same two state objects.
                        progressValue = d3_2.e(new FocusedUserWorkPlayingCardKt$ProgressFraction(playDuration, playPosition));
                        contentComposer.H(progressValue);
                    }
                    contentComposer.N();
                    l3_2 progress = (l3_2) progressValue;
                    contentComposer.e(1035153905);
                    // The effect key is the constant Unit.INSTANCE, so ProgressEffect is not restarted by
                    // changes while this stays composed. It is skipped entirely in inspect mode.
                    if (!contentComposer.I(i1_2.a()).booleanValue()) {
                        Unit effectKey = Unit.INSTANCE;
                        contentComposer.e(511388516);
                        // MediaServiceEffect is rebuilt when Q reports a change for either state
                        // object; | makes both checks run every time. The 6 passed to g0.i0_2.b is
                        // a fixed changed value.
                        boolean progressStatesChanged = contentComposer.Q(playPosition)
                                | contentComposer.Q(playDuration);
                        Object progressEffect = contentComposer.f();
                        if (progressStatesChanged || progressEffect == contentCompanion.a()) {
                            progressEffect = new FocusedUserWorkPlayingCardKt$MediaServiceEffect(playDuration, playPosition);
                            contentComposer.H(progressEffect);
                        }
                        contentComposer.N();
                        g0.i0_2.b(effectKey, (kotlin.jvm.functions.Function1) progressEffect, contentComposer, 6);
                    }
                    contentComposer.N();
                    contentComposer.e(1035154622);
                    // The progress bar appears only together with the player. It is h_2.l(4) high,
                    // is placed by StartToRefLinked against coverRef, and receives 0.0F and
                    // readProgress(progress) as its two values.
                    if (showPlayer) {
                        e_2 barModifier = androidx.compose.foundation.layout.m_2.i(
                                androidx.compose.foundation.layout.m_2.h(companionModifier, 0.0F, 1, null), h_2.l(4));
                        contentComposer.e(1157296644);
                        boolean barCoverChanged = contentComposer.Q(coverRef);
                        Object barConstraint = contentComposer.f();
                        if (barCoverChanged || barConstraint == contentCompanion.a()) {
                            barConstraint = new FocusedUserWorkPlayingCardKt$StartToRefLinked(coverRef);
                            contentComposer.H(barConstraint);
                        }
                        contentComposer.N();
                        ProgressBarKt.ProgressBar(e_2.of(scope.constrainAs(barModifier, progressRef, (kotlin.jvm.functions.Function1) barConstraint)), 0.0F,
                                FocusedUserWorkPlayingCardKt.readProgress(progress), contentComposer, 48, 0);
                    }
                    contentComposer.N();
                    // Title column: the work name, then s0_2.a sized by h_2.l(15), then a row with
                    // the listener count. The column is placed by the shared CommentSpacing
                    // constraint instance.
                    e_2 titleModifier = e_2.of(scope.constrainAs(companionModifier, titleRef, FocusedUserWorkPlayingCardKt$CommentSpacing.INSTANCE));
                    contentComposer.e(-483455358);
                    t.b_2 arrangement = t.b_2.a;
                    i0_2 columnPolicy = t.i_2.a(arrangement.f(), alignment.k(), contentComposer, 0);
                    contentComposer.e(-1323940314);
                    int columnKey = g0.j_2.a(contentComposer, 0);
                    w_2 columnLocals = contentComposer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = j1.x_2.c(titleModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(columnFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 columnUpdater = q3_2.a(contentComposer);
                    q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
                    q3_2.c(columnUpdater, columnLocals, nodeCompanion.g());
                    Function2 columnSetKey = nodeCompanion.b();
                    if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKey)) {
                        columnUpdater.H(columnKey);
                        columnUpdater.A(columnKey, columnSetKey);
                    }
                    columnContent.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    t.l_2 columnScope = t.l_2.a;
                    String name = state.getWorkBean().getName();
                    // A null name is shown as an empty string, so c0.i0_2.b always receives
                    // non-null text.
                    String title = name == null ? "" : name;
                    c0.i0_2.b(title, null, q1_2.b.g(), t_2.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, contentComposer, 3456, 0, 131058);
                    s0_2.a(androidx.compose.foundation.layout.m_2.i(companionModifier, h_2.l(15)), contentComposer,
                            6);
                    r0.c_2.c_3 verticalCenter = alignment.i();
                    contentComposer.e(693286680);
                    i0_2 rowPolicy = n0_2.a(arrangement.e(), verticalCenter, contentComposer, 48);
                    contentComposer.e(-1323940314);
                    int rowKey = g0.j_2.a(contentComposer, 0);
                    w_2 rowLocals = contentComposer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> rowFactory = nodeCompanion.a();
                    Function3<m2_2<l1.g_2>, m_2, Integer, Unit> rowContent = j1.x_2.c(companionModifier);
                    if (!(contentComposer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    contentComposer.s();
                    if (contentComposer.n()) {
                        contentComposer.S(rowFactory);
                    } else {
                        contentComposer.G();
                    }
                    m_2 rowUpdater = q3_2.a(contentComposer);
                    q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
                    q3_2.c(rowUpdater, rowLocals, nodeCompanion.g());
                    Function2 rowSetKey = nodeCompanion.b();
                    if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKey)) {
                        rowUpdater.H(rowKey);
                        rowUpdater.A(rowKey, rowSetKey);
                    }
                    rowContent.invoke(m2_2.a(m2_2.b(contentComposer)), contentComposer, 0);
                    contentComposer.e(2058660585);
                    q0_2 rowScope = q0_2.a;
                    // drawListenerNum receives PlayableType.Mv for MV works and PlayableType.Song
                    // otherwise, along with the work bean's listen count. The composer is passed
                    // through g0.ComposerShim.of.
                    ListenerNumContentKt.drawListenerNum(null, WorkBeanMvKt.isMv(state.getWorkBean()) ? PlayableType.Mv
                            : PlayableType.Song, state.getWorkBean().getListenCount(), g0.ComposerShim.of(contentComposer), 0, 1);
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                    contentComposer.N();
                    contentComposer.O();
                    contentComposer.N();
                    contentComposer.N();
                    // The play button shows the pause icon while readPlaying is true and the play
                    // icon otherwise, so it follows the play flag even when the page local hides
                    // the player. It is sized by h_2.l(37), placed by ConstraintEdgeOffsets, and
                    // its taps go to a LikeIdCallback built from onClickPlayButton and state.
                    p.q_2.a(o1.e_2.d(FocusedUserWorkPlayingCardKt.readPlaying(playing)
                            ? com.fensalin.joyparty.R.drawable.songwork_icon_pause
                            : com.fensalin.joyparty.R.drawable.songwork_icon_play, contentComposer, 0), null,
                            f_2.e(t0.g_2.a(androidx.compose.foundation.layout.m_2.l(e_2.of(scope.constrainAs(companionModifier,
                                    playButtonRef, ConstraintEdgeOffsets.INSTANCE)), h_2.l(37)), g_2.h()), false, null,
                                    null, new LikeIdCallback((kotlin.jvm.functions.Function1) onClickPlayButton, state), 7, null), null,
                            j1.f_2.a.a(), 0.0F, null, contentComposer, 24632, 104);
                    // Remeasure when the constraint helpers changed during composition.
                    if (constraintScope.getHelpersHashCode() != helpersHash) {
                        onHelpersChanged.invoke();
                    }
                }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                content((m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        j1.x_2.a(p1.o_2.c(clippedModifier, false, new PlayCardSemantics(), 1, null),
                (Function2) n0.c_2.b(restartComposer, -819894182, true, new PlayCardContent()), measurePolicy,
                restartComposer, 48, 0);
        restartComposer.N();
        if (o_2.K()) {
            o_2.U();
        }
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            final class PlayCardRestart extends Lambda implements Function2 {
                PlayCardRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int ignored) {
                    FocusedUserWorkPlayingCardKt.PlayWorkCard(modifier, state, onClickPlayScreen, onClickPlayButton,
                            nextComposer, d2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new PlayCardRestart());
        }
    }

    /**
     * Private accessors for PlayWorkCard's states. getPlayPosition and getPlayDuration read the
     * value through Number, so any stored Number subtype is turned into an int.
     */
    private static final boolean isPlaying(n1_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final int getPlayPosition(n1_2<Integer> state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final void setPlayPosition(n1_2<Integer> state, int value) {
        state.setValue(value);
    }

    private static final int getPlayDuration(n1_2<Integer> state) {
        return ((Number) state.getValue()).intValue();
    }

    private static final void setPlayDuration(n1_2<Integer> state, int value) {
        state.setValue(value);
    }

    private static final float getProgress(l3_2<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final void setPlaying(n1_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    private static final boolean isPlayerReady(n1_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setPlayerReady(n1_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Description block: topic tags and the description as one annotated text, limited to maxLines
     * until expanded, with a toggle label shown when the text overflows or is expanded. Bit 4 of
     * defaults sets maxLines to 3, and bit 8 makes onClickMore a no-op. When the description is
     * null or empty and there are no topics, only s0_2.a(modifier) is emitted, with no text,
     * callbacks or toggle.
     */
    public static final void WorkContent(e_2 modifier, WorkPlayingCardState state, int maxLines,
            kotlin.jvm.functions.Function0<Unit> onClickMore, m_2 composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        m_2 restartComposer = composer.q(195512959);
        if ((defaults & 4) != 0) {
            maxLines = 3;
        }
        kotlin.jvm.functions.Function0 clickMore;
        if ((defaults & 8) != 0) {
            clickMore = FocusedUserWorkPlayingCardKt$Noop.INSTANCE;
        } else {
            clickMore = onClickMore;
        }
        if (o_2.K()) {
            o_2.V(195512959, changed, -1,
                    "com.fensalin.singlite.function.discover.focus.ui.WorkContent (FocusedUserWorkPlayingCard.kt:360)");
        }
        // The overflow flag and the expansion flag start false, and the size state starts from
        // d2.p_2.b.a(). All three are created before the empty-description check, so they exist in
        // both branches.
        restartComposer.e(-492369756);
        Object overflowValue = restartComposer.f();
        m_2.a_2 composerCompanion = m_2.a;
        if (overflowValue == composerCompanion.a()) {
            overflowValue = d3_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.H(overflowValue);
        }
        restartComposer.N();
        n1_2 hasOverflow = (n1_2) overflowValue;
        restartComposer.e(-492369756);
        Object sizeValue = restartComposer.f();
        if (sizeValue == composerCompanion.a()) {
            sizeValue = d3_2.j(d2.p_2.b(d2.p_2.b.a()), null, 2, null);
            restartComposer.H(sizeValue);
        }
        restartComposer.N();
        n1_2 contentSize = (n1_2) sizeValue;
        restartComposer.e(-492369756);
        Object expandedValue = restartComposer.f();
        if (expandedValue == composerCompanion.a()) {
            expandedValue = d3_2.j(Boolean.FALSE, null, 2, null);
            restartComposer.H(expandedValue);
        }
        restartComposer.N();
        n1_2 expanded = (n1_2) expandedValue;
        CharSequence desc = state.getWorkBean().getDesc();
        // The empty case needs both conditions: desc is null or has length 0, and getSongTopics()
        // is empty. A work with no description but one topic still takes the text branch.
        if ((desc == null || desc.length() == 0) && state.getWorkBean().getSongTopics().isEmpty()) {
            restartComposer.e(2080402638);
            s0_2.a(modifier, restartComposer, changed & 0xe);
            restartComposer.N();
        } else {
            restartComposer.e(2080399775);
            String descText = state.getWorkBean().getDesc();
            Iterable songTopics = state.getWorkBean().getSongTopics();
            long fontSize = t_2.e(16);
            long descColor = o1.b_2.a(com.fensalin.joyparty.R.color.font_black, restartComposer, 0);
            restartComposer.e(511388516);
            // The annotated text is rebuilt only on the first pass or when Q reports a change for
            // descText or songTopics. Otherwise the stored r1.d_2 is reused, so the click handler
            // keyed on annotatedText below stays the same object.
            boolean textChanged = restartComposer.Q(descText) | restartComposer.Q(songTopics);
            Object textValue = restartComposer.f();
            if (textChanged || textValue == composerCompanion.a()) {
                r1.d_2.a_2 builder = new r1.d_2.a_2(0, 1, null);
                // Topics come first as clickable "#topic" spans, followed by the description.
                for (String topic : (Iterable<String>) songTopics) {
                    // Each topic gets its own style entry with the colour s1_2.c(4284975329L) at
                    // the shared size t_2.e(16); the expand and collapse labels use the same
                    // colour.
                    int topicStyle = builder.l(new a0_2(s1_2.c(4284975329L), fontSize, null, null, null, null, null,
                            0L, null, null, null, 0L, null, null, null, null, 65532, null));
                    // try/finally makes builder.j(topicStyle) run even if builder.k or builder.f
                    // throws, so the index returned by builder.l is always passed back before the
                    // next topic starts.
                    try {
                        builder.k("\u53ef\u70b9\u51fbTag", topic);
                        // Each topic is appended as "#" + topic + two spaces, so topics "a" and
                        // "bc" give "#a  #bc  " ahead of the description. builder.k attaches each
                        // topic under the tag string that the click handler searches later.
                        builder.f("#" + topic + "  ");
                    } finally {
                        builder.j(topicStyle);
                    }
                }
                // The description uses the font_black colour resource at the same size 16, and its
                // builder.l and builder.j pair is wrapped in try/finally in the same way as the
                // topics.
                int descStyle = builder.l(new a0_2(descColor, fontSize, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, null, 65532, null));
                try {
                    // A null description appends an empty string. In this branch that happens only
                    // when at least one topic exists, because the check above handled every other
                    // null case.
                    builder.append(descText == null ? "" : descText);
                } finally {
                    builder.j(descStyle);
                }
                textValue = builder.m();
                restartComposer.H(textValue);
            }
            restartComposer.N();
            r1.d_2 annotatedText = (r1.d_2) textValue;
            restartComposer.e(1157296644);
            // The size callback is stored against contentSize and writes each reported size
            // through writeContentSize. setContentSize wraps the long in d2.p_2.b before storing
            // it.
            boolean sizeChanged = restartComposer.Q(contentSize);
            Object sizeCallback = restartComposer.f();
            if (sizeChanged || sizeCallback == m_2.a.a()) {
                final class ContentSizeCallback extends Lambda implements Function1 {
                    ContentSizeCallback() {
                        super(1);
                    }

                    public final void onSizeChanged(long size) {
                        FocusedUserWorkPlayingCardKt.writeContentSize(contentSize, size);
                    }

                    @Override
                    public Object invoke(Object sizeArg) {
                        onSizeChanged(d2.p_2.of(sizeArg).j());
                        return Unit.INSTANCE;
                    }
                }
                sizeCallback = new ContentSizeCallback();
                restartComposer.H(sizeCallback);
            }
            restartComposer.N();
            // The column's modifier chains the size callback onto modifier through t0_2.a.
            e_2 columnModifier = t0_2.a(modifier, (Function1) sizeCallback);
            restartComposer.e(-483455358);
            i0_2 columnPolicy = t.i_2.a(t.b_2.a.f(), r0.c_2.a.k(), restartComposer, 0);
            restartComposer.e(-1323940314);
            int columnKey = g0.j_2.a(restartComposer, 0);
            w_2 columnLocals = restartComposer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodeCompanion.a();
            Function3<m2_2<l1.g_2>, m_2, Integer, Unit> columnContent = j1.x_2.c(columnModifier);
            if (!(restartComposer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(columnFactory);
            } else {
                restartComposer.G();
            }
            m_2 columnUpdater = q3_2.a(restartComposer);
            q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
            q3_2.c(columnUpdater, columnLocals, nodeCompanion.g());
            Function2 columnSetKey = nodeCompanion.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKey)) {
                columnUpdater.H(columnKey);
                columnUpdater.A(columnKey, columnSetKey);
            }
            columnContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            // lineLimit is Integer.MAX_VALUE while expanded and maxLines otherwise. With the
            // default of 3, a collapsed description shows at most three lines.
            int lineLimit = isExpanded(expanded) ? Integer.MAX_VALUE : maxLines;
            restartComposer.e(1157296644);
            boolean overflowChanged = restartComposer.Q(hasOverflow);
            Object layoutCallback = restartComposer.f();
            if (overflowChanged || layoutCallback == m_2.a.a()) {
                final class TextLayoutCallback extends Lambda implements Function1 {
                    TextLayoutCallback() {
                        super(1);
                    }

                    /**
                     * Each call writes e() of the layout result into hasOverflow. The callback is
                     * stored against hasOverflow, so it always writes to the same state object.
                     */
                    public final void onTextLayout(e0_2 textLayoutResult) {
                        Intrinsics.checkNotNullParameter(textLayoutResult, "textLayoutResult");
                        FocusedUserWorkPlayingCardKt.writeHasOverflow(hasOverflow, textLayoutResult.e());
                    }

                    @Override
                    public Object invoke(Object resultArg) {
                        onTextLayout((e0_2) resultArg);
                        return Unit.INSTANCE;
                    }
                }
                layoutCallback = new TextLayoutCallback();
                restartComposer.H(layoutCallback);
            }
            restartComposer.N();
            Function1 onTextLayout = (Function1) layoutCallback;
            restartComposer.e(511388516);
            // The click handler depends on annotatedText and clickMore and is rebuilt when either
            // changes, so it always searches the current text's annotations and calls the current
            // onClickMore.
            boolean clickChanged = restartComposer.Q(annotatedText) | restartComposer.Q(clickMore);
            Object clickCallback = restartComposer.f();
            if (clickChanged || clickCallback == m_2.a.a()) {
                final class TextClickCallback extends Lambda implements Function1 {
                    TextClickCallback() {
                        super(1);
                    }

                    /**
                     * annotatedText.h is called with the tag string used by builder.k and with the
                     * tap offset as both ends of the range. Only the first range found is used,
                     * and its value, cast to String, is the topic.
                     */
                    public final void onClick(int offset) {
                        r1.d_2.b_2 range = (r1.d_2.b_2) CollectionsKt.firstOrNull(annotatedText.h("\u53ef\u70b9\u51fbTag", offset,
                                offset));
                        String topic;
                        if (range != null) {
                            topic = (String) range.e();
                        } else {
                            topic = null;
                        }
                        // A tap where no tagged range is found calls clickMore; a tap on a tagged
                        // range opens the topic through TopicActivity.launcher.launch.
                        if (topic == null) {
                            clickMore.invoke();
                        } else {
                            TopicActivity.launcher.launch(topic);
                        }
                    }

                    @Override
                    public Object invoke(Object offsetArg) {
                        onClick(((Number) offsetArg).intValue());
                        return Unit.INSTANCE;
                    }
                }
                clickCallback = new TextClickCallback();
                restartComposer.H(clickCallback);
            }
            restartComposer.N();
            Function1 onTextClick = (Function1) clickCallback;
            // z.f_2.a receives the annotated text, lineLimit, onTextLayout and onTextClick.
            // changed << 3 & 0x70 moves modifier's slot 0xe into the second-argument slot; for
            // example, 2 becomes 16.
            z.f_2.a(annotatedText, modifier, null, false, 0, lineLimit, onTextLayout, onTextClick, restartComposer,
                    changed << 3 & 0x70, 28);
            restartComposer.e(2080401769);
            // The toggle shows while the text overflows or while it is expanded. The expanded
            // check keeps the collapse label available, because with lineLimit at
            // Integer.MAX_VALUE, hasOverflow can be false.
            if (hasOverflow(hasOverflow) || isExpanded(expanded)) {
                e_2.a_2 companionModifier = e_2.a_5;
                s0_2.a(androidx.compose.foundation.layout.m_2.i(companionModifier, h_2.l(3)), restartComposer, 6);
                // When expanded, the block shows the pack_up label wired to CollapseClick;
                // otherwise it shows the show_all_content label wired to ExpandClick. Both labels
                // use the colour s1_2.c(4284975329L) at size 16, and each click object is stored
                // against the expanded state.
                if (isExpanded(expanded)) {
                    restartComposer.e(-2021623819);
                    String label = o1.g_2.a(com.fensalin.joyparty.R.string.pack_up, restartComposer, 0);
                    long labelColor = s1_2.c(4284975329L);
                    long labelSize = t_2.e(16);
                    restartComposer.e(1157296644);
                    boolean expandedChanged = restartComposer.Q(expanded);
                    Object collapseClick = restartComposer.f();
                    if (expandedChanged || collapseClick == m_2.a.a()) {
                        final class CollapseClick extends Lambda implements kotlin.jvm.functions.Function0 {
                            CollapseClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.INSTANCE;
                            }

                            /**
                             * Setting expanded to false makes lineLimit fall back to maxLines on
                             * the next pass.
                             */
                            public final void onClick() {
                                FocusedUserWorkPlayingCardKt.writeExpanded(expanded, false);
                            }
                        }
                        collapseClick = new CollapseClick();
                        restartComposer.H(collapseClick);
                    }
                    restartComposer.N();
                    c0.i0_2.b(label, f_2.e(companionModifier, false, null, null, (kotlin.jvm.functions.Function0) collapseClick, 7, null),
                            labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            restartComposer, 3456, 0, 131056);
                    restartComposer.N();
                } else {
                    restartComposer.e(-2021623459);
                    String label = o1.g_2.a(com.fensalin.joyparty.R.string.show_all_content, restartComposer, 0);
                    long labelColor = s1_2.c(4284975329L);
                    long labelSize = t_2.e(16);
                    restartComposer.e(1157296644);
                    boolean expandedChanged = restartComposer.Q(expanded);
                    Object expandClick = restartComposer.f();
                    if (expandedChanged || expandClick == m_2.a.a()) {
                        final class ExpandClick extends Lambda implements kotlin.jvm.functions.Function0 {
                            ExpandClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                onClick();
                                return Unit.INSTANCE;
                            }

                            /**
                             * Setting expanded to true raises lineLimit to Integer.MAX_VALUE and
                             * switches the label to pack_up on the next pass.
                             */
                            public final void onClick() {
                                FocusedUserWorkPlayingCardKt.writeExpanded(expanded, true);
                            }
                        }
                        expandClick = new ExpandClick();
                        restartComposer.H(expandClick);
                    }
                    restartComposer.N();
                    c0.i0_2.b(label, f_2.e(companionModifier, false, null, null, (kotlin.jvm.functions.Function0) expandClick, 7, null),
                            labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            restartComposer, 3456, 0, 131056);
                    restartComposer.N();
                }
            }
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
        }
        if (o_2.K()) {
            o_2.U();
        }
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            // resolvedMaxLines holds maxLines after defaulting. maxLines is reassigned above, so
            // the local class cannot capture it. When bit 4 is set, WorkContent resets the value
            // to 3 on restart anyway.
            int resolvedMaxLines = maxLines;
            final class WorkContentRestart extends Lambda implements Function2 {
                WorkContentRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int ignored) {
                    FocusedUserWorkPlayingCardKt.WorkContent(modifier, state, resolvedMaxLines, clickMore,
                            nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new WorkContentRestart());
        }
    }

    private static final boolean hasOverflow(n1_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setHasOverflow(n1_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    private static final void setContentSize(n1_2<d2.p_2> state, long value) {
        state.setValue(d2.p_2.b(value));
    }

    private static final boolean isExpanded(n1_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setExpanded(n1_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Interaction row: like, comment and gift buttons with their counts, separated by h_2.l(11)
     * gaps, then the share button after s0_2.a sized through o0_2.a. The like icon depends on
     * state.getHasLike(). Defaults bits 4, 8, 0x10 and 0x20 replace onLike, onComment, onGift and
     * onShare with no-op objects; modifier and state have no defaults and are null-checked.
     */
    public static final void WorkInteractArea(e_2 modifier, WorkPlayingCardState state, kotlin.jvm.functions.Function0<Unit> onLike,
            kotlin.jvm.functions.Function0<Unit> onComment, kotlin.jvm.functions.Function0<Unit> onGift, kotlin.jvm.functions.Function0<Unit> onShare, m_2 composer, int changed,
            int defaults) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(state, "state");
        m_2 restartComposer = composer.q(1793821078);
        kotlin.jvm.functions.Function0 likeClick;
        if ((defaults & 4) != 0) {
            likeClick = NoOpUnitAction.INSTANCE;
        } else {
            likeClick = onLike;
        }
        kotlin.jvm.functions.Function0 commentClick;
        if ((defaults & 8) != 0) {
            commentClick = NoOpVoidCallback.INSTANCE;
        } else {
            commentClick = onComment;
        }
        kotlin.jvm.functions.Function0 giftClick;
        if ((defaults & 0x10) != 0) {
            giftClick = NoOpVoidAction.INSTANCE;
        } else {
            giftClick = onGift;
        }
        kotlin.jvm.functions.Function0 shareClick;
        if ((defaults & 0x20) != 0) {
            shareClick = NoOpVoidRunnable.INSTANCE;
        } else {
            shareClick = onShare;
        }
        if (o_2.K()) {
            o_2.V(1793821078, changed, -1,
                    "com.fensalin.singlite.function.discover.focus.ui.WorkInteractArea (FocusedUserWorkPlayingCard.kt:466)");
        }
        // The four values are read once, at the start of this composition. The buttons show these
        // values, so a change inside state appears only after the row composes again.
        boolean hasLike = state.getHasLike();
        int likeCount = state.getLikeCount();
        int commentCount = state.getCommentCount();
        int giftCount = state.getWorkBean().getGiftCount();
        r0.c_2.c_3 verticalCenter = r0.c_2.a.i();
        // rowChanged keeps modifier's slot and adds 0x180. Shifted right by 3, 0x180 becomes 0x30,
        // and modifier's bits drop to bit 0 or below. The masks 0x70 and 0xe then leave 0x30, so
        // n0_2.a receives 48 for any changed.
        int rowChanged = changed & 0xe | 0x180;
        restartComposer.e(693286680);
        t.b_2.e_2 horizontalArrangement = t.b_2.a.e();
        int shiftedChanged = rowChanged >> 3;
        i0_2 rowPolicy = n0_2.a(horizontalArrangement, verticalCenter, restartComposer,
                shiftedChanged & 0x70 | shiftedChanged & 0xe);
        restartComposer.e(-1323940314);
        int rowKey = g0.j_2.a(restartComposer, 0);
        w_2 rowLocals = restartComposer.E();
        l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
        kotlin.jvm.functions.Function0<l1.g_2> rowFactory = nodeCompanion.a();
        Function3<m2_2<l1.g_2>, m_2, Integer, Unit> rowContent = j1.x_2.c(modifier);
        // contentChanged always evaluates to 6. rowChanged << 3 & 0x70 has no bits above 0x70, so
        // after << 9 nothing remains under 0x1c00. The value handed to rowContent is therefore 6
        // >> 3 & 0x70 = 0.
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.w() instanceof g0.f_2)) {
            g0.j_2.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(rowFactory);
        } else {
            restartComposer.G();
        }
        m_2 rowUpdater = q3_2.a(restartComposer);
        q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
        q3_2.c(rowUpdater, rowLocals, nodeCompanion.g());
        Function2 rowSetKey = nodeCompanion.b();
        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKey)) {
            rowUpdater.H(rowKey);
            rowUpdater.A(rowKey, rowSetKey);
        }
        rowContent.invoke(m2_2.a(m2_2.b(restartComposer)), restartComposer, contentChanged >> 3 & 0x70);
        restartComposer.e(2058660585);
        q0_2 rowScope = q0_2.a;
        // comm_icon_like_on is used when state.getHasLike() is true and comm_icon_like otherwise;
        // likeCount is shown either way.
        int likeIcon = hasLike ? com.fensalin.joyparty.R.drawable.comm_icon_like_on
                : com.fensalin.joyparty.R.drawable.comm_icon_like;
        // changed << 6 & 0xe000 moves likeClick's 0x380 slot into InteractButton's fifth-argument
        // slot. The comment and gift calls do the same with << 3 from 0x1c00 and with no shift
        // from 0xe000, and share uses >> 3 from 0x70000. The larger values 256, 2048, 16384 and
        // 131072 all become 16384.
        InteractButtonKt.InteractButton(null, likeIcon, likeCount,
                o1.g_2.a(com.fensalin.joyparty.R.string.moment_like_hint, restartComposer, 0), likeClick, restartComposer,
                changed << 6 & 0xe000, 1);
        e_2.a_2 companionModifier = e_2.a_5;
        // buttonGap of 11 is the fixed gap after like and after comment. Between gift and share,
        // the spacing comes from s0_2.a with o0_2.a(rowScope, companionModifier, 1.0F, ...)
        // instead.
        float buttonGap = 11;
        s0_2.a(androidx.compose.foundation.layout.m_2.q(companionModifier, h_2.l(buttonGap)), restartComposer, 6);
        InteractButtonKt.InteractButton(null, com.fensalin.joyparty.R.drawable.comm_icon_comment, commentCount,
                o1.g_2.a(com.fensalin.joyparty.R.string.moment_comment_hint, restartComposer, 0), commentClick,
                restartComposer, changed << 3 & 0xe000, 1);
        s0_2.a(androidx.compose.foundation.layout.m_2.q(companionModifier, h_2.l(buttonGap)), restartComposer, 6);
        InteractButtonKt.InteractButton(null, com.fensalin.joyparty.R.drawable.comm_icon_gift, giftCount,
                o1.g_2.a(com.fensalin.joyparty.R.string.friends_song_menu_gift, restartComposer, 0), giftClick,
                restartComposer, changed & 0xe000, 1);
        s0_2.a(o0_2.a(rowScope, companionModifier, 1.0F, false, 2, null), restartComposer, 0);
        // Share shows a count of 0 and an empty hint string, unlike the other three buttons. Its
        // changed value adds 0xd80 to the moved onShare slot.
        InteractButtonKt.InteractButton(null, com.fensalin.joyparty.R.drawable.comm_icon_share, 0, "", shareClick,
                restartComposer, changed >> 3 & 0xe000 | 0xd80, 1);
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        if (o_2.K()) {
            o_2.U();
        }
        k2_2 scopeUpdate = restartComposer.y();
        if (scopeUpdate != null) {
            final class InteractRestart extends Lambda implements Function2 {
                InteractRestart() {
                    super(2);
                }

                public final void restart(m_2 nextComposer, int ignored) {
                    FocusedUserWorkPlayingCardKt.WorkInteractArea(modifier, state, likeClick, commentClick, giftClick,
                            shareClick, nextComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new InteractRestart());
        }
    }

    /**
     * Public forwarders for the popup flag, the play flag and the play position, in the same form
     * as the group at the top of the class.
     */
    public static final boolean readMorePopShown(n1_2 state) {
        return isMorePopShown(state);
    }

    public static final void writeMorePopShown(n1_2 state, boolean value) {
        setMorePopShown(state, value);
    }

    public static final boolean readPlaying(n1_2 state) {
        return isPlaying(state);
    }

    public static final int readPlayPosition(n1_2 state) {
        return getPlayPosition(state);
    }

    public static final void writePlayPosition(n1_2 state, int value) {
        setPlayPosition(state, value);
    }
}
