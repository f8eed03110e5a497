package event

/**
 * A one-time event a view model sends to its screen through a SharedFlow: finish, dismiss, or a
 * message to show.
 */
interface MainData
