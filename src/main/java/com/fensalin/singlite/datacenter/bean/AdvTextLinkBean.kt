/*
 * Wraps a list of text link entries, which is empty by default.
 */
package com.fensalin.singlite.datacenter.bean

data class AdvTextLinkBean(
    val list: List<AdvTextLinkSingleBean> = emptyList()
)
