/*
 * Returns a 1×1 bitmap as the default video poster, so the WebView shows no placeholder image
 * before playback.
 */
package com.fensalin.singlite.function.party.widgt.youtube

import android.graphics.Bitmap
import android.webkit.WebChromeClient

class PosterChromeClient : WebChromeClient() {

    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

}
