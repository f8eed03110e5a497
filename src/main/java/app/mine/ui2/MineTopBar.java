/*
 * Draws a profile top bar with Compose: a full-width box 50 high holding an optional back button,
 * a user row, an optional id-card icon, a setting-or-more icon with an optional dot, and the menu
 * from MineAddBlackListKt.addBlackList. Background and icon tint come from State values chosen by
 * transparent. Clicks leave through the callbacks: as TipAction values for onActionClick, as a
 * user id for onFollowClick and onChatClick, or with no argument. A remembered MutableState holds
 * the menu's open flag. Both drawing methods end by handing the scope from y() a lambda that
 * reruns them with the same arguments and defaults.
 */
package app.mine.ui2;

import coil.request.ImageRequest;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.billing.RelationManager;
import wrapper.ContentWrapperKt;
import common.ImageRequestsKt;
import app.diagnostics.ReportUtil;
import app.navigation.AppUriFactory;
import app.ui.compose.ComposeFlags;
import kotlin.Unit;
import app.compose.buttonelevation.TextKt;
import c2.TextOverflow;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import d2.Dp;
import d2.TextUnitKt;
import focusui.FocusButton;
import g0.Applier;
import g0.ComposablesKt;
import g0.Composer;
import g0.ComposerKt;
import g0.CompositionLocalMap;
import g0.MovableContentKt;
import g0.MutableState;
import g0.RecomposeScopeImplKt;
import g0.ScopeUpdateScope;
import g0.SkippableUpdater;
import g0.SnapshotStateKt;
import g0.State;
import g0.Updater;
import j1.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import l1.ComposeUiNode;
import n.SingleValueAnimationKt;
import n0.ComposableLambdaKt;
import n4.i_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import o1.PainterResources_androidKt;
import o1.StringResources_androidKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import p.BorderKt;
import p.ImageKt;
import r0.Alignment;
import r1.TextStyle;
import s.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import t.Arrangement;
import t.BoxScope;
import t.RowKt;
import t.RowScope;
import t.RowScopeInstance;
import t.SpacerKt;
import t.b1_2;
import t0.ClipKt;
import w0.Color;
import w0.ColorFilter;
import w0.ColorKt;
import w1.FontWeight;
import y.RoundedCornerShapeKt;

/**
 * Only static members: drawMineTopBar is the public entry, and the private methods are
 * drawChatButton and the one-line State accessors it uses.
 */
public final class MineTopBar {
    /**
     * Draws the chat button in three steps: it builds a dirty mask from changed and defaults, then
     * either skips or draws the box and label through ContentWrapper, and last hands a restart
     * lambda to the scope. Bit 1 of defaults marks modifier unset, which becomes
     * Modifier.Companion; bit 2 marks onClick unset, which becomes EmptyClickAction.INSTANCE.
     */
    private static final void drawChatButton(Modifier modifier, Function0<Unit> onClick, Composer composer, int changed,
            int defaults) {
        Composer restartComposer = composer.q(-502255776);
        // Each parameter occupies a slot in the changed mask; defaults marks parameters left unset.
        int modifierDefault = defaults & 1;
        // The modifier slot is 0xe and the onClick slot is 0x70. Each slot gets its lower value (2
        // or 16) or its upper value (4 or 32) from the result of Q or m, and both values together
        // (6 or 0x30) when defaulted. A slot is only computed when changed has none of its bits.
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int onClickDefault = defaults & 2;
        if (onClickDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.m(onClick) ? 32 : 16;
        }
        // 0x5b keeps bit 1 plus, from each slot, the lower value and the top bit (8 or 64). The
        // test is therefore 18 only when both slots hold their lower value and bits 1, 8 and 64
        // are clear; a defaulted slot passes too. Traced from the user row's call: defaults 1
        // gives 6, m(onClick) false adds 16, and 22 & 0x5b = 18, so when t() holds only B() runs.
        if ((dirty & 0x5b) == 18 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults are resolved only on the drawing path. The restart lambda passes defaults
            // again, so unset parameters are resolved on every rerun, including after a skipped
            // pass.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (onClickDefault != 0) {
                onClick = EmptyClickAction.INSTANCE;
            }
            if (ComposerKt.K()) {
                // The key matches the one given to q at the start; U() at the end of this branch
                // runs under the same K() check.
                ComposerKt.V(-502255776, dirty, -1, "com.fensalin.singlite.function.mine.ui.ChatButton (MineTopBar.kt:116)");
            }
            // These are copied into finals so the local content class can capture them, and the
            // content reads these copies.
            final Modifier buttonModifier = modifier;
            final Function0<Unit> buttonClick = onClick;
            // This is the content lambda handed to ContentWrapper. It builds a box from the clip,
            // border and click steps below and draws the mine_chat label inside it.
            final class ChatButtonContent extends Lambda implements Function2 {
                ChatButtonContent() {
                    super(2);
                }

                public final void content(Composer contentComposer, int contentChanged) {
                    // If contentChanged has bit 2 with bits 1 and 8 clear and t() holds, this pass
                    // ends at B() without rebuilding the box.
                    if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-432368481, contentChanged, -1,
                                    "com.fensalin.singlite.function.mine.ui.ChatButton.<anonymous> (MineTopBar.kt:120)");
                        }
                        // buttonModifier is the innermost argument, so the caller's modifier
                        // starts this chain and the 48 and 22 values, clip, border and click steps
                        // are added after it.
                        Modifier sized = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.s(buttonModifier, Dp.l(48), 0.0F, 2, null), Dp.l(22));
                        // One radius value feeds both the clip shape and the border shape, so the
                        // two outlines match. Change them together.
                        float cornerRadius = 15;
                        Modifier bordered = BorderKt.e(ClipKt.a(sized, RoundedCornerShapeKt.e(Dp.l(cornerRadius))),
                                Dp.l(1), Color.p(ColorKt.c(4287990270L), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                                RoundedCornerShapeKt.e(Dp.l(cornerRadius)));
                        Function0<Unit> click = buttonClick;
                        // The click wrapper is remembered. A new ChatButtonClickAction is built
                        // and stored with H only when Q reports click as changed or when f()
                        // returns the Composer.a.a() value; otherwise the stored instance is
                        // reused.
                        contentComposer.e(1157296644);
                        boolean clickChanged = contentComposer.Q(click);
                        Object clickAction = contentComposer.f();
                        if (clickChanged || clickAction == Composer.a.a()) {
                            clickAction = new ChatButtonClickAction(click);
                            contentComposer.H(clickAction);
                        }
                        contentComposer.N();
                        Modifier clickable = androidx.compose.foundation.f_2.e(bordered, false, null, null, (Function0) clickAction, 7, null);
                        Alignment center = Alignment.a.e();
                        contentComposer.e(733328855);
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.d_2.h(center, false, contentComposer, 6);
                        contentComposer.e(-1323940314);
                        int keyHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap localMap = contentComposer.E();
                        ComposeUiNode.Companion nodeFactory = ComposeUiNode.q0;
                        Function0<ComposeUiNode> constructor = nodeFactory.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.c(clickable);
                        if (!(contentComposer.w() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.s();
                        if (contentComposer.n()) {
                            contentComposer.S(constructor);
                        } else {
                            contentComposer.G();
                        }
                        Composer updater = Updater.a(contentComposer);
                        Updater.c(updater, measurePolicy, nodeFactory.e());
                        Updater.c(updater, localMap, nodeFactory.g());
                        Function2 setKeyHash = nodeFactory.b();
                        // If keyHash is unchanged, both H and A are skipped. n() forces them, so a
                        // newly created node always receives the hash through setKeyHash.
                        if (updater.n() || !Intrinsics.areEqual(updater.f(), keyHash)) {
                            updater.H(keyHash);
                            updater.A(keyHash, setKeyHash);
                        }
                        materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(contentComposer)), contentComposer, 0);
                        contentComposer.e(2058660585);
                        Modifier textModifier = androidx.compose.foundation.layout.j_2.k(Modifier.Companion, Dp.l(7), 0.0F, 2, null);
                        // The label text is resolved from R.string.mine_chat on each pass and
                        // drawn with a fixed size and color in a TextStyle built here.
                        String text = StringResources_androidKt.a(R.string.mine_chat, contentComposer, 0);
                        long fontSize = TextUnitKt.e(11);
                        long textColor = ColorKt.c(4286540514L);
                        TextKt.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                new TextStyle(textColor, fontSize, null, null, null, null, null, 0L, null, null, null, 0L,
                                        null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212,
                                        null), contentComposer, 48, 0, 65532);
                        // These four closing calls mirror the opening calls above in reverse: N
                        // for e(2058660585), O for s(), then N for e(-1323940314) and for
                        // e(733328855). Keep this pairing when adding or removing children.
                        contentComposer.N();
                        contentComposer.O();
                        contentComposer.N();
                        contentComposer.N();
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    content((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // ComposableLambdaKt.b wraps the content under key -432368481, the same key the
            // content's trace uses, and ContentWrapper receives the wrapped lambda with 6.
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(restartComposer, -432368481, true, new ChatButtonContent()),
                    restartComposer, 6);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // When y() returns null, no restart is registered. Otherwise the lambda reruns
        // drawChatButton with modifier and onClick as this call left them and with the original
        // defaults.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            final Modifier restartModifier = modifier;
            final Function0<Unit> restartClick = onClick;
            final class ChatButtonRestart extends Lambda implements Function2 {
                ChatButtonRestart() {
                    super(2);
                }

                /**
                 * The int argument is ignored. The value passed on is built from the changed that
                 * this call received, with bit 1 set before it goes through
                 * RecomposeScopeImplKt.a.
                 */
                public final void restart(Composer restartedComposer, int ignored) {
                    drawChatButton(restartModifier, restartClick, restartedComposer, RecomposeScopeImplKt.a(changed | 1),
                            defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    restart((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new ChatButtonRestart());
        }
    }

    /**
     * Draws the whole bar. The bits of defaults mark unset parameters in order: 1 showBack, 2
     * transparent, 4 showDot, 8 userState, 0x10 onActionClick, 0x20 onMenuActionClick, 0x40
     * onFollowClick, 0x80 onChatClick, 0x100 onIdCardClick. Each of these parameters also has a
     * 3-bit slot in changed, starting at 0xe and moving left by three bits per parameter.
     */
    public static final void drawMineTopBar(boolean showBack, boolean transparent, boolean showDot,
            UserFocusBean userState, Function1<? super TipAction, Unit> onActionClick, Function0<Unit> onMenuActionClick,
            Function1<? super Integer, Unit> onFollowClick, Function1<? super Integer, Unit> onChatClick,
            Function0<Unit> onIdCardClick, Composer composer, int changed, int defaults) {
        // dirty starts as changed and collects each slot's lower value, upper value or both, as
        // traced for drawChatButton.
        int dirty = changed;
        Composer restartComposer = composer.q(-673053076);
        // Each parameter occupies a slot in the changed mask; defaults marks parameters left unset.
        int showBackDefault = defaults & 1;
        if (showBackDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.c(showBack) ? 4 : 2) | changed;
        }
        int transparentDefault = defaults & 2;
        if (transparentDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.c(transparent) ? 32 : 16;
        }
        int showDotDefault = defaults & 4;
        if (showDotDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.c(showDot) ? 256 : 128;
        }
        // userState's slot is 0x1c00: it gets 1024 or 2048 from Q, or 0xc00 when defaulted. user
        // is a local copy, so a default can set it to null while userState keeps the passed value.
        int userDefault = defaults & 8;
        UserFocusBean user = userState;
        if (userDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.Q(userState) ? 2048 : 1024;
        }
        int actionDefault = defaults & 0x10;
        Function1<? super TipAction, Unit> actionClick = onActionClick;
        if (actionDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.m(onActionClick) ? 16384 : 8192;
        }
        int menuDefault = defaults & 0x20;
        if (menuDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.m(onMenuActionClick) ? 131072 : 65536;
        }
        int followDefault = defaults & 0x40;
        if (followDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.m(onFollowClick) ? 1048576 : 524288;
        }
        int chatDefault = defaults & 0x80;
        if (chatDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.m(onChatClick) ? 8388608 : 4194304;
        }
        int idCardDefault = defaults & 0x100;
        if (idCardDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.m(onIdCardClick) ? 67108864 : 33554432;
        }
        // These are set on both paths so the restart lambda captures one value each: the raw
        // arguments after a skip, or the defaulted ones after drawing.
        Function0<Unit> menuActionClick;
        Function1<? super Integer, Unit> followClick;
        Function1<? super Integer, Unit> chatClick;
        Function0<Unit> idCardClick;
        // 38347922 is the sum of each slot's lower value, 2 + 16 + 128 + 1024 + 8192 + 65536 +
        // 524288 + 4194304 + 33554432. 0xb6db6db keeps bit 1 plus each slot's lower value and top
        // bit. So the body is skipped only when all nine slots hold their lower value, alone or
        // with the upper value as after a default, and t() holds.
        if ((dirty & 0xb6db6db) == 38347922 && restartComposer.t()) {
            restartComposer.B();
            // A skipped pass keeps the raw arguments and applies no defaults here. The restart
            // lambda covers this by passing defaults on.
            menuActionClick = onMenuActionClick;
            followClick = onFollowClick;
            chatClick = onChatClick;
            idCardClick = onIdCardClick;
        } else {
            // Unset parameters fall back to showBack false, transparent true, showDot false, no
            // user, and the single instances below for the callbacks. With every default in place,
            // the bar is transparent and draws no user row.
            if (showBackDefault != 0) {
                showBack = false;
            }
            if (transparentDefault != 0) {
                transparent = true;
            }
            if (showDotDefault != 0) {
                showDot = false;
            }
            if (userDefault != 0) {
                user = null;
            }
            if (actionDefault != 0) {
                actionClick = IgnoreRouteAction.INSTANCE;
            }
            // EmptyAction.INSTANCE fills an unset onMenuActionClick. The menu item action calls
            // this callback before closing the menu.
            menuActionClick = menuDefault != 0 ? EmptyAction.INSTANCE : onMenuActionClick;
            if (followDefault != 0) {
                followClick = NoopIntAction.INSTANCE;
            } else {
                followClick = onFollowClick;
            }
            if (chatDefault != 0) {
                chatClick = NoopIntAction2.INSTANCE;
            } else {
                chatClick = onChatClick;
            }
            if (idCardDefault != 0) {
                idCardClick = NoopAction2.INSTANCE;
            } else {
                idCardClick = onIdCardClick;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-673053076, dirty, -1, "com.fensalin.singlite.function.mine.ui.MineTopBar (MineTopBar.kt:153)");
            }
            final Function1<? super TipAction, Unit> actionCallback = actionClick;
            final Function0<Unit> idCardCallback = idCardClick;
            // dirty >> 9 & 0xe moves userState's 0x1c00 slot into the first slot of this call's
            // mask. For example, a defaulted user gives 0xc00 >> 9 = 6.
            final State<UserFocusBean> currentUser = SnapshotStateKt.o(user, restartComposer, dirty >> 9 & 0xe);
            // The background value depends on transparent: Color.b.e() when true and a fixed
            // ColorKt.c value when false. The bar's background reads it through
            // getBackgroundColor.
            State<Color> backgroundColor = SingleValueAnimationKt.a(transparent ? Color.b.e() : ColorKt.c(4294967295L),
                    null, "", null, restartComposer, 384, 10);
            Color.Companion colors = Color.Companion;
            // A second State, also chosen by transparent, tints the back and more icons through
            // getContentColor.
            State<Color> contentColor = SingleValueAnimationKt.a(transparent ? colors.g() : colors.a(), null, "", null,
                    restartComposer, 384, 10);
            // The user row is built only once. A new movable content is made and stored with H
            // only when f() returns the Composer.a.a() value, so the row keeps the currentUser,
            // chatClick and followClick captured on that first pass, and later passes reuse the
            // stored object.
            restartComposer.e(-492369756);
            Object userRowContent = restartComposer.f();
            Composer.Companion composerCompanion = Composer.a;
            if (userRowContent == composerCompanion.a()) {
                final Function1<? super Integer, Unit> chatAction = chatClick;
                final Function1<? super Integer, Unit> followAction = followClick;
                // Draws the current user's avatar and nickname, then one of two buttons chosen by
                // getFocus(). While the user is null, nothing is drawn.
                final class UserRowContent extends Lambda implements Function3 {
                    UserRowContent() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object o1, Object o2, Object o3) {
                        content((RowScope) o1, (Composer) o2, ((Number) o3).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void content(RowScope rowScope, Composer rowComposer, int rowChanged) {
                        // The rowScope slot is filled from Q only when rowChanged has none of 0xe.
                        // The caller passes 54, which already holds 6 in that slot and 0x30 in the
                        // next one, so 54 & 0x5b = 18, and the row can end at B() when t() holds.
                        if ((((rowChanged & 0xe) == 0 ? (rowComposer.Q(rowScope) ? 4 : 2) | rowChanged : rowChanged)
                                & 0x5b) == 18 && rowComposer.t()) {
                            rowComposer.B();
                        } else {
                            if (ComposerKt.K()) {
                                ComposerKt.V(826324808, rowChanged, -1,
                                        "com.fensalin.singlite.function.mine.ui.MineTopBar.<anonymous>.<anonymous> (MineTopBar.kt:178)");
                            }
                            // The user is read on every pass of the row, so a new value in the
                            // State shows here; a null user leaves the row empty apart from the
                            // trace calls.
                            UserFocusBean rowUser = getUserState(currentUser);
                            if (rowUser != null) {
                                // The avatar request is built from the local Context and the
                                // user's head image, with comm_default_img_user as placeholder and
                                // crossfade turned on.
                                ImageRequest avatarRequest = ImageRequestsKt.withPlaceholder(ImageRequestsKt.applyDefaults(
                                        new ImageRequest.Builder(rowComposer.I(AndroidCompositionLocals_androidKt.getLocalContext()))
                                                .data(rowUser.getUserBean().getHeadImg())), R.drawable.comm_default_img_user).crossfade(true).build();
                                Modifier.Companion modifierCompanion = Modifier.Companion;
                                i_2.a(avatarRequest, null,
                                        ClipKt.a(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, Dp.l(2), 0.0F, 0.0F, 0.0F, 14, null),
                                                Dp.l(28)), RoundedCornerShapeKt.h()), null, null,
                                        null, null, 0.0F, null, 0, rowComposer, 56, 1016);
                                String nick = rowUser.getUserBean().getNick();
                                // A null nickname is shown as an empty string, so TextKt.b never
                                // receives null here.
                                String nickText = nick == null ? "" : nick;
                                Modifier nickModifier = rowScope.a(androidx.compose.foundation.layout.j_2.k(modifierCompanion, Dp.l(10), 0.0F, 2, null),
                                        1.0F, false);
                                long nickSize = TextUnitKt.e(16);
                                long nickColor = Color.b.a();
                                TextStyle nickStyle = new TextStyle(nickColor, nickSize, null, null, null, null, null, 0L,
                                        null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null,
                                        null, null, 16777212, null);
                                int ellipsis = TextOverflow.a.b();
                                TextKt.b(nickText, nickModifier, 0L, 0L, null, FontWeight.c.a(), null, 0L, null, null, 0L,
                                        ellipsis, false, 1, 0, null, nickStyle, rowComposer, 196608, 3120, 55260);
                                // The own profile shows neither the chat nor the follow button.
                                if (!rowComposer.I(ComposeFlags.getLocalIsSelf()).booleanValue()) {
                                    // When getFocus() is true, the chat button is drawn and its
                                    // click sends the user id to onChatClick; when false, the
                                    // follow button is drawn and its click sends the id to
                                    // onFollowClick.
                                    if (rowUser.getFocus()) {
                                        // Each branch opens its own group key, -779395865 or
                                        // -779395641, and closes it with the N() at the end of the
                                        // branch, so the two branches never share a key.
                                        rowComposer.e(-779395865);
                                        Function1<? super Integer, Unit> chatCallback = chatAction;
                                        rowComposer.e(511388516);
                                        // The non-short-circuit | makes both Q calls run on every
                                        // pass, so the number of calls does not depend on the
                                        // first result. A change in either the callback or the
                                        // user rebuilds the action.
                                        boolean chatChanged = rowComposer.Q(chatCallback) | rowComposer.Q(rowUser);
                                        Object chatClickAction = rowComposer.f();
                                        if (chatChanged || chatClickAction == Composer.a.a()) {
                                            chatClickAction = new AvatarClickAction(chatCallback, rowUser);
                                            rowComposer.H(chatClickAction);
                                        }
                                        rowComposer.N();
                                        // defaults = 1 marks the modifier as unset, so this null
                                        // is replaced with Modifier.Companion inside drawChatButton.
                                        drawChatButton(null, (Function0) chatClickAction, rowComposer, 0, 1);
                                        rowComposer.N();
                                    } else {
                                        rowComposer.e(-779395641);
                                        // The follow button uses the values 50 and 22 where the
                                        // chat button uses 48 and 22. focusButtonFill gets 6 and 2
                                        // as its last two arguments.
                                        androidx.compose.ui.e_2 followModifier = androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.layout.m_2.s(modifierCompanion, Dp.l(50), 0.0F, 2,
                                                null), Dp.l(22));
                                        Function1<? super Integer, Unit> followCallback = followAction;
                                        rowComposer.e(511388516);
                                        boolean followChanged = rowComposer.Q(followCallback) | rowComposer.Q(rowUser);
                                        Object followClickAction = rowComposer.f();
                                        if (followChanged || followClickAction == Composer.a.a()) {
                                            followClickAction = new FollowClickAction(followCallback, rowUser);
                                            rowComposer.H(followClickAction);
                                        }
                                        rowComposer.N();
                                        FocusButton.focusButtonFill(followModifier, 0L, (Function0) followClickAction, rowComposer, 6, 2);
                                        rowComposer.N();
                                    }
                                }
                            }
                            if (ComposerKt.K()) {
                                ComposerKt.U();
                            }
                        }
                    }
                }
                // ComposableLambdaKt.c uses key 826324808, the same key as the row's trace, and
                // MovableContentKt.b wraps the result before H stores it in the slot.
                userRowContent = MovableContentKt.b(ComposableLambdaKt.c(826324808, true, new UserRowContent()));
                restartComposer.H(userRowContent);
            }
            restartComposer.N();
            Function3 userRow = (Function3) userRowContent;
            restartComposer.e(-492369756);
            // The menu's open flag is remembered once, starting at FALSE. The more icon toggles it
            // for other users, and the menu item and dismiss actions set it back to false.
            Object menuExpandedState = restartComposer.f();
            if (menuExpandedState == composerCompanion.a()) {
                menuExpandedState = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                restartComposer.H(menuExpandedState);
            }
            restartComposer.N();
            final MutableState<Boolean> menuExpanded = (MutableState<Boolean>) menuExpandedState;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The background reads getBackgroundColor on each pass, so the bar follows the current
            // value of the color State.
            Modifier barBackground = b1_2.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.h(modifierCompanion, 0.0F, 1, null),
                    getBackgroundColor(backgroundColor), null, 2, null));
            // The value 50 is reused for the bar height, the back box height, the row's first
            // padding when a back button is shown, and both sides of the id-card box.
            float barHeight = 50;
            Modifier barModifier = androidx.compose.foundation.layout.m_2.i(barBackground, Dp.l(barHeight));
            restartComposer.e(-492369756);
            // The interaction source is remembered once and handed to f_2.c on the bar's modifier,
            // together with NoopAction3, whose run is empty.
            Object interactionSource = restartComposer.f();
            if (interactionSource == composerCompanion.a()) {
                interactionSource = InteractionSourceKt.a();
                restartComposer.H(interactionSource);
            }
            restartComposer.N();
            Modifier barClickable = androidx.compose.foundation.f_2.c(barModifier, (MutableInteractionSource) interactionSource, null, false,
                    null, null, NoopAction3.INSTANCE, 28, null);
            // The outer box opens here with e(733328855), e(-1323940314), s() and e(2058660585).
            // It stays open around the back button, user row, end box and menu, and closes only
            // with the last four closing calls of the drawing branch.
            restartComposer.e(733328855);
            Alignment.Companion alignments = Alignment.a;
            MeasurePolicy barPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int barKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap barLocals = restartComposer.E();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.q0;
            Function0<ComposeUiNode> barConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> barMaterializer = LayoutKt.c(barClickable);
            if (!(restartComposer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(barConstructor);
            } else {
                restartComposer.G();
            }
            Composer barUpdater = Updater.a(restartComposer);
            Updater.c(barUpdater, barPolicy, nodeFactory.e());
            Updater.c(barUpdater, barLocals, nodeFactory.g());
            Function2 barSetKeyHash = nodeFactory.b();
            if (barUpdater.n() || !Intrinsics.areEqual(barUpdater.f(), barKeyHash)) {
                barUpdater.H(barKeyHash);
                barUpdater.A(barKeyHash, barSetKeyHash);
            }
            barMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            BoxScope boxScope = androidx.compose.foundation.layout.e_2.a;
            // Groups around conditional children open and close whether or not the child is drawn,
            // here with key -1180006693 for the back button, so the opening and closing calls stay
            // balanced either way.
            restartComposer.e(-1180006693);
            if (showBack) {
                Modifier backBox = boxScope.c(androidx.compose.foundation.layout.m_2.n(modifierCompanion, Dp.l(48), Dp.l(barHeight)), alignments.h());
                // The back action is rebuilt only when Q reports actionCallback as changed or the
                // slot is empty. The action always sends TipAction.Close.
                restartComposer.e(1157296644);
                boolean backChanged = restartComposer.Q(actionCallback);
                Object backAction = restartComposer.f();
                if (backChanged || backAction == composerCompanion.a()) {
                    final class BackClickAction extends Lambda implements Function0 {
                        BackClickAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }

                        public final void run() {
                            actionCallback.invoke(TipAction.Close);
                        }
                    }
                    backAction = new BackClickAction();
                    restartComposer.H(backAction);
                }
                restartComposer.N();
                Modifier backClickable = androidx.compose.foundation.f_2.e(backBox, false, null, null, (Function0) backAction, 7, null);
                restartComposer.e(733328855);
                MeasurePolicy backPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
                restartComposer.e(-1323940314);
                int backKeyHash = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap backLocals = restartComposer.E();
                Function0<ComposeUiNode> backConstructor = nodeFactory.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> backMaterializer = LayoutKt.c(backClickable);
                if (!(restartComposer.w() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.s();
                if (restartComposer.n()) {
                    restartComposer.S(backConstructor);
                } else {
                    restartComposer.G();
                }
                Composer backUpdater = Updater.a(restartComposer);
                Updater.c(backUpdater, backPolicy, nodeFactory.e());
                Updater.c(backUpdater, backLocals, nodeFactory.g());
                Function2 backSetKeyHash = nodeFactory.b();
                if (backUpdater.n() || !Intrinsics.areEqual(backUpdater.f(), backKeyHash)) {
                    backUpdater.H(backKeyHash);
                    backUpdater.A(backKeyHash, backSetKeyHash);
                }
                backMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
                restartComposer.e(2058660585);
                // The back icon is comm_navigation_icon_back, tinted with the content color State
                // through a ColorFilter, so its tint follows transparent.
                ImageKt.a(PainterResources_androidKt.d(R.drawable.comm_navigation_icon_back, restartComposer, 0), null,
                        boxScope.c(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, 0.0F, 0.0F, Dp.l(8), 0.0F, 11, null), Dp.l(20)),
                                alignments.f()), null, null, 0.0F,
                        ColorFilter.Companion.b(ColorFilter.b, getContentColor(contentColor), 0, 2, null), restartComposer,
                        56, 56);
                restartComposer.N();
                restartComposer.O();
                restartComposer.N();
                restartComposer.N();
            }
            restartComposer.N();
            restartComposer.e(-1180005980);
            // The user row is drawn only when the bar is not transparent. Its group key,
            // -1180005980, opens and closes either way.
            if (!transparent) {
                Modifier rowBase = androidx.compose.foundation.layout.m_2.h(boxScope.c(modifierCompanion, alignments.h()), 0.0F, 1, null);
                float endPadding = Dp.l(100);
                // The first padding value is 50 (the bar height) when showBack is true and 20
                // otherwise; endPadding is 100 in both cases.
                Modifier rowModifier = androidx.compose.foundation.layout.j_2.m(rowBase, showBack ? Dp.l(barHeight) : Dp.l(20), 0.0F, endPadding, 0.0F,
                        10, null);
                Alignment.Vertical rowVertical = alignments.i();
                restartComposer.e(693286680);
                MeasurePolicy rowPolicy = RowKt.a(Arrangement.a.e(), rowVertical, restartComposer, 48);
                restartComposer.e(-1323940314);
                int rowKeyHash = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap rowLocals = restartComposer.E();
                Function0<ComposeUiNode> rowConstructor = nodeFactory.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.c(rowModifier);
                if (!(restartComposer.w() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.s();
                if (restartComposer.n()) {
                    restartComposer.S(rowConstructor);
                } else {
                    restartComposer.G();
                }
                Composer rowUpdater = Updater.a(restartComposer);
                Updater.c(rowUpdater, rowPolicy, nodeFactory.e());
                Updater.c(rowUpdater, rowLocals, nodeFactory.g());
                Function2 rowSetKeyHash = nodeFactory.b();
                if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                    rowUpdater.H(rowKeyHash);
                    rowUpdater.A(rowKeyHash, rowSetKeyHash);
                }
                rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
                restartComposer.e(2058660585);
                // The stored row content runs here with RowScopeInstance.a and 54. That value lets
                // the row's own skip test pass, as traced at the start of the row.
                userRow.invoke(RowScopeInstance.a, restartComposer, 54);
                restartComposer.N();
                restartComposer.O();
                restartComposer.N();
                restartComposer.N();
            }
            restartComposer.N();
            // isSelf is read once per pass from ComposeFlags.getLocalIsSelf(). It decides whether
            // the id card shows, which icon is drawn and which TipAction is sent, and it is a key
            // of the more action.
            final boolean isSelf = restartComposer.I(ComposeFlags.getLocalIsSelf()).booleanValue();
            // The end box holds a row with the id-card and more icons. After that row closes, the
            // addBlackList menu is placed in this same box.
            Modifier endBox = boxScope.c(modifierCompanion, alignments.f());
            restartComposer.e(733328855);
            MeasurePolicy endPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int endKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap endLocals = restartComposer.E();
            Function0<ComposeUiNode> endConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> endMaterializer = LayoutKt.c(endBox);
            if (!(restartComposer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(endConstructor);
            } else {
                restartComposer.G();
            }
            Composer endUpdater = Updater.a(restartComposer);
            Updater.c(endUpdater, endPolicy, nodeFactory.e());
            Updater.c(endUpdater, endLocals, nodeFactory.g());
            Function2 endSetKeyHash = nodeFactory.b();
            if (endUpdater.n() || !Intrinsics.areEqual(endUpdater.f(), endKeyHash)) {
                endUpdater.H(endKeyHash);
                endUpdater.A(endKeyHash, endSetKeyHash);
            }
            endMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            Modifier endRowModifier = boxScope.c(modifierCompanion, alignments.f());
            Alignment.Vertical endRowVertical = alignments.i();
            restartComposer.e(693286680);
            MeasurePolicy endRowPolicy = RowKt.a(Arrangement.a.e(), endRowVertical, restartComposer, 48);
            restartComposer.e(-1323940314);
            int endRowKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap endRowLocals = restartComposer.E();
            Function0<ComposeUiNode> endRowConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> endRowMaterializer = LayoutKt.c(endRowModifier);
            if (!(restartComposer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(endRowConstructor);
            } else {
                restartComposer.G();
            }
            Composer endRowUpdater = Updater.a(restartComposer);
            Updater.c(endRowUpdater, endRowPolicy, nodeFactory.e());
            Updater.c(endRowUpdater, endRowLocals, nodeFactory.g());
            Function2 endRowSetKeyHash = nodeFactory.b();
            if (endRowUpdater.n() || !Intrinsics.areEqual(endRowUpdater.f(), endRowKeyHash)) {
                endRowUpdater.H(endRowKeyHash);
                endRowUpdater.A(endRowKeyHash, endRowSetKeyHash);
            }
            endRowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // cardType falls back to 0 when there is no user or when getUserBean() returns null.
            UserFocusBean idCardUser = getUserState(currentUser);
            UserBean idCardBean;
            int cardType;
            if (idCardUser != null && (idCardBean = idCardUser.getUserBean()) != null) {
                cardType = idCardBean.getCardtype();
            } else {
                cardType = 0;
            }
            // On the own profile the id card always shows; on another profile it shows only for a
            // non-zero cardType. For example, another user with cardtype 0 gets no id-card icon.
            boolean showIdCard = isSelf || cardType != 0;
            restartComposer.e(1809389454);
            if (showIdCard) {
                Modifier idCardBox = androidx.compose.foundation.layout.m_2.n(modifierCompanion, Dp.l(barHeight), Dp.l(barHeight));
                restartComposer.e(1157296644);
                // The id-card action is rebuilt only when idCardCallback changes or the slot is
                // empty, and it calls that callback with no argument.
                boolean idCardChanged = restartComposer.Q(idCardCallback);
                Object idCardAction = restartComposer.f();
                if (idCardChanged || idCardAction == composerCompanion.a()) {
                    final class IdCardClickAction extends Lambda implements Function0 {
                        IdCardClickAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            run();
                            return Unit.INSTANCE;
                        }

                        public final void run() {
                            idCardCallback.invoke();
                        }
                    }
                    idCardAction = new IdCardClickAction();
                    restartComposer.H(idCardAction);
                }
                restartComposer.N();
                Modifier idCardClickable = androidx.compose.foundation.f_2.e(idCardBox, false, null, null, (Function0) idCardAction, 7, null);
                restartComposer.e(733328855);
                MeasurePolicy idCardPolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
                restartComposer.e(-1323940314);
                int idCardKeyHash = ComposablesKt.a(restartComposer, 0);
                CompositionLocalMap idCardLocals = restartComposer.E();
                Function0<ComposeUiNode> idCardConstructor = nodeFactory.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> idCardMaterializer = LayoutKt.c(idCardClickable);
                if (!(restartComposer.w() instanceof Applier)) {
                    ComposablesKt.c();
                }
                restartComposer.s();
                if (restartComposer.n()) {
                    restartComposer.S(idCardConstructor);
                } else {
                    restartComposer.G();
                }
                Composer idCardUpdater = Updater.a(restartComposer);
                Updater.c(idCardUpdater, idCardPolicy, nodeFactory.e());
                Updater.c(idCardUpdater, idCardLocals, nodeFactory.g());
                Function2 idCardSetKeyHash = nodeFactory.b();
                if (idCardUpdater.n() || !Intrinsics.areEqual(idCardUpdater.f(), idCardKeyHash)) {
                    idCardUpdater.H(idCardKeyHash);
                    idCardUpdater.A(idCardKeyHash, idCardSetKeyHash);
                }
                idCardMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
                restartComposer.e(2058660585);
                // The id-card icon uses the value 34 and a null color filter, so unlike the back
                // and more icons it is not tinted.
                ImageKt.a(PainterResources_androidKt.d(R.drawable.comm_icon_idcard_default, restartComposer, 0), null,
                        boxScope.c(androidx.compose.foundation.layout.m_2.l(modifierCompanion, Dp.l(34)), alignments.e()), null, null, 0.0F,
                        null, restartComposer, 56, 120);
                restartComposer.N();
                restartComposer.O();
                restartComposer.N();
                restartComposer.N();
            }
            restartComposer.N();
            // The more box uses the values 51 and the bar height.
            Modifier moreBox = androidx.compose.foundation.layout.m_2.n(modifierCompanion, Dp.l(51), Dp.l(barHeight));
            Boolean isSelfBoxed = isSelf;
            restartComposer.e(1618982084);
            // All three keys are checked on every pass: actionCallback, isSelf boxed as a Boolean,
            // and the menu state. A change in any of them rebuilds MoreClickAction, so the action
            // captures the current isSelf.
            boolean actionChanged = restartComposer.Q(actionCallback);
            boolean selfChanged = restartComposer.Q(isSelfBoxed) | actionChanged;
            boolean moreChanged = selfChanged | restartComposer.Q(menuExpanded);
            Object moreAction = restartComposer.f();
            if (moreChanged || moreAction == composerCompanion.a()) {
                final class MoreClickAction extends Lambda implements Function0 {
                    MoreClickAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    /**
                     * On the own profile, the action sends TipAction.Setting and leaves the menu
                     * as it is. On another profile, it sends TipAction.More and then flips the
                     * flag: a closed menu opens, and a second click closes it.
                     */
                    public final void run() {
                        actionCallback.invoke(isSelf ? TipAction.Setting : TipAction.More);
                        if (!isSelf) {
                            setMenuExpanded(menuExpanded, !isMenuExpanded(menuExpanded));
                        }
                    }
                }
                moreAction = new MoreClickAction();
                restartComposer.H(moreAction);
            }
            restartComposer.N();
            Modifier moreClickable = androidx.compose.foundation.f_2.e(moreBox, false, null, null, (Function0) moreAction, 7, null);
            restartComposer.e(733328855);
            MeasurePolicy morePolicy = androidx.compose.foundation.layout.d_2.h(alignments.o(), false, restartComposer, 0);
            restartComposer.e(-1323940314);
            int moreKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap moreLocals = restartComposer.E();
            Function0<ComposeUiNode> moreConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> moreMaterializer = LayoutKt.c(moreClickable);
            if (!(restartComposer.w() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.s();
            if (restartComposer.n()) {
                restartComposer.S(moreConstructor);
            } else {
                restartComposer.G();
            }
            Composer moreUpdater = Updater.a(restartComposer);
            Updater.c(moreUpdater, morePolicy, nodeFactory.e());
            Updater.c(moreUpdater, moreLocals, nodeFactory.g());
            Function2 moreSetKeyHash = nodeFactory.b();
            if (moreUpdater.n() || !Intrinsics.areEqual(moreUpdater.f(), moreKeyHash)) {
                moreUpdater.H(moreKeyHash);
                moreUpdater.A(moreKeyHash, moreSetKeyHash);
            }
            moreMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            // The icon is ic_mine_setting on the own profile and ic_mine_more otherwise, tinted by
            // the content color State.
            ImageKt.a(PainterResources_androidKt.d(isSelf ? R.drawable.ic_mine_setting
                    : R.drawable.ic_mine_more, restartComposer, 0), null,
                    boxScope.c(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, Dp.l(11), 0.0F, 0.0F, 0.0F, 14, null), Dp.l(20)),
                            alignments.h()), null, null, 0.0F,
                    ColorFilter.Companion.b(ColorFilter.b, getContentColor(contentColor), 0, 2, null), restartComposer, 56, 56);
            restartComposer.e(1809391056);
            // The dot is a Spacer drawn only when showDot is true. It uses the values 26, 14 and
            // 7, a fixed ColorKt.c color and the RoundedCornerShapeKt.h() shape.
            if (showDot) {
                float dotTop = Dp.l(14);
                Modifier dotModifier = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.m_2.l(androidx.compose.foundation.layout.j_2.m(modifierCompanion, Dp.l(26), dotTop, 0.0F,
                        0.0F, 12, null), Dp.l(7)), ColorKt.c(4294924633L), RoundedCornerShapeKt.h());
                SpacerKt.a(dotModifier, restartComposer, 0);
            }
            // These nine calls close the dot group, the more box and the end row. The end box is
            // still open, so the menu below is placed inside it.
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            // uid stays 0 when there is no user or bean. RelationManager's isBlack result for that
            // uid becomes the menu's first argument.
            RelationManager relationManager = RelationManager.getInstance();
            int uid = 0;
            UserFocusBean menuUser = getUserState(currentUser);
            if (menuUser != null) {
                UserBean menuBean = menuUser.getUserBean();
                if (menuBean != null) {
                    uid = menuBean.getUid();
                }
            }
            boolean relation = relationManager.isBlack(uid);
            restartComposer.e(511388516);
            // The menu item action calls the menu callback first and then closes the menu. It is
            // rebuilt when either the callback or the flag state changes.
            final Function0<Unit> menuCallback = menuActionClick;
            boolean menuChanged = restartComposer.Q(menuCallback) | restartComposer.Q(menuExpanded);
            Object menuAction = restartComposer.f();
            if (menuChanged || menuAction == composerCompanion.a()) {
                final class MenuActionClick extends Lambda implements Function0 {
                    MenuActionClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        menuCallback.invoke();
                        setMenuExpanded(menuExpanded, false);
                    }
                }
                menuAction = new MenuActionClick();
                restartComposer.H(menuAction);
            }
            restartComposer.N();
            Function0 menuItemAction = (Function0) menuAction;
            restartComposer.e(1157296644);
            boolean userChanged = restartComposer.Q(currentUser);
            Object reportAction = restartComposer.f();
            if (userChanged || reportAction == composerCompanion.a()) {
                // The report action reads the user when clicked, not when built, so it is keyed
                // only on the currentUser State object. With no user, it passes uid 0 to
                // openGameRoom along with 2, then logs report_clickEntrance.
                final class ReportClickAction extends Lambda implements Function0 {
                    ReportClickAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        AppUriFactory router = AppUriFactory.instance;
                        UserFocusBean reportUser = getUserState(currentUser);
                        UserBean reportBean;
                        int reportUid;
                        if (reportUser != null && (reportBean = reportUser.getUserBean()) != null) {
                            reportUid = reportBean.getUid();
                        } else {
                            reportUid = 0;
                        }
                        router.openGameRoom(reportUid, 2);
                        ReportUtil.logEvent("report_clickEntrance");
                    }
                }
                reportAction = new ReportClickAction();
                restartComposer.H(reportAction);
            }
            restartComposer.N();
            Function0 reportItemAction = (Function0) reportAction;
            // The open flag is read here during composition. The dismiss action below only ever
            // sets it to false.
            boolean expanded = isMenuExpanded(menuExpanded);
            restartComposer.e(1157296644);
            boolean dismissChanged = restartComposer.Q(menuExpanded);
            Object dismissAction = restartComposer.f();
            if (dismissChanged || dismissAction == composerCompanion.a()) {
                final class DismissMenuAction extends Lambda implements Function0 {
                    DismissMenuAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }

                    public final void run() {
                        setMenuExpanded(menuExpanded, false);
                    }
                }
                dismissAction = new DismissMenuAction();
                restartComposer.H(dismissAction);
            }
            restartComposer.N();
            // addBlackList receives, in this order, the isBlack result, the menu item action, the
            // report action, the open flag and the dismiss action.
            MineAddBlackListKt.addBlackList(relation, menuItemAction, reportItemAction, expanded, (Function0) dismissAction,
                    restartComposer, 0, 0);
            // These eight calls close the end box and then the outer bar box opened before the
            // back button.
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            restartComposer.N();
            restartComposer.O();
            restartComposer.N();
            restartComposer.N();
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The restart lambda reruns drawMineTopBar with the values this call ended with and the
        // same defaults, so unset parameters are resolved again on each rerun. When y() returns
        // null, no restart is registered.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            final boolean restartShowBack = showBack;
            final boolean restartTransparent = transparent;
            final boolean restartShowDot = showDot;
            final UserFocusBean restartUser = user;
            final Function1<? super TipAction, Unit> restartAction = actionClick;
            final Function0<Unit> restartMenuAction = menuActionClick;
            final Function1<? super Integer, Unit> restartFollow = followClick;
            final Function1<? super Integer, Unit> restartChat = chatClick;
            final Function0<Unit> restartIdCard = idCardClick;
            final class MineTopBarRestart extends Lambda implements Function2 {
                MineTopBarRestart() {
                    super(2);
                }

                public final void restart(Composer restartedComposer, int ignored) {
                    drawMineTopBar(restartShowBack, restartTransparent, restartShowDot, restartUser, restartAction,
                            restartMenuAction, restartFollow, restartChat, restartIdCard, restartedComposer,
                            RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    restart((Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new MineTopBarRestart());
        }
    }

    /**
     * Reads the current user from the State. It is called during composition and again inside the
     * report click.
     */
    private static final UserFocusBean getUserState(State<UserFocusBean> state) {
        return state.getValue();
    }

    /**
     * Returns z() of the State's current Color; the bar's background modifier uses it.
     */
    private static final long getBackgroundColor(State<Color> state) {
        return state.getValue().z();
    }

    /**
     * Does the same unwrapping as getBackgroundColor; the back and more icon tints use it.
     */
    private static final long getContentColor(State<Color> state) {
        return state.getValue().z();
    }

    /**
     * Reads the menu's open flag. MoreClickAction also reads it inside its click to flip the
     * value.
     */
    private static final boolean isMenuExpanded(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    /**
     * Every write of the menu flag in this class goes through here: from the more, menu item and
     * dismiss actions.
     */
    private static final void setMenuExpanded(MutableState<Boolean> state, boolean expanded) {
        state.setValue(expanded);
    }
}
