/*
 * No-argument lambda with an empty body; calling it does nothing.
 */
package app.comment.ui

private val EmptyActionH2 = {}
