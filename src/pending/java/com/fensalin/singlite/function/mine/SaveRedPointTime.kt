package com.fensalin.singlite.function.mine

import com.fensalin.singlite.App
import a3.a_2
import a3.f_2

fun a_2.savePasswordRedPointTime() {
    // The key includes the current user id, so each account keeps its own time.
    i(f_2.e("mine_psw_tip_time_${App.instance.userId}"), System.currentTimeMillis())
}
