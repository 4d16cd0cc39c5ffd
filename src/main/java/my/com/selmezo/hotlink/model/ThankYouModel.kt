package my.com.selmezo.hotlink.model

import java.io.Serializable

/**
 * Thank You Model
 * Container for Thank You Model; open for the fixed-content models (ClaimSuccessModel,
 * InternetPassThankYouModel, ThankYouDialogModel)
 */
open class ThankYouModel(
    val title: String,
    val message: String,
    val cta: String,
    val ctaDeeplink: String,
    val secondary: String,
    val secondaryDeeplink: String,
    val iconResource: Int,
    val dialogTag: String
) : Serializable
