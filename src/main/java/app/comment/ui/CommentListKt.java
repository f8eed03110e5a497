/*
 * Jetpack Compose comment items. CommentItemNormal draws an avatar beside a column holding the
 * sender's nickname, an optional AuthorTag, the comment text, a date and reply label, and the
 * loaded replies, each drawn by a recursive CommentItemNormal. When replies remain unloaded or are
 * expanded, it also draws an expand row. CommentItemSimplify puts the nickname, an optional
 * AuthorTag, a colon and the text in one row. Both draw the body with CommentText, which hosts a
 * TextView given a clickable "@nick " prefix and EmojiHelper processing, or a plain Text in
 * inspection mode. Clicks leave through caller callbacks, with the Empty* no-op singletons as
 * defaults.
 */
package app.comment.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.TextView;
import android.text.Spanned;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import avatar.UserAvatarKt;

import kotlin.Unit;

import app.compose.buttonelevation.TextKt;

import c2.TextAlign;

import theme.AppColorsKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.UserBeanKt;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.views.emoji.EmojiHelper;
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean;

import d2.Dp;
import d2.TextUnitKt;

import app.util.DateUtil;

import g0.Applier;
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

import java.util.Iterator;
import java.util.List;

import l1.ComposeUiNode;

import movement.ClickableMovementMethod;

import n.AnimationModifierKt;

import n0.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import o1.StringResources_androidKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p.BorderKt;

import r0.Alignment;

import r1.TextStyle;

import s.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import t.Arrangement;
import t.ColumnKt;
import t.ColumnScopeInstance;
import t.RowKt;
import t.RowScopeInstance;
import t.SpacerKt;

import w0.Color;
import w0.ColorKt;

import w1.FontWeight;

import wrapper.ContentWrapperKt;

import y.RoundedCornerShapeKt;

public final class CommentListKt {

    /**
     * CommentItemSimplify uses this for both the nickname and the colon.
     */
    private static final long tagTextColor = ColorKt.c(4283121744L);

    /**
     * Read only through getTagBackgroundColor, by the expand row in CommentItemNormal.
     */
    private static final long tagBackgroundColor = Color.p(ColorKt.c(4281279025L), 0.15F, 0.0F, 0.0F, 0.0F, 14, null);

    /**
     * Small bordered label shown after a nickname when the comment's isSongOwner flag is set. Bit
     * 1 of defaults means no modifier was given, and Modifier.Companion is used instead.
     */
    public static final void AuthorTag(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.q(-398650995);
        int modifierDefault = defaults & 1;
        // The body is skipped only when the modifier slot, masked with 0xb after adjustment,
        // equals 2 and t() is true. A defaulted modifier forces changed | 6, and 6 & 0xb is 2.
        // Otherwise, if the caller left bits 0xe clear, Q(modifier) adds 4 or 2. Example: both
        // callers use AuthorTag(null, c, 0, 1), which gives 0 | 6 = 6, so only t() decides.
        if (((modifierDefault != 0 ? changed | 6
                : (changed & 0xe) == 0 ? (restartComposer.Q(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2
                && restartComposer.t()) {
            restartComposer.B();
        } else {
            // On the skip path, modifier keeps the caller's null. The restart lambda passes that
            // null on with the same defaults, so the replacement happens again on the next run.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-398650995, changed, -1, "com.fensalin.singlite.function.work.ui.AuthorTag (CommentList.kt:183)");
            }
            // modifier is reassigned above, so Java local classes cannot capture it. tagModifier
            // is the effectively final copy that AuthorTagContent reads.
            Modifier tagModifier = modifier;
            // Content handed to ContentWrapper. It draws the author string at 9 sp, with a color
            // kept across passes and a modifier chain that starts from tagModifier.
            final class AuthorTagContent extends Lambda implements Function2 {
                AuthorTagContent() {
                    super(2);
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    // The same skip rule as the outer function, applied to the content's own
                    // changed bits.
                    if ((contentChanged & 0xb) == 2 && contentComposer.t()) {
                        contentComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-1664472692, contentChanged, -1,
                                    "com.fensalin.singlite.function.work.ui.AuthorTag.<anonymous> (CommentList.kt:184)");
                        }
                        String authorText = StringResources_androidKt.a(R.string.author, contentComposer, 0);
                        long textSize = TextUnitKt.e(9);
                        // Color.h runs only when f() returns Composer.a.a(). Its result is passed
                        // to H, and whichever object results is unwrapped with z() below.
                        contentComposer.e(-492369756);
                        Object rememberedColor = contentComposer.f();
                        if (rememberedColor == Composer.a.a()) {
                            rememberedColor = Color.h(ColorKt.c(4286540514L));
                            contentComposer.H(rememberedColor);
                        }
                        contentComposer.N();
                        long textColor = ((Color) rememberedColor).z();
                        TextKt.b(authorText,
                                androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.layout.m_2.i(BorderKt.e(tagModifier, Dp.l((float) 0.5),
                                ColorKt.c(4287990270L), RoundedCornerShapeKt.e(Dp.l(3))), Dp.l(13)), Dp.l((float) 2.5), 0.0F,
                                2, null), textColor, textSize, null, null, null, 0L, null, TextAlign.g(TextAlign.b.a()), 0L, 0, false, 0, 0, null,
                                null, contentComposer, 3456, 0, 130544);
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The date row and the expand row in CommentItemNormal go through ContentWrapper the
            // same way, each wrapped by ComposableLambdaKt.b first.
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(restartComposer, -1664472692, true, new AuthorTagContent()), restartComposer, 6);
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // Lets the runtime restart this composable with the same arguments.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            // The same capture copy as tagModifier, taken after any default replacement when the
            // body ran.
            Modifier restartModifier = modifier;
            final class AuthorTagRestart extends Lambda implements Function2 {
                AuthorTagRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    // changed | 1 goes through RecomposeScopeImplKt.a, and defaults passes
                    // unchanged, so a restart makes the same default choices.
                    CommentListKt.AuthorTag(restartModifier, scopeComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new AuthorTagRestart());
        }
    }

    /**
     * Draws one comment and, recursively, its loaded replies. The defaults bits choose the
     * fallbacks: 1 gives modifier Modifier.Companion, 4 gives replyAction EmptyCommentCallback, 8
     * gives avatarSize 35 dp, 0x10 gives showAvatarTag true, 0x20 gives onExpandClick
     * EmptyCommentClick and 0x40 gives onUidClick EmptyIntCallback. Bit 2 is never read because
     * commentBean is required. No skip check is made, so the body runs on every call.
     */
    public static final void CommentItemNormal(Modifier modifier, CommentBean commentBean,
            Function3<? super CommentBean, ? super CommentBean, ? super UserBean, kotlin.Unit> replyAction, float avatarSize,
            boolean showAvatarTag, Function1<? super CommentBean, kotlin.Unit> onExpandClick,
            Function1<? super Integer, kotlin.Unit> onUidClick, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(commentBean, "commentBean");
        Composer restartComposer = composer.q(-1951628489);
        Modifier itemModifier;
        if ((defaults & 1) != 0) {
            itemModifier = Modifier.Companion;
        } else {
            itemModifier = modifier;
        }
        Function3 replyCallback;
        if ((defaults & 4) != 0) {
            replyCallback = EmptyCommentCallback.INSTANCE;
        } else {
            replyCallback = replyAction;
        }
        if ((defaults & 8) != 0) {
            avatarSize = Dp.l(35);
        }
        if ((defaults & 0x10) != 0) {
            showAvatarTag = true;
        }
        Function1 expandClick = (defaults & 0x20) != 0 ? EmptyCommentClick.INSTANCE : onExpandClick;
        Function1 uidClick = (defaults & 0x40) != 0 ? EmptyIntCallback.INSTANCE : onUidClick;
        if (ComposerKt.K()) {
            ComposerKt.V(-1951628489, changed, -1, "com.fensalin.singlite.function.work.ui.CommentItemNormal (CommentList.kt:204)");
        }
        MutableInteractionSource interactionSource = InteractionSourceKt.a();
        // itemReply is the effectively final copy of replyCallback that ItemClick and the restart
        // lambda capture.
        Function3 itemReply = replyCallback;
        // Handed to f_2.c together with the item's modifier and interactionSource. When invoked,
        // it calls the reply callback with this comment as both first and second argument and a
        // null user. For a nested reply, that callback is the parent's ReplyAction, which rewrites
        // the arguments.
        final class ItemClick extends Lambda implements Function0 {
            ItemClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                Function3<CommentBean, CommentBean, UserBean, Unit> action = itemReply;
                CommentBean bean = commentBean;
                action.invoke(bean, bean, null);
            }
        }
        ItemClick itemClick = new ItemClick();
        // Effectively final copies that AvatarClick, NickClick, AtUserClick, ExpandRow and the
        // restart lambda capture.
        Function1 uidCallback = uidClick;
        Function1 expandCallback = expandClick;
        Modifier rowModifier = androidx.compose.foundation.f_2.c(itemModifier, interactionSource, null, false, null, null, itemClick, 28, null);
        restartComposer.e(693286680);
        Arrangement arrangement = Arrangement.a;
        Arrangement.Horizontal start = arrangement.e();
        Alignment.Companion alignment = Alignment.a;
        // The outer row holds the avatar, a 9 dp spacer and the column with everything else. It
        // uses rowModifier, which carries ItemClick.
        MeasurePolicy rowPolicy = RowKt.a(start, alignment.l(), restartComposer, 0);
        restartComposer.e(-1323940314);
        int rowKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap rowLocals = restartComposer.E();
        ComposeUiNode.Companion node = ComposeUiNode.q0;
        Function0<ComposeUiNode> rowFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.c(rowModifier);
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(rowFactory);
        } else {
            restartComposer.G();
        }
        Composer rowUpdater = Updater.a(restartComposer);
        Updater.c(rowUpdater, rowPolicy, node.e());
        Updater.c(rowUpdater, rowLocals, node.g());
        Function2 rowSetKeyHash = node.b();
        // H and A run only when n() is true or f() differs from rowKeyHash. Every node below
        // repeats this check with its own hash.
        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
            rowUpdater.H(rowKeyHash);
            rowUpdater.A(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.a;
        UserBean sender = commentBean.getSender();
        // headImg is null when the comment has no sender.
        String headImg = sender != null ? sender.getHeadImg() : null;
        Modifier.Companion companion = Modifier.Companion;
        // avatarSize is 35 dp by default at the top level. Nested replies pass 25 dp.
        Modifier avatarModifier = androidx.compose.foundation.layout.m_2.l(companion, avatarSize);
        UserInfo2 userInfo;
        UserBean avatarSender;
        // userInfo stays null in inspection mode and when there is no sender. Otherwise the sender
        // is converted with UserBeanKt.toUserInfo.
        if (!restartComposer.I(InspectionModeKt.getLocalInspectionMode()).booleanValue() && (avatarSender = commentBean.getSender()) != null) {
            userInfo = UserBeanKt.toUserInfo(avatarSender);
        } else {
            userInfo = null;
        }
        // Unlike NickClick, this does nothing when the sender is null, rather than reporting uid
        // 0.
        final class AvatarClick extends Lambda implements Function0 {
            AvatarClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                if (commentBean.getSender() != null) {
                    uidCallback.invoke(commentBean.getSender().getUid());
                }
            }
        }
        AvatarClick avatarClick = new AvatarClick();
        boolean avatarTag = showAvatarTag;
        // changed >> 6 & 0x380 moves this function's showAvatarTag slot (0xe000, the fifth
        // parameter) into slot 0x380, the third parameter of UserAvatar, where showAvatarTag is
        // passed.
        UserAvatarKt.UserAvatar(avatarModifier, headImg, showAvatarTag, userInfo, avatarClick, restartComposer, changed >> 6 & 0x380, 0);
        SpacerKt.a(androidx.compose.foundation.layout.m_2.l(companion, Dp.l(9)), restartComposer, 6);
        Modifier columnModifier = androidx.compose.foundation.layout.m_2.h(companion, 0.0F, 1, null);
        restartComposer.e(-483455358);
        MeasurePolicy columnPolicy = ColumnKt.a(arrangement.f(), alignment.k(), restartComposer, 0);
        restartComposer.e(-1323940314);
        int columnKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap columnLocals = restartComposer.E();
        Function0<ComposeUiNode> columnFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutKt.c(columnModifier);
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(columnFactory);
        } else {
            restartComposer.G();
        }
        Composer columnUpdater = Updater.a(restartComposer);
        Updater.c(columnUpdater, columnPolicy, node.e());
        Updater.c(columnUpdater, columnLocals, node.g());
        Function2 columnSetKeyHash = node.b();
        if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.H(columnKeyHash);
            columnUpdater.A(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.a;
        Alignment.Vertical centerVertically = alignment.i();
        restartComposer.e(693286680);
        // Name row: the nickname, a 5 dp spacer and the optional AuthorTag, vertically aligned
        // through centerVertically.
        MeasurePolicy nameRowPolicy = RowKt.a(arrangement.e(), centerVertically, restartComposer, 48);
        restartComposer.e(-1323940314);
        int nameRowKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap nameRowLocals = restartComposer.E();
        Function0<ComposeUiNode> nameRowFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> nameRowContent = LayoutKt.c(companion);
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(nameRowFactory);
        } else {
            restartComposer.G();
        }
        Composer nameRowUpdater = Updater.a(restartComposer);
        Updater.c(nameRowUpdater, nameRowPolicy, node.e());
        Updater.c(nameRowUpdater, nameRowLocals, node.g());
        Function2 nameRowSetKeyHash = node.b();
        if (nameRowUpdater.n() || !Intrinsics.areEqual(nameRowUpdater.f(), nameRowKeyHash)) {
            nameRowUpdater.H(nameRowKeyHash);
            nameRowUpdater.A(nameRowKeyHash, nameRowSetKeyHash);
        }
        nameRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        UserBean nameSender = commentBean.getSender();
        String nick;
        if (nameSender != null) {
            nick = nameSender.getNick();
        } else {
            nick = null;
        }
        // A missing sender or a null nick shows an empty name.
        String nickText = nick == null ? "" : nick;
        long nickSize = TextUnitKt.e(14);
        long nickColor = AppColorsKt.getNameColor();
        // Reports uid 0 when the sender is null, so onUidClick can receive 0. The nickname gets
        // this handler through f_2.e, apart from the item's ItemClick.
        final class NickClick extends Lambda implements Function0 {
            NickClick() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                Function1<Integer, Unit> callback = uidCallback;
                UserBean clickSender = commentBean.getSender();
                callback.invoke(clickSender != null ? clickSender.getUid() : 0);
            }
        }
        TextKt.b(nickText, androidx.compose.foundation.f_2.e(companion, false, null, null, new NickClick(), 7, null), nickColor, nickSize, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                new TextStyle(0L, 0L, FontWeight.c.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                null, null, 0L, null, null, null, null, null, null, 16777211, null), restartComposer, 3456, 1572864, 65520);
        // The same 5 dp value is used for the gap after the nickname and the gap before the
        // comment text.
        float spacing = 5;
        SpacerKt.a(androidx.compose.foundation.layout.m_2.q(companion, Dp.l(spacing)), restartComposer, 6);
        restartComposer.e(1502159325);
        // The tag is drawn only for comments flagged isSongOwner, inside the group opened by
        // e(1502159325).
        if (commentBean.isSongOwner()) {
            AuthorTag(null, restartComposer, 0, 1);
        }
        // This N() pairs with e(1502159325). The N, O, N, N that follow mirror, in reverse, the
        // e(693286680), e(-1323940314), s() and e(2058660585) made for the name row.
        restartComposer.N();
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        SpacerKt.a(androidx.compose.foundation.layout.m_2.i(companion, Dp.l(spacing)), restartComposer, 6);
        // CommentText rejects a null content with checkNotNullParameter. A non-null receiver
        // becomes its "@nick " prefix.
        String content = commentBean.getCommentDetail().getContent();
        UserBean receiver = commentBean.getReceiver();
        restartComposer.e(1157296644);
        // A new AtUserClick is built only when Q(uidCallback) is true or f() returns
        // Composer.a.a(), and it is then passed to H. Otherwise the object returned by f() is
        // used, so CommentText can get the same instance across passes.
        boolean uidClickChanged = restartComposer.Q(uidCallback);
        Object atUserClick = restartComposer.f();
        if (uidClickChanged || atUserClick == Composer.a.a()) {
            final class AtUserClick extends Lambda implements Function1 {
                AtUserClick() {
                    super(1);
                }

                /**
                 * Maps a tapped mention to its uid and forwards it to onUidClick.
                 */
                public final void invoke(UserBean it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    uidCallback.invoke(it.getUid());
                }

                @Override
                public Object invoke(Object userArg) {
                    invoke((UserBean) userArg);
                    return Unit.INSTANCE;
                }
            }
            atUserClick = new AtUserClick();
            restartComposer.H(atUserClick);
        }
        restartComposer.N();
        // defaults 5 sets bits 1 and 4. The modifier becomes Modifier.Companion and the 0.0F size
        // becomes 16, while the receiver and atUserClick are used as given.
        CommentText(null, content, 0.0F, receiver, (Function1) atUserClick, restartComposer, 0, 5);
        // Date row: relative time, a one-character separator and the reply label. All three are
        // drawn at 13 sp with AppColorsKt.getTextColor() passed through Color.p(…, 0.7F, …).
        final class DateRow extends Lambda implements Function2 {
            DateRow() {
                super(2);
            }

            public final void invoke(Composer rowComposer, int rowChanged) {
                if ((rowChanged & 0xb) == 2 && rowComposer.t()) {
                    rowComposer.B();
                } else {
                    if (ComposerKt.K()) {
                        ComposerKt.V(-1856320974, rowChanged, -1,
                                "com.fensalin.singlite.function.work.ui.CommentItemNormal.<anonymous>.<anonymous>.<anonymous> (CommentList.kt:261)");
                    }
                    Modifier dateModifier = androidx.compose.foundation.layout.j_2.m(Modifier.Companion, 0.0F, Dp.l(6), 0.0F,
                            Dp.l(10), 5, null);
                    Alignment.Vertical rowAlignment = Alignment.a.i();
                    CommentBean bean = commentBean;
                    rowComposer.e(693286680);
                    MeasurePolicy datePolicy = RowKt.a(Arrangement.a.e(), rowAlignment, rowComposer, 48);
                    rowComposer.e(-1323940314);
                    int dateKeyHash = ComposablesKt.a(rowComposer, 0);
                    CompositionLocalMap dateLocals = rowComposer.E();
                    ComposeUiNode.Companion dateNode = ComposeUiNode.q0;
                    Function0<ComposeUiNode> dateFactory = dateNode.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> dateContent = LayoutKt.c(dateModifier);
                    if (!(rowComposer.w() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    rowComposer.s();
                    if (rowComposer.n()) {
                        rowComposer.S(dateFactory);
                    } else {
                        rowComposer.G();
                    }
                    Composer dateUpdater = Updater.a(rowComposer);
                    Updater.c(dateUpdater, datePolicy, dateNode.e());
                    Updater.c(dateUpdater, dateLocals, dateNode.g());
                    Function2 dateSetKeyHash = dateNode.b();
                    if (dateUpdater.n() || !Intrinsics.areEqual(dateUpdater.f(), dateKeyHash)) {
                        dateUpdater.H(dateKeyHash);
                        dateUpdater.A(dateKeyHash, dateSetKeyHash);
                    }
                    dateContent.invoke(SkippableUpdater.a(SkippableUpdater.b(rowComposer)), rowComposer, 0);
                    rowComposer.e(2058660585);
                    RowScopeInstance dateScope = RowScopeInstance.a;
                    rowComposer.e(776190501);
                    String dateText;
                    // In inspection mode a fixed string replaces the formatted time, so no real
                    // createAt is read.
                    if (rowComposer.I(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                        dateText = "2024-01-01";
                    } else {
                        // createAt is multiplied by 1000 before DateUtil.formatTimeAgo, so 90
                        // becomes 90000. The string is rebuilt only when Q(createAt) is true or
                        // f() returns Composer.a.a().
                        Long createAt = bean.getCommentDetail().getCreateAt();
                        rowComposer.e(1157296644);
                        boolean createAtChanged = rowComposer.Q(createAt);
                        Object formatted = rowComposer.f();
                        if (createAtChanged || formatted == Composer.a.a()) {
                            formatted = DateUtil.formatTimeAgo(bean.getCommentDetail().getCreateAt() * 1000);
                            rowComposer.H(formatted);
                        }
                        rowComposer.N();
                        dateText = (String) formatted;
                    }
                    rowComposer.N();
                    Intrinsics.checkNotNullExpressionValue(dateText, "if (LocalInspectionMode.\u2026                        }");
                    TextKt.b(dateText, null, Color.p(AppColorsKt.getTextColor(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), TextUnitKt.e(13), null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, 3456, 0, 131058);
                    TextKt.b("\u30fb", null, Color.p(AppColorsKt.getTextColor(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), TextUnitKt.e(13), null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer, 3462, 0, 131058);
                    // This label has no click handler of its own. Replying goes through ItemClick
                    // on the item's modifier.
                    TextKt.b(StringResources_androidKt.a(R.string.comment_reply, rowComposer, 0), null,
                            Color.p(AppColorsKt.getTextColor(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null), TextUnitKt.e(13), null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, rowComposer, 3456, 0, 131058);
                    rowComposer.N();
                    rowComposer.O();
                    rowComposer.N();
                    rowComposer.N();
                    if (ComposerKt.K()) {
                        ComposerKt.U();
                    }
                }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((Composer) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            }
        }
        ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(restartComposer, -1856320974, true, new DateRow()), restartComposer, 6);
        Modifier repliesModifier = AnimationModifierKt.b(companion, null, null, 3, null);
        restartComposer.e(-483455358);
        MeasurePolicy repliesPolicy = ColumnKt.a(arrangement.f(), alignment.k(), restartComposer, 0);
        restartComposer.e(-1323940314);
        int repliesKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap repliesLocals = restartComposer.E();
        Function0<ComposeUiNode> repliesFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> repliesContent = LayoutKt.c(repliesModifier);
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(repliesFactory);
        } else {
            restartComposer.G();
        }
        Composer repliesUpdater = Updater.a(restartComposer);
        Updater.c(repliesUpdater, repliesPolicy, node.e());
        Updater.c(repliesUpdater, repliesLocals, node.g());
        Function2 repliesSetKeyHash = node.b();
        if (repliesUpdater.n() || !Intrinsics.areEqual(repliesUpdater.f(), repliesKeyHash)) {
            repliesUpdater.H(repliesKeyHash);
            repliesUpdater.A(repliesKeyHash, repliesSetKeyHash);
        }
        repliesContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        // Each loaded reply is drawn by a recursive CommentItemNormal. A null list draws nothing
        // here.
        Iterable replyComments = commentBean.getReplyComments();
        restartComposer.e(1502160917);
        if (replyComments != null) {
            Iterator iterator = replyComments.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    // Each recursive call walks its own getReplyComments, so replies to replies
                    // are drawn too.
                    CommentBean replyComment = (CommentBean) iterator.next();
                    Modifier replyModifier = androidx.compose.foundation.layout.j_2.m(Modifier.Companion, 0.0F, Dp.l(4), 0.0F, 0.0F, 13,
                            null);
                    float replyAvatarSize = Dp.l(25);
                    // parentReply holds this level's reply callback for ReplyAction.
                    Function3 parentReply = replyCallback;
                    // Ignores the arguments sent by the child item and calls this level's callback
                    // with this comment, the reply being drawn and this comment's receiver.
                    // Example: tapping reply R under comment C makes R's ItemClick send (R, R,
                    // null), and this calls replyCallback(C, R, C.getReceiver()).
                    final class ReplyAction extends Lambda implements Function3 {
                        ReplyAction() {
                            super(3);
                        }

                        @Override
                        public Object invoke(Object firstArg, Object secondArg, Object userArg) {
                            invoke((CommentBean) firstArg, (CommentBean) secondArg, (UserBean) userArg);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(CommentBean bean, CommentBean bean1, UserBean user) {
                            Intrinsics.checkNotNullParameter(bean, "<anonymous parameter 0>");
                            Intrinsics.checkNotNullParameter(bean1, "<anonymous parameter 1>");
                            Function3<CommentBean, CommentBean, UserBean, Unit> action = parentReply;
                            CommentBean parent = commentBean;
                            action.invoke(parent, replyComment, parent.getReceiver());
                        }
                    }
                    // defaults 96 sets bits 0x20 and 0x40, so nested replies use EmptyCommentClick
                    // and EmptyIntCallback. Passing false turns off their avatar tag.
                    CommentItemNormal(replyModifier, replyComment, new ReplyAction(), replyAvatarSize, false, null, null, restartComposer, 27718, 96);
                    continue;
                }
                Unit done = Unit.INSTANCE;
                break;
            }
        }
        // This N() pairs with e(1502160917) around the reply loop. The next four mirror the calls
        // that opened the replies column.
        restartComposer.N();
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        int replyNum = commentBean.getReplyNum();
        List<CommentBean> loadedReplies = commentBean.getReplyComments();
        // remainingReplies is replyNum minus the replies already loaded, with a null list counting
        // as 0 loaded. For example, replyNum 5 with 2 loaded gives 3. It can be zero or negative.
        int remainingReplies = replyNum - (loadedReplies != null ? loadedReplies.size() : 0);
        restartComposer.e(558531104);
        // An expanded comment keeps the row, showing the hide text, even when nothing remains.
        // Otherwise the row appears only when remainingReplies > 0.
        if (remainingReplies > 0 || commentBean.isExpandReplyComment()) {
            // Expand row: an element sized with 0.5 dp and 50 dp and filled with
            // getTagBackgroundColor(), a 7 dp spacer, then the expand or hide text.
            final class ExpandRow extends Lambda implements Function2 {
                ExpandRow() {
                    super(2);
                }

                public final void invoke(Composer rowComposer, int rowChanged) {
                    if ((rowChanged & 0xb) == 2 && rowComposer.t()) {
                        rowComposer.B();
                    } else {
                        if (ComposerKt.K()) {
                            ComposerKt.V(-137116339, rowChanged, -1,
                                    "com.fensalin.singlite.function.work.ui.CommentItemNormal.<anonymous>.<anonymous>.<anonymous> (CommentList.kt:313)");
                        }
                        Alignment.Vertical rowAlignment = Alignment.a.i();
                        CommentBean bean = commentBean;
                        int remaining = remainingReplies;
                        Function1<CommentBean, Unit> expand = expandCallback;
                        rowComposer.e(693286680);
                        Modifier.Companion rowCompanion = Modifier.Companion;
                        MeasurePolicy expandPolicy = RowKt.a(Arrangement.a.e(), rowAlignment, rowComposer, 48);
                        rowComposer.e(-1323940314);
                        int expandKeyHash = ComposablesKt.a(rowComposer, 0);
                        CompositionLocalMap expandLocals = rowComposer.E();
                        ComposeUiNode.Companion expandNode = ComposeUiNode.q0;
                        Function0<ComposeUiNode> expandFactory = expandNode.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> expandContent = LayoutKt.c(rowCompanion);
                        if (!(rowComposer.w() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        rowComposer.s();
                        if (rowComposer.n()) {
                            rowComposer.S(expandFactory);
                        } else {
                            rowComposer.G();
                        }
                        Composer expandUpdater = Updater.a(rowComposer);
                        Updater.c(expandUpdater, expandPolicy, expandNode.e());
                        Updater.c(expandUpdater, expandLocals, expandNode.g());
                        Function2 expandSetKeyHash = expandNode.b();
                        if (expandUpdater.n() || !Intrinsics.areEqual(expandUpdater.f(), expandKeyHash)) {
                            expandUpdater.H(expandKeyHash);
                            expandUpdater.A(expandKeyHash, expandSetKeyHash);
                        }
                        expandContent.invoke(SkippableUpdater.a(SkippableUpdater.b(rowComposer)), rowComposer, 0);
                        rowComposer.e(2058660585);
                        RowScopeInstance expandScope = RowScopeInstance.a;
                        androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.d(androidx.compose.foundation.layout.m_2.q(androidx.compose.foundation.layout.m_2.i(rowCompanion,
                                Dp.l((float) 0.5)), Dp.l(50)), CommentListKt.getTagBackgroundColor(), null, 2, null), rowComposer, 0);
                        SpacerKt.a(androidx.compose.foundation.layout.m_2.q(rowCompanion, Dp.l(7)), rowComposer, 6);
                        String expandText;
                        // An expanded comment shows hide_desc. Otherwise check_other_comments is
                        // formatted with the remaining count, for example 3.
                        if (bean.isExpandReplyComment()) {
                            rowComposer.e(776192842);
                            expandText = StringResources_androidKt.a(R.string.hide_desc, rowComposer, 0);
                            rowComposer.N();
                        } else {
                            rowComposer.e(776192915);
                            expandText = StringResources_androidKt.b(R.string.check_other_comments, new Object[]{remaining}, rowComposer, 64);
                            rowComposer.N();
                        }
                        long expandColor = AppColorsKt.getNameColor();
                        long expandSize = TextUnitKt.e(13);
                        // Tapping the text runs ExpandReplyAction, which passes this comment to
                        // expandCallback.
                        TextKt.b(expandText,
                                androidx.compose.foundation.f_2.e(rowCompanion, false, null, null, new ExpandReplyAction(expand, bean), 7,
                                null), expandColor, expandSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, rowComposer,
                                3456, 0, 131056);
                        rowComposer.N();
                        rowComposer.O();
                        rowComposer.N();
                        rowComposer.N();
                        if (ComposerKt.K()) {
                            ComposerKt.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            ContentWrapperKt.ContentWrapper((Function2) ComposableLambdaKt.b(restartComposer, -137116339, true, new ExpandRow()), restartComposer, 6);
            // The 16 dp spacer is drawn only together with the expand row.
            SpacerKt.a(androidx.compose.foundation.layout.m_2.i(Modifier.Companion, Dp.l(16)), restartComposer, 6);
        }
        // This N() pairs with e(558531104). The next four mirror the outer column's opening calls,
        // and the last four mirror the outer row's.
        restartComposer.N();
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
        // The restart call passes the resolved itemReply, expandCallback, uidCallback, avatar size
        // and tag flag together with the original defaults. The default branches then run again
        // and pick the same values.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            Modifier restartModifier = itemModifier;
            float restartAvatarSize = avatarSize;
            final class CommentItemNormalRestart extends Lambda implements Function2 {
                CommentItemNormalRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    CommentListKt.CommentItemNormal(restartModifier, commentBean, itemReply, restartAvatarSize, avatarTag,
                            expandCallback, uidCallback, scopeComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CommentItemNormalRestart());
        }
    }

    /**
     * Single-row form without avatar, date or replies. Only bit 1 of defaults is read, for the
     * modifier. Like CommentItemNormal, it has no skip check.
     */
    public static final void CommentItemSimplify(Modifier modifier, CommentBean commentBean, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(commentBean, "commentBean");
        Composer restartComposer = composer.q(-1523239356);
        Modifier itemModifier;
        if ((defaults & 1) != 0) {
            itemModifier = Modifier.Companion;
        } else {
            itemModifier = modifier;
        }
        if (ComposerKt.K()) {
            ComposerKt.V(-1523239356, changed, -1, "com.fensalin.singlite.function.work.ui.CommentItemSimplify (CommentList.kt:135)");
        }
        int rowChanged = changed & 0xe;
        restartComposer.e(693286680);
        Arrangement arrangement = Arrangement.a;
        Arrangement.Horizontal start = arrangement.e();
        Alignment.Companion alignment = Alignment.a;
        Alignment.Vertical top = alignment.l();
        // rowChanged keeps only the modifier slot, so it is at most 14. Then policyChanged is 0 or
        // 1, both masks give 0, and RowKt.a gets 0. For example, rowChanged 14 gives 1 & 0x70 | 1
        // & 0xe = 0.
        int policyChanged = rowChanged >> 3;
        MeasurePolicy rowPolicy = RowKt.a(start, top, restartComposer, policyChanged & 0x70 | policyChanged & 0xe);
        restartComposer.e(-1323940314);
        int rowKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap rowLocals = restartComposer.E();
        ComposeUiNode.Companion node = ComposeUiNode.q0;
        Function0<ComposeUiNode> rowFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutKt.c(itemModifier);
        // Worked through for rowChanged 14: 14 << 3 & 0x70 = 0x70, then << 9 gives 0xE000, and &
        // 0x1c00 gives 0. So contentChanged is always 6, and rowContent receives 6 >> 3 & 0x70 =
        // 0.
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(rowFactory);
        } else {
            restartComposer.G();
        }
        Composer rowUpdater = Updater.a(restartComposer);
        Updater.c(rowUpdater, rowPolicy, node.e());
        Updater.c(rowUpdater, rowLocals, node.g());
        Function2 rowSetKeyHash = node.b();
        if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
            rowUpdater.H(rowKeyHash);
            rowUpdater.A(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, contentChanged >> 3 & 0x70);
        restartComposer.e(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.a;
        Alignment.Vertical centerVertically = alignment.i();
        restartComposer.e(693286680);
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy nameRowPolicy = RowKt.a(arrangement.e(), centerVertically, restartComposer, 48);
        restartComposer.e(-1323940314);
        int nameRowKeyHash = ComposablesKt.a(restartComposer, 0);
        CompositionLocalMap nameRowLocals = restartComposer.E();
        Function0<ComposeUiNode> nameRowFactory = node.a();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> nameRowContent = LayoutKt.c(companion);
        if (!(restartComposer.w() instanceof Applier)) {
            ComposablesKt.c();
        }
        restartComposer.s();
        if (restartComposer.n()) {
            restartComposer.S(nameRowFactory);
        } else {
            restartComposer.G();
        }
        Composer nameRowUpdater = Updater.a(restartComposer);
        Updater.c(nameRowUpdater, nameRowPolicy, node.e());
        Updater.c(nameRowUpdater, nameRowLocals, node.g());
        Function2 nameRowSetKeyHash = node.b();
        if (nameRowUpdater.n() || !Intrinsics.areEqual(nameRowUpdater.f(), nameRowKeyHash)) {
            nameRowUpdater.H(nameRowKeyHash);
            nameRowUpdater.A(nameRowKeyHash, nameRowSetKeyHash);
        }
        nameRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        UserBean sender = commentBean.getSender();
        String nick;
        if (sender != null) {
            nick = sender.getNick();
        } else {
            nick = null;
        }
        String nickText = nick == null ? "" : nick;
        long nickSize = TextUnitKt.e(14);
        long nickColor;
        // The nickname and the colon share tagTextColor.
        long colonColor = nickColor = tagTextColor;
        FontWeight.Companion fontWeights = FontWeight.Companion;
        FontWeight nickWeight = fontWeights.f();
        // Taken after the default is applied, so a restart passes Modifier.Companion instead of
        // null. Bit 1, still set, then replaces it with the same value.
        Modifier restartModifier = itemModifier;
        TextKt.b(nickText, null, nickColor, nickSize, null, nickWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 200064, 0,
                131026);
        restartComposer.e(1059407922);
        // The 5 dp spacer exists only together with the tag. Without the tag, the colon follows
        // the nickname directly.
        if (commentBean.isSongOwner()) {
            SpacerKt.a(androidx.compose.foundation.layout.m_2.q(companion, Dp.l(5)), restartComposer, 6);
            AuthorTag(null, restartComposer, 0, 1);
        }
        restartComposer.N();
        // The colon repeats the nickname's color, 14 sp size and fontWeights.f() weight.
        TextKt.b("\uff1a", null, colonColor, TextUnitKt.e(14), null, fontWeights.f(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer,
                200070, 0, 131026);
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        // defaults 29 = 1 + 4 + 8 + 16 selects Modifier.Companion, 16 sp, no mention user and
        // EmptyUserClick. So no clickable prefix or movement method is set.
        CommentText(null, commentBean.getCommentDetail().getContent(), 0.0F, null, null, restartComposer, 0, 29);
        restartComposer.N();
        restartComposer.O();
        restartComposer.N();
        restartComposer.N();
        if (ComposerKt.K()) {
            ComposerKt.U();
        }
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            final class CommentItemSimplifyRestart extends Lambda implements Function2 {
                CommentItemSimplifyRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    // The restart reuses restartModifier and the same commentBean and defaults.
                    CommentListKt.CommentItemSimplify(restartModifier, commentBean, scopeComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CommentItemSimplifyRestart());
        }
    }

    /**
     * Draws comment text with an optional clickable mention prefix. The defaults bits are 1 for
     * the modifier (Modifier.Companion), 2 for content (only marks the slot), 4 for textSize (16),
     * 8 for atUser (null) and 0x10 for onAtUserClick (EmptyUserClick). Inspection mode draws a
     * Compose Text. Otherwise an AndroidView hosts a TextView built by a cached factory and
     * refreshed by a cached update lambda.
     */
    public static final void CommentText(Modifier modifier, String content, float textSize, UserBean atUser,
            Function1<? super UserBean, Unit> onAtUserClick, Composer composer, int changed, int defaults) {
        // Bit flags recording which arguments changed, used to skip recomposition.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer restartComposer = composer.q(-1924365705);
        // Slots in dirty are 0xe, 0x70, 0x380, 0x1c00 and 0xe000 for the five parameters in order.
        // A defaulted parameter sets its slot to 0b110, for example 6 or 0x30. When the caller
        // left a slot at 0, Q, g or m sets 0b100 or 0b010, for example 4 or 2. A nonzero caller
        // slot is kept as is.
        int modifierDefault = defaults & 1;
        Modifier textModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            textModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            textModifier = modifier;
            dirty = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        } else {
            textModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.Q(content) ? 32 : 16;
        }
        int textSizeDefault = defaults & 4;
        if (textSizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.g(textSize) ? 256 : 128;
        }
        int atUserDefault = defaults & 8;
        UserBean user;
        if (atUserDefault != 0) {
            dirty |= 0xc00;
            user = atUser;
        } else if ((changed & 0x1c00) == 0) {
            user = atUser;
            dirty |= restartComposer.Q(atUser) ? 2048 : 1024;
        } else {
            user = atUser;
        }
        int clickDefault = defaults & 0x10;
        Function1 userClick;
        if (clickDefault != 0) {
            dirty |= 0x6000;
            userClick = onAtUserClick;
        } else if ((0xe000 & changed) == 0) {
            userClick = onAtUserClick;
            dirty |= restartComposer.m(onAtUserClick) ? 16384 : 8192;
        } else {
            userClick = onAtUserClick;
        }
        // Skips only when the low two bits of every slot read 0b10. 0xb6db keeps those bits, and
        // 9362 = 2 + 16 + 128 + 1024 + 8192. A defaulted slot (0b110) also masks to 0b010, so with
        // CommentItemSimplify's defaults 29 only the content slot and t() decide.
        if ((0xb6db & dirty) == 9362 && restartComposer.t()) {
            restartComposer.B();
        } else {
            // Defaults are applied only after the skip check. So the restart lambda captures the
            // replaced values when the body ran, and the caller's raw arguments when it was
            // skipped.
            if (modifierDefault != 0) {
                textModifier = Modifier.Companion;
            }
            if (textSizeDefault != 0) {
                // Both callers set bit 4, so their 0.0F argument never reaches the TextView.
                textSize = 16.0F;
            }
            if (atUserDefault != 0) {
                user = null;
            }
            if (clickDefault != 0) {
                userClick = EmptyUserClick.INSTANCE;
            }
            if (ComposerKt.K()) {
                ComposerKt.V(-1924365705, dirty, -1, "com.fensalin.singlite.function.work.ui.CommentText (CommentList.kt:63)");
            }
            // This branch draws plain Text with no mention prefix and no emoji processing, at 16
            // sp whatever textSize holds.
            if (restartComposer.I(InspectionModeKt.getLocalInspectionMode()).booleanValue()) {
                restartComposer.e(1952065968);
                long previewSize = TextUnitKt.e(16);
                // dirty >> 3 & 0xe moves the content slot into Text's first slot, and dirty << 3 &
                // 0x70 moves the modifier slot into its second. This matches the order content,
                // modifier in the TextKt.b call.
                TextKt.b(content, textModifier, Color.b.a(), previewSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer,
                        dirty >> 3 & 0xe | 0xd80 | dirty << 3 & 0x70, 0, 131056);
                restartComposer.N();
            } else {
                restartComposer.e(1952066070);
                // The factory captures textSize, so a new one is built only when Q on the boxed
                // size is true or f() returns Composer.a.a(). Otherwise the object returned by f()
                // is used.
                Float boxedTextSize = textSize;
                restartComposer.e(1157296644);
                boolean textSizeChanged = restartComposer.Q(boxedTextSize);
                Object factory = restartComposer.f();
                if (textSizeChanged || factory == Composer.a.a()) {
                    float viewTextSize = textSize;
                    // viewTextSize is the effectively final copy captured here. Text, spans and
                    // the movement method are left to TextViewUpdate.
                    final class TextViewFactory extends Lambda<TextView> implements Function1<Context, TextView> {
                        TextViewFactory() {
                            super(1);
                        }

                        @Override
                        public final TextView invoke(Context context) {
                            Intrinsics.checkNotNullParameter(context, "context");
                            TextView view = new TextView(context);
                            // The unit is scaled pixels, matching the sp size of the preview branch.
                            // The text color is also set only here.
                            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewTextSize);
                            view.setTextColor(context.getColor(R.color.font_black));
                            return view;
                        }
                    }
                    factory = new TextViewFactory();
                    restartComposer.H(factory);
                }
                restartComposer.N();
                Function1 viewFactory = (Function1) factory;
                ClearTextAction onReset = ClearTextAction.INSTANCE;
                // shiftedDirty & 0x70 moves the modifier slot (0xe) into AndroidView's second
                // slot, where textModifier is passed.
                int shiftedDirty = dirty << 3;
                restartComposer.e(1618982084);
                // The update lambda captures user, userClick and content, so it is rebuilt when
                // any Q returns true or f() returns Composer.a.a(). The single | operators make
                // all three Q calls run on every pass.
                boolean updateChanged = restartComposer.Q(user) | restartComposer.Q(userClick) | restartComposer.Q(content);
                Object update = restartComposer.f();
                if (updateChanged || update == Composer.a.a()) {
                    UserBean spanUser = user;
                    Function1 spanClick = userClick;
                    final class TextViewUpdate extends Lambda implements Function1 {
                        TextViewUpdate() {
                            super(1);
                        }

                        public final void invoke(TextView it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            SpannableStringBuilder builder;
                            if (spanUser != null) {
                                StringBuilder prefixBuilder = new StringBuilder().append('@');
                                String nick = spanUser.getNick();
                                String prefix = prefixBuilder.append(nick == null ? "" : nick).append(' ').toString();
                                builder = new SpannableStringBuilder(prefix);
                                Function1<UserBean, Unit> click = spanClick;
                                UserBean clickedUser = spanUser;
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of
                                // the prefix out of the clickable span.
                                builder.setSpan(new AtUserClickSpan(click, clickedUser, it), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                builder = new SpannableStringBuilder();
                            }
                            // Set only when a mention span exists. Without a user, the view's
                            // movement method is left as it was.
                            if (spanUser != null) {
                                it.setMovementMethod(ClickableMovementMethod.getInstance());
                            }
                            it.setText(EmojiHelper.replaceSmilesInto(it.getContext(), content, builder, 18));
                        }

                        @Override
                        public Object invoke(Object viewArg) {
                            invoke((TextView) viewArg);
                            return Unit.INSTANCE;
                        }
                    }
                    update = new TextViewUpdate();
                    restartComposer.H(update);
                }
                restartComposer.N();
                AndroidView_androidKt.AndroidView(viewFactory, textModifier, onReset, null, (Function1) update, restartComposer, shiftedDirty & 0x70 | 0x180, 8);
                restartComposer.N();
            }
            if (ComposerKt.K()) {
                ComposerKt.U();
            }
        }
        // The restart copies hold whatever the body chose. A restart therefore passes resolved
        // values, and the same defaults bits replace them again.
        ScopeUpdateScope scope = restartComposer.y();
        if (scope != null) {
            Modifier restartModifier = textModifier;
            float restartTextSize = textSize;
            UserBean restartUser = user;
            Function1 restartClick = userClick;
            final class CommentTextRestart extends Lambda implements Function2 {
                CommentTextRestart() {
                    super(2);
                }

                public final void invoke(Composer scopeComposer, int scopeChanged) {
                    CommentListKt.CommentText(restartModifier, content, restartTextSize, restartUser, restartClick, scopeComposer,
                            RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new CommentTextRestart());
        }
    }

    /**
     * Accessor for tagBackgroundColor, called from the expand row.
     */
    public static final long getTagBackgroundColor() {
        return tagBackgroundColor;
    }
}
