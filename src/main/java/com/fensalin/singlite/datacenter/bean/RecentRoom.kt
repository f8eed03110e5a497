/*
 * Immutable record pairing a uid_rid string key with its uid.
 */
package com.fensalin.singlite.datacenter.bean

data class RecentRoom(
    val uid_rid: String,
    val uid: Int
) : IEntity()
