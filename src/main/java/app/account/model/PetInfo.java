/*
 * Mutable JSON model of a pet: nickname, breed animation resource, breed, sex, pet and age
 * numbers, and a game link. The class declares no constructor or setter, so field values come from
 * Gson or Moshi writing them by the annotated snake_case keys. Only the breed resource and the
 * game link are read through getters. equals, hashCode and toString all cover the same seven
 * fields, so two instances parsed from identical JSON compare equal and hash alike.
 */
package app.account.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

import com.google.gson.annotations.SerializedName;

public final class PetInfo {

    /**
     * Keys absent from the JSON leave the strings null and the ints 0, so callers must allow for
     * both.
     */
    @SerializedName("nick")
    @Json(name = "nick")
    private String nick;
    @SerializedName("breed_svga")
    @Json(name = "breed_svga")
    private String breedSvga;
    @SerializedName("breed_id")
    @Json(name = "breed_id")
    private int breedId;
    @SerializedName("sex")
    @Json(name = "sex")
    private int sex;
    @SerializedName("pet_id")
    @Json(name = "pet_id")
    private int petId;
    @SerializedName("age")
    @Json(name = "age")
    private int age;
    @SerializedName("game_url")
    @Json(name = "game_url")
    private String gameUrl;

    /**
     * May return null when the payload had no breed_svga key.
     */
    public final String getBreedSvga() {
        return breedSvga;
    }

    public final String getGameUrl() {
        return gameUrl;
    }

    @Override
    public String toString() {
        return "PetInfo(nick=" + nick + ", breed_svga=" + breedSvga + ", breed_id=" + breedId + ", sex=" + sex + ", pet_id=" + petId + ", age=" + age + ", game_url=" + gameUrl + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PetInfo)) {
            return false;
        } else {
            PetInfo that = (PetInfo) other;
            // Intrinsics.areEqual treats two nulls as equal, so pets that both lack a nick still
            // match on this field.
            if (!Intrinsics.areEqual(nick, that.nick)) {
                return false;
            } else if (!Intrinsics.areEqual(breedSvga, that.breedSvga)) {
                return false;
            } else if (breedId != that.breedId) {
                return false;
            } else if (sex != that.sex) {
                return false;
            } else if (petId != that.petId) {
                return false;
            } else if (age != that.age) {
                return false;
            } else if (!Intrinsics.areEqual(gameUrl, that.gameUrl)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Combines the same seven fields that equals compares, in declaration order with factor 31. A
     * null nick, breedSvga or gameUrl contributes 0.
     */
    @Override
    public int hashCode() {
        String value = nick;
        int result = value != null ? value.hashCode() : 0;
        // The shift happens before breedSvga is added, so a null breedSvga leaves only the shifted
        // nick hash, the same as adding 0.
        result *= 31;
        value = breedSvga;
        if (value != null) {
            result += value.hashCode();
        }

        return ((((((((result * 31 + breedId) * 31 + sex) * 31 + petId) * 31 + age) * 31) + (gameUrl != null ? gameUrl.hashCode() : 0))));
    }
}
