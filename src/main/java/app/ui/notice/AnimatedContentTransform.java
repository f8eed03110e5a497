/*
 * Stateless Function1 singleton that AppNoticeLayout passes to n.b_2.a. Given the content scope,
 * it returns the result of calling a on that scope with two specs joined by n.b_2.f and a third
 * from n.b_2.d.
 */
package app.ui.notice;

import banner.FeedItem;

import n.f_2;
import n.o_2;

import kotlin.jvm.functions.Function1;

import o.k_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnimatedContentTransform extends Lambda<o_2> implements Function1<f_2<FeedItem>, o_2> {
    public static final AnimatedContentTransform INSTANCE = new AnimatedContentTransform();

    AnimatedContentTransform() {
        super(1);
    }

    @Override
    public final o_2 invoke(f_2<FeedItem> $this$AnimatedContent) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        // The first spec is built from 1000 and IdentityLambda, the second from 1500 and
        // NegateLambda; changing one side's numbers leaves the other side unchanged.
        return $this$AnimatedContent.a(n.b_2.f(n.r_2.C(k_2.k(1000, 0, null, 6, null), IdentityLambda.INSTANCE).b(n.r_2.r(k_2.k(1000, 0, null, 6, null), 0.0f, 2, null)), n.r_2.F(k_2.k(1500, 0, null, 6, null), NegateLambda.INSTANCE).c(n.r_2.t(k_2.k(1500, 0, null, 6, null), 0.0f, 2, null))), n.b_2.d(false, null, 2, null));
    }
}
