/*
 * Keeps the app's chosen UI language and applies it to Android resources. The static block
 * reorders the supported codes so the one matching the system locale comes first, and that entry
 * becomes the default. getCurrentLanguage resolves the active code from an in-memory cache, then
 * the stored preference, then that default. getLocale and applyLocale turn the code into a Locale
 * and push it into a context through updateLocale. setLanguage switches the language at runtime,
 * updating the cache and date formats and, when asked, the stored preference and a fresh main
 * activity task.
 */
package app.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.party.widgt.MiniPartyView;

import app.analytics.PartyRoomManager;
import app.util.AppInfo;
import app.util.DateUtil;
import app.util.PreferenceStore;
import app.util.ResourceProvider;

import game.GameManager;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageManager {
   public static final LanguageManager instance = new LanguageManager();
   /**
    * Order matters: index 0 is the default returned by getDefaultLanguage and used when no
    * language is stored.
    */
   private static final ArrayList<String> supportLanguages = CollectionsKt.arrayListOf(new String[]{"en", "zh", "vi", "id"});
   /**
    * Cache shared by getCurrentLanguage and setLanguage; it stays null until first resolved.
    */
   private static String currentLanguage;
   /**
    * Set once the WebView step in updateLocale has run, so that step runs at most once per
    * process.
    */
   private static boolean webViewDestroyed;
   public static final int stable;

   static {
      // Move the supported language matching the system locale to the front.
      Locale systemLocale = instance.getSystemLocale();
      // For an unsupported system language such as fr, getSystemLocale returns Locale("en") from
      // the list's first entry. That locale then matches at index 0 and leaves the order as it is.
      String systemLang = systemLocale.getLanguage();
      int size = supportLanguages.size();
      int matchIndex = -1;

      for(int i = 0; i < size; ++i) {
         Object language = supportLanguages.get(i);
         Intrinsics.checkNotNullExpressionValue(language, "supportLanguages[i]");
         // Chinese is promoted only for traditional Chinese system locales, because "zh" here maps
         // to Locale.TRADITIONAL_CHINESE; a zh-CN system locale leaves the order unchanged.
         // Example: a vi-VN system gives vi, en, zh, id.
         if (Intrinsics.areEqual(systemLang, (String)language) && (!Intrinsics.areEqual(systemLang, "zh") || instance.isTraditionalChinese(systemLocale))) {
            matchIndex = i;
         }
      }

      if (matchIndex >= 0) {
         Object matched = supportLanguages.remove(matchIndex);
         Intrinsics.checkNotNullExpressionValue(matched, "supportLanguages.removeAt(matchIndex)");
         supportLanguages.add(0, (String)matched);
      }

      stable = 8;
   }

   private LanguageManager() {
   }

   public static final void applyLocale(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      Configuration configuration = context.getResources().getConfiguration();
      Locale locale = getLocale();
      if (Build.VERSION.SDK_INT >= 24) {
         LocaleList localeList = configuration.getLocales();
         Intrinsics.checkNotNullExpressionValue(localeList, "configuration.locales");
         // Only the first configured locale is compared. updateLocale runs just when it differs,
         // so repeated calls on a context that already has the locale do nothing.
         if (!Intrinsics.areEqual(locale, localeList.get(0))) {
            updateLocale(context, locale);
         }
      } else if (!Intrinsics.areEqual(configuration.locale, locale)) {
         updateLocale(context, locale);
      }

   }

   public static final String getDefaultLanguage() {
      Object language = supportLanguages.get(0);
      Intrinsics.checkNotNullExpressionValue(language, "supportLanguages[0]");
      return (String)language;
   }

   public static final String getCurrentLanguage() {
      String saveValue = currentLanguage;
      // A null cache falls back to the preference stored under "keu_using_lang".
      if (saveValue == null) {
         saveValue = PreferenceStore.getInstance().getString("keu_using_lang", (String)null);
      }

      CharSequence chars = (CharSequence)saveValue;
      boolean isEmpty;
      if (chars != null && chars.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      // An empty stored value counts as unset. It falls back to the first supported language, or
      // to the system language if the list were empty.
      if (isEmpty) {
         ArrayList languages = supportLanguages;
         saveValue = languages.isEmpty() ^ true ? (String)languages.get(0) : instance.getSystemLocale().getLanguage();
      }

      // The resolved value is cached even when it came from a fallback, so later calls skip the
      // preference read until setLanguage changes the cache.
      currentLanguage = saveValue;
      // The "en" fallback applies only to a null result.
      return saveValue == null ? "en" : saveValue;
   }

   public static final Locale getLocale() {
      Locale locale;
      // zh always means traditional Chinese; every other code becomes a language-only Locale with
      // no country.
      if (Intrinsics.areEqual(getCurrentLanguage(), "zh")) {
         locale = Locale.TRADITIONAL_CHINESE;
         Intrinsics.checkNotNullExpressionValue(locale, "{\n            Locale.TRADITIONAL_CHINESE\n        }");
      } else {
         locale = new Locale(getCurrentLanguage());
      }

      return locale;
   }

   private final Locale getSystemLocale() {
      Locale locale;
      if (Build.VERSION.SDK_INT >= 24) {
         locale = LocaleList.getDefault().get(0);
         Intrinsics.checkNotNullExpressionValue(locale, "{\n                Locale\u2026efault()[0]\n            }");
      } else {
         locale = Locale.getDefault();
         Intrinsics.checkNotNullExpressionValue(locale, "{\n                Locale\u2026etDefault()\n            }");
      }

      ArrayList languages = supportLanguages;
      // A system language outside the list is replaced by a Locale of the list's first entry, so
      // callers get a supported language whenever the list is non-empty.
      return languages.size() != 0 && !languages.contains(locale.getLanguage()) ? new Locale((String)languages.get(0)) : locale;
   }

   private final boolean isPackageChanged() {
      // True when the running process name differs from the package name, so the WebView step is
      // skipped in other processes.
      return Intrinsics.areEqual(App.getContext().getPackageName(), AppInfo.getProcessName()) ^ true;
   }

   private final boolean isTraditionalChinese(Locale locale) {
      return Intrinsics.areEqual(locale.getScript(), "Hant") || Intrinsics.areEqual(locale.getCountry(), "TW") || Intrinsics.areEqual(locale.getCountry(), "HK")
              || Intrinsics.areEqual(locale.getCountry(), "MO") || Intrinsics.areEqual(locale, Locale.TRADITIONAL_CHINESE);
   }

   /**
    * Exact, case-sensitive match against the codes in supportLanguages.
    */
   public static final boolean isSupportedLanguage(String language) {
      return CollectionsKt.contains(supportLanguages, language);
   }

   // Fills in the defaults for restart (bit 2) and context (bit 4) given in the mask.
   public static void setLanguageDefaults(LanguageManager manager, String lang, boolean restart, Context context, int mask, Object marker) {
      if ((mask & 2) != 0) {
         restart = true;
      }

      if ((mask & 4) != 0) {
         context = null;
      }

      manager.setLanguage(lang, restart, context);
   }

   public static final void updateLocale(Context context, Locale toLocale) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(toLocale, "toLocale");
      // Create and destroy a WebView once in the app's own process before the locale is changed.
      if (Build.VERSION.SDK_INT >= 24 && !webViewDestroyed && !instance.isPackageChanged()) {
         webViewDestroyed = true;

         try {
            WebView webView = new WebView(App.getContext());
            webView.destroy();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Codes are normalized before they are applied; zh becomes traditional Chinese, matching
      // getLocale.
      if (Intrinsics.areEqual(toLocale.getLanguage(), "zh")) {
         toLocale = Locale.TRADITIONAL_CHINESE;
      } else if (Intrinsics.areEqual(toLocale.getLanguage(), "id")) {
         // Android uses the legacy code "in" for Indonesian.
         toLocale = new Locale("in");
      }

      DisplayMetrics display = context.getResources().getDisplayMetrics();
      Configuration c = context.getResources().getConfiguration();
      // On API 24 and later, locales are read from a LocaleList, so both the process default list
      // and the configuration's list are replaced. Older versions use the single locale field.
      if (Build.VERSION.SDK_INT >= 24) {
         LocaleBootstrap.run();
         LocaleList localeList = new LocaleList(new Locale[]{toLocale});
         LocaleList.setDefault(localeList);
         c.setLocales(localeList);
         context.createConfigurationContext(c);
      } else {
         c.locale = toLocale;
      }

      // The JVM default and the layout direction are also set, so default-locale formatting and
      // right-to-left handling follow the new language. The configuration is then written into
      // this context's resources.
      Locale.setDefault(toLocale);
      c.setLayoutDirection(toLocale);
      context.getResources().updateConfiguration(c, display);
   }

   public static final void onLanguageChanged() {
      ResourceProvider.getInstance().refresh();
   }

   /**
    * Unsupported codes do nothing. lang goes ahead when it differs from the current language or
    * from the stored preference (the current language when none is stored).
    */
   public final void setLanguage(String lang, boolean restart, Context context) {
      Intrinsics.checkNotNullParameter(lang, "lang");
      if (isSupportedLanguage(lang)) {
         if (!Intrinsics.areEqual(lang, getCurrentLanguage())
                 || !Intrinsics.areEqual(lang, PreferenceStore.getInstance().getString("keu_using_lang", getCurrentLanguage()))) {
            App app = App.getContext();
            Intrinsics.checkNotNullExpressionValue(app, "getContext()");
            // The application context is always updated; the caller's context, such as an
            // activity, is updated as well when one is given.
            updateLocale(app, new Locale(lang));
            if (context != null) {
               updateLocale(context, new Locale(lang));
            }

            // The cache changes in memory only. The preference is written just on the restart
            // path, so without a restart the next launch goes back to the stored language.
            currentLanguage = lang;
            DateUtil.initFormats();
            if (restart) {
               // Before relaunching, the party view is released, the room is left and any game is
               // exited. The preference is then saved and MainActivity starts in a new task that
               // clears the old one, so every screen is rebuilt in the new language.
               MiniPartyView.getInstance().release();
               PartyRoomManager.INSTANCE.leaveRoom();
               GameManager.INSTANCE.exitGame(true);
               PreferenceStore.getInstance().putString("keu_using_lang", lang);
               Intent it = new Intent(App.getContext(), MainActivity.class);
               it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               App.getContext().startActivity(it);
            }

         }
      }
   }
}
