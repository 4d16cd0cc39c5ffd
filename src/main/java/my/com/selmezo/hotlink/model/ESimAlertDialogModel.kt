/*
 * Carries the text of an eSim alert dialog, serializable by both kotlinx.serialization and Java.
 */
package my.com.selmezo.hotlink.model

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Message and negative button labels are optional and default to null; every other field is
 * required.
 */
@Serializable
class ESimAlertDialogModel(
    val titleLabel: String,
    val subtitleLabel: String,
    val messageLabel: String? = null,
    val positiveCtaLabel: String,
    val negativeCtaLabel: String? = null,
    val dialogTag: String
): JavaSerializable
