// Stand-in for Firebase installations' InstallationTokenResult under its shrunk name g_2.
package com.google.firebase.installations;

public abstract class g_2 {
    public abstract String getToken();
}
