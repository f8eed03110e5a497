// Opens Hilt's package-private HiltViewModelFactory.ActivityCreatorEntryPoint to its shrunk stand-in hq.e_2, so the app's activity component is the entry point HiltViewModelFactory.createInternal casts it to.
package dagger.hilt.android.internal.lifecycle;

public interface ActivityCreatorEntryPointAccess extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
