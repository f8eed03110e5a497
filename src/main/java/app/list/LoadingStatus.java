/*
 * Immutable value holding a single loading flag, with value-based equals, hashCode and toString.
 */
package app.list;

public final class LoadingStatus {

    public final boolean isLoading() {
        return loading;
    }

    private final boolean loading;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingStatus)) return false;
        LoadingStatus loadingStatus = (LoadingStatus) other;
        return loading == loadingStatus.loading;
    }

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        int result = 0;
        // Hash is 1 when loading and 0 otherwise, consistent with equals comparing only this flag.
        result += loading ? 1 : 0;
        return result;
    }

    public LoadingStatus(boolean loading) {
        this.loading = loading;
    }

    public LoadingStatus() {
        this(false);
    }

    @Override
    public String toString() {
        return "LoadingStatus(loading=" + loading + ")";
    }

}
