package event

/**
 * Asks the screen to show content as a toast (for example a failed request's message).
 */
data class MessageEvent(val content: String) : MainData
