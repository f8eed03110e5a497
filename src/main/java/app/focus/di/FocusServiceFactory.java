package app.focus.di;

import retrofit2.Retrofit;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import or.r_2;

public final class FocusServiceFactory {

    public static final FocusServiceFactory INSTANCE = new FocusServiceFactory();

    private FocusServiceFactory() {
    }

    /**
     * Asks the passed object for a FocusService implementation and casts the result.
     */
    public final FocusService createFocusService(Retrofit retrofit) {
        r_2.g(retrofit, "retrofit");
        Object created = retrofit.create(FocusService.class);
        r_2.f(created, "retrofit.create(FocusService::class.java)");
        return (FocusService) created;
    }
}
