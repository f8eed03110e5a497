/*
 * Immutable login payload, mapped from JSON by Moshi or Gson through the paired annotations. It
 * carries the user id, token, user signature, guest and registration flags, a UserInfo2 object and
 * a broadcast group id. The constructor requires all four reference fields to be non-null. This
 * lets hashCode call hashCode on each of them without null checks. Equality compares all seven
 * fields in declaration order and returns false at the first mismatch. Getters expose only uid,
 * token, userSig, userInfo and isGuess, while isRegister and broadcastGroupId only take part in
 * equality, hashing and toString.
 */
package app.login.dto;

import kotlin.jvm.internal.Intrinsics;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class LoginDTO {
    @Json(name = "uid")
@SerializedName("uid")
    private final int uid;
    @Json(name = "token")
@SerializedName("token")
    private final String token;
    @Json(name = "userSig")
@SerializedName("userSig")
    private final String userSig;
    @Json(name = "isGuess")
@SerializedName("isGuess")
    private final boolean isGuess;
    @Json(name = "isRegister")
@SerializedName("isRegister")
    private final boolean isRegister;
    @Json(name = "userInfo")
@SerializedName("userInfo")
    private final UserInfo2 userInfo;
    @Json(name = "broadcastGroupId")
@SerializedName("broadcastGroupId")
    private final String broadcastGroupId;

    /**
     * A null token, userSig, userInfo or broadcastGroupId throws before any field is assigned.
     */
    public LoginDTO(int uid, String token, String userSig, boolean isGuess, boolean isRegister, UserInfo2 userInfo, String broadcastGroupId) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(userSig, "userSig");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(broadcastGroupId, "broadcastGroupId");
        this.uid = uid;
        this.token = token;
        this.userSig = userSig;
        this.isGuess = isGuess;
        this.isRegister = isRegister;
        this.userInfo = userInfo;
        this.broadcastGroupId = broadcastGroupId;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getUid() {
        return this.uid;
    }

    public final UserInfo2 getUserInfo() {
        return this.userInfo;
    }

    public final String getUserSig() {
        return this.userSig;
    }

    public final boolean isGuess() {
        return this.isGuess;
    }

    @Override
    public int hashCode() {
        // The two booleans hash as 1 or 0. For example, isGuess=true, isRegister=false adds 1 and
        // then 0 at their steps in the 31-based chain.
        int hash = ((((Integer.hashCode(this.uid) * 31) + this.token.hashCode()) * 31) + this.userSig.hashCode()) * 31;
        int guessHash = this.isGuess ? 1 : 0;
        int hash2 = (hash + guessHash) * 31;
        int registerHash = this.isRegister ? 1 : 0;
        return ((((hash2 + registerHash) * 31) + this.userInfo.hashCode()) * 31) + this.broadcastGroupId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDTO)) {
            return false;
        }
        LoginDTO loginDTO = (LoginDTO) obj;
        if (this.uid != loginDTO.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.token, loginDTO.token)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userSig, loginDTO.userSig)) {
            return false;
        }
        if (this.isGuess != loginDTO.isGuess) {
            return false;
        }
        if (this.isRegister != loginDTO.isRegister) {
            return false;
        }
        // areEqual hands userInfo to UserInfo2's own equals, so this result depends on how that
        // class defines equality.
        if (!Intrinsics.areEqual(this.userInfo, loginDTO.userInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.broadcastGroupId, loginDTO.broadcastGroupId);
    }

    @Override
    public String toString() {
        return "LoginDTO(uid=" + this.uid + ", token=" + this.token + ", userSig=" + this.userSig + ", isGuess=" + this.isGuess + ", isRegister=" + this.isRegister + ", userInfo=" + this.userInfo + ", broadcastGroupId=" + this.broadcastGroupId + ")";
    }
}
