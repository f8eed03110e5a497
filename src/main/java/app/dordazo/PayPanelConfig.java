/*
 * Holds one process-wide PayConfig, restored from JSON in PreferenceStore when the class first
 * loads and replaced later through updateCache or setConfig. Most Companion methods read that
 * shared static field. getButtonText picks one of the config's link strings from a key, a flag and
 * an index. isUrlAllowed tests a URL against the ktvHook link. isPanelMatched chooses a per-panel
 * rule list from the user pattern and tests it against the current user's id and labels.
 * isEnabled, isUrlAllowed and isPanelMatched throw through checkNotNull when no config is loaded,
 * so a successful restore or update must come first.
 */
package app.dordazo;

import android.text.TextUtils;

import app.list.BaseViewModel;
import app.pay.PayConfig;
import app.pay.PayUserPattern;
import app.util.LoginPrefs;
import app.util.PreferenceStore;

import com.google.gson.Gson;
import com.fensalin.singlite.App;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import xr.RegexReplacer;
import xr.StringUtils;

public final class PayPanelConfig extends BaseViewModel {
    /**
     * Created before config below because the config initializer calls through it, and static
     * fields initialize in textual order.
     */
    public static final Companion companion = new Companion(null);
    /** The same companion under the name Kotlin gives it, for the callers that use it. */
    public static final Companion Companion = companion;
    /**
     * Filled at class load from the cached JSON, and left null when nothing is cached or the cache
     * does not parse. restoreCache also writes this field, so this assignment stores the same
     * value a second time.
     */
    private static PayConfig config = Companion.loadConfig(companion);

    public static final PayConfig getConfig() {
        return config;
    }

    /**
     * Replaces the shared config in memory only. Unlike updateCache it writes nothing to
     * PreferenceStore, so the next class load still restores the older cached JSON.
     */
    public static final void setConfig(PayConfig config) {
        PayPanelConfig.config = config;
    }

    public static final class Companion {
        /**
         * The Kotlin marker argument is ignored; this constructor only delegates to the private
         * one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Static entry used by the config initializer; returns the cached config, or null.
         */
        public static final PayConfig loadConfig(Companion companion) {
            return companion.restoreCache();
        }

        /**
         * Returns null instead of throwing when no config is loaded.
         */
        public final String getConfigValue() {
            PayConfig payConfig = config;
            if (payConfig != null) {
                return payConfig.getNewPayPacketUrl();
            }
            return null;
        }

        private final PayConfig restoreCache() {
            // Reads the raw JSON that updateCache saved under key_cache. A null result leaves
            // config as it was.
            PayConfig payConfig = parseConfig(PreferenceStore.getInstance().getString("key_cache", null));
            if (payConfig != null) {
                PayPanelConfig.config = payConfig;
            }
            return payConfig;
        }

        public final PayConfig updateCache(String str) {
            // Parses first and persists only on success. Bad content therefore neither replaces
            // the in-memory config nor overwrites the stored cache, and the caller gets null.
            Intrinsics.checkNotNullParameter(str, "content");
            PayConfig payConfig = parseConfig(str);
            if (payConfig != null) {
                PayPanelConfig.config = payConfig;
                PreferenceStore.getInstance().putString("key_cache", str);
            }
            return payConfig;
        }

        private final PayConfig parseConfig(String str) {
            // Every exception from Gson is swallowed and reported as null, so callers cannot tell
            // malformed JSON from an absent value.
            try {
                return new Gson().fromJson(str, PayConfig.class);
            } catch (Exception unused) {
                return null;
            }
        }

        public final String getButtonText(String str, boolean z, int i) {
            String str2 = "";
            // With no config loaded the empty string is returned, which also keeps every
            // checkNotNull below from throwing.
            if (config == null) {
                return str2;
            }
            // When the new pay feature flag is off, every key gets the ktvHook link.
            if (!isEnabled()) {
                PayConfig payConfig = config;
                Intrinsics.checkNotNull(payConfig);
                return payConfig.getLinks().getKtvHook();
            }
            String str3 = "walletConfig";
            // For keys other than walletConfig and showPayPanel, including null, z selects
            // liveHook. Otherwise newVerOn equal to 1 selects ktvPanel and any other value selects
            // ktvHook. For example, key null, z false and newVerOn 1 give ktvPanel.
            if (!Intrinsics.areEqual(str3, str)) {
                if (!Intrinsics.areEqual("showPayPanel", str)) {
                    if (z) {
                        PayConfig payConfig2 = config;
                        Intrinsics.checkNotNull(payConfig2);
                        return payConfig2.getLinks().getLiveHook();
                    }
                    PayConfig payConfig3 = config;
                    Intrinsics.checkNotNull(payConfig3);
                    if (payConfig3.getNewVerOn() == 1) {
                        PayConfig payConfig4 = config;
                        Intrinsics.checkNotNull(payConfig4);
                        return payConfig4.getLinks().getKtvPanel();
                    }
                    PayConfig payConfig5 = config;
                    Intrinsics.checkNotNull(payConfig5);
                    return payConfig5.getLinks().getKtvHook();
                }
            }
            // For walletConfig and showPayPanel newVerOn is ignored. Index 0 gives ktvHook; any
            // other index gives liveHook when z is true, else ktvPanel. The branches for 1 and for
            // other values return the same, so walletConfig with z false and i 2 gives ktvPanel.
            if (i != 0) {
                if (i != 1) {
                    if (z) {
                        PayConfig payConfig6 = config;
                        Intrinsics.checkNotNull(payConfig6);
                        return payConfig6.getLinks().getLiveHook();
                    }
                    PayConfig payConfig7 = config;
                    Intrinsics.checkNotNull(payConfig7);
                    return payConfig7.getLinks().getKtvPanel();
                } else if (z) {
                    PayConfig payConfig8 = config;
                    Intrinsics.checkNotNull(payConfig8);
                    return payConfig8.getLinks().getLiveHook();
                } else {
                    PayConfig payConfig9 = config;
                    Intrinsics.checkNotNull(payConfig9);
                    return payConfig9.getLinks().getKtvPanel();
                }
            } else {
                PayConfig payConfig10 = config;
                Intrinsics.checkNotNull(payConfig10);
                return payConfig10.getLinks().getKtvHook();
            }
        }

        public final boolean isUrlAllowed(String str) {
            // False when the URL contains the ktvHook link and true otherwise; throws when no
            // config is loaded.
            Intrinsics.checkNotNullParameter(str, "url");
            PayConfig payConfig = config;
            Intrinsics.checkNotNull(payConfig);
            return true ^ StringUtils.contains$default(str, payConfig.getLinks().getKtvHook(), false, 2, (Object) null);
        }

        public final boolean isPanelMatched(String str) {
            List<String> list = null;
            // A null key uses the other rule list, the same list an unknown key reaches after the
            // switch.
            if (str == null) {
                PayConfig payConfig = config;
                Intrinsics.checkNotNull(payConfig);
                PayUserPattern userPattern = payConfig.getUserPattern();
                // A config without a user pattern leaves list null, which matchesRules turns into
                // false.
                if (userPattern != null) {
                    list = userPattern.getOther();
                }
                return matchesRules(list);
            }
            switch (str) {
                case "song_panel": {
                    PayConfig payConfig5 = config;
                    Intrinsics.checkNotNull(payConfig5);
                    PayUserPattern userPattern5 = payConfig5.getUserPattern();
                    if (userPattern5 != null) {
                        list = userPattern5.getSongPanel();
                    }
                    return matchesRules(list);
                }
                // pattern_full never matches, whatever rules the config holds.
                case "pattern_full":
                    return false;
                case "ktv_panel": {
                    PayConfig payConfig2 = config;
                    Intrinsics.checkNotNull(payConfig2);
                    PayUserPattern userPattern2 = payConfig2.getUserPattern();
                    if (userPattern2 != null) {
                        list = userPattern2.getKtvPanel();
                    }
                    return matchesRules(list);
                }
                case "song_hook": {
                    PayConfig payConfig4 = config;
                    Intrinsics.checkNotNull(payConfig4);
                    PayUserPattern userPattern4 = payConfig4.getUserPattern();
                    if (userPattern4 != null) {
                        list = userPattern4.getSongHook();
                    }
                    return matchesRules(list);
                }
                case "ktv_hook": {
                    PayConfig payConfig3 = config;
                    Intrinsics.checkNotNull(payConfig3);
                    PayUserPattern userPattern3 = payConfig3.getUserPattern();
                    if (userPattern3 != null) {
                        list = userPattern3.getKtvHook();
                    }
                    return matchesRules(list);
                }
                case "live_hook": {
                    PayConfig payConfig6 = config;
                    Intrinsics.checkNotNull(payConfig6);
                    PayUserPattern userPattern6 = payConfig6.getUserPattern();
                    if (userPattern6 != null) {
                        list = userPattern6.getLiveHook();
                    }
                    return matchesRules(list);
                }
                case "live_panel": {
                    PayConfig payConfig7 = config;
                    Intrinsics.checkNotNull(payConfig7);
                    PayUserPattern userPattern7 = payConfig7.getUserPattern();
                    if (userPattern7 != null) {
                        list = userPattern7.getLivePanel();
                    }
                    return matchesRules(list);
                }
                default:
                    break;
            }
            // Fallback for any key not named in the switch.
            PayConfig payConfig8 = config;
            Intrinsics.checkNotNull(payConfig8);
            PayUserPattern userPattern8 = payConfig8.getUserPattern();
            if (userPattern8 != null) {
                list = userPattern8.getOther();
            }
            return matchesRules(list);
        }

        // Each rule has the form "label-userId"; a "!" prefix on the label negates the label match.
        private final boolean matchesRules(List<String> list) {
            // A missing rule list matches nobody; an empty list also ends in false after the loop.
            if (list == null) {
                return false;
            }
            // The user id and the label string are read once per call and shared by every rule.
            int userId = App.getInstance().getUserId();
            String userLabels = LoginPrefs.getInstance().getUserLabels();
            for (String str : list) {
                // Each rule is split twice on the hyphen: part 0 is the label and part 1 the user
                // id part.
                String str2 = StringUtils.split(str, new String[]{"-"}, false, 0, 6, null).get(0);
                String str3 = StringUtils.split(str, new String[]{"-"}, false, 0, 6, null).get(1);
                // The id part passes when it is empty or is contained in the decimal text of the
                // user id, which makes it a substring test rather than equality: id part 12 passes
                // for user 3125. A rule whose id part fails is skipped.
                if (TextUtils.isEmpty(str3) || StringUtils.contains(String.valueOf(userId), str3, true)) {
                    // An empty label with a passing id part falls through to return true at once.
                    if (!TextUtils.isEmpty(str2)) {
                        // Negated label: substring(1) drops the first character, taken to be the
                        // !, and the rule matches when the remaining word-boundary pattern does
                        // not match the labels; rule !vip-12 builds the pattern \bvip\b. With an
                        // empty label string a negated rule never matches.
                        if (StringUtils.contains$default(str2, "!", false, 2, (Object) null)) {
                            Intrinsics.checkNotNullExpressionValue(userLabels, "labels");
                            if (userLabels.length() > 0) {
                                String substring = str2.substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                if (!new RegexReplacer("\\b" + substring + "\\b").matches(userLabels)) {
                                    return true;
                                }
                            }
                        }
                        // A negated rule that did not match ends here and never reaches the
                        // positive check below.
                        if (StringUtils.contains$default(str2, "!", false, 2, (Object) null)) {
                            continue;
                        }
                        Intrinsics.checkNotNullExpressionValue(userLabels, "labels");
                        // Positive label: the label text goes into the pattern as is between word
                        // boundaries, so any regex characters in it act as regex syntax. A match
                        // returns true for the whole call.
                        if (!new RegexReplacer("\\b" + str2 + "\\b").matches(userLabels)) {
                            continue;
                        }
                    }
                    return true;
                }
            }
            // Reached only when no rule matched.
            return false;
        }

        /**
         * True only when newPayFeatureOn is exactly 1; throws when no config is loaded.
         */
        public final boolean isEnabled() {
            PayConfig payConfig = config;
            Intrinsics.checkNotNull(payConfig);
            if (payConfig.getNewPayFeatureOn() == 1) {
                return true;
            }
            return false;
        }
    }
}
