// Stands for Universal Image Loader's DisplayImageOptions (shrunk name); its Builder is a_2 and hands on to the real one.
package to;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import callback.CallbackHolder;

public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

        public a_2 y(uo.d_2 scaleType) {
            builder.imageScaleType(scaleType.real);
            return this;
        }

        public a_2 v(boolean cacheInMemory) {
            builder.cacheInMemory(cacheInMemory);
            return this;
        }

        public a_2 w(boolean cacheOnDisk) {
            builder.cacheOnDisk(cacheOnDisk);
            return this;
        }

        public a_2 t(Bitmap.Config config) {
            builder.bitmapConfig(config);
            return this;
        }

        public CallbackHolder u() {
            return new CallbackHolder(builder.build());
        }
    }
}
