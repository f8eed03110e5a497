package com.fensalin.singlite.function.ranklist.ui.singerrank

import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus

// Item key for the rank list
val UserUidSelector = { _: Int, item: UserBeanWithFocus ->
  item.userBean.uid
};
