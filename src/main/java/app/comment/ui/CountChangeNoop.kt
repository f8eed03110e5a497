/*
 * Int-taking lambda that discards its argument and does nothing.
 */
package app.comment.ui

private val CountChangeNoop = { _: Int -> }
