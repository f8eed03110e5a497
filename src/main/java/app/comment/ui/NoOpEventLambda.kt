/*
 * A callback that accepts a MedalService and leaves it untouched when invoked.
 */
package app.comment.ui

import refresh.MedalService

object NoOpEventLambda : (MedalService) -> Unit {
    override fun invoke(service: MedalService) {
        // no-op
    }
}
