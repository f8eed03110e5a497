package app.focus.di;

import av.f0_2;

import com.fensalin.singlite.function.discover.focus.repo.FocusService;

import or.r_2;

public final class FocusServiceFactory {

    public static final FocusServiceFactory INSTANCE = new FocusServiceFactory();

    private FocusServiceFactory() {
    }

    /**
     * Asks the passed object for a FocusService implementation and casts the result.
     */
    public final FocusService createFocusService(f0_2 retrofit) {
        r_2.g(retrofit, "retrofit");
        Object created = retrofit.b(FocusService.class);
        r_2.f(created, "retrofit.create(FocusService::class.java)");
        return (FocusService) created;
    }
}
