// Opens Hilt's package-private HiltViewModelFactory.ActivityCreatorEntryPoint, so the app's activity component is the entry point HiltViewModelFactory.createInternal casts it to.
package dagger.hilt.android.internal.lifecycle;

public interface ActivityCreatorEntryPointAccess extends HiltViewModelFactory.ActivityCreatorEntryPoint {
}
