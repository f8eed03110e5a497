/*
 * Supplies GameService in two ways: createService asks Retrofit for an implementation, which
 * GameServiceProvider hands to injection, and the static getGameService reads the injected one
 * back through a Hilt entry point.
 */
package app.game2;

import android.content.Context;

import retrofit2.Retrofit;

import com.fensalin.singlite.App;

import kotlin.jvm.internal.Intrinsics;
import dagger.hilt.android.EntryPointAccessors;

public final class GameServiceHolder {
    public static final GameServiceHolder INSTANCE = new GameServiceHolder();

    public static final GameService getGameService() {
        Context applicationContext = App.getInstance().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getContext().applicationContext");
        // Needs App.getInstance() to return the running application. Each call repeats the
        // entry-point lookup, since this class keeps no reference.
        return EntryPointAccessors.fromApplication(applicationContext, GameServiceFactory.class).getGameService();
    }

    private GameServiceHolder() {
    }

    public final GameService createService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(GameService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(GameService::class.java)");
        return (GameService) create;
    }
}
