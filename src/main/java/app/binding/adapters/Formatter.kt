/*
 * Small Context extensions for plural text, a bold variant of a font resource, and opening the
 * app's system settings page.
 */
package app.binding.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.core.content.res.ResourcesCompat

fun Context.getQuantityText(@PluralsRes resId: Int, number: Int): String {
    // number is passed twice, once to pick the plural form and once as the format argument, so in
    // English 3 selects the other form and fills it with 3.
    return resources.getQuantityString(resId, number, number)
}

fun Context.getBoldTypeface(@FontRes resource: Int): Typeface {
    val fontMediumRegular = ResourcesCompat.getFont(this, resource)
    val boldTypeface = Typeface.create(fontMediumRegular, Typeface.BOLD)

    return boldTypeface
}

fun Context.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.fromParts("package", this.packageName, null)
    intent.data = uri
    startActivity(intent)
}
