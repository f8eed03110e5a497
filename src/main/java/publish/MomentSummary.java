/*
 * Value holding moment text and an optional photo list. equals, hashCode and toString work over
 * both fields, and the constructor rejects a null content, so only photos can be null.
 */
package publish;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MomentSummary {
    private final String content;
    private final List<PhotoItem> photos;

    public final String getContent() {
        return this.content;
    }


    public final List<PhotoItem> getPhotos() {
        return this.photos;
    }

    public MomentSummary(String content, List<PhotoItem> photos) {
        super();
        // content is passed to Intrinsics.checkNotNullParameter before it is stored.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        // photos may be null, and equals and hashCode both handle that case.
        this.photos = photos;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MomentSummary) {
                MomentSummary other = (MomentSummary) o;
                // Content is compared first, then photos, both through null-safe
                // Intrinsics.areEqual, so two null photo lists match.
                if (Intrinsics.areEqual(this.content, other.content)) {
                    if (Intrinsics.areEqual(this.photos, other.photos)) {
                        return true;
                    }
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // content is never null here, so it is hashed directly, e.g. "a" with null photos gives
        // 97*31+0 = 3007.
        int result = this.content.hashCode() * 31;
        List<PhotoItem> photos = this.photos;
        int photosHash = 0;
        if (photos != null) {
            photosHash = photos.hashCode();
        }

        return result + photosHash;
    }

    @Override
    public String toString() {
        return "MomentSummary(content=" + this.content + ", photos=" + this.photos + ")";
    }
}
