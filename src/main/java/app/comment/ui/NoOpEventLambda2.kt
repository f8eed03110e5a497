/*
 * A MedalService callback with an empty body, so each invocation does nothing.
 */
package app.comment.ui

import refresh.MedalService

object NoOpEventLambda2 : (MedalService) -> Unit {
    override fun invoke(service: MedalService) {

    }
}
