/*
 * Serializable carrier of an alert's texts, tag and optional request code.
 */
package app.alertdialog

import java.io.Serializable

open class AlertDialogData(val title: String, val message: String, val negative: String, val dialogTag: String, private val requestCode: Int? = null) : Serializable
