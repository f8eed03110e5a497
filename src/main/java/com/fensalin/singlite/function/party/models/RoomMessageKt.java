/*
 * Builds a SeatUser for one seat from a SeatDTO and resolves the seated user's details through
 * UserJsonParser, using an LRU cache of UserModel objects.
 */
package com.fensalin.singlite.function.party.models;

import android.util.LruCache;

import com.fensalin.singlite.deprecate.bean.party.SeatUser;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.ext.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import room.api.UserJsonParser;

public final class RoomMessageKt {
    public static final SeatUser toObleRexSeatInfo(SeatDTO dto, LruCache<Integer, UserModel> cache) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        Intrinsics.checkNotNullParameter(cache, "cache");

        SeatUser seatUser = new SeatUser();

        seatUser.position = dto.getPos();

        // A null value counts as not muted: mute is true only when the value is exactly 1.
        Integer v = dto.getMicMuteOpAdmin();
        seatUser.mute = (v != null && v == 1);
        Integer v2 = dto.getLock();
        // enable is true only when lock is exactly 0; a lock of 1 or null leaves the seat not
        // enabled.
        seatUser.enable = (v2 != null && v2 == 0);
        seatUser.uid = dto.getUid();

        // Any throwable from serializing or parsing the user is caught, so the seat is still
        // returned with position, mute, enable and uid set, but with its user fields untouched.
        try {
            Object user = dto.getUser();
            String json;
            UserModel userModel;

            if (user != null && (json = CommonExtensionsKt.toJson(user)) != null) {

                JSONObject jsonObject=new JSONObject(json);

                // The seat's uid overwrites any uid in the user JSON, so the parser sees this
                // seat's uid.
                jsonObject.put("uid",seatUser.uid);

                userModel = UserJsonParser.parseUser(jsonObject, cache);
            } else {
                userModel = null;
            }

            // Reached only when parsing succeeds or no user is present; with no user, userModel is
            // null, and nick and avatar are set to null.
            seatUser.setUserInfo(userModel);
            seatUser.nick = (userModel != null ? userModel.getDisplayName() : null);
            String avatarFrame = null;
            if (userModel != null) {
                UserModel.UserProperties properties = userModel.getProperties();
                if (properties != null) {
                    avatarFrame = properties.avatarFrame;
                }
            }
            seatUser.avatar = avatarFrame;
            // runCatching's Result, unused: its value is Unit on success, the failure on a throw
            // (Result's constructor-impl is the identity and has no Java name).
            Object outcome = Unit.INSTANCE;
        } catch (Throwable localThrowable) {
            Object outcome = ResultKt.createFailure(localThrowable);
        }

        return seatUser;
    }
}
