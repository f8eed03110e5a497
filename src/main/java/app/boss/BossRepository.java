/*
 * Wraps BossApi for callers. The Hilt entry point supplies the instance, built with an injected
 * service. getBossInfo always requests with ext 120 through BossApiDefaults. hitBoss turns a
 * boolean into the scene number the endpoint expects. Both pass the caller's Continuation straight
 * through, so the result arrives the same way it does from BossApi.
 */
package app.boss;

import android.content.Context;

import com.fensalin.singlite.App;
import com.fensalin.singlite.haloapplication.JoyBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import dagger.hilt.android.EntryPointAccessors;

public final class BossRepository {

    public static final Companion Companion = new Companion(null);

    public static final int STABILITY = 8;

    private final BossApi service;

    public BossRepository(BossApi service) {
        this.service = service;
    }

    /**
     * The Hilt-provided repository, the form Kotlin callers reach Companion.getInstance by.
     */
    public static BossRepository getInstance() {
        return Companion.getInstance();
    }

    @Nullable
    public Object getBossInfo(@NotNull Continuation<? super network.ApiResult<JoyBean<BossApi.BossInfoBean>>> continuation) {
        // The 0 is overwritten: mask 1 sets bit one, so BossApiDefaults sends ext = 120, and null
        // avoids its super-call exception.
        return BossApiDefaults.getBossInfo(service, 0, continuation, 1, null);
    }

    @Nullable
    public Object hitBoss(int weaponId, boolean bowAndArrow, @NotNull Continuation<? super network.ApiResult<JoyBean<BossApi.HitBossResultBean>>> continuation) {
        // true maps to scene 1 and false to scene 2; no other scene can be sent from here.
        final int scene = bowAndArrow ? 1 : 2;
        return service.hitBoss(weaponId, scene, continuation);
    }

    public interface RepositoryFactory {
        BossRepository bossRepository();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * Looks up the repository through the Hilt RepositoryFactory entry point on the
         * application context. Each call asks Hilt again; whether the same object comes back
         * depends on the binding's scope.
         */
        public final BossRepository getInstance() {
            Context applicationContext = App.getInstance().getApplicationContext();
            // Fails fast with this message if the application context is null, before Hilt is
            // asked.
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
            return EntryPointAccessors.fromApplication(applicationContext, RepositoryFactory.class).bossRepository();
        }
    }
}
