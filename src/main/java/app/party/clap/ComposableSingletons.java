package app.party.clap;

import br.b0_2;

import g0.m_2;

import n.j_2;

import nr.q_2;

/**
 * Keeps the avatar and effect lambdas in static fields, so every caller shares one instance of
 * each.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static q_2<String, m_2, Integer, b0_2> avatarLambda = (q_2<String, m_2, Integer, b0_2>) (q_2) n0.c_2.c(1903203686, false, ComposableSingletons$AvatarLambda.INSTANCE);
    public static q_2<j_2, m_2, Integer, b0_2> effectLambda = (q_2<j_2, m_2, Integer, b0_2>) (q_2) n0.c_2.c(-1507104874, false, ComposableSingletons$EffectLambda.INSTANCE);

    public final q_2<String, m_2, Integer, b0_2> getAvatarLambda() {
        return avatarLambda;
    }

    public final q_2<j_2, m_2, Integer, b0_2> getEffectLambda() {
        return effectLambda;
    }
}
