/*
 * Describes one HTTP call as an immutable value: HttpCall is the abstract base, and its nested
 * Request carries everything a caller supplies, from URL, action and method through parameters,
 * headers, callback, timeout and flags. The private no-argument constructor keeps subclasses
 * inside this class. Request reaches it through the public constructor that takes an ignored
 * DefaultConstructorMarker. Request values compare, hash and print over all eleven fields, and
 * each field carries a Gson SerializedName key, so JSON built from a Request uses those keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import download2.HttpsUtils;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class HttpCall {

    /**
     * The marker argument is never read; Request passes null, and the call simply forwards to the
     * private constructor.
     */
    public HttpCall(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Being private, this constructor is reachable only from inside HttpCall, which limits direct
     * subclasses to nested types such as Request.
     */
    private HttpCall() {
    }

    /**
     * All fields are final and set once, but the two maps and the info object are stored as the
     * caller passed them, so later changes to those objects show up in equals, hashCode and
     * toString.
     */
    public static final class Request extends HttpCall {
        @SerializedName("urlStr")
        private final String url;

        @SerializedName("action")
        private final String action;

        @SerializedName("requestMethod")
        private final HttpsUtils.HttpMethod method;

        @SerializedName("params")
        private final HashMap<String, Object> params;

        @SerializedName("listener")
        private final HttpsUtils.Callback listener;

        @SerializedName("taskId")
        private final int taskId;

        @SerializedName("info")
        private final Object info;

        @SerializedName("headerMap")
        private final HashMap<String, String> headers;

        @SerializedName("timeout")
        private final int timeout;

        @SerializedName("needSign")
        private final boolean needSign;

        @SerializedName("isSync")
        private final boolean isSync;

        /**
         * Takes every field in order and applies no checks, so any reference argument may be null;
         * isSync has no getter and is read only by equals, hashCode and toString.
         */
        public Request(String url, String action, HttpsUtils.HttpMethod method, HashMap<String, Object> params, HttpsUtils.Callback listener, int taskId, Object info, HashMap<String, String> headers, int timeout, boolean needSign, boolean isSync) {
            super(null);
            this.url = url;
            this.action = action;
            this.method = method;
            this.params = params;
            this.listener = listener;
            this.taskId = taskId;
            this.info = info;
            this.headers = headers;
            this.timeout = timeout;
            this.needSign = needSign;
            this.isSync = isSync;
        }

        public final String getAction() {
            return this.action;
        }

        public final HashMap<String, String> getHeaders() {
            return this.headers;
        }

        public final Object getInfo() {
            return this.info;
        }

        public final HttpsUtils.Callback getListener() {
            return this.listener;
        }

        public final boolean isNeedSign() {
            return this.needSign;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Request)) {
                return false;
            }
            Request request = (Request) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, so null fields compare without a NullPointerException.
            if (!Intrinsics.areEqual(this.url, request.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.action, request.action)) {
                return false;
            }
            if (this.method != request.method) {
                return false;
            }
            if (!Intrinsics.areEqual(this.params, request.params)) {
                return false;
            }
            // The listener takes part in equality, so two requests with the same URL and
            // parameters but different callback objects are unequal unless the callback class
            // defines its own equals.
            if (!Intrinsics.areEqual(this.listener, request.listener)) {
                return false;
            }
            if (this.taskId != request.taskId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.info, request.info)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.headers, request.headers)) {
                return false;
            }
            if (this.timeout != request.timeout) {
                return false;
            }
            if (this.needSign != request.needSign) {
                return false;
            }
            return this.isSync == request.isSync;
        }

        public final HashMap<String, Object> getParams() {
            return this.params;
        }

        public final HttpsUtils.HttpMethod getMethod() {
            return this.method;
        }

        public final int getTaskId() {
            return this.taskId;
        }

        @Override
        public int hashCode() {
            // Folds each field in the same order as equals with the multiply-by-31 scheme; null
            // references add 0 and booleans add 1 or 0, so a request whose fields are all null,
            // zero or false hashes to 0.
            int result = this.url == null ? 0 : this.url.hashCode();
            result = (result * 31) + (this.action == null ? 0 : this.action.hashCode());
            result = (result * 31) + (this.method == null ? 0 : this.method.hashCode());
            result = (result * 31) + (this.params == null ? 0 : this.params.hashCode());
            result = (result * 31) + (this.listener == null ? 0 : this.listener.hashCode());
            result = (result * 31) + this.taskId;
            result = (result * 31) + (this.info == null ? 0 : this.info.hashCode());
            result = (result * 31) + (this.headers == null ? 0 : this.headers.hashCode());
            result = (result * 31) + this.timeout;
            result = (result * 31) + (this.needSign ? 1 : 0);
            return (result * 31) + (this.isSync ? 1 : 0);
        }

        public final int getTimeout() {
            return this.timeout;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public String toString() {
            // Labels the output ValidateHTTP and uses the SerializedName keys, such as urlStr and
            // headerMap, instead of the Java field names.
            return "ValidateHTTP(urlStr=" + this.url + ", action=" + ((Object) this.action) + ", requestMethod=" + this.method + ", params=" + this.params + ", listener=" + this.listener + ", taskId=" + this.taskId + ", info=" + this.info + ", headerMap=" + this.headers + ", timeout=" + this.timeout + ", needSign=" + this.needSign + ", isSync=" + this.isSync + ")";
        }

    }

}
