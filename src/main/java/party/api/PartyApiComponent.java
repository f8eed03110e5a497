/*
 * Entry point exposing the graph's PartyApiService to code outside injection.
 */
package party.api;

public interface PartyApiComponent {
   PartyApiService getPartyApi();
}
