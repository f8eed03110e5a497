/*
 * Routes a clicked ConfigGame's jumpUrl to AppUriHelper. Items with a null jumpUrl do nothing, and
 * URLs with a morePlayFunc parameter are reported before being handled.
 */
package com.fensalin.singlite.function.home.fragment

import home.ConfigGame
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.home.HomeReporter

internal object HomeFragmentItemClickHandler : (ConfigGame) -> Unit {
    override fun invoke(item: ConfigGame) {
        val jumpUrl = item.jumpUrl ?: return
        val source = MusicSourceType(jumpUrl)
        if (source.hasParam("morePlayFunc")) {
            HomeReporter.reportMoreGameClick()
        }
        AppUriHelper.handleUri(source)
    }
}
