/*
 * Holds one room sound effect read from JSON, with the same key declared for Moshi and for Gson on
 * each property.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName as FieldName

/**
 * Only preview and name may be null, and preview is read from the face_url key.
 */
data class RoomSoundEffect(
    @FieldKey(name = "sid") @FieldName("sid") val sid: Int,
    @FieldKey(name = "res_url") @FieldName("res_url") val resUrl: String,
    @FieldKey(name = "face_url") @FieldName("face_url") val preview: String?,
    @FieldKey(name = "name") @FieldName("name") val name: String?
)
