package app.viewmodel4

import faceid.DocMapping
import java.util.Locale

/** The locale the face-id screens show their text in. */
object LocaleUtils {

    /** The locale the face-id session asked for, or the device's when it named none. */
    fun current(): Locale? = DocMapping.locale ?: Locale.getDefault()
}
