/*
 * Immutable value pairing an icon URL string with content text, both required, with equality and
 * hashing over both fields.
 */
package evlavia;

import kotlin.jvm.internal.Intrinsics;

public final class EvlaViaFailureNotice {

    private final String iconUrl;

    private final String content;

    public EvlaViaFailureNotice(String iconUrl, String content) {
        // Throws before any assignment if either argument is null, so the fields are never null
        // and hashCode can call them directly.
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        Intrinsics.checkNotNullParameter(content, "content");
        this.iconUrl = iconUrl;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EvlaViaFailureNotice)) {
            return false;
        }
        EvlaViaFailureNotice that = (EvlaViaFailureNotice) o;
        if (!Intrinsics.areEqual(iconUrl, that.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, that.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the icon hash by 31 and adds the content hash, using the same two fields that
        // equals compares.
        return iconUrl.hashCode() * 31 + content.hashCode();
    }

    @Override
    public String toString() {
        return "EvlaViaFailureNoticeBarBean(iconUrl=" + iconUrl + ", content=" + content + ")";
    }


}
