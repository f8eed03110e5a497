package app.build;

public class BuildFlavor {
    /**
     * Checks run in order and the first match wins; since isAlpha, isLegacy and isBeta return
     * false, only 1 (gosing), 5 (hsing) or 0 come back.
     */
    public static int flavorCode() {
        if (isGoSing()) {
            return 1;
        } else if (isAlpha()) {
            return 2;
        } else if (isLegacy()) {
            return 3;
        } else if (isBeta()) {
            return 4;
        } else if (isHSing()) {
            return 5;
        } else {
            return 0;
        }
    }

    public static boolean isNotHsing() {
        return ! UrlConfig.appName.equals("hsing");
    }
    public static boolean isGoSing() {
        return UrlConfig.appName.equals("gosing");
    }


    public static boolean isHSing() {
        return UrlConfig.appName.equals("hsing");
    }

    public static boolean isBeta() {
        return false;
    }

    public static boolean isLegacy() {
        return false;
    }

    public static boolean isAlpha() {
        return false;
    }

    /**
     * Legacy is left out, so a legacy build would not count as known.
     */
    public static boolean isKnownFlavor() {
        return isGoSing() || isAlpha() || isBeta() || isHSing();
    }

    public static boolean isLegacyActive() {
        return isLegacy();
    }

    public static boolean isLegacyEnabled() {
        return isLegacy();
    }

    public static boolean isNotGoSing() {
        return !isGoSing();
    }

    /** The big turntable's new pages everywhere but legacy builds. */
    public static boolean useNewBigTurntable() {
        return !isLegacy();
    }

    /** A released build: neither alpha nor beta. */
    public static boolean isOnline() {
        return !isAlpha() && !isBeta();
    }

    /** The web pay panel is offered to the known flavors. */
    public static boolean isPayPanelSupported() {
        return isKnownFlavor();
    }

    /** Gift categories by country: the international flavor (gosing). */
    public static boolean showCountryCategory() {
        return isGoSing();
    }

    /** hsing, the flavor beside gosing (its limits and screens differ). */
    public static boolean isSecondaryFlavor() {
        return isHSing();
    }

    public static boolean isAlternateBuild() {
        return isHSing();
    }

    public static boolean isAltFlavor() {
        return isHSing();
    }
}
