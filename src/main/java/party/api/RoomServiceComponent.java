/*
 * Entry point exposing the graph's RoomService to code outside injection.
 */
package party.api;

public interface RoomServiceComponent {
   RoomService getRoomService();
}
