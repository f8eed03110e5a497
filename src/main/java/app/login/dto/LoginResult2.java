/*
 * Mutable outcome of a login attempt, holding a login type, a success flag, an error text, an
 * origin code and the LoginDTO on success. Every field has a setter, so callers can fill it in
 * step by step after building it. It overrides neither equals nor hashCode, so instances compare
 * by identity.
 */
package app.login.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class LoginResult2 {
    @Json(name = "loginType")
@SerializedName("loginType")
    private int loginType;
    @Json(name = "success")
@SerializedName("success")
    private boolean success;
    @Json(name = "error")
@SerializedName("error")
    private String error;
    @Json(name = "from")
@SerializedName("from")
    private int from;
    @Json(name = "dto")
@SerializedName("dto")
    private LoginDTO dto;

    /**
     * Mask 31 applies every default: loginType 2, success false, error null, from 0, dto null. A
     * fresh instance therefore does not start with loginType 0.
     */
    public LoginResult2() {
        this(0, false, null, 0, null, 31, null);
    }

    public final LoginDTO getDto() {
        return this.dto;
    }

    public final String getError() {
        return this.error;
    }

    public final int getFrom() {
        return this.from;
    }

    public final int getLoginType() {
        return this.loginType;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void setDto(LoginDTO dto) {
        this.dto = dto;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setFrom(int from) {
        this.from = from;
    }

    public final void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public LoginResult2(int loginType, boolean success, String error, int from, LoginDTO dto) {
        this.loginType = loginType;
        this.success = success;
        this.error = error;
        this.from = from;
        this.dto = dto;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 select the defaults for loginType, success, error, from and dto in
     * turn. For example, mask 1 replaces only loginType with 2.
     */
    public LoginResult2(int loginType, boolean success, String error, int from, LoginDTO dto, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 2 : loginType, (mask & 2) != 0 ? false : success, (mask & 4) != 0 ? null : error, (mask & 8) != 0 ? 0 : from, (mask & 16) != 0 ? null : dto);
    }
}
