/*
 * Callback object that calls release() on whatever WorkGiftPlayField it receives.
 */
package app.comment.ui

import com.fensalin.singlite.function.gift.effect.WorkGiftPlayField

internal object GiftPlayReleaser : (WorkGiftPlayField) -> Unit {
    private fun releaseGift(field: WorkGiftPlayField) {
        field.release()
    }

    override fun invoke(field: WorkGiftPlayField) = releaseGift(field)
}
