package app.language;

/**
 * updateLocale calls this on API 24 and up, just before it sets the locale list.
 */
public final class LocaleBootstrap {
   // Intentionally does nothing.
   public static void run() {
   }
}
