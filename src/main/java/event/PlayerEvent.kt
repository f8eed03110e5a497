package event

/** A playback event handed to the MV render engine. */
class PlayerEvent
