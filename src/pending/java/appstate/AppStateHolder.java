package appstate;

/**
 * The application-wide state holder the component keeps one of (AppComponent.appStateHolder()).
 */
public final class AppStateHolder {
}
