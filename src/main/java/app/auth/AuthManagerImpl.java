/*
 * Implements f_2 and holds an AuthIntentFactory in a public field.
 */
package app.auth;

import fo.f_2;

public final class AuthManagerImpl implements f_2 {
    public AuthIntentFactory intentFactory;
}
