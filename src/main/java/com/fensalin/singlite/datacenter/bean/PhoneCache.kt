/*
 * Immutable record tying a uid to a phone number, zone and fsCode values.
 */
package com.fensalin.singlite.datacenter.bean

data class PhoneCache(
    val uid: Int,
    val phoneNum: String,
    val zoneCode: Int,
    val zoneName: String,
    val fsCode: String,
    val fs_name: String
) : IEntity()
