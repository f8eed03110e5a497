/*
 * Draws one entry of a singer ranking list. The entry has a 50-unit avatar, the user's nick name
 * above a charm badge showing the charm ranking value, and a 28-unit round button that opens a
 * chat or follows the user. render, the class's only method, reads the UserBean and replaces the
 * callbacks named in the defaults bits with the shared no-op handlers. It builds four nested row
 * and column layouts through the same node sequence and caches each click lambda against its
 * inputs. At the end it hands RestartItem to the scope from y(); RestartItem calls render again
 * with the same arguments.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import androidx.compose.ui.platform.i1_2;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.UserBeanKt;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import d2.h_2;
import d2.t_2;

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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.i_2;
import t.n0_2;
import t.p0_2;
import t.q0_2;
import t.s0_2;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class GroupMessageDispatcher {
    /**
     * changed holds a 3-bit slot per parameter: bean 0xE, isChat 0x70, onRowClick 0x380, onChat
     * 0x1C00, onFollow 0xE000. defaults holds one bit per parameter: 1, 2, 4, 8 and 0x10. Bits 2,
     * 4, 8 and 0x10 make the body replace isChat and the three callbacks, while bit 1 only affects
     * the dirty word.
     */
    public static final void render(UserBean bean, boolean isChat, Function1<? super Integer, Unit> onRowClick,
            Function1<? super UserBean, Unit> onChat, Function1<? super Integer, Unit> onFollow, m_2 composer, int changed,
            int defaults) {
        Function1 followHandler;
        Function1 rowClickHandler;
        Function1 chatHandler;
        Intrinsics.checkNotNullParameter(bean, "bean");
        m_2 itemComposer = composer.q(1907254802);
        // Each slot already set in changed is kept as is. An empty slot is filled from the
        // itemComposer check: 4 or 2 for bean, 32 or 16 for isChat, 256/128, 2048/1024 and
        // 16384/8192 for the callbacks. A defaults bit writes a fixed pattern into the slot
        // instead. Example: changed 0, defaults 2 and Q(bean) false give 2 | 0x30 = 0x32.
        int dirtyBean = (defaults & 1) != 0 ? changed | 6
                : (changed & 0xE) == 0 ? (itemComposer.Q(bean) ? 4 : 2) | changed : changed;
        int dirty = (defaults & 2) != 0 ? (dirtyBean |= 0x30)
                : (changed & 0x70) == 0 ? (dirtyBean |= itemComposer.c(isChat) ? 32 : 16) : dirtyBean;
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
            rowClickHandler = onRowClick;
        } else {
            rowClickHandler = onRowClick;
            if ((changed & 0x380) == 0) {
                dirty |= itemComposer.m(onRowClick) ? 256 : 128;
            }
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xC00;
            chatHandler = onChat;
        } else {
            chatHandler = onChat;
            if ((changed & 0x1C00) == 0) {
                dirty |= itemComposer.m(onChat) ? 2048 : 1024;
            }
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
            followHandler = onFollow;
        } else {
            followHandler = onFollow;
            if ((changed & 0xE000) == 0) {
                dirty |= itemComposer.m(onFollow) ? 16384 : 8192;
            }
        }
        // The body is bypassed, with only B() called, when the slots masked by 46811 equal 9362
        // and t() returns true. The parameters then keep their passed values, and RestartItem
        // captures those values below.
        if ((46811 & dirty) == 9362 && itemComposer.t()) {
            itemComposer.B();
        } else {
            // Defaults are applied only here, after the bypass check, so a bypassed call never
            // swaps in the no-op handlers. The values chosen here are the ones RestartItem later
            // passes back.
            if ((defaults & 2) != 0) {
                isChat = false;
            }
            if ((defaults & 4) != 0) {
                rowClickHandler = IntNoOpHandler.INSTANCE;
            }
            if ((defaults & 8) != 0) {
                chatHandler = UserNoOpHandler.INSTANCE;
            }
            if ((defaults & 0x10) != 0) {
                followHandler = UidNoOpHandler.INSTANCE;
            }
            if (o_2.K()) {
                o_2.V(1907254802, dirty, -1, "com.fensalin.singlite.function.ranklist.ui.singerrank.SingerRankListItem (SingerRankList.kt:49)");
            }
            r0.c_2.a_2 alignment = r0.c_2.a;
            r0.c_2.c_3 centerVertically = alignment.i();
            // Outer row: avatar, name column, action button
            itemComposer.e(693286680);
            androidx.compose.ui.e_2.a_2 baseModifier = androidx.compose.ui.e_2.a_5;
            t.b_2 arrangement = t.b_2.a;
            // Each layout (outer row, name column, badge row, action row) uses the same steps in
            // order: measure policy, key hash and locals, then S(constructor) or G() depending on
            // n(). After that the updater writes the policy and locals, and rewrites the key hash
            // only when n() is true or the stored value differs.
            i0_2 rowPolicy = n0_2.a(arrangement.e(), centerVertically, itemComposer, 48);
            itemComposer.e(-1323940314);
            int rowKeyHash = j_2.a(itemComposer, 0);
            w_2 rowLocals = itemComposer.E();
            g_2.a_2 uiNode = g_2.q0;
            kotlin.jvm.functions.Function0<g_2> rowConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> rowContent = x_2.c(baseModifier);
            if (!(itemComposer.w() instanceof f_2)) {
                j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(rowConstructor);
            } else {
                itemComposer.G();
            }
            m_2 rowUpdater = q3_2.a(itemComposer);
            q3_2.c(rowUpdater, rowPolicy, uiNode.e());
            q3_2.c(rowUpdater, rowLocals, uiNode.g());
            Function2 setRowKeyHash = uiNode.b();
            if (rowUpdater.n() || !Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.H(rowKeyHash);
                rowUpdater.A(rowKeyHash, setRowKeyHash);
            }
            // The content lambda from x_2.c runs only after the node and its properties have been
            // written, and the scope object is fetched right after it.
            rowContent.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            p0_2 rowScope = q0_2.a;
            // Avatar: a fixed image in one mode, a clickable HeadPortraitView otherwise
            if (itemComposer.I(i1_2.a()).booleanValue()) {
                itemComposer.e(11149420);
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.dehua, itemComposer, 0), null,
                        t0.g_2.a(androidx.compose.foundation.layout.m_2.l(baseModifier, h_2.l(50)), y.g_2.h()), null,
                        j1.f_2.a.a(), 0.0F, null, itemComposer, 24632, 104);
                itemComposer.N();
            } else {
                itemComposer.e(11149737);
                androidx.compose.ui.e_2 avatarSize = androidx.compose.foundation.layout.m_2.l(baseModifier, h_2.l(50));
                itemComposer.e(511388516);
                // The click lambda is rebuilt only when Q reports a change for rowClickHandler or
                // bean, or when f() returns the m_2.a.a() sentinel. Otherwise the stored instance
                // is reused. The single | makes both inputs go through Q on every call.
                boolean avatarClickChanged = itemComposer.Q(rowClickHandler) | itemComposer.Q(bean);
                Object avatarClick = itemComposer.f();
                if (avatarClickChanged || avatarClick == m_2.a.a()) {
                    Function1 rowClickAction = rowClickHandler;
                    final class AvatarClick extends Lambda implements kotlin.jvm.functions.Function0 {
                        AvatarClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return Unit.INSTANCE;
                        }

                        public final void onClick() {
                            // Reports the row click with the user's uid; a bean with uid 42 leads
                            // to rowClickAction.invoke(42).
                            rowClickAction.invoke(bean.getUid());
                        }
                    }
                    avatarClick = new AvatarClick();
                    itemComposer.H(avatarClick);
                }
                itemComposer.N();
                androidx.compose.ui.e_2 avatarModifier = androidx.compose.foundation.f_2.e(avatarSize, false, null, null,
                        (kotlin.jvm.functions.Function0) avatarClick, 7, null);
                HeadPortraitViewFactory viewFactory = HeadPortraitViewFactory.INSTANCE;
                itemComposer.e(1157296644);
                // The binder depends only on bean, so it is rebuilt only when bean changes or
                // nothing is stored yet.
                boolean beanChanged = itemComposer.Q(bean);
                Object bindAvatar = itemComposer.f();
                if (beanChanged || bindAvatar == m_2.a.a()) {
                    final class AvatarBinder extends Lambda implements Function1 {
                        AvatarBinder() {
                            super(1);
                        }

                        public final void accept(HeadPortraitView view) {
                            Intrinsics.checkNotNullParameter(view, "it");
                            // Runs against the view made by HeadPortraitViewFactory and copies the
                            // bean's converted user info into it.
                            view.setUserInfo(UserBeanKt.toUserInfo(bean));
                        }

                        @Override
                        public Object invoke(Object view) {
                            accept((HeadPortraitView) view);
                            return Unit.INSTANCE;
                        }
                    }
                    bindAvatar = new AvatarBinder();
                    itemComposer.H(bindAvatar);
                }
                itemComposer.N();
                // The factory creates a HeadPortraitView that fills its parent. bindAvatar pushes
                // the bean's data into it, and the view carries the cached avatar click modifier.
                androidx.compose.ui.viewinterop.d_2.a(viewFactory, avatarModifier, (Function1) bindAvatar, itemComposer, 6, 0);
                itemComposer.N();
            }
            s0_2.a(androidx.compose.foundation.layout.m_2.q(baseModifier, h_2.l(12)), itemComposer, 6);
            // smallGap is used twice: as the spacing between nick and badge, and as the badge's
            // second padding value.
            float smallGap = 2;
            // Column: nick name above the charm badge
            t.b_2.f_2 columnArrangement = arrangement.m(h_2.l(smallGap));
            androidx.compose.ui.e_2 columnModifier = rowScope.a(androidx.compose.foundation.layout.m_2.h(baseModifier, 0.0F, 1, null), 1.0F, false);
            itemComposer.e(-483455358);
            i0_2 columnPolicy = i_2.a(columnArrangement, alignment.k(), itemComposer, 6);
            itemComposer.e(-1323940314);
            int columnKeyHash = j_2.a(itemComposer, 0);
            w_2 columnLocals = itemComposer.E();
            kotlin.jvm.functions.Function0<g_2> columnConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            if (!(itemComposer.w() instanceof f_2)) {
                j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(columnConstructor);
            } else {
                itemComposer.G();
            }
            m_2 columnUpdater = q3_2.a(itemComposer);
            q3_2.c(columnUpdater, columnPolicy, uiNode.e());
            q3_2.c(columnUpdater, columnLocals, uiNode.g());
            Function2 setColumnKeyHash = uiNode.b();
            if (columnUpdater.n() || !Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.A(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            String nick = bean.getNick();
            // A null nick is shown as an empty string instead of reaching the text call as null.
            String nickText = nick == null ? "" : nick;
            long nickColor = q1_2.b.a();
            long nickSize = t_2.e(14);
            c0.i0_2.b(nickText, androidx.compose.foundation.layout.j_2.m(baseModifier, 0.0F, 0.0F, h_2.l(15), 0.0F, 11, null),
                    nickColor, nickSize, null, null, null, 0L, null, null, 0L, c2.r_2.a.b(), false, 1, 0, null, null,
                    itemComposer, 3504, 3120, 120816);
            androidx.compose.ui.e_2 clippedBadge = t0.g_2.a(baseModifier, y.g_2.e(h_2.l(3)));
            itemComposer.e(-492369756);
            // The badge colour is built only when f() returns the sentinel, and no key is checked.
            // After the first run the stored value is reused and never recomputed; the charm text
            // colour below is cached the same way.
            Object badgeColor = itemComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            if (badgeColor == composerCompanion.a()) {
                badgeColor = q1_2.h(q1_2.p(s1_2.c(4294615714L), 0.05F, 0.0F, 0.0F, 0.0F, 14, null));
                itemComposer.H(badgeColor);
            }
            itemComposer.N();
            androidx.compose.ui.e_2 badgeBackground = androidx.compose.foundation.c_2.d(clippedBadge, ((q1_2) badgeColor).z(), null, 2, null);
            float badgePadding = 4;
            androidx.compose.ui.e_2 badgeModifier = androidx.compose.foundation.layout.j_2.j(badgeBackground, h_2.l(badgePadding), h_2.l(smallGap));
            r0.c_2.c_3 badgeAlignment = alignment.i();
            itemComposer.e(693286680);
            i0_2 badgePolicy = n0_2.a(arrangement.e(), badgeAlignment, itemComposer, 48);
            itemComposer.e(-1323940314);
            int badgeKeyHash = j_2.a(itemComposer, 0);
            w_2 badgeLocals = itemComposer.E();
            kotlin.jvm.functions.Function0<g_2> badgeConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> badgeContent = x_2.c(badgeModifier);
            if (!(itemComposer.w() instanceof f_2)) {
                j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(badgeConstructor);
            } else {
                itemComposer.G();
            }
            m_2 badgeUpdater = q3_2.a(itemComposer);
            q3_2.c(badgeUpdater, badgePolicy, uiNode.e());
            q3_2.c(badgeUpdater, badgeLocals, uiNode.g());
            Function2 setBadgeKeyHash = uiNode.b();
            if (badgeUpdater.n() || !Intrinsics.areEqual(badgeUpdater.f(), badgeKeyHash)) {
                badgeUpdater.H(badgeKeyHash);
                badgeUpdater.A(badgeKeyHash, setBadgeKeyHash);
            }
            badgeContent.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_charm, itemComposer, 0), null,
                    androidx.compose.foundation.layout.m_2.l(baseModifier, h_2.l(11)), null, null, 0.0F, null,
                    itemComposer, 440, 120);
            s0_2.a(androidx.compose.foundation.layout.m_2.q(baseModifier, h_2.l(badgePadding)), itemComposer, 6);
            // The charm value is shown unformatted through String.valueOf, so 12345 appears as
            // "12345".
            String charmText = String.valueOf(bean.getCharmRankingValue());
            itemComposer.e(-492369756);
            Object charmColor = itemComposer.f();
            if (charmColor == composerCompanion.a()) {
                charmColor = q1_2.h(s1_2.c(4293561238L));
                itemComposer.H(charmColor);
            }
            itemComposer.N();
            long charmColorValue = ((q1_2) charmColor).z();
            c0_2 charmWeight = c0_2.c.a();
            c0.i0_2.b(charmText, null, charmColorValue, t_2.e(11), null, charmWeight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, itemComposer, 200064, 0, 131026);
            // This run of four calls and the next run pair in reverse order with the e/s/e/e calls
            // that started the badge row and the name column. The action row opened next therefore
            // sits inside the outer row; moving either run would change the nesting.
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            // Chat or follow button
            itemComposer.e(693286680);
            i0_2 actionPolicy = n0_2.a(arrangement.e(), alignment.l(), itemComposer, 0);
            itemComposer.e(-1323940314);
            int actionKeyHash = j_2.a(itemComposer, 0);
            w_2 actionLocals = itemComposer.E();
            kotlin.jvm.functions.Function0<g_2> actionConstructor = uiNode.a();
            Function3<m2_2<g_2>, m_2, Integer, Unit> actionContent = x_2.c(baseModifier);
            if (!(itemComposer.w() instanceof f_2)) {
                j_2.c();
            }
            itemComposer.s();
            if (itemComposer.n()) {
                itemComposer.S(actionConstructor);
            } else {
                itemComposer.G();
            }
            m_2 actionUpdater = q3_2.a(itemComposer);
            q3_2.c(actionUpdater, actionPolicy, uiNode.e());
            q3_2.c(actionUpdater, actionLocals, uiNode.g());
            Function2 setActionKeyHash = uiNode.b();
            if (actionUpdater.n() || !Intrinsics.areEqual(actionUpdater.f(), actionKeyHash)) {
                actionUpdater.H(actionKeyHash);
                actionUpdater.A(actionKeyHash, setActionKeyHash);
            }
            actionContent.invoke(m2_2.a(m2_2.b(itemComposer)), itemComposer, 0);
            itemComposer.e(2058660585);
            // showChat picks the button drawable, is the first cache key and is captured by
            // ActionClick, so within one run the icon and the click target follow the same flag.
            boolean showChat = isChat;
            androidx.compose.ui.graphics.painter.Painter actionIcon = o1.e_2.d(showChat ? com.fensalin.joyparty.R.drawable.comm_btn_round_chat
                    : com.fensalin.joyparty.R.drawable.comm_btn_round_follow, itemComposer, 0);
            androidx.compose.ui.e_2 actionModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(baseModifier, h_2.l(28)), y.g_2.h());
            Object[] keys = new Object[4];
            keys[0] = showChat;
            Function1 chatAction = chatHandler;
            keys[1] = chatAction;
            keys[2] = bean;
            Function1 followAction = followHandler;
            keys[3] = followAction;
            itemComposer.e(-568225417);
            boolean keysChanged = false;
            // Every key goes through Q regardless of earlier results. A change in mode, in either
            // callback or in bean rebuilds ActionClick.
            for (int index = 0; index < 4; index++) {
                keysChanged |= itemComposer.Q(keys[index]);
            }
            Object actionClick = itemComposer.f();
            if (keysChanged || actionClick == m_2.a.a()) {
                final class ActionClick extends Lambda implements kotlin.jvm.functions.Function0 {
                    ActionClick() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        // In chat mode the whole bean goes to chatAction; otherwise only the uid
                        // goes to followAction.
                        if (showChat) {
                            chatAction.invoke(bean);
                        } else {
                            followAction.invoke(bean.getUid());
                        }
                    }
                }
                actionClick = new ActionClick();
                itemComposer.H(actionClick);
            }
            itemComposer.N();
            kotlin.jvm.functions.Function0 onActionClick = (kotlin.jvm.functions.Function0) actionClick;
            // Writes the handlers actually used, including any no-op defaults, back into the
            // variables that RestartItem captures.
            followHandler = followAction;
            chatHandler = chatAction;
            p.q_2.a(actionIcon, null, androidx.compose.foundation.f_2.e(actionModifier, false, null, null, onActionClick, 7, null),
                    null, null, 0.0F, null, itemComposer, 56, 120);
            // These eight calls close the action row and then the outer row, in the same reverse
            // pairing as the runs after the badge.
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            itemComposer.N();
            itemComposer.O();
            itemComposer.N();
            itemComposer.N();
            if (o_2.K()) {
                o_2.U();
            }
            isChat = showChat;
        }
        // When y() returns null, no RestartItem is registered and nothing reruns this item.
        k2_2 scope = itemComposer.y();
        if (scope != null) {
            boolean restartIsChat = isChat;
            Function1 restartRowClick = rowClickHandler;
            Function1 restartChat = chatHandler;
            Function1 restartFollow = followHandler;
            final class RestartItem extends Lambda implements Function2 {
                RestartItem() {
                    super(2);
                }

                public final void renderContent(m_2 restartComposer, int force) {
                    // changed | 1 goes through d2_2.a, and defaults is passed unchanged, so a
                    // rerun repeats the same default substitutions on the captured values.
                    GroupMessageDispatcher.render(bean, restartIsChat, restartRowClick, restartChat, restartFollow,
                            restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    renderContent((m_2) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RestartItem());
        }
    }
}
