/*
 * Groups the languages listed in languageWithQualifier and derives a flag and a tag for the
 * current app language from that grouping.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.preferences.LocaleUtilsKt;

public abstract class LanguageUtils {

    private static final List<String> languageWithQualifier = new ArrayList<>(
            Arrays.asList("bn", "in", "ms", "my", "ne", "th"));

    public static int getLanguageFlag() {
        String language = LocaleUtilsKt.getLanguage();
        // 0 for any listed language or zh, 1 for every other language.
        return isSpecialLanguage(language)
                ? 0 : language.equalsIgnoreCase("zh") ? 0 : 1;
    }

    public static String getLanguageTag() {
        String language = LocaleUtilsKt.getLanguage();
        // Every listed language collapses to ms.
        return isSpecialLanguage(language) ? "ms" : language;
    }

    public static boolean isSpecialLanguage(String language) {
        // Lowercases the input first, so MS matches; the input must not be null.
        return languageWithQualifier.contains(language.toLowerCase());
    }

}
