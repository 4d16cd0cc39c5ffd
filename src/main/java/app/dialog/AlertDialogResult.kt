package app.dialog

import java.io.Serializable

/**
 * What a dialog hands back under the key "serializable": its tag and whether the positive choice
 * was taken.
 */
data class AlertDialogResult(val dialogTag: String, val isPositive: Boolean) : Serializable
