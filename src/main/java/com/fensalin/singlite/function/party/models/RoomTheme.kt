/*
 * Holds one room theme read from JSON, with the same key declared for Moshi and for Gson on every
 * property.
 */
package com.fensalin.singlite.function.party.models

import com.squareup.moshi.Json as FieldKey
import com.google.gson.annotations.SerializedName as FieldName

/**
 * Only name is nullable, while preview and resources are required strings.
 */
data class RoomTheme(
    @FieldKey(name = "theme_id") @FieldName("theme_id") val id: Int,
    @FieldKey(name = "theme_name") @FieldName("theme_name") val name: String?,
    @FieldKey(name = "theme_preview_img") @FieldName("theme_preview_img") val preview: String,
    @FieldKey(name = "theme_resource_url") @FieldName("theme_resource_url") val resources: String
)
