/*
 * Draws the inside of one reward tile on a shared constraint scope: the reward image, an optional
 * price row, the reward name and an optional amount badge. Each is placed by its own constraint
 * block against references from scope.k(). The price row and the badge both anchor to the image
 * reference. Each pass snapshots scope.e() before drawing and runs invalidate if the value differs
 * afterwards. The single reward composable builds this body with the scope and the invalidate
 * function returned from l_2.f.
 */
package evlavia.result;

import coil.request.ImageRequest;
import androidx.compose.ui.platform.i0_2;

import app.ui.text.FontHolder;

import kotlin.Unit;

import d2.t_2;

import f2.n_2;

import g0.m2_2;
import g0.m_2;
import g0.q3_2;
import g0.w_2;

import j1.x_2;

import common.ImageRequestsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import t.n0_2;
import t.q0_2;
import t.s0_2;

import w0.q1_2;
import w0.s1_2;

import w1.c0_2;

public final class SingleRewardBody extends Lambda implements Function2 {
    final n_2 scope;
    final kotlin.jvm.functions.Function0 invalidate;
    final KillBossRewardSingleState reward;
    final int flags;

    public SingleRewardBody(n_2 scope, int flags, kotlin.jvm.functions.Function0 invalidate, KillBossRewardSingleState reward) {
        super(2);
        this.scope = scope;
        this.invalidate = invalidate;
        this.reward = reward;
        this.flags = flags;
    }

    public final void content(m_2 composer, int changed) {
        // & binds tighter than ^, so this test is (changed & 0xb) == 2. For example, changed 2
        // with t() true skips the whole draw through B().
        if ((changed & 0xb ^ 2) == 0 && composer.t()) {
            composer.B();
        } else {
            // This snapshot is compared with scope.e() after all children are placed. A different
            // value triggers invalidate once, at the end.
            int helpersHash = scope.e();
            scope.g();
            n_2 layoutScope = scope;
            // The four references are taken in a fixed order, a to d. Below they serve as image,
            // price row, name and badge.
            n_2.b_2 refs = layoutScope.k();
            f2.h_2 heroRef = refs.a();
            f2.h_2 countRef = refs.b();
            f2.h_2 titleRef = refs.c();
            f2.h_2 footerRef = refs.d();
            androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 imageModifier = layoutScope.i(androidx.compose.foundation.layout.m_2.l(modifier, d2.h_2.l(50)), heroRef,
                    LeftEdgeConstraint.INSTANCE);
            // The request uses the Context that composer.I(i0_2.g()) returns, with crossfade on,
            // the shared defaults and the boss_img_award_default placeholder. The reward's image
            // URL is its data. 56 and 1016 are the flag arguments for n4.i_2.a.
            n4.i_2.a(ImageRequestsKt.withPlaceholder(ImageRequestsKt.applyDefaults(new ImageRequest.Builder(composer.I(i0_2.g())).crossfade(true)),
                    com.fensalin.joyparty.R.drawable.boss_img_award_default).data(reward.getImgUrl()).build(), null, imageModifier, null, null, null,
                    null, 0.0F, null, 0, composer, 56, 1016);
            // This group is opened whether or not the price row is drawn and closed after the if,
            // so both paths leave the same group count.
            composer.e(-1677398678);
            // The price row is only shown for rewards with a price.
            if (reward.getPrice() > 0) {
                composer.e(1157296644);
                boolean heroChanged = composer.Q(heroRef);
                Object constrainCount = composer.f();
                // A new BelowImageConstraint is built only when Q(heroRef) is true or the slot
                // still holds the m_2.a.a() sentinel; otherwise the stored one is reused.
                if (heroChanged || constrainCount == m_2.a.a()) {
                    constrainCount = new BelowImageConstraint(heroRef);
                    composer.H(constrainCount);
                }
                composer.N();
                androidx.compose.ui.e_2 countModifier = layoutScope.i(modifier, countRef, (Function1) constrainCount);
                r0.c_2.c_3 alignVertical = r0.c_2.a.i();
                // Row node setup. e(693286680), e(-1323940314), s() and e(2058660585) open here
                // and are closed after the price text by N(), O(), N() and N() in reverse order.
                composer.e(693286680);
                j1.i0_2 rowMeasure = n0_2.a(t.b_2.a.e(), alignVertical, composer, 48);
                composer.e(-1323940314);
                int compositeKeyHash = g0.j_2.a(composer, 0);
                w_2 localMap = composer.E();
                l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                kotlin.jvm.functions.Function0<l1.g_2> factory = nodeCompanion.a();
                Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materialize = x_2.c(countModifier);
                // g0.j_2.c() is called when w() is not a g0.f_2; drawing then continues either
                // way.
                if (!(composer.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                composer.s();
                // n() chooses between S(factory), which makes a new node, and G().
                if (composer.n()) {
                    composer.S(factory);
                } else {
                    composer.G();
                }
                m_2 updater = q3_2.a(composer);
                q3_2.c(updater, rowMeasure, nodeCompanion.e());
                q3_2.c(updater, localMap, nodeCompanion.g());
                Function2 setCompositeKeyHash = nodeCompanion.b();
                // The composite key hash is written only when n() is true or the stored value
                // differs from it.
                if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                    updater.H(compositeKeyHash);
                    updater.A(compositeKeyHash, setCompositeKeyHash);
                }
                materialize.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                q0_2 rowScope = q0_2.a;
                // The icon gets 10 through m_2.l, and 3 goes through m_2.q into s0_2.a between the
                // icon and the text.
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_icon_lebi, composer, 0), null,
                        androidx.compose.foundation.layout.m_2.l(modifier, d2.h_2.l(10)), null, j1.f_2.a.a(), 0.0F, null, composer,
                        25016, 104);
                s0_2.a(androidx.compose.foundation.layout.m_2.q(modifier, d2.h_2.l(3)), composer, 6);
                // A price of 0 or less never reaches here. A price of 120, for example, is shown
                // as the text "120", at size 12, in the font from FontHolder.getDinBold().
                c0.i0_2.b(String.valueOf(reward.getPrice()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        new r1.i0_2(s1_2.c(4294959750L), t_2.e(12), c0_2.c.a(), null, null, FontHolder.getDinBold(), null, 0L, null,
                        null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777176,
                        null), composer, 0, 1572864, 65534);
                composer.N();
                composer.O();
                composer.N();
                composer.N();
            }
            composer.N();
            // The name text is drawn on every pass, whether or not the price row or badge appear,
            // and is placed with EndEdgeConstraint.
            androidx.compose.ui.e_2 titleModifier = layoutScope.i(modifier, titleRef, EndEdgeConstraint.INSTANCE);
            String name = reward.getName();
            // Size 11 with colour q1_2.b.g(). 1 and c2.r_2.a.b() are passed in the later argument
            // slots of the text call.
            r1.i0_2 nameStyle = new r1.i0_2(q1_2.b.g(), t_2.e(11), null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, null, null, 0L, null, null, null, null, null, null, 16777212, null);
            c0.i0_2.b(name, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, c2.r_2.a.b(), false, 1, 0, null, nameStyle,
                    composer, 0, 1575984, 55292);
            // Opened before and closed after the if, like the price group, so the group count is
            // the same when the badge is hidden.
            composer.e(-491743632);
            // The amount badge is only shown when the reward has an amount text.
            if (reward.getNumWithUnit() != null) {
                // Built and stored the same way as the price row's constraint, keyed on heroRef.
                composer.e(1157296644);
                boolean heroChanged = composer.Q(heroRef);
                Object constrainFooter = composer.f();
                if (heroChanged || constrainFooter == m_2.a.a()) {
                    constrainFooter = new CountConstraint(heroRef);
                    composer.H(constrainFooter);
                }
                composer.N();
                // The badge is clipped with y.g_2.a(50), filled with the colour literal the price
                // text uses, and then given 3 as the first argument of j_2.k.
                androidx.compose.ui.e_2 footerModifier = androidx.compose.foundation.layout.j_2.k(androidx.compose.foundation.c_2.d(t0.g_2.a(layoutScope.i(modifier,
                        footerRef, (Function1) constrainFooter), y.g_2.a(50)), s1_2.c(4294959750L), null, 2, null), d2.h_2.l(3), 0.0F, 2, null);
                // Same open and close pairing as the price row: e(733328855), e(-1323940314), s()
                // and e(2058660585), closed after the text by N(), O(), N() and N().
                composer.e(733328855);
                j1.i0_2 boxMeasure = androidx.compose.foundation.layout.d_2.h(r0.c_2.a.o(), false, composer, 0);
                composer.e(-1323940314);
                int compositeKeyHash = g0.j_2.a(composer, 0);
                w_2 localMap = composer.E();
                l1.g_2.a_2 nodeCompanion = l1.g_2.q0;
                kotlin.jvm.functions.Function0<l1.g_2> factory = nodeCompanion.a();
                Function3<m2_2<l1.g_2>, m_2, Integer, Unit> materialize = x_2.c(footerModifier);
                if (!(composer.w() instanceof g0.f_2)) {
                    g0.j_2.c();
                }
                composer.s();
                if (composer.n()) {
                    composer.S(factory);
                } else {
                    composer.G();
                }
                m_2 updater = q3_2.a(composer);
                q3_2.c(updater, boxMeasure, nodeCompanion.e());
                q3_2.c(updater, localMap, nodeCompanion.g());
                Function2 setCompositeKeyHash = nodeCompanion.b();
                if (updater.n() || !Intrinsics.areEqual(updater.f(), compositeKeyHash)) {
                    updater.H(compositeKeyHash);
                    updater.A(compositeKeyHash, setCompositeKeyHash);
                }
                materialize.invoke(m2_2.a(m2_2.b(composer)), composer, 0);
                composer.e(2058660585);
                androidx.compose.foundation.layout.e_2 boxScope = androidx.compose.foundation.layout.e_2.a;
                // Only a null value hides the badge. An empty string still draws the padded box
                // with empty text.
                String numWithUnit = reward.getNumWithUnit();
                long fontSize = t_2.e(10);
                // The text colour is the same literal the single reward tile uses for its fill;
                // the size is 10.
                long color = s1_2.c(4280754483L);
                c0_2 normal = c0_2.c.f();
                c0.i0_2.b(numWithUnit, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        new r1.i0_2(color, fontSize, normal, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        null, null, 0L, null, null, null, null, null, null, 16777208, null), composer, 0, 0, 65534);
                composer.N();
                composer.O();
                composer.N();
                composer.N();
            }
            composer.N();
            // Compares with the snapshot from the start of this pass, after both optional parts,
            // so that any change to scope.e() calls invalidate once.
            if (scope.e() != helpersHash) {
                invalidate.invoke();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
