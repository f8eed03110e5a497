/*
 * Holds the avatar and effect bodies as static function values. Each is passed once through
 * n0.c_2.c together with the same numeric key that its body uses for tracing, so every caller
 * shares one instance.
 */
package app.party.clap;

import kotlin.Unit;

import g0.m_2;

import n.j_2;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The cast only narrows the declared generic type of whatever the wrapping call returns.
     */
    public static Function3<String, m_2, Integer, Unit> avatarLambda = (Function3<String, m_2, Integer, Unit>) (Function3) n0.c_2.c(1903203686, false, ComposableSingletons$AvatarLambda.INSTANCE);
    public static Function3<j_2, m_2, Integer, Unit> effectLambda = (Function3<j_2, m_2, Integer, Unit>) (Function3) n0.c_2.c(-1507104874, false, ComposableSingletons$EffectLambda.INSTANCE);

    public final Function3<String, m_2, Integer, Unit> getAvatarLambda() {
        return avatarLambda;
    }

    public final Function3<j_2, m_2, Integer, Unit> getEffectLambda() {
        return effectLambda;
    }
}
