/*
 * Describes one resource with mutable public fields. Kind 0 marks a local item whose URL comes
 * from fallbackUrl; any other kind resolves its URL through MessageUtils.helper from extra.
 */
package app.model;

import android.text.TextUtils;
import app.im4.MessageUtils;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceItem {
    public String resName;
    public String resPath;
    public String url;
    private Object extra;
    public String resKey;
    public String resId;
    public UserInfo2 source;
    public long timestamp;
    public String fallbackUrl;
    public int kind;
    public int position;
    public String tag;

    public final Object getExtra() {
        return this.extra;
    }

    public final boolean hasUrl() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one makes
        // this false.
        return !TextUtils.isEmpty(this.url);
    }

    public final boolean isSameAs(ResourceItem resourceItem) {
        // Matches on resId, resKey and position only, with null ids counting as equal to each
        // other; a null argument gives false.
        return resourceItem != null && Intrinsics.areEqual(resourceItem.resId, this.resId) && Intrinsics.areEqual(resourceItem.resKey, this.resKey) && this.position == resourceItem.position;
    }

    public ResourceItem(int kind) {
        this.kind = kind;
    }

    public ResourceItem() {
    }

    public final boolean isLocal() {
        return this.kind == 0;
    }

    public final void setExtra(Object extra) {
        this.extra = extra;
    }

    public final String getResolvedUrl() {
        int kind = this.kind;
        if (kind == 0) {
            return this.fallbackUrl;
        }
        return MessageUtils.helper.getPreviewText(this.extra, kind);
    }
}
