/*
 * Composable body that draws one avatar from an avatar string, using a modifier built from the
 * size value 18 and the same shape call in both branches. When the flag read from the composer is
 * set, it paints a bundled default drawable. Otherwise it hands an image request for the string to
 * the image call, together with the shared default head painter. ComposableSingletons keeps the
 * single instance of this body.
 */
package app.party.clap;

import coil.request.ImageRequest;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.i0_2;
import androidx.compose.ui.platform.i1_2;

import app.ui.common.CommonUiParams;

import kotlin.Unit;

import d2.h_2;

import g0.m_2;
import g0.o_2;

import j1.f_2;

import common.ImageRequestsKt;

import app.layout.i_2;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import y.g_2;

final class ComposableSingletons$AvatarLambda extends Lambda implements Function3 {
    public static final ComposableSingletons$AvatarLambda INSTANCE = new ComposableSingletons$AvatarLambda();

    ComposableSingletons$AvatarLambda() {
        super(3);
    }

    /**
     * Reached through invoke with the avatar, the composer and the change flags. A null avatar
     * fails the check before anything is drawn.
     */
    public final void Content(String avatar, m_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        // Skip recomposition when the avatar is unchanged and the composer allows skipping
        if (((($changed & 14) == 0 ? $changed | ($composer.Q(avatar) ? 4 : 2) : $changed) & 91) != 18 || !$composer.t()) {
            // The trace start and end calls run only when tracing is on. They wrap the whole
            // drawing path, so each start is paired with an end.
            if (o_2.K()) {
                o_2.V(1903203686, $changed, -1, "com.fensalin.singlite.function.party.room.anonymous.ui.ComposableSingletons$ClapAnimContentKt.lambda-1.<anonymous> (ClapAnimContent.kt:155)");
            }
            // In inspection mode show the bundled default avatar instead of loading from the network
            if ($composer.I(i1_2.a()).booleanValue()) {
                $composer.e(1165048454);
                // The modifier is built the same way here and in the other branch, so the default
                // image and the loaded avatar occupy the same size and shape.
                e_2 avatarModifier = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(e_2.a_5, h_2.l(18)), g_2.h());
                p.q_2.a(o1.e_2.d(com.fensalin.joyparty.R.drawable.comm_default_avatar_001, $composer, 0), null, avatarModifier, null, f_2.a.a(), 0.0F, null, $composer, 24632, 104);
                $composer.N();
            } else {
                $composer.e(1165049077);
                e_2 avatarModifier2 = t0.g_2.a(androidx.compose.foundation.layout.m_2.l(e_2.a_5, h_2.l(18)), g_2.h());
                // The request builder takes a context-like value read from the composer. The
                // avatar string is its data, and the shared defaults are applied before build is
                // called.
                i_2.b(ImageRequestsKt.applyDefaults(new ImageRequest.Builder($composer.I(i0_2.g())).data(avatar)).build(), null, avatarModifier2, CommonUiParams.getDefaultHeadPainter(g0.ComposerShim.of($composer), 0), null, null, null, null, null, null, f_2.a.a(), 0.0F, null, 0, $composer, 4152, 6, 15344);
                $composer.N();
            }
            if (o_2.K()) {
                o_2.U();
            }
        } else {
            $composer.B();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unpacks the generic arguments. A non-String first argument or a non-Number third
        // argument throws ClassCastException.
        Content((String) obj, (m_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
