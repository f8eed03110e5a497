package evlavia

/**
 * Marks a screen that handles the back press itself: the game room, game matching and web pages.
 */
interface BackPressHandler
