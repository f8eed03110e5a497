/*
 * Immutable result of a phone-binding call, holding an integer result code and a message. Both
 * Gson and Moshi can map it from JSON through the field annotations. Equality, hashing and text
 * form cover both fields.
 */
package app.account.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class BindPhoneDTO {

    public static final Companion Companion = new Companion(null);
    @SerializedName("resCode")
    @Json(name = "rescode")
    private final int resCode;
    @SerializedName("message")
    @Json(name = "message")
    private final String message;

    public BindPhoneDTO(int resCode, String message) {
        // Rejecting a null message here keeps message non-null for the object's lifetime, which is
        // why hashCode can call message.hashCode() without a check.
        Intrinsics.checkNotNullParameter(message, "message");
        this.resCode = resCode;
        this.message = message;
    }

    public final int getResCode() {
        return resCode;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; the constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BindPhoneDTO)) {
            return false;
        } else {
            BindPhoneDTO that = (BindPhoneDTO) other;
            if (resCode != that.resCode) {
                return false;
            } else if (!Intrinsics.areEqual(message, that.message)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines code and text with factor 31, e.g. resCode 2 and a message hashing to 5 gives 2
        // * 31 + 5 = 67.
        return resCode * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "BindPhoneDTO(resCode=" + resCode + ", message=" + message + ")";
    }
}
