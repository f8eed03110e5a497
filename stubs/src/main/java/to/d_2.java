// Stands for Universal Image Loader's ImageLoader (shrunk name): d() is getInstance(), e(config) is init(config).
package to;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    public static d_2 d() {
        return INSTANCE;
    }

    public void e(e_2 config) {
        ImageLoader.getInstance().init(config.real);
    }
}
