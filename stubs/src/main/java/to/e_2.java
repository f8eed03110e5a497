// Stands for Universal Image Loader's ImageLoaderConfiguration (shrunk name); its Builder is a_2 and hands on to the real one.
package to;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import callback.CallbackHolder;

public final class e_2 {
    final ImageLoaderConfiguration real;

    e_2(ImageLoaderConfiguration real) {
        this.real = real;
    }

    public static final class a_2 {
        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        public a_2 A(int threadPoolSize) {
            builder.threadPoolSize(threadPoolSize);
            return this;
        }

        public a_2 v(qo.c_2 fileNameGenerator) {
            builder.diskCacheFileNameGenerator(fileNameGenerator);
            return this;
        }

        public a_2 y(int memoryCacheSize) {
            builder.memoryCacheSize(memoryCacheSize);
            return this;
        }

        public a_2 w(int diskCacheSize) {
            builder.diskCacheSize(diskCacheSize);
            return this;
        }

        public a_2 z(uo.g_2 order) {
            builder.tasksProcessingOrder(order.real);
            return this;
        }

        public a_2 u(CallbackHolder options) {
            builder.defaultDisplayImageOptions(options.getOptions());
            return this;
        }

        public e_2 t() {
            return new e_2(builder.build());
        }
    }
}
