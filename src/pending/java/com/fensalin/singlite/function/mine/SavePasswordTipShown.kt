package com.fensalin.singlite.function.mine

import com.fensalin.singlite.App
import a3.a_2
import a3.f_2

fun a_2.savePasswordTipShown() {
    // The key includes the current user id, so each account keeps its own flag.
    i(f_2.a("mine_psw_tip_show_${App.instance.userId}"), true)
}
