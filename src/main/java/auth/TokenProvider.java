/*
 * Contract for reading a current token, requesting one as an i_2, and registering listeners.
 */
package auth;

import t8.i_2;

public interface TokenProvider {
    String getToken();

    i_2<String> requestToken();

    void registerListener(TokenListener l);

    interface TokenListener {}
}
