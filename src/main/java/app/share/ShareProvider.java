/*
 * Builds the list of share options for a share type. create returns the default subclass, and
 * getShareItems fills a new list through one of two hooks that subclasses implement.
 */
package app.share;

import android.content.Context;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.share.models.ShareItem;

import java.util.ArrayList;

public abstract class ShareProvider {
    protected Context context;

    public static ShareProvider create() {
        return new DefaultShareProvider();
    }

    public final ArrayList<ShareItem> getShareItems(int shareType) {
        // context is reassigned to the App instance on every call, before either hook runs, so
        // subclasses may read it inside the hooks.
        this.context = App.getInstance();

        // A new list is made per call, so callers may change it freely.
        final ArrayList<ShareItem> items = new ArrayList<>();

        // 类型 2 和 17 的分享列表仅含有 Line,FB,Messenger.
        // 其它的分享选项隐藏
        final boolean isLimited = shareType == 2
                || shareType == 17;

        if (isLimited)
            addLimitedItems(items);
        else
            addCommonItems(items);

        return items;
    }

    // 分享选项仅含有 Line,FB,Messenger
    protected abstract void addLimitedItems(ArrayList<ShareItem> items);

    /**
     * Full share list, used for every share type except 2 and 17.
     */
    protected abstract void addCommonItems(ArrayList<ShareItem> items);
}
