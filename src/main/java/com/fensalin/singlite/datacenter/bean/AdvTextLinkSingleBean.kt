/*
 * One text link entry with its title, text, icon and jump target.
 */
package com.fensalin.singlite.datacenter.bean

data class AdvTextLinkSingleBean(
    val id: Int,
    val title: String,
    val text: String,
    val icon: String,
    val jumpType: Int,
    val jumpUrl: String
)
