package app.focus.di;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import lq.d_2;

import yq.a_2;

public final class FocusServiceModule implements yq.Provider {
    /**
     * Static provider delegating to FocusServiceFactory.INSTANCE.
     */
    public static FocusService provideFocusService(Retrofit retrofit) {
        return d_2.d(FocusServiceFactory.INSTANCE.createFocusService(retrofit));
    }
}
