/*
 * Renders a uid label through the composer it is given and wires a click on it to onCopy. When
 * uid.getGoodUid() is nonzero, it stacks a background drawable under a row holding that number and
 * a tinted copy icon, and a click passes the good uid to onCopy. Otherwise it shows a row with
 * "UID：" plus getUid() and another icon, and a click passes getUid(). In the normal path, bit 1 of
 * defaults swaps in new Uid(0, 0, 3, null) and bit 2 swaps in NoOpIntFunction.instance. Before
 * returning, it hands a Restart lambda to the scope from current.y(), which calls MineUid again
 * with the values settled in this pass.
 */
package app.mine.ui2;

import android.content.Context;

import androidx.compose.ui.platform.i0_2;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import g0.d2_2;
import g0.k2_2;
import g0.m2_2;
import g0.q3_2;
import g0.w_2;

import j1.x_2;

import model.Uid;

import t.n0_2;
import t.q0_2;
import t.s0_2;

import w0.q1_2;
import w0.r1_2;
import w0.s1_2;

public final class MineUidKt {
    /**
     * The low bits of changed and dirty hold state for each parameter: mask 0xe belongs to uid and
     * 0x70 to onCopy. Restart passes changed | 1 back in, and defaults marks which arguments the
     * caller left out.
     */
    public static final void MineUid(Uid uid, kotlin.jvm.functions.Function1<? super Integer, Unit> onCopy, g0.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        g0.m_2 current = composer.q(-1504234156);
        Uid currentUid;
        // When the caller left the uid bits empty, they are filled here: 4 if current.Q(uid) is
        // true, otherwise 2, and always 2 when uid is defaulted.
        if ((changed & 0xe) == 0) {
            int uidFlag;
            if ((defaults & 1) == 0) {
                currentUid = uid;
                if (current.Q(uid)) {
                    uidFlag = 4;
                } else {
                    uidFlag = 2;
                }
            } else {
                currentUid = uid;
                uidFlag = 2;
            }
            dirty = uidFlag | changed;
        } else {
            currentUid = uid;
        }
        int onCopyDefault = defaults & 2;
        kotlin.jvm.functions.Function1 currentOnCopy;
        if (onCopyDefault != 0) {
            // A defaulted onCopy sets both bits 0x30 at once, so current.m is never asked about
            // it.
            dirty |= 0x30;
            currentOnCopy = onCopy;
        } else if ((changed & 0x70) == 0) {
            currentOnCopy = onCopy;
            // Otherwise this adds 32 when current.m(onCopy) is true and 16 when it is false; bits
            // the caller already put in 0x70 are kept as they are.
            dirty |= current.m(onCopy) ? 32 : 16;
        } else {
            currentOnCopy = onCopy;
        }
        // The body is skipped, with only current.B(), when current.t() holds and the masked flags
        // equal 18, meaning bits 0x02 and 0x10 are set and 0x01, 0x08 and 0x40 are clear. Example:
        // changed 0, defaults 0, Q(uid) false and m(onCopy) false give 2 | 16 = 18. A uid flag of
        // 4 gives 20, and 20 & 0x5b = 16, so the body runs.
        if ((dirty & 0x5b) == 18 && current.t()) {
            current.B();
        } else {
            current.p();
            // With bit 1 of changed set and current.F() false, defaults are not applied: the
            // passed uid and onCopy stay in use, and the uid bits of dirty are only cleared when
            // uid is defaulted.
            if ((changed & 1) != 0 && !current.F()) {
                current.B();
                if ((defaults & 1) != 0) {
                    dirty &= ~0xe;
                }
            } else {
                if ((defaults & 1) != 0) {
                    // The default Uid replaces the argument, so the uid bits worked out from the
                    // argument no longer apply and are cleared.
                    currentUid = new Uid(0, 0, 3, null);
                    dirty &= ~0xe;
                }
                if (onCopyDefault != 0) {
                    currentOnCopy = NoOpIntFunction.instance;
                }
            }
            current.P();
            // The g0.o_2.V call here and the g0.o_2.U call after both branches are each guarded by
            // their own g0.o_2.K() check.
            if (g0.o_2.K()) {
                g0.o_2.V(-1504234156, dirty, -1, "com.example.app.function.mine.ui.MineUid (MineUid.kt:34)");
            }
            // A good uid of 0 selects the plain row; any other value, negatives included, selects
            // the badge layout.
            if (currentUid.getGoodUid() != 0) {
                // Good uid: number drawn over the badge background
                current.e(2028561499);
                // context is read here for the ContextCompat.getDrawable call on the background
                // further down.
                Context context = current.I(i0_2.g());
                androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
                current.e(511388516);
                // The click lambda is stored with current.H and reused from current.f() until
                // current.Q reports currentOnCopy or currentUid as changed, or the slot holds
                // g0.m_2.a.a(). A recomposition with the same uid and callback therefore keeps the
                // same lambda instance.
                boolean keysChanged = current.Q(currentOnCopy) | current.Q(currentUid);
                Object onClick = current.f();
                if (keysChanged || onClick == g0.m_2.a.a()) {
                    kotlin.jvm.functions.Function1 callback = currentOnCopy;
                    Uid clickedUid = currentUid;
                    // Captures callback and clickedUid as they were when the lambda was built, so
                    // a click reports the good uid of that Uid object.
                    final class GoodUidClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        GoodUidClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            click();
                            return Unit.INSTANCE;
                        }

                        public final void click() {
                            callback.invoke(clickedUid.getGoodUid());
                        }
                    }
                    onClick = new GoodUidClick();
                    current.H(onClick);
                }
                current.N();
                // The cached lambda goes to androidx.compose.foundation.f_2.e together with
                // companion, and the result is the modifier materialized for the outer box.
                androidx.compose.ui.e_2 modifier = androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) onClick, 7,
                        null);
                r0.c_2.a_2 alignments = r0.c_2.a;
                r0.c_2 center = alignments.e();
                current.e(733328855);
                j1.i0_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(center, false, current, 6);
                current.e(-1323940314);
                int currentHash = g0.j_2.a(current, 0);
                w_2 localMap = current.E();
                l1.g_2.a_2 node = l1.g_2.q0;
                kotlin.jvm.functions.Function0<l1.g_2> constructor = node.a();
                kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> materializer = x_2.c(modifier);
                // The node steps keep one order: the check on current.w(), then current.s(), then
                // current.S(constructor) when current.n() is true or current.G() otherwise, then
                // the policy, local map and hash are written through the updater. The inner row
                // repeats the same steps.
                if (!(current.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                current.s();
                if (current.n()) {
                    current.S(constructor);
                } else {
                    current.G();
                }
                g0.m_2 updater = q3_2.a(current);
                q3_2.c(updater, boxPolicy, node.e());
                q3_2.c(updater, localMap, node.g());
                kotlin.jvm.functions.Function2 setHash = node.b();
                // The hash is written only when the updater's n() is true or its stored value
                // differs from currentHash, so an unchanged hash causes no write.
                if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), currentHash)) {
                    updater.H(currentHash);
                    updater.A(currentHash, setHash);
                }
                materializer.invoke(m2_2.a(m2_2.b(current)), current, 0);
                current.e(2058660585);
                t.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                // The background drawable comes from context, its modifier comes from
                // boxScope.a(companion), and the row that follows is materialized after it inside
                // the same box.
                p.q_2.a(n4.j_2.a(ContextCompat.getDrawable(context, com.fensalin.joyparty.R.drawable.good_uid_bg_big), null,
                        null, null, 0, current, 8, 30), null, boxScope.a(companion), null, j1.f_2.a.b(), 0.0F, null, current, 24624, 104);
                androidx.compose.ui.e_2 padding = androidx.compose.foundation.layout.j_2.m(companion, d2.h_2.l(30), 0.0F,
                        d2.h_2.l(8), 0.0F, 10, null);
                r0.c_2.c_3 vertical = alignments.i();
                current.e(693286680);
                j1.i0_2 rowPolicy = n0_2.a(t.b_2.a.e(), vertical, current, 48);
                current.e(-1323940314);
                int currentHash2 = g0.j_2.a(current, 0);
                w_2 localMap2 = current.E();
                kotlin.jvm.functions.Function0<l1.g_2> constructor2 = node.a();
                kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> materializer2 = x_2.c(padding);
                if (!(current.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                current.s();
                if (current.n()) {
                    current.S(constructor2);
                } else {
                    current.G();
                }
                g0.m_2 updater2 = q3_2.a(current);
                q3_2.c(updater2, rowPolicy, node.e());
                q3_2.c(updater2, localMap2, node.g());
                kotlin.jvm.functions.Function2 setHash2 = node.b();
                if (updater2.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater2.f(), currentHash2)) {
                    updater2.H(currentHash2);
                    updater2.A(currentHash2, setHash2);
                }
                materializer2.invoke(m2_2.a(m2_2.b(current)), current, 0);
                current.e(2058660585);
                q0_2 rowScope = q0_2.a;
                String text = String.valueOf(currentUid.getGoodUid());
                current.e(-492369756);
                Object textColor = current.f();
                g0.m_2.a_2 composerCompanion = g0.m_2.a;
                // The text colour is built once from a fixed long, stored with current.H and read
                // back from current.f() on later passes.
                if (textColor == composerCompanion.a()) {
                    textColor = q1_2.h(s1_2.c(4294532188L));
                    current.H(textColor);
                }
                current.N();
                // The good uid is passed as a string with the cached colour and d2.t_2.e(12).
                c0.i0_2.b(text, null, ((q1_2) textColor).z(), d2.t_2.e(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, current, 3456, 0, 131058);
                s0_2.a(androidx.compose.foundation.layout.m_2.l(companion, d2.h_2.l(4)), current, 6);
                androidx.compose.ui.e_2 iconSize = androidx.compose.foundation.layout.m_2.l(companion, d2.h_2.l((float) 12.5));
                androidx.compose.ui.graphics.painter.Painter copyIcon = o1.e_2.d(com.fensalin.joyparty.R.drawable.ic_personal_asset_copy, current, 0);
                r1_2.a_2 filters = r1_2.b;
                current.e(-492369756);
                Object tint = current.f();
                if (tint == composerCompanion.a()) {
                    // The icon tint is cached in the same way, computed once from q1_2.b.a() and
                    // 0.5F.
                    tint = q1_2.h(q1_2.p(q1_2.b.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null));
                    current.H(tint);
                }
                current.N();
                p.q_2.a(copyIcon, null, iconSize, null, null, 0.0F, r1_2.a_2.b(filters, ((q1_2) tint).z(), 0, 2, null), current, 1573304, 56);
                // These calls unwind the open groups innermost first: seven N calls match the
                // seven e calls still open, and two O calls match the two s calls. Any added
                // nested group needs its matching close in the right place here.
                current.N();
                current.O();
                current.N();
                current.N();
                current.N();
                current.O();
                current.N();
                current.N();
                current.N();
            } else {
                // Plain uid row with a copy icon
                current.e(2028562842);
                // In this branch there is a single row holding the label and the icon, with no
                // background drawable.
                r0.c_2.c_3 vertical = r0.c_2.a.i();
                androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
                current.e(511388516);
                boolean onCopyChanged = current.Q(currentOnCopy);
                Uid clickedUid = currentUid;
                // The same caching rule as the badge branch applies: the lambda is rebuilt only
                // when current.Q reports currentOnCopy or the Uid as changed, or the slot holds
                // g0.m_2.a.a().
                boolean keysChanged = onCopyChanged | current.Q(clickedUid);
                Object onClick = current.f();
                if (keysChanged || onClick == g0.m_2.a.a()) {
                    kotlin.jvm.functions.Function1 callback = currentOnCopy;
                    // Reports getUid() of the captured Uid, boxed as an Integer, to callback.
                    final class UidClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        UidClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            click();
                            return Unit.INSTANCE;
                        }

                        public final void click() {
                            callback.invoke(clickedUid.getUid());
                        }
                    }
                    onClick = new UidClick();
                    current.H(onClick);
                }
                current.N();
                androidx.compose.ui.e_2 modifier = androidx.compose.foundation.f_2.e(companion, false, null, null, (kotlin.jvm.functions.Function0) onClick, 7,
                        null);
                current.e(693286680);
                j1.i0_2 rowPolicy = n0_2.a(t.b_2.a.e(), vertical, current, 48);
                current.e(-1323940314);
                int currentHash = g0.j_2.a(current, 0);
                w_2 localMap = current.E();
                l1.g_2.a_2 node = l1.g_2.q0;
                kotlin.jvm.functions.Function0<l1.g_2> constructor = node.a();
                kotlin.jvm.functions.Function3<m2_2<l1.g_2>, g0.m_2, Integer, Unit> materializer = x_2.c(modifier);
                if (!(current.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                current.s();
                if (current.n()) {
                    current.S(constructor);
                } else {
                    current.G();
                }
                g0.m_2 updater = q3_2.a(current);
                q3_2.c(updater, rowPolicy, node.e());
                q3_2.c(updater, localMap, node.g());
                kotlin.jvm.functions.Function2 setHash = node.b();
                if (updater.n() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.f(), currentHash)) {
                    updater.H(currentHash);
                    updater.A(currentHash, setHash);
                }
                materializer.invoke(m2_2.a(m2_2.b(current)), current, 0);
                current.e(2058660585);
                q0_2 rowScope = q0_2.a;
                current.e(-492369756);
                Object colorHolder = current.f();
                g0.m_2.a_2 composerCompanion = g0.m_2.a;
                if (colorHolder == composerCompanion.a()) {
                    // One colour is cached here and used for both the label and the icon tint
                    // below.
                    colorHolder = q1_2.h(s1_2.c(4288581797L));
                    current.H(colorHolder);
                }
                current.N();
                long color = ((q1_2) colorHolder).z();
                Integer uidNumber = clickedUid.getUid();
                current.e(1157296644);
                // The label is keyed on the uid number alone: for uid 12345 it becomes "UID：12345"
                // with a fullwidth colon, and it is rebuilt only when current.Q reports that
                // number as changed.
                boolean uidChanged = current.Q(uidNumber);
                Object label = current.f();
                if (uidChanged || label == composerCompanion.a()) {
                    label = "UID\uff1a" + clickedUid.getUid();
                    current.H(label);
                }
                current.N();
                String text = (String) label;
                long fontSize = d2.t_2.e(14);
                currentUid = clickedUid;
                c0.i0_2.b(text, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, current, 3456,
                        0, 131058);
                s0_2.a(androidx.compose.foundation.layout.m_2.l(companion, d2.h_2.l(4)), current, 6);
                // The copy icon gets the label's colour through r1_2.a_2.b.
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.ic_copy_uid, current, 0), null, null, null, null, 0.0F,
                        r1_2.a_2.b(r1_2.b, color, 0, 2, null), current, 1572920, 60);
                // Closes the inner groups innermost first: four N calls for the four e calls still
                // open and one O for the s call.
                current.N();
                current.O();
                current.N();
                current.N();
                current.N();
            }
            if (g0.o_2.K()) {
                g0.o_2.U();
            }
        }
        // current.y() may return null, and in that case no Restart is registered.
        k2_2 scope = current.y();
        if (scope != null) {
            Uid restartUid = currentUid;
            kotlin.jvm.functions.Function1 restartOnCopy = currentOnCopy;
            // Restart captures currentUid and currentOnCopy as resolved in this pass and passes
            // them back with the original defaults.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(g0.m_2 restartComposer, int ignored) {
                    // changed | 1 goes through d2_2.a before the call; the int that restart
                    // receives is not used.
                    MineUidKt.MineUid(restartUid, restartOnCopy, restartComposer, d2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object flagsArg) {
                    restart((g0.m_2) composerArg, ((Number) flagsArg).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new Restart());
        }
    }
}
