/*
 * Answers whether the app's current language is Vietnamese by comparing the code from
 * LanguageManager.getCurrentLanguage with "vi", ignoring case.
 */
package app.language;

import kotlin.text.StringsKt;

public final class LanguageFlags {
   public static final LanguageFlags instance = new LanguageFlags();

   private LanguageFlags() {
   }

   public static final boolean isVietnamese() {
      return isCurrentLanguageVietnamese();
   }

   public static final boolean isIndonesian() {
      return false;
   }

   public static final boolean isCurrentLanguageVietnamese() {
      return StringsKt.equals("vi", LanguageManager.getCurrentLanguage(), true);
   }
}
