/*
 * Feed entries of three shapes: award announcements, titled content with an optional link, and
 * styled text. The base constructor is private, so only the nested subclasses are built, each
 * through the marker overload with null. Every item shares the priority field fixed at 9000, since
 * no setter exists.
 */
package banner;

import android.text.Spannable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class FeedItem {
    /**
     * Set once to 9000 and never changed here, so every item reports the same priority.
     */
    private long priority = 9000L;

    public final long getPriority() {
        return this.priority;
    }

    /**
     * Award entry; all fields except remark are checked for null at construction.
     */
    public static final class AwardItem extends FeedItem {
        @NotNull
        private final String headUrl;
        @NotNull
        private final String nick;
        private final int rank;
        @NotNull
        private final String awardUrl;
        @NotNull
        private final String awardName;
        @NotNull
        private final String bgUrl;
        @Nullable
        private final String remark;

        /**
         * Throws on a null headUrl, nick, awardUrl, awardName or bgUrl; remark may be null.
         */
        public AwardItem(@NotNull String headUrl, @NotNull String nick, int rank, @NotNull String awardUrl, @NotNull String awardName, @NotNull String bgUrl, @Nullable String remark) {
            super(null);
            Intrinsics.checkNotNullParameter(headUrl, "headUrl");
            Intrinsics.checkNotNullParameter(nick, "nick");
            Intrinsics.checkNotNullParameter(awardUrl, "awardUrl");
            Intrinsics.checkNotNullParameter(awardName, "awardName");
            Intrinsics.checkNotNullParameter(bgUrl, "bgUrl");
            this.headUrl = headUrl;
            this.nick = nick;
            this.rank = rank;
            this.awardUrl = awardUrl;
            this.awardName = awardName;
            this.bgUrl = bgUrl;
            this.remark = remark;
        }

        @NotNull
        public final String getAwardName() {
            return this.awardName;
        }

        @NotNull
        public final String getAwardUrl() {
            return this.awardUrl;
        }

        @NotNull
        public final String getBgUrl() {
            return this.bgUrl;
        }

        @Nullable
        public final String getRemark() {
            return this.remark;
        }

        @NotNull
        public final String getHeadUrl() {
            return this.headUrl;
        }

        @NotNull
        public final String getNick() {
            return this.nick;
        }

        public final int getRank() {
            return this.rank;
        }
    }

    public static final class ContentItem extends FeedItem {
        @Nullable
        private final String title;
        @NotNull
        private final String content;
        @Nullable
        private final String link;

        /**
         * Only content is required; title and link may be null.
         */
        public ContentItem(@Nullable String title, @NotNull String content, @Nullable String link) {
            super(null);
            Intrinsics.checkNotNullParameter(content, "content");
            this.title = title;
            this.content = content;
            this.link = link;
        }

        @Nullable
        public final String getLink() {
            return this.link;
        }

        @NotNull
        public final String getContent() {
            return this.content;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }
    }

    public static final class SpannableItem extends FeedItem {

        /**
         * Not final but only assigned in the constructor, so it stays as constructed.
         */
        @Nullable
        private Spannable text;

        /**
         * Passes mask 1, so the masked constructor replaces the argument with null and text starts
         * empty.
         */
        public SpannableItem() {
            this(null, 1, null);
        }

        @Nullable
        public final Spannable getText() {
            return this.text;
        }

        public SpannableItem(@Nullable Spannable spannable) {
            super(null);
            this.text = spannable;
        }

        /**
         * Bit 1 of i means use the default: i = 1 gives null text, while i = 0 keeps the given
         * spannable.
         */
        public SpannableItem(Spannable spannable, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : spannable);
        }
    }

    private FeedItem() {
    }

    /**
     * Gives the nested subclasses a way to reach the private constructor; they pass null for the
     * unused marker.
     */
    public FeedItem(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
