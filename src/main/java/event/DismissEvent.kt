package event

/**
 * Asks a dialog to dismiss itself.
 */
object DismissEvent : MainData
