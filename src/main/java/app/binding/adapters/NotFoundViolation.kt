/*
 * Builds a "404" ApiViolation carrying the localized not-found message.
 */
package app.binding.adapters

import android.content.Context
import app.resources2.AppString
import my.com.selmezo.hotlink.network.ApiViolation

class NotFoundViolation(context: Context) :
    ApiViolation("404", context.getString(AppString.notFoundMessage), null)
