package faceid

import java.util.Locale

/**
 * The document types and languages a face-id session may name, and the language the face-id
 * screens show their text in.
 */
object DocMapping {

    /** Document type as the caller or the server spells it, in lower case, to the type the screens use. */
    val documentTypes = mapOf(
        "mykad" to "MyKad",
        "passport" to "Passport"
    )

    /** Language code to locale. */
    val languageLocales = mapOf(
        "en" to Locale.ENGLISH,
        "ms" to Locale("ms"),
        "zh" to Locale.SIMPLIFIED_CHINESE
    )

    /** The app's own language codes ("bm" for Malay), looked up when [languageLocales] has no entry. */
    val fallbackLocales = mapOf(
        "bm" to Locale("ms")
    )

    /** The locale the face-id screens use; null for the device's. */
    var locale: Locale? = null
        private set

    fun applyLocale(locale: Locale?) {
        this.locale = locale
    }
}
