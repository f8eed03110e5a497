/*
 * A String callback that ignores its text, so invoking it has no effect.
 */
package app.comment.ui

object LogStringLambda : (String) -> Unit {
    override fun invoke(text: String) { }
}
