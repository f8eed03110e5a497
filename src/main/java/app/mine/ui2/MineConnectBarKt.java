/*
 * Draws a bar 32 high whose content depends on two flags. With isSelf it shows one box labelled
 * from mine_edit_data; otherwise it shows a row whose two buttons depend on isFollowed. Every tap
 * ends in the single onAction callback with EntryPoint.Edit, Chat or Focus, so the caller decides
 * what each button does. The two gradients, the shared row modifier and two text colours are built
 * only when f() returns the composerCompanion.a() value, then stored with H(). Click lambdas are
 * remade only when Q(action) returns true or nothing has been stored yet. After the body, a
 * Restart lambda holding the same arguments is handed to the scope from y(), so MineConnectBar can
 * be called again with them.
 */
package app.mine.ui2;

import kotlin.Unit;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.q3_2;
import g0.w_2;

import j1.i0_2;
import j1.x_2;

import t.n0_2;
import t.q0_2;
import t.s0_2;

import w0.f1_2;
import w0.q1_2;
import w0.s1_2;

import w1.c0_2;
import kotlin.collections.CollectionsKt;

/**
 * Has no fields, so every value MineConnectBar uses comes from its arguments or from what the
 * composer returns.
 */
public final class MineConnectBarKt {

    /**
     * 我的页：连接状态条（未关注/已关注/自身）。
     */
    public static final void MineConnectBar(boolean isSelf, boolean isFollowed, kotlin.jvm.functions.Function1<? super EntryPoint, Unit> onAction, g0.m_2 parentComposer, final int changed, final int defaultFlags) {
        int dirty = changed;
        g0.m_2 composer = parentComposer.q(-14363691);
        // A defaulted parameter gets its slot forced to 6 (0x30 and 0x180 for the other two)
        // without asking the composer. Otherwise the slot is filled only when the caller left it
        // zero: 4 if composer.c(isSelf) returns true, else 2. OR-ing with changed keeps the
        // caller's other bits.
        int defaultSelf = defaultFlags & 1;
        if (defaultSelf != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.c(isSelf) ? 4 : 2) | changed;
        }
        int defaultFollowed = defaultFlags & 2;
        if (defaultFollowed != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.c(isFollowed) ? 32 : 16;
        }
        int defaultAction = defaultFlags & 4;
        // All three branches give action the handler that was passed in. The NoOpActionHandler
        // default is swapped in only inside the body, so a skipped call keeps onAction for the
        // Restart capture.
        kotlin.jvm.functions.Function1 action;
        if (defaultAction != 0) {
            dirty |= 0x180;
            action = onAction;
        } else if ((changed & 0x380) == 0) {
            action = onAction;
            dirty |= composer.m(onAction) ? 256 : 128;
        } else {
            action = onAction;
        }
        // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 needs bits 1, 4 and 7 set with the
        // others clear. So the slots must hold 2 or 6, 16 or 48, and 128 or 384, and bit 0 of
        // changed must be clear. With all defaults and changed = 0, dirty = 6 | 0x30 | 0x180 =
        // 438, and 438 & 0x2db = 146. In that case, if composer.t() is true, only composer.B()
        // runs and the body below is not run. A slot value of 4, 32 or 256 always fails the test.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            // Defaults are written into the parameters only on this path. With no flags from the
            // caller, isSelf becomes true and the edit box below is chosen.
            if (defaultSelf != 0) {
                isSelf = true;
            }
            if (defaultFollowed != 0) {
                isFollowed = false;
            }
            if (defaultAction != 0) {
                action = NoOpActionHandler.INSTANCE;
            }
            // V() gets the same -14363691 key that was passed to q() at the start, plus dirty. The
            // U() call near the end matches it, and both calls sit behind K().
            if (g0.o_2.K()) {
                g0.o_2.V(-14363691, dirty, -1, "com.fensalin.singlite.function.mine.ui.MineConnectBar (MineConnectBar.kt:67)");
            }
            // Border gradient of the bar
            composer.e(-492369756);
            // When f() returns something other than composerCompanion.a(), the stored object is
            // cast and used, and the colour literals are not read again on that call. Both colours
            // here go through q1_2.p with 0.2F; the second gradient's colours are used as they
            // are.
            Object primaryCache = composer.f();
            g0.m_2.a_2 composerCompanion = g0.m_2.a;
            if (primaryCache == composerCompanion.a()) {
                primaryCache = f1_2.a_2.b(f1_2.b,
                        CollectionsKt.listOf(new q1_2[]{q1_2.h(q1_2.p(s1_2.c(4290352889L), 0.2F, 0.0F, 0.0F, 0.0F, 14, null)),
                        q1_2.h(q1_2.p(s1_2.c(4288777970L), 0.2F, 0.0F, 0.0F, 0.0F, 14, null))}), 0.0F, 0.0F, 0, 14,
                        null);
                composer.H(primaryCache);
            }
            composer.N();
            f1_2 primary = (f1_2) primaryCache;
            // Background gradient of the focus button
            composer.e(-492369756);
            // Same build-once pattern as above. This gradient is read in only one place: as the
            // c_2.b background of the mine_focus box in the not-followed branch.
            Object secondaryCache = composer.f();
            if (secondaryCache == composerCompanion.a()) {
                secondaryCache = f1_2.a_2.b(f1_2.b, CollectionsKt.listOf(new q1_2[]{q1_2.h(s1_2.c(4289762815L)), q1_2.h(s1_2.c(4287136765L))}),
                        0.0F, 0.0F, 0, 14, null);
                composer.H(secondaryCache);
            }
            composer.N();
            f1_2 secondary = (f1_2) secondaryCache;
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            // barHeight sets the column height here and, through m_2.l, the size of the round icon
            // in both non-self branches, so changing it resizes both together.
            float barHeight = 32;
            androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.m_2.i(modifierCompanion, d2.h_2.l(barHeight));
            composer.e(-483455358);
            t.b_2 arrangement = t.b_2.a;
            t.b_2.m_2 verticalArrangement = arrangement.f();
            r0.c_2.a_2 alignment = r0.c_2.a;
            i0_2 columnPolicy = t.i_2.a(verticalArrangement, alignment.k(), composer, 0);
            // From here to the content invoke, the node set-up repeats for every layout block in
            // this method (column, boxes, rows). Each copy takes a key hash from g0.j_2.a and the
            // locals from E(), then calls S(factory) when n() is true or G() otherwise. It then
            // writes policy, locals and hash through q3_2.c and A(). Only the policy, the modifier
            // and the variable names differ between copies.
            composer.e(-1323940314);
            int columnKeyHash = g0.j_2.a(composer, 0);
            w_2 columnLocals = composer.E();
            l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
            kotlin.jvm.functions.Function0<l1.g_2> columnFactory = nodeCompanion.a();
            kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> columnContent = x_2.c(columnModifier);
            if (!(composer.w() instanceof g0.f_2)) {
                g0.j_2.c();
            }
            composer.s();
            if (composer.n()) {
                composer.S(columnFactory);
            } else {
                composer.G();
            }
            g0.m_2 columnUpdater = q3_2.a(composer);
            q3_2.c(columnUpdater, columnPolicy, nodeCompanion.e());
            q3_2.c(columnUpdater, columnLocals, nodeCompanion.g());
            kotlin.jvm.functions.Function2 setColumnKeyHash = nodeCompanion.b();
            // The hash is stored with H() and passed to A() only when n() is true or the value
            // read by f() differs. An unchanged hash therefore causes no A() call.
            if (columnUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.A(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
            // Each block's children sit between e(2058660585) and a closing run of N(), O(), N(),
            // N(). That run closes, innermost first, this call, the s() call, e(-1323940314) and
            // the block's own opening e().
            composer.e(2058660585);
            t.l_2 columnScope = t.l_2.a;
            composer.e(-492369756);
            // rowModifier is built whatever the branch. p.e_2.f gets the fill-width modifier, a
            // width of 1 from d2.h_2.l, the primary gradient and an e_2 shape of 16, and the
            // result goes to t0.g_2.a with a second e_2(16) shape. The edit box and the followed
            // chat box use it; the mine_focus box builds its own.
            Object rowCache = composer.f();
            if (rowCache == composerCompanion.a()) {
                androidx.compose.ui.e_2 fillWidth = androidx.compose.foundation.layout.m_2.d(modifierCompanion, 0.0F, 1, null);
                float borderWidth = d2.h_2.l(1);
                float cornerRadius = 16;
                rowCache = t0.g_2.a(p.e_2.f(fillWidth, borderWidth, primary, y.g_2.e(d2.h_2.l(cornerRadius))), y.g_2.e(d2.h_2.l(cornerRadius)));
                composer.H(rowCache);
            }
            composer.N();
            androidx.compose.ui.e_2 rowModifier = (androidx.compose.ui.e_2) rowCache;
            // isSelf is tested before isFollowed, so a self bar ignores isFollowed entirely. Each
            // branch opens its own e() key (2124255408, or 2124255928 with 2124255955 or
            // 2124257060 inside) and closes it before the shared closing calls.
            if (isSelf) {
                composer.e(2124255408);
                composer.e(1157296644);
                // A new EditClick is made only when Q(action) returns true or f() returns
                // composerCompanion.a(). Otherwise the stored lambda, with the handler it captured
                // earlier, is reused.
                boolean actionChanged = composer.Q(action);
                Object editClick = composer.f();
                if (actionChanged || editClick == composerCompanion.a()) {
                    final kotlin.jvm.functions.Function1 editAction = action;
                    // invoke() meets Function0's Object return by running invoke2() and returning
                    // Unit.INSTANCE. invoke2() reports EntryPoint.Edit to the captured handler.
                    final class EditClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        EditClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke2() {
                            editAction.invoke(EntryPoint.Edit);
                        }
                    }
                    editClick = new EditClick();
                    composer.H(editClick);
                }
                composer.N();
                // editModifier stacks the stored click lambda on rowModifier. It becomes the
                // modifier of the box built next, whose only child is the mine_edit_data text.
                androidx.compose.ui.e_2 editModifier = androidx.compose.foundation.f_2.e(rowModifier, false, null, null, (kotlin.jvm.functions.Function0) editClick, 7,
                        null);
                r0.c_2 center = alignment.e();
                composer.e(733328855);
                i0_2 editBoxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, composer, 6);
                composer.e(-1323940314);
                int editKeyHash = g0.j_2.a(composer, 0);
                w_2 editLocals = composer.E();
                kotlin.jvm.functions.Function0<l1.g_2> editFactory = nodeCompanion.a();
                kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> editContent = x_2.c(editModifier);
                if (!(composer.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(editFactory);
                } else {
                    composer.G();
                }
                g0.m_2 editUpdater = q3_2.a(composer);
                q3_2.c(editUpdater, editBoxPolicy, nodeCompanion.e());
                q3_2.c(editUpdater, editLocals, nodeCompanion.g());
                kotlin.jvm.functions.Function2 setEditKeyHash = nodeCompanion.b();
                if (editUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(editUpdater.f(), editKeyHash)) {
                    editUpdater.H(editKeyHash);
                    editUpdater.A(editKeyHash, setEditKeyHash);
                }
                editContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                // The label is read from the string resource through o1.g_2.a; the other branches
                // read mine_chat and mine_focus the same way.
                String editText = o1.g_2.a(com.fensalin.joyparty.R.string.mine_edit_data, composer, 0);
                composer.e(-492369756);
                // The same colour literal is also cached for the followed chat label, but each
                // branch builds and stores its own copy.
                Object editColorCache = composer.f();
                if (editColorCache == composerCompanion.a()) {
                    editColorCache = q1_2.h(s1_2.c(4286540514L));
                    composer.H(editColorCache);
                }
                composer.N();
                long editColor = ((q1_2) editColorCache).z();
                // Font size 14 goes through d2.t_2.e and is the same for all three labels. Only
                // the first size given to j_2.k differs: 22 here, 15 for chat and 20 for
                // mine_focus.
                long editFontSize = d2.t_2.e(14);
                c0.i0_2.b(editText, androidx.compose.foundation.layout.j_2.k(modifierCompanion, d2.h_2.l(22), 0.0F, 2, null), editColor, editFontSize, null,
                        c0_2.c.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                // Closes in reverse order e(2058660585), the s() call, e(-1323940314),
                // e(733328855) and the branch's e(2124255408).
                composer.N();
                composer.O();
                composer.N();
                composer.N();
                composer.N();
            } else {
                composer.e(2124255928);
                // In the followed state the wide bordered box reports Chat and the round icon
                // reports Focus. This is the reverse of the not-followed row, where the wide box
                // reports Focus and the icon reports Chat.
                if (isFollowed) {
                    composer.e(2124255955);
                    composer.e(693286680);
                    // The row is built from arrangement.e() and alignment.l() and gets only
                    // modifierCompanion. Its children are the chat box, an s0_2 element sized 10,
                    // and the icon.
                    i0_2 rowPolicy = n0_2.a(arrangement.e(), alignment.l(), composer, 0);
                    composer.e(-1323940314);
                    int rowKeyHash = g0.j_2.a(composer, 0);
                    w_2 rowLocals = composer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> rowFactory = nodeCompanion.a();
                    kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> rowContent = x_2.c(modifierCompanion);
                    if (!(composer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        composer.S(rowFactory);
                    } else {
                        composer.G();
                    }
                    g0.m_2 rowUpdater = q3_2.a(composer);
                    q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
                    q3_2.c(rowUpdater, rowLocals, nodeCompanion.g());
                    kotlin.jvm.functions.Function2 setRowKeyHash = nodeCompanion.b();
                    if (rowUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.H(rowKeyHash);
                        rowUpdater.A(rowKeyHash, setRowKeyHash);
                    }
                    rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    q0_2 rowScope = q0_2.a;
                    composer.e(1157296644);
                    // Same rule as EditClick: ChatClick is remade only when Q(action) returns true
                    // or nothing has been stored yet; when tapped it reports EntryPoint.Chat.
                    boolean actionChanged = composer.Q(action);
                    Object chatClick = composer.f();
                    if (actionChanged || chatClick == composerCompanion.a()) {
                        final kotlin.jvm.functions.Function1 chatAction = action;
                        final class ChatClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                            ChatClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                chatAction.invoke(EntryPoint.Chat);
                            }
                        }
                        chatClick = new ChatClick();
                        composer.H(chatClick);
                    }
                    composer.N();
                    // Reuses the cached rowModifier, so the chat box gets the same primary
                    // gradient and 16 shape as the edit box.
                    androidx.compose.ui.e_2 chatModifier = androidx.compose.foundation.f_2.e(rowModifier, false, null, null, (kotlin.jvm.functions.Function0) chatClick,
                            7, null);
                    r0.c_2 center = alignment.e();
                    composer.e(733328855);
                    i0_2 chatBoxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, composer, 6);
                    composer.e(-1323940314);
                    int chatKeyHash = g0.j_2.a(composer, 0);
                    w_2 chatLocals = composer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> chatFactory = nodeCompanion.a();
                    kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> chatContent = x_2.c(chatModifier);
                    if (!(composer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        composer.S(chatFactory);
                    } else {
                        composer.G();
                    }
                    g0.m_2 chatUpdater = q3_2.a(composer);
                    q3_2.c(chatUpdater, chatBoxPolicy, nodeCompanion.e());
                    q3_2.c(chatUpdater, chatLocals, nodeCompanion.g());
                    kotlin.jvm.functions.Function2 setChatKeyHash = nodeCompanion.b();
                    if (chatUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(chatUpdater.f(), chatKeyHash)) {
                        chatUpdater.H(chatKeyHash);
                        chatUpdater.A(chatKeyHash, setChatKeyHash);
                    }
                    chatContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                    String chatText = o1.g_2.a(com.fensalin.joyparty.R.string.mine_chat, composer, 0);
                    composer.e(-492369756);
                    Object chatColorCache = composer.f();
                    if (chatColorCache == composerCompanion.a()) {
                        chatColorCache = q1_2.h(s1_2.c(4286540514L));
                        composer.H(chatColorCache);
                    }
                    composer.N();
                    long chatColor = ((q1_2) chatColorCache).z();
                    long chatFontSize = d2.t_2.e(14);
                    c0.i0_2.b(chatText, androidx.compose.foundation.layout.j_2.k(modifierCompanion, d2.h_2.l(15), 0.0F, 2, null), chatColor, chatFontSize,
                            null, c0_2.c.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0,
                            131024);
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    // The 10 passed through m_2.q separates the two buttons; the not-followed row
                    // uses the same 10.
                    s0_2.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, d2.h_2.l(10)), composer, 6);
                    // The icon is sized from barHeight, matching the column height, and y.g_2.h()
                    // goes to t0.g_2.a as its shape.
                    androidx.compose.ui.e_2 followedIconShape = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, d2.h_2.l(barHeight)),
                            y.g_2.h());
                    composer.e(1157296644);
                    // followedAction is captured before Q() and copied back into action
                    // afterwards. It is the same reference, so Restart still sees the handler
                    // given to this call.
                    final kotlin.jvm.functions.Function1 followedAction = action;
                    boolean followedChanged = composer.Q(followedAction);
                    Object focusClick = composer.f();
                    if (followedChanged || focusClick == composerCompanion.a()) {
                        // Same Function0 bridge as EditClick; invoke2() reports EntryPoint.Focus.
                        final class FocusClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                            FocusClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                followedAction.invoke(EntryPoint.Focus);
                            }
                        }
                        focusClick = new FocusClick();
                        composer.H(focusClick);
                    }
                    composer.N();
                    androidx.compose.ui.e_2 followedIconModifier = androidx.compose.foundation.f_2.e(followedIconShape, false, null, null, (kotlin.jvm.functions.Function0) focusClick,
                            7, null);
                    // No label is drawn for this button, only the comm_btn_round_followed drawable
                    // loaded by o1.e_2.d with the clickable followedIconModifier.
                    p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_btn_round_followed, composer, 0), null, followedIconModifier, null,
                            null, 0.0F, null, composer, 56, 120);
                    // Closes in reverse order the row content, its s() call, e(-1323940314),
                    // e(693286680) and the e(2124255955) branch key.
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    composer.N();
                    action = followedAction;
                } else {
                    composer.e(2124257060);
                    composer.e(693286680);
                    i0_2 rowPolicy = n0_2.a(arrangement.e(), alignment.l(), composer, 0);
                    composer.e(-1323940314);
                    int rowKeyHash = g0.j_2.a(composer, 0);
                    w_2 rowLocals = composer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> rowFactory = nodeCompanion.a();
                    kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> rowContent = x_2.c(modifierCompanion);
                    if (!(composer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        composer.S(rowFactory);
                    } else {
                        composer.G();
                    }
                    g0.m_2 rowUpdater = q3_2.a(composer);
                    q3_2.c(rowUpdater, rowPolicy, nodeCompanion.e());
                    q3_2.c(rowUpdater, rowLocals, nodeCompanion.g());
                    kotlin.jvm.functions.Function2 setRowKeyHash = nodeCompanion.b();
                    if (rowUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(rowUpdater.f(), rowKeyHash)) {
                        rowUpdater.H(rowKeyHash);
                        rowUpdater.A(rowKeyHash, setRowKeyHash);
                    }
                    rowContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    q0_2 rowScope = q0_2.a;
                    // This wide box does not use rowModifier. It builds fill width plus an e_2(16)
                    // shape, then adds the secondary gradient through c_2.b, so the primary
                    // gradient is absent here.
                    androidx.compose.ui.e_2 focusShape = t0.g_2.a(androidx.compose.foundation.layout.m_2.d(modifierCompanion, 0.0F, 1, null),
                            y.g_2.e(d2.h_2.l(16)));
                    final kotlin.jvm.functions.Function1 focusAction = action;
                    androidx.compose.ui.e_2 focusBackground = androidx.compose.foundation.c_2.b(focusShape, secondary, null, 0.0F, 6, null);
                    composer.e(1157296644);
                    // FocusTextClick is remade only when Q(action) returns true or f() returns
                    // composerCompanion.a(); when tapped it reports EntryPoint.Focus.
                    boolean focusChanged = composer.Q(focusAction);
                    Object focusClick = composer.f();
                    if (focusChanged || focusClick == composerCompanion.a()) {
                        final class FocusTextClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                            FocusTextClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                focusAction.invoke(EntryPoint.Focus);
                            }
                        }
                        focusClick = new FocusTextClick();
                        composer.H(focusClick);
                    }
                    composer.N();
                    androidx.compose.ui.e_2 focusModifier = androidx.compose.foundation.f_2.e(focusBackground, false, null, null, (kotlin.jvm.functions.Function0) focusClick,
                            7, null);
                    r0.c_2 center = alignment.e();
                    composer.e(733328855);
                    i0_2 focusBoxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, composer, 6);
                    composer.e(-1323940314);
                    int focusKeyHash = g0.j_2.a(composer, 0);
                    w_2 focusLocals = composer.E();
                    kotlin.jvm.functions.Function0<l1.g_2> focusFactory = nodeCompanion.a();
                    kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> focusContent = x_2.c(focusModifier);
                    if (!(composer.w() instanceof g0.f_2)) {
                        g0.j_2.c();
                    }
                    composer.s();
                    if (composer.n()) {
                        composer.S(focusFactory);
                    } else {
                        composer.G();
                    }
                    g0.m_2 focusUpdater = q3_2.a(composer);
                    q3_2.c(focusUpdater, focusBoxPolicy, nodeCompanion.e());
                    q3_2.c(focusUpdater, focusLocals, nodeCompanion.g());
                    kotlin.jvm.functions.Function2 setFocusKeyHash = nodeCompanion.b();
                    if (focusUpdater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(focusUpdater.f(), focusKeyHash)) {
                        focusUpdater.H(focusKeyHash);
                        focusUpdater.A(focusKeyHash, setFocusKeyHash);
                    }
                    focusContent.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                    composer.e(2058660585);
                    androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                    String focusText = o1.g_2.a(com.fensalin.joyparty.R.string.mine_focus, composer, 0);
                    // This colour comes from q1_2.b.g() on every call instead of from a stored
                    // literal. The text call below also passes null where the other two labels
                    // pass c0_2.c.a().
                    long focusColor = q1_2.b.g();
                    long focusFontSize = d2.t_2.e(14);
                    c0.i0_2.b(focusText, androidx.compose.foundation.layout.j_2.k(modifierCompanion, d2.h_2.l(20), 0.0F, 2, null), focusColor, focusFontSize,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    s0_2.a(androidx.compose.foundation.layout.m_2.q(modifierCompanion, d2.h_2.l(10)), composer, 6);
                    androidx.compose.ui.e_2 chatIconShape = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(modifierCompanion, d2.h_2.l(barHeight)),
                            y.g_2.h());
                    composer.e(1157296644);
                    // action is set to the same handler before Q(), so the chat icon's lambda and
                    // Restart both capture the handler given to this call.
                    action = focusAction;
                    boolean chatChanged = composer.Q(action);
                    Object chatClick = composer.f();
                    if (chatChanged || chatClick == composerCompanion.a()) {
                        final kotlin.jvm.functions.Function1 chatAction = action;
                        // Same Function0 bridge as the others; invoke2() reports EntryPoint.Chat.
                        final class ChatIconClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                            ChatIconClick() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                invoke2();
                                return Unit.INSTANCE;
                            }

                            public final void invoke2() {
                                chatAction.invoke(EntryPoint.Chat);
                            }
                        }
                        chatClick = new ChatIconClick();
                        composer.H(chatClick);
                    }
                    composer.N();
                    androidx.compose.ui.e_2 chatIconModifier = androidx.compose.foundation.f_2.e(chatIconShape, false, null, null, (kotlin.jvm.functions.Function0) chatClick,
                            7, null);
                    // The comm_btn_round_chat drawable is the only content of this button.
                    p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_btn_round_chat, composer, 0), null, chatIconModifier, null, null,
                            0.0F, null, composer, 56, 120);
                    composer.N();
                    composer.O();
                    composer.N();
                    composer.N();
                    composer.N();
                }
                // Closes e(2124255928), which wraps both non-self branches, so it runs after
                // either row is finished.
                composer.N();
            }
            // Closes the column: its content call, the s() call, e(-1323940314) and e(-483455358).
            // The U() call that follows matches the V() above when K() is true.
            composer.N();
            composer.O();
            composer.N();
            composer.N();
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }
        // When y() returns null, no Restart is registered; otherwise the current three argument
        // values are captured.
        k2_2 scope = composer.y();
        if (scope != null) {
            // These hold the defaulted values if the body ran, or the caller's values if it was
            // skipped. defaultFlags is passed again either way, so defaults are applied anew on
            // the next call.
            final boolean selfArg = isSelf;
            final boolean followedArg = isFollowed;
            final kotlin.jvm.functions.Function1 actionArg = action;
            // Re-invokes this composable on recomposition
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(g0.m_2 restartComposer, int force) {
                    // Passes changed with bit 0 set through d2_2.a, the original defaultFlags and
                    // the captured arguments, using the composer handed to this lambda.
                    MineConnectBarKt.MineConnectBar(selfArg, followedArg, actionArg, restartComposer, d2_2.a(changed | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((g0.m_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
