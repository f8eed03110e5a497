package app.comment.ui

/**
 * Second MedalService callback that does nothing, separate from NoOpEventLambda.
 */
object NoOpEventLambda2 : (MedalService) -> Unit {
    override fun invoke(service: MedalService) {

    }
}
