/*
 * Turns an HTML string into styled Spanned text in legacy mode, passing null through as null; this
 * Html.fromHtml overload needs API level 24 or later.
 */
package app.util;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlFormatter {
    public static Spanned toSpanned(String htmlString) {
        return htmlString == null ? null : fromHtml(htmlString);
    }

    private static Spanned fromHtml(String htmlString) {
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY);
    }
}
