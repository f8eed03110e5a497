package loader;

import app.bean.item.Gift;

/**
 * Checks shared by the gift panel's loaders.
 */
public final class LoaderUtil {
    private LoaderUtil() {
    }

    /**
     * True when the loader chain has a view for the gift: a real gift id whose flag carries the
     * lucky bit, the one gift kind LoaderInterceptor builds a dynamic view for.
     */
    public static boolean isReady(int giftId, int flag) {
        return Gift.isValidId(giftId) && Gift.hasLuckyFlag(flag);
    }
}
