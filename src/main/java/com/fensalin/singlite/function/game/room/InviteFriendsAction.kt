/*
 * When invoked, opens the invite-friends URL in a web view through NavUiHelper.
 */
package com.fensalin.singlite.function.game.room

import app.build.UrlConfig
import app.navigation.NavUiHelper

object InviteFriendsAction : () -> Unit {
    override fun invoke() {
        NavUiHelper.openWebView(UrlConfig.WEB_INVITE_FRIENDS, null, true)
    }
}
