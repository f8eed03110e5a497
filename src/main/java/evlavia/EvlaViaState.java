/*
 * Defines the states a boss view can be in: the shared IdleState.instance, and AttackState, which
 * pairs an animated weapon bean with a hit result bean. The base class has a private no-argument
 * constructor that the nested subclasses call. It also has a public constructor taking a
 * DefaultConstructorMarker, which only forwards to the private one.
 */
package evlavia;

import sydezo.AnimatedWeaponBean;
import app.boss.BossApi;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import drasara.NotificationCenter;

public abstract class EvlaViaState {

    public EvlaViaState(DefaultConstructorMarker marker) {
        this();
    }

    private EvlaViaState() {
    }

    public static final class IdleState extends EvlaViaState {

        /**
         * The only idle value, since the constructor is private; compare against this instance.
         */
        public static final IdleState instance = new IdleState();

        private IdleState() {
        }

    }

    public static final class AttackState extends EvlaViaState {

        public static final int FLAGS;

        static {
            // Evaluates to NotificationCenter.FLAGS
            int flags = NotificationCenter.FLAGS;
            FLAGS = flags | (flags | flags);
        }

        private final AnimatedWeaponBean weaponBean;

        private final BossApi.HitBossResultBean hitResultBean;

        public AttackState(AnimatedWeaponBean animatedWeaponBean, BossApi.HitBossResultBean hitBossResultBean) {
            // Both arguments are required, and a null one throws before any field is set.
            Intrinsics.checkNotNullParameter(animatedWeaponBean, "animatedWeaponBean");
            Intrinsics.checkNotNullParameter(hitBossResultBean, "hitBossResultBean");
            this.weaponBean = animatedWeaponBean;
            this.hitResultBean = hitBossResultBean;
        }

        public final AnimatedWeaponBean getWeaponBean() {
            return this.weaponBean;
        }

    }

}
