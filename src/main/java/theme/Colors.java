/*
 * Holds four long values, each computed once during class initialisation by passing a fixed
 * constant to s1_2.c. Getters on the single INSTANCE return them.
 */
package theme;

import w0.s1_2;

public final class Colors {
    public static final Colors INSTANCE = new Colors();

    private static final long colorPrimary = s1_2.c(4287990270L);

    private static final long colorDark = s1_2.c(4280754483L);

    private static final long colorSecondary = s1_2.c(4289438903L);

    private static final long colorLight = s1_2.c(4294704123L);

    public final long getColorLight() {
        return colorLight;
    }

    public final long getColorPrimary() {
        return colorPrimary;
    }

    public final long getColorDark() {
        return colorDark;
    }

    public final long getColorSecondary() {
        return colorSecondary;
    }

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private Colors() {}
}
