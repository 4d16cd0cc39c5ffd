/*
 * Builds the thank-you dialog content shown after a successful claim, with the product name
 * formatted into the message string and the given dialog tag.
 */
package app.upsell

import android.content.Context
import app.resources2.ResourceIdsPrimary2
import my.com.selmezo.hotlink.model.ThankYouModel

class ClaimSuccessModel(context: Context,productName: String,dialogTag: String) : ThankYouModel(
    context.getString(ResourceIdsPrimary2.claimSuccessTitle),
    context.getString(ResourceIdsPrimary2.claimSuccessMessage, productName),
    context.getString(ResourceIdsPrimary2.claimSuccessButton),
    "", "", "",0,dialogTag)
