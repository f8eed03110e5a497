package loader;

import analytics.SvgaDownloader;

/**
 * Checks shared by the gift panel's loaders.
 */
public final class LoaderUtil {
    private LoaderUtil() {
    }

    /**
     * True when the gift's effect files are ready: cached under its id, or not needed (flag 1), the
     * rule GiftPanelRVPage applies before letting a gift be picked.
     */
    public static boolean isReady(int giftId, int flag) {
        return SvgaDownloader.getInstance().hasCachedFiles(giftId) || flag == 1;
    }
}
