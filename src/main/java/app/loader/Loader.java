package app.loader;

import app.intercept.Interceptor;
import app.text.MediaView;
import gr.d_2;

public interface Loader {
	/**
	 * The second argument may be typed for MediaView or any of its supertypes.
	 */
	Object load(Interceptor interceptor, d_2<? super MediaView> continuation);
}
