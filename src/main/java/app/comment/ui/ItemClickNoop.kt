/*
 * Singleton Work callback whose invoke ignores the given work entirely.
 */
package app.comment.ui

import app.music.Work

internal object ItemClickNoop : (Work) -> Unit {
    override fun invoke(work: Work) {
    }
}
