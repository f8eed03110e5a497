/*
 * Pairs a numeric result code with text content as a value object; equality and hash combine both
 * fields.
 */
package app.list;

public final class CallResult {
    private final int resCode;
    private final String content;

    public CallResult(int resCode, String content) {
        this.resCode = resCode;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final int getResCode() {
        return resCode;
    }

    public final boolean isSuccess() {
        // Only exactly 200 counts: 201 or 204 returns false.
        return resCode == 200;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CallResult)) {
            return false;
        }
        CallResult other = (CallResult) o;
        if (resCode != other.resCode) {
            return false;
        }
        // areEqual treats two null contents as equal, so CallResult(200, null) equals another
        // CallResult(200, null).
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: resCode 200 and null content give 200 * 31 + 0 = 6200. Equal objects always
        // hash equally.
        int result = resCode * 31;
        return result + (content == null ? 0 : content.hashCode());
    }

    @Override
    public String toString() {
        return "CallResult(resCode=" + resCode + ", content=" + content + ")";
    }
}
