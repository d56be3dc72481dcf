/*
 * Locale helpers. forLanguageTag forwards to Locale.forLanguageTag, and areEquivalentLocales
 * treats two locales as matching when they are equal, or when they share a language and agree on
 * script after ICU adds likely subtags, falling back to country when there is no script.
 */
package app.compat;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class LocaleCompat {
    /**
     * The en-XA and ar-XB pseudo-locales never match any locale other than an equal one.
     */
    public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

    public static Locale forLanguageTag(String str) {
        Locale forLanguageTag = Locale.forLanguageTag(str);
        return forLanguageTag;
    }

    public static boolean areEquivalentLocales(Locale locale1, Locale locale2) {
        if (!locale1.equals(locale2)) {
            if (!locale1.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            Locale[] localeArr = PSEUDO_LOCALES;
            for (Locale locale3 : localeArr) {
                if (locale3.equals(locale1)) {
                    return false;
                }
            }
            for (Locale locale4 : localeArr) {
                if (locale4.equals(locale2)) {
                    return false;
                }
            }
            // e.g. en-US and en-GB both gain the Latn script, so they match. When the first locale
            // yields no script, an empty first country matches any second country.
            String script = ULocale.addLikelySubtags(ULocale.forLocale(locale1)).getScript();
            if (!script.isEmpty()) {
                return script.equals(ULocale.addLikelySubtags(ULocale.forLocale(locale2)).getScript());
            }
            String country = locale1.getCountry();
            return country.isEmpty() || country.equals(locale2.getCountry());
        }
        return true;
    }
}
