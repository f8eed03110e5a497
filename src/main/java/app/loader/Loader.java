/*
 * Suspending loader seen from Java: returns a MediaView or Kotlin's suspension marker.
 */
package app.loader;

import app.intercept.Interceptor;
import app.text.MediaView;
import kotlin.coroutines.Continuation;

public interface Loader {
	Object load(Interceptor interceptor, Continuation<? super MediaView> continuation);
}
