/*
 * Mutable publish request holding a type, source, text, image list and extra link entries. equals,
 * hashCode and toString cover all five fields. source has no getter or setter, so whichever
 * constructor builds the object fixes it. The mask constructor swaps in defaults for flagged
 * arguments, and the no-arg constructor uses it with every bit set.
 */
package publish;

import com.fensalin.singlite.function.community.bean.ExtraBean;
import com.fensalin.singlite.function.community.bean.LinkBean;
import com.fensalin.singlite.function.community.bean.PhotoBean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PubCommunity {
    private int type;
    private int source;
    private String content;
    private List<PhotoBean> asyncImages;
    private List<ExtraBean<LinkBean>> extra;

    public PubCommunity() {
        // Mask 31 sets all five bits: type and source become 1, and content, images and extra
        // become null.
        this(0, 0, null, null, null, 31, (DefaultConstructorMarker) null);
    }

    public final List<PhotoBean> getAsyncImages() {
        return this.asyncImages;
    }

    public final String getContent() {
        return this.content;
    }


    public final List<ExtraBean<LinkBean>> getExtra() {
        return this.extra;
    }


    public final int getType() {
        return this.type;
    }

    public final void setAsyncImages(List<PhotoBean> asyncImages) {
        this.asyncImages = asyncImages;
    }

    public final void setContent(String content) {
        this.content = content;
    }


    public final void setExtra(List<ExtraBean<LinkBean>> extra) {
        this.extra = extra;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public PubCommunity(int type, int source, String content, List<PhotoBean> asyncImages, List<ExtraBean<LinkBean>> extra) {
        super();
        this.type = type;
        this.source = source;
        this.content = content;
        this.asyncImages = asyncImages;
        this.extra = extra;
    }

    // mask 中置位的参数取默认值
    public PubCommunity(int type, int source, String content, List asyncImages, List extra, int mask, DefaultConstructorMarker marker) {
        // Defaults are 1 for type and source and null for the rest; bit 2 is tested with == 0, but
        // a set bit still chooses the default, the same as the others.
        this((mask & 1) != 0 ? 1 : type, (mask & 2) == 0 ? source : 1, (mask & 4) != 0 ? null : content,
                (mask & 8) != 0 ? null : asyncImages, (mask & 16) != 0 ? null : extra);
    }

    @Override
    public String toString() {
        // Labels the image list async_images rather than using the field name.
        return "PubCommunity(type=" + this.type + ", source=" + this.source + ", content=" + this.content + ", async_images=" + this.asyncImages + ", extra=" + this.extra + ")";
    }

    @Override
    public int hashCode() {
        // Folds each field as running value times 31 plus its hash, with nulls as 0; the default
        // instance gives (1*31+1)*31*31*31 = 953312.
        int result = (this.type * 31 + this.source) * 31;
        String content = this.content;
        int extraHash = 0;
        int hash;
        if (content != null) {
            hash = content.hashCode();
        } else {
            hash = 0;
        }

        hash = (result + hash) * 31;
        List<PhotoBean> images = this.asyncImages;
        if (images != null) {
            // result is reused here to hold the image list's hash.
            result = images.hashCode();
        } else {
            result = 0;
        }

        hash = (hash + result) * 31;
        List<ExtraBean<LinkBean>> extra = this.extra;
        if (extra != null) {
            extraHash = extra.hashCode();
        }

        return hash + extraHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PubCommunity) {
                PubCommunity other = (PubCommunity) o;
                // Fields are compared in declaration order and the first mismatch returns false;
                // content, images and extra use null-safe equality.
                if (this.type != other.type) {
                    return false;
                }

                if (this.source != other.source) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.content, other.content)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.asyncImages, other.asyncImages)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.extra, other.extra)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        // Reached for the same instance, or when all five fields matched.
        return true;
    }
}
