/*
 * Pairs a UserBean with a follow flag that defaults to false.
 */
package com.fensalin.singlite.datacenter.bean

data class UserBeanWithFocus(
    val userBean: UserBean,
    val isFocus: Boolean = false
)
