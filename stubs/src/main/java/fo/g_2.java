// Stand-in for the LINE SDK's Scope constants under the shrunk name fo.g_2 (c is PROFILE), handing on to the Scope stand-in.
package fo;

public final class g_2 {
    public static final Scope c = Scope.PROFILE;
}
