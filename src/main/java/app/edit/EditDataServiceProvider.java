package app.edit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import lq.d_2;

import retrofit2.Retrofit;

import yq.BindingFactory;

public final class EditDataServiceProvider implements BindingFactory {
    public EditDataServiceProvider() {
    }

    public static EditDataService get(Retrofit retrofit) {
        // Each call creates a new proxy; the caller receives d_2.d applied to it.
        return d_2.d(EditDataServiceFactory.INSTANCE.createService(retrofit));
    }
}
