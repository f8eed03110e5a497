package event

/**
 * Asks the screen to finish, e.g. after an edit was saved.
 */
object FinishEvent : MainData
