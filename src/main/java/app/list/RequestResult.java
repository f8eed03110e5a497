/*
 * Wrapper for a request outcome that carries a payload, a content string, three outcome flags and
 * an ApiResponse.ResponseStatus. It also has refresh and loadMore flags that callers may change
 * after creation. The static factories delegate to the single Companion instance, which fixes the
 * flag combinations. success sets only isSuccessful and builds a new default status. dataError
 * sets only isDataError and netError only isNetError, both keeping the caller's status. equals,
 * hashCode and toString cover all eight fields.
 */
package app.list;

import com.fensalin.singlite.deprecate.mvvm.net.ApiResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestResult<T> {
    public final String getContent() {
        return content;
    }

    public final T getData() {
        return data;
    }

    public final ApiResponse.ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public final boolean isDataError() {
        return isDataError;
    }

    public final boolean isNetError() {
        return isNetError;
    }

    private final T data;

    private final String content;
    private final boolean isDataError;
    private final boolean isNetError;
    private final boolean isSuccessful;

    private final ApiResponse.ResponseStatus responseStatus;
    /**
     * refresh and loadMore are the only mutable fields, and changing either one changes equals and
     * hashCode.
     */
    private boolean refresh;
    private boolean loadMore;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestResult)) return false;
        RequestResult requestResult = (RequestResult) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null data
        // or content compares without failing.
        if (!Intrinsics.areEqual(data, requestResult.data)) return false;
        if (!Intrinsics.areEqual(content, requestResult.content)) return false;
        if (isDataError != requestResult.isDataError) return false;
        if (isNetError != requestResult.isNetError) return false;
        if (isSuccessful != requestResult.isSuccessful) return false;
        if (!Intrinsics.areEqual(responseStatus, requestResult.responseStatus))
            return false;
        if (refresh != requestResult.refresh) return false;
        if (loadMore != requestResult.loadMore) return false;
        return true;
    }

    public final boolean isSuccessful() {
        return isSuccessful;
    }

    public final void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public final void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31; null data or content adds 0, and
        // each boolean adds 1 or 0. Example: null data and content, only isSuccessful true, status
        // hash h gives 1, then 31+h, then (31+h)*961 after the two false flags; h=0 yields 29791.
        // Overflow wraps silently.
        int newData = 0;
        if (data != null) {
            newData += data.hashCode();
        }

        int contentHashCode = 0;
        if (content != null) {
            contentHashCode += content.hashCode();
        }
        contentHashCode = newData * 31 + contentHashCode;

        int newIsDataError = isDataError ? 1 : 0;
        newIsDataError = contentHashCode * 31 + newIsDataError;

        int newIsNetError = isNetError ? 1 : 0;
        newIsNetError = newIsDataError * 31 + newIsNetError;

        int newIsSuccessful = isSuccessful ? 1 : 0;
        newIsSuccessful = newIsNetError * 31 + newIsSuccessful;

        int result = newIsSuccessful * 31 + responseStatus.hashCode();

        result = result * 31 + (refresh ? 1 : 0);

        result = result * 31 + (loadMore ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        return "RequestResult(responseData=" + data +
                ", content=" + content +
                ", isDataError=" + isDataError +
                ", isNetError=" + isNetError +
                ", isSuccessful=" + isSuccessful +
                ", responseStatus=" + responseStatus +
                ", refresh=" + refresh +
                ", loadMore=" + loadMore +
                ")";
    }

    /**
     * Stores every argument as given without checking the flag combination; the factories produce
     * the intended combinations.
     */
    public RequestResult(T data,
                         String content,
                         boolean isDataError,
                         boolean isNetError,
                         boolean isSuccessful,
                         ApiResponse.ResponseStatus responseStatus,
                         boolean refresh,
                         boolean loadMore) {
        this.data = data;
        this.content = content;
        this.isDataError = isDataError;
        this.isNetError = isNetError;
        this.isSuccessful = isSuccessful;
        this.responseStatus = responseStatus;
        this.refresh = refresh;
        this.loadMore = loadMore;
    }

    public RequestResult() {
        // The no-argument result counts as failed: no data or content, every flag false including
        // isSuccessful, and a fresh default status.
        this(null, null, false, false, false/*错误默认*/, new ApiResponse.ResponseStatus(), false, false);
    }

    // Kotlin callers call the factories on the class itself.
    public static <T> RequestResult<T> success(T data) {
        // The one-argument form passes null content.
        return Companion.success(data, null);
    }

    public static <T> RequestResult<T> success(T data, String content) {
        return Companion.success(data, content);
    }

    public static <T> RequestResult<T> dataError(T data, String content, ApiResponse.ResponseStatus responseStatus) {
        return Companion.dataError(data, content, responseStatus);
    }

    public static <T> RequestResult<T> netError(T data, String content, ApiResponse.ResponseStatus responseStatus) {
        return Companion.netError(data, content, responseStatus);
    }

    public static final class Companion {
        /**
         * The mask selects defaults: bit 0 replaces obj with null and bit 1 replaces str with
         * null. For example, mask 2 keeps obj and passes null content.
         */
        public static RequestResult success$default(RequestResult.Companion companion, Object obj, String str, int i, Object obj2) {
            if ((i & 1) != 0) {
                obj = null;
            }
            if ((i & 2) != 0) {
                str = null;
            }
            return companion.success(obj, str);
        }

        public final <T> RequestResult<T> success(T data, String content) {
            // Success never takes a caller status; each call builds a new default one.
            return new RequestResult<>(data, content, false, false, true/*正确的默认*/, new ApiResponse.ResponseStatus(), false, false);
        }

        public final <T> RequestResult<T> dataError(T data, String content, ApiResponse.ResponseStatus responseStatus) {
            // Error results keep the caller's status instance as given.
            return new RequestResult<>(data, content, true, false, false, responseStatus, false, false);
        }

        public final <T> RequestResult<T> netError(T data, String content, ApiResponse.ResponseStatus responseStatus) {
            return new RequestResult<>(data, content, false, true, false, responseStatus, false, false);
        }

        private Companion() {
        }

        /**
         * Lets the static initializer create the one Companion while the no-argument constructor
         * stays private; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Assigned once during class initialization, before any static factory can run.
        Companion = new Companion(null);
    }

    public static final int HASH_SEED = 8;
    public static final Companion Companion;

}
