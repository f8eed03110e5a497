/*
 * When invoked, passes the captured bean's uid to the callback, and calls nothing if the bean is
 * null.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import com.fensalin.singlite.datacenter.bean.UserBean

class UserUidCallback(private val bean: UserBean?, private val callback: (Int) -> Unit) : () -> Unit {
  override fun invoke() {
    bean?.also { callback(it.uid) };
  }
}
