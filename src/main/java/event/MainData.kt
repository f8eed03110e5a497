package event

/**
 * One-off events that a view model sends to its screen through a shared flow.
 */
sealed class MainData

/**
 * A message for the screen to show as a toast.
 */
data class MessageEvent(val content: String) : MainData()

/**
 * The screen is done and closes.
 */
object FinishEvent : MainData()

/**
 * The dialog closes.
 */
object DismissEvent : MainData()
