// Stand-in for the LINE SDK's LineProfile (shrunk members a(): display name, b(): user id).
package com.linecorp.linesdk;

public final class LineProfile {
    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String a() {
        return displayName;
    }

    public String b() {
        return userId;
    }

    @Override
    public String toString() {
        return "LineProfile{userId=" + userId + ", displayName=" + displayName + "}";
    }
}
