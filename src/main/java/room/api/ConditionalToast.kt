/*
 * When invoked with true, wraps the stored message in a MusicSourceType and hands it to
 * AppUriHelper; false does nothing.
 */
package room.api

import app.navigation.AppUriHelper
import app.navigation.MusicSourceType

internal class ConditionalToast(
    private val message: String
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            AppUriHelper.handleUriWithDefaults(MusicSourceType(message))
        }
    }
}
