package com.fensalin.singlite.function.mine

import a3.a_2
import a3.f_2
import com.fensalin.singlite.App

object BindPhoneTimeSaver {
    suspend fun run(editor: a_2) {
        // The key embeds the current userId, so each user gets a separate key; the value is
        // wall-clock milliseconds since the epoch.
        editor.i(f_2.e("mine_bind_phone_time_" + App.instance.userId), System.currentTimeMillis())
    }
}
