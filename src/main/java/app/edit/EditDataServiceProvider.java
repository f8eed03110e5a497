package app.edit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class EditDataServiceProvider {
    public EditDataServiceProvider() {
    }

    public static EditDataService get(Retrofit retrofit) {
        // Each call creates a new proxy; the caller receives Preconditions.checkNotNullFromProvides applied to it.
        return Preconditions.checkNotNullFromProvides(EditDataServiceFactory.INSTANCE.createService(retrofit));
    }
}
