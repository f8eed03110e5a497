/*
 * Pairs a MomentSummary with an integer publish progress. Only constructors set the fields, and
 * copy, equals, hashCode and toString all work over these two. Two extra entry points take a bit
 * mask that chooses, per field, either a source object's value or a default.
 */
package publish;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MomentPublishProgress {
    /** 信息摘要 */
    private MomentSummary summary;

    /** 发布进度 */
    private int progress;

    public final MomentSummary getSummary() {
        return summary;
    }

    public final int getProgress() {
        return progress;
    }

    public MomentPublishProgress(MomentSummary summary, int progress) {
        super();
        this.summary = summary;
        this.progress = progress;
    }

    // 复制，mask 中置位的参数取原对象的值
    public static MomentPublishProgress copy$default(MomentPublishProgress source, MomentSummary summary, int progress, int mask, Object marker) {
        if ((mask & 1) != 0) {
            summary = source.summary;
        }

        if ((mask & 2) != 0) {
            progress = source.progress;
        }

        return source.copy(summary, progress);
    }

    // mask 中置位的参数取默认值
    public MomentPublishProgress(MomentSummary summary, int progress, int mask, DefaultConstructorMarker marker) {
        // Bit 1 sets summary to null and bit 2 sets progress to 0.
        this((mask & 1) != 0 ? null : summary, (mask & 2) != 0 ? 0 : progress);
    }

    public MomentPublishProgress() {
        // Mask 3 sets both bits, giving a null summary and progress 0.
        this((MomentSummary) null, 0, 3, (DefaultConstructorMarker) null);
    }

    public final MomentPublishProgress copy(MomentSummary summary, int progress) {
        return new MomentPublishProgress(summary, progress);
    }

    @Override
    public String toString() {
        return "MomentPublishProgress(summary=" + this.summary + ", progress=" + this.progress + ")";
    }

    @Override
    public int hashCode() {
        MomentSummary summary = this.summary;
        // A null summary counts as 0, e.g. null with progress 50 hashes to 0*31+50 = 50.
        int result = (summary != null ? summary.hashCode() : 0) * 31;
        return result + this.progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MomentPublishProgress) {
                MomentPublishProgress other = (MomentPublishProgress) o;
                // Intrinsics.areEqual treats two null summaries as equal.
                if (Intrinsics.areEqual(this.summary, other.summary) && this.progress == other.progress) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }
}
