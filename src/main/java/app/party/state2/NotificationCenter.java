package app.party.state2;

/**
 * Base of the room's data holders (PartyViewModel extends it); it holds no state of its own.
 */
public abstract class NotificationCenter {
}
