/*
 * Composable content for an animated visibility scope that plays a looping clap effect from
 * nineteen drawable frames. An animated float running from 0 to the last frame index picks the
 * frame each time the body runs. The chosen drawable is painted with a modifier built from the
 * size value 100. The frame list is rebuilt on every run, and the upper bound of the animation
 * follows its size.
 */
package app.party.clap;

import kotlin.Unit;

import d2.h_2;

import g0.l3_2;
import g0.m_2;
import g0.o_2;

import java.util.ArrayList;

import n.j_2;

import kotlin.jvm.functions.Function3;

import o.d0_2;
import o.k_2;
import o.l0_2;
import o.m0_2;
import o.n0_2;
import o.v0_2;

import o1.e_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$EffectLambda extends Lambda implements Function3 {
    public static final ComposableSingletons$EffectLambda INSTANCE = new ComposableSingletons$EffectLambda();

    ComposableSingletons$EffectLambda() {
        super(3);
    }

    /**
     * The scope receiver is only null-checked. The same frames are drawn whatever the visibility
     * state is.
     */
    public final void Content(j_2 $this$AnimatedVisibility, m_2 $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (o_2.K()) {
            o_2.V(-1507104874, $changed, -1, "com.fensalin.singlite.function.party.room.anonymous.ui.ComposableSingletons$ClapAnimContentKt.lambda-2.<anonymous> (ClapAnimContent.kt:279)");
        }
        // Frames must stay in playback order. Adding or removing one shifts the animation's upper
        // bound with it, because the bound is the list size minus 1.
        ArrayList frames = CollectionsKt.arrayListOf(new Integer[]{com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_000, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_001, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_002, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_003, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_004, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_005, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_006, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_007, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_008, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_009, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_010, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_011, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_012, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_013, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_014, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_015, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_016, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_017, com.fensalin.joyparty.R.drawable.room_masked_icon_clap_effect_018});
        // Infinitely animates a frame index from 0 to the last frame
        l3_2 effect$delegate = n0_2.b(n0_2.e("effect", $composer, 6, 0), 0.0f, ((float) frames.size()) - 1.0f, k_2.d(k_2.j(900, 200, d0_2.c()), v0_2.Restart, 0L, 4, null), "effect", $composer, m0_2.f | 24624 | (l0_2.d << 9), 0);
        // The float is truncated toward zero. With 19 frames, a value of 17.9 shows frame 17, and
        // the last frame, index 18, shows only when the value reaches 18.0. The index stays in
        // range only while the value stays between 0 and size minus 1.
        Object obj = frames.get((int) readFloat(effect$delegate));
        Intrinsics.checkNotNullExpressionValue(obj, "frames[frameCount.toInt()]");
        p.q_2.a(e_2.d(((Number) obj).intValue(), $composer, 0), null, androidx.compose.foundation.layout.m_2.l(androidx.compose.ui.e_2.a_5, h_2.l(100)), null, null, 0.0F, null, $composer, 440, 120);
        if (o_2.K()) {
            o_2.U();
        }
    }

    /**
     * Unboxes the state's current value as a float; a value that is not a Number makes the cast
     * throw.
     */
    private static final float readFloat(l3_2<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unpacks the generic arguments. The second must be the composer type and the third a
        // Number, or the casts throw.
        Content((j_2) obj, (m_2) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
