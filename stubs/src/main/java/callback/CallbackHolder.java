// Stands for Universal Image Loader's DisplayImageOptions under the name App gives it (App.callbackHolder, set by AppInitTask from the shrunk builder to.c_2.a_2); holds the real options.
package callback;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CallbackHolder {
    private final DisplayImageOptions options;

    public CallbackHolder(DisplayImageOptions options) {
        this.options = options;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }
}
