/*
 * Pairs a text link id with a uid.
 */
package com.fensalin.singlite.datacenter.bean

data class AdvTextLinkReadBean(
    val id: Int,
    val uid: Int,
)
