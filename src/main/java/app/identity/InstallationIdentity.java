/*
 * Declares an id lookup and a token fetch that can force a refresh.
 */
package app.identity;

import com.google.firebase.installations.g_2;

import t8.i_2;

public interface InstallationIdentity {

    i_2<String> getId();

    i_2<g_2> fetchToken(boolean forceRefresh);
}
