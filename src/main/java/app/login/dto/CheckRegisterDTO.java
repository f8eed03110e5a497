/*
 * Response to a registration check, deserialized by either Moshi or Gson through the paired field
 * annotations. Every field is immutable. The status reads through isSuccess for rescode 200 and
 * isFailure for rescode -1, so any other code reports neither. The five-argument constructor keeps
 * nulls as given. The mask constructor swaps in defaults per bit, and the no-argument constructor
 * relies on it to give every field its default. Query wraps a single mobile string with value
 * equality.
 */
package app.login.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class CheckRegisterDTO {
    @Json(name = "rescode")
@SerializedName("rescode")
    private final int rescode;
    @Json(name = "message")
@SerializedName("message")
    private final String message;
    @Json(name = "query")
@SerializedName("query")
    private final Query query;
    @Json(name = "pwdIsSet")
@SerializedName("pwdIsSet")
    private final int pwdIsSet;
    @Json(name = "uid")
@SerializedName("uid")
    private final Integer uid;

    /**
     * Mask 31 sets all five bits, so rescode becomes -1, message, query and uid become null, and
     * pwdIsSet becomes 0. A default instance therefore reports isFailure() true.
     */
    public CheckRegisterDTO() {
        this(0, null, null, 0, null, 31, null);
    }

    public CheckRegisterDTO(int rescode, String message, Query query, int pwdIsSet, Integer uid) {
        this.rescode = rescode;
        this.message = message;
        this.query = query;
        this.pwdIsSet = pwdIsSet;
        this.uid = uid;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getPwdIsSet() {
        return this.pwdIsSet;
    }

    /**
     * Only -1 counts as failure. A code such as 404 makes both isFailure() and isSuccess() false.
     */
    public final boolean isFailure() {
        return this.rescode == -1;
    }

    public final boolean isSuccess() {
        return this.rescode == 200;
    }

    @Override
    public int hashCode() {
        // Null message, query and uid each add 0, so hashing never dereferences a null field.
        int hash = ((Integer.hashCode(this.rescode) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31;
        Query query = this.query;
        int hash2 = ((((hash + (query == null ? 0 : query.hashCode())) * 31) + Integer.hashCode(this.pwdIsSet)) * 31);
        return hash2 + (this.uid == null ? 0 : this.uid.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckRegisterDTO)) {
            return false;
        }
        CheckRegisterDTO checkRegisterDTO = (CheckRegisterDTO) obj;
        if (this.rescode != checkRegisterDTO.rescode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, checkRegisterDTO.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, checkRegisterDTO.query)) {
            return false;
        }
        if (this.pwdIsSet != checkRegisterDTO.pwdIsSet) {
            return false;
        }
        return Intrinsics.areEqual(this.uid, checkRegisterDTO.uid);
    }

    @Override
    public String toString() {
        return "CheckRegisterDTO(rescode=" + this.rescode + ", message=" + this.message + ", query=" + this.query + ", pwdIsSet=" + this.pwdIsSet + ", uid=" + this.uid + ")";
    }

    /**
     * Mask bits map to parameters in order: 1 rescode, 2 message, 4 query, 8 pwdIsSet, 16 uid. For
     * example, mask 6 replaces only message and query with null.
     */
    public CheckRegisterDTO(int rescode, String message, Query query, int pwdIsSet, Integer uid, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : rescode, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : query, (mask & 8) != 0 ? 0 : pwdIsSet, (mask & 16) != 0 ? null : uid);
    }

    /**
     * No constructor argument or setter in this class assigns mobile. Equality and hashing rely on
     * it alone, with null treated as 0.
     */
    public static final class Query {
        @Json(name = "mobile")
@SerializedName("mobile")
        private String mobile;

        @Override
        public int hashCode() {
            return this.mobile == null ? 0 : this.mobile.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Query)) {
                return false;
            }
            return Intrinsics.areEqual(this.mobile, ((Query) obj).mobile);
        }

        @Override
        public String toString() {
            return "Query(mobile=" + this.mobile + ")";
        }
    }
}
