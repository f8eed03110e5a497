/*
 * Gift-effect callback that ignores its WorkGiftPlayField; unlike GiftPlayReleaser, it does not
 * release it.
 */
package app.comment.ui

import com.fensalin.singlite.function.gift.effect.WorkGiftPlayField

object NoOpGiftPlayHandler : (WorkGiftPlayField) -> Unit {
    fun ignore(field: WorkGiftPlayField) = Unit
    override fun invoke(field: WorkGiftPlayField) = ignore(field)
}
