/*
 * String callback that discards its argument whenever it is invoked.
 */
package app.comment.ui

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
