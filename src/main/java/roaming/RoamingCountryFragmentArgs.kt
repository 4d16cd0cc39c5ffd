package roaming

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Whether the roaming country list shows its title and its subtitle; both are shown unless the
 * caller says otherwise.
 */
data class RoamingCountryFragmentArgs(
    val titleVisibility: Boolean = true,
    val subtitleVisibility: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("titleVisibility", titleVisibility)
        putBoolean("subtitleVisibility", subtitleVisibility)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RoamingCountryFragmentArgs {
            bundle.classLoader = RoamingCountryFragmentArgs::class.java.classLoader
            // A missing key takes its default rather than failing.
            return RoamingCountryFragmentArgs(
                bundle.getBoolean("titleVisibility", true),
                bundle.getBoolean("subtitleVisibility", true)
            )
        }
    }
}
