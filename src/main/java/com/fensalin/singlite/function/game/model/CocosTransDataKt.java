/*
 * Helpers that turn game bridge data into typed values and share requests. convert parses the
 * payload with the shared Gson and hands the result to a callback, and toShareLinkIpc copies a
 * share link into a ShareLinkIpc.
 */
package com.fensalin.singlite.function.game.model;

import app.ext.CommonExtensionsKt;

import app.ktx.JsonMapper;

import kotlin.Unit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class CocosTransDataKt {
    public static final <T> void convert(CocosTransData cocosTransData, Function1<? super T, Unit> block) {
        Object data = cocosTransData.getData();
        // A null payload means the block is never called.
        if (data != null) {
            try {
                // A JSONObject is converted to a Gson tree directly; any other payload is first
                // written to a JSON string and then parsed back.
                if (data instanceof JSONObject) {
                    Gson gson = JsonMapper.getGson();
                    JsonObject element = JsonMapper.toGsonObject((JSONObject) data);
                    Intrinsics.reifiedOperationMarker(4, "T");
                    block.invoke((T) gson.fromJson(element, Object.class));
                    return;
                }
                Gson gson = JsonMapper.getGson();
                String json = CommonExtensionsKt.toJson(data);
                Intrinsics.reifiedOperationMarker(4, "T");
                block.invoke((T) gson.fromJson(json, Object.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final ShareLinkIpc toShareLinkIpc(CocosCallApp.ShareLink shareLink) {
        com.google.gson.JsonElement extra;
        // The extra JSON element is carried as its string form; a missing extra stays null.
        return new ShareLinkIpc(shareLink.getTitle(), shareLink.getLink(), shareLink.getImage(), shareLink.getDesc(), shareLink.getUrl(), shareLink.getMode(), shareLink.getToFriends(), (extra = shareLink.getExtra()) != null ? extra.toString() : null);
    }
}
