package util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import faceid.DocMapping

/**
 * The resources of a face-id activity in the language of the face-id session ([DocMapping.locale]),
 * or as they are when the session named none.
 */
class LocalizedResources(context: Context, base: Resources) : Resources(
    base.assets,
    base.displayMetrics,
    Configuration(base.configuration).apply { DocMapping.locale?.let { setLocale(it) } }
)
